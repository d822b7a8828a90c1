package com.norvotia.c.client.app.pay.ali;

import java.util.Map;

/**
 * The answer of an Alipay payment: resultStatus "9000" is a paid order, "6001" a cancelled one;
 * result holds the signed details the server checks.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
