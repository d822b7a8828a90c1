/*
 * Binds and releases the MarketCommentActivity views for ButterKnife. The constructors look up
 * each @BindView id in a source view and assign it to the activity field of the matching type.
 * unbind must follow, at most once, to null those fields again.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class MarketCommentActivity_ViewBinding implements Unbinder {
  private MarketCommentActivity target;

  /**
   * Uses the window's decor view as the lookup root, so all of the activity's inflated layout is
   * searched.
   */
  @UiThread
  public MarketCommentActivity_ViewBinding(MarketCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is absent or of the wrong type. The quoted field
   * name appears in that error message.
   */
  @UiThread
  public MarketCommentActivity_ViewBinding(MarketCommentActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.tvCurrentTxt = Utils.findRequiredViewAsType(source, R.id.tv_current_txt, "field 'tvCurrentTxt'", TextView.class);
    target.sales_star_1 = Utils.findRequiredViewAsType(source, R.id.sales_star_1, "field 'sales_star_1'", ImageView.class);
    target.sales_star_2 = Utils.findRequiredViewAsType(source, R.id.sales_star_2, "field 'sales_star_2'", ImageView.class);
    target.sales_star_3 = Utils.findRequiredViewAsType(source, R.id.sales_star_3, "field 'sales_star_3'", ImageView.class);
    target.sales_star_4 = Utils.findRequiredViewAsType(source, R.id.sales_star_4, "field 'sales_star_4'", ImageView.class);
    target.sales_star_5 = Utils.findRequiredViewAsType(source, R.id.sales_star_5, "field 'sales_star_5'", ImageView.class);
    target.plat_star_1 = Utils.findRequiredViewAsType(source, R.id.plat_star_1, "field 'plat_star_1'", ImageView.class);
    target.plat_star_2 = Utils.findRequiredViewAsType(source, R.id.plat_star_2, "field 'plat_star_2'", ImageView.class);
    target.plat_star_3 = Utils.findRequiredViewAsType(source, R.id.plat_star_3, "field 'plat_star_3'", ImageView.class);
    target.plat_star_4 = Utils.findRequiredViewAsType(source, R.id.plat_star_4, "field 'plat_star_4'", ImageView.class);
    target.plat_star_5 = Utils.findRequiredViewAsType(source, R.id.plat_star_5, "field 'plat_star_5'", ImageView.class);
    target.layout_market_comment_submit = Utils.findRequiredViewAsType(source, R.id.layout_market_comment_submit, "field 'layout_market_comment_submit'", LinearLayout.class);
    target.market_et_comment_memo = Utils.findRequiredViewAsType(source, R.id.market_et_comment_memo, "field 'market_et_comment_memo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCommentActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder itself no longer holds the activity once this
    // method returns.
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.tvCurrentTxt = null;
    target.sales_star_1 = null;
    target.sales_star_2 = null;
    target.sales_star_3 = null;
    target.sales_star_4 = null;
    target.sales_star_5 = null;
    target.plat_star_1 = null;
    target.plat_star_2 = null;
    target.plat_star_3 = null;
    target.plat_star_4 = null;
    target.plat_star_5 = null;
    target.layout_market_comment_submit = null;
    target.market_et_comment_memo = null;
  }
}
