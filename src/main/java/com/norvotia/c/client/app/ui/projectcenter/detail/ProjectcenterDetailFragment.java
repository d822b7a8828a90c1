/*
 * Shows the detail screen for one order in one of three modes (bidding in progress, bidding
 * completed, or past trade), read from the hosting ProjectcenterDetailActivity, which also
 * supplies the order number. initDataView picks the mode, shows or hides the matching header
 * sections, fixes the section heights, sets up the consultant list and sends the detail and
 * consultant-list requests. The past-trade mode also requests the order evaluation. The presenter
 * answers through getDataSuccess or getDataFail, tagged with the request path, and getDataSuccess
 * routes each response either to the setDataToDetailItem* methods or to the paged list. pageIndex,
 * pageTotal and isDownAndUp carry paging state between the pull-to-refresh callbacks and the list
 * response.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.procenter.AdviserRelListAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.AdviserListBean;
import com.norvotia.c.client.mvp.bean.OrderDetails4CustomerBean;
import com.norvotia.c.client.mvp.bean.OrderEvaluateSelectBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.idlestar.ratingstar.RatingStarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Implements NetWorkView so the presenter built in createPresenter can deliver results back to
 * this fragment; the click and loading callbacks are left empty.
 */
public class ProjectcenterDetailFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    public static final String TYPE_DETAIL_POCESS_OF_BIDDING = "Pocessof_Bidding";//招标中
    public static final String TYPE_DETAIL_COMLETION_OF_TENDER = "Completion_Of_Tender";//招标完成
    public static final String TYPE_DETAIL_TEADEPAST = "Trade_Past";//以往交易
    public static final String TYPE_DETAIL_CUR = "TYPE_DETAIL_CUR";
    /**
     * Static, so one value is shared by every instance of this fragment. initDataView overwrites
     * it from the activity before any header code reads it, and each mode check compares against
     * it with equals.
     */
    private static String TYPE_DETAIL = TYPE_DETAIL_POCESS_OF_BIDDING;
    //头布局一 三类
    @BindView(R.id.tradepast_order_name_txt_id)
    TextView tradepast_order_name_txt;
    @BindView(R.id.tradepast_comple_price_txt_id)
    TextView tradepast_comple_price_txt;
    @BindView(R.id.tradepast_comple_days_txt_id)
    TextView tradepast_comple_days_txt;
    @BindView(R.id.pocess_bidding_order_name_id)
    TextView pocess_bidding_order_name_txt;
    @BindView(R.id.pocess_bidding_jiezhi_time_id)
    TextView pocess_bidding_jiezhi_time_txt;
    @BindView(R.id.completion_order_name_txt_id)
    TextView completion_order_name_txt;
    @BindView(R.id.completion_bidding_price_txt_id)
    TextView completion_bidding_price_txt;
    //服务商信息表
    @BindView(R.id.project_center_detail_item_two_user_info_layout_id)
    LinearLayout two_user_info_layout;
    @BindView(R.id.user_info_name_id)
    TextView user_info_name_txt;
    @BindView(R.id.user_info_renzheng_status_id)
    TextView user_info_renzheng_status;
    @BindView(R.id.user_info_send_bidding_time_id)
    TextView user_info_send_time_txt;
    @BindView(R.id.user_info_address_id)
    TextView user_info_address_txt;
    @BindView(R.id.user_info_zhuangkuang_id)
    TextView user_info_zhuangkuang_txt;
    @BindView(R.id.project_center_detail_item_eight_consultant_layout_id)
    LinearLayout consultant_layout;
    @BindView(R.id.eight_consultant_layout_num_id)
    TextView eight_consultant_layout_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.project_center_detail_item_three_security_info_layout_id)
    LinearLayout security_info_layout;
    //中标完成
    @BindView(R.id.project_center_detail_item_one_completion_layout_id)
    LinearLayout completion_layout;
    @BindView(R.id.project_center_detail_item_four_bid_consultant_layout_id)
    LinearLayout bid_consultant_layout;
    @BindView(R.id.project_center_detail_item_six_completion_situation_layout_id)
    LinearLayout completion_situation_layout;
    //头布局一 招标中
    @BindView(R.id.project_center_detail_item_one_pocess_bidding_layout_id)
    LinearLayout pocess_bidding_layout;
    //头布局一 以往交易
    @BindView(R.id.project_center_detail_item_one_tradepast_layout_id)
    LinearLayout tradepast_layout;
    //头布局五
    @BindView(R.id.project_center_detail_item_five_service_delivery_layout_id)
    LinearLayout service_delivery_layout;
    @BindView(R.id.service_delivery_late_acceptance_name_id)
    TextView service_delivery_late_acceptance_name;
    @BindView(R.id.service_delivery_late_acceptance_content_id)
    TextView service_delivery_late_acceptance_content;
    //头布局四
    @BindView(R.id.bid_consultant_name_id)
    TextView bid_consultant_name;
    @BindView(R.id.bid_consultant_fenshu_id)
    TextView bid_consultant_fenshu;
    @BindView(R.id.bid_consultant_price_id)
    TextView bid_consultant_price;
    @BindView(R.id.bid_consultant_days_id)
    TextView bid_consultant_days;
    @BindView(R.id.bid_consultant_dan_num_id)
    TextView bid_consultant_dan_num;
    //头布局六
    @BindView(R.id.completion_situation_bid_num_id)
    TextView completion_situation_bid_num;
    @BindView(R.id.completion_situation_bid_zhouqi_id)
    TextView completion_situation_bid_zhouqi;
    @BindView(R.id.completion_situation_quzheng_time_id)
    TextView completion_situation_quzheng_time;
    @BindView(R.id.completion_situation_location_id)
    TextView completion_situation_location;
    @BindView(R.id.completion_situation_shiji_zhouqi_id)
    TextView completion_situation_shiji_zhouqi;
    @BindView(R.id.completion_situation_value_id)
    TextView completion_situation_value;
    //头布局七
    @BindView(R.id.project_center_detail_item_seven_user_evaluation_layout_id)
    LinearLayout user_evaluation_layout;
    @BindView(R.id.user_evaluation_name_id)
    TextView user_evaluation_name;
    @BindView(R.id.user_evaluation_pingfen_id)
    TextView user_evaluation_pingfen;
    @BindView(R.id.ratingStarView)
    RatingStarView user_evaluation_ratingStarView;
    @BindView(R.id.user_evaluation_como_content_id)
    TextView user_evaluation_como_content;
    @BindView(R.id.user_evaluation_pingjia_time_id)
    TextView user_evaluation_pingjia_time;
    //小导航栏
    @BindView(R.id.smartRefreshLayout_1_id)
    LinearLayout smartRefreshLayout_1;
    @BindView(R.id.line_1_id)
    View line_1;
    @BindView(R.id.smartRefreshLayout_2_id)
    LinearLayout smartRefreshLayout_2;
    @BindView(R.id.line_2_id)
    View line_2;
    @BindView(R.id.smartRefreshLayout_3_id)
    LinearLayout smartRefreshLayout_3;
    @BindView(R.id.line_3_id)
    View line_3;
    @BindView(R.id.smartRefreshLayout_4_id)
    LinearLayout smartRefreshLayout_4;
    @BindView(R.id.line_4_id)
    View line_4;
    @BindView(R.id.smartRefreshLayout_5_id)
    LinearLayout smartRefreshLayout_5;
    @BindView(R.id.line_5_id)
    View line_5;
    @BindView(R.id.smartRefreshLayout_6_id)
    LinearLayout smartRefreshLayout_6;
    @BindView(R.id.line_6_id)
    View line_6;
    @BindView(R.id.smartRefreshLayout_7_id)
    LinearLayout smartRefreshLayout_7;
    @BindView(R.id.line_7_id)
    View line_7;
    //招标完成
    @BindView(R.id.smartRefreshLayout_8_id)
    LinearLayout smartRefreshLayout_8;
    @BindView(R.id.smartRefreshLayout_8_1_id)
    LinearLayout smartRefreshLayout_8_1;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    //小适配器
    AdviserRelListAdapter adviserListAdapter = null;
    /**
     * Backing data for adviserListAdapter. Responses clear and add to this same list object rather
     * than assigning a new one, and then call notifyDataSetChanged.
     */
    List<AdviserListBean.Content.Data> listBean = new ArrayList<>();
    //数据
    OrderDetails4CustomerBean orderDetails4CustomerBean = null;
    /**
     * Page most recently requested for the consultant list, starting at 1. onLoadmore increments
     * it before the request, onRefresh resets it to 1, and getDataFail steps it back after a
     * failed load-more.
     */
    private int pageIndex = 1;//当前页数
    private int pageSize = 20;//每页条数
    /**
     * Total item count from the last list response whose pageTotal was non-empty; it is used to
     * derive the page count and is left unchanged when a response's pageTotal is empty.
     */
    private int pageTotal = 0;//总共条数
    /**
     * True when the next list response should replace listBean (first load or refresh) and false
     * when it should append (load-more). requestConsultantData sets it, and getDataSuccess reads
     * it when a list response arrives.
     */
    private boolean isDownAndUp = true;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflated only on the first call; later calls return the same root view, which is held in
        // the base class field rootViewParent.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.project_center_detail_fragment_layout, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        // ButterKnife fills every @BindView field from rootView; those fields can be used only
        // after this binding has run.
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initDataView() {
        // The hosting activity must be a ProjectcenterDetailActivity or the cast throws
        // ClassCastException. The mode is set here, before initProjectcenterDetailHeaderView
        // branches on it.
        TYPE_DETAIL = ((ProjectcenterDetailActivity) getActivity()).getTypeDetailCur();
        initProjectcenterDetailHeaderView();
        initSmartRefreshLayout();
        setSmartRefreshChildLayoutHeight();
        initPullListView();
        //详情请求
        requestDetailData();
        //询价师接口
        requestConsultantData(1, true);
    }

    @Override
    protected void initViewListerner() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {

    }

    private void initSmartRefreshLayout() {
        // One listener serves both gestures: pull-down reloads the detail and the first list page,
        // and pull-up fetches the next page.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout listViewLayout) {
                Toast.makeText(mActivity, "onLoadmore", Toast.LENGTH_LONG).show();
                // The pre-increment keeps pageIndex equal to the page asked for. After page 1,
                // pageIndex becomes 2 and page 2 is requested with isDownAndUp false, so its rows
                // are appended.
                requestConsultantData(++pageIndex, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Toast.makeText(mActivity, "onRefresh", Toast.LENGTH_LONG).show();
                // The detail is requested again on refresh, so the header sections are refilled
                // from the new response.
                requestDetailData();
                //询价师接口
                pageIndex = 1;
                // pageIndex is reset before the request, so the page-count check in getDataSuccess
                // compares against page 1.
                requestConsultantData(1, true);
            }
        });
    }

    private void initProjectcenterDetailHeaderView() {
        // The three checks are independent ifs, so a TYPE_DETAIL matching none of them, such as
        // TYPE_DETAIL_CUR, sets no title and keeps the layout's own visibilities.
        // smartRefreshLayout_1, _2, _8 and _8_1 are not changed in any mode.
        if (TYPE_DETAIL.equals(TYPE_DETAIL_POCESS_OF_BIDDING)) {
            ((ProjectcenterDetailActivity) getActivity()).setTitleBarName("招标中详情");
            // In bidding mode, section 3 is the only one of sections 3 to 7 left visible.
            completion_layout.setVisibility(View.GONE);
            pocess_bidding_layout.setVisibility(View.VISIBLE);
            tradepast_layout.setVisibility(View.GONE);
            line_1.setVisibility(View.VISIBLE);
            smartRefreshLayout_3.setVisibility(View.VISIBLE);
            line_3.setVisibility(View.VISIBLE);
            smartRefreshLayout_4.setVisibility(View.GONE);
            line_4.setVisibility(View.GONE);
            smartRefreshLayout_5.setVisibility(View.GONE);
            line_5.setVisibility(View.GONE);
            smartRefreshLayout_6.setVisibility(View.GONE);
            line_6.setVisibility(View.GONE);
            smartRefreshLayout_7.setVisibility(View.GONE);
            line_7.setVisibility(View.GONE);
        }
        if (TYPE_DETAIL.equals(TYPE_DETAIL_COMLETION_OF_TENDER)) {
            ((ProjectcenterDetailActivity) getActivity()).setTitleBarName("招标完成详情");
            // Completion mode shows sections 3, 4 and 5 and hides 6 and 7, along with line_1.
            completion_layout.setVisibility(View.VISIBLE);
            pocess_bidding_layout.setVisibility(View.GONE);
            tradepast_layout.setVisibility(View.GONE);
            line_1.setVisibility(View.GONE);
            smartRefreshLayout_3.setVisibility(View.VISIBLE);
            line_3.setVisibility(View.VISIBLE);
            smartRefreshLayout_4.setVisibility(View.VISIBLE);
            line_4.setVisibility(View.VISIBLE);
            smartRefreshLayout_5.setVisibility(View.VISIBLE);
            line_5.setVisibility(View.VISIBLE);
            smartRefreshLayout_6.setVisibility(View.GONE);
            line_6.setVisibility(View.GONE);
            smartRefreshLayout_7.setVisibility(View.GONE);
            line_7.setVisibility(View.GONE);
        }
        if (TYPE_DETAIL.equals(TYPE_DETAIL_TEADEPAST)) {
            // Only the past-trade mode requests the evaluation, whose response fills the
            // OrderEvaluateSelectBean overload of setDataToDetailItemSeven.
            requestOrder_evaluate_select();
            ((ProjectcenterDetailActivity) getActivity()).setTitleBarName("以往交易详情");
            completion_layout.setVisibility(View.GONE);
            pocess_bidding_layout.setVisibility(View.GONE);
            tradepast_layout.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.VISIBLE);
            // Past-trade mode hides section 3 and shows sections 4 through 7.
            smartRefreshLayout_3.setVisibility(View.GONE);
            line_3.setVisibility(View.GONE);
            smartRefreshLayout_4.setVisibility(View.VISIBLE);
            line_4.setVisibility(View.VISIBLE);
            smartRefreshLayout_5.setVisibility(View.VISIBLE);
            line_5.setVisibility(View.VISIBLE);
            smartRefreshLayout_6.setVisibility(View.VISIBLE);
            line_6.setVisibility(View.VISIBLE);
            smartRefreshLayout_7.setVisibility(View.VISIBLE);
            line_7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each section gets a fixed height whatever the mode; sections set to GONE by the header setup
     * still take no space.
     */
    private void setSmartRefreshChildLayoutHeight() {
        //模块1
        setSmartRefreshChildLayoutitemHeight_1();
        //模块2
        setSmartRefreshChildLayoutitemHeight_2();
        //模块3
        setSmartRefreshChildLayoutitemHeight_3();
        //模块4
        setSmartRefreshChildLayoutitemHeight_4();
        //模块5
        setSmartRefreshChildLayoutitemHeight_5();
        //模块6
        setSmartRefreshChildLayoutitemHeight_6();
        //模块7
        setSmartRefreshChildLayoutitemHeight_7();
        //模块8
        setSmartRefreshChildLayoutitemHeight_8(550);
        //模块8_1
        setSmartRefreshChildLayoutitemHeight_8_1();
    }

    private void setSmartRefreshChildLayoutitemHeight_1() {
        int height = 111;
        // The fixed value is passed through DensityUtil.dip2px, and the result becomes the layout
        // height with the width filling the parent; every height setter below repeats this
        // pattern.
        height = DensityUtil.dip2px(mActivity, height);
        // New LayoutParams replace whatever params the XML gave this view, so margins or weights
        // set there no longer apply.
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_1.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_2() {
        int height = 203;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_2.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_3() {
        int height = 34;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_3.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_4() {
        int height = 155;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_4.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_5() {
        int height = 86;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_5.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_6() {
        int height = 70;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_6.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_7() {
        int height = 136;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_7.setLayoutParams(l_params);
    }

    /**
     * Unlike the other section setters, this one takes its height as an argument (550 from
     * setSmartRefreshChildLayoutHeight) before conversion.
     */
    private void setSmartRefreshChildLayoutitemHeight_8(int height) {
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_8.setLayoutParams(l_params);
    }

    private void setSmartRefreshChildLayoutitemHeight_8_1() {
        int height = 34;
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        smartRefreshLayout_8_1.setLayoutParams(l_params);
    }

    private void setPullListViewHeight(int height) {
        height = DensityUtil.dip2px(mActivity, height);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        recyclerView.setLayoutParams(l_params);
    }

    private void initPullListView() {
        //LinearLayoutManager 布局管理器 LinearLayoutManager Orientation方向
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //操作动画 默认带的是DefaultItemAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built once on listBean. Rows change later by mutating that list and
        // calling notifyDataSetChanged, not by creating a new adapter.
        adviserListAdapter = new AdviserRelListAdapter(mActivity, listBean);
        adviserListAdapter.openLoadAnimation(2);
        adviserListAdapter.isFirstOnly(false);
        recyclerView.setAdapter(adviserListAdapter);
        // The list is still empty here, so rows appear only after the first list response.
        adviserListAdapter.notifyDataSetChanged();
    }

    /**
     * One call fills the name and price fields of all three header variants; only the variant made
     * visible earlier is seen. content is dereferenced without a
     * null check here.
     */
    private void setDataToDetailItemOne(OrderDetails4CustomerBean.Content content) {
        // The order name is written without an emptiness check, unlike the fields below.
        pocess_bidding_order_name_txt.setText(content.orderName);
        if (!TextUtils.isEmpty(content.tenderDeadlineStr)) {
            // The deadline is passed, together with System.currentTimeMillis(), to
            // DateUtil.comparisonDateHoursStr, and the returned text is shown. The string must
            // parse as a long, or Long.valueOf throws NumberFormatException.
            String jiezhi_time = DateUtil.comparisonDateHoursStr(Long.valueOf("" + content.tenderDeadlineStr), System.currentTimeMillis());
            pocess_bidding_jiezhi_time_txt.setText("" + jiezhi_time);//招标截止时间
        }
        completion_order_name_txt.setText(content.orderName);
        // The price and days are written only when ordersWorkListVo exists and the field is
        // non-empty; otherwise the TextView keeps its earlier text, for example after a refresh.
        if (content.ordersWorkListVo != null && !TextUtils.isEmpty(content.ordersWorkListVo.totalQuoteCash)) {
            completion_bidding_price_txt.setText("" + content.ordersWorkListVo.totalQuoteCash);
        }
        tradepast_order_name_txt.setText(content.orderName);
        if (content.ordersWorkListVo != null && !TextUtils.isEmpty(content.ordersWorkListVo.totalQuoteCash)) {
            tradepast_comple_price_txt.setText("" + content.ordersWorkListVo.totalQuoteCash);
        }
        if (content.ordersWorkListVo != null && !TextUtils.isEmpty(content.ordersWorkListVo.completeDays)) {
            tradepast_comple_days_txt.setText("" + content.ordersWorkListVo.completeDays);
        }
    }

    private void setDataToDetailItemTwo(OrderDetails4CustomerBean.Content content) {
        // Both content and content.ordersContractsVo must be non-null here; only the date and the
        // address get emptiness checks.
        user_info_name_txt.setText(content.enterpriseName);
        user_info_renzheng_status.setText("已经认证");//认证状态，暂时未在拿到
        if (!TextUtils.isEmpty(content.createTimeStr)) {
            // createTimeStr is formatted by DateUtil.timeStamp2Date with FORMAT_yyyy_MM_dd.
            String send_time = DateUtil.timeStamp2Date(content.createTimeStr, DateUtil.FORMAT_yyyy_MM_dd);
            user_info_send_time_txt.setText(send_time);
        }
        if (!TextUtils.isEmpty(content.ordersContractsVo.operatingAddr)) {
            user_info_address_txt.setText("" + content.ordersContractsVo.operatingAddr);
        } else {
            // Cleared explicitly, so a refresh without an address removes the one shown before.
            user_info_address_txt.setText("");
        }
        // Fixed placeholder text that does not come from the response.
        user_info_zhuangkuang_txt.setText("***********用户隐私不可见");
    }

    private void setDataToDetailItemFour(OrderDetails4CustomerBean.Content content) {
        // Each level is null-checked, so a missing quote or server user leaves the name, score and
        // order-count fields as they were.
        if (content != null) {
            if (content.orderQuoteVo != null) {
                if (content.orderQuoteVo.serverUserVo != null) {
                    if (content.orderQuoteVo.serverUserVo.userName != null) {
                        // The name and score are written only inside the userName != null branch;
                        // when userName is null, neither changes.
                        if (!TextUtils.isEmpty("" + content.orderQuoteVo.serverUserVo.userName)) {
                            bid_consultant_name.setText("" + content.orderQuoteVo.serverUserVo.userName);
                        } else {
                            bid_consultant_name.setText("");
                        }
                        if (!TextUtils.isEmpty("" + content.orderQuoteVo.serverUserVo.score)) {
                            bid_consultant_fenshu.setText("" + content.orderQuoteVo.serverUserVo.score);
                        } else {
                            bid_consultant_fenshu.setText("0");
                        }
                    }
                }
            }
            // Price and days come from ordersWorkListVo, as in item one, but fill the
            // bid-consultant section.
            if (content.ordersWorkListVo != null) {
                if (!TextUtils.isEmpty(content.ordersWorkListVo.totalQuoteCash)) {
                    bid_consultant_price.setText("" + content.ordersWorkListVo.totalQuoteCash);
                }
                if (!TextUtils.isEmpty(content.ordersWorkListVo.completeDays)) {
                    bid_consultant_days.setText("" + content.ordersWorkListVo.completeDays);
                }
            }
            if (content.orderQuoteVo != null) {
                if (content.orderQuoteVo.serverUserVo != null) {
                    // similarCount is checked apart from userName, so the order count can be set
                    // even when the name is not.
                    if (!TextUtils.isEmpty(content.orderQuoteVo.serverUserVo.similarCount)) {
                        bid_consultant_dan_num.setText("" + content.orderQuoteVo.serverUserVo.similarCount);
                    }
                }
            }
        }
    }

    private void setDataToDetailItemFive(OrderDetails4CustomerBean.Content content) {
        if (content != null) {
            if (content.orderQuoteVo != null) {
                // The fields are joined into fixed sentences as they are, with no emptiness
                // checks; the section is skipped only when content or orderQuoteVo is null.
                // Example: overduCycle 3 and overduFine 100 give "逾期承诺：每逾期3天扣款100元".
                service_delivery_late_acceptance_name.setText("逾期承诺：每逾期" + content.orderQuoteVo.overduCycle + "天扣款" + content.orderQuoteVo.overduFine + "元");//名称
                service_delivery_late_acceptance_content.setText("最长逾期承诺：" + content.orderQuoteVo.overduMemo);//内容
            }
        }
    }

    private void setDataToDetailItemSix(OrderDetails4CustomerBean.Content content) {
        // content must be non-null here. An empty tenderDays shows "0天"; otherwise the value gets
        // the 天 suffix, so "15" becomes "15天".
        if (!TextUtils.isEmpty(content.tenderDays)) {
            completion_situation_bid_zhouqi.setText(content.tenderDays + "天");//招标周期
        } else {
            completion_situation_bid_zhouqi.setText("0天");
        }
        // When ordersWorkListVo is null, the start-time and actual-cycle fields keep their earlier
        // text.
        if (content.ordersWorkListVo != null) {
            if (!TextUtils.isEmpty(content.ordersWorkListVo.serverStartTimeStr)) {
                String quzhengtime = DateUtil.timeStamp2Date(content.ordersWorkListVo.serverStartTimeStr, DateUtil.FORMAT_yyyy_MM_dd);
                completion_situation_quzheng_time.setText("" + quzhengtime);//取证时间
            } else {
                completion_situation_quzheng_time.setText("0");
            }
        }
        if (!TextUtils.isEmpty(content.dealAddress)) {
            completion_situation_location.setText("" + content.dealAddress);//地点
        } else {
            completion_situation_location.setText("");
        }
        if (content.ordersWorkListVo != null) {
            if (!TextUtils.isEmpty(content.ordersWorkListVo.serverEndTimeStr) && !TextUtils.isEmpty(content.ordersWorkListVo.serverStartTimeStr)) {
                // Both strings must parse as longs. The end time is passed first and the start
                // time second to DateUtil.comparisonDateMinutesStr, and its text is shown as the
                // actual cycle; if either time is empty, "0天" is shown.
                String s = DateUtil.comparisonDateMinutesStr(Long.valueOf(content.ordersWorkListVo.serverEndTimeStr), Long.valueOf(content.ordersWorkListVo.serverStartTimeStr));
                completion_situation_shiji_zhouqi.setText(s);//实际周期
            } else {
                completion_situation_shiji_zhouqi.setText("0天");
            }
        }
        // Always the same fixed completed text, whatever the response holds.
        completion_situation_value.setText("完成");//真实值
    }

    /**
     * The overload is chosen by argument type; this one takes the detail content and sets only the
     * user name shown in the evaluation section.
     */
    private void setDataToDetailItemSeven(OrderDetails4CustomerBean.Content content) {
        if (content != null) {
            user_evaluation_name.setText("" + content.enterpriseName);//用户账户名字
        }
    }

    /**
     * Overload for the evaluation response. When the bean is non-null, its content field must be
     * non-null too, since every branch below reads it.
     */
    private void setDataToDetailItemSeven(OrderEvaluateSelectBean orderEvaluateSelectBean) {
        if (orderEvaluateSelectBean != null) {
            if (!TextUtils.isEmpty(orderEvaluateSelectBean.content.score)) {
                user_evaluation_pingfen.setText("" + orderEvaluateSelectBean.content.score);//评分
                Float aFloat = Float.valueOf("" + orderEvaluateSelectBean.content.score);
                // The score is halved for the star view: a score of "8" becomes 8.0f / 2 = 4.0
                // stars while the text still shows "8". The score must parse as a float.
                user_evaluation_ratingStarView.setRating(aFloat / 2);
            } else {
                // An empty score resets both the text and the stars, so values from an earlier
                // response do not remain.
                user_evaluation_pingfen.setText("0.0");
                user_evaluation_ratingStarView.setRating(0);
            }
            if (!TextUtils.isEmpty(orderEvaluateSelectBean.content.content)) {
                user_evaluation_como_content.setText("" + orderEvaluateSelectBean.content.content);//评论
            } else {
                user_evaluation_como_content.setText("");
            }
            if (!TextUtils.isEmpty(orderEvaluateSelectBean.content.createTimeStr)) {
                String pingjiatime = DateUtil.timeStamp2Date(orderEvaluateSelectBean.content.createTimeStr, DateUtil.FORMAT_yyyy_MM_dd);
                user_evaluation_pingjia_time.setText("" + pingjiatime);//评论时间
            } else {
                user_evaluation_pingjia_time.setText("");
            }
        }
    }

    //询价师
    private void setDataToDetailItemEight(String data) {
        // data is the list response's pageTotal string, or "0". It is shown with the 人 suffix in
        // the consultant header and as is in the completion section, so "12" becomes "12人" and
        // "12".
        eight_consultant_layout_num.setText(data + "人");//询价师
        completion_situation_bid_num.setText("" + data);//招标完成
    }

    //请求回调
    @Override
    public void getDataSuccess(String json, String callFuncName) {
        // Responses are routed by callFuncName, the tag each request passes to the presenter; a
        // tag matching none of the three is ignored.
        try {
            if ("/order/getOrderDetails4Customer".equals(callFuncName)) {
                // A null bean skips every detail section, leaving the previous text in place.
                orderDetails4CustomerBean = JsonParser.getInstance().parserJson(json, OrderDetails4CustomerBean.class);
                // Sections three and eight are not filled here: the consultant count comes from
                // the list response and the evaluation from its own request.
                if (orderDetails4CustomerBean != null) {
                    setDataToDetailItemOne(orderDetails4CustomerBean.content);
                    setDataToDetailItemTwo(orderDetails4CustomerBean.content);
                    setDataToDetailItemFour(orderDetails4CustomerBean.content);
                    setDataToDetailItemFive(orderDetails4CustomerBean.content);
                    setDataToDetailItemSix(orderDetails4CustomerBean.content);
                    setDataToDetailItemSeven(orderDetails4CustomerBean.content);
                }
            } else if ("/order/getOrderQuoteListByOrderNo".equals(callFuncName)) {
                // Clearing happens before parsing, so on a first load or a refresh, a response
                // that parses to null or lacks data leaves the list empty.
                if (isDownAndUp) {
                    listBean.clear();
                }
                AdviserListBean adviserListBean = JsonParser.getInstance().parserJson(json, AdviserListBean.class);
                if (adviserListBean != null) {
                    if (adviserListBean.content != null) {
                        if (adviserListBean.content.data != null) {
                            if (!TextUtils.isEmpty(adviserListBean.content.pageTotal)) {
                                // pageTotal is updated only when the field is non-empty, and it
                                // must then parse as an int.
                                pageTotal = Integer.valueOf(adviserListBean.content.pageTotal);
                                setDataToDetailItemEight(adviserListBean.content.pageTotal);
                            } else {
                                setDataToDetailItemEight("0");
                            }
                            // After a clear these rows replace the old ones; on load-more they are
                            // appended after the existing ones.
                            listBean.addAll(adviserListBean.content.data);
                        }
                    }
                }
                adviserListAdapter.notifyDataSetChanged();
                // Called for every list response, whether it came from a refresh or a load-more.
                smartRefreshLayout.finishRefresh();
                int pageCount;
                // Ceiling division of items by page size: pageTotal 45 with pageSize 20 gives 45 %
                // 20 = 5, so pageCount = 2 + 1 = 3, while pageTotal 40 gives exactly 2.
                if (pageTotal % pageSize == 0) {
                    pageCount = pageTotal / pageSize;
                } else {
                    pageCount = pageTotal / pageSize + 1;
                }
                // Reaching or passing the last page takes this branch: pageTotal 45 with pageIndex
                // 3 gives 3 <= 3. A pageTotal of 0 gives pageCount 0, so the first page takes it
                // too.
                if (pageCount <= pageIndex) {
                    smartRefreshLayout.finishLoadmore(false);//传入false表示加载失败
                } else {
                    smartRefreshLayout.finishLoadmore(true);//传入true表示加载成功
                }
            } else if ("/order/evaluate/select".equals(callFuncName)) {
                // The bean is passed on even when null, since the overload checks for null itself.
                OrderEvaluateSelectBean orderEvaluateSelectBean = JsonParser.getInstance().parserJson(json, OrderEvaluateSelectBean.class);
                setDataToDetailItemSeven(orderEvaluateSelectBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON parse error goes through getDataFail, so the user sees the message and the
            // indicators stop just as they do for a request failure.
            getDataFail(e.getMessage());
        }
    }

    /**
     * Called by the presenter for failed requests and by getDataSuccess on a JSONException.
     */
    @Override
    public void getDataFail(String errMsg) {
        Toast.makeText(mActivity, "" + errMsg, Toast.LENGTH_LONG).show();
        // A failure from any of the three requests ends both the refresh and the load-more
        // indicators. Only a load-more asks for a later page, and a failed one gives its page back.
        if (smartRefreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore(false);
    }

    /**
     * Request body for the consultant list: requestConsultantData fills every field as a string,
     * and JsonParser.parserObj2Json turns the object into the JSON sent under the "parame_enrty"
     * key.
     */
    public class OrderQuoteListByOrderNoParame {
        public String currentPage;
        public String etime;
        public String orderNo;
        public String pageIndex;
        public String pageSize;
        public String quoteStatus;
        public String sort;
        public String stime;
    }

    /**
     * The order number comes from the activity and goes into the query string, while the body map
     * stays empty; the tag passed last matches the check in getDataSuccess.
     */
    private void requestDetailData() {
        String orderNo = "" + ((ProjectcenterDetailActivity) this.getActivity()).orderNo;
        HashMap<String, String> key_values_map = new HashMap<>();
        String urlPath = "https://gateway.example/getwap" + "/order/getOrderDetails4Customer?orderNo=" + orderNo;
        mvpPresenter.loadDataPost(mActivity, urlPath, key_values_map, "/order/getOrderDetails4Customer");
    }

    private void requestConsultantData(int pageIndex_parm, boolean judgeIsUpOrDown) {
        // Set before the request, so the matching response knows whether to replace or append.
        isDownAndUp = judgeIsUpOrDown;
        OrderQuoteListByOrderNoParame orderQuoteListByOrderNoParame = new OrderQuoteListByOrderNoParame();
        String orderNo = "" + ((ProjectcenterDetailActivity) this.getActivity()).orderNo;
        // Unused filters are sent as empty strings; only orderNo, pageIndex and pageSize carry
        // values, and pageSize is the field value 20.
        orderQuoteListByOrderNoParame.currentPage = "";
        orderQuoteListByOrderNoParame.etime = "";
        orderQuoteListByOrderNoParame.orderNo = orderNo;
        orderQuoteListByOrderNoParame.pageIndex = "" + pageIndex_parm;
        orderQuoteListByOrderNoParame.pageSize = "" + pageSize;
        orderQuoteListByOrderNoParame.sort = "";
        orderQuoteListByOrderNoParame.stime = "";
        orderQuoteListByOrderNoParame.quoteStatus = "";

        //orderQuoteListByOrderNoParame是封装对象
        HashMap<String, String> key_values_map = new HashMap<>();
        key_values_map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(orderQuoteListByOrderNoParame));
        String urlPath = "http://gateway.example/getwap" + "/order/getOrderQuoteListByOrderNo";
        // Unlike the other two requests, this one uses loadDataPostJson, with the serialized
        // object as the map's only entry.
        mvpPresenter.loadDataPostJson(mActivity, urlPath, key_values_map, "/order/getOrderQuoteListByOrderNo");
    }

    private void requestOrder_evaluate_select() {
        String orderNo = "" + ((ProjectcenterDetailActivity) this.getActivity()).orderNo;
        HashMap<String, String> key_values_map = new HashMap<>();
        // The order number is sent as the orderId query parameter, and the empty map is the body.
        String urlPath = "http://gateway.example/getwap" + "/order/evaluate/select?orderId=" + orderNo;
        mvpPresenter.loadDataPost(mActivity, urlPath, key_values_map, "/order/evaluate/select");
    }
}
