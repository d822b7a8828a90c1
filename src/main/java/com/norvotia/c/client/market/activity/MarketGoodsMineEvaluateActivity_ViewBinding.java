/*
 * Binds the evaluation screen's views to the activity's fields and routes clicks on two of them to
 * the activity's onClick. The two clickable views go through findRequiredView and castView as
 * separate steps, so the same view can be stored in the field, kept here and given a listener. The
 * constructor must run after the layout is in place. unbind is allowed once; it clears every field
 * and then removes both listeners, so neither the views nor the listeners keep the activity
 * reachable.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

//请勿修改
public class MarketGoodsMineEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds null and throws.
     */
    private MarketGoodsMineEvaluateActivity target;

    /**
     * Kept only so unbind can detach this view's listener, which captures target.
     */
    private View marketBackView;
    private View marketPreviewEvaluateView;

    /**
     * Searches from the window's decor view, the root that contains the whole content layout.
     */
    @UiThread
    public MarketGoodsMineEvaluateActivity_ViewBinding(MarketGoodsMineEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketGoodsMineEvaluateActivity_ViewBinding(final MarketGoodsMineEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and onClick, so a missing ID reports both of its uses.
        view = Utils.findRequiredView(source, R.id.market_back, "field 'market_back' and method 'onClick'");
        target.market_back = Utils.castView(view, R.id.market_back, "field 'market_back'", ImageView.class);
        marketBackView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the reset it
        // posts after the first click, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
        target.tv_comment_type = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tv_comment_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.market_preview_evaluate, "field 'market_preview_evaluate' and method 'onClick'");
        target.market_preview_evaluate = Utils.castView(view, R.id.market_preview_evaluate, "field 'market_preview_evaluate'", TextView.class);
        marketPreviewEvaluateView = view;
        // Same debounced wiring. Both IDs share the single onClick method, which tells them apart
        // by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views need no listener, so findRequiredViewAsType finds and casts each one in a
        // single call.
        target.comment_info_rv_seller = Utils.findRequiredViewAsType(source, R.id.comment_info_rv_seller, "field 'comment_info_rv_seller'", RecyclerView.class);
        target.comment_info_rv_plat = Utils.findRequiredViewAsType(source, R.id.comment_info_rv_plat, "field 'comment_info_rv_plat'", RecyclerView.class);
        target.evaluate_info_bz = Utils.findRequiredViewAsType(source, R.id.evaluate_info_bz, "field 'evaluate_info_bz'", TextView.class);
        target.star_her_1 = Utils.findRequiredViewAsType(source, R.id.star_her_1, "field 'star_her_1'", ImageView.class);
        target.star_her_2 = Utils.findRequiredViewAsType(source, R.id.star_her_2, "field 'star_her_2'", ImageView.class);
        target.star_her_3 = Utils.findRequiredViewAsType(source, R.id.star_her_3, "field 'star_her_3'", ImageView.class);
        target.star_her_4 = Utils.findRequiredViewAsType(source, R.id.star_her_4, "field 'star_her_4'", ImageView.class);
        target.star_her_5 = Utils.findRequiredViewAsType(source, R.id.star_her_5, "field 'star_her_5'", ImageView.class);
        target.star_plat_1 = Utils.findRequiredViewAsType(source, R.id.star_plat_1, "field 'star_plat_1'", ImageView.class);
        target.star_plat_2 = Utils.findRequiredViewAsType(source, R.id.star_plat_2, "field 'star_plat_2'", ImageView.class);
        target.star_plat_3 = Utils.findRequiredViewAsType(source, R.id.star_plat_3, "field 'star_plat_3'", ImageView.class);
        target.star_plat_4 = Utils.findRequiredViewAsType(source, R.id.star_plat_4, "field 'star_plat_4'", ImageView.class);
        target.star_plat_5 = Utils.findRequiredViewAsType(source, R.id.star_plat_5, "field 'star_plat_5'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketGoodsMineEvaluateActivity target = this.target;
        // this.target is cleared before the fields, so a repeated call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.market_back = null;
        target.tv_title_market_center = null;
        target.tv_comment_type = null;
        target.market_preview_evaluate = null;
        target.comment_info_rv_seller = null;
        target.comment_info_rv_plat = null;
        target.evaluate_info_bz = null;
        target.star_her_1 = null;
        target.star_her_2 = null;
        target.star_her_3 = null;
        target.star_her_4 = null;
        target.star_her_5 = null;
        target.star_plat_1 = null;
        target.star_plat_2 = null;
        target.star_plat_3 = null;
        target.star_plat_4 = null;
        target.star_plat_5 = null;

        // The activity's fields are already null at this point, so the saved view references are
        // the only way left to reach these views and remove their listeners.
        marketBackView.setOnClickListener(null);
        marketBackView = null;
        marketPreviewEvaluateView.setOnClickListener(null);
        marketPreviewEvaluateView = null;
    }
}
