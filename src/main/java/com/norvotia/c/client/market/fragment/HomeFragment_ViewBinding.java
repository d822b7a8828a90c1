/*
 * Butter Knife binding for HomeFragment: the constructor fills target.mRecyclerView from the
 * source view and unbind clears it again, so a binding can be unbound only once.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, and names the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_home_fragment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the view be freed after the fragment's view is gone.
    target.mRecyclerView = null;
  }
}
