/*
 * Connects MyGuizeCenterActivity's expandlistview field to the view with id expandlistview, and
 * later releases it. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when the id is missing or the view has another type.
 */
package com.norvotia.c.client.app.ui.my.guize;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MyGuizeCenterActivity_ViewBinding implements Unbinder {
  private MyGuizeCenterActivity target;

  @UiThread
  public MyGuizeCenterActivity_ViewBinding(MyGuizeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGuizeCenterActivity_ViewBinding(MyGuizeCenterActivity target, View source) {
    this.target = target;

    target.expandlistview = Utils.findRequiredViewAsType(source, R.id.expandlistview, "field 'expandlistview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGuizeCenterActivity target = this.target;
    // target is cleared before the field, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandlistview = null;
  }
}
