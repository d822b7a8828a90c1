/*
 * Binds one goods listing to a recycled RecyclerView row: the name with an optional category
 * badge, view count, owner name and avatar, price, cover image, activity icon, flag tags and a
 * two-column attribute grid. convert reads the bean and hands two jobs to private helpers.
 * addHistoryView rebuilds the flow layout of flag TextViews and category-mark images. setBeanData
 * inflates one attribute cell into the left or right column by its index. Each container is
 * cleared before it is refilled because rows are reused, and taps on the avatar and owner name are
 * raised as child clicks.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignMentWantListAdapter extends BaseQuickAdapter<GoodsEsBean.ContentBeanX.ContentBean,BaseViewHolder> {
    public AssignMentWantListAdapter(int layoutResId, @Nullable List<GoodsEsBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsEsBean.ContentBeanX.ContentBean bean) {
        // A null bean returns before any view is touched, so the row is not rebound for it.
        if (bean==null){
            return;
        }
        //商品名称
        TextView goods_criterion = (TextView) helper.getView(R.id.market_goods_name);
        //浏览量
        helper.setText(R.id.market_goods_visit,bean.getVisitCount()+"人浏览")
                //用户昵称
                .setText(R.id.market_goods_owner_name,bean.getUserName());
        WarpLinearLayout warpLinearLayout = helper.getView(R.id.wll_flag);

        TextView changePriceText = helper.getView(R.id.iv_change_price);
        TextView tv_ghf = helper.getView(R.id.iv_ghf);
        TextView tv_reanzheng = helper.getView(R.id.tv_reanzheng);
        //改价 =1 促成必返还传费=1 认证=1
        List<TextView> textList = new ArrayList<>();
        // Each flag equal to 1 is shown and queued in textList; any other value hides it. The tags
        // therefore enter the flow layout in the fixed order bargaining, transfer fee,
        // authentication. With only authStatus equal to 1, textList holds just tv_reanzheng.
        if (bean.getBargaining()==1){
            changePriceText.setVisibility(View.VISIBLE);
            textList.add(changePriceText);
        }else {
            changePriceText.setVisibility(View.GONE);
            textList.remove(changePriceText);
        }
        if (bean.getBearsTransferFee()==1){
            tv_ghf.setVisibility(View.VISIBLE);
            textList.add(tv_ghf);
        }else {
            tv_ghf.setVisibility(View.GONE);
            textList.remove(tv_ghf);
        }
        if (bean.getAuthStatus()==1){
            tv_reanzheng.setVisibility(View.VISIBLE);
            textList.add(tv_reanzheng);
        }else {
            tv_reanzheng.setVisibility(View.GONE);
            textList.remove(tv_reanzheng);
        }
        // Category-mark images are added after the flag TextViews, so they always follow them in
        // the flow layout.
        addHistoryView(warpLinearLayout,textList,bean.getCategoryMarkList());

        if(!TextUtils.isEmpty(bean.getActivityIconUrl())){
            helper.getView(R.id.iv_authentication).setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext,bean.getActivityIconUrl(),helper.getView(R.id.iv_authentication));
        }else {
            helper.getView(R.id.iv_authentication).setVisibility(View.GONE);
        }

        LinearLayout ll_left = (LinearLayout)helper.getView(R.id.ll_left);
        LinearLayout ll_right = (LinearLayout) helper.getView(R.id.ll_right);
        // Both columns are emptied first because the row may be recycled; without this, attribute
        // cells from an earlier bean would pile up under the new ones.
        ll_left.removeAllViews();
        ll_right.removeAllViews();

        if (bean.getAttributeName()!=null&&bean.getAttributeName().size()>0){
            // With a single attribute, the right column is INVISIBLE rather than GONE, so it still
            // holds its space in the layout. With no attributes, both columns are GONE.
            if (bean.getAttributeName().size()==1){
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                setBeanData(bean.getAttributeName().get(0),0,ll_left,ll_right);
            }else {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.VISIBLE);
                // Index parity picks the column: for three attributes, indices 0 and 2 go left and
                // index 1 goes right.
                for (int i = 0; i <bean.getAttributeName().size() ; i++) {
                    setBeanData(bean.getAttributeName().get(i),i,ll_left,ll_right);
                }
            }

        }else {
            ll_left.setVisibility(View.GONE);
            ll_right.setVisibility(View.GONE);
        }
        //预计价格
        if (bean.getTrademarkPrice().intValue()<10000){
            helper.setText(R.id.market_tv_goods_price,StringUtils.unitConver(String.valueOf(bean.getTrademarkPrice()))+"元");
        }else {
            helper.setText(R.id.market_tv_goods_price,StringUtils.unitConver(String.valueOf(bean.getTrademarkPrice())));
        }

        //用户头像
        if (bean.getUserHeadImg()!=null&&!TextUtils.isEmpty(bean.getUserHeadImg()+"")){
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, String.valueOf(bean.getUserHeadImg()),(ImageView) helper.getView(R.id.market_goods_owner_icon));
        }else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_1,(ImageView) helper.getView(R.id.market_goods_owner_icon));
        }
        helper.getView(R.id.market_tv_goods_price).setVisibility(View.VISIBLE);

        // This replaces the price text set above. The plain-string price goes through unitConver,
        // and 元 is appended only when the result does not already contain 万.
        String goodsPrice= StringUtils.unitConver(bean.getTrademarkPrice().toPlainString());
        if(goodsPrice.contains("万")){
            helper.setText(R.id.market_tv_goods_price,goodsPrice);
        }
        else{
            helper.setText(R.id.market_tv_goods_price,goodsPrice+"元");
        }
        ImageLoadHelper.glideShowImageWithUrl(mContext, bean.getHeadImg(), helper.getView(R.id.market_goods_icon));
        //商标活动
        if(!TextUtils.isEmpty(bean.getActivityIconUrl())){
            helper.getView(R.id.iv_authentication).setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext,bean.getActivityIconUrl(), helper.getView(R.id.iv_authentication));
        }else{
            helper.getView(R.id.iv_authentication).setVisibility(View.GONE);
        }

        helper.setTypeface(R.id.market_goods_name,Typeface.DEFAULT_BOLD);
        String goodsLabel = bean.getCategoryName();
        // An empty label or the literal text null counts as no category, and the trademark name is
        // shown alone.
        if (!TextUtils.isEmpty(goodsLabel)&&!TextUtils.equals("null",goodsLabel)){
            //使用IconTextSpan添加背景
            IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, goodsLabel);
            span.setmTextColorResId(R.color.color_3D7EFF);//设置文本颜色
            span.setmTextSize(12);//设置字号
            span.setRightMarginDpValue(6);//设置右边距
            String trademarkName = bean.getTrademarkName();
            // The span covers only the leading placeholder character a, indices 0 to 1, so it
            // carries the category label while the trademark name after it stays plain text.
            SpannableString spannedString = new SpannableString("a"+trademarkName);
            spannedString.setSpan(
                    span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //将span放入TextView
            goods_criterion.setText(spannedString);
        }else{
            goods_criterion.setText(bean.getTrademarkName());
        }
        // These register child clicks, which reach the listener set on the adapter rather than the
        // item click listener.
        helper.addOnClickListener(R.id.market_goods_owner_icon)
                .addOnClickListener(R.id.market_goods_owner_name);
    }
    /**
     * Even i inflates the left-cell layout into ll_left, and odd i inflates the right-cell layout
     * into ll_right; the two branches differ only in the layout and the target column.
     */
    private void setBeanData(GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean bean,int i,LinearLayout ll_left,LinearLayout ll_right){
        if (i%2==0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            // An empty value or the literal text null is shown as a dash, the same rule the
            // right-cell branch applies.
            if (TextUtils.isEmpty(bean.getAttributeValue())||TextUtils.equals("null",bean.getAttributeValue())){
                tv_value.setText("-");

            }else {
                tv_value.setText(bean.getAttributeValue());
            }
            ll_left.addView(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if (TextUtils.isEmpty(bean.getAttributeValue())||TextUtils.equals("null",bean.getAttributeValue())){
                tv_value.setText("-");
            }else {
                tv_value.setText(bean.getAttributeValue());
            }
            ll_right.addView(view);
        }
    }
    /**
     * 添加标签视图和分类标记图片
     */
    private void addHistoryView(WarpLinearLayout mHistoryLL,List<TextView> textList, List<String> categoryMarkList) {
        // Cleared first so a recycled row keeps none of an earlier bean's tags; a null
        // categoryMarkList adds no images.
        mHistoryLL.removeAllViews();
        for (TextView textView : textList) {
            mHistoryLL.addView(textView);
        }
        if(categoryMarkList!=null){
            for (int i = 0; i <categoryMarkList.size() ; i++) {
                String url = categoryMarkList.get(i);
                // One image cell is inflated per mark URL and appended in list order.
                View historyView = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView tv_category_mark = historyView.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, url,tv_category_mark);
                //将布局添加到流式布局中
                mHistoryLL.addView(historyView);
            }
        }

    }
}
