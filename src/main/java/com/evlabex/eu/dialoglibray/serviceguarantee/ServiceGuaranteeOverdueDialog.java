/*
 * Shows a bottom-anchored, screen-wide dialog for entering an overdue period, a fine and a remark,
 * prefilled by the with methods and returned to a listener on commit. builder inflates the layout,
 * wires the buttons and a text watcher, and creates the Dialog, so it must run before any other
 * method. As the fine is typed, the watcher copies it with a ¥ prefix into a text view. On commit,
 * the period and fine must be non-empty; all three trimmed values then go to the listener and the
 * dialog closes.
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

public class ServiceGuaranteeOverdueDialog implements View.OnClickListener,TextWatcher {

    private Activity activity;
    private Dialog dialog;
    Button btCancelOverdue,btCommitOverdue;
    EditText etPeriod,etOverduePromisePrice,etRemark;
    TextView tvOverduePromisePrice;
    /**
     * Copies of the values passed to the with methods. onClick reads the edit fields, not these,
     * so changes typed into the dialog do not appear here.
     */
    public String overduCycle;
    public String overduFine;
    public String overduMemo;

    OnMyClickListener listener;

    public ServiceGuaranteeOverdueDialog setMyClickListener(OnMyClickListener onMyClickListener){
        listener = onMyClickListener;
        return this;
    }
    public ServiceGuaranteeOverdueDialog builder(Activity activity) {
        this.activity = activity;

        View mMenuView = LayoutInflater.from(activity).inflate(R.layout.dialog_overdue_promise, null);
        btCancelOverdue = mMenuView.findViewById(R.id.bt_cancel_overdue);
        btCommitOverdue = mMenuView.findViewById(R.id.bt_commit_overdue);
        etPeriod = mMenuView.findViewById(R.id.et_period);
        etOverduePromisePrice = mMenuView.findViewById(R.id.et_overdue_promise_price);
        etRemark = mMenuView.findViewById(R.id.et_remark);
        tvOverduePromisePrice = mMenuView.findViewById(R.id.tv_overdue_promise_price);


        btCancelOverdue.setOnClickListener(this);
        btCommitOverdue.setOnClickListener(this);
        // Registered before any prefill, so a fine set by withoverduFine also reaches the ¥
        // preview through onTextChanged.
        etOverduePromisePrice.addTextChangedListener(this);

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

    public ServiceGuaranteeOverdueDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ServiceGuaranteeOverdueDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ServiceGuaranteeOverdueDialog withOverduCycle(String overduCycle) {
        this.overduCycle = overduCycle;
        // A null or empty value is stored but leaves the field as inflated.
        if(!TextUtils.isEmpty(overduCycle)){
            etPeriod.setText(overduCycle);
        }
        return this;
    }

    public ServiceGuaranteeOverdueDialog withoverduFine(String overduFine) {
        this.overduFine = overduFine;
        if(!TextUtils.isEmpty(overduFine)){
            etOverduePromisePrice.setText(overduFine);
            // The setText on the line above already triggers the watcher, which writes the same ¥
            // text, so the preview ends up the same either way.
            tvOverduePromisePrice.setText("¥"+overduFine);

        }
        return this;
    }

    public ServiceGuaranteeOverdueDialog withoverduMemo(String overduMemo) {
        this.overduMemo = overduMemo;
        if(!TextUtils.isEmpty(overduMemo)){
            etRemark.setText(overduMemo);
        }
        return this;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bt_cancel_overdue){
            dialog.dismiss();
        }else if(view.getId() == R.id.bt_commit_overdue){

            // Only emptiness after trimming is checked. Any other text, including 0, is accepted
            // and sent as a string.
            String period = etPeriod.getText().toString().trim();
            if (TextUtils.isEmpty(period)) {
                Toast.makeText(activity,"请输入周期",Toast.LENGTH_LONG).show();
                return;
            }

            String promisePrice = etOverduePromisePrice.getText().toString().trim();
            if (TextUtils.isEmpty(promisePrice)) {
                Toast.makeText(activity,"请输入罚款",Toast.LENGTH_LONG).show();
                return;
            }
            // The remark may be empty. The listener must be set by now, and the dialog closes only
            // after it returns.
            listener.onClickCommit(period,promisePrice,etRemark.getText().toString().trim());
            dialog.dismiss();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field, not just the changed slice. Typing 5 then 0 shows ¥5 and then
        // ¥50, and clearing the field leaves ¥ alone.
        tvOverduePromisePrice.setText("¥"+etOverduePromisePrice.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Receives period, fine and remark in that order, each trimmed.
     */
    public interface OnMyClickListener {
        void onClickCommit(String period,String promisePrice,String remark);
    }
}
