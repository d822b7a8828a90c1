/*
 * Binds the ten annotated view fields of TradeMarketFragment and later releases them. The
 * constructor looks up each view by id in the given root and assigns it to the fragment, and
 * unbind sets every one of those fields back to null. TradeMarketFragment.binderView gets this
 * object through ButterKnife.bind and returns it as the Unbinder that releases the references.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class TradeMarketFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value means the bindings were already cleared.
   */
  private TradeMarketFragment target;

  @UiThread
  public TradeMarketFragment_ViewBinding(TradeMarketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view has another
    // type, and puts the quoted field description into the error message.
    target.market_tv_goto_personal_center = Utils.findRequiredViewAsType(source, R.id.market_tv_goto_personal_center, "field 'market_tv_goto_personal_center'", TextView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.layout_mine_sales = Utils.findRequiredViewAsType(source, R.id.layout_mine_sales, "field 'layout_mine_sales'", LinearLayout.class);
    target.layout_mine_bought = Utils.findRequiredViewAsType(source, R.id.layout_mine_bought, "field 'layout_mine_bought'", LinearLayout.class);
    target.layout_mine_buys = Utils.findRequiredViewAsType(source, R.id.layout_mine_buys, "field 'layout_mine_buys'", LinearLayout.class);
    target.layout_mine_released = Utils.findRequiredViewAsType(source, R.id.layout_mine_released, "field 'layout_mine_released'", LinearLayout.class);
    target.layout_market_browse = Utils.findRequiredViewAsType(source, R.id.layout_market_browse, "field 'layout_market_browse'", LinearLayout.class);
    target.layout_mine_sc = Utils.findRequiredViewAsType(source, R.id.layout_mine_sc, "field 'layout_mine_sc'", LinearLayout.class);
    target.trade_market_mine_relsease_number = Utils.findRequiredViewAsType(source, R.id.trade_market_mine_relsease_number, "field 'trade_market_mine_relsease_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeMarketFragment target = this.target;
    // A second call to unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the object no longer refers to the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so the views can be
    // collected while the fragment itself lives on.
    target.market_tv_goto_personal_center = null;
    target.tv_title_market_center = null;
    target.market_back = null;
    target.layout_mine_sales = null;
    target.layout_mine_bought = null;
    target.layout_mine_buys = null;
    target.layout_mine_released = null;
    target.layout_market_browse = null;
    target.layout_mine_sc = null;
    target.trade_market_mine_relsease_number = null;
  }
}
