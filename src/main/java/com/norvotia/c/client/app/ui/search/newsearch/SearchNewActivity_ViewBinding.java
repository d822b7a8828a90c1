/*
 * Connects a SearchNewActivity to its layout. The constructor looks up the search text field, tab
 * strip and pager by id and stores them in the activity's fields. It also attaches debouncing
 * click listeners to the back image and the cancel text, which call onbackImg and onbackTv. unbind
 * clears those fields and listeners and can succeed only once for each binding.
 */
package com.norvotia.c.client.app.ui.search.newsearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.google.android.material.tabs.TabLayout;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  private View backImgView;

  private View cancelView;

  @UiThread
  public SearchNewActivity_ViewBinding(SearchNewActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if a view is missing, and the quoted label names the
    // field or method in that error.
    target.rtSearchKey = Utils.findRequiredViewAsType(source, R.id.search_titlebar_et, "field 'rtSearchKey'", EditText.class);
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'tbSearch'", TabLayout.class);
    target.vpResult = Utils.findRequiredViewAsType(source, R.id.search_result_vp, "field 'vpResult'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_titlebar_back_img, "method 'onbackImg'");
    // The clickable view is kept so unbind can detach its listener later.
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbackImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_titlebar_right_cancel, "method 'onbackTv'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbackTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewActivity target = this.target;
    // A second unbind finds the target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtSearchKey = null;
    target.tbSearch = null;
    target.vpResult = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
