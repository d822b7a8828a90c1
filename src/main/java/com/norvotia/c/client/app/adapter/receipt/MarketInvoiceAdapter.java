/*
 * Binds each invoice-eligible market order row in a BaseQuickAdapter list, formatting the
 * trademark price and invoice amount, mapping the receipt state to a button label and loading a
 * rounded thumbnail. Taps on the button are not handled here; the library's child-click mechanism
 * passes them to whatever listener the host registers.
 */
package com.norvotia.c.client.app.adapter.receipt;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.receipt.MarketInvoiceListBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketInvoiceAdapter extends BaseQuickAdapter<MarketInvoiceListBean.ContentBean.DataBean, BaseViewHolder> {

    public MarketInvoiceAdapter(int layoutResId, @Nullable List<MarketInvoiceListBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInvoiceListBean.ContentBean.DataBean item) {
        if (null == item) {
            return;
        }
        // Prices of 10000 and above go through unitConver; smaller ones are cast to int, so 9999.9
        // is truncated and shown as "¥9999元".
        if (item.getTrademarkPrice() >= 10000) {
            helper.setText(R.id.market_invoice_goods_price, "¥" + StringUtils.unitConver(String.valueOf(item.getTrademarkPrice())));
        } else {
            helper.setText(R.id.market_invoice_goods_price, "¥" + (int)item.getTrademarkPrice() + "元");
        }
        // The invoice amount is always shown with two decimals in the default locale's format, so
        // 12.5 becomes "开票金额：12.50".
        helper.setText(R.id.trademarkCategoryDesc, item.getTrademarkCategoryDesc())
                .setText(R.id.market_invoice_goods_name, item.getTrademarkName())
                .setText(R.id.market_invoice_order_price, "开票金额：" + String.format("%.2f", item.getInvoiceAmount()));

        //是否已经发票申请 0(未申请)1(已申请)2(已发票)
        if(item.getIsReceipt() == 0){
            helper.setText(R.id.market_invoice_btn,"发票申请");
        }else if(item.getIsReceipt() == 1){
            helper.setText(R.id.market_invoice_btn,"开票中");
        }else {
            helper.setText(R.id.market_invoice_btn,"发票详情");
        }

        //商品图标
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getTrademarkThumbnail(), (ImageView) helper.getView(R.id.market_invoice_goods_icon));


        // Registers the button as a child view, so the host's child-click listener receives its
        // taps along with this row's position.
        helper.addOnClickListener(R.id.market_invoice_btn);
    }

}
