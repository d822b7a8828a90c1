/*
 * Shows a full-screen dialog whose content pairs a background image with a BlurringView pointed at
 * that image. The theme comes from fullScreenDialogStyle, and the content is built in onCreate.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.BlurringView;

/**
 * 加载 展示的布局 特效
 */
public class FullscreenDialog extends Dialog {

    public FullscreenDialog(Context context) {
        super(context, R.style.fullScreenDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the two views can be linked before the tree is attached
        // with setContentView.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.market_fullscreen_dialog_content, null);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_back_img);
        BlurringView blurringView = (BlurringView) contentView.findViewById(R.id.blurring_view);
        // Both views come from the same inflated tree, so they can be linked before the content is
        // attached.
        blurringView.setBlurredView(imageView);
        setContentView(contentView);
    }
}
