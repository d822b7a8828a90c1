/*
 * Assigns seventeen view fields of TestActivity from views looked up by id under a root view, and
 * sets every one of them back to null on unbind. Only fields are bound and no click handlers are
 * attached, so market_back is a plain ImageView reference here. The lookups run in the order
 * written and stop with an exception at the first missing or wrongly typed view.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value afterwards marks the bindings as cleared.
   */
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Searches from the decor view, so it is only valid once the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Each call checks both the id and the expected class. A view with the right id but a
    // different type ends construction with an exception, and fields assigned before it stay set.
    target.market_goods_add = Utils.findRequiredViewAsType(source, R.id.market_goods_add, "field 'market_goods_add'", ImageView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.layout_market_select_container = Utils.findRequiredViewAsType(source, R.id.layout_market_select_container, "field 'layout_market_select_container'", LinearLayout.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.layout_select_menu01 = Utils.findRequiredViewAsType(source, R.id.layout_select_menu01, "field 'layout_select_menu01'", LinearLayout.class);
    target.tv_zonghepaixu = Utils.findRequiredViewAsType(source, R.id.tv_zonghepaixu, "field 'tv_zonghepaixu'", TextView.class);
    target.layout_faburen = Utils.findRequiredViewAsType(source, R.id.layout_faburen, "field 'layout_faburen'", LinearLayout.class);
    target.tv_faburen = Utils.findRequiredViewAsType(source, R.id.tv_faburen, "field 'tv_faburen'", TextView.class);
    target.layout_diqu = Utils.findRequiredViewAsType(source, R.id.layout_diqu, "field 'layout_diqu'", LinearLayout.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.market_et_search = Utils.findRequiredViewAsType(source, R.id.market_et_search, "field 'market_et_search'", EditText.class);
    target.market_tv_find = Utils.findRequiredViewAsType(source, R.id.market_tv_find, "field 'market_tv_find'", TextView.class);
    target.rlAllType = Utils.findRequiredViewAsType(source, R.id.rl_all_type, "field 'rlAllType'", RelativeLayout.class);
    // The refresh container is a SmartRefreshLayout rather than an androidx widget, so the layout
    // must use that class for this id or the lookup fails.
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
    target.recycle_all = Utils.findRequiredViewAsType(source, R.id.recycle_all, "field 'recycle_all'", RecyclerView.class);
    target.layout_screen = Utils.findRequiredViewAsType(source, R.id.layout_screen, "field 'layout_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Guards against a second unbind. The check uses the local copy before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views; every field bound in
    // the constructor is cleared here.
    target.market_goods_add = null;
    target.market_back = null;
    target.layout_market_select_container = null;
    target.ll_screen = null;
    target.layout_select_menu01 = null;
    target.tv_zonghepaixu = null;
    target.layout_faburen = null;
    target.tv_faburen = null;
    target.layout_diqu = null;
    target.tv_diqu = null;
    target.tv_search = null;
    target.market_et_search = null;
    target.market_tv_find = null;
    target.rlAllType = null;
    target.market_refresh = null;
    target.recycle_all = null;
    target.layout_screen = null;
  }
}
