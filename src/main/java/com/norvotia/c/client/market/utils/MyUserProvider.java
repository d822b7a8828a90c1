package com.norvotia.c.client.market.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and avatars of chat users for the chat screens, registered with setUser under the chat
 * user code. An unknown code gets a user with that code as its name.
 */
public class MyUserProvider implements EaseUI.EaseUserProfileProvider {
    private static final MyUserProvider INSTANCE = new MyUserProvider();
    private final Map<String, EaseUser> users = new HashMap<>();

    public static MyUserProvider getInstance() {
        return INSTANCE;
    }

    public void setUser(String userCode, String nickname, String avatar) {
        EaseUser user = new EaseUser(userCode);
        user.setNickname(nickname);
        user.setAvatar(avatar);
        users.put(userCode, user);
    }

    @Override
    public EaseUser getUser(String username) {
        EaseUser user = users.get(username);
        return user != null ? user : new EaseUser(username);
    }
}
