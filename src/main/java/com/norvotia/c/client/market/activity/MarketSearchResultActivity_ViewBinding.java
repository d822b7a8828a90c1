/*
 * Connects MarketSearchResultActivity's view fields to views in its layout and later releases
 * them. The two-argument constructor looks up each view by resource id inside a given root, casts
 * it to the field's declared type and stores it directly in the activity's field. unbind walks the
 * same fields and sets each to null. The binder keeps only a reference to the activity, so it must
 * be built after the layout exists, and it can be unbound only once. No listeners are attached
 * here, so all event handling stays in the activity.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MarketSearchResultActivity target;

  @UiThread
  public MarketSearchResultActivity_ViewBinding(MarketSearchResultActivity target) {
    // Searches from the window's decor view, so every id below must already be in the content set
    // on the activity; built before setContentView, the first lookup would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchResultActivity_ViewBinding(MarketSearchResultActivity target, View source) {
    // Stored before any lookup so unbind can reach the same activity later.
    this.target = target;

    // A required lookup throws an IllegalStateException that quotes the field description when the
    // id is absent from source or the view is not of the requested class. A layout change that
    // removes or retypes one of these views therefore fails here at bind time, not later inside
    // the activity.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.srSearchResult = Utils.findRequiredViewAsType(source, R.id.sr_search_result, "field 'srSearchResult'", SmartRefreshLayout.class);
    target.marketBack = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'marketBack'", RelativeLayout.class);
    // Looked up as a TextView, so the activity field must accept a TextView, and any TextView
    // subclass in the layout satisfies it.
    target.marketEtSearch = Utils.findRequiredViewAsType(source, R.id.market_et_search, "field 'marketEtSearch'", TextView.class);
    target.rlTypes = Utils.findRequiredViewAsType(source, R.id.rl_types, "field 'rlTypes'", RelativeLayout.class);
    target.toAddSell = Utils.findRequiredViewAsType(source, R.id.to_add_sell, "field 'toAddSell'", TextView.class);
    target.toAddBuy = Utils.findRequiredViewAsType(source, R.id.to_add_buy, "field 'toAddBuy'", TextView.class);
    target.layoutDataEmpty = Utils.findRequiredViewAsType(source, R.id.layout_data_empty, "field 'layoutDataEmpty'", LinearLayout.class);
    target.result_message = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'result_message'", TextView.class);
    target.want_layout_ll = Utils.findRequiredViewAsType(source, R.id.want_layout_ll, "field 'want_layout_ll'", LinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.recycle_want = Utils.findRequiredViewAsType(source, R.id.recycle_want, "field 'recycle_want'", RecyclerView.class);
    target.search_business_rl = Utils.findRequiredViewAsType(source, R.id.search_business_rl, "field 'search_business_rl'", RelativeLayout.class);
    target.search_business_tv = Utils.findRequiredViewAsType(source, R.id.search_business_tv, "field 'search_business_tv'", TextView.class);
    // This lookup, viewTop and the other two *_view lookups are untyped. Any View class passes, so
    // only a missing id can make them fail.
    target.search_business_view = Utils.findRequiredView(source, R.id.search_business_view, "field 'search_business_view'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.search_result_close = Utils.findRequiredViewAsType(source, R.id.search_result_close, "field 'search_result_close'", ImageView.class);
    target.search_assignment_rl = Utils.findRequiredViewAsType(source, R.id.search_assignment_rl, "field 'search_assignment_rl'", RelativeLayout.class);
    target.search_assignment_tv = Utils.findRequiredViewAsType(source, R.id.search_assignment_tv, "field 'search_assignment_tv'", TextView.class);
    target.search_assignment_view = Utils.findRequiredView(source, R.id.search_assignment_view, "field 'search_assignment_view'");
    target.search_wantTobuy_rl = Utils.findRequiredViewAsType(source, R.id.search_wantTobuy_rl, "field 'search_wantTobuy_rl'", RelativeLayout.class);
    target.search_wantTobuy_tv = Utils.findRequiredViewAsType(source, R.id.search_wantTobuy_tv, "field 'search_wantTobuy_tv'", TextView.class);
    target.search_wantTobuy_view = Utils.findRequiredView(source, R.id.search_wantTobuy_view, "field 'search_wantTobuy_view'");
    target.market_search_result_ll = Utils.findRequiredViewAsType(source, R.id.market_search_result_ll, "field 'market_search_result_ll'", LinearLayout.class);
    target.llShaiXuan = Utils.findRequiredViewAsType(source, R.id.ll_shaixuan, "field 'llShaiXuan'", LinearLayout.class);
    target.llPaiXu = Utils.findRequiredViewAsType(source, R.id.ll_paixu, "field 'llPaiXu'", LinearLayout.class);
    // Field names and ids differ here: tvPaiXu comes from tv_zonghepaixu and ivPaiXu from
    // iv_zonghe. Renaming a layout id means editing the id in this line, not the field.
    target.tvPaiXu = Utils.findRequiredViewAsType(source, R.id.tv_zonghepaixu, "field 'tvPaiXu'", TextView.class);
    target.ivPaiXu = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivPaiXu'", ImageView.class);
    target.llFaBuRen = Utils.findRequiredViewAsType(source, R.id.ll_faburen, "field 'llFaBuRen'", LinearLayout.class);
    target.tvFaBuRen = Utils.findRequiredViewAsType(source, R.id.tv_faburen, "field 'tvFaBuRen'", TextView.class);
    target.ivFaBuRen = Utils.findRequiredViewAsType(source, R.id.iv_faburen, "field 'ivFaBuRen'", ImageView.class);
    target.llDiQu = Utils.findRequiredViewAsType(source, R.id.ll_diqu, "field 'llDiQu'", LinearLayout.class);
    target.tvDiQu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiQu'", TextView.class);
    target.ivDiQu = Utils.findRequiredViewAsType(source, R.id.iv_diqu, "field 'ivDiQu'", ImageView.class);
    target.llShai = Utils.findRequiredViewAsType(source, R.id.ll_shai, "field 'llShai'", LinearLayout.class);
    target.tvShai = Utils.findRequiredViewAsType(source, R.id.tv_shai, "field 'tvShai'", TextView.class);
    target.ivShai = Utils.findRequiredViewAsType(source, R.id.iv_shai, "field 'ivShai'", ImageView.class);
    // This DrawerLayout and the lists, inputs and buttons after it are found in the same root as
    // everything else, so they must be part of this activity's layout.
    target.dlShai = Utils.findRequiredViewAsType(source, R.id.dl_shai, "field 'dlShai'", DrawerLayout.class);
    target.rvShaiOne = Utils.findRequiredViewAsType(source, R.id.rv_shai_one, "field 'rvShaiOne'", RecyclerView.class);
    target.rvShaiBottom = Utils.findRequiredViewAsType(source, R.id.rv_shai_bottom, "field 'rvShaiBottom'", RecyclerView.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvQueDing = Utils.findRequiredViewAsType(source, R.id.tv_queding, "field 'tvQueDing'", TextView.class);
  }

  /**
   * CallSuper makes any override of unbind call this version, which does the clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binder's own reference can be dropped before the activity's fields
    // are cleared.
    MarketSearchResultActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added to the constructor
    // needs a matching line in this list.
    target.recycle = null;
    target.srSearchResult = null;
    target.marketBack = null;
    target.marketEtSearch = null;
    target.rlTypes = null;
    target.toAddSell = null;
    target.toAddBuy = null;
    target.layoutDataEmpty = null;
    target.result_message = null;
    target.want_layout_ll = null;
    target.bottom_ll = null;
    target.recycle_want = null;
    target.search_business_rl = null;
    target.search_business_tv = null;
    target.search_business_view = null;
    target.viewTop = null;
    target.search_result_close = null;
    target.search_assignment_rl = null;
    target.search_assignment_tv = null;
    target.search_assignment_view = null;
    target.search_wantTobuy_rl = null;
    target.search_wantTobuy_tv = null;
    target.search_wantTobuy_view = null;
    target.market_search_result_ll = null;
    target.llShaiXuan = null;
    target.llPaiXu = null;
    target.tvPaiXu = null;
    target.ivPaiXu = null;
    target.llFaBuRen = null;
    target.tvFaBuRen = null;
    target.ivFaBuRen = null;
    target.llDiQu = null;
    target.tvDiQu = null;
    target.ivDiQu = null;
    target.llShai = null;
    target.tvShai = null;
    target.ivShai = null;
    target.dlShai = null;
    target.rvShaiOne = null;
    target.rvShaiBottom = null;
    target.etMin = null;
    target.etMax = null;
    target.tvReset = null;
    // After this, activity code that reads any of these fields gets null.
    target.tvQueDing = null;
  }
}
