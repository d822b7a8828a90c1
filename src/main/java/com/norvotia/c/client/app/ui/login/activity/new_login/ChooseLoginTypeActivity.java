/*
 * Lets the user choose one of two intentions by tapping an image, posts the choice as JSON to the
 * user-intention endpoint, and closes when the server reports success. A click passes through
 * onClick to updateUserIntention, which sends the request through the presenter and tags it with
 * the endpoint path. The presenter answers through getDataSuccess or getDataFail, carrying that
 * same tag. The back key is consumed, so back cannot leave this screen, and only the success path
 * calls finish.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;

public class ChooseLoginTypeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    @BindView(R.id.iv_bid)
    ImageView ivBid;
    @BindView(R.id.iv_market)
    ImageView ivMarket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_login_type);
        ivBid.setOnClickListener(this);
        ivMarket.setOnClickListener(this);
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
    public void getDataSuccess(String result, String interfaceCode) {
        try {
            // The interface code is the tag passed in updateUserIntention, and responses with any
            // other code are ignored.
            if ("/user/v2/updateUserIntention".equals(interfaceCode)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String interfaceCode) {
        // The server's message is shown, and the screen stays open so the user can choose again.
        ToastUtil.getInstance().showToast(mActivity, baseErrorDataModleBean.msg);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // A translucent status bar lets the layout draw beneath it.
        StatusBarUtil.translucentStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping iv_bid sends "1" and tapping iv_market sends "2"; any other id sends nothing.
        switch (v.getId()) {
            case R.id.iv_bid:
                updateUserIntention("1");
                break;
            case R.id.iv_market:
                updateUserIntention("2");
                break;
        }
    }

    private void updateUserIntention(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("intention", type);
        // The full URL is baseUrl plus the path, and the same path is passed again as the tag that
        // getDataSuccess matches.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/updateUserIntention", params, "/user/v2/updateUserIntention");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and up events of the back key, so they never reach
        // the default handling that would close the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
