/*
 * Sizes a Material bottom sheet dialog to the full screen width and to half the screen height
 * minus the dp_100 offset, anchored at the bottom. onCreate reads the display height through the
 * static getScreenHeight helper. It applies the layout to the window after the super call.
 */
package com.norvotia.c.client.market.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.norvotia.c.client.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MessageBottomSheetDialog extends BottomSheetDialog {

    public MessageBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MessageBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected MessageBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int height = getScreenHeight(getContext());
        // A reported height of 0 falls back to 1920 pixels, so the computed sheet height is never
        // based on a zero screen height.
        height = height == 0 ? 1920 : height;
        Window window = getWindow();
        float heightOffset = getContext().getResources().getDimension(R.dimen.dp_100);
        // The multiplication runs first: 1920 * 3 = 5760, then / 6 = 960, minus dp_100 in pixels.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) ((height * 3 / 6) - heightOffset));
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context mContext) {
        // Reads the size of the default display into a Point and returns its y value, the height
        // in pixels as that display reports it.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }
}
