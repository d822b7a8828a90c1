/*
 * Binds the four view fields of TransactionCaseFragment by id in its constructor, and unbind sets
 * them back to null. TransactionCaseFragment.binderView gets this object through ButterKnife.bind.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionCaseFragment_ViewBinding implements Unbinder {
  private TransactionCaseFragment target;

  @UiThread
  public TransactionCaseFragment_ViewBinding(TransactionCaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has another type.
    target.goIndex = Utils.findRequiredViewAsType(source, R.id.go_index, "field 'goIndex'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.market_rv_msg = Utils.findRequiredViewAsType(source, R.id.market_rv_msg, "field 'market_rv_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionCaseFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these fields lets the old views be collected while the fragment itself lives on.
    target.goIndex = null;
    target.llEmpty = null;
    target.smartRefreshLayout = null;
    target.market_rv_msg = null;
  }
}
