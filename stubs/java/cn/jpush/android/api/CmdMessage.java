// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls; not the vendor's code.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
