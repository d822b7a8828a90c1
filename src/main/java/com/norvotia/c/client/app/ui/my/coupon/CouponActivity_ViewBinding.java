/*
 * Binds the coupon activity's tab bar, pager and explanation text and icon by id, and routes
 * clicks on ll_layout to onViewClicked. Besides the target it keeps only the clicked view, and
 * unbind clears the listener and the fields, once per instance.
 */
package com.norvotia.c.client.app.ui.my.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    private View llLayoutView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // Requires the activity's content view to be set already, since lookups start at the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        View view;
        target.smoothTablleBar = Utils.findRequiredViewAsType(source, R.id.smoothTablleBar, "field 'smoothTablleBar'", SmoothTablleBar.class);
        target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
        target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
        target.ivUseExplain = Utils.findRequiredViewAsType(source, R.id.iv_use_explain, "field 'ivUseExplain'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onViewClicked'");
        llLayoutView = view;
        // The debouncing listener drops repeat clicks that land before the main thread re-enables
        // it, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smoothTablleBar = null;
        target.vpCoupon = null;
        target.tvUseExplain = null;
        target.ivUseExplain = null;

        // Removing the listener drops its hold on the activity through target.
        llLayoutView.setOnClickListener(null);
        llLayoutView = null;
    }
}
