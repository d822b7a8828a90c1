/*
 * Wires ServerOrderDetailNewFragment's view fields and click handlers to views inside a given root
 * view, and undoes that wiring on unbind. The constructor looks up each required id in source and
 * casts it where a type is given. It stores each result on the target. It then attaches debouncing
 * click listeners to the user-info layout and the two buttons, and these forward to the fragment's
 * methods. The three clickable views are kept here so unbind can detach their listeners. unbind
 * works once; after it, the target's bound fields are null.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.countdown.CountUpView;

public class ServerOrderDetailNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null so that a second unbind call can detect it.
   */
  private ServerOrderDetailNewFragment target;

  /**
   * The clickable views are held only so unbind can remove their listeners, because no field on
   * the target refers to them.
   */
  private View userinfoLayoutView;

  private View btn1View;

  private View btn2View;

  @UiThread
  public ServerOrderDetailNewFragment_ViewBinding(final ServerOrderDetailNewFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted string names the field in that error.
    target.gk_order_detail_yys_layout = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yys_layout, "field 'gk_order_detail_yys_layout'", LinearLayout.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.condup_view, "field 'mCountDown'", CountUpView.class);
    target.countdowTipLayout = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_countdown_tip_layout, "field 'countdowTipLayout'", LinearLayout.class);
    // bgHeader is stored as a plain View, so no type check applies to it.
    target.bgHeader = Utils.findRequiredView(source, R.id.gk_order_detail_yys_bg_view, "field 'bgHeader'");
    target.tvToatalPrice = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_price, "field 'tvToatalPrice'", TextView.class);
    target.tvFwDays = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_fw_days, "field 'tvFwDays'", TextView.class);
    target.tvYxfwcn = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yqcnzq, "field 'tvYxfwcn'", TextView.class);
    target.tvGwName = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_name, "field 'tvGwName'", TextView.class);
    target.tvGwSex = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_sex, "field 'tvGwSex'", TextView.class);
    target.tvGwPhone = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_phone, "field 'tvGwPhone'", TextView.class);
    target.tvGwCongye = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_cysj, "field 'tvGwCongye'", TextView.class);
    target.beizhuLayout = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_memo_layout, "field 'beizhuLayout'", LinearLayout.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_memo_tv, "field 'tvBeizhu'", TextView.class);
    target.ll_bid_information = Utils.findRequiredViewAsType(source, R.id.ll_bid_information, "field 'll_bid_information'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The local view is reused for each clickable view, so the stored field is what keeps the
    // reference after it is overwritten.
    view = Utils.findRequiredView(source, R.id.stay_order_detail_userinfo_layout, "method 'toGkDetail'");
    userinfoLayoutView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a fast double tap calls toGkDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toGkDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_detail_btn1_new, "method 'clickBtn1'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_detail_btn2_new, "method 'clickBtn2'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBtn2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDetailNewFragment target = this.target;
    // A second unbind throws here instead of clearing the fields of a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding it, so
    // fragment code must not use these fields after unbind.
    target.gk_order_detail_yys_layout = null;
    target.mCountDown = null;
    target.countdowTipLayout = null;
    target.bgHeader = null;
    target.tvToatalPrice = null;
    target.tvFwDays = null;
    target.tvYxfwcn = null;
    target.tvGwName = null;
    target.tvGwSex = null;
    target.tvGwPhone = null;
    target.tvGwCongye = null;
    target.beizhuLayout = null;
    target.tvBeizhu = null;
    target.ll_bid_information = null;
    target.tvScore = null;

    // Detaching the listeners stops the views from keeping the fragment alive through the
    // anonymous listener objects.
    userinfoLayoutView.setOnClickListener(null);
    userinfoLayoutView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
