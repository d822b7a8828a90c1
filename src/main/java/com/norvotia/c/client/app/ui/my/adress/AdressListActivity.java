/*
 * Shows the user's mailing addresses in a pull-to-refresh list that loads ten rows per page
 * through the presenter. Each request passes a tag string, and getDataSuccess compares that tag to
 * tell list responses from delete responses. Pull-to-refresh and onResume reset to page 1 and
 * replace the rows, while load-more asks for the next page and appends it. A delete tapped in the
 * adapter calls delAdress, which remembers the row position, and the row is removed only when the
 * server answers with code "0".
 */
package com.norvotia.c.client.app.ui.my.adress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.AdressBean;
import com.norvotia.c.client.mvp.bean.AdressListResponseBean;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdressListActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {


    /**
     * Intent extra key under which the adapter returns the tapped address bean as this screen's
     * result.
     */
    public static String EXTRA_ADRERSS_BEAN_DATA = "extra_adrerss_bean_data";


    @BindView(R.id.smartRefreshLayout_adress_list_sr)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_adress_list_rc)
    RecyclerView rcAdress;

    private AdressListAdapter mAdapter;
    /**
     * One-based page number sent as pageNum; it goes back to 1 on refresh and resume and grows by
     * one on each load-more.
     */
    private int mPage = 1;
    /**
     * Read only when a list response arrives, so it reflects the most recent request: true makes
     * the adapter clear its rows before adding the page, false appends.
     */
    private boolean isRefresh = true;
    /**
     * Adapter position of the row awaiting a delete response, -1 until the first delete; a single
     * field, so a second delete sent before the first answers overwrites it.
     */
    private int mDelPos = -1;

    @BindView(R.id.address_list_create)
    TextView tvCreateAdress;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_list);
        initView();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    private void initView() {
        // Each callback sets the mode flag and page before getData, because the response handler
        // reads them later.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // For example, after pages 1 and 2 are shown, mPage becomes 3 and the new rows are
                // appended below.
                mPage += 1;
                getData();
            }
        });
        // The adapter starts empty and keeps this list as its own, changing it on every update and
        // delete.
        mAdapter = new AdressListAdapter(this, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcAdress.setLayoutManager(manager);
        rcAdress.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, for example after adding or editing an
        // address: page 1 again, replacing the rows.
        isRefresh = true;
        mPage = 1;
        getData();
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    void addOrUpdateAdress(){
        startActivity(new Intent(this,AddOrUpdateAdressActivity.class));
    }

    @OnClick(R.id.address_list_create)
    void addAdress(){
        addOrUpdateAdress();
    }

    public void delAdress(AdressBean bean,int currentDelPos) {
        if (bean == null) {
            ToastUtil.getInstance().showToast(this, "地址信息错误,无法删除");
            return;
        }
        mDelPos = currentDelPos;
        Map<String, String> mMap = new HashMap<>();
        // The address id travels in the query string, so the posted map stays empty.
        String relUrl = BaseServicesAPI.baseUrl + "/v1/deleteMailingAddress?param=" + bean.getId();
        this.mvpPresenter.loadDataPostJson(this, relUrl, mMap, "/v1/deleteMailingAddress");
    }

    private void getData() {
        Map<String, String> mMap = new HashMap<>();
        // Both values are sent as strings, for example pageNum "3" and pageSize "10" on the second
        // load-more.
        mMap.put("pageNum", "" + mPage);
        mMap.put("pageSize", "" + 10);
        String relUrl = BaseServicesAPI.baseUrl + "/v1/queryMailingAddressList";
        // The last argument is the same tag string that getDataSuccess compares to pick this
        // branch.
        this.mvpPresenter.loadDataPostJson(this, relUrl, mMap, "/v1/queryMailingAddressList");
    }

    @Override
    public void getDataSuccess(String jsonStr, String relativeUrl) {
        if (relativeUrl.equals("/v1/queryMailingAddressList")) {
            try {
                AdressListResponseBean resultBean = JsonParser.getInstance().parserJson(jsonStr, AdressListResponseBean.class);
                // A null anywhere in the response chain leaves the current rows untouched and only
                // shows a toast.
                if (resultBean != null && resultBean.getContent() != null && resultBean.getContent().getList() != null) {
                    mAdapter.update(resultBean.getContent().getList(), isRefresh);
                } else {
                    ToastUtil.getInstance().showToast(this, "获取数据失败:");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, e.getMessage());
                e.printStackTrace();
            }
            // Reached after success, an empty result or a caught parse error, so the refresh or
            // load-more spinner always stops.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        } else if (relativeUrl.equals("/v1/deleteMailingAddress")) {
            try {
                BaseDataModleBean resultBean = JsonParser.getInstance().parserJson(jsonStr, BaseDataModleBean.class);
                // Only code "0" counts as success; the row is removed locally instead of reloading
                // the page.
                if (resultBean != null && resultBean.code != null && resultBean.code.equals("0")) {
                    mAdapter.delAdress(mDelPos);
                } else {
                    ToastUtil.getInstance().showToast(this, "请求失败:");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, e.getMessage());
                e.printStackTrace();
            }
        }


    }

    @Override
    public void getDataFail(String error, Object... errored) {
        // A failure leaves the rows unchanged and stops the spinners. A failed load-more gives its
        // page back, so the next load-more asks for it again.
        if (smartRefreshLayout.isLoading() && mPage > 1) {
            mPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
