/*
 * Wires a QuotationNewActivity to its layout. The constructor fills eleven view fields by id and
 * gives three views debounced click listeners, which all call the activity's single onViewClicked.
 * unbind reverses both steps. The clickable views are kept here rather than in the activity, so
 * that unbind can remove their listeners. Any missing or wrongly typed view makes construction
 * throw IllegalStateException.
 */
package com.norvotia.c.client.appserv.ui.home.quotation;

import android.view.View;
import android.widget.EditText;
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

public class QuotationNewActivity_ViewBinding implements Unbinder {
  private QuotationNewActivity target;

  private View rlServicePromiseDaysView;
  private View tvCompleteEditView;
  private View ivRealIncomeView;

  @UiThread
  public QuotationNewActivity_ViewBinding(QuotationNewActivity target) {
    // The search starts from the window's decor view, so the content view must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationNewActivity_ViewBinding(final QuotationNewActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvTotlePrice = Utils.findRequiredViewAsType(source, R.id.tv_totle_price, "field 'tvTotlePrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRealMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_make_money, "field 'tvRealMakeMoney'", TextView.class);
    target.etChengnuoCompleteTime = Utils.findRequiredViewAsType(source, R.id.et_chengnuo_complete_time, "field 'etChengnuoCompleteTime'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvOverduePromise = Utils.findRequiredViewAsType(source, R.id.tv_overdue_promise, "field 'tvOverduePromise'", TextView.class);
    target.img_check_protocol = Utils.findRequiredViewAsType(source, R.id.img_check_protocol, "field 'img_check_protocol'", ImageView.class);
    // Found as a LinearLayout here; any other view class under this id fails the type check.
    target.rl_check_protocol = Utils.findRequiredViewAsType(source, R.id.rl_check_protocol, "field 'rl_check_protocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_service_promise_days, "method 'onViewClicked'");
    rlServicePromiseDaysView = view;
    // Debouncing drops a click that arrives before the previous one's posted re-enable has run, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same method serves all three views, and the passed view is the only thing that
        // differs between the calls.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_edit, "method 'onViewClicked'");
    tvCompleteEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_income, "method 'onViewClicked'");
    ivRealIncomeView = view;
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
    QuotationNewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvDescCount = null;
    target.tvTotlePrice = null;
    target.recyclerView = null;
    target.tvRealMakeMoney = null;
    target.etChengnuoCompleteTime = null;
    target.etRemark = null;
    target.tvCompleteTime = null;
    target.tvOverduePromise = null;
    target.img_check_protocol = null;
    target.rl_check_protocol = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity after unbind.
    rlServicePromiseDaysView.setOnClickListener(null);
    rlServicePromiseDaysView = null;
    tvCompleteEditView.setOnClickListener(null);
    tvCompleteEditView = null;
    ivRealIncomeView.setOnClickListener(null);
    ivRealIncomeView = null;
  }
}
