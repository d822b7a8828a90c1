/*
 * Shows the detail of one order evaluation: two star ratings, two comma-separated tag lists and an
 * optional memo. onCreate reads the order number, user code, role and type from the launching
 * Intent, sets the title and prompt texts from role and type, then posts a JSON request whose path
 * is also used as the response tag. The presenter answers through getDataSuccess or getDataFail,
 * and success parses the body and fills the bound views. The toggle text relaunches this same
 * screen with type flipped and finishes the current one, so switching sides replaces the screen
 * instead of stacking copies.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.bean.CommentsDetailBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketCommentsDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_tv_szmx)
    TextView market_tv_szmx;

    /**
     * Read from the "role" extra with default 1; in initView 1 selects one pair of prompt texts
     * and any other value the other pair, and onClick hands it on unchanged.
     */
    private int role;
    @BindView(R.id.tv_tishi_1)
    TextView tvTishi1;
    @BindView(R.id.tv_tishi_2)
    TextView tvTishi2;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * flowTagLayout shows the split tagsValue and flowTagLayout2 the split platformTagsValue,
     * matching ratingStarView (score) and ratingStarView2 (platformScore) below.
     */
    @BindView(R.id.flowTagLayout)
    MultiLineChooseLayout flowTagLayout;
    @BindView(R.id.flowTagLayout2)
    MultiLineChooseLayout flowTagLayout2;
    @BindView(R.id.ratingStarView)
    RatingStarView ratingStarView;
    @BindView(R.id.ratingStarView2)
    RatingStarView ratingStarView2;
    /**
     * userCode
     */
    private String queryUserCode;

    /**
     * Read from the "type" extra with default 0; onClick sends 1 when this is 0 and 0 for any
     * other value, so repeated toggling alternates 0, 1, 0.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_comments_detail);
        ImmersionBar.with(this).init();

        // The extras must be read before initView and loadPjDetail, because the labels depend on
        // role and type and the request body on orderNo and queryUserCode.
        Intent intent= getIntent();
        orderNo=intent.getStringExtra("orderNo");
        queryUserCode=intent.getStringExtra("queryUserCode");
        role=intent.getIntExtra("role",1);
        type=intent.getIntExtra("type",0);

        initView();

        loadPjDetail();
    }

    private void loadPjDetail() {
        // The body carries only these two keys; a missing extra is sent as a null value.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("orderNo", orderNo);
        resultMap.put("queryUserCode", queryUserCode);

        // The URL is the base URL plus the path, and the same path string is passed as the tag
        // that getDataSuccess switches on, so both must change together.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/person/detail", resultMap, "/trade/order/evaluate/person/detail", true);

    }

    private void initView() {
        market_back.setOnClickListener(this);

        //根据传来数据判断谁对谁的评价
        market_tv_szmx.setVisibility(View.VISIBLE);

        // Four cases: type 1 versus any other type sets the title and toggle text, and role
        // together with type picks the text in tvTishi1.
        if (role==1){
            if (type ==1){
                tvTishi1.setText("您对买家的评价");
                tv_title_market_center.setText("我的评价");
                market_tv_szmx.setVisibility(View.VISIBLE);
                market_tv_szmx.setText("对方评价");
                market_tv_szmx.setOnClickListener(this);
            }else {
                tv_title_market_center.setText("我收到的评价");
                market_tv_szmx.setVisibility(View.VISIBLE);
                market_tv_szmx.setText("我的评价");
                market_tv_szmx.setOnClickListener(this);
                tvTishi1.setText("买家对您的评价");
            }
        }else {
            if (type ==1){
                tv_title_market_center.setText("我的评价");
                market_tv_szmx.setVisibility(View.VISIBLE);
                market_tv_szmx.setText("对方评价");
                market_tv_szmx.setOnClickListener(this);
                tvTishi1.setText("您对卖家的评价");
            }else {
                tvTishi1.setText("卖家对您的评价");
                tv_title_market_center.setText("我收到的评价");
                market_tv_szmx.setVisibility(View.VISIBLE);
                market_tv_szmx.setText("我的评价");
                market_tv_szmx.setOnClickListener(this);
            }
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.market_tv_szmx:
                //跳转查看对方的评价
                Intent intent = new Intent(this, MarketCommentsDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("queryUserCode", queryUserCode);
                // Flips the view to the other side of the same order, e.g. a screen opened with
                // type 0 opens the next one with type 1.
                if (type==0){
                    //0别人对我评论
                    intent.putExtra("type", 1);
                }else {
                    intent.putExtra("type", 0);
                }
                intent.putExtra("role", role);
                startActivity(intent);
                // Finishing after startActivity keeps back navigation from returning to the side
                // that was just left.
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String apiTag) {
        try {
            // Only the evaluation-detail tag is handled; responses with any other tag are ignored.
            switch (apiTag) {
                case "/trade/order/evaluate/person/detail":
                    dealWithDetail(data);
                    break;
            }
        } catch (JSONException e) {
            String message = e.getMessage();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorModle, String apiTag) {
        // The message shown is the msg field of the error bean supplied by the presenter.
        ToastUtil.getInstance().showToast(mActivity, errorModle.msg);
    }

    /**
     * 处理评价详情
     *
     * @param data
     */
    private void dealWithDetail(String data) throws JSONException {
        CommentsDetailBean bean = JsonParser.getInstance().parserJson(data, CommentsDetailBean.class);
        CommentsDetailBean.ContentBean contentBean = bean.getContent();
        double platformScore = contentBean.getPlatformScore();
        double score = contentBean.getScore();
        String platformTagsValue = contentBean.getPlatformTagsValue();
        String tagsValue = contentBean.getTagsValue();
        String memo = contentBean.getMemo();
        // The user code is replaced by the one in the response, so a later toggle relaunch sends
        // this value rather than the original extra.
        queryUserCode = contentBean.getQueryUserCode();
        // The scores arrive as doubles and are narrowed to float for the rating views.
        ratingStarView.setRating((float) score);
        ratingStarView2.setRating((float) platformScore);
        // Each tag string becomes one chip per comma-separated part, e.g. "a,b,c" gives three
        // chips; String.split drops trailing empty parts, so "a,b," gives two.
        String[] split = tagsValue.split(",");
        String[] split2 = platformTagsValue.split(",");

        List<String> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        for (int i = 0; i < split2.length; i++) {
            list2.add(split2[i]);
        }
        flowTagLayout.setList(list);
        flowTagLayout2.setList(list2);
        // A null or empty memo hides the text view instead of showing blank text.
        if (!TextUtils.isEmpty(memo)) {
            tvContent.setText(memo);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

}
