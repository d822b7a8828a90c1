/*
 * Builds a dialog at the bottom of the screen, as wide as the screen, where the user picks an
 * order cancellation reason from a list, may add up to 30 characters of free text, ticks an
 * agreement box and submits. buidler inflates the layout, then initView binds the views and loads
 * the reasons from a string array resource into an OrderCancleListAdapter, and only then does
 * initListener attach the listeners, because those listeners use the fields initView sets. Row
 * clicks update mPosition and the free-text area, the commit button reads both, and results leave
 * through OrderCancleCallback. resetAdapterList swaps in a different set of reasons after buidler
 * has run.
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

public class OrderCancelDialog {
    private Dialog dialog;
    ImageView ivCancel;
    TextView tvTitle;
    TextView tvTishiDesc;
    ListView listview;
    EditText etReason;
    TextView tvReasonCount;
    TextView tvCommit;
    RelativeLayout rlLayoutReason;
    private ArrayList<OrderCancleBean> list;
    private OrderCancleListAdapter listAdapter;
    private Activity mContext;
    /**
     * Limit for the free-text reason. The watcher cuts longer input to this length, and the
     * counter shows count/30.
     */
    private int INPUT_MAX_LENGTH = 30;
    private OrderCancleCallback qrderCancleCallback;
    /**
     * Index of the last clicked reason row in list; commit reads the reason at this index.
     */
    private int mPosition;
    TextView tv_protocol;
    private OnClickProtocolCallback onClickProtocolCallback;
    private ImageView ivAgree;
    /**
     * Whether the agreement box is ticked; commit refuses to go on while this is false.
     */
    private boolean isCheckedHetong;

    public OrderCancelDialog buidler(Activity context) {
        mContext = context;
        //自定义弹窗样式
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_cancle,
                null);

        // Reuses the dialog from an earlier call while it is still set; the cancel and commit
        // paths set it to null, so the next call makes a new one.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CenterDialogStyle);
        }
        dialog.setContentView(view);
        initView(view);
        initListener();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置弹窗在底部
        int screenWidth = Util.getScreenWidth(context);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = screenWidth;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);//点击弹窗外部不能取消
        // Fires after every close, including after a commit, so for one submission the caller
        // receives callback(...) and then Cancle().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                qrderCancleCallback.Cancle();
            }
        });

        return this;
    }

    private void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 获取字符数
                int inputLength = charSequence.length();
                // Longer text is cut to its first 30 characters and written back. setText fires
                // this method again with length 30, which takes the else branch and updates the
                // counter. Example: pasting 35 characters leaves 30 and shows 30/30. The equals
                // check skips writing text that already matches the cut value.
                if (inputLength > INPUT_MAX_LENGTH) {
                    String srt =charSequence.toString().subSequence(0, INPUT_MAX_LENGTH).toString();
                    if (!etReason.getText().toString().equals(srt)) {
                        etReason.setText(srt);
                        etReason.setSelection(etReason.getText().toString().length());
                    }
                } else {
                    tvReasonCount.setText(etReason.getText().toString().length() + "/" + INPUT_MAX_LENGTH);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also triggers the dismiss listener, so Cancle is reported. Setting dialog
                // to null makes show() do nothing until buidler runs again.
                dialog.cancel();
                dialog = null;
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCheckedHetong) {
                    Toast.makeText(mContext,"请先勾选《示例平台交易及纠纷处理规则》",Toast.LENGTH_SHORT).show();
                    return;
                }
                // If no row has been clicked, mPosition is still 0, so the first reason is used.
                String reason = list.get(mPosition).getReason();
                String canleReason = etReason.getText().toString();
                // Free text is appended after a colon: reason X with text late yields X:late.
                // Empty text sends the reason alone.
                if (!TextUtils.isEmpty(canleReason)) {
                    qrderCancleCallback.callback(reason + ":" + canleReason);
                } else {
                    qrderCancleCallback.callback(reason);
                }
                dialog.cancel();
                dialog = null;
            }
        });
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickProtocolCallback!= null) {
                    onClickProtocolCallback.onClick();
                }
            }
        });

        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the state before the flip. A ticked box gets the white
                // icon and becomes unticked; an unticked box gets the blue icon and becomes
                // ticked.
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
        // 设置遮罩层
        View overlayView = view.findViewById(R.id.view);
        overlayView.getBackground().setAlpha(20); // 设置透明度，0-255，0为完全透明，255为不透明

        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
        tvTishiDesc = (TextView) view.findViewById(R.id.tv_tishi_desc);
        listview = (ListView) view.findViewById(R.id.listview);
        etReason = (EditText) view.findViewById(R.id.et_reason);
        tvReasonCount = (TextView) view.findViewById(R.id.tv_reason_count);
        tv_protocol = (TextView) view.findViewById(R.id.tv_protocol);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        rlLayoutReason = (RelativeLayout) view.findViewById(R.id.rl_layout_reason);
        ivAgree = (ImageView) view.findViewById(R.id.iv_agree);
        // 设置透明度，0-255，0为完全透明，255为不透明
        tvCommit.getBackground().setAlpha(45);

        // The counter starts at 0/30 because the new EditText is empty and its watcher is not
        // attached until initListener runs.
        tvReasonCount.setText("0" + "/" + INPUT_MAX_LENGTH);
        // A view built again starts unticked, with no reason picked.
        isCheckedHetong = false;
        mPosition = 0;
        // Each string in the resource array becomes one unselected row, in array order. The last
        // entry is the one that opens the free-text area.
        String[] order_cancel_reason = mContext.getResources().getStringArray(R.array.order_cancel_reason_0);
        list = new ArrayList<>();
        for (int i = 0; i < order_cancel_reason.length; i++) {
            OrderCancleBean orderCancleBean = new OrderCancleBean();
            orderCancleBean.setChoose(false);
            orderCancleBean.setReason(order_cancel_reason[i]);
            list.add(orderCancleBean);
        }

        // The adapter copies these bean references into its own list, so the choose flags it sets
        // land on these same objects.
        listAdapter = new OrderCancleListAdapter(mContext, list);
        listview.setAdapter(listAdapter);

        listAdapter.setCancleReasonCallback(new OrderCancleListAdapter.CancleReasonCallback() {
            @Override
            public void itemClick(int position) {
                tvCommit.getBackground().setAlpha(100);// 设置透明度，0-255，0为完全透明，255为不透明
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


    /**
     * Replaces the hint text and the reason rows with a new set. listview is used without a check,
     * so this must run after buidler. The new adapter's callback compares against the new list's
     * size, so the free-text area belongs to the last entry of reasonArr.
     */
    public void resetAdapterList(String desc, String[] reasonArr) {
        if (tvTishiDesc!= null) {
            tvTishiDesc.setText(desc);
        }
        list = new ArrayList<>();
        for (int i = 0; i < reasonArr.length; i++) {
            OrderCancleBean orderCancleBean = new OrderCancleBean();
            orderCancleBean.setChoose(false);
            orderCancleBean.setReason(reasonArr[i]);
            list.add(orderCancleBean);
        }

        listAdapter = new OrderCancleListAdapter(mContext, list);
        listview.setAdapter(listAdapter);

        listAdapter.setCancleReasonCallback(new OrderCancleListAdapter.CancleReasonCallback() {
            @Override
            public void itemClick(int position) {
                tvCommit.getBackground().setAlpha(100);// 设置透明度，0-255，0为完全透明，255为不透明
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

    /**
     * Does nothing after a cancel or commit has set dialog to null, or while the dialog is already
     * showing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface OrderCancleCallback {
        void callback(String cancelReason);

        void Cancle();
    }

    public interface OnClickProtocolCallback {
        void onClick();
    }

    public void setOnClickProtocolCallback(OnClickProtocolCallback onClickProtocolCallback) {
        this.onClickProtocolCallback = onClickProtocolCallback;
    }

    public void setOrderCancleCallback(OrderCancleCallback qrderCancleCallback) {
        this.qrderCancleCallback = qrderCancleCallback;
    }
}
