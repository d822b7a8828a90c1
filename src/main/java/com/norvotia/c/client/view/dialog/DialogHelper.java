/*
 * create puts the Builder into a new fragment, and onCreateDialog, onCreateView and onStart read
 * it in that order to make a title-less dialog, build or reuse the content and size the window.
 * setDialogView and setHight write into that same Builder, so they only count if called before the
 * view is built or the dialog starts.
 */
package com.norvotia.c.client.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norvotia.c.client.R;

/**
 * Dialog fragment configured through its Builder: the content is a layout resource or a ready
 * view, setContent fills the TextView R.id.content_id, the IBindView sees the content before it
 * shows, and the views listed with clickId report taps to the OnViewClick with the dialog.
 * Width and height are in pixels; unset ones wrap the content.
 */
public class DialogHelper extends DialogFragment {
    /**
     * Default for an instance made without create; create replaces it.
     */
    private Builder builder = new Builder();

    public void setDialogView(View view) {
        // Takes effect only if the content view has not been built yet.
        builder.dialogView = view;
    }

    public void setHight(int hight) {
        // Pixels; 0 or less leaves the height wrapping the content, since onStart checks for more
        // than 0.
        builder.height = hight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no Builder (views and click handlers are not saved): close it.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside-touch cancelling comes from the Builder; back-key cancelling is set on the
        // fragment with setCancelable, as AdressView does.
        dialog.setCanceledOnTouchOutside(builder.cancelableOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // A ready view wins over layoutResId when both are set; with neither, an empty FrameLayout
        // is shown.
        if (builder.dialogView != null) {
            view = builder.dialogView;
            // The same view may still sit in an earlier parent, for example when shown again;
            // adding a view that has a parent throws, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else if (builder.layoutResId != 0) {
            view = inflater.inflate(builder.layoutResId, container, false);
        } else {
            view = new FrameLayout(inflater.getContext());
        }
        if (builder.content != null) {
            // Only a TextView with id content_id gets the text; a missing id or another view type
            // is skipped.
            View contentView = view.findViewById(R.id.content_id);
            if (contentView instanceof TextView) {
                ((TextView) contentView).setText(builder.content);
            }
        }
        if (builder.bindView != null) {
            // Runs after the content text is set and before the click listeners, so it sees the
            // filled view.
            builder.bindView.bindView(view);
        }
        if (builder.clickIds != null) {
            for (int id : builder.clickIds) {
                View clickView = view.findViewById(id);
                // Ids not found in the content are skipped.
                if (clickView != null) {
                    clickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onViewClick != null) {
                                // getDialog is read at tap time, so the handler gets the live
                                // dialog, for example to dismiss it.
                                builder.onViewClick.click(v, getDialog());
                            }
                        }
                    });
                }
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Before a window exists the sizing step is skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // A transparent window lets the content's own background and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Values above 0 are pixels; 0 or unset wraps the content.
        lp.width = builder.width > 0 ? builder.width : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = builder.height > 0 ? builder.height : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = builder.gravity;
        lp.dimAmount = builder.dimAmount;
        window.setAttributes(lp);
        // Dimming is switched on so that dimAmount, 0.5 by default, takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (builder.animationRes != 0) {
            window.setWindowAnimations(builder.animationRes);
        }
    }

    /**
     * Defaults: centred, half dimmed, cancelled by an outside touch, no animation, no content.
     */
    public static class Builder {
        private int layoutResId;
        private View dialogView;
        private int width;
        private int height;
        private int gravity = Gravity.CENTER;
        private float dimAmount = 0.5f;
        private boolean cancelableOutside = true;
        private int animationRes;
        private int[] clickIds;
        private OnViewClick onViewClick;
        private IBindView bindView;
        private String content;

        public Builder layoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder dialogView(View view) {
            this.dialogView = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setDalogAnimationRes(int animationRes) {
            this.animationRes = animationRes;
            return this;
        }

        public Builder clickId(int... ids) {
            // Each call replaces the earlier ids instead of adding to them.
            this.clickIds = ids;
            return this;
        }

        public Builder setOnViewClick(OnViewClick onViewClick) {
            this.onViewClick = onViewClick;
            return this;
        }

        public Builder bindView(IBindView bindView) {
            this.bindView = bindView;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogHelper create() {
            DialogHelper helper = new DialogHelper();
            // The fragment keeps this Builder, so later changes to it still apply until the view
            // is built.
            helper.builder = this;
            return helper;
        }
    }

    public interface OnViewClick {
        void click(View view, Dialog dialog);
    }

    public interface IBindView {
        void bindView(View view);
    }
}
