/*
 * Binds a BiddingAttributeFragment to its inflated root with ButterKnife. The constructor fills
 * itemLabel and zyqkContainer and sends debounced clicks on the bidding button to next. unbind
 * clears both fields and the listener, and throws if it is called a second time.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;

public class BiddingAttributeFragment_ViewBinding implements Unbinder {
  private BiddingAttributeFragment target;

  /**
   * Holds the button so that unbind can detach its listener.
   */
  private View view2131296335;

  @UiThread
  public BiddingAttributeFragment_ViewBinding(final BiddingAttributeFragment target, View source) {
    this.target = target;

    View view;
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.bidding_s_label, "field 'itemLabel'", BiddingItemLayout.class);
    target.zyqkContainer = Utils.findRequiredViewAsType(source, R.id.bidding_s_contaner, "field 'zyqkContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bidding_btn, "method 'next'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingAttributeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail right away.
    this.target = null;

    target.itemLabel = null;
    target.zyqkContainer = null;

    // Removes the listener so the button no longer refers to the fragment.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
