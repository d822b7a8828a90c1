/*
 * Binds ProductInfoFragment's pull-to-refresh list from the given root view; the view must exist
 * and be a PullToRefreshListViewToo. unbind() clears that field and the stored target, so calling
 * it twice throws IllegalStateException.
 */
package com.norvotia.c.client.app.ui.category;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshListViewToo;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  @UiThread
  public ProductInfoFragment_ViewBinding(ProductInfoFragment target, View source) {
    this.target = target;

    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_listView_id, "field 'pullToRefreshListView'", PullToRefreshListViewToo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshListView = null;
  }
}
