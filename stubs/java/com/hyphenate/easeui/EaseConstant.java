// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK (com.hyphenate.easeui), written from
// the app's calls; not the vendor's code.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
}
