/*
 * Runs the first step of enterprise registration by collecting an account, a password and a
 * unified credit code, then asking the server that both the account and the code are unused before
 * moving on. Text watchers and the protocol checkbox keep the submit button's look and click
 * listener in step with whether all three fields are filled and the protocol is ticked. Submitting
 * runs local checks, then posts validateAccount; a "0" reply triggers validateCreditCode, and a
 * "0" reply to that starts EnterpriseRegisterActivity2. Both replies come back through
 * getDataSuccess, routed by the path tag given to loadDataPost.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.CheckIsExistModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.NodeProgressView;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 企业注册
 */

public class EnterpriseRegisterActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView,View.OnClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bidding_node_prograss)
    NodeProgressView bidding_node_prograss;
    @BindView(R.id.login_eye)
    ToggleButton login_eye;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.et_tyxydm)
    EditText et_tyxydm;
    @BindView(R.id.et_enterprise_account)
    EditText et_enterprise_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    /**
     * Starts true, so the protocol counts as accepted until the user taps img_check;
     * updateBtnStatus reads it alongside the three fields.
     */
    boolean isProtocolChecked= true;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_register_enterprise);
        initView();
        initListener();
    }

    private void initView() {
        // Labels for the three steps shown by the progress view, in display order.
        List<String> list = new ArrayList<>();
        list.add("注册信息");
        list.add("企业认证");
        list.add("完成");
        bidding_node_prograss.updateData(list);
    }

    private void initListener(){
        img_check.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        // This listener stays in place until the first edit or checkbox tap calls updateBtnStatus,
        // so an untouched form can still be submitted; the checks in onClick still stop empty
        // input.
        tv_commit.setOnClickListener(this);
        // Each field gets its own watcher, and each calls updateBtnStatus after every change, so
        // the button tracks all three fields.
        et_enterprise_account.addTextChangedListener(new MyTextWatcher());
        et_tyxydm.addTextChangedListener(new MyTextWatcher());
        et_password.addTextChangedListener(new MyTextWatcher());
        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it.
                if (login_eye.isChecked()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Places the cursor at the trimmed length, which never exceeds the real
                    // length; for "abc  " (length 5) it lands at 3.
                    et_password.setSelection(et_password.getText().toString().trim().length());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                }
            }
        });
    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateBtnStatus();
        }
    }
    /**
     * Trimming makes whitespace-only input count as empty. When disabled, the button gets the
     * light background and a null listener, so taps do nothing; when enabled, it gets the theme
     * background and this activity as its listener.
     */
    private void updateBtnStatus(){
        String account = et_enterprise_account.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String creditCode = et_tyxydm.getText().toString().trim();
        if(TextUtils.isEmpty(account) || TextUtils.isEmpty(creditCode)
                || TextUtils.isEmpty(password) || !isProtocolChecked){
            tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
            tv_commit.setOnClickListener(null);
        }else {
            tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme);
            tv_commit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_check:
                // Flips the flag, swaps the icon, then recomputes the button, so unticking the
                // protocol disables submit at once.
                isProtocolChecked = !isProtocolChecked;
                if(isProtocolChecked){
                    img_check.setImageResource(R.drawable.icon_protocol_check);
                }else {
                    img_check.setImageResource(R.drawable.icon_protocol_uncheck);
                }
                updateBtnStatus();
                break;
            case R.id.tv_protocol:
                // Tapping the protocol text only shows a toast.
                ToastUtil.getInstance().showToast(this,"协议");
                break;
            case R.id.tv_commit:
                //企业账号验证
                if(verifyEnterpriseAccount()){
                    return;
                }
                //密码验证
                if(verifyPassword()){
                    return;
                }
                // The credit code gets only an emptiness check, with no format rule.
                if (TextUtils.isEmpty(et_tyxydm.getText().toString().trim())) {
                    Toast.makeText(this, "企业信用代码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                //验证账号是否存在
                validateAccount(et_enterprise_account.getText().toString().trim());
                break;
            default:
                break;
        }
    }



    /**
     * Returns true, meaning invalid, when the trimmed account fails
     * RexUtils.checkEnterpriseAccount.
     */
    private boolean verifyEnterpriseAccount(){
        //账号
        if(!RexUtils.checkEnterpriseAccount(et_enterprise_account.getText().toString().trim())){
            Toast.makeText(this,"企业账号格式不正确",Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }
    private boolean verifyPassword(){
        //密码
        if(!RexUtils.isPassword(et_password.getText().toString().trim())){
            Toast.makeText(this,"密码格式不正确",Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String jsonData, String weburl) {
        // The tag must match the last argument of loadDataPost exactly, or the reply is silently
        // ignored.
        if(weburl.equals("/v1/validateAccount")){
            try {
                CheckIsExistModel loginModel = JsonParser.getInstance().parserJson(jsonData,CheckIsExistModel.class);
                if(loginModel!=null && loginModel.content != null && loginModel.content.exist !=null) {
                    // "0" means the account is free and chains to the credit-code check, and "1"
                    // shows a toast. Any other value does nothing, and a missing model, content or
                    // exist shows the failure toast.
                    if("0".equals(loginModel.content.exist)){//用户不存在
                        //验证统一信用代码是否存在
                        validateCreditCode(et_tyxydm.getText().toString().trim());
                    }else {
                        if("1".equals(loginModel.content.exist)){
                            ToastUtil.getInstance().showToast(this,"用户已经存在");
                        }
                    }
                }else {
                    ToastUtil.getInstance().showToast(this,"获取账户失败");
                }
            }catch (JSONException e){
                // A parse error is only printed, so the user sees no message.
                e.printStackTrace();
            }
        }
        else if(weburl.equals("/v1/validateCreditCode")){
            try {
                CheckIsExistModel loginModel = JsonParser.getInstance().parserJson(jsonData,CheckIsExistModel.class);
                if(loginModel!=null && loginModel.content != null && loginModel.content.exist !=null){
                    // Same reply shape as the account check: "0" proceeds, "1" warns, and anything
                    // else is ignored.
                    if("0".equals(loginModel.content.exist)){//信用代码不存在
                        // The extras are read from the fields when the reply arrives, so edits
                        // made while requests were pending are what the next screen receives.
                        Intent intent = new Intent(this,EnterpriseRegisterActivity2.class);
                        intent.putExtra("account", et_enterprise_account.getText().toString().trim());
                        intent.putExtra("password", et_password.getText().toString().trim());
                        intent.putExtra("creditCode",et_tyxydm.getText().toString().trim());
                        startActivity(intent);
                    }else {
                        if("1".equals(loginModel.content.exist)){
                            ToastUtil.getInstance().showToast(this,"统一信用代码已经被使用");
                        }
                    }
                }else {
                    ToastUtil.getInstance().showToast(this,"获取统一信用代码信息失败");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Left empty, so a failed request produces no message and the form stays as it was.
     */
    @Override
    public void getDataFail(String error) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so ActivityCollector no longer holds this activity.
        ActivityCollector.removeActivity(this);
    }

    /**
     * 查询用户账号是否存在
     */
    private void validateAccount(String account) {
        // 添加参数
        Map params = new HashMap<Object, Object>();
        // userType comes from GloableConstans.USER_TYPE, so this checks accounts of that type.
        params.put("account", account);
        params.put("userType", GloableConstans.USER_TYPE);
        // Posts to the full URL and passes the short path as the tag that getDataSuccess uses for
        // routing.
        mvpPresenter.loadDataPost(this, "http://gateway.example/getwap/v1/validateAccount", params, "/v1/validateAccount");
    }
    /**
     * 查询统一信用代码是否存在
     */
    private void validateCreditCode(String creditcode){
        // 添加参数
        Map params = new HashMap<Object, Object>();
        params.put("creditCode",creditcode);
        // The short path tag selects the second branch of getDataSuccess.
        mvpPresenter.loadDataPost(this, "http://gateway.example/getwap/v1/validateCreditCode", params, "/v1/validateCreditCode");
    }
}
