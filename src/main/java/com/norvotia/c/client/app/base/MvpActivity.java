/*
 * A base for every screen. onCreate records the activity, reads the login state, creates the
 * presenter and a progress dialog, and registers with ActivityManagerUtil. onDestroy undoes these
 * steps: it detaches the presenter, unbinds the views and deregisters. All three setContentView
 * overloads pass through afterContentView, so binding happens whichever form the subclass uses.
 * The class also offers helpers for toasts, an overlay spinner, the dialog and the soft keyboard.
 */
package com.norvotia.c.client.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.mvp.persenter.BasePresenter;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/**
 * Base of every screen. The presenter is made in onCreate; once the subclass sets its layout, the
 * ButterKnife bindings are made and the status bar is styled (overrides may use bound views). isLogin says whether a token is
 * stored, read again on every resume.
 */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Holds whatever createPresenter returns. onDestroy checks for null before detaching.
     */
    protected P mvpPresenter;
    protected Activity mActivity;
    protected boolean isLogin;
    protected ProgressDialog progressDialog;
    /**
     * Set by afterContentView; it stays null for a screen that never sets a layout, and onDestroy
     * skips unbinding then.
     */
    private Unbinder unbinder;
    private ProgressBar parentLoading;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        isLogin = readLogin(this);
        // Created inside super.onCreate, so a subclass that calls super first can use the
        // presenter right away, including while it sets its layout.
        mvpPresenter = createPresenter();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        ActivityManagerUtil.getInstance().addActivity(this);
    }

    /**
     * Package-private so that MvpFragment reads login the same way. A missing token reads as
     * empty, and empty counts as logged out.
     */
    static boolean readLogin(Context context) {
        return !TextUtils.isEmpty(SharedPreferencesTool.getInstance(context).getString(GloableConstans.GLOABLE_USER_TOKEN, ""));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after super.setContentView, because ButterKnife can only find views
        // that already exist.
        afterContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterContentView();
    }

    private void afterContentView() {
        unbinder = binderView();
        setStatusBar();
    }

    /**
     * Overridable, so a screen can bind in its own way. The Unbinder it returns is what onDestroy
     * releases.
     */
    protected Unbinder binderView() {
        return ButterKnife.bind(this);
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = readLogin(this);
    }

    public void toastShow(String msg) {
        ToastUtil.getInstance().showToast(this, msg);
    }

    /**
     * The spinner is added to the window's content frame on first use, centred above the subclass
     * layout, and reused afterwards.
     */
    public void showParentLoading() {
        if (parentLoading == null) {
            FrameLayout content = findViewById(android.R.id.content);
            if (content == null) {
                // Before the content frame exists, nothing is shown, and a later call tries again.
                return;
            }
            parentLoading = new ProgressBar(this);
            content.addView(parentLoading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        parentLoading.setVisibility(View.VISIBLE);
    }

    public void hideParentLoading() {
        if (parentLoading != null) {
            parentLoading.setVisibility(View.GONE);
        }
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        // The call is skipped while the activity is finishing, so no dialog is opened on a window
        // that is going away.
        if (progressDialog == null || isFinishing()) {
            return;
        }
        progressDialog.setMessage(msg);
        // If the dialog is already showing, only the message changes, so repeated calls still show
        // a single dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showKeyboard(View view) {
        // The view is focused first, because the soft keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide against, so nothing happens.
        View focus = getCurrentFocus();
        if (im != null && focus != null) {
            im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, so it does not outlive the activity's
        // window.
        dismissProgressDialog();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
