/*
 * Assigns the twenty view fields of MarketApplyCheckDetailActivity from a root view and releases
 * them in unbind. When built from the activity alone, the root is the window's decor view. The
 * second constructor takes any view that holds these ids, so the same lookups can run against
 * another hierarchy. All lookups are required and typed: an absent id or a view of another class
 * throws an exception naming the field, and binding stops there. Unbind must run at most once, and
 * after it the activity's fields are null.
 */
package com.norvotia.c.client.market.activity;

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

public class MarketApplyCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is checked to reject a repeated call.
   */
  private MarketApplyCheckDetailActivity target;

  @UiThread
  public MarketApplyCheckDetailActivity_ViewBinding(MarketApplyCheckDetailActivity target) {
    // Call only after the content view is set, or the decor view will not yet contain these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketApplyCheckDetailActivity_ViewBinding(MarketApplyCheckDetailActivity target,
      View source) {
    this.target = target;

    // Order matters only on failure: fields above a failed lookup are already set, and those below
    // stay unassigned.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.apply_check_detail_rv = Utils.findRequiredViewAsType(source, R.id.apply_check_detail_rv, "field 'apply_check_detail_rv'", RecyclerView.class);
    target.apply_check_info_tv = Utils.findRequiredViewAsType(source, R.id.apply_check_info_tv, "field 'apply_check_info_tv'", TextView.class);
    target.market_tv_order_check_detail_reject = Utils.findRequiredViewAsType(source, R.id.market_tv_order_check_detail_reject, "field 'market_tv_order_check_detail_reject'", TextView.class);
    target.market_tv_order_check_submit = Utils.findRequiredViewAsType(source, R.id.market_tv_order_check_submit, "field 'market_tv_order_check_submit'", TextView.class);
    target.check_order_type = Utils.findRequiredViewAsType(source, R.id.check_order_type, "field 'check_order_type'", TextView.class);
    target.check_order_time = Utils.findRequiredViewAsType(source, R.id.check_order_time, "field 'check_order_time'", TextView.class);
    target.arrow_right_icon = Utils.findRequiredViewAsType(source, R.id.arrow_right_icon, "field 'arrow_right_icon'", ImageView.class);
    target.check_order_price = Utils.findRequiredViewAsType(source, R.id.check_order_price, "field 'check_order_price'", TextView.class);
    target.tv_fuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tv_fuwufei'", TextView.class);
    target.plat_amount = Utils.findRequiredViewAsType(source, R.id.plat_amount, "field 'plat_amount'", TextView.class);
    target.tv_shifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tv_shifu'", TextView.class);
    target.check_order_goods_name = Utils.findRequiredViewAsType(source, R.id.check_order_goods_name, "field 'check_order_goods_name'", TextView.class);
    // The ll_zhedie id is assigned to the field llZhedie. The quoted text carries the field name,
    // which is what appears in the error if the lookup fails.
    target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
    target.check_order_goods_price = Utils.findRequiredViewAsType(source, R.id.check_order_goods_price, "field 'check_order_goods_price'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_ghf = Utils.findRequiredViewAsType(source, R.id.tv_ghf, "field 'tv_ghf'", TextView.class);
    target.check_order_goods_icon = Utils.findRequiredViewAsType(source, R.id.check_order_goods_icon, "field 'check_order_goods_icon'", ImageView.class);
    // This is the last lookup, so getting past it means every field was found with the expected
    // class.
    target.make_order_fee_rv = Utils.findRequiredViewAsType(source, R.id.make_order_fee_rv, "field 'make_order_fee_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketApplyCheckDetailActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the activity holding no views from this hierarchy, and reads of
    // these fields after unbind return null.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.apply_check_detail_rv = null;
    target.apply_check_info_tv = null;
    target.market_tv_order_check_detail_reject = null;
    target.market_tv_order_check_submit = null;
    target.check_order_type = null;
    target.check_order_time = null;
    target.arrow_right_icon = null;
    target.check_order_price = null;
    target.tv_fuwufei = null;
    target.plat_amount = null;
    target.tv_shifu = null;
    target.check_order_goods_name = null;
    target.llZhedie = null;
    target.check_order_goods_price = null;
    target.tv_all_money = null;
    target.tv_ghf = null;
    target.check_order_goods_icon = null;
    target.make_order_fee_rv = null;
  }
}
