/*
 * Binds MarketGoodsCommentInfoActivity's annotated fields to views from its layout. The
 * constructor looks up each required view by id, casts it and assigns it to the activity field. It
 * also hooks the back and preview views to the activity's onClick through debouncing listeners.
 * unbind reverses this by nulling every field and detaching both listeners, and may run only once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketGoodsCommentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a second call.
   */
  private MarketGoodsCommentInfoActivity target;

  /**
   * Kept, with viewMarketPreviewEvaluate below, only so unbind can remove their click listeners.
   */
  private View viewMarketBack;

  private View viewMarketPreviewEvaluate;

  @UiThread
  public MarketGoodsCommentInfoActivity_ViewBinding(MarketGoodsCommentInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content
    // resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketGoodsCommentInfoActivity_ViewBinding(final MarketGoodsCommentInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.market_back, "field 'market_back' and method 'onClick'");
    target.market_back = Utils.castView(view, R.id.market_back, "field 'market_back'", ImageView.class);
    viewMarketBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up and casts in one step, throwing if the view is missing or of another type.
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.tv_comment_type = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tv_comment_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.market_preview_evaluate, "field 'market_preview_evaluate' and method 'onClick'");
    target.market_preview_evaluate = Utils.castView(view, R.id.market_preview_evaluate, "field 'market_preview_evaluate'", TextView.class);
    viewMarketPreviewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlatformComment = Utils.findRequiredViewAsType(source, R.id.tv_platform_comment, "field 'tvPlatformComment'", TextView.class);
    target.comment_info_rv_seller = Utils.findRequiredViewAsType(source, R.id.comment_info_rv_seller, "field 'comment_info_rv_seller'", RecyclerView.class);
    target.comment_info_rv_plat = Utils.findRequiredViewAsType(source, R.id.comment_info_rv_plat, "field 'comment_info_rv_plat'", RecyclerView.class);
    target.evaluate_info_bz = Utils.findRequiredViewAsType(source, R.id.evaluate_info_bz, "field 'evaluate_info_bz'", TextView.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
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
    target.llSelfStar = Utils.findRequiredViewAsType(source, R.id.ll_self_star, "field 'llSelfStar'", LinearLayout.class);
    target.llPlatformStar = Utils.findRequiredViewAsType(source, R.id.ll_platform_star, "field 'llPlatformStar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGoodsCommentInfoActivity target = this.target;
    // A second unbind fails here instead of dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.tv_comment_type = null;
    target.market_preview_evaluate = null;
    target.tvPlatformComment = null;
    target.comment_info_rv_seller = null;
    target.comment_info_rv_plat = null;
    target.evaluate_info_bz = null;
    target.llPingjia = null;
    target.tvEmpty = null;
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
    target.llSelfStar = null;
    target.llPlatformStar = null;

    // Detaching releases the anonymous listeners, which hold a reference to the activity.
    viewMarketBack.setOnClickListener(null);
    viewMarketBack = null;
    viewMarketPreviewEvaluate.setOnClickListener(null);
    viewMarketPreviewEvaluate = null;
  }
}
