/*
 * Binds the views of ThereUserInfoActivity to its fields and wires its back control, then undoes
 * both on unbind. The constructor looks up each view by id under a source view and casts it to the
 * field's type. It keeps the back view so that unbind can later remove that view's click listener.
 * unbind may run only once: it clears the target reference first, throws if it was already
 * cleared, and then nulls every bound field.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class ThereUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which also marks the
     * binding as cleared.
     */
    private ThereUserInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listener that was set on the back view.
     */
    private View viewMarketBack;

    @UiThread
    public ThereUserInfoActivity_ViewBinding(ThereUserInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThereUserInfoActivity_ViewBinding(final ThereUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted string names the field in that error message.
        target.her_user_info_tabLayout = Utils.findRequiredViewAsType(source, R.id.her_user_info_tabLayout, "field 'her_user_info_tabLayout'", TabLayout.class);
        target.her_user_info_viewpager = Utils.findRequiredViewAsType(source, R.id.her_user_info_viewpager, "field 'her_user_info_viewpager'", CustomViewPager.class);
        target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
        target.there_her_userName = Utils.findRequiredViewAsType(source, R.id.there_her_userName, "field 'there_her_userName'", TextView.class);
        target.her_user_info_icon = Utils.findRequiredViewAsType(source, R.id.her_user_info_icon, "field 'her_user_info_icon'", ImageView.class);
        // The field name and the layout id differ here: tv_RealAuthStatus is bound from
        // R.id.realAuthStatus and typed as an ImageView.
        target.tv_RealAuthStatus = Utils.findRequiredViewAsType(source, R.id.realAuthStatus, "field 'tv_RealAuthStatus'", ImageView.class);
        target.tv_RoleType = Utils.findRequiredViewAsType(source, R.id.tv_RoleType, "field 'tv_RoleType'", ImageView.class);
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
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The back view is also required; the message names the onClick method it is wired to.
        view = Utils.findRequiredView(source, R.id.market_back, "method 'onClick'");
        viewMarketBack = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // previous one, so rapid taps reach target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so the null check and the field clearing still use the
        // same reference after this.target is nulled.
        ThereUserInfoActivity target = this.target;
        // A second unbind call fails here instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.her_user_info_tabLayout = null;
        target.her_user_info_viewpager = null;
        target.tv_title_market_center = null;
        target.there_her_userName = null;
        target.her_user_info_icon = null;
        target.tv_RealAuthStatus = null;
        target.tv_RoleType = null;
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
        target.tv_time = null;

        // Removing the listener drops the anonymous listener's reference to target, so the back
        // view no longer keeps the activity reachable.
        viewMarketBack.setOnClickListener(null);
        viewMarketBack = null;
    }
}
