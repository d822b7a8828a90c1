/*
 * Binds eighteen views of MarketWholeBuysActivity's layout to its fields: two lists, a refresh
 * layout, a search box with its buttons, filter rows and an empty-state container. The constructor
 * looks up each id under the source view and assigns the typed result. unbind then nulls the same
 * fields in the same order, so the activity no longer holds its views. A binding is built once,
 * after the layout is set, and may be unbound at most once, because a second call throws.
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

public class MarketWholeBuysActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as already cleared.
   */
  private MarketWholeBuysActivity target;

  @UiThread
  public MarketWholeBuysActivity_ViewBinding(MarketWholeBuysActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWholeBuysActivity_ViewBinding(MarketWholeBuysActivity target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, when its id is missing under source or the view has
    // another class. Any layout edit that removes or retypes one of these views therefore fails
    // here, when the activity binds.
    target.rv_whole_goods = Utils.findRequiredViewAsType(source, R.id.rv_whole_goods, "field 'rv_whole_goods'", RecyclerView.class);
    target.market_goods_add = Utils.findRequiredViewAsType(source, R.id.market_goods_add, "field 'market_goods_add'", ImageView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.layout_market_select_container = Utils.findRequiredViewAsType(source, R.id.layout_market_select_container, "field 'layout_market_select_container'", LinearLayout.class);
    target.layout_select_menu01 = Utils.findRequiredViewAsType(source, R.id.layout_select_menu01, "field 'layout_select_menu01'", LinearLayout.class);
    target.layout_faburen = Utils.findRequiredViewAsType(source, R.id.layout_faburen, "field 'layout_faburen'", LinearLayout.class);
    target.layout_diqu = Utils.findRequiredViewAsType(source, R.id.layout_diqu, "field 'layout_diqu'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The field rlAllType takes its view from the id rl_all_type. If either name changes, this
    // line must change with it.
    target.rlAllType = Utils.findRequiredViewAsType(source, R.id.rl_all_type, "field 'rlAllType'", RelativeLayout.class);
    target.tv_zonghepaixu = Utils.findRequiredViewAsType(source, R.id.tv_zonghepaixu, "field 'tv_zonghepaixu'", TextView.class);
    // market_et_search must stay an EditText in the layout; any other view class makes
    // construction throw.
    target.market_et_search = Utils.findRequiredViewAsType(source, R.id.market_et_search, "field 'market_et_search'", EditText.class);
    target.market_tv_find = Utils.findRequiredViewAsType(source, R.id.market_tv_find, "field 'market_tv_find'", TextView.class);
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
    target.rv_whole_goods_like = Utils.findRequiredViewAsType(source, R.id.rv_whole_goods_like, "field 'rv_whole_goods_like'", RecyclerView.class);
    target.whole_goods_ll = Utils.findRequiredViewAsType(source, R.id.whole_goods_ll, "field 'whole_goods_ll'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWholeBuysActivity target = this.target;
    // A second unbind fails fast here instead of nulling an already released target's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so every later call hits the guard above.
    this.target = null;

    // These assignments must match the constructor's list. A field bound there but left out here
    // would keep its view reachable after unbind.
    target.rv_whole_goods = null;
    target.market_goods_add = null;
    target.market_back = null;
    target.layout_market_select_container = null;
    target.layout_select_menu01 = null;
    target.layout_faburen = null;
    target.layout_diqu = null;
    target.tv_search = null;
    target.rlAllType = null;
    target.tv_zonghepaixu = null;
    target.market_et_search = null;
    target.market_tv_find = null;
    target.market_refresh = null;
    target.rv_whole_goods_like = null;
    target.whole_goods_ll = null;
    target.ll_empty = null;
    target.ll_sales = null;
    target.tv_diqu = null;
  }
}
