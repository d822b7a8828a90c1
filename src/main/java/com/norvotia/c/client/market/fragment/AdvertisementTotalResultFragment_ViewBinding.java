/*
 * Connects the fragment's RecyclerView field to the view with id adver_result_rv when the
 * fragment's view is bound, and clears it again on unbind.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AdvertisementTotalResultFragment_ViewBinding implements Unbinder {
    private AdvertisementTotalResultFragment target;

    @UiThread
    public AdvertisementTotalResultFragment_ViewBinding(AdvertisementTotalResultFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with that id or if the view is not a RecyclerView.
        target.adver_result_rv = Utils.findRequiredViewAsType(source, R.id.adver_result_rv, "field 'adver_result_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertisementTotalResultFragment target = this.target;
        // unbind works once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adver_result_rv = null;
    }
}
