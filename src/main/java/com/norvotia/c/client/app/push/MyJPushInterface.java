/*
 * Wraps JPush alias and tag calls for the current user. Each method reads the stored server user
 * id (default -1) and passes it as the sequence number. JPush echoes that number back in the
 * receiver's alias and tag result callbacks. addAliasAndTags merges two tags into the existing
 * ones, setAliasAndTags replaces the whole tag set, and clearAliasAndTags removes both the alias
 * and all tags.
 */
package com.norvotia.c.client.app.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;

import java.util.HashSet;
import java.util.Set;

public class MyJPushInterface {
    /**
     * 清空tags和alias
     *
     * @param context
     */
    public static void clearAliasAndTags(Context context) {
        // 清空tags和alias
        int pushUserId = SharedPreferencesTool.getInstance(context).getInt(GloableConstans.GLOABLE_USER_ID_SERV, -1);
        JPushInterface.deleteAlias(context, pushUserId);//别名(唯一id)
        // Both removals run asynchronously; their outcomes arrive in onAliasOperatorResult and
        // onTagOperatorResult.
        JPushInterface.cleanTags(context, pushUserId);//标签
    }

    /**
     * 增加tags和alias
     *
     * @param context
     * @param alias
     * @param appTag
     * @param userGroupTag
     */
    public static void addAliasAndTags(Context context, String alias, String appTag, String userGroupTag) {
        int pushUserId = SharedPreferencesTool.getInstance(context).getInt(GloableConstans.GLOABLE_USER_ID_SERV, -1);
        JPushInterface.setAlias(context, pushUserId, alias);

        Set<String> tags = new HashSet<>();
        // A HashSet drops duplicates, so an appTag equal to userGroupTag produces a single tag.
        tags.add(appTag);
        tags.add(userGroupTag);
        // addTags keeps tags already on the device, whereas setTags below overwrites all of them.
        JPushInterface.addTags(context, pushUserId, tags);
    }

    /**
     * 全量设置tags和alias
     *
     * @param context
     * @param alias
     * @param appTag
     * @param userGroupTag
     */
    public static void setAliasAndTags(Context context, String alias, String appTag, String userGroupTag) {
        int pushUserId = SharedPreferencesTool.getInstance(context).getInt(GloableConstans.GLOABLE_USER_ID_SERV, -1);
        JPushInterface.setAlias(context, pushUserId, alias);

        Set<String> tags = new HashSet<>();
        tags.add(appTag);
        tags.add(userGroupTag);
        JPushInterface.setTags(context, pushUserId, tags);
    }
}
