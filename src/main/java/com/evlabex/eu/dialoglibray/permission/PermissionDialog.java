/*
 * Shows a fragment-based permission prompt with an optional title, a cancel button that closes it
 * and a commit button that only notifies a listener. While the view is built, the dialog is made
 * non-cancelable and the back key is swallowed, and the root layout is set to three quarters of
 * the screen width.
 */
package com.evlabex.eu.dialoglibray.permission;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evlabex.eu.dialoglibray.R;

public class PermissionDialog extends DialogFragment implements View.OnClickListener {

    private LinearLayout ll_dialog_root;

    private Button bt_cancel;

    private Button bt_commit;

    /**
     * Read only in onCreateView, so setTitle has to be called before the view is created to take
     * effect.
     */
    private String title;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_commit) {
            // Leaves the dialog open; the listener decides whether to dismiss.
            if (onCommitListener != null) onCommitListener.onCommit();
        } else if (v.getId() == R.id.bt_cancel) {
            dismiss();
        }
    }

    public interface OnCommitListener {
        void onCommit();
    }

    private OnCommitListener onCommitListener;

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_permission, container, false);
        ll_dialog_root = rootView.findViewById(R.id.ll_dialog_root);
        bt_cancel = rootView.findViewById(R.id.bt_cancel);
        bt_commit = rootView.findViewById(R.id.bt_commit);
        TextView tv_title = rootView.findViewById(R.id.tv_title);

        if (title != null) {
            tv_title.setText(title);
        }

        setOutCancelable(false);
        setBackNotDismiss();
        bt_cancel.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
        //宽度=屏幕的 3/4
        double screenWidth = getResources().getDisplayMetrics().widthPixels * 3;
        int width = (int)(screenWidth / 4);
        ViewGroup.LayoutParams layoutParams = ll_dialog_root.getLayoutParams();
        layoutParams.width = width;
        return rootView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Calls getDialog(), which DialogFragment provides once it has created its dialog, as it has
     * by onCreateView.
     */
    public void setOutCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
    }

    private void setBackNotDismiss() {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key by returning true so the dialog stays; every other key
                // returns false and is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
