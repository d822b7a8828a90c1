/*
 * Binds the back icon, title, right-hand text and web view of MarketWebActivity's layout to its
 * fields, and nulls them in unbind. A binding is built once, after the layout is set, and may be
 * unbound only once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.MyWebView;

public class MarketWebActivity_ViewBinding implements Unbinder {
  private MarketWebActivity target;

  @UiThread
  public MarketWebActivity_ViewBinding(MarketWebActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWebActivity_ViewBinding(MarketWebActivity target, View source) {
    this.target = target;

    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The field index_webview is filled from the id index_web_webview. Renaming either side means
    // changing this line to match.
    target.index_webview = Utils.findRequiredViewAsType(source, R.id.index_web_webview, "field 'index_webview'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWebActivity target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.index_webview = null;
  }
}
