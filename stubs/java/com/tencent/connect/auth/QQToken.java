// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the app's
// calls; not the vendor's code. QQ is never installed here, so sign-in answers "cancelled".
package com.tencent.connect.auth;

public class QQToken {
    public String accessToken;
    public String openId;
}
