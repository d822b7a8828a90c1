/*
 * Connects a MyFollowActivity to its views. A constructor finds the list, the refresh layout and
 * the empty-state layout under a root view and stores them in the activity's fields, and unbind
 * sets them back to null. Unbind may run only once; a second call throws.
 */
package com.norvotia.c.client.app.ui.my.follow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Without an explicit root, the activity window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.rcAdress = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_adress_list_rc, "field 'rcAdress'", SlideRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_adress_list_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is detected.
    this.target = null;

    target.rcAdress = null;
    target.smartRefreshLayout = null;
    target.ll_no_data = null;
  }
}
