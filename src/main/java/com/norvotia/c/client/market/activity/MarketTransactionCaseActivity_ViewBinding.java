/*
 * Looks up the back button, title text, sliding tab strip and pager of
 * MarketTransactionCaseActivity by id and stores them in the activity's fields, so they can be
 * used right after binding. unbind nulls those fields and this binding's own reference to the
 * activity.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CustomViewPager;

public class MarketTransactionCaseActivity_ViewBinding implements Unbinder {
  private MarketTransactionCaseActivity target;

  @UiThread
  public MarketTransactionCaseActivity_ViewBinding(MarketTransactionCaseActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketTransactionCaseActivity_ViewBinding(MarketTransactionCaseActivity target,
      View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.transaction_case_tabLayout = Utils.findRequiredViewAsType(source, R.id.transaction_case_tabLayout, "field 'transaction_case_tabLayout'", SlidingTabLayout.class);
    target.transaction_case_viewpager = Utils.findRequiredViewAsType(source, R.id.transaction_case_viewpager, "field 'transaction_case_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTransactionCaseActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.transaction_case_tabLayout = null;
    target.transaction_case_viewpager = null;
  }
}
