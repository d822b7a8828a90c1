/*
 * Bottom-anchored dialog that shows one image loaded from a URL, with a back image that dismisses
 * it. onCreate inflates the layout and wires the back view. It then restyles the window to sit at
 * the bottom, span the full width, use the bottom-bar animation style and have a transparent
 * backdrop. setPath hands the URL and target view to ImageLoadHelper.
 */
package com.norvotia.c.client.market.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

/**
 * 底部图片弹框
 */

public class ServiceInfoDialog extends Dialog {
    private ImageView ivBack;
    private ImageView ivInfo;

    public ServiceInfoDialog(Context context) {
        super(context);
    }

    public ServiceInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ServiceInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_info);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        ivInfo = (ImageView)findViewById(R.id.iv_info_pic);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_menu_bottombar);
        // Color value 0 has zero alpha, so the window background is fully transparent and only the
        // layout draws.
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setPath(String url){
        // ivInfo is assigned in onCreate, so call this after the dialog is shown.
        ImageLoadHelper.glideShowImagefitWidthUrl(getContext(),url,ivInfo,46);
    }
}
