/*
 * Binds the five view fields of AnswerQuestionActivity by id from a root view, checking each
 * view's type, and clears them again on unbind. The stored target also serves as the bound flag,
 * so unbinding works only once.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.MyGridView;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
    private AnswerQuestionActivity target;

    @UiThread
    public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is missing or of another
        // type.
        target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
        target.image_niming = Utils.findRequiredViewAsType(source, R.id.image_niming, "field 'image_niming'", ImageView.class);
        target.ll_niming = Utils.findRequiredViewAsType(source, R.id.ll_niming, "field 'll_niming'", LinearLayout.class);
        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", MyGridView.class);
        target.tv_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerQuestionActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_question = null;
        target.image_niming = null;
        target.ll_niming = null;
        target.grid_view = null;
        target.tv_answer_count = null;
    }
}
