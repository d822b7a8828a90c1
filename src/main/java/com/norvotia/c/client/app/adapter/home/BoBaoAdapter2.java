/*
 * Shows notice entries in a RecyclerView, with each row holding the notice text and its creation
 * time. When a notice carries non-empty jumpText, the text gets a leading link icon, and tapping
 * the row opens a screen picked by jumpType. The list passed to the constructor is kept and
 * changed in place by update and addData, so it must support clear and addAll. onBindViewHolder
 * hands each Content to its holder's setData, which sets the text and a fresh click listener on
 * every bind.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.mvp.bean.NoticeInfoBean;
import com.norvotia.c.client.view.widget.FqmImageSpan;
import com.google.gson.Gson;

import java.util.List;

public class BoBaoAdapter2 extends RecyclerView.Adapter<BoBaoAdapter2.HoderView> {
    private Context mContext;
    /**
     * Kept by reference, not copied: update and addData change this same list, so the caller's
     * list changes with it.
     */
    private List<NoticeInfoBean.Content> mDatas;

    public BoBaoAdapter2(Context context, List<NoticeInfoBean.Content> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the list is cleared and refilled
     * in place, then every row is redrawn.
     */
    public void update(List<NoticeInfoBean.Content> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows; null is ignored. The whole list is redrawn, not just the
     * new range.
     */
    public void addData(List<NoticeInfoBean.Content> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout's root params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bobao, viewGroup, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView viewHolder, int i) {
        viewHolder.setData(mDatas.get(i));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HoderView extends RecyclerView.ViewHolder {
        TextView tv_type, tv_time;

        public HoderView(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Puts two spaces before the text and covers only the first space with an image span, so
         * the second space sits between icon and text. The drawable is bounded to 40x40 pixels.
         * For example, "Sale" becomes "  Sale" with the icon over index 0.
         */
        public SpannableString setLeftImage(Context context, int resourceId, String textStr) {
            SpannableString sbStr = new SpannableString("  " + textStr);
            Drawable drawable = context.getResources().getDrawable(resourceId);
            drawable.setBounds(0, 0, 40, 40);
            sbStr.setSpan(
                    new FqmImageSpan(drawable),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sbStr;
        }

        /**
         * The icon is shown under the same test the click handler uses (non-empty jumpText), so
         * only rows with an icon react to a tap.
         */
        private void setData(NoticeInfoBean.Content bean) {
            if (TextUtils.isEmpty(bean.jumpText)){
                tv_type.setText(bean.content);
            }else {
                SpannableString text = setLeftImage(mContext, R.drawable.lianjie, bean.content);
                tv_type.setText(text);
            }
            tv_time.setText(bean.createTime);
            // The listener is set again on every bind because holders are recycled; it captures
            // this bind's bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int jumpType = bean.jumpType;
                    String jumpText = bean.jumpText;
                    if (!TextUtils.isEmpty(jumpText)) {
                        // For types 10 and 11, jumpText is parsed as JSON and its
                        // busParamMap.tradeMarkNo is sent as "detailNo". Type 1 sends jumpText
                        // itself as "orderNo". Every other type treats jumpText as a page URL and
                        // uses the content as its title.
                        if (jumpType==10){
                            // Example: jumpText {"busParamMap":{"tradeMarkNo":"A1"}} gives
                            // detailNo "A1".
                            DataBean dataBean = new Gson().fromJson(jumpText, DataBean.class);
                            Intent  intent = new Intent(mContext, MarketGoodsDetailTwoActivity.class);
                            intent.putExtra("detailNo",dataBean.busParamMap.tradeMarkNo);
                            mContext.startActivity(intent);
                        }else  if (jumpType==11){
                            DataBean dataBean = new Gson().fromJson(jumpText, DataBean.class);
                            Intent  intent = new Intent(mContext, MarketBuyDetailActivity.class);
                            intent.putExtra("detailNo",dataBean.busParamMap.tradeMarkNo);
                            mContext.startActivity(intent);
                        }else if (jumpType == 1) {
                            Intent intent = new Intent(mContext, ProjectCenterDetailNewActivity.class);
                            intent.putExtra("orderNo", jumpText);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                            intent.putExtra("htmlUrl",bean.jumpText);
                            intent.putExtra("title",bean.content);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });

        }

        /**
         * Gson target for the JSON in jumpText; its field names must match the JSON keys.
         */
        class DataBean {
            public BusParamMap busParamMap;

            public class BusParamMap {
                public String tradeMarkNo;
                public String trademarkCategoryNo;
            }
        }
    }
}
