/*
 * Builds and drives a bottom-anchored quote dialog in which the user picks one of two options for
 * an overdue cycle and fine: a pair shown in text views, or a pair typed into edit fields. builder
 * must run first, because it inflates the views and creates the Dialog that every other setter
 * uses. The with methods store the reference cycle and fine and show them, and setEidt fills the
 * edit fields and the selection icons. The isTuiJian flag, set by setEidt and by taps on the two
 * select images, decides on commit which pair goes to the listener; the typed pair is first
 * checked against the stored reference values.
 */
package com.evlabex.eu.dialoglibray.serviceguarantee;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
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
import com.altetec.smoothtabllebarlibray.ScreenUtils;

/**
 * 报价编辑
 */
public class QuoteEditDialogNew implements View.OnClickListener {

    /**
     * Kept only as the context for the Toast messages shown by onClick.
     */
    private Activity activity;
    private Dialog dialog;
    ImageView imgCancel;
    TextView tvCommit;
    ImageView ivSelect1,ivSelect2;
    TextView tvTjPeriod,tvTjPrice;
    EditText etZtPeriod,etZtPrice;
    /**
     * Selected option: true sends the text-view pair and false sends the typed pair. It starts
     * true, so a commit with no tap and no setEidt call sends the shown pair.
     */
    private boolean isTuiJian = true;
    /**
     * Reference values stored by the with methods. They also serve as the upper bound for a typed
     * cycle and the lower bound for a typed fine on commit, and as the edit-mode text in setEidt.
     */
    private String overduCycle;
    private String overduFine;

    OnMyClickListener listener;

    /**
     * Returns this for chaining. onClick calls the listener directly on commit, so it has to be
     * set before the dialog is shown.
     */
    public QuoteEditDialogNew setMyClickListener(OnMyClickListener onMyClickListener) {
        listener = onMyClickListener;
        return this;
    }
    
    public QuoteEditDialogNew builder(Activity activity) {
        this.activity = activity;

        // Inflated with a null parent; the Dialog becomes its parent through setContentView below.
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_quote_new, null);

        imgCancel = layout.findViewById(R.id.img_cancel);
        tvCommit = layout.findViewById(R.id.tv_commit);
        ivSelect1 = layout.findViewById(R.id.iv_select_1);
        ivSelect2 = layout.findViewById(R.id.iv_select_2);
        tvTjPeriod = layout.findViewById(R.id.tv_tj_period);
        tvTjPrice = layout.findViewById(R.id.tv_tj_price);
        etZtPeriod = layout.findViewById(R.id.et_zt_period);
        etZtPrice = layout.findViewById(R.id.et_zt_price);


        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(layout);

        Window window = dialog.getWindow();
        // The window sits at the bottom at full width, with a fixed height of 320 that
        // ScreenUtils.dip2px converts to pixels for the activity's screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = ScreenUtils.dip2px(activity,320.0F);
        dialog.getWindow().setAttributes(lp);

        // By default the back key does not close the dialog; setCancelable can change this after
        // builder.
        dialog.setCancelable(false);

        // Runs after the findViewById calls above, since it registers this object on those views.
        initListener();

