/*
 * Links the invoice activity's annotated fields to their views by id. unbind() nulls those fields
 * again, and it may be called only once per binding.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class CheckAnInvoiceActivity_ViewBinding implements Unbinder {
  private CheckAnInvoiceActivity target;

  @UiThread
  public CheckAnInvoiceActivity_ViewBinding(CheckAnInvoiceActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAnInvoiceActivity_ViewBinding(CheckAnInvoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so every id here must
    // exist in the activity's layout.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.rl_view_receipt = Utils.findRequiredViewAsType(source, R.id.rl_view_receipt, "field 'rl_view_receipt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAnInvoiceActivity target = this.target;
    // A second unbind() throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_code = null;
    target.tv_number = null;
    target.tv_price = null;
    target.tvFactoryName = null;
    target.rl_view_receipt = null;
  }
}
