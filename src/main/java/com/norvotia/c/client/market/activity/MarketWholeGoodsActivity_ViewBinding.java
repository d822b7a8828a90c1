/*
 * Binds the whole-goods activity's views: each target field is looked up by its view id under a
 * root view and cast to its type. unbind hands the references back by setting every field to null,
 * and a second unbind is refused. The binding must be made after the layout is set, because each
 * lookup requires its view to exist.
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

/**
 * Keeps the activity only until unbind; a null target marks bindings that have already been
 * cleared.
 */
public class MarketWholeGoodsActivity_ViewBinding implements Unbinder {
  private MarketWholeGoodsActivity target;

  @UiThread
  public MarketWholeGoodsActivity_ViewBinding(MarketWholeGoodsActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWholeGoodsActivity_ViewBinding(MarketWholeGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type; the quoted field name is used in that error message.
    target.rv_whole_goods = Utils.findRequiredViewAsType(source, R.id.rv_whole_goods, "field 'rv_whole_goods'", RecyclerView.class);
    target.layout_data_empty = Utils.findRequiredViewAsType(source, R.id.layout_data_empty, "field 'layout_data_empty'", LinearLayout.class);
    target.layout_market_select_container = Utils.findRequiredViewAsType(source, R.id.layout_market_select_container, "field 'layout_market_select_container'", LinearLayout.class);
    // The filter bar fields that follow bind the sort, publisher and area menus and their labels;
    // each one needs its id in the same layout.
    target.layout_select_menu01 = Utils.findRequiredViewAsType(source, R.id.layout_select_menu01, "field 'layout_select_menu01'", LinearLayout.class);
    target.layout_faburen = Utils.findRequiredViewAsType(source, R.id.layout_faburen, "field 'layout_faburen'", LinearLayout.class);
    target.layout_diqu = Utils.findRequiredViewAsType(source, R.id.layout_diqu, "field 'layout_diqu'", LinearLayout.class);
    target.tv_zonghepaixu = Utils.findRequiredViewAsType(source, R.id.tv_zonghepaixu, "field 'tv_zonghepaixu'", TextView.class);
    target.tv_faburen = Utils.findRequiredViewAsType(source, R.id.tv_faburen, "field 'tv_faburen'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // Three separate lists are bound: the main goods list, this one, and the "like" list below,
    // each with its own id.
    target.rv_whole_goods_es = Utils.findRequiredViewAsType(source, R.id.rv_whole_goods_es, "field 'rv_whole_goods_es'", RecyclerView.class);
    target.whole_goods_ll = Utils.findRequiredViewAsType(source, R.id.whole_goods_ll, "field 'whole_goods_ll'", LinearLayout.class);
    target.rv_whole_goods_like = Utils.findRequiredViewAsType(source, R.id.rv_whole_goods_like, "field 'rv_whole_goods_like'", RecyclerView.class);
    target.tvPublicBuy = Utils.findRequiredViewAsType(source, R.id.tv_public_buy, "field 'tvPublicBuy'", TextView.class);
    target.tvPublicScale = Utils.findRequiredViewAsType(source, R.id.tv_public_scale, "field 'tvPublicScale'", TextView.class);
    // The search box and its find button, bound like the rest, must both exist or binding fails.
    target.market_et_search = Utils.findRequiredViewAsType(source, R.id.market_et_search, "field 'market_et_search'", EditText.class);
    target.market_tv_find = Utils.findRequiredViewAsType(source, R.id.market_tv_find, "field 'market_tv_find'", TextView.class);
    target.rlAllType = Utils.findRequiredViewAsType(source, R.id.rl_all_type, "field 'rlAllType'", RelativeLayout.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.market_goods_add = Utils.findRequiredViewAsType(source, R.id.market_goods_add, "field 'market_goods_add'", ImageView.class);
    // Bound as a SmartRefreshLayout, so the layout must use that class, or a subclass of it, for
    // this id.
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWholeGoodsActivity target = this.target;
    // Refuses a second unbind instead of silently doing nothing, so a double call shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds a reference to the activity.
    this.target = null;

    // Each field is set to null so the activity keeps no view references after unbind; using any
    // of them later gives a NullPointerException.
    target.rv_whole_goods = null;
    target.layout_data_empty = null;
    target.layout_market_select_container = null;
    target.layout_select_menu01 = null;
    target.layout_faburen = null;
    target.layout_diqu = null;
    target.tv_zonghepaixu = null;
    target.tv_faburen = null;
    target.tv_diqu = null;
    target.tv_search = null;
    target.rv_whole_goods_es = null;
    target.whole_goods_ll = null;
    target.rv_whole_goods_like = null;
    target.tvPublicBuy = null;
    target.tvPublicScale = null;
    target.market_et_search = null;
    target.market_tv_find = null;
    target.rlAllType = null;
    target.ll_screen = null;
    target.market_back = null;
    target.market_goods_add = null;
    target.market_refresh = null;
  }
}
