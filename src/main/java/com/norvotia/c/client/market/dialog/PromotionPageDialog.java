/*
 * Plain Dialog subclass that passes each constructor through to Dialog and sets no layout, window
 * size or listeners of its own.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromotionPageDialog extends Dialog {

    public PromotionPageDialog(@NonNull Context context) {
        super(context);
    }

    public PromotionPageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PromotionPageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * onCreate only calls super, so any content has to be supplied from outside, for example
     * through setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
