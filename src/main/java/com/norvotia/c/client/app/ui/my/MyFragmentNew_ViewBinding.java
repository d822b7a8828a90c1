/*
 * Binds the profile fragment's view fields to views in a given root and releases them again. The
 * constructor looks up each of the 25 required ids in the source view, casts it to the field's
 * type and stores it on the target. unbind() nulls the same fields and forgets the target, so the
 * object must be built first and unbound at most once. No click listeners are attached here, so
 * unbinding only drops view references.
 */
package com.norvotia.c.client.app.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance serves one fragment; the target reference is the only state and marks whether the
 * bindings are still live.
 */
public class MyFragmentNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null as the sign that clearing
     * already happened.
     */
    private MyFragmentNew target;

    /**
     * The source must already contain every listed id, because any missing view stops binding with
     * an exception.
     */
    @UiThread
    public MyFragmentNew_ViewBinding(MyFragmentNew target, View source) {
        this.target = target;

        // Fails with an exception naming "field 'srl'" when the id is absent from the source or
        // the view is of another type, so layout and field types must stay in step.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // The id name and the field name differ here; the description string names the field, and
        // that is what appears in the error.
        target.my_qiabao_parent_rellayout = Utils.findRequiredViewAsType(source, R.id.my_qiabao_parent_too_id, "field 'my_qiabao_parent_rellayout'", RelativeLayout.class);
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", ImageView.class);
        target.img_msg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'img_msg'", ImageView.class);
        target.img_tou_xiang = Utils.findRequiredViewAsType(source, R.id.img_tou_xiang, "field 'img_tou_xiang'", ImageView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterprise_name'", TextView.class);
        target.ll_my_orders = Utils.findRequiredViewAsType(source, R.id.ll_my_orders, "field 'll_my_orders'", LinearLayout.class);
        target.ll_user_center = Utils.findRequiredViewAsType(source, R.id.ll_user_center, "field 'll_user_center'", LinearLayout.class);
        target.ll_cat_ask = Utils.findRequiredViewAsType(source, R.id.ll_cat_ask, "field 'll_cat_ask'", LinearLayout.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
        target.ll_guize_center = Utils.findRequiredViewAsType(source, R.id.ll_guize_center, "field 'll_guize_center'", LinearLayout.class);
        target.llAuthService = Utils.findRequiredViewAsType(source, R.id.ll_auth_service, "field 'llAuthService'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.ivInvitationFriend = Utils.findRequiredViewAsType(source, R.id.iv_invitation_friend, "field 'ivInvitationFriend'", ImageView.class);
        target.llKeFu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKeFu'", LinearLayout.class);
        target.ivAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_icon, "field 'ivAuthIcon'", ImageView.class);
        target.llMarketorder = Utils.findRequiredViewAsType(source, R.id.ll_market_order, "field 'llMarketorder'", LinearLayout.class);
        target.llMyCreate = Utils.findRequiredViewAsType(source, R.id.ll_my_create, "field 'llMyCreate'", LinearLayout.class);
        target.llMyBuy = Utils.findRequiredViewAsType(source, R.id.ll_my_buy, "field 'llMyBuy'", LinearLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.ll_adbuy = Utils.findRequiredViewAsType(source, R.id.ll_adbuy, "field 'll_adbuy'", LinearLayout.class);
        target.llDdvertOrder = Utils.findRequiredViewAsType(source, R.id.ll_advert_order, "field 'llDdvertOrder'", LinearLayout.class);
        target.llSelfHetong = Utils.findRequiredViewAsType(source, R.id.ll_self_hetong, "field 'llSelfHetong'", LinearLayout.class);
    }

    /**
     * Must run on the same instance that did the binding, after which the fragment's view fields
     * are all null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragmentNew target = this.target;
        // A second call finds the target already cleared and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so the instance counts as unbound from this
        // point on.
        this.target = null;

        // Nulling every field lets the fragment outlive its view without holding the old view
        // tree.
        target.srl = null;
        target.my_qiabao_parent_rellayout = null;
        target.img_setting = null;
        target.img_msg = null;
        target.img_tou_xiang = null;
        target.tv_message = null;
        target.enterprise_name = null;
        target.ll_my_orders = null;
        target.ll_user_center = null;
        target.ll_cat_ask = null;
        target.llCoupon = null;
        target.ll_follow = null;
        target.ll_guize_center = null;
        target.llAuthService = null;
        target.llComment = null;
        target.ivInvitationFriend = null;
        target.llKeFu = null;
        target.ivAuthIcon = null;
        target.llMarketorder = null;
        target.llMyCreate = null;
        target.llMyBuy = null;
        target.llHistory = null;
        target.ll_adbuy = null;
        target.llDdvertOrder = null;
        target.llSelfHetong = null;
    }
}
