/*
 * Binds SearchActivity's three fields to views by id and sets debounced click listeners that call
 * its clear-history and two back handlers. The single-argument constructor searches the window's
 * decor view. unbind() reverses this once: it nulls the fields, detaches the listeners and drops
 * the stored views.
 */
package com.norvotia.c.client.app.ui.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.LabelsView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The clicked views are kept so that unbind() can remove their listeners later.
   */
  private View view2131296957;

  private View view2131296965;

  private View view2131296967;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window's decor view as the root, so all ids are looked up across the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not of the expected type. The
    // quoted text names the field in that error.
    target.rtSearchKey = Utils.findRequiredViewAsType(source, R.id.search_titlebar_et, "field 'rtSearchKey'", EditText.class);
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'tbSearch'", TabLayout.class);
    target.lbHistory = Utils.findRequiredViewAsType(source, R.id.search_key_history, "field 'lbHistory'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.search_del_img, "method 'claerSearchKeyHistoryByType'");
    view2131296957 = view;
    // Repeated taps that arrive in quick succession run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.claerSearchKeyHistoryByType();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_titlebar_back_img, "method 'onbackImg'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_titlebar_right_cancel, "method 'onbackTv'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Allows a single unbind. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtSearchKey = null;
    target.tbSearch = null;
    target.lbHistory = null;

    // Listeners are removed so the views no longer hold callbacks that point at the activity.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
