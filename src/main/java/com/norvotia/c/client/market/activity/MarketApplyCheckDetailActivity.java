/*
 * Shows the buyer's acceptance review for one order, where the buyer approves or rejects the
 * seller's acceptance request. onCreate reads the order number and a serialized order detail from
 * the launching intent, builds the fee breakdown list and sends two POST requests. The presenter
 * hands each response back to getDataSuccess, which routes it by request path: the acceptance
 * detail fills the seller's text and a four-column image grid backed by the static mlist, and the
 * order detail fills the price and product fields. Rejecting goes from a reason dialog straight to
 * the update request with status 3. Approving needs a tips dialog with its rules box checked, then
 * an SMS code dialog, and a successful code check submits status 2. The field style keeps the last
 * submitted status for the update response, and timeNum is shared by the countdown timer and the
 * code dialog buttons.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.market.adapter.ApplyCheckDetailImageAdapter;
import com.norvotia.c.client.market.adapter.MarketBoughtFeeAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.ApplyCheckResultBean;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.ServiceInfoDialog;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Implementing NetWorkNewView lets the presenter report every response back through getDataSuccess
 * or getDataFail. The path string given at request time comes back as the key that selects the
 * handler.
 */
public class MarketApplyCheckDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView,View.OnClickListener {
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    //订单类型
    @BindView(R.id.check_order_type)
    TextView check_order_type;
    //交易时间
    @BindView(R.id.check_order_time)
    TextView check_order_time;
    //订单金额
    @BindView(R.id.check_order_price)
    TextView check_order_price;
    //实付
    @BindView(R.id.tv_shifu)
    TextView tv_shifu;
    //交易详情图片
    @BindView(R.id.check_order_goods_icon)
    ImageView check_order_goods_icon;
    //交易详情商品名称
    @BindView(R.id.check_order_goods_name)
    TextView check_order_goods_name;
    //售价
    @BindView(R.id.check_order_goods_price)
    TextView check_order_goods_price;
    //服务费
    @BindView(R.id.plat_amount)
    TextView plat_amount;
    private ApplyCheckDetailImageAdapter applyCheckDetailImageAdapter;
    @BindView(R.id.apply_check_detail_rv)
    RecyclerView apply_check_detail_rv;
    @BindView(R.id.market_tv_order_check_detail_reject)
    TextView market_tv_order_check_detail_reject;
    @BindView(R.id.market_tv_order_check_submit)
    TextView market_tv_order_check_submit;
    //交易详情
    private GoodsBoughtDetailBean detailBean;

