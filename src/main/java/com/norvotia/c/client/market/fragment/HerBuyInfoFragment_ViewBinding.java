/*
 * Connects the six view fields of HerBuyInfoFragment to views in its inflated layout and releases
 * them on unbind. The fragment's binderView reaches this class through ButterKnife.bind, which
 * returns it as the Unbinder. Every lookup is required, so a layout missing any of the IDs fails
 * at bind time instead of leaving a null field.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HerBuyInfoFragment_ViewBinding implements Unbinder {
  private HerBuyInfoFragment target;

  @UiThread
  public HerBuyInfoFragment_ViewBinding(HerBuyInfoFragment target, View source) {
    this.target = target;

    // Each call finds the view by ID and casts it to the given type. The quoted field name appears
    // in the error if the view is missing or of another type.
    target.her_buy_info_rv = Utils.findRequiredViewAsType(source, R.id.her_buy_info_rv, "field 'her_buy_info_rv'", RecyclerView.class);
    target.her_buy_info_smart = Utils.findRequiredViewAsType(source, R.id.her_buy_info_smart, "field 'her_buy_info_smart'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivAdvertisingSpace = Utils.findRequiredViewAsType(source, R.id.iv_advertising_space, "field 'ivAdvertisingSpace'", ImageView.class);
    target.tv_empty_message = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tv_empty_message'", TextView.class);
    target.go_index = Utils.findRequiredViewAsType(source, R.id.go_index, "field 'go_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HerBuyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.her_buy_info_rv = null;
    target.her_buy_info_smart = null;
    target.ll_empty = null;
    target.ivAdvertisingSpace = null;
    target.tv_empty_message = null;
    target.go_index = null;
  }
}
