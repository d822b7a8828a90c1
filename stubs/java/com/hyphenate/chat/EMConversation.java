// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.unread) {
                count++;
            }
        }
        return count;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.unread = false;
        }
    }
}
