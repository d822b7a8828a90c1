/*
 * Connects the eight view fields of AddBankCardFirtActivity to views found by id, and unbind
 * releases them. Binding happens once in a constructor; the one-argument form searches the
 * window's decor view. unbind nulls each field and may run only once.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AddBankCardFirtActivity_ViewBinding implements Unbinder {
    private AddBankCardFirtActivity target;

    @UiThread
    public AddBankCardFirtActivity_ViewBinding(AddBankCardFirtActivity target) {
        // Uses the decor view as the search root, so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardFirtActivity_ViewBinding(AddBankCardFirtActivity target, View source) {
        this.target = target;

        // The quoted field description is used in the exception Utils raises if the id is missing
        // or the view has the wrong type, so binding fails at once rather than leaving a null
        // field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.add_bank_first_name, "field 'tvName'", TextView.class);
        target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.add_bank_first_bandcode, "field 'tvBankCode'", EditText.class);
        target.tvPeopleCode = Utils.findRequiredViewAsType(source, R.id.add_bank_first_people_code, "field 'tvPeopleCode'", EditText.class);
        target.tvBandPhone = Utils.findRequiredViewAsType(source, R.id.add_bank_first_people_phone, "field 'tvBandPhone'", EditText.class);
        target.tvBandCardType = Utils.findRequiredViewAsType(source, R.id.add_bank_first_bandcode_type, "field 'tvBandCardType'", TextView.class);
        target.tvGetVerify = Utils.findRequiredViewAsType(source, R.id.add_bank_first_get_verify_code, "field 'tvGetVerify'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.add_bank_first_verify_code_et, "field 'etVerifyCode'", EditText.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.add_bank_first_btn, "field 'btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardFirtActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these fields, such as from a pending countdown message, finds
        // null views.
        target.tvName = null;
        target.tvBankCode = null;
        target.tvPeopleCode = null;
        target.tvBandPhone = null;
        target.tvBandCardType = null;
        target.tvGetVerify = null;
        target.etVerifyCode = null;
        target.btn = null;
    }
}
