package com.norvotia.c.client.app.pay.uppay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * Starts a UnionPay payment for a trade number (tn) from the server; mode "00" is the live
 * system, "01" the test system. The plugin answers in the activity's onActivityResult.
 */
public class UPPay {

    private final Activity activity;
    private final String tn;
    private final String mode;

    public UPPay(Activity activity, String tn, String mode) {
        this.activity = activity;
        this.tn = tn;
        this.mode = mode;
    }

    public void pay() {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }
}
