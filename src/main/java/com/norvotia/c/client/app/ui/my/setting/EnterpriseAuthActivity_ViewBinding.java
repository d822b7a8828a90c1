/*
 * Binds the views of EnterpriseAuthActivity's layout into the activity's fields and clears them
 * again. The constructors look up each field's view by resource id under a root view and assign it
 * straight to the target's field, so those fields must be visible to this class. unbind later sets
 * every one of them back to null and drops the target reference. A binder is meant for one bind
 * followed by one unbind, in that order.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays set until unbind nulls it, and that null is how
   * a repeated unbind is detected.
   */
  private EnterpriseAuthActivity target;

  @UiThread
  public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class, and the quoted string names the field in that message. One missing
    // view aborts the whole binding and leaves the later fields unset.
    target.tvSaveAndComment = Utils.findRequiredViewAsType(source, R.id.tv_save_and_comment, "field 'tvSaveAndComment'", TextView.class);
    target.tvRelationAuth = Utils.findRequiredViewAsType(source, R.id.tv_relation_auth, "field 'tvRelationAuth'", TextView.class);
    target.tvAddAuth = Utils.findRequiredViewAsType(source, R.id.tv_add_auth, "field 'tvAddAuth'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.et_enterprise_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'et_enterprise_name'", EditText.class);
    target.et_tyxydm = Utils.findRequiredViewAsType(source, R.id.et_tyxydm, "field 'et_tyxydm'", EditText.class);
    target.et_corporate = Utils.findRequiredViewAsType(source, R.id.et_corporate, "field 'et_corporate'", EditText.class);
    target.tv_enterprise_type = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_type, "field 'tv_enterprise_type'", TextView.class);
    target.ll_enterprise_type = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_type, "field 'll_enterprise_type'", LinearLayout.class);
    target.et_register_captial = Utils.findRequiredViewAsType(source, R.id.et_register_captial, "field 'et_register_captial'", EditText.class);
    target.tv_register_date = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tv_register_date'", TextView.class);
    target.ll_register_date = Utils.findRequiredViewAsType(source, R.id.ll_register_date, "field 'll_register_date'", LinearLayout.class);
    // et_address is taken as a TextView, so the field's declared type must accept a TextView.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.tv_enterprise_size = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_size, "field 'tv_enterprise_size'", TextView.class);
    target.ll_enterprise_size = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_size, "field 'll_enterprise_size'", LinearLayout.class);
    target.tvCorporateCardXing = Utils.findRequiredViewAsType(source, R.id.tv_corporate_card_xing, "field 'tvCorporateCardXing'", TextView.class);
    target.tvCorporateNameXing = Utils.findRequiredViewAsType(source, R.id.tv_corporate_name_xing, "field 'tvCorporateNameXing'", TextView.class);
    target.tvXydmXing = Utils.findRequiredViewAsType(source, R.id.tv_xydm_xing, "field 'tvXydmXing'", TextView.class);
    target.rlLayoutStatus = Utils.findRequiredViewAsType(source, R.id.rl_layout_status, "field 'rlLayoutStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // viewTop is taken as a plain View, checked only for presence and not for type.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.etCorporateCardNum = Utils.findRequiredViewAsType(source, R.id.et_corporate_card_num, "field 'etCorporateCardNum'", EditText.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.scEdit = Utils.findRequiredViewAsType(source, R.id.sc_edit, "field 'scEdit'", ScrollView.class);
    target.auth_empty_rl = Utils.findRequiredViewAsType(source, R.id.auth_empty_rl, "field 'auth_empty_rl'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper so a subclass override must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthActivity target = this.target;
    // A second call throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views, and any code touching them
    // afterwards sees null.
    target.tvSaveAndComment = null;
    target.tvRelationAuth = null;
    target.tvAddAuth = null;
    target.rlBack = null;
    target.et_enterprise_name = null;
    target.et_tyxydm = null;
    target.et_corporate = null;
    target.tv_enterprise_type = null;
    target.ll_enterprise_type = null;
    target.et_register_captial = null;
    target.tv_register_date = null;
    target.ll_register_date = null;
    target.et_address = null;
    target.tv_enterprise_size = null;
    target.ll_enterprise_size = null;
    target.tvCorporateCardXing = null;
    target.tvCorporateNameXing = null;
    target.tvXydmXing = null;
    target.rlLayoutStatus = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvCompanyName = null;
    target.viewTop = null;
    target.etCorporateCardNum = null;
    target.rvCompany = null;
    target.scEdit = null;
    target.auth_empty_rl = null;
  }
}
