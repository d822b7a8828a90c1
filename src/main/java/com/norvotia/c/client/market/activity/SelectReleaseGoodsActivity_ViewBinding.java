/*
 * Binds the six @BindView fields of SelectReleaseGoodsActivity and sends clicks on the back,
 * commit and goReleaseGoods views to its onClick, and unbind undoes both. The three clicked views
 * are kept in fields so that unbind can take their listeners off again.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectReleaseGoodsActivity_ViewBinding implements Unbinder {
  private SelectReleaseGoodsActivity target;

  private View view2131363623;

  private View view2131364512;

  private View view2131362627;

  @UiThread
  public SelectReleaseGoodsActivity_ViewBinding(SelectReleaseGoodsActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReleaseGoodsActivity_ViewBinding(final SelectReleaseGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.select_release_rv = Utils.findRequiredViewAsType(source, R.id.select_release_rv, "field 'select_release_rv'", RecyclerView.class);
    target.select_goods_release_number = Utils.findRequiredViewAsType(source, R.id.select_goods_release_number, "field 'select_goods_release_number'", TextView.class);
    target.select_release_smart = Utils.findRequiredViewAsType(source, R.id.select_release_smart, "field 'select_release_smart'", SmartRefreshLayout.class);
    target.select_goods_number_ll = Utils.findRequiredViewAsType(source, R.id.select_goods_number_ll, "field 'select_goods_number_ll'", LinearLayout.class);
    target.select_no_goods_ll = Utils.findRequiredViewAsType(source, R.id.select_no_goods_ll, "field 'select_no_goods_ll'", LinearLayout.class);
    // findRequiredView throws if the id is missing; the quoted method name goes into that message.
    view = Utils.findRequiredView(source, R.id.market_back, "method 'onClick'");
    view2131363623 = view;
    // DebouncingOnClickListener passes a click on only while a flag shared by all such listeners
    // is set, and re-enables the flag by posting to the view, so a second tap before that post
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_goods_commit, "method 'onClick'");
    view2131364512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goReleaseGoods, "method 'onClick'");
    view2131362627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReleaseGoodsActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_market_center = null;
    target.select_release_rv = null;
    target.select_goods_release_number = null;
    target.select_release_smart = null;
    target.select_goods_number_ll = null;
    target.select_no_goods_ll = null;

    // The anonymous listeners hold target, so removing them drops the views' references to the
    // activity.
    view2131363623.setOnClickListener(null);
    view2131363623 = null;
    view2131364512.setOnClickListener(null);
    view2131364512 = null;
    view2131362627.setOnClickListener(null);
    view2131362627 = null;
  }
}
