/*
 * Drives a home screen built as a RecyclerView of exactly nine fixed sections, where position,
 * view type and holder class share the same number, 0 to 8. Callers push data through the setter
 * methods. Each setter replaces the contents of one field held by the adapter and calls
 * notifyItemChanged for the section or sections that read it, and that section's setData then
 * rebuilds its views from the shared fields. The tabs in section 1 write mType, which section 2
 * reads, and the tabs in section 4 write marketCategoryNo and mType5, which section 5 reads. Taps
 * either start activities directly or go out through the OnHomePagerClick listener, which must be
 * set before binding because section 1's setData calls it without a null check.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.home.BoBaoListActivity;
import com.norvotia.c.client.app.ui.home.GoodServicesListActivity;
import com.norvotia.c.client.app.ui.home.SuccessCaseActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.BargainIndexBean;
import com.norvotia.c.client.mvp.bean.GoodServiceBean;
import com.norvotia.c.client.mvp.bean.HomeBidsCenterListBean;
import com.norvotia.c.client.mvp.bean.HotProductListBean;
import com.norvotia.c.client.mvp.bean.NoticeInfoBean;
import com.norvotia.c.client.mvp.bean.SuccessCaseBean;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.norvotia.c.client.view.widget.GridSpacingItemDecoration;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Category number of the selected section 4 tab. It stays null until a category is chosen, and
     * it is passed both to the listener and to section 5's "more" link.
     */
    private String marketCategoryNo;
    /**
     * Each TYPEn equals its position, and getItemViewType, onCreateViewHolder and onBindViewHolder
     * all rely on that identity. A new section needs its own constant, a branch in all three
     * dispatchers and a larger getItemCount.
     */
    private int TYPE0 = 0;
    private int TYPE1 = 1;
    private int TYPE2 = 2;
    private int TYPE3 = 3;
    private int TYPE4 = 4;
    private int TYPE5 = 5;
    private int TYPE6 = 6;
    private int TYPE7 = 7;
    private int TYPE8 = 8;
    /**
     * Bids-center status code chosen by the section 1 tabs: 3, 2, 1, 4 or 5. It starts at 3 to
     * match tab 0. Section 2 reads it when it builds its list adapter and again when its "more"
     * link is tapped.
     */
    private int mType = 3;
    /**
     * isAdvert flag of the selected section 4 category. It stays 0 until a category is selected,
     * and section 5's "more" link opens MarketHomeActivity only when it equals 1.
     */
    private int mType5 ;
    /**
     * No setter fills this list. ViewHolder0 rebuilds it from the A00 advert groups on every bind.
     */
    private List<AdvertListBean.ContentBean.AdvertDataBean> mListBannerType0; //banner
    private List<NoticeInfoBean.Content> mListBoBaoType0; //博报
    private List<HotProductListBean.ContentBean> mListSortType0; //分类
    private BargainIndexBean.Content mBargainIndexBean; //交易指数
    private List<HomeBidsCenterListBean.ContentBean.DataBean> mBidsCenterType2; // 标讯交易
    private List<GoodServiceBean.ContentBean> mListGoodServiceType6; //优质服务机构
    private List<GoodsBean.ContentBean.DataBean> mTtMarketType5; //tt谈判市场
    private List<SuccessCaseBean.ContentBean.DataBean> mListSuccessCaseType8; //成功案例
    private OnHomePagerClick onHomePagerClick;
    /**
     * Advert groups keyed by position number. Section 0 reads A00, section 3 reads A01 to A07 and
     * section 7 reads A08, and adverstJump searches this list on taps.
     */
    private List<AdvertListBean.ContentBean> mListAdvestType; //活动banner

    private List<MarketSecondCategoryBean.ContentBean> mListHotMarketType0; //tt热门专卖，零售
    private List<MarketSecondCategoryBean.ContentBean> mListHotMarketType4; //tt热门分类


    @Override
    public int getItemCount() {
        // The count is fixed, so all nine sections exist even while their lists are empty. No
        // setter changes the item count, so notifyItemChanged is the only notification needed.
        return 9;
    }

    /**
     * The lists start empty, and the capacities are only sizing hints. A section bound before its
     * data arrives therefore renders with no items. mBargainIndexBean starts as a fresh object,
     * and ViewHolder0 shows only those of its fields that are non-null.
     */
    public HomePagerAdapter(Context context) {
        mContext = context;
        mListBannerType0 = new ArrayList<>(5);
        mListBoBaoType0 = new ArrayList<>(3);
        mListSortType0 = new ArrayList<>(9);
        mBargainIndexBean = new BargainIndexBean.Content();
        mBidsCenterType2 = new ArrayList<>(5);
        mListGoodServiceType6 = new ArrayList<>(5);
        mTtMarketType5 = new ArrayList<>(5);
        mListSuccessCaseType8 = new ArrayList<>(4);
        mListAdvestType = new ArrayList<>(8);
        mListHotMarketType0 = new ArrayList<>(5);
        mListHotMarketType4 = new ArrayList<>(5);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses the layout and holder by view type. Any value other than 0 to 7 falls through to
        // the section 8 layout.
        if (viewType == TYPE0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_0, parent, false);
            return new ViewHolder0(view);
        } else if (viewType == TYPE1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_1, parent, false);
            return new ViewHolder1(view);
        } else if (viewType == TYPE2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_2, parent, false);
            return new ViewHolder2(view);
        } else if (viewType == TYPE3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_3, parent, false);
            return new ViewHolder3(view);
        } else if (viewType == TYPE4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_4, parent, false);
            return new ViewHolder4(view);
        } else if (viewType == TYPE5) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_5, parent, false);
            return new ViewHolder5(view);
        } else if (viewType == TYPE6) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_6, parent, false);
            return new ViewHolder6(view);
        } else if (viewType == TYPE7) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_7, parent, false);
            return new ViewHolder7(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pager_type_8, parent, false);
            return new ViewHolder8(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on position rather than on the holder's type. The casts hold only because
        // getItemViewType maps each position to the view type with the same number.
        if (position == TYPE0) {
            ViewHolder0 holder0 = (ViewHolder0) holder;
            holder0.setData();
        } else if (position == TYPE1) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            holder1.setData();
        } else if (position == TYPE2) {
            ViewHolder2 holder2 = (ViewHolder2) holder;
            holder2.setData();
        } else if (position == TYPE3) {
            ViewHolder3 holder3 = (ViewHolder3) holder;
            holder3.setData();
        } else if (position == TYPE4) {
            ViewHolder4 holder4 = (ViewHolder4) holder;
            holder4.setData();
        } else if (position == TYPE5) {
            ViewHolder5 holder5 = (ViewHolder5) holder;
            holder5.setData();
        } else if (position == TYPE6) {
            ViewHolder6 holder6 = (ViewHolder6) holder;
            holder6.setData();
        } else if (position == TYPE7) {
            ViewHolder7 holder7 = (ViewHolder7) holder;
            holder7.setData();
        } else {
            ViewHolder8 holder8 = (ViewHolder8) holder;
            holder8.setData();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position n returns TYPEn, and any position past 7 returns TYPE8.
        if (position == 0) {
            return TYPE0;
        } else if (position == 1) {
            return TYPE1;
        } else if (position == 2) {
            return TYPE2;
        } else if (position == 3) {
            return TYPE3;
        } else if (position == 4) {
            return TYPE4;
        } else if (position == 5) {
            return TYPE5;
        } else if (position == 6) {
            return TYPE6;
        } else if (position == 7) {
            return TYPE7;
        } else {
            return TYPE8;
        }
    }

    /**
     * Only the contents are replaced, so the field keeps pointing at the same list object. A null
     * or empty argument leaves the list empty. Position 0 is rebound because ViewHolder0 builds
     * its hot-market grid from this list.
     */
    public void setDataHotMarketType0(List<MarketSecondCategoryBean.ContentBean> list) {
        mListHotMarketType0.clear();
        if (list != null && list.size() > 0) {
            mListHotMarketType0.addAll(list);
        }
        notifyItemChanged(0);
    }

    /**
     * Feeds the section 4 tab labels and the tab click lookup. The labels are read in
     * ViewHolder4's constructor. The rebind from notifyItemChanged(4) runs setData, which selects
     * and reports the first category.
     */
    public void setDataHotMarketType4(List<MarketSecondCategoryBean.ContentBean> list) {
        mListHotMarketType4.clear();
        if (list != null && list.size() > 0) {
            mListHotMarketType4.addAll(list);
        }
        notifyItemChanged(4);
    }

    /**
     * Items for the scrolling notice strip in section 0. A null or empty argument clears the
     * strip.
     */
    public void setDataBoBaoType0(List<NoticeInfoBean.Content> list) {
        mListBoBaoType0.clear();
        if (list != null && list.size() > 0) {
            mListBoBaoType0.addAll(list);
        }
        notifyItemChanged(0);
    }

    /**
     * Category grid items for section 0, following the same clear-then-fill rule.
     */
    public void setDataSortType0(List<HotProductListBean.ContentBean> list) {
        mListSortType0.clear();
        if (list != null && list.size() > 0) {
            mListSortType0.addAll(list);
        }
        notifyItemChanged(0);
    }

    /**
     * Copies the three counts field by field into the existing object instead of replacing it. A
     * null argument throws before any notification is sent.
     */
    public void setDataTransactionType0(BargainIndexBean.Content data) {
        mBargainIndexBean.provider = data.provider;
        mBargainIndexBean.trading = data.trading;
        mBargainIndexBean.tradeFinish = data.tradeFinish;
        notifyItemChanged(0);
    }

    /**
     * Resets the status to 3, the code for tab 0, and rebinds section 1. Its setData selects tab 0
     * and reports type 3 to the listener again.
     */
    public void setBidsCenterType1() {
        mType = 3;
        notifyItemChanged(1);
    }

    /**
     * Bid rows for section 2. The rebind builds a new child adapter that uses the current mType.
     */
    public void setBidsCenterType2(List<HomeBidsCenterListBean.ContentBean.DataBean> list) {
        mBidsCenterType2.clear();
        if (list != null && list.size() > 0) {
            mBidsCenterType2.addAll(list);
        }
        notifyItemChanged(2);
    }

    /**
     * Provider rows for section 6, following the same clear-then-fill rule.
     */
    public void setGoodServiceType6(List<GoodServiceBean.ContentBean> list) {
        mListGoodServiceType6.clear();
        if (list != null && list.size() > 0) {
            mListGoodServiceType6.addAll(list);
        }
        notifyItemChanged(6);
    }


    /**
     * Rebinds section 4 without changing any data. This selects the first category again and
     * reports it through onTtMarketTab.
     */
    public void setBidsCenterType4() {
        notifyItemChanged(4);
    }

    /**
     * Goods for section 5. On rebind, this list is handed to the grid adapter that the holder
     * already owns.
     */
    public void setTtMarket5(List<GoodsBean.ContentBean.DataBean> list) {
        mTtMarketType5.clear();
        if (list != null && list.size() > 0) {
            mTtMarketType5.addAll(list);
        }
        notifyItemChanged(5);
    }

    /**
     * Success cases for section 8. Each rebind creates a new child adapter, so earlier items are
     * not appended a second time.
     */
    public void setDataSuccessType8(List<SuccessCaseBean.ContentBean.DataBean> list) {
        mListSuccessCaseType8.clear();
        if (list != null && list.size() > 0) {
            mListSuccessCaseType8.addAll(list);
        }
        notifyItemChanged(8);
    }

    /**
     * Three sections read advert groups, so all three are rebound: 0 for the A00 banner, 3 for the
     * A01 to A07 images and 7 for the A08 image.
     */
    public void setAdverstDataType(List<AdvertListBean.ContentBean> list) {
        mListAdvestType.clear();
        if (list != null && list.size() > 0) {
            mListAdvestType.addAll(list);
        }
        notifyItemChanged(0);
        notifyItemChanged(3);
        notifyItemChanged(7);
    }

    //点击跳转
    public void adverstJump(int type, String positionNo) {
        // Searches every advert group whose position number equals positionNo and opens the first
        // advert of each non-empty match through AdverstJumpUtils. type only picks the call form:
        // 3 passes -1, 2 passes 1 with an extra true, and any other value passes 1. The click
        // handlers give A04 type 3 and A03 type 2, so tapping the A03 image calls
        // adverstJump(mContext, advert, 1, true). Any exception, including a null positionNo
        // reaching equals, is only printed.
        try {
            if (mListAdvestType != null) {
                for (int i = 0; i < mListAdvestType.size(); i++) {
                    AdvertListBean.ContentBean content = mListAdvestType.get(i);
                    // When several groups share the same position number, each of them triggers a
                    // jump, in list order.
                    if (content != null && positionNo.equals(content.getPositionNo())) {
                        List<AdvertListBean.ContentBean.AdvertDataBean> listUrl = content.getAdvertList();
                        if (listUrl != null && listUrl.size() > 0) {
                            AdvertListBean.ContentBean.AdvertDataBean advert = listUrl.get(0);
                            if (type == 3) {
                                AdverstJumpUtils.adverstJump(mContext, advert, -1);
                            } else if (type == 2) {
                                AdverstJumpUtils.adverstJump(mContext, advert, 1, true);
                            } else {
                                AdverstJumpUtils.adverstJump(mContext, advert, 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the adapter is bound. ViewHolder1.setData and ViewHolder4.setData call
     * the listener during binding, and the click handlers call it without checking it.
     */
    public void setOnHomePagerClick(OnHomePagerClick onHomePagerClick) {
        this.onHomePagerClick = onHomePagerClick;
    }

    /**
     * Section 0 holds the banner, the notice ticker, the category grid, the hot-market grid, the
     * trade counts and three tool shortcuts.
     */
    class ViewHolder0 extends RecyclerView.ViewHolder {

        private BGABanner bannerViewPager;
        private LimitScrollerView limitScroll;
        private RecyclerView recyclerView;
        private RecyclerView recyclerViewMarket;
        private ImageView ivHotZhuanrangMore;
        private ImageView ivHotYewuMore;
        private TextView tvTransaction;
        private TextView tvTranscomplate;
        private TextView tvUserCount;

        private LinearLayout llLayoutTrademark, llLayoutPatent, llLayoutTaxsaving;

        public ViewHolder0(View itemView) {
            super(itemView);
            bannerViewPager = itemView.findViewById(R.id.bannerViewPager);
            limitScroll = itemView.findViewById(R.id.limitScroll);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerViewMarket = itemView.findViewById(R.id.recyclerView_market);
            ivHotZhuanrangMore = itemView.findViewById(R.id.iv_hot_zhuanrang_more);
            ivHotYewuMore = itemView.findViewById(R.id.iv_hot_yewu_more);
            tvTranscomplate = itemView.findViewById(R.id.tv_transcomplate);
            tvTransaction = itemView.findViewById(R.id.tv_transaction);
            tvUserCount = itemView.findViewById(R.id.tv_user_count);
            llLayoutTrademark = itemView.findViewById(R.id.ll_layout_trademark);
            llLayoutPatent = itemView.findViewById(R.id.ll_layout_patent);
            llLayoutTaxsaving = itemView.findViewById(R.id.ll_layout_taxsaving);

            // Turned off so that the inner grids do not scroll on their own inside the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerViewMarket.setNestedScrollingEnabled(false);
        }

        public void setData() {
            // The banner is 54% as tall as the screen width minus 20dp. For example, on a 1080px
            // screen where dip2px(20) gives 60, the height is (1080 − 60) × 0.54 = 550.8, which
            // the cast truncates to 550.
            int screenWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 20);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerViewPager.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.54);
            bannerViewPager.setLayoutParams(layoutParams);

            // Rebuilt from scratch on each bind so that repeated binds do not duplicate banner
            // items. Every A00 group adds all of its adverts, in list order.
            mListBannerType0.clear();
            for (int i = 0; i < mListAdvestType.size(); i++) {
                AdvertListBean.ContentBean contentBean = mListAdvestType.get(i);
                if ("A00".equals(contentBean.getPositionNo())) {
                    List<AdvertListBean.ContentBean.AdvertDataBean> listDate = contentBean.getAdvertList();
                    mListBannerType0.addAll(listDate);
                }
            }

            // With no adverts, setData is skipped and the banner keeps whatever it showed before.
            if (mListBannerType0.size() > 0) {
                bannerViewPager.setAutoPlayAble(true);
                bannerViewPager.setData(mListBannerType0, null);
            }
            // The adapter and delegate are replaced on every bind. Each banner item loads its
            // picture path with Glide, and null models are skipped.
            bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, final AdvertListBean.ContentBean.AdvertDataBean model, int position) {

                    if (model != null) {
                        RequestOptions options = new RequestOptions();
                        Glide.with(banner.getContext()).load(model.getPicturePath())
                                .apply(options)
                                .into(itemView);
                    }
                }
            });

            bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                    // Passes the tapped advert to the listener instead of opening it here.
                    onHomePagerClick.onBannerClick(model);
                }
            });

            // A new ticker adapter is built from the shared notice list on each bind, and
            // scrolling restarts. Any tap opens the full notice list, whichever item was tapped.
            HomeBoBaoAdapter homeBoBaoAdapter = new HomeBoBaoAdapter(mContext, mListBoBaoType0);
            limitScroll.setDataAdapter(homeBoBaoAdapter);
            limitScroll.startScroll();
            limitScroll.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
                @Override
                public void onItemClick(Object o) {
                    mContext.startActivity(new Intent(mContext, BoBaoListActivity.class));
                }
            });

            // Both grids use five columns and get new adapters on each bind, so updated lists
            // appear after notifyItemChanged(0).
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            HomeSortAdapter homeSortAdapter = new HomeSortAdapter(mContext, mListSortType0);
            recyclerView.setAdapter(homeSortAdapter);

            recyclerViewMarket.setLayoutManager(new GridLayoutManager(mContext, 5));
            HomeHotMarketAdapter homeHotMarketAdapter = new HomeHotMarketAdapter(mContext);
            recyclerViewMarket.setAdapter(homeHotMarketAdapter);
            homeHotMarketAdapter.setData(mListHotMarketType0);

            // Each count is shown only when present. Appending "" turns the value into a String
            // before it reaches setText.
            if (mBargainIndexBean.provider != null) {
                tvUserCount.setText(mBargainIndexBean.provider + "");
            }
            if (mBargainIndexBean.tradeFinish != null) {
                tvTranscomplate.setText(mBargainIndexBean.tradeFinish + "");
            }
            if (mBargainIndexBean.trading != null) {
                tvTransaction.setText(mBargainIndexBean.trading + "");
            }

            // The three tool panels forward fixed Constant keys, and the listener decides what
            // each key opens.
            llLayoutTrademark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHomePagerClick.onToolsClick(Constant.smallToolOne);
                }
            });

            llLayoutPatent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHomePagerClick.onToolsClick(Constant.smallToolTwo);
                }
            });

            llLayoutTaxsaving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHomePagerClick.onToolsClick(Constant.smallToolThree);
                }
            });

            ivHotZhuanrangMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the market home with the extra "type" set to "sort".
                    Intent intent = new Intent(mContext, MarketHomeActivity.class);
                    intent.putExtra("type","sort");
                    mContext.startActivity(intent);
                }
            });

            ivHotYewuMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Switches the main activity to its category fragment at index 0 through the
                    // static current-activity accessor, so that activity must exist.
                    MainFragmentActivity.getCurMainActivity().goToCategoryFragment(0);
                }
            });

        }
    }

    /**
     * Section 1 is a row of five status tabs for the bids center. The tabs and their fixed labels
     * are built once, in the constructor.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

        private SmoothTablleBar smoothTablleBar;

        public ViewHolder1(View itemView) {
            super(itemView);
            smoothTablleBar = itemView.findViewById(R.id.smoothTablleBar);
            List<String> list = new ArrayList<>();
            // Tabs span the full screen width. The colour and drawable arguments are resource ids.
            smoothTablleBar.setScreenWidth(ScreenUtils.getScreenWidth(mContext));
            smoothTablleBar.setCurrentTextSize(15);
            smoothTablleBar.isTextViewMaxAndSmall(true);
            smoothTablleBar.setTextOneSelectColor(R.color.color_474F68);
            smoothTablleBar.setTextUnSelectDefalteColor(R.color.color_6F8794);
            smoothTablleBar.setmImageViewBg(R.drawable.tablebar_scroll2);
            smoothTablleBar.isTextStyle(true);
            list.add("正在服务");
            list.add("正在招标");
            list.add("以往交易");
            list.add("中止交易");
            list.add("亟待解决");
            smoothTablleBar.initNavFromDataToUI(list);
            smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
                @Override
                public void onClick(View view) {
                    // Maps the tab index to a status code: 0→3, 1→2, 2→1, 3→4, and any other
                    // index→5. The code is stored in mType before it is reported, so section 2
                    // reads the new value on its next bind and when its "more" link is tapped.
                    Integer tag = (Integer) view.getTag();
                    if (tag == 0) { // 正在服务
                        mType = 3;
                    } else if (tag == 1) { //正在招标
                        mType = 2;
                    } else if (tag == 2) { //以往交易
                        mType = 1;
                    } else if (tag == 3) { // 中止交易
                        mType = 4;
                    } else {  // 亟待解决
                        mType = 5;
                    }
                    onHomePagerClick.onBidsCenterTab(mType);
                }
            });

        }

        public void setData() {
            // Each bind forces tab 0 and reports status 3, so any rebind of section 1 drops the
            // tab the user had chosen.
            smoothTablleBar.onSelectItem(0);
            onHomePagerClick.onBidsCenterTab(3);
            mType = 3;
        }
    }

    /**
     * Section 2 is the bid list that sits under the status tabs.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private TextView tvHomeMore;

        public ViewHolder2(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tvHomeMore = itemView.findViewById(R.id.iv_home_more);
            recyclerView.setNestedScrollingEnabled(false);
        }

        public void setData() {

            // A fresh layout manager and adapter are created on each bind. The adapter takes mType
            // as it stands at bind time, while the "more" tap reads mType when tapped, so the two
            // can differ until section 2 is rebound. For example, picking tab 1 afterwards makes
            // "more" call goToPager(1, "2").
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            HomeBidsCenterAdapter homeBidsCenterAdapter = new HomeBidsCenterAdapter(mContext, mType, 1);
            recyclerView.setAdapter(homeBidsCenterAdapter);
            homeBidsCenterAdapter.setData(mBidsCenterType2);
            tvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainFragmentActivity.getCurMainActivity().goToPager(1, mType + "");
                }
            });
        }
    }

    /**
     * Section 3 shows seven advert images for A01 to A07.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {

        private ImageView ivHomeChooseReason, ivHomeGoodUser, ivNews, ivOldActivity, ivServiceProcess, ivKehuBidsProcess, ivRecruitService;

        public ViewHolder3(View itemView) {
            super(itemView);
            ivServiceProcess = itemView.findViewById(R.id.iv_service_process);
            ivKehuBidsProcess = itemView.findViewById(R.id.iv_kehu_bids_process);
            ivRecruitService = itemView.findViewById(R.id.iv_recruit_service);
            ivHomeChooseReason = itemView.findViewById(R.id.iv_home_choose_reason);
            ivHomeGoodUser = itemView.findViewById(R.id.iv_home_good_user);
            ivNews = itemView.findViewById(R.id.iv_news);
            ivOldActivity = itemView.findViewById(R.id.iv_old_activity);
        }

        public void setData() {
            // The large tile is square, with a side of half the screen width minus 15dp. The three
            // smaller tiles are half of that minus 5dp tall. For example, with 1080px and dip2px
            // returning 45 and 15: 540 − 45 = 495, then 495 / 2 = 247 by integer division, and 247
            // − 15 = 232.
            int width = ScreenUtils.getScreenWidth(mContext) / 2 - ScreenUtils.dip2px(mContext, 15);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivHomeChooseReason.getLayoutParams();
            layoutParams.height = width;
            ivHomeChooseReason.setLayoutParams(layoutParams);
            int width2 = width / 2 - ScreenUtils.dip2px(mContext, 5);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivHomeGoodUser.getLayoutParams();
            layoutParams2.height = width2;
            ivHomeGoodUser.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivNews.getLayoutParams();
            layoutParams3.height = width2;
            ivNews.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivOldActivity.getLayoutParams();
            layoutParams4.height = width2;
            ivOldActivity.setLayoutParams(layoutParams4);


            // For each group with at least one advert, only the first advert's picture is shown,
            // in the image matching its position number. Groups with other numbers are ignored,
            // and a later group with the same number loads over an earlier one.
            for (int i = 0; i < mListAdvestType.size(); i++) {
                AdvertListBean.ContentBean contentBean = mListAdvestType.get(i);
                List<AdvertListBean.ContentBean.AdvertDataBean> advertList = contentBean.getAdvertList();

                if (advertList != null && advertList.size() > 0) {

                    String url = advertList.get(0).getPicturePath();
                    if ("A01".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivHomeChooseReason);
                    } else if ("A02".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivHomeGoodUser);
                    } else if ("A03".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivNews);
                    } else if ("A04".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivOldActivity);
                    } else if ("A05".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivServiceProcess);
                    } else if ("A06".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivKehuBidsProcess);
                    } else if ("A07".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivRecruitService);
                    }
                }
            }
            // The first argument only chooses the jump form inside adverstJump. Of the values used
            // here, only 2 (A03) and 3 (A04) change it.
            ivHomeChooseReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(0, "A01");
                }
            });
            ivHomeGoodUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(1, "A02");
                }
            });
            ivNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(2, "A03");
                }
            });
            ivOldActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(3, "A04");
                }
            });
            ivServiceProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(4, "A05");
                }
            });
            ivKehuBidsProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(5, "A06");
                }
            });
            ivRecruitService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(6, "A07");
                }
            });

        }
    }

    /**
     * Section 4 is a row of up to five market category tabs.
     */
    class ViewHolder4 extends RecyclerView.ViewHolder {
        private SmoothTablleBar smoothTablleBar;

        public ViewHolder4(View itemView) {
            super(itemView);
            smoothTablleBar = itemView.findViewById(R.id.smoothTablleBar);
            List<String> list = new ArrayList<>();
            smoothTablleBar.setScreenWidth(ScreenUtils.getScreenWidth(mContext));
            smoothTablleBar.setCurrentTextSize(15);
            smoothTablleBar.isTextViewMaxAndSmall(true);
            smoothTablleBar.setTextOneSelectColor(R.color.color_474F68);
            smoothTablleBar.setTextUnSelectDefalteColor(R.color.color_6F8794);
            smoothTablleBar.setmImageViewBg(R.drawable.tablebar_scroll2);
            smoothTablleBar.isTextStyle(true);
            // Labels come from the first five categories only, as the list stood when this holder
            // was constructed. If the list was empty at that moment, no tabs are built.
            for (int i = 0; i < mListHotMarketType4.size(); i++) {
                if (i < 5) {
                    MarketSecondCategoryBean.ContentBean contentBean = mListHotMarketType4.get(i);
                    list.add(contentBean.getCategoryName());
                }
            }
            smoothTablleBar.initNavFromDataToUI(list);
            smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tab index looks up the current list, so that list must still hold at
                    // least as many entries as there are tabs. Selecting a tab stores the category
                    // number and its isAdvert flag, which section 5's "more" link reads.
                    Integer tag = (Integer) view.getTag();
                    MarketSecondCategoryBean.ContentBean contentBean = mListHotMarketType4.get(tag);
                    marketCategoryNo = contentBean.getCategoryNo();
                    onHomePagerClick.onTtMarketTab(marketCategoryNo);
                    mType5 = contentBean.getIsAdvert();

                }
            });

        }

        public void setData() {
            // Runs only when data is present: it selects tab 0 and reports the first category.
            // With an empty list, marketCategoryNo and mType5 are left unchanged.
            if (mListHotMarketType4.size() > 0) {
                smoothTablleBar.onSelectItem(0);
                marketCategoryNo = mListHotMarketType4.get(0).getCategoryNo();
                onHomePagerClick.onTtMarketTab(marketCategoryNo);
                mType5 = mListHotMarketType4.get(0).getIsAdvert();
            }
        }
    }


    /**
     * Section 5 is a two-column goods grid. Its single adapter is created once, in the
     * constructor.
     */
    class ViewHolder5 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView tvHomeMore;
        private HomeMarketListAdapter goodsListAdapter;

        public ViewHolder5(View itemView) {
            super(itemView);
            tvHomeMore = itemView.findViewById(R.id.iv_home_more);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setNestedScrollingEnabled(false);
            // The adapter starts with an empty list, and setData supplies the goods.
            goodsListAdapter = new HomeMarketListAdapter(R.layout.home_item_market, new ArrayList());
            recyclerView.setAdapter(goodsListAdapter);

        }

        public void setData() {

            // Each rebind swaps in the shared goods list and refreshes it. The item click listener
            // is also set again on each bind.
            goodsListAdapter.setNewData(mTtMarketType5);
            goodsListAdapter.notifyDataSetChanged();

            goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped item from the adapter's own data and opens the detail
                    // screen with its trademark number as "detailNo".
                    GoodsBean.ContentBean.DataBean dataBean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                    String trademarkNo = dataBean.getTrademarkNo();
                    Intent it = new Intent(mContext, MarketGoodsDetailTwoActivity.class);
                    it.putExtra("detailNo", trademarkNo);
                    mContext.startActivity(it);
                }
            });

            tvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An mType5 of 1 opens the market home. Any other value, including the initial
                    // 0, opens TestActivity with the selected category number, which stays null
                    // until section 4 has reported one.
                    if(mType5 == 1){
                        Intent intent = new Intent(mContext, MarketHomeActivity.class);
                        mContext.startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, TestActivity.class);
                        intent.putExtra("secondCategoryNo", marketCategoryNo);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Section 6 is the provider list. It gets a new child adapter on each bind, and "more" opens
     * the full list.
     */
    class ViewHolder6 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView tvHomeMore;

        public ViewHolder6(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tvHomeMore = itemView.findViewById(R.id.iv_home_more);
            recyclerView.setNestedScrollingEnabled(false);
        }

        public void setData() {

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            HomeGoodUserListAdapter homeGoodUserListAdapter = new HomeGoodUserListAdapter(mContext, 1);
            recyclerView.setAdapter(homeGoodUserListAdapter);
            homeGoodUserListAdapter.setData(mListGoodServiceType6);
            tvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, GoodServicesListActivity.class));
                }
            });
        }
    }

    /**
     * Section 7 is a single advert image for A08.
     */
    class ViewHolder7 extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        /**
         * Holds the group read last by the loop, and is used only inside setData.
         */
        private List<AdvertListBean.ContentBean.AdvertDataBean> advertList;

        public ViewHolder7(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }

        public void setData() {
            // Shows the first picture of any A08 group. A tap goes through adverstJump with type
            // 7, so it uses the default form that passes 1.
            for (int i = 0; i < mListAdvestType.size(); i++) {
                AdvertListBean.ContentBean contentBean = mListAdvestType.get(i);
                advertList = contentBean.getAdvertList();
                if (advertList != null && advertList.size() > 0) {
                    String url = advertList.get(0).getPicturePath();
                    if ("A08".equals(contentBean.getPositionNo())) {
                        Glide.with(mContext).load(url).into(ivPic);
                    }
                }
            }

            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adverstJump(7, "A08");
                }
            });
        }
    }

    /**
     * Section 8 is a two-column grid of success cases.
     */
    class ViewHolder8 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView tvHomeMore;

        public ViewHolder8(View itemView) {
            super(itemView);
            tvHomeMore = itemView.findViewById(R.id.iv_home_more);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
            // The decoration is added only once, here. Adding it in setData would stack extra
            // spacing on every rebind.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(mContext,10),false));
        }

        public void setData() {
            // A new adapter is created on each bind and filled with addData, so items do not pile
            // up across binds.
            HomeSuccessCaseAdapter homeSuccessCaseAdapter = new HomeSuccessCaseAdapter(mContext,1);
            recyclerView.setAdapter(homeSuccessCaseAdapter);
            homeSuccessCaseAdapter.addData(mListSuccessCaseType8);
            tvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, SuccessCaseActivity.class));
                }
            });
        }
    }

    /**
     * Callbacks to the hosting screen. onBannerClick receives the tapped advert, onBidsCenterTab
     * receives a status code (3, 2, 1, 4 or 5), onTtMarketTab receives a category number, and
     * onToolsClick receives one of three Constant keys.
     */
    public interface OnHomePagerClick {
        void onBannerClick(AdvertListBean.ContentBean.AdvertDataBean model);

        void onBidsCenterTab(int type);

        void onTtMarketTab(String marketCategoryNo);

        void onToolsClick(String positionNo);
    }

}
