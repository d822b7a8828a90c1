// Stand-in for the UnionPay payment plugin (com.unionpay), written from the app's calls; not the
// vendor's code. The UnionPay app is never installed here, so nothing can be paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static boolean checkInstalled(Context context) {
        return false;
    }

    /** Starts nothing and returns -1: the payment plugin is not found, so no result ever comes back. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }

    /** Answers through onError that no UnionPay payment is available; returns -1. */
    public static int getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        if (callback != null) {
            callback.onError(null, null, "-1", "UnionPay is not installed");
        }
        return -1;
    }
}
