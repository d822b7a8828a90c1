/*
 * Fills TradePastFragment's five view fields from its root view by id: four PriceUpDownView
 * toggles and the pull-to-refresh list. It nulls them again on unbind. A missing id or a view of
 * another type makes the lookup throw, with the field name in the message, so the layout must
 * contain all five views. unbind works only once; a second call throws IllegalStateException.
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

public class TradePastFragment_ViewBinding implements Unbinder {
  private TradePastFragment target;

  @UiThread
  public TradePastFragment_ViewBinding(TradePastFragment target, View source) {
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
    TradePastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind fail instead of
    // running twice.
    this.target = null;

    target.sendTimePriceUpDownView = null;
    target.priceCountPriceUpDownView = null;
    target.timeLinePriceUpDownView = null;
    target.shaixuanDownView = null;
    target.pullToRefreshListView = null;
  }
}
