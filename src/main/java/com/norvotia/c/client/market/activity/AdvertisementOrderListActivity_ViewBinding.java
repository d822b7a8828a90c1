/*
 * Binds six views from AdvertisementOrderListActivity's layout into its @BindView fields and nulls
 * them again in unbind. No click listeners are attached here; the activity sets its own listeners
 * in initView.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class AdvertisementOrderListActivity_ViewBinding implements Unbinder {
  private AdvertisementOrderListActivity target;

  @UiThread
  public AdvertisementOrderListActivity_ViewBinding(AdvertisementOrderListActivity target) {
    // The lookup root is the window's decor view, so this constructor must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementOrderListActivity_ViewBinding(AdvertisementOrderListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or the view has the wrong
    // class.
    target.system_ActionBar = Utils.findRequiredViewAsType(source, R.id.market_order, "field 'system_ActionBar'", AppBarLayout.class);
    target.commonToolbarTv = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'commonToolbarTv'", TextView.class);
    target.secondSystemTabs = Utils.findRequiredViewAsType(source, R.id.market_SystemTabs, "field 'secondSystemTabs'", TabLayout.class);
    target.secondSystemViewPager = Utils.findRequiredViewAsType(source, R.id.market_ViewPager, "field 'secondSystemViewPager'", ViewPager.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar_order, "field 'mCommonToolbar'", Toolbar.class);
    target.market_iv_kefu = Utils.findRequiredViewAsType(source, R.id.market_iv_kefu, "field 'market_iv_kefu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementOrderListActivity target = this.target;
    // Calling unbind a second time throws, so it must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. Click listeners that initView set on those
    // views are not removed here.
    target.system_ActionBar = null;
    target.commonToolbarTv = null;
    target.secondSystemTabs = null;
    target.secondSystemViewPager = null;
    target.mCommonToolbar = null;
    target.market_iv_kefu = null;
  }
}
