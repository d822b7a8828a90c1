/*
 * Looks up each view that AnswerDetailActivity uses in a given root view and stores it in the
 * matching activity field, then clears those fields again when unbind is called. The constructors
 * do all the lookups at once, so the layout must already be inflated when this binding is created.
 * The binding keeps its own reference to the activity, and unbind uses that reference both to
 * reach the fields and to detect a second call.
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

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in; it is set to null by unbind, and a null value
   * means the bindings are already cleared.
   */
  private AnswerDetailActivity target;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is searched across the whole
    // window; the activity's content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the id is
    // absent or the view has another type, it throws, and the quoted field name appears in the
    // message.
    target.tv_ask_user = Utils.findRequiredViewAsType(source, R.id.tv_ask_user, "field 'tv_ask_user'", TextView.class);
    target.tv_answer_user = Utils.findRequiredViewAsType(source, R.id.tv_answer_user, "field 'tv_answer_user'", TextView.class);
    target.tv_user_level_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_level_1, "field 'tv_user_level_1'", TextView.class);
    target.tv_user_level_2 = Utils.findRequiredViewAsType(source, R.id.tv_user_level_2, "field 'tv_user_level_2'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.ll_no_answers = Utils.findRequiredViewAsType(source, R.id.ll_no_answers, "field 'll_no_answers'", LinearLayout.class);
    target.ll_yes_answers = Utils.findRequiredViewAsType(source, R.id.ll_yes_answers, "field 'll_yes_answers'", LinearLayout.class);
    target.tv_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    // The field name differs from the layout id here (srl), so renaming the id in the layout means
    // changing this line, not the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_answer_time = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tv_answer_time'", TextView.class);
    target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.image_zan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'image_zan'", ImageView.class);
    // This field is bound to ll_layout_data and the next to ll_no_data, again with names that
    // differ from their ids.
    target.llLayoutData = Utils.findRequiredViewAsType(source, R.id.ll_layout_data, "field 'llLayoutData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // once unbind has started.
    this.target = null;

    // Nulling every field drops the activity's references to these views; any code that reads them
    // after unbind will see null.
    target.tv_ask_user = null;
    target.tv_answer_user = null;
    target.tv_user_level_1 = null;
    target.tv_user_level_2 = null;
    target.tv_question = null;
    target.ll_pinglun = null;
    target.ll_comment = null;
    target.ll_zan = null;
    target.recyclerView1 = null;
    target.ll_no_answers = null;
    target.ll_yes_answers = null;
    target.tv_answer_count = null;
    target.smartRefreshLayout = null;
    target.viewpager = null;
    target.rl_image = null;
    target.tv_image_count = null;
    target.tv_answer = null;
    target.tv_answer_time = null;
    target.tv_zan_count = null;
    target.tv_comment_count = null;
    target.tv_back = null;
    target.image_zan = null;
    target.llLayoutData = null;
    target.llNoData = null;
  }
}
