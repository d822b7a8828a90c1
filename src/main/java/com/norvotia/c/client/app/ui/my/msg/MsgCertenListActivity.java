/*
 * Shows a paged list of notification messages of one type, picked by an intent extra, and opens a
 * related screen when a row is tapped. onCreate reads the type, sets the title bar, wires the
 * adapter and pull-to-refresh listeners, then asks for page 1 through the presenter. mPage and
 * isRefresh are shared between the refresh listeners and the reply callbacks, and tell
 * getDataSuccess and getDataFail whether to replace or append rows and when to step the page back.
 * A tap first posts a mark-as-read request and marks the row read locally, then isJump decides
 * whether a screen for that type opens.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.push.SkipUtil;
import com.norvotia.c.client.app.ui.catask.activity.QuestionDetailActivity;
import com.norvotia.c.client.app.ui.my.assistance.AssistanceActivities;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.coupon.CouponActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.mvp.bean.MsgCertenListBean;
import com.norvotia.c.client.mvp.bean.MsgCertenResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取通知消息列表
 */

public class MsgCertenListActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    /**
     * Intent extra key holding the int message type; without it the order type is used.
     */
    public static String EXTRA_NOTIFY_TYPE = "extra_notify_type";
    @BindView(R.id.smartRefreshLayout_msg_certen_list_rc)
    RecyclerView rcMsgList;
    MsgCertenListAdapter mAdapter;
    @BindView(R.id.smartRefreshLayout_msg_certen_list_sc)
    SmartRefreshLayout smartRefreshLayout;

    private int mMsgType = MsgCertenBean.MSG_TYPE_NOTIFY_ORDER;
    /**
     * 1-based page number: reset to 1 on refresh, raised on load-more, and lowered again when a
     * load-more page comes back empty or fails, so the next pull asks for the same page.
     */
    private int mPage = 1;
    /**
     * True for the first load and pull-to-refresh, false for load-more. It decides whether a reply
     * replaces the rows and whether an empty reply shows the no-data view.
     */
    private boolean isRefresh = true;
    /**
     * Shown in place of the refresh layout when the first page is empty or fails.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_certen_list);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMsgType = bundle.getInt(EXTRA_NOTIFY_TYPE, MsgCertenBean.MSG_TYPE_NOTIFY_ORDER);
            // Called only when the intent carries extras; without them the title keeps its layout
            // text and the back button gets no listener.
            setStatusBarStyle();
        }
        initView();
        getData();
    }

    /**
     * Sets the title from the type; a type outside the four known ones leaves it blank. The cast
     * below assumes the title bar sits in a LinearLayout, so it can be pushed down by the status
     * bar height.
     */
    private void setStatusBarStyle() {
        String des = "";
        if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_ORDER) {
            des = "订单消息";
        } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_FW) {
            des = "服务消息";
        } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_XT) {
            des = "系统消息";
        } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT) {
            des = "问答评论";
        }
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(des);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        lp.topMargin = statusBarHeight;
        rl_title.setLayoutParams(lp);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    private void initView() {
        // Starts with an empty mutable list because the adapter clears and fills this same list on
        // each update.
        mAdapter = new MsgCertenListAdapter(this, new ArrayList<MsgCertenListBean>(), mMsgType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcMsgList.setLayoutManager(manager);
        rcMsgList.setAdapter(mAdapter);
        mAdapter.setItemClick(new MsgCertenListAdapter.ItemClick() {
            @Override
            public void OnItemClick(int position) {
                itemOnCLick(mAdapter.getItemData(position), position);
            }
        });
        // Load-more and refresh both go through getData; only mPage and isRefresh differ, and
        // getData reads them.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                mPage = 1;
                getData();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }


    private void getData() {
        HashMap childMap = new HashMap<>();
        // Paging goes in the query string with a fixed page size of 10, and the JSON body is
        // empty. For example, after two load-mores the request carries pageNum=3&size=10.
        String url = BaseServicesAPI.baseUrl + "/mail/queryMessage" + "?type=" + mMsgType + "&pageNum=" + mPage + "&size=" + 10;
        // The last argument is the tag that comes back as mothedName or errType[0], so each reply
        // can be routed.
        mvpPresenter.loadDataPostJson(this, url, childMap, "/mail/queryMessage");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String mothedName) {
        if (mothedName.equals("/mail/queryMessage")) {
            // Restores the list view before parsing, because an earlier empty reply may have
            // hidden it.
            rl_no_data.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);

            try {
                JsonParser jsonParser = JsonParser.getInstance();
                MsgCertenResponseBean bean = jsonParser.parserJson(result, MsgCertenResponseBean.class);
                // On load-more an empty or missing page leaves the existing rows visible, steps the
                // page back and stops the loading indicator.
                if (bean != null && bean.getContent() != null && bean.getContent().getList() != null && bean.getContent().getList().size() > 0) {
                    // Replaces the rows on refresh and appends them on load-more.
                    mAdapter.update(bean.getContent().getList(), isRefresh);

                } else {
                    if (isRefresh) {
                        rl_no_data.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                }
            } catch (Exception e) {
                // A parse failure is handled like an empty page.
                if (isRefresh) {
                    rl_no_data.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    mPage--;
                }
                e.printStackTrace();
            }
            // Both indicators are stopped because either a refresh or a load-more may be running.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
        // A successful mark-as-read reply reloads the list only while just the first page is
        // shown; otherwise the local read mark stands.
        if (mothedName.equals("/mail/update/message") && isRefresh) {
            getData();
        }
    }

    @Override
    public void getDataFail(String errorCode, Object... errType) {
        // A failed mark-as-read leaves the list and page alone. The length check guards the
        // errType[0] access.
        if (errType.length > 0 && "/mail/update/message".equals(errType[0])) {
            return;
        }
        if (isRefresh) {
            rl_no_data.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else if (smartRefreshLayout.isLoading()) {
            mPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }


    /**
     * 点击item事件
     *
     * @param bean 当前item对象
     */
    private void itemOnCLick(MsgCertenListBean bean, int position) {
        if (bean == null) return;
        // The read request is sent and the row is flagged read on every tap, even when no screen
        // opens. Status 1 hides the adapter's red dot.
        updateMsg(bean.getId());
        bean.setStatus(1);
        mAdapter.notifyItemChanged(position);
        // Order and service messages go through SkipUtil. System messages pick their screen here
        // from the page code, and comment messages open the question detail.
        if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_ORDER) {
            //订单消息
            if (!isJump(bean)){
                return;
            }
            toSkipIntent(bean,this);

        } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_FW) {
            //服务消息
            if (!isJump(bean)){
                return;
            }
            toSkipIntent(bean,this);

        } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_XT) {
            //系统消息


            if (!isJump(bean)){
                return;
            }
            String msgType = bean.getMsgTypePage();
            // Page codes are compared as strings: "8" opens the coupons at tab position 1, "10"
            // opens assistance only when push extras exist, and "11" opens the wallet. Any other
            // code opens nothing.
            if ("8".equals(msgType)) {
                Intent intent = new Intent(this, CouponActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
            } else if ("10".equals(msgType)) {
                if (bean.getJpushContentBean().getExtraBean() != null){
                    String orderNumber = bean.getJpushContentBean().getExtraBean().getOrderNum();
                    Intent it = new Intent(this, AssistanceActivities.class);
                    it.putExtra("orderNo", "" + orderNumber);
                    startActivity(it);
                }
            } else if ("11".equals(msgType)) {
                startActivity(new Intent(this, MyWalletActivity.class));
            }

        } else if (mMsgType == MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT) {
            //问答评论
            if (!isJump(bean)){
                return;
            }
            Intent intent=new Intent(mActivity, QuestionDetailActivity.class);
            intent.putExtra("questionId",bean.getInitObject().getQuestionId());
            startActivity(intent);

        }
    }

    /**
     * Picks the id passed to SkipUtil from the page code. "21"/"22" use the order number of the
     * init object, "23"/"24" use its product number, and any other code uses the push extra's
     * order number, or an empty string when there are no extras.
     */
    private void toSkipIntent(MsgCertenListBean bean, Context context) {
        String id = "";
        if(TextUtils.equals("21",bean.getMsgTypePage())||TextUtils.equals("22",bean.getMsgTypePage())){
            id = bean.getInitObject().getOrderNum();
        }
        else if(TextUtils.equals("23",bean.getMsgTypePage())||TextUtils.equals("24",bean.getMsgTypePage())){
            id = bean.getInitObject().getProductNo();
        }else {
            if (bean.getJpushContentBean().getExtraBean() != null) {
                id = bean.getJpushContentBean().getExtraBean().getOrderNum();
            }
        }
        new SkipUtil().toSkipIntent(bean.getMsgTypePage(), id, context, bean);
    }

    /**
     * Fire-and-forget; the reply comes back through the "/mail/update/message" tag in
     * getDataSuccess or getDataFail.
     */
    private void updateMsg(int id) {
        HashMap childMap = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mail/update/message" + "?messageId=" + id, childMap, "/mail/update/message");
    }

    /**
     * Returns true only for skip type 3, so the caller then opens a native screen. Type 1 opens
     * the web page itself when extras exist and returns false. Any other type returns false and
     * nothing opens.
     */
    public boolean isJump(MsgCertenListBean  bean){
        boolean jump = false;
        int type = bean.getJpushContentBean().getSkipType();
        // 1: open web page, 3: native page
        if (type==1){
            if (bean.getJpushContentBean().getExtraBean() != null) {
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("htmlUrl", bean.getJpushContentBean().getExtraBean().getUrl());
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }
        }else if (type==3){
            jump = true;
        }
        return jump;
    }



}
