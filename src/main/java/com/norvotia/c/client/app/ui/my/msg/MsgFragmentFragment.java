/*
 * Shows the message-centre category rows in a RecyclerView and refreshes their counts from the
 * server. initDataView fills the adapter with the rows of an empty MessageFeileiResponseBean, and
 * onResume asks for the unread counts. The answer reaches getDataSuccess, which parses it into the
 * same bean type and swaps the rows through updateDefault. The request path also serves as the
 * tag, which is how the answer is recognised.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.MessageFeileiResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息中心列表：订单、交易中心、服务、系统、问答评论五类通知，各带未读数与最新一条。The rows show at
 * once; a logged-in user's counts arrive from /mail/message/type/noread/count on every resume.
 */
public class MsgFragmentFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Opened from the message centre screen.
     */
    public static final int VIEW_FORM_MSG = 1;
    private static final String EXTRA_VIEW_FROM = "EXTRA_VIEW_FROM";

    private MsgCertenAdapter adapter;

    /**
     * Stores the caller's origin, such as VIEW_FORM_MSG, in the arguments, which the framework
     * keeps when the fragment is recreated.
     */
    public static MsgFragmentFragment getInstance(int viewFrom) {
        MsgFragmentFragment fragment = new MsgFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_VIEW_FROM, viewFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_msg_certen, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        // The list is looked up directly in the root view rather than bound by ButterKnife.
        RecyclerView rcMsg = rootViewParent.findViewById(R.id.msg_fragment_rc);
        rcMsg.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MsgCertenAdapter(mActivity, new ArrayList<MsgCertenBean>());
        rcMsg.setAdapter(adapter);
        adapter.updateDefault(new MessageFeileiResponseBean().getMsgCertenBeans());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so counts are fetched again each time the
        // screen returns; logged-out users keep the default rows.
        if (isLogin && mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mail/message/type/noread/count", new HashMap<String, Object>(), "/mail/message/type/noread/count");
        }
    }

    @Override
    public void getDataSuccess(String data, String url) {
        if ("/mail/message/type/noread/count".equals(url)) {
            try {
                MessageFeileiResponseBean bean = JsonParser.getInstance().parserJson(data, MessageFeileiResponseBean.class);
                adapter.updateDefault(bean.getMsgCertenBeans());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
