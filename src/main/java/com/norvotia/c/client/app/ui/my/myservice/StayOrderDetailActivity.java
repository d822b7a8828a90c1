/*
 * Shows a service provider's quote for an order and lets the customer go on to pay for it.
 * onCreate reads from the intent the quote number, the order kind and a flag that hides the bottom
 * button. It then posts the quote number to the customer-center quote detail endpoint through the
 * presenter. getDataSuccess dispatches on the request tag. The detail response goes to updateUI,
 * which stores the content in mData and fills the price, terms and provider info. It also inflates
 * one block per quoted product with its fee rows. Tapping the provider image opens the provider's
 * detail page. Tapping the bottom layout passes the stored quote data on to
 * SelectServerPayMoneyShowActivity.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.GkOderDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.LabelsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StayOrderDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    /**
     * Intent extra key for the quote number; the detail request is sent with this value.
     */
    public static  String EXTRA_QUOTENO="extra_quoteno";


    @BindView(R.id.stay_order_detail_gw_img)
    ImageView imgGk;
    @BindView(R.id.stay_order_detail_gw_name)
    TextView tvGwName;
    @BindView(R.id.stay_order_detail_gw_sex)
    TextView tvGwSex;
    @BindView(R.id.stay_order_detail_gw_phone)
    TextView tvGwPhone;
    @BindView(R.id.stay_order_detail_gw_cysj)
    TextView tvGwCongye;
    @BindView(R.id.stay_order_detail_gw_label_jn)
    LabelsView lbJn;
    @BindView(R.id.gk_order_detail_price)
    TextView tvToatalPrice;
    @BindView(R.id.gk_order_detail_fw_days)
    TextView tvFwDays;
    @BindView(R.id.gk_order_detail_yqcnzq)
    TextView tvYxfwcn;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.stay_order_detail_memo_tv)
    TextView tvBeizhu;
    @BindView(R.id.stay_order_detail_memo_layout)
    LinearLayout beizhuLayout;

    @BindView(R.id.gk_order_detail_yys_layout)
    LinearLayout gk_order_detail_yys_layout;

    @BindView(R.id.ll_customer)
    View llCustomer;

    @BindView(R.id.tv_customer_information)
    TextView tv_customer_information;

    /**
     * Latest quote content from the detail response. It is null until the response arrives, and
     * toGkDetail and jumpToPay check for that.
     */
    GkOderDetailBean.ContentBean mData;

    /**
     * When true the bottom pay layout is hidden, so the quote can be viewed but not acted on.
     */
    private  boolean hindBottom;

    private String mQuoteNo;

    @BindView(R.id.stay_order_detail_buttom_layout)
    FrameLayout stay_order_detail_buttom_layout;

    @BindView(R.id.stay_order_detail_userinfo_layout)
    LinearLayout userInfoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_order_detail);
        gk_order_detail_yys_layout.setVisibility(View.GONE);
        setStatusBarStyle();

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // When an extra is absent, the defaults are null for the quote number, 1 for the order
            // kind and false for hiding the bottom layout.
            mQuoteNo=bundle.getString(EXTRA_QUOTENO,null);
            orderKind = bundle.getInt("orderKind", 1);
            hindBottom = bundle.getBoolean("hindBottom", false);
            if(hindBottom){
                stay_order_detail_buttom_layout.setVisibility(View.GONE);
            }
        }
        // Empty covers both a missing extra and an empty string.
        if(TextUtils.isEmpty(mQuoteNo)){
            ToastUtil.getInstance().showToast(this,"无法获取订单信息");
            finish();
        }
        // The response arrives later in getDataSuccess or getDataFail.
        getData();
    }

    /**
     * 设置头部标题栏
     */
    private void setStatusBarStyle() {
        //设置标题名称
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("查看报价单");
        //设置返回按钮
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //增加状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        // The cast requires rl_title's parent to be a LinearLayout. The top margin pushes the
        // title bar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rl_title.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(layoutParams);
        //设置状态栏字体为黑色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void getData(){
        Map<String,Object> map=new HashMap<>();
        map.put("quoteNo",mQuoteNo);
        // The full URL is the base URL plus the path. The path alone is also passed as the tag, so
        // getDataSuccess can tell this response apart.
        String method = BaseServicesAPI.baseUrl + "/order/quote/detail/customer/center";
        mvpPresenter.loadDataPostJson(this,method,map,"/order/quote/detail/customer/center");

    }

    @Override
    public void getDataSuccess(String data, String tag) {

        Log.i("sun","数据=="+data);

        // Tags are compared as exact strings, and a response with any other tag is ignored.
        if(tag.equals("/order/quote/detail/customer/center")){
            try {
                GkOderDetailBean bean= JsonParser.getInstance().parserJson(data,GkOderDetailBean.class);
                // A null bean or null content means no quote came back; both show the failure
                // toast.
                if(bean!=null&&bean.getContent()!=null){
                    updateUI(bean.getContent());
                }else{
                    ToastUtil.getInstance().showToast(this,"获取数据失败:");
                }
            }catch (Exception e) {
                ToastUtil.getInstance().showToast(this,e.getMessage());
                e.printStackTrace();
            }
        }else if(tag.equals("/order/choiceQuote")){
            try{
                BaseDataModleBean bean= JsonParser.getInstance().parserJson(data,BaseDataModleBean.class);
                // Only a code of exactly "0" counts as success; a null code goes to the failure
                // branch.
                if(bean!=null&&bean.code!=null&&bean.code.equals("0")){
                    //需要支付全款
                    ToastUtil.getInstance().showToast(this,"您已经选定服务者，请支付全款");
                    // Opens the order list at the page given by ORDER_PAGE_POS_2 and closes this
                    // screen.
                    startActivity(new Intent(this,OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS,MyOrderFragment.ORDER_PAGE_POS_2));
                    finish();
                }else{
                    ToastUtil.getInstance().showToast(this,"选择失败:");
                }
            }catch (Exception e) {
                ToastUtil.getInstance().showToast(this,e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void updateUI(GkOderDetailBean.ContentBean contentBean) {
        this.mData=contentBean;

        // The total is formatted by StringUtils.twoDecimals and prefixed with the yuan sign.
        tvToatalPrice.setText("¥"+StringUtils.twoDecimals(String.valueOf(mData.getTotalQuoteCash())));
        tvFwDays.setText(String.valueOf(mData.getCompleteDays()));
        // Builds the terms text from the completion days, overdue cycle and fine. For example, 30
        // days, cycle 5 and fine F read as: evidence within 30 days, and F yuan deducted for every
        // 5 working days overdue.
        tvYxfwcn.setText(
                mData.getCompleteDays()+"天内取证,每逾期"+mData.getOverduCycle()+"个工作日,扣除"+ BidStringUtils.formatValue(mData.getOverduFine())+"元"
        );
        // Html.fromHtml colours only the score number; the label around it keeps the view's own
        // colour.
        tvScore.setText(Html.fromHtml("综合评分：<font color=\"#FF7384\">"+mData.getScore()+"</font>分"));
        // The memo block is shown only when the overdue memo is non-empty.
        if(TextUtils.isEmpty(mData.getOverduMemo())){
            beizhuLayout.setVisibility(View.GONE);
        }else{
            beizhuLayout.setVisibility(View.VISIBLE);
            tvBeizhu.setText(mData.getOverduMemo());
        }

        //客户需求备注
        llCustomer.setVisibility(View.VISIBLE);
        // The customer block is always shown; empty remarks leave the text blank rather than
        // hiding the block.
        if (TextUtils.isEmpty(mData.getRequirementRemarks())) {
            tv_customer_information.setText("");
        } else {
            tv_customer_information.setText(mData.getRequirementRemarks());
        }

        GkOderDetailBean.ContentBean.ServerInfo4CustomerCenterBean serverInfo = mData.getServerInfo4CustomerCenter();

        // Without provider info, the name, sex, level and years keep their previous text, and
        // mServerName is unchanged.
        if(serverInfo!=null){
            mServerName=serverInfo.getUserName();
            //更新顾问信息
            tvGwName.setText(serverInfo.getUserName());
            // Any sex value other than 1 is shown as female.
            if(serverInfo.getSex()==1){
                tvGwSex.setText("男");
            }else{
                tvGwSex.setText("女");
            }
            // The phone view is reused to show the level name after a level label.
            tvGwPhone.setText("等级："+serverInfo.getUserLevelName());
            int congye=serverInfo.getJobTime();

            // A job time of 5 shows as 5 followed by the character for years.
            tvGwCongye.setText(congye+"年");

        }
        List<GkOderDetailBean.ContentBean.QuoteDetail4CustomerCentersBean> mQuoteDetail4CustomerCenters =this.mData.getQuoteDetail4CustomerCenters();
        // Clearing first keeps a repeated response from stacking duplicate product blocks.
        ll_bid_information.removeAllViews();
        for (GkOderDetailBean.ContentBean.QuoteDetail4CustomerCentersBean quoteDetailItem: mQuoteDetail4CustomerCenters) {
            //动态添加条目
            View itemView = View.inflate(this, R.layout.layout_stay_order_detail_part_33, null);
            LinearLayout ll_container_bid_money_list = itemView.findViewById(R.id.ll_container_bid_money_list);
            TextView tvProductName = itemView.findViewById(R.id.tv_product_name);
            // 设置标题
            productName = quoteDetailItem.getProductName();
            tvProductName.setText(productName);

            List<GkOderDetailBean.ContentBean.QuoteDetail4CustomerCentersBean.QuoteFee4CustomerCentersBean> quoteFee4CustomerCenters = quoteDetailItem.getQuoteFee4CustomerCenters();

            //清空容器
            ll_container_bid_money_list.removeAllViews();
            for (int i = 0; i < quoteFee4CustomerCenters.size(); i++) {
                GkOderDetailBean.ContentBean.QuoteDetail4CustomerCentersBean.QuoteFee4CustomerCentersBean quoteItem = quoteFee4CustomerCenters.get(i);
                //动态添加条目
                View item2View = View.inflate(StayOrderDetailActivity.this, R.layout.layout_stay_order_detail_part_333, null);

                TextView tv_key = item2View.findViewById(R.id.tv_key);
                TextView tv_value = item2View.findViewById(R.id.tv_value);
                TextView tv_remark = item2View.findViewById(R.id.tv_remark);
                View view_line_bottom = item2View.findViewById(R.id.view_line_bottom);

                tv_key.setText(quoteItem.getChargeName());

                String priceInfo = "";
                // A unit value of exactly 0.0 shows the price alone. Otherwise the unit value is
                // cut to an int, so price 100 with unit value 2.5 shows as "¥" plus the formatted
                // 100, then "*2".
                if (quoteItem.getUnitValue() == 0.0) {
                    priceInfo = "¥"+BidStringUtils.formatValue(quoteItem.getPrice());
                } else {
                    priceInfo = "¥"+BidStringUtils.formatValue(quoteItem.getPrice()) + "*" + (int)(quoteItem.getUnitValue());
                }
                tv_value.setText(priceInfo);

                String feeDesc = quoteItem.getFeeDesc();
                // An empty fee description hides the remark view, so no blank row appears.
                if (TextUtils.isEmpty(feeDesc)) {
                    tv_remark.setVisibility(View.GONE);
                } else {
                    tv_remark.setText(feeDesc);
                    tv_remark.setVisibility(View.VISIBLE);
                }

                // Only the last fee row hides its bottom divider, so a block never ends in a line.
                if (i == quoteFee4CustomerCenters.size() - 1) {
                    view_line_bottom.setVisibility(View.GONE);
                } else {
                    view_line_bottom.setVisibility(View.VISIBLE);
                }

                ll_container_bid_money_list.addView(item2View);
            }
            ll_bid_information.addView(itemView);
        }

    }

    @Override
    public void getDataFail(String msg, Object... tag) {
        // The failure message is shown as-is, and nothing is retried.
        ToastUtil.getInstance().showToast(this,msg);
    }

    @OnClick(R.id.stay_order_detail_gw_img)
    protected void toGkDetail(){
        // A tap before the detail response arrives only gets a toast.
        if(mData==null){
            ToastUtil.getInstance().showToast(this,"无法获取详情数据");
            return;
        }

        Intent intent = new Intent(this, ServerDetailNewActivity.class);
        // The provider detail screen receives the server number under the key SERVER_NO.
        intent.putExtra("SERVER_NO", mData.getServerNo());
        startActivity(intent);
    }
    @OnClick(R.id.stay_order_detail_buttom_layout)
    protected void toSelectGw(){
        // Does nothing when mData is still null.
        jumpToPay();
    }

    @BindView(R.id.ll_bid_information)
    LinearLayout ll_bid_information;

    /**
     * Set from the detail response only when provider info is present.
     */
    String mServerName;//顾问名称
    String productName;
    /**
     * Read from the intent with a default of 1 and forwarded unchanged to the pay screen.
     */
    private int orderKind = 1;

    /**
     * 跳转
     */
    private void jumpToPay() {
        if (mData != null) {
            double totalQuoteCash = mData.getTotalQuoteCash();
            // The server name is passed as null when there is no provider info.
            String serverName = mData.getServerInfo4CustomerCenter() != null ? mData.getServerInfo4CustomerCenter().getUserName() : null;
            double deposit = mData.getDeposit();
            List<String> productCategoryList = mData.getProductCategorys();
            String productCategoryListStr;
            // Joins the non-empty categories with commas, so ["A", "", "B"] first gives "A,B," and
            // then "A,B" once the trailing comma is cut. A null or empty list gives "".
            if (productCategoryList != null && productCategoryList.size() > 0) {
                StringBuilder suilder = new StringBuilder();
                for (String category : productCategoryList) {
                    if (!TextUtils.isEmpty(category)) {
                        suilder.append(category + ",");
                    }
                }
                productCategoryListStr = suilder.toString();

                // If every category was empty the string is empty, and the length check skips the
                // substring calls.
                if (productCategoryListStr.length() > 0 && productCategoryListStr.substring(productCategoryListStr.length() - 1).equals(",")) {
                    productCategoryListStr = productCategoryListStr.substring(0, productCategoryListStr.length() - 1);
                }
            } else {
                productCategoryListStr = "";
            }

            Intent intent = new Intent(this, SelectServerPayMoneyShowActivity.class);
            intent.putExtra("mTotalQuoteCash", totalQuoteCash);
            intent.putExtra("mServerName", serverName);
            intent.putExtra("mDeposit", deposit);
            intent.putExtra("mProductCategoryListStr", productCategoryListStr);
            intent.putExtra("mServerNo", mData.getServerNo());
            intent.putExtra("mOrderNo", mData.getOrderNo());
            intent.putExtra("mQuoteNo", mData.getQuoteNo());
            intent.putExtra("orderKind", orderKind);
            // The detail number comes from the first quote detail only.
            intent.putExtra("detailNo", mData.getQuoteDetail4CustomerCenters().get(0).getDetailNo());
            startActivity(intent);
        }
    }
}
