/*
 * Fills TtMarketActivity's three @BindView fields by looking each id up under a root view and
 * casting it to the field's type, and clears them again on unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so the content view must already be set.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

public class TtMarketActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null on unbind, which marks the binding as cleared.
     */
    private TtMarketActivity target;

    @UiThread
    public TtMarketActivity_ViewBinding(TtMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TtMarketActivity_ViewBinding(TtMarketActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing or has another
        // type.
        target.smoothTablleBar = Utils.findRequiredViewAsType(source, R.id.smoothTablleBar, "field 'smoothTablleBar'", SmoothTablleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TtMarketActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.smoothTablleBar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
