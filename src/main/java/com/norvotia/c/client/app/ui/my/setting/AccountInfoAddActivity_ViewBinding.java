/*
 * Finds each view of the company-information entry screen in a source view and stores it in the
 * matching field of the activity, then clears those fields again in unbind. The one-argument
 * constructor searches the window's decor view and passes it to the two-argument constructor,
 * which does all the lookups. Every lookup is required, so a missing id or a view of another type
 * fails at bind time instead of leaving a null field. unbind works once per binding, because the
 * first call clears the held activity reference.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AccountInfoAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AccountInfoAddActivity target;

  @UiThread
  public AccountInfoAddActivity_ViewBinding(AccountInfoAddActivity target) {
    // The decor view roots the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoAddActivity_ViewBinding(AccountInfoAddActivity target, View source) {
    // The target is kept before the lookups so that unbind can later clear the same activity's
    // fields.
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tvSaveAndComment = Utils.findRequiredViewAsType(source, R.id.tv_save_and_comment, "field 'tvSaveAndComment'", TextView.class);
    target.et_enterprise_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'et_enterprise_name'", EditText.class);
    target.et_tyxydm = Utils.findRequiredViewAsType(source, R.id.et_tyxydm, "field 'et_tyxydm'", EditText.class);
    target.et_corporate = Utils.findRequiredViewAsType(source, R.id.et_corporate, "field 'et_corporate'", EditText.class);
    target.tv_enterprise_type = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_type, "field 'tv_enterprise_type'", TextView.class);
    target.ll_enterprise_type = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_type, "field 'll_enterprise_type'", LinearLayout.class);
    target.et_register_captial = Utils.findRequiredViewAsType(source, R.id.et_register_captial, "field 'et_register_captial'", EditText.class);
    target.tv_register_date = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tv_register_date'", TextView.class);
    target.ll_register_date = Utils.findRequiredViewAsType(source, R.id.ll_register_date, "field 'll_register_date'", LinearLayout.class);
    // The field is bound as a TextView even though its id and name start with et_, so the activity
    // sees it only through TextView methods.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.tv_enterprise_size = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_size, "field 'tv_enterprise_size'", TextView.class);
    target.ll_enterprise_size = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_size, "field 'll_enterprise_size'", LinearLayout.class);
    target.tvCorporateCardXing = Utils.findRequiredViewAsType(source, R.id.tv_corporate_card_xing, "field 'tvCorporateCardXing'", TextView.class);
    target.tvCorporateNameXing = Utils.findRequiredViewAsType(source, R.id.tv_corporate_name_xing, "field 'tvCorporateNameXing'", TextView.class);
    target.tvXydmXing = Utils.findRequiredViewAsType(source, R.id.tv_xydm_xing, "field 'tvXydmXing'", TextView.class);
    target.rlLayoutStatus = Utils.findRequiredViewAsType(source, R.id.rl_layout_status, "field 'rlLayoutStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    // Bound with the untyped lookup, so the field holds a plain View and no cast is checked.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.etCorporateCardNum = Utils.findRequiredViewAsType(source, R.id.et_corporate_card_num, "field 'etCorporateCardNum'", EditText.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoAddActivity target = this.target;
    // Guards against a repeated unbind: after the first call the target is null, so the second
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    // Each bound field is nulled so the activity no longer refers to the views of its old layout.
    target.tv_save = null;
    target.tvSaveAndComment = null;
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
    target.viewTop = null;
    target.etCorporateCardNum = null;
    target.llRootLayout = null;
    target.llLayoutBottom = null;
  }
}
