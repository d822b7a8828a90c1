/*
 * Builds and drives a bottom-anchored dialog. In it the user picks one reason from a list, may
 * type extra text when the last entry is picked, must tick an agreement box, and then commits.
 * buidler inflates the layout, finds the views in initView and attaches handlers in initListener,
 * and it must run before show or resetAdapterList. The chosen index, the tick state and the reason
 * list are fields shared by the adapter's item callback and the commit handler. Results leave
 * through OrderCancleCallback: callback carries the reason string, and Cancle fires from the
 * dismiss listener on every dismissal.
 */
package com.evlabex.eu.dialoglibray.quotatation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;
import com.evlabex.eu.dialoglibray.utils.Util;

import java.util.ArrayList;

public class OrderYanShouDialog {

    private OrderCancleCallback qrderCancleCallback;
    private OnClickProtocolCallback onClickProtocolCallback;
    TextView tv_protocol;
    private ImageView ivAgree;
    ImageView ivCancel;
    TextView tvTitle;
    TextView tvTishiDesc;
    EditText etReason;
    TextView tvReasonCount;
    RelativeLayout rlLayoutReason;
    TextView tvCommit;
    private ArrayList<OrderCancleBean> list;
    private Dialog dialog;
    private OrderCancleListAdapter listAdapter;
    /**
     * Index into list of the reason last tapped; initView sets it to 0, so committing without a
     * tap uses the first entry.
     */
    private int mPosition;
    private Activity mContext;
    /**
     * Agreement tick state; commit is refused while it is false, and only ivAgree flips it.
     */
    private boolean isCheckedHetong;
    ListView listview;

