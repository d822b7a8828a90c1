/*
 * Looks up each view field of GoodsReleaseActivity by resource id and assigns it on construction,
 * then clears every one of those fields in unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument form searches any given root; both run the
 * same lookup sequence. Each of the twenty-six lookups is required, so a missing id or a view of
 * the wrong class stops the whole binding with an exception that names the field. The object holds
 * the activity until unbind, which may run only once.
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

public class GoodsReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private GoodsReleaseActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set. Before that the ids are not in the hierarchy, and the first required lookup throws.
   */
  @UiThread
  public GoodsReleaseActivity_ViewBinding(GoodsReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order below. If a lookup fails partway, the fields already assigned
   * stay set and the rest stay unassigned, since nothing is rolled back.
   */
  @UiThread
  public GoodsReleaseActivity_ViewBinding(GoodsReleaseActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is absent or the view
    // cannot be cast to the requested class.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.market_tv_cancel = Utils.findRequiredViewAsType(source, R.id.market_tv_cancel, "field 'market_tv_cancel'", TextView.class);
    target.market_tv_submit = Utils.findRequiredViewAsType(source, R.id.market_tv_submit, "field 'market_tv_submit'", RelativeLayout.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvActualIncome = Utils.findRequiredViewAsType(source, R.id.tv_actual_income, "field 'tvActualIncome'", TextView.class);
    target.market_tv_second_category = Utils.findRequiredViewAsType(source, R.id.market_tv_second_category, "field 'market_tv_second_category'", TextView.class);
    target.market_tv_modify_category = Utils.findRequiredViewAsType(source, R.id.market_tv_modify_category, "field 'market_tv_modify_category'", TextView.class);
    target.market_et_goods_title = Utils.findRequiredViewAsType(source, R.id.market_et_goods_title, "field 'market_et_goods_title'", EditText.class);
    target.rv_attrs = Utils.findRequiredViewAsType(source, R.id.rv_attrs, "field 'rv_attrs'", RecyclerView.class);
    target.layout_select_address = Utils.findRequiredViewAsType(source, R.id.layout_select_address, "field 'layout_select_address'", LinearLayout.class);
    target.layout_user_select_area = Utils.findRequiredViewAsType(source, R.id.layout_user_select_area, "field 'layout_user_select_area'", LinearLayout.class);
    target.user_select_area = Utils.findRequiredViewAsType(source, R.id.user_select_area, "field 'user_select_area'", TextView.class);
    target.market_et_goods_des = Utils.findRequiredViewAsType(source, R.id.market_et_goods_des, "field 'market_et_goods_des'", EditText.class);
    target.market_tv_et_zishu = Utils.findRequiredViewAsType(source, R.id.market_tv_et_zishu, "field 'market_tv_et_zishu'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.hetong_agree = Utils.findRequiredViewAsType(source, R.id.hetong_agree, "field 'hetong_agree'", ImageView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tvRightPrice = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'tvRightPrice'", TextView.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.ptfw = Utils.findRequiredViewAsType(source, R.id.ptfw, "field 'ptfw'", TextView.class);
    target.goods_release_kyj_ll = Utils.findRequiredViewAsType(source, R.id.goods_release_kyj_ll, "field 'goods_release_kyj_ll'", LinearLayout.class);
    // Bound as TextView, so the layout element with this id must be a TextView or a subclass of
    // it, or the cast check fails.
    target.goods_release_kyj_iv = Utils.findRequiredViewAsType(source, R.id.goods_release_kyj_iv, "field 'goods_release_kyj_iv'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    target.layout_market_price = Utils.findRequiredViewAsType(source, R.id.layout_market_price, "field 'layout_market_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsReleaseActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity while it keeps working through the local copy.
    this.target = null;

    // Nulling each view field keeps the views from staying reachable through the activity. Code in
    // the activity that touches these fields after unbind will see null.
    target.market_back = null;
    target.market_tv_cancel = null;
    target.market_tv_submit = null;
    target.tv_title_market_center = null;
    target.rv_imgs = null;
    target.tvServiceCharge = null;
    target.tvActualIncome = null;
    target.market_tv_second_category = null;
    target.market_tv_modify_category = null;
    target.market_et_goods_title = null;
    target.rv_attrs = null;
    target.layout_select_address = null;
    target.layout_user_select_area = null;
    target.user_select_area = null;
    target.market_et_goods_des = null;
    target.market_tv_et_zishu = null;
    target.llContainer = null;
    target.hetong_agree = null;
    target.tv_agree = null;
    target.tvRightPrice = null;
    target.tvTitleNum = null;
    target.ptfw = null;
    target.goods_release_kyj_ll = null;
    target.goods_release_kyj_iv = null;
    target.tv_market_price = null;
    target.layout_market_price = null;
  }
}
