/*
 * Holds shared string constants: key names for stored login, token, account, salt and version
 * values, plus user-type codes. The fields are public static but not final, so any code can
 * reassign them.
 */
package com.norvotia.c.client.net.Gloable;

public class GloableConstans {

    /**
     * 这是上次登录成功 后的手机号码
     */
    public static String GLOABLE_LAST_LOGIN_PHONE = "GLOABLE_LAST_LOGIN_PHONE";

    /**
     * ActivityManagerUtil clears the login by writing an empty string through
     * SharedPreferencesTool under this key.
     */
    public static String GLOABLE_USER_TOKEN = "gloable_user_Token";
    public static String GLOABLE_USER_CODE = "gloable_user_Code";

    public static String GLOABLE_USER_ID_SERV = "gloable_user_id_serv";

    public static String GLOABLE_USER_ACCOUNT = "gloable_user_account";

    //保存密码的盐值
    public static String GLOABLE_USER_JM_PWD_SALT = "gloable_user_pwd_salt";
    //支付密码的盐值
    public static String GLOABLE_PAY_JM_PWD_SALT = "gloable_pay_pwd_salt";
    //验证码
    public static String GLOABLE_USER_JM_VERIFY_CODE = "gloable_user_verify_code";

    public static String SAVED_VERSION_NAME = "saved_version_name";

    // 用户类型 : 0 个人用户
    public static String USER_TYPE_PERSONAL = "0";
    // 用户类型 : 旧版登录与注册
    public static String USER_TYPE = "0";

}
