/*
 * Binds the order detail activity's tabs, pager, button bar and two buttons, and routes each
 * button's clicks to the activity's clickBtn1 or clickBtn2. The button views are kept so unbind
 * can detach their listeners as well as null the activity's fields; a second unbind throws.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServeringOrderDetailActivity_ViewBinding implements Unbinder {
  private ServeringOrderDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View btn1View;

  private View btn2View;

  @UiThread
  public ServeringOrderDetailActivity_ViewBinding(ServeringOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServeringOrderDetailActivity_ViewBinding(final ServeringOrderDetailActivity target,
      View source) {
    this.target = target;

    target.tbServerOrderDetail = Utils.findRequiredViewAsType(source, R.id.my_service_detail_tab, "field 'tbServerOrderDetail'", TabLayout.class);
    target.vpServerOrderDetail = Utils.findRequiredViewAsType(source, R.id.my_service_detail_vp, "field 'vpServerOrderDetail'", ViewPager.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.my_service_detail_ben_layout, "field 'buttomLayout'", LinearLayout.class);
    View view;
    // Looks up the view first and casts it separately, so the same view can carry both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.my_service_detail_btn1, "field 'btn1' and method 'clickBtn1'");
    target.btn1 = Utils.castView(view, R.id.my_service_detail_btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // A debouncing listener drops further taps that arrive before the previous click has been
    // handled, so one quick double tap does not run clickBtn1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_detail_btn2, "field 'btn2' and method 'clickBtn2'");
    target.btn2 = Utils.castView(view, R.id.my_service_detail_btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeringOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbServerOrderDetail = null;
    target.vpServerOrderDetail = null;
    target.buttomLayout = null;
    target.btn1 = null;
    target.btn2 = null;

    // Listeners are cleared before the references are dropped so the views no longer call into the
    // released activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
