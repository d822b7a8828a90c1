/*
 * Connects CommentDetailActivity's annotated view fields to the views in its layout, and releases
 * them again. The one-argument constructor passes to the two-argument one, using the activity
 * window's decor view as the root to search. The two-argument constructor looks up each id and
 * assigns the view to the matching field. unbind drops the stored target and nulls every field the
 * constructor set, and a second call fails. titleBarNew and mOrderId carry no binding annotation,
 * so they are not touched here.
 */
package com.norvotia.c.client.app.ui.my.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.idlestar.ratingstar.RatingStarView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        // Searching from the decor view covers the whole window, so setContentView must already
        // have run when this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: Utils throws if the id is absent from source or the view is not
        // of the given class, and the quoted field name appears in that error message.
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", MultiLineChooseLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.startBarTip1 = Utils.findRequiredViewAsType(source, R.id.startBar_tip1, "field 'startBarTip1'", TextView.class);
        target.startBarTip2 = Utils.findRequiredViewAsType(source, R.id.startBar_tip2, "field 'startBarTip2'", TextView.class);
        target.startBarTip3 = Utils.findRequiredViewAsType(source, R.id.startBar_tip3, "field 'startBarTip3'", TextView.class);
        target.startBarTip4 = Utils.findRequiredViewAsType(source, R.id.startBar_tip4, "field 'startBarTip4'", TextView.class);
        target.startBarTip5 = Utils.findRequiredViewAsType(source, R.id.startBar_tip5, "field 'startBarTip5'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.tvAnswerCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_comment_time, "field 'tvAnswerCommentTime'", TextView.class);
        target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
        target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.ratingStarView, "field 'ratingStarView'", RatingStarView.class);
        target.ratingStarView2 = Utils.findRequiredViewAsType(source, R.id.ratingStarView2, "field 'ratingStarView2'", RatingStarView.class);
        target.ratingStarView3 = Utils.findRequiredViewAsType(source, R.id.ratingStarView3, "field 'ratingStarView3'", RatingStarView.class);
        target.ratingStarView4 = Utils.findRequiredViewAsType(source, R.id.ratingStarView4, "field 'ratingStarView4'", RatingStarView.class);
        target.ratingStarView5 = Utils.findRequiredViewAsType(source, R.id.ratingStarView5, "field 'ratingStarView5'", RatingStarView.class);
        target.rlLayoutPlatfromAnswer = Utils.findRequiredViewAsType(source, R.id.rl_layout_platfrom_answer, "field 'rlLayoutPlatfromAnswer'", RelativeLayout.class);
        // view0 and viewWeiguiTishi are plain View fields, so the lookup only checks that the view
        // is present, not its class.
        target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
        target.llLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_layout_top, "field 'llLayoutTop'", LinearLayout.class);
        target.tvWeiguiTishi = Utils.findRequiredViewAsType(source, R.id.tv_weigui_tishi, "field 'tvWeiguiTishi'", TextView.class);
        target.viewWeiguiTishi = Utils.findRequiredView(source, R.id.view_weigui_tishi, "field 'viewWeiguiTishi'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        // A second call throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding object no longer keeps the activity
        // reachable.
        this.target = null;

        // Every field assigned in the constructor is nulled, so the activity no longer holds its
        // views.
        target.flowTagLayout = null;
        target.tvScore = null;
        target.startBarTip1 = null;
        target.startBarTip2 = null;
        target.startBarTip3 = null;
        target.startBarTip4 = null;
        target.startBarTip5 = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.tvAnswerCommentTime = null;
        target.tvAnswerContent = null;
        target.ratingStarView = null;
        target.ratingStarView2 = null;
        target.ratingStarView3 = null;
        target.ratingStarView4 = null;
        target.ratingStarView5 = null;
        target.rlLayoutPlatfromAnswer = null;
        target.view0 = null;
        target.llLayoutTop = null;
        target.tvWeiguiTishi = null;
        target.viewWeiguiTishi = null;
    }
}
