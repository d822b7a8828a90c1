/*
 * Connects each view field of MyOrderFragment to the view with the matching id inside the inflated
 * layout, and clears those fields again on unbind. The constructor sets all sixteen fields at once
 * from the source view, so the layout must hold every id. The fragment gets this object through
 * ButterKnife.bind in binderView and keeps it as its Unbinder.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.ll_bottom_1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'll_bottom_1'", LinearLayout.class);
    target.ll_bottom_2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'll_bottom_2'", LinearLayout.class);
    target.ll_bottom_3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_3, "field 'll_bottom_3'", LinearLayout.class);
    target.ll_bottom_4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'll_bottom_4'", LinearLayout.class);
    target.ll_bottom_5 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_5, "field 'll_bottom_5'", LinearLayout.class);
    // The id keeps its spelling order_lsit_vp, which must match the layout resource.
    target.vpOrderListViewPager = Utils.findRequiredViewAsType(source, R.id.order_lsit_vp, "field 'vpOrderListViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old views, so later code that
    // touches them without a new bind gets null.
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.ll_bottom_1 = null;
    target.ll_bottom_2 = null;
    target.ll_bottom_3 = null;
    target.ll_bottom_4 = null;
    target.ll_bottom_5 = null;
    target.vpOrderListViewPager = null;
  }
}
