/*
 * Shows at most three marketplace purchase entries through BaseQuickAdapter. Its convert method
 * fills each row with a circular buyer avatar, the user name, a subject image loaded through
 * ImageLoadHelper, a price text, and a title that may carry a category label before the trademark
 * name.
 */
package com.norvotia.c.client.app.adapter.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.mvp.bean.HomeMarketBuyListBean;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.widget.GlideCircleTransform;

public class HomeMarketBuyListAdapter extends BaseQuickAdapter<HomeMarketBuyListBean.ContentBean.DataBean, BaseViewHolder> {


    public HomeMarketBuyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeMarketBuyListBean.ContentBean.DataBean item) {
        ImageView ivHeader=viewHolder.getView(R.id.iv_header);
        ImageView ivSubject=viewHolder.getView(R.id.tv_subject);
        TextView tvTitle=viewHolder.getView(R.id.tv_title);
        TextView tvUserName=viewHolder.getView(R.id.tv_name);
        TextView tvPrice=viewHolder.getView(R.id.tv_price);
        viewHolder.getView(R.id.view_line);
        // The avatar is centre-cropped and drawn as a circle. default_header_cycle_1 is shown if
        // the load fails.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.error(R.drawable.default_header_cycle_1);
        options.transform(new GlideCircleTransform());
        Glide.with(mContext).load(item.getUserHeadImg()).apply(options).into(ivHeader);

        tvUserName.setText(item.getUserName());

        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getHeadImg(),ivSubject);

        // A price of 0 shows "沟通协商" instead of a figure. Otherwise the unitConver result is shown
        // as-is when it already contains "万", and has "元" appended when it does not.
        if(!TextUtils.isEmpty(""+item.getTrademarkPrice()) && item.getTrademarkPrice()!=0) {
            String price=StringUtils.unitConver(""+item.getTrademarkPrice());
            if (price.contains("万")) {
                tvPrice.setText(price);
            } else {
                tvPrice.setText(price + "元");
            }
        }else{
            tvPrice.setText("沟通协商");
        }

        String catename=item.getCategoryName();
        // An empty category name, or the literal text "null", counts as missing, so the title is
        // the plain trademark name.
        if(TextUtils.isEmpty(catename)|| TextUtils.equals("null",catename)){
            viewHolder.setText(R.id.tv_title, item.getTrademarkName());
        }else {
            IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, catename);
            span.setmTextColorResId(R.color.color_3D7EFF);
            span.setmTextSize(12);
            span.setRightMarginDpValue(6);
            String str = item.getTrademarkName();
            // A placeholder "a" at index 0 carries an IconTextSpan built from the category name,
            // with its colours, text size 12 and right margin 6. The span covers only that one
            // character, so the trademark name after it stays unstyled.
            String s = "a" + str;
            SpannableString ss = new SpannableString(s);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.setText(R.id.tv_title, ss);
        }
    }

    @Override
    public int getItemCount() {
        // Limits the row count to three. For example, five entries show three rows.
        return super.getItemCount()<=3?super.getItemCount():3;
    }
}
