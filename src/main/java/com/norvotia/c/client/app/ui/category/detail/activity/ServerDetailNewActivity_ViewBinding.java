/*
 * Connects a ServerDetailNewActivity to its inflated layout. The constructor looks up each
 * required view by resource id and assigns it to the activity's matching field. It also attaches a
 * click listener to five text views, and all five forward to the activity's onViewClicked. The
 * binding keeps its own references to those five clickable views so unbind can later detach their
 * listeners, while the activity fields are cleared through the stored target. Construction must
 * come after the activity's layout is in place, and unbind may run only once per instance; a
 * second call throws.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.RadarView;
import com.idlestar.ratingstar.RatingStarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flowlayout.FlowTagLayout;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with one
 * unbind call.
 */
public class ServerDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released and makes a repeated unbind throw.
   */
  private ServerDetailNewActivity target;

  /**
   * Kept apart from the activity fields because unbind needs these exact View objects to remove
   * the listeners installed in the constructor.
   */
  private View tvExpandView;
  private View tvAllView;
  private View tvGoodEvaluateView;
  private View tvMiddleEvaluateView;
  private View tvBadEvaluateView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public ServerDetailNewActivity_ViewBinding(ServerDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field in its message, when the id is absent from
   * source or the view has another type. A layout change that drops or retypes any of these ids
   * therefore breaks construction instead of leaving a null field.
   */
  @UiThread
  public ServerDetailNewActivity_ViewBinding(final ServerDetailNewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn; after each lookup its value is also
    // copied to the matching kept field.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.ratingStarView, "field 'ratingStarView'", RatingStarView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    // Found first as a plain View so the same object can be type-checked into the field, kept for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    // The debouncing listener lets one click through and ignores others that arrive before it is
    // re-enabled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tvValue3'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value_4, "field 'tvValue4'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_evaluate, "field 'tvGoodEvaluate' and method 'onViewClicked'");
    target.tvGoodEvaluate = Utils.castView(view, R.id.tv_good_evaluate, "field 'tvGoodEvaluate'", TextView.class);
    tvGoodEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle_evaluate, "field 'tvMiddleEvaluate' and method 'onViewClicked'");
    target.tvMiddleEvaluate = Utils.castView(view, R.id.tv_middle_evaluate, "field 'tvMiddleEvaluate'", TextView.class);
    tvMiddleEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_evaluate, "field 'tvBadEvaluate' and method 'onViewClicked'");
    target.tvBadEvaluate = Utils.castView(view, R.id.tv_bad_evaluate, "field 'tvBadEvaluate'", TextView.class);
    tvBadEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only assigned, with no listener, so unbind needs nothing beyond
    // nulling their fields.
    target.lllayoutEmpty = Utils.findRequiredViewAsType(source, R.id.lllayout_empty, "field 'lllayoutEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llLayoutEvaluateSort = Utils.findRequiredViewAsType(source, R.id.ll_layout_evaluate_sort, "field 'llLayoutEvaluateSort'", LinearLayout.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.flowTagLayout_1 = Utils.findRequiredViewAsType(source, R.id.flowTagLayout_1, "field 'flowTagLayout_1'", FlowTagLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.tvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tv_person_desc, "field 'tvPersonDesc'", TextView.class);
    target.llLayoutPersonDesc = Utils.findRequiredViewAsType(source, R.id.ll_layout_person_desc, "field 'llLayoutPersonDesc'", LinearLayout.class);
    target.llLayoutServiceArea = Utils.findRequiredViewAsType(source, R.id.ll_layout_service_area, "field 'llLayoutServiceArea'", LinearLayout.class);
    // Bound as a plain View, so no type check is made on this id.
    target.viewArea = Utils.findRequiredView(source, R.id.view_area, "field 'viewArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before any clearing, so the null check
    // also guards against a second unbind.
    ServerDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, and any later use of these fields by the activity
    // after unbind throws a NullPointerException.
    target.tvName = null;
    target.tvGrade = null;
    target.ratingStarView = null;
    target.tvScore = null;
    target.ivUserHeader = null;
    target.tvExpand = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvStartTime = null;
    target.tvAddress = null;
    target.tvTotalMoney = null;
    target.tvAll = null;
    target.tvGoodEvaluate = null;
    target.tvMiddleEvaluate = null;
    target.tvBadEvaluate = null;
    target.lllayoutEmpty = null;
    target.srl = null;
    target.llLayoutEvaluateSort = null;
    target.flowTagLayout = null;
    target.flowTagLayout_1 = null;
    target.recyclerView = null;
    target.radarView = null;
    target.tvPersonDesc = null;
    target.llLayoutPersonDesc = null;
    target.llLayoutServiceArea = null;
    target.viewArea = null;

    // Listeners are removed because each one captures the target; left in place they would keep
    // the activity reachable from the views.
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvGoodEvaluateView.setOnClickListener(null);
    tvGoodEvaluateView = null;
    tvMiddleEvaluateView.setOnClickListener(null);
    tvMiddleEvaluateView = null;
    tvBadEvaluateView.setOnClickListener(null);
    tvBadEvaluateView = null;
  }
}
