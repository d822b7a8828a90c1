/*
 * Shows the user's own questions in four tabs over a ViewPager, one MyMiaoQuestionsFragment per
 * tab, built with indexes 0 to 3. Tapping a tab header moves the pager to that page. The
 * page-change listener then shows the underline for that tab and darkens its count, while greying
 * the other three. The activity keeps the four fragments in listFragment and the pager adapter
 * serves them from there. setData fills in the four count labels. The network callbacks are empty.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.catask.fragment.MyMiaoQuestionsFragment;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.ArrayList;

public class MyMiaoQuestionsActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right_ico)
    ImageView ivRightIco;
    @BindView(R.id.rl_layout_title)
    RelativeLayout rlLayoutTitle;
    @BindView(R.id.rl_layout_top)
    RelativeLayout rlLayoutTop;
    @BindView(R.id.tv_taday)
    TextView tvTaday;
    @BindView(R.id.tv_taday_question)
    TextView tvTadayQuestion;
    @BindView(R.id.tv_miao_shequ)
    TextView tvMiaoShequ;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TitleBarNew titleBarNew;
    /**
     * Holds all four fragment instances for the activity's lifetime. The pager adapter reads from
     * it, so it must be filled before setAdapter.
     */
    private ArrayList<Fragment> listFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_miao_questions);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("我的喵问");
        initView();
        initData();
    }


    private void initView() {
        listFragment = new ArrayList<>();
        // Each fragment gets its tab index, which matches its pager position, header number and
        // underline number.
        for (int i = 0; i < 4; i++) {
            listFragment.add(MyMiaoQuestionsFragment.getInstance(i));
        }
        CouponFragmentPagerAdapter adapter = new CouponFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The page-change listener is added after this call, so it is not notified of this first
        // selection.
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Calls the fragment's onResume directly, so whatever it does there runs again
                // each time its page is selected.
                listFragment.get(i).onResume();
                // The selected tab's underline and count are always passed first, and the other
                // three follow in any order. For example, page 2 passes view3 and tvValue3 first.
                switch (i) {
                    case 0:
                        upLineUI(view1, view2, view3, view4);
                        upCountUI(tvValue1, tvValue2, tvValue3, tvValue4);
                        break;
                    case 1:
                        upLineUI(view2, view1, view3, view4);
                        upCountUI(tvValue2, tvValue1, tvValue3, tvValue4);
                        break;
                    case 2:
                        upLineUI(view3, view2, view1, view4);
                        upCountUI(tvValue3, tvValue2, tvValue1, tvValue4);
                        break;
                    case 3:
                        upLineUI(view4, view2, view3, view1);
                        upCountUI(tvValue4, tvValue2, tvValue3, tvValue1);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    /**
     * Shows the four counts as text, in tab order 1 to 4.
     */
    public void setData(int value1, int value2, int value3, int value4) {
        tvValue1.setText(value1 +"");
        tvValue2.setText(value2 +"");
        tvValue3.setText(value3 +"");
        tvValue4.setText(value4 +"");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String interfaceName) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean data, String interfaceName) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3, R.id.ll_layout4, R.id.rl_layout_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.ll_layout2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.ll_layout3:
                viewpager.setCurrentItem(2);
                break;
            case R.id.ll_layout4:
                viewpager.setCurrentItem(3);
                break;
            case R.id.rl_layout_top:
                // Opening this screen also closes the current one, so pressing back does not
                // return here.
                startActivity(new Intent(mActivity, DoBusinessActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The first view is shown and the others are made INVISIBLE rather than GONE, so they keep
     * their space and the tab row does not shift.
     */
    public void upLineUI(View cheackView, View unCheackView2, View unCheackView3, View unCheackView4) {
        cheackView.setVisibility(View.VISIBLE);
        unCheackView2.setVisibility(View.INVISIBLE);
        unCheackView3.setVisibility(View.INVISIBLE);
        unCheackView4.setVisibility(View.INVISIBLE);
    }

    /**
     * The selected tab's count uses color_272727 and the other three use color_999999.
     */
    public void upCountUI(TextView cheackView, TextView unCheackView2, TextView unCheackView3, TextView unCheackView4) {
        cheackView.setTextColor(mActivity.getResources().getColor(R.color.color_272727));
        unCheackView2.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        unCheackView3.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        unCheackView4.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
    }

    private void initData() {
    }


    /**
     * FragmentStatePagerAdapter may drop the state of off-screen pages. getItem still returns the
     * same stored instances from listFragment, and the page count follows the list's size.
     */
    public class CouponFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public CouponFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return listFragment.get(i);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
