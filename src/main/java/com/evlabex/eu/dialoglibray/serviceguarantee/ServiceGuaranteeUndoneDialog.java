/*
 * Shows a bottom-anchored, screen-wide dialog for entering a fine and a remark, and reports both
 * to a listener on commit. builder inflates the layout, wires the two buttons and a text watcher
 * on the fine field, and creates the Dialog, so it must be called before any other method. While
 * the fine is typed, it is mirrored unchanged into a text view. On commit the fine must be
 * non-empty; the trimmed fine and remark are then passed on and the dialog closes.
 */
package com.evlabex.eu.dialoglibray.serviceguarantee;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;

public class ServiceGuaranteeUndoneDialog implements View.OnClickListener,TextWatcher {

    private Activity activity;
    private Dialog dialog;
    Button btCancelUndone,btCommitUndone;
    EditText etUndonePromisePrice,etRemark,etPeriod;
    /**
     * Shows the fine exactly as typed, with no currency prefix.
     */
    TextView tvUndonePromisePrice;

    OnMyClickListener listener;

    public ServiceGuaranteeUndoneDialog setMyClickListener(OnMyClickListener onMyClickListener){
        listener = onMyClickListener;
        return this;
    }

    public ServiceGuaranteeUndoneDialog builder(Activity activity) {
        this.activity = activity;

        View mMenuView = LayoutInflater.from(activity).inflate(R.layout.dialog_undone_promise, null);
        btCancelUndone = mMenuView.findViewById(R.id.bt_cancel_undone);
        btCommitUndone = mMenuView.findViewById(R.id.bt_commit_undone);
        etUndonePromisePrice = mMenuView.findViewById(R.id.et_undone_price);
        etRemark = mMenuView.findViewById(R.id.et_remark);
        tvUndonePromisePrice = mMenuView.findViewById(R.id.tv_undone_price);


        btCancelUndone.setOnClickListener(this);
        btCommitUndone.setOnClickListener(this);
        // Only the fine field is watched; the remark is read just once, at commit.
        etUndonePromisePrice.addTextChangedListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(mMenuView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Uses the default display width in pixels, so the dialog spans the screen.
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);

        // By default the back key does not close the dialog.
        dialog.setCancelable(false);
        return this;
    }

    public ServiceGuaranteeUndoneDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ServiceGuaranteeUndoneDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bt_cancel_undone){
            dialog.dismiss();
        }else if(view.getId() == R.id.bt_commit_undone){
            // Only emptiness after trimming is checked; the remark is optional.
            String promisePrice = etUndonePromisePrice.getText().toString().trim();
            if (TextUtils.isEmpty(promisePrice)) {
                Toast.makeText(activity,"请输入罚款",Toast.LENGTH_LONG).show();
                return;
            }
            // The listener must be set before commit, and the dialog closes only after it returns.
            listener.onClickCommit(promisePrice,etRemark.getText().toString().trim());
            dialog.dismiss();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies the whole current field on every change, so deleting down to empty also clears
        // the mirror.
        tvUndonePromisePrice.setText(etUndonePromisePrice.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Receives the fine first and then the remark, both trimmed.
     */
    public interface OnMyClickListener {
        void onClickCommit(String promisePrice,String remark);
    }
}
