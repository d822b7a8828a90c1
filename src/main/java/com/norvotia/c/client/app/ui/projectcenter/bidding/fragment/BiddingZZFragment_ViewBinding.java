/*
 * Binds the five item rows and the container of a BiddingZZFragment, and routes clicks on the add
 * layout and on bidding_btn to addItem and next through debounced listeners. unbind nulls those
 * fields, detaches both listeners, and throws if called again.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;

public class BiddingZZFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private BiddingZZFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own fields are cleared.
   */
  private View addItemView;

  private View nextView;

  @UiThread
  public BiddingZZFragment_ViewBinding(final BiddingZZFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a BiddingItemLayout.
    target.itemJzzzFl = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_1, "field 'itemJzzzFl'", BiddingItemLayout.class);
    target.itemJzzz = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_2, "field 'itemJzzz'", BiddingItemLayout.class);
    target.itemZZjb = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_3, "field 'itemZZjb'", BiddingItemLayout.class);
    target.itemBllx = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_4, "field 'itemBllx'", BiddingItemLayout.class);
    target.itemScxkz = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_5, "field 'itemScxkz'", BiddingItemLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.bidding_zz_container, "field 'contentLayout'", LinearLayout.class);
    // Bound only to a method, so the view has no field on the target.
    view = Utils.findRequiredView(source, R.id.bidding_zz_add_layout, "method 'addItem'");
    addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.bidding_btn, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingZZFragment target = this.target;
    // A second unbind fails here rather than dereferencing views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemJzzzFl = null;
    target.itemJzzz = null;
    target.itemZZjb = null;
    target.itemBllx = null;
    target.itemScxkz = null;
    target.contentLayout = null;

    // Detaching the listeners drops their references to the fragment from views that may outlive
    // it.
    addItemView.setOnClickListener(null);
    addItemView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
