package com.norvotia.c.client.app.ui.my.myservice;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.app.ui.my.myservice.adpter.BidServerListAdapter;
import com.norvotia.c.client.mvp.bean.GwResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞标服务者：the bidders of the order SelcetGwActivity.EXTRA_ORDERNO, page by page, as SelcetGwActivity lists
 * them; a bidder opens the provider page (ServerDetailNewActivity).
 */
public class BidServerListActivity extends SelcetGwActivity {

    @Override
    protected String getTitleText() {
        return "竞标服务者";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new BidServerListAdapter(this, new ArrayList<GwResponseBean.ContentBean.DataBean>());
    }

    @Override
    protected void addOrUpdate(RecyclerView.Adapter<?> adapter, List<GwResponseBean.ContentBean.DataBean> list, boolean isPullRefresh) {
        ((BidServerListAdapter) adapter).addOrUpdate(list, isPullRefresh);
    }
}
