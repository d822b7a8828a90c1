/*
 * Connects twenty-nine views of a GoodsEditActivity to its fields and releases them again,
 * following the Unbinder contract. The two-argument constructor looks up each view by id under a
 * root, checks its class and assigns it. unbind rejects a second call, drops the activity and
 * nulls every field it set. The one-argument constructor searches the whole window, so it must run
 * after the layout is set.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class GoodsEditActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity until unbind, and null afterwards, which unbind uses to detect a repeated
     * call.
     */
    private GoodsEditActivity target;

    @UiThread
    public GoodsEditActivity_ViewBinding(GoodsEditActivity target) {
        // Using the decor view as the root means ids anywhere in the window's view tree are found,
        // not only inside one sub-layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsEditActivity_ViewBinding(GoodsEditActivity target, View source) {
        this.target = target;

        // Every lookup is required. An id missing from source, or a view that is not an instance
        // of the given class, throws and stops binding at that line, leaving later fields
        // unassigned.
        target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
        target.market_tv_cancel = Utils.findRequiredViewAsType(source, R.id.market_tv_cancel, "field 'market_tv_cancel'", TextView.class);
        // market_tv_submit is looked up as a RelativeLayout here, so the layout must use that
        // class or a subclass for this id, and the field must accept it.
        target.market_tv_submit = Utils.findRequiredViewAsType(source, R.id.market_tv_submit, "field 'market_tv_submit'", RelativeLayout.class);
        target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
        target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
        // The ids on this and the next line are snake_case while the fields are camelCase
        // (tv_service_charge feeds tvServiceCharge). The same holds for ll_video and the video
        // views below.
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
        target.tvActualIncome = Utils.findRequiredViewAsType(source, R.id.tv_actual_income, "field 'tvActualIncome'", TextView.class);
        target.market_tv_second_category = Utils.findRequiredViewAsType(source, R.id.market_tv_second_category, "field 'market_tv_second_category'", TextView.class);
        target.market_tv_modify_category = Utils.findRequiredViewAsType(source, R.id.market_tv_modify_category, "field 'market_tv_modify_category'", TextView.class);
        target.market_et_goods_title = Utils.findRequiredViewAsType(source, R.id.market_et_goods_title, "field 'market_et_goods_title'", EditText.class);
        target.rv_attrs = Utils.findRequiredViewAsType(source, R.id.rv_attrs, "field 'rv_attrs'", RecyclerView.class);
        target.layout_select_address = Utils.findRequiredViewAsType(source, R.id.layout_select_address, "field 'layout_select_address'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.layout_user_select_area = Utils.findRequiredViewAsType(source, R.id.layout_user_select_area, "field 'layout_user_select_area'", LinearLayout.class);
        target.user_select_area = Utils.findRequiredViewAsType(source, R.id.user_select_area, "field 'user_select_area'", TextView.class);
        target.tv_right_price = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'tv_right_price'", TextView.class);
        target.market_et_goods_des = Utils.findRequiredViewAsType(source, R.id.market_et_goods_des, "field 'market_et_goods_des'", EditText.class);
        target.market_tv_et_zishu = Utils.findRequiredViewAsType(source, R.id.market_tv_et_zishu, "field 'market_tv_et_zishu'", TextView.class);
        // Four video views are bound as two ImageView fields and two RelativeLayout fields.
        target.ivVideoOne = Utils.findRequiredViewAsType(source, R.id.iv_video_one, "field 'ivVideoOne'", ImageView.class);
        target.ivVideoTwo = Utils.findRequiredViewAsType(source, R.id.iv_video_two, "field 'ivVideoTwo'", ImageView.class);
        target.rlVideoOne = Utils.findRequiredViewAsType(source, R.id.rl_video_one, "field 'rlVideoOne'", RelativeLayout.class);
        target.rlVideoTwo = Utils.findRequiredViewAsType(source, R.id.rl_video_two, "field 'rlVideoTwo'", RelativeLayout.class);
        target.hetong_agree = Utils.findRequiredViewAsType(source, R.id.hetong_agree, "field 'hetong_agree'", ImageView.class);
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
        target.ptfw = Utils.findRequiredViewAsType(source, R.id.ptfw, "field 'ptfw'", TextView.class);
        target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
        target.tv_market_diqu = Utils.findRequiredViewAsType(source, R.id.tv_market_diqu, "field 'tv_market_diqu'", TextView.class);
        target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
        target.layout_market_price = Utils.findRequiredViewAsType(source, R.id.layout_market_price, "field 'layout_market_price'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsEditActivity target = this.target;
        // Throws when the binding was already cleared, so unbind must be called at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before the fields, so the binding counts as released
        // before the nulling begins.
        this.target = null;

        // All twenty-nine fields set by the constructor are nulled here, in the same order. A
        // field added to the constructor needs a matching line in this list so the activity keeps
        // no stale view.
        target.market_back = null;
        target.market_tv_cancel = null;
        target.market_tv_submit = null;
        target.tv_title_market_center = null;
        target.rv_imgs = null;
        target.tvServiceCharge = null;
        target.tvActualIncome = null;
        target.market_tv_second_category = null;
        target.market_tv_modify_category = null;
        target.market_et_goods_title = null;
        target.rv_attrs = null;
        target.layout_select_address = null;
        target.llVideo = null;
        target.layout_user_select_area = null;
        target.user_select_area = null;
        target.tv_right_price = null;
        target.market_et_goods_des = null;
        target.market_tv_et_zishu = null;
        target.ivVideoOne = null;
        target.ivVideoTwo = null;
        target.rlVideoOne = null;
        target.rlVideoTwo = null;
        target.hetong_agree = null;
        target.tv_agree = null;
        target.ptfw = null;
        target.tv_title_num = null;
        target.tv_market_diqu = null;
        target.tv_market_price = null;
        target.layout_market_price = null;
    }
}
