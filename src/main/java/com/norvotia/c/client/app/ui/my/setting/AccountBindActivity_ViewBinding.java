/*
 * Connects AccountBindActivity's annotated fields and click handler to the layout views. The
 * constructor looks up each required view by id, stores it on the activity, and routes taps on the
 * WeChat and QQ rows to onClick through debounced listeners. unbind reverses this and may run only
 * once.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  private View viewBindStatusWechat;

  private View viewBindStatusQq;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    // Uses the window's decor view as the root that is searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.ll_unbind_phone = Utils.findRequiredViewAsType(source, R.id.ll_unbind_phone, "field 'll_unbind_phone'", LinearLayout.class);
    target.ll_fix_login_password = Utils.findRequiredViewAsType(source, R.id.ll_fix_login_password, "field 'll_fix_login_password'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_bind_status_qq = Utils.findRequiredViewAsType(source, R.id.tv_bind_status_qq, "field 'tv_bind_status_qq'", TextView.class);
    target.tv_bind_status_wechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_status_wechat, "field 'tv_bind_status_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_status_wechat, "method 'onClick'");
    viewBindStatusWechat = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_status_qq, "method 'onClick'");
    viewBindStatusQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_unbind_phone = null;
    target.ll_fix_login_password = null;
    target.tv_phone = null;
    target.tv_bind_status_qq = null;
    target.tv_bind_status_wechat = null;

    // Detaching the listeners drops their references to the activity.
    viewBindStatusWechat.setOnClickListener(null);
    viewBindStatusWechat = null;
    viewBindStatusQq.setOnClickListener(null);
    viewBindStatusQq = null;
  }
}
