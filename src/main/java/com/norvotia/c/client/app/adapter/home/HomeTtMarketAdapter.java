/*
 * Binds trade listings into a home-page RecyclerView and shows at most five rows. setData(List)
 * swaps in a new list only when it is non-empty, then refreshes. Each bind stores the row's bean
 * as the item view's tag, and the click listener, installed once per holder, reads whichever
 * listing is bound at that moment. The bean's busType picks the row layout: type 2 shows two "key:
 * value" lines in a separate block, while types 1, 3, 4 and 5 fill up to three key/value pairs in
 * a horizontal scroll area. A click opens a web view screen with a title chosen from busType and
 * the bean serialized to JSON.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.TtMarketBean;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--两权交易
 */
public class HomeTtMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to load images through Glide and to start the detail activity from a
     * click.
     */
    private Context mContext;
    /**
     * Created empty in the constructor and never reassigned, so it is never null; only
     * setData(List) changes its contents.
     */
    private List<TtMarketBean.ContentBean.DataBean> mList;

    public HomeTtMarketAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_ttmarket, null);
        return new ViewHolder(view);
    }

    /**
     * Delegates to the holder, which reads mList directly by the adapter position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);

    }


    @Override
    public int getItemCount() {
        // Caps the row count at five: with 8 listings the first 5 are shown, with 3 all 3 are
        // shown.
        return mList.size() > 5 ? 5 : mList.size();
    }

    /**
     * Inner (non-static) class, so it reads the adapter's mList and mContext directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivMarketPic;
        private TextView tvTitle;
        /**
         * scrollView holds the three key/value pairs and llLayoutOfter holds the two time lines;
         * for busType 1 to 5 setData makes exactly one of them visible.
         */
        private HorizontalScrollView scrollView;
        private TextView tvKey1;
        private TextView tvValue1;
        private TextView tvKey2;
        private TextView tvValue2;
        private TextView tvKey3;
        private TextView tvValue3;
        /**
         * Dividers between pairs; view1 is shown only when a second pair exists and view2 only
         * when a third exists.
         */
        private View view1;
        private View view2;
        private LinearLayout llLayoutOfter;
        private TextView tvRegisterTime;
        private TextView tvExpireTime;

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
            view1 = itemView.findViewById(R.id.view_1);
            view2 = itemView.findViewById(R.id.view_2);
            llLayoutOfter = itemView.findViewById(R.id.ll_layout_ofter);
            tvRegisterTime = itemView.findViewById(R.id.tv_register_time);
            tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
            //整个item点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is read from the view tag at click time rather than captured here,
                    // because this listener is set once and the holder is later rebound to other
                    // positions.
                    Intent intent=new Intent();
                    intent.setClass(mContext, CommonWebViewActivity.class);
                    intent.putExtra("htmlUrl", Constant.TRADING_MARKET_DETAILS);
                    TtMarketBean.ContentBean.DataBean dataBean= (TtMarketBean.ContentBean.DataBean) view.getTag();
                    int busType=dataBean.getBusType();
                    // Indexed by busType - 1, so busType 1 picks the first title and busType 5 the
                    // fifth, matching the numbering noted in setData.
                    String[] titles={"店铺转让","商标转让","建筑资质","资质转让","公司转让"};
                    intent.putExtra("title",titles[busType-1]);
                    // The whole bean travels as a JSON string under "TtMarketData", next to the
                    // fixed detail URL under "htmlUrl".
                    intent.putExtra("TtMarketData", JsonParser.getInstance().parserObj2Json(dataBean));
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(int position) {
            TtMarketBean.ContentBean.DataBean dataBean = mList.get(position);
            // This tag is what the click listener reads, so it must be set on every bind.
            itemView.setTag(dataBean);
            int busType = dataBean.getBusType();
            //busType： 1-店铺转让；2-商标转让；3-建筑资质；4-资质转让；5-公司转让
            List<TtMarketBean.ContentBean.DataBean.BusinessDetailsBean> busDetailData = dataBean.getBusinessDetails();
            // Every text view is cleared and both dividers are hidden first because holders are
            // recycled; without this, a listing with fewer details would keep text from the row
            // bound before it. A busType outside 1 to 5 matches no case, so the row stays cleared
            // and both blocks keep the visibility from the previous bind.
            tvKey1.setText("");
            tvValue1.setText("");
            tvKey2.setText("");
            tvValue2.setText("");
            tvKey3.setText("");
            tvValue3.setText("");
            tvRegisterTime.setText("");
            tvExpireTime.setText("");
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            switch (busType) {
                case 1:
                    // Each size check guards its own get: with two details, pairs 1 and 2 are
                    // filled and view1 is shown, while pair 3 and view2 stay empty and hidden.
                    if (busDetailData.size() > 0) {
                        tvKey1.setText(busDetailData.get(0).getBusDetailKey());
                        tvValue1.setText(busDetailData.get(0).getBusDetailValue());
                    }
                    if (busDetailData.size() > 1) {
                        tvKey2.setText(busDetailData.get(1).getBusDetailKey());
                        tvValue2.setText(busDetailData.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                    }
                    if (busDetailData.size() > 2) {
                        tvKey3.setText(busDetailData.get(2).getBusDetailKey());
                        tvValue3.setText(busDetailData.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                    }
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                // Key and value are joined as "key: value"; for example key "A" and value "B" give
                // "A: B". Details beyond the second are ignored.
                case 2:
                    if (busDetailData.size() > 0) {
                        tvRegisterTime.setText(busDetailData.get(0).getBusDetailKey() + ": " + busDetailData.get(0).getBusDetailValue());
                    }
                    if (busDetailData.size() > 1) {
                        tvExpireTime.setText(busDetailData.get(1).getBusDetailKey() + ": " + busDetailData.get(1).getBusDetailValue());
                    }
                    scrollView.setVisibility(View.GONE);
                    llLayoutOfter.setVisibility(View.VISIBLE);
                    break;
                // Cases 3, 4 and 5 repeat case 1 exactly, filling up to three pairs in the scroll
                // area.
                case 3:
                    if (busDetailData.size() > 0) {
                        tvKey1.setText(busDetailData.get(0).getBusDetailKey());
                        tvValue1.setText(busDetailData.get(0).getBusDetailValue());
                    }
                    if (busDetailData.size() > 1) {
                        tvKey2.setText(busDetailData.get(1).getBusDetailKey());
                        tvValue2.setText(busDetailData.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                    }
                    if (busDetailData.size() > 2) {
                        tvKey3.setText(busDetailData.get(2).getBusDetailKey());
                        tvValue3.setText(busDetailData.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                    }
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                case 4:
                    if (busDetailData.size() > 0) {
                        tvKey1.setText(busDetailData.get(0).getBusDetailKey());
                        tvValue1.setText(busDetailData.get(0).getBusDetailValue());
                    }
                    if (busDetailData.size() > 1) {
                        tvKey2.setText(busDetailData.get(1).getBusDetailKey());
                        tvValue2.setText(busDetailData.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                    }
                    if (busDetailData.size() > 2) {
                        tvKey3.setText(busDetailData.get(2).getBusDetailKey());
                        tvValue3.setText(busDetailData.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                    }
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
                case 5:
                    if (busDetailData.size() > 0) {
                        tvKey1.setText(busDetailData.get(0).getBusDetailKey());
                        tvValue1.setText(busDetailData.get(0).getBusDetailValue());
                    }
                    if (busDetailData.size() > 1) {
                        tvKey2.setText(busDetailData.get(1).getBusDetailKey());
                        tvValue2.setText(busDetailData.get(1).getBusDetailValue());
                        view1.setVisibility(View.VISIBLE);
                    }
                    if (busDetailData.size() > 2) {
                        tvKey3.setText(busDetailData.get(2).getBusDetailKey());
                        tvValue3.setText(busDetailData.get(2).getBusDetailValue());
                        view2.setVisibility(View.VISIBLE);
                    }
                    scrollView.setVisibility(View.VISIBLE);
                    llLayoutOfter.setVisibility(View.GONE);
                    break;
            }

            // A new rounded-corner transform is built on every bind, with a radius of 3dp
            // converted to pixels through ScreenUtils.dip2px.
            RequestOptions options = new RequestOptions();
            GlideRoundTransform glideRoundTransform = new GlideRoundTransform(ScreenUtils.dip2px(mContext, 3.0F));
            glideRoundTransform.setIsBottomRound(true);
            options.transform(glideRoundTransform);
            Glide.with(mContext).load(dataBean.getBusImg()).apply(options).into(ivMarketPic);

            tvTitle.setText(dataBean.getBusName());
        }
    }

    /**
     * A null or empty list leaves the rows already shown in place, yet notifyDataSetChanged still
     * runs.
     */
    public void setData(List<TtMarketBean.ContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
