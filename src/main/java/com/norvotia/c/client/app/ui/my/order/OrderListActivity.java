/*
 * Shows the user's order list by placing a MyOrderFragment into order_list_container. The
 * fragment's starting page comes from an intent extra, and a new intent moves it to another page.
 * The activity also manages a payment-type dialog: showSelectPayTypeDialog builds and shows one
 * and stores it in a static field that getSelectPayTypeDialog returns. onDestroy clears that field
 * only if this instance created the dialog it holds.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class OrderListActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView{

	public MyOrderFragment mMyOrderFragment;
	/**
	 * Page index taken from EXTRA_ORDER_PAGE_POS, defaulting to ORDER_PAGE_POS_0; it is passed to
	 * the fragment as an argument.
	 */
	private int mPos;

	/**
	 * Static, so it is shared across instances; mOwnSelectPayTypeDialog records which dialog this
	 * instance created.
	 */
	public static SelectPayTypeDialog selectPayTypeDialog;
	private SelectPayTypeDialog mOwnSelectPayTypeDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
        initFramentView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			Bundle _SavedInstance = intent.getExtras();
			if (_SavedInstance != null) {
				mPos = _SavedInstance.getInt(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_0);
				// Before the fragment exists, the new position is only stored; once it exists, the
				// fragment is switched to that page.
				if(mMyOrderFragment!=null){
					mMyOrderFragment.setCurrentPage(mPos);
				}
				
			}
		}
	}

	private void initFramentView() {
		// mPos must be read here before initView runs, because initView copies it into the
		// fragment's arguments.
		Bundle _SavedInstance = getIntent().getExtras();
		if (_SavedInstance != null) {
			mPos = _SavedInstance.getInt(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_0);
		}

		setStatusBarStyle();

    	initView();
	}

	private void setStatusBarStyle() {
		TextView titleTv = (TextView) findViewById(R.id.tv_title);
		titleTv.setText("我的订单");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              finish();
           }
        });

		// The title bar is pushed down by the status bar height. The cast below requires
		// rl_title's parent to be a LinearLayout.
		int statusHeight = StatusBarUtil.getStatusBarHeight(this);

       RelativeLayout relativeLayout = findViewById(R.id.rl_title);
       LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
       params.topMargin = statusHeight;
       relativeLayout.setLayoutParams(params);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

	}


	  private void initView(){
			FragmentManager fm = getSupportFragmentManager();
	        FragmentTransaction transaction = fm.beginTransaction();
	        // Starts from the launch extras, or an empty bundle if there are none, then adds the
	        // origin flag and the page position, overwriting any values already under those keys.
	        Bundle _Instance = getIntent().getExtras();
			if(_Instance==null){
				_Instance =new Bundle();
			}
			_Instance.putInt(MyOrderFragment.EXTRA_ORIGIN_ORDER, MyOrderFragment.origin_order_other);
			_Instance.putInt(MyOrderFragment.EXTRA_ORDER_PAGE_POS, mPos);
	        mMyOrderFragment = MyOrderFragment.getInstance(_Instance);
	        transaction.replace(R.id.order_list_container, mMyOrderFragment);
                transaction.commit();
	  }

	@Override
	protected NetWorkPresenter createPresenter() {
		return new NetWorkPresenter(this);
	}

	@Override
	public void getDataSuccess(String text, String tag) {

	}

	@Override
	public void getDataFail(String text, Object... objects) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	public SelectPayTypeDialog getSelectPayTypeDialog(){
		return selectPayTypeDialog;
	}

	@Override
	protected void onDestroy() {
		// If another instance has since shown its own dialog, the static field points to that
		// dialog and is left alone.
		if (selectPayTypeDialog == mOwnSelectPayTypeDialog) {
			selectPayTypeDialog = null;
		}
		mOwnSelectPayTypeDialog = null;
		super.onDestroy();
	}

	//支付 选择弹框
	public void showSelectPayTypeDialog(String nums, String price, String name, String code, int bizType, int _From, String couponCode, String couponFee,
										final SelectPayTypeDialog.OnMyClickListener onPayResultListener) {
		// Each call builds a fresh dialog, replaces the shared static reference with it, and
		// records it as this instance's own.
		selectPayTypeDialog = null;
		selectPayTypeDialog = new SelectPayTypeDialog().builder(this);
		mOwnSelectPayTypeDialog = selectPayTypeDialog;
		if (!selectPayTypeDialog.isShowing()) {
			selectPayTypeDialog
					.setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.withOrderNums(nums)
					.withProductName(name)
					.withPrice(price)
					.withFrom(_From)
					.withCouponCode(couponCode)
					.withCouponFee(couponFee)
					.withIniRtnVal(code)
					.withInBussType(bizType)
					.setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
						// Passes the result on to the caller's listener, and ignores it if that
						// listener is null.
						@Override
						public void onClickCommit(int resultCode, boolean isAy) {
							if (onPayResultListener != null) {
								onPayResultListener.onClickCommit(resultCode, isAy);
							}
						}
					})
					.show();
		}
	}

}
