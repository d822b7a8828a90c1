/*
 * Shows a payment confirmation screen for an order quote. onCreate binds the layout's views and
 * reads an OrderQuoteEditBean from the launching Intent under "orderQuoteEditBean". When that bean
 * is present, it fills the summary fields and adds one row per product quote. btn forwards the
 * total, quote number and business type to BalancePaymentActivity. Both the title bar's left icon
 * and the first back-key press go through showDeleteTipsDialog, so leaving this way asks for
 * confirmation first.
 */
package com.norvotia.c.client.appserv.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.OrderQuoteEditBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;

//支付详单页面
public class ConfirmPayActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so setData must run only after
     * binding.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_chengnuo_time)
    TextView tvChengnuoTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_bid_money)
    TextView tvBidMoney;
    @BindView(R.id.tv_lvyue_money)
    TextView tvLvyueMoney;
    @BindView(R.id.tv_shiji_money)
    TextView tvShijiMoney;
    @BindView(R.id.ll_layout_detail)
    LinearLayout llLayoutDetail;
    /**
     * Built in onCreate with the title text and a left-icon listener that opens the exit dialog
     * rather than closing the screen directly.
     */
    private TitleBarNew titleBarNew;
    /**
     * Set once from the Intent extra. If the extra is missing it stays null, setData is skipped
     * and btn does nothing.
     */
    private OrderQuoteEditBean orderQuoteEditBean;
    /**
     * Replaced on every showDeleteTipsDialog call; each listener dismisses its own dialog.
     */
    private ExitTipsDialog exitTipsDialog;

    /**
     * Left empty: this screen shows no progress indicator for presenter calls.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in the window's decor view.
        setContentView(R.layout.activity_confirm_pay);
        ButterKnife.bind(this);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("确认支付");
        titleBarNew.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteTipsDialog();
            }
        });
        orderQuoteEditBean = (OrderQuoteEditBean) getIntent().getSerializableExtra("orderQuoteEditBean");
        if (orderQuoteEditBean!=null){
            setData(orderQuoteEditBean);
        }
    }

    /**
     * Copies the bean into the bound text views, then appends one row to llLayoutDetail for each
     * entry of getSaveProductQuoteDtos, in list order. Rows are only added here and never removed,
     * so calling this twice would show every product twice.
     */
    private void setData(OrderQuoteEditBean orderQuoteEditBean){
        tvName.setText(orderQuoteEditBean.getOrderName());
        // Example: a value of 5 from getOverduComplete shows as "5天".
        tvCompleteTime.setText(orderQuoteEditBean.getOverduComplete()+"天");
        // Example: with a cycle of 3 this reads "每3天  处罚¥", followed by the fine as formatted by
        // twoDecimals.
        tvChengnuoTime.setText("每"+orderQuoteEditBean.getOverduCycle()+"天  处罚¥" + StringUtils.twoDecimals(orderQuoteEditBean.getOverduFine()));
        tvOrderNum.setText(orderQuoteEditBean.getOrderNo());
        // These two amounts skip twoDecimals and show exactly as the getters return them.
        tvBidMoney.setText("¥"+ orderQuoteEditBean.getTotalBidEnsureCash());
        tvLvyueMoney.setText("¥"+ orderQuoteEditBean.getServerEnsureCash());
        tvShijiMoney.setText("¥" +StringUtils.twoDecimals(orderQuoteEditBean.getTotal()));
        // layoutParams1 is shared by every row, so changing it later would affect all rows.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each row is a RelativeLayout at least 40dp tall. The product name sits on the left in a
        // fixed 230dp-wide TextView, and its bid deposit, formatted by twoDecimals, is pinned to
        // the right edge.
        for(int i=0;i<orderQuoteEditBean.getSaveProductQuoteDtos().size();i++){
            OrderQuoteEditBean.SaveProductQuoteDto saveProductQuoteDto = orderQuoteEditBean.getSaveProductQuoteDtos().get(i);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setMinimumHeight(ScreenUtils.dip2px(this,40));
            relativeLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
            TextView textView1 = new TextView(this);
            textView1.setWidth(ScreenUtils.dip2px(this,230));
            TextView textView2 = new TextView(this);
            textView1.setText(saveProductQuoteDto.getProductName());
            textView1.setTextColor(getResources().getColor(R.color.color_282828));
            textView2.setText("¥" + StringUtils.twoDecimals(saveProductQuoteDto.getBidEnsureCash()));
            textView2.setTextColor(getResources().getColor(R.color.color_282828));
            relativeLayout.addView(textView1);
            // A fresh params object per row carries the right-edge rule for the amount, unlike
            // layoutParams1 which only sizes the row.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayout.addView(textView2,layoutParams2);
            llLayoutDetail.addView(relativeLayout,layoutParams1);
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Left empty: presenter results are not shown on this screen.
     */
    @Override
    public void getDataSuccess(String jsonStr, String type) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseDataModle, String type) {

    }

    /**
     * Does nothing when no bean arrived. It passes the raw getTotal value, not the twoDecimals
     * text shown in tvShijiMoney.
     */
    public void btn(View view) {  //跳转到 平台支付
        if (orderQuoteEditBean != null) {
            Intent intent = new Intent(this, BalancePaymentActivity.class);
            intent.putExtra("total", orderQuoteEditBean.getTotal());
            intent.putExtra("quoteNo", orderQuoteEditBean.getQuoteNo());
            intent.putExtra("bussType",orderQuoteEditBean.getBussType());
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of a back press opens the dialog, so repeats while the key is
        // held are ignored. Returning true stops the activity from closing by itself, and other
        // keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            showDeleteTipsDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The left button (type 0) dismisses the dialog and finishes this activity; the right one
     * (type 1) only dismisses it. Because the dialog is cancelable and cancels on an outside
     * touch, the user can also close it without leaving.
     */
    private void showDeleteTipsDialog() {
        final ExitTipsDialog dialog = new ExitTipsDialog().builder(this);
        exitTipsDialog = dialog;
        exitTipsDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .withTitle("确定返回吗？返回后您可到云帆服务者端App-我的订单 完成支付并开始竞标哦～")
                .setLeftText("确定")
                .setRightText("考虑一下")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int type) {
                        if (0 == type) {//0是确定
                            dialog.dissmiss();
                            finish();
                        } else if (1 == type) {// 1考虑一下
                            dialog.dissmiss();
                        }
                    }
                }).show();
    }

    /**
     * After the base setup, paints the status bar white and switches it to light mode so its icons
     * stay readable on that background.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
