/*
 * The fragment counterpart of MvpActivity. onAttach stores the host and creates the presenter.
 * onCreateView builds and binds the root through the subclass hooks. onDestroy dismisses the
 * dialog, optionally cancels tagged requests, detaches the presenter and unbinds. Login is read
 * through MvpActivity.readLogin on each view creation and each resume. Unlike the activity's
 * dialog, the progress dialog here is created on first use.
 */
package com.norvotia.c.client.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.fenvirio.slthttp.SltOKHttpUtils;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.mvp.persenter.BasePresenter;
import com.norvotia.c.client.uilts.RtnValUtil;
import com.norvotia.c.client.uilts.ToastUtil;

/**
 * Base of the fragments: onCreateView runs loadLayout, binderView, initViewListerner and
 * initDataView in that order. With setCancelTag(true) the requests tagged with the host activity
 * are cancelled when the fragment is destroyed.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;
    protected Activity mActivity;
    protected View rootViewParent;
    protected boolean isLogin;
    private Unbinder unbinder;
    /**
     * false by default, so onDestroy cancels no requests unless setCancelTag(true) was called.
     */
    private boolean cancelTag;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    protected abstract View loadLayout();

    protected abstract Unbinder binderView(View rootView);

    protected abstract void initViewListerner();

    protected abstract void initDataView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity. The later helpers use it for dialogs, toasts and
        // request tags.
        mActivity = (Activity) context;
        // Also when a pager adds this fragment again: onDestroy has detached the previous presenter.
        mvpPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isLogin = MvpActivity.readLogin(mActivity);
        // loadLayout may return a view kept from an earlier creation, so any old parent is removed
        // before the view is returned.
        View view = loadLayout();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Binding runs before the two init hooks, so those hooks can use the bound fields.
        unbinder = binderView(view);
        initViewListerner();
        initDataView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = MvpActivity.readLogin(mActivity);
    }

    public void setCancelTag(boolean cancelTag) {
        this.cancelTag = cancelTag;
    }

    public void toastShow(String msg) {
        ToastUtil.getInstance().showToast(mActivity, msg);
    }

    public void showProgressDialog(String msg) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Created on first use, and only for a live activity, which the check above ensures.
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The pay dialog for the fee of a tender being issued (fee type BUSS_TYPE_FEE_GRT_ISSUE_PRJ),
     * entered from the bidding pages.
     */
    public void showSelectPayTypeDialog(String orderNums, String price, String productName, String iniRtnVal,
                                        SelectPayTypeDialog.OnMyClickListener listener) {
        // Only the order numbers, product name, price, iniRtnVal and listener come from the
        // caller. Back presses and outside taps cannot close the dialog, so how it ends is up to
        // the listener.
        new SelectPayTypeDialog().builder(mActivity)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNums)
                .withProductName(productName)
                .withPrice(price)
                .withFrom(Const.FROM_BIDDING)
                .withIniRtnVal(iniRtnVal)
                .withInBussType(RtnValUtil.BUSS_TYPE_FEE_GRT_ISSUE_PRJ)
                .setMyClickListener(listener)
                .show();
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        if (cancelTag && mActivity != null) {
            // Cancels by the activity tag, which also reaches requests from the activity and its
            // other fragments if they use that tag.
            SltOKHttpUtils.getInstance().cancelTag(mActivity);
        }
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
