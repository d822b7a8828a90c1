/*
 * Assigns each view field of MarketHomeFragment by looking up its id inside a given root view, and
 * clears the fields again on unbind. The constructor does every lookup at once, so a layout
 * lacking one of these ids fails there rather than at first use. unbind may run only once per
 * instance.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.MyHistoryViewPager;
import com.norvotia.c.client.uilts.MRefreshHeader;
import com.norvotia.c.client.view.widget.IArcView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private MarketHomeFragment target;

  @UiThread
  public MarketHomeFragment_ViewBinding(MarketHomeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class; the quoted
    // string names the field in that error.
    target.market_home_tabLayout = Utils.findRequiredViewAsType(source, R.id.market_home_tabLayout, "field 'market_home_tabLayout'", TabLayout.class);
    target.market_home_viewPager = Utils.findRequiredViewAsType(source, R.id.market_home_viewPager, "field 'market_home_viewPager'", MyHistoryViewPager.class);
    target.et_ll = Utils.findRequiredViewAsType(source, R.id.et_ll, "field 'et_ll'", LinearLayout.class);
    target.iarc_view = Utils.findRequiredViewAsType(source, R.id.iarc_view, "field 'iarc_view'", IArcView.class);
    target.market_home_nestView = Utils.findRequiredViewAsType(source, R.id.market_home_nestView, "field 'market_home_nestView'", NestedScrollView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.layout_market_back = Utils.findRequiredViewAsType(source, R.id.layout_market_back, "field 'layout_market_back'", LinearLayout.class);
    // title_view is declared as a plain View, so the lookup needs no type check.
    target.title_view = Utils.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
    target.layout_head_ll = Utils.findRequiredViewAsType(source, R.id.layout_head_ll, "field 'layout_head_ll'", LinearLayout.class);
    target.home_index_smart = Utils.findRequiredViewAsType(source, R.id.home_index_smart, "field 'home_index_smart'", SmartRefreshLayout.class);
    target.home_smart_header = Utils.findRequiredViewAsType(source, R.id.home_smart_header, "field 'home_smart_header'", MRefreshHeader.class);
    target.ll_layout_erwema = Utils.findRequiredViewAsType(source, R.id.ll_layout_erwema, "field 'll_layout_erwema'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHomeFragment target = this.target;
    // A second call to unbind ends here with an exception instead of clearing fields on a fragment
    // that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.market_home_tabLayout = null;
    target.market_home_viewPager = null;
    target.et_ll = null;
    target.iarc_view = null;
    target.market_home_nestView = null;
    target.tv_search = null;
    target.layout_market_back = null;
    target.title_view = null;
    target.layout_header = null;
    target.layout_head_ll = null;
    target.home_index_smart = null;
    target.home_smart_header = null;
    target.ll_layout_erwema = null;
  }
}
