/*
 * Binds the evaluation detail screen's ten view fields: the constructor looks up each view by id
 * under a root view (the window's decor view when none is given) and assigns it to the matching
 * activity field, and unbind sets the same fields back to null. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which fails when the id is missing or the view has another
 * type and names the field in its message.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.idlestar.ratingstar.RatingStarView;

public class MarketCommentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MarketCommentsDetailActivity target;

  @UiThread
  public MarketCommentsDetailActivity_ViewBinding(MarketCommentsDetailActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketCommentsDetailActivity_ViewBinding(MarketCommentsDetailActivity target,
      View source) {
    this.target = target;

    // Every id here must exist in the layout with the stated view class, or construction fails for
    // that field.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_tv_szmx = Utils.findRequiredViewAsType(source, R.id.market_tv_szmx, "field 'market_tv_szmx'", TextView.class);
    target.tvTishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi_1, "field 'tvTishi1'", TextView.class);
    target.tvTishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi_2, "field 'tvTishi2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", MultiLineChooseLayout.class);
    target.flowTagLayout2 = Utils.findRequiredViewAsType(source, R.id.flowTagLayout2, "field 'flowTagLayout2'", MultiLineChooseLayout.class);
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.ratingStarView, "field 'ratingStarView'", RatingStarView.class);
    target.ratingStarView2 = Utils.findRequiredViewAsType(source, R.id.ratingStarView2, "field 'ratingStarView2'", RatingStarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCommentsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the activity even
    // while the fields are being reset.
    this.target = null;

    // Nulling each field lets the activity stop referencing the view hierarchy after unbinding.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_tv_szmx = null;
    target.tvTishi1 = null;
    target.tvTishi2 = null;
    target.tvContent = null;
    target.flowTagLayout = null;
    target.flowTagLayout2 = null;
    target.ratingStarView = null;
    target.ratingStarView2 = null;
  }
}
