/*
 * Connects the balance success screen's close button to its activity: each click on
 * R.id.txcg_close_btn runs target.backPage(), and unbind() detaches that listener and drops both
 * references so the activity can be released.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class BalanceGetSuccActivity_ViewBinding implements Unbinder {
  private BalanceGetSuccActivity target;

  private View txcgCloseBtn;

  @UiThread
  public BalanceGetSuccActivity_ViewBinding(BalanceGetSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceGetSuccActivity_ViewBinding(final BalanceGetSuccActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming backPage in the message, if the layout has no view with this id, so a layout
    // change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.txcg_close_btn, "method 'backPage'");
    txcgCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txcgCloseBtn.setOnClickListener(null);
    txcgCloseBtn = null;
  }
}
