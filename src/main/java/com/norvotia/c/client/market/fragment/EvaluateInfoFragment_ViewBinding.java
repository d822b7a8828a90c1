/*
 * Connects the fragment's refresh layout and RecyclerView fields to their views when the
 * fragment's view is bound, and nulls both on unbind.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateInfoFragment_ViewBinding implements Unbinder {
    private EvaluateInfoFragment target;

    @UiThread
    public EvaluateInfoFragment_ViewBinding(EvaluateInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so the layout must contain both views.
        target.evaluate_info_smart = Utils.findRequiredViewAsType(source, R.id.evaluate_info_smart, "field 'evaluate_info_smart'", SmartRefreshLayout.class);
        target.evaluate_info_rv = Utils.findRequiredViewAsType(source, R.id.evaluate_info_rv, "field 'evaluate_info_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateInfoFragment target = this.target;
        // unbind can run only once; later calls throw because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evaluate_info_smart = null;
        target.evaluate_info_rv = null;
    }
}
