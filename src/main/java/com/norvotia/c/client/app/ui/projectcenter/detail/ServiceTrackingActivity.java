/*
 * Shows an order's event history by requesting the event types one after another. onCreate reads
 * orderNo and status from the intent, sets eventType to 1 and sends the first request. Each
 * successful response in getDataSuccess moves eventType on and, in most branches, sends the next
 * request. The first batch replaces the adapter's contents and each later batch is appended to
 * them. Type 4 is requested only when status equals 97, so the chain normally ends after three
 * requests. A failed or unparseable response ends the chain and leaves what is already shown.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.procenter.ServiceTrackingAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.OrderCenterEventBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务跟踪页面
 */
public class ServiceTrackingActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TitleBarNew titleBarNew;
    private ServiceTrackingAdapter adapter;
    private List<OrderCenterEventBean.ContentBeanX> list=new ArrayList<>();
    private String orderNo;
    /**
     * Taken from the intent with a default of 0. Only its comparison with 97 matters here: it
     * decides whether a fourth request is sent.
     */
    int status;//订单状态
    /**
     * The event type of the request in flight. It is set before each request so that the response
     * handler knows which step it is answering.
     */
    private int eventType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_tracking);
        titleBarNew=new TitleBarNew(mActivity);
        titleBarNew.setTitleText("服务跟踪");
        orderNo=getIntent().getStringExtra("orderNo");
        status=getIntent().getIntExtra("status",0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ServiceTrackingAdapter(this);
        recyclerView.setAdapter(adapter);
        // Must be set before the first request, so that the first response goes into the branch
        // that replaces the list rather than appending to it.
        eventType=1;
        getOrderDetailEcentData();
    }

    /**
     * Sends orderNo and the current eventType, as a decimal string, in a JSON body. The path is
     * passed again as the url tag. If the presenter is null, nothing is sent and the chain never
     * starts.
     */
    private void getOrderDetailEcentData() {
        Map<String,String> map=new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("queryEventType",eventType+"");
        if (mvpPresenter!=null){
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl+"/order/event/bc",map,"/order/event/bc");
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data,String url) {
        list.clear();
        try {
            OrderCenterEventBean orderCenterEventBean = JsonParser.getInstance().parserJson(data, OrderCenterEventBean.class);
            List<OrderCenterEventBean.ContentBeanX> content = orderCenterEventBean.getContent();
            if (eventType==1){
                eventType=2;
                adapter.setData(content);
                getOrderDetailEcentData();
            }else if(eventType==2){
                eventType=3;
                getOrderDetailEcentData();
                adapter.addData(content);
            }else if(eventType==3){
                if (status==97){
                    eventType=4;
                    getOrderDetailEcentData();
                }
                adapter.addData(content);
            }else {
                adapter.addData(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean,String url) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Sets a white status bar and switches it to light mode, so the bar's content is drawn for
        // a light background.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }
}
