/*
 * Hands WeChat's callback intent to the shared WeChat API object, which calls back onReq or onResp
 * on this activity. A request is simply closed. An answer closes the screen at once unless it is
 * an accepted SendAuth answer. An accepted answer's code goes into a GET on the OAuth access-token
 * endpoint, and the screen is closed from onAfter once that call ends.
 */
package com.norvotia.c.client.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fenvirio.slthttp.SltOKHttpUtils;
import com.fenvirio.slthttp.callback.ServerDataConverter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import okhttp3.Call;
import okhttp3.Response;

/**
 * WeChat calls this back after SendAuth.Req. For an accepted sign-in it trades the code for the user's unionid
 * and leaves it in Constant for the screen that asked, which goes on in its onResume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        POSApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-auth answers and any errCode other than ERR_OK (a cancelled or denied sign-in, for
        // example) close the screen without a network call, so Constant keeps its earlier values.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        String url = BaseServicesAPI.server("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code=" + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code");
        // The screen is not closed here; onAfter closes it once the request ends.
        SltOKHttpUtils.get(url).tag(this).execute(new ServerDataConverter() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // An answer without a unionid leaves both Constant fields as they were, so the
                // screen that asked sees no new sign-in.
                if (answer.has("unionid")) {
                    Constant.unionId = answer.get("unionid").getAsString();
                    // The flag is set after the id, so code that checks the flag finds the unionid
                    // already stored.
                    Constant.isWXAuthSuccess = true;
                }
            }

            @Override
            public void onAfter(String body, Exception e) {
                finish();
            }
        });
    }
}
