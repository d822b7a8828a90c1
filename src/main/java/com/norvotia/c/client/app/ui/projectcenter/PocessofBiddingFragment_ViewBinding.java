/*
 * Connects the five view fields of PocessofBiddingFragment to views found by id in a given root
 * view, and clears them again on unbind. The constructor stores the fragment and fills each field;
 * findRequiredViewAsType fails when a view is missing or has another type. unbind nulls the stored
 * target first, so a second call throws IllegalStateException instead of clearing the fields
 * twice.
 */
package com.norvotia.c.client.app.ui.projectcenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshListViewToo;
import com.altetec.smoothtabllebarlibray.PriceUpDownView;

public class PocessofBiddingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private PocessofBiddingFragment target;

  @UiThread
  public PocessofBiddingFragment_ViewBinding(PocessofBiddingFragment target, View source) {
    this.target = target;

    target.sendTimePriceUpDownView = Utils.findRequiredViewAsType(source, R.id.send_time_up_down_id, "field 'sendTimePriceUpDownView'", PriceUpDownView.class);
    target.priceCountPriceUpDownView = Utils.findRequiredViewAsType(source, R.id.price_count_up_down_id, "field 'priceCountPriceUpDownView'", PriceUpDownView.class);
    target.timeLinePriceUpDownView = Utils.findRequiredViewAsType(source, R.id.time_line_up_down_id, "field 'timeLinePriceUpDownView'", PriceUpDownView.class);
    target.shaixuanDownView = Utils.findRequiredViewAsType(source, R.id.shaixuan_up_down_id, "field 'shaixuanDownView'", PriceUpDownView.class);
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_listView_id, "field 'pullToRefreshListView'", PullToRefreshListViewToo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PocessofBiddingFragment target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTimePriceUpDownView = null;
    target.priceCountPriceUpDownView = null;
    target.timeLinePriceUpDownView = null;
    target.shaixuanDownView = null;
    target.pullToRefreshListView = null;
  }
}
