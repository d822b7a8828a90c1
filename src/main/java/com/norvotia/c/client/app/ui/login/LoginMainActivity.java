/*
 * Entry login screen that lets the user choose between personal and enterprise password login,
 * each of which opens its own activity on tap. The two TextViews are filled in by
 * LoginMainActivity_ViewBinding. onCreate inflates the layout before initListener attaches the
 * click handlers, and the activity registers with ActivityCollector on create and unregisters on
 * destroy. The NetWorkView callbacks are empty, so no network result changes this screen.
 */
package com.norvotia.c.client.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.app.ui.login.enterprise.EnterprisePasswordLoginActivity;
import com.norvotia.c.client.app.ui.login.personal.PersonalPasswordLoginActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ActivityCollector;

/**
 * 登录界面
 */

public class LoginMainActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;
    @BindView(R.id.tv_personal)
    TextView tv_personal;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone by removeActivity in onDestroy.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_login_main);
        // Must follow setContentView: findViewById on the logo id searches the inflated layout and
        // would return null before it, and the bound TextViews belong to that layout.
        initListener();
    }

    private void initListener() {
        tv_personal.setOnClickListener(this);
        tv_enterprise.setOnClickListener(this);
        // The logo gets its own anonymous listener rather than this, so the switch in onClick
        // handles only the two login choices.
        findViewById(R.id.idcon_logo_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Udesk.open(LoginMainActivity.this);
            }
        });
    }

    @Override
    public void getDataSuccess(String json, String apiPath) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {
        // Any other id falls through without action.
        switch (view.getId()) {
            case R.id.tv_personal:
                startActivity(new Intent(LoginMainActivity.this, PersonalPasswordLoginActivity.class));
                break;
            case R.id.tv_enterprise:
                startActivity(new Intent(LoginMainActivity.this, com.norvotia.c.client.app.ui.login.enterprise.EnterprisePasswordLoginActivity.class));
                break;
        }
    }
}
