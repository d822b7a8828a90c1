/*
 * Connects ServerOrderDetail0Fragment's annotated fields to the views in its layout and wires its
 * one click handler. The constructor looks up each id in source, checks its type and stores it in
 * the target field. The adviser block also gets a listener that calls toGkDetail. unbind reverses
 * all of this: it clears every field and removes that listener, and it may be called only once.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.LabelsView;

public class ServerOrderDetail0Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ServerOrderDetail0Fragment target;

  /**
   * Keeps the clickable adviser view so unbind can detach its listener after the target field is
   * cleared.
   */
  private View view2131297063;

  @UiThread
  public ServerOrderDetail0Fragment_ViewBinding(final ServerOrderDetail0Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and names the field in the message.
    target.yysLayout = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yys_layout, "field 'yysLayout'", LinearLayout.class);
    target.tvYys = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yys, "field 'tvYys'", TextView.class);
    target.tvToatalPrice = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_price, "field 'tvToatalPrice'", TextView.class);
    target.tvFwDays = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_fw_days, "field 'tvFwDays'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_name, "field 'tvOrderName'", TextView.class);
    target.tvYxfwcn = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yqcnzq, "field 'tvYxfwcn'", TextView.class);
    target.tvYxcnsc = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yqcnsc, "field 'tvYxcnsc'", TextView.class);
    target.imgGk = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_img, "field 'imgGk'", ImageView.class);
    target.tvGwName = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_name, "field 'tvGwName'", TextView.class);
    target.tvGwSex = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_sex, "field 'tvGwSex'", TextView.class);
    target.tvGwPhone = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_phone, "field 'tvGwPhone'", TextView.class);
    target.tvGwCongye = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_cysj, "field 'tvGwCongye'", TextView.class);
    target.lbJn = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_label_jn, "field 'lbJn'", LabelsView.class);
    target.fyxxContainer = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_fyxx_contail, "field 'fyxxContainer'", LinearLayout.class);
    // This view is looked up once and used both for the field and for the click listener, so the
    // message names both.
    view = Utils.findRequiredView(source, R.id.stay_order_detail_userinfo_layout, "field 'userInfoLayout' and method 'toGkDetail'");
    target.userInfoLayout = Utils.castView(view, R.id.stay_order_detail_userinfo_layout, "field 'userInfoLayout'", LinearLayout.class);
    view2131297063 = view;
    // The debouncing listener drops taps that come too soon after the previous one before
    // forwarding to toGkDetail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGkDetail();
      }
    });
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_buttom_layout, "field 'buttomLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDetail0Fragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yysLayout = null;
    target.tvYys = null;
    target.tvToatalPrice = null;
    target.tvFwDays = null;
    target.tvOrderName = null;
    target.tvYxfwcn = null;
    target.tvYxcnsc = null;
    target.imgGk = null;
    target.tvGwName = null;
    target.tvGwSex = null;
    target.tvGwPhone = null;
    target.tvGwCongye = null;
    target.lbJn = null;
    target.fyxxContainer = null;
    target.userInfoLayout = null;
    target.buttomLayout = null;

    // Removing the listener stops the view from holding a reference to the fragment through
    // target.
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
  }
}
