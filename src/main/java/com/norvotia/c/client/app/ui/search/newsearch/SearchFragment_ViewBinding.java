/*
 * Copies three views from the fragment's layout into its bound fields and clears them again on
 * unbind. A second unbind throws, because target is set to null the first time.
 */
package com.norvotia.c.client.app.ui.search.newsearch;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the given class; the quoted field name only
    // labels the error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_search_result, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcSearchResult = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_search_rc, "field 'rcSearchResult'", RecyclerView.class);
    target.no_search_data_layout = Utils.findRequiredViewAsType(source, R.id.no_search_data_layout_id, "field 'no_search_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcSearchResult = null;
    target.no_search_data_layout = null;
  }
}
