/*
 * Screen where a buyer confirms the purchase of a listed item. It reads the item number, cover
 * image, price, name, seller code and payment mode from the launching Intent, asks the server for
 * the order amounts and then for the default contact, and fills the price breakdown and contact
 * views. Paying needs the agreement flag set, then posts a chat-state check for the seller; that
 * reply either blocks the purchase, creates an order, or opens the existing order. Every server
 * reply returns through getDataSuccess keyed by endpoint path, and orderNo, contactsNo and the
 * amount strings are state written by replies and read by later requests.
 */
package com.norvotia.c.client.market.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.pay.dialog.MarketSelectPayTypeDialog;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.my.order.ReceiptActivity;
import com.norvotia.c.client.app.ui.my.setting.ContactInfoListActivity;
import com.norvotia.c.client.market.adapter.MarketMakeOrderInfoFeeAdapter;
import com.norvotia.c.client.market.bean.MarketOrderDefautContact;
import com.norvotia.c.client.market.bean.MarketPayDetailBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.ServiceInfoDialog;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ContactUserInfoListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 提交商品订单界面activity
 */
public class MarketMakeOrderActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

	/**
	 * Request code used both to launch the contact list and to recognise its result in
	 * onActivityResult.
	 */
	private int REQUESET_CONNECT = 10001;

	/**
	 * -1 means no contact is chosen yet, and createOrder refuses to post while it stays -1; it is
	 * set by the default-contact reply or by a contact picked in the list screen.
	 */
	private int contactsNo = -1;//收货人记录编号

	private String headImage;//封面
	private String price;//商品总价
	private String detailName;//商品名称
	private String detailNo;//商品id
	private String otherCode;
	/**
	 * Plain-string copy of the should-pay amount, filled by dealWithDetail and used as the price
	 * for the deposit-mode payment dialog.
	 */
	private String yingfu;//应付现价

	/**
	 * Agreement flag flipped by either checkbox icon; both icons toggle this one flag, but each
	 * click only redraws the icon that was tapped.
	 */
	private boolean isTongYi = false;

	private MarketMakeOrderInfoFeeAdapter marketOrderInfoFeeAdapter;
	/**
	 * Rows backing the fee adapter; dealWithDetail swaps in a fresh list through setNewData rather
	 * than editing this one.
	 */
	private List<MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean> mList;

	@BindView(R.id.market_add_buyer_info)
	LinearLayout market_add_buyer_info;//添加收货人(右)

	@BindView(R.id.layout_buyer_info)
	LinearLayout layout_buyer_info;//收货人信息布局

	@BindView(R.id.layout_select_contact_info)
	LinearLayout layout_select_contact_info;//选择收货人

	@BindView(R.id.tv_market_buyer_name)
	TextView tv_market_buyer_name;//收货人姓名(收货)

	@BindView(R.id.tv_market_buyer_phone)
	TextView tv_market_buyer_phone;//收货人电话

	@BindView(R.id.tv_market_buyer_address)
	TextView tv_market_buyer_address;//收货人地址

	@BindView(R.id.tv_market_buyer_profession)
	TextView tv_market_buyer_profession;//收货人职位

	@BindView(R.id.market_back)
	ImageView market_back;

	@BindView(R.id.market_iv_kefu)
	ImageView market_iv_kefu;

	@BindView(R.id.market_goods_icon)
	ImageView market_goods_icon;

	@BindView(R.id.market_goods_name)
	TextView market_goods_name;//商品名称

	@BindView(R.id.market_goods_price)
	TextView market_goods_price;//商品价格

	@BindView(R.id.tv_ding_youhui)
	TextView tvYouHuiDing;

	@BindView(R.id.make_order_fee_rv)
	RecyclerView make_order_fee_rv;

	@BindView(R.id.market_tv_consumer_price)
	TextView market_tv_consumer_price;

	@BindView(R.id.ll_zhedie)
	LinearLayout llZhedie;

	@BindView(R.id.market_tv_platform_price)
	TextView market_tv_platform_price;//平台与卖出者交易价格

	@BindView(R.id.make_order_total_price)
	TextView make_order_total_price;//应付款金额

	@BindView(R.id.market_tv_center_line)
	TextView market_tv_center_line;

	@BindView(R.id.market_preview_protocol)
	TextView market_preview_protocol;

	@BindView(R.id.arrow_right_icon)
	ImageView arrowRightIcon;

	@BindView(R.id.layout_goto_pay)
	TextView layout_goto_pay;//去付款

	@BindView(R.id.iv_tongyi)
	ImageView ivTongyi;

	@BindView(R.id.iv_tongyi_1)
	ImageView ivTongYi;

	@BindView(R.id.look_dzxy)
	TextView look_dzxy;

	@BindView(R.id.ll_pay_ding)
	LinearLayout llPayDing;

	@BindView(R.id.tv_shuoming)
	TextView tvShuoming;

	@BindView(R.id.tv_shuoming_1)
	TextView tvShuoming1;

	@BindView(R.id.tv_pay_ding)
	TextView tvPayDing;

	@BindView(R.id.ll_ding_info)
	LinearLayout llDingInfo;

	@BindView(R.id.tv_dingjin)
	TextView tvDingJin;

	@BindView(R.id.ll_pay_all)
	LinearLayout llPayAll;

	@BindView(R.id.tv_order_all)
	TextView tvOrderAll;

	@BindView(R.id.tv_order_ding)
	TextView tvOrderDing;

	@BindView(R.id.tv_fuwufei)
	TextView tvFuwufei;

	@BindView(R.id.make_order_fee_ghf)
	TextView make_order_fee_ghf;

	/**
	 * Empty until the detail reply arrives; if that reply already carries an order number,
	 * checkBlack opens that order instead of creating a new one.
	 */
	private String orderNo;//订单编号

	@BindView(R.id.tv_title_market_center)
	TextView tv_title_market_center;

	@BindView(R.id.market_tv_cancel)
	TextView marketTvCancel;
	@BindView(R.id.market_mine_settings)
	ImageView marketMineSettings;
	@BindView(R.id.market_tv_szmx)
	TextView marketTvSzmx;
	@BindView(R.id.market_tv_submit)
	TextView marketTvSubmit;
	@BindView(R.id.market_more)
	ImageView marketMore;
	@BindView(R.id.market_iv_more)
	ImageView marketIvMore;
	@BindView(R.id.market_tv_goto_personal_center)
	TextView marketTvGotoPersonalCenter;
	@BindView(R.id.market_goto_mine_bought)
	TextView marketGotoMineBought;
	@BindView(R.id.market_browse_clear)
	TextView marketBrowseClear;
	@BindView(R.id.market_preview_evaluate)
	TextView marketPreviewEvaluate;
	@BindView(R.id.market_preview_apply_refund)
	TextView marketPreviewApplyRefund;
	@BindView(R.id.market_preview_advertisement)
	TextView marketPreviewAdvertisement;

	/**
	 * Overwritten in onCreate by the Intent extra. Only the exact value "全款" selects full payment
	 * (orderType 0); any other value, null included, is sent as orderType 1.
	 */
	private String type = "全款";

	/**
	 * Blocking dialog shown while the create request is in flight and dismissed by the create
	 * reply or by getDataFail.
	 */
	private ProgressDialog progressDialog;//创建订单

	@Override
	protected NetWorkNewPresenter createPresenter() {
		return new NetWorkNewPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be bound before initView touches them, and initDialog must run before a back
		// press can reach backDialog.
		setContentView(R.layout.activity_market_make_order);
		ButterKnife.bind(this);
		ImmersionBar.with(this).init();
		detailNo = getIntent().getStringExtra("detailNo");
		headImage = getIntent().getStringExtra("headImage");
		price = getIntent().getStringExtra("price");
		detailName = getIntent().getStringExtra("detailName");
		otherCode = getIntent().getStringExtra("otherCode");
		type = getIntent().getStringExtra("type");
		initView();
		initDialog();
		// Starts the request chain: detail reply, then default contact.
		queryDetail();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		market_back.setOnClickListener(this);
		tv_title_market_center.setText("购买商品");
		// Not cancelable, so the user cannot dismiss it while the order is being created.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("提示");
		progressDialog.setIcon(R.mipmap.ic_launcher);
		progressDialog.setMessage("创建订单中...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		make_order_fee_rv.setLayoutManager(new LinearLayoutManager(this));
		// The adapter starts on an empty list and is filled once the detail reply arrives.
		mList = new ArrayList<>();
		marketOrderInfoFeeAdapter = new MarketMakeOrderInfoFeeAdapter(R.layout.sale_order_fee_item, mList);
		marketOrderInfoFeeAdapter.openLoadAnimation();
		make_order_fee_rv.setAdapter(marketOrderInfoFeeAdapter);
		market_preview_protocol.setVisibility(View.GONE);
		market_tv_center_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//增加中间删除的划线
		layout_goto_pay.setOnClickListener(this);
		market_add_buyer_info.setOnClickListener(this);
		ivTongyi.setOnClickListener(this);
		tvShuoming.setOnClickListener(this);
		layout_buyer_info.setVisibility(View.GONE);
		layout_select_contact_info.setOnClickListener(this);
		tvFuwufei.setOnClickListener(this);
		make_order_total_price.setOnClickListener(this);
		arrowRightIcon.setOnClickListener(this);
		market_iv_kefu.setOnClickListener(this);
		ivTongYi.setOnClickListener(this);
		tvShuoming1.setOnClickListener(this);
		tvDingJin.setOnClickListener(this);
		tvPayDing.setOnClickListener(this);
		market_iv_kefu.setVisibility(View.VISIBLE);
		// A price already holding the "万" unit is shown as is, e.g. "3.5万"; otherwise "元" is
		// appended, so "8000" shows as "8000元".
		if (price.contains("万")){
			market_goods_price.setText(price);
		}else {
			market_goods_price.setText(price+"元");
		}
		market_goods_name.setText(detailName);
		market_preview_protocol.setOnClickListener(this);
		look_dzxy.setOnClickListener(this);
		look_dzxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		look_dzxy.getPaint().setAntiAlias(true);
		ImageLoadHelper.glideShowImageWithUrl(mActivity, headImage, market_goods_icon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.market_back:
				// The back arrow behaves like the system back key and asks for confirmation
				// instead of closing.
				if (backDialog != null && !backDialog.isShowing()) {
					backDialog.show();
				}
				break;
			case R.id.layout_select_contact_info:
			case R.id.market_add_buyer_info:
				Intent intent = new Intent(MarketMakeOrderActivity.this, ContactInfoListActivity.class);
				intent.putExtra(ContactInfoListActivity.JUMP_FROM_KEY, ContactInfoListActivity.JUMP_FROM_MARKET);
				// The picked contact comes back through onActivityResult under REQUESET_CONNECT.
				startActivityForResult(intent, REQUESET_CONNECT);
				break;
			case R.id.iv_tongyi:
				// Flips the shared agreement flag and shows the icon for its new state.
				if (isTongYi) {
					ivTongyi.setImageResource(R.drawable.unselect1);
				} else {
					ivTongyi.setImageResource(R.drawable.select);
				}
				isTongYi = !isTongYi;
				break;
			case R.id.iv_tongyi_1:
				if (isTongYi) {
					ivTongYi.setImageResource(R.drawable.unselect1);
				} else {
					ivTongYi.setImageResource(R.drawable.select);
				}
				isTongYi = !isTongYi;
				break;
			case R.id.look_dzxy:
				intent = new Intent(getApplicationContext(), ReceiptActivity.class);
				intent.putExtra("url", "https://package.market.example/public/TradeContractTemplateV1.0.pdf");
				intent.putExtra("title", "预览合同");
				startActivity(intent);
				MyMobclickAgent.sendDataStatistics(mActivity,"jysc_purchasePagePreviewContract");
				break;
			case R.id.layout_goto_pay:
				// Full-payment button: with the agreement accepted, payment goes on through the
				// seller chat-state check; otherwise a toast asks the user to agree.
				if (isTongYi) {
					checkHerBlack();
				} else
					ToastUtil.getInstance().showToast(this, "请阅读并同意《平台担保服务说明》");
				break;
			case R.id.make_order_total_price:
			case R.id.arrow_right_icon:
				// Either the total label or the arrow folds or unfolds the fee breakdown panel,
				// switching the arrow icon to match.
				if (llZhedie.getVisibility() == View.VISIBLE) {
					llZhedie.setVisibility(View.GONE);
					arrowRightIcon.setImageResource(R.drawable.icon_arrow_down);
				} else {
					arrowRightIcon.setImageResource(R.drawable.icon_arrow_top);
					llZhedie.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.tv_fuwufei:
			case R.id.tv_shuoming:
			case R.id.tv_shuoming_1:
				// The three explanation labels open the same image dialog.
				ServiceInfoDialog dialog = new ServiceInfoDialog(MarketMakeOrderActivity.this, R.style.base_dialog);
				dialog.show();
				dialog.setPath("https://package.market.example/images/buystatement.png");
				break;
			// Deposit-payment button; it follows the same agreement and chat-state path as the
			// full-payment button.
			case R.id.tv_pay_ding:
				if (isTongYi) {
					checkHerBlack();
				} else
					ToastUtil.getInstance().showToast(this, "请阅读并同意《平台担保服务说明》及《定金协议》");
				break;
			case R.id.market_iv_kefu:
				OpenChatUtils.openChat(mActivity);
				break;
			// Opens the deposit agreement image in the same dialog type.
			case R.id.tv_dingjin:
				dialog = new ServiceInfoDialog(MarketMakeOrderActivity.this, R.style.base_dialog);
				dialog.show();
				dialog.setPath("https://package.market.example/images/xieyidj.png");
				break;
		}
	}

	/**
	 * 查询当前商品详情
	 */
	private void queryDetail() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("trademarkNo", detailNo);
		// Maps the payment mode to orderType with the same rule that createOrder uses, so the
		// quoted amounts match the order created later.
		if (TextUtils.equals("全款", type)) {
			paramsMap.put("orderType", 0);
		} else paramsMap.put("orderType", 1);
		Log.i("deli", "查询详情参数：" + new JSONObject(paramsMap).toString());
		mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/mark/detail", paramsMap, "/trade/order/consumer/mark/detail", true);  //订单详情
	}

	/**
	 * 获取默认收货地址
	 */
	private void getContactsDefault() {
		// Called only from dealWithDetail, so orderNo here is the one taken from the detail reply,
		// possibly empty.
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("orderNo", orderNo);
		mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/contacts/default", paramsMap, "/trade/order/contacts/default");
	}

	private String consumerActualPayAmount;

	/**
	 * Sends the stored actual-pay amount as originalAmount; a reply with code "0" opens the
	 * payment dialog in getDataSuccess.
	 */
	private void validateOrderAmount(){
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("orderNo", orderNo);
		paramsMap.put("originalAmount", consumerActualPayAmount);
		mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/validateOrderAmount", paramsMap, "/trade/order/validateOrderAmount");
	}

	/**
	 * 创建订单
	 */
	private void createOrder() {
		// Blocks order creation until a contact has been set from the default reply or the contact
		// list.
		if (contactsNo == -1) {
			toastShow("请添加联系人的信息");
		} else {
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}
			Map<String, Object> paramsMap = new HashMap<>();
			paramsMap.put("orderSources", 1);
			paramsMap.put("trademarkNo", detailNo);
			if (TextUtils.equals("全款", type)) {
				paramsMap.put("orderType", 0);
			} else paramsMap.put("orderType", 1);
			// The contact number is sent as a string even though it is held as an int.
			paramsMap.put("contactsNo", String.valueOf(contactsNo));
			Log.i("deli", "下单参数：" + new JSONObject(paramsMap).toString());
			mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/create", paramsMap, "/trade/order/consumer/create", true);
		}
	}

	/**
	 * Builds a payment dialog that cannot be cancelled or dismissed by touching outside. Only a
	 * successful commit opens the pay-success screen with the order number and closes this screen;
	 * a failed commit leaves the user here.
	 */
	public void showSelectPayTypeDialog(final String orderNum, String payPrice, String title, String iniRtnVal, int inBussType, final int from, String couponCode, String couponFee, int orderType) {
		((MarketSelectPayTypeDialog) new MarketSelectPayTypeDialog().builder(this))
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.withOrderNums(orderNum)
				.withProductName(title)
				.withPrice(payPrice)
				.withFrom(from)
				.withCouponCode(couponCode)
				.withCouponFee(couponFee)
				.withIniRtnVal(iniRtnVal)
				.withInBussType(inBussType)
				.withOrderType(orderType)
				.setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {

					@Override
					public void onClickCommit(int position, boolean isSuccess) {
						if (isSuccess) {
							startActivity(new Intent(mActivity, MarketPaySuccessActivity.class).putExtra("orderNum", orderNum));
							MarketMakeOrderActivity.this.finish();
						}
					}
				}).show();
	}


	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	/**
	 * 获取成功
	 *
	 * @param response
	 * @param responseCode
	 */
	@Override
	public void getDataSuccess(String response, String responseCode) {
		// Replies are routed by the endpoint tag passed to loadDataPostJson. Unknown tags are
		// ignored, and a JSONException from any handler is only printed, so the screen stays as it
		// was.
		try {
			switch (responseCode) {
				case "/trade/order/consumer/create":
					dealWithOrderCreate(response);
					break;
				case "/trade/order/contacts/default":
					setContactsData(response);
					break;
				case "/trade/order/consumer/mark/detail":
					dealWithDetail(response);
					break;
				case "/chatUser/getIsOperate":
					checkBlack(response);
					break;
				case "/trade/order/validateOrderAmount":
					JSONObject json = new JSONObject(response);
					if (TextUtils.equals(json.optString("code"), "0")) {
						// Full payment charges consumerActualPayAmount with business type 1 and
						// orderType 0; deposit mode charges the stored should-pay amount with
						// business type 11 and orderType 1.
						if (TextUtils.equals("全款", type)) {
							showSelectPayTypeDialog(orderNo, consumerActualPayAmount, detailName, "iniRtnVal", 1, 1, "", "",0);
						} else showSelectPayTypeDialog(orderNo, yingfu, detailName, "iniRtnVal", 11, 1, "", "",1);
					}
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理收货人默认信息
	 *
	 * @param response
	 * @throws JSONException
	 */
	private void setContactsData(String response) throws JSONException {
		// A reply without content shows the add-contact prompt and leaves contactsNo as it was.
		MarketOrderDefautContact marketOrderDefautContact = JsonParser.getInstance().parserJson(response, MarketOrderDefautContact.class);
		MarketOrderDefautContact.ContentBean content = marketOrderDefautContact.getContent();
		if (content != null) {
			layout_buyer_info.setVisibility(View.VISIBLE);
			market_add_buyer_info.setVisibility(View.GONE);
			tv_market_buyer_name.setText("姓名：" + content.getContactsName());
			tv_market_buyer_phone.setText("电话：" + content.getContactsPhone());
			tv_market_buyer_address.setText("地址：" + content.getDetailAddress());
			tv_market_buyer_profession.setText("职位：" + content.getJobName());
			// Stores the contact id that createOrder will send.
			contactsNo = content.getId();
		} else {
			layout_buyer_info.setVisibility(View.GONE);
			market_add_buyer_info.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 商品详情下插数据
	 *
	 * @param response
	 * @throws JSONException
	 */
	private void dealWithDetail(String response) throws JSONException {
		Log.i("deli", "查询改用户对该商品的订单操作信息详情：" + response);
		MarketPayDetailBean marketPayDetailBean = JsonParser.getInstance().parserJson(response, MarketPayDetailBean.class);
		MarketPayDetailBean.ContentBean content = marketPayDetailBean.getContent();
		// Without content nothing is updated, and the default-contact request is not sent either.
		if (content != null) {
			orderNo = content.getOrderNo();
			// Every amount below is read from getConsumerOrderAmountInfo, so that object must be
			// present whenever content is.
			String platformAmount = content.getConsumerOrderAmountInfo().getPlatformAmount();
			consumerActualPayAmount = content.getConsumerOrderAmountInfo().getConsumerActualPayAmount();
			yingfu = content.getConsumerOrderAmountInfo().getConsumerShouldPayAmount().toPlainString();
			// Amounts are shown through StringUtils.twoDecimals after toPlainString, which avoids
			// exponent notation for BigDecimal values.
			market_tv_consumer_price.setText(StringUtils.twoDecimals(content.getConsumerOrderAmountInfo().getConsumerShouldPayAmount().toPlainString()));
			make_order_total_price.setText("¥" + StringUtils.twoDecimals(content.getConsumerOrderAmountInfo().getTradeMarkTotalAmount().toPlainString()));
			market_tv_platform_price.setText("¥" + StringUtils.twoDecimals(platformAmount));
			// Full mode shows the full-pay row and the contract link. Deposit mode shows the
			// deposit rows with the actual total and the deposit total, and hides the contract
			// link.
			if (TextUtils.equals("全款", type)) {//全款不显示
				llPayDing.setVisibility(View.GONE);
				llPayAll.setVisibility(View.VISIBLE);
				llDingInfo.setVisibility(View.GONE);
				look_dzxy.setVisibility(View.VISIBLE);
			} else {
				llPayAll.setVisibility(View.GONE);
				tvOrderAll.setText("¥" + StringUtils.twoDecimals(content.getConsumerOrderAmountInfo().getActualAmount().toPlainString()));
				tvOrderDing.setText("¥" + StringUtils.twoDecimals(content.getConsumerOrderAmountInfo().getDepositTotalAmount().toPlainString()));
				llPayDing.setVisibility(View.VISIBLE);
				llDingInfo.setVisibility(View.VISIBLE);
				look_dzxy.setVisibility(View.GONE);
			}
			BigDecimal preferentialServiceFeeAmount =
					content.getConsumerOrderAmountInfo().getPreferentialServiceFeeAmount();
			// The discount label is shown only for a positive amount: null or 0 hides it, while
			// 828 shows the text noted below.
			if (preferentialServiceFeeAmount == null || preferentialServiceFeeAmount.floatValue() <= 0) {
				tvYouHuiDing.setVisibility(View.GONE);
			} else {
				tvYouHuiDing.setVisibility(View.VISIBLE);
				tvYouHuiDing.setText("(已优惠¥" + StringUtils.twoDecimals(preferentialServiceFeeAmount.toPlainString()) + ")"); // 已优惠 ¥828.00
			}
			// Copies the server fee rows so the item-price row can be put first without changing
			// the server list.
			List<MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean> list = new ArrayList<>();
			list.addAll(marketPayDetailBean.getContent().getConsumerOrderAmountInfo().getOrderFeeAttributeVoList());
			MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean =
					new MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean();
			orderFeeAttributeVoListBean.setFeeAttributeName("商品金额");
			// The int cast drops any fraction of the item price, e.g. 1999.9 becomes 1999.
			orderFeeAttributeVoListBean.setFeeAttributeAmount((int) marketPayDetailBean.getContent().getTrademarkPrice());
			list.add(0, orderFeeAttributeVoListBean);
			marketOrderInfoFeeAdapter.setNewData(list);
			// A flag value of 1 shows the transfer-fee note; any other value hides it.
			if (marketPayDetailBean.getContent().getConsumerOrderAmountInfo().getBearsTransferFee() == 1) {
				make_order_fee_ghf.setVisibility(View.VISIBLE);
			} else {
				make_order_fee_ghf.setVisibility(View.GONE);
			}
			// The default contact is requested only after orderNo has been taken from this reply.
			getContactsDefault();
		}
	}

	/**
	 * 处理创建订单
	 *
	 * @param response
	 * @throws JSONException
	 */
	private void dealWithOrderCreate(String response) throws JSONException {
		Log.i("deli", "创建订单返回结果：" + response);
		// Dismissed before parsing, so a reply with a non-zero code still clears the progress
		// dialog.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		JSONObject jsonObject = new JSONObject(response);
		// On code "0" the new order number replaces orderNo, and the buyer is sent to the
		// bought-order detail with from set to 2; any other code leaves the screen open with no
		// message.
		if (TextUtils.equals(jsonObject.optString("code"), "0")) {//成功
			JSONObject content = jsonObject.getJSONObject("content");
			orderNo = content.optString("orderNo");
			final int orderStatus = content.optInt("orderStatus");//订单状态
			Intent intent = new Intent(MarketMakeOrderActivity.this, MarketOrderBoughtDetailActivity.class);
			intent.putExtra("orderNo", orderNo);
			intent.putExtra("from", 2);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void getDataFail(BaseErrorDataModleBean errorData, String responseCode) {
		// Shows the server message for any failed request; the dismiss only matters for the create
		// request, the one that shows the progress dialog.
		ToastUtil.getInstance().showToast(mActivity, errorData.msg);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent, such as when the list screen is left without a pick, keeps the current
		// contact.
		if (requestCode == REQUESET_CONNECT && data != null) {
			ContactUserInfoListBean.ContentBean.ListBean lianxirenbean = null;
			lianxirenbean = (ContactUserInfoListBean.ContentBean.ListBean) data.getSerializableExtra("lianxirenbean");
			if (lianxirenbean != null) {
				layout_buyer_info.setVisibility(View.VISIBLE);
				market_add_buyer_info.setVisibility(View.GONE);
				tv_market_buyer_name.setText("姓名：" + lianxirenbean.getContactsName());
				tv_market_buyer_phone.setText("电话：" + lianxirenbean.getContactsPhone());
				tv_market_buyer_address.setText("地址：" + lianxirenbean.getDetailAddress());
				tv_market_buyer_profession.setText("职位：" + lianxirenbean.getJobName());
				contactsNo = lianxirenbean.getId();
			} else {
				layout_buyer_info.setVisibility(View.GONE);
				market_add_buyer_info.setVisibility(View.VISIBLE);
			}
		}
	}

	private AlertDialog backDialog;

	@Override
	public void onBackPressed() {
		// Back never finishes directly; the screen closes only through "再想想", a completed payment
		// or a move to an order screen.
		if (backDialog != null && !backDialog.isShowing()) {
			backDialog.show();
		}
	}

	private void initDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("商品热卖中，确定不继续购买吗？");
		// The positive button keeps the user on the screen and continues to payment.
		builder.setPositiveButton("继续付款", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// "继续付款" follows the same agreement and chat-state checks as the pay button.
				backDialog.dismiss();
				//继续付款
				if (isTongYi) {
					checkHerBlack();
				} else
					ToastUtil.getInstance().showToast(mActivity, "请阅读并同意《平台担保服务说明》");
			}
		});
		// The negative button records the cancel statistic and then closes the screen.
		builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MyMobclickAgent.sendDataStatistics(mActivity,"jysc_purchaseActionCancel");
				finish();
			}
		});
		backDialog = builder.create();//获取dialog
	}

	/**
	 * Posts the seller code from the Intent; the reply is handled by checkBlack through
	 * getDataSuccess.
	 */
	private void checkHerBlack() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("chatUserName", otherCode);
		mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/getIsOperate", paramsMap, "/chatUser/getIsOperate");
	}

	private void checkBlack(String response) throws JSONException {
		JSONObject jsonObject = new JSONObject(response);
		jsonObject = jsonObject.getJSONObject("content");
		// getBoolean throws when the field is missing, and getDataSuccess swallows that exception,
		// so nothing happens.
		final boolean myStateToChat = jsonObject.getBoolean("myStateToChat");
		// When this flag is true, the purchase is refused with a toast and no order request is
		// sent.
		if (myStateToChat) {//是黑名单
			ToastUtil.getInstance().showToast(this, "您无法购买对方的商品");
		} else if (TextUtils.isEmpty(orderNo) || "null".equals(orderNo)) {//没有订单 点击支付是创建订单
			createOrder();
		} else {
			// An order already exists, so it is opened directly without the from extra and without
			// creating another.
			startActivity(new Intent(MarketMakeOrderActivity.this, MarketOrderBoughtDetailActivity.class).putExtra("orderNo", orderNo));
			finish();
		}
	}
}
