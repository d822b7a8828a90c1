/*
 * Binds MarketLookImageActivity's views: the constructor sets flaw_img from the layout and routes
 * clicks on IvBack to the activity's onClick, and unbind undoes both.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.ZoomImageView;

public class MarketLookImageActivity_ViewBinding implements Unbinder {
  private MarketLookImageActivity target;

  private View ivBack;

  @UiThread
  public MarketLookImageActivity_ViewBinding(MarketLookImageActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketLookImageActivity_ViewBinding(final MarketLookImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a ZoomImageView; the quoted text names the
    // field in that message.
    target.flaw_img = Utils.findRequiredViewAsType(source, R.id.flaw_img, "field 'flaw_img'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.IvBack, "method 'onClick'");
    ivBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketLookImageActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flaw_img = null;

    // The listener refers to the target activity, so removing it drops that last reference.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
