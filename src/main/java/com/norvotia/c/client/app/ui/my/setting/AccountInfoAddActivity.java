/*
 * Shows a form for adding a company record or editing an existing one, and for submitting it for
 * authentication or deleting it. onCreate reads the intent; in edit mode it requests the stored
 * record by id, and setDetailData then fills the form and locks fields according to the returned
 * auth status. Every request goes through the presenter with its endpoint path as a tag, and
 * getDataSuccess uses that tag to decide how to handle each reply. Saving runs saveData's checks
 * and then a confirmation dialog, and isFix chooses between the add and update endpoints. Deleting
 * starts from the title-bar icon, goes through a confirmation dialog, and ends with a broadcast.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.mvp.bean.AccountUserInfoDetailBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CompanyInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements NetWorkNewView so the presenter can report loading, success and failure back here,
 * and implements OnClickListener so one onClick handles the save buttons and the three picker
 * rows.
 */
public class AccountInfoAddActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.rl_layout_status)
    RelativeLayout rlLayoutStatus;
    @BindView(R.id.et_enterprise_name)
    EditText et_enterprise_name;
    @BindView(R.id.et_tyxydm)
    EditText et_tyxydm;
    @BindView(R.id.tv_corporate_name_xing)
    TextView tvCorporateNameXing;
    @BindView(R.id.et_corporate)
    EditText et_corporate;
    @BindView(R.id.tv_corporate_card_xing)
    TextView tvCorporateCardXing;
    @BindView(R.id.et_corporate_card_num)
    EditText etCorporateCardNum;
    @BindView(R.id.ll_enterprise_type)
    LinearLayout ll_enterprise_type;
    @BindView(R.id.tv_enterprise_type)
    TextView tv_enterprise_type;
    @BindView(R.id.et_register_captial)
    EditText et_register_captial;
    @BindView(R.id.ll_register_date)
    LinearLayout ll_register_date;
    @BindView(R.id.tv_register_date)
    TextView tv_register_date;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.ll_enterprise_size)
    LinearLayout ll_enterprise_size;
    @BindView(R.id.tv_enterprise_size)
    TextView tv_enterprise_size;
    @BindView(R.id.ll_root_layout)
    LinearLayout llRootLayout;
    @BindView(R.id.tv_xydm_xing)
    TextView tvXydmXing;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_save_and_comment)
    TextView tvSaveAndComment;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;

    private TitleBarNew titleBarNew;
    /**
     * Launch source read from the intent, 0 if absent; only the value 2 makes a successful add or
     * update also close AccountInfoListActivity.
     */
    private int from;
    /**
     * Chooses the endpoint in showSaveConfirmDialog: true sends an update, false sends an add.
     * initIntent sets it to the same value as isEdit.
     */
    private boolean isFix;
    /**
     * Auth status from the detail reply: 1 under review, 2 authenticated, 3 failed, anything else
     * not yet authenticated. It stays 0 in add mode.
     */
    private int authStatus;
    /**
     * Record id: empty when adding, taken from the intent when editing, and sent with the detail,
     * delete and update requests and in the delete broadcast.
     */
    private String id = "";
    /**
     * Today's date, refreshed each time the date picker opens; the month is zero-based as Calendar
     * returns it.
     */
    private int currentYear, currentMonth, currentDay;
    /**
     * Options for the type picker; the chosen text itself is what gets submitted.
     */
    List<String> listEnterpriseType = new ArrayList<>();//存放企业类型
    /**
     * Options for the size picker; an item's index is the companyScale code that is saved and
     * later decoded by setDetailData.
     */
    List<String> listEnterpriseSize = new ArrayList<>();

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter receives this activity as its view, so replies come back through
        // getDataSuccess and getDataFail.
        return new NetWorkNewPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initIntent and initViewData, because both work on its
        // views.
        setContentView(R.layout.activity_account_info_add);
        // Created before initIntent, which sets the title text on it.
        titleBarNew = new TitleBarNew(mActivity);
        initIntent();
        initViewData();
    }

    boolean isEdit;

    private void initIntent() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        from = intent.getIntExtra("from", 0);
        // Edit mode locks the name and credit-code fields and asks for the stored record.
        // Bottom-bar visibility is left for setDetailData to decide from the auth status.
        if (isEdit) {
            isFix = true;
            et_tyxydm.setEnabled(false);
            et_enterprise_name.setEnabled(false);
            id = intent.getStringExtra("id");
            requestgetSubjectById();
            llRootLayout.setFocusableInTouchMode(true);
            rlLayoutStatus.setVisibility(View.VISIBLE);
            viewTop.setVisibility(View.GONE);

            titleBarNew.setTitleText("企业认证");
            tvXydmXing.setVisibility(View.VISIBLE);
        } else {
            // Add mode hides the two corporate marker labels and shows the bottom bar with both
            // save buttons straight away.
            isFix = false;
            titleBarNew.setTitleText("企业信息认证");
            tvCorporateCardXing.setVisibility(View.GONE);
            tvCorporateNameXing.setVisibility(View.GONE);
            tvXydmXing.setVisibility(View.VISIBLE);
            rlLayoutStatus.setVisibility(View.GONE);
            llLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    private void initViewData() {
        initEnterpriseType();
        initEnterpriseSize();
        ll_enterprise_type.setOnClickListener(this);
        ll_register_date.setOnClickListener(this);
        ll_enterprise_size.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tvSaveAndComment.setOnClickListener(this);
        // Each setFilters call replaces the field's filter array, so only the emoji filter applies
        // to these two fields.
        et_enterprise_name.setFilters(new InputFilter[]{new EmojiFilter()});
        et_address.setFilters(new InputFilter[]{new EmojiFilter()});
        //限制姓名中英文
        EditTextUtils.setLimitChineseLetter(this, et_corporate, "只支持中英文输入");
        //企业名称失去焦点时,调用接口获取企业信息
        et_enterprise_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String enterpriseName = et_enterprise_name.getText().toString().trim();
                    if (!TextUtils.isEmpty(enterpriseName)) {
                        getCompanyInfo(enterpriseName);
                    }
                }
            }
        });
    }

    @Override
    public void getDataSuccess(String str, String path) {
        // Replies are routed by the path tag passed to loadDataPostJson. A JSONException is only
        // printed, so a reply that can't be parsed leaves the screen as it is.
        try {
            if (path.equals("/subject/company/info")) {
                CompanyInfoBean companyInfoBean = JsonParser.getInstance().parserJson(str, CompanyInfoBean.class);
                if (companyInfoBean.getContent() != null) {
                    updateEditData(companyInfoBean.getContent());
                }
            } else if (path.equals("/subject/v2/addUserSubject")) {
                ToastUtil.getInstance().showToast(this, "新增成功");
                // A launch with from == 2 also closes the list screen, so the user doesn't land
                // back on a list that is now out of date.
                if (from == 2) {
                    ActivityManagerUtil.getInstance().finishActivity(AccountInfoListActivity.class);
                }
                finish();
            } else if (path.equals("/subject/v2/updateUserSubject")) {
                if (from == 2) {
                    ActivityManagerUtil.getInstance().finishActivity(AccountInfoListActivity.class);
                }
                ToastUtil.getInstance().showToast(this, "编辑成功");
                finish();
            } else if (path.equals("/subject/delete")) {
                ToastUtil.getInstance().showToast(this, "删除成功");
                // Broadcasts action "delete.account" with the deleted id, so any registered
                // receiver can drop that record.
                Intent intent = new Intent();
                intent.setAction("delete.account");
                intent.putExtra("id", id);
                sendBroadcast(intent);
                finish();
            } else if (path.equals("/subject/user/detail")) {
                AccountUserInfoDetailBean accountUserInfoDetailBean = JsonParser.getInstance().parserJson(str, AccountUserInfoDetailBean.class);
                setDetailData(accountUserInfoDetailBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every field from the reply's content, sets the status banner, and then decides which
     * inputs stay editable. The title-bar delete icon is shown for every status except 1. Status 3
     * shows only the submit button, restyled as the primary one, and status 1 leaves the bottom
     * bar as the layout defines it.
     */
    private void setDetailData(AccountUserInfoDetailBean accountUserInfoDetailBean) {
        AccountUserInfoDetailBean.ContentBean contentBean = accountUserInfoDetailBean.getContent();
        String companyName = contentBean.getCompanyName();
        String creditCode = contentBean.getCreditCode();
        String lpName = contentBean.getLpName();
        String companyType = contentBean.getCompanyType();
        String regCapital = contentBean.getRegCapital();
        String regDate = contentBean.getRegDate();
        String regAddr = contentBean.getRegAddr();
        String companyScale = contentBean.getCompanyScale();
        String lpCardNo = contentBean.getLpCardNo();
        authStatus = contentBean.getAuthStatus();

        if (authStatus == 1) {
            tvStatus.setText("审核中");
            tvStatusDesc.setText("您提交的资料正在审核，请耐心等待~");
        } else if (authStatus == 2) {
            tvStatus.setText("已认证");
            tvStatusDesc.setText("恭喜您，认证成功！");
            titleBarNew.setRightIco(R.drawable.icon_del_2);
        } else if (authStatus == 3) {
            llLayoutBottom.setVisibility(View.VISIBLE);
            tv_save.setVisibility(View.GONE);
            tvSaveAndComment.setBackground(getResources().getDrawable(R.drawable.shape_common_button_bule));
            tvSaveAndComment.setTextColor(getResources().getColor(R.color.white));
            tvStatus.setText("认证失败");
            tvStatusDesc.setText("您提交的认证信息比对失败，请您核对后重新提交~");
            titleBarNew.setRightIco(R.drawable.icon_del_2);
        } else {
            llLayoutBottom.setVisibility(View.VISIBLE);
            tvStatus.setText("未认证");
            tvStatusDesc.setText("您的资料尚未认证~");
            titleBarNew.setRightIco(R.drawable.icon_del_2);
        }

        // Marker labels are shown for statuses 1 to 3; for any other status they keep whatever
        // initIntent left.
        if (authStatus == 1 || authStatus == 2 || authStatus == 3) {
            tvCorporateCardXing.setVisibility(View.VISIBLE);
            tvCorporateNameXing.setVisibility(View.VISIBLE);
            tvXydmXing.setVisibility(View.VISIBLE);
        }
        // Turns the stored code "0" to "6" into the picker's label and an Integer tag, matching
        // the picker's index order. For example "6" gives tag 6 and "3000人". An unknown or empty
        // code leaves the tag unset, so saveData later sends an empty size.
        if (!TextUtils.isEmpty(companyScale)) {
            if (companyScale.equals("0")) {
                tv_enterprise_size.setTag(0);
                tv_enterprise_size.setText("1-19人");
            } else if (companyScale.equals("1")) {
                tv_enterprise_size.setTag(1);
                tv_enterprise_size.setText("20-99人");
            } else if (companyScale.equals("2")) {
                tv_enterprise_size.setTag(2);
                tv_enterprise_size.setText("100-199人");
            } else if (companyScale.equals("3")) {
                tv_enterprise_size.setTag(3);
                tv_enterprise_size.setText("200-399人");
            } else if (companyScale.equals("4")) {
                tv_enterprise_size.setTag(4);
                tv_enterprise_size.setText("400-999人");
            } else if (companyScale.equals("5")) {
                tv_enterprise_size.setTag(5);
                tv_enterprise_size.setText("1000-2999人");
            } else if (companyScale.equals("6")) {
                tv_enterprise_size.setTag(6);
                tv_enterprise_size.setText("3000人");
            }
        }
        et_enterprise_name.setText(companyName);
        et_tyxydm.setText(creditCode);
        et_corporate.setText(lpName);
        tv_enterprise_type.setText(companyType);
        // Drops any fractional part of the capital, so "500.00" is shown as "500".
        et_register_captial.setText(regCapital.contains(".") ? regCapital.substring(0, regCapital.indexOf(".")) : regCapital);
        tv_register_date.setText(regDate);
        et_address.setText(regAddr);
        etCorporateCardNum.setText(lpCardNo);

        // Statuses 1 and 2 grey out and disable every input. For the picker rows the clickable
        // LinearLayout is disabled rather than its TextView, because the click listener is
        // attached to the row.
        if (authStatus == 1 || authStatus == 2) {
            //不可编辑
            et_enterprise_name.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            et_enterprise_name.setEnabled(false);
            et_tyxydm.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            et_tyxydm.setEnabled(false);
            et_corporate.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            et_corporate.setEnabled(false);
            etCorporateCardNum.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            etCorporateCardNum.setEnabled(false);
            tv_enterprise_type.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            ll_enterprise_type.setEnabled(false);
            et_register_captial.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            et_register_captial.setEnabled(false);
            tv_register_date.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            ll_register_date.setEnabled(false);
            et_address.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            et_address.setEnabled(false);
            tv_enterprise_size.setTextColor(getResources().getColor(R.color.color_cdcdcd));
            ll_enterprise_size.setEnabled(false);
        }
        // The listener is attached for every status, including 1, where no icon is set.
        titleBarNew.setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog();
            }
        });
    }

    /**
     * 更新编辑页面相关内容
     *
     * @param contentBean
     */
    private void updateEditData(CompanyInfoBean.ContentBean contentBean) {
        //统一信用代码
        if (!TextUtils.isEmpty(contentBean.getSocialCreditCode()) && EditTextUtils.isEngAndNum(contentBean.getSocialCreditCode())) {
            // The credit code is overwritten only when the lookup returns a non-empty code that
            // passes isEngAndNum. Every other field is always overwritten, with a blank value
            // written as "", so text the user typed earlier is cleared.
            et_tyxydm.setText(contentBean.getSocialCreditCode());
        }

        //公司法人
        et_corporate.setText(TextUtils.isEmpty(contentBean.getLegalName()) ? "" : contentBean.getLegalName());
        //公司类型
        tv_enterprise_type.setText(TextUtils.isEmpty(contentBean.getRegType()) ? "" : contentBean.getRegType());
        //注册资本
        et_register_captial.setText(TextUtils.isEmpty(contentBean.getRegCapital()) ? "" : contentBean.getRegCapital());
        //公司成立日期
        tv_register_date.setText(TextUtils.isEmpty(contentBean.getStartDate()) ? "" : contentBean.getStartDate());
        //住所地址
        et_address.setText(TextUtils.isEmpty(contentBean.getRegAddress()) ? "" : contentBean.getRegAddress());

    }


    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String url) {
        // Every failed request, whatever its path, only shows the server message; the form and
        // state are left unchanged.
        ToastUtil.getInstance().showToast(this, baseErrorDataModleBean.msg);
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    //根据企业名称查询tyxydm等相关信息
    private void getCompanyInfo(String entps_name) {
        // Sends companyName and sysfrom "android"; the reply arrives in getDataSuccess under the
        // same path tag.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("companyName", entps_name);
        requestParams.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/company/info", requestParams, "/subject/company/info");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save://直接保存
                // "0" saves without starting authentication and "1" saves and starts it. Only "1"
                // makes the legal-representative fields mandatory in saveData.
                saveData("0");
                break;
            case R.id.tv_save_and_comment://保存并提交
                saveData("1");
                break;
            case R.id.ll_register_date://选择注册日期
                showDatePickerDialog();
                break;
            case R.id.ll_enterprise_type://选择企业类型
                // The type row stores only the chosen text, with no tag; the result callback is
                // empty because only item clicks are used here.
                showBiddingListDialog("企业类型", listEnterpriseType, false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        String content = listEnterpriseType.get(position);
                        tv_enterprise_type.setText(content);
                    }

                }, new DialogBiddingListView.IResulteCallback() {
                    @Override
                    public void result(String result) {

                    }
                });
                break;
            case R.id.ll_enterprise_size://选择企业规模
                // The label is rebuilt from the list item and the position is stored as the tag,
                // which becomes the saved companyScale code.
                showBiddingListDialog("公司规模", listEnterpriseSize, false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        String content = listEnterpriseSize.get(position);
                        // The last item "3000以上" loses its last two characters and gains "人",
                        // giving "3000人", the same label setDetailData shows for code 6. The other
                        // items drop and then re-add their trailing "人", so they stay unchanged.
                        if (position == listEnterpriseSize.size() - 1) {
                            tv_enterprise_size.setText(content.substring(0, content.length() - 2) + "人");
                        } else {
                            tv_enterprise_size.setText(content.substring(0, content.length() - 1) + "人");
                        }
                        tv_enterprise_size.setTag(position);
                    }

                }, new DialogBiddingListView.IResulteCallback() {
                    @Override
                    public void result(String result) {

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Name and credit code
     * are required in both modes. The legal name and ID number are checked only when isauth is
     * "1". The rest is read as it stands, and nothing is sent until the confirmation dialog is
     * accepted.
     */
    private void saveData(String isauth) {
        //enterpriseName必填
        String enterpriseName = et_enterprise_name.getText().toString().trim();
        if (TextUtils.isEmpty(enterpriseName)) {
            ToastUtil.getInstance().showToast(this, "请先填写公司名称");
            return;
        }
        if (!EditTextUtils.isEnterpriseName(enterpriseName)) {
            ToastUtil.getInstance().showToast(this, "公司名称支持输入中英文、数字或中英文括号");
            return;
        }

        String tyxydm = et_tyxydm.getText().toString().trim();
        //校验统一信用代码
        if (TextUtils.isEmpty(tyxydm) || (tyxydm.length() != 18 && tyxydm.length() != 15)) {
            ToastUtil.getInstance().showToast(this, "请填写正确的信用代码");
            return;
        }
        String corporate = et_corporate.getText().toString().trim();
        if ("1".equals(isauth) && TextUtils.isEmpty(corporate)) {
            ToastUtil.getInstance().showToast(this, "请输入法人代表");
            return;
        }
        String corporateCardNum = etCorporateCardNum.getText().toString().trim();
        if ("1".equals(isauth) && TextUtils.isEmpty(corporateCardNum)) {
            ToastUtil.getInstance().showToast(this, "请输入法人代表身份证号码");
            return;
        }
        if ("1".equals(isauth) && !RexUtils.isIdNum(corporateCardNum)) {
            ToastUtil.getInstance().showToast(this, "身份证号格式不正确,请重新填写");
            return;
        }
        String enterpriseType = tv_enterprise_type.getText().toString().trim();
        String registerCaptial = et_register_captial.getText().toString().trim();
        String registerDate = tv_register_date.getText().toString().trim();
        String registerAddress = et_address.getText().toString().trim();
        // The tag is an autoboxed Integer set by setDetailData or the size picker, so the cast
        // unboxes it. A tag that was never set gives "".
        String enterpriseSize = tv_enterprise_size.getTag() != null ? String.valueOf((int) tv_enterprise_size.getTag()) : "";
        showSaveConfirmDialog(enterpriseName, tyxydm, corporate, enterpriseType, registerCaptial, registerDate, registerAddress, enterpriseSize, id, isauth, corporateCardNum);

    }

    private void requestgetSubjectById() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        // Asks for the stored record by id; setDetailData handles the reply.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/user/detail", requestParams, "/subject/user/detail");
    }

    private void requestDeleteSubject() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        // Called only after the delete confirmation; a successful reply triggers the broadcast and
        // closes the screen.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/delete", requestParams, "/subject/delete");
    }

    //新增
    private void requestSaveEnterpriseInfo(String enterpriseName, String tyxydm, String corporate, String enterpriseType, String registerCaptial, String registerDate, String registerAddress, String enterpriseSize, String isauth, String corporateCardNum) {
        // The add request has no id and no tokenApp. The whole parameter object is serialised to a
        // JSON string and sent under the single key "parame_enrty".
        AccountInfoAddParams accountInfoAddParams = new AccountInfoAddParams();
        accountInfoAddParams.companyName = enterpriseName;
        accountInfoAddParams.companyScale = enterpriseSize;
        accountInfoAddParams.companyType = enterpriseType;
        accountInfoAddParams.creditCode = tyxydm;
        accountInfoAddParams.isAuth = isauth;
        accountInfoAddParams.lpCardNo = corporateCardNum;
        accountInfoAddParams.lpName = corporate;
        accountInfoAddParams.regAddr = registerAddress;
        accountInfoAddParams.regCapital = registerCaptial;
        accountInfoAddParams.regDate = registerDate;
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("parame_enrty", JsonParser.getInstance().parserObj2Json(accountInfoAddParams));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/v2/addUserSubject", requestParams, "/subject/v2/addUserSubject");
    }

    //编辑
    private void requestUpdateEnterpriseInfo(String enterpriseName, String tyxydm, String corporate, String enterpriseType, String registerCaptial, String registerDate, String registerAddress, String enterpriseSize, String id, String isauth, String corporateCardNum) {
        // Builds the same body as the add request plus the record id and tokenApp.
        AccountInfoAddParams accountInfoAddParams = new AccountInfoAddParams();
        accountInfoAddParams.companyName = enterpriseName;
        accountInfoAddParams.companyScale = enterpriseSize;
        accountInfoAddParams.companyType = enterpriseType;
        accountInfoAddParams.creditCode = tyxydm;
        accountInfoAddParams.id = id;
        accountInfoAddParams.isAuth = isauth;
        accountInfoAddParams.lpCardNo = corporateCardNum;
        accountInfoAddParams.lpName = corporate;
        accountInfoAddParams.regAddr = registerAddress;
        accountInfoAddParams.regDate = registerDate;
        accountInfoAddParams.regCapital = registerCaptial;
        // tokenApp comes from the stored "imei" preference, or "-1" if the key is missing; an
        // empty stored value is sent as "".
        String tokenApp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        accountInfoAddParams.tokenApp = TextUtils.isEmpty(tokenApp) ? "" : tokenApp;
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("parame_enrty", JsonParser.getInstance().parserObj2Json(accountInfoAddParams));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/v2/updateUserSubject", requestParams, "/subject/v2/updateUserSubject");
    }

    /**
     * Shows a full-width list dialog at the bottom of the screen. Each caller callback is wrapped
     * so the dialog closes after it runs. A null callback means clicks of that kind leave the
     * dialog open.
     */
    public void showBiddingListDialog(String title, List<String> list, boolean isCheckbox, final
    DialogBiddingListView.IItemClick iItemClick, final DialogBiddingListView.IResulteCallback iResulteCallback) {
        final DialogHelper dialog = new DialogHelper.Builder()
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();

        DialogBiddingListView dialogBiddingListView = new DialogBiddingListView(this);
        dialogBiddingListView.setLabel(title);
        dialogBiddingListView.setCancelLisenter(new DialogBiddingListView.ICancelLisenter() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialogBiddingListView.setCheckbox(isCheckbox);

        dialogBiddingListView.setmItemClick(new DialogBiddingListView.IItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if (iItemClick != null) {
                    iItemClick.itemClick(v, position);
                    dialog.dismiss();
                }
            }
        });
        dialogBiddingListView.setResulteCallback(new DialogBiddingListView.IResulteCallback() {
            @Override
            public void result(String result) {
                if (iResulteCallback != null) {
                    iResulteCallback.result(result);
                    dialog.dismiss();
                }
            }
        });
        dialogBiddingListView.updateDatas(list);
        dialog.setDialogView(dialogBiddingListView);
        // The height is taken from the list view after updateDatas has filled it, so it follows
        // the number of items.
        dialog.setHight(dialogBiddingListView.getViewHight());
        dialog.show(getSupportFragmentManager(), "t");
    }

    /**
     * Builds today's date as a yyyyMMdd number, padding month and day to two digits so that
     * comparing the numbers compares the dates. For example, month 7 becomes "07" and day 3
     * becomes "03".
     */
    private void showDatePickerDialog() {
        //默认显示的日期

        Calendar mCalendar = Calendar.getInstance();
        currentYear = mCalendar.get(Calendar.YEAR);
        currentMonth = mCalendar.get(Calendar.MONTH);//从0开始
        int displayMonth = currentMonth + 1;
        currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        String currentDateStr;
        if (displayMonth < 10) {
            currentDateStr = currentYear + "0" + displayMonth;
        } else {
            currentDateStr = currentYear + String.valueOf(displayMonth);
        }
        long currentDateLong;
        if (currentDay < 10) {
            currentDateLong = Long.parseLong(currentDateStr + "0" + currentDay);
        } else {
            currentDateLong = Long.parseLong(currentDateStr + String.valueOf(currentDay));
        }
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //修改后的月份要加1
                month++;
                String dateStr;
                if (month < 10) {
                    dateStr = year + "0" + month;
                } else {
                    dateStr = year + String.valueOf(month);
                }
                long dateLong;
                if (dayOfMonth < 10) {
                    dateLong = Long.parseLong(dateStr + "0" + dayOfMonth);
                } else {
                    dateLong = Long.parseLong(dateStr + String.valueOf(dayOfMonth));
                }
                // A picked date after today is rejected with a toast and the field keeps its old
                // value. Today itself is accepted, because the numbers are equal.
                if (currentDateLong < dateLong) {
                    ToastUtil.getInstance().showToast(AccountInfoAddActivity.this, "不可选择今天以后时间");
                } else {
                    String strMonth = String.valueOf(month);
                    String strDay = String.valueOf(dayOfMonth);
                    if (month < 10) {
                        strMonth = "0" + month;
                    }
                    if (dayOfMonth < 10) {
                        strDay = "0" + dayOfMonth;
                    }
                    // Formats the accepted date as yyyy-MM-dd with two-digit month and day, the
                    // text that saveData sends as regDate.
                    tv_register_date.setText(year + "-" + strMonth + "-" + strDay);
                }
            }
        };
        // The picker always opens on today rather than on the date already in the field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, onDateSetListener, currentYear, currentMonth, currentDay);
        datePickerDialog.show();
    }

    /**
     * Position 1 sends the delete request and closes the dialog; position 0 only closes it.
     */
    private void showExitConfirmDialog() {
        final ExitTipsDialog exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .withTitle("您确定要删除吗")
                .setRightText("确定")
                .setLeftText("再看看")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int position) {
                        if (position == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == position) {
                            requestDeleteSubject();
                            exitTipsDialog.dissmiss();
                        }
                    }
                }).show();
    }


    /**
     * On position 1, isFix decides between update and add. Only the update call receives id, so
     * the add request never carries one.
     */
    private void showSaveConfirmDialog(String enterpriseName, String tyxydm, String corporate, String enterpriseType, String registerCaptial, String registerDate, String registerAddress, String enterpriseSize, String id, String isAuth, String corporateCardNum) {
        final ExitTipsDialog exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .withTitle("您所填写的信息可能会在未来应用于电子合同。请确保信息是否正确?")
                .setRightText("确定")
                .setLeftText("再看看")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int position) {
                        if (position == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == position) {
                            exitTipsDialog.dissmiss();
                            if (isFix) {
                                //编辑数据，走修改接口
                                requestUpdateEnterpriseInfo(enterpriseName, tyxydm, corporate, enterpriseType, registerCaptial, registerDate, registerAddress, enterpriseSize, id, isAuth, corporateCardNum);
                            } else {
                                //新增数据，走保存接口
                                requestSaveEnterpriseInfo(enterpriseName, tyxydm, corporate, enterpriseType, registerCaptial, registerDate, registerAddress, enterpriseSize, isAuth, corporateCardNum);
                            }
                        }
                    }
                }).show();
    }

    /**
     * 设置状态栏,白色
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base class's status-bar setup, so the white colour and light mode set
        // here replace whatever it applied.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 请求参数
     */
    class AccountInfoAddParams {
        /**
         * The body object that the add and update methods fill and then serialise with
         * JsonParser.parserObj2Json.
         */
        public String companyName;
        /**
         * The size picker index as a string, "0" to "6", or empty when no size was chosen.
         */
        public String companyScale;
        public String companyType;
        public String creditCode;//信用代码
        /**
         * Set only by the update request; the add request leaves it null.
         */
        public String id;
        public String isAuth;//保存并发起认证（0保存草稿，1保存并发起认证）
        public String lpCardNo;//法人代表身份证号
        public String lpName;
        public String regAddr;
        public String regCapital;
        public String regDate;
        /**
         * Neither request method assigns this field.
         */
        public String sysfrom;
        /**
         * Filled only for updates, from the "imei" preference.
         */
        public String tokenApp;//app标识
    }

    /**
     * 企业规模
     */
    private void initEnterpriseSize() {
        // Item order defines the companyScale codes: index 0 is "1-19人" and index 6 is "3000以上".
        // Reordering would break both the saved codes and setDetailData's decoding. Clearing first
        // keeps a repeated call from duplicating items.
        listEnterpriseSize.clear();
        listEnterpriseSize.add("1-19人");
        listEnterpriseSize.add("20-99人");
        listEnterpriseSize.add("100-199人");
        listEnterpriseSize.add("200-399人");
        listEnterpriseSize.add("400-999人");
        listEnterpriseSize.add("1000-2999人");
        listEnterpriseSize.add("3000以上");
    }

    private void initEnterpriseType() {
        // Cleared before filling so a repeated call cannot duplicate entries; here the submitted
        // value is the item text, so the order affects only display.
        listEnterpriseType.clear();
        listEnterpriseType.add("有限责任公司(自然人投资或控股)");
        listEnterpriseType.add("有限责任公司(自然人独资)");
        listEnterpriseType.add("有限责任公司分公司(自然人投资或控股)");
        listEnterpriseType.add("有限责任公司(法人独资)");
        listEnterpriseType.add("有限责任公司(台港澳与外国投资者合资)");
        listEnterpriseType.add("有限责任公司(台港澳法人独资)");
        listEnterpriseType.add("有限责任公司(外国法人独资)");
        listEnterpriseType.add("有限责任公司(中外合资)");
        listEnterpriseType.add("有限责任公司分公司(自然人独资)");
        listEnterpriseType.add("其他有限责任公司分公司");
        listEnterpriseType.add("其他股份有限公司(上市)");
        listEnterpriseType.add("股份有限公司(非上市)");
        listEnterpriseType.add("其他股份有限公司(非上市)");
        listEnterpriseType.add("股份有限公司(非上市、自然人投资或控股)");
        listEnterpriseType.add("股份有限公司(台港澳与境内合资、上市)");
        listEnterpriseType.add("事业法人");
        listEnterpriseType.add("个体（内地）");
        listEnterpriseType.add("个体工商户");
        listEnterpriseType.add("个人独资企业分支机构");
        listEnterpriseType.add("个人独资企业");
        listEnterpriseType.add("集体所有制（股份合作）");
        listEnterpriseType.add("集体所有制");
        listEnterpriseType.add("集体所有制（股份合作）分支机构");
        listEnterpriseType.add("全民所有制分支机构(非法人)");
        listEnterpriseType.add("农民专业合作经济组织");
        listEnterpriseType.add("全民所有制");
        listEnterpriseType.add("联营");
    }
}
