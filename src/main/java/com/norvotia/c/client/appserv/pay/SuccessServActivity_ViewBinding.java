/*
 * Binds SuccessServActivity's six annotated views, either from the activity's decor view or from a
 * given root. unbind nulls them again and may run only once.
 */
package com.norvotia.c.client.appserv.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SuccessServActivity_ViewBinding implements Unbinder {
  private SuccessServActivity target;

  @UiThread
  public SuccessServActivity_ViewBinding(SuccessServActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessServActivity_ViewBinding(SuccessServActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the found view has another type, and the field
    // name is given in the message.
    target.tv_success_or_fail = Utils.findRequiredViewAsType(source, R.id.tv_success_or_fail, "field 'tv_success_or_fail'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.image_success_or_fail = Utils.findRequiredViewAsType(source, R.id.image_success_or_fail, "field 'image_success_or_fail'", ImageView.class);
    target.tvSuccessTishi = Utils.findRequiredViewAsType(source, R.id.tv_success_tishi, "field 'tvSuccessTishi'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvFailTishi = Utils.findRequiredViewAsType(source, R.id.tv_fail_tishi, "field 'tvFailTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessServActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so any later call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_success_or_fail = null;
    target.tv_commit = null;
    target.image_success_or_fail = null;
    target.tvSuccessTishi = null;
    target.tvFinish = null;
    target.tvFailTishi = null;
  }
}
