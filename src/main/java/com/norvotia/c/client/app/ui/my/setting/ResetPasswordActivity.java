/*
 * Lets the user change the login password by entering the old password and the new one twice.
 * Three text watchers keep one flag per field and activate the save button only while all three
 * fields hold text. The clear icon beside each field empties it and deactivates save again. Saving
 * runs checkPwd and then a salt request; getDataSuccess passes the salt to modify, which posts
 * both passwords hashed with it, and an update response with code "0" closes the screen. A
 * forgot-password link hands the phone number from the starting intent to ModifyLoginPwdActivity.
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
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    @BindView(R.id.et_password_old)
    EditText et_password_old;
    @BindView(R.id.et_password_new)
    EditText et_password_new;
    @BindView(R.id.et_password_new_confirm)
    EditText et_password_new_confirm;

    @BindView(R.id.img_delete_validate_code_1)
    ImageView img_delete_validate_code_1;
    @BindView(R.id.img_delete_validate_code_2)
    ImageView img_delete_validate_code_2;
    @BindView(R.id.img_delete_validate_code_3)
    ImageView img_delete_validate_code_3;

    /**
     * Phone number from the starting intent's "phone" extra. It is null if the caller did not set
     * it, and it is passed on unchanged.
     */
    private String phone;

    /**
     * One flag per input, true while that field is non-empty. The save button turns active only
     * when all three are true at the moment a watcher fires.
     */
    boolean isSt_password_old = false;
    boolean isEt_password_new = false;
    boolean isEt_password_new_confirm = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // The text watchers and focus listeners use the bound fields, so they are set up after
        // setContentView.
        initIntent();
        initTextChangedView(et_password_old);
        initTextChangedView(et_password_new);
        initTextChangedView(et_password_new_confirm);
        onFocusChange(et_password_old,img_delete_validate_code_1);
        onFocusChange(et_password_new,img_delete_validate_code_2);
        onFocusChange(et_password_new_confirm,img_delete_validate_code_3);
        initListener();
        // This must come after initListener. initListener attached the save listener, and this
        // call removes it again, so save stays inert until all three fields have text.
        updateUIButton(false); //先设置保存按钮为不可点击状态
        setStatusBarStyle();
    }

    private void initIntent(){
        phone = getIntent().getStringExtra("phone");
    }

    //EditText获得焦点时，若去掉空格后内容为空则不显示X
    //EditText失去焦点时，不显示X
    private void onFocusChange(final EditText editText, final ImageView imageView){
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    if(editText.getText().toString().replace(" ", "").length()>0){
                        imageView.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Registers a watcher whose afterTextChanged updates the flag and clear icon of whichever
     * field changed. The field is matched by reference against the three inputs.
     */
    private void initTextChangedView(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying any field always deactivates save. For example, with all three fields
                // filled, deleting the confirm text sets its flag false, and updateUIButton(false)
                // detaches the listener.
                if (editable.toString().length() == 0) {
                    if (editText == et_password_old) {
                        isSt_password_old = false;
                        img_delete_validate_code_1.setVisibility(View.INVISIBLE);
                    }
                    if (editText == et_password_new) {
                        isEt_password_new = false;
                        img_delete_validate_code_2.setVisibility(View.INVISIBLE);
                    }
                    if (editText == et_password_new_confirm) {
                        isEt_password_new_confirm = false;
                        img_delete_validate_code_3.setVisibility(View.INVISIBLE);
                    }
                    updateUIButton(false);
                } else {
                    if (editText == et_password_old) {
                        isSt_password_old = true;
                        img_delete_validate_code_1.setVisibility(View.VISIBLE);
                    }
                    if (editText == et_password_new) {
                        isEt_password_new = true;
                        img_delete_validate_code_2.setVisibility(View.VISIBLE);
                    }
                    if (editText == et_password_new_confirm) {
                        isEt_password_new_confirm = true;
                        img_delete_validate_code_3.setVisibility(View.VISIBLE);
                    }
                    // Non-empty text activates save only when the other two flags are already
                    // true. Otherwise the button keeps its previous state.
                    if (isSt_password_old && isEt_password_new
                            && isEt_password_new_confirm){//输入了才可以点击
                        updateUIButton(true);
                    }
                }
            }
        });
    }

    private void initListener(){
        img_delete_validate_code_1.setOnClickListener(this);
        img_delete_validate_code_2.setOnClickListener(this);
        img_delete_validate_code_3.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    private void setStatusBarStyle() {
        TextView titleTv = (TextView)findViewById(R.id.tv_title);
        titleTv.setText("修改登录密码");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar. The cast requires rl_title to sit directly inside a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = (RelativeLayout)findViewById(R.id.rl_title);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        linearParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(linearParams);
        // Sets a white status bar in light mode, so its icons take a dark tint and stay visible.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String type) {
        // Responses are told apart by the request tag passed to loadDataPostJson, which is the
        // request path itself.
        try {
            if(type.equals("/user/v2/password/update")){
                ModifyPhoneBean mBean = JsonParser.getInstance().parserJson(result, ModifyPhoneBean.class);
                // Any code other than "0" shows the server's error message and keeps the screen
                // open for another try. A body that parses to null or has no code shows a generic
                // failure toast.
                if(mBean!=null && mBean.code != null && !mBean.code.equals(null)){
                    if(mBean.code.equals("0")){
                        ToastUtil.getInstance().showToast(this,"修改成功");
                        finish();
                    }else {
                        ToastUtil.getInstance().showToast(this,mBean.getErrorMsg());
                    }
                }else {
                    ToastUtil.getInstance().showToast(this,"修改失败");
                }
            }else if(type.equals("/user/salt/user")){
                GetSaltModel saltModel = JsonParser.getInstance().parserJson(result, GetSaltModel.class);
                // This is the second step of the save flow: the salt from this response feeds
                // modify, which sends the update request. If the parsed model or its content is
                // null, the dereference throws and the catch below shows the failure toast.
                modify(saltModel.content.passwordSalt);
            }
        } catch (Exception e) {
            ToastUtil.getInstance().showToast(this,"请求失败");
            e.printStackTrace();
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseBean, String type) {
        // Handles failures of both requests, so a failed salt fetch and a failed update look the
        // same to the user.
        ToastUtil.getInstance().showToast(this,baseBean.msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //清空输入框内容
    private void clearEditValidateCode(EditText et_validate_code) {
        // Setting empty text fires the watcher first, which already clears the flag, hides the
        // icon and deactivates save. The lines below then switch the icon from INVISIBLE to GONE.
        et_validate_code.setText("");
        if(et_validate_code == et_password_old){
            isSt_password_old = false;
            img_delete_validate_code_1.setVisibility(View.GONE);
        }
        if(et_validate_code == et_password_new){
            isEt_password_new = false;
            img_delete_validate_code_2.setVisibility(View.GONE);
        }
        if(et_validate_code == et_password_new_confirm){
            isEt_password_new_confirm = false;
            img_delete_validate_code_3.setVisibility(View.GONE);
        }

    }

    //设置保存按钮的样式及是否可点击
    private void updateUIButton(boolean cat) {
        // Activation works by attaching or detaching this activity as the click listener, not by
        // setEnabled, so a click on the grey button does nothing.
        if (cat) {  //三个输入框都有输入
            tv_save.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_save.setBackgroundResource(R.drawable.shape_common_button_bule);
            tv_save.setOnClickListener(this);
        } else {
            tv_save.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tv_save.setBackgroundResource(R.drawable.shape_common_button_gray);
            tv_save.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                String oldPwd = et_password_old.getText().toString();
                String newPwd = et_password_new.getText().toString();
                String newConfrimPwd = et_password_new_confirm.getText().toString();

                /**
                 * 验证内容是否合法
                 * 不合法吐司提示，合法则先获取盐值
                 */
                if (checkPwd(oldPwd, newPwd, newConfrimPwd)) {
                    getSalt();
                }
                break;
            // Each clear icon empties its own field. updateUIButton(false) keeps save inert, since
            // one empty field is enough to block it.
            case R.id.img_delete_validate_code_1:
                clearEditValidateCode(et_password_old);
                updateUIButton(false);
                break;
            case R.id.img_delete_validate_code_2:
                clearEditValidateCode(et_password_new);
                updateUIButton(false);
                break;
            case R.id.img_delete_validate_code_3:
                clearEditValidateCode(et_password_new_confirm);
                updateUIButton(false);
                break;
            case R.id.tv_forget_password:
                // Opens ModifyLoginPwdActivity with the phone from the starting intent and
                // resetAccount set to false. This screen stays open, so pressing back returns
                // here.
                Intent intent = new Intent(this, ModifyLoginPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("resetAccount", false);
                startActivity(intent);
                break;
        }
    }

    private void getSalt() {
        // The salt request has an empty body. Its tag equals its path, so getDataSuccess can route
        // the reply.
        Map<String, Object> parmsMap = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/salt/user", parmsMap, "/user/salt/user");
    }

    /**
     * @param salt 服务端返回的盐值，密码+盐值后MD5再提交
     */
    private void modify(String salt) {
        // The fields are read again here rather than reusing the values checked in onClick, so the
        // request sends whatever the fields hold when the salt arrives.
        String oldPwd = et_password_old.getText().toString();
        String newPwd = et_password_new.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // Each password is concatenated with the salt before hashing. For example, old password
        // "abc12345" with salt "x9" is hashed as "abc12345x9". The confirm field is not sent,
        // because checkPwd has already required it to equal the new password.
        map.put("oldPassword", MD5Util.encrypt("MD5", oldPwd + salt));
        map.put("password", MD5Util.encrypt("MD5", newPwd + salt));
        map.put("userType",GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPostJson(ResetPasswordActivity.this, BaseServicesAPI.baseUrl + "/user/v2/password/update", map, "/user/v2/password/update");
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a long toast: old
     * password empty, new empty, new format, confirm empty, confirm format, then mismatch. The old
     * password gets no format check. For example, an empty old password is reported first even if
     * the new fields would also fail.
     */
    private boolean checkPwd(String oldPwd, String newPwd, String newConfrimPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, "原密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        if (!RexUtils.isPassword(newPwd)) {
            Toast.makeText(this, "请输入8-16位字母+数字组合", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(newConfrimPwd)) {
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        if (!RexUtils.isPassword(newConfrimPwd)) {
            Toast.makeText(this, "请输入8-16位字母+数字组合", Toast.LENGTH_LONG).show();
            return false;
        }

        if (!newPwd.equals(newConfrimPwd)) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
