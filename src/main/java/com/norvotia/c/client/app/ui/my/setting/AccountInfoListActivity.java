/*
 * Shows the user's company-information records as a paged, pull-to-refresh list, and lets each row
 * be edited, set as the default, or deleted. Every request goes through the presenter as a POST,
 * tagged with its API path, and getDataSuccess and getDataFail choose what to do by that tag. The
 * page number, the refresh flag and the accumulated list are shared state: refrash resets all
 * three and runs on every resume and after each successful update or delete, while loadMore
 * advances the page. When the screen was started with a jump_from value of 1, choosing edit sends
 * the record back to the caller instead of opening the edit screen.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.setting.AccountInfoListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.AccountUserInfoListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.SlideRecyclerView;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AccountInfoListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    /**
     * Intent extra key that tells the screen how it was opened.
     */
    public static String JUMP_FROM_KEY = "jump_from";
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it from the launching
     * intent, with 0 when the extra is absent.
     */
    public static int JUMP_FROM_VALUE = 0;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_next)
    TextView tv_next;
    ExitTipsDialog exitTipsDialog;
    private TitleBarNew titleBarNew;
    private AccountInfoListAdapter mAdpter;
    /**
     * Id of the last row whose button was tapped; the delete dialog and the delete broadcast both
     * read it later, after the tap handler has returned.
     */
    private String id;


    /**
     * 1-based page number sent as pageNum.
     */
    private int mPage = 1;
    private int pageSize = 10;
    /**
     * True while the current load starts again from page 1, false while it appends a later page;
     * getDataFail uses it to decide whether to roll the page back.
     */
    private boolean isRefresh = true;

    /**
     * All rows received since the last refresh, across pages; used to find the default record and
     * to choose the empty view.
     */
    List<AccountUserInfoListBean.ContentBean.ListBean> datas = new ArrayList<>();

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info_list);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("企业信息");
        initIntent();
        initViewData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, so only a caller that explicitly passes 1 gets the
            // pick-and-return behaviour.
            JUMP_FROM_VALUE = intent.getIntExtra(JUMP_FROM_KEY, 0);
        }
    }

    private void initViewData() {
        tv_next.setOnClickListener(this);

        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1; pull-up fetches the next page.
                refrash();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdpter = new AccountInfoListAdapter();
        rv.setAdapter(mAdpter);

        mAdpter.setOnBtnClick(new AccountInfoListAdapter.OnBtnClick() {
            @Override
            public void btnClick(int position, int type) {
                AccountUserInfoListBean.ContentBean.ListBean bean = mAdpter.getData(position);
                // The id is turned into a string and kept in a field, because the delete path
                // needs it after the dialog is confirmed.
                id = bean.getId() + "";
                if (type == 0) {//编辑
                    // Picking mode: the record travels back in the result under the key
                    // "lianxirenbean", so its class must be Serializable.
                    if (JUMP_FROM_VALUE == 1) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("lianxirenbean", bean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The edit screen gets the record id, the edit flag and the same jump_from
                        // value, so it knows how this list was opened.
                        startActivity(new Intent(AccountInfoListActivity.this, AccountInfoAddActivity.class).putExtra("id", id).putExtra("isEdit", true).putExtra("from", JUMP_FROM_VALUE));
                    }

                } else if (type == 1) { //更新为默认
                    // The slide-out menu is closed at once; the list itself is reloaded only when
                    // the update succeeds.
                    requestUpdateEnterpriseInfo(id);
                    rv.closeMenu();
                } else if (type == 2) {  //删除
                    // Deletion waits for the dialog; the tapped id is already stored in the id
                    // field.
                    showDeleteTipsDialog("确定删除此条公司信息？");
                }
            }
        });
    }


    @Override
    public void getDataSuccess(String model, String apiString) {
        // The tag passed with each request picks the branch; an unknown tag is ignored.
        if (apiString.equals("/subject/user/list")) {
            try {
                AccountUserInfoListBean baseDataBean = JsonParser.getInstance().parserJson(model, AccountUserInfoListBean.class);
                // A response without content or without a list skips the default-account step, so
                // the previously stored default is left as it was.
                if (baseDataBean.getContent() != null && baseDataBean.getContent().getList() != null) {
                    if (baseDataBean.getContent().getList().size() > 0) {
                        List<AccountUserInfoListBean.ContentBean.ListBean> list = baseDataBean.getContent().getList();
                        datas.addAll(list);
                        mAdpter.addOrUpdate(list, isRefresh);
                    } else {
                        mAdpter.addOrUpdate(null, isRefresh);
                    }

                    // The stored default is cleared first and then replaced by the first record
                    // with isDefault 1, searched over every page loaded so far. For example, if
                    // page 1 has no default and page 2 has one, the default is set only after page
                    // 2 arrives. If no record has isDefault 1, it stays cleared.
                    UserHelper.clearDefaultAccountInfo();
                    for (AccountUserInfoListBean.ContentBean.ListBean data : datas) {
                        if (data.getIsDefault() == 1) {
                            UserHelper.setAccountInformation(data);
                            break;
                        }
                    }

                } else {
                    mAdpter.addOrUpdate(null, isRefresh);
                }
                // The empty view depends on everything accumulated, so an empty later page does
                // not hide rows that are already shown.
                if(datas.size()>0){
                    ll_no_data.setVisibility(View.GONE);
                }else{
                    ll_no_data.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // In finally, so both indicators stop whether parsing worked or threw.
                srl.finishRefresh();
                srl.finishLoadmore();
            }
        } else if (apiString.equals("/subject/user/default/update")) {
            ToastUtil.getInstance().showToast(this, "操作成功");
            // Reloading from page 1 refreshes every row's default flag after the change.
            refrash();
        } else if (apiString.equals("/subject/delete")) {
            ToastUtil.getInstance().showToast(this, "删除成功");
            refrash();
            // Broadcasts "delete.account" with the deleted id, so receivers elsewhere in the app
            // can drop their copy of the record.
            Intent intent = new Intent();
            intent.setAction("delete.account");
            intent.putExtra("id",id);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModle, String apiString) {
        ToastUtil.getInstance().showToast(this, errorDataModle.msg);
        // Undoes the page step of a failed load-more. For example, loadMore moves mPage from 2 to
        // 3; if that call fails, mPage goes back to 2, so the next pull-up asks for page 3 again.
        // A failed refresh leaves mPage at 1.
        if (apiString.equals("/subject/user/list") && !isRefresh && mPage > 1) {
            mPage--;
        }
        srl.finishRefresh();
        srl.finishLoadmore();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again after returning from the add or edit screen, so the
        // list always reloads from page 1.
        refrash();
    }

    public void refrash() {
        isRefresh = true;
        mPage = 1;
        // The rows are cleared before the request, so datas holds only what this reload returns.
        datas.clear();
        getData();
    }

    private void loadMore() {
        isRefresh = false;
        // The page advances before the request; getDataFail rolls it back if the request fails.
        mPage++;
        getData();
    }

    private void showDeleteTipsDialog(String message) {
        // The listener reports 0 for cancel and 1 for confirm; confirm deletes the record held in
        // the id field.
        exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .withTitle(message)
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int type) {
                        if (0 == type) { //取消
                            exitTipsDialog.dissmiss();
                        } else if (1 == type) {  //确认删除
                            requestDeleteSubject(id);
                            rv.closeMenu();
                        }
                    }
                }).show();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Both paging values are sent as strings because the parameter map holds only strings.
        params.put("pageNum", mPage + "");
        params.put("pageSize", pageSize + "");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/user/list", params, "/subject/user/list");
    }

    private void requestUpdateEnterpriseInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/user/default/update", params, "/subject/user/default/update");
    }

    private void requestDeleteSubject(String id) {
        // Unlike the other requests, these parameters are serialized to JSON and sent as a single
        // "parame_enrty" entry.
        AccountInfoDeleteParams params = new AccountInfoDeleteParams();
        params.sysfrom = "android";
        params.id = id;
        // The stored "imei" value is sent as tokenApp; "-1" is used when nothing is stored, and a
        // null or empty value becomes "".
        String  tokenApp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        params.tokenApp = TextUtils.isEmpty(tokenApp) ? "" : tokenApp;
        Map<String, String> maps = new HashMap<>();
        maps.put("parame_enrty", JsonParser.getInstance().parserObj2Json(params));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/subject/delete", maps, "/subject/delete");
    }


    /**
     * Field names become the JSON keys of the delete request.
     */
    class AccountInfoDeleteParams {
        public String sysfrom;
        public String tokenApp;
        public String id;
    }

    /**
     * Same request envelope as the delete parameters, plus the company detail fields.
     */
    class AccountInfoAddParams {
        public String sysfrom;
        public String tokenApp;
        public String id;
        public String companyName;
        public String creditCode;
        public String lpName;
        public String regCapital;
        public String isDefault;
        public String companyType;
        public String regDate;
        public String regAddr;
        public String companyScale;
    }

    @Override
    public void onClick(View view) {
        // Opens the entry screen in add mode and passes on how this list was opened.
        if (view.getId() == R.id.tv_next) {
            Intent intent = new Intent(this, AccountInfoAddActivity.class);
            intent.putExtra("isEdit", false);
            intent.putExtra("from", JUMP_FROM_VALUE);
            startActivity(intent);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //设置状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //设置状态栏黑色字体
        StatusBarUtil.setLightMode(this);
    }


}
