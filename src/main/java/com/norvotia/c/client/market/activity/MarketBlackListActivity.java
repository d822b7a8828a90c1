/*
 * Shows the user's chat blacklist and lets them remove an entry. On creation it sets up a list
 * adapter and immediately posts a request for the list; replies come back through getDataSuccess,
 * which routes on the request tag. Tapping a child view of a row stores that row's index and opens
 * a confirm dialog; confirming posts a removal for that row's user code. After a removal succeeds,
 * the list is requested again and redrawn. A progress dialog is shown before each request and
 * dismissed on either reply callback.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MarketBlackListAdapter;
import com.norvotia.c.client.market.bean.BlackListBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 黑名单
 */
public class MarketBlackListActivity extends MvpActivity<NetWorkNewPresenter> implements
        NetWorkNewView {
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.black_rv)
    RecyclerView black_rv;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    private MarketBlackListAdapter blackListAdapter;
    private Dialog tipDialog;
    /**
     * Holds the rows the adapter shows; getBlackListResult replaces it with a new list and hands
     * that same list to the adapter, so mList.get(position) matches what is on screen.
     */
    private List<BlackListBean.ContentBean> mList;
    private ProgressDialog progressDialog;
    /**
     * Index of the row last tapped; the confirm button reads it later, so it must be set before
     * the dialog opens.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_black_list);
        ImmersionBar.with(this).init();
        initView();
    }

    private void initView() {
        // Cancelable by the back key but not by an outside touch; it stays up until a reply
        // callback dismisses it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("请稍后...");

        mList = new ArrayList<>();
        black_rv.setLayoutManager(new LinearLayoutManager(this));
        blackListAdapter =
                new MarketBlackListAdapter(R.layout.black_list_item, mList);
        blackListAdapter.openLoadAnimation();
        black_rv.setAdapter(blackListAdapter);
        // The dialog is built only on the first tap and reused after that; the isShowing check
        // keeps a second tap from showing it twice.
        blackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                position = p;
                if (tipDialog == null) {
                    initTipView();
                }
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            }
        });

        // Loads the list as soon as the view is ready; the adapter starts with an empty list until
        // the reply arrives.
        getBlackList();

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @OnClick({R.id.market_back})
    public void onClick(View view) {
        // Only the back button is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
        }
    }


    /**
     * 移除黑名单
     */
    private void deleteBlack(String userCode) {
        // Shows progress only if it is not already up, so a request sent while another is pending
        // does not stack dialogs.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        Map<String, Object> selfParams = new HashMap<>();
        // The server key is toBlackName, but the value sent is the row's user code.
        selfParams.put("toBlackName", userCode);
        // The last argument is the tag echoed back to getDataSuccess or getDataFail; it must match
        // the case labels there.
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/chatUser/deleteFromBlack",
                selfParams, "/chatUser/deleteFromBlack");
    }


    /**
     * 获取黑名单列表
     */
    private void getBlackList() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        Map<String, Object> selfParams = new HashMap<>();
        // The list request sends an empty JSON body.
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/chatUser/getBlackList",
                selfParams, "/chatUser/getBlackList");
    }

    /**
     * Progress is shown through progressDialog around each request, so these presenter callbacks
     * do nothing.
     */
    @Override
    public void hideLoading() {


    }

    @Override
    public void showLoading() {


    }


    @Override
    public void getDataSuccess(String data, String tag) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        try {
            switch (tag) {
                case "/chatUser/deleteFromBlack":
                    deleteBlackResult(data);
                    break;
                case "/chatUser/getBlackList":
                    getBlackListResult(data);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除黑名单
     */
    private void deleteBlackResult(String data) throws JSONException {
        // Ignores the reply body and reloads the whole list, so the removed row disappears only
        // when the new list arrives.
        getBlackList();
    }


    /**
     * 获取黑名单列表
     */
    private void getBlackListResult(String data) throws JSONException {
        BlackListBean blackListBean =
                JsonParser.getInstance().parserJson(data, BlackListBean.class);
        // A null parse result shows the empty-data text and leaves the adapter's old rows in
        // place.
        if (blackListBean != null) {
            mList = new ArrayList<>();
            mList.addAll(blackListBean.getContent());
            // The empty-data text is shown for zero rows and hidden otherwise.
            if (mList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            blackListAdapter.setNewData(mList);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorBean, String tag) {
        // On failure only the progress dialog is closed; the list and the empty-data text are not
        // changed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Inflates the shared tips layout and retitles its two buttons, using tv_add_price as cancel
     * and tv_continue as confirm.
     */
    private void initTipView() {
        View tipView =
                LayoutInflater.from(MarketBlackListActivity.this).inflate(R.layout.dialog_tips,
                        null);
        TextView tvTitle = tipView.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("提示");
        TextView content = tipView.findViewById(R.id.tv_content);
        content.setText("是否移除黑名单？");
        TextView cancel = tipView.findViewById(R.id.tv_add_price);
        TextView confirm = tipView.findViewById(R.id.tv_continue);
        cancel.setText("取消");
        confirm.setText("确认");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the row by the stored position at the moment of the click, then sends
                // the removal and closes the dialog without waiting for the reply.
                deleteBlack(mList.get(position).getUserCode());
                tipDialog.dismiss();

            }
        });

        tipDialog = new Dialog(MarketBlackListActivity.this,
                R.style.base_dialog);
        tipDialog.setContentView(tipView);
        // Not cancelable, so the back key and outside touches do not close it; only the two
        // buttons do.
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);

    }


}
