/*
 * Binds each cancel-order reason row: its text and a selected or unselected marker chosen from the
 * bean's choose flag. The adapter never changes that flag itself. To change a selection, the
 * caller updates the beans and refreshes the adapter.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;

import java.util.List;

public class MarketCancelOrderReasonsAdapter extends BaseQuickAdapter<OrderCancleBean, BaseViewHolder> {

    /**
     * Assigned only by the two-argument constructor.
     */
    private int layoutResId;

    public MarketCancelOrderReasonsAdapter(int layoutResId, @Nullable List<OrderCancleBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketCancelOrderReasonsAdapter(@Nullable List<OrderCancleBean> data) {
        super(data);
    }

    public MarketCancelOrderReasonsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderCancleBean item) {
        TextView tvReasons = helper.getView(R.id.market_tv_reason);
        ImageView ivChoose = helper.getView(R.id.market_iv_choose);
        tvReasons.setText(item.getReason());
        // Each bind sets one icon or the other, so a recycled row never keeps the previous row's
        // marker.
        if (item.isChoose()) {
            ivChoose.setImageResource(R.drawable.market_orders_cancel_reason_selected);
        } else {
            ivChoose.setImageResource(R.drawable.market_orders_cancel_reason_unselected);
        }

    }
}
