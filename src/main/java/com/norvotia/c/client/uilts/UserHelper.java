/*
 * Stores the signed-in user's record, a contact record, a default account and a default contact as
 * Gson JSON strings in preferences, one key each. Every setter writes the JSON, or an empty string
 * when given null, and the matching getter treats an empty string as nothing stored. In that case
 * the user and contact getters return a new empty model, while the default account and default
 * contact getters return null. Getters parse the stored string anew on each call, so isAuth and
 * getUserType reflect the last save. clearUserInfo blanks all four keys before wiping application
 * data.
 */
package com.norvotia.c.client.uilts;

import android.text.TextUtils;

import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.mvp.bean.AccountUserInfoListBean;
import com.norvotia.c.client.mvp.bean.ContactInfoModel;
import com.norvotia.c.client.mvp.bean.ContactUserInfoListBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.google.gson.Gson;

public class UserHelper {

    /**
     * Each key is read and written by one setter and getter pair only; renaming a key leaves data
     * saved under the old name unreadable.
     */
    private static final String KEY_USERINFO = "dztc_client_userinfo";
    private static final String KEY_INFO_CONTACT = "dztc_client_contact";
    private static final String KEY_INFO_ACCOUNT = "dztc_client_account";
    private static final String KEY_USERINF1 = "dztc_client_contact_info";

    /**
     * 保存用户登录信息
     */
    public static void setUserInfo(UserInfoModel infoModel) {
        if (infoModel != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(infoModel);
            PreferencesUtils.setStringValue(KEY_USERINFO, jsonStr);
        } else {
            // Null writes an empty string rather than removing the key; the getters rely on
            // TextUtils.isEmpty to read that as nothing stored.
            PreferencesUtils.setStringValue(KEY_USERINFO, "");
        }
    }

    /**
     * 获取用户登录信息
     **/
    public static UserInfoModel getUserInfo() {
        String str = PreferencesUtils.getStringValue(KEY_USERINFO);
        if (TextUtils.isEmpty(str)) {
            // A fresh model instead of null, so isAuth and getUserType can read content without
            // first checking the model itself for null.
            return new UserInfoModel();
        }
        Gson gson = new Gson();
        // A malformed stored string makes Gson throw, and nothing here catches it.
        return gson.fromJson(str, UserInfoModel.class);
    }

    /**
     * 保存联系人信息
     */
    public static void setContactInfo(ContactInfoModel infoModel) {
        if (infoModel != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(infoModel);
            PreferencesUtils.setStringValue(KEY_USERINF1, jsonStr);
        } else {
            PreferencesUtils.setStringValue(KEY_USERINF1, "");
        }
    }

    public static ContactInfoModel getContactInfo(){
        // Reads the key that setContactInfo writes, which is separate from the default contact
        // kept under KEY_INFO_CONTACT.
        String str = PreferencesUtils.getStringValue(KEY_USERINF1);
        if (TextUtils.isEmpty(str)) {
            return new ContactInfoModel();
        }
        Gson gson = new Gson();
        return gson.fromJson(str, ContactInfoModel.class);
    }

    /**
     * 用户信息置空
     */
    public static void clearUserInfo() {
        // The four stored records are blanked first, then DataCleanManager runs on the application
        // context.
        setUserInfo(null);
        setContactInfo(null);
        setContactInformation(null);
        setAccountInformation(null);
        DataCleanManager.cleanApplicationData(POSApplication.getApp().getApplicationContext());
    }

    /**
     * 清空默认账户信息
     */
    public static void clearDefaultAccountInfo() {
        setAccountInformation(null);
    }

    /**
     * 清空默认联系人
     **/
    public static void clearDefaultContactInfo() {
        setContactInformation(null);
    }

    /**
     * 核对用户信息
     */
    public static boolean checkUserInfo() {
        if (getUserInfo() ==null){
            return false;
        }
        // Parses the stored record again; the result is true only when a record was saved with a
        // non-null content.
        return getUserInfo().content != null;
    }

    /**
     * 是否实名认证(authStatus为"2")
     */
    public static boolean isAuth() {
        UserInfoModel userInfo = getUserInfo();
        // Example: authStatus "2" gives true, while "1", an empty value or a missing content gives
        // false.
        return userInfo.content != null && !TextUtils.isEmpty(userInfo.content.authStatus) && "2".equals(userInfo.content.authStatus);
    }

    /**
     * 获取用户类型
     **/
    public static int getUserType() {
        UserInfoModel userInfo = getUserInfo();
        if (userInfo.content != null && !TextUtils.isEmpty(userInfo.content.userType)) {
            if ("0".equals(userInfo.content.userType)) {
                return 0;
            } else if ("1".equals(userInfo.content.userType)) {
                return 1;
            } else if ("2".equals(userInfo.content.userType)) {
                return 2;
            }
        }
        // Any other value, such as "3", and a missing content or userType all land here, so -1
        // means unknown.
        return -1;
    }
    /**
     * 保存默认账户信息
     */
    public static void setAccountInformation(AccountUserInfoListBean.ContentBean.ListBean infoModel) {
        if (infoModel != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(infoModel);
            PreferencesUtils.setStringValue(KEY_INFO_ACCOUNT, jsonStr);
        } else {
            PreferencesUtils.setStringValue(KEY_INFO_ACCOUNT, "");
        }
    }


    /**
     * 获取默认账户信息
     */
    public static AccountUserInfoListBean.ContentBean.ListBean getAccountInformation() {
        String str = PreferencesUtils.getStringValue(KEY_INFO_ACCOUNT);
        if (TextUtils.isEmpty(str)) {
            // Unlike getUserInfo, this returns null when nothing is stored, so callers must check
            // for it.
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(str, AccountUserInfoListBean.ContentBean.ListBean.class);
    }


    /**
     * 保存默认联系人信息
     */
    public static void setContactInformation(ContactUserInfoListBean.ContentBean.ListBean infoModel) {
        if (infoModel != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(infoModel);
            PreferencesUtils.setStringValue(KEY_INFO_CONTACT, jsonStr);
        } else {
            PreferencesUtils.setStringValue(KEY_INFO_CONTACT, "");
        }
    }


    /**
     * 获取默认联系人信息
     */
    public static ContactUserInfoListBean.ContentBean.ListBean getContactInformation() {
        String str = PreferencesUtils.getStringValue(KEY_INFO_CONTACT);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(str, ContactUserInfoListBean.ContentBean.ListBean.class);
    }
}
