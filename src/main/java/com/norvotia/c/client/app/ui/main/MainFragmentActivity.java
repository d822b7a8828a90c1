/*
 * Hosts the app's five main pages in a non-swiping-by-default ViewPager driven by a custom bottom
 * navigation bar, and ties that UI to push, chat and network work. onCreate builds the page list,
 * guide overlays, a local broadcast receiver and the first network requests, while onResume, for a
 * logged-in user, refreshes the profile and logs in to the Hyphenate chat client. Network replies
 * from NetWorkPresenter all arrive in getDataSuccess and are routed by the tag string passed with
 * each request, so request and reply tags must match exactly. Other screens reach this activity
 * through the static getCurMainActivity and call goToPager, goToCategoryFragment or
 * showSelectPayTypeDialog to drive it.
 */
package com.norvotia.c.client.app.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.MyFragmentStatePagerAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.push.JpushBean;
import com.norvotia.c.client.app.push.ServiceHelper;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.category.AllCategoryFragment;
import com.norvotia.c.client.app.ui.home.BidsCenterListFragment;
import com.norvotia.c.client.app.ui.home.HomePageNewFragment;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.MyFragmentNew;
import com.norvotia.c.client.event.RefreshMessageEvent;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.market.dialog.ResleaseDialog;
import com.norvotia.c.client.market.fragment.MarketTrade2Fragment;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.mvp.bean.AppInitBean;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.MessageBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.service.HMSPushHelper;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.CheckNoticeUtil;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.update.UpdateUtil;
import com.norvotia.c.client.view.dialog.CheckNotieDialog;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.NoScrollViewPager;
import com.norvotia.c.client.view.widget.bottomnav.BottomNavBar;
import com.norvotia.c.client.view.widget.bottomnav.BottomNavItem;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.SpUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MainFragmentActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    private BottomNavBar mBottomNavBar;
    private NoScrollViewPager mViewPagerHome;
    /**
     * Page order matters: index 0 home, 1 market, 2 category, 3 bids center, 4 my; several methods
     * cast entries by these fixed indexes.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    int mViewPagerHomePosition = 0; // 当前要显示的主tab
    /**
     * Text lines appended by setDataToBobaoList whenever the local broadcast receiver gets a
     * message.
     */
    public ArrayList<String> bobaoArrayList = new ArrayList<>();
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;
    private SelectPayTypeDialog selectPayTypeDialog;
    /**
     * Set in onCreate to the most recently created instance and handed out by getCurMainActivity.
     */
    private static MainFragmentActivity mainFragmentActivity;
    private Dialog nextDialog;//新手引导浮层
    /**
     * Image resource ids for the first-launch guide overlay, shown one at a time starting at
     * index.
     */
    private List<Integer> ltBitmap = new ArrayList<>();
    private int index = 0;//新手通知索引
    private boolean isFirst = false;
    private UserInfoModel userInfoModel;
    private String userCode;
    private EaseUI easeUI;
    EMMessageListener messageListener;
    /**
     * Image resource ids for the market guide overlay, stepped through by indexMarket.
     */
    private List<Integer> ltMarket = new ArrayList<>();
    private int indexMarket = 0;
    private Dialog marketDialog;
    /**
     * True until the market guide has been shown once, read from the "marketFirst" preference.
     */
    private boolean isMarket = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        APPUtil.getIMEI(this);
        setContentView(R.layout.activity_main_fragment);
        // Must be read before the isFirst check below decides whether to show the first-launch
        // guide.
        isFirst = SharedPreferencesTool.getInstance(mActivity).getBoolean("first", true);
        // Published here so other screens calling getCurMainActivity can reach this instance as
        // soon as creation starts.
        mainFragmentActivity = this;
        checkVersion();
        checkNotifyData();
        mViewPagerHome = findViewById(R.id.vp_home);
        mViewPagerHome.setScroll(true);

        // A limit of 5 keeps every neighbour of any of the five pages in memory, so switching tabs
        // does not recreate fragments.
        mViewPagerHome.setOffscreenPageLimit(5);
        registerMessageReceiver();
        initNewBottomNavigationBar();
        // The guide images must be in place before initNextDialog runs, since it reads
        // ltBitmap.get(index) immediately.
        ltBitmap.add(R.mipmap.home1);
        ltBitmap.add(R.mipmap.home2);
        ltBitmap.add(R.mipmap.home3);
        ltBitmap.add(R.mipmap.home4);
        ltMarket.clear();
        ltMarket.add(R.mipmap.market1);
        ltMarket.add(R.mipmap.market2);
        ltMarket.add(R.mipmap.market3);
        ltMarket.add(R.mipmap.market4);
        ltMarket.add(R.mipmap.market5);
        isMarket = SharedPreferencesTool.getInstance(mActivity).getBoolean("marketFirst", true);

        // Adding order defines the page indexes used by the casts in the navigation listener,
        // goToPager and goToCategoryFragment.
        mFragmentList.add(new HomePageNewFragment());
        mFragmentList.add(new MarketTrade2Fragment());
        mFragmentList.add(new AllCategoryFragment());
        mFragmentList.add(new BidsCenterListFragment());
        mFragmentList.add(new MyFragmentNew());


        if (isFirst) {
            initNextDialog();
        }
        mViewPagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int number) {
                //进入市场并且第一进入
                if (number == 1 && isMarket) {
                    initMarketDialog();
                }
                // Keeps the bottom bar in step when the page changes by swipe or by setCurrentItem
                // from goToPager.
                mBottomNavBar.selectTab(number);
                mViewPagerHomePosition = number;
                Fragment fragment = mFragmentList.get(mViewPagerHomePosition);
                if (fragment instanceof HomePageNewFragment) {
                    ((HomePageNewFragment) fragment).showNoLoginLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter is attached only after mFragmentList is fully populated, so it sees all five
        // pages from the start.
        MyFragmentStatePagerAdapter mAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPagerHome.setAdapter(mAdapter);
        /**
         * 获取app中调用的一些isShow状态
         */
        getAppInitInfo();
        // 通知权限弹框提示，关闭通知且距上次提示超过3天时弹出
        try {
            long notice_show_spTime = SharedPreferencesTool.getInstance(this).getLong("notice_show", 0);
            long notice_show_cqfew = System.currentTimeMillis() - notice_show_spTime;
            boolean isShowNotice = CheckNoticeUtil.isNotificationEnabled(this);
            // 1000*60*60*24*3 is 259,200,000 ms, which fits in an int; with the default stored
            // time of 0 the difference is the whole epoch time, so a first run with notifications
            // off always shows the dialog.
            if (!isShowNotice && (notice_show_cqfew > 1000 * 60 * 60 * 24 * 3)) {
                CheckNotieDialog checkNotieDialog = new CheckNotieDialog(this, R.style.base_dialog);
                checkNotieDialog.show();
            }
        } catch (Exception e) {
            Log.i("sun", "通知异常==" + e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // isLogin comes from the base activity; everything below runs again on every resume while
        // logged in.
        if (isLogin) {
            updataLastLoginTime();
            requestUserInfoData();
            easeUI = EaseUI.getInstance();
            // Guarded inside registerMessageListener, so repeated resumes add the chat listener
            // only once.
            registerMessageListener();
            userCode = UserHelper.getUserInfo().content.userCode;
            // The chat password is the last six characters of userCode, so userCode must be at
            // least six characters long; a 204 error goes to registerHx, whose reply triggers a
            // second login in dealWithHxRegister.
            EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {
                @SuppressLint("LongLogTag")
                @Override
                public void onSuccess() {
                    Log.e("环信登录==MainFragmentActivity==", "登录成功");
                    HMSPushHelper.getInstance().getHMSToken(mActivity);
                    EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());
                    // Enabling offline push is done on a separate thread rather than in the
                    // callback itself.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                EMClient.getInstance().pushManager().enableOfflinePush();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                Log.e("环信设置离线推送===", e.getMessage());
                            }
                        }
                    }.start();
                }

                @Override
                public void onError(int code, String error) {
                    // The callback may arrive off the UI thread, so the follow-up network request
                    // is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 204) {//未注册
                                registerHx();
                            }
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (messageListener != null) {
            // Removing and nulling the listener pairs with the null guard in
            // registerMessageListener.
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            messageListener = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Asks the server to create a chat account named after userCode; the reply comes back to
     * getDataSuccess under the same "/chatUser/addNewIMUserSingle" tag.
     */
    private void registerHx() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userCode);
        params.put("chatUserName", "");
        params.put("nickName", userCode);
        Log.e("注册环信1：", new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/addNewIMUserSingle", params, "/chatUser/addNewIMUserSingle", true);
    }

    /**
     * Returns at once if a listener already exists, which prevents duplicate callbacks for each
     * incoming message.
     */
    protected void registerMessageListener() {
        if (messageListener != null) {
            return;
        }
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // A system notification is raised only when no chat screen is in the
                    // foreground; easeUI must already have been set by onResume.
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().notify(message);
                    }

                    String userName = message.getStringAttribute("userName", "");
                    String userHead = message.getStringAttribute("userPic", "");
                    Log.e("用户=--", userHead);
                    Log.e("用户=--", userName);
                    EaseUser appUser = new EaseUser(userName);
                    appUser.setAvatar(userHead);
                    appUser.setNickname(userName);

                }
                Log.e("onMessageReceived", "onMessageReceived");
                // One refresh event is posted per batch, after the loop, not per message.
                EventBus.getDefault().post(new RefreshMessageEvent());
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    Log.e("onCmdMessageReceived", "onCmdMessageReceived");
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    cmdMsgBody.action();
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                Log.e("onMessageRead", "onMessageRead");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                Log.e("onMessageDelivered", "onMessageDelivered");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                Log.e("onMessageRecalled", "onMessageRecalled");
                for (EMMessage msg : messages) {
                    // A recalled group message that had mentioned this user also clears that
                    // group's mention mark.
                    if (msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)) {
                        EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                    }
                    // Stores a local, already-read text message with the original sender, target,
                    // chat type and time, so the recall notice takes the recalled message's place
                    // in the conversation.
                    EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    EMTextMessageBody txtBody = new EMTextMessageBody(String.format("%1$s 撤回了一条消息", msg.getFrom()));
                    msgNotification.addBody(txtBody);
                    msgNotification.setFrom(msg.getFrom());
                    msgNotification.setTo(msg.getTo());
                    msgNotification.setUnread(false);
                    msgNotification.setMsgTime(msg.getMsgTime());
                    msgNotification.setLocalTime(msg.getMsgTime());
                    msgNotification.setChatType(msg.getChatType());
                    msgNotification.setAttribute("message_recall", true);
                    msgNotification.setStatus(EMMessage.Status.SUCCESS);
                    EMClient.getInstance().chatManager().saveMessage(msgNotification);
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                Log.e("onMessageChanged", "onMessageChanged");
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Depends on easeUI, which is only assigned in onResume for a logged-in user.
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    /**
     * Sends an empty JSON body; no branch in getDataSuccess matches this tag, so its reply is not
     * processed.
     */
    private void updataLastLoginTime() {
        HashMap<String, String> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, "https://gateway.example/getwap/user/v2/updateUserLastLoginTime ", params, "/user/v2/updateUserLastLoginTime ", true);
    }

    /**
     * 用户登录后 更新用户个人资料
     */
    private void requestUserInfoData() {
        // Skips the request if the presenter has not been created; the reply is handled under the
        // "/v1/getUserInfo" tag.
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
        }
    }

    /**
     * DESC：初始化导航栏
     */
    private void initNewBottomNavigationBar() {
        mBottomNavBar = findViewById(R.id.main_bottom_navigation_bar);
        // 给BottomNavBar添加切换Item的监听
        mBottomNavBar.setTabChangeListener(new BottomNavBar.ITabChangeListener() {
            @Override
            public void selectTab(int position, BottomNavItem selectedBottomNavItem) {
                // Position 2 never switches pages; it opens the publish dialog over the current
                // page and lastSelect stays unchanged.
                if (position == 2) {//点击中间按钮展示底部弹窗
                    ResleaseDialog dialog = new ResleaseDialog(MainFragmentActivity.this, R.style.base_dialog, lastSelect);
                    dialog.show();
                    dialog.setGaoSiView(mViewPagerHome);
                    dialog.setOnItemClickLinstener(new ResleaseDialog.onItemClickLinstener() {
                        @Override
                        public void click(int item) {
                            switch (item) {
                                case 1:
                                    Intent intent = new Intent(MainFragmentActivity.this, DoBusinessActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    break;
                                case 2:
                                    // When not logged in the login screen opens and the dialog is
                                    // left showing.
                                    if (!isLogin) {
                                        startActivity(new Intent(MainFragmentActivity.this, LoginMainActivity.class));
                                        return;
                                    }
                                    dialog.dismiss();
                                    intent = new Intent(MainFragmentActivity.this, MarketHomeActivity.class);
                                    intent.putExtra("type", "sale");
                                    // Maps the page the user came from to the "from" extra: page 0
                                    // gives "1", page 1 gives "3", page 3 gives "2"; page 4 adds
                                    // no extra.
                                    if (lastSelect == 0) {
                                        intent.putExtra("from", "1");
                                    } else if (lastSelect == 1) {
                                        intent.putExtra("from", "3");
                                    } else if (lastSelect == 3) {
                                        intent.putExtra("from", "2");
                                    }
                                    startActivity(intent);
                                    break;
                                case 3:
                                    if (!isLogin) {
                                        startActivity(new Intent(MainFragmentActivity.this, LoginMainActivity.class));
                                        return;
                                    }
                                    dialog.dismiss();
                                    intent = new Intent(MainFragmentActivity.this, MarketHomeActivity.class);
                                    intent.putExtra("type", "buy");
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                } else {
                    // Re-selecting or entering the market tab resets that page's data before
                    // switching.
                    if (position == 1) {
                        MarketTrade2Fragment fragment = (MarketTrade2Fragment) mFragmentList.get(1);
                        fragment.resetData();
                    }
                    lastSelect = position;
                    goToPager(position);
                }
            }
        });
    }

    // 设置通知（android8.0以上）
    private void checkNotifyData() {
        // Notification channels exist only from API 26, so the channel is created only there.
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceHelper.createNotificationChannel(mActivity, "channel_fqm", "示例通知", NotificationManager.IMPORTANCE_DEFAULT);
        }
        // 解析通知主要数据
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // When the activity was started from a tapped notification, the stored extras are
            // passed on to ServiceHelper.skipNotify for the follow-up navigation; the extra must
            // be a JpushBean.
            if (bundle.getBoolean(ServiceHelper.EXTAR_SKIP_IS_NOTIFY, false)) {// 如果为通知跳转
                Serializable params = bundle.getSerializable(ServiceHelper.EXTAR_SKIP_PARAMS_DATA);
                ServiceHelper.skipNotify(this, (JpushBean) params);
            }
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected Unbinder binderView() {
        return null;
    }

    @Override
    protected void setStatusBar() {
        //设置透明状态栏
        StatusBarUtil.translucentStatusBar(this);
    }

    /**
     * Last page chosen through the bottom bar or goToPager(int); the publish dialog uses it to
     * tell where the user came from.
     */
    private int lastSelect = 0;
    /**
     * Time of the last back press that showed the exit hint, used by onKeyDown.
     */
    private long exitTime = 0L;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void getAppInitInfo() {
        HashMap<String, String> params = new HashMap<>();
        mvpPresenter.loadData(mActivity, "https://package.example/app/appInit.json", params, "https://package.example/app/appInit.json");
    }

    @Override
    public void getDataSuccess(String result, String tag) {
        // Replies are matched by tag; each branch parses its own model and swallows parse
        // failures, leaving earlier stored values in place.
        if ("https://package.example/app/appInit.json".equals(tag)) {
            AppInitBean appInitBean = null;
            try {
                appInitBean = JsonParser.getInstance().parserJson(result, AppInitBean.class);
                // Stores "1" only when the share flag equals "1", and "0" for any other value.
                if (appInitBean.user.share.equals("1")) {
                    SharedPreferencesTool.getInstance(this).putString("sp_show_share_btn_id", "1");
                } else {
                    SharedPreferencesTool.getInstance(this).putString("sp_show_share_btn_id", "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("/v1/getUserInfo")) {
            try {
                userInfoModel = JsonParser.getInstance().parserJson(result, UserInfoModel.class);
                // Updates the shared user info and caches the avatar for the chat UI.
                UserHelper.setUserInfo(userInfoModel);
                String headPic = userInfoModel.content.headPic;
                SpUtils.saveUserIcon(mActivity, headPic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("/chatUser/addNewIMUserSingle")) {
            try {
                dealWithHxRegister(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String message, Object... params) {

    }

    /**
     * Second login attempt after server-side registration; on another 204 it only logs, so the
     * registration and login cycle cannot repeat.
     */
    private void dealWithHxRegister(String result) throws JSONException {
        EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess() {
                Log.e("环信登录==MainFragmentActivity==", "登录成功");
                HMSPushHelper.getInstance().getHMSToken(mActivity);
                EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            EMClient.getInstance().pushManager().enableOfflinePush();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            Log.e("环信设置离线推送===", e.getMessage());
                        }
                    }
                }.start();
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 204) {//未注册
                            Log.e("环信注册", "code=" + code + " " + error);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the action registered in registerMessageReceiver is handled; any exception
                // is caught so the receiver never fails.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String message = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!TextUtils.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    setDataToBobaoList(null, showMsg.toString());
                    String notify_num_json_str = SharedPreferencesTool.getInstance(context).
                            getString("sp_msg_certen_notify_num", "");
                    try {
                        // The order message count is kept as JSON in preferences; if parsing
                        // yields null a new bean starts the count, so a stored count of 2 becomes
                        // 3.
                        MessageBean numJson = JsonParser.getInstance().parserJson(notify_num_json_str, MessageBean.class);
                        if (null == numJson) {
                            numJson = new MessageBean();
                        }
                        int orderMsgNum = numJson.orderMsgNum;
                        orderMsgNum++;
                        numJson.orderMsgNum = orderMsgNum;
                        String numJsonStr = JsonParser.getInstance().parserObj2Json(numJson);
                        SharedPreferencesTool.getInstance(context).putString("sp_msg_certen_notify_num", numJsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加数据至列表中
     *
     * @param time          时间戳
     * @param strShowDetail
     */
    public void setDataToBobaoList(String time, String strShowDetail) {
        // 如果接收时间有效
        if (null != time && !("").equals(time)) {
            // Both branches append the same text prefixed with two spaces; the time argument only
            // chooses the branch and is not added to the text.
            bobaoArrayList.add("  " + strShowDetail);
        } else {
            DateUtil.timeStamp2Date(System.currentTimeMillis() + "", null);
            bobaoArrayList.add("  " + strShowDetail);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = true;
        // A first back press shows the hint and records the time; a second within 1000 ms exits,
        // for example presses at 0 ms and 800 ms exit, but at 0 ms and 1500 ms the second press
        // just shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManagerUtil.getInstance().appExit();
            }
        }
        // Back is always reported as handled, so the activity is never finished by the default
        // back handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? isExit : super.onKeyDown(keyCode, event);
    }

    /**
     * 注册JPush广播接收器
     */
    public void registerMessageReceiver() {
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // reach it; unregistered in onDestroy.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    public SelectPayTypeDialog getSelectPayTypeDialog() {
        return selectPayTypeDialog;
    }

    /**
     * 显示选择支付方式弹出层
     */
    public void showSelectPayTypeDialog(String orderNums, String price, String productName, String iniRtnVal,
                                        int inBussType, int from, String couponCode, String couponFee,
                                        SelectPayTypeDialog.OnMyClickListener myClickListener) {
        // Builds a new dialog on every call and keeps it in the field so getSelectPayTypeDialog
        // can return the one currently in use.
        selectPayTypeDialog = new SelectPayTypeDialog().builder(MainFragmentActivity.this);
        selectPayTypeDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNums)
                .withProductName(productName)
                .withPrice(price)
                .withFrom(from)
                .withCouponCode(couponCode)
                .withCouponFee(couponFee)
                .withIniRtnVal(iniRtnVal)
                .withInBussType(inBussType)
                .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int paintType, boolean isPayOk) {
                        // The caller's listener may be null; the result is forwarded only when one
                        // was given.
                        if (null != myClickListener) {
                            myClickListener.onClickCommit(paintType, isPayOk);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10000 carries the chosen area; data must hold that extra, whose name, id and
        // city strings are saved to preferences and then the area is posted on EventBus tagged as
        // a location result.
        if (resultCode == 10000) {
            AreaListBean.Content.AreaDictionaryVO area = (AreaListBean.Content.AreaDictionaryVO) data.getSerializableExtra("AreaListBean_tag");
            SharedPreferencesTool.getInstance(this).putString("areaName", area.areaName);
            SharedPreferencesTool.getInstance(this).putString("areaID", area.areaId);
            SharedPreferencesTool.getInstance(this).putString("resultCityArrayStr", area.resultCityArrayStr);
            SharedPreferencesTool.getInstance(this).putString("cityAreaIdArrayStr", area.cityAreaIdArrayStr);
            Fragment fragment = mFragmentList.get(mViewPagerHomePosition);
            area.type = "定位";
            EventBus.getDefault().post(area);
        }
    }

    public static MainFragmentActivity getCurMainActivity() {
        return mainFragmentActivity;
    }


    /**
     * @param pageIndex 2分类，3竞标中心，4我的
     */
    public void goToPager(int pageIndex, String data) {
        // pageIndex is clamped to the pager's child view count minus one; data must be numeric
        // when pageIndex is 3, since it is parsed as an int.
        if (mViewPagerHome != null) {
            if (pageIndex >= mViewPagerHome.getChildCount())
                pageIndex = mViewPagerHome.getChildCount() - 1;
            if (pageIndex == 2) {
                ((AllCategoryFragment) mFragmentList.get(pageIndex)).refreshData(data);
            } else if (pageIndex == 3) {
                int stage = Integer.parseInt(data);
                ((BidsCenterListFragment) mFragmentList.get(pageIndex)).onResumes(stage);
            } else if (pageIndex == 4) {
                ((MyFragmentNew) mFragmentList.get(pageIndex)).onResume();
            }
            // lastSelect is not updated here; the bottom bar follows through onPageSelected.
            mViewPagerHome.setCurrentItem(pageIndex);
        }
    }

    /**
     * @param pageIndex 入参是0的时候默认都是选中第一个
     */
    public void goToPager(int pageIndex) {
        // Unlike the two-argument version, this records lastSelect and calls removeActivityCurList
        // after switching.
        if (mViewPagerHome != null) {
            if (pageIndex >= mViewPagerHome.getChildCount())
                pageIndex = mViewPagerHome.getChildCount() - 1;
            mViewPagerHome.setCurrentItem(pageIndex);
            lastSelect = pageIndex;
            ActivityManagerUtil.getInstance().removeActivityCurList();
        }
    }

    // 跳转分类
    public void goToCategoryFragment(int goPage) {
        if (mViewPagerHome != null) {
            // Refreshes the category page before selecting it, so it opens already showing the
            // requested page.
            AllCategoryFragment fragment = (AllCategoryFragment) mFragmentList.get(2);
            fragment.refreshData(goPage);
            mViewPagerHome.setCurrentItem(2);
        }
    }

    private void checkVersion() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The update check runs only once both storage permissions are granted; a rationale
        // callback simply requests them again with the same callback.
        PermissionUtil.getInstance().request(this, permissions, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                UpdateUtil updateUtil = new UpdateUtil();
                updateUtil.getServerVersion(MainFragmentActivity.this);
            }

            @Override
            public void onPermissionGranted(String... permissions) {

            }

            @Override
            public void onPermissionDenied(String... permissions) {
                Log.i("sun", "存储权限被拒绝");
            }

            @Override
            public void onRationalShow(String... permissions) {
                PermissionUtil.getInstance().request(MainFragmentActivity.this, permissions, this);
            }
        });
    }


    private void initNextDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_novice_guidance, null);
        ImageView ivNext = view.findViewById(R.id.iv_next);
        TextView tvOver = view.findViewById(R.id.tv_over);
        // index starts at 0 and is never reset, so the overlay opens on the first image.
        ivNext.setImageResource(ltBitmap.get(index));
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index++;
                // With four images, the tap that moves index from 3 to 4 closes the overlay
                // instead of showing an image.
                if (index >= ltBitmap.size()) {
                    nextDialog.dismiss();
                } else {
                    ivNext.setImageResource(ltBitmap.get(index));
                }
            }
        });
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextDialog.dismiss();
            }
        });
        nextDialog = new Dialog(this, R.style.fullScreenDialogStyle);
        nextDialog.setContentView(view);
        nextDialog.show();
        isFirst = false;
        nextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // "first" is saved as false only when the overlay is dismissed, so leaving the app
                // before dismissing it shows the guide again on the next launch.
                SharedPreferencesTool.getInstance(mActivity).putBoolean("first", false);
            }
        });
    }

    private void initMarketDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_novice_guidance, null);
        ImageView ivNext = view.findViewById(R.id.iv_next);
        TextView tvOver = view.findViewById(R.id.tv_over);
        ivNext.setImageResource(ltMarket.get(indexMarket));
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indexMarket++;
                // With five images, the tap that moves indexMarket from 4 to 5 closes the overlay.
                if (indexMarket >= ltMarket.size()) {
                    marketDialog.dismiss();
                } else {
                    ivNext.setImageResource(ltMarket.get(indexMarket));
                }
            }
        });
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marketDialog.dismiss();
            }
        });
        marketDialog = new Dialog(mActivity, R.style.fullScreenDialogStyle);
        marketDialog.setContentView(view);
        marketDialog.show();
        isMarket = false;
        // Unlike the first-launch guide, the market guide is marked as seen as soon as it is
        // shown, even if it is never dismissed.
        SharedPreferencesTool.getInstance(mActivity).putBoolean("marketFirst", false);
    }
}
