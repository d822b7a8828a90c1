/*
 * Looks up the step-three screen's views by resource id under a given root view and stores each
 * one in the matching field of the activity, then clears those fields again on unbind. The
 * one-argument constructor uses the activity's window decor view as that root. A binding can be
 * released only once; a second unbind throws.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

import zhy.TagFlowLayout;

public class ServiceAuthStepThreeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind; a null here marks the binding as already released,
     * which unbind checks first.
     */
    private ServiceAuthStepThreeActivity target;

    @UiThread
    public ServiceAuthStepThreeActivity_ViewBinding(ServiceAuthStepThreeActivity target) {
        // Delegates with the window's decor view as root, so the activity's content view must
        // already be set, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceAuthStepThreeActivity_ViewBinding(ServiceAuthStepThreeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.ll_scroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'll_scroll'", LinearLayout.class);
        target.ll_my_skill_main = Utils.findRequiredViewAsType(source, R.id.ll_my_skill_main, "field 'll_my_skill_main'", LinearLayout.class);
        target.image_skill_main = Utils.findRequiredViewAsType(source, R.id.image_skill_main, "field 'image_skill_main'", ImageView.class);
        target.tv_skill_main = Utils.findRequiredViewAsType(source, R.id.tv_skill_main, "field 'tv_skill_main'", TextView.class);
        // Some ids differ from the field names (id_flowlayout_top_main fills
        // tagFlowLayoutTopMain), so a rename of either side must be matched here.
        target.tagFlowLayoutTopMain = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_top_main, "field 'tagFlowLayoutTopMain'", TagFlowLayout.class);
        target.ll_my_skill_minor = Utils.findRequiredViewAsType(source, R.id.ll_my_skill_minor, "field 'll_my_skill_minor'", LinearLayout.class);
        target.image_skill_minor = Utils.findRequiredViewAsType(source, R.id.image_skill_minor, "field 'image_skill_minor'", ImageView.class);
        target.tv_skill_minor = Utils.findRequiredViewAsType(source, R.id.tv_skill_minor, "field 'tv_skill_minor'", TextView.class);
        target.tagFlowLayoutTopMinor = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_top_minor, "field 'tagFlowLayoutTopMinor'", TagFlowLayout.class);
        target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAuthStepThreeActivity target = this.target;
        // Reading and then nulling this.target makes a repeated unbind fail loudly instead of
        // quietly clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor has a matching null here, so adding a bound view
        // needs both lines.
        target.scroll_view = null;
        target.ll_scroll = null;
        target.ll_my_skill_main = null;
        target.image_skill_main = null;
        target.tv_skill_main = null;
        target.tagFlowLayoutTopMain = null;
        target.ll_my_skill_minor = null;
        target.image_skill_minor = null;
        target.tv_skill_minor = null;
        target.tagFlowLayoutTopMinor = null;
        target.lv_menu = null;
        target.tagFlowLayout = null;
        target.tvSave = null;
    }
}
