/*
 * Wires views from AdvertisementOrderInfoActivity's layout into the activity's fields and sends
 * clicks on six views to the activity's single onClick(View). The two-argument constructor does
 * every lookup and attaches every listener. The one-argument constructor only picks the window's
 * decor view as the lookup root. unbind reverses all of it: it nulls the activity's fields, then
 * detaches and drops the six clickable views kept here. The binding is meant to be created once
 * and unbound once, because a second unbind throws.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is set by the constructor and cleared by unbind. A null value marks the binding as
 * already cleared.
 */
public class AdvertisementOrderInfoActivity_ViewBinding implements Unbinder {
  private AdvertisementOrderInfoActivity target;

  /**
   * This view is kept only so unbind can remove its click listener. The other five view fields
   * below serve the same purpose.
   */
  private View view2131231139;

  private View view2131231574;

  private View view2131232248;

  private View view2131231403;

  private View view2131231402;

  private View view2131231143;

  @UiThread
  public AdvertisementOrderInfoActivity_ViewBinding(AdvertisementOrderInfoActivity target) {
    // Lookups start from the window's decor view, so this constructor only works after the
    // activity has set its content view. Otherwise every required view is missing and the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementOrderInfoActivity_ViewBinding(final AdvertisementOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class. The quoted text names the field in that error. A layout that drops or
    // retypes one of these views therefore fails while the screen is being bound, not later.
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    // A clickable view is found once and then cast into the field. This way the field and the
    // listener refer to the same View instance. The description names both the field and the
    // method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.market_iv_more, "field 'market_iv_more' and method 'onClick'");
    target.market_iv_more = Utils.castView(view, R.id.market_iv_more, "field 'market_iv_more'", ImageView.class);
    view2131231139 = view;
    // DebouncingOnClickListener ignores a rapid repeat click until its posted re-enable has run. A
    // quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so the activity must tell the views
        // apart by their id. The listener captures the final constructor parameter, not
        // this.target, so clearing this.target alone would not stop it. This is why unbind also
        // detaches the listeners.
        target.onClick(p0);
      }
    });
    target.advertisement_smart = Utils.findRequiredViewAsType(source, R.id.advertisement_smart, "field 'advertisement_smart'", SmartRefreshLayout.class);
    // These order containers are only assigned here. Which ones are visible is decided by the
    // activity, not by this binding.
    target.advertisement_order_info_waitPay_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_waitPay_ll, "field 'advertisement_order_info_waitPay_ll'", LinearLayout.class);
    target.advertisement_order_info_pay_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_pay_ll, "field 'advertisement_order_info_pay_ll'", LinearLayout.class);
    target.advertisement_order_info_paying_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_paying_ll, "field 'advertisement_order_info_paying_ll'", LinearLayout.class);
    target.advertisement_order_info_doing_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_doing_ll, "field 'advertisement_order_info_doing_ll'", LinearLayout.class);
    target.advertisement_order_info_success_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_success_ll, "field 'advertisement_order_info_success_ll'", LinearLayout.class);
    target.advertisement_order_info_close_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_close_ll, "field 'advertisement_order_info_close_ll'", LinearLayout.class);
    target.advertisement_order_info_location = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_location, "field 'advertisement_order_info_location'", TextView.class);
    target.advertisement_order_info_time = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_time, "field 'advertisement_order_info_time'", TextView.class);
    // The goods name text is bound the same way as market_iv_more: it is both a field on the
    // activity and a click source.
    view = Utils.findRequiredView(source, R.id.advertisement_order_info_goods_name, "field 'advertisement_order_info_goods_name' and method 'onClick'");
    target.advertisement_order_info_goods_name = Utils.castView(view, R.id.advertisement_order_info_goods_name, "field 'advertisement_order_info_goods_name'", TextView.class);
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.advertisement_order_info_no = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_no, "field 'advertisement_order_info_no'", TextView.class);
    target.advertisement_order_info_orderNo = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_orderNo, "field 'advertisement_order_info_orderNo'", TextView.class);
    target.advertisement_order_info_create_time = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_create_time, "field 'advertisement_order_info_create_time'", TextView.class);
    target.advertisement_order_info_pay_time = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_pay_time, "field 'advertisement_order_info_pay_time'", TextView.class);
    target.advertisement_order_sjfk_rl = Utils.findRequiredViewAsType(source, R.id.advertisement_order_sjfk_rl, "field 'advertisement_order_sjfk_rl'", RelativeLayout.class);
    target.advertisement_order_ygfk_rl = Utils.findRequiredViewAsType(source, R.id.advertisement_order_ygfk_rl, "field 'advertisement_order_ygfk_rl'", RelativeLayout.class);
    target.advertisement_order_ygfk_tv = Utils.findRequiredViewAsType(source, R.id.advertisement_order_ygfk_tv, "field 'advertisement_order_ygfk_tv'", TextView.class);
    target.advertisement_order_sjfk_tv = Utils.findRequiredViewAsType(source, R.id.advertisement_order_sjfk_tv, "field 'advertisement_order_sjfk_tv'", TextView.class);
    target.advertisement_order_info_date = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_date, "field 'advertisement_order_info_date'", TextView.class);
    // The go-pay, look-result and change-goods views below follow the same find, cast, keep and
    // listen pattern. Each one also gets its own view field so it can be detached later.
    view = Utils.findRequiredView(source, R.id.advertisement_order_info_go_pay, "field 'advertisement_order_info_go_pay' and method 'onClick'");
    target.advertisement_order_info_go_pay = Utils.castView(view, R.id.advertisement_order_info_go_pay, "field 'advertisement_order_info_go_pay'", TextView.class);
    view2131232248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_order_info_look_result, "field 'advertisement_order_info_look_result' and method 'onClick'");
    target.advertisement_order_info_look_result = Utils.castView(view, R.id.advertisement_order_info_look_result, "field 'advertisement_order_info_look_result'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_order_info_change_goods, "field 'advertisement_order_info_change_goods' and method 'onClick'");
    target.advertisement_order_info_change_goods = Utils.castView(view, R.id.advertisement_order_info_change_goods, "field 'advertisement_order_info_change_goods'", TextView.class);
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.advertisement_bottom_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_bottom_ll, "field 'advertisement_bottom_ll'", LinearLayout.class);
    target.advertisement_order_msg = Utils.findRequiredViewAsType(source, R.id.advertisement_order_msg, "field 'advertisement_order_msg'", TextView.class);
    target.advertisement_order_bonus = Utils.findRequiredViewAsType(source, R.id.advertisement_order_bonus, "field 'advertisement_order_bonus'", ImageView.class);
    target.advertisement_time = Utils.findRequiredViewAsType(source, R.id.advertisement_time, "field 'advertisement_time'", TextView.class);
    // CountdownView from the cn.iwgang library is looked up and type-checked like any other view.
    // No listener is set on it here.
    target.time_announce_item_doing = Utils.findRequiredViewAsType(source, R.id.time_announce_item_doing, "field 'time_announce_item_doing'", CountdownView.class);
    target.advertisement_order_close_yy = Utils.findRequiredViewAsType(source, R.id.advertisement_order_close_yy, "field 'advertisement_order_close_yy'", TextView.class);
    target.isNotDate = Utils.findRequiredViewAsType(source, R.id.isNotDate, "field 'isNotDate'", TextView.class);
    target.isDate_ll = Utils.findRequiredViewAsType(source, R.id.isDate_ll, "field 'isDate_ll'", LinearLayout.class);
    target.advertisement_order_info_refunding_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_refunding_ll, "field 'advertisement_order_info_refunding_ll'", LinearLayout.class);
    target.advertisement_order_info_refunded_ll = Utils.findRequiredViewAsType(source, R.id.advertisement_order_info_refunded_ll, "field 'advertisement_order_info_refunded_ll'", LinearLayout.class);
    target.advertisement_order_refundMoney_rl = Utils.findRequiredViewAsType(source, R.id.advertisement_order_refundMoney_rl, "field 'advertisement_order_refundMoney_rl'", RelativeLayout.class);
    target.advertisement_order_refundMoney_tv = Utils.findRequiredViewAsType(source, R.id.advertisement_order_refundMoney_tv, "field 'advertisement_order_refundMoney_tv'", TextView.class);
    // The description names only the method, so market_back is never stored on the activity. It is
    // kept solely in view2131231143 for its listener.
    view = Utils.findRequiredView(source, R.id.market_back, "method 'onClick'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before this.target is cleared, so the field nulling below
    // can still reach it.
    AdvertisementOrderInfoActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently. Callers must make sure it
    // runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments drop the activity's references to its view tree. Any activity code that
    // reads these fields after unbind gets null.
    target.tv_title_market_center = null;
    target.market_iv_more = null;
    target.advertisement_smart = null;
    target.advertisement_order_info_waitPay_ll = null;
    target.advertisement_order_info_pay_ll = null;
    target.advertisement_order_info_paying_ll = null;
    target.advertisement_order_info_doing_ll = null;
    target.advertisement_order_info_success_ll = null;
    target.advertisement_order_info_close_ll = null;
    target.advertisement_order_info_location = null;
    target.advertisement_order_info_time = null;
    target.advertisement_order_info_goods_name = null;
    target.advertisement_order_info_no = null;
    target.advertisement_order_info_orderNo = null;
    target.advertisement_order_info_create_time = null;
    target.advertisement_order_info_pay_time = null;
    target.advertisement_order_sjfk_rl = null;
    target.advertisement_order_ygfk_rl = null;
    target.advertisement_order_ygfk_tv = null;
    target.advertisement_order_sjfk_tv = null;
    target.advertisement_order_info_date = null;
    target.advertisement_order_info_go_pay = null;
    target.advertisement_order_info_look_result = null;
    target.advertisement_order_info_change_goods = null;
    target.advertisement_bottom_ll = null;
    target.advertisement_order_msg = null;
    target.advertisement_order_bonus = null;
    target.advertisement_time = null;
    target.time_announce_item_doing = null;
    target.advertisement_order_close_yy = null;
    target.isNotDate = null;
    target.isDate_ll = null;
    target.advertisement_order_info_refunding_ll = null;
    target.advertisement_order_info_refunded_ll = null;
    target.advertisement_order_refundMoney_rl = null;
    target.advertisement_order_refundMoney_tv = null;

    // Each listener holds the activity through its captured target. Removing the listener before
    // dropping the view stops a late click from reaching an unbound activity.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131232248.setOnClickListener(null);
    view2131232248 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
  }
}
