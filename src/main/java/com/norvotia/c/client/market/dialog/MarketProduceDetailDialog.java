/*
 * Wrapper that builds and shows a bottom action dialog for a product, with edit, 下架, delete and
 * cancel buttons. buidler has to run before show. The edit, 下架 and delete buttons forward to the
 * callback from setProduceDetailCallback without closing the dialog. That callback therefore has
 * to be set before any tap, and the caller closes the dialog through dismiss.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.evlabex.eu.dialoglibray.utils.Util;

/**
 * 商品详情的弹框
 */
public class MarketProduceDetailDialog {

    private Activity mContext;
    /**
     * Null until buidler runs and again after dismiss; show does nothing while it is null.
     */
    private Dialog dialog;
    private ProduceDetailCallback produceDetailCallback;

    /**
     * Inflates a new view on each call and sets it as the content, but creates the Dialog only
     * when none exists. dismiss() clears it, so the next call builds a fresh one. type 1 adds the
     * 下架 button and its divider.
     */
    public MarketProduceDetailDialog buidler(Activity activity,int type) {
        mContext = activity;
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_product_detail, null);

        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CenterDialogStyle);
        }
        dialog.setContentView(v);

        initView(v,type);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        int screenWidth = Util.getScreenWidth(activity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenWidth;
        window.setAttributes(lp);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Closes and drops the Dialog only while it is showing; a Dialog that is built but hidden is
     * kept.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initView(View view,int type) {
        View viewDelte = view.findViewById(R.id.view_delete);
        TextView tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        TextView tv_xiajia = (TextView) view.findViewById(R.id.tv_xiajia);
        // 删除
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        // 取消
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);

        // type 为 1 时才显示下架按钮
        if(type ==1){
            viewDelte.setVisibility(View.VISIBLE);
            tv_xiajia.setVisibility(View.VISIBLE);
        }else{
            tv_xiajia.setVisibility(View.GONE);
            viewDelte.setVisibility(View.GONE);
        }

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                produceDetailCallback.onEdit();
            }
        });

        tv_xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                produceDetailCallback.onXiajia();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                produceDetailCallback.onDelete();

            }
        });

        // Closes the Dialog directly without clearing the field, so a later show can reopen it and
        // a later buidler reuses it.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Skipped when the Dialog is not built or is already showing, so repeated calls show it once.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setProduceDetailCallback(ProduceDetailCallback produceDetailCallback) {
        this.produceDetailCallback = produceDetailCallback;
    }

    /**
     * Each method matches one button; none of them closes the dialog.
     */
    public interface ProduceDetailCallback {
        void onEdit();
        void onXiajia();
        void onDelete();
    }

}
