/*
 * Walks the user through buying an advertising slot: pick a page, then a position on it, then a
 * specification, then launch dates on a calendar, then a product, and finally submit the order.
 * Each pick posts a request through NetWorkNewPresenter, passing the endpoint path as a tag.
 * getDataSuccess uses that tag to route the JSON reply to the matching deal method, which fills
 * the next list or updates the price. Picking at a higher level resets every choice below it, so
 * the lists and the selected numbers stay in step. The submit button is styled and enabled from
 * two shared flags: goodName being set and isSelectDate, which a successful price lookup sets.
 */
package com.norvotia.c.client.market.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.bean.AddLaunchDateDtoBean;
import com.norvotia.c.client.market.bean.AdverPriceInfoBean;
import com.norvotia.c.client.market.bean.AdvertisementLocationBean;
import com.norvotia.c.client.market.bean.CommitDateBean;
import com.norvotia.c.client.market.bean.DateBean;
import com.norvotia.c.client.market.bean.GoodsCategory;
import com.norvotia.c.client.market.bean.SpecificationsListBean;
import com.norvotia.c.client.market.dialog.CalendarViewDialog;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告投放
 */
public class AdvertisementActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.advertisement_page_name)
    TextView advertisement_page_name;
    @BindView(R.id.advertisement_location_name)
    TextView advertisement_location_name;
    @BindView(R.id.advertisement_type_name)
    TextView advertisement_type_name;
    @BindView(R.id.advertisement_date_tv)
    TextView advertisement_date_tv;
    @BindView(R.id.advertisement_goods_rl)
    RelativeLayout advertisement_goods_rl;
    @BindView(R.id.advertisement_goods_name)
    TextView advertisement_goods_name;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_preview_advertisement)
    TextView market_preview_advertisement;
    @BindView(R.id.adver_commit_order)
    TextView adver_commit_order;
    @BindView(R.id.adver_price)
    TextView adver_price;
    /**
     * Blocking dialog for the order submit; it is shown just before addAdvertisingOrder is posted
     * and dismissed in addOrder or getDataFail.
     */
    private ProgressDialog progressDialog;
    /**
     * Blocking dialog for list and calendar loads; the deal methods for pages, positions,
     * specifications and month dates dismiss it, as does getDataFail.
     */
    private ProgressDialog itemDialog;
    /**
     * Request code for the product picker; onActivityResult acts only on this code.
     */
    private static final int PAGE_GOODS = 100;
    /**
     * Holds the dates picked in the calendar. Any page, position or specification pick replaces it
     * with an empty bean, and a spec pick is required before submit, so it is non-null when the
     * order is built.
     */
    private CommitDateBean commitDateBean; //提交的时间日期Bean
    /**
     * Rebuilt on every submit from commitDateBean, with each date carrying the product and the
     * space number; a failed price lookup also empties it.
     */
    private List<AddLaunchDateDtoBean> addLaunchDateDtoBeans;//提交的事件日期（加上商品）
    /**
     * Page options; dealPageList appends to this list and it is never cleared, so it relies on
     * initData being called once.
     */
    private List<GoodsCategory.ContentBean> data;//加载的页面数据
    /**
     * Position options for the current page; dealLocationInfo appends to whatever list this field
     * refers to when the reply arrives.
     */
    private List<AdvertisementLocationBean.ContentBean> mList;//加载的广告位数据
    private List<SpecificationsListBean.ContentBean> mSpecList;//加载的数据
    /**
     * Taken from the chosen page and sent unchanged in the order.
     */
    private String launchType;//推广类型
    /**
     * An empty string means "no specification chosen"; submit and the reset logic both test it
     * that way.
     */
    private String advertisingSpaceNo;//广告位no
    private String advertisingNameNo;//广告名称no
    private String advertisingPageNo;//广告页面no
    private String specificationsNo;//规格No
    private String specificationsName;//规格名字
    private String goodName;//商品名字
    private String goodCode;//商品code
    private CalendarViewDialog dialog;
    private DateBean dateBean;//日期数据
    private boolean isSelectDate = false;//是否选择了时间
    /**
     * Count returned by the price lookup, shown as "已选择N天" on the date row and sent under the key
     * "hours".
     */
    private int hour;//天数
    /**
     * Price from the lookup, shown with a ¥ prefix and sent as orderPrice; it keeps its last value
     * until another lookup succeeds.
     */
    private int orderPrice;//价格
    /**
     * startDate and endDate are the validity range of the chosen specification, passed to the
     * calendar dialog.
     */
    private String startDate;
    private String endDate;
    /**
     * year and month are set only by the calendar scroll listener and stay 0 until the first
     * scroll; the request made on a spec pick uses the current month and does not update them.
     */
    private int year;//当前操作的月份的年
    private int month;//当前操作的月份的月

    /**
     * Views and dialogs are set up in initView before initData, because the page-list reply
     * appends to data and initData shows itemDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ImmersionBar.with(this).init();
        initView();
        initData();
    }

    /**
     * 获取页面列表
     */
    private void initData() {
        // The dialog stays up until dealPageList or getDataFail dismisses it; it cannot be
        // cancelled by the user.
        if(itemDialog!=null){
            if(!itemDialog.isShowing()){
                itemDialog.show();
            }
        }
        // The page list needs no parameters, so an empty map is posted.
        Map<String, Object> map = new HashMap<>();
        String advertisingUrl = MarketBaseServicesAPI.getBaseUrl() + "/advertising/spaceInfo/selectPageList";
        // The path string in the last-but-one argument is the tag that getDataSuccess switches on;
        // it must match the case label exactly.
        mvpPresenter.loadDataPostJson(mActivity, advertisingUrl, map, "/advertising/spaceInfo/selectPageList", true);
    }

    /**
     * Requests the positions for a page; dealLocationInfo handles the reply. The caller shows
     * itemDialog beforehand.
     */
    private void loadAdverLocation(String pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("advertisingPageNo", pageNo);
        String advertisingUrl = MarketBaseServicesAPI.getBaseUrl() + "/advertising/spaceInfo/getAdvertisingNameList";
        mvpPresenter.loadDataPostJson(mActivity, advertisingUrl, map, "/advertising/spaceInfo/getAdvertisingNameList", true);
    }

    /**
     * Requests the specifications for a page and position pair; dealSpecifition handles the reply.
     */
    private void loadAdverSpecification(String pageNo, String AdvertisingName) {
        Map<String, Object> map = new HashMap<>();
        map.put("advertisingPageNo", pageNo);
        map.put("advertisingNameNo", AdvertisingName);
        String advertisingUrl = MarketBaseServicesAPI.getBaseUrl() + "/advertising/spaceInfo/getSpecificationsList";
        mvpPresenter.loadDataPostJson(mActivity, advertisingUrl, map, "/advertising/spaceInfo/getSpecificationsList", true);
    }

    /**
     * currentMonth is expected as the first day of a month in yyyy-MM-dd form; dealDate handles
     * the reply.
     */
    private void getLaunchDateListByMonth(String advertisingSpaceNo, String currentMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("advertisingSpaceNo", advertisingSpaceNo);
        map.put("currentMonth", currentMonth);
        String advertisingUrl = MarketBaseServicesAPI.getBaseUrl() + "/advertising/webLaunchDate/getLaunchDateListByMonth";
        mvpPresenter.loadDataPostJson(mActivity, advertisingUrl, map, "/advertising/webLaunchDate/getLaunchDateListByMonth", true);
    }

    /**
     * Both dialogs refuse back-press and outside taps, so they close only when a reply or failure
     * handler dismisses them.
     */
    private void initView() {
        tv_title_market_center.setText("购买广告位");
        market_preview_advertisement.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在提交，请稍后");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        itemDialog = new ProgressDialog(this);
        itemDialog.setTitle("提示");
        itemDialog.setMessage("请稍后");
        itemDialog.setCanceledOnTouchOutside(false);
        itemDialog.setCancelable(false);
        // The lists are created here so the deal methods can call addAll before any picker is
        // opened.
        data = new ArrayList<>();
        mList = new ArrayList<>();
        mSpecList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume==", "onResume");
    }

    /**
     * 根据时间获取价格
     *
     * @param commitDateBean
     */
    private void getPrice(CommitDateBean commitDateBean) {
        // Sends the space number and the picked dates; dealPrice reads the returned count and
        // price. It is called only from the calendar callback, and only when at least one date was
        // picked.
        Map<String, Object> map = new HashMap<>();
        map.put("advertisingSpaceNo", advertisingSpaceNo);
        map.put("launchDateList", commitDateBean.getLaunchDateList());
        String advertisingUrl = MarketBaseServicesAPI.getBaseUrl() + "/advertising/webLaunchDate/getPriceListByLaunchDate";
        mvpPresenter.loadDataPostJson(mActivity, advertisingUrl, map, "/advertising/webLaunchDate/getPriceListByLaunchDate", true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter is given this activity as the view that its requests report back to.
        return new NetWorkNewPresenter(this);
    }

    /**
     * A single handler serves all nine clickable views, dispatched by view id.
     */
    @OnClick({R.id.market_back, R.id.advertisement_page_rl, R.id.advertisement_location_rl,
            R.id.advertisement_type_rl, R.id.advertisement_time_rl, R.id.advertisement_goods_rl,
            R.id.go_adver_location, R.id.market_preview_advertisement, R.id.adver_commit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_adver_location:
                startActivity(new Intent(this, AdvertisementLocationActivity.class));
                break;
            case R.id.market_back:
                finish();
                break;
            case R.id.advertisement_page_rl:
                // The page list loads asynchronously from initData, so until it arrives the picker
                // is not opened and the user is asked to wait.
                Log.e("页面列表==",data.size() + "");
                if (data.size() > 0) {
                    SinglePicker<GoodsCategory.ContentBean> picker = new SinglePicker<>(this, data);
                    picker.setCanceledOnTouchOutside(false);
                    // Every picker here opens with the first entry preselected and scrolling
                    // wrap-around disabled.
                    picker.setSelectedIndex(0);
                    picker.setTextColor(0xFF000000);
                    picker.setDividerColor(Color.parseColor("#EEEEEE"));
                    picker.setPressedTextColor(0xFF000000);
                    picker.setCycleDisable(true);
                    picker.setCancelTextColor(0xFF000000);
                    picker.setSubmitTextColor(0xFF000000);
                    picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<GoodsCategory.ContentBean>() {
                        @Override
                        public void onItemPicked(int index, GoodsCategory.ContentBean item) {
                            if(itemDialog!=null){
                                if(!itemDialog.isShowing()){
                                    itemDialog.show();
                                }
                            }
                            // Picking a page clears the position, specification and dates below
                            // it. The product, isSelectDate, hour and orderPrice are kept.
                            advertisement_page_name.setText(item.getAdvertisingPageName());
                            advertisingPageNo = item.getAdvertisingPageNo();
                            launchType = item.getLaunchType();//赋值推广类型
                            // The request is issued before mList is replaced a few lines below, so
                            // the reply is appended to the new empty list.
                            loadAdverLocation(advertisingPageNo);
                            advertisingNameNo = "";
                            advertisement_location_name.setText("请选择");
                            advertisingSpaceNo = "";
                            advertisement_type_name.setText("请选择");
                            advertisement_date_tv.setText("请选择");
                            addLaunchDateDtoBeans = new ArrayList<>();
                            commitDateBean = new CommitDateBean();
                            mList = new ArrayList<>();
                            mSpecList = new ArrayList<>();
                        }
                    });
                    picker.show();
                    // Stretches the picker's window to the full screen width after it is shown.
                    Window window = picker.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                } else {
                    toastShow("请稍后");
                }
                break;
            case R.id.advertisement_location_rl:
                // A position can be chosen only after a page, because the position list is loaded
                // per page.
                if (TextUtils.isEmpty(advertisingPageNo)) {
                    toastShow("请选择上级选项");
                    return;
                }
                SinglePicker<AdvertisementLocationBean.ContentBean> singlePicker = new SinglePicker<>(this, mList);
                singlePicker.setCanceledOnTouchOutside(false);
                singlePicker.setSelectedIndex(0);
                singlePicker.setTextColor(0xFF000000);
                singlePicker.setDividerColor(Color.parseColor("#EEEEEE"));
                singlePicker.setPressedTextColor(0xFF000000);
                singlePicker.setCycleDisable(true);
                singlePicker.setCancelTextColor(0xFF000000);
                singlePicker.setSubmitTextColor(0xFF000000);
                singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<AdvertisementLocationBean.ContentBean>() {
                    @Override
                    public void onItemPicked(int index, AdvertisementLocationBean.ContentBean item) {
                        if(itemDialog!=null){
                            if(!itemDialog.isShowing()){
                                itemDialog.show();
                            }
                        }
                        // Picking a position clears the specification and dates and loads the
                        // specifications for this page and position.
                        advertisement_location_name.setText(item.getAdvertisingName());
                        advertisingNameNo = item.getAdvertisingNameNo();
                        advertisingSpaceNo = "";
                        advertisement_type_name.setText("请选择");
                        advertisement_date_tv.setText("请选择");
                        addLaunchDateDtoBeans = new ArrayList<>();
                        commitDateBean = new CommitDateBean();
                        mSpecList = new ArrayList<>();
                        loadAdverSpecification(advertisingPageNo, advertisingNameNo);
                    }
                });
                singlePicker.show();
                Window window1 = singlePicker.getWindow();
                WindowManager.LayoutParams layoutParams1 = window1.getAttributes();
                layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
                window1.setAttributes(layoutParams1);
                break;
            case R.id.advertisement_type_rl:
                // A specification requires a chosen position, tested through advertisingNameNo.
                if (TextUtils.isEmpty(advertisingNameNo)) {
                    toastShow("请选择上级选项");
                    return;
                }
                SinglePicker<SpecificationsListBean.ContentBean> singlePicker1 = new SinglePicker<>(this, mSpecList);
                singlePicker1.setCanceledOnTouchOutside(false);
                singlePicker1.setSelectedIndex(0);
                singlePicker1.setTextColor(0xFF000000);
                singlePicker1.setDividerColor(Color.parseColor("#EEEEEE"));
                singlePicker1.setPressedTextColor(0xFF000000);
                singlePicker1.setCycleDisable(true);
                singlePicker1.setCancelTextColor(0xFF000000);
                singlePicker1.setSubmitTextColor(0xFF000000);
                singlePicker1.setOnItemPickListener(new SinglePicker.OnItemPickListener<SpecificationsListBean.ContentBean>() {
                    @Override
                    public void onItemPicked(int index, SpecificationsListBean.ContentBean item) {
                        if(itemDialog!=null){
                            if(!itemDialog.isShowing()){
                                itemDialog.show();
                            }
                        }
                        // The specification's validity range bounds the calendar built later from
                        // startDate and endDate.
                        startDate = item.getValidStartDate();
                        endDate = item.getValidEndDate();
                        advertisement_type_name.setText(item.getSpecificationsName());
                        advertisingSpaceNo = item.getAdvertisingSpaceNo();
                        specificationsName = item.getSpecificationsName();
                        specificationsNo = item.getSpecificationsNo();
                        advertisement_date_tv.setText("请选择");
                        addLaunchDateDtoBeans = new ArrayList<>();
                        commitDateBean = new CommitDateBean();
                        // Loads the current month's launch dates, taken from the device clock, for
                        // the new space. getDate zero-pads the month, so a month of 3 becomes
                        // "-03-01".
                        getLaunchDateListByMonth(advertisingSpaceNo, getDate(getYear() + "-" + getMonth() + "-" + "01"));
                    }
                });
                singlePicker1.show();
                Window window2 = singlePicker1.getWindow();
                WindowManager.LayoutParams layoutParams2 = window2.getAttributes();
                layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                window2.setAttributes(layoutParams2);
                break;
            case R.id.advertisement_time_rl:
                // The calendar opens only after a specification has set specificationsNo.
                if (TextUtils.isEmpty(specificationsNo)) {
                    toastShow("请选择上级选项");
                    return;
                }
                // A new dialog is built on each tap. It uses the last month data in dateBean,
                // which is null if no month reply has arrived yet.
                dialog = new CalendarViewDialog(this, R.style.base_dialog, dateBean, startDate, endDate);
                dialog.show();
                // Scrolling to another month records that year and month, so dealDate can hand
                // them back to the dialog through setBean along with the new data.
                dialog.setOnSocrllChangeLinstener(new CalendarViewDialog.onSocrllChangeLinstener() {
                    @Override
                    public void scorll(int year, int month) {
                        AdvertisementActivity.this.year = year;
                        AdvertisementActivity.this.month = month;
                        getLaunchDateListByMonth(advertisingSpaceNo, getDate(year + "-" + month + "-" + "01"));
                    }
                });
                // Created once per opening of the calendar. Each select callback appends to it, so
                // a second confirm in the same dialog adds to the earlier dates instead of
                // replacing them.
                List<CommitDateBean.LaunchDateList> launchDateListArrayList = new ArrayList<>();
                dialog.setOnSelectDateLinstener(new CalendarViewDialog.onSelectDateLinstener() {
                    @Override
                    public void select(List<String> stringList) {
                        for (int i = 0; i < stringList.size(); i++) {
                            CommitDateBean.LaunchDateList launchDateList = new CommitDateBean.LaunchDateList();
                            launchDateList.setLaunchDate(stringList.get(i));
                            launchDateListArrayList.add(launchDateList);
                        }
                        // With no dates picked, only the button background is greyed; its enabled
                        // state is left as it was.
                        if (stringList.size() > 0) {
                            commitDateBean = new CommitDateBean();
                            commitDateBean.setLaunchDateList(launchDateListArrayList);
                            Log.e("选中的日期==", new Gson().toJson(commitDateBean));
                            getPrice(commitDateBean);//这里做了根据下单日期获取价格
                        } else {
                            // getDrawable(int) on Resources is deprecated in newer Android APIs
                            // but still returns the drawable.
                            adver_commit_order.setBackground(getResources().getDrawable(R.drawable.commit_order_bg_5));
                        }
                    }
                });
                break;
            case R.id.advertisement_goods_rl:
                // Choosing a product, viewing orders and submitting all require login; isLogin
                // comes from the base activity.
                if (!isLogin) {
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                    return;
                }
                // The chosen product comes back in onActivityResult under the PAGE_GOODS code.
                startActivityForResult(new Intent(this, SelectReleaseGoodsActivity.class), PAGE_GOODS);
                break;
            case R.id.market_preview_advertisement:
                if (!isLogin) {
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                    return;
                }
                startActivity(new Intent(this, AdvertisementOrderListActivity.class));
                break;
            case R.id.adver_commit_order:
                if (!isLogin) {
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                    return;
                }
                // The checks run top-down through page, position and specification, so the toast
                // names the first missing level.
                if(TextUtils.isEmpty(advertisingPageNo)){
                    toastShow("请选择要推广的页面");
                    return;
                }
                if(TextUtils.isEmpty(advertisingNameNo)){
                    toastShow("请选择要推广的位置");
                    return;
                }
                if(TextUtils.isEmpty(advertisingSpaceNo)){
                    toastShow("请选择要推广的规格");
                    return;
                }
                /**
                 * 先获取日期再加商品
                 */
                addLaunchDateDtoBeans = new ArrayList<>();
                // The null test sits in the loop condition, so a bean with no date list leaves the
                // DTO list empty and the date toast below fires.
                for (int i = 0; commitDateBean.getLaunchDateList() != null && i < commitDateBean.getLaunchDateList().size(); i++) {
                    AddLaunchDateDtoBean bean = new AddLaunchDateDtoBean();
                    bean.setTrademarkName(goodName);
                    bean.setTrademarkNo(goodCode);
                    bean.setAdvertisingSpaceNo(advertisingSpaceNo);
                    // currentMonth combines the year and the month of the launch date.
                    // getMonth(String) yields 0 if the date cannot be parsed.
                    bean.setCurrentMonth(getDate(getYear(commitDateBean.getLaunchDateList().get(i).getLaunchDate()) + "-" + getMonth(commitDateBean.getLaunchDateList().get(i).getLaunchDate()) + "-01"));
                    // The launch date is sent exactly as the calendar returned it.
                    bean.setLaunchDate(commitDateBean.getLaunchDateList().get(i).getLaunchDate());
                    addLaunchDateDtoBeans.add(bean);
                }
                // Dates are checked before the product, so with both missing only the date message
                // shows.
                if (addLaunchDateDtoBeans.size() <= 0) {
                    toastShow("请选择要推广的日期");
                    return;
                }
                if (TextUtils.isEmpty(goodName)) {
                    toastShow("请选择商品");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The three names are read from the displayed TextView text, not from stored
                // fields, so they send whatever label is currently shown.
                map.put("advertisingName", advertisement_location_name.getText());
                map.put("advertisingNameNo", advertisingNameNo);
                map.put("advertisingPageName", advertisement_page_name.getText());
                map.put("advertisingPageNo", advertisingPageNo);
                map.put("advertisingSpaceName", advertisement_type_name.getText());
                map.put("advertisingSpaceNo", advertisingSpaceNo);
                map.put("hours", hour);
                // isBonus is always sent as 2 from this screen.
                map.put("isBonus", 2);
                map.put("launchDateList", addLaunchDateDtoBeans);
                map.put("launchType", launchType);
                map.put("orderPrice", orderPrice);
                map.put("specificationsName", specificationsName);
                map.put("specificationsNo", specificationsNo);
                map.put("trademarkName", goodName);
                map.put("trademarkNo", goodCode);
                // Stored user info with no content is treated as logged out, and the user is sent
                // to log in instead of submitting.
                if(UserHelper.getUserInfo().content==null){
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                    return;
                }
                map.put("userCode", UserHelper.getUserInfo().content.userCode);
                // The dialog blocks a second submit until addOrder or getDataFail dismisses it.
                if(!progressDialog.isShowing()){
                    if(progressDialog!=null){
                        progressDialog.show();
                    }
                }
                String advertisingUrl = MarketBaseServicesAPI.getBaseUrl() + "/advertising/webOrder/addAdvertisingOrder";
                mvpPresenter.loadDataPostJson(mActivity, advertisingUrl, map, "/advertising/webOrder/addAdvertisingOrder", true);
                break;
        }
    }

    /**
     * Parses a yyyy-MM-dd string and returns its month as 1 to 12, adding 1 because Calendar.MONTH
     * counts from 0. A string whose month field is 07 gives 7.
     */
    public int getMonth(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            return calendar.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Parsing then formatting with the same pattern normalises the string: "Y-3-01" becomes
     * "Y-03-01". A lenient SimpleDateFormat rolls a month of 13 into January of the next year. On
     * a parse error it returns an empty string.
     */
    private String getDate(String s) {
        String checkTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date long_lotto_token = sdf.parse(s);
            checkTime = sdf.format(long_lotto_token);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return checkTime;
    }

    public int getMonth() {
        Calendar cal = Calendar.getInstance();
        // Reading MONTH through the instance cal is the same static Calendar.MONTH constant; the
        // result is the current month as 1 to 12.
        return cal.get(cal.MONTH) + 1;
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Unlike getMonth(String), which returns 0, a date that cannot be parsed falls back to the
     * current year here.
     */
    private int getYear(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getYear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored before the request code is checked, so a picker that returns no
        // Intent changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case PAGE_GOODS:
                if (requestCode == PAGE_GOODS && resultCode == RESULT_OK) {
                    // The product name and code are stored and displayed even when empty; the
                    // button logic below then disables submit.
                    goodName = data.getStringExtra("goodName");
                    goodCode = data.getStringExtra("goodCode");
                    advertisement_goods_name.setText(goodName);
                    // Submit is enabled when a product name is present and a price lookup has
                    // succeeded; otherwise it is greyed and disabled.
                    if (!TextUtils.isEmpty(goodName)) {
                        if (isSelectDate) {
                            adver_commit_order.setBackground(getResources().getDrawable(R.drawable.blue_jianb));
                            adver_commit_order.setEnabled(true);
                        } else {
                            adver_commit_order.setBackground(getResources().getDrawable(R.drawable.commit_order_bg_5));
                            adver_commit_order.setEnabled(false);
                        }
                    } else {
                        adver_commit_order.setBackground(getResources().getDrawable(R.drawable.commit_order_bg_5));
                        adver_commit_order.setEnabled(false);
                    }
                }
                break;
            default:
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
    public void getDataSuccess(String result, String model) {
        try {
            // Routes each reply by the endpoint tag used when posting. An unknown tag is ignored,
            // and a JSONException is printed and swallowed, so the user sees nothing.
            switch (model) {
                case "/advertising/spaceInfo/selectPageList":
                    dealPageList(result);
                    break;
                case "/advertising/spaceInfo/getAdvertisingNameList":
                    dealLocationInfo(result);
                    break;
                case "/advertising/spaceInfo/getSpecificationsList":
                    dealSpecifition(result);
                    break;
                case "/advertising/webLaunchDate/getLaunchDateListByMonth":
                    dealDate(result);
                    break;
                case "/advertising/webLaunchDate/getPriceListByLaunchDate":
                    dealPrice(result);
                    break;
                case "/advertising/webOrder/addAdvertisingOrder":
                    addOrder(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is dismissed first so it closes whatever the result code is.
     */
    private void addOrder(String result) throws JSONException {
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        JSONObject jsonObject = new JSONObject(result);
        // Code "0" means success; "content" then holds the order number passed to the order-info
        // screen. finish() removes this form from the back stack.
        if (jsonObject.getString("code").equals("0")) {
            toastShow("下单成功");
            Intent intent = new Intent(this, AdvertisementOrderInfoActivity.class);
            intent.putExtra("orderNo", jsonObject.getString("content"));
            startActivity(intent);
            finish();
        } else {
            // On failure the form stays as it is, so the user can correct it and submit again.
            toastShow(jsonObject.getString("msg"));
        }
    }

    /**
     * On code "0", shows the day count and price, stores them for submit, sets isSelectDate and
     * re-evaluates the button. Otherwise it resets the date label, empties the DTO list and clears
     * isSelectDate without changing the button.
     */
    private void dealPrice(String result) throws JSONException {
        AdverPriceInfoBean infoBean = JsonParser.getInstance().parserJson(result, AdverPriceInfoBean.class);
        if (infoBean.getCode().equals("0")) {
            advertisement_date_tv.setText("已选择" + infoBean.getContent().getHours() + "天");
            adver_price.setText("¥" + infoBean.getContent().getPrice());
            // hour and orderPrice are read here so submit sends the values from the latest
            // successful lookup.
            hour = infoBean.getContent().getHours();
            orderPrice = infoBean.getContent().getPrice();
            isSelectDate = true;
            if (!TextUtils.isEmpty(goodName)) {
                if (isSelectDate) {
                    adver_commit_order.setBackground(getResources().getDrawable(R.drawable.blue_jianb));
                    adver_commit_order.setEnabled(true);
                } else {
                    adver_commit_order.setBackground(getResources().getDrawable(R.drawable.commit_order_bg_5));
                    adver_commit_order.setEnabled(false);
                }
            } else {
                adver_commit_order.setBackground(getResources().getDrawable(R.drawable.commit_order_bg_5));
                adver_commit_order.setEnabled(false);
            }
        } else {
            advertisement_date_tv.setText("请选择");
            addLaunchDateDtoBeans = new ArrayList<>();
            toastShow(infoBean.getMsg());
            isSelectDate = false;
        }

    }

    /**
     * The reply is always kept in dateBean for the next calendar opening. An open dialog is
     * refreshed at once with the year and month last recorded by its scroll listener.
     */
    private void dealDate(String result) throws JSONException {
        if(itemDialog!=null){
            if(itemDialog.isShowing()){
                itemDialog.dismiss();
            }
        }
        dateBean = JsonParser.getInstance().parserJson(result, DateBean.class);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.setBean(dateBean, year, month);
            }
        }
    }

    /**
     * Appends the parsed specifications. Earlier entries are dropped only when a page or position
     * pick replaces mSpecList.
     */
    private void dealSpecifition(String result) throws JSONException {
        if(itemDialog!=null){
            if(itemDialog.isShowing()){
                itemDialog.dismiss();
            }
        }
        SpecificationsListBean listBean = JsonParser.getInstance().parserJson(result, SpecificationsListBean.class);
        mSpecList.addAll(listBean.getContent());
    }

    /**
     * Appends the parsed positions; the list is replaced when a new page is picked.
     */
    private void dealLocationInfo(String result) throws JSONException {
        if(itemDialog!=null){
            if(itemDialog.isShowing()){
                itemDialog.dismiss();
            }
        }
        AdvertisementLocationBean infoBean = JsonParser.getInstance().parserJson(result, AdvertisementLocationBean.class);
        mList.addAll(infoBean.getContent());
    }

    /**
     * Appends the parsed pages to the picker data filled once from initData.
     */
    private void dealPageList(String result) throws JSONException {
        if(itemDialog!=null){
            if(itemDialog.isShowing()){
                itemDialog.dismiss();
            }
        }
        GoodsCategory goodsCategory = JsonParser.getInstance().parserJson(result, GoodsCategory.class);
        data.addAll(goodsCategory.getContent());
    }

    /**
     * Both dialogs are closed on any failure so the screen never stays blocked. The server's
     * message is always shown as a toast.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorData, String model) {
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        if(itemDialog!=null && itemDialog.isShowing()){ // a list load that failed
            itemDialog.dismiss();
        }
        if ("/advertising/webLaunchDate/getPriceListByLaunchDate".equals(model)) { // the new dates have no price
            isSelectDate = false;
            adver_commit_order.setBackground(getResources().getDrawable(R.drawable.commit_order_bg_5));
            adver_commit_order.setEnabled(false);
        }
        toastShow(errorData.msg);
    }
}
