/*
 * Shows one service provider's profile and a paged, filterable list of their comments, driven by a
 * single presenter whose responses come back tagged with the request path. onCreate reads the
 * provider id from the intent, wires the tag and list adapters, then requests the profile; only a
 * successful profile response triggers the comment request, so first load and pull-to-refresh
 * always fetch both in that order. Comment responses replace or append list items depending on
 * isFresh, and together with pageNo and levelEnum this shared state decides which page and filter
 * the next request asks for. Load-more, refresh, filter buttons and failures all adjust that state
 * before or after a request.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.service.ServiceCompleteOrderAdapter;
import com.norvotia.c.client.app.adapter.service.ServiceEvaluateTagAdapter;
import com.norvotia.c.client.app.adapter.service.ServiceFieldTagAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.RadarData;
import com.norvotia.c.client.mvp.bean.ServerCommentListBean;
import com.norvotia.c.client.mvp.bean.ServerDetailNewBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.norvotia.c.client.view.widget.RadarView;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.idlestar.ratingstar.RatingStarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Name: ServerDetailNewActivity
 * @Description: 服务者主页 新版
 */
public class ServerDetailNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ratingStarView)
    RatingStarView ratingStarView;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.flowTagLayout_1)
    FlowTagLayout flowTagLayout_1;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_person_desc)
    TextView tvPersonDesc;
    @BindView(R.id.ll_layout_person_desc)
    LinearLayout llLayoutPersonDesc;
    @BindView(R.id.tv_value_1)
    TextView tvValue1;
    @BindView(R.id.tv_value_2)
    TextView tvValue2;
    @BindView(R.id.tv_value_3)
    TextView tvValue3;
    @BindView(R.id.tv_value_4)
    TextView tvValue4;
    @BindView(R.id.flowTagLayout)
    FlowTagLayout flowTagLayout;
    @BindView(R.id.view_area)
    View viewArea;
    @BindView(R.id.ll_layout_service_area)
    LinearLayout llLayoutServiceArea;
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_good_evaluate)
    TextView tvGoodEvaluate;
    @BindView(R.id.tv_middle_evaluate)
    TextView tvMiddleEvaluate;
    @BindView(R.id.tv_bad_evaluate)
    TextView tvBadEvaluate;
    @BindView(R.id.lllayout_empty)
    LinearLayout lllayoutEmpty;
    @BindView(R.id.ll_layout_evaluate_sort)
    LinearLayout llLayoutEvaluateSort;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Built in onCreate from mActivity and only used there to set the title text.
     */
    private TitleBarNew titleBarNew;

    private ServiceFieldTagAdapter serviceFieldTagAdapter;
    private ServiceEvaluateTagAdapter serviceEvaluateTagAdapter;
    private ServiceCompleteOrderAdapter serviceCompleteOrderAdapter;

    /**
     * Provider id from the "SERVER_NO" intent extra; null when the extra is absent. It is sent as
     * svcUserId for the profile and as serverNo in the comment query.
     */
    String serverNo;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * True while the introduction is shown in full; toggled only by the tv_expand click.
     */
    private boolean isexpand = false;

    /**
     * One-based comment page to request next: reset to 1 on refresh and filter changes, raised on
     * load-more, and lowered again when a load-more request fails.
     */
    private int pageNo = 1;
    /**
     * Page size for the comment query, sent as the string "10".
     */
    private int size = 10;
    /**
     * Decides how the next comment response is applied: true replaces the adapter's data, false
     * appends to it.
     */
    private boolean isFresh = true;
    /**
     * Comment filter sent with each query; the click handler maps "0" to all, "1" to good, "2" to
     * middle and "3" to bad comments.
     */
    private String levelEnum = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_detail_new);

        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("服务者主页");

        // Read before initData so the first profile request already carries the id.
        serverNo = getIntent().getStringExtra("SERVER_NO");
        // Adapters must exist before any response arrives, because getDataSuccess writes into
        // them.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more appends the next page under the current filter and does not re-request
                // the profile.
                isFresh = false;
                pageNo = pageNo + 1;
                requestServerCommentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 in replace mode and goes through the profile
                // request, whose success then requests the comments.
                isFresh = true;
                pageNo = 1;
                initData();
            }
        });
    }

    private void initView() {
        serviceEvaluateTagAdapter = new ServiceEvaluateTagAdapter(mActivity);
        flowTagLayout_1.setAdapter(serviceEvaluateTagAdapter);

        serviceFieldTagAdapter = new ServiceFieldTagAdapter(mActivity);
        flowTagLayout.setAdapter(serviceFieldTagAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so it scrolls along with the enclosing layout
        // instead of separately.
        recyclerView.setNestedScrollingEnabled(false);
        serviceCompleteOrderAdapter = new ServiceCompleteOrderAdapter(this);
        recyclerView.setAdapter(serviceCompleteOrderAdapter);
    }

    private void initData() {
        //获取服务者详情
        getServerDetail();

    }

    private void getServerDetail() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("svcUserId", serverNo);
        // The last argument is the tag the presenter passes back as serviceName, which
        // getDataSuccess and getDataFail use to tell the two responses apart.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/svc/info", map, "/user/svc/info");
    }

    public void requestServerCommentList() {
        // All query values travel as one JSON string under the single key "parame_enrty"; numbers
        // become strings first, e.g. pageNo 2 becomes "2".
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.pageNo = "" + pageNo;
        paramsBean.size = "" + size;
        paramsBean.serverNo = serverNo;
        paramsBean.levelEnum = levelEnum;
        Map<String, String> map = new HashMap<String, String>();
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(paramsBean));
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/evaluateQuery", map, "/evaluateQuery");
    }

    /**
     * Request body for the comment query; its public fields are what JsonParser turns into JSON.
     */
    class ParamsBean {
        public String pageNo;
        public String size;
        public String serverNo;
        public String levelEnum;

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String data, String serviceName) {
        // Called for either response, so a refresh indicator stops as soon as the first reply
        // arrives.
        srl.finishRefresh();
        try {
            if (serviceName.equals("/user/svc/info")) {
                ServerDetailNewBean serverDetailNewBean = JsonParser.getInstance().parserJson(data, ServerDetailNewBean.class);
                ServerDetailNewBean.ContentBean contentBean = serverDetailNewBean.getContent();

                setDetailData(contentBean);

                // Chaining the comment request here makes the profile load before the comment list
                // on every first load and refresh.
                requestServerCommentList();

            } else if (serviceName.equals("/evaluateQuery")) {
                ServerCommentListBean serverCommentListBean = JsonParser.getInstance().parserJson(data, ServerCommentListBean.class);
                ServerCommentListBean.ContentBean contentBean = serverCommentListBean.getContent();
                setOrderList(contentBean);

                // Runs after setOrderList so the adapter count already includes this page; e.g.
                // total 23 with size 10 leaves load-more enabled after pages 1 and 2 (10, then 20
                // items) and ends it after page 3 (23 items).
                if (contentBean.getTotle() <= serviceCompleteOrderAdapter.getItemCount()) {
                    srl.finishLoadmoreWithNoMoreData();
                } else {
                    srl.resetNoMoreData();
                    srl.finishLoadmore();
                }

                // The empty view depends on the server's total for the current filter, not on the
                // items in the adapter.
                if (contentBean.getTotle() == 0) {
                    lllayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    lllayoutEmpty.setVisibility(View.GONE);
                }

                // The filter bar is hidden only when the good, middle and bad counts are all zero.
                if ((contentBean.getBestCommentCount() + contentBean.getMiddleComment() + contentBean.getBadCommentCount()) == 0) {
                    llLayoutEvaluateSort.setVisibility(View.GONE);
                } else {
                    llLayoutEvaluateSort.setVisibility(View.VISIBLE);
                }
            }


        } catch (Exception e) {
            // Any exception in either branch, such as a null content or an unparsable score, lands
            // here; both indicators stop and the screen keeps what it already shows. If it happens
            // in setDetailData, the comment request is skipped too.
            srl.finishRefresh();
            srl.finishLoadmore();
            e.printStackTrace();
        }
    }

    private void setDetailData(ServerDetailNewBean.ContentBean contentBean) {

        //头像
        if (contentBean.getShowPic() == 1) {
            // A picture is loaded only when showPic is 1; sex 1 picks the first default avatar as
            // the error image, and any other value picks the second.
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform());
            if (contentBean.getSex() == 1) {
                options.error(R.drawable.default_header_cycle_1);
            } else {
                options.error(R.drawable.default_header_cycle_2);
            }

            Glide.with(this)
                    .load(contentBean.getHeadPic())
                    .apply(options)
                    .into(ivUserHeader);
        } else {
            // Without showPic, the same sex rule chooses a default avatar directly and no network
            // load is made.
            if (contentBean.getSex() == 1) {
                ivUserHeader.setImageResource(R.drawable.default_header_cycle_1);
            } else {
                ivUserHeader.setImageResource(R.drawable.default_header_cycle_2);
            }
        }

        //名字
        tvName.setText(contentBean.getUserName());

        //服务者徽章
        tvGrade.setText(contentBean.getUserLevelName());

        //评分
        Float score = new Float(contentBean.getScore());
        // The score arrives as a string and is halved for the star view, e.g. "9.0" gives 4.5
        // stars while the text keeps "9.0"; a non-numeric score throws and is caught in
        // getDataSuccess.
        ratingStarView.setRating(score / 2);
        tvScore.setText(contentBean.getScore());
        //评价标签列表
        List<ServerDetailNewBean.ContentBean.OdrEvaTagListBean> odrEvaTagListBean = contentBean.getOdrEvaTagList();
        serviceEvaluateTagAdapter.onlyAddAll(odrEvaTagListBean);
        //个人简介
        tvPersonDesc.setText(contentBean.getIntroduce());
        // An empty or null introduction hides the whole block, including the expand toggle.
        if (TextUtils.isEmpty(contentBean.getIntroduce())) {
            llLayoutPersonDesc.setVisibility(View.GONE);
            tvPersonDesc.setVisibility(View.GONE);
            tvExpand.setVisibility(View.GONE);
        } else {
            // Estimates the line count as measured text width divided by the available width
            // (screen width less 54dp); e.g. 4000 px of text over 918 px is about 4.36 lines, more
            // than 4, so the toggle is shown.
            int textWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 54);
            float width = tvPersonDesc.getPaint().measureText(contentBean.getIntroduce());
            float line = width / textWidth;
            // The threshold of 4 matches the four lines that the collapse branch of the click
            // handler restores.
            if (line <= 4) {
                tvExpand.setVisibility(View.GONE);
            } else {
                tvExpand.setVisibility(View.VISIBLE);
            }
        }

        //接单数
        tvValue1.setText(contentBean.getQuoteCount() + "");
        //中标数
        tvValue2.setText(contentBean.getWinBidCount() + "");
        //完成数
        tvValue3.setText(contentBean.getServiceCount() + "");
        //当前服务数
        tvValue4.setText(contentBean.getCurrentServiceCount() + "");

        //服务者领域
        String skilles = contentBean.getCurrentSkills();
        // With no skills, the tag layout, its container and its divider are all hidden.
        if (TextUtils.isEmpty(skilles)) {
            llLayoutServiceArea.setVisibility(View.GONE);
            flowTagLayout.setVisibility(View.GONE);
            viewArea.setVisibility(View.GONE);
        } else {
            // Skills arrive as one comma-separated string; "a,b" becomes the tags "a" and "b".
            List<String> skillesList = Arrays.asList(skilles.split(","));
            serviceFieldTagAdapter.onlyAddAll(skillesList);
        }

        //雷达图
        List<RadarData> mRadarData = new ArrayList<>();

        // The radar axes follow list order, which does not follow the score numbering: fifth,
        // second, third, first, then fourth.
        mRadarData.add(new RadarData("专业程度", contentBean.getScore5th()));
        mRadarData.add(new RadarData("办事效率", contentBean.getScore2nd()));
        mRadarData.add(new RadarData("服务质量", contentBean.getScore3rd()));
        mRadarData.add(new RadarData("服务态度", contentBean.getScore1st()));
        mRadarData.add(new RadarData("服务承诺", contentBean.getScore4th()));
        radarView.setDataList(mRadarData);

        //年龄
        tvAge.setText("年龄：" + contentBean.getAge());
        //性别
        tvSex.setText(contentBean.getSex() == 1 ? "性别：男" : "性别：女");
        // The job time is shown exactly as received, without the label prefix the age, sex and
        // address lines get.
        String startTime = contentBean.getJobTime();
        tvStartTime.setText(startTime);
        //服务地区
        tvAddress.setText("地区：" + contentBean.getProvinceName() + contentBean.getCityName() + contentBean.getDistrictName());
        //总收入
        tvTotalMoney.setText(StringUtils.twoDecimals(contentBean.getServerCompleteTotal()));

    }

    /**
     * The three count labels are rewritten on every comment response, including load-more pages,
     * before the list is replaced or extended according to isFresh.
     */
    private void setOrderList(ServerCommentListBean.ContentBean contentBean) {
        //好评
        tvGoodEvaluate.setText("好评（" + contentBean.getBestCommentCount() + "）");
        //中评
        tvMiddleEvaluate.setText("中评（" + contentBean.getMiddleComment() + "）");
        //差评
        tvBadEvaluate.setText("差评（" + contentBean.getBadCommentCount() + "）");
        List<ServerCommentListBean.ContentBean.DataBean> dataList = contentBean.getData();
        if (isFresh) {
            serviceCompleteOrderAdapter.setData(dataList);
        } else {
            serviceCompleteOrderAdapter.addData(dataList);
        }

    }


    @Override
    public void getDataFail(BaseErrorDataModleBean error, String serviceName) {
        // Stops both indicators whichever request failed. A failed load-more steps pageNo back so
        // the next load-more asks for the same page; isFresh keeps its value.
        srl.finishRefresh();
        srl.finishLoadmore();
        if ("/evaluateQuery".equals(serviceName) && !isFresh) {
            pageNo = pageNo - 1;
        }
    }

    /**
     * Empty: the presenter's loading callbacks have no visible effect here; the refresh layout
     * supplies the only progress feedback.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setStatusBar() {
        // The base setup runs first, and the white color applied next replaces whatever it chose.
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.tv_expand, R.id.tv_good_evaluate, R.id.tv_middle_evaluate, R.id.tv_bad_evaluate, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expand:

                // Collapsing restores the four-line limit. Expanding uses the character count as
                // the limit, which is enough lines for the whole text whenever each wrapped line
                // holds at least one character.
                if (isexpand) {
                    isexpand = false;
                    tvPersonDesc.setMaxLines(4);
                    tvExpand.setText("展开全部");
                } else {
                    tvPersonDesc.setMaxLines(tvPersonDesc.getText().length());
                    isexpand = true;
                    tvExpand.setText("收起");
                }

                break;
            case R.id.tv_all:

                // Each filter button restarts at page 1 in replace mode with its own levelEnum;
                // the request goes out before the buttons are restyled.
                isFresh = true;
                levelEnum = "0";
                pageNo = 1;
                requestServerCommentList();
                upEvaluateSortUI(tvAll, tvGoodEvaluate, tvMiddleEvaluate, tvBadEvaluate);

                break;
            case R.id.tv_good_evaluate:

                isFresh = true;
                levelEnum = "1";
                pageNo = 1;
                requestServerCommentList();
                upEvaluateSortUI(tvGoodEvaluate, tvAll, tvMiddleEvaluate, tvBadEvaluate);

                break;

            case R.id.tv_middle_evaluate:

                isFresh = true;
                levelEnum = "2";
                pageNo = 1;
                requestServerCommentList();
                upEvaluateSortUI(tvMiddleEvaluate, tvGoodEvaluate, tvAll, tvBadEvaluate);

                break;

            case R.id.tv_bad_evaluate:
                isFresh = true;
                levelEnum = "3";
                pageNo = 1;
                requestServerCommentList();
                upEvaluateSortUI(tvBadEvaluate, tvGoodEvaluate, tvMiddleEvaluate, tvAll);

                break;
        }
    }

    /**
     * Only the first argument counts as selected and gets white text on the sort_2 background; the
     * other three get blue text on sort_1, so their order does not matter.
     */
    public void upEvaluateSortUI(TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        textView1.setTextColor(getResources().getColor(R.color.white));
        textView2.setTextColor(getResources().getColor(R.color.color_3D7EFF));
        textView3.setTextColor(getResources().getColor(R.color.color_3D7EFF));
        textView4.setTextColor(getResources().getColor(R.color.color_3D7EFF));

        textView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.service_evaluate_sort_2));
        textView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.service_evaluate_sort_1));
        textView3.setBackgroundDrawable(getResources().getDrawable(R.drawable.service_evaluate_sort_1));
        textView4.setBackgroundDrawable(getResources().getDrawable(R.drawable.service_evaluate_sort_1));
    }

}
