// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
// Conversations are kept in memory per logged-in user. A message passed to sendMessage or
// saveMessage is stored in its conversation and handed to the registered listeners: a received
// message through onMessageReceived (this is also how a test brings in a message from a peer), a
// sent one through onMessageDelivered, since there is no peer to wait for.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        return byUser.computeIfAbsent(user == null ? "" : user, k -> new LinkedHashMap<>());
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations().put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : conversations().values()) {
            count += c.getUnreadMsgCount();
        }
        return count;
    }

    public void saveMessage(EMMessage message) {
        store(message);
        if (message.direct == EMMessage.Direct.RECEIVE) {
            for (EMMessageListener l : listeners()) {
                l.onMessageReceived(Collections.singletonList(message));
            }
        }
    }

    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        store(message);
        for (EMMessageListener l : listeners()) {
            l.onMessageDelivered(Collections.singletonList(message));
        }
    }

    private synchronized void store(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId(), null, true);
        conversation.messages.remove(message);
        conversation.messages.add(message);
    }

    private synchronized List<EMMessageListener> listeners() {
        return new ArrayList<>(listeners);
    }
}
