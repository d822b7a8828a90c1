/*
 * Looks up each view the detail activity needs in a view tree, stores it in the matching activity
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window, while the two-argument one searches any root view it is given.
 * Construction has to happen after the activity's layout is in place, because every lookup is
 * required. unbind may run once only; it drops the activity's references to its views so they are
 * not held past teardown.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.WarpLinearLayout;

//请勿修改
public class MarketGoodsDetailTwoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private MarketGoodsDetailTwoActivity target;

    /**
     * The decor view is the root of the whole window, so every ID in the content layout can be
     * found from it.
     */
    @UiThread
    public MarketGoodsDetailTwoActivity_ViewBinding(MarketGoodsDetailTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups do not depend on one another, so their order does not matter. Each one fails at
     * once if the ID is absent or the view has a different class, and the quoted field name
     * appears in the error message.
     */
    @UiThread
    public MarketGoodsDetailTwoActivity_ViewBinding(MarketGoodsDetailTwoActivity target, View source) {
        this.target = target;

        target.llJinAll = Utils.findRequiredViewAsType(source, R.id.ll_jin_all, "field 'llJinAll'", LinearLayout.class);
        target.tvGotoZhu = Utils.findRequiredViewAsType(source, R.id.tv_goto_zhu, "field 'tvGotoZhu'", TextView.class);
        target.tvOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
        target.tvBackOne = Utils.findRequiredViewAsType(source, R.id.tv_back_one, "field 'tvBackOne'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.tvTwoMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tvTwoMoney'", TextView.class);
        target.tvBackTwo = Utils.findRequiredViewAsType(source, R.id.tv_back_two, "field 'tvBackTwo'", TextView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_three_money, "field 'tvThreeMoney'", TextView.class);
        target.tvBackThree = Utils.findRequiredViewAsType(source, R.id.tv_back_three, "field 'tvBackThree'", TextView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.tvFourMoney = Utils.findRequiredViewAsType(source, R.id.tv_four_money, "field 'tvFourMoney'", TextView.class);
        target.tvBackFour = Utils.findRequiredViewAsType(source, R.id.tv_back_four, "field 'tvBackFour'", TextView.class);
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Cast to TextView, so the layout element with this ID must be a TextView or a subclass of
        // it.
        target.ivBaoGuohu = Utils.findRequiredViewAsType(source, R.id.iv_bao_guohu, "field 'ivBaoGuohu'", TextView.class);
        target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
        target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
        target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'tvThreeName'", TextView.class);
        target.tvFourName = Utils.findRequiredViewAsType(source, R.id.tv_four_name, "field 'tvFourName'", TextView.class);
        target.llCoushu = Utils.findRequiredViewAsType(source, R.id.ll_coushu, "field 'llCoushu'", LinearLayout.class);
        // The element with ID wll_tag must be a WarpLinearLayout, or this cast fails.
        target.wllTag = Utils.findRequiredViewAsType(source, R.id.wll_tag, "field 'wllTag'", WarpLinearLayout.class);
        target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    /**
     * The field is read into a local and cleared before any view is released, so a repeated call
     * sees null and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MarketGoodsDetailTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these are nulled, any code in the activity that touches these fields after unbind
        // gets a NullPointerException.
        target.llJinAll = null;
        target.tvGotoZhu = null;
        target.tvOneMoney = null;
        target.tvBackOne = null;
        target.llOne = null;
        target.tvTwoMoney = null;
        target.tvBackTwo = null;
        target.llTwo = null;
        target.llTop = null;
        target.tvThreeMoney = null;
        target.tvBackThree = null;
        target.llThree = null;
        target.tvFourMoney = null;
        target.tvBackFour = null;
        target.llFour = null;
        target.llBottom = null;
        target.ivBaoGuohu = null;
        target.tvOneName = null;
        target.tvTwoName = null;
        target.tvThreeName = null;
        target.tvFourName = null;
        target.llCoushu = null;
        target.wllTag = null;
        target.iv_authentication = null;
        target.llContainer = null;
    }
}
