/*
 * Binds the review page's back button, title, segment tab bar and pager onto the activity's
 * fields, and sets them back to null on unbind. Each lookup fails at bind time if the id is
 * missing or the view has another type.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CustomViewPager;

public class MarketPersonalCommentActivity_ViewBinding implements Unbinder {
  private MarketPersonalCommentActivity target;

  @UiThread
  public MarketPersonalCommentActivity_ViewBinding(MarketPersonalCommentActivity target) {
    // Without an explicit source view, the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketPersonalCommentActivity_ViewBinding(MarketPersonalCommentActivity target,
      View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.sc_tabLayout = Utils.findRequiredViewAsType(source, R.id.sc_tabLayout, "field 'sc_tabLayout'", SegmentTabLayout.class);
    target.sc_viewpager = Utils.findRequiredViewAsType(source, R.id.sc_viewpager, "field 'sc_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPersonalCommentActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.sc_tabLayout = null;
    target.sc_viewpager = null;
  }
}
