/*
 * Drives the account tab screen. On each resume it reads the saved user token and switches the
 * header and badges between the signed-in and signed-out states; when signed in, it also sends two
 * POST requests through the presenter. Replies come back into getDataSuccess, which routes them by
 * the API path tag passed with each request. That method stores the parsed user info and fills in
 * the avatar, the name, the auth row and the five order-count badges. Every click first checks the
 * isLogin flag set in onResume: signed-out clicks open the login screen, and signed-in clicks open
 * the screen tied to the clicked view.
 */
package com.norvotia.c.client.app.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.app.ui.login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenActivity;
import com.norvotia.c.client.app.ui.my.myservice.MyServiceActivity;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.setting.EnterpriseAuthActivity;
import com.norvotia.c.client.app.ui.my.setting.SettingActivity;
import com.norvotia.c.client.mvp.bean.OrderStaticsModel;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import org.json.JSONException;

public class MyFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener{

    @BindView(R.id.icon_login_yes)
    ImageView icon_login_yes;
    @BindView(R.id.icon_login_no)
    ImageView icon_login_no;

    @BindView(R.id.img_msg)
    ImageView img_msg;
    @BindView(R.id.img_tou_xiang)
    ImageView img_tou_xiang;

    @BindView(R.id.enterprise_name)
    TextView enterprise_name;
    @BindView(R.id.img_setting)
    ImageView img_setting;

    @BindView(R.id.ll_dai_fu_kuan)
    LinearLayout ll_dai_fu_kuan;
    @BindView(R.id.ll_dai_xuan_dan)
    LinearLayout ll_dai_xuan_dan;
    @BindView(R.id.ll_fu_wu_zhong)
    LinearLayout ll_fu_wu_zhong;
    @BindView(R.id.ll_dai_fu_quan_kuan)
    LinearLayout ll_dai_fu_quan_kuan;
    @BindView(R.id.ll_dai_yan_shou)
    LinearLayout ll_dai_yan_shou;
    @BindView(R.id.ll_my_auth)
    LinearLayout ll_my_auth;
    @BindView(R.id.line_my_auth)
    View line_my_auth;
    @BindView(R.id.ll_my_service)
    LinearLayout ll_my_service;
    @BindView(R.id.ll_my_orders)
    LinearLayout ll_my_orders;
    @BindView(R.id.ll_online)
    LinearLayout ll_online;

    @BindView(R.id.tv_dai_fu_kuan)
    TextView tv_dai_fu_kuan;
    @BindView(R.id.tv_dai_xuan_dan)
    TextView tv_dai_xuan_dan;
    @BindView(R.id.tv_fu_wu_zhong)
    TextView tv_fu_wu_zhong;
    @BindView(R.id.tv_dai_fu_quan_kuan)
    TextView tv_dai_fu_quan_kuan;
    @BindView(R.id.tv_dai_yan_shou)
    TextView tv_dai_yan_shou;
    @BindView(R.id.tv_dai_xuan_dan_top)
    TextView tv_dai_xuan_dan_top;
    @BindView(R.id.tv_fu_wu_zhong_top)
    TextView tv_fu_wu_zhong_top;
    /**
     * Last parsed user-info reply; stays null until the first /v1/getUserInfo reply is parsed, and
     * is what the auth screen receives as its extra.
     */
    private UserInfoModel userInfoModel;

    @BindView(R.id.titlebar_status_layout)
    View titlebar_status_layout;

    /**
     * Set only in onResume, from whether the saved token is non-empty; it is false until the first
     * resume, so any click before then leads to login.
     */
    private boolean isLogin;

    @Override
    protected View loadLayout() {
        // Reuses the root inflated earlier when it is set, so coming back to this fragment does
        // not inflate the layout again; inflating with a null parent means the root's layout_
        // attributes are not applied against a container.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_my, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        // Returns the MyFragment_ViewBinding instance that fills every @BindView field;
        // initViewListerner dereferences these fields, so it needs binding to have run first.
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        img_tou_xiang.setOnClickListener(this);
        enterprise_name.setOnClickListener(this);
        img_msg.setOnClickListener(this);
        img_setting.setOnClickListener(this);

        ll_dai_fu_kuan.setOnClickListener(this);
        ll_dai_xuan_dan.setOnClickListener(this);
        ll_fu_wu_zhong.setOnClickListener(this);
        ll_dai_fu_quan_kuan.setOnClickListener(this);
        ll_dai_yan_shou.setOnClickListener(this);

        ll_my_auth.setOnClickListener(this);
        ll_my_service.setOnClickListener(this);
        ll_my_orders.setOnClickListener(this);
        ll_online.setOnClickListener(this);

        tv_dai_fu_kuan.setOnClickListener(this);
        tv_dai_xuan_dan.setOnClickListener(this);
        tv_fu_wu_zhong.setOnClickListener(this);
        tv_dai_fu_quan_kuan.setOnClickListener(this);
        tv_dai_yan_shou.setOnClickListener(this);

    }

