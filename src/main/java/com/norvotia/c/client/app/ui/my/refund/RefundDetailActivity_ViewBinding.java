/*
 * Links the activity's view fields to views in its layout and later clears them. Each lookup by id
 * both finds the view and casts it to the field's type. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. unbind sets every field back to null and
 * can run only once per binding instance.
 */
package com.norvotia.c.client.app.ui.my.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, findRequiredViewAsType fails with an
    // exception naming the field from the description string. A layout change that drops any of
    // these ids therefore breaks the screen at bind time.
    target.ll_order_detail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'll_order_detail'", LinearLayout.class);
    target.ll_process_1 = Utils.findRequiredViewAsType(source, R.id.ll_process_1, "field 'll_process_1'", LinearLayout.class);
    target.ll_process_2 = Utils.findRequiredViewAsType(source, R.id.ll_process_2, "field 'll_process_2'", LinearLayout.class);
    target.ll_process_3 = Utils.findRequiredViewAsType(source, R.id.ll_process_3, "field 'll_process_3'", LinearLayout.class);
    target.tv_online_service = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'tv_online_service'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tv_refund_num'", TextView.class);
    target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
    target.tv_status_str_1 = Utils.findRequiredViewAsType(source, R.id.tv_status_str_1, "field 'tv_status_str_1'", TextView.class);
    target.tv_status_str_2 = Utils.findRequiredViewAsType(source, R.id.tv_status_str_2, "field 'tv_status_str_2'", TextView.class);
    target.tv_status_str_3 = Utils.findRequiredViewAsType(source, R.id.tv_status_str_3, "field 'tv_status_str_3'", TextView.class);
    target.tv_refunding = Utils.findRequiredViewAsType(source, R.id.tv_refunding, "field 'tv_refunding'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.image_dot_1 = Utils.findRequiredViewAsType(source, R.id.image_dot_1, "field 'image_dot_1'", ImageView.class);
    target.image_dot_2 = Utils.findRequiredViewAsType(source, R.id.image_dot_2, "field 'image_dot_2'", ImageView.class);
    target.image_dot_3 = Utils.findRequiredViewAsType(source, R.id.image_dot_3, "field 'image_dot_3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Clearing target first makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be touched.
    target.ll_order_detail = null;
    target.ll_process_1 = null;
    target.ll_process_2 = null;
    target.ll_process_3 = null;
    target.tv_online_service = null;
    target.tv_status = null;
    target.tv_amount = null;
    target.tv_order_name = null;
    target.tv_create_time = null;
    target.tv_refund_num = null;
    target.ll_amount = null;
    target.tv_status_str_1 = null;
    target.tv_status_str_2 = null;
    target.tv_status_str_3 = null;
    target.tv_refunding = null;
    target.tv_time_1 = null;
    target.tv_time_2 = null;
    target.tv_time_3 = null;
    target.image_dot_1 = null;
    target.image_dot_2 = null;
    target.image_dot_3 = null;
  }
}
