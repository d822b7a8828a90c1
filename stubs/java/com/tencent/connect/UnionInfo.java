// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the app's
// calls; not the vendor's code. QQ is never installed here, so sign-in answers "cancelled".
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    /** Answers "cancelled". */
    public void getUnionId(IUiListener listener) {
        listener.onCancel();
    }
}
