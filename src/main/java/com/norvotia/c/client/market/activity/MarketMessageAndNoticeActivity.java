/*
 * Shows a two-tab screen: a notice list fetched from a mail service and split into five
 * categories, and a chat-conversation list backed by a server session API plus the EMClient chat
 * SDK. Every network call goes through the presenter's loadDataPostJson or loadDataPost with a
 * path tag, and the result comes back to getDataSuccess or getDataFail, which dispatch on that
 * same tag. The page counters mPage (notices) and currentPage (conversations) decide whether a
 * response replaces or appends rows, and which refresh indicator to finish. onResume picks between
 * the not-logged-in panel and the lists from the stored token, then logs into the chat SDK; when
 * the SDK reports error 204 it registers the user on the server and retries the login. On back,
 * when the auto-reply status is 0, a dialog suggesting auto-reply is shown at most once every
 * three days.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.catask.activity.QuestionDetailActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.assistance.AssistanceActivities;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.coupon.CouponActivity;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenBean;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.event.RefreshMessageEvent;
import com.norvotia.c.client.market.adapter.MarketMsgListAdapter;
import com.norvotia.c.client.market.adapter.MessageAndNoticeAdapter;
import com.norvotia.c.client.market.bean.MarketUserMessageBean;
import com.norvotia.c.client.market.bean.NoticeListBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.market.view.MenuItem;
import com.norvotia.c.client.market.view.TopRightMenu;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.MessageFeileiResponseBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the presenter's view, this activity receives every request result through getDataSuccess and
 * getDataFail, keyed by the path string passed when the request was made.
 */
