/*
 * Acts as an invisible trampoline for a tapped push notification: onCreate takes the JpushBean
 * stored under EXTRA_DATA_PARAMS, routes it, records a click statistic and finishes in the same
 * pass. notifyMsgSkip chooses a target by the bean's business type and, within some types, by the
 * message page code, handing codes under types 0 and 2 to SkipUtil. Every branch first asks
 * isJump, which opens a web page for skip type 1 and lets routing continue only for skip type 3.
 * Page code 13 alone goes through the network: the product lookup reply arrives in getDataSuccess,
 * matched by its request tag, and opens the bidding screen.
 */
package com.norvotia.c.client.app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.catask.activity.QuestionDetailActivity;
import com.norvotia.c.client.app.ui.catask.fragment.CatActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.assistance.AssistanceActivities;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.coupon.CouponActivity;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenBean;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenListActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.google.gson.Gson;

public class TestActivity extends Activity implements NetWorkNewView {

    /**
     * Intent extra key under which the sender must place a Serializable JpushBean. onCreate reads
     * it with getSerializable and casts it, so any other object type under this key throws
     * ClassCastException.
     */
    public static String EXTRA_DATA_PARAMS = "extra_data_params";

    private JpushBean mJpushBean;
    /**
     * Holds this activity itself; the routing code starts screens through it and through the
     * activity interchangeably.
     */
    private Context mContext;
    private String data=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getExtras returns null when the launching intent has no extras. In that case the bean
        // stays null and the guard below finishes the activity.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mJpushBean = (JpushBean) bundle.getSerializable(EXTRA_DATA_PARAMS);
        }
        // PushActivity passes a null bean when the push carries no extras: there is nothing to open.
        if (null == mJpushBean) {
            finish();
            return;
        }

        Log.e("推送处理====",new Gson().toJson(mJpushBean.getJpushContentBean()));
        Log.e("推送处理====","mJpushBean=="+mJpushBean.toString());
        Log.e("推送处理====","JpushContentBean=="+"  "+ mJpushBean.getJpushContentBean());
        Log.e("推送处理====","msgId=="+"  "+ mJpushBean.getMsgId());
        if (mJpushBean.getJpushContentBean() != null) {
            Log.e("推送处理====","=="+"  "+ mJpushBean.getJpushContentBean().getPatamBean().getOrderNum());
            Log.e("推送处理====","=="+"  "+ mJpushBean.getJpushContentBean().getParam());
        }

        //透明布局
        TextView textView = new TextView(this);
        //增加透明布局的属性
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty full-screen view is added instead of a layout file, so the activity shows
        // nothing of its own while it forwards the user and closes.
        this.addContentView(textView, lp);
        //消息推送处理
        notifyMsgSkip(mJpushBean);
        //增加友盟统计 消息点击率
        MyMobclickAgent.noti_msg_click_through_rate(this, mJpushBean.getMsgId());
        //跳转后立即关闭透明页面
        finish();
    }

    /**
     * notification消息跳转
     */
    private void notifyMsgSkip(JpushBean mJpushBeanPramas) {
        if (null == mJpushBeanPramas) {
            return;
        }
        // 判断是否为跳转页面类型
        int businessType = mJpushBeanPramas.getBusinessType();
        switch (businessType) {

            case 2://订单管理
            case 0:
                if (!isJump(mJpushBeanPramas)) {
                    return;
                }
                // The page code must be non-null here because equals is called on it. Codes 23 and
                // 24 carry a product number in produceNo, every other code carries an order number
                // in orderNum, and SkipUtil receives a null list bean.
                String msgTypePage = mJpushBeanPramas.getJpushContentBean().getMsgTypePage();
                //订单列表跳转
                if (msgTypePage.equals("23")||msgTypePage.equals("24")){
                    new SkipUtil().toSkipIntent(msgTypePage, mJpushBeanPramas.getJpushContentBean().getPatamBean().getProduceNo(), mContext, null);
                }else {
                    new SkipUtil().toSkipIntent(msgTypePage, mJpushBeanPramas.getJpushContentBean().getPatamBean().getOrderNum(), mContext, null);
                }
                break;

            case 5://订单通知栏

                if (!isJump(mJpushBeanPramas)) {
                    return;
                }
                // The chain below compares with the literal first, so a null code matches no
                // branch and the case ends without navigation. Codes 16 and 17 likewise open
                // nothing.
                String msg = mJpushBeanPramas.getJpushContentBean().getMsgTypePage();

                if ("1".equals(msg)) {
                    //跳转订单详情
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, mJpushBeanPramas.getJpushContentBean().getPatamBean().getOrderNum());
                    startActivity(intent);
                }
                    else if ("12".equals(msg)){
                    //点击进入百业训智
                    startActivity(new Intent(this, CatActivity.class));
                 }
                    else if ("13".equals(msg)){
                    // Code 13 does not navigate directly: it posts a product lookup and passes the
                    // path as the tag, which getDataSuccess compares against to open the bidding
                    // screen. An empty number sends no request.
                    String parentNo = mJpushBeanPramas.getJpushContentBean().getPatamBean().getSkipContentParam();
                        if (!TextUtils.isEmpty(parentNo)) {
                            new NetWorkNewPresenter(this).loadDataPost(TestActivity.this, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + parentNo, null, "/getProductBaseDetailByProductNo?productNo=");
                        }
                }else if ("14".equals(msg)){
                    //点击跳转产品中心
                    MainFragmentActivity.getCurMainActivity().goToPager(1);
                }else if ("15".equals(msg)){
                    //点击进入产品详情
                    String skipContentParam = mJpushBeanPramas.getJpushContentBean().getPatamBean().getSkipContentParam();
                    if (!TextUtils.isEmpty(skipContentParam)) {
                        Intent intentProduct = new Intent(mContext, ProductDetailNewActivity.class);
                        intentProduct.putExtra("extra_product_id", "" + skipContentParam);
                        mContext.startActivity(intentProduct);
                    }
                }else if ("16".equals(msg)){
                    //不跳转
                }else if ("17".equals(msg)){
                    //不跳转
                }else if ("18".equals(msg)){
                    //点开进行中的业务,进入业务详情
                    String skipContentParam = mJpushBeanPramas.getJpushContentBean().getPatamBean().getSkipContentParam();

                    // Unlike codes 15 and 19, this branch has no emptiness check, so the business
                    // screen opens even when the number is empty or null.
                    startActivity(new Intent(mContext,DoBusinessActivity.class).putExtra("bussNo",skipContentParam));

                } else if ("19".equals(msg)){
                    //询报价直接跳到服务详情
                    String skipContentParam = mJpushBeanPramas.getJpushContentBean().getPatamBean().getSkipContentParam();
                    if (!TextUtils.isEmpty(skipContentParam)) {
                        Intent intent = new Intent(mContext, ServerDetailNewActivity.class);
                        intent.putExtra("SERVER_NO",skipContentParam);
                        mContext.startActivity(intent);
                    }
                }else if ("20".equals(msg)){
                    //采购项目业主方收到竞标消息点击跳转竞标项目详情
                    String skipContentParam = mJpushBeanPramas.getJpushContentBean().getPatamBean().getOrderNum();
                    Intent intent1 = new Intent(mContext,ProjectCenterDetailNewActivity.class);
                    intent1.putExtra("orderNo",skipContentParam);
                    mContext.startActivity(intent1);
                }
                break;

            //常规推送跳转
            case 4://问题服务id
                if (!isJump(mJpushBeanPramas)) {
                    return;
                }
                //问题跳转详情
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                // The question id is forwarded exactly as the parameter bean returns it, with no
                // check for a missing value.
                intent.putExtra("questionId", mJpushBeanPramas.getJpushContentBean().getPatamBean().getQuestionId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case 1://buss notifycation:
                if (!isJump(mJpushBeanPramas)) {
                    return;
                }
                Intent intentBuss = new Intent(mContext, MsgCertenListActivity.class);
                intentBuss.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Business type 1 ignores the page code and always opens the message list filtered
                // to the FW notification type.
                intentBuss.putExtra(MsgCertenListActivity.EXTRA_NOTIFY_TYPE, MsgCertenBean.MSG_TYPE_NOTIFY_FW);
                startActivity(intentBuss);
                break;

            case 3://VIP通知栏消息 8优惠券提醒 10协助采购 11钱包
                if (!isJump(mJpushBeanPramas)) {
                    return;
                }
                String msgPage = mJpushBeanPramas.getJpushContentBean().getMsgTypePage();
                // Page codes are compared literal-first, so a null code falls to the final else
                // and opens the system message list.
                if ("8".equals(msgPage)) { //优惠券的跳转
                    Intent couponIntent = new Intent(mContext, CouponActivity.class);
                    couponIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    couponIntent.putExtra("position",1);
                    mContext.startActivity(couponIntent);
                } else if ("10".equals(msgPage)) {
                    //协助采购
                    String orderNo = mJpushBeanPramas.getJpushContentBean().getPatamBean().getOrderNum();
                    Intent intentServers = new Intent(mContext, AssistanceActivities.class);
                    // Concatenating with an empty string turns a null order number into the text
                    // "null" instead of a null extra.
                    intentServers.putExtra("orderNo", "" + orderNo);
                    startActivity(intentServers);
                } else if ("11".equals(msgPage)) {
                    //跳转钱包界面
                    Intent intentAssistance = new Intent(mContext, MyWalletActivity.class);
                    mContext.startActivity(intentAssistance);
                } else {
                    //系统消息，进入系统消息列表。
                    Intent messageIntent = new Intent(mContext, MsgCertenListActivity.class);
                    messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    messageIntent.putExtra(MsgCertenListActivity.EXTRA_NOTIFY_TYPE, MsgCertenBean.MSG_TYPE_NOTIFY_XT);
                    mContext.startActivity(messageIntent);
                }
                break;

        }
    }



    /**
     * 判断是否进入跳转页面
     */
    public boolean isJump(JpushBean mJpushBean) {
        // Returns true only for skip type 3. For skip type 1 it opens the web page itself and
        // returns false so the caller stops; a missing content bean or any other skip type stops
        // routing without opening anything.
        if (mJpushBean.getJpushContentBean() == null) {
            return false;
        }
        int skipType = mJpushBean.getJpushContentBean().getSkipType();
        switch (skipType) {
            case 1:
                //跳转html5页面
                Intent webIntent = new Intent(mContext, CommonWebViewActivity.class);
                // The web screen gets the page URL from the parameter bean plus the system message
                // type, and the new-task and clear-top flags are set before it starts.
                webIntent.putExtra("isShare",1);
                webIntent.putExtra("htmlUrl", mJpushBean.getJpushContentBean().getPatamBean().getUrl());
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                webIntent.putExtra(MsgCertenListActivity.EXTRA_NOTIFY_TYPE, MsgCertenBean.MSG_TYPE_NOTIFY_XT);
                startActivity(webIntent);
                return false;
            case 3:
                return true;
        }
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {
        try {
            // The tag check is the only link between this callback and the request sent for page
            // code 13; a null tag or any other tag is ignored.
            if (null!=tag&&tag.equals("/getProductBaseDetailByProductNo?productNo=")) {
                // Parsing and field access sit inside the try, so malformed data is printed and
                // dropped instead of crashing the activity. A reply without content only logs and
                // opens nothing.
                ProductDetailBean productDetailBean = JsonParser.getInstance().parserJson(data, ProductDetailBean.class);
                ProductDetailBean.ContentBean contentBean = productDetailBean.getContent();
                Intent intent = new Intent(TestActivity.this, BiddingNewActivity.class);
                if (null != contentBean) {
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, contentBean.getCategoryNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, contentBean.getProductNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, contentBean.getProductName());
                    // The personal-support flag is true only when the server sends exactly the
                    // string "1".
                    intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(contentBean.getIsPersonal()));
                    startActivity(intent);
                } else {
                    Log.e("TAG", "商品不存在" );
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {
        // Every failure shows the server message as a toast, whatever the tag.
        ToastUtil.getInstance().showToast(this,baseErrorDataModleBean.msg);
    }
}
