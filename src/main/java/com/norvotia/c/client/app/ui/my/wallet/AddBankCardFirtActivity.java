/*
 * Collects a bank card number and its reserved phone number for the logged-in user, asks the
 * server to send an SMS code, then submits the card together with that code. The holder's name and
 * ID number come from UserHelper and cannot be edited. Both requests go through the presenter, and
 * getDataSuccess tells the replies apart by path. A good SMS reply is stored, because addBank
 * later sends its bank code, name, token and reference number, and it starts a 60-second resend
 * countdown. Three text watchers share flags so that the submit button is clickable only while the
 * card and phone fields are non-empty.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BankCardResponseBean;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.KuaiqianGetVerifyCodeResponse;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

/**
 *   描述: 新增银行卡 跳绑银行卡页面
 */
public class AddBankCardFirtActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.add_bank_first_name)
    TextView tvName;
    @BindView(R.id.add_bank_first_bandcode)
    EditText tvBankCode;

    @BindView(R.id.add_bank_first_people_code)
    EditText tvPeopleCode;
    @BindView(R.id.add_bank_first_people_phone)
    EditText tvBandPhone;
    @BindView(R.id.add_bank_first_bandcode_type)
    TextView tvBandCardType;
    @BindView(R.id.add_bank_first_get_verify_code)
    TextView tvGetVerify;
    @BindView(R.id.add_bank_first_verify_code_et)
    EditText etVerifyCode;

    @BindView(R.id.add_bank_first_btn)
    TextView btn;

    /**
     * One watcher per input. Each watcher writes its flag onto the matching field here rather than
     * onto itself, so afterTextChanged in any watcher can read the current state of all inputs.
     */
    MyTextCardWatcher tvBankCodeMyTextCardWatcher;
    MyTextCardWatcher tvBandPhoneMyTextCardWatcher;
    MyTextCardWatcher etVerifyCodeMyTextCardWatcher;

    /**
     * Replaced by backTimer on each successful SMS reply and null before the first one, which is
     * why onDestroy checks it.
     */
    private Handler countdownHandler;
    private static final int TIMEDOWN = 0x01;
    /**
     * Countdown seconds plus one. Each tick decrements before displaying, so the label shows 60
     * down to 1, and it is reset to 61 when the countdown ends.
     */
    private int time = 61;
    private BankCardResponseBean.BankCardBean mBankCardBean;

    public static String EXTRA_PARAMS_VIEW_TYPE = "extra_params_view_type";
    public static String EXTRA_PARAMS_CARDDATE = "extra_params_carddate";
    public static int VIEW_TYPE_DEFAULT = 0;
    private int mViewType = VIEW_TYPE_DEFAULT;
    /**
     * Set only by a successful SMS reply. addBank refuses to submit while this or its content is
     * null, since the bank code, name, token and reference number it sends come from here.
     */
    private KuaiqianGetVerifyCodeResponse mKuaiqianGetVerifyCodeResponse;
    private TitleBarNew titleBarNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_firt);
        Bundle extras = getIntent().getExtras();
        // Without extras the screen keeps VIEW_TYPE_DEFAULT and mBankCardBean stays null.
        if (extras != null) {
            mViewType = extras.getInt(EXTRA_PARAMS_VIEW_TYPE, VIEW_TYPE_DEFAULT);
            mBankCardBean = (BankCardResponseBean.BankCardBean) extras.getSerializable(EXTRA_PARAMS_CARDDATE);
        }
        setDataToMyToolbar();
        initView();
    }

    @Override
    protected void setStatusBar() {
        // White status bar with alpha 0. Light mode is applied after the colour so the status bar
        // text contrasts with the white background.
        StatusBarUtil.setColor(this, getResources()
                .getColor(R.color.white), 0);
        // 状态栏字体颜色
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 设置toolbar的数据
     */
    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(this);
        titleBarNew.setTitleText("填写卡号");
    }

    private void initView() {
        UserInfoModel userInfo = UserHelper.getUserInfo();
        if (mViewType == VIEW_TYPE_DEFAULT) { //添加
            // The ID field is display-only: disabling focus and clearing the key listener blocks
            // keyboard edits, while setText below still fills it from the stored user info.
            tvPeopleCode.setClickable(false);
            tvPeopleCode.setEnabled(false);
            tvPeopleCode.setFocusable(false);
            tvPeopleCode.setKeyListener(null);

            if (userInfo != null && userInfo.content != null) {
                tvName.setText(userInfo.content.userName);
                tvPeopleCode.setText(userInfo.content.idCard);
            }
        } else {
            /**
             * 更改
             */
            tvPeopleCode.setClickable(false);
            tvPeopleCode.setEnabled(false);
            tvPeopleCode.setFocusable(false);
            tvPeopleCode.setKeyListener(null);

            if (userInfo != null && userInfo.content != null) {
                tvName.setText(userInfo.content.userName);
                tvPeopleCode.setText(userInfo.content.idCard);
            }
        }
        // Stays hidden until an SMS reply supplies the bank name to show here.
        tvBandCardType.setVisibility(View.GONE);//隐藏
        findViewById(R.id.add_bank_first_tip_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "为了您的资金安全，只能绑定持卡人本人的信息 ");
            }
        });

        btn.setOnClickListener(this);
        tvGetVerify.setOnClickListener(this);

        tvBankCodeMyTextCardWatcher = new MyTextCardWatcher(1, tvBankCode);
        tvBandPhoneMyTextCardWatcher = new MyTextCardWatcher(2, tvBandPhone);
        etVerifyCodeMyTextCardWatcher = new MyTextCardWatcher(3, etVerifyCode);

        tvBankCode.addTextChangedListener(tvBankCodeMyTextCardWatcher);
        tvBandPhone.addTextChangedListener(tvBandPhoneMyTextCardWatcher);
        etVerifyCode.addTextChangedListener(etVerifyCodeMyTextCardWatcher);

        // Runs after the listener above is attached, so the submit button starts grey with no
        // click listener. A watcher attaches it again once card and phone are both filled.
        updateUIButton(false, btn);
    }

    /**
     * 获取短信验证码
     */
    private void getNewCardCode() {
        // Validates before getVerifyCode, which runs the same checks, so an invalid form shows its
        // toast and sends nothing.
        boolean isNext = checkInfo();
        if (!isNext) {
            return;
        }

        getVerifyCode();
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
     * 获取验证码
     */
    private void getVerifyCode() {
        boolean isnext = checkInfo();
        if (!isnext) {
            return;
        }
        // The SMS request carries card, ID number, name and phone. bankCode, bankName,
        // externalRefNumber and validateCode go empty here, and addBank sends the real values
        // later.
        Map<String, String> map = new HashMap<String, String>();
        map.put("bankCard", tvBankCode.getText().toString());
        map.put("bankCode", "");
        map.put("bankName", "");
        map.put("externalRefNumber", "");
        map.put("validateCode", "");
        map.put("idNum", tvPeopleCode.getText().toString());
        map.put("userName", tvName.getText().toString());
        map.put("phone", tvBandPhone.getText().toString());
        // The last argument is the tag that getDataSuccess compares with pathUrl to recognise this
        // reply.
        mvpPresenter.loadDataPostJson(AddBankCardFirtActivity.this,
                BaseServicesAPI.baseUrl + "/fa/vant/bind/bank/sms/send", map, "/fa/vant/bind/bank/sms/send");
    }

    void addBank() {
        boolean isnext = checkInfo();
        if (!isnext) {
            return;
        }

        // The code field must be checked here because its watcher flag never enables the submit
        // button.
        if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "验证码不能不空");
            return;
        }

        // Enforces call order: an SMS request must have succeeded first, or the bank fields below
        // would have no source.
        if (mKuaiqianGetVerifyCodeResponse == null || mKuaiqianGetVerifyCodeResponse.getContent() == null) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "信息有误");
            return;
        }


        // 新增/添加用户银行卡信息（客户端）
        Map<String, String> map = new HashMap<String, String>();
        map.put("bankCard", tvBankCode.getText().toString());
        map.put("idNum", tvPeopleCode.getText().toString());
        map.put("userName", tvName.getText().toString());
        map.put("phone", tvBandPhone.getText().toString());
        map.put("bankCode", mKuaiqianGetVerifyCodeResponse.getContent().getBankCode());
        map.put("bankName", mKuaiqianGetVerifyCodeResponse.getContent().getBankName());
        map.put("bankToken", mKuaiqianGetVerifyCodeResponse.getContent().getBankToken());
        map.put("externalRefNumber", mKuaiqianGetVerifyCodeResponse.getContent().getExternalRefNumber());
        map.put("validateCode", etVerifyCode.getText().toString());//验证码

        // The reply is matched in getDataSuccess by the "/fa/bank/add" tag.
        mvpPresenter.loadDataPostJson(AddBankCardFirtActivity.this,
                BaseServicesAPI.baseUrl + "/fa/bank/add",
                map, "/fa/bank/add");
    }

    /**
     * 检查信息
     *
     * @return 信息完整且手机号格式正确时为 true
     */
    private boolean checkInfo() {
        // Checks run in a fixed order (name, card, ID, phone present, phone format) and stop at
        // the first failure with its own toast. For example, an empty card field reports only the
        // card message even if the phone is also empty.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "无法获取用户名");
            return false;
        }

        if (TextUtils.isEmpty(tvBankCode.getText().toString())) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "请输入银行卡号");
            return false;
        }


        if (TextUtils.isEmpty(tvPeopleCode.getText().toString())) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "无法获取身份证号");
            return false;
        }

        if (TextUtils.isEmpty(tvBandPhone.getText().toString())) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "请输入银行卡预留手机号");
            return false;
        }

        if (!RexUtils.isPhone(tvBandPhone.getText().toString())) {
            ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "手机号格式不正确");
            return false;
        }
        return true;
    }

    @Override
    public void getDataSuccess(String dataJson, String pathUrl) {
        // Routes by the tag string passed to loadDataPostJson. A path matching neither tag is
        // ignored.
        if (pathUrl.equals("/fa/bank/add")) {
            try {
                BaseDataModleBean mData = JsonParser.getInstance().parserJson(dataJson, BaseDataModleBean.class);
                // Only a parsed code of "0" counts as success and closes the screen. A null
                // result, a missing code or any other value shows the failure toast.
                if (mData != null && mData.code != null && mData.code.equals("0")) {
                    finish();
                } else {
                    ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "绑定银行卡失败");
                }
            } catch (Exception e) {
                // A parse exception gets the same toast as a rejected bind, so the user sees one
                // message for both.
                ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "绑定银行卡失败");
                e.printStackTrace();
            }
        } else if (pathUrl.equals("/fa/vant/bind/bank/sms/send")) {
            try {
                KuaiqianGetVerifyCodeResponse mData = JsonParser.getInstance().parserJson(dataJson, KuaiqianGetVerifyCodeResponse.class);
                // A reply without content leaves any earlier stored response untouched, so a
                // previous successful request can still be submitted.
                if (mData != null && mData.getContent() != null) {
                    mKuaiqianGetVerifyCodeResponse = mData;
                    tvBandCardType.setVisibility(View.VISIBLE);
                    tvBandCardType.setText(mKuaiqianGetVerifyCodeResponse.getContent().getBankName());
                    // Dropping the click listener and greying the label blocks new SMS requests
                    // until the countdown restores both.
                    tvGetVerify.setOnClickListener(null);
                    tvGetVerify.setTextColor(
                            ContextCompat.getColor(AddBankCardFirtActivity.this.getApplicationContext(), R.color.color_B5B5B5));
                    // The handler must be created before the first message is sent, because
                    // countdownHandler is null until backTimer runs.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                } else {
                    ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "获取验证码失败");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, "获取验证码失败");
                e.printStackTrace();
            }
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String pathUrl) {
        // Shows the server's message for either request. The countdown is not started and no
        // stored state changes.
        ToastUtil.getInstance().showToast(AddBankCardFirtActivity.this, bean.msg);

    }

    private void backTimer() {
        // Each call builds a new handler, replacing any earlier one in the field.
        countdownHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Trace: the immediate first message turns 61 into 60, and each later one arrives
                // 1000 ms after the previous. The message that finds time at 1, 60 seconds after
                // the first, restores the resend link instead of rescheduling.
                if (time > 1) {
                    time--;
                    tvGetVerify.setText("重发" + time);
                    tvGetVerify.setTextColor(
                            ContextCompat.getColor(AddBankCardFirtActivity.this, R.color.color_B5B5B5
                            ));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                    return;
                } else {
                    tvGetVerify.setOnClickListener(AddBankCardFirtActivity.this);
                    // 字体颜色
                    tvGetVerify.setTextColor(
                            ContextCompat.getColor(AddBankCardFirtActivity.this.getApplicationContext(), R.color.color_3D7EFF));
                    tvGetVerify.setText("重发验证码");
                    // Clears any queued tick so the restored label is not overwritten, and
                    // resetting time lets the next countdown start again at 60.
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 61;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the delayed countdown from updating views after the screen
        // is destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    @Override
    public void onClick(View v) {
        // Both views share this listener. updateUIButton and the countdown attach and detach it to
        // switch them on and off.
        switch (v.getId()) {
            case R.id.add_bank_first_get_verify_code://验证码
                getNewCardCode();
                break;
            case R.id.add_bank_first_btn:
                addBank();
                break;
        }
    }


    /**
     * 更改结束的Button item
     *
     * @param who true  可以点击的  false不可以点击的
     */
    private void updateUIButton(boolean who, TextView button) {
        // "Clickable" here means having this activity as click listener. setEnabled is never
        // changed, so appearance and listener must stay paired.
        if (who) {
            button.setTextColor(
                    ContextCompat.getColor(AddBankCardFirtActivity.this, R.color.white));
            button.setBackgroundResource(R.drawable.shape_common_button_bule);
            button.setOnClickListener(AddBankCardFirtActivity.this);
        } else {
            button.setTextColor(
                    ContextCompat.getColor(AddBankCardFirtActivity.this, R.color.color_999999));
            button.setBackgroundResource(R.drawable.shape_common_button_gray);
            button.setOnClickListener(null);
        }
    }


    /**
     * Inner class, so each instance reads and writes the activity's three watcher fields directly.
     * inputType selects which flag to update: 1 card, 2 phone, 3 verification code.
     */
    class MyTextCardWatcher implements TextWatcher {
        private int inputType = -1; // 1:编辑卡号，2：手机号3:填写验证码
        private EditText editText;
        public boolean isEditCard = false;
        public boolean isEditPhone = false;
        public boolean isEditMsg = false;


        public MyTextCardWatcher(int inputType, EditText editText) {
            this.inputType = inputType;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the bound EditText rather than s, and trims it, so input made only of spaces
            // counts as empty and clears the flag.
            String editTextStr = editText.getText().toString().trim(); // 去掉空格
            Log.i("afterTextChanged", inputType + "      editTextStr length:   " + editTextStr.length());
            if (editTextStr.length() > 0) {
                if (inputType == 1) {
                    tvBankCodeMyTextCardWatcher.isEditCard = true;
                } else if (inputType == 2) {
                    tvBandPhoneMyTextCardWatcher.isEditPhone = true;
                } else if (inputType == 3) {
                    etVerifyCodeMyTextCardWatcher.isEditMsg = true;
                }
            } else {
                if (inputType == 1) {
                    tvBankCodeMyTextCardWatcher.isEditCard = false;
                } else if (inputType == 2) {
                    tvBandPhoneMyTextCardWatcher.isEditPhone = false;
                } else if (inputType == 3) {
                    etVerifyCodeMyTextCardWatcher.isEditMsg = false;
                }
            }

            /**
             * 卡号和手机号都不为空时 按钮可点击
             */
            if (tvBankCodeMyTextCardWatcher.isEditCard == true && tvBandPhoneMyTextCardWatcher.isEditPhone == true) {
                // Only the card and phone flags decide the button. The verification-code flag is
                // tracked but not consulted, so addBank checks that field itself.
                updateUIButton(true, btn);
            } else {
                updateUIButton(false, btn);
            }
        }
    }

}
