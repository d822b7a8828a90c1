/*
 * Looks up the message list RecyclerView under a root view and stores it in the activity's rcMsg
 * field; unbind nulls that field and the stored target, so a second unbind throws.
 */
package com.norvotia.c.client.app.ui.my.msg;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MsgCertenActivity_ViewBinding implements Unbinder {
  private MsgCertenActivity target;

  @UiThread
  public MsgCertenActivity_ViewBinding(MsgCertenActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCertenActivity_ViewBinding(MsgCertenActivity target, View source) {
    this.target = target;

    target.rcMsg = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_msg_certen_rc, "field 'rcMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCertenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMsg = null;
  }
}
