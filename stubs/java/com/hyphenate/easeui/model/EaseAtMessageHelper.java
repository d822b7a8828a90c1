// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK (com.hyphenate.easeui), written from
// the app's calls; not the vendor's code.
// A message is "at me" when its em_at_list attribute names the current user or ALL. The stand-in
// keeps no list of groups with unread @-messages, so removeAtMeGroup has nothing to remove.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        String list = message.getStringAttribute("em_at_list", "");
        return me != null && ("ALL".equalsIgnoreCase(list) || Arrays.asList(list.split(",")).contains(me));
    }

    public void removeAtMeGroup(String groupId) {
    }
}
