/*
 * Connects the settings screen's switch to its field by id through ButterKnife helpers, and clears
 * it on unbind.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MsgCertenSettingActivity_ViewBinding implements Unbinder {
  private MsgCertenSettingActivity target;

  @UiThread
  public MsgCertenSettingActivity_ViewBinding(MsgCertenSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCertenSettingActivity_ViewBinding(MsgCertenSettingActivity target, View source) {
    this.target = target;

    // Throws if the layout has no Switch with this id.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.msg_certen_set_sw, "field 'mSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCertenSettingActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
  }
}
