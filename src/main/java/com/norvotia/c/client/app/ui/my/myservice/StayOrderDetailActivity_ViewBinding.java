/*
 * Connects StayOrderDetailActivity's view fields to the views in its layout, routes two clicks to
 * its methods, and undoes all of it on unbind. The one-argument constructor searches the window's
 * decor view, so the activity's layout must already be set. The two-argument constructor looks up
 * each id in the given view, and Butter Knife's Utils throws if a required view is absent or has
 * the wrong type. The two clickable views are also kept here so unbind can detach their listeners
 * after it has nulled every target field. unbind may run only once per binding.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.LabelsView;

public class StayOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private StayOrderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the user info layout.
     */
    private View userInfoLayoutView;
    private View buttomBtnView;

    @UiThread
    public StayOrderDetailActivity_ViewBinding(StayOrderDetailActivity target) {
        // The decor view covers the whole window, so every id below is searched across the
        // activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StayOrderDetailActivity_ViewBinding(final StayOrderDetailActivity target, View source) {
        this.target = target;

        target.stay_order_detail_buttom_layout = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_buttom_layout, "field 'stay_order_detail_buttom_layout'", FrameLayout.class);
        target.gk_order_detail_yys_layout = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yys_layout, "field 'gk_order_detail_yys_layout'", LinearLayout.class);
        target.ll_bid_information = Utils.findRequiredViewAsType(source, R.id.ll_bid_information, "field 'll_bid_information'", LinearLayout.class);
        target.tvToatalPrice = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_price, "field 'tvToatalPrice'", TextView.class);
        target.tvFwDays = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_fw_days, "field 'tvFwDays'", TextView.class);
        target.tvYxfwcn = Utils.findRequiredViewAsType(source, R.id.gk_order_detail_yqcnzq, "field 'tvYxfwcn'", TextView.class);
        target.imgGk = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_img, "field 'imgGk'", ImageView.class);
        target.tvGwName = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_name, "field 'tvGwName'", TextView.class);
        target.tvGwSex = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_sex, "field 'tvGwSex'", TextView.class);
        target.tvGwPhone = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_phone, "field 'tvGwPhone'", TextView.class);
        target.tvGwCongye = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_cysj, "field 'tvGwCongye'", TextView.class);
        target.lbJn = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_gw_label_jn, "field 'lbJn'", LabelsView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.stay_order_detail_userinfo_layout, "field 'userInfoLayout' and method 'toGkDetail'");
        target.userInfoLayout = Utils.castView(view, R.id.stay_order_detail_userinfo_layout, "field 'userInfoLayout'", LinearLayout.class);
        userInfoLayoutView = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables, so a
        // fast double tap calls toGkDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toGkDetail();
            }
        });
        target.beizhuLayout = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_memo_layout, "field 'beizhuLayout'", LinearLayout.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.stay_order_detail_memo_tv, "field 'tvBeizhu'", TextView.class);
        // No type is given here, so llCustomer is bound as a plain View.
        target.llCustomer = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer'");
        target.tv_customer_information = Utils.findRequiredViewAsType(source, R.id.tv_customer_information, "field 'tv_customer_information'", TextView.class);
        // This view has no field on the activity. Only its click is bound, to toSelectGw.
        view = Utils.findRequiredView(source, R.id.stay_order_detail_buttom_btn, "method 'toSelectGw'");
        buttomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSelectGw();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StayOrderDetailActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer references the activity.
        this.target = null;

        target.stay_order_detail_buttom_layout = null;
        target.gk_order_detail_yys_layout = null;
        target.ll_bid_information = null;
        target.tvToatalPrice = null;
        target.tvFwDays = null;
        target.tvYxfwcn = null;
        target.imgGk = null;
        target.tvGwName = null;
        target.tvGwSex = null;
        target.tvGwPhone = null;
        target.tvGwCongye = null;
        target.lbJn = null;
        target.tvScore = null;
        target.userInfoLayout = null;
        target.beizhuLayout = null;
        target.tvBeizhu = null;
        target.llCustomer = null;
        target.tv_customer_information = null;

        // The listeners capture the activity, so without detaching them a click on these views
        // would still call into it after unbind.
        userInfoLayoutView.setOnClickListener(null);
        userInfoLayoutView = null;
        buttomBtnView.setOnClickListener(null);
        buttomBtnView = null;
    }
}
