/*
 * Generated ButterKnife binding for MarketCategoryFragment: the constructor looks up the back
 * icon, the search text and both RecyclerViews in the given view and assigns them to the
 * fragment's fields, and unbind clears them.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketCategoryFragment_ViewBinding implements Unbinder {
  private MarketCategoryFragment target;

  @UiThread
  public MarketCategoryFragment_ViewBinding(MarketCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the view or the view has a different type.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCategoryFragment target = this.target;
    // Nulling target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tvSearch = null;
    target.rv_left = null;
    target.rv_right = null;
  }
}
