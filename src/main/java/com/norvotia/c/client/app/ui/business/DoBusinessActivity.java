/*
 * Hosts AllBusinessFragment in its container and shows a BiddingServerDialog each time it is
 * created. It forwards an optional bussNo extra to the fragment so the matching category is
 * preselected. Its own presenter callbacks do nothing.
 */
package com.norvotia.c.client.app.ui.business;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.dialog.BiddingServerDialog;
import com.gyf.immersionbar.ImmersionBar;

public class DoBusinessActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    private AllBusinessFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_business);
        ImmersionBar.with(this).init();
        initView();

        // Shown each time onCreate runs, including after a configuration change recreates the
        // activity.
        BiddingServerDialog biddingServerDialog = new BiddingServerDialog(this, R.style.base_dialog);
        biddingServerDialog.show();


    }

    private void initView() {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of adding a second copy; otherwise a new one is created.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.market_chat_container);
        chatFragment = existing instanceof AllBusinessFragment
                ? (AllBusinessFragment) existing : new AllBusinessFragment();

        String bussNo = getIntent().getStringExtra("bussNo");
        if (!TextUtils.isEmpty(bussNo)) {
            // The fragment only stores the number and applies it on its next top-level category
            // reply.
            chatFragment.refreshData(bussNo);
        }
        // Only a newly created fragment is added; a restored one is already attached to the
        // container.
        if (chatFragment != existing) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.market_chat_container, chatFragment)
                    .commit();
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String type) {

    }

    @Override
    public void getDataFail(String errorMsg, Object... tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
