/*
 * Binds the bank card list activity's list, root layout and empty image to their views and routes
 * debounced clicks on the add button to onViewClicked. On unbind it clears those fields and the
 * click listener so no view keeps the activity reachable.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View ivAddBank;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // The window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLayoutRoot = Utils.findRequiredViewAsType(source, R.id.ll_layout_root, "field 'llLayoutRoot'", LinearLayout.class);
    target.ivBankListEmpty = Utils.findRequiredViewAsType(source, R.id.iv_bank_list_empty, "field 'ivBankListEmpty'", ImageView.class);
    // Kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_add_bank, "method 'onViewClicked'");
    ivAddBank = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not open two password screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llLayoutRoot = null;
    target.ivBankListEmpty = null;

    ivAddBank.setOnClickListener(null);
    ivAddBank = null;
  }
}
