/*
 * Category browsing screen with a left list of first-level categories, a right list of items, an
 * advert banner and a six-digit provider counter. initDataView wires the adapters and fires three
 * presenter requests, and every reply comes back to getDataSuccess, which tells them apart by the
 * path string passed as the tag. Tapping a left category requests its items; the shared
 * isFirstCategroy flag, set when a request is made, decides whether the reply fills the left or
 * the right list. A category number handed in through refreshData(String) is applied once, on the
 * next top-level reply, to choose the selected left row.
 */
package com.norvotia.c.client.app.ui.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.categray.AllCategoryAdapter;
import com.norvotia.c.client.app.adapter.categray.AllCategoryItemAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.setting.CustomViewFinderScannerActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BargainIndexBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllBusinessFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.business_back)
    ImageView business_back;


    @BindView(R.id.tv_range)
    TextView tvRange;

    @BindView(R.id.tv_shiwan)
    TextView tvShiWan;
    @BindView(R.id.tv_wan)
    TextView tvWan;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_bai)
    TextView tvBai;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.tv_ge)
    TextView tvGe;
    private AllCategoryAdapter allCategoryAdapter;
    private AllCategoryItemAdapter itemAdapter;
    /**
     * True while the latest category request had an empty first-category number. It is read when
     * the reply arrives, so it reflects the most recent request: true routes the reply to the left
     * adapter, false to the right one.
     */
    private boolean isFirstCategroy = true;
    @BindView(R.id.iv_banner_top)
    ImageView ivBannerTop;
    /**
     * First advert of the C01 position from the last advert reply. The banner click uses it, and
     * it stays null until such a reply arrives.
     */
    private AdvertListBean.ContentBean.AdvertDataBean bean;
    /**
     * Index of the selected left-list row. scrollToPosition recomputes it on each top-level load,
     * and it is reset to 0 when the fragment is hidden.
     */
    private int mPosition = 0;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The inflated root is kept in rootViewParent and reused, so a later call returns the same
        // view instead of inflating again.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_all_business, null);
        }

        return rootViewParent;
    }


    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        business_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initDataView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The title bar gets a top margin equal to the status bar height so it sits below the
        // status bar. The cast assumes the title's parent is a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout rlTitle = (RelativeLayout) rootViewParent.findViewById(R.id.rl_layout_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(layoutParams);

        ivKefu.setVisibility(View.GONE);
        ivScan.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        // Nested scrolling is off so the right list moves with the surrounding NestedScrollView
        // rather than scrolling on its own.
        recyclerViewRight.setNestedScrollingEnabled(false);

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        allCategoryAdapter = new AllCategoryAdapter(mActivity);

        recyclerViewLeft.setAdapter(allCategoryAdapter);

        recyclerViewRight.setLayoutManager(new LinearLayoutManager(mActivity));
        itemAdapter = new AllCategoryItemAdapter(mActivity);
        recyclerViewRight.setAdapter(itemAdapter);

        // A left-row tap requests that category's items. Because the number is non-empty, the
        // reply goes to the right list.
        allCategoryAdapter.setOnSubJectClickListenter(new AllCategoryAdapter.OnCategoryClickListenter() {
            @Override
            public void OnCategoryClick(String productNo) {
                requestCategryData(productNo);

            }
        });
        itemAdapter.setOnDetailClickListener(new AllCategoryItemAdapter.OnDetailClickListener() {
            @Override
            public void onDetail(String productId) {

                Intent intent = new Intent(mActivity, ProductDetailNewActivity.class);
                intent.putExtra("extra_product_id", productId);
                startActivity(intent);

            }
        });
        recyclerViewLeft.scrollToPosition(0);
        scrollView.scrollTo(0, 0);
        // An empty number loads the top-level categories into the left list. The advert and
        // trading-count replies may arrive in any order, since each is matched by its tag.
        requestCategryData("");

        getAdvertList();

        getBargainIndex();
    }

    public void requestCategryData(String firstCategoryNo) {
        // An empty or null number marks a top-level request.
        if (TextUtils.isEmpty(firstCategoryNo)) {
            isFirstCategroy = true;
        } else {
            isFirstCategroy = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("firstCategoryNo", firstCategoryNo);
        map.put("productNo", "");
        map.put("categoryNo", "");
        // The tag equals the path so getDataSuccess can route the reply; productNo and categoryNo
        // are always sent empty.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/keyword/category", map, "/search/keyword/category");

    }

    /**
     * 获取交易频次
     */
    private void getBargainIndex() {
        Map<String, Object> params = new HashMap<>();
        // Skipped when there is no presenter. The request sends no parameters, and setPlatfromData
        // handles its reply.
        if (null != mvpPresenter) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/stat/tradingCount",
                    params, "/stat/tradingCount");
        }
    }

    /**
     * 获取广告列表
     */
    private void getAdvertList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageAlias","A0003");
        params.put("advertisingType","3");
        if (null != mvpPresenter) {
            // The reply is matched by this tag in getDataSuccess and scanned for the C01 position.
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list",
                    params, "/content/advert/list");
        }
    }

    @Override
    public void getDataSuccess(String result, String Tag) {
        // Any exception while parsing or binding a reply is logged with its tag, and the rest of
        // that reply's handling is dropped.
        try {
            if ("/search/keyword/category".equals(Tag)) {
                if (isFirstCategroy) {
                    NewSearchKeywordCategoryBean newSearchKeywordCategoryBean = JsonParser.getInstance().parserJson(result, NewSearchKeywordCategoryBean.class);
                    List<NewSearchKeywordCategoryBean.Content> content = newSearchKeywordCategoryBean.content;
                    // The left adapter gets the full top-level list first, so scrollToPosition can
                    // then select the row for any pending category number.
                    allCategoryAdapter.setData(content);

                    //刷新左侧列表
                    this.scrollToPosition(content);
                } else {
                    NewSearchKeywordCategoryBean newSearchKeywordCategoryBean = JsonParser.getInstance().parserJson(result, NewSearchKeywordCategoryBean.class);
                    List<NewSearchKeywordCategoryBean.Content> content = newSearchKeywordCategoryBean.content;
                    itemAdapter.setData(content);

                }
            } else if (Tag != null && Tag.equals("/content/advert/list")) { //广告位
                AdvertListBean advertListBean = JsonParser.getInstance().parserJson(result, AdvertListBean.class);
                List<AdvertListBean.ContentBean> advertBeanList = advertListBean.getContent();
                if (advertBeanList != null) {
                    // Every C01 entry with a non-empty advert list overwrites bean and reloads the
                    // banner, so the last such entry wins. If no entry matches, the banner keeps
                    // its current visibility.
                    for (int i = 0; i < advertBeanList.size(); i++) {
                        AdvertListBean.ContentBean data = advertBeanList.get(i);
                        if ("C01".equals(data.getPositionNo())) {
                            List<AdvertListBean.ContentBean.AdvertDataBean> advertList = data.getAdvertList();
                            if (advertList != null && advertList.size() > 0) {
                                bean = advertList.get(0);
                                Glide.with(mActivity).load(bean.getPicturePath()).into(ivBannerTop);
                                ivBannerTop.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                } else {
                    // Only a missing content list hides the banner.
                    ivBannerTop.setVisibility(View.GONE);

                }

            } else if (Tag.equals("/stat/tradingCount")) {    //交易频次


                setPlatfromData(result);

            }
        } catch (Exception e) {
            Log.e("sun", "getDataSuccess failed for " + Tag, e);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AreaListBean.Content.AreaDictionaryVO bean) {
        // Only the single type value listed in the switch triggers work: it re-fetches the trading
        // count. Other types are ignored.
        String type = bean.type;
        switch (type) {
            case "定位":

                getBargainIndex();
                break;
        }

    }


    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String Tag) {
    }

    @OnClick({R.id.iv_scan, R.id.rl_search, R.id.iv_banner_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banner_top:
                // bean is the advert chosen in getDataSuccess and is null if no C01 advert has
                // arrived yet.
                AdverstJumpUtils.adverstJump(mActivity, bean, -1);
                break;
            case R.id.iv_scan:
                // A non-empty stored user token counts as logged in; otherwise the login screen
                // opens instead of the scanner.
                if (!TextUtils.isEmpty(SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, ""))) {
                    launchActivity(CustomViewFinderScannerActivity.class);
                } else {

                    startActivity(new Intent(getActivity(), LoginMainActivity.class));//登录
                }
                break;
            case R.id.rl_search:
                Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                // The search screen receives position 1 as an extra.
                intent.putExtra("position", 1);
                getActivity().startActivity(intent);

                break;

        }
    }

    private Class<?> mClss;
    private static final int ZBAR_CAMERA_PERMISSION = 1;

    /**
     * Starts clss directly when camera permission is already granted. Otherwise it stores clss in
     * mClss and asks for permission, and onRequestPermissionsResult starts it if the user grants.
     */
    public void launchActivity(Class<?> clss) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mClss = clss;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, ZBAR_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(getActivity(), clss);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ZBAR_CAMERA_PERMISSION:
                // An empty result array, as delivered when the request is interrupted, is treated
                // like a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mClss != null) {
                        Intent intent = new Intent(getActivity(), mClss);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            // Leaving the page drops the selected row back to the first.
            mPosition = 0;
        }
    }

    /**
     * 左侧列表位置
     *
     * @param position
     */
    public void refreshData(int position) {
        // The next top-level category reply overwrites this value, since scrollToPosition
        // recomputes mPosition.
        mPosition = position;
    }

    /**
     * Looks up the row whose firstCategoryNo equals the pending curFirstCategoryName. For example,
     * with numbers [A, B, C] and B pending, mPosition becomes 1. With no pending number or no
     * match, it stays 0. The pending number is cleared at the end so later top-level loads start
     * at the first row.
     */
    private void scrollToPosition(List<NewSearchKeywordCategoryBean.Content> content) {
        mPosition = 0;
        if (curFirstCategoryName != null) {
            for (int i = 0; i < content.size(); i++) {
                NewSearchKeywordCategoryBean.Content item = content.get(i);
                if (item.firstCategoryNo.equals("" + curFirstCategoryName)) {
                    mPosition = i;
                    break;
                }
            }
        } else {
            mPosition = 0;
        }
        allCategoryAdapter.updateData(mPosition);
        recyclerViewLeft.scrollToPosition(mPosition);
        curFirstCategoryName = null;
    }


    /**
     * 服务者数量信息
     *
     * @param result
     */
    private void setPlatfromData(String result) throws Exception {
        BargainIndexBean bargainIndexBean = JsonParser.getInstance().parserJson(result, BargainIndexBean.class);
        BargainIndexBean.Content bean = bargainIndexBean.content;

        // The counter is updated only when the local provider count is present.
        if (bean.provider != null) {

            String provider = bean.provider;
            // An empty or "0" local count falls back to the nationwide count and switches the
            // range label text accordingly.
            if (TextUtils.isEmpty(provider) || TextUtils.equals("0", provider)) {
                provider = bean.countryProvider;
                tvRange.setText("全国有");
            } else {
                tvRange.setText("本地有");

            }

            Log.i("sun", "服务者===" + provider);


            // Normalises the count to exactly six characters. A shorter string is left-padded with
            // zeros, so "123" becomes "000123". A longer one keeps its last six, so "1234567"
            // becomes "234567". A six-character string gives substring(0, 6) and stays unchanged.
            int oldCounts = provider.length();
            int newCounts = 6 - oldCounts;
            if (newCounts > 0) {
                for (int i = 0; i < newCounts; i++) {
                    provider = "0" + provider;
                }
            } else {

                provider = provider.substring(oldCounts - 6, oldCounts);
            }
            Log.i("sun", "拼接后服务者===" + provider);

            // Each character fills one digit box, leftmost into tvShiWan through rightmost into
            // tvGe.
            char[] chars = provider.toCharArray();
            tvShiWan.setText(String.valueOf(chars[0]));
            tvWan.setText(String.valueOf(chars[1]));
            tvQian.setText(String.valueOf(chars[2]));
            tvBai.setText(String.valueOf(chars[3]));
            tvShi.setText(String.valueOf(chars[4]));
            tvGe.setText(String.valueOf(chars[5]));
        }

    }

    /**
     * Category number passed in from the host activity, consumed and cleared by the next top-level
     * category reply.
     */
    private String curFirstCategoryName = null;

    public void refreshData(String bussNo) {

        // The number is only stored here and takes effect when the top-level categories arrive, so
        // it must be set before that reply.
        curFirstCategoryName = bussNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
