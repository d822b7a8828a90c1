/*
 * Hosts the order-detail fragment in a container, passing the launching intent's extras through,
 * and sets a white status bar. It creates a NetWorkNewPresenter, but every view callback it
 * implements is empty, so loading and data results have no visible effect at this level.
 */
package com.norvotia.c.client.appserv.ui.home.detail.newdetail;

import android.os.Bundle;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class ProjectOrderDetailNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_order_detail_new);

        initView();
    }

    private void initView() {
        // replace removes whatever fragment is in the container, including one restored from saved
        // state, before adding a new instance built from the intent extras.
        getSupportFragmentManager().beginTransaction().replace(R.id.project_ordetail_fragment_container, ProjectOrderDetailFragment.getInstance(getIntent().getExtras())).commit();
    }

    @Override
    protected void setStatusBar() {
        // The base setup runs first, so the color and light-mode calls below come after it and
        // take effect over it.
        super.setStatusBar();

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Left empty, together with the three callbacks below, so presenter events are ignored by this
     * activity.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String motionTag) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String message) {

    }
}
