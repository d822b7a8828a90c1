/*
 * Binds HomePageFragment's views from its root view and wires four views to the fragment's
 * onViewClicked through DebouncingOnClickListener. Each clickable view is also kept in a field of
 * this binding so unbind can detach its listener. The scan icon is bound only for clicks and is
 * never stored on the fragment. unbind clears every fragment field it set, then removes the
 * listeners, and can succeed only once.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * These are the views that carry click listeners. They are kept so unbind can remove those
     * listeners.
     */
    private View rlSearchView;
    private View llAddressView;
    private View ivKefuView;
    private View ivScanView;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // findRequiredView throws when the id is missing. Its message names both the field and the
        // click method, so a layout mismatch points at the right member.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = view;
        // DebouncingOnClickListener ignores a repeat click until its posted reset has run, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share one handler. The fragment receives the clicked view and can
                // tell them apart by its id.
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
        target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        ivKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.no_login_layout = Utils.findRequiredViewAsType(source, R.id.no_login_layout_id, "field 'no_login_layout'", LinearLayout.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login_id, "field 'tv_login'", TextView.class);
        // The scan icon has no fragment field, so the local ivScanView reference is the only thing
        // that keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        ivScanView= view;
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
        HomePageFragment target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rlSearch = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.ivKefu = null;
        target.recyclerView = null;
        target.tabLayout = null;
        target.no_login_layout = null;
        target.tv_login = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the fragment.
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        ivKefuView.setOnClickListener(null);
        ivKefuView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
