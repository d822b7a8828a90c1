/*
 * Shows completed-deal cards in a RecyclerView, one card per DataBean kept in the adapter's own
 * list. Callers fill that list with setData, which replaces it, or setAddData, which appends to
 * it, and both redraw every row. On each bind the inner holder reads its item from the shared
 * list. It fills flag tags, icon tags, an attribute grid split into two columns, images, a
 * labelled title, the price, the visit count and the completion time. It then wires clicks that
 * open the goods detail page or the owner's profile page.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.bean.MarketSuccessCaseBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketSuccessCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to inflate rows, load images and start activities; the inner holder reads it
     * too.
     */
    private Context mContent;
    /**
     * Backing list owned by the adapter; it is created once in the constructor, never reassigned,
     * and changed only through setData and setAddData.
     */
    private List<MarketSuccessCaseBean.ContentBean.DataBean> mList;

    public MarketSuccessCaseAdapter(Context context) {
        this.mContent = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContent).inflate(R.layout.transaction_case_list_item, parent, false);
        ViewHodler viewHodler = new ViewHodler(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHodler instances.
        ViewHodler viewHodler = (ViewHodler) holder;
        viewHodler.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the content; the list is cleared first, so a null or empty argument leaves the
     * adapter empty instead of keeping the old rows.
     */
    public void setData(List<MarketSuccessCaseBean.ContentBean.DataBean> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends a page of items to the end; a null or empty argument adds nothing, yet the whole
     * list is still redrawn through notifyDataSetChanged.
     */
    public void setAddData(List<MarketSuccessCaseBean.ContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so it reads the adapter's mList and mContent directly while
     * binding.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvTitle, tvMoney, tvTime;
        private ImageView ivIcon;
        private TextView ivChangePrice,tvRenZheng,iv_ghf;
        private LinearLayout llLeft;
        private LinearLayout llRight;
        private WarpLinearLayout wllTAG;
        private TextView tvSalerName;
        private ImageView ivOwnerPic;
        private TextView market_goods_visit;
        ImageView iv_authentication;


        /**
         * Looks up every child view once per row, so a rebind only has to set values.
         */
        public ViewHodler(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivChangePrice = itemView.findViewById(R.id.iv_change_price);
            llLeft = itemView.findViewById(R.id.ll_left);
            llRight = itemView.findViewById(R.id.ll_right);
            wllTAG = itemView.findViewById(R.id.wll_flag);
            tvRenZheng=itemView.findViewById(R.id.tv_reanzheng);
            tvSalerName=itemView.findViewById(R.id.market_goods_owner_name);
            ivOwnerPic=itemView.findViewById(R.id.market_goods_owner_icon);
            market_goods_visit=itemView.findViewById(R.id.market_goods_visit);
            iv_authentication=itemView.findViewById(R.id.iv_authentication);
            iv_ghf=itemView.findViewById(R.id.iv_ghf);
        }

        /**
         * Binds the row at the given adapter position. A recycled row still carries the previous
         * item's views, images and listeners, so every part is reset on each call: either shown
         * with new data or hidden or cleared.
         */
        public void setData(int position) {
            MarketSuccessCaseBean.ContentBean.DataBean itemBean = mList.get(position);
            // Collects the flag TextViews for the wrapping tag row in a fixed order: bargaining,
            // transfer fee, authentication; hidden flags are left out so they take no place in the
            // row.
            List<TextView> tagList = new ArrayList<>();
            if (itemBean.getBargaining() == 1) {
                //可议价
                ivChangePrice.setVisibility(View.VISIBLE);
                tagList.add(ivChangePrice);
            } else {
                ivChangePrice.setVisibility(View.GONE);
                tagList.remove(ivChangePrice);
            }
            // A value of 1 turns the flag on and any other value hides it; the bargaining and
            // authentication checks work the same way.
            if (itemBean.getBearsTransferFee()==1){
                iv_ghf.setVisibility(View.VISIBLE);
                tagList.add(iv_ghf);

            }else {
                iv_ghf.setVisibility(View.GONE);
                tagList.remove(iv_ghf);
            }
            if (itemBean.getAuthStatus()==1){
                tvRenZheng.setVisibility(View.VISIBLE);
                tagList.add(tvRenZheng);
            }else {
                tvRenZheng.setVisibility(View.GONE);
                tagList.remove(tvRenZheng);
            }
            // Rebuilds the tag row from the collected flags, followed by one image per category
            // mark URL.
            MarketSuccessCaseAdapter.this.addHistoryView(wllTAG, tagList, itemBean.getCategoryMarkList());
            // The activity badge appears only when an icon URL is present; otherwise it is hidden
            // so a recycled row drops an earlier badge.
            if (!TextUtils.isEmpty(itemBean.getActivityIconUrl())){
                iv_authentication.setVisibility(View.VISIBLE);
                ImageLoadHelper.glideShowImageWithUrl2(mContent, itemBean.getActivityIconUrl(), iv_authentication);
            }else{
                iv_authentication.setVisibility(View.GONE);
            }
            // Both attribute columns are emptied before refilling, since setBeanData only adds
            // views.
            llLeft.removeAllViews();
            llRight.removeAllViews();

            if (itemBean.getAttributeName() != null && itemBean.getAttributeName().size() > 0) {
                // With a single attribute the right column is INVISIBLE rather than GONE, so it
                // still occupies its layout space.
                if (itemBean.getAttributeName().size() == 1) {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.INVISIBLE);
                    MarketSuccessCaseBean.ContentBean.DataBean.AttributeNameBean attributeNameBean = itemBean.getAttributeName().get(0);
                    setBeanData(attributeNameBean, 0, llLeft, llRight);
                } else {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    // Attributes alternate between columns by index: with three attributes,
                    // indices 0 and 2 go left and index 1 goes right.
                    for (int i = 0; i < itemBean.getAttributeName().size(); i++) {
                        MarketSuccessCaseBean.ContentBean.DataBean.AttributeNameBean attributeNameBean = itemBean.getAttributeName().get(i);
                        setBeanData(attributeNameBean, i, llLeft, llRight);
                    }
                }
            } else {
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
            }
           // Visit count followed by the "views" suffix, so 25 becomes "25浏览".
           market_goods_visit.setText(itemBean.getVisitCount()+"浏览");
            // An empty head image URL falls back to the local placeholder drawable with rounded
            // corners.
            if (!TextUtils.isEmpty(mList.get(position).getHeadImg())){
                ImageLoadHelper.glideShowCornerImageWithUrl(mContent, mList.get(position).getHeadImg(), ivIcon);
            }else{
                ImageLoadHelper.glideShowImageWithResourceyuanjiao(mContent,R.drawable.place,ivIcon);
            }
            ImageLoadHelper.glideShowCircleImageWithUrl(mContent,mList.get(position).getUserImg(),ivOwnerPic);
            tvSalerName.setText(itemBean.getUserName());
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            String labName = itemBean.getCategoryName();
            // The category label is drawn only when the name is neither empty nor the literal text
            // "null".
            if (!TextUtils.isEmpty(labName)&&!TextUtils.equals("null",labName)){
                IconTextSpan iconTextSpan = new IconTextSpan(mContent, R.color.color_E5EEFF,
                        labName);
                iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
                iconTextSpan.setmTextSize(12);
                iconTextSpan.setRightMarginDpValue(6);
                String text = itemBean.getTrademarkName();
                // The leading "a" is a placeholder character; the span over the range 0 to 1 draws
                // the category label in its place, so the label sits before the trademark name.
                SpannableString imgSpanStr = new SpannableString("a" + text);
                imgSpanStr.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(imgSpanStr);
            }else {
                tvTitle.setText(itemBean.getTrademarkName());
            }
            tvMoney.setVisibility(View.VISIBLE);
            // The converted price is shown unchanged when it already contains the 万 (ten thousand)
            // unit; otherwise the 元 (yuan) unit is appended.
            String priceString = StringUtils.unitConver(itemBean.getTrademarkPrice().toPlainString());
            if (priceString.contains("万")) {
                tvMoney.setText(priceString);
            } else {
                tvMoney.setText(priceString + "元");
            }
            tvTime.setText(mList.get(position).getCompleteTime());
            //商品详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContent, MarketGoodsDetailTwoActivity.class);
                    // The trademark number is read from the list at click time, using the position
                    // captured when the row was bound.
                    intent.putExtra("detailNo", mList.get(position).getTrademarkNo());
                    mContent.startActivity(intent);
                }
            });
            //商品拥有者详情页
            tvSalerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContent.startActivity(new Intent(mContent,ThereUserInfoActivity.class)
                            .putExtra("userName",itemBean.getUserName())
                            .putExtra("userIcon",itemBean.getUserImg())
                            .putExtra("userCode",itemBean.getUserCode())
                    );
                }
            });
            ivOwnerPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContent.startActivity(new Intent(mContent,ThereUserInfoActivity.class)
                            .putExtra("userName",itemBean.getUserName())
                            .putExtra("userIcon",itemBean.getUserImg())
                            .putExtra("userCode",itemBean.getUserCode())
                    );
                }
            });
        }
    }

    /**
     * Inflates one attribute cell and adds it to a column chosen by parity: even positions use the
     * left cell layout and go into llLeft, odd positions use the right cell layout and go into
     * llRight. An empty value or the literal text "null" shows "-".
     */
    private void setBeanData(MarketSuccessCaseBean.ContentBean.DataBean.AttributeNameBean attributeNameBean, int position, LinearLayout llLeft, LinearLayout llRight) {
        View view;
        TextView tvName, tvValue;
        if (position % 2 == 0) {
            view = LayoutInflater.from(mContent).inflate(R.layout.item_layout_goods_left, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                tvValue.setText("-");
            } else {
                tvValue.setText(attributeNameBean.getAttributeValue());
            }
            llLeft.addView(view);
        } else {
            view = LayoutInflater.from(mContent).inflate(R.layout.item_layout_goods_right, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                tvValue.setText("-");
            } else {
                tvValue.setText(attributeNameBean.getAttributeValue());
            }
            llRight.addView(view);
        }

    }

    /**
     * Clears the wrapping layout, then adds the given flag views in order and, after them, one
     * inflated image cell per URL. Clearing first keeps a recycled row from stacking tags left by
     * its earlier item; a null URL list adds only the flags.
     */
    private void addHistoryView(WarpLinearLayout wrapLayout, List<TextView> textViews, List<String> iconUrls) {
        wrapLayout.removeAllViews();
        for (TextView textView : textViews) {
            wrapLayout.addView(textView);
        }
        if (iconUrls != null) {
            for (int i = 0; i < iconUrls.size(); i++) {
                String url = iconUrls.get(i);
                View view = LayoutInflater.from(mContent).inflate(R.layout.item_iamge, null);
                ImageView imageView = view.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContent, url, imageView);
                wrapLayout.addView(view);
            }
        }
    }

}
