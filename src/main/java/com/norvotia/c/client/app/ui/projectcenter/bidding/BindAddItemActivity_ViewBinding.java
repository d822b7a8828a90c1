/*
 * Connects a BindAddItemActivity to its layout with ButterKnife. The constructor puts five
 * BiddingItemLayout views into the activity's fields. It then gives the cancel and add buttons
 * debounced click listeners that call cancelItem and sureItem. unbind undoes all of this, so the
 * pair must run in order: bind once, then unbind once.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;

public class BindAddItemActivity_ViewBinding implements Unbinder {
  private BindAddItemActivity target;

  /**
   * Holds the cancel button so that unbind can detach its listener later.
   */
  private View view2131296358;

  /**
   * Holds the add button for the same reason.
   */
  private View view2131296357;

  @UiThread
  public BindAddItemActivity_ViewBinding(BindAddItemActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set; any
    // view that is required but missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAddItemActivity_ViewBinding(final BindAddItemActivity target, View source) {
    this.target = target;

    View view;
    target.itemJzzzFl = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_1, "field 'itemJzzzFl'", BiddingItemLayout.class);
    target.itemJzzz = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_2, "field 'itemJzzz'", BiddingItemLayout.class);
    target.itemZZjb = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_3, "field 'itemZZjb'", BiddingItemLayout.class);
    target.itemBllx = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_4, "field 'itemBllx'", BiddingItemLayout.class);
    target.itemScxkz = Utils.findRequiredViewAsType(source, R.id.bidding_zz_label_5, "field 'itemScxkz'", BiddingItemLayout.class);
    view = Utils.findRequiredView(source, R.id.bidding_item_cancel_btn, "method 'cancelItem'");
    view2131296358 = view;
    // Debouncing drops clicks that arrive in quick succession, so cancelItem runs once per burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.bidding_item_add_btn, "method 'sureItem'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAddItemActivity target = this.target;
    // Clearing target is also the only marker of the unbound state, so a second unbind fails here
    // and does not null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemJzzzFl = null;
    target.itemJzzz = null;
    target.itemZZjb = null;
    target.itemBllx = null;
    target.itemScxkz = null;

    // Detaching the listeners lets the buttons stop referencing the activity through the anonymous
    // classes.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
