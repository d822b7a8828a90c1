/*
 * Stores and reads the user's id, icon, nickname and a status flag. All values live in the private
 * SharedPreferences file "tim_data", under the keys "tim_id", "tim_icon", "tim_name" and
 * "tim_status".
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

public class SpUtils {

    public static void saveId(Context context, String id){
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called later in the same process sees the new value.
        context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).edit().putString("tim_id",id).apply();
    }

    /**
     * Stores the icon value under "tim_icon", even though the parameter is named id.
     */
    public static void saveUserIcon(Context context, String id){
        context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).edit().putString("tim_icon",id).apply();
    }

    public static void saveNickName(Context context, String id){
        context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).edit().putString("tim_name",id).apply();
    }

    public static String getNickName(Context context){
        // Returns "" when no nickname has been saved.
        return  context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).getString("tim_name","");
    }

    public static String getUserIcon(Context context){
        return  context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).getString("tim_icon","");
    }

    public static void saveStatus(Context context, boolean status){
        context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).edit().putBoolean("tim_status",status).apply();
    }

    public static boolean getStatus(Context context){
        // Returns false until saveStatus has stored a value.
        return  context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).getBoolean("tim_status",false);
    }

    public static String getId(Context context){
        // Returns "" when no id has been saved.
        return  context.getSharedPreferences("tim_data",Context.MODE_PRIVATE).getString("tim_id","");
    }
}
