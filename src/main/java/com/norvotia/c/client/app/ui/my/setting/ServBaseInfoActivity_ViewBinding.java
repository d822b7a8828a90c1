/*
 * Looks up ten required views by id in a root view and stores each in the matching field of a
 * ServBaseInfoActivity, then clears those fields when unbind is called. The one-argument
 * constructor uses the activity window's decor view as the root. Binding and unbinding form a
 * one-time pair on a single target.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call, which serves as the marker for
   * whether bindings are still live.
   */
  private ServBaseInfoActivity target;

  @UiThread
  public ServBaseInfoActivity_ViewBinding(ServBaseInfoActivity target) {
    // Delegates to the two-argument constructor with the whole window hierarchy, so every id below
    // must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServBaseInfoActivity_ViewBinding(ServBaseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception instead of leaving the field null when the id
    // is missing or the view has another type; the quoted text names the field in that error.
    target.tv_service_self_aoth_status = Utils.findRequiredViewAsType(source, R.id.tv_service_self_aoth_status, "field 'tv_service_self_aoth_status'", TextView.class);
    target.iv_real_income = Utils.findRequiredViewAsType(source, R.id.iv_real_income, "field 'iv_real_income'", ImageView.class);
    // The field and id names differ here (tv_service_header vs tv_service_header_id) and it is
    // bound as an ImageView; go by the id and class, not the field name.
    target.tv_service_header = Utils.findRequiredViewAsType(source, R.id.tv_service_header_id, "field 'tv_service_header'", ImageView.class);
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", Switch.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.commit_Btn = Utils.findRequiredViewAsType(source, R.id.commit_id, "field 'commit_Btn'", TextView.class);
    target.llPianhao = Utils.findRequiredViewAsType(source, R.id.ll_pianhao, "field 'llPianhao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServBaseInfoActivity target = this.target;
    // A second unbind call throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_self_aoth_status = null;
    target.iv_real_income = null;
    target.tv_service_header = null;
    target.img_switch = null;
    target.tv_username = null;
    target.et_email = null;
    target.tv_location = null;
    target.et_address = null;
    target.commit_Btn = null;
    target.llPianhao = null;
  }
}
