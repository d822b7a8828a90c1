/*
 * Binds ProductFragmentCopy's recycler view and refresh layout to views found by id under the
 * given root view, with the refresh layout taken from the smartRefreshLayout_home id. Unbind sets
 * both fields back to null. Only a root-view constructor exists, so the fragment's inflated view
 * must be passed in.
 */
package com.norvotia.c.client.app.ui.category.detail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductFragmentCopy_ViewBinding implements Unbinder {
  private ProductFragmentCopy target;

  @UiThread
  public ProductFragmentCopy_ViewBinding(ProductFragmentCopy target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragmentCopy target = this.target;
    // Throws when called again after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
