/*
 * Connects the list screen's recycler view, refresh layout and no-data view to its fields by id
 * through ButterKnife helpers, and clears them again on unbind.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgCertenListActivity_ViewBinding implements Unbinder {
  private MsgCertenListActivity target;

  @UiThread
  public MsgCertenListActivity_ViewBinding(MsgCertenListActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCertenListActivity_ViewBinding(MsgCertenListActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, so the layout must contain all
    // three.
    target.rcMsgList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_msg_certen_list_rc, "field 'rcMsgList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_msg_certen_list_sc, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCertenListActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMsgList = null;
    target.smartRefreshLayout = null;
    target.rl_no_data = null;
  }
}
