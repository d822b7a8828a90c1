/*
 * Handles the second entry of a six-character payment password and saves the new password once
 * both entries match. The first entry arrives as the "payPwd" intent extra, and the input listener
 * compares each complete six-character entry with it, toggling the submit button and the canGo
 * flag together. A click hashes the password with a fresh time-based salt and posts it to
 * "/fa/pay/password/update". When the reply code is "0", the salt is saved to shared preferences
 * under the key that VerifyPwdActivity later reads, and all collected activities are finished. The
 * salt field is written by the request and read by the success callback, so a success applies
 * whichever salt the latest request produced.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SetPayPasswordModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 设置支付密码 再次输入界面
 */
public class SetPayPasswordAgainActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.verify_pwd_code)
    VerifyEditText2 vetCode;

    @BindView(R.id.login_page_btn_id)
    TextView login_page_btn_id;


    private TitleBarNew titleBarNew;

    /**
     * True only while exactly six characters are entered and they equal payPwd; onClick checks it
     * as well as relying on the listener being attached.
     */
    private boolean canGo;
    /**
     * First entry in plain form; it is compared with the second entry and later concatenated with
     * the salt before hashing.
     */
    private String payPwd;

    /**
     * Set in requestSetPayPassword and saved in getDataSuccess, so each click replaces it with a
     * new value.
     */
    private String pwdSaltMd5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd_again);
        setDataToMyToolbar();
        // payPwd is read before initView installs the listener that compares against it.
        getIntentData();
        initView();
        showKeyboard(vetCode.getFirstHelperEditText());
    }

    private void getIntentData() {
        payPwd = getIntent().getStringExtra("payPwd");
    }

    private void initView() {

        // Left empty on purpose: the change listener below does all the checking.
        vetCode.setInputCompleteListener(new VerifyEditText2.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText2 editText, String code) {


            }
        });
        vetCode.setInputChangeListener(new VerifyEditText2.InputChangeListener() {
            @Override
            public void change(String s) {
                // Only a full entry is compared: "12345" takes the else branch, which greys the
                // button and clears canGo.
                if (s.length() == 6) {
                    login_page_btn_id.setOnClickListener(SetPayPasswordAgainActivity.this);
                    login_page_btn_id.setBackgroundResource(R.drawable.shape_bt_red_f2f8ff);
                    String content = vetCode.getContent();
                    // With payPwd "123456" and content "123457", the cells are cleared and the
                    // button is disabled; with "123456" it is enabled.
                    if (!payPwd.equals(content)) {
                        vetCode.clearAll();
                        ToastUtil.getInstance().showToast(SetPayPasswordAgainActivity.this, "两次输入密码不一致");
                        //按钮颜色变化
                        updateUIButton(false);

                        canGo = false;
                    } else {

                        //按钮颜色变化
                        updateUIButton(true);
                        canGo = true;
                    }
                } else {

                    updateUIButton(false);
                    canGo = false;
                }
            }
        });
    }

    /**
     * Colour, background and click listener change together, so a greyed button delivers no clicks
     * at all.
     */
    private void updateUIButton(boolean canGo) {
        if (canGo) {
            login_page_btn_id.setTextColor(ContextCompat.getColor(this, R.color.white));
            login_page_btn_id.setBackgroundResource(R.drawable.shape_common_button_bule);
            login_page_btn_id.setOnClickListener(this);
        } else {
            login_page_btn_id.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            login_page_btn_id.setBackgroundResource(R.drawable.shape_common_button_gray);
            login_page_btn_id.setOnClickListener(null);
        }
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * Builds the title bar for this screen with a fixed title.
     */
    private void setDataToMyToolbar() {


        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("安全验证");

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Only the update tag is handled; a reply whose code is not "0" ends silently, with no toast,
     * and the screen stays open.
     */
    @Override
    public void getDataSuccess(String json, String tag) {
        if (tag != null) {
            if (tag.equals("/fa/pay/password/update")) {
                try {
                    SetPayPasswordModel setPayPasswordModel = JsonParser.getInstance().parserJson(json, SetPayPasswordModel.class);

                    if ("0".equals(setPayPasswordModel.code)) {
                        //返回成功


                        ToastUtil.getInstance().showToast(this, "设置支付密码成功");


                        // Saving the salt lets VerifyPwdActivity rebuild the same hash from a
                        // typed password plus this salt.
                        SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, pwdSaltMd5);

                        finish();
                        // Closes this screen and then every activity tracked by ActivityCollector,
                        // which ends the whole password-setting flow.
                        ActivityCollector.finishAll();
                        return;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both conditions must hold; a click on any other view, or while the entries differ, does
        // nothing.
        if (v.getId() == R.id.login_page_btn_id && canGo) {

            requestSetPayPassword();


        }

    }

    /**
     * The salt is the MD5 of the current time in milliseconds written as decimal text. payPass is
     * MD5(payPwd + salt), so the plain password is not placed in the request.
     */
    private void requestSetPayPassword() {
        PayBean payBean = new PayBean();
        pwdSaltMd5 = MD5Util.encrypt("MD5", System.currentTimeMillis() + "");
        payBean.payPass = MD5Util.encrypt("MD5", payPwd + pwdSaltMd5);
        payBean.payPasssalt = pwdSaltMd5;
        Map<String, String> params = new HashMap<>();
        // Both values travel as one JSON string under the single key "parame_enrty".
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(payBean));
        // The tag equals the path, so the success and failure callbacks can tell this reply apart.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/fa/pay/password/update", params, "/fa/pay/password/update");
    }

    /**
     * Only failures of the update request show a toast; canGo stays true, so the user can tap
     * again and retry with a new salt.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean model, String tag) {
        if ("/fa/pay/password/update".equals(tag)) {
            ToastUtil.getInstance().showToast(this, "设置支付密码失败");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serialized by JsonParser to form the body value; it holds the salted hash and the salt
     * itself.
     */
    class PayBean {
        String payPass;
        String payPasssalt;
    }
}
