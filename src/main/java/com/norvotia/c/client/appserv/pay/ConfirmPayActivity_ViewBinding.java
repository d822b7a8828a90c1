/*
 * Binds ConfirmPayActivity's eight annotated views to their ids. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root. unbind
 * nulls the same fields again and may run only once per binding.
 */
package com.norvotia.c.client.appserv.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ConfirmPayActivity_ViewBinding implements Unbinder {
  private ConfirmPayActivity target;

  @UiThread
  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is not the requested type, and the
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvChengnuoTime = Utils.findRequiredViewAsType(source, R.id.tv_chengnuo_time, "field 'tvChengnuoTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBidMoney = Utils.findRequiredViewAsType(source, R.id.tv_bid_money, "field 'tvBidMoney'", TextView.class);
    target.tvLvyueMoney = Utils.findRequiredViewAsType(source, R.id.tv_lvyue_money, "field 'tvLvyueMoney'", TextView.class);
    target.tvShijiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shiji_money, "field 'tvShijiMoney'", TextView.class);
    target.llLayoutDetail = Utils.findRequiredViewAsType(source, R.id.ll_layout_detail, "field 'llLayoutDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPayActivity target = this.target;
    // A second unbind throws instead of doing nothing. Clearing target before the fields marks
    // this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCompleteTime = null;
    target.tvChengnuoTime = null;
    target.tvOrderNum = null;
    target.tvBidMoney = null;
    target.tvLvyueMoney = null;
    target.tvShijiMoney = null;
    target.llLayoutDetail = null;
  }
}
