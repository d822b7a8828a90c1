/*
 * Handles the three outcomes of a QQ UI request for one activity. Success hands a non-empty JSON
 * object to the doComplete hook, while error and cancel close the result dialog that Util shares
 * across callers.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.app.Activity;

import com.norvotia.c.client.app.ui.login.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ sign-in listener of the login screens: an empty result is reported as a failed login,
 * otherwise doComplete gets the JSON result.
 */
public class BaseUiListener implements IUiListener {
    private Activity activity;

    public BaseUiListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            Util.showResultDialog(activity, "返回为空", "登录失败");
            return;
        }
        // The response is cast to JSONObject, so any other kind of object throws
        // ClassCastException here.
        JSONObject jsonResponse = (JSONObject) response;
        if (jsonResponse.length() == 0) {
            Util.showResultDialog(activity, "返回为空", "登录失败");
            return;
        }
        doComplete(jsonResponse);
    }

    /**
     * Empty hook; a subclass overrides it to act on the result.
     */
    protected void doComplete(JSONObject values) {

    }

    @Override
    public void onError(UiError e) {
        Util.toastMessage(activity, "onError: " + e.errorDetail);
        Util.dismissDialog();
    }

    @Override
    public void onCancel() {
        Util.dismissDialog();
    }
}
