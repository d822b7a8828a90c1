/*
 * Connects AdvertisementOrderFragment to its layout: the constructor finds each required view by
 * id, assigns it to the fragment's field and routes goReleaseGoods clicks to onClick through a
 * debouncing listener. unbind nulls those fields and removes the listener, and a second unbind
 * throws IllegalStateException.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvertisementOrderFragment_ViewBinding implements Unbinder {
  private AdvertisementOrderFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View goReleaseGoodsView;

  @UiThread
  public AdvertisementOrderFragment_ViewBinding(final AdvertisementOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.advertisement_rv = Utils.findRequiredViewAsType(source, R.id.advertisement_rv, "field 'advertisement_rv'", RecyclerView.class);
    target.advertisement_smart = Utils.findRequiredViewAsType(source, R.id.advertisement_smart, "field 'advertisement_smart'", SmartRefreshLayout.class);
    target.select_no_goods_ll = Utils.findRequiredViewAsType(source, R.id.select_no_goods_ll, "field 'select_no_goods_ll'", LinearLayout.class);
    // Throws when the id is missing from source; the message names the onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.goReleaseGoods, "method 'onClick'");
    goReleaseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a second unbind fail at the check above.
    this.target = null;

    target.advertisement_rv = null;
    target.advertisement_smart = null;
    target.select_no_goods_ll = null;

    goReleaseGoodsView.setOnClickListener(null);
    goReleaseGoodsView = null;
  }
}
