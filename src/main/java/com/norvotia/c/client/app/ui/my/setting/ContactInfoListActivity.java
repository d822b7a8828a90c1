/*
 * Shows the signed-in user's contacts as a paged list where the user can edit a contact, flip its
 * default flag, delete it, or, when opened from bidding or market, pick one and return it.
 * refresh() and loadMore() set the page and mode, then getData() posts the list request through
 * the presenter. Every reply comes back to getDataSuccess or getDataFail, routed by the endpoint
 * path used as its tag. Update and delete replies call refresh() again, and onResume also
 * refreshes, so returning from the add/edit screen reloads page 1. The contacts of all pages
 * loaded since the last refresh are kept in datas.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.setting.ContactInfoListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ContactUserInfoListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.SlideRecyclerView;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ContactInfoListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {



    /**
     * One-based page number. refresh() resets it to 1, loadMore() raises it before sending, and
     * getDataFail lowers it again after a failed load-more.
     */
    private int mPage = 1;

    /**
     * Fixed page size, sent as the string "10" on every list request.
     */
    private int pageSize = 10;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.rv)
    SlideRecyclerView rv;

    private ContactInfoListAdapter mAdpter;

    /**
     * Tells the adapter whether a reply replaces the list (true) or is appended to it (false). It
     * is set by refresh()/loadMore() just before each list request.
     */
    private boolean isRefresh = true;

    ExitTipsDialog exitTipsDialog;

    /**
     * String id of the contact whose row button was last pressed, e.g. getId() 42 gives "42". The
     * delete dialog and the delete broadcast both read it later, so a row button must set it
     * before either runs.
     */
    private String id;

    @BindView(R.id.tv_next)
    TextView tv_next;

    public static String JUMP_FROM_BIDDING = "jump_from_bidding";
    public static String JUMP_FROM_SETTING = "jump_from_setting";
    public static String JUMP_FROM_MARKET = "jump_from_market";

    /**
     * Static, so every instance reads whatever the most recently created instance stored through
     * initIntent. It starts as the settings source.
     */
    public static String JUMP_FROM_VALUE = JUMP_FROM_SETTING;
    /**
     * Intent extra key under which the caller passes one of the three JUMP_FROM_* values.
     */
    public static String JUMP_FROM_KEY = "jump_from";

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info_list);
        initIntent();
        setStatusBarStyle();
        initViewData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty extra falls back to the settings source, so the equals() checks
            // in the item click never run on null.
            JUMP_FROM_VALUE = intent.getStringExtra(JUMP_FROM_KEY);
            if (TextUtils.isEmpty(JUMP_FROM_VALUE)) {
                JUMP_FROM_VALUE = ContactInfoListActivity.JUMP_FROM_SETTING;
            }
        }
    }

    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText("联系人信息");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar's top margin is set to the status bar height so the bar sits below the
        // status bar. The cast expects rl_title's parent to be a LinearLayout.
        int height = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        linearParams.topMargin = height;
        rl_title.setLayoutParams(linearParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initViewData() {
        tv_next.setOnClickListener(this);
        // Pulling down calls refresh() and pulling up calls loadMore(). Both end up in getData().
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(ContactInfoListActivity.this));
        mAdpter = new ContactInfoListAdapter();
        rv.setAdapter(mAdpter);
        mAdpter.setOnBtnClick(new ContactInfoListAdapter.OnBtnClick() {
            @Override
            public void btnClick(int position, int buttonIndex) {
                // Row position indexes the adapter's data. Every branch below reads its fields
                // from this one item.
                ContactUserInfoListBean.ContentBean.ListBean listBean = mAdpter.getData(position);
                id = listBean.getId() + "";

                String contactName = listBean.getContactsName();
                String contactSex = listBean.getContactsSex();
                String contactPhone = listBean.getContactsPhone();

                String provinceId = listBean.getProvinceId();
                String provinceName = listBean.getProvinceName();
                String cityId = listBean.getCityId();
                String cityName = listBean.getCityName();
                String districtId = listBean.getDistrictId();
                String districtName = listBean.getDistrictName();
                String detailAddress = listBean.getDetailAddress();
                String jobName = listBean.getJobName();
                // The server marks the default contact with 1. Any other value counts as not
                // default.
                boolean isDefault = false;
                if (listBean.getIsDefault() == 1) {
                    isDefault = true;
                }

                // Button 0 opens the add/edit screen prefilled with every field of this contact,
                // its id included.
                if (buttonIndex == 0) {
                    Intent mIntent = new Intent(ContactInfoListActivity.this, ContactInfoAddActivity.class);
                    mIntent.putExtra("id", id);
                    mIntent.putExtra("contactName", contactName);
                    mIntent.putExtra("contactSex", contactSex);
                    mIntent.putExtra("contactPhone", contactPhone);
                    mIntent.putExtra("provinceId", provinceId);
                    mIntent.putExtra("provinceName", provinceName);
                    mIntent.putExtra("cityId", cityId);
                    mIntent.putExtra("cityName", cityName);
                    mIntent.putExtra("districtId", districtId);
                    mIntent.putExtra("districtName", districtName);
                    mIntent.putExtra("detailAddress", detailAddress);
                    mIntent.putExtra("jobName", jobName);
                    mIntent.putExtra("isDefault", isDefault);
                    startActivity(mIntent);
                } else if (buttonIndex == 1) {
                    // Button 1 resends the whole contact to the update endpoint with the default
                    // flag inverted. For example, a contact with isDefault 1 is sent with "0". The
                    // reply handler then refreshes the list.
                    final boolean finalIsDefault = !isDefault;
                    requestAddContact(contactName, contactPhone, detailAddress, jobName, id, contactSex, cityId, districtId, provinceId
                            , cityName, districtName, provinceName, finalIsDefault);
                    rv.closeMenu();

                } else if (buttonIndex == 2) {
                    // Button 2 only asks for confirmation. The delete request uses the id stored
                    // above once the user confirms.
                    showDeleteTipsDialog("确定删除此条联系人信息？");
                }
            }
        });

        mAdpter.setOnItemClick(new ContactInfoListAdapter.OnItemClick() {
            @Override
            public void itemClick(int position) {
                ContactUserInfoListBean.ContentBean.ListBean listBean = mAdpter.getData(position);
                // Only pickers opened from bidding or market return the tapped contact. When
                // opened from settings, a tap does nothing.
                if (JUMP_FROM_VALUE.equals(JUMP_FROM_BIDDING) || JUMP_FROM_VALUE.equals(JUMP_FROM_MARKET)) {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    // The caller must read the result with this same Serializable key.
                    mBundle.putSerializable("lianxirenbean", listBean);
                    intent.putExtras(mBundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    private void showDeleteTipsDialog(String title) {

        exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true).setCanceledOnTouchOutside(true).withTitle(title).setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
            @Override
            public void onClickCommit(int conditionNumber) {
                // Condition 0 only closes the dialog. Condition 1 deletes the contact stored in id
                // and closes the row's slide menu.
                if (conditionNumber == 0) {
                    exitTipsDialog.dissmiss();
                } else if (1 == conditionNumber) {
                    requestDeleteContact(id);
                    rv.closeMenu();
                }
            }
        }).show();

    }

    /**
     * Every contact loaded since the last refresh, across pages. It drives the empty view and the
     * default-contact lookup, and refresh() clears it.
     */
    List<ContactUserInfoListBean.ContentBean.ListBean> datas = new ArrayList<>();

    @Override
    public void getDataSuccess(String baseJsonEntity, String tag) {
        // The tag is the endpoint path given to loadDataPostJson, so each branch handles the reply
        // of one request.
        if (tag.equals("/contacts/user/list")) {

            try {
                ContactUserInfoListBean bean = JsonParser.getInstance().parserJson(baseJsonEntity, ContactUserInfoListBean.class);
                // A missing content or list is passed to the adapter as null in the current mode.
                // The default contact is then left unchanged.
                if(bean.getContent() == null || bean.getContent().getList() == null){
                    mAdpter.addOrUpdate(null, ContactInfoListActivity.this.isRefresh);
                } else {
                    if (bean.getContent().getList().size() > 0) {
                        List<ContactUserInfoListBean.ContentBean.ListBean> beans = bean.getContent().getList();
                        // New contacts are added to datas before the adapter, so the default
                        // lookup below also sees this page.
                        datas.addAll(beans);
                        mAdpter.addOrUpdate(beans, ContactInfoListActivity.this.isRefresh);
                    } else {

                        mAdpter.addOrUpdate(null, ContactInfoListActivity.this.isRefresh);
                    }
                    // Remember the first contact marked as default
                    UserHelper.clearDefaultContactInfo();
                    // Searches all loaded pages, not only this reply, so a default contact from an
                    // earlier page stays stored after a load-more. If no contact has flag 1, the
                    // stored default stays cleared.
                    for (ContactUserInfoListBean.ContentBean.ListBean contact : datas) {
                        if (contact.getIsDefault() == 1) {
                            UserHelper.setContactInformation(contact);
                            break;
                        }

                    }
                }
                
                // The empty view follows the total across pages, not the size of this reply.
                if(datas.size() >0 ){
                    ll_no_data.setVisibility(View.GONE);
                }else{
                    ll_no_data.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Both indicators are stopped in finally, so a parse failure still ends the pull
                // animation.
                srl.finishRefresh();
                srl.finishLoadmore();
            }

        } else if (tag.equals("/contacts/user/update")) {
            ToastUtil.getInstance().showToast(this, "操作成功");
            // Reloads from page 1 so the changed default flag shows.
            refresh();
        } else if (tag.equals("/contacts/delete")) {
            ToastUtil.getInstance().showToast(this, "删除成功");
            refresh();
            // Broadcasts the deleted id under action "delete.contact" for any receiver registered
            // for that action.
            Intent mIntent = new Intent();
            mIntent.setAction("delete.contact");
            mIntent.putExtra("id", id);
            sendBroadcast(mIntent);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取数据失败的执行方法
     *
     * @param errorMode
     * @param tag
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorMode, String tag) {
        ToastUtil.getInstance().showToast(this, errorMode.msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if ("/contacts/user/list".equals(tag) && !isRefresh && mPage > 1) {
            mPage--;
        }
        // Stops both indicators whichever request failed.
        srl.finishRefresh();
        srl.finishLoadmore();
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not fetch, so this also makes the first load. Each return to the screen
        // reloads page 1 and drops pages loaded earlier.
        refresh();
    }

    public void refresh() {
        isRefresh = true;
        mPage = 1;
        // datas is cleared before the request, so the reply rebuilds it from page 1.
        datas.clear();
        getData();
    }

    private void loadMore() {
        isRefresh = false;
        // The page goes up before the request. For example, after page 1 this asks for page 2, and
        // a failure puts it back to 1.
        mPage++;
        getData();
    }

    private void getData() {
        // Both values are sent as strings.
        Map mMap = new HashMap();
        mMap.put("pageNum", mPage + "");
        mMap.put("pageSize", pageSize + "");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/user/list", mMap, "/contacts/user/list");
    }

    /**
     * 添加联系人信息
     *
     * @param contactsName
     * @param contactsPhone
     * @param detailAddress
     */
    private void requestAddContact(String contactsName, String contactsPhone, String detailAddress, String jobName,
                                   String id, String contactsSex, String cityId, String districtId, String provinceId
            , String cityName, String districtName, String provinceName, boolean isDefault) {
        AddContactBean params = new AddContactBean();
        params.id = id;
        params.contactsName = contactsName;
        params.contactsSex = contactsSex;
        params.contactsPhone = contactsPhone;
        params.detailAddress = detailAddress;
        params.jobName = jobName;
        params.cityId = cityId;

        params.districtId = districtId;
        params.provinceId = provinceId;
        params.cityName = cityName;
        params.districtName = districtName;

        params.provinceName = provinceName;
        // The boolean becomes "1" or "0", the same form the list reply uses for getIsDefault().
        params.isDefault = isDefault ? "1" : "0";
        params.sysfrom = "android";
        // A missing key gives "-1". Only an empty or null stored value is replaced by "".
        String imei = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        // 获取IMEI号，IMEI是唯一的设备ID
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        params.tokenApp = imei;
        Map mMap = new HashMap();
        // The whole object goes as one JSON string under "parame_enrty", not as separate map
        // entries.
        mMap.put("parame_enrty", JsonParser.getInstance().parserObj2Json(params));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/user/update", mMap, "/contacts/user/update");
    }

    /**
     * 删除联系人信息
     *
     * @param id
     */
    private void requestDeleteContact(String id) {
        AccountInfoDeleteParams params = new AccountInfoDeleteParams();
        params.sysfrom = "android";
        params.id = id;
        String imei = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        // 获取IMEI号，IMEI是唯一的设备ID
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        params.tokenApp = imei;
        Map mMap = new HashMap();
        mMap.put("parame_enrty", JsonParser.getInstance().parserObj2Json(params));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/contacts/delete", mMap, "/contacts/delete");
    }

    /**
     * Body of the delete request. Its public field names become the JSON keys.
     */
    class AccountInfoDeleteParams {
        public String sysfrom;
        public String id;
        public String tokenApp;

        public AccountInfoDeleteParams() {
        }
    }

    /**
     * Body of the update request. Its public field names become the JSON keys, and isDefault is
     * "1" or "0".
     */
    class AddContactBean {
        public String sysfrom;
        public String id;
        public String contactsName;
        public String contactsSex;
        public String contactsPhone;
        //      省市县
        public String provinceId;
        public String provinceName;
        public String cityId;
        public String cityName;
        public String districtId;
        public String districtName;
        //地址
        public String detailAddress;
        public String isDefault;
        public String jobName;

        public String tokenApp;

        public AddContactBean() {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Opens the add/edit screen with no extras, unlike row button 0, which passes the
                // contact's fields.
                Intent intent = new Intent(ContactInfoListActivity.this, ContactInfoAddActivity.class);
                startActivity(intent);
                break;
        }
    }
}
