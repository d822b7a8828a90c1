/*
 * Renders search results as a sectioned list of trademark listings. Section heads mark the
 * recommendation block, and each ordinary item shows one listing. convert fills in the listing
 * image, owner avatar, verification badge, name, price, visit count and owner name. It then
 * registers child click ids, so taps on the owner icon, owner name and user info row reach the
 * adapter's child click listener rather than counting as a plain item click.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.ExamCourseSection;
import com.norvotia.c.client.market.bean.SearchResultBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class SearchResultAdapter extends BaseSectionQuickAdapter<ExamCourseSection, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, int sectionHeadResId, List<ExamCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ExamCourseSection item) {
        //区分是普通数据还是推荐数据
        if (TextUtils.equals("猜你想要", item.header)) {
            // Only a header whose text equals the recommendation label is shown. Any other header
            // text, including null, hides the head row, so ordinary results appear without a
            // heading.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_type,"猜你想要");
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCourseSection item) {
        ImageView iconWareImage = helper.getView(R.id.market_goods_icon);
        ImageView ivMarketOwnerIcon = helper.getView(R.id.market_goods_owner_icon);
        ImageView ivAuthenticationIcon = helper.getView(R.id.iv_authentication);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView ivMarketGoodsName = helper.getView(R.id.market_goods_name);
        TextView marketGoodsPriceText = helper.getView(R.id.market_tv_goods_price);
        TextView ivMarketGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView ivMarketOwnName = helper.getView(R.id.market_goods_owner_name);
        TextView tvUnit = helper.getView(R.id.tv_unit);

        SearchResultBean.ContentBeanX.ContentBean goods = item.t;

        ImageLoadHelper.glideShowImageWithUrl(mContext, goods.getHeadImg(), iconWareImage);
        ImageLoadHelper.glideShowCircleImageWithUrl(mContext, goods.getUserHeadImg(), ivMarketOwnerIcon);

        // Only authStatus 1 shows the badge. Every other value hides it, which also clears the
        // badge from a recycled row.
        if (goods.getAuthStatus() == 1) {
            ivAuthenticationIcon.setVisibility(View.VISIBLE);
        } else {
            ivAuthenticationIcon.setVisibility(View.GONE);
        }

        ivMarketGoodsName.setText(goods.getTrademarkName());

        // BigDecimal.compareTo returns 1 only for a strictly positive price. Null, zero and
        // negative prices all fall through to the negotiation text, with the unit hidden.
        // toPlainString turns a value such as 1E+4 into 10000 before it is converted.
        if (goods.getTrademarkPrice() != null && goods.getTrademarkPrice().compareTo(BigDecimal.ZERO) == 1) {
            tvUnit.setVisibility(View.VISIBLE);
            marketGoodsPriceText.setText(StringUtils.unitConver(goods.getTrademarkPrice().toPlainString()) + "元");
        } else {
            tvUnit.setVisibility(View.GONE);
            marketGoodsPriceText.setText("沟通协商");
        }
        ivMarketGoodsVisit.setText(String.valueOf(goods.getVisitCount()) + "人浏览");
        ivMarketOwnName.setText(goods.getUserName());

        helper.addOnClickListener(R.id.market_goods_owner_icon)
                .addOnClickListener(R.id.market_goods_owner_name)
                .addOnClickListener(R.id.user_info_ll);
    }
}
