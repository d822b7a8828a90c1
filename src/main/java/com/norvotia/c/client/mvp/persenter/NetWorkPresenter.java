/*
 * Sends requests through DataModleManager for a NetWorkView and maps each reply code to a view
 * callback or to session cleanup. Every public load method unpacks the same positional params
 * array, configures the manager and registers a DataModleCallback through onBinderCreate; only
 * loadData keeps the manager's default type and method. Replies are parsed into BaseDataModleBean:
 * "0" passes the raw string to getDataSuccess, "1" reports the server message with the logo, "2"
 * and "3" report a message without the logo and clear the session. In loadData a reply whose logo
 * is "/geocoder/v2/" skips parsing and goes straight to getDataSuccess.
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
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.evlabex.eu.dialoglibray.dialog.gloable.GloableDialog;

import java.util.List;
import java.util.Map;

/**
 * Presenter that sends requests through DataModleManager. Failures reach the view as plain
 * strings, with the logo only for code "1" or a reply that cannot be read, rather than as an error bean.
 */
public class NetWorkPresenter extends BasePresenter<NetWorkView> {


    /**
     * The only place mvpView is set; all callbacks below read it.
     */
    public NetWorkPresenter(NetWorkView mvpView) {
        attachView(mvpView);
    }

    /**
     * Params: [0] url String, [1] Map<String, Object>, [2] logo String, [3] optional Boolean
     * needTag read only when the array length is exactly 4. A wrong type at any position throws
     * ClassCastException after loading has been shown.
     */
    public void loadData(final Context context, Object... params) {

        if (mvpView != null) {
            mvpView.showLoading();
        }
        // needTag stays true unless a fourth element is given.
        Boolean needTag = true;
        String url = (String) params.clone()[0];
        Map<String, Object> paramsUrl = (Map<String, Object>) params.clone()[1];
        String logo = (String) params.clone()[2];

        // A fifth element or more leaves needTag at its default.
        if (params.clone().length == 4) {
            needTag = (Boolean) params.clone()[3];
        }

        // No setter is called, so the manager's default type and method are used.
        DataModleManager requstManager = new DataModleManager(context, url, paramsUrl, logo, needTag);
        requstManager.onBinderCreate(DataModleManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        // Kept outside the try so the catch can see whether a usable bean was
                        // parsed.
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            // 地理编码接口的返回不按统一格式解析
                            if ("/geocoder/v2/".equals(logo)) {
                                // The raw reply goes to the view without a code check, and loading
                                // is hidden inside this branch because the hide at the end of the
                                // else block is never reached; neither call checks mvpView for
                                // null.
                                mvpView.getDataSuccess(resulDataString, logo);
                                mvpView.hideLoading();
                            } else {
                                // For any other logo the reply must be the common format; a null
                                // result or null code throws NullPointerException on the next line
                                // and falls into the catch.
                                baseDataModleBean = JsonParser
                                        .getInstance().parserJson(resulDataString,
                                                BaseDataModleBean.class);

                                // Code "0" is the only success value; "2" and "3" use the
                                // single-argument getDataFail, so the view does not receive the
                                // logo for them.
                                if (baseDataModleBean.code.equals("0")) {
                                    // 请求数据成功
                                    mvpView.getDataSuccess(resulDataString, logo);
                                } else if (baseDataModleBean.code.equals("2")) {
                                    //在别的地方登录
                                    mvpView.getDataFail("该账户已经在别的手机登录");
                                    // The view is notified before the session is torn down and the
                                    // dialog shown.
                                    exitAppAndLogin(context);
                                } else if (baseDataModleBean.code.equals("3")) {
                                    //登出登录
                                    mvpView.getDataFail(baseDataModleBean.msg);
                                    // Code "3" clears the stored session only; no dialog or
                                    // navigation follows.
                                    clearUserCacheAndLogin(context);
                                } else if (baseDataModleBean.code.equals("1")) {
                                    //请求数据错误
                                    mvpView.getDataFail(baseDataModleBean.msg, logo);
                                }

                                // A code other than "0" to "3" produces no view callback at all;
                                // only loading is hidden.
                                if (mvpView != null) {
                                    mvpView.hideLoading();
                                }
                            }
                        } catch (Exception e) {
                            // An exception here is printed and loading is hidden. Only a reply that
                            // cannot be read reaches the view as a failure; the view's own errors do not.
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                                // A geocoder request never reports a parse error, since its reply
                                // was never parsed; for any other logo, a missing bean or code is
                                // reported as a data parsing error with the logo.
                                if (!"/geocoder/v2/".equals(logo) && (baseDataModleBean == null || baseDataModleBean.code == null)) {
                                    mvpView.getDataFail("数据解析异常", logo);
                                }
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        // Loading is hidden and a failure is reported only when the manager passes
                        // a non-null array.
                        if (resulDataString != null) {
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            // Here the first element is read as a String message, unlike
                            // NetWorkNewPresenter, which reads an Integer code; a non-String first
                            // element throws ClassCastException.
                            Log.i("resulDataString", (String) resulDataString.clone()[0]);
                            Object[] errorData = resulDataString.clone();
                            if(errorData==null || errorData.length<=0)return;
                            String errString = (String) errorData[0];
                            // The single-argument getDataFail is used, so the logo is not passed
                            // for manager errors.
                            if (mvpView != null) mvpView.getDataFail(errString);
                        }
                    }
                });

    }

    /**
     * 普通请求
     */
    public void loadDataPost(final Context context, Object... params) {

        // Same params contract and code handling as the parsed path of loadData, with "FROM" and
        // "POST" set; there is no geocoder bypass here.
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

        DataModleManager requstManager = new DataModleManager(context, url, paramsUrl, logo, needTag);
        //设置请求方法和数据类型
        requstManager.setRequstDataType("FROM");
        // Both setters run before onBinderCreate, the call that takes the callback.
        requstManager.setRequstCurMethod("POST");
        requstManager.onBinderCreate(DataModleManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // Same dispatch as loadData: "0" succeeds, "2"/"3" clear the session,
                            // "1" reports with the logo, other codes only hide loading.
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else if (baseDataModleBean.code.equals("2")) {
                                //在其他设备登录
                                mvpView.getDataFail("该账户已经在别的手机登录");
                                exitAppAndLogin(context);
                            } else if (baseDataModleBean.code.equals("3")) {
                                //退出登录
                                mvpView.getDataFail(baseDataModleBean.msg);
                                clearUserCacheAndLogin(context);
                            } else if (baseDataModleBean.code.equals("1")) {
                                //请求数据错误
                                mvpView.getDataFail(baseDataModleBean.msg, logo);
                            }

                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                                // Without the geocoder case, any reply lacking a bean or code is
                                // reported as a data parsing error with the logo.
                                if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                    mvpView.getDataFail("数据解析异常", logo);
                                }
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        // The first element of the array is the error message String passed to the
                        // view.
                        if (resulDataString != null) {
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            Log.i("resulDataString", (String) resulDataString.clone()[0]);
                            Object[] errorData = resulDataString.clone();
                            if(errorData==null || errorData.length<=0)return;
                            String errString = (String) errorData[0];
                            if (mvpView != null) mvpView.getDataFail(errString);
                        }
                    }
                });

    }

    /**
     * 普通json请求
     */
    public void loadDataPostJson(final Context context, Object... params) {

        // Same params contract and handling as loadDataPost, with the body type "JSON".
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

        DataModleManager requstManager = new DataModleManager(context, url, paramsUrl, logo, needTag);
        //设置请求方法和数据类型
        requstManager.setRequstDataType("JSON");
        // Set before onBinderCreate, as in loadDataPost.
        requstManager.setRequstCurMethod("POST");
        requstManager.onBinderCreate(DataModleManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // Same reply-code dispatch as the other request methods.
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else if (baseDataModleBean.code.equals("2")) {
                                //在其他设备登录
                                mvpView.getDataFail("该账户已经在别的手机登录");
                                exitAppAndLogin(context);
                            } else if (baseDataModleBean.code.equals("3")) {
                                //退出登录
                                mvpView.getDataFail(baseDataModleBean.msg);
                                clearUserCacheAndLogin(context);
                            } else if (baseDataModleBean.code.equals("1")) {
                                //请求数据错误
                                mvpView.getDataFail(baseDataModleBean.msg, logo);
                            }

                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                                if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                    mvpView.getDataFail("数据解析异常", logo);
                                }
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        if (resulDataString != null) {
                            // In this method the message is logged before loading is hidden, the
                            // reverse of the other error handlers; the outcome for the view is the
                            // same.
                            Log.i("resulDataString", (String) resulDataString.clone()[0]);
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            Object[] errorData = resulDataString.clone();
                            if(errorData==null || errorData.length<=0)return;
                            String errString = (String) errorData[0];
                            if (mvpView != null) mvpView.getDataFail(errString);
                        }
                    }
                });

    }

    /**
     * 上传文件
     */
    public void loadDataPostFile(final Context context, Object... params) {

        // Upload variant: params needs at least four elements, with the file data in the fourth
        // slot, so no needTag is read.
        if (mvpView != null) {
            mvpView.showLoading();
        }
        String url = (String) params.clone()[0];
        Map<String, Object> paramsUrl = (Map<String, Object>) params.clone()[1];
        String logo = (String) params.clone()[2];
        // An array shorter than four throws ArrayIndexOutOfBoundsException here.
        List data = (List) params.clone()[3];

        // Uses the constructor that takes the List in place of the needTag Boolean.
        DataModleManager requstManager = new DataModleManager(context, url, paramsUrl, logo, data);
        //设置请求方法和数据类型
        requstManager.setRequstDataType("FILE");
        requstManager.setRequstCurMethod("POST");
        requstManager.onBinderCreate(DataModleManager.TAG_NET_WORK,
                new DataModleCallback() {
                    @Override
                    public void resulData(String resulDataString, String logo) {
                        BaseDataModleBean baseDataModleBean = null;
                        try {
                            baseDataModleBean = JsonParser
                                    .getInstance().parserJson(resulDataString,
                                            BaseDataModleBean.class);
                            // Upload replies follow the same code dispatch as the other requests.
                            if (baseDataModleBean.code.equals("0")) {
                                // 请求数据成功
                                mvpView.getDataSuccess(resulDataString, logo);
                            } else if (baseDataModleBean.code.equals("2")) {
                                //在其他设备登录
                                mvpView.getDataFail("该账户已经在别的手机登录");
                                exitAppAndLogin(context);
                            } else if (baseDataModleBean.code.equals("3")) {
                                //退出登录
                                mvpView.getDataFail(baseDataModleBean.msg);
                                clearUserCacheAndLogin(context);
                            } else if (baseDataModleBean.code.equals("1")) {
                                //请求数据错误
                                mvpView.getDataFail(baseDataModleBean.msg, logo);
                            }

                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mvpView != null) {
                                mvpView.hideLoading();
                                if (baseDataModleBean == null || baseDataModleBean.code == null) {
                                    mvpView.getDataFail("数据解析异常", logo);
                                }
                            }
                        }
                    }

                    @Override
                    public void resulDataError(Object... resulDataString) {
                        if (resulDataString != null) {
                            if (mvpView != null) {
                                mvpView.hideLoading();
                            }
                            Log.i("resulDataString", (String) resulDataString.clone()[0]);
                            Object[] errorData = resulDataString.clone();
                            if(errorData==null || errorData.length<=0)return;
                            String errString = (String) errorData[0];
                            if (mvpView != null) mvpView.getDataFail(errString);
                        }
                    }
                });

    }

    /**
     * 退出登录，跳转到登录页面
     */
    private void exitAppAndLogin(Context context) {
        // Clears push alias and tags, logs out of Ntalker and the hyphenate client, and wipes user
        // info, token and salt before the dialog appears; only leaving the app and opening login
        // wait for OK.
        MyJPushInterface.clearAliasAndTags(context);
        //小能回话结束
        Log.e("TAG", "小能登出成功" + Ntalker.getInstance().logout());
        // This chat logout is the step clearUserCacheAndLogin does not perform.
        EMClient.getInstance().logout(true);
        UserHelper.clearUserInfo();
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_TOKEN, "");
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, "");
        // context is captured by the listener, so the parameter must stay effectively final.
        GloableDialog.show(context, "该账号已经在其他设备上登录", new GloableDialog.OnClickOkListener() {
            @Override
            public void onPressOK(DialogInterface dialog) {
                // appExitLogin runs before LoginMainActivity is started, both using the dialog's
                // context.
                ActivityManagerUtil.getInstance().appExitLogin(context); //退出应用
                context.startActivity(new Intent(context, LoginMainActivity.class));//跳转到登陆页面
            }
        });
    }

    /**
     * 退出登录，清空缓存
     */
    private void clearUserCacheAndLogin(Context context) {
        // Clears push alias and tags, user info, token and salt only; it makes no chat logouts,
        // shows no dialog and starts no activity.
        MyJPushInterface.clearAliasAndTags(context);
        UserHelper.clearUserInfo();
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_TOKEN, "");
        SharedPreferencesTool.getInstance(context).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, "");
    }
}
