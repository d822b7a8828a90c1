/*
 * Shows one status's coupons as a paged list with pull-to-refresh and load-more, and reacts to
 * exchange and copy callbacks from list items. initData posts the status, page number and a page
 * size of 10 to the coupon list endpoint. getDataSuccess then replaces or appends the adapter's
 * data by isRefresh, shows a status-specific empty view when the total is zero, and ends load-more
 * once the adapter holds the total. The page and isRefresh fields are shared by refresh,
 * load-more, onResume and the exchange reply, each of which sets them before calling initData.
 */
package com.norvotia.c.client.app.ui.my.coupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.CouponListAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.mvp.bean.CouponListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.evlabex.eu.dialoglibray.alldetail.ExchangeCouponDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CouponListFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_no_data)
    LinearLayout rlNoData;
    CouponListAdapter couponListAdapter;
    /**
     * Next page to request, starting at 1; load-more raises it and a failed load-more lowers it
     * back.
     */
    private int page = 1;
    /**
     * True when the next list reply should replace the adapter data instead of appending to it.
     */
    private boolean isRefresh = true;
    int status;
    ExchangeCouponDialog couponDialog;

    /**
     * The only path shown that sets the status argument, which initDataView reads back through
     * getArguments.
     */
    public static CouponListFragment getInstance(int status) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        couponListFragment.setArguments(args);
        return couponListFragment;
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        status = getArguments().getInt("status");

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                isRefresh = false;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears an earlier no-more-data state so load-more works again after reloading
                // from page 1.
                smartRefreshLayout.setLoadmoreFinished(false);
                page = 1;
                isRefresh = true;
                initData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        couponListAdapter = new CouponListAdapter(mActivity, status);
        recyclerView.setAdapter(couponListAdapter);
        couponListAdapter.setOnExchangeCouponListener(new CouponListAdapter.OnExchangeCouponListener() {
            @Override
            public void onExchangeListener(int position, String title, String exchangeCode) {
                // The position argument from the adapter picks the action: 1 opens a prefilled
                // exchange dialog, any other value opens DoBusinessActivity and closes the host
                // activity.
                if (position == 1) {
                    couponDialog = new ExchangeCouponDialog().buidler(mActivity, 1);
                    couponDialog.setTvTitle(title);
                    couponDialog.setTvExchangeCode(exchangeCode);
                    couponDialog.setOnExchangeCouponListener(new ExchangeCouponDialog.OnExchangeCouponListener() {
                        @Override
                        public void onExchangeClick(String exchangeCode) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("exchangeCode", exchangeCode);
                            // The reply comes back to this fragment under the exchange tag and is
                            // handled in getDataSuccess.
                            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/coupon/exchange", params, "/coupon/exchange");
                        }
                    });
                } else {
                    startActivity(new Intent(mActivity, DoBusinessActivity.class));
                    mActivity.finish();
                }
            }

            @Override
            public void copyCode() {
                showCopyPoP();
            }
        });
    }


    @Override
    public void onResume() {
        // Every resume, including the direct calls CouponActivity makes on a page change, reloads
        // from page 1; the null check lets this run while the views are not yet bound.
        super.onResume();
        if (smartRefreshLayout != null)
            smartRefreshLayout.setLoadmoreFinished(false);
        page = 1;
        isRefresh = true;
        initData();
    }

    private void initData() {
        // Every value is sent as a string: for status 2 and page 3 the object holds couponStatus
        // "2", pageNum "3" and pageSize "10", and it is serialized to JSON and sent as the single
        // parame_enrty value.
        CouponListDto couponListDto = new CouponListDto();
        couponListDto.couponStatus = status + "";
        couponListDto.pageNum = page + "";
        couponListDto.pageSize = 10 + "";
        String params = JsonParser.getInstance().parserObj2Json(couponListDto);
        Map<String, Object> paramsRequest = new HashMap<>();
        paramsRequest.put("parame_enrty", params);
        // No request goes out while the presenter does not exist yet.
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/coupon/user/list", paramsRequest, "/coupon/user/list");
    }

    @Override
    protected View loadLayout() {
        // The inflated root is kept in rootViewParent and reused on later calls instead of being
        // inflated again.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_coupon, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void getDataSuccess(String result, String methodes) {
        try {
            if (methodes.equals("/coupon/user/list")) {
                // Both are finished because the reply may answer either a refresh or a load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                CouponListBean couponBean = JsonParser.getInstance().parserJson(result, CouponListBean.class);
                CouponListBean.ContentBean content = couponBean.getContent();
                // A zero total shows the empty view with text and image picked by status: 1, 2, 4
                // and 5 map to coupon_no_data entries 0 to 3, and any other status leaves them as
                // they were.
                if (content.getTotal() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                    String[] stringArray = getResources().getStringArray(R.array.coupon_no_data);
                    switch (status) {
                        case 1:
                            tvDesc.setText(stringArray[0]);
                            ivNoData.setImageResource(R.drawable.coupon_list_1);
                            break;
                        case 2:
                            tvDesc.setText(stringArray[1]);
                            ivNoData.setImageResource(R.drawable.coupon_list_2);
                            break;
                        case 4:
                            tvDesc.setText(stringArray[2]);
                            ivNoData.setImageResource(R.drawable.coupon_list_3);
                            break;
                        case 5:
                            tvDesc.setText(stringArray[3]);
                            ivNoData.setImageResource(R.drawable.coupon_list_4);
                            break;
                    }
                } else {
                    rlNoData.setVisibility(View.GONE);
                }

                List<CouponListBean.ContentBean.CouponBean> couponList = content.getCouponList();
                if (isRefresh) {
                    couponListAdapter.setData(couponList);
                } else {
                    couponListAdapter.addData(couponList);
                }
                // With 23 coupons and a page size of 10, the adapter holds 10, 20, then 23 items,
                // and only the third reply equals the total and ends load-more.
                if (couponListAdapter.getItemCount() == content.getTotal()) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else if (methodes.equals("/coupon/exchange")) {
                // After a successful exchange the list is requested again from the first page
                // and replaced.
                smartRefreshLayout.setLoadmoreFinished(false);
                page = 1;
                isRefresh = true;
                initData();
                ToastUtil.getInstance().showToast(mActivity, "兑换成功");
                couponDialog.cancleDialog();
            }
        } catch (JSONException e) {
            // A parse failure is printed and otherwise ignored, leaving the list as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(String message, Object... error) {
        // A failed load-more undoes its page increment, so after page 2 fails the next load-more
        // asks for page 2 again.
        if (smartRefreshLayout.isLoading()) page--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        ToastUtil.getInstance().showToast(mActivity, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Request body turned into JSON by JsonParser; every field is a string.
     */
    class CouponListDto {
        public String couponStatus;
        public String pageNum;
        public String pageSize;
    }

    /**
     * Shows a centered confirmation dialog 70% of the display width, for example 756 px on a 1080
     * px display, that ignores back presses and outside touches, so only the close icon dismisses
     * it.
     */
    public void showCopyPoP() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_copy_coupon_success, null);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        Dialog dialog = new Dialog(mActivity, R.style.CenterDialogStyle);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (defaultDisplay.getWidth() * 0.7);
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
