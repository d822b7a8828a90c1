/*
 * Wires the views of EnterpriseRegisterActivity3 to its annotated fields and clears them again.
 * The constructors look up each view by id in a source view and assign it, with Butterknife's
 * findRequiredViewAsType failing when a view is absent or of another type. unbind nulls every
 * field and may run only once.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.NodeProgressView;
import com.norvotia.c.client.view.widget.TitleBar;

public class EnterpriseRegisterActivity3_ViewBinding implements Unbinder {
  private EnterpriseRegisterActivity3 target;

  @UiThread
  public EnterpriseRegisterActivity3_ViewBinding(EnterpriseRegisterActivity3 target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseRegisterActivity3_ViewBinding(EnterpriseRegisterActivity3 target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.bidding_node_prograss = Utils.findRequiredViewAsType(source, R.id.bidding_node_prograss, "field 'bidding_node_prograss'", NodeProgressView.class);
    target.et_telephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'et_telephone'", EditText.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
    target.bt_skip = Utils.findRequiredViewAsType(source, R.id.bt_skip, "field 'bt_skip'", Button.class);
    target.icon_business_license_camera = Utils.findRequiredViewAsType(source, R.id.icon_business_license_camera, "field 'icon_business_license_camera'", ImageView.class);
    target.icon_business_license = Utils.findRequiredViewAsType(source, R.id.icon_business_license, "field 'icon_business_license'", ImageView.class);
    target.icon_id_card_camera = Utils.findRequiredViewAsType(source, R.id.icon_id_card_camera, "field 'icon_id_card_camera'", ImageView.class);
    // Each lookup's description string names the field in the error raised when that view is
    // missing.
    target.icon_id_card = Utils.findRequiredViewAsType(source, R.id.icon_id_card, "field 'icon_id_card'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseRegisterActivity3 target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call reaches the guard above even if an
    // assignment were to fail.
    this.target = null;

    target.titleBar = null;
    target.bidding_node_prograss = null;
    target.et_telephone = null;
    target.bt_commit = null;
    target.bt_skip = null;
    target.icon_business_license_camera = null;
    target.icon_business_license = null;
    target.icon_id_card_camera = null;
    target.icon_id_card = null;
  }
}
