/*
 * Connects AllCategoryFragment's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, stores it in the fragment, and attaches a debouncing click
 * listener on the banner, scan and search views that calls onViewClicked. unbind reverses this by
 * nulling the fragment's fields and detaching those listeners. It must run only once per binding.
 */
package com.norvotia.c.client.app.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AllCategoryFragment_ViewBinding implements Unbinder {
  private AllCategoryFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivBannerTopView;

  private View ivScanView;

  private View rlSearchView;

  @UiThread
  public AllCategoryFragment_ViewBinding(final AllCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_banner_top, "field 'ivBannerTop' and method 'onViewClicked'");
    target.ivBannerTop = Utils.castView(view, R.id.iv_banner_top, "field 'ivBannerTop'", ImageView.class);
    ivBannerTopView = view;
    // The debouncing listener drops taps that come too close after one another before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.tvShiWan = Utils.findRequiredViewAsType(source, R.id.tv_shiwan, "field 'tvShiWan'", TextView.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'tvWan'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    target.tvBai = Utils.findRequiredViewAsType(source, R.id.tv_bai, "field 'tvBai'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
    // The search view has no field in the fragment; it is looked up only to attach the click
    // handler.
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
    AllCategoryFragment target = this.target;
    // Clearing target on the first call makes a second call fail here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddress = null;
    target.recyclerViewLeft = null;
    target.ivBannerTop = null;
    target.recyclerViewRight = null;
    target.scrollView = null;
    target.ivScan = null;
    target.ivKefu = null;
    target.tvShiWan = null;
    target.tvWan = null;
    target.tvQian = null;
    target.tvBai = null;
    target.tvShi = null;
    target.tvGe = null;

    // Detaching listeners stops the released views from holding on to this binding and, through
    // it, the fragment.
    ivBannerTopView.setOnClickListener(null);
    ivBannerTopView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
