/*
 * Connects BiddingCreateFragment's annotated fields and click method to its layout. The
 * constructor looks up each view by id, checks its type and assigns it to the fragment, then wires
 * the submit button to biddingOrder through a debouncing listener. unbind reverses this by nulling
 * every field and removing that listener.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;

public class BiddingCreateFragment_ViewBinding implements Unbinder {
  private BiddingCreateFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View biddingCreateBtnView;

  @UiThread
  public BiddingCreateFragment_ViewBinding(final BiddingCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or of another type, so the layout must
    // contain every id listed here.
    target.container = Utils.findRequiredViewAsType(source, R.id.bidding_create_container, "field 'container'", LinearLayout.class);
    target.containerLxr = Utils.findRequiredViewAsType(source, R.id.bidding_create_lxr_container, "field 'containerLxr'", LinearLayout.class);
    target.itemBlqy = Utils.findRequiredViewAsType(source, R.id.bidding_create_blqy, "field 'itemBlqy'", BiddingItemLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.bidding_create_name, "field 'itemName'", BiddingItemLayout.class);
    target.itemFbdq = Utils.findRequiredViewAsType(source, R.id.bidding_create_fbdq, "field 'itemFbdq'", BiddingItemLayout.class);
    target.itemBldq = Utils.findRequiredViewAsType(source, R.id.bidding_create_bldq, "field 'itemBldq'", BiddingItemLayout.class);
    target.itemBlsc = Utils.findRequiredViewAsType(source, R.id.bidding_create_blsc, "field 'itemBlsc'", BiddingItemLayout.class);
    target.tvFbje = Utils.findRequiredViewAsType(source, R.id.bidding_buttom_money, "field 'tvFbje'", TextView.class);
    target.yyLyout = Utils.findRequiredViewAsType(source, R.id.bind_yyfwz_layout, "field 'yyLyout'", LinearLayout.class);
    target.itemYyPhone = Utils.findRequiredViewAsType(source, R.id.bind_yyfwzPhone, "field 'itemYyPhone'", BiddingItemLayout.class);
    target.rgYyPingzhifuj = Utils.findRequiredViewAsType(source, R.id.bidding_ptfwj_group, "field 'rgYyPingzhifuj'", RadioGroup.class);
    target.rbFwz = Utils.findRequiredViewAsType(source, R.id.bidding_ptfwj_pt, "field 'rbFwz'", RadioButton.class);
    target.rbZbyh = Utils.findRequiredViewAsType(source, R.id.bidding_ptfwj_me, "field 'rbZbyh'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bidding_create_btn, "method 'biddingOrder'");
    biddingCreateBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls biddingOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biddingOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingCreateFragment target = this.target;
    // A second unbind throws; target is nulled right after the check so later calls fail it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.containerLxr = null;
    target.itemBlqy = null;
    target.itemName = null;
    target.itemFbdq = null;
    target.itemBldq = null;
    target.itemBlsc = null;
    target.tvFbje = null;
    target.yyLyout = null;
    target.itemYyPhone = null;
    target.rgYyPingzhifuj = null;
    target.rbFwz = null;
    target.rbZbyh = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    biddingCreateBtnView.setOnClickListener(null);
    biddingCreateBtnView = null;
  }
}
