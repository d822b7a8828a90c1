/*
 * Binds one row of the released trademark listing. The row holds a wrap layout of flag tags and
 * category icons, a status badge, a completion-progress row, two columns of attribute name/value
 * pairs, the goods and owner images, a price with a unit suffix, and a title with a category chip.
 * convert runs once per row on a recycled holder, so every container it fills is cleared first and
 * every optional view gets an explicit visibility in both branches. The constructor's position
 * argument picks the mode: "1" marks every row sold out, and any other value shows each item's
 * progress and review states.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsReleasedBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketGoodsReleasedAdapter extends BaseQuickAdapter<GoodsReleasedBean.ContentBean.DataBean, BaseViewHolder> {

    private int layoutResId;
    //为"1"时显示售罄状态
    private String position;

    /**
     * Only this constructor sets position. The other two leave it null, which TextUtils.equals
     * never matches with "1", so rows built by them always take the progress-and-review branch.
     */
    public MarketGoodsReleasedAdapter(int layoutResId, @Nullable List<GoodsReleasedBean.ContentBean.DataBean> data,String position) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        this.position = position;
    }

    public MarketGoodsReleasedAdapter(@Nullable List<GoodsReleasedBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketGoodsReleasedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsReleasedBean.ContentBean.DataBean item) {
        ImageView marketGoodsIcon  = helper.getView(R.id.market_goods_icon);
        ImageView marketUserIcon = helper.getView(R.id.market_goods_owner_icon);
        ImageView iv_authentication =helper.getView(R.id.iv_authentication);
        TextView marketGoodsName = helper.getView(R.id.market_goods_name);
        TextView marketGoodsPrice = helper.getView(R.id.market_tv_goods_price);
        TextView marketGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView marketUserName = helper.getView(R.id.market_goods_owner_name);
        ImageView iv_sale_over = helper.getView(R.id.iv_sale_over);
        WarpLinearLayout wl_flag = helper.getView(R.id.wll_flag);
        TextView iv_change_price = helper.getView(R.id.iv_change_price);
        TextView iv_ghf = helper.getView(R.id.iv_ghf);
        TextView tv_reanzheng = helper.getView(R.id.tv_reanzheng);
        LinearLayout ll_goods_progressed = helper.getView(R.id.ll_goods_progress);
        TextView tv_go_perfect = helper.getView(R.id.tv_go_perfect);

        //隐藏个人用户信息
        helper.setVisible(R.id.user_info_ll,false);
        helper.setVisible(R.id.line,false);
        //商标标记
        List<TextView> historyList = new ArrayList<>();
        //议价、过户费、实名认证
        if (item.getBargaining()==1){
            iv_change_price.setVisibility(View.VISIBLE);
            historyList.add(iv_change_price);
        }else {
            iv_change_price.setVisibility(View.GONE);
            historyList.remove(iv_change_price);
        }
        if (item.getBearsTransferFee()==1){
            iv_ghf.setVisibility(View.VISIBLE);
            historyList.add(iv_ghf);
        }else {
            iv_ghf.setVisibility(View.GONE);
            historyList.remove(iv_ghf);
        }
        if (item.getAuthStatus() ==1){
            tv_reanzheng.setVisibility(View.VISIBLE);
            historyList.add(tv_reanzheng);
        }else {
            tv_reanzheng.setVisibility(View.GONE);
            historyList.remove(tv_reanzheng);
        }
        // Rebuilds wl_flag on every bind, so a recycled row never keeps tags from the item it
        // showed before.
        addHistoryView(wl_flag,historyList,item.getCategoryMarkList());


        // In sold-out mode the progress row is hidden whatever degreeOfPerfection says, and the
        // badge always shows the sold-out image.
        if (TextUtils.equals("1",position)){
            //售勤状态
            iv_sale_over.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_shouqin).into(iv_sale_over);
            ll_goods_progressed.setVisibility(View.GONE);
        }else {
            //完善进度
            if (item.getDegreeOfPerfection() == 0){
                ll_goods_progressed.setVisibility(View.VISIBLE);
            }else {
                ll_goods_progressed.setVisibility(View.GONE);
            }

            //审核中
            if (item.getMarkStatus() ==0){
                iv_sale_over.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.shenhezhong).into(iv_sale_over);
            }else {
                iv_sale_over.setVisibility(View.GONE);
            }
        }
        // Taps on tv_go_perfect go to the adapter's child-click listener, which receives the row
        // position, instead of a listener set here.
        helper.addOnClickListener(R.id.tv_go_perfect);


        LinearLayout ll_left =  helper.getView(R.id.ll_left);
        LinearLayout ll_right = helper.getView(R.id.ll_right);
        // Clears both columns before adding rows; without this, recycled rows would pile up
        // attributes from earlier binds.
        ll_left.removeAllViews();
        ll_right.removeAllViews();
        if (item.getAttributeName()!=null && item.getAttributeName().size()>0){
            // With one attribute the right column is INVISIBLE rather than GONE, so it keeps its
            // space in the layout while staying empty.
            if (item.getAttributeName().size() == 1){
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                //数量是一个的时候放到左侧
                setBeanData(item.getAttributeName().get(0),0,ll_left,ll_right);

            }else {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.VISIBLE);
                // setBeanData sends even indexes to the left column and odd indexes to the right.
                // Example: with three attributes, 0 and 2 go left and 1 goes right.
                for (int i=0;i<item.getAttributeName().size();i++){
                    setBeanData(item.getAttributeName().get(i),i,ll_left,ll_right);
                }
            }
        }else {
            // A null or empty attribute list removes both columns from the layout.
            ll_left.setVisibility(View.GONE);
            ll_right.setVisibility(View.GONE);
        }


        ImageLoadHelper.glideShowImageWithUrl(mContext,  item.getHeadImg(), marketGoodsIcon);
        ImageLoadHelper.glideShowCircleImageWithUrl(mContext,  item.getUserHeadImg(), marketUserIcon);

        marketGoodsName.setText(item.getTrademarkName());

        marketGoodsPrice.setVisibility(View.VISIBLE);
        // If the converted text already contains 万 it is shown as is; otherwise 元 is appended.
        // Example: a text without 万 such as "800" becomes "800元".
        String money = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());
        if(money.contains("万")){
            marketGoodsPrice.setText(money);
        }else{
            marketGoodsPrice.setText(money + "元");
        }
        marketGoodsVisit.setText(String.valueOf(item.getVisitCount())+"人浏览");
        marketUserName.setText(item.getUserName());

        // The activity icon is shown only when its URL is non-empty; the hide branch resets
        // recycled rows.
        if(!TextUtils.isEmpty(item.getActivityIconUrl())){
            helper.getView(R.id.iv_authentication).setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, item.getActivityIconUrl(), helper.getView(R.id.iv_authentication));
        } else  {
            helper.getView(R.id.iv_authentication).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.user_info_ll);

        marketGoodsName.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        //不为空
        String categoryName=item.getCategoryName();
        // A category name that is empty or the literal text "null" gets no chip, and the title is
        // plain text.
        if(!TextUtils.isEmpty(categoryName)&&!TextUtils.equals("null",categoryName)){
            IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
            span.setmTextColorResId(R.color.color_3D7EFF);
            span.setmTextSize(12);
            span.setRightMarginDpValue(6);


            String trademarkName = item.getTrademarkName();
            // The leading "a" is a placeholder character. The span over index 0 to 1 draws the
            // category chip in its place, followed by the trademark name.
            SpannableString ss = new SpannableString("a" + trademarkName);
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketGoodsName.setText(ss);

        }else {
            marketGoodsName.setText(item.getTrademarkName());

        }

    }
    //添加左右行数据
    private void setBeanData(GoodsReleasedBean.ContentBean.DataBean.AttributeNameBean bean,int position, LinearLayout ll_left, LinearLayout ll_right){
        // Even positions inflate the left-row layout into ll_left and odd positions inflate the
        // right-row layout into ll_right. Otherwise the two branches are the same.
        if (position%2 == 0){
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            TextView key = v.findViewById(R.id.tv_name);
            TextView value = v.findViewById(R.id.tv_value);
            key.setText(bean.getAttributeName());
            // An empty value or the literal text "null" is shown as "-".
            if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null",bean.getAttributeValue()) ){
                value.setText(bean.getAttributeValue());
            }else {
                value.setText("-");
            }
            ll_left.addView(v);
        }else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            TextView key = v.findViewById(R.id.tv_name);
            TextView value = v.findViewById(R.id.tv_value);
            key.setText(bean.getAttributeName());
            if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null",bean.getAttributeValue()) ){
                value.setText(bean.getAttributeValue());
            }else {
                value.setText("-");
            }
            ll_right.addView(v);
        }
    }
    /**
     * Empties wrapLayout, then adds the given text views in list order, followed by one inflated
     * image view per icon URL.
     */
    private void addHistoryView(WarpLinearLayout wrapLayout, List<TextView> textViews, List<String> iconUrls){
        wrapLayout.removeAllViews();
        for (TextView view : textViews){
            wrapLayout.addView(view);
        }
        // A null icon list adds no images, and the text tags stay in place.
        if (iconUrls != null){
            for (int i = 0; i < iconUrls.size(); i++) {
                String icon = iconUrls.get(i);
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView ivTag = v.findViewById(R.id.iv_tag);

                ImageLoadHelper.glideShowImageWithUrl(mContext,  icon, ivTag);

                wrapLayout.addView(v);
            }
        }
    }

}
