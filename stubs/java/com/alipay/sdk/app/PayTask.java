// Stand-in for the Alipay SDK (com.alipay.sdk), written from the app's calls; not the vendor's code.
// No payment can be made here: payV2 answers resultStatus "6001" (cancelled by the user). Only a
// test may set another answer, through setResultStatusForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatusForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payments answer ("9000" paid); null gives back "6001". */
    public static void setResultStatusForTest(String resultStatus) {
        resultStatusForTest = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatusForTest != null ? resultStatusForTest : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
