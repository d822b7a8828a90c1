/*
 * Shows the signed-in user's refund orders as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when an item's button is tapped. Each request goes through the presenter,
 * and the result comes back by path tag to getDataSuccess or getDataFail. mPage, isRefresh and
 * datas are shared by the refresh, load-more and callback code. onResume always reloads from page
 * one, so the list is rebuilt each time the screen comes back into view.
 */
package com.norvotia.c.client.app.ui.my.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.setting.RefundAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.RefundBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RefundListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * One-based page number sent as pageNo; refrash resets it to 1 and loadMore raises it before
     * requesting.
     */
    private int mPage=1;
    private int pageSize=10;

    private RefundAdapter mAdpter;
    /**
     * Every item received since the last refresh; only its size is read, to decide whether the
     * empty-state view shows.
     */
    List<RefundBean.ContentBean.DataBean> datas = new ArrayList<>();
    /**
     * Tells addOrUpdate whether the arriving page starts a fresh list (true) or follows the last
     * one (false).
     */
    private boolean isRefresh = true;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        setStatusBarStyle();
        initViewData();
    }


    private void setStatusBarStyle() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("退款");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // The cast assumes the title bar's parent is a LinearLayout; pushing it down by the status
        // bar height keeps it from drawing under the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        params.topMargin = statusBarHeight;
        rl_title.setLayoutParams(params);


        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

    }
    private void initViewData() {
        // Pull-down calls refrash and pull-up calls loadMore; either gesture ends only when a
        // callback calls finishRefresh and finishLoadmore.
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refrash();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdpter = new RefundAdapter();
        mAdpter.setOnBtnClick(new RefundAdapter.OnBtnClick() {
            @Override
            public void btnClick(int position) {
                // Copies the tapped item's refund, order, status, amount and time fields into
                // extras for RefundDetailActivity.
                Intent intent=new Intent(RefundListActivity.this,RefundDetailActivity.class);
                intent.putExtra("orderRefundNo", mAdpter.getData(position).getOrderRefundNo());
                intent.putExtra("orderName", mAdpter.getData(position).getOrderName());
                intent.putExtra("orderNo", mAdpter.getData(position).getOrderNo());
                intent.putExtra("statusStr", mAdpter.getData(position).getRefundOrderStatusStr());
                intent.putExtra("status", mAdpter.getData(position).getRefundOrderStatus());
                intent.putExtra("amount", mAdpter.getData(position).getUserSettleAccount());
                intent.putExtra("createTime", mAdpter.getData(position).getCreateTimeStr());
                intent.putExtra("refundNo", mAdpter.getData(position).getOrderRefundNo());

                startActivity(intent);
            }
        });
        rv.setAdapter(mAdpter);

    }

    @Override
    public void getDataSuccess(String content, String path) {

        // Responses are matched by the path tag given in getData; results for any other path are
        // ignored here.
        if (path.equals("/order/refund/extend/list")) {
            try {
                RefundBean myAddress = JsonParser.getInstance().parserJson(content, RefundBean.class);
               if (myAddress.getContent()!=null && myAddress.getContent().getData()!=null){

                   if (myAddress.getContent().getData().size()>0){

                       List<RefundBean.ContentBean.DataBean>   data = myAddress.getContent().getData();
                       datas.addAll(data);
                       // The adapter gets only this page, with isRefresh, while datas keeps the
                       // running total.
                       mAdpter.addOrUpdate(data, isRefresh);

                   }else {
                       // An empty or missing page still calls addOrUpdate with null, so the
                       // adapter is told of the round.
                       mAdpter.addOrUpdate(null, isRefresh);
                   }

               }else {
                   mAdpter.addOrUpdate(null, isRefresh);
               }

                // The empty-state view shows only when no item has arrived since the last refresh.
                if (datas.size()>0){
                    ll_no_data.setVisibility(View.GONE);
                }else {
                    ll_no_data.setVisibility(View.VISIBLE);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                srl.finishRefresh();
                srl.finishLoadmore();
            }

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorinfo, String path) {
        ToastUtil.getInstance().showToast(this, errorinfo.msg);
        // Undoes loadMore's increment when a load-more fails, so the same page is asked for again.
        // For example, a failed request for page 3 puts mPage back to 2, and the next pull-up asks
        // for 3 again.
        if (!isRefresh && "/order/refund/extend/list".equals(path) && mPage > 1) {
            mPage--;
        }
        srl.finishRefresh();
        srl.finishLoadmore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refrash();
    }


    public void refrash() {
        isRefresh = true;
        mPage = 1;
        // The total is cleared before the request, so the empty-state check counts only the new
        // page-one results.
        datas.clear();
        getData();
    }

    private void loadMore() {

        isRefresh = false;
        mPage++;
        getData();
    }

    private void getData() {


        Map<String, String> map = new HashMap<>();

        // With mPage 2 this sends pageNo "2", pageSize "10" and userType "1" as string values.
        map.put("pageNo", mPage + "");
        map.put("pageSize", pageSize + "");
        map.put("userType", "1");

        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/refund/extend/list", map, "/order/refund/extend/list");
    }


}
