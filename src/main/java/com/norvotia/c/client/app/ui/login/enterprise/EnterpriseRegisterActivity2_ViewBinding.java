/*
 * Binds EnterpriseRegisterActivity2's annotated view fields to the views under a root, and clears
 * them again in unbind. One constructor uses the activity's window decor view as that root; the
 * other takes any view. Each lookup is by resource id and required view class, and unbind nulls
 * every bound field and may run only once per binding.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.NodeProgressView;
import com.norvotia.c.client.view.widget.TitleBar;

public class EnterpriseRegisterActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EnterpriseRegisterActivity2 target;

  @UiThread
  public EnterpriseRegisterActivity2_ViewBinding(EnterpriseRegisterActivity2 target) {
    // Searches the whole window, so the activity's layout must already be set when this is built,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseRegisterActivity2_ViewBinding(EnterpriseRegisterActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, and the field named in the message
    // shows which one. The layout must therefore contain all fifteen ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.bidding_node_prograss = Utils.findRequiredViewAsType(source, R.id.bidding_node_prograss, "field 'bidding_node_prograss'", NodeProgressView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_enterprise_type = Utils.findRequiredViewAsType(source, R.id.et_enterprise_type, "field 'et_enterprise_type'", TextView.class);
    target.et_registered_capital = Utils.findRequiredViewAsType(source, R.id.et_registered_capital, "field 'et_registered_capital'", TextView.class);
    target.et_registered_time = Utils.findRequiredViewAsType(source, R.id.et_registered_time, "field 'et_registered_time'", TextView.class);
    target.et_corporate = Utils.findRequiredViewAsType(source, R.id.et_corporate, "field 'et_corporate'", TextView.class);
    target.et_registered_address = Utils.findRequiredViewAsType(source, R.id.et_registered_address, "field 'et_registered_address'", TextView.class);
    target.et_company_size = Utils.findRequiredViewAsType(source, R.id.et_company_size, "field 'et_company_size'", TextView.class);
    target.et_enterprise_website = Utils.findRequiredViewAsType(source, R.id.et_enterprise_website, "field 'et_enterprise_website'", EditText.class);
    target.et_enterprise_email = Utils.findRequiredViewAsType(source, R.id.et_enterprise_email, "field 'et_enterprise_email'", EditText.class);
    target.et_fixed_telephone = Utils.findRequiredViewAsType(source, R.id.et_fixed_telephone, "field 'et_fixed_telephone'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.image_enterprise_type_select = Utils.findRequiredViewAsType(source, R.id.image_enterprise_type_select, "field 'image_enterprise_type_select'", ImageView.class);
    target.image_enterprise_size = Utils.findRequiredViewAsType(source, R.id.image_enterprise_size, "field 'image_enterprise_size'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseRegisterActivity2 target = this.target;
    // A second call throws instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // From here on, every view field of the activity is null, so any code that touches them after
    // unbind sees null.
    target.titleBar = null;
    target.bidding_node_prograss = null;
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
    target.tv_commit = null;
    target.image_enterprise_type_select = null;
    target.image_enterprise_size = null;
  }
}
