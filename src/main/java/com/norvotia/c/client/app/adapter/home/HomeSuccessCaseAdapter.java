/*
 * Lists closed-deal news cases, each with a date, title, view count and rounded cover image;
 * tapping a row opens the news detail page in the common web view. Data arrives through setData,
 * which replaces the list, or addData, which appends to it, and both refresh the whole list.
 * getItemCount limits the rows to four when fromType is 1 and shows everything otherwise. This
 * lets the same adapter serve both a short block and a full list.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.SuccessCaseBean;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页成交案例
 */

public class HomeSuccessCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SuccessCaseBean.ContentBean.DataBean> mList;
    private int fromType;//1 时最多显示四条

    public HomeSuccessCaseAdapter(Context mContext,int fromType) {
        this.mContext = mContext;
        mList = new ArrayList<>();
        this.fromType=fromType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params from
        // the XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_success_case, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {

        // With fromType 1 and 7 cases, 4 rows show; any other fromType shows all 7.
        if(fromType==1){
            return mList.size()>4?4:mList.size();
        }else {
            return mList.size();
        }

    }


    /**
     * A null or empty list keeps the current items rather than clearing them, though the list is
     * still refreshed.
     */
    public void setData(List<SuccessCaseBean.ContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so the row order follows the order of the calls.
     */
    public void addData(List<SuccessCaseBean.ContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private TextView tx_liulanlaing,tvTitle;
        private TextView tvTime;
        private View viewLine;
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);

            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tx_liulanlaing = (TextView) itemView.findViewById(R.id.tx_liulanlaing_id);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            viewLine = itemView.findViewById(R.id.view_line);
            this.itemView = itemView;
        }

        public void setData(final int position) {

            // Publish times of 10 or more characters are cut to their first 10 characters, so a
            // 19-character timestamp keeps its first 10. Shorter values are shown whole.
            if(mList.get(position).getPublishTime().length()>=10){
                tvTime.setText(mList.get(position).getPublishTime().substring(0,10));
            }else {
                tvTime.setText(mList.get(position).getPublishTime());
            }
            tvTitle.setText(mList.get(position).getNewsTitle());
            int readCount=mList.get(position).getTraceTotal();
            tx_liulanlaing.setText(BidStringUtils.formatNumer(readCount)+"次 浏览");



            RequestOptions options = new RequestOptions();
            // The corner radius is 3dp converted to pixels for the current screen.
            GlideRoundTransform roundCorner = new GlideRoundTransform(ScreenUtils.dip2px(mContext, 3));
            options.transform(roundCorner);
            Glide.with(mContext).load(mList.get(position).getFilePath()).apply(options).into(ivPic);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail URL is NEWS_DETAIL followed by the news id. The news id is also
                    // passed as the string bizNo, along with the cover path and share flag 1.
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("htmlUrl", Constant.NEWS_DETAIL + mList.get(position).getNewsId());
                    intent.putExtra("title", "新闻资讯");
                    intent.putExtra("isShare", 1);
                    intent.putExtra("imgPath", mList.get(position).getFilePath());
                    intent.putExtra("bizNo", mList.get(position).getNewsId()+"");

                    mContext.startActivity(intent);
                }
            });

        }
    }
}
