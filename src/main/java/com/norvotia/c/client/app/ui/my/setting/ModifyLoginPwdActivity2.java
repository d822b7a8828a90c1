/*
 * Lets the user enter a new password twice and, once both entries pass the format rule and match,
 * sets it on the server in two requests. A click on the enabled submit button runs checkPwd, then
 * getSalt fetches a salt. When that reply arrives, modify posts the MD5 of the password followed
 * by the salt. Both replies come back through getDataSuccess, told apart by the path tag. A reply
 * with code "0" to the update closes ResetPasswordActivity, ModifyLoginPwdActivity and this
 * screen. Two boolean flags shared by the field watchers decide when the button is enabled, and
 * each field's clear icon follows its content and focus.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GetSaltModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyLoginPwdActivity2 extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.modify_pwd_new_pwd)
    EditText etPwd;
    @BindView(R.id.modify_pwd_new_pwd2)
    EditText etPwd2;
    @BindView(R.id.modify_phone_btn)
    TextView modify_phone_btn;
    @BindView(R.id.img_delete_validate_code_1)
    ImageView img_delete_validate_code_1;
    @BindView(R.id.img_delete_validate_code_2)
    ImageView img_delete_validate_code_2;
    /**
     * Set by the watcher of etPwd2 and cleared when that field empties; the button is enabled only
     * while both flags are true.
     */
    boolean isEt_password_new = false;
    /**
     * Set by the watcher of etPwd, the first field, and cleared when etPwd empties.
     */
    boolean isEt_password_new_confirm = false;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd2);
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone");
        initView();
        setStatusBarStyle();
    }

    private void initView() {
        img_delete_validate_code_1.setOnClickListener(this);
        img_delete_validate_code_2.setOnClickListener(this);
        initTextChangedView(etPwd);
        initTextChangedView(etPwd2);
        // Focus listeners show each clear icon only while its field is focused and not blank, and
        // hide it when focus is lost.
        onFocusChange(etPwd, img_delete_validate_code_1);
        onFocusChange(etPwd2, img_delete_validate_code_2);
        updateUIButton(false);
    }

    private void onFocusChange(final EditText et, final ImageView iv) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Spaces are removed before the length check, so a field of only spaces keeps
                    // the icon hidden on focus.
                    String string = et.getText().toString().replace(" ", "");
                    if (string.length() > 0) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Same title-bar setup as the first screen but with a fixed title; the cast again needs
     * rl_title to sit in a LinearLayout.
     */
    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText("找回登录密码");
        View imageView = findViewById(R.id.image_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        int statusBarHeightNew = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        params.topMargin = statusBarHeightNew;
        rlTitle.setLayoutParams(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * 获取盐
     */
    private void getSalt() {
        // Posts an empty body; the salt reply is what triggers modify.
        HashMap<String, String> param = new HashMap<String, String>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/salt/user", param, "/user/salt/user");
    }

    /**
     * 修改密码
     */
    private void modify(String salt) {
        // The password is read untrimmed, the same text checkPwd validated.
        String pwd = etPwd.getText().toString();
        Map<String, String> param = new HashMap<String, String>();
        // Sends the MD5 hash of the raw password with the salt appended: password p and salt s
        // hash the string p followed by s. The plain password is not sent.
        param.put("password", MD5Util.encrypt("MD5", pwd + salt));
        param.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/updatePassword", param, "/v1/updatePassword");
    }

    /**
     * The salt reply chains into the update request. Any exception, such as a salt reply without
     * content, ends in the generic failure toast.
     */
    @Override
    public void getDataSuccess(String bean, String url) {
        try {
            ModifyPhoneBean bankCardInfoBean = JsonParser.getInstance()
                    .parserJson(bean, ModifyPhoneBean.class);
            if (url.equals("/v1/updatePassword")) {
                // A null bean or code shows a fixed failure toast; a code other than "0" shows the
                // server's error message.
                if (bankCardInfoBean != null && bankCardInfoBean.code != null && !bankCardInfoBean.code.equals(null)) {
                    if (bankCardInfoBean.code.equals("0")) {
                        ToastUtil.getInstance().showToast(this, "修改成功");
                        // Closes the earlier screens of this flow through the activity manager
                        // before finishing, so the back button cannot return to them.
                        ActivityManagerUtil.getInstance().finishActivity(ResetPasswordActivity.class);
                        ActivityManagerUtil.getInstance().finishActivity(ModifyLoginPwdActivity.class);
                        finish();
                    } else {
                        ToastUtil.getInstance().showToast(this, bankCardInfoBean.getErrorMsg());
                    }
                } else {
                    ToastUtil.getInstance().showToast(this, "修改失败");
                }
            } else if (url.equals("/user/salt/user")) {
                GetSaltModel saltModel = JsonParser.getInstance().parserJson(bean, GetSaltModel.class);
                // Throws if content is missing, and the catch below turns that into a toast.
                modify(saltModel.content.passwordSalt);
            }
        } catch (Exception e) {
            ToastUtil.getInstance().showToast(this, "请求失败");
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bankCardInfoBean, String url) {
        // Shows the error bean's message for either request.
        ToastUtil.getInstance().showToast(ModifyLoginPwdActivity2.this, bankCardInfoBean.msg);
    }


    /**
     * True shows the blue style and attaches the listener; false greys the button and detaches it.
     */
    private void updateUIButton(boolean isSpecial) {
        if (isSpecial) {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_bule);
            modify_phone_btn.setOnClickListener(this);
        } else {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_gray);
            modify_phone_btn.setOnClickListener(null);
        }
    }


    private void initTextChangedView(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // No trim is done here, unlike the focus listener, so a single space counts as
                // content.
                String string = s.toString();
                if (string.length() == 0) {
                    // The editText comparisons pick the flag and icon of the watched field; each
                    // watcher instance serves one field.
                    if (editText == etPwd) {
                        isEt_password_new_confirm = false;
                        img_delete_validate_code_1.setVisibility(View.INVISIBLE);
                    }
                    if (editText == etPwd2) {
                        isEt_password_new = false;
                        img_delete_validate_code_2.setVisibility(View.INVISIBLE);
                    }
                    // Emptying either field always disables the button, even if the other still
                    // holds text.
                    updateUIButton(false);
                } else {
                    if (editText == etPwd) {
                        isEt_password_new_confirm = true;
                        img_delete_validate_code_1.setVisibility(View.VISIBLE);

                    }
                    if (editText == etPwd2) {
                        isEt_password_new = true;
                        img_delete_validate_code_2.setVisibility(View.VISIBLE);
                    }
                    // Enables only when both fields hold text; format and match are checked later,
                    // on click.
                    if (isEt_password_new && isEt_password_new_confirm) {
                        updateUIButton(true);
                    }
                }
            }
        });
    }

    /**
     * Setting the text fires the watcher first; the flag and icon are then forced off again, here
     * with GONE rather than the watcher's INVISIBLE.
     */
    private void clearEditValidateCode(EditText editText) {
        editText.setText("");
        if (editText == etPwd) {
            isEt_password_new_confirm = false;
            img_delete_validate_code_1.setVisibility(View.GONE);
        }
        if (editText == etPwd2) {
            isEt_password_new = false;
            img_delete_validate_code_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_validate_code_1:
                clearEditValidateCode(etPwd);
                updateUIButton(false);
                break;
            case R.id.img_delete_validate_code_2:
                clearEditValidateCode(etPwd2);
                updateUIButton(false);
                break;
            case R.id.modify_phone_btn:
                // Passwords are validated before any request, so a failed entry never reaches
                // getSalt.
                boolean isPwd = checkPwd(etPwd.getText().toString(), etPwd2.getText().toString());
                if (isPwd) getSalt();
                break;
        }
    }

    /**
     * Checks in this order and stops at the first failure, each with its own long toast: empty
     * password, password format via RexUtils.isPassword, empty confirmation, confirmation format,
     * then equality. Two valid but different passwords pass the first four checks and fail only
     * the last.
     */
    private boolean checkPwd(String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(ModifyLoginPwdActivity2.this, "密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!RexUtils.isPassword(pwd)) {
            Toast.makeText(ModifyLoginPwdActivity2.this, "请输入8-16位字母+数字组合", Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            Toast.makeText(ModifyLoginPwdActivity2.this, "确认密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!RexUtils.isPassword(confirmPwd)) {
            Toast.makeText(ModifyLoginPwdActivity2.this, "请输入8-16位字母+数字组合", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!pwd.equals(confirmPwd)) {
            Toast.makeText(ModifyLoginPwdActivity2.this, "两次输入密码不一致", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * No loading indicator is shown for either request.
     */
    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
    }
}
