/*
 * Binds the views of EnterpriseRegisterActivity, including the account, password and code inputs,
 * the password toggle and the agreement checkbox, to that activity's fields by id, and releases
 * them in unbind. Each required lookup fails with a message naming the field when the layout lacks
 * the view or it has another type. Unbinding clears the stored target first, so calling it twice
 * throws instead of nulling the fields again.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.NodeProgressView;
import com.norvotia.c.client.view.widget.TitleBar;

public class EnterpriseRegisterActivity_ViewBinding implements Unbinder {
  private EnterpriseRegisterActivity target;

  @UiThread
  public EnterpriseRegisterActivity_ViewBinding(EnterpriseRegisterActivity target) {
    // Searches from the decor view, which covers the whole content layout that the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseRegisterActivity_ViewBinding(EnterpriseRegisterActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.login_eye = Utils.findRequiredViewAsType(source, R.id.login_eye, "field 'login_eye'", ToggleButton.class);
    target.et_enterprise_account = Utils.findRequiredViewAsType(source, R.id.et_enterprise_account, "field 'et_enterprise_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_tyxydm = Utils.findRequiredViewAsType(source, R.id.et_tyxydm, "field 'et_tyxydm'", EditText.class);
    target.bidding_node_prograss = Utils.findRequiredViewAsType(source, R.id.bidding_node_prograss, "field 'bidding_node_prograss'", NodeProgressView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseRegisterActivity target = this.target;
    // Guards against a repeated unbind, since target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.titleBar = null;
    target.login_eye = null;
    target.et_enterprise_account = null;
    target.et_password = null;
    target.et_tyxydm = null;
    target.bidding_node_prograss = null;
    target.tv_commit = null;
    target.tv_protocol = null;
    target.img_check = null;
  }
}
