/*
 * Shows the assistance campaign for the order number passed in the intent and drives its single
 * action button. onCreate reads orderNo, sets up the views, then requestData fires three presenter
 * requests. Their responses come back through getDataSuccess, which dispatches on the URL tag to
 * the broadcast scroller, the status texts and progress bar, or the friend list. Background
 * threads post countdown ticks and progress steps to one Handler on the UI thread, and countdownId
 * tags each countdown so only the newest one writes tv_3. The isRun flag and a one-second click
 * window keep the button from starting a second action while one is pending.
 */
package com.norvotia.c.client.app.ui.my.assistance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.assistance.AssistFriendBeanAdapter;
import com.norvotia.c.client.app.adapter.assistance.AssistanceAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.event.OnResponseListener;
import com.norvotia.c.client.mvp.bean.AssistInfoByOrderNoBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SelectAssistFriendBean;
import com.norvotia.c.client.mvp.bean.SelectRollAssistListModel;
import com.norvotia.c.client.mvp.bean.ShareInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.ShareUtils;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistanceActivities extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.actives_guize_btn_id)
    LinearLayout guize_btn_Layout;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.progressBar_id)
    SeekBar seekBar;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_go_assistance)
    TextView tv_go_assistance;
    @BindView(R.id.tv_3)
    TextView tv_3;

    //查看更多播报
    @BindView(R.id.limitScroll_parent)
    RelativeLayout limitScroll_parent;
    @BindView(R.id.limitScroll)
    LimitScrollerView limitScroll;

    @BindView(R.id.txt_list_count_id)
    TextView txt_list_count;

    @BindView(R.id.no_list_data_id)
    TextView txt_no_list_data;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in initBaseView; its rows are replaced on each friend-list response.
     */
    AssistFriendBeanAdapter adapter = null;

    /**
     * Read from the "orderNo" extra. Every request builds it as "" + orderNo, so a missing extra
     * is sent as the text "null".
     */
    String orderNo = null;

    /**
     * Latest campaign state from getAssistInfoByOrderNo, or null before the first response.
     * onClick and the doAssist response branch on its closeType.
     */
    AssistInfoByOrderNoBean.Content assistInfoByOrderNoBean_content = null;

    // Identifies the current countdown thread; older threads and their messages are ignored.
    private volatile int countdownId = 0;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * Sets the screen title through a TitleBarNew built on mActivity.
     */
    private void initTitleBarNew() {
        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("助力活动");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderNo must be read before requestData builds its request maps.
        getMyIntent();
        setContentView(R.layout.activity_assistance);
        initTitleBarNew();
        // Views and listeners are prepared before requestData, so the adapter and views exist when
        // the responses arrive.
        initBaseView();
        initListener();
        requestData();
    }

    public void getMyIntent() {
        Intent mIntent = getIntent();
        orderNo = mIntent.getStringExtra("orderNo");
    }

    private void initBaseView() {
        // Vertical scrolling is switched off in the layout manager and nested scrolling is
        // disabled, so the list does not scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        adapter = new AssistFriendBeanAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public void initListener() {
        guize_btn_Layout.setOnClickListener(this);
        tv_go_assistance.setOnClickListener(this);
    }

    /**
     * The three requests are independent and may complete in any order; getDataSuccess handles
     * each one by its tag. This runs again when the countdown hits zero, after a doAssist success
     * with no stored state, and after a successful share.
     */
    private void requestData() {
        selectRollAssistList();
        promotion_assist_getAssistInfoByOrderNo();
        promotion_assist_selectAssistFriendList();
    }

    /**
     * A null or empty list hides the whole broadcast panel. Otherwise a new adapter is set and
     * scrolling is started on each call.
     */
    private void setLimitScroll(List<SelectRollAssistListModel.Content> list) {
        if (list != null && list.size() > 0) {
            AssistanceAdapter assistanceAdapter = new AssistanceAdapter(this, list);
            limitScroll.setDataAdapter(assistanceAdapter);
            limitScroll.startScroll();
            limitScroll_parent.setVisibility(View.VISIBLE);
        } else {
            limitScroll_parent.setVisibility(View.GONE);
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    /**
     * Increments countdownId before anything else. This ends any running countdown thread, whose
     * loop compares its token, and makes the handler drop that thread's queued ticks. closeType
     * "0" means running (share), null means not started (start), and any other value means ended
     * (order again).
     */
    private void updateUI(final AssistInfoByOrderNoBean.Content content) {
        this.assistInfoByOrderNoBean_content = content;
        countdownId++;
        if (content != null) {
            String assisted = BidStringUtils.formatValue(content.assistAccount);
            // Remaining is max minus assisted. For example, max 50 and assisted 20 shows 30.
            String remaining = BidStringUtils.formatValue(content.assistMaxAccount - content.assistAccount);
            if ("0".equals(content.closeType) && content.closeType != null) {
                tv_1.setText("已助力" + assisted + "元，剩余" + remaining + "元可助力");
                tv_2.setText("邀请好友助力，最高可返" + BidStringUtils.formatValue(content.assistMaxAccount) + "元现金");
                tv_go_assistance.setText("喊 好 友 来 助 力");
                if (!TextUtils.isEmpty(content.closeTimeLong)) {
                    // The thread keeps this id as its token. It ticks once a second while the
                    // activity lives and no newer countdown has been started. Each tick posts the
                    // same closeTimeLong, and the handler turns that into the display text through
                    // DateUtil.parseDate.
                    final int token = countdownId;
                    new Thread(new Runnable() {
                        public void run() {
                            while (!isDestroyed() && token == countdownId) {

                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    // An interrupt is only logged, and the loop goes on to post
                                    // the next tick.
                                    e.printStackTrace();
                                }
                                //发送消息通知UI线程更新UI组件
                                Message msg = new Message();
                                msg.arg1 = token;
                                msg.obj = content.closeTimeLong;
                                handler.sendMessage(msg);
                            }
                        }
                    }).start();
                } else
                    tv_3.setText("剩余时间：0小时0分0秒");
            } else if (content.closeType == null) {
                tv_1.setText("已助力" + assisted + "元，剩余" + remaining + "元可助力");
                tv_2.setText("邀请好友助力，最高可返" + BidStringUtils.formatValue(content.assistMaxAccount) + "元现金");
                tv_go_assistance.setText("立 即 开 启 助 力");
                if (!TextUtils.isEmpty(content.assistCloseTime)) {
                    String longText = TimeUtils.getCountTimeByLongText(Long.parseLong(content.assistCloseTime));
                    tv_3.setText("剩余时间：" + longText);
                } else
                    tv_3.setText("剩余时间：0小时0分0秒");
                limitScroll_parent.setVisibility(View.VISIBLE);
            } else {
                tv_1.setText("已助力" + assisted + "元");
                tv_2.setText("助力活动结束");
                tv_go_assistance.setText("再 来 一 单");
                tv_3.setText("返现金额将于活动结束后，24小时内返现到钱包余额，可提现；");
            }
        }
    }

    /**
     * Animates the bar to a percentage. For example, assisted 30 of max 50 gives 3000/50 = 60. The
     * loop posts 1 through 61, one every 70 ms, which takes about 4.3 s. A max of 0 divides to
     * Infinity, which casts to Integer.MAX_VALUE, or to NaN when assisted is also 0, which casts
     * to 0.
     */
    private void updateUISeekBar(final AssistInfoByOrderNoBean.Content content) {
        if (content != null) {
            double assisted = content.assistAccount;
            double maxAccount = content.assistMaxAccount;
            final int relPress = (int) ((assisted * 100) / maxAccount);
            // This thread does not check isDestroyed. Once the activity is destroyed, its messages
            // are dropped by the handler.
            new Thread(new Runnable() {
                public void run() {
                    int i = 0;
                    while (i <= relPress) {
                        try {
                            Thread.sleep(70);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //发送消息通知UI线程更新UI组件
                        Message msg = new Message();
                        msg.what = 200;
                        i++;
                        msg.obj = i;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // The bar only displays progress, so input is disabled. This runs even when content is
        // null.
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
    }

    /**
     * The Handler is created with the activity on the main thread and bound to its Looper, so
     * handleMessage can touch views. what 200 carries a progress step, and any other what (0 by
     * default) carries a countdown tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick posted before the activity was destroyed is dropped: unbind() has set the views to null.
            if (isDestroyed())
                return;
            if (msg.what == 200) {//进度
                Integer seekNum = (Integer) msg.obj;
                if (seekNum != null && seekNum >= 0) {
                    seekBar.setProgress(seekNum);
                }
            } else {//时间
                // A tick from a countdown that updateUI or a finished countdown has replaced is
                // ignored.
                if (msg.arg1 != countdownId)
                    return;
                String str = (String) msg.obj;
                str = DateUtil.parseDate(str);
                // A result of "0" means time is up. countdownId is incremented to stop the thread,
                // the zero text is shown, and all data is reloaded, which may start a new
                // countdown.
                if ("0".equals(str)) {
                    countdownId++;
                    tv_3.setText("剩余时间：0小时0分0秒");
                    requestData();
                } else {
                    tv_3.setText("剩余时间：" + str);
                }
            }
        }
    };


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Dispatches on the URL tag passed to the presenter. Any exception from parsing or updating
     * the UI is caught and printed, which can leave the screen only partly updated.
     */
    @Override
    public void getDataSuccess(String data, String url) {
        try {
            if ("/promotion/assist/selectRollAssistList".equals(url)) {
                SelectRollAssistListModel model = JsonParser.getInstance().parserJson(data, SelectRollAssistListModel.class);
                if (model != null && model.content != null) {
                    setLimitScroll(model.content);
                }

            } else if ("/promotion/assist/getAssistInfoByOrderNo".equals(url)) {
                // Each success restarts the progress animation from 0 and may replace the running
                // countdown.
                AssistInfoByOrderNoBean foundAllMessagesBean = JsonParser.getInstance().parserJson(data, AssistInfoByOrderNoBean.class);
                if (foundAllMessagesBean != null && foundAllMessagesBean.content != null) {
                    updateUI(foundAllMessagesBean.content);
                    updateUISeekBar(foundAllMessagesBean.content);
                }
            } else if ("/promotion/assist/selectAssistFriendList".equals(url)) {
                SelectAssistFriendBean friendListBean = JsonParser.getInstance().parserJson(data, SelectAssistFriendBean.class);
                if (friendListBean != null && friendListBean.content != null) {
                    adapter.update(friendListBean.content, true);
                    if (friendListBean.content.size() > 0) {
                        txt_no_list_data.setVisibility(View.INVISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_list_count.setText("有" + friendListBean.content.size() + "位好友为你助力");
                    } else {
                        txt_list_count.setText("暂无好友为你助力");
                        txt_no_list_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.INVISIBLE);
                    }
                }
            } else if ("/promotion/assist/doAssistByOrderNo".equals(url)) {
                // A doAssist success on a not-started campaign goes straight on to fetching share
                // info, and isRun stays false until the share popup reports back. With no stored
                // state, the button is re-enabled and everything is reloaded.
                if (assistInfoByOrderNoBean_content != null) {
                    if (assistInfoByOrderNoBean_content.closeType == null) {
                        getShareInfoOnline("" + orderNo, "" + assistInfoByOrderNoBean_content.activeNo);
                    }
                } else {
                    this.isRun = true;
                    requestData();
                }
            } else if (url != null && url.equals("/getShareInfoOnline")) {//获取分享信息
                ShareInfoBean model = JsonParser.getInstance().parserJson(data, ShareInfoBean.class);
                if (model != null && model.content != null) {

                    // Opens the share popup with the mini-program URL plus shareNo and the QR
                    // code. The close and success listeners are set through static setters on
                    // SharePopUtils and ShareUtils.
                    SharePopUtils mSharePopUtils = new SharePopUtils();
                    mSharePopUtils.shareBuilderTwo(mActivity, 2, (model.content.wechatMiniUrl + "?shareNo=" + model.content.shareNo), "嗨～ 拜托帮我点一下助力，助力0元办理业务～", model.content.qrcode);

                    SharePopUtils.setOnCloseListener(new SharePopUtils.OncCloseListener() {
                        @Override
                        public void close() {
                            AssistanceActivities.this.isRun = true;
                        }
                    });
                    // After a successful share: re-enable the button, record the share when an
                    // activeNo is known, and refresh the screen.
                    ShareUtils.setListener(new OnResponseListener() {
                        @Override
                        public void onSuccess() {
                            AssistanceActivities.this.isRun = true;
                            if (assistInfoByOrderNoBean_content != null) {
                                requestUserShareRecord(assistInfoByOrderNoBean_content.activeNo);
                            }
                            requestData();
                        }
                    });
                }
            } else if (url != null && url.equals("/promotion/share/record")) {//分享任务接口
                Log.e("TAG", "分享后调取任务接口成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * True when the action button may start a new action. onClick clears it. It is set again on
     * doAssist or share-info failure, popup close, share success, or a doAssist success with no
     * stored state.
     */
    private boolean isRun = true;

    /**
     * Every failure shows the server message, and a null msg shows as "null". Only the two action
     * endpoints re-enable the button; failed page loads leave the current views as they are.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String url) {
        Toast.makeText(AssistanceActivities.this, "" + baseErrorDataModleBean.msg, Toast.LENGTH_LONG).show();
        if ("/promotion/assist/doAssistByOrderNo".equals(url)) {
            this.isRun = true;
        } else if ("/getShareInfoOnline".equals(url)) {
            this.isRun = true;
        }
    }

    /**
     * Time of the last accepted tap on the action button. A tap is accepted only if more than
     * TIME_INTERVAL ms have passed and isRun is true. For example, after an accepted tap at 5000,
     * a tap at 5800 (800 ms) is ignored and one at 6001 passes.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actives_guize_btn_id:
                Intent intent_zhuli_guize = new Intent(this, RegisterProtocolActivity.class);
                intent_zhuli_guize.putExtra(RegisterProtocolActivity.EXTRA_PARAMS_TITLE, "助力活动规则");
                intent_zhuli_guize.putExtra("htmlUrl", Constant.agreement_norvotia11);
                startActivity(intent_zhuli_guize);
                break;
            case R.id.tv_go_assistance:
                long now = System.currentTimeMillis();
                if (now - mLastClickTime > TIME_INTERVAL && isRun) {
                    mLastClickTime = now;
                    // Cleared before the request goes out so that a fast second tap cannot repeat
                    // it.
                    isRun = false;
                    if (assistInfoByOrderNoBean_content != null) {
                        if (assistInfoByOrderNoBean_content.closeType != null && "0".equals(assistInfoByOrderNoBean_content.closeType)) {
                            getShareInfoOnline("" + orderNo, "" + assistInfoByOrderNoBean_content.activeNo);
                        } else if (assistInfoByOrderNoBean_content.closeType == null) {
                            promotion_assist_doAssistByOrderNo();
                        } else {
                            // Campaign finished: all activities are closed and
                            // goToCategoryFragment(0) is called on the current main activity.
                            ActivityManagerUtil.getInstance().finishAllActivity();
                            MainFragmentActivity.getCurMainActivity().goToCategoryFragment(0);
                        }
                    } else {
                        // With no state loaded yet, the tap tries to start the campaign.
                        promotion_assist_doAssistByOrderNo();
                    }
                } else {
                    Log.i("currentTimeMillis", " 不要重复点击   isRun : " + isRun);
                }
                break;
        }
    }

    /**
     * Unlike the other calls, this one posts with loadDataPost instead of loadDataPostJson. The
     * last argument is the tag that getDataSuccess matches on.
     */
    private void selectRollAssistList() {
        if (mvpPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("count", "10");
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/promotion/assist/selectRollAssistList"
                    , map, "/promotion/assist/selectRollAssistList");
        }
    }

    private void promotion_assist_getAssistInfoByOrderNo() {
        if (mvpPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("activityType", "1");
            map.put("orderNo", "" + orderNo);
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/assist/getAssistInfoByOrderNo"
                    , map, "/promotion/assist/getAssistInfoByOrderNo");
        }
    }


    private void promotion_assist_selectAssistFriendList() {
        if (mvpPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", "" + orderNo);
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/assist/selectAssistFriendList"
                    , map, "/promotion/assist/selectAssistFriendList");
        }
    }

    private void promotion_assist_doAssistByOrderNo() {
        if (mvpPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", "" + orderNo);
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/assist/doAssistByOrderNo"
                    , map, "/promotion/assist/doAssistByOrderNo");
        }
    }

    /**
     * Sends the bean as JSON under the "parame_enrty" key. The orderNo parameter shadows the field
     * of the same name.
     */
    public void getShareInfoOnline(String orderNo, String activeNo) {
        ShareInfoOnlineBean infoOnlineBean = new ShareInfoOnlineBean();
        Map<String, String> map = new HashMap<>();
        infoOnlineBean.bizNo = "" + activeNo;//活动编号
        infoOnlineBean.data.orderNo = orderNo;
        infoOnlineBean.jumpType = "4";
        infoOnlineBean.refPlatform = "7";//填7
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(infoOnlineBean));
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/getShareInfoOnline"
                    , map, "/getShareInfoOnline");
        }
    }

    /**
     * Request body for /getShareInfoOnline. data is created up front so that data.orderNo can be
     * assigned directly.
     */
    public class ShareInfoOnlineBean {
        public String jumpType;
        public String bizNo;

        public String refPlatform;

        public Data data = new Data();

        public class Data {
            public String orderNo;
        }

    }

    /**
     * Called only from the share-success listener. getDataSuccess just logs the response.
     */
    private void requestUserShareRecord(String activityNo) {
        ShareRecord record = new ShareRecord();
        record.bussType = "1";
        record.sysfrom = "android";
        record.activityNo = activityNo;
        String json = JsonParser.getInstance().parserObj2Json(record);
        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", json);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl
                + "/promotion/share/record", map, "/promotion/share/record");//分享任务接口

    }

    /**
     * Request body for /promotion/share/record, serialized by JsonParser and sent under
     * "parame_enrty".
     */
    class ShareRecord {//分享成功后的实体类
        public String activityNo;
        public String bussType;
        public String sysfrom;//分享渠道（ios,android）
    }

}
