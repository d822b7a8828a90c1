/*
 * Shows a two-pane category browser: a left list of first-level categories and a right list of the
 * selected category's items, plus an optional top banner and a six-digit counter. Requests go out
 * through the presenter with a string tag, and getDataSuccess routes each response back by that
 * tag. Becoming visible triggers the first-category and advert requests, and each first-category
 * response then selects a row using the name set by refreshData(String). Tapping a left row
 * requests that category's items for the right pane. The counter request runs at setup and again
 * on a matching EventBus event, which needs the register and unregister pair in initDataView and
 * onDestroy.
 */
package com.norvotia.c.client.app.ui.category;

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

public class AllCategoryFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int ZBAR_CAMERA_PERMISSION = 1;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.iv_banner_top)
    ImageView ivBannerTop;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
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
     * Whether the last "/search/keyword/category" request was for the first-category list. Each
     * response is routed by its own request tag, not by this flag.
     */
    private boolean isFirstCategroy = true;
    /**
     * Row selected in the left list; each first-category response overwrites it in
     * scrollToPosition.
     */
    private int mPosition = 0;
    /**
     * Category number to select on the next first-category response; scrollToPosition clears it
     * after use.
     */
    private String curFirstCategoryName = null;
    /**
     * Advert shown in the banner, kept so that a banner tap can open it.
     */
    private AdvertListBean.ContentBean.AdvertDataBean bean;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Reuses the root view inflated earlier, so the fragment's view tree is not inflated again
        // when its view is rebuilt.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_all_category, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        // The guard avoids registering twice if setup runs again, since EventBus rejects a second
        // registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout rl_layout_title = rootViewParent.findViewById(R.id.rl_layout_title);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_layout_title.getLayoutParams();
        // Pushes the title bar below the status bar by that bar's measured height.
        linearParams.topMargin = statusBarHeight;
        rl_layout_title.setLayoutParams(linearParams);
        ivKefu.setVisibility(View.GONE);
        ivScan.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        // With nested scrolling off, the outer NestedScrollView scrolls the right list together
        // with the banner above it.
        recyclerViewRight.setNestedScrollingEnabled(false);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        allCategoryAdapter = new AllCategoryAdapter(mActivity);
        recyclerViewLeft.setAdapter(allCategoryAdapter);

        recyclerViewRight.setLayoutManager(new LinearLayoutManager(mActivity));
        itemAdapter = new AllCategoryItemAdapter(mActivity);
        recyclerViewRight.setAdapter(itemAdapter);

        // A tap on a left row loads that category's items into the right pane.
        allCategoryAdapter.setOnSubJectClickListenter(new AllCategoryAdapter.OnCategoryClickListenter() {
            @Override
            public void OnCategoryClick(String id) {
                requestCategryData(id);
            }
        });

        itemAdapter.setOnDetailClickListener(new AllCategoryItemAdapter.OnDetailClickListener() {
            @Override
            public void onDetail(String productNo) {
                Intent intent = new Intent(mActivity, ProductDetailNewActivity.class);
                intent.putExtra("extra_product_id", productNo);
                startActivity(intent);
            }
        });
        getBargainIndex();
    }

    /**
     * An empty id requests the first-category list and a non-empty id requests the items under
     * that category; the two requests differ only in their tag.
     */
    public void requestCategryData(String firstCategoryNo) {
        if (TextUtils.isEmpty(firstCategoryNo)) {
            isFirstCategroy = true;
        } else {
            isFirstCategroy = false;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("firstCategoryNo", firstCategoryNo);
        hashMap.put("productNo", "");
        hashMap.put("categoryNo", "");
        // The tag, derived from the path, tells getDataSuccess which pane the response is for.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/keyword/category", hashMap, isFirstCategroy ? "/search/keyword/category/first" : "/search/keyword/category");

    }

    private void getAdvertList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageAlias", "A0003");
        map.put("advertisingType", "3");
        // The presenter may still be null here, so the request is skipped rather than failing.
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", map, "/content/advert/list");
        }

    }

    /**
     * Responses are routed by tag. Any parse or runtime error is caught and logged, leaving the
     * views as they were.
     */
    @Override
    public void getDataSuccess(String s, String classNanme) {
        try {
            if ("/search/keyword/category".equals(classNanme) || "/search/keyword/category/first".equals(classNanme)) {
                // A first-category response fills the left list and then picks and highlights its
                // selected row.
                if ("/search/keyword/category/first".equals(classNanme)) {
                    List<NewSearchKeywordCategoryBean.Content> contents = JsonParser.getInstance().parserJson(s, NewSearchKeywordCategoryBean.class).content;
                    allCategoryAdapter.setData(contents);
                    scrollToPosition(contents);
                } else {
                    List<NewSearchKeywordCategoryBean.Content> contents = JsonParser.getInstance().parserJson(s, NewSearchKeywordCategoryBean.class).content;
                    itemAdapter.setData(contents);
                }

            } else if (classNanme != null && classNanme.equals("/content/advert/list")) {
                List<AdvertListBean.ContentBean> content = JsonParser.getInstance().parserJson(s, AdvertListBean.class).getContent();
                if (content != null) {
                    // Every entry whose position number is "C01" is applied, so if several match,
                    // the last one with adverts sets the banner.
                    for (int i = 0; i < content.size(); i++) {
                        AdvertListBean.ContentBean contentBean = content.get(i);
                        if ("C01".equals(contentBean.getPositionNo())) {
                            List<AdvertListBean.ContentBean.AdvertDataBean> advertDataBeans = contentBean.getAdvertList();
                            if (advertDataBeans != null && advertDataBeans.size() > 0) {
                                bean = advertDataBeans.get(0);
                                Glide.with(mActivity).load(bean.getPicturePath()).into(ivBannerTop);
                                ivBannerTop.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // The banner is hidden only when the whole content list is null. If the list
                    // has no matching entry, the banner keeps its previous state.
                    ivBannerTop.setVisibility(View.GONE);
                }
            }else if (classNanme.equals("/stat/tradingCount")) {
                setPlatfromData(s);
            }
        } catch (Exception e) {
            Log.e("AllCategoryFragment", "getDataSuccess failed for " + classNanme, e);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String className) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.iv_scan, R.id.iv_banner_top, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banner_top:
                // Opens whichever advert the last advert response stored; bean stays null until
                // such a response arrives.
                AdverstJumpUtils.adverstJump(mActivity, bean, -1);
                break;
            case R.id.iv_scan:
                String userToken = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                // Scanning needs a saved user token. Without one, the login screen opens instead.
                if (!TextUtils.isEmpty(userToken)) {
                    launchActivity(CustomViewFinderScannerActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                }
                break;
            case R.id.rl_search:
                Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                // Opens the search screen with position 1 as its extra.
                intent.putExtra("position",1);
                getActivity().startActivity(intent);

                break;
        }
    }

    /**
     * If camera permission is missing, the target class is kept in mClss and the permission prompt
     * is shown. The activity then starts from onRequestPermissionsResult once permission is
     * granted.
     */
    public void launchActivity(Class<?> c) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mClss = c;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, ZBAR_CAMERA_PERMISSION);
        } else {
            startActivity(new Intent(getActivity(), c));
        }
    }

    private Class<?> mClss;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ZBAR_CAMERA_PERMISSION:
                // Only the first result is checked, since only the camera permission is requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mClss != null) {
                        startActivity(new Intent(getActivity(), mClss));
                    }
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Runs on the main thread for each posted area event. Only the type in the single case label
     * triggers a counter refresh, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AreaListBean.Content.AreaDictionaryVO vo){
        String type = vo.type;
        switch (type){
            case "定位" :
                getBargainIndex();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab is shown, both panes scroll back to the top and the category list and
        // adverts are requested again.
        if (isVisibleToUser) {
            recyclerViewLeft.scrollToPosition(0);
            scrollView.scrollTo(0, 0);
            requestCategryData("");
            getAdvertList();
        } else {
            mPosition = 0;
        }
    }

    /**
     * Any position set here is replaced by the next first-category response, which recomputes
     * mPosition.
     */
    public void refreshData(int position) {
        mPosition = position;
    }

    /**
     * Sets the category to select on the next first-category response; the value is compared with
     * each row's firstCategoryNo.
     */
    public void refreshData(String str) {
        curFirstCategoryName = str;
    }

    //滑动recycleView并且点亮列表项的背景
    private void scrollToPosition(List<NewSearchKeywordCategoryBean.Content> contents) {
        if (curFirstCategoryName != null) {
            int position = 0;
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i).firstCategoryNo.equals("" + curFirstCategoryName)) {
                    position = i;
                    break;
                }
            }
            mPosition = position;
        } else {
            mPosition = 0;
        }
        allCategoryAdapter.updateData(mPosition);
        recyclerViewLeft.scrollToPosition(mPosition);
        // Clearing the name makes a later reload fall back to row 0 unless refreshData(String) is
        // called again.
        curFirstCategoryName = null;
    }


    private void getBargainIndex() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty body; the tag routes the reply to setPlatfromData.
        if (mvpPresenter!=null){
            mvpPresenter.loadDataPost(mActivity,BaseServicesAPI.baseUrl+"/stat/tradingCount",map,"/stat/tradingCount");
        }
    }

    /**
     * Shows the provider count as six single-character cells by padding it with leading zeros or
     * keeping its last six characters. "1234" shows as 0,0,1,2,3,4, and "12345678" shows as
     * 3,4,5,6,7,8. A null provider leaves the cells unchanged.
     */
    private void setPlatfromData(String s) throws Exception {
        BargainIndexBean.Content content = JsonParser.getInstance().parserJson(s, BargainIndexBean.class).content;
        if (content.provider!=null){
            String str = content.provider;
            Log.i("sun", "服务者===" + str);
            int len = str.length();
            int sub = 6 - str.length();
            if (sub > 0) {
                for (int i = 0; i < sub; i++) {
                    str = "0" + str;
                }
            } else {
                str = content.provider.substring(len - 6, len);
            }
            Log.i("sun", "拼接后服务者===" + str);
            char[] charArray = str.toCharArray();
            tvShiWan.setText(String.valueOf(charArray[0]));
            tvWan.setText(String.valueOf(charArray[1]));
            tvQian.setText(String.valueOf(charArray[2]));
            tvBai.setText(String.valueOf(charArray[3]));
            tvShi.setText(String.valueOf(charArray[4]));
            tvGe.setText(String.valueOf(charArray[5]));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initDataView so the fragment stops receiving events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
