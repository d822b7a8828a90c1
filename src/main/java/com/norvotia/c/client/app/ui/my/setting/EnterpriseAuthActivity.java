/*
 * Drives an enterprise authentication screen: on start it asks for the user's current company
 * record, and the reply decides what is shown first. The screen shows the bound company's name, or
 * a list of companies to choose from, or an empty prompt that opens a blank form. Every network
 * call goes through mvpPresenter.loadDataPostJson with a path string as the last argument, and
 * getDataSuccess maps that same string to a handler, so each request and its handler are paired by
 * that string. The list, the form scroll view, the save button and the prompt are shown and hidden
 * by hand in each handler and click case, so together they act as one shared screen state. The
 * form can be typed in, prefilled by a name lookup when the name field loses focus, loaded from a
 * listed company, or shown read-only for the bound company; saveData checks it and posts it.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.CompanyAuthAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.market.bean.CompanyAuthBean;
import com.norvotia.c.client.mvp.bean.AccountUserInfoDetailBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CompanyInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业认证
 */
public class EnterpriseAuthActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    @BindView(R.id.rl_layout_status)
    RelativeLayout rlLayoutStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.et_enterprise_name)
    EditText et_enterprise_name;
    @BindView(R.id.et_tyxydm)
    EditText et_tyxydm;
    @BindView(R.id.et_corporate)
    EditText et_corporate;
    @BindView(R.id.et_corporate_card_num)
    EditText etCorporateCardNum;
    @BindView(R.id.tv_enterprise_type)
    TextView tv_enterprise_type;
    @BindView(R.id.et_register_captial)
    EditText et_register_captial;
    @BindView(R.id.tv_register_date)
    TextView tv_register_date;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.tv_enterprise_size)
    TextView tv_enterprise_size;
    @BindView(R.id.ll_enterprise_type)
    LinearLayout ll_enterprise_type;
    @BindView(R.id.ll_register_date)
    LinearLayout ll_register_date;
    @BindView(R.id.ll_enterprise_size)
    LinearLayout ll_enterprise_size;
    @BindView(R.id.tv_xydm_xing)
    TextView tvXydmXing;
    @BindView(R.id.tv_corporate_name_xing)
    TextView tvCorporateNameXing;
    @BindView(R.id.tv_corporate_card_xing)
    TextView tvCorporateCardXing;
    /**
     * Submit button; it is made visible only where the editable form is opened, and it stays
     * hidden in the read-only view of the bound company.
     */
    @BindView(R.id.tv_save_and_comment)
    TextView tvSaveAndComment;
    @BindView(R.id.tv_relation_auth)
    TextView tvRelationAuth;// 关联存在公司
    @BindView(R.id.tv_add_auth)
    TextView tvAddAuth;// 新增公司
    /**
     * Prompt shown when the user has no company record yet; tapping it hides itself and opens the
     * blank form.
     */
    @BindView(R.id.auth_empty_rl)
    RelativeLayout auth_empty_rl;
    /**
     * List of companies filled by dealCompanyList; it is only made visible when that list has at
     * least one entry.
     */
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    /**
     * Scroll view holding every form field; the same views serve both the editable form and the
     * read-only detail view.
     */
    @BindView(R.id.sc_edit)
    ScrollView scEdit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Shows the bound company's name after getCompanyUserInfo returns content; tapping it opens
     * that record read-only.
     */
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    private boolean isFix;

    /**
     * Parsed reply of getCompanyUserInfo, kept so a tap on the company name can show the details
     * without another request. It stays null until that reply arrives, and the click handler
     * checks for null.
     */
    private AccountUserInfoDetailBean userInfoDetail;
    private CompanyAuthAdapter authAdapter;
    private String id = "";
    List<String> listEnterpriseType = new ArrayList<>();
    List<String> listEnterpriseSize = new ArrayList<>();
    /**
     * Backing list shared with authAdapter: the adapter is built on this same instance and
     * dealCompanyList clears and refills it in place, so a position reported by the adapter
     * indexes straight into it.
     */
    private List<CompanyAuthBean.ContentBean.ListBean> ltCompany = new ArrayList<>();

    /**
     * Today's date, refreshed each time the date picker opens and used as its initial selection;
     * currentMonth is zero-based, as Calendar returns it and DatePickerDialog expects it.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Created only by initDialog; dealRealName shows it only when it is non-null and not already
     * showing.
     */
    private Dialog checkDialog;
    /**
     * A value of -1 means no company has been chosen; the relate button sends no request while it
     * holds -1.
     */
    private int companyId = -1;// 当前选择的公司ID

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViewData because that method calls methods on the bound
        // views.
        setContentView(R.layout.activity_enterprise_auth);
        ImmersionBar.with(this).init();
        initViewData();
    }

    /**
     * Asks for the current user's company record with an empty body; dealCompanyUserInfo handles
     * the reply and picks the first screen state.
     */
    private void initData() {
        Map<String, Object> paramsMap = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/trade/getCompanyUserInfo",
                paramsMap, "/user/trade/getCompanyUserInfo");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCompany.setLayoutManager(layoutManager);
        // The adapter receives ltCompany itself, so the in-place changes made later to that list
        // are what it displays.
        authAdapter = new CompanyAuthAdapter(R.layout.item_company_authentication, ltCompany);
        // A click on any child view the adapter registers in a row fetches that company's full
        // record by id; setDetailData handles the reply and opens it in the editable form.
        authAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Log.i("sun", "点击编辑");
                // The position comes from the adapter, which holds this same list, so it is a
                // valid index into ltCompany.
                CompanyAuthBean.ContentBean.ListBean listBean = ltCompany.get(position);
                getInfoUseID(listBean.getId() + "");
            }
        });
        rvCompany.setAdapter(authAdapter);
    }

    private void initViewData() {
        // initAdapter runs before initData so that authAdapter is non-null by the time any list
        // reply reaches dealCompanyList.
        initAdapter();
        initData();
        // Fills the two pick lists; the order of the size list defines the 0 to 6 codes that are
        // later sent as companyScale.
        initEnterpriseType();
        initEnterpriseSize();
        ll_enterprise_type.setOnClickListener(this);
        ll_register_date.setOnClickListener(this);
        ll_enterprise_size.setOnClickListener(this);
        tvSaveAndComment.setOnClickListener(this);
        tvRelationAuth.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        tvAddAuth.setOnClickListener(this);
        auth_empty_rl.setOnClickListener(this);
        tvCompanyName.setOnClickListener(this);

        // setFilters replaces the whole filter array, so any input filter set on these fields in
        // the layout is dropped and only EmojiFilter applies.
        et_enterprise_name.setFilters(new InputFilter[]{new EmojiFilter()});
        et_address.setFilters(new InputFilter[]{new EmojiFilter()});

        EditTextUtils.setLimitChineseLetter(this, et_corporate, "只支持中英文输入");
        // When focus leaves the name field with a non-empty trimmed name, the name is looked up
        // and the reply prefills the other fields through updateEditData.
        et_enterprise_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //输入企业名,失去焦点,获取企业数据并配置更新数据
                    String company = et_enterprise_name.getText().toString().trim();
                    if (!TextUtils.isEmpty(company)) {
                        getCompanyInfo(company);
                    }
                }
            }
        });
    }


    /**
     * Dispatch happens in two stages: the first switch turns the tag string into a small number
     * and the second runs that number's handler. An unknown tag leaves num at -1 and nothing
     * happens. A JSONException from any handler is only printed, so the screen keeps whatever
     * state it had.
     */
    @Override
    public void getDataSuccess(String data, String apiurl) {

        try {

            int num = -1;

            switch (apiurl) {
                case "/subject/company/info":
                    num = 0;
                    break;
                // requestSaveEnterpriseInfo passes this tag for its save request, so a successful
                // save lands in case 1.
                case "/subject/v2/addUserSubject":
                    num = 1;
                    break;
                case "/user/trade/queryUserCompanyList":
                    num = 2;
                    break;
                case "/user/trade/getCompanyUserInfo":
                    num = 3;
                    break;
                case "/user/trade/relationCompanyUserAuth":
                    num = 4;
                    break;
                case "/user/v2/getUserRealAuditStatus":
                    num = 5;
                    break;
                case "/subject/user/detail":
                    num = 6;
                    break;
            }

            switch (num) {
                case 0:
                    // 更新编辑配置项
                    CompanyInfoBean companyInfoBean = JsonParser.getInstance().parserJson(data, CompanyInfoBean.class);
                    // A reply without content leaves the form as the user typed it.
                    if (companyInfoBean.getContent() != null) {
                        updateEditData(companyInfoBean.getContent());
                    }
                    break;
                case 1:
                    // The screen closes right after the toast, so nothing on it needs updating
                    // after a save.
                    ToastUtil.getInstance().showToast(this, "新增成功");
                    this.finish();
                    break;
                case 2:
                    dealCompanyList(data);
                    break;
                case 3:
                    dealCompanyUserInfo(data);
                    break;
                case 4:
                    dealRelationCompany(data);
                    break;
                case 5:
                    dealRealName(data);
                    break;
                case 6:
                    setDetailData(data);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Prefills the form from the company-name lookup. The credit code is written only when it is
     * non-empty and passes EditTextUtils.isEngAndNum, otherwise the typed value stays. The other
     * five fields are always overwritten, and an empty reply value becomes blank text. Company
     * size and the legal person's ID number are not touched.
     */
    private void updateEditData(CompanyInfoBean.ContentBean content) {
        if (!TextUtils.isEmpty(content.getSocialCreditCode()) && EditTextUtils.isEngAndNum(content.getSocialCreditCode())) {
            et_tyxydm.setText(content.getSocialCreditCode());
        }
        et_corporate.setText(TextUtils.isEmpty(content.getLegalName()) ? "" : content.getLegalName());
        tv_enterprise_type.setText(TextUtils.isEmpty(content.getRegType()) ? "" : content.getRegType());
        et_register_captial.setText(TextUtils.isEmpty(content.getRegCapital()) ? "" : content.getRegCapital());
        tv_register_date.setText(TextUtils.isEmpty(content.getStartDate()) ? "" : content.getStartDate());
        et_address.setText(!TextUtils.isEmpty(content.getRegAddress()) ? content.getRegAddress() : "");
    }


    /**
     * 处理详情页配置项
     *
     * @param data
     */
    private void dealCompanyUserInfo(String data) throws JSONException {

        Log.i("sun", "企业信息==" + data);

        // A null content means the user has no company record yet.
        userInfoDetail = JsonParser.getInstance().parserJson(data, AccountUserInfoDetailBean.class);
        if (userInfoDetail.getContent() == null) {
            // No record: everything is hidden except the empty prompt, and the company list is
            // requested; if that list is non-empty, dealCompanyList swaps the prompt for the list.
            rvCompany.setVisibility(View.GONE);
            scEdit.setVisibility(View.GONE);
            tvSaveAndComment.setVisibility(View.GONE);
            tvAddAuth.setVisibility(View.GONE);
            tvRelationAuth.setVisibility(View.GONE);
            auth_empty_rl.setVisibility(View.VISIBLE);
            tvCompanyName.setVisibility(View.GONE);
            mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + BaseServicesAPI.getCompanyList,
                    new HashMap<>(), BaseServicesAPI.getCompanyList);
        } else {

            // Record exists: only the company name row stays visible, and tapping it opens the
            // record read-only through setDetailDataTwo.
            tvSaveAndComment.setVisibility(View.GONE);
            tvAddAuth.setVisibility(View.GONE);
            auth_empty_rl.setVisibility(View.GONE);
            tvRelationAuth.setVisibility(View.GONE);
            rvCompany.setVisibility(View.GONE);
            scEdit.setVisibility(View.GONE);


            tvCompanyName.setVisibility(View.VISIBLE);
            tvCompanyName.setText(userInfoDetail.getContent().getCompanyName());

        }
    }

    /**
     * 处理公司列表
     *
     * @param data
     */
    private void dealCompanyList(String data) throws JSONException {

        CompanyAuthBean companyAuthBean = JsonParser.getInstance().parserJson(data, CompanyAuthBean.class);
        // Only a non-empty list changes the screen; with zero entries the empty prompt set by
        // dealCompanyUserInfo stays in place.
        if (companyAuthBean.getContent().getList().size() > 0) {
            tvSaveAndComment.setVisibility(View.GONE);
            tvAddAuth.setVisibility(View.GONE);
            auth_empty_rl.setVisibility(View.GONE);
            tvRelationAuth.setVisibility(View.GONE);
            rvCompany.setVisibility(View.VISIBLE);
            scEdit.setVisibility(View.GONE);
            // The shared list is refilled in place and then handed back to the adapter, so adapter
            // and activity keep pointing at the same instance.
            ltCompany.clear();
            ltCompany.addAll(companyAuthBean.getContent().getList());
            authAdapter.setNewData(ltCompany);
            authAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 关联公司
     *
     * @param companyId
     */
    private void relationCompany(int companyId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("companyId", companyId);
        // Reads the user code from UserHelper.getUserInfo().content, which must already be set
        // when this runs.
        paramsMap.put("userCode", UserHelper.getUserInfo().content.getUserCode());
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/trade/relationCompanyUserAuth",
                paramsMap, "/user/trade/relationCompanyUserAuth");
    }

    /**
     * 处理关联企业
     *
     * @param data
     */
    private void dealRelationCompany(String data) throws JSONException {
        // Only a code of "0" counts as success and closes the screen; any other code gives no
        // feedback here. A reply without a "code" key makes getString throw, and getDataSuccess
        // prints and swallows that.
        JSONObject jsonObject = new JSONObject(data);
        String code = jsonObject.getString("code");
        if (TextUtils.equals("0", code)) {
            toastShow("关联成功");
            this.finish();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean head, String data) {
        // Shows the server's message only; the screen state is left as it was when the request was
        // sent.
        ToastUtil.getInstance().showToast(this, head.msg);
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }


    /**
     * 根据企业名称获取企业配置数据
     *
     * @param companyName
     */
    private void getCompanyInfo(String companyName) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The lookup body carries the trimmed name and a fixed "android" sysfrom value.
        paramsMap.put("companyName", companyName);
        paramsMap.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/company/info",
                paramsMap, "/subject/company/info");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_enterprise_type://企业类型
                // Single-choice list (checkbox false): the picked label is written as-is and later
                // sent as companyType. The result callback is empty because only item clicks are
                // used.
                showBiddingListDialog("企业类型",
                        listEnterpriseType,
                        false
                        , new DialogBiddingListView.IItemClick() {
                            @Override
                            public void itemClick(View view, int position) {
                                String clickItem = listEnterpriseType.get(position);
                                tv_enterprise_type.setText(clickItem);
                            }
                        }, new DialogBiddingListView.IResulteCallback() {
                            @Override
                            public void result(String resultContent) {
                            }
                        });
                break;
            case R.id.ll_register_date://注册时间
                showDatePickerDialog();
                break;
            case R.id.ll_enterprise_size://公司规模
                showBiddingListDialog("公司规模",
                        listEnterpriseSize,
                        false
                        , new DialogBiddingListView.IItemClick() {
                            @Override
                            public void itemClick(View view, int position) {
                                String clickItem = listEnterpriseSize.get(position);
                                //1-19人
                                //20-99人,100-199人,200-399人,400-999人,1000-2999人,3000人以上
                                if (position == listEnterpriseSize.size() - 1) {
                                    tv_enterprise_size.setText(clickItem.substring(0, clickItem.length() - 2) + "人");
                                } else {
                                    tv_enterprise_size.setText(clickItem.substring(0, clickItem.length() - 1) + "人");
                                }
                                // The tag holds the list position, 0 to 6; saveData sends this
                                // tag, not the label, as companyScale.
                                tv_enterprise_size.setTag(position);
                            }
                        }, new DialogBiddingListView.IResulteCallback() {
                            @Override
                            public void result(String resultContent) {
                            }
                        });
                break;
            case R.id.tv_save_and_comment://保存并提交
                // Passing "1" makes the legal person's name and ID number required and checks the
                // ID format.
                saveData("1");
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_relation_auth:
                // The relate request needs a chosen company id; with -1 the user only gets a
                // toast.
                if (companyId != -1) {
                    relationCompany(companyId);
                } else {
                    toastShow("公司相关信息获取失败");
                }
                break;
            case R.id.tv_add_auth:

                // Switches to the blank editable form; the list and the relate and add buttons are
                // hidden.
                rvCompany.setVisibility(View.GONE);
                scEdit.setVisibility(View.VISIBLE);
                tvSaveAndComment.setVisibility(View.VISIBLE);
                tvAddAuth.setVisibility(View.GONE);
                tvRelationAuth.setVisibility(View.GONE);

                break;
            case R.id.auth_empty_rl:
                rvCompany.setVisibility(View.GONE);
                scEdit.setVisibility(View.VISIBLE);
                tvSaveAndComment.setVisibility(View.VISIBLE);
                tvAddAuth.setVisibility(View.GONE);
                tvRelationAuth.setVisibility(View.GONE);
                auth_empty_rl.setVisibility(View.GONE);

                break;

            case R.id.tv_company_name:

                // userInfoDetail is null until the getCompanyUserInfo reply arrives, so an early
                // tap does nothing.
                if (userInfoDetail != null) {
                    setDetailDataTwo(userInfoDetail);
                }
                break;
        }
    }

    /**
     * 新增企业认证.
     *
     * @param compayName   企业名称
     * @param creditCode   统一社会信用代码
     * @param lpName       法人代表
     * @param companyType  企业类型
     * @param regCapitals  注册资金
     * @param regDate      注册时间
     * @param regAddr      注册地址
     * @param companyScale 公司规模
     */
    private void requestSaveEnterpriseInfo(String compayName, String creditCode,
                                           String lpName, String companyType,
                                           String regCapitals, String regDate,
                                           String regAddr, String companyScale,
                                           String isSend, String lpCardNo) {

        // Builds a flat string map of the form values; optional fields left blank are sent as
        // empty strings.
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("companyName", compayName);
        parmMap.put("companyScale", companyScale);
        parmMap.put("companyType", companyType);
        parmMap.put("creditCode", creditCode);
        parmMap.put("lpCardNo", lpCardNo);
        parmMap.put("lpName", lpName);
        parmMap.put("regAddr", regAddr);
        parmMap.put("regCapital", regCapitals);
        parmMap.put("regDate", regDate);
        parmMap.put("userCode", UserHelper.getUserInfo().content.getUserCode());
        // Posts to companyUserAuth but tags the reply with the addUserSubject path, which
        // getDataSuccess maps to the success toast and finish.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/trade/companyUserAuth",
                parmMap, "/subject/v2/addUserSubject");
    }

    /**
     * 底部弹出列表选择框
     */
    public void showBiddingListDialog(String labelName, List<String> dataList, boolean checkbox,
                                      DialogBiddingListView.IItemClick itemClick, DialogBiddingListView.IResulteCallback resulteCallback) {
        // Full-width sheet anchored to the bottom that closes when tapped outside.
        DialogHelper dialog = new DialogHelper.Builder()
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();
        DialogBiddingListView recommendContractView = new DialogBiddingListView(EnterpriseAuthActivity.this);
        recommendContractView.setLabel(labelName);
        recommendContractView.setCancelLisenter(new DialogBiddingListView.ICancelLisenter() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        recommendContractView.setCheckbox(checkbox);
        // Wrapping the caller's callbacks lets the sheet close after a pick. When the caller
        // passes null, a pick does nothing and the sheet stays open.
        recommendContractView.setmItemClick(new DialogBiddingListView.IItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (itemClick != null) {
                    itemClick.itemClick(view, position);
                    dialog.dismiss();
                }
            }
        });
        recommendContractView.setResulteCallback(new DialogBiddingListView.IResulteCallback() {
            @Override
            public void result(String resultContent) {
                if (resulteCallback != null) {
                    resulteCallback.result(resultContent);
                    dialog.dismiss();
                }
            }
        });


        // The view gets its rows before its height is read and applied to the dialog.
        recommendContractView.updateDatas(dataList);
        dialog.setDialogView(recommendContractView);
        dialog.setHight(recommendContractView.getViewHight());
        dialog.show(getSupportFragmentManager(), "t");
    }


    /**
     * Opens a picker at today's date and rejects any later day. Today and the pick are both turned
     * into yyyyMMdd numbers, so one long comparison orders them.
     */
    private void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months run from 0 to 11, so 1 is added for the numeric form; the zero-based
        // value stays in currentMonth for the picker.
        int month = c.get(Calendar.MONTH) + 1;

        String currentDate = currentYear + "";
        // Zero padding keeps every value at eight digits; without it, January 15 and November 5 of
        // the same year would both read as the year followed by 115.
        if (month < 10) {
            currentDate += "0" + month;
        } else {
            currentDate += month;
        }
        if (currentDay < 10) {
            currentDate += "0" + currentDay;
        } else {
            currentDate += currentDay;
        }
        long currentLong = Long.parseLong(currentDate);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view,
                                  int year, int monthOfYear, int dayOfMonth) {

                int newMonth = monthOfYear + 1;
                String selectDate = year + "";
                if (newMonth < 10) {
                    selectDate += "0" + newMonth;
                } else {
                    selectDate += newMonth;
                }
                if (dayOfMonth < 10) {
                    selectDate += "0" + dayOfMonth;
                } else {
                    selectDate += dayOfMonth;
                }
                long selectLong = Long.parseLong(selectDate);

                // Only a strictly later day is refused, so today can be chosen.
                if (currentLong < selectLong) {
                    ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "不可选择今天以后时间");
                } else {
                    // The stored text is yyyy-MM-dd with padded month and day, e.g. month index 2
                    // and day 7 give "-03-07" after the year.
                    String sDay = String.valueOf(dayOfMonth);
                    String sMonth = String.valueOf(newMonth);
                    if (newMonth < 10) {
                        sMonth = "0" + sMonth;
                    }
                    if (dayOfMonth < 10) {
                        sDay = "0" + sDay;
                    }

                    tv_register_date.setText(year + "-" + sMonth + "-" + sDay);
                }
            }
        };

        // The dialog takes the zero-based currentMonth directly, so it opens on today.
        DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                dateSetListener, currentYear, currentMonth, currentDay);
        dialog.show();
    }

    /**
     * @param isTrue "1" 时法人代表及其身份证号为必填
     */
    private void saveData(String isTrue) {
        //公司名称
        String compayName = et_enterprise_name.getText().toString().trim();
        // Checks run in field order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(compayName)) {
            ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "请先填写公司名称");
            return;
        }
        //判断公司名字是否符合规范

        if (!EditTextUtils.isEnterpriseName(compayName)) {
            ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "公司名称支持输入中英文、数字或中英文括号");
            return;
        }

        //统一社会信用代码
        String creditCode = et_tyxydm.getText().toString().trim();

        // Only the length is checked: 15 or 18 characters pass and, e.g., 16 is refused. The
        // characters themselves are not checked here.
        if (TextUtils.isEmpty(creditCode) || !(creditCode.length() == 18 || creditCode.length() == 15)) {
            ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "请填写正确的信用代码");
            return;
        }

        //法人代表
        String lpName = et_corporate.getText().toString().trim();
        // Without isTrue equal to "1", a blank legal person name is allowed.
        if ("1".equals(isTrue) && TextUtils.isEmpty(lpName)) {
            ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "请输入法人代表");
            return;
        }

        //法人代表身份证号
        String lpCardNo = etCorporateCardNum.getText().toString().trim();
        if ("1".equals(isTrue) && TextUtils.isEmpty(lpCardNo)) {
            ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "请输入法人代表身份证号码");
            return;
        }
        //法人代表身份证号格式
        if ("1".equals(isTrue) && !RexUtils.isIdNum(lpCardNo)) {
            ToastUtil.getInstance().showToast(EnterpriseAuthActivity.this, "身份证号格式不正确,请重新填写");
            return;
        }


        //企业类型
        String companyType = tv_enterprise_type.getText().toString().trim();

        //注册资金
        String regCapitals = et_register_captial.getText().toString().trim();

        //注册时间
        String regDate = tv_register_date.getText().toString().trim();

        //注册地址
        String regAddr = et_address.getText().toString().trim();

        //公司规模
        String companyScale = "";
        // The tag is null until a size is picked or loaded from a record, and companyScale is then
        // sent empty. Otherwise it is the 0 to 6 index as text, e.g. "3" for 200-399人.
        if (tv_enterprise_size.getTag() != null) {
            companyScale = tv_enterprise_size.getTag() + "";
        }

        requestSaveEnterpriseInfo(compayName, creditCode, lpName, companyType,
                regCapitals, regDate, regAddr, companyScale, isTrue, lpCardNo);

    }

    /**
     * 弹出提示框
     *
     * @param compayName
     * @param creditCode
     * @param lpName
     * @param companyType
     * @param regCapitals
     * @param regDate
     * @param regAddr
     * @param companyScale
     */
    private void showSaveConfirmDialog(final String compayName, final String creditCode, final String lpName,
                                       final String companyType, final String regCapitals, final String regDate,
                                       final String regAddr, final String companyScale, String option,
                                       String isTrue, String lpCardNo) {

        // Asks the user to confirm before posting. Index 0 only closes the dialog, index 1 closes
        // it and submits the same values through requestSaveEnterpriseInfo, and any other index
        // does nothing.
        ExitTipsDialog exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true).
                setCanceledOnTouchOutside(true)
                .withTitle("您所填写的信息可能会在未来应用于电子合同。请确保信息是否正确?").setRightText("确定").setLeftText("再看看")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int index) {
                        if (index == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == index) {
                            exitTipsDialog.dissmiss();
                            requestSaveEnterpriseInfo(compayName, creditCode, lpName,
                                    companyType, regCapitals, regDate, regAddr, companyScale, isTrue, lpCardNo);
                        }
                    }
                }).show();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Paints the status bar white and switches it to light mode so its icons stay readable on
        // white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

    }


    private void initEnterpriseSize() {
        // clear() keeps repeated calls from adding duplicates. The index of each entry is the code
        // sent as companyScale and decoded in setDetailData. The last entry has no trailing 人, and
        // the picker handler relies on that.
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
        // The label text itself, not its index, is what is sent as companyType, so renaming an
        // entry changes the value sent to the server.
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

    private void intiDialog() {
        // Plain notice with one button; its null listener means the button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("您当前已经有企业实名认证，请选择关联，如均不是您要认证的，请点击新增企业认证");
        //设置对话框的按钮
        builder.setPositiveButton("知道了", null);
        builder.show();
    }


    private void checkRealName() {
        // Empty-body request; dealRealName handles the reply.
        Map<String, Object> paramsMap = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/getUserRealAuditStatus",
                paramsMap, "/user/v2/getUserRealAuditStatus");
    }


    /**
     * Reads "content" as a string and only a value of "2" triggers the dialog. A missing key makes
     * getString throw, and getDataSuccess catches that.
     */
    private void dealRealName(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        String code = jsonObject.getString("content");
        if (TextUtils.equals("2", code)) {
            if (checkDialog != null && !checkDialog.isShowing()) {
                checkDialog.show();
            }
        }
    }

    /**
     * Builds the non-cancellable dialog that dealRealName shows, so it must run before that reply
     * arrives for the dialog to appear. Neither outside taps nor back close it; only its two
     * buttons do.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("您是否想将该认证作为后续签署合同时使用，如是，需要您进行个人认证，如不需要，则直接进行企业认证即可");
        TextView btnNotMain = view.findViewById(R.id.tv_add_price);

        TextView btnMain = view.findViewById(R.id.tv_continue);

        btnNotMain.setText("不作为合同主体");
        btnNotMain.setTextColor(mActivity.getResources().getColor(R.color.white));
        btnNotMain.setBackgroundResource(R.drawable.shape_blue_btn_stroke_fill);
        btnMain.setText("作为合同主体");
        btnNotMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
            }
        });
        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, opens RealNameAuthActivity, then finishes this screen;
                // dismissing first keeps the dialog's window from staying attached to a finishing
                // activity.
                checkDialog.dismiss();
                Intent intent = new Intent(EnterpriseAuthActivity.this, RealNameAuthActivity.class);
                startActivity(intent);
                EnterpriseAuthActivity.this.finish();
            }
        });
        checkDialog = new Dialog(this, R.style.base_dialog);
        checkDialog.setContentView(view);
        checkDialog.setCancelable(false);
        checkDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 根据ID获取企业
     *
     * @param id
     */
    private void getInfoUseID(String id) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The id is sent as a string; the row click builds it by concatenating the numeric id with
        // "".
        paramsMap.put("id", id);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/user/detail",
                paramsMap, "/subject/user/detail");

    }


    /**
     * 处理企业详情页面
     *
     * @param data
     * @throws JSONException
     */
    private void setDetailData(String data) throws JSONException {
        // Opens a listed company's full record in the editable form with the save button visible,
        // so it can be resubmitted. It expects the reply to carry content.
        Log.i("sun", "处理企业信息==" + data);

        tvCompanyName.setVisibility(View.GONE);

        AccountUserInfoDetailBean bean = JsonParser.getInstance().parserJson(data, AccountUserInfoDetailBean.class);
        rvCompany.setVisibility(View.GONE);
        scEdit.setVisibility(View.VISIBLE);
        tvSaveAndComment.setVisibility(View.VISIBLE);
        tvAddAuth.setVisibility(View.GONE);
        tvRelationAuth.setVisibility(View.GONE);
        auth_empty_rl.setVisibility(View.GONE);

        AccountUserInfoDetailBean.ContentBean content = bean.getContent();
        String compayName = content.getCompanyName();
        String creditCode = content.getCreditCode();
        String lpName = content.getLpName();
        String companyType = content.getCompanyType();
        String regCapitals = content.getRegCapital();
        String regDate = content.getRegDate();
        String regAddr = content.getRegAddr();
        String companyScale = content.getCompanyScale();
        String lpCardNo = content.getLpCardNo();

        et_enterprise_name.setText(compayName);
        et_tyxydm.setText(creditCode);
        et_corporate.setText(lpName);
        tv_enterprise_type.setText(companyType);
        // Drops everything from the first dot, so "500.00" shows as "500"; null or dot-free values
        // pass through unchanged.
        et_register_captial.setText(regCapitals != null && regCapitals.contains(".") ? regCapitals.substring(0, regCapitals.indexOf(".")) : regCapitals);
        tv_register_date.setText(regDate);
        et_address.setText(regAddr);
        etCorporateCardNum.setText(lpCardNo);

        // Codes "0" to "6" map back to the picker's label and index, so saving without changes
        // resends the same code. Any other value leaves the size view as it was.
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

    }

    /**
     * 处理企业详情页面(只读展示)
     *
     * @param userInfoDetail
     */
    private void setDetailDataTwo(AccountUserInfoDetailBean userInfoDetail) {
        // Same field mapping as setDetailData, but the save button stays hidden and the fields are
        // locked, giving a read-only view of the bound company.
        rvCompany.setVisibility(View.GONE);
        scEdit.setVisibility(View.VISIBLE);
        tvSaveAndComment.setVisibility(View.GONE);
        tvAddAuth.setVisibility(View.GONE);
        tvRelationAuth.setVisibility(View.GONE);
        auth_empty_rl.setVisibility(View.GONE);

        tvCompanyName.setVisibility(View.GONE);

        AccountUserInfoDetailBean.ContentBean content = userInfoDetail.getContent();
        String compayName = content.getCompanyName();
        String creditCode = content.getCreditCode();
        String lpName = content.getLpName();
        String companyType = content.getCompanyType();
        String regCapitals = content.getRegCapital();
        String regDate = content.getRegDate();
        String regAddr = content.getRegAddr();
        String companyScale = content.getCompanyScale();
        String lpCardNo = content.getLpCardNo();

        et_enterprise_name.setText(compayName);
        et_tyxydm.setText(creditCode);
        et_corporate.setText(lpName);
        tv_enterprise_type.setText(companyType);
        // Same truncation as in setDetailData: the capital is cut at the first dot.
        et_register_captial.setText(regCapitals != null && regCapitals.contains(".") ? regCapitals.substring(0, regCapitals.indexOf(".")) : regCapitals);
        tv_register_date.setText(regDate);
        et_address.setText(regAddr);
        etCorporateCardNum.setText(lpCardNo);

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

        // Every field is greyed and disabled. For the three picker rows the row layout is disabled
        // rather than its text, because the row carries the click listener.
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

}
