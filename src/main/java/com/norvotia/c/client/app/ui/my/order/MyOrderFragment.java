/*
 * Hosts a tabbed list of orders: a ViewPager fed by OrderListFragmentPagerAdapter, with five
 * clickable header tabs whose title grows and whose underline bar shows when selected. Arguments
 * from either getInstance factory are read in onCreate, which also registers a local broadcast
 * receiver that stays until onDetach. After the base class binds the views, initDataView builds
 * the pager and then wires the tab clicks. Header clicks, page swipes and payment broadcasts all
 * end in selectTab or setCurrentPage, so the highlighted tab follows the visible page.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.evlabex.eu.dialoglibray.serviceguarantee.BidSuccessTipsDialog;

public class MyOrderFragment extends MvpFragment<NetWorkPresenter> implements View.OnClickListener {
    /**
     * Argument key for the page to open first; the ORDER_PAGE_POS_* values below are its expected
     * values, though selectTab styles only positions 0 to 4.
     */
    public static String EXTRA_ORDER_PAGE_POS = "extra_order_page_pos";
    public static  int ORDER_PAGE_POS_0 = 0;
    public static  int ORDER_PAGE_POS_1 = 1;
    public static  int ORDER_PAGE_POS_2 = 2;
    public static  int ORDER_PAGE_POS_3 = 3;
    public static  int ORDER_PAGE_POS_4 = 4;
    public static  int ORDER_PAGE_POS_5 = 5;
    public static  int ORDER_PAGE_POS_6 = 6;
    public static  int ORDER_PAGE_POS_7 = 7;
    public static  int ORDER_PAGE_POS_8 = 8;

    public static String EXTRA_ORIGIN_ORDER = "extra_origin_order";
    public static String EXTRA_ORIGIN_ORDER_BIDDING_PAY_SUCCESS = "extra_origin_order_bidding_success";
    /**
     * Default origin value used when the arguments carry no EXTRA_ORIGIN_ORDER entry.
     */
    public static int origin_order_other = 0;
    /**
     * Both broadcast actions make payAllSuccessReceiver move to page 2 and refresh it; only the
     * wait-pay one also shows a dialog.
     */
    public static String BROADCAST_ACTION_ALL_PAY_SUCCESS = "broadcast_action_all_pay_success";
    public static String BROADCAST_ACTION_WAIT_PAY_SUCCESS = "broadcast_action_wait_pay_success";

    private int mOriginOrder;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;

    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;

    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.ll_bottom_1)
    LinearLayout ll_bottom_1;
    @BindView(R.id.ll_bottom_2)
    LinearLayout ll_bottom_2;
    @BindView(R.id.ll_bottom_3)
    LinearLayout ll_bottom_3;
    @BindView(R.id.ll_bottom_4)
    LinearLayout ll_bottom_4;
    @BindView(R.id.ll_bottom_5)
    LinearLayout ll_bottom_5;
    @BindView(R.id.order_lsit_vp)
    ViewPager vpOrderListViewPager;
    private int mPagePos;
    /**
     * Created and registered in onCreate and unregistered in onDetach, so one receiver lives for
     * the whole time the fragment is attached.
     */
    private PayAllSuccessReceiver payAllSuccessReceiver;

    public static MyOrderFragment getInstance(int originOrder, int pagePos){
        MyOrderFragment fragment=new MyOrderFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(EXTRA_ORIGIN_ORDER,originOrder);
        bundle.putInt(EXTRA_ORDER_PAGE_POS,pagePos);
        fragment.setArguments(bundle);
        return  fragment;
    }
    /**
     * A null bundle leaves the fragment without arguments, so onCreate keeps origin 0 and page 0.
     */
    public static MyOrderFragment getInstance(@Nullable Bundle bundle){
        MyOrderFragment fragment=new MyOrderFragment();
        if(bundle!=null)
            fragment.setArguments(bundle);
        return  fragment;
    }

    private OrderListFragmentPagerAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay at the int default of 0, the same values as the
        // fallbacks below.
        Bundle bundle=getArguments();
        if(bundle!=null){
            mOriginOrder = bundle.getInt(EXTRA_ORIGIN_ORDER,origin_order_other);
            mPagePos = bundle.getInt(EXTRA_ORDER_PAGE_POS,ORDER_PAGE_POS_0);
        }
        initReceive();
    }

    @Override
    protected View loadLayout() {
        // The inflated root is cached in the base-class field, so a later call reuses the same
        // view instead of inflating a new one.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_order, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view){
        return  ButterKnife.bind(this,view);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        // No presenter is supplied; the base class receives null.
        return null;
    }

    @Override
    protected void initDataView() {
        // initView needs the bound views and sets the adapter that setCurrentPage and
        // refreshFragment use, so it must run before either of them is called.
        initView();
        initListener();

    }

    @Override
    protected void initViewListerner() {
    }

    private void initListener() {
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
    }
    private void initView() {

        // Pages are managed by the activity's fragment manager, not this fragment's child manager.
        mAdapter = new OrderListFragmentPagerAdapter(getActivity().getSupportFragmentManager());
        vpOrderListViewPager.setAdapter(mAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so switching
        // among them does not rebuild their lists.
        vpOrderListViewPager.setOffscreenPageLimit(5);
        // viewPager滑动事件监听
        vpOrderListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageSelected(int position) {
                // Swipes reach the header styling through this callback; page changes made by
                // setCurrentPage are styled the same way.
                selectTab(position);
            }
        });
        // Applies the argument page at start-up, both moving the pager and styling its tab.
        selectTab(mPagePos);
    }
    /**
     * Moves the pager first, then resets all five tabs to 12 size text with hidden bars and
     * restyles only the chosen one. A position outside 0 to 4 leaves every tab plain. Called with
     * 2, tv_3 becomes 15 and ll_bottom_3 shows.
     */
    private void selectTab(int position) {
        vpOrderListViewPager.setCurrentItem(position);
        ll_bottom_1.setVisibility(View.INVISIBLE);
        ll_bottom_2.setVisibility(View.INVISIBLE);
        ll_bottom_3.setVisibility(View.INVISIBLE);
        ll_bottom_4.setVisibility(View.INVISIBLE);
        ll_bottom_5.setVisibility(View.INVISIBLE);
        tv_1.setTextSize(12);
        tv_2.setTextSize(12);
        tv_3.setTextSize(12);
        tv_4.setTextSize(12);
        tv_5.setTextSize(12);
        switch (position){
            case 0:
                tv_1.setTextSize(15);
                ll_bottom_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_2.setTextSize(15);
                ll_bottom_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_3.setTextSize(15);
                ll_bottom_3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_4.setTextSize(15);
                ll_bottom_4.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_5.setTextSize(15);
                ll_bottom_5.setVisibility(View.VISIBLE);
                break;
        }
    }
    public void setCurrentPage(int page){
        // Pages past the last index fall back to the first page; with a count of 5, page 7 becomes
        // 0.
        if(page>(mAdapter.getCount()-1)){
            page = ORDER_PAGE_POS_0;
        }
        Log.i("setCurrentPage", "setCurrentPage : indexPage  " + page);
        vpOrderListViewPager.setCurrentItem(page);
    }
    public void refreshFragment(int pos){
        // Refreshes only when the index is below the adapter count and the adapter returns a
        // fragment for it.
        if((pos<mAdapter.getCount())&&(mAdapter.getItem(pos)!=null)){
            mAdapter.getItem(pos).requestRefreshListData();
        }
        Log.i("setCurrentPage", "refreshFragment : pos " + pos);
    }

    @Override
    public void onDetach() {
        // Unregisters with the same LocalBroadcastManager used in initReceive, before the base
        // class detaches.
        if (payAllSuccessReceiver != null) {

            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payAllSuccessReceiver);
        }
        super.onDetach();
    }
    private void initReceive() {

        payAllSuccessReceiver = new PayAllSuccessReceiver();
        IntentFilter filterMessage = new IntentFilter();
        filterMessage.addAction(BROADCAST_ACTION_ALL_PAY_SUCCESS);
        filterMessage.addAction(BROADCAST_ACTION_WAIT_PAY_SUCCESS);

        // Registering in onCreate means broadcasts can arrive before the views are bound, and the
        // handler then touches the adapter and pager.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(payAllSuccessReceiver, filterMessage);
    }
    public class PayAllSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents are ignored; the action string, possibly null, is passed on to
            // payAllSuccessReceiver, which drops it when empty.
            if (intent != null) {
                String action = intent.getAction();
                payAllSuccessReceiver(action);
            }
        }

    }

    public void payAllSuccessReceiver(String action) {
        // Null or empty actions, and actions matching neither constant, do nothing.
        if (TextUtils.isEmpty(action)) return;
        if (action.equals(BROADCAST_ACTION_ALL_PAY_SUCCESS)) {
            setCurrentPage(ORDER_PAGE_POS_2);
            refreshFragment(ORDER_PAGE_POS_2);
        }else if(action.equals(BROADCAST_ACTION_WAIT_PAY_SUCCESS)){

            // Shows page 2 and reloads its list, the same as the all-pay branch, before adding the
            // dialog.
            setCurrentPage(ORDER_PAGE_POS_2);
            refreshFragment(ORDER_PAGE_POS_2);

            // The dialog cannot be dismissed with back or by touching outside, so it closes only
            // through its own controls.
            BidSuccessTipsDialog.getInstance().builder(getActivity())
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    @Override
    public void onClick(View view) {
        // Each header maps to its zero-based page: ll_1 to 0 through ll_5 to 4.
        switch (view.getId()){
            case R.id.ll_1:
                selectTab(0);
                break;
            case R.id.ll_2:
                selectTab(1);
                break;
            case R.id.ll_3:
                selectTab(2);
                break;
            case R.id.ll_4:
                selectTab(3);
                break;
            case R.id.ll_5:
                selectTab(4);
                break;


        }
    }
}
