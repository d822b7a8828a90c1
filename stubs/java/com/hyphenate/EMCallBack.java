// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
