/*
 * Wires ProductFragment's view fields to views found in a given root view, and clears them again.
 * The constructor looks up each field's view by resource id and casts it to the field's type. It
 * fails with the quoted field description if a view is absent or of another type. unbind nulls the
 * same fields so the fragment holds no views afterward, and it may be called only once per
 * binding.
 */
package com.norvotia.c.client.app.ui.category.detail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductFragment_ViewBinding implements Unbinder {

  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'",
            SmartRefreshLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils
        .findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_product_name = Utils
        .findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'",
            TextView.class);
    target.tv_fast_day = Utils
        .findRequiredViewAsType(source, R.id.tv_fast_day, "field 'tv_fast_day'", TextView.class);
    target.tv_price_range = Utils
        .findRequiredViewAsType(source, R.id.tv_price_range, "field 'tv_price_range'",
            TextView.class);
    target.tv_purchase_num = Utils
        .findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tv_purchase_num'",
            TextView.class);
    target.tv_product_desc = Utils
        .findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'",
            TextView.class);
    target.tv_value_1 = Utils
        .findRequiredViewAsType(source, R.id.tv_value_1, "field 'tv_value_1'", TextView.class);
    target.tv_value_2 = Utils
        .findRequiredViewAsType(source, R.id.tv_value_2, "field 'tv_value_2'", TextView.class);
    target.tv_value_3 = Utils
        .findRequiredViewAsType(source, R.id.tv_value_3, "field 'tv_value_3'", TextView.class);
    target.tv_value_4 = Utils
        .findRequiredViewAsType(source, R.id.tv_value_4, "field 'tv_value_4'", TextView.class);
    target.tv_value_5 = Utils
        .findRequiredViewAsType(source, R.id.tv_value_5, "field 'tv_value_5'", TextView.class);
    target.tv_value_6 = Utils
        .findRequiredViewAsType(source, R.id.tv_value_6, "field 'tv_value_6'", TextView.class);
    target.bt_online_ask = Utils
        .findRequiredViewAsType(source, R.id.bt_online_ask, "field 'bt_online_ask'", Button.class);
    target.bt_publish = Utils
        .findRequiredViewAsType(source, R.id.bt_publish, "field 'bt_publish'", TextView.class);
    // Bound as a LinearLayout, so the view under this id must be a LinearLayout or the lookup
    // fails.
    target.projectCenterViewpagerParentLinearLayout = Utils
        .findRequiredViewAsType(source, R.id.project_center_viewpager_parent_layout_id,
            "field 'projectCenterViewpagerParentLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks the binding as used, while the local variable still
    // reaches the old target for the nulling below.
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field added there must be added
    // here too, or the fragment keeps holding that view after unbind.
    target.smartRefreshLayout = null;
    target.tab = null;
    target.viewPager = null;
    target.tv_product_name = null;
    target.tv_fast_day = null;
    target.tv_price_range = null;
    target.tv_purchase_num = null;
    target.tv_product_desc = null;
    target.tv_value_1 = null;
    target.tv_value_2 = null;
    target.tv_value_3 = null;
    target.tv_value_4 = null;
    target.tv_value_5 = null;
    target.tv_value_6 = null;
    target.bt_online_ask = null;
    target.bt_publish = null;
    target.projectCenterViewpagerParentLinearLayout = null;
  }
}
