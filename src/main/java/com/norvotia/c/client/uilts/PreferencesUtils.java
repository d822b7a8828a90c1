/*
 * Keeps one app-wide SharedPreferences file and offers typed static getters and setters over it,
 * plus a first-open flag. initPreferences must run before the rest; until then every getter
 * returns its fallback and every setter does nothing. The accessors are synchronized on the class,
 * and writes go through commit so they reach storage before returning. Exceptions are swallowed
 * and turned into fallback values.
 */
package com.norvotia.c.client.uilts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存偏好的工具
 */
@SuppressLint("WorldWriteableFiles")
public class PreferencesUtils {
    public class Config {
        public static final String PREFERENCES_NAME = "dztc_clientPreferences"; // 偏好文件的名说
        public static final String APP_NAME = "dztc_client";
        public static final String APP_FIRSTOPEN = "dztc_client_firstopen";
    }

    /**
     * Set once by initPreferences and shared by every method; null means it has not been
     * initialised yet.
     */
    private static SharedPreferences sp = null;

    /**
     * 初始化偏好文件
     */
    public static void initPreferences(Context context) {
        try {
            // A second call keeps the file opened by the first, whatever context it passes.
            if (sp != null) {
                return;
            }
            sp = context.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        } catch (Exception e) {

        }
    }


    public synchronized static String getStringValue(String paraName) {
        String result = null;
        try {

            if (null != sp) {
                // Returns "" for a missing key. It returns null when sp is unset or when getString
                // throws, for example ClassCastException for a key stored as another type.
                result = sp.getString(paraName, "");
            }

            return result;
        } catch (Exception e) {

            return result;
        }
    }

    /**
     * A missing key or an unset sp gives 0. A stored value of another type makes getInt throw, and
     * the method returns -1 instead.
     */
    public synchronized static Integer getIntegerValue(String paraName) {
        Integer result = 0;
        try {

            if (null != sp) {
                result = sp.getInt(paraName, 0);
            } else {
                return result;
            }

            return result;
        } catch (Exception e) {

            return -1;
        }
    }

    public synchronized static boolean getBooleanValue(String paraName) {
        boolean result = false;
        try {
            if (null != sp) {
                result = sp.getBoolean(paraName, false);
            } else {
                return result;
            }
            return result;
        } catch (Exception e) {

            return false;
        }
    }


    /**
     * A missing key and an error both give -1, so neither can be told apart from a stored -1.
     */
    public synchronized static long getLongValue(String paraName) {
        long result = -1;
        try {

            if (null != sp) {
                result = sp.getLong(paraName, -1);
            } else {
                return result;
            }

            return result;
        } catch (Exception e) {

            return -1;
        }
    }

    /**
     * A missing key gives -1 here rather than the 0 that getIntegerValue returns.
     */
    public synchronized static Integer getIntegerValueDefault(String paraName) {
        Integer result = -1;
        try {

            if (null != sp) {
                result = sp.getInt(paraName, -1);
            } else {
                return result;
            }

            return result;
        } catch (Exception e) {

            return -1;
        }
    }

    public synchronized static void setBooleanValue(String paraName, boolean paraValue) {
        try {
            if (null != sp) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean(paraName, paraValue);
                editor.commit();
            } else {
                return;
            }
        } catch (Exception e) {

        }
    }

    public synchronized static void setStringValue(String paraName, String paraValue) {
        try {

            if (null != sp) {
                SharedPreferences.Editor sharedata = sp.edit();
                sharedata.putString(paraName, paraValue);
                sharedata.commit();
            } else {
                return;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public synchronized static void setIntegerValue(String paraName, Integer paraValue) {
        try {

            if (null != sp) {
                SharedPreferences.Editor sharedata = sp.edit();
                sharedata.putInt(paraName, paraValue);
                sharedata.commit();
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public synchronized static void setLongValue(String paraName, long paraValue) {
        try {

            if (null != sp) {
                SharedPreferences.Editor sharedata = sp.edit();
                sharedata.putLong(paraName, paraValue);
                sharedata.commit();
            } else {
                return;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 清除所有配置文件配置
     */
    public synchronized static void clearAllConfig() {
        try {

            if (null != sp) {
                SharedPreferences.Editor sharedata = sp.edit();
                // Removes every key in this file, including the first-open flags.
                sharedata.clear();
                sharedata.commit();
            } else {
                return;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 是否第一次打开,是第一次返回true
     */
    public static boolean IsFirstOpen() {
        return IsFirstOpen("");
    }

    /**
     * @param appVersion 应用版本号,应用更新版本是也能及时更新
     */
    public static boolean IsFirstOpen(String appVersion) {
        // The key is APP_FIRSTOPEN plus the version text, and the answer is true unless exactly 1
        // is stored. Example: IsFirstOpen("2.0") reads dztc_client_firstopen2.0, finds nothing,
        // gets -1 and returns true.
        return getIntegerValueDefault(PreferencesUtils.Config.APP_FIRSTOPEN + appVersion) != 1;
    }

    public static void setFirstOpen(int vs) {
        setFirstOpen("", vs);
    }

    public static void setFirstOpen(String appVersion, int vs) {
        // Only a vs of 1 makes the matching IsFirstOpen return false afterwards; any other value,
        // such as 0, leaves it true.
        setIntegerValue(PreferencesUtils.Config.APP_FIRSTOPEN + appVersion, vs);
    }
}
