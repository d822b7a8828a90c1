/*
 * Binds five view fields of MiaoQuestionSearchActivity and routes clicks on the back and search
 * views to the activity's onViewClicked. Both constructors must run after the layout is set, and a
 * missing id or wrong view class throws. References to the two clickable views are kept so that
 * unbind can detach their listeners. Calling unbind a second time throws.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MiaoQuestionSearchActivity_ViewBinding implements Unbinder {
  private MiaoQuestionSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewBack;

  private View viewSearch;

  @UiThread
  public MiaoQuestionSearchActivity_ViewBinding(MiaoQuestionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiaoQuestionSearchActivity_ViewBinding(final MiaoQuestionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'llLayoutTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.rl_layout_empty, "field 'rlLayoutEmpty'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoQuestionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llLayoutTitle = null;
    target.recyclerView = null;
    target.rlLayoutEmpty = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners stops these views from calling into the activity after its bindings
    // are cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
