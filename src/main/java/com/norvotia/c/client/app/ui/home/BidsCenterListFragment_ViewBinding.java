/*
 * Connects BidsCenterListFragment's view fields to the views with matching ids inside a root view.
 * It also sends clicks on the address row, the message icon and the search bar to the fragment's
 * single onViewClicked handler. The three clickable views are kept in fields so that unbind can
 * detach their listeners without looking them up again. Call the constructor first. unbind may be
 * called only once, and it clears both the fragment's fields and the listeners.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.ScrollingDigitalAnimation;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BidsCenterListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind call fail.
   */
  private BidsCenterListFragment target;

  /**
   * Kept only so unbind can remove the click listener each of these three views was given.
   */
  private View llAddressView;
  private View imgMsgView;
  private View rlSearchView;

  @UiThread
  public BidsCenterListFragment_ViewBinding(final BidsCenterListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field description goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rVBidTable = Utils.findRequiredViewAsType(source, R.id.recyclerView_bid_table, "field 'rVBidTable'", RecyclerView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", BGABanner.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.top_search = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'top_search'", LimitScrollerView.class);
    target.tv_trade_over = Utils.findRequiredViewAsType(source, R.id.tv_trade_over, "field 'tv_trade_over'", ScrollingDigitalAnimation.class);
    target.tv_trading = Utils.findRequiredViewAsType(source, R.id.tv_trading, "field 'tv_trading'", ScrollingDigitalAnimation.class);
    target.tv_local_servicer = Utils.findRequiredViewAsType(source, R.id.tv_local_servicer, "field 'tv_local_servicer'", ScrollingDigitalAnimation.class);
    // All three views share one handler, so onViewClicked has to tell them apart by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'onViewClicked'");
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidsCenterListFragment target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a repeat call fails even if the rest of
    // this method stops partway.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rVBidTable = null;
    target.bannerViewPager = null;
    target.tvMessage = null;
    target.tvAddress = null;
    target.top_search = null;
    target.tv_trade_over = null;
    target.tv_trading = null;
    target.tv_local_servicer = null;

    // The anonymous listeners hold the fragment in target, so removing them releases that
    // reference along with the stored views.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
