/*
 * Binds the views of ModifyLoginPwdActivity2 by id into its fields and clears them again, under
 * the ButterKnife Unbinder contract. The one-argument constructor searches the activity's decor
 * view, while the two-argument one searches any given root. unbind may run only once.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ModifyLoginPwdActivity2_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which unbind uses to detect a second call.
     */
    private ModifyLoginPwdActivity2 target;

    @UiThread
    public ModifyLoginPwdActivity2_ViewBinding(ModifyLoginPwdActivity2 target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyLoginPwdActivity2_ViewBinding(ModifyLoginPwdActivity2 target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted string names the
        // field in the error if it does not.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_new_pwd, "field 'etPwd'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.modify_pwd_new_pwd2, "field 'etPwd2'", EditText.class);
        target.modify_phone_btn = Utils.findRequiredViewAsType(source, R.id.modify_phone_btn, "field 'modify_phone_btn'", TextView.class);
        target.img_delete_validate_code_1=Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code_1, "field 'img_delete_validate_code_1'", ImageView.class);
        target.img_delete_validate_code_2=Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code_2, "field 'img_delete_validate_code_2'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyLoginPwdActivity2 target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields so the activity no longer holds those views.
        target.etPwd = null;
        target.etPwd2 = null;
        target.modify_phone_btn = null;
        target.img_delete_validate_code_1 = null;
        target.img_delete_validate_code_2 = null;
    }
}
