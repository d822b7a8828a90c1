/*
 * Shows a screen that hosts one list fragment, paints the status bar white, and creates a
 * NetWorkNewPresenter bound to this activity as its view; the loading and result callbacks do
 * nothing here.
 */
package com.norvotia.c.client.app.ui.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class BidsCenterListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the transaction below so that the fragment container id exists
    // in the view hierarchy.
    setContentView(R.layout.activity_bids_center_list_main);
    int mBankType = getIntent().getIntExtra("mType", 2);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Using replace means a recreated activity swaps in a fresh fragment instead of stacking one
    // on top.
    transaction.replace(R.id.msg_fragment_conatainer, new BidsCenterListFragment());
    transaction.commit();
  }

  @Override
  protected void setStatusBar() {
    super.setStatusBar();
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    StatusBarUtil.setLightMode(this);
  }

  @Override
  protected NetWorkNewPresenter createPresenter() {
    // The presenter gets this activity as its view, so its results arrive through the callbacks
    // below.
    return new NetWorkNewPresenter(this);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void getDataSuccess(String dataStr, String tag) {

  }

  @Override
  public void getDataFail(BaseErrorDataModleBean code, String errMsg) {

  }
}
