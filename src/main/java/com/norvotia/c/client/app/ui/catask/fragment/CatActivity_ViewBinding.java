/*
 * Binds CatActivity's six annotated view fields to views found by id and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view, and unbind may
 * run only once.
 */
package com.norvotia.c.client.app.ui.catask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

public class CatActivity_ViewBinding implements Unbinder {
  private CatActivity target;

  @UiThread
  public CatActivity_ViewBinding(CatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatActivity_ViewBinding(CatActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view has
    // another type, so the layout must contain all six.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smoothTablleBarOuter = Utils.findRequiredViewAsType(source, R.id.smoothTablleBarOuter, "field 'smoothTablleBarOuter'", SmoothTablleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_ask = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tv_ask'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.recyclerView = null;
    target.smoothTablleBarOuter = null;
    target.refreshLayout = null;
    target.tv_ask = null;
    target.tvSearch = null;
    target.ivBack = null;
  }
}
