/*
 * Wires MyMiaoQuestionsActivity's fields to its layout views, and sends clicks on the top bar and
 * the four layout cells to its onViewClicked together with the tapped view. Binding looks up each
 * id in the given source, which is the decor view by default, and throws if any id is missing.
 * unbind nulls the fields and removes the five listeners; it may be called only once.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MyMiaoQuestionsActivity_ViewBinding implements Unbinder {
  private MyMiaoQuestionsActivity target;

  /**
   * These five references exist only so unbind can remove their listeners; the four cells have no
   * field in the activity.
   */
  private View llLayout1View;
  private View llLayout2View;
  private View llLayout3View;
  private View llLayout4View;
  private View rlLayoutTopView;

  @UiThread
  public MyMiaoQuestionsActivity_ViewBinding(MyMiaoQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMiaoQuestionsActivity_ViewBinding(final MyMiaoQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivRightIco = Utils.findRequiredViewAsType(source, R.id.iv_right_ico, "field 'ivRightIco'", ImageView.class);
    target.rlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'rlLayoutTitle'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_layout_top, "field 'rlLayoutTop' and method 'onViewClicked'");
    target.rlLayoutTop = Utils.castView(view, R.id.rl_layout_top, "field 'rlLayoutTop'", RelativeLayout.class);
    rlLayoutTopView = view;
    // The debouncing listener ignores further clicks until it resets after the first one, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five sources reach the same method, so onViewClicked has to tell them apart from the
        // view it is given, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvTaday = Utils.findRequiredViewAsType(source, R.id.tv_taday, "field 'tvTaday'", TextView.class);
    target.tvTadayQuestion = Utils.findRequiredViewAsType(source, R.id.tv_taday_question, "field 'tvTadayQuestion'", TextView.class);
    target.tvMiaoShequ = Utils.findRequiredViewAsType(source, R.id.tv_miao_shequ, "field 'tvMiaoShequ'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    // Looked up without a type check, since the field is a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The error message names only the method, because no field holds this view.
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onViewClicked'");
    llLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout2, "method 'onViewClicked'");
    llLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout3, "method 'onViewClicked'");
    llLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout4, "method 'onViewClicked'");
    llLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMiaoQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ivRightIco = null;
    target.rlLayoutTitle = null;
    target.rlLayoutTop = null;
    target.tvTaday = null;
    target.tvTadayQuestion = null;
    target.tvMiaoShequ = null;
    target.tvValue1 = null;
    target.view1 = null;
    target.tvValue2 = null;
    target.view2 = null;
    target.tvValue3 = null;
    target.view3 = null;
    target.tvValue4 = null;
    target.view4 = null;
    target.viewpager = null;

    // Each listener refers to target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    llLayout2View.setOnClickListener(null);
    llLayout2View = null;
    llLayout3View.setOnClickListener(null);
    llLayout3View = null;
    llLayout4View.setOnClickListener(null);
    llLayout4View = null;
    rlLayoutTopView.setOnClickListener(null);
    rlLayoutTopView = null;
  }
}
