/*
 * Binds ProductDetailActivity's annotated views and click handlers to a view tree, and undoes the
 * binding once. The constructor finds each required view, casts it, and stores it on the target.
 * The online-service and back layouts get debounced listeners that call toAskOnline and
 * titleLeftBack.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  private View view2131296939;

  private View view2131296901;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or of
    // the wrong type.
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_procedure = Utils.findRequiredViewAsType(source, R.id.tv_procedure, "field 'tv_procedure'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view2131296939 = Utils.findRequiredView(source, R.id.rl_online_service, "method 'toAskOnline'");
    view2131296939.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAskOnline();
      }
    });
    view2131296901 = Utils.findRequiredView(source, R.id.product_detail_title_back_layout, "method 'titleLeftBack'");
    view2131296901.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleLeftBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product = null;
    target.tv_detail = null;
    target.tv_procedure = null;
    target.tv_invite = null;
    target.tv_publish = null;

    // Removes the listeners so the views no longer hold callbacks into the activity.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
