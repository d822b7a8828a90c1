/*
 * Connects MarketMineReleasedActivity's view fields to the views in its layout: the constructor
 * looks each one up by id in a root view and assigns it, and unbind clears them again. The
 * one-argument constructor uses the activity window's decor view as that root, so the content view
 * must already be set. After unbind the binding holds no target, and a second unbind fails.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view field with one call.
 */
public class MarketMineReleasedActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MarketMineReleasedActivity target;

  @UiThread
  public MarketMineReleasedActivity_ViewBinding(MarketMineReleasedActivity target) {
    // Delegates with the decor view, which holds the content set by setContentView, so every id
    // looked up below must exist in that layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMineReleasedActivity_ViewBinding(MarketMineReleasedActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field
    // description is used in the error message when a required view is missing or has another
    // type.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_iv_more = Utils.findRequiredViewAsType(source, R.id.market_iv_more, "field 'market_iv_more'", ImageView.class);
    target.market_tabLayout = Utils.findRequiredViewAsType(source, R.id.market_tabLayout, "field 'market_tabLayout'", TabLayout.class);
    target.market_viewpager = Utils.findRequiredViewAsType(source, R.id.market_viewpager, "field 'market_viewpager'", CustomViewPager.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivIsPersonal = Utils.findRequiredViewAsType(source, R.id.iv_is_personal, "field 'ivIsPersonal'", ImageView.class);
    target.ll_bottom_1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'll_bottom_1'", LinearLayout.class);
    target.ll_bottom_2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'll_bottom_2'", LinearLayout.class);
    target.ll_bottom_3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_3, "field 'll_bottom_3'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_number_3 = Utils.findRequiredViewAsType(source, R.id.tv_number_3, "field 'tv_number_3'", TextView.class);
    target.tv_number_2 = Utils.findRequiredViewAsType(source, R.id.tv_number_2, "field 'tv_number_2'", TextView.class);
    target.tv_number_1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tv_number_1'", TextView.class);
    target.mine_rlese_time = Utils.findRequiredViewAsType(source, R.id.mine_rlese_time, "field 'mine_rlese_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field set to null before clearing, so a second call hits the
    // null check and throws instead of clearing twice.
    MarketMineReleasedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected with their activity; the activity
    // must not use these fields after this point.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_iv_more = null;
    target.market_tabLayout = null;
    target.market_viewpager = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.ivAuth = null;
    target.ivIsPersonal = null;
    target.ll_bottom_1 = null;
    target.ll_bottom_2 = null;
    target.ll_bottom_3 = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_number_3 = null;
    target.tv_number_2 = null;
    target.tv_number_1 = null;
    target.mine_rlese_time = null;
  }
}
