/*
 * Collects invoice details for an order, checks the phone by SMS code, shows a confirmation
 * dialog, then posts the invoice request. Tapping commit validates the form locally and posts the
 * code check. getDataSuccess routes every response by the path tag given with its request: a
 * passed check opens showPop, whose button calls commitData, and an invoice response toasts,
 * closes the dialog and finishes the screen. The field `type` (company or personal) drives
 * validation, the dialog rows and the request body. Form values captured at commit time are reused
 * by the later steps. Leaving the header field looks up the company to prefill the tax number.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.AddOrderInvoiceBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.CompanyInfoBean;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.evlabex.eu.dialoglibray.utils.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 开具发票
 **/
public class OpenInvoicActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.cb_exterprise)
    CheckBox cbExterprise;
    @BindView(R.id.cb_personal)
    CheckBox cbPersonal;
    @BindView(R.id.et_invoice_header)
    EditText etInvoiceHeader;
    @BindView(R.id.et_tax_num)
    EditText etTaxNum;
    @BindView(R.id.ll_layout_enterprise)
    LinearLayout llLayoutEnterprise;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_validate_code)
    EditText etValidateCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * Changed only by the two checkbox clicks; the same value is sent as titleType in commitData.
     */
    private int type = 1;//1=公司，0=个人
    /**
     * These five fields are filled from the EditTexts when commit is tapped; showPop and
     * commitData read these copies, not the views.
     */
    private String invoiceHeader;//发票抬头
    private String taxNum;//纳税人识别号
    private String phone;
    private String validateCode;
    private String email;
    private Dialog dialog;
    /**
     * The countdown Timer; `times` holds the seconds left and is changed on the Timer's thread.
     */
    private Timer timer;
    private int times = 60;
    /**
     * Read from the intent's "type" extra (default 1), not related to `type`; it selects the
     * endpoint in commitData.
     */
    private int jumpType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice);
        // Start in company mode to match the default type = 1.
        cbExterprise.setChecked(true);
        cbPersonal.setChecked(false);
        // Characters other than ASCII letters and digits are stripped from the tax number as they
        // are typed.
        setLimit(etTaxNum);
        jumpType = getIntent().getIntExtra("type", 1);
        setStatusBarStyle();
        image_right.setVisibility(View.VISIBLE);
        image_right.setImageResource(R.drawable.icon_receipt_rules);
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.INVOICE);
                intent.putExtra(RegisterProtocolActivity.EXTRA_PARAMS_TITLE, "发票须知");
                startActivity(intent);
            }
        });

        // On losing focus with non-blank text, the company is looked up; the reply is handled
        // under "/subject/company/info" in getDataSuccess.
        etInvoiceHeader.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("TAG", "hasFocus==" + hasFocus);
                if (!hasFocus) {
                    String companyName = etInvoiceHeader.getText().toString().trim();
                    if (!TextUtils.isEmpty(companyName)) {
                        getCompanyInfo(companyName);
                    }
                }
            }
        });
    }

    /**
     * 根据公司名称获取信息
     */
    private void getCompanyInfo(String str) {
        // The last argument is the path tag that getDataSuccess uses to recognise this response.
        Map<String, Object> params = new HashMap<>();
        params.put("companyName", str);
        params.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/company/info", params, "/subject/company/info");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    /**
     * One handler for four ids, attached through OpenInvoicActivity_ViewBinding.
     */
    @OnClick({R.id.btn_commit, R.id.cb_personal, R.id.tv_get_code, R.id.cb_exterprise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                invoiceHeader = etInvoiceHeader.getText().toString().trim();
                taxNum = etTaxNum.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                validateCode = etValidateCode.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                // The first three checks apply only in company mode, so a personal request with an
                // empty header passes. All empty checks run before the format checks, so an empty
                // phone reports "请输入手机号" rather than a format error.
                if (type == 1 && TextUtils.isEmpty(invoiceHeader)) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入发票抬头！");
                    return;
                }
                if (type == 1 && TextUtils.isEmpty(taxNum.trim())) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入纳税人识别号！");
                    return;
                }
                if (type == 1 && !isTexNumRight()) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入正确的纳税人识别号！");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(validateCode)) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入验证码！");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入邮箱！");
                    return;
                }
                if (!RexUtils.isPhone(phone)) {
                    ToastUtil.getInstance().showToast(mActivity, "手机号格式不正确！");
                    return;
                }
                if (!RexUtils.checkEmail(email)) {
                    ToastUtil.getInstance().showToast(mActivity, "邮箱格式不正确！");
                    return;
                }
                // This only checks the code on the server; the invoice is submitted later, from
                // the dialog button, once the reply has code "0".
                Map<String, Object> childparams = new HashMap<>();
                childparams.put("phone", phone);
                childparams.put("validateCode", validateCode);
                childparams.put("sysfrom", "android");
                mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/v1/checkValidateCode", childparams, "/v1/checkValidateCode");
                break;
            // Personal mode hides the company section without clearing its fields; commitData
            // ignores them while type is 0.
            case R.id.cb_personal:
                type = 0;
                llLayoutEnterprise.setVisibility(View.GONE);
                cbPersonal.setBackgroundResource(R.drawable.icon_check_pressed2);
                cbExterprise.setBackgroundResource(R.drawable.ic_tab_normal);
                cbPersonal.setChecked(true);
                cbExterprise.setChecked(false);
                break;
            case R.id.cb_exterprise:
                type = 1;
                llLayoutEnterprise.setVisibility(View.VISIBLE);
                cbPersonal.setBackgroundResource(R.drawable.ic_tab_normal);
                cbExterprise.setBackgroundResource(R.drawable.icon_check_pressed2);
                cbExterprise.setChecked(true);
                cbPersonal.setChecked(false);
                break;
            case R.id.tv_get_code:
                // Reads the EditText directly, since the `phone` field is set only on commit.
                String phoneNum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入手机号！");
                    return;
                }
                if (!RexUtils.isPhone(phoneNum)) {
                    ToastUtil.getInstance().showToast(mActivity, "手机号格式不正确！");
                    return;
                }
                Map<String, Object> checkParams = new HashMap<>();
                checkParams.put("sysfrom", "android");
                checkParams.put("account", phoneNum);
                // Posted as a plain form rather than JSON, with the number under "account"; the
                // countdown starts only when the reply has code "0".
                mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/sendValidateCode", checkParams, "/v1/sendValidateCode");
                break;
        }
    }

    /**
     * 发送倒计时
     */
    private void sendCode() {
        // Any earlier timer is cancelled and `times` reset, so a new send always counts down from
        // 60.
        tvGetCode.setEnabled(false);
        if (timer != null) {
            timer.cancel();
            times = 60;
        }
        timer = new Timer();
        // The first tick runs at once and then every 1000 ms. From 60 the label shows 59s on the
        // first tick and 0s on the 60th; the 61st tick, about 60 s in, resets the count, cancels
        // the timer and re-enables the button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (times > 0) {
                    times--;
                    // The TimerTask runs off the main thread, so view updates are posted with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvGetCode.setText("重新发送验证码 " + times + "s");
                        }
                    });
                } else {
                    times = 60;
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvGetCode.setText("重新发送验证码");
                            tvGetCode.setEnabled(true);
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * 判断纳税人识别号是否正确
     */
    private boolean isTexNumRight() {
        // Only the length is checked: 15, 18 or 20 passes and 17 fails. setLimit has already
        // limited the characters to letters and digits.
        boolean result = false;
        if (taxNum.length() == 15 || taxNum.length() == 18 || taxNum.length() == 20) {
            result = true;
        }
        return result;
    }

    /**
     * 显示确认提交弹框
     */
    public void showPop() {
        // The dialog is built from the captured fields; in personal mode the header and tax-number
        // rows and their dividers are hidden.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_open_invoice, null);
        LinearLayout ll_layout_enterprise = (LinearLayout) view.findViewById(R.id.ll_layout_enterprise);
        View view_enterprise = view.findViewById(R.id.view_enterprise);
        LinearLayout ll_layout_faxnum = (LinearLayout) view.findViewById(R.id.ll_layout_faxnum);
        View view_faxnum = view.findViewById(R.id.view_faxnum);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_invoice_type = (TextView) view.findViewById(R.id.tv_invoice_type);
        TextView tv_enterprise = (TextView) view.findViewById(R.id.tv_enterprise);
        TextView tv_fax_num = (TextView) view.findViewById(R.id.tv_fax_num);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_email = (TextView) view.findViewById(R.id.tv_email);
        Button btn_commit = (Button) view.findViewById(R.id.btn_commit);
        if (type == 0) {
            ll_layout_enterprise.setVisibility(View.GONE);
            view_enterprise.setVisibility(View.GONE);
            ll_layout_faxnum.setVisibility(View.GONE);
            view_faxnum.setVisibility(View.GONE);
        } else {
            tv_enterprise.setText(invoiceHeader);
            tv_fax_num.setText(taxNum);
        }
        tv_phone.setText(phone);
        tv_email.setText(email);
        tv_invoice_type.setText("电子普通发票");
        // Any earlier dialog is dismissed, so only one confirmation is shown at a time.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Bottom-aligned at full screen width, and closable by neither Back nor an outside tap;
        // only iv_close or a submit response closes it.
        dialog = new Dialog(this, R.style.CenterDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        int width = Util.getScreenWidth(this);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        window.setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.PopupAnimation);
        dialog.show();
        // The button does not close the dialog; it stays open until the invoice response reaches
        // getDataSuccess.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitData();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog = null;
            }
        });
    }

    /**
     * 提交申请
     */
    private void commitData() {
        // Both values come from the starting intent and are passed on unchanged; getStringExtra
        // gives null when an extra is absent.
        String orderNo = getIntent().getStringExtra("orderNo");
        String amount = getIntent().getStringExtra("orderAmount");
        String url = BaseServicesAPI.baseUrl + "/v1/order/invoice/add";
        UserOrderInvoiceDto dto = new UserOrderInvoiceDto();
        dto.orderNo = orderNo;
        dto.orderAmount = amount;
        dto.invoiceType = "0";
        // titleType becomes "1" for company or "0" for personal.
        dto.titleType = type + "";
        if (type == 1) {
            dto.title = invoiceHeader;
            dto.taxpayerNo = taxNum;
        } else {
            // In personal mode the title is fixed to "个人" and the tax number is empty, whatever
            // the hidden fields hold.
            dto.taxpayerNo = "";
            dto.title = "个人";
        }
        dto.addresseeEmail = email;
        dto.addresseeTel = phone;
        // The DTO is sent as JSON text inside one parameter, "parame_enrty".
        String convertStr = JsonParser.getInstance().parserObj2Json(dto);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parame_enrty", convertStr);
        // Each branch tags its request with a different path; getDataSuccess handles both tags the
        // same way.
        if (jumpType == 1) {
            mvpPresenter.loadDataPostJson(mActivity, url, params, "/v1/order/invoice/add");
        } else {
            mvpPresenter.loadDataPostJson(mActivity, "https://gateway.example/getwap/trade/invoice/add", params, "/trade/invoice/add");
        }
    }

    /**
     * The loading callbacks do nothing; no progress is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A JSONException from any parse is only printed, so the screen stays as it was.
     */
    @Override
    public void getDataSuccess(String result, String path) {
        try {
            // Code "0" means success. Either way the message is shown, the dialog closed and the
            // activity finished; if parsing gives null, nothing changes and the dialog stays open.
            if (path.equals("/v1/order/invoice/add")) {
                AddOrderInvoiceBean bean = JsonParser.getInstance().parserJson(result, AddOrderInvoiceBean.class);
                if (bean != null) {
                    if ("0".equals(bean.code)) {
                        ToastUtil.getInstance().showToast(mActivity, "您的开票信息已提交系统，请注意查收");
                    } else {
                        ToastUtil.getInstance().showToast(mActivity, bean.msg);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = null;
                    finish();
                }
            } else if (path.equals("/trade/invoice/add")) {
                AddOrderInvoiceBean bean = JsonParser.getInstance().parserJson(result, AddOrderInvoiceBean.class);
                if (bean != null) {
                    if ("0".equals(bean.code)) {
                        ToastUtil.getInstance().showToast(mActivity, "您的开票信息已提交系统，请注意查收");
                    } else {
                        ToastUtil.getInstance().showToast(mActivity, bean.msg);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = null;
                    finish();
                }
            } else if (path.equals("/v1/sendValidateCode")) {
                ModifyPhoneBean bean = JsonParser.getInstance().parserJson(result, ModifyPhoneBean.class);
                if (bean != null) {
                    if ("0".equals(bean.code)) {
                        ToastUtil.getInstance().showToast(mActivity, "发送验证码成功");
                        sendCode();
                    } else {
                        ToastUtil.getInstance().showToast(mActivity, bean.msg);
                    }
                }
            } else if (path.equals("/v1/checkValidateCode")) {
                CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance().parserJson(result, CheckValidateCodeModel.class);
                // Code "0" opens the confirmation dialog; otherwise the server message is shown.
                if ("0".equals(checkValidateCodeModel.code)) {
                    showPop();
                } else {
                    ToastUtil.getInstance().showToast(mActivity, checkValidateCodeModel.msg);
                }
            } else if (path.equals("/subject/company/info")) {
                CompanyInfoBean bean = JsonParser.getInstance().parserJson(result, CompanyInfoBean.class);
                // The tax number is prefilled only when the returned credit code passes
                // EditTextUtils.isEngAndNum; setText also runs the setLimit watcher, and the
                // cursor is moved to the end.
                if (bean.getContent() != null && EditTextUtils.isEngAndNum(bean.getContent().getSocialCreditCode())) {
                    etTaxNum.setText(bean.getContent().getSocialCreditCode());
                    etTaxNum.setSelection(bean.getContent().getSocialCreditCode().length());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Any failed request shows only the error message; an open dialog stays open.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean error, String flag) {
        ToastUtil.getInstance().showToast(this, error.msg);
    }

    /**
     * Request body for commitData, which sets only orderNo, orderAmount, invoiceType, titleType,
     * title, taxpayerNo, addresseeEmail and addresseeTel; the other fields stay null.
     */
    class UserOrderInvoiceDto {
        private String orderNo;
        private String orderAmount;
        private String invoiceType;
        private String titleType;  //0 个人  1 公司
        private String title;  //发票抬头
        private String taxpayerNo;  // 纳税识别号
        private String bankName; //开户行
        private String bankNo;   //银行账号
        private String regAddress; //注册地址
        private String regTel; //公司电话
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String districtCode;
        private String districtName;
        private String detailsAddress;
        private String addresseeName;
        private String addresseeEmail;
        private String addresseeTel;
        private String userId;
    }

    /**
     * The timer is cancelled so no tick posts label updates after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sets the title and a Back action that finishes the screen. It pushes the title bar down by
     * the status bar height and gives the status bar a white background with light-mode icons. The
     * cast requires rl_title to sit inside a LinearLayout.
     */
    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText("开具发票");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int statusBarHeight1 = StatusBarUtil.getStatusBarHeight(OpenInvoicActivity.this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight1;
        relativeLayout.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Removes every character outside a-z, A-Z and 0-9 after each change; for example "91ab-3 "
     * becomes "91ab3".
     */
    public void setLimit(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String content = editText.getText().toString();

                //限制为 数字和英文(大小写)，要求不能输入其他字符
                String regex = "[^a-zA-Z0-9]";

                //创建正则表达式
                Pattern pattern = Pattern.compile(regex);

                Matcher matcher = pattern.matcher(content);

                //把特殊字符替换为空
                String newContent = matcher.replaceAll("").trim();

                // setText fires onTextChanged again, but the cleaned text then matches itself, so
                // the replacement happens once and does not loop.
                if (!content.equals(newContent)) {
                    editText.setText(newContent);
                    editText.setSelection(newContent.length());//显示最后
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
