/*
 * Shows one service order as four pager pages with linked tabs and a two-button bar whose labels
 * and actions follow the selected page. onCreate reads the order number, server user id and start
 * page from the extras, then initView builds the pages. Plan data is fetched on request through
 * the presenter, and the parsed list is pushed into the two plan pages. On the last page the
 * second button submits through the final fragment; elsewhere it dials a phone number set from
 * outside.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.app.ui.my.myservice.adpter.PlanAdapter;
import com.norvotia.c.client.app.ui.my.myservice.adpter.ServiceOrderDetailFragmentPagerAdapter;
import com.norvotia.c.client.app.ui.my.myservice.fragment.ServerOrderDetail0Fragment;
import com.norvotia.c.client.app.ui.my.myservice.fragment.ServerOrderDetail1Fragment;
import com.norvotia.c.client.app.ui.my.myservice.fragment.ServerOrderDetail3Fragment;
import com.norvotia.c.client.mvp.bean.ServerOrderPlanListResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 说明:订单进行中，待验收详情
 */

public class ServeringOrderDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.my_service_detail_tab)
    TabLayout tbServerOrderDetail;
    @BindView(R.id.my_service_detail_vp)
    ViewPager vpServerOrderDetail;
    @BindView(R.id.my_service_detail_ben_layout)
    LinearLayout buttomLayout;
    @BindView(R.id.my_service_detail_btn1)
    Button btn1;
    @BindView(R.id.my_service_detail_btn2)
    Button btn2;
    /**
     * Extras keys read in onCreate; the order number and server user id must both be non-empty.
     */
    public static String EXTRA_POS = "extra_server_pos";
    public static String EXTRA_ORDERNO = "extra_server_orderno";
    public static String EXTRA_SERVER_USERID = "extra_server_userid";
    ServiceOrderDetailFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    public int mItemPos;
    public String mOrderNo;
    public String mServerUserId;
    /**
     * Both plan pages share one class, built with different view types, and both get the same plan
     * list.
     */
    ServerOrderDetail1Fragment fragment1, fragment2;
    ServerOrderDetail3Fragment fragment3;
    /**
     * Last plan list parsed from a successful response; stays null until then.
     */
    protected List<ServerOrderPlanListResponseBean.ContentBean> mPlanBrans;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servering_order_detail);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderNo = bundle.getString(EXTRA_ORDERNO, null);
            mItemPos = bundle.getInt(EXTRA_POS, 0);
            mServerUserId = bundle.getString(EXTRA_SERVER_USERID, null);
        }
        // finish() does not return, so initView still runs after the toast.
        if (TextUtils.isEmpty(mOrderNo) || TextUtils.isEmpty(mServerUserId)) {
            ToastUtil.getInstance().showToast(this, "无法获取订单ID");
            finish();
        }
        initView();
    }

    private void initView() {
        // Reuses the list if it exists, so the pager sees exactly four pages: index 0 a
        // ServerOrderDetail0Fragment, 1 and 2 the plan pages, 3 fragment3.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        fragment1 = ServerOrderDetail1Fragment.getInstance(PlanAdapter.View_TYPE_0);
        fragment2 = ServerOrderDetail1Fragment.getInstance(PlanAdapter.View_TYPE_1);
        fragment3 = new ServerOrderDetail3Fragment();
        fragments.add(new ServerOrderDetail0Fragment());
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        tbServerOrderDetail.setupWithViewPager(vpServerOrderDetail);
        mAdapter = new ServiceOrderDetailFragmentPagerAdapter(fragments, getSupportFragmentManager());
        vpServerOrderDetail.setAdapter(mAdapter);
        // The listener is added only after setCurrentItem, so labels for the starting page are set
        // here: a start index of 3 shows the acceptance labels, while 7 falls back to page 0.
        if (mItemPos >= fragments.size()) {
            mItemPos = 0;
        } else if (mItemPos == fragments.size() - 1) {
            btn1.setText("拒绝验收");
            btn2.setText("确认验收");
        }
        vpServerOrderDetail.setCurrentItem(mItemPos);
        vpServerOrderDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 2 nothing changes, so the bar keeps the visibility and labels the
                // previous page left.
                if (position != 2) {
                    buttomLayout.setVisibility(View.VISIBLE);
                    // Only the last page (index 3) gets the reject/confirm acceptance labels;
                    // pages 0 and 1 get the contact labels.
                    if (position == fragments.size() - 1) {
                        btn1.setText("拒绝验收");
                        btn2.setText("确认验收");
                    } else {
                        btn1.setText("联系客服");
                        btn2.setText("联系顾问");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Posts the server user id and order number; the path passed as the last argument is the tag
     * getDataSuccess matches on.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mServerUserId);
        params.put("orderNo", mOrderNo);
        mvpPresenter.loadDataPostJson(this, "http://api.example/getwap/svc/plan/query/list/user", params, "/svc/plan/query/list/user");
    }

    @Override
    public void getDataSuccess(String json, String tag) {
        // Responses with any other tag are ignored.
        if (tag.equals("/svc/plan/query/list/user")) {
            try {
                ServerOrderPlanListResponseBean bean = JsonParser.getInstance().parserJson(json, ServerOrderPlanListResponseBean.class);
                // A null bean or null content counts as failure and both plan pages are told so; a
                // parse exception does the same with its message appended.
                if (bean != null && bean.getContent() != null) {
                    mPlanBrans = bean.getContent();
                    if (fragment1 != null) {
                        fragment1.updateUI(mPlanBrans);
                    }
                    if (fragment2 != null) {
                        fragment2.updateUI(mPlanBrans);
                    }
                } else {
                    if (fragment1 != null) {
                        fragment1.getDataFail("获取数据失败");
                    }
                    if (fragment2 != null) {
                        fragment2.getDataFail("获取数据失败");
                    }
                }
            } catch (Exception e) {
                if (fragment1 != null) {
                    fragment1.getDataFail("获取数据失败" + e.getMessage());
                }
                if (fragment2 != null) {
                    fragment2.getDataFail("获取数据失败" + e.getMessage());
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Public entry for triggering the plan request, since getData is private.
     */
    public void getPlanData() {
        getData();
    }

    @Override
    public void getDataFail(String msg) {
        // Prefixes the presenter's failure message; the plan pages are not notified on this path.
        ToastUtil.getInstance().showToast(this, "获取数据失败:" + msg);
    }

    @OnClick(R.id.my_service_detail_btn1)
    void clickBtn1() {
        // Runs on every page, whatever label btn1 shows.
        Udesk.open(this);
    }

    /**
     * Stays null until setServerPhone is called, so until then btn2 shows a toast instead of
     * dialling.
     */
    private String mServerPhone;

    public void setServerPhone(String serverPhone) {
        this.mServerPhone = serverPhone;
    }

    @OnClick(R.id.my_service_detail_btn2)
    void clickBtn2() {
        // The page index decides the action: on index 3 the press submits through fragment3, on
        // other pages it dials mServerPhone if set.
        if (vpServerOrderDetail.getCurrentItem() == fragments.size() - 1) {
            if (fragment3 != null) {
                fragment3.submit();
            }
        } else {
            if (!StringUtils.isEmpty(mServerPhone)) {
                APPUtil.callPhone(this, mServerPhone);
            } else {
                ToastUtil.getInstance().showToast(this, "无法获取顾问电话");
            }
        }
    }

}
