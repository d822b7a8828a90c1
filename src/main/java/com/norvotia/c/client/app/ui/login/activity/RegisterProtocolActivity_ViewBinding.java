/*
 * Connects the four views that RegisterProtocolActivity uses to its fields by looking each one up
 * by id, and clears them again in unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches whatever view tree is passed. A missing or wrongly
 * typed view makes the lookup throw, with the field name in the message.
 */
package com.norvotia.c.client.app.ui.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
  private RegisterProtocolActivity target;

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target, View source) {
    this.target = target;

    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'contentWebView'", WebView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail on the null check above instead of
    // silently running twice.
    this.target = null;

    target.contentWebView = null;
    target.llContainer = null;
    target.mEmptyView = null;
    target.ivBack = null;
  }
}
