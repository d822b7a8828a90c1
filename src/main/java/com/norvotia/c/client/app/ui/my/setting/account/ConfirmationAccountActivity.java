/*
 * Collects a phone number, shows it in 3-4-4 digit groups while the user types, and enables the
 * submit button only at 11 digits. On submit, the number passes RexUtils.isPhone, then moves on to
 * InputAccountVerifyCodeActivity. Which path it takes depends on is_original_page from the intent.
 * When that flag is true, the number is first posted to /user/v2/validatePhone, and the next
 * screen opens from getDataSuccess. When it is false, the next screen opens directly. getRealPhone
 * strips the display spaces, so length checks, validation and requests all see digits only.
 */
package com.norvotia.c.client.app.ui.my.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for entering either the current phone number or a new one; the routing tag returned with
 * each request decides what getDataSuccess does.
 */
public class ConfirmationAccountActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_top_text_1)
    TextView tv_top_text_1;
    @BindView(R.id.tv_top_text_2)
    TextView tv_top_text_2;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.img_delete_phone_code)
    ImageView img_delete_phone_code;
    @BindView(R.id.modify_phone_btn)
    TextView modify_phone_btn;

    /**
     * Defaults to true when the intent has no extra; true runs the extra server check before
     * moving on, false goes straight to the code screen with the new-number wording.
     */
    private boolean is_original_page = true;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * getMyIntent must run before initBaseView because the header and hint texts depend on the
     * flag. The final updateUIButton(false) detaches the click listener that initListener just set
     * on the submit button, so it starts inert.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_confirmation);
        getMyIntent();
        initBaseView();
        initBaseTitleView();
        initListener();
        updateUIButton(false);
    }

    private void getMyIntent() {
        is_original_page = getIntent().getBooleanExtra("is_original_page", true);
    }

    private void initBaseTitleView() {
        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("");
    }

    private void initBaseView() {
        if (!is_original_page) {
            tv_top_text_1.setText("输入新手机号码");
            tv_top_text_2.setText("换绑新手机号之后，可以用新的手机号及当前密码登录");
            tv_phone.setHint("请输入新手机号码");
        }
        tv_phone.addTextChangedListener(new MyTextWatcher());
    }

    private void initListener() {
        img_delete_phone_code.setOnClickListener(this);
        modify_phone_btn.setOnClickListener(this);
    }

    /**
     * Enabling works by attaching or removing the click listener rather than by setEnabled, so a
     * "disabled" button still receives taps but ignores them.
     */
    private void updateUIButton(boolean enable) {
        if (enable) {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_bule);
            modify_phone_btn.setOnClickListener(this);
        } else {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_gray);
            modify_phone_btn.setOnClickListener(null);
        }
    }

    private void clearEditPhone() {
        tv_phone.setText("");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only the validatePhone tag is handled, and the response body is not parsed, so any success
     * callback for that tag opens the next screen. It passes the digits-only phone and the same
     * mode flag.
     */
    @Override
    public void getDataSuccess(String registerBeans, String url) {
        if ("/user/v2/validatePhone".equals(url)) {
            Intent intent = new Intent(this, InputAccountVerifyCodeActivity.class);
            intent.putExtra("phone", getRealPhone());
            intent.putExtra("is_original_page", is_original_page);
            startActivity(intent);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean beans, String url) {
        // Shows the server's msg field as a long toast and stays on this screen.
        Toast.makeText(this, "" + beans.msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete_phone_code:
                clearEditPhone();
                updateUIButton(false);
                break;
            case R.id.modify_phone_btn:
                // Uses the digits-only form; the button is only clickable at 11 digits, and this
                // check still rejects numbers that RexUtils.isPhone refuses.
                String phone = getRealPhone();
                if (!RexUtils.isPhone(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (is_original_page) {//换绑手机，做了更多的一个校验。
                    user_v2_validatePhone(phone);
                } else {
                    Intent intent = new Intent(this, InputAccountVerifyCodeActivity.class);
                    intent.putExtra("phone", getRealPhone());
                    intent.putExtra("is_original_page", is_original_page);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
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
            // The listener is removed so that the setText calls below do not re-enter
            // afterTextChanged and loop; it is added back at the end.
            tv_phone.removeTextChangedListener(this);
            String phone = getRealPhone();
            // Empty input resets the field, shrinks the text to 15 and hides the clear icon.
            if (phone.length() == 0) {
                //输入框里面没有文字时
                updateUIButton(false);
                clearEditPhone();
                tv_phone.setTextSize(15);
                img_delete_phone_code.setVisibility(View.GONE);//清除的按钮设置为隐藏
            } else {
                //输入框有文字时
                tv_phone.setTextSize(24);
                img_delete_phone_code.setVisibility(View.VISIBLE);//清除的按钮设置为显示
                // Counts digits only, so "138 1234 5678" counts as 11 and enables submit.
                if (phone.length() == 11) {
                    updateUIButton(true);
                } else {
                    updateUIButton(false);
                }
                // Example: "1381" becomes "138 1", "13812345" becomes "138 1234 5", and fewer than
                // 4 digits are left ungrouped. Digits beyond 11 are all appended to the last
                // group.
                if (phone.length() < 4) {
                } else {//格式化手机号码
                    if (phone.length() < 8) {
                        phone = phone.substring(0, 3) + " " + phone.substring(3);
                    } else {
                        phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
                    }
                }
                tv_phone.setText(phone);
                // setText resets the cursor, so it is moved to the end; an edit in the middle of
                // the number therefore sends the cursor to the end.
                tv_phone.setSelection(phone.length());
            }
            tv_phone.addTextChangedListener(this);
        }
    }

    /**
     * Removes only spaces, which are the sole characters the formatter inserts.
     */
    private String getRealPhone() {
        return tv_phone.getText().toString().replace(" ", "");
    }

    //"/user/v2/validatePhone":校验手机号
    private void user_v2_validatePhone(String phone) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("phone", phone);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/validatePhone", parmas, "/user/v2/validatePhone");
    }
}
