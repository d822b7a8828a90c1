/*
 * Finds the four views of the company-information list screen by id and stores them in the
 * activity's fields, then nulls them again in unbind. The one-argument constructor uses the
 * window's decor view as the search root. Each lookup is required and typed, so a missing or
 * wrongly typed view fails at bind time.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountInfoListActivity_ViewBinding implements Unbinder {
  private AccountInfoListActivity target;

  @UiThread
  public AccountInfoListActivity_ViewBinding(AccountInfoListActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoListActivity_ViewBinding(AccountInfoListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoListActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.srl = null;
    target.rv = null;
    target.ll_no_data = null;
    target.tv_next = null;
  }
}
