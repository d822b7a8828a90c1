// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls; not the vendor's code.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private String checkTag;

    public String getAlias() {
        return alias;
    }

    public String getCheckTag() {
        return checkTag;
    }
}
