// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