    @Override
    protected void initDataView() {
        // Only sizes the status-bar spacer from the hosting activity; data loading waits for
        // onResume.
        settitlebarStateLayoutHeight(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The login gate runs before the id switch, so while signed out even the avatar and name
        // views, which do nothing when signed in, open the login screen.
        if(!isLogin) {
            startActivity(new Intent(getActivity(), LoginMainActivity.class));
            return;
        }
        switch (v.getId()){
            case R.id.img_tou_xiang:
                break;
            case R.id.enterprise_name:
                break;
            case R.id.img_msg:
                startActivity(new Intent(getActivity(), MsgCertenActivity.class));
                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            // Each badge and row pair opens the order list at a fixed tab: dai_fu_kuan at position
            // 0, dai_xuan_dan at 1, dai_fu_quan_kuan at 2, fu_wu_zhong at 3 and dai_yan_shou at 4;
            // the case order here differs from the position order.
            case R.id.tv_dai_fu_kuan:
            case R.id.ll_dai_fu_kuan:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_0));
                break;
            case R.id.tv_dai_xuan_dan:
            case R.id.ll_dai_xuan_dan:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_1));
                break;
            case R.id.tv_fu_wu_zhong:
            case R.id.ll_fu_wu_zhong:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_3));
                break;
            case R.id.tv_dai_fu_quan_kuan:
            case R.id.ll_dai_fu_quan_kuan:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2));
                break;
            case R.id.tv_dai_yan_shou:
            case R.id.ll_dai_yan_shou:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_4));
                break;
            case R.id.ll_my_auth:
                Intent intent = new Intent(getActivity(), EnterpriseAuthActivity.class);
                // userInfoModel may still be null here if the user-info reply has not arrived or
                // failed to parse, and then a null extra is passed.
                intent.putExtra("enterprise_info",userInfoModel);
                startActivity(intent);
                break;
            // The all-orders row opens the same list at position 0, like the first badge.
            case R.id.ll_my_orders:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_0));
                break;
            case R.id.ll_my_service:
                Intent intent2 = new Intent(getContext(), MyServiceActivity.class);
                intent2.putExtra(MyServiceActivity.EXTRA_VIEW_ITEM_POS, MyServiceActivity.MYSERVICE_POS_0);
                startActivity(intent2);
                break;
            case R.id.ll_online:
                // Hands the hosting activity to the static open helper; no user data is passed
                // from here.
                Udesk.open(getActivity());
                break;
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result,String apiPath) {
        // The apiPath tag is the fourth argument that each request method passes to loadDataPost,
        // so these strings must match those exactly; any other path is ignored.
        if (apiPath.equals("/v1/getUserInfo")) { // 我的部分接口
            try {
                userInfoModel = JsonParser.getInstance().parserJson(result, UserInfoModel.class);
                // The model is stored here and through UserHelper before any view is updated.
                UserHelper.setUserInfo(userInfoModel);
                String url = userInfoModel.content.headPic;
                // An empty or null headPic leaves whatever image the view already shows; the
                // launcher icon is shown while loading and on a load error.
                if(!TextUtils.isEmpty(url)){
                    Glide.with(this)
                            .load(url)
                            .placeholder(R.drawable.ic_launcher)
                            .error(R.drawable.ic_launcher)
                            .into(img_tou_xiang);
                }
                enterprise_name.setText(userInfoModel.content.caption);
                // userType "0" hides the auth row and its divider, and "1" shows them; any other
                // value, null included, leaves their visibility as it was.
                if("0".equals(userInfoModel.content.userType)){
                    ll_my_auth.setVisibility(View.GONE);
                    line_my_auth.setVisibility(View.GONE);
                } else if("1".equals(userInfoModel.content.userType)) {
                    ll_my_auth.setVisibility(View.VISIBLE);
                    line_my_auth.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(apiPath.equals("/order/getOrderStatistics")) {
            try {
                OrderStaticsModel data = JsonParser.getInstance().parserJson(result, OrderStaticsModel.class);
                // All five counts arrive as strings, and each must parse as a decimal int; otherwise
                // the badges stay as they are.
                int num_pendingPayCount =      Integer.parseInt(data.content.pendingPayCount);
                int num_tendingCompleteCount = Integer.parseInt(data.content.tendingCompleteCount);
                int num_inServiceCount =       Integer.parseInt(data.content.inServiceCount);
                int num_patSupplyCount =       Integer.parseInt(data.content.patSupplyCount);
                int num_serviceCompleteCount = Integer.parseInt(data.content.serviceCompleteCount);
                // For example, pendingPayCount "3" makes the badge visible with the text 3, while
                // "0" or "-1" hides it with INVISIBLE, which keeps its space in the layout.
                if(num_pendingPayCount > 0){
                    tv_dai_fu_kuan.setVisibility(View.VISIBLE);
                    tv_dai_fu_kuan.setText(String.valueOf(num_pendingPayCount));
                } else {
                    tv_dai_fu_kuan.setVisibility(View.INVISIBLE);
                }
                if(num_tendingCompleteCount > 0){
                    tv_dai_xuan_dan.setVisibility(View.VISIBLE);
                    tv_dai_xuan_dan.setText(String.valueOf(num_tendingCompleteCount));
                    // The _top copies mirror the count, and show "0" when it is not positive.
                    tv_dai_xuan_dan_top.setText(String.valueOf(num_tendingCompleteCount));
                } else {
                    tv_dai_xuan_dan.setVisibility(View.INVISIBLE);
                    tv_dai_xuan_dan_top.setText("0");
                }
                if(num_inServiceCount > 0){
                    tv_fu_wu_zhong.setVisibility(View.VISIBLE);
                    tv_fu_wu_zhong.setText(String.valueOf(num_inServiceCount));
                    tv_fu_wu_zhong_top.setText(String.valueOf(num_inServiceCount));
                } else {
                    tv_fu_wu_zhong.setVisibility(View.INVISIBLE);
                    tv_fu_wu_zhong_top.setText("0");
                }
                if(num_patSupplyCount > 0){
                    tv_dai_fu_quan_kuan.setVisibility(View.VISIBLE);
                    tv_dai_fu_quan_kuan.setText(String.valueOf(num_patSupplyCount));
                } else {
                    tv_dai_fu_quan_kuan.setVisibility(View.INVISIBLE);
                }
                if(num_serviceCompleteCount > 0){
                    tv_dai_yan_shou.setVisibility(View.VISIBLE);
                    tv_dai_yan_shou.setText(String.valueOf(num_serviceCompleteCount));
                } else {
                    tv_dai_yan_shou.setVisibility(View.INVISIBLE);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String msg) {

    }

    /**
     * 通知栏高度
     * @param activity
     */
    public void settitlebarStateLayoutHeight(Context activity) {
        // Gives the spacer a height equal to the status bar so the content below starts under it;
        // LinearLayout.LayoutParams expects the spacer's parent to be a LinearLayout, and the null
        // check skips sizing when the field is not bound.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        if (titlebar_status_layout != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            titlebar_status_layout.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Token presence is checked again on every resume, so signing in or out on another screen
        // takes effect when this fragment comes back.
        String token = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        isLogin = !TextUtils.isEmpty(token);
        if(isLogin){
            updateWithLogin();
        } else {
            updateWithLogout();
        }
    }

    private void updateWithLogin() {
        icon_login_yes.setVisibility(View.VISIBLE);
        icon_login_no.setVisibility(View.GONE);
        // Clears any name left from an earlier state, such as the sign-in prompt, until the
        // user-info reply fills it.
        enterprise_name.setText("");
        // Both requests go out on every signed-in resume; their replies may arrive in either
        // order, since each branch of getDataSuccess updates separate views.
        requestUserInfoData();
        requestOrderStatistics();
    }

    private void updateWithLogout() {
        // Resets every view that the login path or a reply may have set, so no earlier name, auth
        // row or counts stay visible.
        icon_login_yes.setVisibility(View.GONE);
        icon_login_no.setVisibility(View.VISIBLE);
        enterprise_name.setText("登录/注册");
        ll_my_auth.setVisibility(View.GONE);
        line_my_auth.setVisibility(View.GONE);
        tv_dai_fu_kuan.setVisibility(View.INVISIBLE);
        tv_dai_xuan_dan.setVisibility(View.INVISIBLE);
        tv_fu_wu_zhong.setVisibility(View.INVISIBLE);
        tv_dai_fu_quan_kuan.setVisibility(View.INVISIBLE);
        tv_dai_yan_shou.setVisibility(View.INVISIBLE);
        tv_dai_xuan_dan_top.setText("0");
        tv_fu_wu_zhong_top.setText("0");
    }

    // 我的信息
    private void requestUserInfoData() {
        // The full URL is the gateway base plus the same path that is passed again as the reply
        // tag; the third argument to loadDataPost is null.
        StringBuilder url = new StringBuilder();
        url.append("https://gateway.example/getwap").append("/v1/getUserInfo");
        mvpPresenter.loadDataPost(mActivity, url.toString(), null, "/v1/getUserInfo");//我的
    }

    // 订单数字
    private void requestOrderStatistics() {
        StringBuilder url = new StringBuilder();
        url.append("https://gateway.example/getwap").append("/order/getOrderStatistics");
        mvpPresenter.loadDataPost(mActivity, url.toString(), null, "/order/getOrderStatistics");
    }
}
