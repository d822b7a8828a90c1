/*
 * ButterKnife view binding for PublicPayDetalActivity. The constructor finds each of the nine
 * TextViews by id under a source view and assigns them to the activity's fields, and unbind nulls
 * them again.
 */
package com.norvotia.c.client.app.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class PublicPayDetalActivity_ViewBinding implements Unbinder {
  private PublicPayDetalActivity target;

  @UiThread
  public PublicPayDetalActivity_ViewBinding(PublicPayDetalActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView; otherwise a
    // required view is not found and findRequiredViewAsType throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicPayDetalActivity_ViewBinding(PublicPayDetalActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when the id is missing or
    // has the wrong type.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPayDetalActivity target = this.target;
    // A second call to unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here keeps the binding from holding the activity after
    // unbind.
    this.target = null;

    target.tvOrderNum = null;
    target.tvProjectType = null;
    target.tvPayName = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.tvPayCount = null;
    target.tvPayMoney = null;
    target.tvPayTime = null;
    target.tvPayStatus = null;
  }
}
