/*
 * Binds and releases the five view fields of ARewardHallFragment. The constructor looks up each
 * required view by id under the given root and casts it. unbind then clears those fields and the
 * stored target.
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

public class ARewardHallFragment_ViewBinding implements Unbinder {
  private ARewardHallFragment target;

  @UiThread
  public ARewardHallFragment_ViewBinding(ARewardHallFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field, if the id is absent or the view has
    // another type.
    target.sendTimePriceUpDownView = Utils.findRequiredViewAsType(source, R.id.send_time_up_down_id, "field 'sendTimePriceUpDownView'", PriceUpDownView.class);
    target.priceCountPriceUpDownView = Utils.findRequiredViewAsType(source, R.id.price_count_up_down_id, "field 'priceCountPriceUpDownView'", PriceUpDownView.class);
    target.timeLinePriceUpDownView = Utils.findRequiredViewAsType(source, R.id.time_line_up_down_id, "field 'timeLinePriceUpDownView'", PriceUpDownView.class);
    target.shaixuanDownView = Utils.findRequiredViewAsType(source, R.id.shaixuan_up_down_id, "field 'shaixuanDownView'", PriceUpDownView.class);
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_listView_id, "field 'pullToRefreshListView'", PullToRefreshListViewToo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARewardHallFragment target = this.target;
    // The first unbind nulls target, so a second call throws; after unbinding, the fragment's view
    // fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTimePriceUpDownView = null;
    target.priceCountPriceUpDownView = null;
    target.timeLinePriceUpDownView = null;
    target.shaixuanDownView = null;
    target.pullToRefreshListView = null;
  }
}
