/*
 * Fills the nineteen view fields of MarketApplyCheckActivity by looking up each id in a root view,
 * and clears them again in unbind. The short constructor passes the activity window's decor view
 * as that root; the long one accepts any root that contains these ids. Each lookup is required and
 * typed, so the first missing id or mismatched class stops binding with an exception naming the
 * field. The target reference also serves as the flag that shows whether unbind has already run.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketApplyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards.
   */
  private MarketApplyCheckActivity target;

  @UiThread
  public MarketApplyCheckActivity_ViewBinding(MarketApplyCheckActivity target) {
    // Searching the decor view works only once the activity has set its content; any earlier, the
    // first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketApplyCheckActivity_ViewBinding(MarketApplyCheckActivity target, View source) {
    // A failure midway leaves the fields before it assigned and the fields after it untouched.
    this.target = target;

    // RecyclerView, EditText and layout fields are checked against those exact classes, so a
    // layout element of another class fails the cast check instead of binding.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
    target.layout_market_apply_check_submit = Utils.findRequiredViewAsType(source, R.id.layout_market_apply_check_submit, "field 'layout_market_apply_check_submit'", LinearLayout.class);
    target.market_apply_check_des = Utils.findRequiredViewAsType(source, R.id.market_apply_check_des, "field 'market_apply_check_des'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'textNumber'", TextView.class);
    target.check_order_type = Utils.findRequiredViewAsType(source, R.id.check_order_type, "field 'check_order_type'", TextView.class);
    target.check_order_time = Utils.findRequiredViewAsType(source, R.id.check_order_time, "field 'check_order_time'", TextView.class);
    target.check_order_price = Utils.findRequiredViewAsType(source, R.id.check_order_price, "field 'check_order_price'", TextView.class);
    target.check_order_goods_name = Utils.findRequiredViewAsType(source, R.id.check_order_goods_name, "field 'check_order_goods_name'", TextView.class);
    target.check_order_goods_price = Utils.findRequiredViewAsType(source, R.id.check_order_goods_price, "field 'check_order_goods_price'", TextView.class);
    target.check_order_goods_icon = Utils.findRequiredViewAsType(source, R.id.check_order_goods_icon, "field 'check_order_goods_icon'", ImageView.class);
    target.apply_check_total_rl = Utils.findRequiredViewAsType(source, R.id.apply_check_total_rl, "field 'apply_check_total_rl'", RelativeLayout.class);
    target.apply_check_total_iv = Utils.findRequiredViewAsType(source, R.id.apply_check_total_iv, "field 'apply_check_total_iv'", ImageView.class);
    target.market_order_fee_ll = Utils.findRequiredViewAsType(source, R.id.market_order_fee_ll, "field 'market_order_fee_ll'", LinearLayout.class);
    target.order_fee_rv = Utils.findRequiredViewAsType(source, R.id.order_fee_rv, "field 'order_fee_rv'", RecyclerView.class);
    target.market_order_sale_ghf = Utils.findRequiredViewAsType(source, R.id.market_order_sale_ghf, "field 'market_order_sale_ghf'", TextView.class);
    target.sale_detail_ptdbz_iv = Utils.findRequiredViewAsType(source, R.id.sale_detail_ptdbz_iv, "field 'sale_detail_ptdbz_iv'", ImageView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketApplyCheckActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the activity alive; the rest
    // of the method works on the local copy.
    this.target = null;

    // After these assignments the activity's view fields read null, so any late callback that
    // touches them must expect it.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.rv_imgs = null;
    target.layout_market_apply_check_submit = null;
    target.market_apply_check_des = null;
    target.textNumber = null;
    target.check_order_type = null;
    target.check_order_time = null;
    target.check_order_price = null;
    target.check_order_goods_name = null;
    target.check_order_goods_price = null;
    target.check_order_goods_icon = null;
    target.apply_check_total_rl = null;
    target.apply_check_total_iv = null;
    target.market_order_fee_ll = null;
    target.order_fee_rv = null;
    target.market_order_sale_ghf = null;
    target.sale_detail_ptdbz_iv = null;
    target.tv_all_money = null;
  }
}
