/*
 * Runs network requests for a NetWorkNewView and turns each reply into a view callback, reporting
 * every failure as a BaseErrorDataModleBean paired with the request's logo. Each public load
 * method unpacks a positional params array, builds a DataModleNewManager and registers a
 * DataModleCallback through onBinderCreate; loadData keeps the manager's default type and method,
 * while the others first set a body type and "POST". A readable reply with code "0" reaches
 * getDataSuccess as the raw string, other codes go through responseError, and errors from the
 * manager or unreadable replies go through myResulDataError. Codes "2" and "3" also wipe the
 * stored session, and "2" further logs out of the chat services and shows a dialog that leads back
 * to login.
 */
package com.norvotia.c.client.mvp.persenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import cn.ntalker.api.Ntalker;
import com.hyphenate.chat.EMClient;

import com.norvotia.c.client.app.push.MyJPushInterface;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleNewManager;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.evlabex.eu.dialoglibray.dialog.gloable.GloableDialog;

import java.util.List;
import java.util.Map;

public class NetWorkNewPresenter extends BasePresenter<NetWorkNewView> {


    /**
     * Attaches the view through BasePresenter; mvpView, which every callback below reads, is set
     * only by this call.
     */
    public NetWorkNewPresenter(NetWorkNewView mvpView) {
        attachView(mvpView);
    }

