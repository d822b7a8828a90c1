/*
 * Lets the user enter a recharge amount, choose WeChat, Alipay or bank card, and then starts the
 * matching payment. onClick records the choice in currentPosition and redraws the radio icons. The
 * commit button runs commitRecharge, which validates the amount and posts through
 * fqmPayRechargeRequest to one of two endpoints. getDataSuccess branches on the endpoint path: the
 * plain request hands an order to the Alipay or WeChat SDK according to the static pay_type, while
 * the mobile request opens its returned page in WebViewActivity. Alipay outcomes come back through
 * handler, which opens SuccessActivity with a success or failure flag.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.EnvUtils;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.app.pay.activity.WebViewActivity;
import com.norvotia.c.client.app.pay.ali.AliPay;
import com.norvotia.c.client.app.pay.ali.PayResult;
import com.norvotia.c.client.app.pay.wx.WXPay;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.AliPayBeanModel;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.HtmlGetModel;
import com.norvotia.c.client.mvp.bean.WXBeanModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RtnValUtil;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SelectRechargeTypeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener{

    @BindView(R.id.img_we_chat)
    ImageView img_we_chat;
    @BindView(R.id.img_ali)
    ImageView img_ali;
    @BindView(R.id.img_bank_card)
    ImageView img_bank_card;
    @BindView(R.id.bt_commit)
    TextView bt_commit;
    @BindView(R.id.et_recharge_money)
    EditText et_recharge_money;
    private TitleBarNew titleBarNew;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**********************************主要参数*************************************/
    //根据支付类型判断;
    private static String pay_type;

    //微信支付;
    private static String pay_type_wx="pay_type_wx";
    //支付宝支付
    private static String pay_type_ali="pay_type_ali";
    //银联支付
    private static String pay_type_uppay="pay_type_uppay";


    /*************************************************************************************/
    String iniRtnVal = null;
    //支付方式,0代表微信,1代表支付宝,2代表银行卡
    private int currentPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recharge_type);
        getIntentData();
        setDataToMyToolbar();
        setOnclickView();
    }

    /**
     * 获得数据
     */
    private void getIntentData() {
        // When Constant.isSandBox is set, this switches the Alipay SDK to its sandbox environment.
        // It runs from onCreate, so the switch is in place before any payment can start.
        if (Constant.isSandBox){
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
    }
    /***
     * 修改沉浸式的颜色;
     */
    @Override
    protected void setStatusBar() {
        // The base version runs first, so the white colour and light mode set here are the
        // settings left in effect.
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    private void setOnclickView() {
        img_we_chat.setOnClickListener(this);
        img_ali.setOnClickListener(this);
        img_bank_card.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }

    /**
     * 设置头部toolbar数据;
     */
    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("充值");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_we_chat:
                // Choosing a method only changes the selection and the icons; nothing is sent
                // until bt_commit is tapped.
                currentPosition=0;
                updateView(currentPosition);
                break;
            case R.id.img_ali:
                currentPosition=1;
                updateView(currentPosition);
                break;
            case R.id.img_bank_card:
                currentPosition=2;
                updateView(currentPosition);
                break;
            case R.id.bt_commit:
                // A false result from APPUtil.stopFastOnclick drops the tap, so rapid repeated
                // presses do not post several recharge requests.
                if (!APPUtil.stopFastOnclick()){
                    return;
                }
                commitRecharge();
                break;
        }
    }

    /**
     * 提交充值;
     */
    private void commitRecharge() {
        // Checks run in this order: empty text, then unparseable text, then amounts under 100. For
        // example, "" and "abc" each get their own toast, "99.9" fails the minimum, and "100"
        // passes.
        String rechargeMoney = et_recharge_money.getText().toString().trim();
        if (TextUtils.isEmpty(rechargeMoney)) {
            ToastUtil.getInstance().showToast(this, "充值金额不能为空");
            return;
        }else {
            double amount;
            try {
                amount = Double.parseDouble(rechargeMoney);
            } catch (NumberFormatException e) {
                ToastUtil.getInstance().showToast(this, "充值金额格式不正确");
                return;
            }
            if (amount<100)
            {
                ToastUtil.getInstance().showToast(this, "充值金额不能低于100元");
                return;
            }
        }
        HashMap<Integer, String> map = new HashMap<>();
        map.put(9, String.valueOf(rechargeMoney));
        iniRtnVal = RtnValUtil.getRtnVal("", map);

        // Bank card (position 2) uses payMethodId 7, which fqmPayRechargeRequest routes to the
        // mobile endpoint; pay_type is not touched because that response is routed by path. The
        // amount sent is the trimmed text, not the parsed double, so "100.00" reaches the server
        // exactly as typed.
        if (currentPosition==2){
            //提交充值请求;
            fqmPayRechargeRequest(rechargeMoney,null,null,null,7);
        }else {
            // WeChat maps to 6 and Alipay to 5. pay_type is static, so the last choice persists
            // across instances and decides how getDataSuccess reads the plain-request response.
            int payMethodId=-1;
            if (currentPosition==0){
                pay_type=pay_type_wx;
                payMethodId=6;
            }else if (currentPosition==1){
                pay_type=pay_type_ali;
                payMethodId=5;
            }
            //提交充值请求;
            fqmPayRechargeRequest(rechargeMoney,null,null,null,payMethodId);
        }
    }

    /**
     * 更新view;
     * @param currentPosition
     */
    private void updateView(int currentPosition) {
        //支付方式,0代表微信,1代表支付宝,2代表银行卡
        switch (currentPosition){
            // Exactly one of the three icons gets the pressed drawable; values outside 0..2 leave
            // all icons unchanged.
            case 0:
                img_we_chat.setImageResource(R.drawable.regist_radio_btn_press);
                img_ali.setImageResource(R.drawable.regist_radio_btn_noll);
                img_bank_card.setImageResource(R.drawable.regist_radio_btn_noll);
                break;
            case 1:
                img_we_chat.setImageResource(R.drawable.regist_radio_btn_noll);
                img_ali.setImageResource(R.drawable.regist_radio_btn_press);
                img_bank_card.setImageResource(R.drawable.regist_radio_btn_noll);
                break;
            case 2:
                img_we_chat.setImageResource(R.drawable.regist_radio_btn_noll);
                img_ali.setImageResource(R.drawable.regist_radio_btn_noll);
                img_bank_card.setImageResource(R.drawable.regist_radio_btn_press);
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
    public void getDataSuccess(String result, String commonUrl) {
        // These literals are the same path strings passed as the last argument of loadDataPostJson
        // in fqmPayRechargeRequest; if the two drift apart, neither branch runs.
        if (commonUrl.equals("/fqm/pay/recharge/request")){
            if (pay_type!=null&&pay_type.equals(pay_type_ali)) {
                //调用支付宝支付;
                try {
                    AliPayBeanModel aliPayModel = JsonParser.getInstance().parserJson(result, AliPayBeanModel.class);
                    String orderString=aliPayModel.content.orderInfo;

                    // A null orderInfo skips the payment with no message, while a parse failure
                    // shows a retry toast.
                    if (orderString!=null){
                        aliPay(orderString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showToast(this, "充值请求失败,请稍后重试");
                }
            } else if(pay_type!=null&&pay_type.equals(pay_type_wx)){
                //调用微信支付;
                try {
                    WXBeanModel wxBeanModel = JsonParser.getInstance().parserJson(result, WXBeanModel.class);
                    // A failure to parse the WeChat response is only logged, with no toast, unlike
                    // the Alipay branch.
                    WXPay(wxBeanModel);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }else if (commonUrl.equals("/fqm/pay/recharge/mobile")){
            try {
                HtmlGetModel htmlGetModel=JsonParser.getInstance().parserJson(result,HtmlGetModel.class);

                // Only code "0" opens the page; any other code returns without feedback. Putting
                // the literal first means a null code simply fails the test instead of throwing.
                if ("0".equals(htmlGetModel.code)){
                    String htmlUrl=htmlGetModel.content;
                    Intent intent =new Intent(this, WebViewActivity.class);
                    intent.putExtra("htmlUrl",htmlUrl);
                    //是从提现页面还是充值页面跳转过来;
                    intent.putExtra("from", Const.FROM_SELECT_RECHARGE);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "充值请求失败,请稍后重试");
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModle, String methodsName) {
        // Shows the server message for any failed request, whichever endpoint it came from.
        Toast.makeText(this, baseErrorDataModle.msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 充值请求
     */
    public void fqmPayRechargeRequest(String costPay,String outAccount,String outBank,String outName,int payMethodId) {
        // Builds the JSON body. currencyType is fixed at "1", and both callers in this class pass
        // null for the three out* fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("costPay", costPay);
        params.put("currencyType", "1");
        params.put("outAccount", outAccount);
        params.put("outBank", outBank);
        params.put("outName", outName);
        params.put("payMethodId", payMethodId+"");
        // The concatenation makes the value the text "null" if getHostIP returns null.
        params.put("userIp",APPUtil.getHostIP()+"");// 用户真实ip
        // 7 is the bank-card id from commitRecharge; every other id, including 5 and 6, goes to
        // the plain request endpoint.
        if (payMethodId==7){
            //请求H5充值;
            mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fqm/pay/recharge/mobile",
                    params, "/fqm/pay/recharge/mobile");
        }else {
            //请求普通支付;
            mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fqm/pay/recharge/request",
                    params, "/fqm/pay/recharge/request");
        }

    }

    /**
     * 转到下一步-成功或着失败;
     */
    private void goToNextSuccess() {
        // Identical to goToNextFail except for the isSuccess flag that SuccessActivity receives.
        Intent intent =new Intent(this, SuccessActivity.class);
        //传递是否充值成功;
        intent.putExtra("isSuccess", true);
        //是从提现页面还是充值页面跳转过来;
        intent.putExtra("from", Const.FROM_SELECT_RECHARGE);
        startActivity(intent);
    }

    private void goToNextFail() {
        Intent intent =new Intent(this, SuccessActivity.class);
        //传递是否充值成功;
        intent.putExtra("isSuccess", false);
        //是从提现页面还是充值页面跳转过来;
        intent.putExtra("from", Const.FROM_SELECT_RECHARGE);
        startActivity(intent);
    }


    /**********************************支付相关代码**********************************/
    @SuppressLint("HandlerLeak")
    Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is tied to the looper of the thread that builds the
            // activity, normally the UI thread, so these branches can start activities.
            // SDK_PAY_FLAG carries the Alipay outcome, which is read from aliPay.result rather
            // than from the message. 100 and 200 are this class's own follow-up codes, posted
            // below.
            if(msg.what==AliPay.SDK_PAY_FLAG)
            {
                // aliPay is only set by aliPay(), so an SDK_PAY_FLAG message that arrives before
                // any Alipay payment is ignored.
                if(aliPay!=null)
                {
                    PayResult result = new PayResult(aliPay.result);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success and failure paths both wait 100 ms on a background thread
                        // and then post 100 or 200 back to this same handler. The navigation
                        // therefore happens in a later handleMessage call on the handler's thread.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Message msg2 = new Message();
                                msg2.what = 100;
                                handler.sendMessage(msg2);

                            }
                        }).start();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The pending state only shows this toast and opens no other screen.
                            Toast.makeText(SelectRechargeTypeActivity.this,"正在等待支付结果...", Toast.LENGTH_LONG).show();
                        } else {
                            // 其他值就可以判断为支付失败

                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    Message msg2 = new Message();
                                    msg2.what = 200;
                                    handler.sendMessage(msg2);

                                }
                            }).start();
                        }
                    }
                }
            }
            //跳转充值成功;
            else if(msg.what==100)
            {
                goToNextSuccess();
            }
            //跳转充值失败;
            else if(msg.what==200)
            {
                goToNextFail();
            }
        }
    };

    /**
     * 支付宝支付;
     * @param orderString
     */
    AliPay aliPay=null;
    private void aliPay(String orderString){
        // A new AliPay is created for each payment and kept in the field so that handler can read
        // its result. handler is passed in, and that is where the SDK_PAY_FLAG outcome is checked.
        aliPay =new AliPay(this, handler, orderString);
        aliPay.aliPayStart();
    }




    /**
     * 微信支付
     * @param wxBeanModel
     */
    private void WXPay(WXBeanModel wxBeanModel){
        // All seven values come from content.orderInfo and are passed by position, so their order
        // must match WXPay.pay. The WeChat payment outcome is not handled anywhere in this class.
        String prepayid = wxBeanModel.content.orderInfo.prepayid;
        WXPay wxPay = new WXPay(this);
        //第一个参数是你从服务器得到的prepayid
        //第二个参数是appid
        //第三个参数是他的sign
        wxPay.pay(prepayid,
                wxBeanModel.content.orderInfo.appid,
                wxBeanModel.content.orderInfo.sign,
                wxBeanModel.content.orderInfo.partnerid,
                wxBeanModel.content.orderInfo.packageValue,
                wxBeanModel.content.orderInfo.noncestr,
                wxBeanModel.content.orderInfo.timestamp);
    }


}
