/*
 * Shows a new release's version name, time and description in a dialog 80% of the screen wide,
 * with cancel and update buttons. Callers set the values through the chained setters before
 * show(), because onCreate runs initView once, when the dialog is first created, and copies the
 * values into the views then. A forced update hides the cancel area and blocks dismissal by the
 * back key or an outside touch. The update button runs the listener and then dismisses the dialog.
 */
package com.norvotia.c.client.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvotia.c.client.R;

public class UpdateDiolog extends Dialog {
    private Context mContext;
    private String mVersionName;
    private String mTime;
    private String mDre;
    private boolean mIsMustUpdate;
    private String mSize;
    private View.OnClickListener mUpdateListener;

    public UpdateDiolog(@NonNull Context context) {
        // Uses the R.style.dialog_update theme by default.
        this(context, R.style.dialog_update);
    }

    public UpdateDiolog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs only here, so text set through the setters after the dialog has been
        // created is not shown.
        initView();
    }

    public void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        setContentView(mView);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a display 1080 pixels wide gives a dialog 864 pixels wide.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
        TextView version_name = (TextView) mView.findViewById(R.id.dialog_update_version_name);
        FrameLayout leftLayout = (FrameLayout) mView.findViewById(R.id.fl_left);
        FrameLayout rightLayout = (FrameLayout) mView.findViewById(R.id.fl_right);
        TextView version_time = (TextView) mView.findViewById(R.id.dialog_update_time);
        TextView version_dre = (TextView) mView.findViewById(R.id.dialog_update_dre);
        TextView dialog_update_cancel = (TextView) mView.findViewById(R.id.dialog_update_cancel);
        TextView dialog_update_update = (TextView) mView.findViewById(R.id.dialog_update_update);

        // Empty or null values leave whatever text the layout defines.
        if (!TextUtils.isEmpty(mVersionName)) {
            version_name.setText(mVersionName);
        }

        if (!TextUtils.isEmpty(mTime)) {
            version_time.setText(mTime);
        }

        if (!TextUtils.isEmpty(mDre)) {
            version_dre.setText(mDre);
        }

        if (mIsMustUpdate) {
            // Both calls are needed: the first stops outside taps from closing the dialog, and the
            // second stops the back key.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            //强制更新时不展示取消按钮
            leftLayout.setVisibility(View.GONE);
        }
        dialog_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_update_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the listener before dismissing; with no listener set, the tap just closes
                // the dialog.
                if (mUpdateListener != null) {
                    mUpdateListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * The stored context inflates the layout and supplies the display metrics, so replacing it
     * only matters before the dialog is created.
     */
    public UpdateDiolog setmContext(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    public UpdateDiolog setmVersionName(String version_name) {
        this.mVersionName = version_name;
        return this;
    }

    public UpdateDiolog setmSize(String size) {
        this.mSize = size;
        return this;
    }

    public UpdateDiolog setmTime(String time) {
        this.mTime = time;
        return this;
    }

    public UpdateDiolog setmDre(String dre) {
        this.mDre = dre;
        return this;
    }

    public UpdateDiolog setmIsMustUpdate(boolean isMustUpdate) {
        this.mIsMustUpdate = isMustUpdate;
        return this;
    }

    /**
     * Not chainable. The listener is read at click time, so it may be set even after show().
     */
    public void setUpdateListener(View.OnClickListener listener) {
        mUpdateListener = listener;
    }
}
