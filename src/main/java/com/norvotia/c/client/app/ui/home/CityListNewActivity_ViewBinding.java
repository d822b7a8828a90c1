/*
 * Binds CityListNewActivity's title bar from the activity's decor view and clears it again on
 * unbind.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class CityListNewActivity_ViewBinding implements Unbinder {
    private CityListNewActivity target;

    @UiThread
    public CityListNewActivity_ViewBinding(CityListNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityListNewActivity_ViewBinding(CityListNewActivity target, View source) {
        this.target = target;

        // This call throws if the layout has no view with this id or the view is not a TitleBar.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_id, "field 'titlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityListNewActivity target = this.target;
        // A second unbind throws instead of doing nothing. The target reference is dropped before
        // its field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
    }
}
