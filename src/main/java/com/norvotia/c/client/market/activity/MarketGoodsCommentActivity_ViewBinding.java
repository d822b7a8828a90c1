/*
 * Binds the goods comment screen's nine view fields: the constructor finds each view by id under a
 * root view (the window's decor view by default) and stores it in the activity's field, four of
 * them RecyclerViews plus an EditText, a LinearLayout and header views, and unbind resets every
 * one to null. Lookups use ButterKnife's findRequiredViewAsType, which fails when a view is
 * missing or of the wrong class and cites the field name in its message.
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

public class MarketGoodsCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which uses its null value to reject a second call.
   */
  private MarketGoodsCommentActivity target;

  @UiThread
  public MarketGoodsCommentActivity_ViewBinding(MarketGoodsCommentActivity target) {
    // Using the decor view as root means the views are searched in the whole window the activity
    // has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketGoodsCommentActivity_ViewBinding(MarketGoodsCommentActivity target, View source) {
    this.target = target;

    // Each required id must be present in the activity's layout with the matching class; the first
    // one missing stops the binding.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.tv_comment_type = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tv_comment_type'", TextView.class);
    target.rv_market_sales_star = Utils.findRequiredViewAsType(source, R.id.rv_market_sales_star, "field 'rv_market_sales_star'", RecyclerView.class);
    target.rv_market_sales_tag = Utils.findRequiredViewAsType(source, R.id.rv_market_sales_tag, "field 'rv_market_sales_tag'", RecyclerView.class);
    target.rv_market_platform_star = Utils.findRequiredViewAsType(source, R.id.rv_market_platform_star, "field 'rv_market_platform_star'", RecyclerView.class);
    target.rv_market_platform_tag = Utils.findRequiredViewAsType(source, R.id.rv_market_platform_tag, "field 'rv_market_platform_tag'", RecyclerView.class);
    target.market_et_comment_memo = Utils.findRequiredViewAsType(source, R.id.market_et_comment_memo, "field 'market_et_comment_memo'", EditText.class);
    target.layout_market_release_comment = Utils.findRequiredViewAsType(source, R.id.layout_market_release_comment, "field 'layout_market_release_comment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGoodsCommentActivity target = this.target;
    // Calling unbind twice throws, since the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once binding ends.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.tv_comment_type = null;
    target.rv_market_sales_star = null;
    target.rv_market_sales_tag = null;
    target.rv_market_platform_star = null;
    target.rv_market_platform_tag = null;
    target.market_et_comment_memo = null;
    target.layout_market_release_comment = null;
  }
}
