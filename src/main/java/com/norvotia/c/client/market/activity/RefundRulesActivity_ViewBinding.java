/*
 * Binds the four @BindView fields of RefundRulesActivity to views found by id under a root view,
 * and sets them back to null in unbind.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class RefundRulesActivity_ViewBinding implements Unbinder {
  private RefundRulesActivity target;

  @UiThread
  public RefundRulesActivity_ViewBinding(RefundRulesActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundRulesActivity_ViewBinding(RefundRulesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is used in that message.
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_goods_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_2, "field 'tv_goods_price_2'", RecyclerView.class);
    target.tv_goods_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_1, "field 'tv_goods_price_1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRulesActivity target = this.target;
    // unbind works once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.tv_title = null;
    target.tv_goods_price_2 = null;
    target.tv_goods_price_1 = null;
  }
}
