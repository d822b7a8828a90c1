/*
 * Connects each bound field of the activity to its view, found by id in a given view tree, and
 * clears those fields on unbind. The one-argument constructor uses the window's decor view as that
 * tree. Every field except view is looked up and cast to its declared type, and unbind may be
 * called only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketBrowseActivity_ViewBinding implements Unbinder {
  private MarketBrowseActivity target;

  @UiThread
  public MarketBrowseActivity_ViewBinding(MarketBrowseActivity target) {
    // The decor view holds the content view, so it must already be set, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketBrowseActivity_ViewBinding(MarketBrowseActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing from the tree or the view has a
    // different type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_browse_clear = Utils.findRequiredViewAsType(source, R.id.market_browse_clear, "field 'market_browse_clear'", TextView.class);
    target.llLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_layout_empty, "field 'llLayoutEmpty'", LinearLayout.class);
    target.tvGotoHome = Utils.findRequiredViewAsType(source, R.id.tv_goto_home, "field 'tvGotoHome'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTiJian = Utils.findRequiredViewAsType(source, R.id.rv_market_you_want, "field 'recyclerViewTiJian'", RecyclerView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBrowseActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_browse_clear = null;
    target.llLayoutEmpty = null;
    target.tvGotoHome = null;
    target.recyclerView = null;
    target.recyclerViewTiJian = null;
    target.tvTishi = null;
    target.view = null;
  }
}
