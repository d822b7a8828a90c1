/*
 * Shows the detail of one order inside ServeringOrderDetailActivity. On setup it hides the bottom
 * bar and posts a request for the order number held by that activity. The presenter answers
 * through getDataSuccess or getDataFail, and a success under the matching request code is parsed
 * and passed to updateUI. updateUI stores the content in mOrderData, fills the price, name, quote
 * terms and adviser views, builds one row per fee line, and passes the adviser phone to the
 * activity. A tap on the adviser block then uses mOrderData to open ServerDetailActivity, and does
 * nothing until a success has stored it.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailActivity;
import com.norvotia.c.client.app.ui.my.myservice.ServeringOrderDetailActivity;
import com.norvotia.c.client.mvp.bean.OrderDetailRespose;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerOrderDetail0Fragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {

    @BindView(R.id.gk_order_detail_yys_layout)
    LinearLayout yysLayout;
    @BindView(R.id.gk_order_detail_yys)
    TextView tvYys;
    @BindView(R.id.gk_order_detail_price)
    TextView tvToatalPrice;
    @BindView(R.id.gk_order_detail_fw_days)
    TextView tvFwDays;
    @BindView(R.id.gk_order_detail_name)
    TextView tvOrderName;
    @BindView(R.id.gk_order_detail_yqcnzq)
    TextView tvYxfwcn;
    @BindView(R.id.gk_order_detail_yqcnsc)
    TextView tvYxcnsc;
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
    @BindView(R.id.stay_order_detail_fyxx_contail)
    LinearLayout fyxxContainer;
    @BindView(R.id.stay_order_detail_userinfo_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.stay_order_detail_buttom_layout)
    FrameLayout buttomLayout;
    /**
     * Null until updateUI runs; toGkDetail checks it, so an early tap is ignored.
     */
    OrderDetailRespose.ContentBean mOrderData;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root view is inflated once and reused, so a later call returns the same tree with
        // whatever it last showed.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_server_order_detail0, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initDataView() {
        // The bottom bar stays hidden in this fragment, and the request is sent right away.
        buttomLayout.setVisibility(View.GONE);
        getData();
    }

    @Override
    protected void initViewListerner() {
    }

    /**
     * 订单数据详情
     */
    private void getData() {
        // The body map stays empty; the order number travels in the query string instead.
        HashMap<String, String> parmars = new HashMap<>();
        String urlPath = "https://gateway.example/getwap/order/getOrderDetails4Customer?orderNo=" +
                ((ServeringOrderDetailActivity) getActivity()).mOrderNo;
        // The last argument is the request code that comes back in getDataSuccess and selects the
        // branch there.
        mvpPresenter.loadDataPostJson(getContext(), urlPath, parmars, "/order/getOrderDetails4Customer");
    }

    @Override
    public void getDataSuccess(String result, String requestCode) {
        // Results under any other request code are ignored.
        if (requestCode.equals("/order/getOrderDetails4Customer")) {
            try {
                OrderDetailRespose orderDetailRespose = JsonParser.getInstance()
                        .parserJson(result, OrderDetailRespose.class);
                // A body that parses to null or has no content shows a toast and leaves the views
                // untouched.
                if (orderDetailRespose == null || orderDetailRespose.getContent() == null) {
                    ToastUtil.getInstance().showToast(getContext(), "获取数据失败");
                    return;
                }
                updateUI(orderDetailRespose.getContent());
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(getContext(), "获取数据失败:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void updateUI(OrderDetailRespose.ContentBean content) {
        mOrderData = content;
        // The block is made visible even when the work record is null; in that case tvYys keeps
        // its earlier text.
        yysLayout.setVisibility(View.VISIBLE);
        OrderDetailRespose.ContentBean.OrdersWorkListVoBean orderWork = content.getOrdersWorkListVo();

        tvToatalPrice.setText("￥" + StringUtils.twoDecimals("" + content.getPriceTotal()));
        tvOrderName.setText(content.getOrderName());
        if (orderWork != null) {
            tvYys.setText(Html.fromHtml(orderWork.getServerHasDay()));
        }

        OrderDetailRespose.ContentBean.OrderQuoteVoBean quoteVo = content.getOrderQuoteVo();
        if (quoteVo != null) {
            tvFwDays.setText(quoteVo.getCompleteDays() + "天");
            // For example, overduCycle 3 and overduFine 50 give "逾期每3天,扣除50元".
            String yqcnzq = "逾期每" + quoteVo.getOverduCycle() + "天," +
                    "扣除" + quoteVo.getOverduFine() + "元";
            tvYxfwcn.setText(yqcnzq);

            tvYxcnsc.setText(quoteVo.getMaxOverdueCycle() + "天");

            List<OrderDetailRespose.ContentBean.OrderQuoteVoBean.OrdersQuoteDetailVoListBean> detailList =
                    quoteVo.getOrdersQuoteDetailVoList();
            // The container is cleared only when a list is present, so repeated updates don't
            // stack rows. With a null list the old rows stay.
            if (detailList != null) {
                fyxxContainer.removeAllViews();
                for (OrderDetailRespose.ContentBean.OrderQuoteVoBean.OrdersQuoteDetailVoListBean detail : detailList) {
                    if (detail == null) continue;
                    FrameLayout item = new FrameLayout(getContext());
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then fixed to 44
                    // dp converted to pixels.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    lp.height = DensityUtil.dip2px(getContext(), 44);
                    item.setLayoutParams(lp);

                    //名称
                    TextView tvlable = new TextView(getContext());
                    FrameLayout.LayoutParams flP1 = new FrameLayout.LayoutParams(-2, -2);
                    flP1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    tvlable.setLayoutParams(flP1);
                    tvlable.setMaxEms(15);
                    tvlable.setTextColor(getResources().getColor(R.color.color_282828));
                    // The size is set in pixels from a dp value, so it does not follow the user's
                    // font scale.
                    tvlable.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(getContext(), 14));
                    tvlable.setText(detail.getProductName());
                    item.addView(tvlable);
                    //价格
                    TextView tvPrice = new TextView(getContext());
                    FrameLayout.LayoutParams flP2 = new FrameLayout.LayoutParams(-2, -2);
                    flP2.rightMargin = DensityUtil.dip2px(getContext(), 10);
                    flP2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    tvPrice.setLayoutParams(flP2);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_282828));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(getContext(), 14));
                    tvPrice.setText("￥" + StringUtils.twoDecimals("" + detail.getQuoteAmount()));
                    item.addView(tvPrice);
                    //分割线
                    View fgx = new View(getContext());
                    // A 1 dp full-width line pinned to the bottom of each row separates the fee
                    // rows.
                    FrameLayout.LayoutParams flP3 = new FrameLayout.LayoutParams(-1, DensityUtil.dip2px(getContext(), 1));
                    flP3.gravity = Gravity.BOTTOM;
                    fgx.setLayoutParams(flP3);
                    fgx.setBackgroundColor(getResources().getColor(R.color.app_theme_color_bg_all));
                    item.addView(fgx);

                    fyxxContainer.addView(item);
                }
            }

            //顾问
            OrderDetailRespose.ContentBean.OrderQuoteVoBean.ServerUserVoBean gw = quoteVo.getServerUserVo();
            if (gw != null) {
                ((ServeringOrderDetailActivity) getActivity()).setServerPhone(gw.getPhone());
                tvGwName.setText("顾问：" + gw.getCaption());
                // Only the value 1 picks the first sex text; any other value, including 0, picks
                // the second.
                if (gw.getSex() == 1) {
                    tvGwSex.setText("性别:男");
                    imgGk.setImageResource(R.drawable.icon_user_boy);
                } else {
                    tvGwSex.setText("性别:女");
                    imgGk.setImageResource(R.drawable.icon_user_boy);
                }
                tvGwPhone.setText("电话:" + gw.getPhone());
                // The job time is wrapped in a font tag, so Html.fromHtml draws the number in
                // #FF761A between the fixed words.
                tvGwCongye.setText(Html.fromHtml("从业时间:<font color=\"#FF761A\">" + gw.getJobTime() + "</font>年"));

                List<String> jns = gw.getJn();
                // A missing skill list becomes an empty one so setLabels still gets a list; each
                // label shows its string unchanged.
                if (jns == null) jns = new ArrayList<>();
                lbJn.setLabels(jns, new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView textView, int i, String s) {
                        return s;
                    }
                });
            }
        }
    }

    @Override
    public void getDataFail(String errMsg) {
        ToastUtil.getInstance().showToast(getContext(), "获取数据失败:" + errMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick(R.id.stay_order_detail_userinfo_layout)
    protected void toGkDetail() {
        // Nothing happens without a stored order and quote, since both extras come from them.
        if (mOrderData == null || mOrderData.getOrderQuoteVo() == null) return;
        Intent intent = new Intent(getContext(), ServerDetailActivity.class);
        intent.putExtra(ServerDetailActivity.EXTRA_SERVER_NO, mOrderData.getOrderQuoteVo().getServerNo());
        intent.putExtra(ServerDetailActivity.EXTRA_ORDER_NO, mOrderData.getOrderNo());
        startActivity(intent);
    }
}
