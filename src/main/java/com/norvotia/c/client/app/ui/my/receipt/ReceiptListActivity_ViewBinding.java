/*
 * Binds ReceiptListActivity's fields to views in its layout and routes clicks on the two tab
 * titles to its onClick. The one-argument constructor searches the window's decor view. Each
 * required lookup throws if the id is missing or the view has the wrong type. unbind nulls the
 * fields and detaches both click listeners, and a second call throws.
 */
package com.norvotia.c.client.app.ui.my.receipt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiptListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReceiptListActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View receiptZbTitleView;

  private View receiptMarketTitleView;

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptListActivity_ViewBinding(final ReceiptListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_gw_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_gw_rc, "field 'rcOrderList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_gw_empty, "field 'emptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.receipt_zb_title, "field 'receipt_zb_title' and method 'onClick'");
    target.receipt_zb_title = Utils.castView(view, R.id.receipt_zb_title, "field 'receipt_zb_title'", TextView.class);
    receiptZbTitleView = view;
    // DebouncingOnClickListener ignores a repeat click that fires in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_market_title, "field 'receipt_market_title' and method 'onClick'");
    target.receipt_market_title = Utils.castView(view, R.id.receipt_market_title, "field 'receipt_market_title'", TextView.class);
    receiptMarketTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptListActivity target = this.target;
    // Throws instead of silently doing nothing when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcOrderList = null;
    target.emptyView = null;
    target.receipt_zb_title = null;
    target.receipt_market_title = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    receiptZbTitleView.setOnClickListener(null);
    receiptZbTitleView = null;
    receiptMarketTitleView.setOnClickListener(null);
    receiptMarketTitleView = null;
  }
}
