/*
 * Balance-payment checkout screen: it shows the order total passed in the intent, fetches the
 * user's available balance on every resume, and makes the single button either pay or recharge
 * depending on whether the balance covers the total. Paying needs a set payment password, checked
 * through VerifyPwdActivity; an OK result starts the pay request with the quote number and
 * business type from the intent. The pay reply decides between the success and fail pages of
 * SuccessServActivity, and a success also reports a promotion task as complete. Replies arrive
 * through getDataSuccess and getDataFail, told apart by the apiFlag string passed with each
 * request.
 */
package com.norvotia.c.client.appserv.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.pay.PayPasswordManagerActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.app.ui.my.pay.VerifyPwdActivity;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付页面（余额支付）
 */

public class BalancePaymentActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
	String iniRtnVal = null;
	String total = null;
	String orderNums = null;

	/**
	 * Stays 0 until a balance reply with a non-empty costAvail arrives.
	 */
	double costAvailDouble = 0;              //可用余额
	double totalDouble = 0;
	@BindView(R.id.img_balance_payment)
	ImageView img_balance_payment;              //勾选图片
	private TitleBarNew titleBarNew;                          //toolbar
	@BindView(R.id.tv_pay_price)
	TextView tv_pay_price;                              //支付金额
	@BindView(R.id.tv_balance_not_enough)
	TextView tv_balance_not_enough;                    //余额不足提示
	@BindView(R.id.tv_balance_available)
	TextView tv_balance_available;                     //可用余额
	@BindView(R.id.bt_commit)
	Button bt_commit;                            //余额支付按钮
	private AccountBalanceModel model;
	/**
	 * Starts false, so before the first balance reply the button opens the recharge screen.
	 */
	private boolean status;                            //true 去支付  false 去充值
	private boolean payFrom;
	private boolean bid_success_no_matter_how_much;    //bussType 为 2 时为 true
	/**
	 * True when the balance reply's payPasssalt is non-empty.
	 */
	boolean isPasswordSet;                             //是否设置了支付密码

	private static final int REQUEST_CODE_VALIDATE = 1001;

	private String quoteNo = "";
	private int bussType = -1;
	private int payMethodId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_balance_payment);
		getIntentData();
		setDataToMyToolbar();
		setOnclickView();
	}


	@Override
	protected NetWorkNewPresenter createPresenter() {
		return new NetWorkNewPresenter(this);
	}

	/**
	 * Writes to tv_pay_price, so the views must already be bound; onCreate calls it right after
	 * setContentView. A missing or empty total leaves totalDouble at 0.
	 */
	private void getIntentData() {
		payFrom = getIntent().getBooleanExtra("payFrom", false);
		iniRtnVal = getIntent().getStringExtra("iniRtnVal");

		// bussType 2 sets the flag passed on to the success page; any other value, including the
		// default -1, clears it.
		bussType = getIntent().getIntExtra("bussType", -1);

		if (bussType == 2) {
			bid_success_no_matter_how_much = true;
		} else {
			bid_success_no_matter_how_much = false;
		}

		total = getIntent().getStringExtra("total");  //订单中的总金额
		orderNums = getIntent().getStringExtra("orderNums");  //订单号

		quoteNo = getIntent().getStringExtra("quoteNo");
		if (!TextUtils.isEmpty(total))
			totalDouble = Double.parseDouble(total);

		tv_pay_price.setText("¥" + BidStringUtils.formatValue(totalDouble));
	}

	private void setOnclickView() {
		bt_commit.setOnClickListener(this);
	}

	private void setDataToMyToolbar() {
		titleBarNew = new TitleBarNew(mActivity);
		titleBarNew.setTitleText("收银台");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_commit:
				// status true with a password set opens verification; without a password it shows
				// a toast and opens password setup with isPasswordBeenSet false; status false
				// opens recharge type selection.
				if (status) {
					if (isPasswordSet) {
						//已经设置过支付密码
						startActivityForResult(new Intent(this, VerifyPwdActivity.class), REQUEST_CODE_VALIDATE);
					} else {
						//未设置支付密码
						ToastUtil.getInstance().showToast(this, "请先设置支付密码");
						Intent intent = new Intent(this, PayPasswordManagerActivity.class);
						intent.putExtra("isPasswordBeenSet", false);
						startActivity(intent);
					}

				} else {
					startActivity(new Intent(this, SelectRechargeTypeActivity.class));
				}
				break;
		}
	}


	/**
	 * Sends the three fields as JSON under the parame_enrty key; the API path is also the apiFlag
	 * that routes the reply.
	 */
	private void requestOrderPayServer(int bussType, int payMethodId, String quoteNo) {
		OrderPayServerParame orderPayServerParame = new OrderPayServerParame();
		orderPayServerParame.bussType = bussType;
		orderPayServerParame.payMethodId = payMethodId;
		orderPayServerParame.quoteNo = quoteNo;
		Map<String, String> map = new HashMap<>();
		final String postJson = JsonParser.getInstance().parserObj2Json(orderPayServerParame);
		map.put("parame_enrty", postJson);

		mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/pay/server", map, "/order/pay/server");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from recharge or password setup refreshes the
		// balance, status and isPasswordSet.
		requestDetailData();
	}

	@Override
	public void getDataSuccess(String result, String apiFlag) {
		if (apiFlag.equals("/fa/user/cat/info")) {                      //用户清分余额信息
			// A parse error, or a reply with no content, shows the failure toast and keeps status
			// and isPasswordSet as they were.
			try {
				model = JsonParser.getInstance().parserJson(result, AccountBalanceModel.class);
				isPasswordSet = !TextUtils.isEmpty(model.content.payPasssalt);  //支付密码是否已经设置
				String costAvail = model.content.costAvail;
				if (!TextUtils.isEmpty(costAvail))
					costAvailDouble = Double.parseDouble(costAvail);

				// Example: total 100.50 and costAvail 80 give 100.5 > 80, so status is false and
				// the button reads 去充值; a costAvail of 100.50 or more gives status true, since an
				// equal amount counts as enough.
				if (totalDouble > costAvailDouble) {                          //可用余额不足
					status = false;
					tv_balance_not_enough.setVisibility(View.VISIBLE);
					img_balance_payment.setImageResource(R.drawable.icon_check_normal);
					bt_commit.setText("去充值");
				} else {                                                    //可用余额够用
					status = true;
					tv_balance_not_enough.setVisibility(View.GONE);
					img_balance_payment.setImageResource(R.drawable.icon_check_pressed);
					bt_commit.setText("去支付");
				}

				tv_balance_available.setText("可用余额 ¥" + BidStringUtils.formatValue(costAvailDouble));

			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.getInstance().showToast(this, "获取余额信息失败");
			}

		} else if (apiFlag.equals("/order/pay/server")) {  //下单回调服务
			try {
				Log.i("order_pay_server", " order_pay_server :   " + result);
				BaseDataModleBean bean = JsonParser.getInstance().parserJson(result, BaseDataModleBean.class);
				// Only code "0" counts as paid; any other code leaves the screen as it is with no
				// page change. The promotion report is sent before the success page finishes this
				// activity, and its reply only writes a log line.
				if (bean != null && "0".equals(bean.code)) {
					promotionTaskExistComlpete();
					goToNextSuccess();
				}
			} catch (Exception e) {
				e.printStackTrace();
				goToNextFail();
			}
		} else if (apiFlag.equals("/promotion/task/exist/complete")) {    //推广任务完成上报
			Log.e("TAG", "任务完成");
		}
	}

	@Override
	public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String apiFlag) {
		// Every failure shows the server message; only a failed pay request also opens the fail
		// page.
		Toast.makeText(this, baseErrorDataModleBean.msg, Toast.LENGTH_LONG).show();
		if (apiFlag.equals("/order/pay/server")) {
			goToNextFail();
			return;
		}
	}

	//支付成功跳转到成功页面
	private void goToNextSuccess() {
		Intent intent = new Intent(this, SuccessServActivity.class);
		intent.putExtra("successOrFail", true);
		intent.putExtra("payFrom", payFrom);
		intent.putExtra("bid_success_no_matter_how_much", bid_success_no_matter_how_much);
		startActivity(intent);
		finish();
	}

	//支付失败跳转到失败页面
	private void goToNextFail() {
		// The fail page gets only successOrFail false, without payFrom or the bid flag.
		Intent intent = new Intent(this, SuccessServActivity.class);
		intent.putExtra("successOrFail", false);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK return triggers the pay request with payMethodId 3, whatever the request
		// code; other results do nothing, so a cancelled verification leaves the screen unchanged.
		if (resultCode == RESULT_OK) {
			payMethodId = 3;
			requestOrderPayServer(bussType, payMethodId, quoteNo);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void requestDetailData() {      //获取用户余额信息接口
		// Posts with no parameters; the reply is routed by the same path used as apiFlag.
		mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");
	}

	/**
	 * Sends fixed values, bussType "4", ruleType "2" and flag "1", as JSON under parame_enrty.
	 */
	private void promotionTaskExistComlpete() {
		TaskComplete taskComplete = new TaskComplete();
		taskComplete.bussType = "4";
		taskComplete.ruleType = "2";
		taskComplete.flag = "1";
		String postJson = JsonParser.getInstance().parserObj2Json(taskComplete);
		Map<String, String> map = new HashMap<>();
		map.put("parame_enrty", postJson);
		mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/task/exist/complete", map, "/promotion/task/exist/complete");
	}

	class TaskComplete {
		public String bussType;//4
		public String ruleType;// 2
		public String flag; // 1
	}

	public class OrderPayServerParame {
		public int bussType;
		public int payMethodId;
		public String quoteNo;
	}

	@Override
	protected void setStatusBar() {
		super.setStatusBar();
		StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
		StatusBarUtil.setLightMode(this);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}
}
