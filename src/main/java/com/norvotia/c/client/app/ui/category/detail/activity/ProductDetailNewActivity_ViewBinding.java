/*
 * Attaches the views of a ProductDetailNewActivity's window to that activity's fields, and later
 * detaches them, following ButterKnife's Unbinder contract. The one-argument constructor passes
 * the window's decor view to the two-argument one as the search root, so the content must already
 * be inflated. Each required lookup throws at bind time if its id is missing or the view has
 * another type. A click on the create button is forwarded to the activity's onViewClicked. unbind
 * may run once; it nulls every field assigned here and removes that click listener.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

public class ProductDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; setting it to null also marks this binding as spent.
   */
  private ProductDetailNewActivity target;

  /**
   * This view is bound only for its click, not to a field on the activity, so it is kept here for
   * unbind to remove its listener.
   */
  private View tvGoCreate;

  @UiThread
  public ProductDetailNewActivity_ViewBinding(ProductDetailNewActivity target) {
    // Searching from the decor view lets ids anywhere in the window resolve, including views
    // outside the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailNewActivity_ViewBinding(final ProductDetailNewActivity target, View source) {
    // Stored first so unbind can tell whether this binding is still live.
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not the stated class; the quoted
    // text is only used to name the field in that error.
    target.lllayoutServicelistEmpty = Utils.findRequiredViewAsType(source, R.id.lllayout_servicelist_empty, "field 'lllayoutServicelistEmpty'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvOldcompleteDays = Utils.findRequiredViewAsType(source, R.id.tv_oldcomplete_days, "field 'tvOldcompleteDays'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShoppingCount = Utils.findRequiredViewAsType(source, R.id.tv_shopping_count, "field 'tvShoppingCount'", TextView.class);
    target.smoothTablleBar = Utils.findRequiredViewAsType(source, R.id.smoothTablleBar, "field 'smoothTablleBar'", SmoothTablleBar.class);
    target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tvKey1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tv_key2, "field 'tvKey2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvKey3 = Utils.findRequiredViewAsType(source, R.id.tv_key3, "field 'tvKey3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvKey4 = Utils.findRequiredViewAsType(source, R.id.tv_key4, "field 'tvKey4'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.tvKey5 = Utils.findRequiredViewAsType(source, R.id.tv_key5, "field 'tvKey5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvKey6 = Utils.findRequiredViewAsType(source, R.id.tv_key6, "field 'tvKey6'", TextView.class);
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tvValue6'", TextView.class);
    target.tvKey7 = Utils.findRequiredViewAsType(source, R.id.tv_key7, "field 'tvKey7'", TextView.class);
    target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tvValue7'", TextView.class);
    target.tvKey8 = Utils.findRequiredViewAsType(source, R.id.tv_key8, "field 'tvKey8'", TextView.class);
    target.tvValue8 = Utils.findRequiredViewAsType(source, R.id.tv_value8, "field 'tvValue8'", TextView.class);
    target.llLayoutServiceDesc = Utils.findRequiredViewAsType(source, R.id.ll_layout_service_desc, "field 'llLayoutServiceDesc'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivBanliLiucheng = Utils.findRequiredViewAsType(source, R.id.iv_banli_liucheng, "field 'ivBanliLiucheng'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", SmoothTablleBar.class);
    target.tvLocalServicer = Utils.findRequiredViewAsType(source, R.id.tv_local_servicer, "field 'tvLocalServicer'", TextView.class);
    // The quoted text names the click method in the error raised when the button is missing.
    View view = Utils.findRequiredView(source, R.id.tv_go_create, "method 'onViewClicked'");
    tvGoCreate = view;
    // The debouncing listener ignores a further click until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the check so the field can be cleared right away while the fields
    // below are still nulled through the copy.
    ProductDetailNewActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even if the activity object outlives
    // its layout.
    target.lllayoutServicelistEmpty = null;
    target.tvProductName = null;
    target.tvOldcompleteDays = null;
    target.tvPrice = null;
    target.tvShoppingCount = null;
    target.smoothTablleBar = null;
    target.tvKey1 = null;
    target.tvValue1 = null;
    target.tvKey2 = null;
    target.tvValue2 = null;
    target.tvKey3 = null;
    target.tvValue3 = null;
    target.tvKey4 = null;
    target.tvValue4 = null;
    target.tvKey5 = null;
    target.tvValue5 = null;
    target.tvKey6 = null;
    target.tvValue6 = null;
    target.tvKey7 = null;
    target.tvValue7 = null;
    target.tvKey8 = null;
    target.tvValue8 = null;
    target.llLayoutServiceDesc = null;
    target.tvDesc = null;
    target.ivBanliLiucheng = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tabbar = null;
    target.tvLocalServicer = null;

    // The anonymous listener captured target, so removing it breaks the button's path back to the
    // activity.
    tvGoCreate.setOnClickListener(null);
    tvGoCreate = null;
  }
}
