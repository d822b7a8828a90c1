/*
 * Connects AdvertisementResultFragment to its layout: the constructor looks up each of the four
 * views by id and assigns it to the fragment's field, and unbind sets them back to null. No click
 * handlers are bound here. A second unbind throws IllegalStateException because the first call
 * clears the target.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvertisementResultFragment_ViewBinding implements Unbinder {
  private AdvertisementResultFragment target;

  @UiThread
  public AdvertisementResultFragment_ViewBinding(AdvertisementResultFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view isn't of the given class.
    target.adver_result_rv = Utils.findRequiredViewAsType(source, R.id.adver_result_rv, "field 'adver_result_rv'", RecyclerView.class);
    target.adver_result_smart = Utils.findRequiredViewAsType(source, R.id.adver_result_smart, "field 'adver_result_smart'", SmartRefreshLayout.class);
    target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adver_result_rv = null;
    target.adver_result_smart = null;
    target.ll_sales = null;
    target.data_layout = null;
  }
}
