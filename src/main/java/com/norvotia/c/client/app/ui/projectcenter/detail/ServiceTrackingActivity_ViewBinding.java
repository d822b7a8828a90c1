/*
 * Binds a ServiceTrackingActivity's RecyclerView into its recyclerView field and clears the field
 * again in unbind.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServiceTrackingActivity_ViewBinding implements Unbinder {
  private ServiceTrackingActivity target;

  @UiThread
  public ServiceTrackingActivity_ViewBinding(ServiceTrackingActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content view must already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTrackingActivity_ViewBinding(ServiceTrackingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTrackingActivity target = this.target;
    // unbind can run only once, because target is cleared here; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
