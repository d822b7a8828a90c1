// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the app's
// calls; not the vendor's code. QQ is never installed here, so sign-in answers "cancelled".
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
