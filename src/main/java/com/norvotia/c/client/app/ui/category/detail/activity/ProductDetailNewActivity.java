/*
 * Shows one product's details, looked up by the product number passed in the launching intent,
 * together with a paged list of related projects and a platform statistic. onCreate registers for
 * EventBus events, builds the title bar and views, then initData sends three requests; every
 * response comes back through getDataSuccess or getDataFail, which pick a branch by the tag
 * string, and that tag is also the request path. The parsed detail is kept in
 * productDetailContent, which the section tabs, the share button and the bid screen all read. The
 * currentPage and mType fields decide which page and project type the list request asks for.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomeBidsCenterAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BargainIndexBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.HomeBidsCenterListBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.ShareInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for NetWorkNewPresenter, so every network result for this screen arrives
 * through getDataSuccess or getDataFail, sorted by its tag.
 */
public class ProductDetailNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.tabbar)
    SmoothTablleBar tabbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.smoothTablleBar)
    SmoothTablleBar smoothTablleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_oldcomplete_days)
    TextView tvOldcompleteDays;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shopping_count)
    TextView tvShoppingCount;
    @BindView(R.id.tv_key1)
    TextView tvKey1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_key2)
    TextView tvKey2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_key3)
    TextView tvKey3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_key4)
    TextView tvKey4;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_key5)
    TextView tvKey5;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_key6)
    TextView tvKey6;
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.tv_key7)
    TextView tvKey7;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_key8)
    TextView tvKey8;
    @BindView(R.id.tv_value8)
    TextView tvValue8;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.ll_layout_service_desc)
    LinearLayout llLayoutServiceDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_banli_liucheng)
    ImageView ivBanliLiucheng;
    @BindView(R.id.lllayout_servicelist_empty)
    LinearLayout lllayoutServicelistEmpty;
    @BindView(R.id.tv_local_servicer)
    TextView tvLocalServicer;

    /**
     * Sent as the "size" parameter; the load-more check compares the adapter's row count with the
     * server total, not with this value.
     */
    private int pageSize = 10;
    /**
     * One-based page index. It is reset to 1 on refresh and on a tab switch, incremented before a
     * load-more request, and decremented when that request fails, so the next attempt asks for the
     * same page again.
     */
    private int currentPage = 1;
    /**
     * Read from the intent each time initData runs; used as productNo in the detail URL, as the
     * list filter and as the share bizNo.
     */
    private String productId;
    /**
     * Takes only 1 or 3 here, from the lower tab bar; sent as projectType and copied into the
     * adapter.
     */
    private int mType = 1;
    /**
     * Null until the detail response is parsed; the tab click handler, the description click and
     * goToBid check for null before use.
     */
    private ProductDetailBean.ContentBean productDetailContent;

    private HomeBidsCenterAdapter centerAdapter;
    private TitleBarNew titleBarNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_new);
        // EventBus throws if the same subscriber registers twice, so this check guards against a
        // repeated register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views and the adapter are set up before initData sends its requests, so the response
        // callbacks find them ready.
        initTitleBarNew();
        initView();
        initData();
    }

    /**
     * bar
     */
    private void initTitleBarNew() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("产品详情");
        /**
         * 隐藏分享
         */
        String sp_show_share_btn_id = SharedPreferencesTool.getInstance(this).getString("sp_show_share_btn_id", "0");
        // The share icon is added only when the stored flag is exactly "1"; the default "0" leaves
        // the title bar without it.
        if (sp_show_share_btn_id.equals("1")){//可以显示
            titleBarNew.setRightIco(R.drawable.share_all_icon);
            titleBarNew.setRightIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the helper returns false the tap is dropped, so a quick double tap does
                    // not send two share requests.
                    if (!APPUtil.stopFastOnclick()) {
                        return;
                    }
                    // The share branch of getDataSuccess hides this spinner, and so does
                    // getDataFail.
                    showParentLoading();
                    getShareInfo4Visitor();
                }
            });
        }

    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Drawable alpha runs from 0 to 255, so 70 gives both panels a background at about 27%
        // opacity.
        llLayoutServiceDesc.getBackground().setAlpha(70);
        tvDesc.getBackground().setAlpha(70);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with mType 1, matching the first tab of the lower bar.
        centerAdapter = new HomeBidsCenterAdapter(this, mType, 2);
        recyclerView.setAdapter(centerAdapter);



        List<String> navTitlesStr = new ArrayList<>();
        // Four tabs, matching the four titles added below; tab indices 0 to 3 come back as the
        // view tag in the click handler.
        smoothTablleBar.setTabCount(4); // 设置个数
        int SCREEN_WIDTH = ScreenUtils.getScreenWidth(this);
        smoothTablleBar.setScreenWidth(SCREEN_WIDTH); // 设置屏幕的宽度
        smoothTablleBar.setCurrentTextSize(15);// 设置当前字体的大小
        smoothTablleBar.setNoCurrentTextSize(15); // 设置字体未选中的字体大小
        smoothTablleBar.isTextViewMaxAndSmall(true); // 当前的字体是否自适应变大变小样式 默认自适应
        smoothTablleBar.setTextOneSelectColor(R.color.color_474F68); // 当前选中的颜色
        smoothTablleBar.setTextUnSelectDefalteColor(R.color.color_6F8794); // 当前普通未选中的颜色
        smoothTablleBar.setmImageViewBg(R.drawable.tablebar_scroll2);
        smoothTablleBar.isTextStyle(true);
        navTitlesStr.add("服务详情");
        navTitlesStr.add("服务描述");
        navTitlesStr.add("验收标准");
        navTitlesStr.add("办理流程");
        smoothTablleBar.initNavFromDataToUI(navTitlesStr);

        smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is unboxed in the switch, so it must be a non-null Integer tab index.
                Integer tag = (Integer) v.getTag();
                switch (tag) {
                    // Tab 0 shows the attribute panel filled by setDetailData; tabs 1 and 2 both
                    // use tvDesc with different text; tab 3 shows only the process image.
                    case 0:
                        llLayoutServiceDesc.setVisibility(View.VISIBLE);
                        tvDesc.setVisibility(View.GONE);
                        ivBanliLiucheng.setVisibility(View.GONE);
                        break;
                    case 1:
                        llLayoutServiceDesc.setVisibility(View.GONE);
                        tvDesc.setVisibility(View.VISIBLE);
                        ivBanliLiucheng.setVisibility(View.GONE);
                        //服务描述
                        if (productDetailContent!=null){
                            // Rendered as HTML, so spans from the markup stay in tvDesc.
                            CharSequence productDescribe = Html.fromHtml(productDetailContent.getProductDescribe());
                            tvDesc.setText(productDescribe);
                        }
                        break;
                    case 2:
                        llLayoutServiceDesc.setVisibility(View.GONE);
                        tvDesc.setVisibility(View.VISIBLE);
                        ivBanliLiucheng.setVisibility(View.GONE);
                        if (productDetailContent!=null){
                            String lastCheckResult = productDetailContent.getLastCheckResult();
                            // The fixed notice is shown whenever the server sends an empty or null
                            // acceptance text.
                            if (TextUtils.isEmpty(lastCheckResult)){
                                lastCheckResult="中标服务者需向客户提供真实材料和证件才能提交验收申请！";
                            }
                            // toString drops the spans that fromHtml built, so tab 2 shows plain
                            // text, unlike tab 1.
                            String localCheckResult = Html.fromHtml(lastCheckResult).toString();
                            tvDesc.setText(localCheckResult);

                        }
                        break;
                    case 3:
                        llLayoutServiceDesc.setVisibility(View.GONE);
                        tvDesc.setVisibility(View.GONE);
                        ivBanliLiucheng.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        // The header's title text is set to black so it shows against this screen's light
        // background.
        FQMClassicsHearder classicsHearder = new FQMClassicsHearder(mActivity);
        classicsHearder.getTitleText().setTextColor(Color.BLACK);
        refreshLayout.setRefreshHeader(classicsHearder);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Load more is switched back on because finishLoadmoreWithNoMoreData may have
                // turned it off on an earlier last page.
                refreshLayout.setLoadmoreFinished(false);//可以上拉加载
                currentPage = 1;
                // A pull to refresh resends all three requests through initData, while load more
                // below fetches only the next list page.
                initData();
            }

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                currentPage++;
                getBidsCenterData();
            }
        });




        List<String> tabTitles = new ArrayList<>();
        tabbar.setScreenWidth(SCREEN_WIDTH); // 设置屏幕的宽度
        tabbar.setCurrentTextSize(15);// 设置当前字体的大小
        tabbar.setNoCurrentTextSize(15); // 设置字体未选中的字体大小
        tabbar.isTextViewMaxAndSmall(true); // 当前的字体是否自适应变大变小样式 默认自适应
        tabbar.setTextOneSelectColor(R.color.color_474F68); // 当前选中的颜色
        tabbar.setTextUnSelectDefalteColor(R.color.color_6F8794); // 当前普通未选中的颜色
        tabbar.setmImageViewBg(R.drawable.tablebar_scroll2);
        tabbar.isTextStyle(true);
        tabTitles.add("以往交易");
        tabTitles.add("正在服务");
        tabbar.initNavFromDataToUI(tabTitles);
        // The lower bar's two tabs switch the list between project type 1 (index 0) and 3 (index
        // 1).
        tabbar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View v) {
                Integer tag = (Integer) v.getTag();
                if (tag == 0) {
                    mType = 1;
                } else if (tag == 1) {
                    mType = 3;
                }
                // The adapter's own mType is written directly so rows of the new list are drawn
                // for the chosen type.
                centerAdapter.mType=mType;
                // Restarting at page 1 makes getDataSuccess replace the adapter's data instead of
                // appending to it.
                currentPage=1;
                refreshLayout.setLoadmoreFinished(false);//可以上拉加载
                getBidsCenterData();
            }
        });
    }

    private void initData() {
        // The product number is read again on each refresh; every request built after this point
        // uses it.
        productId = getIntent().getStringExtra("extra_product_id");
        getProductDetailbyId();
        getBidsCenterData();
        getBargainIndex();
    }

    /**
     * 产品详情
     */
    private void getProductDetailbyId() {
        // The path is also the tag, and getDataSuccess compares it to the same literal, so both
        // must stay identical. The product number is appended to the URL but is not part of the
        // tag.
        String products = "/getProductBaseDetailByProductNo?productNo=";
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + products + productId, null, products);
    }

    /**
     * 获取产品列表
     */
    private void getBidsCenterData() {
        Map<String, String> bcMap = new HashMap<>();
        // All values are strings; for the second tab's third page this sends projectType "3",
        // pageNo "3" and size "10".
        bcMap.put("businessType", "1");
        bcMap.put("projectType", "" + mType);
        bcMap.put("pageNo", "" + currentPage);
        bcMap.put("size", "" + pageSize);
        // With no product number the key is left out, so the list is not filtered by product.
        if (!TextUtils.isEmpty(productId)) {
            bcMap.put("productNo", productId);
        }
        if (mvpPresenter != null) {
            String products = "/search/small/program/list";
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + products, bcMap, products);
        }
    }

    /**
     * 获取分享信息
     */
    public void getShareInfo4Visitor() {
        Map<String, String> map = new HashMap<>();
        map.put("bizNo", productId);
        map.put("jumpType", "2");
        map.put("refPlatform", "6");
        map.put("width", "120");
        // Requests are sent only when the presenter exists; otherwise no callback arrives and the
        // loading spinner shown for share stays up.
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/getShareInfo4Visitor", map, "/getShareInfo4Visitor");
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    @Override
    public void getDataSuccess(String result, String tag) {
        // Called on every response, because one refresh sends three requests and whichever answers
        // first ends the spinner.
        refreshLayout.finishRefresh();
        try {
            // Each branch matches the exact path string used when the request was sent.
            if (tag != null && tag.equals("/getProductBaseDetailByProductNo?productNo=")) {//产品详情
                ProductDetailBean productDetail = JsonParser.getInstance().parserJson(result, ProductDetailBean.class);
                productDetailContent = productDetail.getContent();
                setDetailData(productDetailContent);
            } else if (tag != null && tag.equals("/search/small/program/list")) {
                //产品列表
                HomeBidsCenterListBean bidsListBean = JsonParser.getInstance().parserJson(result, HomeBidsCenterListBean.class);
                if (bidsListBean.getContent() != null) {

                    List<HomeBidsCenterListBean.ContentBean.DataBean> data = bidsListBean.getContent().getData();
                    // Page 1 replaces the rows and shows the empty view when no data came back;
                    // later pages append.
                    if (currentPage == 1) {
                        if (data != null && data.size() > 0) {
                            lllayoutServicelistEmpty.setVisibility(View.GONE);
                        } else {
                            lllayoutServicelistEmpty.setVisibility(View.VISIBLE);
                        }
                        centerAdapter.setData(data);
                    } else {
                        centerAdapter.addData(data);
                    }
                    // With a total of 25 and pages of 10, page 1 leaves 10 rows (more to load),
                    // page 2 leaves 20, and page 3 reaches 25, which ends load more.
                    if (centerAdapter.getItemCount() < bidsListBean.getContent().getTotal()) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }
            } else if (tag != null && tag.equals("/getShareInfo4Visitor")) {
                hideParentLoading();
                ShareInfoBean shareInfoBean = JsonParser.getInstance().parserJson(result, ShareInfoBean.class);
                if (shareInfoBean != null) {
                    SharePopUtils shareLoginPopUtils = new SharePopUtils();
                    // "&isShare=1" is joined with an ampersand, so it is added to the query string
                    // the server URL already holds.
                    shareLoginPopUtils.shareBuilder(this, 4, shareInfoBean.content.url + "&isShare=1"
                            , shareInfoBean.content.data.title, shareInfoBean.content.data.subtitle);
                }
            } else if (tag.equals("/stat/tradingCount")) {
                //成交率，当前在线，已发布产品
                setPlatfromData(result);
            }
        } catch (Exception e) {
            // Parse errors, and number errors thrown by setDetailData, end here; setDetailData
            // then stops partway, leaving later fields unset, and finishLoadmore stops the footer
            // spinner.
            e.printStackTrace();
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 设置产品详情
     *
     * @param productDetailContent
     */
    private void setDetailData(ProductDetailBean.ContentBean productDetailContent) {
        // Each of the three figures uses a large number with its one-character unit at half size,
        // or a fallback text when the value is not above zero.
        tvProductName.setText(productDetailContent.getProductName());

        // The day count arrives as a string; text that is not an integer throws, and
        // getDataSuccess catches it.
        if (Integer.parseInt(productDetailContent.getFastDay()) > 0) {
            String str = productDetailContent.getFastDay() + "天";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            // The span covers only the final character: for "5天" (length 2) it covers index 1 to
            // 2, the unit.
            builder.setSpan(sizeSpan, str.length() - 1, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvOldcompleteDays.setText(builder);
        } else {
            // The fallback adds 10 px of top padding and a size of 30 px converted to sp.
            tvOldcompleteDays.setPadding(0, 10, 0, 0);
            tvOldcompleteDays.setText("暂无");
            tvOldcompleteDays.setTextSize(ScreenUtils.px2sp(mActivity, 30));
        }

        // Only the maximum is tested; when it is above zero the text reads minimum, a tilde,
        // maximum and the unit, and the unit alone is shrunk.
        if (Double.parseDouble(productDetailContent.getServiceMaxPrice()) > 0) {
            String str2 = StringUtils.rvZeroAndDot(productDetailContent.getServiceMinPrice()) + "~" + StringUtils.rvZeroAndDot(productDetailContent.getServiceMaxPrice()) + "元";
            SpannableStringBuilder builder2 = new SpannableStringBuilder(str2);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.5f);
            builder2.setSpan(sizeSpan2, str2.length() - 1, str2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(builder2);
        } else {
            tvPrice.setPadding(0, 10, 0, 0);
            tvPrice.setText("暂无");
            tvPrice.setTextSize(ScreenUtils.px2sp(mActivity, 30));
        }

        if (Integer.parseInt(productDetailContent.getSaleTotal()) > 0) {
            String str3 = productDetailContent.getSaleTotal() + "单";
            SpannableStringBuilder builder3 = new SpannableStringBuilder(str3);
            RelativeSizeSpan sizeSpan3 = new RelativeSizeSpan(0.5f);
            builder3.setSpan(sizeSpan3, str3.length() - 1, str3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvShoppingCount.setText(builder3);
        } else {
            tvShoppingCount.setPadding(0, 10, 0, 0);
            // A zero or negative sales count shows the fixed "<30单" text instead of the number.
            tvShoppingCount.setText("<30单");
            tvShoppingCount.setTextSize(ScreenUtils.px2sp(mActivity, 30));
        }
        List<ProductDetailBean.ContentBean.ProductAttributeRelationVosBean> productAttributeRelationVos = productDetailContent.getProductAttributeRelationVos();
        // Attributes are matched by exact name to fixed slots 1, 2, 3, 6, 7 and 8; slots 4 and 5
        // are not filled here, names that match nothing are skipped, and a repeated name
        // overwrites the earlier value.
        for (ProductDetailBean.ContentBean.ProductAttributeRelationVosBean productAttributeRelationVo : productAttributeRelationVos) {
            if ("有效期限".equals(productAttributeRelationVo.getAttributeName())) {
                tvKey1.setText("有效期限");
                tvValue1.setText(productAttributeRelationVo.getAttributeValueStr());
            } else if ("年检期限".equals(productAttributeRelationVo.getAttributeName())) {
                tvKey2.setText("年检期限");
                tvValue2.setText(productAttributeRelationVo.getAttributeValueStr());
            } else if ("审批部门".equals(productAttributeRelationVo.getAttributeName())) {
                tvKey3.setText("审批部门");
                tvValue3.setText(productAttributeRelationVo.getAttributeValueStr());
            } else if ("前置许可证或资质".equals(productAttributeRelationVo.getAttributeName())) {
                tvKey6.setText("前置许可或资质");
                tvValue6.setText(productAttributeRelationVo.getAttributeValueStr());
            } else if ("后置许可证或资质".equals(productAttributeRelationVo.getAttributeName())) {
                tvKey7.setText("后置许可或资质");
                tvValue7.setText(productAttributeRelationVo.getAttributeValueStr());
            } else if ("关联资质".equals(productAttributeRelationVo.getAttributeName())) {
                tvKey8.setText("关联许可或资质");
                tvValue8.setText(productAttributeRelationVo.getAttributeValueStr());
            }
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModle, String tag) {
        // Every failure hides the share spinner and both refresh indicators, whichever request
        // failed.
        hideParentLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Only a failed list page after the first is rolled back, so the next load more asks for
        // the same page.
        if ("/search/small/program/list".equals(tag) && currentPage > 1) {
            currentPage--;
        }
        ToastUtil.getInstance().showToast(mActivity, errorDataModle.msg);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // A white status bar with light mode, so the status bar icons are drawn dark.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The presenter's loading callbacks do nothing here; the share flow uses showParentLoading and
     * hideParentLoading instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_desc)
    public void onViewClicked() {
        if (!APPUtil.stopFastOnclick()) {
            return;
        }
        if (productDetailContent!=null){
            goToBid();
        }

    }

    /**
     * 注意产品能否个人和企业参与
     */
    private void goToBid() {
        // The intent is only started when detail is loaded; the personal-support flag is true only
        // when isPersonal is exactly "1".
        Intent intent = new Intent(this, BiddingNewActivity.class);
        if (productDetailContent != null) {
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, productDetailContent.getCategoryNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, productDetailContent.getProductNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, productDetailContent.getProductName());
            intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(productDetailContent.getIsPersonal()));//1 支持 0  不支持
            startActivity(intent);
        }
    }


    /**
     * Delivered on the main thread; only events whose type is "定位" reload the platform statistic,
     * and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AreaListBean.Content.AreaDictionaryVO bean) {
        String type = bean.type;
        switch (type) {
            case "定位":
                getBargainIndex();
                break;
            default:
                break;
        }
    }

    /**
     * 成交率，当前在线，已发布产品
     */
    private void getBargainIndex() {
        // The statistic request sends an empty parameter map.
        Map<String, String> params = new HashMap<>();
        if (mvpPresenter != null) {
            String tradingCount = "/stat/tradingCount";
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + tradingCount, params, tradingCount);
        }
    }

    /**
     * Errors here are not handled locally; they reach the catch in getDataSuccess.
     */
    private void setPlatfromData(String result) throws Exception {
        BargainIndexBean bargainIndexBean = JsonParser.getInstance().parserJson(result, BargainIndexBean.class);
        BargainIndexBean.Content bargainIndexBeanContent = bargainIndexBean.content;
        // A null provider leaves the local service label unchanged.
        if (bargainIndexBeanContent.provider != null) {
            tvLocalServicer.setText(bargainIndexBeanContent.provider);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
