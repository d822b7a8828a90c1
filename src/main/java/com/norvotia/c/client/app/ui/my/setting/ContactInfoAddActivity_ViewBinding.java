/*
 * Finds each view of the contact entry screen by id and stores it in the activity's fields, then
 * nulls the fields again in unbind. The one-argument constructor searches the window's decor view
 * and passes it to the two-argument constructor, which does every lookup. Each lookup is required,
 * so a missing id or a view of the wrong type fails during binding instead of leaving a null
 * field. unbind can run only once per binding, because it clears the activity reference.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ContactInfoAddActivity_ViewBinding implements Unbinder {
  private ContactInfoAddActivity target;

  @UiThread
  public ContactInfoAddActivity_ViewBinding(ContactInfoAddActivity target) {
    // The decor view holds the whole window, so the content layout's ids can all be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoAddActivity_ViewBinding(ContactInfoAddActivity target, View source) {
    // The target is kept first so that unbind later clears this same activity's fields.
    this.target = target;

    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    // The field is bound to the bidding_sex_group id, so the layout must contain a RadioGroup with
    // that id, whatever the field is called.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.bidding_sex_group, "field 'rgSex'", RadioGroup.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_validate_code, "field 'tv_validate_code'", TextView.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.ll_job = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'll_job'", LinearLayout.class);
    // Bound as a Switch, so the view with this id must be a Switch or a subclass of it.
    target.switch_toggle = Utils.findRequiredViewAsType(source, R.id.switch_toggle, "field 'switch_toggle'", Switch.class);
    // Untyped lookup, so the field holds a plain View with no checked cast.
    target.view_validate = Utils.findRequiredView(source, R.id.view_validate, "field 'view_validate'");
    target.ll_validate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'll_validate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoAddActivity target = this.target;
    // A repeated unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer refers to the views of its old layout.
    target.tv_right = null;
    target.tv_save = null;
    target.et_contact_name = null;
    target.rgSex = null;
    target.et_phone = null;
    target.tv_validate_code = null;
    target.et_validate_code = null;
    target.tv_address = null;
    target.et_address_detail = null;
    target.tv_job = null;
    target.ll_job = null;
    target.switch_toggle = null;
    target.view_validate = null;
    target.ll_validate = null;
  }
}
