/*
 * Keeps one shared, full-width comment dialog anchored at the bottom of an Activity, with input
 * limited to 100 characters and a live counter. `builder` ties the dialog to one Activity and
 * registers a lifecycle callback. When that Activity is destroyed, the callback dismisses the
 * dialog and clears every view, listener and context reference. The publish button responds only
 * while the trimmed text is non-empty, and it hands that text to the listener. A spacer view is
 * shown while the visible window area is shorter than the root view, such as when the soft
 * keyboard is up.
 */
package com.evlabex.eu.dialoglibray;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 写评论弹窗
 */
public class WriteCommentDialog implements View.OnClickListener{
    private Dialog dialog;
    OnMyClickListener listener;
    private Activity context;
    private EditText et_comment;
    private TextView tv_count, tv_publish;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * A holder class creates the single instance the first time `getInstance` is called. The JVM
     * initialises the class only once, even with several threads.
     */
    private static class TipsDialogHolder {
        private static WriteCommentDialog singleInstance = new WriteCommentDialog();
    }

    public static WriteCommentDialog getInstance() {
        return TipsDialogHolder.singleInstance;
    }

    private WriteCommentDialog() {
    }

    public WriteCommentDialog setMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must be called before the setters or `show`. Calling it again for another Activity replaces
     * the views, the dialog and the lifecycle callback.
     */
    public WriteCommentDialog builder(Activity context) {
        this.context = context;
        // Unregisters any callback from an earlier `builder` call before registering one for this
        // Activity, so only one callback exists at a time.
        releaseOnDestroy(context);
        View layout = LayoutInflater.from(context) .inflate(R.layout.dialog_write_comment, null);

        tv_publish = layout.findViewById(R.id.tv_publish);
        tv_count = layout.findViewById(R.id.tv_count);
        et_comment = layout.findViewById(R.id.et_comment);
        view=layout.findViewById(R.id.view);

        // 设置字符长度限制
        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        // The length filter rejects edits that would go past 100 characters, so the counter below
        // cannot exceed 100/100.
        et_comment.setFilters(filters);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  hi " shows 2/100, and text made only of spaces
                // leaves publish disabled.
                String comment=et_comment.getText().toString().trim();
                int charCount=comment.length();
                if (charCount<=100){
                    tv_count.setText(charCount+"/100");
                    if (comment.length()>0){
                        tv_publish.setBackgroundResource(R.drawable.shape_publish2);
                        tv_publish.setTextColor(ContextCompat.getColor(context,R.color.app_theme_color_white));
                        // Setting a click listener enables publish, and clearing it with null
                        // makes taps on publish do nothing.
                        tv_publish.setOnClickListener(WriteCommentDialog.this);
                    }else {
                        tv_publish.setBackgroundResource(R.drawable.shape_publish);
                        tv_publish.setTextColor(ContextCompat.getColor(context,R.color.color_adadad));
                        tv_publish.setOnClickListener(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //软键盘弹出时滑到高度
        et_comment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                // `dialog` is assigned further down in `builder`. This callback runs on later
                // layout passes, after the dialog's window exists.
                dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = dialog.getWindow().getDecorView().getRootView().getHeight();

                // If the root is 2000 px tall and the visible frame ends at 1200, the difference
                // is 800, so the spacer is shown. When the frame reaches the bottom, the
                // difference is 0 and the spacer is removed.
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }

            }
        });

        dialog = new Dialog(context, R.style.CenterDialogStyle2);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Stretches the bottom-anchored window across the full display width.
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p); //设置生效
        dialog.setCancelable(false);
        return this;
    }

    public WriteCommentDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public WriteCommentDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }



    public void show() {
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * Unlike the check in `show`, this does not test `isShowing` before dismissing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Registers an application-wide callback that frees this singleton's references when the given
     * Activity is destroyed. This stops the shared instance from holding a destroyed Activity.
     */
    private void releaseOnDestroy(final Activity activity) {
        if (lifecycleCallbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // Application callbacks fire for every Activity, so only the one passed to
                // `builder` is handled.
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // State is cleared only if this callback is still the current one. This keeps an
                // outdated callback from wiping fields that a newer `builder` call set up.
                if (lifecycleCallbacks == this) {
                    dismiss();
                    lifecycleCallbacks = null;
                    listener = null;
                    dialog = null;
                    context = null;
                    et_comment = null;
                    tv_count = null;
                    tv_publish = null;
                    view = null;
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
/**
 * The spacer toggled by the keyboard check in `builder`.
 */
private View view;
    @Override
    public void onClick(View view) {
        // The dialog is dismissed only when a listener received the text. Without a listener, a
        // tap leaves the dialog open.
        if (view.getId()==R.id.tv_publish){
            if (listener!=null){
                listener.onClickCommit(et_comment.getText().toString().trim());
                dismiss();
            }
        }
    }

    public interface OnMyClickListener {
        void onClickCommit(String comment);
    }
}
