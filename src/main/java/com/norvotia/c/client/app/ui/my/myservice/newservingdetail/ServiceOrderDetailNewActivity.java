/*
 * Hosts an order's detail screen as two swipeable pages: page 0 is ServerOrderDynamicFragment and
 * page 1 is ServerOrderDetailNewFragment. Both pages are built for the same order number, which
 * comes from the launch extras. Tapping one of the two tab areas moves the pager directly, and
 * swiping reports the new page through onPageSelected. Both paths call updateUI to highlight the
 * matching tab. The presenter callbacks here do nothing, so data loading happens in the fragments.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.ArrayList;

public class ServiceOrderDetailNewActivity  extends MvpActivity<NetWorkPresenter> implements NetWorkView {


    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.view_line_left)
    View view_line_left;
    @BindView(R.id.view_line_right)
    View view_line_right;
    @BindView(R.id.service_order_detail_new_vp)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private ServiceOrderDetailNewPagerAdapter mAdapter;
    public boolean showTimeUp;
    /**
     * Intent extra keys for the launch bundle; onCreate reads only the order number, the position
     * and the showTimeUp flag.
     */
    public static String EXTRA_SERVER_USERID = "extra_server_userid";
    public static String EXTRA_ORDERNO = "extra_server_orderno";
    public static String EXTRA_POS = "extra_server_pos";
    public static String EXTRA_SHOW_TIME_UP = "showTimeUp";
    public static String EXTRA_QUOTE_ORDER = "extra_quote_order";
    public String mOrderNo;
    public int mItemPos;

    /**
     * A tab tap moves the pager and updates the highlight; when the page actually changes,
     * setCurrentItem also fires onPageSelected, so updateUI runs twice with the same position.
     */
    @OnClick({R.id.ll_left,R.id.ll_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                viewPager.setCurrentItem(0);
                updateUI(0);
                break;
            case R.id.ll_right:
                viewPager.setCurrentItem(1);
                updateUI(1);
                break;
            default:
                break;
        }
    }
    ServerOrderDetailNewFragment detailFragment;
    public String serverStartTime ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_detail_new);
        // With no extras, mOrderNo stays null, mItemPos stays 0 and showTimeUp stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderNo = bundle.getString(EXTRA_ORDERNO, null);
            mItemPos = bundle.getInt(EXTRA_POS, 0);
            showTimeUp = bundle.getBoolean(EXTRA_SHOW_TIME_UP);
        }
        // An empty or missing order number shows a toast and finishes the activity.
        if(TextUtils.isEmpty(mOrderNo)){
            ToastUtil.getInstance().showToast(this, "无法获取订单ID");
            finish();
        }
        initView();
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String tag) {

    }

    @Override
    public void getDataFail(String tag, Object... args) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Sets a white status bar with light mode so its icons stay visible against the white
        // background.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
    private void initView(){
        // Reusing and clearing the list means a second call does not add duplicate pages.
        if(fragments == null){
            fragments = new ArrayList<>();
        }else {
            fragments.clear();
        }
        // The order of adds fixes the page indices, 0 for the dynamic list and 1 for details, and
        // onClick and updateUI depend on that order.
        fragments.add(ServerOrderDynamicFragment.getInstance(mOrderNo));
        detailFragment = ServerOrderDetailNewFragment.getInstance(mOrderNo);
        fragments.add(detailFragment);
        mAdapter = new ServiceOrderDetailNewPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Position 0 gives the left tab the accent colour and shows its underline; any other position,
     * for example 1, turns the left tab grey, hides its underline and highlights the right tab
     * instead.
     */
    private void updateUI(int position){
        if(position == 0){
            tv_left.setTextColor(ContextCompat.getColor(this,R.color.color_7488C7));
            tv_right.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
            view_line_left.setVisibility(View.VISIBLE);
            view_line_right.setVisibility(View.INVISIBLE);
        }else {
            tv_left.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
            tv_right.setTextColor(ContextCompat.getColor(this,R.color.color_7488C7));
            view_line_left.setVisibility(View.INVISIBLE);
            view_line_right.setVisibility(View.VISIBLE);
        }
    }

}
