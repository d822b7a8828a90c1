/*
 * Binds the payment list activity's recycler view, empty-state layout and refresh layout into its
 * fields, and clears them again on unbind. The one-argument constructor searches under the
 * window's decor view. unbind nulls its own target first, so it can run only once.
 */
package com.norvotia.c.client.app.pay.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicPayListActivity_ViewBinding implements Unbinder {
  private PublicPayListActivity target;

  @UiThread
  public PublicPayListActivity_ViewBinding(PublicPayListActivity target) {
    // The search starts at the decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicPayListActivity_ViewBinding(PublicPayListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_layout_empty, "field 'llLayoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPayListActivity target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llLayoutEmpty = null;
    target.refreshLayout = null;
  }
}
