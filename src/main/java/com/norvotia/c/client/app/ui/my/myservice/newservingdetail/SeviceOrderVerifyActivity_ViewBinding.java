/*
 * Binds the views of a SeviceOrderVerifyActivity layout into that activity's fields and wires two
 * views to its refuseVerify and sureVerify methods. The constructor finds each view by id under a
 * root view, casts it and stores it on the target. unbind later nulls those fields and detaches
 * the click listeners. Binding has to happen before unbind, and unbind may run only once.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SeviceOrderVerifyActivity_ViewBinding implements Unbinder {
  private SeviceOrderVerifyActivity target;

  /**
   * Kept so that unbind can detach the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View jujueClickView;
  private View sureClickView;

  @UiThread
  public SeviceOrderVerifyActivity_ViewBinding(SeviceOrderVerifyActivity target) {
    // Uses the window's decor view as the search root, so every bound id has to exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeviceOrderVerifyActivity_ViewBinding(final SeviceOrderVerifyActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvVerifyDre = Utils.findRequiredViewAsType(source, R.id.server_project_vefity_dre, "field 'tvVerifyDre'", TextView.class);
    target.yanshouImgLayout = Utils.findRequiredViewAsType(source, R.id.server_project_vefity_img_container, "field 'yanshouImgLayout'", LinearLayout.class);
    target.verifyButtonLayout = Utils.findRequiredViewAsType(source, R.id.server_project_vefity_laout, "field 'verifyButtonLayout'", LinearLayout.class);
    target.verifyButomPingjiaLayout = Utils.findRequiredViewAsType(source, R.id.server_project_vefity_pingjia_layout, "field 'verifyButomPingjiaLayout'", FrameLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.server_project_vefity_pingjia, "field 'tvPingjia'", TextView.class);
    View jujueView = Utils.findRequiredView(source, R.id.server_project_vefity_jujue, "field 'tvJuJue' and method 'refuseVerify'");
    target.tvJuJue = Utils.castView(jujueView, R.id.server_project_vefity_jujue, "field 'tvJuJue'", TextView.class);
    jujueClickView = jujueView;
    // A debouncing listener, so rapid repeated taps are collapsed instead of each one calling
    // refuseVerify.
    jujueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refuseVerify();
      }
    });
    View sureView = Utils.findRequiredView(source, R.id.server_project_vefity_sure, "field 'tvSure' and method 'sureVerify'");
    target.tvSure = Utils.castView(sureView, R.id.server_project_vefity_sure, "field 'tvSure'", TextView.class);
    sureClickView = sureView;
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sureVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeviceOrderVerifyActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerifyDre = null;
    target.yanshouImgLayout = null;
    target.verifyButtonLayout = null;
    target.verifyButomPingjiaLayout = null;
    target.tvPingjia = null;
    target.tvJuJue = null;
    target.tvSure = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    jujueClickView.setOnClickListener(null);
    jujueClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
