/*
 * Looks up the four annotated views of MarketMineBuyActivity by id, stores them in its fields, and
 * clears them again. The one-argument constructor searches the activity window's decor view.
 * unbind nulls the fields and may run only once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * MarketMineBuyActivity 的视图绑定
 */
public class MarketMineBuyActivity_ViewBinding implements Unbinder {
  private MarketMineBuyActivity target;

  @UiThread
  public MarketMineBuyActivity_ViewBinding(MarketMineBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMineBuyActivity_ViewBinding(MarketMineBuyActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has a different type.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_rv = Utils.findRequiredViewAsType(source, R.id.market_rv, "field 'market_rv'", RecyclerView.class);
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMineBuyActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_rv = null;
    target.market_refresh = null;
  }
}
