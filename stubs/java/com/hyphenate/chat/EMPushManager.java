// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    EMPushManager() {
    }

    public void enableOfflinePush() throws HyphenateException {
    }
}
