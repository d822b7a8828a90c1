/*
 * Connects MarketSearchActivity's annotated view fields to the views in its layout. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * one assigns each field from the given root by resource id. Utils.findRequiredView and
 * findRequiredViewAsType take a string naming the field, which ButterKnife uses when it reports a
 * missing or wrongly typed view. unbind nulls every field and the stored target, and it can
 * succeed only once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.WarpLinearLayout;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards to mark the binding as cleared.
   */
  private MarketSearchActivity target;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // The decor view is the top of the window's hierarchy, so every id set by setContentView lies
    // below it. This binding must therefore come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", RelativeLayout.class);
    target.market_iv_delete = Utils.findRequiredViewAsType(source, R.id.market_iv_delete, "field 'market_iv_delete'", ImageView.class);
    target.market_et_search = Utils.findRequiredViewAsType(source, R.id.market_et_search, "field 'market_et_search'", EditText.class);
    target.wllHistory = Utils.findRequiredViewAsType(source, R.id.wll_history, "field 'wllHistory'", WarpLinearLayout.class);
    target.wllHot = Utils.findRequiredViewAsType(source, R.id.wll_hot, "field 'wllHot'", WarpLinearLayout.class);
    target.search_business_rl = Utils.findRequiredViewAsType(source, R.id.search_business_rl, "field 'search_business_rl'", RelativeLayout.class);
    target.search_business_tv = Utils.findRequiredViewAsType(source, R.id.search_business_tv, "field 'search_business_tv'", TextView.class);
    // The underline views are bound as plain View with no type check, since the activity declares
    // them as View.
    target.search_business_view = Utils.findRequiredView(source, R.id.search_business_view, "field 'search_business_view'");
    target.search_assignment_rl = Utils.findRequiredViewAsType(source, R.id.search_assignment_rl, "field 'search_assignment_rl'", RelativeLayout.class);
    target.search_assignment_tv = Utils.findRequiredViewAsType(source, R.id.search_assignment_tv, "field 'search_assignment_tv'", TextView.class);
    target.search_assignment_view = Utils.findRequiredView(source, R.id.search_assignment_view, "field 'search_assignment_view'");
    target.search_wantTobuy_rl = Utils.findRequiredViewAsType(source, R.id.search_wantTobuy_rl, "field 'search_wantTobuy_rl'", RelativeLayout.class);
    target.search_wantTobuy_tv = Utils.findRequiredViewAsType(source, R.id.search_wantTobuy_tv, "field 'search_wantTobuy_tv'", TextView.class);
    target.search_wantTobuy_view = Utils.findRequiredView(source, R.id.search_wantTobuy_view, "field 'search_wantTobuy_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSearchActivity target = this.target;
    // A second call throws IllegalStateException instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any code that reads these activity fields gets null.
    target.market_back = null;
    target.market_iv_delete = null;
    target.market_et_search = null;
    target.wllHistory = null;
    target.wllHot = null;
    target.search_business_rl = null;
    target.search_business_tv = null;
    target.search_business_view = null;
    target.search_assignment_rl = null;
    target.search_assignment_tv = null;
    target.search_assignment_view = null;
    target.search_wantTobuy_rl = null;
    target.search_wantTobuy_tv = null;
    target.search_wantTobuy_view = null;
  }
}
