// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
