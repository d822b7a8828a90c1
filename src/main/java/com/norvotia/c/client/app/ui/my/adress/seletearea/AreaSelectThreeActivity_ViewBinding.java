/*
 * Looks up the count text, tag layout and list views of AreaSelectThreeActivity in the given root
 * view, or in the window's decor view, assigns them to its fields, and clears them on unbind.
 */
package com.norvotia.c.client.app.ui.my.adress.seletearea;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

import zhy.TagFlowLayout;

public class AreaSelectThreeActivity_ViewBinding implements Unbinder {
    private AreaSelectThreeActivity target;

    @UiThread
    public AreaSelectThreeActivity_ViewBinding(AreaSelectThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaSelectThreeActivity_ViewBinding(AreaSelectThreeActivity target, View source) {
        this.target = target;

        // Each lookup fails with the field name in its message if the id is missing or the view
        // has another type.
        target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaSelectThreeActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_count = null;
        target.tagFlowLayout = null;
        target.recyclerView = null;
    }
}
