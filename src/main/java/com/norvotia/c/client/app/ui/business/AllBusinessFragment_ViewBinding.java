/*
 * Binds AllBusinessFragment's views for Butter Knife. The constructor looks up each annotated view
 * in the fragment's root by ID, casts it and writes it into the fragment's fields. It also
 * attaches debounced click listeners to the banner, scan and search views, all forwarding to
 * onViewClicked. The three clickable views are kept here so unbind can detach their listeners.
 * unbind clears the fragment's fields and listeners and may run only once.
 */
package com.norvotia.c.client.app.ui.business;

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

public class AllBusinessFragment_ViewBinding implements Unbinder {
  private AllBusinessFragment target;

  /**
   * Banner view, kept only so unbind can detach its click listener.
   */
  private View view7f0a041f;

  /**
   * Scan icon, kept only so unbind can detach its click listener.
   */
  private View view7f0a04c1;

  /**
   * Search row, kept only so unbind can detach its click listener.
   */
  private View view7f0a09eb;

  @UiThread
  public AllBusinessFragment_ViewBinding(final AllBusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
    // given class, and names the field in the message.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_banner_top, "field 'ivBannerTop' and method 'onViewClicked'");
    target.ivBannerTop = Utils.castView(view, R.id.iv_banner_top, "field 'ivBannerTop'", ImageView.class);
    view7f0a041f = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view7f0a04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.business_back = Utils.findRequiredViewAsType(source, R.id.business_back, "field 'business_back'", ImageView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvShiWan = Utils.findRequiredViewAsType(source, R.id.tv_shiwan, "field 'tvShiWan'", TextView.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'tvWan'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    target.tvBai = Utils.findRequiredViewAsType(source, R.id.tv_bai, "field 'tvBai'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
    // The search row is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view7f0a09eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBusinessFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running against already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddress = null;
    target.recyclerViewLeft = null;
    target.ivBannerTop = null;
    target.recyclerViewRight = null;
    target.scrollView = null;
    target.ivScan = null;
    target.ivKefu = null;
    target.business_back = null;
    target.tvRange = null;
    target.tvShiWan = null;
    target.tvWan = null;
    target.tvQian = null;
    target.tvBai = null;
    target.tvShi = null;
    target.tvGe = null;

    // Detaching the listeners means these views no longer reference the fragment after unbinding.
    view7f0a041f.setOnClickListener(null);
    view7f0a041f = null;
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a09eb.setOnClickListener(null);
    view7f0a09eb = null;
  }
}