    /**
     * 普通json请求
     */
    public void loadData(final Context context, Object... params) {

        // Loading is shown before params are unpacked, so a malformed params array throws out of
        // this method with the indicator already visible.
        if (mvpView != null) {
            mvpView.showLoading();
        }
        // needTag defaults to true and changes only when a fourth element is supplied.
        Boolean needTag = true;
        // Positional contract: [0] url String, [1] Map<String, Object> of parameters, [2] logo
        // String that is echoed back in every view callback, [3] optional Boolean; a wrong type at
        // any position throws ClassCastException here.
        String url = (String) params.clone()[0];
        Map<String, Object> paramsUrl = (Map<String, Object>) params.clone()[1];
        String logo = (String) params.clone()[2];

        // Only a length of exactly 4 is read, so a fifth element leaves needTag at true and extra
        // elements are ignored.
        if (params.clone().length == 4) {
            needTag = (Boolean) params.clone()[3];
        }

        // No type or method setter is called in this method, so the request uses whatever
        // DataModleNewManager has by default.
        DataModleNewManager requstManager = new DataModleNewManager(context, url, paramsUrl, logo, needTag);
        // The callback passed here is the only route by which this request's result reaches the
        // presenter.
        requstManager.onBinderCreate(DataModleNewManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        // Declared outside the try so the catch block can tell whether parsing
                        // produced a usable bean.
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // A null bean or a null code throws NullPointerException here, which
                            // the catch turns into a server-connection error; for example, a reply
                            // parsed to a bean without a code field ends as
                            // myResulDataError(CONNECT_SERVICES_CODE, logo).
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else {
                                //code=2跳转到登陆页面 3：退出登录页面
                                responseError(context, baseDataModleBean, logo);
                            }

                            // Loading is hidden after the success or failure callback, so the view
                            // receives its data while the indicator is still showing.
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            // Only a reply that cannot be read is reported; the view's own errors are not.
                            if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                // Builds the two-element array myResulDataError expects, an
                                // Integer code first and the logo second, so a bad reply is shown
                                // like a failed server connection.
                                myResulDataError(DataModleNewManager.InnerClassParames.CONNECT_SERVICES_CODE, logo);
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        // Loading is hidden even when the array is null, but a failure is reported
                        // only for a non-null array.
                        if (mvpView != null) {
                            mvpView.hideLoading();
                        }
                        if (resulDataString != null) {
                            // The manager's array is forwarded unchanged, so it must already hold
                            // an Integer code at [0] and the logo String at [1], or
                            // myResulDataError throws.
                            myResulDataError(resulDataString);
                        }
                    }
                });

    }
    /**
     * 普通请求FROM
     */
    public void loadDataPost(final Context context, Object... params) {

        // Same params contract and reply handling as loadData; the only difference is the "FROM"
        // body type and "POST" method set on the manager.
        if (mvpView != null) {
            mvpView.showLoading();
        }
        Boolean needTag = true;
        String url = (String) params.clone()[0];
        Map<String, Object> paramsUrl = (Map<String, Object>) params.clone()[1];
        String logo = (String) params.clone()[2];

        if (params.clone().length == 4) {
            needTag = (Boolean) params.clone()[3];
        }

        DataModleNewManager requstManager = new DataModleNewManager(context, url, paramsUrl, logo, needTag);
        //设置请求方法和数据类型
        requstManager.setRequstDataType("FROM");
        // Both the body type and the method are set before onBinderCreate, the call that receives
        // the callback.
        requstManager.setRequstCurMethod("POST");
        requstManager.onBinderCreate(DataModleNewManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // Code "0" is the only success value; every other code, including
                            // null-safe strings like "1", is routed to responseError.
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else {
                                //code=2跳转到登陆页面 3：退出登录页面
                                responseError(context, baseDataModleBean, logo);
                            }

                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            // Only a reply that cannot be read is reported; the view's own errors are not.
                            if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                myResulDataError(DataModleNewManager.InnerClassParames.CONNECT_SERVICES_CODE, logo);
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        if (mvpView != null) {
                            mvpView.hideLoading();
                        }
                        if (resulDataString != null) {
                            myResulDataError(resulDataString);
                        }
                    }
                });

    }
    /**
     * 普通请求JSON
     */
    public void loadDataPostJson(final Context context, Object... params) {

        // Same params contract and reply handling as loadData, with the body type "JSON" and
        // method "POST" set on the manager.
        if (mvpView != null) {
            mvpView.showLoading();
        }
        Boolean needTag = true;
        String url = (String) params.clone()[0];
        Map<String, Object> paramsUrl = (Map<String, Object>) params.clone()[1];
        String logo = (String) params.clone()[2];

        if (params.clone().length == 4) {
            needTag = (Boolean) params.clone()[3];
        }

        DataModleNewManager requstManager = new DataModleNewManager(context, url, paramsUrl, logo, needTag);
        //设置请求方法和数据类型
        requstManager.setRequstDataType("JSON");
        // Set before onBinderCreate, as in loadDataPost.
        requstManager.setRequstCurMethod("POST");
        requstManager.onBinderCreate(DataModleNewManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // Same dispatch as loadData: "0" to getDataSuccess, anything else to
                            // responseError, and a missing bean or code to the catch below.
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else {
                                //code=2跳转到登陆页面 3：退出登录页面
                                responseError(context, baseDataModleBean, logo);
                            }

                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            // Only a reply that cannot be read is reported; the view's own errors are not.
                            if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                myResulDataError(DataModleNewManager.InnerClassParames.CONNECT_SERVICES_CODE, logo);
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        if (mvpView != null) {
                            mvpView.hideLoading();
                        }
                        if (resulDataString != null) {
                            myResulDataError(resulDataString);
                        }
                    }
                });

    }

    /**
     * 上传文件
     */
    public void loadDataPostFile(final Context context, Object... params) {

        // Upload variant: params needs at least four elements, and no needTag is read, because the
        // fourth slot carries the file data.
        if (mvpView != null) {
            mvpView.showLoading();
        }
        String url = (String) params.clone()[0];
        Map<String, Object> paramsUrl = (Map<String, Object>) params.clone()[1];
        String logo = (String) params.clone()[2];
        // Raw List passed straight to the manager; a params array shorter than four throws
        // ArrayIndexOutOfBoundsException here.
        List data = (List) params.clone()[3];

        // Uses the constructor that takes the List in place of the needTag Boolean.
        DataModleNewManager requstManager = new DataModleNewManager(context, url, paramsUrl, logo, data);
        //设置请求方法和数据类型
        requstManager.setRequstDataType("FILE");
        requstManager.setRequstCurMethod("POST");
        requstManager.onBinderCreate(DataModleNewManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // Upload replies use the same code dispatch as the other requests.
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else {
                                //code=2跳转到登陆页面 3：退出登录页面
                                responseError(context, baseDataModleBean, logo);
                            }

                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            // Only a reply that cannot be read is reported; the view's own errors are not.
                            if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                myResulDataError(DataModleNewManager.InnerClassParames.CONNECT_SERVICES_CODE, logo);
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        if (mvpView != null) {
                            mvpView.hideLoading();
                        }
                        if (resulDataString != null) {
                            myResulDataError(resulDataString);
                        }
                    }
                });

    }

    /**
     * Maps a non-"0" reply code to a failure callback and, for codes "2" and "3", to session
     * cleanup. Each branch calls getDataFail on mvpView without a null check.
     */
    private void responseError(Context context, BaseDataModleBean baseDataModleBean, String logo) {
        BaseErrorDataModleBean baseErrorData = new BaseErrorDataModleBean();
        // The server code is copied as is, so the view can branch on it; only the message differs
        // between branches.
        baseErrorData.code = baseDataModleBean.code;
        // Code "2" replaces the server message with a fixed text saying the account is signed in
        // on another phone.
        if (baseDataModleBean.code.equals("2")) {
            //在其他设备登录
            baseErrorData.msg = "该账户已经在别的手机登录";
            mvpView.getDataFail(baseErrorData, logo);
            // The view is told of the failure before the session is cleared and the dialog shown.
            exitAppAndLogin(context);
        } else if (baseDataModleBean.code.equals("3")) {
            //退出登录
            baseErrorData.msg = baseDataModleBean.msg;
            mvpView.getDataFail(baseErrorData, logo);
            // Code "3" keeps the server's message and clears the stored session without any dialog
            // or navigation.
            clearUserCacheAndLogin(context);
        } else if (baseDataModleBean.code.equals("1")) {
            //请求数据错误
            baseErrorData.msg = baseDataModleBean.msg;
            // Codes "1" and any unlisted code end the same way: the server message and code are
            // passed to the view with no further action.
            mvpView.getDataFail(baseErrorData, logo);
        } else {
            //其他异常
            baseErrorData.msg = baseDataModleBean.msg;
            mvpView.getDataFail(baseErrorData, logo);
        }

    }

    /**
     * Expects an Integer error code at [0] and the request's logo String at [1]; other types or a
     * shorter array throw.
     */
    private void myResulDataError(Object... resulDataString) {
        Log.i("resulDataString", (Integer) resulDataString.clone()[0] + "");
        Object[] errorData = resulDataString.clone();
        BaseErrorDataModleBean baseErrorData = new BaseErrorDataModleBean();
        // The Integer code is stored as its decimal string, matching the String code used for
        // server replies.
        baseErrorData.code = (Integer) errorData[0] + "";
        // Only the no-network code and the server-connection code get a message here; for any
        // other code msg is not set by this method.
        if (DataModleNewManager.InnerClassParames.LOCAL_NOT_NET_WORK_CODE == (Integer) errorData[0]) {
            baseErrorData.msg = "网络连接异常";
        } else if (DataModleNewManager.InnerClassParames.CONNECT_SERVICES_CODE == (Integer) errorData[0]) {
            baseErrorData.msg = "连接服务器异常，请稍后再试";
        }

        // The logo is read from position 1, so callers must keep the code-then-logo order.
        String logo = (String) errorData[1];
        if (mvpView != null) {
            mvpView.getDataFail(baseErrorData, logo);
        }
    }

    /**
     * 退出登录，跳转到登录页面
     */
    private void exitAppAndLogin(Context context) {
        // The whole session is torn down immediately, before the dialog; only leaving the app and
        // opening the login screen wait for the user to press OK.
        MyJPushInterface.clearAliasAndTags(context);
        //小能回话结束
        Log.e("TAG", "小能登出成功" + Ntalker.getInstance().logout());
        // Logs out of the hyphenate chat client too, which clearUserCacheAndLogin does not do.
        EMClient.getInstance().logout(true);
        UserHelper.clearUserInfo();
        // The token and salt are overwritten with empty strings.
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_TOKEN, "");
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, "");
        // The listener captures context, so the parameter must stay effectively final for this
        // anonymous class to compile.
        GloableDialog.show(context, "该账号已经在其他设备上登录", new GloableDialog.OnClickOkListener() {
            @Override
            public void onPressOK(DialogInterface dialog) {
                // Runs appExitLogin before starting LoginMainActivity, using the same context that
                // showed the dialog.
                ActivityManagerUtil.getInstance().appExitLogin(context); //退出应用
                context.startActivity(new Intent(context, LoginMainActivity.class));//跳转到登陆页面
            }
        });
    }

    /**
     * 退出登录，清空缓存
     */
    private void clearUserCacheAndLogin(Context context) {
        // Clears push alias and tags, user info, token and salt, but unlike exitAppAndLogin makes
        // no chat logouts, shows no dialog and starts no activity.
        MyJPushInterface.clearAliasAndTags(context);
        UserHelper.clearUserInfo();
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_TOKEN, "");
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, "");
    }

}
