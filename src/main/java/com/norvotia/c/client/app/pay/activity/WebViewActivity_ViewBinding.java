/*
 * Connects WebViewActivity's web view field to the layout view with id web_view. The one-argument
 * constructor searches the window's decor view, so the activity's layout must be set before
 * binding.
 */
package com.norvotia.c.client.app.pay.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a WebView.
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'contentWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebView = null;
  }
}
