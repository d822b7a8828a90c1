/*
 * Connects OrderEvaluateNewActivity's annotated fields and its submit handler to views in the
 * layout, and undoes that on unbind. The constructor looks each view up under a root view, assigns
 * it to the matching package-private field, and routes clicks on tv_comment to onViewClicked.
 * unbind then nulls those fields and detaches the listener. One binding object serves one activity
 * and can be unbound only once.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.norvotia.c.client.view.widget.StartBar;

public class OrderEvaluateNewActivity_ViewBinding implements Unbinder {
  private OrderEvaluateNewActivity target;

  private View tvCommentView;

  @UiThread
  public OrderEvaluateNewActivity_ViewBinding(OrderEvaluateNewActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateNewActivity_ViewBinding(final OrderEvaluateNewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout change that drops one of these ids therefore breaks binding as soon as the
    // screen opens.
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", MultiLineChooseLayout.class);
    target.barTaidu = Utils.findRequiredViewAsType(source, R.id.bar_taidu, "field 'barTaidu'", StartBar.class);
    target.startBarTip1 = Utils.findRequiredViewAsType(source, R.id.startBar_tip1, "field 'startBarTip1'", TextView.class);
    target.barZhiliang = Utils.findRequiredViewAsType(source, R.id.bar_zhiliang, "field 'barZhiliang'", StartBar.class);
    target.startBarTip2 = Utils.findRequiredViewAsType(source, R.id.startBar_tip2, "field 'startBarTip2'", TextView.class);
    target.barChengnuo = Utils.findRequiredViewAsType(source, R.id.bar_chengnuo, "field 'barChengnuo'", StartBar.class);
    target.startBarTip3 = Utils.findRequiredViewAsType(source, R.id.startBar_tip3, "field 'startBarTip3'", TextView.class);
    target.barBanshi = Utils.findRequiredViewAsType(source, R.id.bar_banshi, "field 'barBanshi'", StartBar.class);
    target.startBarTip4 = Utils.findRequiredViewAsType(source, R.id.startBar_tip4, "field 'startBarTip4'", TextView.class);
    target.barZhuanye = Utils.findRequiredViewAsType(source, R.id.bar_zhuanye, "field 'barZhuanye'", StartBar.class);
    target.startBarTip5 = Utils.findRequiredViewAsType(source, R.id.startBar_tip5, "field 'startBarTip5'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    tvCommentView = view;
    // The debouncing listener drops clicks that arrive in quick succession, in addition to the
    // check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateNewActivity target = this.target;
    // target is cleared just below, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowTagLayout = null;
    target.barTaidu = null;
    target.startBarTip1 = null;
    target.barZhiliang = null;
    target.startBarTip2 = null;
    target.barChengnuo = null;
    target.startBarTip3 = null;
    target.barBanshi = null;
    target.startBarTip4 = null;
    target.barZhuanye = null;
    target.startBarTip5 = null;
    target.etComment = null;
    target.tvCount = null;

    // Detaching the listener stops the clickable view from holding a reference back to the
    // activity.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
