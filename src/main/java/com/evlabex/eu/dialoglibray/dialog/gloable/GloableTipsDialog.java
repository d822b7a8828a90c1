/*
 * Wraps a custom two-button tip dialog behind a fluent API: builder inflates the layout, creates
 * the dialog and sizes it, after which the setters change its title, right button text and cancel
 * behavior, and show displays it. Either button reports its side to the listener and then closes
 * the dialog.
 */
package com.evlabex.eu.dialoglibray.dialog.gloable;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

public class GloableTipsDialog implements View.OnClickListener{
    private Dialog dialog;
    TextView tv_left;
    TextView tv_right;
    TextView tv_title;
    private Context context;
    OnMyClickListener listener;
    public interface OnMyClickListener{
        void onClickCommit(int type);
    }
    public GloableTipsDialog setMyClickListener(OnMyClickListener listener){
        this.listener=listener;
        return this;
    }
    /**
     * Must run before any other setter here, since they all use the dialog and views created in
     * this method. Calling it again replaces them with new ones.
     */
    public GloableTipsDialog builder(Context context){
        this.context=context;
        //获取布局
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_tip_gloable,null);
        tv_left=view.findViewById(R.id.tv_left);
        tv_right=view.findViewById(R.id.tv_right);
        tv_title=view.findViewById(R.id.tv_title);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        //定义dialog
        dialog=new Dialog(context,R.style.CenterDialogStyle);
        dialog.setContentView(view);
        //设置布局
        Window window =dialog.getWindow();
        int widths= Util.getScreenWidth(context);
        WindowManager.LayoutParams p = window.getAttributes();
        // Three quarters of the screen width in integer arithmetic: 1080 pixels gives 810.
        p.width = widths * 3 / 4;//设置宽度
        window.setAttributes(p);
        // Starts non-cancelable; setCancelable can loosen this later.
        dialog.setCancelable(false);
        return this;
    }
    public GloableTipsDialog setCancelable(boolean isCancle){
        dialog.setCancelable(isCancle);
        return this;
    }
    public GloableTipsDialog setCanceledOnTouchOutside(boolean iscanceled){
        dialog.setCanceledOnTouchOutside(iscanceled);
        return this;
    }
    public GloableTipsDialog withTitle(String title){
        tv_title.setText(title);
        return this;
    }
    public GloableTipsDialog setRightText(String content){
        tv_right.setText(content);
        return this;
    }
    /**
     * Does nothing if builder was never called.
     */
    public void show(){
        if (dialog!=null){
            dialog.show();
        }
    }
    public void dissmiss(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
    @Override
    public void onClick(View v) {
        // 0 means the left button, 1 the right one.
        if (v.getId()==R.id.tv_left){
            if (listener!=null){
                listener.onClickCommit(0);
            }
        }else if (v.getId()==R.id.tv_right){
            if (listener!=null){
                listener.onClickCommit(1);
            }
        }
        // Dismisses after the callback whatever the listener did.
        dialog.dismiss();
    }
}
