/*
 * Builds the account page: it binds the header, shortcut rows and badges, loads profile, contact,
 * order, mail, auth, balance and advert data, and routes taps to other screens. Data is loaded on
 * resume, when the page becomes visible and on pull-to-refresh. Each request goes through the
 * presenter with its path as the tag, and getDataSuccess branches on that tag to update views or
 * fields. The login flag, auth status, chat unread count and invitation advert are set by these
 * callbacks and read later by onClick and the badge logic. An EventBus subscription re-counts
 * unread messages when a refresh event is posted.
 */
package com.norvotia.c.client.app.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.push.MyJPushInterface;
import com.norvotia.c.client.app.ui.catask.activity.MyMiaoQuestionsActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.coupon.CouponActivity;
import com.norvotia.c.client.app.ui.my.guize.MyGuizeCenterActivity;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.setting.ServiceAuthStepOneActivity;
import com.norvotia.c.client.app.ui.my.setting.SettingActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.event.RefreshMessageEvent;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.AdvertisementOrderListActivity;
import com.norvotia.c.client.market.activity.MarketBrowseActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.MarketMineBoughtActivity;
import com.norvotia.c.client.market.activity.MarketMineBuyActivity;
import com.norvotia.c.client.market.activity.MarketMineReleasedActivity;
import com.norvotia.c.client.market.activity.MarketMineSalesActivity;
import com.norvotia.c.client.market.activity.MarketPersonalCommentActivity;
import com.norvotia.c.client.market.activity.MarketShouCangActivity;
import com.norvotia.c.client.market.activity.SelfcontractActivity;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.ContactInfoModel;
import com.norvotia.c.client.mvp.bean.OrderStaticsModel;
import com.norvotia.c.client.mvp.bean.ServiceAuthInfoBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ShowDialogUitls;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 我的界面
 */

