/*
 * Lets the user add a new contact or edit or delete an existing one, with a name, sex, phone,
 * region, detail address, job and a default flag. Edit mode is chosen by a non-empty "id" extra,
 * which also pre-fills the form. Typing an 11-digit phone asks the server whether that number is
 * already a contact; if it is not, saving first needs an SMS code. The code is checked on the
 * server before the add or update request goes out. Every request is sent through the presenter
 * with a path string as its method code, and getDataSuccess branches on that same string.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ContactInfoAddActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_validate_code)
    TextView tv_validate_code;
    @BindView(R.id.ll_job)
    LinearLayout ll_job;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.bidding_sex_group)
    RadioGroup rgSex;
    @BindView(R.id.switch_toggle)
    Switch switch_toggle;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.ll_validate)
    LinearLayout ll_validate;
    @BindView(R.id.view_validate)
    View view_validate;
    /**
     * Starts false, so a new contact needs a code. Edit mode sets it true, and a
     * /contacts/check/phone response sets it for each typed number.
     */
    boolean isPhoneSaved=false;
    /**
     * Form values that the intent fills in, which onClick overwrites from the views just before a
     * request. The check-code response later reuses them, so the request sends what was read when
     * save was tapped.
     */
    private String jobName, detailAddress, id, contactPhone, contactSex = "", contactName, area,validateCode;
    /**
     * These start as "", but initIntent replaces them with the intent extras, and getStringExtra
     * returns null for any extra that is missing. They keep those values until the area picker
     * sets them again.
     */
    private String provinceId = "", provinceName = "", cityId = "", cityName = "", districtId = "", districtName = "";
    /**
     * Created anew by backTimer on each successful code send; it stays null until the first send,
     * which is why onDestroy checks it.
     */
    private Handler countdownHandler;
    /**
     * Countdown in seconds for the resend button. A value of 60 means no countdown has run yet, 59
     * down to 1 means one is running, and 61 is the value left after a countdown ends. The phone
     * watcher treats anything below 60 as running.
     */
    private int time = 60;
    private final static int TIMEDOWN = 1;
    /**
     * True only when the intent carries a non-empty id; it decides whether saving calls the update
     * overload, which carries the id, or the add overload.
     */
    private boolean isFix;


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info_add);
        setStatusBarStyle();
        initViewData();
    }

    /**
     * Sets the title and back button, then pushes the title bar down by the status bar height so
     * it sits below a white, light-mode status bar. The cast assumes the title bar's parent is a
     * LinearLayout.
     */
    private void setStatusBarStyle() {
        TextView title = findViewById(R.id.tv_title);
        title.setText("新增联系人信息");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Job options for the picker dialog; the position the dialog returns is used directly as an
     * index into this list.
     */
    List<String> listEnterpriseType = new ArrayList<>();

    private void initViewData() {
        // Disables the code button first; initIntent may enable it again for edit mode.
        updateUIGetValidateCode(false);
        // Runs before the phone TextWatcher is attached, so setting the saved phone here does not
        // trigger a phone check, and the isPhoneSaved value it sets to true stays in place.
        initIntent();
        EditTextUtils.setLimitChineseLetter(this, et_contact_name, "只支持中英文输入");
        listEnterpriseType.clear();
        listEnterpriseType.add("企业法人");
        listEnterpriseType.add("核心股东");
        listEnterpriseType.add("高层管理者");
        listEnterpriseType.add("中层管理者");
        listEnterpriseType.add("基层管理者");
        listEnterpriseType.add("普通员工");
        // Shows the first option as the default job unless an existing contact already brought its
        // own jobName.
        if (!isFix || TextUtils.isEmpty(jobName))
            setEnterpriseName(0);
        tv_address.setOnClickListener(this);
        ll_job.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male button, including -1 from clearCheck, is
                // stored as "0".
                if (checkedId == R.id.bidding_sex_m) {
                    contactSex = "1";
                } else {
                    contactSex = "0";
                }
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone=s.toString();
                // Only a full 11-character entry starts a check. The saved flag is cleared first,
                // so a code is required until the check response says the number is already a
                // contact.
                if (phone.length() == 11) {
                    isPhoneSaved=false;
                    requestCheckPhone(phone);
                    // A countdown in progress (time below 60) keeps the button disabled even for a
                    // valid length; at 60 or 61 it is enabled.
                    if (time < 60) {
                        updateUIGetValidateCode(false);
                    } else {
                        updateUIGetValidateCode(true);
                    }
                } else {
                    updateUIGetValidateCode(false);
                }
            }
        });
    }

    /**
     * Toggles the code button between an active colour with this activity as its click listener,
     * and grey with no listener, so a tap on a disabled button does nothing.
     */
    private void updateUIGetValidateCode(boolean isValide) {
        if (isValide) {
            tv_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
            tv_validate_code.setOnClickListener(this);
        } else {
            tv_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_B5B5B5));
            tv_validate_code.setOnClickListener(null);
        }
    }

    /**
     * Reads every field from the intent whether or not an id is present, so an add screen can also
     * open pre-filled. Only a non-empty id turns on edit mode, the delete action and the no-code
     * path.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra("id");
            if (!TextUtils.isEmpty(id)) {
                TextView title = findViewById(R.id.tv_title);
                title.setText("编辑联系人信息");
                updateUIGetValidateCode(true);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除");
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       showExitConfirmDialog();
                    }
                });
                isFix = true;
                isPhoneSaved = true;
            }
            contactName = intent.getStringExtra("contactName");
            // getStringExtra may return null here; the empty branch below turns that into "" and
            // clears the radio group, so save will ask for a sex.
            contactSex = intent.getStringExtra("contactSex");
            contactPhone = intent.getStringExtra("contactPhone");
            provinceId = intent.getStringExtra("provinceId");
            provinceName = intent.getStringExtra("provinceName");
            cityId = intent.getStringExtra("cityId");
            cityName = intent.getStringExtra("cityName");
            districtId = intent.getStringExtra("districtId");
            districtName = intent.getStringExtra("districtName");
            detailAddress = intent.getStringExtra("detailAddress");
            jobName = intent.getStringExtra("jobName");
            boolean isDefult = intent.getBooleanExtra("isDefault", false);
            switch_toggle.setChecked(isDefult);
            if (!TextUtils.isEmpty(contactName)) {
                et_contact_name.setText(contactName);
            }
            if (!TextUtils.isEmpty(contactSex)) {
                if ("0".equals(contactSex)) {
                    rgSex.check(R.id.bidding_sex_w);
                } else if ("1".equals(contactSex)) {
                    rgSex.check(R.id.bidding_sex_m);
                }
            } else {
                contactSex = "";
                rgSex.clearCheck();
            }
            if (!TextUtils.isEmpty(contactPhone)) {
                et_phone.setText(contactPhone);
            }
            // Joins the non-empty names, each followed by a dash, then drops the final dash. For
            // example, province "P" and city "C" with no district give "P-C-", which is shown as
            // "P-C".
            area = "";
            if (!TextUtils.isEmpty(provinceName)) {
                area += provinceName + "-";
            }
            if (!TextUtils.isEmpty(cityName)) {
                area += cityName + "-";
            }
            if (!TextUtils.isEmpty(districtName)) {
                area += districtName + "-";
            }
            if (area.length() > 0) {
                tv_address.setText(area.substring(0, area.length() - 1));
            }
            if (!TextUtils.isEmpty(detailAddress)) {
                et_address_detail.setText(detailAddress);
            }
            if (!TextUtils.isEmpty(jobName)) {
                tv_job.setText(jobName);
            }
        }
    }

    /**
     * Asks for confirmation before the delete request. It can't be dismissed by tapping outside,
     * and the key listener consumes Back by returning true, so only the two buttons close it.
     */
    private void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置提示信息
        builder.setMessage("您确定要删除吗");
        // 设置确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDeleteContact();
                dialog.dismiss();

            }
        });
        // 设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 关闭提示框
                dialog.dismiss();
            }
        });

        // 创建提示框构造器之后，在显示提示框之前设置点击外部提示框不能取消和点击返回键提示框不能取消
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // 显示提示框
        builder.show();
    }

    @Override
    public void getDataSuccess(String result, String methodCode) {
        if (methodCode.equals("/v1/sendValidateCode")) {
            try {
                SendValidateCodeModel sendCodeBean = JsonParser.getInstance().parserJson(result, SendValidateCodeModel.class);
                if("0".equals(sendCodeBean.code)){
                    ToastUtil.getInstance().showToast(this, "获取验证码成功");
                    // Removes the click listener before the countdown starts so the user can't
                    // request a second code while it runs.
                    tv_validate_code.setOnClickListener(null);
                    // A new Handler is built on every successful send and must exist before the
                    // sendEmptyMessage below, since countdownHandler is null until the first send.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                    // Responses with a non-"0" code fall through silently, leaving the button
                    // without a listener and no countdown running.
                    et_validate_code.setFocusable(true);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(methodCode.equals("/v1/checkValidateCode")){
            try {
                CheckValidateCodeModel bean = JsonParser.getInstance().parserJson(result, CheckValidateCodeModel.class);
                // The server accepted the code, so the save that onClick began now continues with
                // the field values captured at that time.
                if("0".equals(bean.code)){
                    if (isFix) {
                        requestAddContact(contactName, contactPhone, detailAddress, jobName, id);
                    } else {
                        requestAddContact(contactName, contactPhone, detailAddress, jobName);
                    }
                }else {
                    ToastUtil.getInstance().showToast(this, "验证码不正确");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (methodCode.equals("/contacts/add")) {
            ToastUtil.getInstance().showToast(this, "新增成功");
            finish();
        } else if (methodCode.equals("/contacts/user/update")) {
            ToastUtil.getInstance().showToast(this, "修改成功");
            finish();
        } else if (methodCode.equals("/contacts/delete")) {
            ToastUtil.getInstance().showToast(this, "删除成功");
            // Tells other screens through a broadcast with action "delete.contact" and the deleted
            // id, then closes.
            Intent intentBG1 = new Intent();
            intentBG1.setAction("delete.contact");
            intentBG1.putExtra("id", id);
            sendBroadcast(intentBG1);
            finish();
        }else if (methodCode.equals("/contacts/check/phone")) {//验证联系人手机号是否存在
            try {
                BaseContentModleBean bean = JsonParser.getInstance().parserJson(result, BaseContentModleBean.class);
                // A content of exactly "1" means the number is already a contact. The code row is
                // hidden and saving skips the check; any other content shows the row and clears an
                // old code.
                if (bean != null && !TextUtils.isEmpty(bean.getContent()) && "1".equals(bean.getContent())) {//表示已经存在，不要验证码了
                    ll_validate.setVisibility(View.GONE);
                    view_validate.setVisibility(View.GONE);
                    isPhoneSaved=true;
                } else {
                    ll_validate.setVisibility(View.VISIBLE);
                    view_validate.setVisibility(View.VISIBLE);
                    et_validate_code.setText("");
                    isPhoneSaved=false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each message counts down one second and schedules the next after 1000 ms. Starting from 60
     * the button shows "重发59" through "重发1". When time reaches 1 the next message restores the
     * button and sets time to 61, so the next send's first tick shows 60.
     */
    @SuppressLint("HandlerLeak")
    private void backTimer() {
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (time > 1) {
                    time--;
                    tv_validate_code.setText("重发" + time);
                    tv_validate_code.setTextColor(ContextCompat.getColor(ContactInfoAddActivity.this,R.color.color_B5B5B5));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    // The countdown ends with this activity as the listener again, so the button
                    // can request a new code.
                    tv_validate_code.setOnClickListener(ContactInfoAddActivity.this);
                    tv_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.color_3D7EFF));
                    tv_validate_code.setText("重发验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 61;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending tick so the handler doesn't touch views after the activity is gone.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseModleBean, String methodCode) {
        ToastUtil.getInstance().showToast(this, baseModleBean.msg);
        hideParentLoading();
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        refrash();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in this order and stop at the first failure: name, sex, phone empty,
            // phone format, code (only when the number isn't a known contact), region, then detail
            // address. The job is read without a check, since it always shows at least a default.
            case R.id.tv_save:
                contactName = et_contact_name.getText().toString().trim();
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtil.getInstance().showToast(this, "联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(contactSex)) {
                    ToastUtil.getInstance().showToast(this, "请先选择性别");
                    return;
                }
                contactPhone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.getInstance().showToast(this, "手机号不能为空");
                    return;
                }
                if (!RexUtils.isPhone(contactPhone)) {
                    ToastUtil.getInstance().showToast(this, "手机号格式不正确");
                    return;
                }
                if(!isPhoneSaved){
                    validateCode=et_validate_code.getText().toString().trim();
                    if (TextUtils.isEmpty(validateCode)) {
                        ToastUtil.getInstance().showToast(this, "验证码不能为空");
                        return;
                    }
                }
                area = tv_address.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.getInstance().showToast(this, "请先选择所在地区");
                    return;
                }
                detailAddress = et_address_detail.getText().toString().trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.getInstance().showToast(this, "详细地址不能为空");
                    return;
                }
                jobName = tv_job.getText().toString().trim();

                // A number that isn't a contact yet goes through the code check, and its success
                // response calls requestAddContact. A known number saves at once, to the update
                // path in edit mode and the add path otherwise.
                if(!isPhoneSaved){//验证手机号是否已经是联系人了，不是需要去验证手机号
                    requestValidateCode(contactPhone,validateCode);
                }else {
                    if (isFix) {
                        requestAddContact(contactName, contactPhone, detailAddress, jobName, id);
                    } else {
                        requestAddContact(contactName, contactPhone, detailAddress, jobName);
                    }
                }
                break;
            case R.id.tv_address:
                adressDiolog(tv_address);
                break;
            case R.id.ll_job:
                // A plain single-choice list; the empty result callback is passed only to satisfy
                // the method signature.
                showBiddingListDialog("职位", listEnterpriseType, false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        setEnterpriseName(position);
                    }
                }, new DialogBiddingListView.IResulteCallback() {
                    @Override
                    public void result(String result) {
                    }
                });
                break;
            case R.id.tv_validate_code:
                // Checks the same phone rules as save before asking the server to send an SMS
                // code.
                contactPhone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.getInstance().showToast(this, "手机号不能为空");
                    return;
                }
                if (!RexUtils.isPhone(contactPhone)) {
                    ToastUtil.getInstance().showToast(this, "手机号格式不正确");
                    return;
                }
                requestValidateCode(contactPhone);
                break;
        }
    }
    private void setEnterpriseName(int item) {
        String name = listEnterpriseType.get(item);
        tv_job.setText(name);
    }
    /**
     * Opens a full-width dialog anchored to the bottom. Each callback given is wrapped so the
     * dialog dismisses after the callback runs; a null callback leaves the dialog open on that
     * event.
     */
    public void showBiddingListDialog(String label, List<String> listDatas, boolean
            isCheckbox, DialogBiddingListView.IItemClick mItemClick, DialogBiddingListView.IResulteCallback
                                              resulteCallback) {
        final DialogHelper dialog = new DialogHelper.Builder().setWidth(this.getResources().getDisplayMetrics().widthPixels).
                setGravity(Gravity.BOTTOM).setCancelableOutside(true).create();
        final DialogBiddingListView dView = new DialogBiddingListView(this);
        dView.setLabel(label);
        dView.setCancelLisenter(new DialogBiddingListView.ICancelLisenter() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dView.setCheckbox(isCheckbox);
        dView.setmItemClick(new DialogBiddingListView.IItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (mItemClick != null) {
                    mItemClick.itemClick(view, position);
                    dialog.dismiss();
                }
            }
        });
        dView.setResulteCallback(new DialogBiddingListView.IResulteCallback() {
            @Override
            public void result(String result) {
                if (resulteCallback != null) {
                    resulteCallback.result(result);
                    dialog.dismiss();
                }
            }
        });
        dView.updateDatas(listDatas);
        dialog.setDialogView(dView);
        // The height is taken from the list view only after updateDatas has filled it with items.
        dialog.setHight(dView.getViewHight());
        dialog.show(getSupportFragmentManager(), "t");
    }

    /**
     * 获取短信验证码
     */
    private void requestValidateCode(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("account", phoneNumber);
        params.put("userId", "0");
        params.put("sysfrom", "android");
        // Sent as a form post with the number under "account"; the check overload below sends JSON
        // and uses "phone" instead.
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/sendValidateCode", params, "/v1/sendValidateCode");
    }
    /**
     * 根据获取到的短信验证码验证手机号和验证码
     */
    private void requestValidateCode(String phoneNumber,String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("validateCode", code);
        params.put("userId", "0");
        params.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/checkValidateCode", params, "/v1/checkValidateCode");
    }

    /**
     * The update path: like the four-argument add overload, but it also sets id and posts to
     * /contacts/user/update. Sex, region and the default switch come from fields and views rather
     * than from parameters.
     */
    private void requestAddContact(String contactsName, String contactPhone, String detailAddress, String jobName, String id) {
        AddContactBean infoParams = new AddContactBean();
        infoParams.id = id;
        infoParams.contactsName = contactsName;
        infoParams.contactsSex = contactSex;
        infoParams.contactsPhone = contactPhone;
        infoParams.detailAddress = detailAddress;
        infoParams.jobName = jobName;
        infoParams.cityId = cityId;
        infoParams.districtId = districtId;
        infoParams.provinceId = provinceId;
        infoParams.cityName = cityName;
        infoParams.districtName = districtName;
        infoParams.provinceName = provinceName;
        infoParams.isDefault = switch_toggle.isChecked() ? "1" : "0";
        infoParams.sysfrom = "android";
        // The "imei" preference, or "-1" when it is missing, becomes tokenApp; only a stored empty
        // value is sent as "".
        String tokenapp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        infoParams.tokenApp = TextUtils.isEmpty(tokenapp)?"":tokenapp;
        Map<String, String> params = new HashMap<>();
        // The whole bean is serialized to JSON and sent as the value of the single key
        // "parame_enrty".
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(infoParams));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/user/update", params, "/contacts/user/update");
    }

    /**
     * Request body shared by add and update; the add path never sets id.
     */
    class AddContactBean {
        public String id;//编辑时必传
        public String contactsName;//姓名
        public String contactsSex;//性别 1=男 0=女
        public String contactsPhone;//手机号
        public String provinceId;
        public String cityId;
        public String districtId;
        public String detailAddress;
        public String jobName;
        public String sysfrom;//接口来源，安卓传 android
        public String isDefault;// 是否设置默认，1=是 0=否
        public String provinceName;
        public String cityName;
        public String districtName;
        public String tokenApp;
    }

    /**
     * 新增
     */
    private void requestAddContact(String name, String phone, String address, String pos) {
        AddContactBean infoParams = new AddContactBean();
        infoParams.contactsName = name;
        infoParams.contactsSex = contactSex;
        infoParams.contactsPhone = phone;
        infoParams.detailAddress = address;
        infoParams.jobName = pos;
        infoParams.cityId = cityId;
        infoParams.districtId = districtId;
        infoParams.provinceId = provinceId;
        infoParams.cityName = cityName;
        infoParams.districtName = districtName;
        infoParams.provinceName = provinceName;
        infoParams.isDefault = switch_toggle.isChecked() ? "1" : "0";
        infoParams.sysfrom = "android";
        String tokenapp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        infoParams.tokenApp = TextUtils.isEmpty(tokenapp)?"":tokenapp;
        Map<String, String> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(infoParams));
        // Same body as the update overload minus id, posted to /contacts/add.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/add", params, "/contacts/add");
    }

    /**
     * 删除联系人
     *
     */
    private void requestDeleteContact() {
        // Sends only the id from the intent plus sysfrom and tokenApp; the delete branch of
        // getDataSuccess broadcasts that same id.
        AccountInfoDeleteParams accountInfoParams = new AccountInfoDeleteParams();
        accountInfoParams.sysfrom = "android";
        accountInfoParams.id =id ;
        String tokenapp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        accountInfoParams.tokenApp = TextUtils.isEmpty(tokenapp)?"":tokenapp;
        Map<String, String> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(accountInfoParams));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/delete", params, "/contacts/delete");
    }
    class AccountInfoDeleteParams {
        public String id;
        public String sysfrom;
        public String tokenApp;
    }
    /**
     * 校验手机号是不是联系人
     */
    private void requestCheckPhone(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("contactsPhone", phone);
        // The response sets isPhoneSaved and shows or hides the code row; until it comes back, the
        // flag stays false.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/check/phone", params, "/contacts/check/phone");
    }
    /**
     * 选择地区
     */
    private void adressDiolog(TextView v) {
        AdressView dialogview = new AdressView(this);
        dialogview.setHasAllCountry(false);
        dialogview.initData();
        dialogview.setNotFree(true);
        dialogview.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean provinceBean, AdressBean cityBean, AdressBean districtBean) {
                // Clears every region field first, so a missing level from an earlier pick can't
                // carry over.
                provinceName = "";
                provinceId = "";
                cityName = "";
                cityId = "";
                districtName = "";
                districtId = "";
                if (provinceBean != null) {
                    provinceName = provinceBean.getAreaName();
                    // The area id is turned into a string by concatenating it with "".
                    provinceId = provinceBean.getAreaId() + "";
                }
                if (cityBean != null) {
                    cityName = cityBean.getAreaName();
                    cityId = cityBean.getAreaId() + "";
                }
                if (districtBean != null) {
                    districtName = districtBean.getAreaName();
                    districtId = districtBean.getAreaId() + "";
                }
                //市或区为空时，用上一级地区补齐
                if (TextUtils.isEmpty(cityId)) {
                    cityId = provinceId;
                    cityName = provinceName;
                    districtId = provinceId;
                    districtName = provinceName;
                } else if (TextUtils.isEmpty(districtId)) {
                    districtId = cityId;
                    districtName = cityName;
                }
                String area = provinceName + "-" + cityName + "-" + districtName;
                v.setText(area);
            }
        });
    }


    public void refrash() {

    }
}
