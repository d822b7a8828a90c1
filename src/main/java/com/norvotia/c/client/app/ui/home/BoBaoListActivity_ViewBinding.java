/*
 * Sets BoBaoListActivity's RecyclerView and SmartRefreshLayout fields from the views with matching
 * ids. The one-argument constructor searches the window's decor view. unbind sets both fields back
 * to null and throws if called a second time.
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

public class BoBaoListActivity_ViewBinding implements Unbinder {
  private BoBaoListActivity target;

  @UiThread
  public BoBaoListActivity_ViewBinding(BoBaoListActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoBaoListActivity_ViewBinding(BoBaoListActivity target, View source) {
    this.target = target;

    target.rcAdress = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_adress_list_rc, "field 'rcAdress'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_adress_list_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoBaoListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAdress = null;
    target.smartRefreshLayout = null;
  }
}