    public OrderYanShouDialog buidler(Activity context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_yanshou, null);
        // An existing Dialog is reused, so a second buidler call swaps a fresh content view into
        // the same dialog; after cancel or commit the field is null and a new dialog is made.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CenterDialogStyle);
        }
        dialog.setContentView(view);
        // initView must run before initListener, because the listeners are attached to the views
        // it looks up.
        initView(view);
        initListener();
        Window dialogWindow = dialog.getWindow();
        // 设置弹出显示的位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        int width = Util.getScreenWidth(context);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full screen width combined with bottom gravity makes the dialog sit as a sheet along the
        // bottom edge.
        lp.width = width;
        dialogWindow.setAttributes(lp);

        // The back key cancels the dialog, but touches outside the window do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including the cancel() after a successful commit, so in
                // that case callers get Cancle after callback.
                qrderCancleCallback.Cancle();
            }
        });

        return this;
    }

    private void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text over the limit is cut to its first INPUT_MAX_LENGTH characters. setText
                // re-enters this method with the trimmed text, which takes the else branch and
                // updates the counter. For example, pasting 35 characters leaves 30 and shows
                // "30/30". The equals check avoids calling setText when the text already matches.
                if (s.length() > INPUT_MAX_LENGTH) {
                    String newStr = s.toString().subSequence(0, INPUT_MAX_LENGTH).toString();
                    if (!etReason.getText().toString().equals(newStr)) {
                        etReason.setText(newStr);
                        // setText moves the cursor, so it is put back at the end of the text.
                        etReason.setSelection(etReason.getText().toString().length());
                    }
                } else {
                    tvReasonCount.setText(etReason.getText().toString().length() + "/" + INPUT_MAX_LENGTH);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also dismisses, so the dismiss listener reports Cancle. Clearing the
                // field makes later show() calls do nothing until buidler runs again.
                dialog.cancel();
                dialog = null;
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCheckedHetong) {
                    Toast.makeText(mContext, "请先勾选《示例平台交易及纠纷处理规则》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mPosition is the last tapped item, or 0 if none was tapped.
                String s = list.get(mPosition).getReason();
                String inputReason = etReason.getText().toString();

                // Reasons containing the literal checked here need typed text, and the result
                // joins the two with a colon: reason R with input "late" gives "R:late". Other
                // reasons are sent unchanged and any typed text is ignored.
                if (s.contains("其他原因")) {
                    if (TextUtils.isEmpty(inputReason)) {
                        Toast.makeText(mContext, "请输入拒绝验收的原因", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        qrderCancleCallback.callback(s + ":" + inputReason);
                    }
                } else {
                    qrderCancleCallback.callback(s);
                }
                // Closing after callback also triggers the dismiss listener, so Cancle follows
                // callback.
                dialog.cancel();
                dialog = null;
            }
        });
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickProtocolCallback != null) {
                    onClickProtocolCallback.onClick();
                }
            }
        });
        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is chosen from the state before the flip: unticked turns to the blue
                // icon, and ticked turns back to the white one.
                if (isCheckedHetong) {
                    ivAgree.setImageResource(R.drawable.icon_check_white_1);
                } else {
                    ivAgree.setImageResource(R.drawable.icon_check_blue_1);
                }
                isCheckedHetong = !isCheckedHetong;
            }
        });
    }

    private void initView(View view) {
        // An alpha of 20 out of 255 leaves this background nearly transparent. The commit button
        // background starts at 45 and is raised to 100 once a reason is tapped.
        view.findViewById(R.id.view).getBackground().setAlpha(20);

        ivCancel = view.findViewById(R.id.iv_cancel);
        tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout llLayout = view.findViewById(R.id.ll_layout);
        tvTishiDesc = view.findViewById(R.id.tv_tishi_desc);
        listview = view.findViewById(R.id.listview);
        etReason = view.findViewById(R.id.et_reason);
        tvReasonCount = view.findViewById(R.id.tv_reason_count);
        tv_protocol = view.findViewById(R.id.tv_protocol);
        tvCommit = view.findViewById(R.id.tv_commit);
        rlLayoutReason = view.findViewById(R.id.rl_layout_reason);
        ivAgree = view.findViewById(R.id.iv_agree);
        tvCommit.getBackground().setAlpha(45);

        tvReasonCount.setText("0/" + INPUT_MAX_LENGTH);
        // A view built again starts unticked, with no reason picked.
        isCheckedHetong = false;
        mPosition = 0;

        // The default reasons come from a string array resource, and each becomes an unselected
        // OrderCancleBean in display order.
        String[] reasons = mContext.getResources().getStringArray(R.array.order_cancel_reason_0);
        list = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            OrderCancleBean orderCancleBean = new OrderCancleBean();
            orderCancleBean.setChoose(false);
            orderCancleBean.setReason(reasons[i]);
            list.add(orderCancleBean);
        }
        listAdapter = new OrderCancleListAdapter(mContext, list);
        listview.setAdapter(listAdapter);
        // A tap on any item enables commit and records the index. The extra-text area opens only
        // for the last entry; picking any other entry hides it and clears the typed text, so old
        // input is not sent with a different reason.
        listAdapter.setCancleReasonCallback(new OrderCancleListAdapter.CancleReasonCallback() {
            @Override
            public void itemClick(int position) {
                tvCommit.getBackground().setAlpha(100);
                tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.quotation_dialog_btn_bg));
                tvCommit.setEnabled(true);
                mPosition = position;
                // With 5 reasons, only position 4 shows the text area.
                if (position == list.size() - 1) {
                    rlLayoutReason.setVisibility(View.VISIBLE);
                } else {
                    rlLayoutReason.setVisibility(View.GONE);
                    etReason.setText("");
                }
            }
        });
    }

    /**
     * @param tishiDesc    提示文字
     * @param reasons      原因item 的数组
     */
    public void resetAdapterList(String tishiDesc, String[] reasons) {
        // Replaces the reason list and adapter with entries built from reasons and registers the
        // same item handling again; buidler must have run first so that listview exists.
        // mPosition, the typed text and the tick state keep their current values.
        if (tvTishiDesc != null) {
            tvTishiDesc.setText(tishiDesc);
        }

        list = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            OrderCancleBean orderCancleBean = new OrderCancleBean();
            orderCancleBean.setChoose(false);
            orderCancleBean.setReason(reasons[i]);
            list.add(orderCancleBean);
        }
        listAdapter = new OrderCancleListAdapter(mContext, list);
        listview.setAdapter(listAdapter);
        // Same handling as in initView, bound to the new list, so the new list's size decides
        // which entry opens the text area.
        listAdapter.setCancleReasonCallback(new OrderCancleListAdapter.CancleReasonCallback() {
            @Override
            public void itemClick(int position) {
                tvCommit.getBackground().setAlpha(100);
                tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.quotation_dialog_btn_bg));
                tvCommit.setEnabled(true);
                mPosition = position;
                if (position == list.size() - 1) {
                    rlLayoutReason.setVisibility(View.VISIBLE);
                } else {
                    rlLayoutReason.setVisibility(View.GONE);
                    etReason.setText("");
                }
            }
        });
    }

    public void show() {
        // Shows the dialog only when it has been built and is not already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnClickProtocolCallback(OnClickProtocolCallback onClickProtocolCallback) {
        this.onClickProtocolCallback = onClickProtocolCallback;
    }

    /**
     * Upper bound on the typed reason, used both for trimming and for the counter text.
     */
    private int INPUT_MAX_LENGTH = 30;

    public void setOrderCancleCallback(OrderCancleCallback listener) {
        // The dismiss listener calls this callback directly, so it needs to be set before the
        // dialog is dismissed.
        this.qrderCancleCallback = listener;
    }

    public interface OnClickProtocolCallback {
        void onClick();
    }

    public interface OrderCancleCallback {
        void Cancle();//取消事件

        /**
         * Receives the final reason text on commit.
         */
        void callback(String reason);
    }

}
