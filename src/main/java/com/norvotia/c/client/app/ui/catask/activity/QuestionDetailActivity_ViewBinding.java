/*
 * Looks up each view that QuestionDetailActivity's layout must contain, stores it into the
 * activity's fields, and clears those fields again in unbind. The one-argument constructor
 * searches from the window's decor view and hands off to the two-argument one, which does all the
 * lookups. The held target reference is the only state: it is set at construction and cleared by
 * unbind, so each binding can be unbound once.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private QuestionDetailActivity target;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it. The content view must already be set when this runs, or the required lookups
    // below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present under source and the view to be of the given
    // class, and throws otherwise; the quoted text names the field in that error.
    target.tv_ask_user = Utils.findRequiredViewAsType(source, R.id.tv_ask_user, "field 'tv_ask_user'", TextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_question_desc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'tv_question_desc'", TextView.class);
    target.ll_go_to_answer = Utils.findRequiredViewAsType(source, R.id.ll_go_to_answer, "field 'll_go_to_answer'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.recyclerView0 = Utils.findRequiredViewAsType(source, R.id.recyclerView0, "field 'recyclerView0'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_no_answers = Utils.findRequiredViewAsType(source, R.id.ll_no_answers, "field 'll_no_answers'", LinearLayout.class);
    target.ll_yes_answers = Utils.findRequiredViewAsType(source, R.id.ll_yes_answers, "field 'll_yes_answers'", LinearLayout.class);
    target.tv_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    // The field name differs from the layout id here (smartRefreshLayout is bound to R.id.srl), so
    // renaming either one means updating this line.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.imageCollect, "field 'imageCollect'", ImageView.class);
    // As with srl, the field name llLayoutData maps to the id ll_layout_data, and llNoData maps to
    // ll_no_data below.
    target.llLayoutData = Utils.findRequiredViewAsType(source, R.id.ll_layout_data, "field 'llLayoutData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and the field is nulled before the views are cleared, so
    // a repeated call hits the null check and throws.
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from referencing these views after unbind, and the
    // activity must not touch them afterwards.
    target.tv_ask_user = null;
    target.tv_user_level = null;
    target.tv_question = null;
    target.tv_tag = null;
    target.tv_question_desc = null;
    target.ll_go_to_answer = null;
    target.llCollect = null;
    target.recyclerView0 = null;
    target.recyclerView1 = null;
    target.ll_2 = null;
    target.ll_no_answers = null;
    target.ll_yes_answers = null;
    target.tv_answer_count = null;
    target.smartRefreshLayout = null;
    target.viewpager = null;
    target.rl_image = null;
    target.tv_image_count = null;
    target.tvCollect = null;
    target.imageCollect = null;
    target.llLayoutData = null;
    target.llNoData = null;
  }
}