    /**
     * Built in initView over the same mList instance that onCreate fills, so the fee rows already
     * exist when it is attached.
     */
    private MarketBoughtFeeAdapter marketOrderInfoFeeAdapter;
    //展开收起
    @BindView(R.id.arrow_right_icon)
    ImageView arrow_right_icon;
    //展开收起的手续费规则
    private List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mList = new ArrayList<>();
    /**
     * The collapsible fee panel. onClick toggles its visibility together with the arrow icon, and
     * the arrow and the total amount both toggle it.
     */
    @BindView(R.id.ll_zhedie)
    LinearLayout llZhedie;
    //总金额
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.make_order_fee_rv)
    RecyclerView make_order_fee_rv;
    @BindView(R.id.apply_check_info_tv)
    TextView apply_check_info_tv;
    /**
     * Adapter for the acceptance image grid, created in initView. dealWithCheckDetail refreshes
     * it.
     */
    ImageAdapter imageAdapter;
    /**
     * Static, so every instance of this screen shares one list. Both the ImageAdapter default
     * constructor and the full-screen viewer read it, and dealWithCheckDetail clears and refills
     * it on each acceptance response.
     */
    public static ArrayList<Object> mlist = new ArrayList<Object>(); //这是我的数据源
    //服务费
    @BindView(R.id.tv_fuwufei)
    TextView tv_fuwufei;
    //文字是否展示
    @BindView(R.id.tv_ghf)
    TextView tv_ghf;
    //订单号
    private String orderNo;
    ApplyCheckResultBean applyCheckResultBean;
    /**
     * Created lazily by initDialog the first time the tips dialog is confirmed, then reused.
     */
    private Dialog codeDialog;
    private Button btGetCode;
    private EditText etCode;
    /**
     * Created lazily by initTipDialog on the first submit tap, then reused, so its checkbox keeps
     * its state between showings unless cancel clears it.
     */
    private Dialog tipsDialog;
    private boolean is_Select = false;
    /**
     * The comma-separated image string taken from the acceptance detail response when the status
     * is 1.
     */
    String sellerAcceptanceImage;
    /**
     * Reads the intent extras and builds the fee list first, then binds the views, and only then
     * requests data. The two requests run asynchronously, and their results arrive later through
     * getDataSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_apply_check_detail);
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        Bundle bundle = intent.getBundleExtra("bundle");
        // The caller must put a "bundle" extra with a serializable "data" entry into the intent,
        // because getSerializable is called on the bundle directly.
        detailBean = (GoodsBoughtDetailBean) bundle.getSerializable("data");
// When detailBean is present, getContent() and getOrderDetailAmountVo() must be non-null; only the
// fee attribute list itself is checked for null.
if (detailBean != null && detailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList() != null) {
    mList.clear();
    mList.addAll(detailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList());//平台费用
    // Builds an extra row for the goods amount and inserts it at index 0, so the breakdown reads
    // goods first, then platform fees. For example, fees [A, B] become [goods, A, B].
    GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean = new GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean();
    orderFeeAttributeVoListBean.setFeeAttributeName("商品金额");
    orderFeeAttributeVoListBean.setFeeAttributeAmount(detailBean.getContent().getOrderDetailAmountVo().getTradeMarkAmount());
    mList.add(0, orderFeeAttributeVoListBean);
    // A transfer-fee flag of exactly 1 shows the tv_ghf text; any other value hides it.
    if (detailBean.getContent().getBearsTransferFee() == 1) {
        tv_ghf.setVisibility(View.VISIBLE);
    } else {
        tv_ghf.setVisibility(View.GONE);
    }
}
        // initView has to run before the acceptance detail response is handled, since
        // dealWithCheckDetail calls imageAdapter, which initView creates.
        loadDetail();
        initView();
        loadBoughtDetail();
    }

    /**
     * Requests the acceptance record for this order with orderSources 1. The path passed as the
     * last string is the routing key that sends the response to dealWithCheckDetail.
     */
    private void loadDetail() {
        Map<String,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("orderSources",1);
        Log.i("deli","查看验收详情参数："+new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/detail", map, "/trade/order/acceptance/detail", true);
    }
    /**
     * Requests the full order detail with only orderNo. The response is routed to dealWithDetail.
     */
    private void loadBoughtDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Log.i("deli","我卖出的订单详情参数："+new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/getOrderDetail", map, "/trade/order/consumer/getOrderDetail", true);
    }

    /**
     * Sets the title and wires every clickable view to this activity's onClick, which dispatches
     * on view id.
     */
    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("验收申请");
        // Four columns, so the seller's images wrap onto a new row after each fourth image.
        apply_check_detail_rv.setLayoutManager(new GridLayoutManager(mActivity,4));
        imageAdapter = new ImageAdapter();
        apply_check_detail_rv.setAdapter(imageAdapter);
        market_tv_order_check_detail_reject.setOnClickListener(this);
        market_tv_order_check_submit.setOnClickListener(this);
        tv_all_money.setOnClickListener(this);
        arrow_right_icon.setOnClickListener(this);
        tv_fuwufei.setOnClickListener(this);

        //手续费列表
        make_order_fee_rv.setLayoutManager(new LinearLayoutManager(this));
        marketOrderInfoFeeAdapter = new MarketBoughtFeeAdapter(R.layout.sale_order_fee_item, mList);
        marketOrderInfoFeeAdapter.openLoadAnimation();
        make_order_fee_rv.setAdapter(marketOrderInfoFeeAdapter);

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * All click handling is routed here by view id. Ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.arrow_right_icon:
            case R.id.tv_all_money:
                if (llZhedie.getVisibility() == View.VISIBLE) {
                    llZhedie.setVisibility(View.GONE);
                    arrow_right_icon.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    arrow_right_icon.setImageResource(R.drawable.icon_arrow_top);
                    llZhedie.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_fuwufei:
                // The dialog is shown first and is given its image path afterwards.
                ServiceInfoDialog serviceInfoDialog = new ServiceInfoDialog(this,R.style.base_dialog);
                serviceInfoDialog.show();
                serviceInfoDialog.setPath("https://package.market.example/images/buystatement.png");
                break;
            case R.id.market_tv_order_check_detail_reject:
                selectRefundReasons();
                break;
            // The first tap builds the tips dialog; later taps only re-show it when it is not
            // already visible, so repeated taps do not stack dialogs.
            case R.id.market_tv_order_check_submit:
                if (tipsDialog == null) {
                    initTipDialog();
                    tipsDialog.show();
                } else {
                    if (!tipsDialog.isShowing()) {
                        tipsDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on the request path. A JSONException from any handler is caught and dropped,
     * which leaves the screen as it was, and unknown paths are ignored.
     */
    @Override
    public void getDataSuccess(String data, String path)  {
        try {
            switch (path) {
                case "/trade/order/consumer/getOrderDetail":
                    dealWithDetail(data);
                    break;
                case "/trade/order/acceptance/detail":
                    dealWithCheckDetail(data);
                    break;
                case "/trade/order/acceptance/consumer/update":
                    dealWithApplyCheckAgree(data);
                    break;
                case "/v1/user/validateCode/send":
                    tipGetCode(data);
                    break;
                case "/v1/user/validateCode/check":
                    checkCode(data);
                    break;
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Fills the order summary and product views. This needs getOrderDetailBaseInfoVo,
     * getOrderDetailAmountVo and getOrderDetailMarkVo to be non-null whenever content is present;
     * a null bean or null content changes nothing.
     */
    private void dealWithDetail(String data) throws JSONException {
        GoodsBoughtDetailBean goodsBoughtDetailBean = JsonParser.getInstance().parserJson(data, GoodsBoughtDetailBean.class);
        if (goodsBoughtDetailBean != null && goodsBoughtDetailBean.getContent() != null) {
            check_order_type.setText("订单类型：" + goodsBoughtDetailBean.getContent().getOrderDetailBaseInfoVo().getTrademarkCategoryDesc());
            check_order_time.setText("交易时间：" + goodsBoughtDetailBean.getContent().getOrderDetailBaseInfoVo().getOrderTime());
            check_order_price.setText("订单金额：¥" + StringUtils.unitConver(String.valueOf(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getConsumerActualPayAmount())));
            tv_all_money.setText("¥" + StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getTradeMarkTotalAmount().toPlainString()));
            //商标详情
            check_order_goods_name.setText(goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkName());
            check_order_goods_price.setText(StringUtils.unitConver(String.valueOf(goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkPrice())));
            //获取手续费
            plat_amount.setText("¥ " + StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getPlatformAmount().toPlainString()));
            tv_shifu.setText("¥ " + StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getConsumerActualPayAmount().toPlainString()));
            // Loads the product thumbnail with rounded corners into the goods icon.
            ImageLoadHelper.glideShowCornerImageWithUrl(this, goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkThumbnail(), check_order_goods_icon);
        }
    }

    /**
     * Updates the view only when the response code is "0" and acceptanceStatus is 1. Any other
     * status leaves the seller text and the image grid untouched, and a non-"0" code only logs the
     * message.
     */
    private void dealWithCheckDetail(String data) throws JSONException {
        Log.i("deli", "买家查看验收详情的结果：" + data);
        ApplyCheckResultBean goodsBoughtDetailBean = JsonParser.getInstance().parserJson(data, ApplyCheckResultBean.class);
        if (goodsBoughtDetailBean != null && TextUtils.equals(goodsBoughtDetailBean.getCode(),"0")) {
            Log.i("deli","买家查看验收详情的结果：msg"+goodsBoughtDetailBean.getMsg());
            Log.i("deli","买家查看验收详情的结果：content"+goodsBoughtDetailBean.getContent());
            if(goodsBoughtDetailBean.getContent().getAcceptanceStatus() ==1){
                String sellerAcceptanceContent = goodsBoughtDetailBean.getContent().getSellerAcceptanceContent();
                apply_check_info_tv.setText(sellerAcceptanceContent);
                sellerAcceptanceImage = goodsBoughtDetailBean.getContent().getSellerAcceptanceImage();
                // Clearing first means a repeated response replaces the previous images instead of
                // appending to them.
                mlist.clear();
                if (!TextUtils.isEmpty(sellerAcceptanceImage)){
                    // Splits the image string on commas: "a,b,c" gives three entries and a string
                    // without a comma is added whole. Because String.split drops trailing empty
                    // strings, "a,b," gives two entries, and an empty string leaves the grid
                    // empty.
                    if (sellerAcceptanceImage.contains(",")){
                         String[] split = sellerAcceptanceImage.split(",");
                        for (int i = 0; i < split.length; i++) {
                            mlist.add(split[i]);
                        }
                    }else {
                        mlist.add(sellerAcceptanceImage);
                    }
                }
                // mlist is both the list the adapter already holds and the list passed here, so
                // notifyDataSetChanged redraws the grid with the new content.
                imageAdapter.setData(mlist);
                imageAdapter.notifyDataSetChanged();

            }
        }else if (goodsBoughtDetailBean != null){
            Log.i("deli","买家查看验收详情的结果：msg"+goodsBoughtDetailBean.getMsg());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only a failed code check or a failed acceptance update shows a toast. Failures on the two
     * detail loads and on the code send are silent.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorModleBean, String errorPath) {
        switch (errorPath) {
            case "/v1/user/validateCode/check":
                toastShow("验证码输入不正确");
                break;
            case "/trade/order/acceptance/consumer/update":
                toastShow("数据提交失败，请重新填写");
                break;
        }
    }


    /**
     * success is sent as acceptanceStatus. The only callers pass 3 (reject, with the chosen
     * reason) or 2 (approve, with fixed approval text), and any value other than 3 would send that
     * approval text.
     */
    private void checkSubmit(int success,String reason) {
        // Stored before the request goes out so that dealWithApplyCheckAgree knows which toast to
        // show when the response arrives.
        style = success;
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderSources",1);
        map.put("acceptanceStatus",success);
        if(success == 3){
            map.put("consumerAcceptanceResult", reason);
        }else{
            map.put("consumerAcceptanceResult", "通过验收申请");
        }
        Log.i("deli","我买到的订单用户选择同意验收参数："+new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/consumer/update", map, "/trade/order/acceptance/consumer/update", true);
    }

    /**
     * On code "0" it shows a toast that depends on style and closes the screen. A parsed non-"0"
     * response shows the server message and keeps the screen open, and an unparsable response
     * shows the generic resubmit message.
     */
    private void dealWithApplyCheckAgree(String data) throws JSONException {
        Log.i("deli","买家同意/拒绝验收的结果："+data);
         ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if(actionBaseBean !=null &&  TextUtils.equals(actionBaseBean.getCode(),"0") ){
            Log.i("deli","买家同意/拒绝验收的结果：msg"+actionBaseBean.getMsg());
            // style 2 means approval; any other value, in practice 3, is reported as a rejection.
            if(style == 2){
                toastShow("您通过验收申请");
            }else{
                toastShow("您已拒绝验收申请");
            }
            finish();
        }else if (actionBaseBean != null){
            toastShow(actionBaseBean.getMsg());
            Log.i("deli","买家同意/拒绝验收的结果：msg"+actionBaseBean.getMsg());
        }else{
            toastShow("数据提交失败，请重新填写");
        }

    }

    /**
     * 选择拒绝原因
     */
    private void selectRefundReasons() {
        // The reasons come from a string array resource passed in the arguments bundle, along with
        // the title and button labels.
        MarketOrderCancelDialog cancelDialog = new MarketOrderCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dataArray", R.array.market_order_cancel_reason_10);
        bundle.putString("title", "选择拒绝原因");
        bundle.putString("positiveAction", "拒绝验收");
        bundle.putString("negativeAction", "暂不拒绝");
        cancelDialog.setArguments(bundle);
        cancelDialog.show(getFragmentManager(), "cancel_reasons");
        cancelDialog.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean orderCancleBean) {
                // The chosen reason goes out as a rejection (status 3). No code dialog is
                // involved, unlike approval.
                String reason = orderCancleBean.getReason();
                checkSubmit(3,reason);
                Log.i("deli", "买家选择的拒绝理由：" + reason);
            }
        });
    }


    /**
     * The acceptanceStatus of the last submission, 2 or 3. It is 0 until checkSubmit runs.
     */
    private int style ;

    /**
     * Builds the SMS code dialog once. etCode and btGetCode are kept as fields because checkCode
     * and the countdown timer also use them.
     */
    private void initDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_verification_code, null);
        etCode = inflate.findViewById(R.id.et_code);
        btGetCode = inflate.findViewById(R.id.bt_get_code);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        TextView ok = inflate.findViewById(R.id.tv_ok);
        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // timeNum at 60 means no countdown is running, so the tap sends a code and starts
                // one. From 1 to 59 a countdown is running and a toast is shown instead. At 0,
                // after a cancel and before the next timer tick, the tap does nothing.
                if (timeNum == 60) {
                    requestValidateCode();
                    daoJiShi();
                } else {
                    if (timeNum > 0 && timeNum < 60) {
                        toastShow("验证码已发送，请勿重复获取");
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCode.setText("");
                // Zeroing a running countdown makes its next tick restore the button label, reset
                // timeNum to 60 and cancel the timer.
                if (timeNum > 0 && timeNum < 60) {
                    timeNum = 0;
                }
                codeDialog.dismiss();
            }
        });
        // Empty input only shows a toast. Otherwise the code is checked on the server, and a
        // successful check in checkCode submits the approval.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = etCode.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    toastShow("请先填写验证码");
                } else {
                    requestValidateCode(s);
                }
            }
        });

        codeDialog = new Dialog(this, R.style.base_dialog);
        codeDialog.setContentView(inflate);
    }

    /**
     * Builds the confirmation dialog whose checkbox must be ticked before the code dialog can
     * open.
     */
    private void initTipDialog() {
        is_Select = false;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tips_new, null);
        //设置标题
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_title.setVisibility(View.VISIBLE);
        //设置内容
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText("请再次确认商品信息变更是否完成，如对商品信息存疑，点击取消，如确定商品信息无误且仔细阅读《易达交易市场规则》，请点击确定，您所付款项将支付给对方账户");
        //取消
        TextView tv_add_price = inflate.findViewById(R.id.tv_add_price);
        //确认
        TextView tv_continue = inflate.findViewById(R.id.tv_continue);
        tv_add_price.setText("取消");
        tv_continue.setText("确认");
        //是否同意选择按钮
        CheckBox tvSelect = inflate.findViewById(R.id.tips_select_tv);
        //市场规则
        TextView tvRules = inflate.findViewById(R.id.tips_market_rules);
        // Starts unchecked, so a new dialog always needs an explicit tick.
        tvSelect.setChecked(false);//默认在这里初始状态锁定为未被选择的状态
        //checkbox的监听(选中时)
        tvSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { //如果选中
                    tvSelect.setChecked(true);
                } else {//否则
                    tvSelect.setChecked(false);
                }
            }
        });
        // Opens the rules page in MarketWebActivity and reports a statistics event.
        tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MarketWebActivity.class);
                intent.putExtra("url", "https://m.market.example/app/ruleDetails?ruleId=norvotia15");
                intent.putExtra("title", "易达交易市场规则");
                startActivity(intent);
                MyMobclickAgent.sendDataStatistics(mActivity,"jysc_purchasePagePreviewContract");   //埋点
            }
        });
        // Unticking on cancel means the next showing of the reused dialog needs a fresh tick.
        tv_add_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelect.setChecked(false);
                tipsDialog.dismiss();
            }
        });

        //确认按钮：须先勾选同意规则，再弹出验证码框
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box only shows a toast. A ticked box closes this dialog and opens
                // the code dialog, creating it on first use.
                if (tvSelect.isChecked()) {
                    tipsDialog.dismiss();
                    if (codeDialog == null) {
                        initDialog();
                        codeDialog.show();
                    } else {
                        if (!codeDialog.isShowing()) {
                            codeDialog.show();
                        }
                    }
                } else {
                    toastShow("请仔细阅读并同意易达交易市场规则");
                }

            }
        });

        tipsDialog = new Dialog(this, R.style.base_dialog);
        tipsDialog.setContentView(inflate);
    }
    /**
     * The countdown state: 60 means idle, 1 to 59 means a countdown is running, and 0 means
     * finished or cancelled and waiting for the timer to reset it to 60.
     */
    private int timeNum = 60;

    /**
     * Uses BaseServicesAPI.baseUrl rather than the market base URL, and the four-argument
     * presenter call. The response is routed to tipGetCode.
     */
    private void requestValidateCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/send", map, "/v1/user/validateCode/send");
    }

    /**
     * The entered code is appended as a query parameter exactly as typed, with an empty body map.
     * The response goes to checkCode on success and to getDataFail on failure.
     */
    private void requestValidateCode(String s) {
        HashMap<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/check?validateCode=" + s, map, "/v1/user/validateCode/check");
    }

    /**
     * A null parse result and any code other than "0" both show the send-failed toast.
     */
    private void tipGetCode(String data) throws JSONException {
        ModifyPhoneBean modifyPhoneBean = JsonParser.getInstance().parserJson(data, ModifyPhoneBean.class);
        if (modifyPhoneBean != null && "0".equals(modifyPhoneBean.code)) {
            //获取验证码
            ToastUtil.getInstance().showToast(this, "验证码已发到您手机,请注意查收");
        } else {
            ToastUtil.getInstance().showToast(this, "验证码已发送失败");
        }
    }

    private void checkCode(String data) throws JSONException {
        CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance().parserJson(data, CheckValidateCodeModel.class);
        // On "0" the field is cleared and a running countdown is zeroed so it resets on its next
        // tick. Then the acceptance is submitted as approved (status 2).
        if ("0".equals(checkValidateCodeModel.code)) {
            // The guard covers the case where the dialog was never built; etCode is only set
            // inside initDialog.
            if (codeDialog != null) {
                etCode.setText("");
                if (timeNum > 0 && timeNum < 60) {
                    timeNum = 0;
                }
                codeDialog.dismiss();
            }
            checkSubmit(2,"");
        } else {
            ToastUtil.getInstance().showToast(this, "验证码不正确");
        }
    }

    /**
     * Starts a new Timer that ticks every 1000 ms from time 0. Its TimerTask runs off the UI
     * thread, so label updates go through runOnUiThread. Trace: ticks at 0 s through 59 s count 60
     * down to 0, and the tick at 60 s restores the label, resets to 60 and cancels the timer.
     */
    private void daoJiShi() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timeNum > 0) {
                    timeNum--;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("再次发送" + timeNum + "s");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("获取验证码");
                        }
                    });
                    // Resetting to 60 lets the next tap on btGetCode pass the idle check in
                    // initDialog.
                    timeNum = 60;
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * The default constructor binds to the static mlist, the same list the full-screen viewer
     * pages through.
     */
    public static class ImageAdapter extends EasyAdapter<Object> {
        public ImageAdapter() {
            super(mlist, R.layout.item_apply_check_image);
        }

        public ImageAdapter(@NonNull List<Object> list, int layoutId) {
            super(list, layoutId);
        }

        @Override
        protected void bind(@NonNull ViewHolder viewHolder, @NonNull Object path, int i) {
            ImageView img = viewHolder.getView(R.id.apply_check_image);
            // Each item is an image string from the acceptance response, loaded by Glide into the
            // thumbnail.
            Glide.with(img).load(path).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the XPopup viewer over all of mlist, starting at the tapped position
                    // i. The listener maps a paged position to the grid child at that index, and
                    // getChildAt counts only child views currently laid out.
                    new XPopup.Builder(viewHolder.itemView.getContext())
                            .asImageViewer(img, i, mlist, true, true, -1, -1,
                                    -1, true, Color.rgb(32, 36, 46), new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(@NotNull ImageViewerPopupView imageViewerPopupView, int i) {
                                    // 如果资源是异形或者不是ImageView，这里可以为null
                                   imageViewerPopupView.updateSrcView((ImageView)((RecyclerView)viewHolder.itemView.getParent()).getChildAt(i));
                                }
                            }, new MarketApplyCheckDetailActivity.ImageLoader()).show();
                }
            });
        }
    }
    /**
     * Supplies the viewer's image loading. Full-screen images use Target.SIZE_ORIGINAL so they are
     * not downscaled to the view size.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            Glide.with(imageView)
                    .load(uri)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                return Glide.with(context)
                        .downloadOnly()
                        .load(uri)
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
