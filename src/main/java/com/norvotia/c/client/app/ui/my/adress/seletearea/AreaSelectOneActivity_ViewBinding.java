/*
 * Binds the three @BindView fields of AreaSelectOneActivity to views found by id under a root view
 * and clears them on unbind, so layout views reach the activity's fields without manual lookups.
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

public class AreaSelectOneActivity_ViewBinding implements Unbinder {
  private AreaSelectOneActivity target;

  @UiThread
  public AreaSelectOneActivity_ViewBinding(AreaSelectOneActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectOneActivity_ViewBinding(AreaSelectOneActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, fails here with the given field name.
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectOneActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_count = null;
    target.tagFlowLayout = null;
    target.recyclerView = null;
  }
}
