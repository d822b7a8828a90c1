/*
 * Binds the views of AskQuestionActivity's layout into the activity's fields and clears them
 * again. The one-argument constructor uses the window's decor view as the place to search and
 * hands off to the two-argument constructor. Each lookup throws if the id is missing from the
 * layout or, for typed lookups, if the view has the wrong class. unbind may run once only; after
 * it, every bound field of the activity is null.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.MyGridView;

import flowlayout.FlowTagLayout;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  private AskQuestionActivity target;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // The decor view holds the activity's content only after setContentView, so this constructor
    // must be called after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target, View source) {
    this.target = target;

    target.linearLayoutTop = Utils.findRequiredViewAsType(source, R.id.linearLayoutTop, "field 'linearLayoutTop'", LinearLayout.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.et_question_detail = Utils.findRequiredViewAsType(source, R.id.et_question_detail, "field 'et_question_detail'", EditText.class);
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.tv_question_count = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tv_question_count'", TextView.class);
    target.tv_question_detail_count = Utils.findRequiredViewAsType(source, R.id.tv_question_detail_count, "field 'tv_question_detail_count'", TextView.class);
    target.image_niming = Utils.findRequiredViewAsType(source, R.id.image_niming, "field 'image_niming'", ImageView.class);
    target.ll_niming = Utils.findRequiredViewAsType(source, R.id.ll_niming, "field 'll_niming'", LinearLayout.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", MyGridView.class);
    // Looked up without a class check, so any View type is accepted for this field.
    target.view_transparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'view_transparent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionActivity target = this.target;
    // A second call to unbind reaches this line with a null target and throws, because the
    // reference is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutTop = null;
    target.recyclerViewTop = null;
    target.ll_title = null;
    target.flowTagLayout = null;
    target.et_question_detail = null;
    target.et_question = null;
    target.tv_question_count = null;
    target.tv_question_detail_count = null;
    target.image_niming = null;
    target.ll_niming = null;
    target.grid_view = null;
    target.view_transparent = null;
  }
}
