/*
 * Shows a centred coupon-exchange dialog as soon as `buidler` is called, in one of two modes. In
 * type 0 the user types a code. Any other type displays a fixed code set with `setTvExchangeCode`.
 * The exchange button passes the code to the listener but does not close the dialog, so the caller
 * closes it with `cancleDialog`. The setters work on views created in `buidler`, so they must be
 * called after it. The listener should be set before the user can tap exchange.
 */
package com.evlabex.eu.dialoglibray.alldetail;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;

public class ExchangeCouponDialog implements View.OnClickListener {
    private Dialog dialog;
    private Activity mActivity;
    private TextView tvTitle;
    private EditText etInputCode;
    private TextView tvExchangeCode;
    private int mType;

    /**
     * Creates the views and the dialog, then shows it immediately. Each call builds a new dialog.
     */
    public ExchangeCouponDialog buidler(Activity activity, int type) {
        this.mType=type;
        this.mActivity = activity;
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_exchange_coupon, null);
        tvTitle = layout.findViewById(R.id.tv_title);
        etInputCode = layout.findViewById(R.id.et_input_code);
        tvExchangeCode = layout.findViewById(R.id.tv_exchange_code);
        LinearLayout ll_input_code=layout.findViewById(R.id.ll_input_code);

        TextView tvCancle = layout.findViewById(R.id.tv_cancle);
        TextView tvExchange = layout.findViewById(R.id.tv_exchange);
        viewline = layout.findViewById(R.id.view);
        tvCancle.setOnClickListener(this);
        tvExchange.setOnClickListener(this);

        // Type 0 shows the input row and the divider and hides the fixed code. Every other type
        // does the reverse, but leaves the divider INVISIBLE, so its space is kept.
        if (mType==0){
            ll_input_code.setVisibility(View.VISIBLE);
            viewline.setVisibility(View.VISIBLE);
            tvExchangeCode.setVisibility(View.GONE);
        }else {
            ll_input_code.setVisibility(View.GONE);
            tvExchangeCode.setVisibility(View.VISIBLE);
            viewline.setVisibility(View.INVISIBLE);
        }

        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The cast truncates toward zero, so a 1080-px display gives 864 and 1000 px gives 800.
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); //设置生效
        // Neither the back key nor a tap outside closes the dialog. Only the cancel button or
        // `cancleDialog` does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancle) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (view.getId() == R.id.tv_exchange) {
            if (mType==0){
                String code = etInputCode.getText().toString().trim();
                // Empty or whitespace-only input shows a toast, and the listener is not called.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mActivity, "请输入兑换码", Toast.LENGTH_SHORT).show();
                } else {
                    onExchangeCouponListener.onExchangeClick(code);
                }
            }else {
                // Sends the displayed code untrimmed, as set through `setTvExchangeCode` or taken
                // from the layout.
                String code = tvExchangeCode.getText().toString();
                onExchangeCouponListener.onExchangeClick(code);
            }

        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTvTitle(String title) {
        // A null or empty title is ignored, so the layout's text stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置兑换码
     *
     * @param exchangeCode
     */
    public void setTvExchangeCode(String exchangeCode) {
        if (!TextUtils.isEmpty(exchangeCode)) {
            tvExchangeCode.setText(exchangeCode);
        }
    }

    /**
     * Acts only while the dialog is showing. It then drops the reference, so `isShow` returns
     * false afterwards. A hidden dialog keeps its reference.
     */
    public void cancleDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * 当前dialog 是否打开
     * @return
     */
    public boolean isShow() {
       // False after `cancleDialog`, and also while the dialog exists but is hidden, for example
       // after the cancel button.
       if (dialog!=null&&dialog.isShowing()){
           return true;
       }else {
           return false;
       }
    }

    private OnExchangeCouponListener onExchangeCouponListener;
    private View viewline;

    public void setOnExchangeCouponListener(OnExchangeCouponListener onExchangeCouponListener) {
        this.onExchangeCouponListener = onExchangeCouponListener;
    }

    public interface OnExchangeCouponListener {
        void onExchangeClick(String code);
    }

}
