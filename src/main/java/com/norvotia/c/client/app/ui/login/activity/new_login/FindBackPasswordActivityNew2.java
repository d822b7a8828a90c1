/*
 * Lets a user set a new password for the account handed over in the "account" intent extra, then
 * submits it in two server round trips. Typing drives the form: the text watcher shows the clear
 * icon and enables the commit button only once eight or more characters are entered, and the eye
 * toggle switches between masked and plain text. Commit checks the trimmed text with
 * RexUtils.isPassword and asks the server for a salt by account. getDataSuccess, keyed by request
 * id, then hashes password plus salt and posts the update. On the update's success it closes
 * FindBackPasswordActivityNew and this screen.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GlobalTokenModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码界面
 */
public class FindBackPasswordActivityNew2 extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.img_delete_password)
    ImageView img_delete_password;

    /**
     * Bound to the tv_right id, not an id of its own name; initView hides it.
     */
    @BindView(R.id.tv_right)
    TextView tv_register;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.login_eye)
    ToggleButton login_eye;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Read once in initView, shown in tv_phone, and sent with both the salt request and the update
     * request.
     */
    private String account;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_password_new2);
        initView();
        initListener();
    }

    private void initView() {
        account = getIntent().getStringExtra("account");
        tv_phone.setText(account);
        tv_register.setVisibility(View.GONE);
        findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The cast requires rl_title's parent to be a LinearLayout. A top margin equal to the
        // status-bar height keeps the title bar below the status bar, which is then tinted white.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        params.topMargin = statusBarHeight;
        rl_title.setLayoutParams(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initListener() {
        img_delete_password.setOnClickListener(this);
        image_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        // The field starts with its text shown plain, before the eye toggle is ever changed.
        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text at size 18, unchecked masks it at size 10. After each
                // switch the caret is placed at the trimmed text's length.
                if (login_eye.isChecked()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                    et_password.setTextSize(18);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                    et_password.setTextSize(10);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length here is untrimmed, while verifyPassword trims. For example, "" hides the
                // icon and disables the button, "abc1234" (7 chars) shows the icon but keeps the
                // button disabled, and "abc12345" (8) enables it.
                String charSequence = s.toString();
                if (charSequence.length() == 0) {
                    updateUIDeleteIconPassword(false);
                    updateUIButton(false);
                } else {
                    updateUIDeleteIconPassword(true);
                    if (charSequence.length() >= 8) {
                        updateUIButton(true);
                    } else {
                        updateUIButton(false);
                    }
                }
            }
        });
    }

    //设置第1个删除按钮的显示与隐藏
    private void updateUIDeleteIconPassword(boolean isShow) {
        if (isShow) {
            img_delete_password.setVisibility(View.VISIBLE);
        } else {
            img_delete_password.setVisibility(View.GONE);
        }
    }

    private void clearEditPassword() {
        et_password.setText("");
    }

    /**
     * Enabling works by attaching this activity as tv_commit's click listener, and disabling by
     * detaching it, together with the blue or gray style, so a gray button ignores taps.
     */
    private void updateUIButton(boolean isShow) {
        if (isShow) {
            tv_commit.setTextColor(ContextCompat.getColor(this,R.color.white));
            tv_commit.setBackgroundResource(R.drawable.shape_common_button_bule);
            tv_commit.setOnClickListener(this);
        } else {
            tv_commit.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
            tv_commit.setBackgroundResource(R.drawable.shape_common_button_gray);
            tv_commit.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            // setText("") also fires the text watcher with an empty string, which hides this icon
            // and disables the button again.
            case R.id.img_delete_password:
                clearEditPassword();
                updateUIButton(false);
                break;
            case R.id.img_delete_validate_code:
                clearEditPassword();
                updateUIButton(false);
                break;
            case R.id.tv_commit:
                // verifyPassword returns true when the password fails the check, so true ends the
                // click here after its toast.
                if (verifyPassword()) {
                    return;
                }
                // Only the salt is requested now; the password is read again from et_password when
                // the salt response arrives.
                String phone = account;
                getToken(phone);
                break;
        }
    }

    /**
     * Returns true for invalid input, after showing a long toast with the 8–16 letters-plus-digits
     * hint. The rule itself lives in RexUtils.isPassword.
     */
    private boolean verifyPassword() {
        if (!RexUtils.isPassword(et_password.getText().toString().trim())) {
            Toast.makeText(this, "请输入8-16位字母+数字组合", Toast.LENGTH_LONG).show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getDataSuccess(String data, String requestId) {
        // Responses are told apart by the request id passed as the last argument of the presenter
        // calls; any other id is ignored.
        if (requestId.equals("/v1/updatePassword")) {
            ToastUtil.getInstance().showToast(this, "保存新密码成功");
            // Closes FindBackPasswordActivityNew through ActivityManagerUtil before finishing this
            // screen, so both steps of the flow end together.
            ActivityManagerUtil.getInstance().finishActivity(FindBackPasswordActivityNew.class);
            finish();
        } else if (requestId.equals("/v1/getSaltCodeByAccount")) {
            try {
                GlobalTokenModel globalTokenModel = JsonParser.getInstance().parserJson(data, GlobalTokenModel.class);
                // The salt and the verification code must both be present; if either is missing, a
                // failure toast is shown and no update is sent.
                if (globalTokenModel != null && globalTokenModel.content != null && globalTokenModel.content.passwordSalt != null&& globalTokenModel.content.verificationCode != null) {
                    // Both values are stored in shared preferences under the GloableConstans keys
                    // before the update request is built.
                    SharedPreferencesTool.getInstance(FindBackPasswordActivityNew2.this).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, globalTokenModel.content.passwordSalt);
                    SharedPreferencesTool.getInstance(FindBackPasswordActivityNew2.this).putString(GloableConstans.GLOABLE_USER_JM_VERIFY_CODE, globalTokenModel.content.verificationCode);
                    String passwordSalt = globalTokenModel.content.passwordSalt;
                    String password = et_password.getText().toString().trim();
                    findPasswordBack(password, passwordSalt);
                } else {
                    ToastUtil.getInstance().showToast(FindBackPasswordActivityNew2.this, "失败");
                }
            } catch (Exception e) {
                // A parse error is only printed; the user sees no message and no update is sent.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean data, String requestId) {
        // Shows the server's message for a failure of either request; the form is left as it is.
        Toast.makeText(this, data.msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 获取token和盐
     *
     * @param phone
     */
    private void getToken(String phone) {
        // Form fields for the salt lookup: the account and the personal user type.
        Map map = new HashMap<>();
        map.put("account", phone);
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPost(FindBackPasswordActivityNew2.this, BaseServicesAPI.baseUrl + "/v1/getSaltCodeByAccount", map, "/v1/getSaltCodeByAccount");
    }

    /**
     * 忘记密码请求
     *
     * @param password   密码
     * @param passSault  服务端返回的密码盐
     */
    private void findPasswordBack(String password, String passSault) {
        // The password goes out as an MD5 of the password followed by the salt. For example,
        // "abc12345" with salt "x9" hashes the string "abc12345x9".
        FixPasswordBean fixPasswordBean = new FixPasswordBean();
        fixPasswordBean.account = account;
        fixPasswordBean.password = MD5Util.encrypt("MD5", password + passSault);
        fixPasswordBean.userType = GloableConstans.USER_TYPE_PERSONAL;
        Map map = new HashMap<>();
        String json = JsonParser.getInstance().parserObj2Json(fixPasswordBean);
        // The whole JSON text travels as the single map entry under the key "parame_enrty".
        map.put("parame_enrty", json);
        mvpPresenter.loadDataPostJson(FindBackPasswordActivityNew2.this, BaseServicesAPI.baseUrl + "/v1/updatePassword", map, "/v1/updatePassword", false);
    }


    /**
     * Request body for the update call, turned into JSON by JsonParser. findPasswordBack assigns
     * account, password and userType only.
     */
    class FixPasswordBean {
        public String account;
        public String password;
        public String token;
        public String userType;
    }
}
