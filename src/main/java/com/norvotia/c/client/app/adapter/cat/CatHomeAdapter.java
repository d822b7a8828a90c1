/*
 * Drives a home screen as a fixed three-row RecyclerView: row 0 is an advert banner, row 1 a tab
 * bar of first-level category names, and row 2 a nested question list rendered by
 * CatAskListAdapter. Each updateUI method refills one backing list and calls notifyItemChanged for
 * its own row, so only that row's holder rebinds through setData. Tab clicks and thumb taps leave
 * through OnTabClickListener and OnThumbListener. The thumb position comes from the nested
 * adapter, and ViewHolder2.updateThumb sends the toggle back into it. tabPosition is shared:
 * updateUI1 and updateUI2 both set it, and the tab bar reselects it on each bind.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.ForumSearchTypeBean;
import com.norvotia.c.client.mvp.bean.QuestionListBean;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.VpPageTransformer;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.List;

public class CatHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type ids that equal the row positions, so positions 0, 1 and 2 each get their own holder
     * class.
     */
    private int TYPE0 = 0;
    private int TYPE1 = 1;
    private int TYPE2 = 2;
    private List<AdvertListBean.ContentBean.AdvertDataBean> mBannerList;
    private List<ForumSearchTypeBean.ContentBean> tabList;
    private List<QuestionListBean.ContentBean> commentList;
    private Context context;
    /**
     * Selected tab index, written by updateUI1 or updateUI2 and applied again by ViewHolder1 on
     * each bind.
     */
    private int tabPosition;

    public void setOnThumbListener(OnThumbListener onThumbListener) {
        this.onThumbListener = onThumbListener;
    }

    public interface OnThumbListener{
        void onThumb(int position);
    }
    private OnThumbListener onThumbListener;

    public CatHomeAdapter(Context context) {
        this.context = context;
        mBannerList = new ArrayList<>();
        tabList = new ArrayList<>();
        commentList = new ArrayList<>();
    }

    /**
     * Returns the live list; the nested adapter copies references from it on each bind of row 2.
     */
    public List<QuestionListBean.ContentBean> getCommentList() {
        return commentList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 0 or 1 inflates the question list row.
        if (viewType == TYPE0) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_0, parent, false);
            return new ViewHolder0(view);
        } else if (viewType == TYPE1) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_1, parent, false);
            return new ViewHolder1(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_2, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on position rather than view type; the two match because the type ids equal
        // positions 0 to 2.
        if (position == TYPE0) {
            ((ViewHolder0) holder).setData();
        } else if (position == TYPE1) {
            ((ViewHolder1) holder).setData();
        }else if (position == TYPE2){
            ((ViewHolder2) holder).setData();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the data, so empty lists still produce their
        // rows.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE0;
        } else if (position == 1) {
            return TYPE1;
        }else {
            return TYPE2;
        }
    }

    /**
     * Keeps only the advert groups whose position number equals the literal B01 and flattens their
     * adverts into one banner list, skipping null groups. The list is cleared first, so a second
     * call replaces the banners instead of appending to them.
     */
    public void updateUI0(List<AdvertListBean.ContentBean> list) {
        mBannerList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AdvertListBean.ContentBean currentBean = list.get(i);
                if (currentBean != null) {
                    if ("B01".equals(currentBean.getPositionNo())){
                        List<AdvertListBean.ContentBean.AdvertDataBean> contentList = currentBean.getAdvertList();
                        mBannerList.addAll(contentList);
                    }
                }
            }
        }
        notifyItemChanged(0);
    }

    /**
     * The tab list is cleared even when the new list is null or empty, so an empty response
     * empties the tab bar.
     */
    public void updateUI1(List<ForumSearchTypeBean.ContentBean> list, int position) {
        tabPosition = position;
        tabList.clear();
        if (list != null && list.size() > 0) {
            tabList.addAll(list);
        }
        notifyItemChanged(1);
    }

    /**
     * Clears first, stores the tab index, and rebinds only row 2, whose setData builds a new
     * nested adapter from commentList.
     */
    public void updateUI2(List<QuestionListBean.ContentBean> list,int tabPosition){
        commentList.clear();
        this.tabPosition = tabPosition;
        if (list != null && list.size() > 0){
            commentList.addAll(list);
        }
        notifyItemChanged(2);
    }

    private int getScreenWidth(){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {
        private BGABanner bannerViewPager;

        public ViewHolder0(View itemView) {
            super(itemView);
            bannerViewPager = itemView.findViewById(R.id.bannerViewPager);
        }

        /**
         * Banner sizing example: a screen width of 1080 gives a banner width of (int)(896.4) =
         * 896, side margins of (1080 - 896) / 2 = 92, and top and bottom margins of 46. The height
         * is 120 dp converted by ScreenUtils.
         */
        public void setData() {
            int w = getScreenWidth();
            int h = ScreenUtils.dip2px(context, 120);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (w * 0.83), h);
            int margin = (w - (int) (w * 0.83)) / 2;
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.topMargin = margin / 2;
            params.bottomMargin = margin / 2;
            bannerViewPager.setLayoutParams(params);
            // With no banners, auto-play is turned off and the banner is given the empty list.
            if (mBannerList.size() > 0) {
                bannerViewPager.setAutoPlayAble(true);
                bannerViewPager.setData(mBannerList, null);
            } else {
                bannerViewPager.setAutoPlayAble(false);
                bannerViewPager.setData(mBannerList, null);
            }
            bannerViewPager.setPageTransformer(new VpPageTransformer());
            bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                    // Each page loads its advert's picture path through Glide; a null model leaves
                    // the page view as it was.
                    if (model != null) {
                        RequestOptions options = new RequestOptions();
                        Glide.with(banner.getContext()).load(model.getPicturePath()).apply(options).into(itemView);
                    }
                }
            });
            bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                    AdverstJumpUtils.adverstJump(context, model, -1);
                }
            });
        }
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        private SmoothTablleBar smoothTablleBar;

        public ViewHolder1(View itemView) {
            super(itemView);
            smoothTablleBar = itemView.findViewById(R.id.smoothTablleBar);
        }

        public void setData() {
            // Tab names are rebuilt from tabList in list order on every bind, so tab index i
            // matches tabList element i.
            List<String> tabNameList = new ArrayList<>();
            int width = getScreenWidth();
            smoothTablleBar.setScreenWidth(width);
            smoothTablleBar.setCurrentTextSize(15);
            smoothTablleBar.isTextViewMaxAndSmall(true);
            smoothTablleBar.setTextOneSelectColor(R.color.color_474F68);
            smoothTablleBar.setTextUnSelectDefalteColor(R.color.color_6F8794);
            smoothTablleBar.setmImageViewBg(R.drawable.tablebar_scroll2);
            smoothTablleBar.isTextStyle(true);
            smoothTablleBar.setTabIsAverage(true);
            for (ForumSearchTypeBean.ContentBean bean : tabList) {
                String tabName = bean.getFirstCategoryName();
                tabNameList.add(tabName);
            }
            smoothTablleBar.initNavFromDataToUI(tabNameList);
            smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the clicked view's tag as an Integer index and forwards it unchanged;
                    // nothing happens when no tab listener is set.
                    Integer position = (Integer) view.getTag();
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(position);
                    }
                }
            });
            // Selects the stored tabPosition again after the tabs are rebuilt, so a rebind keeps
            // the selection.
            smoothTablleBar.onSelectItem(tabPosition);
        }
    }


    public class ViewHolder2 extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        private CatAskListAdapter adapter;

        public ViewHolder2(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The nested list gets a vertical LinearLayoutManager once per holder, and its focus
            // is turned off.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setFocusable(false);
        }

        /**
         * Precondition: setData must have run first, or adapter is still null. Pass the same
         * position the thumb callback reported.
         */
        public void updateThumb(int position){
            adapter.updateThumb(position);
        }

        /**
         * Builds a new CatAskListAdapter on each bind. Its list holds the same bean objects as
         * commentList, so thumb toggles made by updateThumb also show in commentList until
         * updateUI2 replaces it.
         */
        public void setData() {
            adapter = new CatAskListAdapter(context);
            adapter.setOnThumbInnerListener(new CatAskListAdapter.OnThumbInnerListener() {
                @Override
                public void onThumbInner(int position) {
                    if (onThumbListener != null){
                        onThumbListener.onThumb(position);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // Because the adapter is new, an empty commentList leaves the nested list with no
            // rows.
            adapter.updateUI(commentList);
        }
    }

    /**
     * Null by default, so tab clicks are dropped until a listener is set.
     */
    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }
}
