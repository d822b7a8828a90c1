/*
 * Binds the address form's fields and its two click handlers to views in the activity's layout.
 * The views are looked up by id and cast. The region label and the save button get debounced
 * listeners that call selectAdress and saveOrUpdateAdress on the activity. unbind() clears the
 * fields and removes both listeners, and it may run only once.
 */
package com.norvotia.c.client.app.ui.my.adress;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AddOrUpdateAdressActivity_ViewBinding implements Unbinder {
    private AddOrUpdateAdressActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view7f0a007c;
    private View view7f0a0086;

    @UiThread
    public AddOrUpdateAdressActivity_ViewBinding(AddOrUpdateAdressActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrUpdateAdressActivity_ViewBinding(AddOrUpdateAdressActivity target, View source) {
        this.target = target;

        View view;
        target.etAdressPeopleName = Utils.findRequiredViewAsType(source, R.id.add_or_update_adress_people, "field 'etAdressPeopleName'", EditText.class);
        target.etAdressPeoplePhone = Utils.findRequiredViewAsType(source, R.id.add_or_update_adress_people_phone, "field 'etAdressPeoplePhone'", EditText.class);
        // One view serves both as a field and as a click source, so it is found once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.add_or_update_adress_select, "field 'tvAdress1' and method 'selectAdress'");
        target.tvAdress1 = Utils.castView(view, R.id.add_or_update_adress_select, "field 'tvAdress1'", TextView.class);
        view7f0a007c = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAdress();
            }
        });
        target.etAdressDetail = Utils.findRequiredViewAsType(source, R.id.add_or_update_adress_detail, "field 'etAdressDetail'", EditText.class);
        target.etYzCode = Utils.findRequiredViewAsType(source, R.id.add_or_update_adress_yz_code, "field 'etYzCode'", EditText.class);
        target.scAdressDefault = Utils.findRequiredViewAsType(source, R.id.add_or_update_adress_set_sefault, "field 'scAdressDefault'", Switch.class);
        view = Utils.findRequiredView(source, R.id.address_create_update_save, "method 'saveOrUpdateAdress'");
        view7f0a0086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveOrUpdateAdress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrUpdateAdressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAdressPeopleName = null;
        target.etAdressPeoplePhone = null;
        target.tvAdress1 = null;
        target.etAdressDetail = null;
        target.etYzCode = null;
        target.scAdressDefault = null;

        // Detaching the listeners drops their references to the activity.
        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
    }
}
