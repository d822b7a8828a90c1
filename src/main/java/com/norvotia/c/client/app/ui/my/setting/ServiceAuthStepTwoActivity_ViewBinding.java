/*
 * Binds the step-two form's views to fields of the activity and sends taps on seven of them to the
 * activity's single onViewClicked handler, which gets the tapped view. The tappable views are also
 * kept in private fields of this binding, so unbind can detach their listeners after the
 * activity's fields are cleared. The edit fields, tvDescCount and llRootLayout are only looked up,
 * with no listener. The one-argument constructor uses the window decor view as root, and unbind
 * may run only once.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServiceAuthStepTwoActivity_ViewBinding implements Unbinder {
    private ServiceAuthStepTwoActivity target;

    /**
     * The views that carry click listeners, held here so unbind can still reach them after it has
     * nulled the activity's own fields.
     */
    private View ivHeadView;
    private View switchToggleView;
    private View tvSexView;
    private View tvLocationView;
    private View tvYearView;
    private View tvServiceAreaView;
    private View tvSaveView;

    @UiThread
    public ServiceAuthStepTwoActivity_ViewBinding(ServiceAuthStepTwoActivity target) {
        // Uses the decor view as root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceAuthStepTwoActivity_ViewBinding(final ServiceAuthStepTwoActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first because it is needed both as the typed field and as
        // the listener holder; castView throws if it is not an ImageView, and the message names
        // both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_cd_one, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_cd_one, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        // Every listener forwards to the same target.onViewClicked(v), so the activity must tell
        // the taps apart by v; target is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Switch also gets a click listener, so toggling it reaches onViewClicked like the
        // other taps.
        view = Utils.findRequiredView(source, R.id.switch_toggle, "field 'switchToggle' and method 'onViewClicked'");
        target.switchToggle = Utils.castView(view, R.id.switch_toggle, "field 'switchToggle'", Switch.class);
        switchToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up with no listener, so no companion view field is kept for it.
        target.etRemail = Utils.findRequiredViewAsType(source, R.id.et_remail, "field 'etRemail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // The id et_year fills the field tvYear and is cast only to TextView.
        view = Utils.findRequiredView(source, R.id.et_year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.et_year, "field 'tvYear'", TextView.class);
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_area, "field 'tvServiceArea' and method 'onViewClicked'");
        target.tvServiceArea = Utils.castView(view, R.id.tv_service_area, "field 'tvServiceArea'", TextView.class);
        tvServiceAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
        target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
        // A tap on save reaches the same shared handler as the other tappable views.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAuthStepTwoActivity target = this.target;
        // A second unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled first; the listeners are then removed through this binding's
        // own view references below.
        target.ivHead = null;
        target.switchToggle = null;
        target.tvSex = null;
        target.etRemail = null;
        target.tvLocation = null;
        target.etAddress = null;
        target.tvYear = null;
        target.tvServiceArea = null;
        target.etIntroduce = null;
        target.tvDescCount = null;
        target.tvSave = null;
        target.llRootLayout = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so the views no longer keep it reachable.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        switchToggleView.setOnClickListener(null);
        switchToggleView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
        tvServiceAreaView.setOnClickListener(null);
        tvServiceAreaView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
