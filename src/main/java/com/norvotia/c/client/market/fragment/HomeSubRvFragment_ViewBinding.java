/*
 * Generated ButterKnife binding that fills HomeSubRvFragment's rv_list and ll_sales from the
 * inflated view and clears them on unbind.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class HomeSubRvFragment_ViewBinding implements Unbinder {
  private HomeSubRvFragment target;

  @UiThread
  public HomeSubRvFragment_ViewBinding(HomeSubRvFragment target, View source) {
    this.target = target;

    // Throws if the view id is absent or the view is not of the stated type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubRvFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_sales = null;
  }
}
