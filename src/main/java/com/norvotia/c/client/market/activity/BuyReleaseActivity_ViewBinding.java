/*
 * Connects nineteen views of a BuyReleaseActivity to its fields and later releases them through
 * the Unbinder interface. The two-argument constructor finds each view by id under a root, checks
 * it against the expected class and stores it on the activity. unbind checks that the binding is
 * still live, forgets the activity first, then nulls every field it set. Construction must happen
 * after the layout is inflated, and unbind ends the binding for good.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class BuyReleaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it, so null means the
     * binding is already released.
     */
    private BuyReleaseActivity target;

    @UiThread
    public BuyReleaseActivity_ViewBinding(BuyReleaseActivity target) {
        // Delegates with the decor view as the search root, which covers the whole window, so ids
        // anywhere in the content view are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyReleaseActivity_ViewBinding(BuyReleaseActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent under source, or the view is not of the
        // given class, an exception is thrown and the remaining fields are not assigned.
        target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
        target.market_tv_cancel = Utils.findRequiredViewAsType(source, R.id.market_tv_cancel, "field 'market_tv_cancel'", TextView.class);
        target.market_tv_submit = Utils.findRequiredViewAsType(source, R.id.market_tv_submit, "field 'market_tv_submit'", TextView.class);
        target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
        target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
        target.market_buy_release_price = Utils.findRequiredViewAsType(source, R.id.market_buy_release_price, "field 'market_buy_release_price'", LinearLayout.class);
        target.market_buy_release_price_tv = Utils.findRequiredViewAsType(source, R.id.market_buy_release_price_tv, "field 'market_buy_release_price_tv'", TextView.class);
        target.layout_buy_address = Utils.findRequiredViewAsType(source, R.id.layout_buy_address, "field 'layout_buy_address'", LinearLayout.class);
        target.layout_buy_address_select = Utils.findRequiredViewAsType(source, R.id.layout_buy_address_select, "field 'layout_buy_address_select'", LinearLayout.class);
        target.user_select_area = Utils.findRequiredViewAsType(source, R.id.user_select_area, "field 'user_select_area'", TextView.class);
        target.tv_buy_release_title = Utils.findRequiredViewAsType(source, R.id.tv_buy_release_title, "field 'tv_buy_release_title'", TextView.class);
        // Ids and field names differ on this line and the next (tv_tishi feeds tvTishi, tv_unit
        // feeds tvUnit), so renaming either side must keep this pairing.
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tv_modify_type = Utils.findRequiredViewAsType(source, R.id.tv_modify_type, "field 'tv_modify_type'", TextView.class);
        target.market_buy_title_et = Utils.findRequiredViewAsType(source, R.id.market_buy_title_et, "field 'market_buy_title_et'", EditText.class);
        target.market_buy_des_et = Utils.findRequiredViewAsType(source, R.id.market_buy_des_et, "field 'market_buy_des_et'", EditText.class);
        target.market_title_count = Utils.findRequiredViewAsType(source, R.id.market_title_count, "field 'market_title_count'", TextView.class);
        target.market_tv_count = Utils.findRequiredViewAsType(source, R.id.market_tv_count, "field 'market_tv_count'", TextView.class);
        target.setting_price_ll = Utils.findRequiredViewAsType(source, R.id.setting_price_ll, "field 'setting_price_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyReleaseActivity target = this.target;
        // A second unbind on the same binding throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same nineteen fields set in the constructor are nulled, so the activity holds no
        // view references after unbinding. A field added above needs a matching line here.
        target.market_back = null;
        target.market_tv_cancel = null;
        target.market_tv_submit = null;
        target.tv_title_market_center = null;
        target.rv_imgs = null;
        target.market_buy_release_price = null;
        target.market_buy_release_price_tv = null;
        target.layout_buy_address = null;
        target.layout_buy_address_select = null;
        target.user_select_area = null;
        target.tv_buy_release_title = null;
        target.tvTishi = null;
        target.tvUnit = null;
        target.tv_modify_type = null;
        target.market_buy_title_et = null;
        target.market_buy_des_et = null;
        target.market_title_count = null;
        target.market_tv_count = null;
        target.setting_price_ll = null;
    }
}
