/*
 * Binds the back icon, title text and image grid of the acceptance screen into
 * MarketCheckActivity's fields, and nulls them again in unbind(), which throws if called twice.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketCheckActivity_ViewBinding implements Unbinder {
  private MarketCheckActivity target;

  @UiThread
  public MarketCheckActivity_ViewBinding(MarketCheckActivity target) {
    // Lookups start from the window's decor view, so the ids must already be present in the
    // content set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketCheckActivity_ViewBinding(MarketCheckActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw here, naming the field.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_check_rv = Utils.findRequiredViewAsType(source, R.id.market_check_rv, "field 'market_check_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_check_rv = null;
  }
}