        return this;
    }

    private void initListener() {
        imgCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        ivSelect1.setOnClickListener(this);
        ivSelect2.setOnClickListener(this);
    }

    /**
     * A null or empty value is still stored but leaves the layout's text in place. A commit of the
     * typed option parses this field as an integer, so by then it needs to hold one.
     */
    public QuoteEditDialogNew withOverduCycle(String overduCycle) {
        this.overduCycle = overduCycle;
        if(!TextUtils.isEmpty(overduCycle)){
            tvTjPeriod.setText(overduCycle);
        }
        return this;
    }

    public QuoteEditDialogNew withOverduFine(String overduFine) {
        this.overduFine = overduFine;
        if(!TextUtils.isEmpty(overduFine)){
            tvTjPrice.setText(overduFine);
        }
        return this;
    }

    /**
     * When isEdit is true, the edit fields take the values stored by the with methods and the two
     * string arguments are not read. When isEdit is false, the fields take the arguments. In both
     * cases isTj sets the flag and the icons, with select_1 on the chosen image and select_2 on
     * the other. An empty string leaves its field unchanged.
     */
    public QuoteEditDialogNew setEidt(boolean isEdit, String overduCycle, String overduFine, boolean isTj) {
        isTuiJian = isTj;
        if (isEdit) {
            if(!TextUtils.isEmpty(this.overduFine)){
                etZtPrice.setText(this.overduFine);
            }
            if(!TextUtils.isEmpty(this.overduCycle)){
                etZtPeriod.setText(this.overduCycle);
            }
            ivSelect1.setImageResource(isTj ? R.drawable.select_1 : R.drawable.select_2);
            ivSelect2.setImageResource(isTj ? R.drawable.select_2 : R.drawable.select_1);
        }else {
            if(isTj){
                ivSelect1.setImageResource(R.drawable.select_1);
                ivSelect2.setImageResource(R.drawable.select_2);
            }else {
                ivSelect1.setImageResource(R.drawable.select_2);
                ivSelect2.setImageResource(R.drawable.select_1);
            }
            if(!TextUtils.isEmpty(overduFine)){
                etZtPrice.setText(overduFine);
            }
            if(!TextUtils.isEmpty(overduCycle)){
                etZtPeriod.setText(overduCycle);
            }
        }
        return this;
    }

    /**
     * Needs builder first, because the dialog is created there.
     */
    public QuoteEditDialogNew setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public QuoteEditDialogNew setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, so one listener instance serves all four views wired in
        // initListener.
        if(view.getId() == R.id.img_cancel){
            dialog.dismiss();
        }
        else if(view.getId() == R.id.iv_select_1){
            // A tap on an image selects its option and swaps the icons, so select_1 marks the
            // current choice.
            isTuiJian = true;
            ivSelect1.setImageResource(R.drawable.select_1);
            ivSelect2.setImageResource(R.drawable.select_2);
        }
        else if(view.getId() == R.id.iv_select_2){
            isTuiJian = false;
            ivSelect1.setImageResource(R.drawable.select_2);
            ivSelect2.setImageResource(R.drawable.select_1);
        }
        else if(view.getId() == R.id.tv_commit){
            // The shown pair is sent without any checks.
            if(isTuiJian){
                String overduCycle = tvTjPeriod.getText().toString().trim();
                String overduFine = tvTjPrice.getText().toString().trim();
                listener.onClickCommit(overduCycle, overduFine,isTuiJian);
            }else {
                String overduCycle = etZtPeriod.getText().toString().trim();
                // Rejects empty text and the exact text 0; other spellings of zero such as 00 are
                // not caught here.
                if (TextUtils.isEmpty(overduCycle) || "0".equals(overduCycle) ) {
                    Toast.makeText(activity,"请输入逾期周期",Toast.LENGTH_LONG).show();
                    return;
                }

                String overduFine = etZtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(overduFine) || "0".equals(overduFine)) {
                    Toast.makeText(activity,"请输入罚款",Toast.LENGTH_LONG).show();
                    return;
                }
                // Both sides are parsed as ints. Example: with a reference of 30, a typed 45 gives
                // 45 > 30, so a toast names the 30-day limit and the dialog stays open. A typed 30
                // passes.
                if(Integer.parseInt(overduCycle) > Integer.parseInt(this.overduCycle)){
                    Toast.makeText(activity,"逾期周期天数不得大于"+this.overduCycle+"天",Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: with a reference fine of 100, a typed 80 is rejected. A typed 100 or
                // more passes.
                if(Integer.parseInt(overduFine) < Integer.parseInt(this.overduFine)){
                    Toast.makeText(activity,"逾期处罚金额不得小于"+this.overduFine+"元",Toast.LENGTH_LONG).show();
                    return;
                }
                listener.onClickCommit(overduCycle, overduFine,isTuiJian);
            }
            // Reached only after the listener has run. Every failed check returns before this
            // line, so the dialog stays open for correction.
            dialog.dismiss();
        }
    }

    /**
     * Receives the trimmed cycle and fine strings and which option was selected.
     */
    public interface OnMyClickListener {
        void onClickCommit(String period, String promisePrice,boolean isTuiJian);
    }
}
