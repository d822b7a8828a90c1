/*
 * Connects ShowItemActivity's three view fields and its back-button handler to views found in the
 * layout, and undoes that on unbind. Each lookup throws if the id is missing or, for the typed
 * ones, if the view has another class.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ShowItemActivity_ViewBinding implements Unbinder {
  private ShowItemActivity target;

  private View marketBackView;

  @UiThread
  public ShowItemActivity_ViewBinding(ShowItemActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowItemActivity_ViewBinding(final ShowItemActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.market_back, "method 'onViewClicked'");
    marketBackView = view;
    // A debounced listener forwards back-button taps to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowItemActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;
    target.swRefresh = null;

    // Removing the listener drops its reference to the activity through target.
    marketBackView.setOnClickListener(null);
    marketBackView = null;
  }
}
