/*
 * Shows a RecyclerView list of bidders, one row per GwResponseBean.ContentBean.DataBean. Each row
 * gives a name, a round head picture, a bid time, a count of similar work, a quoted total and a
 * marker for quote status 2 or 3. The list passed to the constructor is used directly and changed
 * in place by addOrUpdate, which either replaces or extends it and then redraws the whole list.
 * HolderView looks up its views once per created row, and onBindViewHolder fills them on every
 * bind. Tapping a row opens ServerDetailNewActivity with that row's server number.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.mvp.bean.GwResponseBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class BidServerListAdapter extends RecyclerView.Adapter<BidServerListAdapter.HolderView> {

    private Context context;

    /**
     * Shared with the caller. addOrUpdate clears and appends to this same list, so the caller sees
     * the changes too.
     */
    List<GwResponseBean.ContentBean.DataBean> mData;

    public BidServerListAdapter(Context context, List<GwResponseBean.ContentBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void addOrUpdate(List<GwResponseBean.ContentBean.DataBean> dataBeans, boolean isPullRefresh) {
        // A null list changes nothing, even on a pull refresh, so the old rows stay on screen.
        if (dataBeans != null) {
            // On refresh the rows are replaced. Otherwise the new page is appended after the
            // current rows, e.g. 10 rows plus a page of 10 gives 20.
            if (isPullRefresh) {
                mData.clear();
            }
            /**
             * 二次请求添加一些数据
             */
            mData.addAll(dataBeans);
            //刷新整个列表
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_server, parent, false);
        return new HolderView(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull HolderView holder, final int position) {
        GwResponseBean.ContentBean.DataBean dataBean = mData.get(position);

        String serverName = dataBean.getServerName();
        if (TextUtils.isEmpty(serverName)) {
            holder.tv_server_name.setText("");
        } else {
            holder.tv_server_name.setText(serverName);
        }

        String showPic = dataBean.getShowPic();
        String headPic = dataBean.getHeadPic();
        // The picture loads only when showPic is exactly "1" and a head picture URL exists. Any
        // other showPic value shows the default icon.
        if (!TextUtils.isEmpty(showPic) && "1".equals(showPic) && !TextUtils.isEmpty(headPic)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(com.norvotia.c.client.R.drawable.icon_server_default)
                    .centerCrop()
                    .error(com.norvotia.c.client.R.drawable.icon_server_default);
            // This target overrides setResource so the loaded bitmap is wrapped in a circular
            // drawable before it is shown.
            Glide.with(context).asBitmap().load(headPic).apply(options).into(new BitmapImageViewTarget(holder.img_head_pic) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.img_head_pic.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            // Clearing cancels any load still pending for a recycled row, so an earlier row's
            // picture cannot land after the default icon is set.
            Glide.with(context).clear(holder.img_head_pic);
            holder.img_head_pic.setImageResource(com.norvotia.c.client.R.drawable.icon_server_default);
        }

        //同行实绩
        int similarCount = dataBean.getSimilarCount();

        //报名时间
        String bidEnsurePayTimeStr2 = dataBean.getBidEnsurePayTimeStr2();

        // An empty time string leaves the field blank instead of being passed to DateUtil.
        if (!TextUtils.isEmpty(bidEnsurePayTimeStr2)) {
            String s = DateUtil.timeStamp2Date(dataBean.getBidEnsurePayTimeStr2(), DateUtil.FORMAT_point_yyyy_MM_dd);
            holder.tv_bid_time.setText(s);
        } else {
            holder.tv_bid_time.setText("");
        }

        //累计完成
        holder.tv_complete_num.setText(similarCount + "项");

        //报价详情
        String bidPrice = StringUtils.twoDecimals(String.valueOf(dataBean.getTotalQuoteCash()));
        // The total is turned into text with String.valueOf, formatted by StringUtils.twoDecimals
        // and given the yuan sign.
        holder.tv_bid_price.setText("¥" + bidPrice);

        //标记"服务中"
        if (2 == dataBean.getQuoteStatus() || 3 == dataBean.getQuoteStatus()) {
            holder.img_bidder.setVisibility(View.VISIBLE);
        } else {
            holder.img_bidder.setVisibility(View.INVISIBLE);
        }

        //查看详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServerDetailNewActivity.class);
                intent.putExtra("SERVER_NO", mData.get(position).getServerNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row's views, found once when the row is created so that binds don't repeat the
     * lookups.
     */
    class HolderView extends RecyclerView.ViewHolder {
        private ImageView img_head_pic;//头像
        private TextView tv_server_name;//服务名称
        private TextView tv_bid_time;//报名时间
        private TextView tv_complete_num;//累计完成
        private TextView tv_bid_price;//报价详情
        private ImageView img_bidder;//中标标记

        public HolderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            img_head_pic = (ImageView) view.findViewById(R.id.img_head_pic);
            img_bidder = (ImageView) view.findViewById(R.id.img_bidder);
            tv_server_name = (TextView) view.findViewById(R.id.tv_server_name);
            tv_bid_time = (TextView) view.findViewById(R.id.tv_bid_time);
            tv_complete_num = (TextView) view.findViewById(R.id.tv_complete_num);
            tv_bid_price = (TextView) view.findViewById(R.id.tv_bid_price);
        }
    }
}
