/*
 * Shows a two-type list. Type 1 rows host a nested RecyclerView of recommended goods, and type 2
 * rows hold a goods-like RecyclerView. convert and setGoodsData share the nested adapter and
 * mList: convert builds the nested adapter over mList, and setGoodsData appends to that list and
 * pushes it into the adapter.
 */
package com.norvotia.c.client.market.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.BasePositionBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;

import java.util.ArrayList;
import java.util.List;

public class MarketGoodsListItemAdapter extends BaseMultiItemQuickAdapter<BasePositionBean,BaseViewHolder> {
    private RecyclerView goods_rv;
    private MarketGoodsRecommendAdapter marketGoodsRecommendAdapter;
    /**
     * This list is shared with every nested adapter built in convert, so data added earlier
     * reappears when a type 1 row is bound again.
     */
    private List<GoodsEsBean.ContentBeanX.ContentBean> mList = new ArrayList<>();
    private RecyclerView goods_like_rv;

    public MarketGoodsListItemAdapter(List<BasePositionBean> data) {
        super(data);

        // The item type value selects the layout: 1 for the goods block, 2 for the like block.
        addItemType(1, R.layout.market_goods_item);
        addItemType(2, R.layout.goods_like);

    }

    /**
     * A type 1 row must have been bound first, because the nested adapter only exists after
     * convert has run. Each call appends, so passing the same list twice shows its entries twice.
     */
    public void setGoodsData(List<GoodsEsBean.ContentBeanX.ContentBean> data) {
        mList.addAll(data);
        marketGoodsRecommendAdapter.setNewData(mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasePositionBean berseData) {
        if (berseData==null)
            return;
        switch (helper.getItemViewType()){
            case 2:
                // This case only looks up the nested view and keeps it in a field; nothing is
                // attached to it here.
                goods_like_rv = helper.getView(R.id.rv_whole_goods_like);


                break;
            case 1:
                goods_rv = (RecyclerView) helper.getView(R.id.goods_item_rv);
                goods_rv.setLayoutManager(new GridLayoutManager(mContext, 1));
                // Each bind creates a new nested adapter over mList and replaces the reference
                // that setGoodsData later uses.
                marketGoodsRecommendAdapter = new MarketGoodsRecommendAdapter(R.layout.goods_info_item, mList);
                marketGoodsRecommendAdapter.openLoadAnimation();
                goods_rv.setAdapter(marketGoodsRecommendAdapter);
                break;
        }
    }
}
