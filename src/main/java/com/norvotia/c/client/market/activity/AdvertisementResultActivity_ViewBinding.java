/*
 * Connects the views of an AdvertisementResultActivity to five of its fields and later clears
 * them. A constructor looks up each view by resource id under a root view, checks its class and
 * assigns it to the activity. unbind nulls the same fields and drops the activity, so each binding
 * can be unbound only once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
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

public class AdvertisementResultActivity_ViewBinding implements Unbinder {
    private AdvertisementResultActivity target;

    @UiThread
    public AdvertisementResultActivity_ViewBinding(AdvertisementResultActivity target) {
        // Searches under the window's decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisementResultActivity_ViewBinding(AdvertisementResultActivity target, View source) {
        this.target = target;

        // Resource ids and field names differ here; for example, market_order feeds
        // system_ActionBar and market_name feeds commonToolbarTv. A missing id, or a view of
        // another class, makes construction fail.
        target.system_ActionBar = Utils.findRequiredViewAsType(source, R.id.market_order, "field 'system_ActionBar'", AppBarLayout.class);
        target.commonToolbarTv = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'commonToolbarTv'", TextView.class);
        target.secondSystemTabs = Utils.findRequiredViewAsType(source, R.id.market_SystemTabs, "field 'secondSystemTabs'", TabLayout.class);
        target.secondSystemViewPager = Utils.findRequiredViewAsType(source, R.id.market_ViewPager, "field 'secondSystemViewPager'", ViewPager.class);
        target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar_order, "field 'mCommonToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertisementResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.system_ActionBar = null;
        target.commonToolbarTv = null;
        target.secondSystemTabs = null;
        target.secondSystemViewPager = null;
        target.mCommonToolbar = null;
    }
}
