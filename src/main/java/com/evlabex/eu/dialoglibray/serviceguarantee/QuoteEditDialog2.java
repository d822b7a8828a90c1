/*
 * Builds a bottom dialog where the service provider enters the promised completion days, an
 * overdue cycle and a fine. Call builder first, then setMyClickListener before any with-method
 * that passes a non-empty day count, because filling the days field fires the watcher that calls
 * the listener. The listener's completeTime is asked for a date whenever the days change, and it
 * can display the answer through setTvCompleteTime. On commit the three trimmed values go to
 * onClickCommit and the dialog closes.
 */
package com.evlabex.eu.dialoglibray.serviceguarantee;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.ScreenUtils;

//报价 -  服务提供方 填写报价  时的 弹窗
public class QuoteEditDialog2 implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    ImageView img_cancel;
    TextView tv_commit;
    TextView tvCompleteTime;
    EditText et_promise_done_days, etPeriod, etOverduePromisePrice;
    OnMyClickListener listener;
    /**
     * These fields hold the values passed to the with-methods. Later edits in the fields do not
     * update them, and commit reads the fields instead.
     */
    public String serviceDoneDays,overduCycle,overduFine;
    public QuoteEditDialog2 setMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call inflates a new view and dialog, so the with-methods and setters must follow the
     * builder call they belong to.
     */
    public QuoteEditDialog2 builder(Activity activity) {
        this.activity = activity;
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_quote2, null);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        tvCompleteTime = (TextView) view.findViewById(R.id.tv_complete_time);

        img_cancel.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

        et_promise_done_days = (EditText) view.findViewById(R.id.et_promise_done_days);
        etPeriod = (EditText) view.findViewById(R.id.et_period);
        etOverduePromisePrice = (EditText) view.findViewById(R.id.et_overdue_promise_price);

        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // Converts 430 density-independent pixels to pixels, so the sheet keeps the same physical
        // height on screens of different density.
        lp.height = ScreenUtils.dip2px(activity, 430);
        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(false);
        initListener();
        return this;
    }

    private void initListener() {
        et_promise_done_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                // Trimmed text equal to "0" is treated like empty. Only that exact string is
                // matched, so "00" still reaches the listener.
                if (TextUtils.isEmpty(trim) || "0".equals(trim)) {
                    tvCompleteTime.setVisibility(View.GONE);
                    return;
                }

                // Requires a listener to be set, since this runs for every non-empty, non-"0"
                // change to the days field, including setText from withServiceDoneDays.
                listener.completeTime(trim);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public QuoteEditDialog2 withServiceDoneDays(String serviceDoneDays) {
        this.serviceDoneDays = serviceDoneDays;
        // An empty value leaves the field unchanged, so no completion-date lookup is triggered.
        if (!TextUtils.isEmpty(serviceDoneDays)) {
            et_promise_done_days.setText(serviceDoneDays);
        }
        return this;
    }

    public QuoteEditDialog2 withOverduCycle(String overduCycle) {
        this.overduCycle = overduCycle;
        if (!TextUtils.isEmpty(overduCycle)) {
            etPeriod.setText(overduCycle);
        }
        return this;
    }

    public QuoteEditDialog2 withOverduFine(String overduFine) {
        this.overduFine = overduFine;
        if (!TextUtils.isEmpty(overduFine)) {
            etOverduePromisePrice.setText(overduFine);
        }
        return this;
    }

    /**
     * Meant to be called with the listener's answer. For example, "15" shows the estimated
     * completion line ending in "15日", while null or empty hides the line.
     */
    public void setTvCompleteTime(String completeTime) {
        if (!TextUtils.isEmpty(completeTime)) {
            tvCompleteTime.setVisibility(View.VISIBLE);
            tvCompleteTime.setText("开始时间以开始服务时间计算，若今日能开始服务，预计完成时间 " + completeTime + "日");
        }else {
            tvCompleteTime.setVisibility(View.GONE);
        }
    }

    public QuoteEditDialog2 setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public QuoteEditDialog2 setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Unlike the bid-success dialog, this does not check whether the dialog is already showing.
     */
    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_cancel) {
            dialog.dismiss();
        } else if (id == R.id.tv_commit) {
            String serviceDoneDays = et_promise_done_days.getText().toString().trim();
            // Each field is trimmed and must be neither empty nor exactly "0". Checks stop at the
            // first failure, showing that field's prompt and keeping the dialog open.
            if (TextUtils.isEmpty(serviceDoneDays) || "0".equals(serviceDoneDays)) {
                Toast.makeText(activity, "请输入承诺服务完成时间", Toast.LENGTH_LONG).show();
                return;
            }

            String period = etPeriod.getText().toString().trim();
            if (TextUtils.isEmpty(period) || "0".equals(period)) {
                Toast.makeText(activity, "请输入逾期周期", Toast.LENGTH_LONG).show();
                return;
            }

            String price = etOverduePromisePrice.getText().toString().trim();
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                Toast.makeText(activity, "请输入罚款", Toast.LENGTH_LONG).show();
                return;
            }

            // The values are sent as trimmed text without parsing, and the completion-time
            // argument is always an empty string here.
            listener.onClickCommit(serviceDoneDays, period, price, "");
            dialog.dismiss();
        }
    }

    public interface OnMyClickListener {
        void onClickCommit(String days, String period, String price, String completeTime);
        void completeTime(String days);
    }
}
