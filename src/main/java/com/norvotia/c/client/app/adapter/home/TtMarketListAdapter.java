/*
 * Fills a RecyclerView with trading-market listings, one card per DataBean, using the nested
 * ViewHolder to bind each card and route clicks. Callers feed rows through setData (replace) or
 * addData (append), and both refresh the whole list. For each row, busType decides the layout:
 * types 1, 3, 4 and 5 show up to three key/value rows in a horizontal strip, while type 2 shows
 * two "key: value" lines in a separate block. Every card also builds a nested attribute list,
 * loads its image with rounded corners, and opens a web detail page with the row serialized as
 * JSON when tapped.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.TtMarketBean;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view is created from the same layout, so viewType is ignored, and every holder is cast to
 * the inner ViewHolder on bind.
 */
public class TtMarketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This list belongs to the adapter: setData and addData copy into it instead of keeping the
     * caller's list, and getItemCount and each bind read from it.
     */
    private List<TtMarketBean.ContentBean.DataBean> mList;

    public TtMarketListAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against parent with attachToRoot false, so the layout params from
        // the parent apply and RecyclerView does the attaching.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_list_ttmarket, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The list is replaced only when the new one has at least one element. A null or empty
     * argument leaves the current rows in place, but notifyDataSetChanged still runs, so the
     * visible list is just redrawn.
     */
    public void setData(List<TtMarketBean.ContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * New rows go after the existing ones, for example three rows plus two added rows gives five.
     * A null or empty argument adds nothing, yet still triggers a full notifyDataSetChanged rather
     * than a range insert.
     */
    public void addData(List<TtMarketBean.ContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The holder is non-static, so it uses the outer mContext and mList. Its click handlers find
     * the bound row through the item view's tag, not through a stored position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivMarketPic;
        private TextView tvTitle;
        private HorizontalScrollView scrollView;
        private TextView tvKey1;
        private TextView tvValue1;
        private TextView tvKey2;
        private TextView tvValue2;
        private TextView tvKey3;
        private TextView tvValue3;
        private TextView tvOrderNum;
        private TextView tvTime;
        private TextView tvKefu;
        private View view1;
        private View view2;
        private LinearLayout llLayout1, llLayout2, llLayout3;
        private LinearLayout llLayoutOfter;
        private TextView tvRegisterTime;
        private TextView tvExpireTime;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMarketPic = itemView.findViewById(R.id.iv_market_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            scrollView = itemView.findViewById(R.id.scrollView);
            tvKey1 = itemView.findViewById(R.id.tv_key_1);
            tvValue1 = itemView.findViewById(R.id.tv_value_1);
            tvKey2 = itemView.findViewById(R.id.tv_key_2);
            tvValue2 = itemView.findViewById(R.id.tv_value_2);
            tvKey3 = itemView.findViewById(R.id.tv_key_3);
            tvValue3 = itemView.findViewById(R.id.tv_value_3);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvKefu = itemView.findViewById(R.id.tv_kefu);
            view1 = itemView.findViewById(R.id.view_1);
            view2 = itemView.findViewById(R.id.view_2);
            llLayout1 = itemView.findViewById(R.id.ll_layout_1);
            llLayout2 = itemView.findViewById(R.id.ll_layout_2);
            llLayout3 = itemView.findViewById(R.id.ll_layout_3);
            llLayoutOfter = itemView.findViewById(R.id.ll_layout_ofter);
            tvRegisterTime = itemView.findViewById(R.id.tv_register_time);
            tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Tapping the text view opens a chat through OpenChatUtils, independently of which row
            // is bound.
            tvKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenChatUtils.openChat(mContext);
                }
            });
            // Nested scrolling is turned off so the inner attribute list doesn't take scroll
            // gestures from the outer list. It gets a vertical LinearLayoutManager once per
            // holder, while its adapter is swapped on every bind.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The click reads the DataBean that setData stored as the tag, so it always acts on
            // the row currently bound to this recycled view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CommonWebViewActivity.class);
                    intent.putExtra("htmlUrl", Constant.TRADING_MARKET_DETAILS);
                    TtMarketBean.ContentBean.DataBean dataBean = (TtMarketBean.ContentBean.DataBean) v.getTag();
                    int busType = dataBean.getBusType();
                    // Page title indexed by busType (1-based)
                    String[] titles = {"店铺转让", "商标转让", "建筑资质", "资质转让", "公司转让"};
                    // The title is looked up with busType - 1, so busType 1 selects titles[0] and
                    // busType 5 selects titles[4].
                    intent.putExtra("title", titles[busType - 1]);
                    // The whole row is serialized to JSON and sent as an extra, so the detail
                    // activity gets all the row's data, not just an id.
                    intent.putExtra("TtMarketData", JsonParser.getInstance().parserObj2Json(dataBean));
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * The three key/value rows and both dividers are hidden first because holders are
         * recycled. Without this, a row with fewer details would still show the earlier row's
         * extra entries. Each case below then shows only as many rows as the detail list has.
         */
        public void setData(int position) {
            llLayout1.setVisibility(View.GONE);
            llLayout2.setVisibility(View.GONE);
            llLayout3.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            // A new attribute adapter is made and attached on every bind, so the nested list never
            // shows data from the item this holder displayed before.
            TtMarketAttrAdapter attrAdapter = new TtMarketAttrAdapter(mContext);
            recyclerView.setAdapter(attrAdapter);
            TtMarketBean.ContentBean.DataBean dataBean = mList.get(position);
            // The tag is stored here for the item click listener set up in the constructor.
            itemView.setTag(dataBean);
            tvOrderNum.setText("编号：" + dataBean.getBusNo());
            // The date keeps the text before the first space and swaps hyphens for dots, so "a-b-c
            // d" becomes "a.b.c".
            tvTime.setText("发布时间：" + dataBean.getUpdateTime().substring(0, dataBean.getUpdateTime().indexOf(" ")).replace("-", "."));
            int busType = dataBean.getBusType();
            List<TtMarketBean.ContentBean.DataBean.BusinessDetailsBean> list = dataBean.getBusinessDetails();
            // Cases 1, 3, 4 and 5 run identical code and differ only by their busType value. Case
            // 2 uses the two-line register/expiry block instead. Each case sets the visibility of
            // both scrollView and llLayoutOfter, because a recycled holder may have last shown the
            // other layout.
            switch (busType) {
                case 1:
                    // Each size check unlocks one more row: a list of two details shows row one,
                    // divider one and row two, and leaves row three and divider two hidden from
                    // the reset above.
                    if (list.size() > 0) {
                        tvKey1.setText(list.get(0).getBusDetailKey());
                        tvValue1.setText(list.get(0).getBusDetailValue());
                        llLayout1.setVisibility(View.VISIBLE);
                    }
                    // A divider appears together with each row after the first, so view1 separates
                    // rows one and two and view2 separates rows two and three.
                    if (list.size() > 1) {
                        tvKey2.setText(list.get(1).getBusDetailKey());
                        tvValue2.setText(list.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                        llLayout2.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 2) {
                        tvKey3.setText(list.get(2).getBusDetailKey());
                        tvValue3.setText(list.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                        llLayout3.setVisibility(View.VISIBLE);
                    }
                    // The full detail list goes to the attribute adapter together with 3, the
                    // number of entries the header rows above can show.
                    attrAdapter.setData(list, 3);
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                // Both text fields are cleared first, so a list with fewer than two details
                // doesn't leave a recycled holder's old dates showing. Each line is built as "key:
                // value".
                case 2:
                    tvRegisterTime.setText("");
                    tvExpireTime.setText("");
                    if (list.size() > 0) {
                        tvRegisterTime.setText(list.get(0).getBusDetailKey() + ": " + list.get(0).getBusDetailValue());
                    }
                    if (list.size() > 1) {
                        tvExpireTime.setText(list.get(1).getBusDetailKey() + ": " + list.get(1).getBusDetailValue());
                    }
                    // This type passes 2, the number of entries its two text lines use, where the
                    // three-row types pass 3.
                    attrAdapter.setData(list, 2);
                    scrollView.setVisibility(View.GONE);
                    llLayoutOfter.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (list.size() > 0) {
                        tvKey1.setText(list.get(0).getBusDetailKey());
                        tvValue1.setText(list.get(0).getBusDetailValue());
                        llLayout1.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 1) {
                        tvKey2.setText(list.get(1).getBusDetailKey());
                        tvValue2.setText(list.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                        llLayout2.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 2) {
                        tvKey3.setText(list.get(2).getBusDetailKey());
                        tvValue3.setText(list.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                        llLayout3.setVisibility(View.VISIBLE);
                    }
                    attrAdapter.setData(list, 3);
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                case 4:
                    if (list.size() > 0) {
                        tvKey1.setText(list.get(0).getBusDetailKey());
                        tvValue1.setText(list.get(0).getBusDetailValue());
                        llLayout1.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 1) {
                        tvKey2.setText(list.get(1).getBusDetailKey());
                        tvValue2.setText(list.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                        llLayout2.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 2) {
                        tvKey3.setText(list.get(2).getBusDetailKey());
                        tvValue3.setText(list.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                        llLayout3.setVisibility(View.VISIBLE);
                    }
                    attrAdapter.setData(list, 3);
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                case 5:
                    if (list.size() > 0) {
                        tvKey1.setText(list.get(0).getBusDetailKey());
                        tvValue1.setText(list.get(0).getBusDetailValue());
                        llLayout1.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 1) {
                        tvKey2.setText(list.get(1).getBusDetailKey());
                        tvValue2.setText(list.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                        llLayout2.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 2) {
                        tvKey3.setText(list.get(2).getBusDetailKey());
                        tvValue3.setText(list.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                        llLayout3.setVisibility(View.VISIBLE);
                    }
                    attrAdapter.setData(list, 3);
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                // Any other busType changes neither block's visibility, so those views keep
                // whatever state the recycled holder last had.
                default:
                    break;
            }

            RequestOptions options = new RequestOptions();
            // The corner radius is 3dp turned into pixels for the current screen density, and the
            // transform's bottom-round flag is set before it goes into the request options.
            GlideRoundTransform roundTransform = new GlideRoundTransform(ScreenUtils.dip2px(mContext, 3.0F));
            roundTransform.setIsBottomRound(true);
            options.transform(roundTransform);
            // Glide is tied to mContext's lifecycle and loads into the recycled ImageView,
            // replacing the request left on this view by the holder's previous row.
            Glide.with(mContext).load(dataBean.getBusImg()).apply(options).into(ivMarketPic);
            tvTitle.setText(dataBean.getBusName());
        }
    }
}
