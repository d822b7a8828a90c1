/*
 * Custom RelativeLayout that builds a ViewPager of icon-grid pages, with a row of thin indicator
 * bars below it that track the selected page. getBusinessTypeBannerView must be called first: it
 * splits the given height between the pager and the indicator row, adds the grid page to the views
 * list and then builds one bar per page. updateHomeBusinessGrideView later fills the grid's items.
 * onPageSelected recolors the bars and records currentIndex, which initPoint reads. Tapping a grid
 * item forwards its position to the hosting MainFragmentActivity.
 */
package com.norvotia.c.client.view.business;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomeBusinessIconAdapter;
import com.norvotia.c.client.app.adapter.home.HomeBusinessPagerAdapter;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.mvp.bean.CategoryGetCategoryBean;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager主页下方banner，包括icon图标列表，
 * 通过ViewPager切换页面，下方以指示点标出当前页
 **/
public class HomePageBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    /**
     * Pages shown by the pager; its size also sets how many indicator bars initPoint creates and
     * how many bars onPageSelected walks.
     */
    private ArrayList<View> views = new ArrayList<View>();
    private HomeBusinessPagerAdapter homeBusinessPagerAdapter = null;
    /**
     * Item list handed to the icon adapter's constructor; updateHomeBusinessGrideView refills this
     * same instance rather than replacing it.
     */
    List<HomeBusinessIconAdapter.HomeBusinessIconBean> homeBusinessIconBeanList = new ArrayList<>();
    HomeBusinessIconAdapter homeBusinessIconAdapter = null;
    int currentIndex = 0;			//当前索引
    /**
     * One indicator bar per page, indexed like views; stays null until initPoint runs.
     */
    TextView[] points = null;

    public HomePageBanner(Context context) {
        super(context);
        this.context = context;
    }

    public HomePageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void getBusinessTypeBannerView(int viewPagerBusinessHeight) {
        // The indicator row gets height/36 (integer division) passed through DensityUtil.dip2px,
        // and the pager gets the rest; for example, 720 gives dip2px(20), and the pager height
        // becomes 720 minus that result.
        int pointHeight = DensityUtil.dip2px(context, viewPagerBusinessHeight/36);
        viewPagerBusinessHeight -= pointHeight;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.home_pager_fragment_banner_layout, null);
        ViewPager viewPagerBusiness = (ViewPager) v.findViewById(R.id.viewPager_business_id);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewPagerBusinessHeight);
        viewPagerBusiness.setLayoutParams(layoutParam);

        RelativeLayout relPoint = (RelativeLayout)v.findViewById(R.id.point_parent_rel_id);
        LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pointHeight);
        relPoint.setLayoutParams(pointParam);
        LinearLayout pointParent= (LinearLayout)v.findViewById(R.id.point_parent_id);


        // The adapter receives the views list before any page is added; the notifyDataSetChanged
        // call below reports the page added afterwards.
        homeBusinessPagerAdapter = new HomeBusinessPagerAdapter(views);
        viewPagerBusiness.setAdapter(homeBusinessPagerAdapter);
        viewPagerBusiness.setCurrentItem(0);
        viewPagerBusiness.setOnPageChangeListener(this);

        //添加页面，需要在初始化点(initPoint)前调用
        viewPagerBusinessAddaOneView(viewPagerBusinessHeight);

        initPoint(pointParent);
        homeBusinessPagerAdapter.notifyDataSetChanged();
        addView(v);
    }

    private void viewPagerBusinessAddTwoView() {
        LinearLayout linearLayout = new LinearLayout(context);
        views.add(linearLayout);
    }
    private void viewPagerBusinessAddGridView() {
    }

    private void viewPagerBusinessAddaOneView(int viewPagerBusinessHeight) {
        //添加icon图标列表
        LayoutInflater inflater = LayoutInflater.from(context);
        View gridiconView = inflater.inflate(R.layout.home_pager_fragment_banner_grideview_layout,null);
        GridView gridView = (GridView)gridiconView.findViewById(R.id.grideview_id);
        // Clears items left from any earlier build before the adapter is created on this list.
        homeBusinessIconBeanList.clear();
        homeBusinessIconAdapter = new HomeBusinessIconAdapter(context, homeBusinessIconBeanList);
        gridView.setAdapter(homeBusinessIconAdapter);
        homeBusinessIconAdapter.notifyDataSetChanged();
        views.add(gridiconView);
        // Only the clicked position is forwarded; when the context is not a MainFragmentActivity,
        // the click does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent得到父View  View为当前点击的内容   position为点击内容在列表中的排位
                HomeBusinessIconAdapter.HomeBusinessIconBean homeBusinessIconBean = (HomeBusinessIconAdapter.HomeBusinessIconBean)parent.getItemAtPosition(position);
                CategoryGetCategoryBean.Content.Category categoryObj = (CategoryGetCategoryBean.Content.Category)homeBusinessIconBean.contentObj;
                //将点击的位置传递回MainFragmentActivity

                if((Activity)context instanceof MainFragmentActivity){
                    ((MainFragmentActivity)context).goToCategoryFragment(position);
                }

            }
        });
    }

    /**
     * Needs getBusinessTypeBannerView to have created the icon adapter first; a null list is
     * ignored and leaves the current items in place.
     */
    public void updateHomeBusinessGrideView(List<HomeBusinessIconAdapter.HomeBusinessIconBean> service){
        if(service != null) {
            homeBusinessIconBeanList.clear();
            homeBusinessIconBeanList.addAll(service);
            homeBusinessIconAdapter.notifyDataSetChanged();
        }
    }



    private void initPoint(LinearLayout pointParent){
        pointParent.removeAllViews();
        // Sized from views, so the pages must already be added; with no pages the array is empty
        // and no bars are drawn.
        points = new TextView[views.size()];

        for(int i=0;i<views.size();i++){
            points[i] = new TextView(context);
            points[i].setEnabled(true);
            points[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The tag stores the index of the page that this bar stands for.
            points[i].setTag(i);     //设置值

            if (currentIndex == i) {
                points[i].setBackgroundColor(context.getResources().getColor(R.color.color_FF761A));
            } else {
                points[i].setBackgroundColor(context.getResources().getColor(R.color.color_F0F0F0));
            }

            // Each bar's width, height and left margin come from DensityUtil.dip2px of 10, 1 and
            // 5.
            int pointWidth = DensityUtil.dip2px(context, 10);
            int pointHeight =  DensityUtil.dip2px(context, 1);
            int pointgravity = DensityUtil.dip2px(context, 5);

            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(pointWidth, pointHeight);
            layoutParam.leftMargin = pointgravity;
            points[i].setLayoutParams(layoutParam);
            pointParent.addView(points[i]);

        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pagerIndex) {
        for(int i= 0; i<views.size(); i++){
            if (pagerIndex == i) {
                points[i].setBackgroundColor(context.getResources().getColor(R.color.color_FF761A));
                currentIndex = pagerIndex;
            } else {
                points[i].setBackgroundColor(context.getResources().getColor(R.color.color_F0F0F0));
            }
        }
    }

}
