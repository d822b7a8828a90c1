/*
 * Screen of past trade cases split into tabs, one per first-level trade category plus a leading 全部
 * tab. onCreate wires the back button and title, then posts a request for first-level categories.
 * The presenter delivers the JSON to getDataSuccess, which matches the request tag and hands it to
 * dealWithFirst. That method rebuilds three index-aligned lists (category beans, tab titles,
 * fragments) and only then builds the pager adapter and attaches the tab strip, so the tabs appear
 * only after a successful response.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.fragment.TransactionCaseFragment;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MarketTransactionCaseActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView,View.OnClickListener{
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.transaction_case_tabLayout)
    SlidingTabLayout transaction_case_tabLayout;
    @BindView(R.id.transaction_case_viewpager)
    CustomViewPager transaction_case_viewpager;

    /**
     * titles, mFragments and beanList are filled together in dealWithFirst, so index i in each
     * refers to the same category.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<MarketFirstCategoryBean.ContentBean> beanList = new ArrayList<>();

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_transaction_case);
        ImmersionBar.with(this).init();

        initView();
        loadFirst();
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    /***
     * 加载一级分类
     */
    public void loadFirst() {
        HashMap map = new HashMap();
        // The last string is the request tag handed back as requestDataType; it is the same path
        // that getDataSuccess switches on, so the two must match exactly.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryFirstCategory", map, "/mark/tradeCategory/queryFirstCategory", false);
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("往期成交");
    }


    private void initViewPager() {
        // The adapter copies both lists at construction, so later clears of the activity's lists
        // do not change pages already shown.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        transaction_case_viewpager.setAdapter(adapter);
        // The tab strip reads its titles and count from the pager's adapter, so it is attached
        // only after setAdapter.
        transaction_case_tabLayout.setViewPager(transaction_case_viewpager);

        transaction_case_tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Calls the selected fragment's onResume directly; position indexes the activity's
                // mFragments, which holds the same fragments in the same order as the adapter's
                // copy.
                mFragments.get(position).onResume();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back:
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
    public void getDataSuccess(String json, String requestDataType) {
        try {
            switch (requestDataType) {
                case "/mark/tradeCategory/queryFirstCategory":
                    dealWithFirst(json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean error, String requestDataType) {
        // Failures only show the server message as a toast; the tabs stay as they were.
        ToastUtil.getInstance().showToast(mActivity, error.msg);
    }



    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments = new ArrayList<>();
        private List<String> mTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
            super(fm);
            mFragments.addAll(fragments);
            mTitles.addAll(titles);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }


    /**
     * 一级分类
     *
     * @param json
     */
    private void dealWithFirst(String json) throws JSONException {
        // Clearing first keeps a repeated response from appending a second set of tabs.
        titles.clear();
        mFragments.clear();
        beanList.clear();
        MarketFirstCategoryBean bean = JsonParser.getInstance().parserJson(json, MarketFirstCategoryBean.class);
        // The leading 全部 entry is built locally with only its name set, so its fragment receives
        // whatever getCategoryNo returns for an unset category number.
        MarketFirstCategoryBean.ContentBean allBean = new MarketFirstCategoryBean.ContentBean();
        allBean.setCategoryName("全部");
        beanList.add(allBean);
        List<MarketFirstCategoryBean.ContentBean> content = bean.getContent();
        // Null or empty content leaves only the 全部 tab; with three categories returned there are
        // four tabs, 全部 at index 0 and the server's categories at 1 to 3 in response order.
        if (content!=null && content.size()!=0){
            beanList.addAll(content);
        }

        for (int i = 0; i < beanList.size(); i++) {
            titles.add(beanList.get(i).getCategoryName());
            mFragments.add(TransactionCaseFragment.getInstance(beanList.get(i).getCategoryNo()));
        }

        // A new adapter is created on each call, replacing any previous one on the pager.
        initViewPager();

    }



}
