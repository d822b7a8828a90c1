/*
 * Assigns the location screen's back icon, title and release text from the layout to the
 * activity's fields, and clears them again on unbind.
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

public class AdvertisementLocationActivity_ViewBinding implements Unbinder {
  private AdvertisementLocationActivity target;

  @UiThread
  public AdvertisementLocationActivity_ViewBinding(AdvertisementLocationActivity target) {
    // Searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementLocationActivity_ViewBinding(AdvertisementLocationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or if the view is not of the stated class.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.go_release_adver = Utils.findRequiredViewAsType(source, R.id.go_release_adver, "field 'go_release_adver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementLocationActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.go_release_adver = null;
  }
}
