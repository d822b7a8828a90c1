// Stand-in for the UnionPay payment plugin (com.unionpay), written from the app's calls; not the
// vendor's code. The UnionPay app is never installed here, so nothing can be paid.
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String seName, String seType, int cardNumbers, Bundle reserved);

    void onError(String seName, String seType, String errorCode, String errorDesc);
}
