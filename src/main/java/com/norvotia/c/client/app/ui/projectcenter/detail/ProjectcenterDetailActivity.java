/*
 * Shows the detail of one project-center order. The launching Intent supplies a detail type, an
 * order number and a product number, and a ProjectcenterDetailFragment is placed in the frame
 * layout to show the content. onCreate wires two bottom buttons: the left one starts a
 * consultation through Udesk.open, and the right one decides whether the logged-in user may bid.
 * That decision combines the user from UserHelper with the order details held in the fragment's
 * orderDetails4CustomerBean. On success it packs those details into extras for BiddingActivity;
 * presenter failures appear as long toasts.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingManagerActivity;
import com.norvotia.c.client.mvp.bean.OrderDetails4CustomerBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.List;

public class ProjectcenterDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    /**
     * Created anew in each onCreate. onClick reads its orderDetails4CustomerBean, which is null
     * until set, so bidding is refused before details are present.
     */
    private ProjectcenterDetailFragment projectcenterDetailFragment = null;

    @BindView(R.id.titlebar_id)
    TitleBar titlebar;
    @BindView(R.id.frame_layout_id)
    FrameLayout frameLayout;

    @BindView(R.id.bottom_btn_layout_left_id)
    LinearLayout bottom_btn_layout_left;
    @BindView(R.id.bottom_btn_layout_right_id)
    LinearLayout bottom_btn_layout_right;
    /**
     * Read from the TYPE_DETAIL_CUR extra and exposed only through getTypeDetailCur; it is null
     * when the launcher did not pass it.
     */
    String typeDetailCur = null;
    public String orderNo = null;
    /**
     * productNo is forwarded to BiddingActivity; when the extra is absent it arrives there as the
     * string "null", because it is concatenated with an empty string.
     */
    public String productNo = null;
    public String serverName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since the bound views are looked up by id in the inflated
        // hierarchy.
        setContentView(R.layout.project_center_detail_layout);
        getIntentData();
        setTitleBarName("项目中心详情");
        initListener();
        // replace removes any fragment already in the frame, so this field always refers to the
        // fragment being shown.
        projectcenterDetailFragment = new ProjectcenterDetailFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_id, projectcenterDetailFragment)
                .commit();
    }

    public void setTitleBarName(String strName) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        titlebar.getTvTitle().setText("" + strName);
    }

    private void initListener() {
        bottom_btn_layout_left.setOnClickListener(this);
        bottom_btn_layout_right.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left button needs no user or order checks, unlike the right one.
            case R.id.bottom_btn_layout_left_id:
                Toast.makeText(this, "在线咨询", Toast.LENGTH_LONG).show();
                Udesk.open(ProjectcenterDetailActivity.this);
                break;
            case R.id.bottom_btn_layout_right_id:
                // Bidding requires userType "1" with authStatus "2", or userType "0" with loaded order details
                UserInfoModel userInfoModel = UserHelper.getUserInfo();
                // With no stored user or no content, nothing else is checked and the generic
                // refusal toast is shown.
                if (userInfoModel != null && userInfoModel.content != null) {
                    boolean isCanBidding = false;
                    if (userInfoModel.content.userType != null
                            && "1".equals(userInfoModel.content.userType)) {
                        String authStatus = userInfoModel.content.authStatus;
                        // Statuses "0" and "1" both count as under review. Any value other than
                        // the four handled ones leaves isCanBidding false without a toast of its
                        // own.
                        if (TextUtils.isEmpty(authStatus)) {
                            ToastUtil.getInstance().showToast(ProjectcenterDetailActivity.this, "该用户没有认证状态，暂不可发标");
                        } else if ("1".equals(authStatus) || "0".equals(authStatus)) {
                            ToastUtil.getInstance().showToast(ProjectcenterDetailActivity.this, "认证中，暂不可发标");
                        } else if ("3".equals(authStatus)) {
                            ToastUtil.getInstance().showToast(ProjectcenterDetailActivity.this, "认证被驳回，重新认证后才能发标");
                        } else if ("2".equals(authStatus)) {
                            isCanBidding = true;
                        }
                    } else if (userInfoModel.content.userType != null
                            && "0".equals(userInfoModel.content.userType)
                            && projectcenterDetailFragment.orderDetails4CustomerBean != null) {
                        // Type "0" users skip the authentication check; any other type, or a null
                        // one, leaves isCanBidding false.
                        isCanBidding = true;
                    }
                    // This is tested after the user checks. A type "1" user blocked by authStatus
                    // on a loaded order sees the status toast followed by the generic refusal;
                    // without loaded details the empty-data toast follows instead.
                    if (projectcenterDetailFragment.orderDetails4CustomerBean != null) {
                        if (isCanBidding) {
                            Intent intent = new Intent(this, BiddingActivity.class);
                            List<OrderDetails4CustomerBean.Content.OrdersDetailVo> ordersDetailVos
                                    = projectcenterDetailFragment.orderDetails4CustomerBean.content.ordersDetailVos;
                            OrderDetails4CustomerBean.Content.OrdersDetailVo ordersDetailVo = null;
                            // Only the first entry supplies the categories; with a null or empty
                            // list both category extras are left out of the Intent.
                            if (ordersDetailVos != null && ordersDetailVos.size() > 0) {
                                ordersDetailVo = ordersDetailVos.get(0);
                            }
                            if (ordersDetailVo != null) {
                                intent.putExtra(BiddingManagerActivity.EXTRA_GOVCATEGORY, "" + ordersDetailVo.govCategory);
                                intent.putExtra(BiddingManagerActivity.EXTRA_PRODUCTCATEGORY, "" + ordersDetailVo.productCategory);
                            }
                            intent.putExtra(BiddingManagerActivity.EXTRA_PRODUCTNO, "" + productNo);

                            intent.putExtra(BiddingManagerActivity.EXTRA_PRODUCTC_NAME, "" + projectcenterDetailFragment.orderDetails4CustomerBean.content.orderName);
                            // A non-empty orderType must be numeric: "3" becomes 3, while text
                            // such as "a" makes Integer.valueOf throw NumberFormatException. Null
                            // or empty sends -1.
                            if (!TextUtils.isEmpty(projectcenterDetailFragment.orderDetails4CustomerBean.content.orderType)) {
                                Integer type = Integer.valueOf(projectcenterDetailFragment.orderDetails4CustomerBean.content.orderType);
                                intent.putExtra(BiddingManagerActivity.EXTRA_ORDER_TYPE, type);
                            } else {
                                intent.putExtra(BiddingManagerActivity.EXTRA_ORDER_TYPE, -1);
                            }
                            // Deposit and isChosen travel as strings built by concatenation, so a
                            // null value reaches BiddingActivity as "null".
                            intent.putExtra(BiddingManagerActivity.EXTRA_ORDER_PRICE, "" + projectcenterDetailFragment.orderDetails4CustomerBean.content.deposit);
                            intent.putExtra(BiddingManagerActivity.EXTRA_ORDER_ISCHOSEN, "" + projectcenterDetailFragment.orderDetails4CustomerBean.content.isChosen);
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "不能发标，请联系客服", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(this, "产品数据为空，不能发标", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "不能发标，请联系客服", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Runs in onCreate before the fragment is created and before any click can read productNo.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        typeDetailCur = intent.getStringExtra("TYPE_DETAIL_CUR");
        orderNo = intent.getStringExtra("orderNo");
        productNo = intent.getStringExtra("productNo");
    }

    public String getTypeDetailCur() {
        return typeDetailCur;
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Success results and loading notifications are ignored here; only failures reach the user.
     */
    @Override
    public void getDataSuccess(String model, String method) {

    }

    @Override
    public void getDataFail(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setStatusBar() {
        //通过这个实现沉浸式
        StatusBarUtil.setTranslucentForImageViewInFragment(ProjectcenterDetailActivity.this, null);
    }
}
