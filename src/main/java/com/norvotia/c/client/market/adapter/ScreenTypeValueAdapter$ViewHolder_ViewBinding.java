/*
 * Connects the two @BindView fields of ScreenTypeValueAdapter.ViewHolder to views in its item
 * layout, and clears them on unbind. A binding can be undone only once.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ScreenTypeValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenTypeValueAdapter.ViewHolder target;

  @UiThread
  public ScreenTypeValueAdapter$ViewHolder_ViewBinding(ScreenTypeValueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error.
    target.screen_item_tvName = Utils.findRequiredViewAsType(source, R.id.screen_item_tvName, "field 'screen_item_tvName'", TextView.class);
    target.screen_value_item = Utils.findRequiredViewAsType(source, R.id.screen_value_item, "field 'screen_value_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTypeValueAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_item_tvName = null;
    target.screen_value_item = null;
  }
}
