/*
 * Binds MarketWebInfoActivity's back icon, title, WebView and progress bar to the fields that
 * class marks with BindView, and nulls them on unbind. A lookup that fails throws at construction,
 * naming the field, and a second unbind throws as well.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketWebInfoActivity_ViewBinding implements Unbinder {
  private MarketWebInfoActivity target;

  @UiThread
  public MarketWebInfoActivity_ViewBinding(MarketWebInfoActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWebInfoActivity_ViewBinding(MarketWebInfoActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    // The field webView is filled from the id web_view. The activity's initWebView uses it
    // directly, and onDestroy checks it for null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWebInfoActivity target = this.target;
    // Guards against a second unbind. target is cleared on the first call, just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.webView = null;
    target.mProgressBar = null;
  }
}
