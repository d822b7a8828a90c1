/*
 * Shows a static confirmation screen, which BalanceGetActivity opens after the server accepts a
 * withdrawal; its back button finishes it. It makes no requests, so its network callbacks are
 * empty and createPresenter returns null.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/**
 * 余额提现成功
 */
public class BalanceGetSuccActivity extends MvpActivity<NetWorkNewPresenter>
    implements NetWorkNewView, View.OnClickListener {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_balance_get_succ);
  }

  /**
   * BalanceGetActivity finished itself when it opened this screen, so finishing here returns to
   * whatever opened the withdrawal screen.
   */
  @OnClick(R.id.price_succeed_back) void backPage() {
    finish();
  }


  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void getDataSuccess(String modle, String apiCallback) {

  }

  @Override public void getDataFail(BaseErrorDataModleBean err_Modle, String apiCallback) {

  }

  @Override public void onClick(View view) {

  }

  @Override protected void setStatusBar() {
    // Uses a translucent status bar instead of the base class's setup, because super.setStatusBar
    // is not called.
    StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
  }

  @Override protected NetWorkNewPresenter createPresenter() {
    return null;
  }
}
