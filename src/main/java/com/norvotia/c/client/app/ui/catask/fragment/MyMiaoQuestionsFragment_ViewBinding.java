/*
 * Binds MyMiaoQuestionsFragment's views for ButterKnife. The constructor finds each required view
 * by id, assigns it to the fragment's field and routes tv_go clicks to onViewClicked through a
 * debouncing listener. unbind reverses this once by nulling those fields and removing the click
 * listener.
 */
package com.norvotia.c.client.app.ui.catask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMiaoQuestionsFragment_ViewBinding implements Unbinder {
  private MyMiaoQuestionsFragment target;

  private View tvGoClickView;

  @UiThread
  public MyMiaoQuestionsFragment_ViewBinding(final MyMiaoQuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    // The tv_go view is kept here so unbind can still remove its listener after the fragment's
    // field is nulled.
    tvGoClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap starts CatActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llLayoutEnpty = Utils.findRequiredViewAsType(source, R.id.ll_layout_enpty, "field 'llLayoutEnpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMiaoQuestionsFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivEmpty = null;
    target.tvGo = null;
    target.llLayoutEnpty = null;
    target.smartRefreshLayout = null;

    tvGoClickView.setOnClickListener(null);
    tvGoClickView = null;
  }
}
