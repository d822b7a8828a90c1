/*
 * Binds and clears the fifteen view fields of EnterpriseInfoActivity. The constructors locate each
 * view by id under a root view and assign it to the activity's field, taking every view except
 * titleBar as a TextView. unbind nulls the same fields and the stored target, so one binder serves
 * one bind followed by one unbind.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here means the bindings are already
   * cleared.
   */
  private EnterpriseInfoActivity target;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type, and the binding stops at that field.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.et_connect_name = Utils.findRequiredViewAsType(source, R.id.et_connect_name, "field 'et_connect_name'", TextView.class);
    target.et_telephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'et_telephone'", TextView.class);
    // titleBar is checked against the TitleBar widget class rather than TextView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_enterprise_type = Utils.findRequiredViewAsType(source, R.id.et_enterprise_type, "field 'et_enterprise_type'", TextView.class);
    target.et_registered_capital = Utils.findRequiredViewAsType(source, R.id.et_registered_capital, "field 'et_registered_capital'", TextView.class);
    target.et_registered_time = Utils.findRequiredViewAsType(source, R.id.et_registered_time, "field 'et_registered_time'", TextView.class);
    target.et_corporate = Utils.findRequiredViewAsType(source, R.id.et_corporate, "field 'et_corporate'", TextView.class);
    target.et_registered_address = Utils.findRequiredViewAsType(source, R.id.et_registered_address, "field 'et_registered_address'", TextView.class);
    target.et_company_size = Utils.findRequiredViewAsType(source, R.id.et_company_size, "field 'et_company_size'", TextView.class);
    target.et_enterprise_website = Utils.findRequiredViewAsType(source, R.id.et_enterprise_website, "field 'et_enterprise_website'", TextView.class);
    target.et_enterprise_email = Utils.findRequiredViewAsType(source, R.id.et_enterprise_email, "field 'et_enterprise_email'", TextView.class);
    target.et_fixed_telephone = Utils.findRequiredViewAsType(source, R.id.et_fixed_telephone, "field 'et_fixed_telephone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // A repeated call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding its views after unbinding.
    target.tv_sex = null;
    target.et_connect_name = null;
    target.et_telephone = null;
    target.titleBar = null;
    target.et_credit_code = null;
    target.et_name = null;
    target.et_enterprise_type = null;
    target.et_registered_capital = null;
    target.et_registered_time = null;
    target.et_corporate = null;
    target.et_registered_address = null;
    target.et_company_size = null;
    target.et_enterprise_website = null;
    target.et_enterprise_email = null;
    target.et_fixed_telephone = null;
  }
}
