/*
 * Binds and releases the list view of ProcedurelFragment. The constructor finds R.id.list_view in
 * the given root view as a ListView and stores it in the fragment's field. unbind clears that
 * field.
 */
package com.norvotia.c.client.app.ui.category.detail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ProcedurelFragment_ViewBinding implements Unbinder {
  private ProcedurelFragment target;

  @UiThread
  public ProcedurelFragment_ViewBinding(ProcedurelFragment target, View source) {
    this.target = target;

    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcedurelFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
  }
}
