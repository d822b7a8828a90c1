/*
 * Shows a server-supplied list of rules in an expandable list. onCreate sets the layout and title
 * and attaches an empty GuizeAdapter. Every onResume posts a request for the agreement list
 * through the presenter. The presenter then calls back getDataSuccess, which parses the JSON and
 * gives its content to the adapter, or getDataFail, which shows the error message. The adapter
 * must exist before any response arrives, because the success callback uses it without a null
 * check.
 */
package com.norvotia.c.client.app.ui.my.guize;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.guize.GuizeAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GuizeCenterBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;

public class MyGuizeCenterActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    private TitleBarNew titleBarNew;
    @BindView(R.id.expandlistview)
    ExpandableListView expandlistview;

    /**
     * Created once in initView and reused by every response, so later loads replace rows in the
     * same adapter rather than attaching a new one.
     */
    GuizeAdapter guizeAdapter = null;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guize_list);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("规则中心");
        initView();

    }

    @Override
    public void onClick(View view) {

    }

    private void initView() {
        guizeAdapter = new GuizeAdapter(mActivity);
        // Uses expandlistview right after setContentView, so the view must already be bound at
        // this point or this line throws a NullPointerException.
        expandlistview.setAdapter(guizeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list each time the screen comes back
        // to the foreground, as well as on first show.
        requestAgreement_list();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String url) {
        try {
            // If parsing or the update throws, the exception message is shown as a toast and the
            // adapter keeps its current rows.
            GuizeCenterBean guizeCenterBean = JsonParser.getInstance().parserJson(data, GuizeCenterBean.class);
            guizeAdapter.update(guizeCenterBean.getContent());
        } catch (Exception e) {
            ToastUtil.getInstance().showToast(this, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error_data, String url) {
        // Only the server message is shown; the url argument is not used here.
        Toast.makeText(MyGuizeCenterActivity.this, error_data.msg, Toast.LENGTH_LONG).show();
    }

    //协议查看
    public void requestAgreement_list() {
        HashMap param = new HashMap<>();
        // An empty parameter map posts no fields, and the path is passed twice: appended to
        // baseUrl as the full address, and alone as the last argument.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v2/agreement/list", param, "/v2/agreement/list");
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base styling, so the white colour and light mode set here override
        // whatever the superclass applied.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
