// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the app's
// calls; not the vendor's code. QQ is never installed here, so sign-in answers "cancelled".
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
