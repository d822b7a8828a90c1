/*
 * ButterKnife view binding for BiddingManagerActivity. It looks up the title bar by id, either in
 * the activity's decor view or in the root passed in, and assigns it to titleBar. unbind clears
 * that field again and rejects a second call.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class BiddingManagerActivity_ViewBinding implements Unbinder {
  private BiddingManagerActivity target;

  @UiThread
  public BiddingManagerActivity_ViewBinding(BiddingManagerActivity target) {
    // Uses the whole window's decor view as the search root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingManagerActivity_ViewBinding(BiddingManagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.bidding_title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingManagerActivity target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind throws instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
