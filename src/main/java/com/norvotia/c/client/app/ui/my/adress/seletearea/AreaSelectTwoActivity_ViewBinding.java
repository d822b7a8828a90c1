/*
 * Fills the three @BindView fields of AreaSelectTwoActivity by looking up required views by id,
 * either under the window's decor view or under a given root, and clears them again on unbind.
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

public class AreaSelectTwoActivity_ViewBinding implements Unbinder {
  private AreaSelectTwoActivity target;

  @UiThread
  public AreaSelectTwoActivity_ViewBinding(AreaSelectTwoActivity target) {
    // The one-argument form searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectTwoActivity_ViewBinding(AreaSelectTwoActivity target, View source) {
    this.target = target;

    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectTwoActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_count = null;
    target.tagFlowLayout = null;
    target.recyclerView = null;
  }
}