public class MyFragmentNew extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    /**
     * The view fields below are filled by ButterKnife in binderView, so they are null until
     * binding has run; initViewListerner and initDataView depend on that.
     */
    @BindView(R.id.ll_my_orders)
    LinearLayout ll_my_orders;
    @BindView(R.id.ll_cat_ask)
    LinearLayout ll_cat_ask;
    @BindView(R.id.ll_user_center)
    LinearLayout ll_user_center;
    @BindView(R.id.my_qiabao_parent_too_id)
    RelativeLayout my_qiabao_parent_rellayout;
    @BindView(R.id.img_tou_xiang)
    ImageView img_tou_xiang;
    @BindView(R.id.enterprise_name)
    TextView enterprise_name;
    @BindView(R.id.img_msg)
    ImageView img_msg;
    @BindView(R.id.img_setting)
    ImageView img_setting;
    @BindView(R.id.iv_auth_icon)
    ImageView ivAuthIcon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_guize_center)
    LinearLayout ll_guize_center;
    @BindView(R.id.ll_auth_service)
    LinearLayout llAuthService;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_market_order)
    LinearLayout llMarketorder;

    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.ll_my_create)
    LinearLayout llMyCreate;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_my_buy)
    LinearLayout llMyBuy;
    @BindView(R.id.iv_invitation_friend)
    ImageView ivInvitationFriend;
    @BindView(R.id.ll_advert_order)
    LinearLayout llDdvertOrder;

    @BindView(R.id.ll_adbuy)
    LinearLayout ll_adbuy;

    @BindView(R.id.ll_kefu)
    LinearLayout llKeFu;

    @BindView(R.id.ll_self_hetong)
    LinearLayout llSelfHetong;
    /**
     * Recomputed from the stored user token in onResume and onRefresh; an empty token means logged
     * out, and most taps in onClick then open the login screen instead.
     */
    private boolean isLogin;
    /**
     * Keeps its default of 0 until the auth info response arrives, so a tap on the auth row before
     * then takes the 0 branch and opens the first auth step.
     */
    private int authStatus;
    private UserInfoModel userInfoModel;

    /**
     * Chat unread count, read in onResume and refresh; it is added to the mail count when the
     * message badge is built.
     */
    private int messgaeNumber;
    /**
     * First advert of the D01 slot, passed to the jump helper when the invitation image is tapped.
     * An empty advert list hides the image but leaves this field as it was.
     */
    private AdvertListBean.ContentBean.AdvertDataBean advertDataBean;


    @Override
    protected View loadLayout() {
        // The inflated root is cached, so later calls return the same view instead of inflating a
        // new one; it is inflated without a parent.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_my, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }


    @Override
    protected void initViewListerner() {
        // Every clickable view shares one listener, and onClick tells them apart by view id.
        my_qiabao_parent_rellayout.setOnClickListener(this);
        img_tou_xiang.setOnClickListener(this);
        ll_user_center.setOnClickListener(this);
        ll_cat_ask.setOnClickListener(this);
        ll_my_orders.setOnClickListener(this);

        img_msg.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        ll_guize_center.setOnClickListener(this);
        llAuthService.setOnClickListener(this);
        llComment.setOnClickListener(this);
        ivInvitationFriend.setOnClickListener(this);
        llKeFu.setOnClickListener(this);


        llMarketorder.setOnClickListener(this);
        llMyCreate.setOnClickListener(this);
        llMyBuy.setOnClickListener(this);
        llHistory.setOnClickListener(this);
        ll_adbuy.setOnClickListener(this);
        llDdvertOrder.setOnClickListener(this);
        llSelfHetong.setOnClickListener(this);


    }


    @Override
    protected void initDataView() {

        // Pushes the title bar below the status bar: its top margin becomes the status bar height,
        // e.g. a 24 px status bar gives a 24 px margin.
        RelativeLayout layout = (RelativeLayout) rootViewParent.findViewById(R.id.rl_layout_title);
        int statusH = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        params.topMargin = statusH;
        layout.setLayoutParams(params);

        initSmartRefreshLayout();


        // The guard avoids a second register call when this method runs again for the same
        // instance, because EventBus throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }

    }

    private void initSmartRefreshLayout() {
        // Only pull-to-refresh is used; load-more is switched off, so the empty onLoadmore
        // callback is not reached through the gesture.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // User info and the advert list are requested before the login check, so both go
                // out even when logged out; when logged in, updateWithLogin asks for user info a
                // second time.
                requestUserInfoData();
                getAdvertList();
                String userToke = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                isLogin = !TextUtils.isEmpty(userToke);
                if (isLogin) {
                    updateWithLogin();
                } else {
                    updateWithLogout();
                }

            }
        });

    }


    /**
     * The invitation and customer-service taps work without login, and the self-contract row
     * checks login itself; every tap after that needs login.
     */
    @Override
    public void onClick(View v) {
        //邀请好友
        if (v.getId() == R.id.iv_invitation_friend) {
            AdverstJumpUtils.adverstJump(mActivity, advertDataBean, -1);
            return;
        }
        //客服
        if (v.getId() == R.id.ll_kefu) {
            OpenChatUtils.openChat(mActivity);
            return;
        }
        //自签合同
        if (v.getId() == R.id.ll_self_hetong) {
            if (!isLogin) {
                startActivity(new Intent(getActivity(), LoginMainActivity.class));
                return;
            }
            startActivity(new Intent(getActivity(), SelfcontractActivity.class));
            return;
        }
        // Any remaining tap while logged out opens the login screen and never reaches the switch.
        if (!isLogin) {
            startActivity(new Intent(getActivity(), LoginMainActivity.class));
            return;
        }

        switch (v.getId()) {
            case R.id.img_msg:
                // Opens the message screen with the extra "position" set to 2.
                startActivity(new Intent(getActivity(), MarketMessageAndNoticeActivity.class).putExtra("position", 2));

                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.ll_adbuy://广告购买
                startActivity(new Intent(getActivity(), AdvertisementActivity.class));
                break;
            case R.id.ll_advert_order://广告订单
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                    return;
                }

                startActivity(new Intent(getActivity(), AdvertisementOrderListActivity.class));
                break;
            case R.id.ll_history://历史浏览
                startActivity(new Intent(getActivity(), MarketBrowseActivity.class));
                break;
            case R.id.ll_market_order://市场订单
                // No screen is opened here; jumpPage sends a request, and getDataSuccess picks the
                // screen from the role in the response.
                jumpPage();
                break;
            case R.id.ll_my_buy://我是采买
                startActivity(new Intent(getActivity(), MarketMineBuyActivity.class));
                break;
            case R.id.ll_my_create://我的发布
                startActivity(new Intent(getActivity(), MarketMineReleasedActivity.class));
                break;
            case R.id.ll_comment://我的评价
                startActivity(new Intent(getActivity(), MarketPersonalCommentActivity.class));
                break;
            case R.id.my_qiabao_parent_too_id:
                //我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            //优惠券
            case R.id.ll_coupon:
                startActivity(new Intent(getContext(), CouponActivity.class));
                break;
            //我的关注
            case R.id.ll_follow:
                startActivity(new Intent(getContext(), MarketShouCangActivity.class));

                break;
            //规则中心
            case R.id.ll_guize_center:
                startActivity(new Intent(getContext(), MyGuizeCenterActivity.class));

                break;
            case R.id.ll_cat_ask://询猫答疑
                startActivity(new Intent(mActivity, MyMiaoQuestionsActivity.class));
                break;
            //点击身份认证
            case R.id.ll_auth_service:
                // Uses authStatus from the last auth info response: 0 or 3 opens the first auth
                // step, 2 shows the dialog, 1 shows a toast, and any other value does nothing.
                if (authStatus == 3 || authStatus == 0) {
                    startActivity(new Intent(mActivity, ServiceAuthStepOneActivity.class));

                } else if (authStatus == 2) {
                    ShowDialogUitls.showExitConfirmDialog(mActivity);
                } else if (authStatus == 1) {
                    ToastUtil.getInstance().showToast(mActivity, "您的信息正在审核，请耐心等待");
                }
                break;
            //我的订单
            case R.id.ll_my_orders:
                // Opens the order list with page position 0 passed under the order fragment's
                // extra key.
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, 0));
                break;
            default:
                break;
        }
    }

    //查询最近操作角色后跳转到对应的订单页
    private void jumpPage() {
        // The request body is an empty map; the server answers from the session alone.
        Map<String, String> map = new HashMap<>();


        // The tag equals the path, which is the string getDataSuccess compares against to pick the
        // handling branch.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/trade/order/latestOperatorRole", map, "/trade/order/latestOperatorRole");
    }


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Several requests can be in flight at once and their responses come back in any order, so
     * each branch updates only the views or fields for its own tag.
     */
    @Override
    public void getDataSuccess(String json, String requstTag) {
        // A JSONException or a count that is not a number is caught; after it, the method still
        // goes on to finish the refresh.
        try {
            if (requstTag.equals("/fa/user/cat/info")) {
                AccountBalanceModel balanceModel = JsonParser.getInstance().parserJson(json, AccountBalanceModel.class);
                // Stores the pay password salt from the balance response in shared preferences
                // under its global key.
                SharedPreferencesTool.getInstance(getActivity()).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, balanceModel.content.payPasssalt);
            } else if (requstTag.equals("/trade/order/latestOperatorRole")) {
                JumpPageBean jumpPageBean = JsonParser.getInstance().parserJson(json, JumpPageBean.class);
                if (jumpPageBean.getContent() != null) {
                    // Role 1 opens the sales screen and any other role opens the bought screen; a
                    // response with null content opens nothing.
                    if (jumpPageBean.getContent().getUserRole() == 1) {
                        startActivity(new Intent(getActivity(), MarketMineSalesActivity.class));

                    } else {
                        startActivity(new Intent(getActivity(), MarketMineBoughtActivity.class));

                    }
                }


            } else if (requstTag.equals("/v1/getUserInfo")) {
                userInfoModel = JsonParser.getInstance().parserJson(json, UserInfoModel.class);
                UserHelper.setUserInfo(userInfoModel);
                // The default avatar is header_1 when sex is "1" or empty and header_2 for any
                // other value. It is shown directly when there is no picture and used as the Glide
                // placeholder and error image when there is one.
                String headPic = userInfoModel.content.headPic;
                int headDefault = R.drawable.default_header_1;
                if (!TextUtils.isEmpty(userInfoModel.content.sex)) {
                    if (userInfoModel.content.sex.equals("1")) {
                        headDefault = R.drawable.default_header_1;
                    } else {
                        headDefault = R.drawable.default_header_2;
                    }
                }
                if (!TextUtils.isEmpty(headPic)) {
                    GlideCircleTransform circleTransform = new GlideCircleTransform();
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.transform(circleTransform);
                    requestOptions.placeholder(headDefault)
                            .error(headDefault);
                    Glide.with(this).load(headPic).apply(requestOptions).into(img_tou_xiang);
                } else {
                    img_tou_xiang.setImageResource(headDefault);
                }

                // The auth badge is shown only when the real auth status is 2; any other value
                // hides it.
                if (userInfoModel.content.getRealAuthStatus() == 2) {
                    ivAuthIcon.setVisibility(View.VISIBLE);
                } else {
                    ivAuthIcon.setVisibility(View.GONE);
                }

                // Shows the phone number, falling back to the caption when the phone is empty.
                enterprise_name.setText(TextUtils.isEmpty(userInfoModel.content.phone) ? userInfoModel.content.caption : userInfoModel.content.phone);
                // update alias and labels
                MyJPushInterface.setAliasAndTags(getActivity(), userInfoModel.content.userAlias, userInfoModel.content.levelTag, userInfoModel.content.areaTag);

            } else if (requstTag.equals("/order/statistics/cc")) {


                // Each count is parsed with Integer.parseInt, so a null or non-numeric value
                // throws and leaves this branch.
                OrderStaticsModel model = JsonParser.getInstance().parserJson(json, OrderStaticsModel.class);

                int shouldPayNumber = Integer.parseInt(model.content.pendingPayCount);

                int realyPayNumber = Integer.parseInt(model.content.biddingCount);

                int serciceNumber = Integer.parseInt(model.content.inServiceCount);

                int estimateNumber = Integer.parseInt(model.content.pendingScoreCount);

                int tuiKuanNumber = Integer.parseInt(model.content.refundCount);

            } else if (requstTag.equals("/user/contact/info")) {
                ContactInfoModel model = JsonParser.getInstance().parserJson(json, ContactInfoModel.class);

                // Contact info is stored in UserHelper for other screens; nothing on this page
                // changes.
                UserHelper.setContactInfo(model);


            } else if (requstTag.equals("/mail/message/count")) {
                //邮件信息获取
                BaseContentModleBean model = JsonParser.getInstance().parserJson(json, BaseContentModleBean.class);
                // The badge is hidden only when the chat count is 0 and the mail count is empty or
                // not positive. For example, chat 3 and mail "5" show "8", while chat 20 and mail
                // "90" give 110 and show "99+".
                if (messgaeNumber == 0 && (TextUtils.isEmpty(model.getContent()) || Integer.parseInt(model.getContent()) <= 0)) {
                    tv_message.setVisibility(View.GONE);
                } else {
                    // An empty mail count counts as 0, so the badge can still show the chat count
                    // by itself.
                    int mailCount = TextUtils.isEmpty(model.getContent()) ? 0 : Integer.parseInt(model.getContent());
                    if (mailCount + messgaeNumber > 99) {
                        tv_message.setText("99+");
                    } else {
                        tv_message.setText(String.valueOf(mailCount + messgaeNumber));
                    }

                    tv_message.setVisibility(View.VISIBLE);

                }


            } else if (requstTag.equals("/user/v2/getSvcuserAuthInfo")) {
                // Only the stored authStatus changes here; nothing is redrawn, and the value is
                // read when the auth row is tapped.
                ServiceAuthInfoBean serviceAuthInfoBean = JsonParser.getInstance().parserJson(json, ServiceAuthInfoBean.class);
                //认证状态  1:待审核  2:审核通过(认证) 3:审核未通过     0:未认证
                authStatus = serviceAuthInfoBean.getContent().getAuthStatus();

            } else if (requstTag != null && requstTag.equals("/content/advert/list")) {
                // Every slot is scanned, so a later D01 entry overwrites an earlier one. A
                // non-empty list without a D01 slot, or with an empty D01 advert list, leaves the
                // image's visibility unchanged.
                AdvertListBean bean = JsonParser.getInstance().parserJson(json, AdvertListBean.class);
                List<AdvertListBean.ContentBean> list = bean.getContent();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        AdvertListBean.ContentBean model = list.get(i);
                        if ("D01".equals(model.getPositionNo())) {
                            //邀请好友的图片取自 D01 广告位
                            if (model.getAdvertList() != null && model.getAdvertList().size() > 0) {
                                advertDataBean = model.getAdvertList().get(0);
                                Glide.with(mActivity).load(advertDataBean.getPicturePath()).into(ivInvitationFriend);
                                ivInvitationFriend.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    //隐藏邀请好友图片
                    ivInvitationFriend.setVisibility(View.GONE);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        // The refresh indicator is stopped after every response, whichever request it answers, so
        // the first response to arrive ends the pull-to-refresh animation.
        srl.finishRefresh();
        srl.finishLoadmore();

    }


    @Override
    public void getDataFail(String requstTag, Object... errorMsg) {

        // Failures stop the indicator too, so a failed request does not leave the spinner running.
        srl.finishRefresh();
        srl.finishLoadmore();
    }

    /**
     * Loading callbacks from the presenter are ignored; progress is shown only by the refresh
     * layout.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();


        // The login state is taken from the stored token at each resume, so logging in or out on
        // another screen is picked up on return.
        String userToke = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");

        isLogin = !TextUtils.isEmpty(userToke);
        if (isLogin) {
            // The chat count is read before updateWithLogin sends the mail count request, so the
            // badge built from that response includes it.
            messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();

            updateWithLogin();
            // The balance request is sent only here, not on pull-to-refresh, so the stored pay
            // salt is refreshed only on resume.
            requestDetailData();
        } else {
            updateWithLogout();
        }

        // The advert list is requested whether or not the user is logged in.
        getAdvertList();
    }

    /**
     * Sends five requests in parallel through the presenter; each result is handled by its own tag
     * branch in getDataSuccess.
     */
    private void updateWithLogin() {
        requestUserInfoData();
        getContactInfo();
        requestOrderStatistics();
        mailMessageCount();
        getSvcuserAuthInfoData();
    }

    /**
     * Runs on the main thread, so the badge can be updated from the mail count response; the chat
     * count is re-read first so the new total includes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //接收到信息后调用
    public void refresh(RefreshMessageEvent refreshMessageEvent) {
        messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();

        mailMessageCount();
    }

    /**
     * Resets the header to the logged-out state and stops the refresh indicator here, because the
     * logged-out path sends no login-only requests whose responses would stop it.
     */
    private void updateWithLogout() {
        enterprise_name.setText("点击登录");
        img_tou_xiang.setImageResource(R.drawable.icon_default_1);
        ivAuthIcon.setVisibility(View.GONE);
        srl.finishRefresh();
        srl.finishLoadmore();
        tv_message.setVisibility(View.GONE);

    }

    /*认证状态填充*/
    private void getSvcuserAuthInfoData() {
        // Each request helper checks the presenter for null and skips the request without notice
        // when it is missing.
        if (mvpPresenter != null)
            // 获取认证状态
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getSvcuserAuthInfo", null, "/user/v2/getSvcuserAuthInfo");
    }

    private void requestUserInfoData() {
        if (mvpPresenter != null)
            // 获取用户信息详情
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    private void getContactInfo() {
        if (mvpPresenter != null)
            // 获取联系信息
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/user/contact/info", null, "/user/contact/info");
    }


    /**
     * Sent as a JSON POST with an empty map as the body, unlike the form posts that pass null
     * parameters.
     */
    private void requestOrderStatistics() {
        //订单统计
        Map<String, String> params = new HashMap<>();

        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/statistics/cc", params, "/order/statistics/cc");

        }
    }


    private void mailMessageCount() {
        if (mvpPresenter != null) {
            //邮件信息获取
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/mail/message/count", null, "/mail/message/count");

        }
    }


    /**
     * Its response is handled in the "/fa/user/cat/info" branch, which only stores the pay
     * password salt.
     */
    private void requestDetailData() {
        if (mvpPresenter != null) {
            //那只猫的汇总数据.包括余额等信息
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");

        }

    }

    //获取广告信息
    private void getAdvertList() {
        Map<String, String> uploadMap = new HashMap<>();
        // Both filter values are fixed and sent in the JSON body; the response is searched for the
        // D01 slot.
        uploadMap.put("pageAlias", "A0004");
        uploadMap.put("advertisingType", "3");
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", uploadMap, "/content/advert/list");

    }

    /**
     * When this page becomes visible, for example as a tab in a pager, the full onResume reload
     * runs again, including the super call and every request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onResume();
        }
    }
}
