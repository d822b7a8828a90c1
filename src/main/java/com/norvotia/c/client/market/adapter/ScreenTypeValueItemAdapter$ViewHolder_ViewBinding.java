/*
 * Generated ButterKnife binding for the ScreenTypeValueItemAdapter row holder. The constructor is
 * run by ButterKnife.bind in the holder, and it fills the holder's tag text view and clickable row
 * layout from the inflated item view. unbind clears those fields again.
 * Utils.findRequiredViewAsType throws if a view id is absent or has the wrong view type.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ScreenTypeValueItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenTypeValueItemAdapter.ViewHolder target;

  @UiThread
  public ScreenTypeValueItemAdapter$ViewHolder_ViewBinding(ScreenTypeValueItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.market_comment_tv_tag_name = Utils.findRequiredViewAsType(source, R.id.market_comment_tv_tag_name, "field 'market_comment_tv_tag_name'", TextView.class);
    target.screen_layout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTypeValueItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_comment_tv_tag_name = null;
    target.screen_layout = null;
  }
}
