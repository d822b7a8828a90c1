/*
 * Shows browse history grouped into outer rows, each holding a creation time and the goods viewed
 * under it. The goods appear in a one-column grid rendered by MarketBrowseGoodsAdapter. Tapping a
 * good opens MarketBuyDetailActivity when its type is 1 and MarketGoodsDetailTwoActivity
 * otherwise, passing the trademark number as "detailNo". Tapping the seller block opens
 * ThereUserInfoActivity with the seller's name, avatar and code. Every bind builds a new child
 * adapter with fresh listeners for that row.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.bean.MarketBrowseHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class MarketBrowseAdapter extends BaseQuickAdapter<MarketBrowseHistoryBean.ContentBean.DataBean, BaseViewHolder> {

    public MarketBrowseAdapter(int layoutResId, @Nullable List<MarketBrowseHistoryBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBrowseHistoryBean.ContentBean.DataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item.getCreateTime());
        List<MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean> sellListBeans = item.getSellList();
        // A grid with a span count of 1 lays the goods out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The child adapter starts empty, and setNewData then swaps in this group's sell list
        // after the adapter is attached.
        MarketBrowseGoodsAdapter marketBrowseGoodsAdapter = new MarketBrowseGoodsAdapter(R.layout.goods_info_item, new ArrayList<>());
        marketBrowseGoodsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(marketBrowseGoodsAdapter);
        marketBrowseGoodsAdapter.setNewData(sellListBeans);
        marketBrowseGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the child adapter's own data, so the tapped good belongs to
                // this outer row's sell list.
                MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean sellListBean = (MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean) adapter.getData().get(position);
                String detailNo = sellListBean.getTrademarkNo();
                // Type 1 goes to the buy-detail screen; every other type value goes to the second
                // goods-detail screen.
                if (sellListBean.getType() == 1) {
                    Intent intent = new Intent(mContext, MarketBuyDetailActivity.class);
                    intent.putExtra("detailNo", detailNo);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MarketGoodsDetailTwoActivity.class);
                    intent.putExtra("detailNo", detailNo);
                    mContext.startActivity(intent);
                }
            }
        });
        marketBrowseGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean sellListBean = (MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only user_info_ll is handled here, and MarketBrowseGoodsAdapter registers
                    // that id as a child click; taps on other ids do nothing.
                    case R.id.user_info_ll:
                        mContext.startActivity(new Intent(mContext,
                                ThereUserInfoActivity.class)
                                .putExtra("userName", sellListBean.getUserName())
                                .putExtra("userIcon", sellListBean.getUserHeadImg())
                                .putExtra("userCode", sellListBean.getUserCode()));
                }
            }
        });
    }
}