public class MarketMessageAndNoticeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.market_back)
    ImageView marketBack;
    @BindView(R.id.message_setting_notice)
    TextView message_setting_notice;
    @BindView(R.id.message_order_notice)
    TextView message_order_notice;
    @BindView(R.id.message_service_notice)
    TextView message_service_notice;
    @BindView(R.id.message_question_notice)
    TextView message_question_notice;
    @BindView(R.id.message_goods_notice)
    TextView message_goods_notice;
    @BindView(R.id.message_notice_rv)
    RecyclerView message_notice_rv;
    @BindView(R.id.message_notice_msg_rv)
    SwipeRecyclerView message_notice_msg_rv;
    /**
     * Created once by initMsgRv and reused afterwards; dealChatList does nothing while it is still
     * null, that is, before the messages tab has ever been opened.
     */
    private MarketMsgListAdapter marketMsgListAdapter;
    @BindView(R.id.message_Notice_Smart)
    SmartRefreshLayout message_Notice_Smart;
    /**
     * Rebuilt every time the notices tab is selected, because initNoticeRv creates a fresh adapter
     * on each call.
     */
    private MessageAndNoticeAdapter messageAndNoticeAdapter;
    /**
     * Holds NOTICE_TYPE or MESSAGE_TYPE as set by selectTopTab; the refresh and load-more
     * listeners read it to decide which list to reload, so selectTopTab must run before the user
     * can pull.
     */
    private String type;
    @BindView(R.id.message_notice_open_rl)
    RelativeLayout message_notice_open_rl;
    @BindView(R.id.message_goods_notice_red)
    TextView message_goods_notice_red;
    @BindView(R.id.message_order_notice_red)
    TextView message_order_notice_red;
    @BindView(R.id.message_service_notice_red)
    TextView message_service_notice_red;
    @BindView(R.id.message_question_notice_red)
    TextView message_question_notice_red;
    @BindView(R.id.message_setting_notice_red)
    TextView message_setting_notice_red;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.msg_number)
    TextView msg_number;
    @BindView(R.id.notice_number)
    TextView notice_number;
    @BindView(R.id.layout_msg_empty)
    RelativeLayout layout_msg_empty;
    @BindView(R.id.layout_not_login_container)
    LinearLayout layout_not_login_container;
    @BindView(R.id.message_msg_action_tv)
    TextView message_msg_action_tv;
    @BindView(R.id.message_notice_action_tv)
    TextView message_notice_action_tv;
    @BindView(R.id.chat_more)
    ImageView chat_more;
    @BindView(R.id.message_notice_ll)
    LinearLayout message_notice_ll;
    private List<NoticeListBean.ContentBean.ListBean> mList;
    private List<MarketUserMessageBean.ContentBean.DataBean> msgList;
    /**
     * Notice category sent as the type query parameter. It starts at 3, the value setSelect(1)
     * assigns, so it matches the category that is highlighted first.
     */
    private int mMsgType = 3;
    /**
     * Page number for the notice list only. It is reset to 1 on every category switch or
     * pull-to-refresh, raised on load-more, and lowered again by getDataFail when a later page
     * fails.
     */
    private int mPage = 1;
    /**
     * Page number for the conversation list only, kept apart from mPage so that paging one tab
     * does not shift the other.
     */
    private int currentPage = 1;
    /**
     * Notice page size sent as the size query parameter; conversations use a fixed page size of 10
     * in loadConversation.
     */
    private int pageSize = 100;
    /**
     * Last tapped notice. The click handler assigns it before marking the notice read and routing
     * from it.
     */
    private NoticeListBean.ContentBean.ListBean item;
    /**
     * Read from UserHelper in onResume. It is the chat SDK account name, its last six characters
     * serve as the login password, and it is the userCode sent with conversation deletes.
     */
    private String userCode;
    private static final String MESSAGE_TYPE = "message";
    private static final String NOTICE_TYPE = "notice";
    private TopRightMenu mTopRightMenu;
    private List<MenuItem> menuItems;
    /**
     * True after any SDK login callback that counts as success (onSuccess, or onError with code
     * 200). Conversation clicks use it to decide whether to log in before opening the chat.
     */
    private boolean hxIsLogin = false;
    /**
     * Built once in initDialog, before anything else in initView, so that onBackPressed always has
     * a dialog to show.
     */
    private Dialog dialog;
    /**
     * The auto-reply flag taken from the content field of the isEnabledTradeAutoReplayMessage
     * response. It stays 0 until that response arrives, so the back-press prompt can also appear
     * before the check finishes.
     */
    private int status = 0;
    /**
     * Tab to open first: 1 selects notices, 2 selects messages. Taken from the launching intent's
     * "position" extra and defaulting to 1.
     */
    private int index = 1;
    /**
     * Remembered when a delete is confirmed, so deleteConversationResult knows which local SDK
     * conversation to remove once the server call succeeds.
     */
    private String chatUserCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_message_and_notice);
        StatusBarUtil.setStatusBar(Color.parseColor("#3C7EFE"), this);
        // The intent must be read before initView, because initView passes index to selectTopTab.
        getBundleData();
        // The isRegistered guard keeps a second register call from throwing if onCreate runs on an
        // instance that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * Delivered on the main thread (ThreadMode.MAIN), so the badge views can be changed directly.
     * It reloads the first page of conversations and sets the badge from the SDK's total unread
     * count: zero or less hides it, for example, while 5 shows "5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMessageEvent event) {
        msgList = new ArrayList<>();
        currentPage = 1;
        loadConversation();

        if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
            msg_number.setVisibility(View.GONE);
        } else {
            msg_number.setVisibility(View.VISIBLE);
            msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
        }
    }

    @Override
    public void onBackPressed() {
        // Decides whether back leaves the screen or first offers the auto-reply dialog. The dialog
        // appears only when auto-reply is off (status 0) and the last prompt was at least
        // 3*24*60*60*1000 = 259,200,000 ms ago.
        Log.i("sun", "status===" + status);
        if (status == 0) {
            // The key defaults to 0 when it has never been written, so on the first back press the
            // elapsed time is the full current epoch time and the dialog is shown.
            long replayInputTime = SharedPreferencesTool.getInstance(this).getLong("replayInputTime", 0);
            Log.i("sun", "时间差===" + (System.currentTimeMillis() - replayInputTime));
            if ((System.currentTimeMillis() - replayInputTime) >= 3 * 24 * 60 * 60 * 1000) {
                // When the dialog is shown the activity does not finish here; the dialog's cancel
                // button finishes it. Recording the time straight away means the next back press
                // within three days finishes normally.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                SharedPreferencesTool.getInstance(this).putLong("replayInputTime", System.currentTimeMillis());
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in onCreate, so a destroyed activity no longer receives
        // RefreshMessageEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getBundleData() {
        Intent intent = getIntent();

        if (intent != null) {
            index = intent.getIntExtra("position", 1);
        }
    }

    /**
     * Creates the chat account on the server, using userCode as user name, chat name and nickname.
     * Its success response in getDataSuccess calls loginHx, which closes the login, register and
     * retry loop begun by an SDK error 204.
     */
    private void registerHx() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userName", userCode);
        map.put("chatUserName", userCode);
        map.put("nickName", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/addNewIMUserSingle", map, "/chatUser/addNewIMUserSingle", true);
    }

    /**
     * Requests the per-category unread counts. The reply goes to dealMsgCount, which sets the five
     * category red dots.
     */
    private void getNotyNoReadData() {
        HashMap<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mail/message/type/noread/count", map, "/mail/message/type/noread/count");
    }

    /**
     * Asks whether trade auto-reply is enabled; the reply's integer content is stored in status
     * for onBackPressed.
     */
    private void checkStatus() {
        HashMap<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/tradeAutoReplayMessage/isEnabledTradeAutoReplayMessage", map, "/tradeAutoReplayMessage/isEnabledTradeAutoReplayMessage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing or empty token counts as logged out. In that case only the not-logged-in panel
        // shows and the notice-count request is skipped.
        String user_token = SharedPreferencesTool.getInstance(getApplicationContext()).getString(GloableConstans.GLOABLE_USER_TOKEN, null);
        // Both null checks are needed because getUserInfo or its content may be missing; userCode
        // then keeps its earlier value.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            userCode = UserHelper.getUserInfo().content.getUserCode();
        }
        //判断是否登陆刷新界面
        if (TextUtils.isEmpty(user_token)) {
            layout_not_login_container.setVisibility(View.VISIBLE);
            message_Notice_Smart.setVisibility(View.GONE);
        } else {//登陆成功
            mailMessageCount();
            layout_not_login_container.setVisibility(View.GONE);
            message_Notice_Smart.setVisibility(View.VISIBLE);
        }

        // Runs on every resume, so returning to this screen logs into the chat SDK again and
        // reloads the first page of conversations.
        if (isLogin) {
            // The password is the last six characters of userCode; for a 10-character code,
            // substring(4) takes characters 4 to 9.
            EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    Log.e("环信登录===", "登录成功");
                    hxIsLogin = true;
                    // View changes are posted through runOnUiThread so they happen on the main
                    // thread whatever thread the SDK callback arrives on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //无聊天记录隐藏空布局
                            layout_msg_empty.setVisibility(View.GONE);
                            if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                                msg_number.setVisibility(View.GONE);
                            } else {
                                msg_number.setVisibility(View.VISIBLE);
                                msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                            }
                        }
                    });
                    // Restarts conversation paging at page 1, so dealChatList replaces the list
                    // instead of appending.
                    msgList = new ArrayList<>();
                    currentPage = 1;
                    loadConversation();
                }

                @Override
                public void onError(int code, String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 200 is treated exactly like success: hide the empty view, set
                            // hxIsLogin, update the badge and reload page 1. Error codes other
                            // than 200 and 204 change nothing here.
                            if (code == 200) {
                                Log.e("环信登录=200==onError", "登录成功");
                                //无聊天记录隐藏空布局
                                layout_msg_empty.setVisibility(View.GONE);
                                hxIsLogin = true;
                                Log.e("未读消息数量---", "" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                                if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                                    msg_number.setVisibility(View.GONE);
                                } else {
                                    msg_number.setVisibility(View.VISIBLE);
                                    msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                                }
                                msgList = new ArrayList<>();
                                currentPage = 1;
                                loadConversation();
                            } else if (code == 204) {
                                toastShow("环信登陆失败:" + error);
                                layout_msg_empty.setVisibility(View.VISIBLE);
                                Log.e("环信登录===onError", error);
                                hxIsLogin = false;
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


    /**
     * Always asks for 10 conversations at currentPage. Callers set currentPage first: 1 to replace
     * the list, or a higher page to append.
     */
    private void loadConversation() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", currentPage);
        map.put("pageSize", 10);
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/session/getConversationInfoByUserCode", map, "/session/getConversationInfoByUserCode", true);
    }

    /**
     * Asks the server to delete the conversation between userCode and the chosen chat user. The
     * local SDK copy is removed only once the server call succeeds, in deleteConversationResult.
     */
    private void deleteConversation(String chatCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("chatUserCode", chatCode);
        map.put("userCode", userCode);
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/session/deleteConversationByUserCode", map, "/session/deleteConversationByUserCode", true);

    }

    private void initMsgRv() {
        // Tracks whether this call built the adapter, so the item click listener below is attached
        // only once even though this method runs on every switch to the messages tab.
        boolean isInit = false;
        if (marketMsgListAdapter == null) {
            isInit = true;
            msgList = new ArrayList<>();
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            message_notice_msg_rv.setLayoutManager(mLinearLayoutManager);
            // The adapter receives the new msgList as its data; later rows are supplied through
            // setNewData and addData in dealChatList.
            marketMsgListAdapter = new MarketMsgListAdapter(R.layout.message_list_item, msgList);
            marketMsgListAdapter.openLoadAnimation();
            //设置一个创建器
            message_notice_msg_rv.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    int width = getResources().getDimensionPixelOffset(R.dimen.dp_70);
                    //侧滑菜单里面的选项
                    int height = -1;
                    SwipeMenuItem item = new SwipeMenuItem(MarketMessageAndNoticeActivity.this).setBackgroundColor(
                            getResources().getColor(R.color.c_red2))
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(height);
                    rightMenu.addMenuItem(item);

                }
            });
            message_notice_msg_rv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    // Closes the swipe menu before the confirm dialog so the row is not left open
                    // behind it. The bean is read now, at adapterPosition, and the dialog acts on
                    // that captured bean.
                    menuBridge.closeMenu();
                    Log.e("侧滑菜单点击：", menuBridge.getDirection() + "====" + menuBridge.getPosition() + "======" + adapterPosition);
                    MarketUserMessageBean.ContentBean.DataBean remove = marketMsgListAdapter.getData().get(adapterPosition);
                    //删除
                    new AlertDialog.Builder(MarketMessageAndNoticeActivity.this).setTitle("提示").setMessage("是否确认删除此条消息记录？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Stored before the request so deleteConversationResult can
                                    // remove the same chat user's local conversation once the
                                    // server confirms.
                                    chatUserCode = remove.getChatUserCode();
                                    deleteConversation(remove.getChatUserCode());
                                }
                            })
                            .setNegativeButton("取消", null).show();
                }
            });
            message_notice_msg_rv.setAdapter(marketMsgListAdapter);
        }
        // Reached on every call, including repeat tab switches, so the messages tab always reloads
        // from page 1.
        currentPage = 1;
        loadConversation();
        if (isInit) {
            marketMsgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Users who are not logged in are sent to the login screen instead of a chat.
                    if (!isLogin) {
                        startActivity(new Intent(MarketMessageAndNoticeActivity.this, LoginMainActivity.class));
                        return;
                    }
                    Log.e("环信===", hxIsLogin + "");

                    //点消息跳转聊天界面带参数
                    MarketUserMessageBean.ContentBean.DataBean item = (MarketUserMessageBean.ContentBean.DataBean) adapter.getData().get(position);
                    //处理用户数据
                    if (hxIsLogin) {
                        //判断消息数量
                        if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                            msg_number.setVisibility(View.GONE);
                        } else {
                            msg_number.setVisibility(View.VISIBLE);
                            msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                        }
                        // Remembered so onActivityResult can redraw this row when the chat screen
                        // returns with request code 1000.
                        chatClickPosition = position;
                        // Registers both sides with MyUserProvider under lowercased user codes:
                        // the chat partner with its name and avatar, and the current user with the
                        // phone number and the stored icon. The chat screen can then show a name
                        // and avatar for each side.
                        MyUserProvider.getInstance().setUser(item.getChatUserCode().toLowerCase(), item.getChatUserUserName(), item.getChatUserHeadImg());
                        MyUserProvider.getInstance().setUser(item.getUserCode().toLowerCase(), UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));
                        Intent chat = new Intent(MarketMessageAndNoticeActivity.this, MarketChatActivity.class);
                        chat.putExtra("userId", item.getChatUserCode());
                        chat.putExtra("chatter_name", item.getChatUserUserName());
                        chat.putExtra("detailNo", item.getTrademarkNo());
                        // Only this already-logged-in path starts the chat for a result. The paths
                        // below that log in first use startActivity, so onActivityResult does not
                        // run when those chats close.
                        startActivityForResult(chat, 1000);
                    } else {
                        // Logs in with the same userCode and last-six-characters password used in
                        // onResume, then opens the chat only if the login counts as successful.
                        EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                hxIsLogin = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //判断消息数量
                                        if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                                            msg_number.setVisibility(View.GONE);
                                        } else {
                                            msg_number.setVisibility(View.VISIBLE);
                                            msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                                        }
                                    }
                                });
                                // Runs on the SDK callback thread; only the badge update above is
                                // posted to the UI thread.
                                MyUserProvider.getInstance().setUser(item.getChatUserCode().toLowerCase(), item.getChatUserUserName(), item.getChatUserHeadImg());
                                MyUserProvider.getInstance().setUser(item.getUserCode().toLowerCase(), UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));
                                Intent chat = new Intent(MarketMessageAndNoticeActivity.this, MarketChatActivity.class);
                                chat.putExtra("userId", item.getChatUserCode());
                                chat.putExtra("chatter_name", item.getChatUserUserName());
                                chat.putExtra("detailNo", item.getTrademarkNo());
                                startActivity(chat);
                            }

                            @Override
                            public void onError(int code, String error) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // As elsewhere, code 200 is handled as a successful login;
                                        // any other code only clears hxIsLogin, and no chat is
                                        // opened.
                                        if (code == 200) {
                                            hxIsLogin = true;

                                            //判断消息数量
                                            if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                                                msg_number.setVisibility(View.GONE);
                                            } else {
                                                msg_number.setVisibility(View.VISIBLE);
                                                msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                                            }
                                            MyUserProvider.getInstance().setUser(item.getChatUserCode().toLowerCase(), item.getChatUserUserName(), item.getChatUserHeadImg());
                                            MyUserProvider.getInstance().setUser(item.getUserCode().toLowerCase(), UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));
                                            Intent chat = new Intent(MarketMessageAndNoticeActivity.this, MarketChatActivity.class);
                                            chat.putExtra("userId", item.getChatUserCode());
                                            chat.putExtra("chatter_name", item.getChatUserUserName());
                                            chat.putExtra("detailNo", item.getTrademarkNo());
                                            startActivity(chat);
                                        } else {
                                            hxIsLogin = false;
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
            });
        }
    }

    /**
     * Each call replaces mList and the adapter, so old notice rows are dropped until the next
     * getData reply fills the new adapter through dealNotice.
     */
    private void initNoticeRv() {
        message_notice_rv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        messageAndNoticeAdapter = new MessageAndNoticeAdapter(R.layout.message_notice_list, mList);
        messageAndNoticeAdapter.openLoadAnimation();
        message_notice_rv.setAdapter(messageAndNoticeAdapter);
        messageAndNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row read locally (status 1) and redraws it at once, then tells the
                // server with updateMsg. It also refreshes the per-category red dots and the total
                // notice count.
                item = (NoticeListBean.ContentBean.ListBean) adapter.getData().get(position);
                (((NoticeListBean.ContentBean.ListBean) adapter.getData().get(position))).setStatus(1);
                adapter.notifyItemChanged(position);
                updateMsg(item.getId());
                getNotyNoReadData();
                mailMessageCount();
                // Routing depends on the selected category in mMsgType and is gated by isJump, so
                // only notices whose skip type returns true navigate from here.
                if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_ORDER) {
                    //订单
                    if (!isJump(item)) return;
                    startActivity(item, MarketMessageAndNoticeActivity.this);
                } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_FW) {
                    if (!isJump(item)) return;
                    startActivity(item, MarketMessageAndNoticeActivity.this);
                } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_XT) {
                    //系统通知
                    if (!isJump(item)) return;
                    String msgTypePage = item.getMsgTypePage();
                    // For the system category, the page-type strings "8", "10" and "11" each open
                    // a fixed screen; any other value opens nothing. "10" needs the push extra,
                    // because the order number comes from it.
                    if ("8".equals(msgTypePage)) {
                        Intent intent = new Intent(MarketMessageAndNoticeActivity.this, CouponActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    } else if ("10".equals(msgTypePage)) {
                        if (item.getJpushContentBean().getExtraBean() != null) {
                            String orderNum = ((NoticeListBean.ContentBean.ListBean) adapter.getData().get(position)).getJpushContentBean().getExtraBean().getOrderNum();
                            Intent intent0;
                            intent0 = new Intent(MarketMessageAndNoticeActivity.this, AssistanceActivities.class);
                            intent0.putExtra("orderNo", orderNum + "");
                            startActivity(intent0);
                        }
                    } else if ("11".equals(msgTypePage)) {
                        startActivity(new Intent(MarketMessageAndNoticeActivity.this, MyWalletActivity.class));
                    }

                } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT) {
                    //我的提问
                    if (!isJump(item)) return;
                    Intent intent;
                    // The question category opens the question detail, keyed by the notice's
                    // initObject questionId.
                    intent = new Intent(mActivity, QuestionDetailActivity.class);
                    intent.putExtra("questionId", item.getInitObject().getQuestionId());
                    startActivity(intent);
                }
            }
        });
        getNotyNoReadData();
    }

    /**
     * Chooses the key passed to toSkipIntent by page type. "21" and "22" use the initObject order
     * number, "23" and "24" use the initObject product number, and anything else uses the push
     * extra's order number, or "" when there is no extra.
     */
    private void startActivity(NoticeListBean.ContentBean.ListBean item, Context context) {
        String orderNo = "";
        if (TextUtils.equals("21", item.getMsgTypePage()) || TextUtils.equals("22", item.getMsgTypePage())) {
            orderNo = item.getInitObject().getOrderNum();
        } else if (TextUtils.equals("23", item.getMsgTypePage()) || TextUtils.equals("24", item.getMsgTypePage())) {
            orderNo = item.getInitObject().getProductNo();
        } else {
            orderNo = item.getJpushContentBean().getExtraBean() != null ? item.getJpushContentBean().getExtraBean().getOrderNum() : "";
        }
        toSkipIntent(item.getMsgTypePage(), orderNo, context, item);
    }

    /**
     * 处理跳转
     */
    private void toSkipIntent(String skipType, String orderNo, Context context, NoticeListBean.ContentBean.ListBean item) {
        // Nothing happens for an empty key, so a notice without the needed number is silently not
        // opened. The login check that follows sends users without a token to the login screen.
        if (TextUtils.isEmpty(orderNo)) return;
        String user_token = SharedPreferencesTool.getInstance(
                context.getApplicationContext()).getString(
                GloableConstans.GLOABLE_USER_TOKEN, null);
        if (TextUtils.isEmpty(user_token)) {
            context.startActivity(new Intent(context,
                    LoginMainActivity.class));
            return;
        }

        Intent intent1;
        Intent intent;
        switch (skipType) {
            case "1":
                /**
                 * 订单详情
                 */
                intent = new Intent(context, OrderDetailActivity.class);
                // NEW_TASK with CLEAR_TOP lets this start from any Context passed in, and clears
                // screens above an existing order detail instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, orderNo);
                context.startActivity(intent);
                break;
            case "2":
                // Type "2" only acts when user info is missing, by opening login; with valid user
                // info it opens nothing.
                UserInfoModel userInfo = UserHelper.getUserInfo();
                if (userInfo == null || userInfo.content == null) {
                    intent = new Intent(context, LoginMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "5":
            case "6":
            case "7":
                intent = new Intent(context, OrderDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, orderNo);
                context.startActivity(intent);
                break;
            case "21":
                Intent intent2 = new Intent(context, MarketOrderSalesDetailActivity.class);
                intent2.putExtra("orderNo", orderNo);
                context.startActivity(intent2);
                break;
            case "22":
                intent1 = new Intent(context, MarketOrderBoughtDetailActivity.class);
                intent1.putExtra("orderNo", orderNo);
                context.startActivity(intent1);
                break;
            case "23":
            case "24":
                //是买 还是卖
                if (orderNo.contains("MB")) {
                    intent1 = new Intent(context, MarketBuyDetailActivity.class);
                    intent1.putExtra("detailNo", orderNo);
                    context.startActivity(intent1);
                } else if (orderNo.contains("MS")) {
                    intent1 = new Intent(context, MarketGoodsDetailTwoActivity.class);
                    intent1.putExtra("detailNo", orderNo);
                    context.startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Paging and category travel in the URL query (type, pageNum, size) while the JSON body is
     * empty. For example, category 0 on page 2 gives "?type=0&pageNum=2&size=100".
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        String url = BaseServicesAPI.baseUrl + "/mail/queryMessage" + "?type=" + mMsgType + "&pageNum=" + mPage + "&size=" + pageSize;
        mvpPresenter.loadDataPostJson(this, url, map, "/mail/queryMessage");
    }

    /**
     * Marks a single notice read on the server by id in the query. The reply goes to refreshMsg,
     * which reloads the list if it is on the first page.
     */
    private void updateMsg(int id) {
        HashMap<String, Object> map = new HashMap<>();
        String url = BaseServicesAPI.baseUrl + "/mail/update/message" + "?messageId=" + id;
        mvpPresenter.loadDataPostJson(mActivity, url, map, "/mail/update/message");
    }

    private void initView() {
        // The dialog must exist before any back press can occur, so it is built first.
        initDialog();
        // Shows the banner that leads to the system notification settings only while notifications
        // are off for this app.
        if (isNotificationEnabled()) {
            message_notice_open_rl.setVisibility(View.GONE);
        } else {
            message_notice_open_rl.setVisibility(View.VISIBLE);
        }
        selectTopTab(index);
        getData();
        checkStatus();
        message_Notice_Smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull-to-refresh on notices restarts at page 1 of the current category. On
                // messages it restarts conversations at page 1 and takes the badge straight from
                // the SDK unread count.
                if (type.equals(NOTICE_TYPE)) {
                    mPage = 1;
                    mList = new ArrayList<>();
                    getData();
                } else {
                    if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                        msg_number.setVisibility(View.GONE);
                    } else {
                        msg_number.setVisibility(View.VISIBLE);
                        msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                    }
                    currentPage = 1;
                    loadConversation();
                }

            }
        });
        message_Notice_Smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more raises the relevant page counter before the request; if the request
                // fails, getDataFail lowers it again.
                if (type.equals(NOTICE_TYPE)) {
                    mPage++;
                    getData();
                } else {
                    if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                        msg_number.setVisibility(View.GONE);
                    } else {
                        msg_number.setVisibility(View.VISIBLE);
                        msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                    }
                    currentPage++;
                    loadConversation();
                }

            }
        });

    }

    /**
     * Switches the visible tab, re-styles the two headers and starts that tab's loads. Tab 1
     * rebuilds the notice list and resets the category to setting (setSelect(1)); tab 2 reuses the
     * conversation adapter and reloads page 1. Any other position changes nothing.
     */
    private void selectTopTab(int position) {
        switch (position) {
            case 1:
                layout_msg_empty.setVisibility(View.GONE);
                type = NOTICE_TYPE;
                message_notice_ll.setVisibility(View.VISIBLE);
                message_notice_msg_rv.setVisibility(View.GONE);
                initNoticeRv();
                setSelect(1);
                message_notice_action_tv.setTextColor(Color.parseColor("#333333"));
                message_msg_action_tv.setTextColor(Color.parseColor("#999999"));
                message_notice_action_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                message_msg_action_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            case 2:
                ll_empty.setVisibility(View.GONE);
                type = MESSAGE_TYPE;
                message_notice_ll.setVisibility(View.GONE);
                message_notice_msg_rv.setVisibility(View.VISIBLE);
                initMsgRv();
                message_notice_action_tv.setTextColor(Color.parseColor("#999999"));
                message_msg_action_tv.setTextColor(Color.parseColor("#333333"));
                message_msg_action_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                message_notice_action_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    /**
     * Returns false when the check throws, which leaves the enable-notifications banner showing.
     */
    private boolean isNotificationEnabled() {
        boolean isNotificationEnabled = false;
        try {
            isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNotificationEnabled;
    }

    /**
     * Asks for the total notice count, shown by dealNumber as a badge capped at "99+". The null
     * check covers calls made before the presenter exists.
     */
    private void mailMessageCount() {
        if (mvpPresenter != null) {
            String url = BaseServicesAPI.baseUrl + "/mail/message/count";
            mvpPresenter.loadDataPost(mActivity, url, null, "/mail/message/count");
        }

    }

    @OnClick({R.id.market_back, R.id.message_setting_notice, R.id.message_goods_notice
            , R.id.message_question_notice, R.id.message_service_notice, R.id.message_order_notice, R.id.message_notice_open_rl, R.id.message_notice_close
            , R.id.message_notice_action_ll, R.id.message_msg_action_ll, R.id.chat_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_more:
                // Builds a new two-entry menu on each tap. Position 0 opens the auto-reply
                // settings and position 1 opens the blacklist, matching the order of the entries
                // added.
                menuItems = new ArrayList<>();
                menuItems.add(new MenuItem(R.drawable.auto_replay, "设置自动回复"));
                menuItems.add(new MenuItem(R.drawable.top_black, "黑名单列表"));
                mTopRightMenu = new TopRightMenu(this);
                //添加菜单项
                mTopRightMenu
                        .setHeight(280)
                        .setWidth(340)
                        .showIcon(true)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        // 设置自动回复
                                        startActivity(new Intent(MarketMessageAndNoticeActivity.this, SetAutoReplyActivity.class));
                                        break;
                                    case 1:
                                        //查看黑名单列表
                                        startActivity(new Intent(MarketMessageAndNoticeActivity.this, MarketBlackListActivity.class));
                                        break;
                                }
                            }
                        })
                        .showAsDropDown(chat_more, -140, 20);
                break;
            case R.id.message_notice_action_ll:
                // The two header rows switch tabs; the five category buttons below call setSelect
                // to change the notice category and reload from page 1.
                selectTopTab(1);
                break;
            case R.id.message_msg_action_ll:
                selectTopTab(2);
                break;
            case R.id.market_back:
                // Goes through onBackPressed so the back arrow also triggers the auto-reply prompt
                // check.
                onBackPressed();
                break;
            case R.id.message_setting_notice:
                setSelect(1);
                break;
            case R.id.message_goods_notice:
                setSelect(5);
                break;
            case R.id.message_order_notice:
                setSelect(2);
                break;
            case R.id.message_question_notice:
                setSelect(4);
                break;
            case R.id.message_service_notice:
                setSelect(3);
                break;
            case R.id.message_notice_open_rl:
                gotoSet();
                break;
            case R.id.message_notice_close:
                message_notice_open_rl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the settings intent by API level. Android O and later use the package extra
     * "android.provider.extra.APP_PACKAGE". Lollipop up to N pass "app_package" and "app_uid".
     * Older versions fall back to the app's details page addressed by a package URI.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK runs the settings screen as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Highlights one of five category buttons, dims the other four, sets mMsgType, clears the page
     * to 1 and fetches. Positions map to types as 1 to 3, 2 to 0, 3 to 1, 4 to 4 and 5 to 2. Each
     * type equals the business_type whose red dot dealMsgCount shows on that same button.
     */
    private void setSelect(int position) {
        switch (position) {
            case 1:
                message_setting_notice.setTextColor(getResources().getColor(R.color.color_223954));
                message_setting_notice.setBackground(getResources().getDrawable(R.drawable.message_e9f3ff_5dp));
                message_order_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_order_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_service_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_service_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_question_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_question_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_goods_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_goods_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                mMsgType = 3;
                mPage = 1;
                mList = new ArrayList<>();
                getData();
                break;
            case 2:
                message_order_notice.setTextColor(getResources().getColor(R.color.color_223954));
                message_order_notice.setBackground(getResources().getDrawable(R.drawable.message_e9f3ff_5dp));
                message_setting_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_setting_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_service_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_service_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_question_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_question_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_goods_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_goods_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                mMsgType = 0;
                mPage = 1;
                mList = new ArrayList<>();
                getData();
                break;
            case 3:
                message_service_notice.setTextColor(getResources().getColor(R.color.color_223954));
                message_service_notice.setBackground(getResources().getDrawable(R.drawable.message_e9f3ff_5dp));
                message_setting_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_setting_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_order_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_order_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_question_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_question_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_goods_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_goods_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                mMsgType = 1;
                mPage = 1;
                mList = new ArrayList<>();
                getData();
                break;
            case 4:
                message_question_notice.setTextColor(getResources().getColor(R.color.color_223954));
                message_question_notice.setBackground(getResources().getDrawable(R.drawable.message_e9f3ff_5dp));
                message_setting_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_setting_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_order_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_order_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_service_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_service_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_goods_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_goods_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                mMsgType = 4;
                mPage = 1;
                mList = new ArrayList<>();
                getData();
                break;
            case 5:
                message_goods_notice.setTextColor(getResources().getColor(R.color.color_223954));
                message_goods_notice.setBackground(getResources().getDrawable(R.drawable.message_e9f3ff_5dp));
                message_setting_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_setting_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_order_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_order_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_service_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_service_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                message_question_notice.setTextColor(getResources().getColor(R.color.color_666666));
                message_question_notice.setBackground(getResources().getDrawable(R.drawable.message_notice_bg));
                mMsgType = 2;
                mPage = 1;
                mList = new ArrayList<>();
                getData();
                break;
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * The method argument is the path tag given when the request was made, so each reply reaches
     * its handler. A JSON parse error in any handler is caught here and only printed, which leaves
     * the list and refresh state unchanged.
     */
    @Override
    public void getDataSuccess(final String json, String method) {
        try {
            switch (method) {
                case "/mail/queryMessage":
                    dealNotice(json);
                    break;
                case "/mail/update/message":
                    refreshMsg(json);
                    break;
                case "/mail/message/count":
                    dealNumber(json);
                    break;
                case "/session/getConversationInfoByUserCode":
                    dealChatList(json);
                    break;
                case "/chatUser/addNewIMUserSingle":
                    // The account registration succeeded, so the chat login is retried.
                    loginHx();

                    break;
                case "/mail/message/type/noread/count":
                    dealMsgCount(json);
                    break;
                case "/tradeAutoReplayMessage/isEnabledTradeAutoReplayMessage":
                    JSONObject object = new JSONObject(json);
                    // getInt throws JSONException when content is missing or not a number; the
                    // catch below then leaves status at its previous value.
                    status = object.getInt("content");
                    break;
                case "/session/deleteConversationByUserCode":
                    deleteConversationResult(json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the server delete succeeds. autoRefresh reloads the list through the refresh
     * listener, and the SDK call removes the local conversation for chatUserCode; the json
     * argument is not read.
     */
    private void deleteConversationResult(String json) throws JSONException {
        message_Notice_Smart.autoRefresh();
        EMClient.getInstance().chatManager().deleteConversation(chatUserCode, true);
    }

    private void dealMsgCount(String json) throws JSONException {
        Log.e("通知分类数量===", json);
        MessageFeileiResponseBean bean = JsonParser.getInstance().parserJson(json, MessageFeileiResponseBean.class);
        if (bean != null) {
            // All five dots are hidden first, so a category missing from the reply stays hidden.
            // Each entry then shows the dot for its business_type when the count is above 0: 0
            // order, 1 service, 2 goods, 3 setting and 4 question. Other types are ignored.
            message_order_notice_red.setVisibility(View.GONE);
            message_service_notice_red.setVisibility(View.GONE);
            message_goods_notice_red.setVisibility(View.GONE);
            message_question_notice_red.setVisibility(View.GONE);
            message_setting_notice_red.setVisibility(View.GONE);
            if (bean.getContent().size() > 0) {
                for (int i = 0; i < bean.getContent().size(); i++) {
                    switch (((MessageFeileiResponseBean.ContentBean) bean.getContent().get(i)).getBusiness_type()) {
                        case 0:
                            if (((MessageFeileiResponseBean.ContentBean) bean.getContent().get(i)).getCount() > 0) {
                                message_order_notice_red.setVisibility(View.VISIBLE);
                            } else {
                                message_order_notice_red.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (((MessageFeileiResponseBean.ContentBean) bean.getContent().get(i)).getCount() > 0) {
                                message_service_notice_red.setVisibility(View.VISIBLE);
                            } else {
                                message_service_notice_red.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (((MessageFeileiResponseBean.ContentBean) bean.getContent().get(i)).getCount() > 0) {
                                message_goods_notice_red.setVisibility(View.VISIBLE);
                            } else {
                                message_goods_notice_red.setVisibility(View.GONE);
                            }

                            break;
                        case 3:
                            if (((MessageFeileiResponseBean.ContentBean) bean.getContent().get(i)).getCount() > 0) {
                                message_setting_notice_red.setVisibility(View.VISIBLE);
                            } else {
                                message_setting_notice_red.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            if (((MessageFeileiResponseBean.ContentBean) bean.getContent().get(i)).getCount() > 0) {
                                message_question_notice_red.setVisibility(View.VISIBLE);
                            } else {
                                message_question_notice_red.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * The same login as in onResume, used after server registration. On success it loads
     * conversations at the current currentPage. Unlike the onError code-200 branch in onResume,
     * the code-200 branch here does not reload conversations.
     */
    private void loginHx() {
        EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Log.e("环信登录===", "登录成功");
                hxIsLogin = true;
                loadConversation();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //无聊天记录隐藏空布局
                        layout_msg_empty.setVisibility(View.GONE);
                        //判断消息数量
                        if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                            msg_number.setVisibility(View.GONE);
                        } else {
                            msg_number.setVisibility(View.VISIBLE);
                            msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 200 counts as logged in. Code 204 registers again, which after a
                        // successful register leads back to this method; each 204 reply repeats
                        // that cycle.
                        if (code == 200) {
                            Log.e("环信登录=200==onError", "登录成功");
                            //无聊天记录隐藏空布局
                            layout_msg_empty.setVisibility(View.GONE);
                            hxIsLogin = true;
                            Log.e("未读消息数量---", "" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                            //判断消息数量
                            if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                                msg_number.setVisibility(View.GONE);
                            } else {
                                msg_number.setVisibility(View.VISIBLE);
                                msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
                            }
                        } else if (code == 204) {
                            toastShow("环信登陆失败:" + error);
                            layout_msg_empty.setVisibility(View.VISIBLE);
                            Log.e("环信登录===onError", error);
                            hxIsLogin = false;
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

    private void refreshMsg(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // Code is compared as the string "0". On success the list is reloaded only when on the
        // first page, so rows already appended by load-more are not replaced, and the per-category
        // dots are refreshed in every case.
        if (jsonObject.getString("code").equals("0")) {
            if (mPage <= 1) {
                getData();
            }
            getNotyNoReadData();
        } else {
            toastShow(jsonObject.getString("msg"));
        }
    }

    /**
     * Content is a numeric string. Empty, "0" or a null parse result hides the badge. A value of 7
     * shows "7", while 150 is above 99 and shows "99+".
     */
    private void dealNumber(String json) throws JSONException {
        BaseContentModleBean object = JsonParser.getInstance().parserJson(json, BaseContentModleBean.class);
        if (object != null && !TextUtils.isEmpty(object.getContent()) && Integer.parseInt(object.getContent()) > 0) {
            notice_number.setVisibility(View.VISIBLE);
            if (Integer.parseInt(object.getContent()) > 99) {
                notice_number.setText("99+");
            } else {
                notice_number.setText(object.getContent());
            }

        } else {
            notice_number.setVisibility(View.GONE);
        }
    }

    private void dealChatList(String json) throws JSONException {
        // Replies that arrive before the messages tab is set up are dropped.
        if (marketMsgListAdapter == null) {
            return;
        }
        MarketUserMessageBean object = JsonParser.getInstance().parserJson(json, MarketUserMessageBean.class);
        if (object != null) {
            if (object.getContent() != null) {
                if (object.getContent().getData().size() > 0) {
                    // On page 1 (or less) the rows replace the list and the pull-to-refresh is
                    // finished; on later pages they are appended and the load-more is finished.
                    // Every branch finishes the indicator that matches currentPage.
                    if (currentPage <= 1) {
                        layout_msg_empty.setVisibility(View.GONE);
                        marketMsgListAdapter.setNewData(object.getContent().getData());
                        message_Notice_Smart.finishRefresh();
                    } else {
                        marketMsgListAdapter.addData(object.getContent().getData());
                        message_Notice_Smart.finishLoadmore();
                    }
                } else {
                    // An empty page 1 clears the list and shows the empty view; an empty later
                    // page only stops load-more and keeps the rows already loaded.
                    if (currentPage <= 1) {
                        layout_msg_empty.setVisibility(View.VISIBLE);
                        marketMsgListAdapter.setNewData(object.getContent().getData());
                        message_Notice_Smart.finishRefresh();
                    } else {
                        message_Notice_Smart.finishLoadmore();
                    }
                }
            } else {
                if (currentPage <= 1) {
                    layout_msg_empty.setVisibility(View.VISIBLE);
                    marketMsgListAdapter.setNewData(new ArrayList<MarketUserMessageBean.ContentBean.DataBean>());
                    message_Notice_Smart.finishRefresh();
                } else {
                    message_Notice_Smart.finishLoadmore();
                }
            }
        } else {
            // With no parsed reply, page 1 is cleared but the empty view is not shown, unlike the
            // branches above.
            if (currentPage <= 1) {
                marketMsgListAdapter.setNewData(new ArrayList<MarketUserMessageBean.ContentBean.DataBean>());
                message_Notice_Smart.finishRefresh();
            } else {
                message_Notice_Smart.finishLoadmore();
            }
        }
    }

    /**
     * Decides whether a notice may open a detail screen, using the push content's skip type. Type
     * 1 opens the URL from the push extra in a web view when there is an extra, and returns false
     * so callers stop there. Type 3 returns true, and every other type returns false and does
     * nothing.
     */
    public boolean isJump(NoticeListBean.ContentBean.ListBean item) {
        int jumpStatus = item.getJpushContentBean().getSkipType();
        //检查是否可以跳转详情
        switch (jumpStatus) {
            case 1:
                //跳转url
                if (item.getJpushContentBean().getExtraBean() != null) {
                    Intent intent;
                    intent = new Intent(this, CommonWebViewActivity.class);
                    intent.putExtra("htmlUrl", item.getJpushContentBean().getExtraBean().getUrl());
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                }
                return false;
            case 3:
                return true;
            default:
                return false;
        }
    }

    private void dealNotice(String json) throws JSONException {
        Log.e("通知信息===", json);
        // The same replace-or-append rule as dealChatList, driven by mPage. A non-empty reply
        // hides the empty view and shows the list.
        NoticeListBean object = JsonParser.getInstance().parserJson(json, NoticeListBean.class);
        if (object != null) {
            if (object.getContent() != null && object.getContent().getList() != null && object.getContent().getList().size() > 0) {
                ll_empty.setVisibility(View.GONE);
                message_notice_rv.setVisibility(View.VISIBLE);
                if (mPage <= 1) {
                    messageAndNoticeAdapter.setNewData(object.getContent().getList());
                    message_Notice_Smart.finishRefresh();
                } else {
                    messageAndNoticeAdapter.addData(object.getContent().getList());
                    message_Notice_Smart.finishLoadmore();
                }
            } else {
                // An empty first page shows the empty view and clears the list. A later empty page
                // only stops load-more, so earlier pages stay visible.
                if (mPage <= 1) {
                    ll_empty.setVisibility(View.VISIBLE);
                    message_notice_rv.setVisibility(View.GONE);
                    if (object.getContent() != null && object.getContent().getList() != null) {
                        messageAndNoticeAdapter.setNewData(object.getContent().getList());
                    } else {
                        messageAndNoticeAdapter.setNewData(new ArrayList<NoticeListBean.ContentBean.ListBean>());
                    }
                    message_Notice_Smart.finishRefresh();
                } else {
                    message_Notice_Smart.finishLoadmore();
                }
            }
        } else {
            // Without a parsed reply the adapter is left as it was; on page 1 only the visibility
            // is switched to the empty view.
            if (mPage <= 1) {
                ll_empty.setVisibility(View.VISIBLE);
                message_notice_rv.setVisibility(View.GONE);
                message_Notice_Smart.finishRefresh();
            } else {
                message_Notice_Smart.finishLoadmore();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String method) {
        // Any failed request stops both refresh indicators. Only the two paged requests roll their
        // counter back, and only above page 1: if mPage 3 fails it becomes 2, so the next
        // load-more asks for page 3 again.
        Log.i("sun", method + "===" + baseErrorDataModleBean.msg);
        toastShow(baseErrorDataModleBean.msg);
        message_Notice_Smart.finishRefresh();
        message_Notice_Smart.finishLoadmore();
        if ("/mail/queryMessage".equals(method) && mPage > 1) {
            mPage--;
        } else if ("/session/getConversationInfoByUserCode".equals(method) && currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Row index of the conversation opened for a result; onActivityResult redraws this row.
     */
    private int chatClickPosition;

    /**
     * Request code 1000 comes only from the logged-in chat click. On return the unread badge is
     * recomputed from the SDK and the clicked row is redrawn, so its unread state can change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从聊天界面返回刷新列表
        if (requestCode == 1000) {
            //判断消息数量
            if (EMClient.getInstance().chatManager().getUnreadMessageCount() <= 0) {
                msg_number.setVisibility(View.GONE);
            } else {
                msg_number.setVisibility(View.VISIBLE);
                msg_number.setText("" + EMClient.getInstance().chatManager().getUnreadMessageCount());
            }
            marketMsgListAdapter.notifyItemChanged(chatClickPosition);
        }
    }

    /**
     * 初始化弹框
     */
    private void initDialog() {
        // Inflated with a null parent because it becomes the dialog's content view directly.
        View popcenter = LayoutInflater.from(this).inflate(R.layout.dialog_replay_first, null);
        TextView tv_cancel = (TextView) popcenter.findViewById(R.id.tv_cancel);
        TextView tv_open = (TextView) popcenter.findViewById(R.id.tv_open);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cancel dismisses the dialog and then leaves the screen, which completes the back
                // press held up by onBackPressed.
                finish();
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Open dismisses the dialog and goes to the auto-reply settings, leaving this
                // activity on the back stack.
                Intent intent = new Intent(MarketMessageAndNoticeActivity.this, SetAutoReplyActivity.class);
                startActivity(intent);
            }
        });
        dialog = new Dialog(this, R.style.base_dialog);
        dialog.setContentView(popcenter);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is given in dp and converted to pixels, so the dialog keeps the same physical
        // size across screen densities.
        int width = DensityUtil.dip2px(this, 250);
        params.width = width;
        dialogWindow.setAttributes(params);

    }
}
