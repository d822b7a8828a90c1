/*
 * Shows the work description and the work pictures for one order's acceptance check, and can post
 * that acceptance. Both requests go through NetWorkPresenter with the order number taken from the
 * host ServeringOrderDetailActivity. Each request carries a path tag, and getDataSuccess compares
 * that tag to tell the replies apart. initDataView asks for the check info as soon as the views
 * are bound. The parsed content is kept in mOrderCheckInfoBean and drawn by updateUI, which builds
 * the picture grid in code. A successful acceptance reply only shows a toast.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.my.myservice.ServeringOrderDetailActivity;
import com.norvotia.c.client.mvp.bean.OrderCheckInfoResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ServerOrderDetail3Fragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.server_project_dre)
    TextView tvDre;
    @BindView(R.id.server_project_dt_pic_container)
    LinearLayout imgLayoutContainer;

    /**
     * Replaced on each successful info reply. It stays as it was when parsing fails or the reply
     * has no content.
     */
    private OrderCheckInfoResponseBean.ContentBean mOrderCheckInfoBean;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_server_order_detail3, null);
        }
        return rootViewParent;
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initDataView() {
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 提交验收
     */
    public void submit() {
        // Here the order number travels in the query string, so the posted map stays empty.
        Map<String, String> map = new HashMap<String, String>();
        String url = "http://zuul.example/getwap/order/orderCheckAcceptance?orderNo=" + ((ServeringOrderDetailActivity) getActivity()).mOrderNo;
        // The tag must match the string getDataSuccess checks, or the success toast is not shown.
        mvpPresenter.loadDataPostJson(getContext(), url, map, "/order/orderCheckAcceptance");
    }

    /**
     * 获取订单信息
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        // Unlike submit, this request puts the order number in the body map. The cast assumes the
        // host activity type.
        map.put("orderNo", ((ServeringOrderDetailActivity) getActivity()).mOrderNo);
        String orderCheck = "http://zuul.example/getwap/orders/information/check";
        mvpPresenter.loadDataPostJson(getContext(), orderCheck, map, "/orders/information/check");
    }

    @Override
    public void getDataSuccess(String baseJsonEntity, String loadType) {
        Log.e("zzfragment", "baseJsonEntity:" + baseJsonEntity);
        // Replies are routed by the tag given to loadDataPostJson, and a tag that matches neither
        // branch is ignored.
        if (loadType.equals("/orders/information/check")) {
            //获取订单信息
            try {
                OrderCheckInfoResponseBean responseBean = JsonParser.getInstance().parserJson(baseJsonEntity, OrderCheckInfoResponseBean.class);
                // The try block also covers updateUI, so both parse errors and drawing errors are
                // only printed.
                if (responseBean != null && responseBean.getContent() != null) {
                    mOrderCheckInfoBean = responseBean.getContent();
                    updateUI(mOrderCheckInfoBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (loadType.equals("/order/orderCheckAcceptance")) {
            //通过验收
            ToastUtil.getInstance().showToast(getContext(), "验收成功");
        }
    }

    /**
     * Sets the description, then lays out the picture URLs in rows of at most three. With no
     * pictures, the container is hidden and no rows are built.
     */
    private void updateUI(OrderCheckInfoResponseBean.ContentBean orderInfo) {
        tvDre.setText(orderInfo.getWorkDesc());
        if (orderInfo.getOrdersWorkListPictureDtoList() == null || orderInfo.getOrdersWorkListPictureDtoList().size() <= 0) {
            imgLayoutContainer.setVisibility(View.GONE);
            return;
        }
        imgLayoutContainer.setVisibility(View.VISIBLE);

        // Old rows are removed so that a repeated reply redraws the grid instead of appending to
        // it.
        imgLayoutContainer.removeAllViews();
        // Dividing by 3.0 avoids integer division. For example, 7 pictures give ceil(7 / 3.0) = 3
        // rows, where 7 / 3 would give 2 and drop the last picture.
        int lineCount = (int) Math.ceil((orderInfo.getOrdersWorkListPictureDtoList().size() / 3.0)); //行数
        // A third of the screen width after two 5 dp gaps and 20 dp. If dip2px gives 15 px for 5
        // dp and 60 px for 20 dp, a 1080 px width gives (1080 - 30 - 60) / 3 = 330 px.
        int imgWidth = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 5) * 2 - DensityUtil.dip2px(getContext(), 20)) / 3;
        for (int i = 0; i < lineCount; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            // Rows are 80 dp high, and the images inside them are 75 dp high and centred
            // vertically.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 80)));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // 每行最多三张图片
            for (int j = i * 3; j < i * 3 + 3 && j < orderInfo.getOrdersWorkListPictureDtoList().size(); j++) {
                // j covers the picture indexes of row i. Row 0 takes 0 to 2, and row 2 of a
                // 7-picture list takes only 6 because the second bound stops at the list size.
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, DensityUtil.dip2px(getContext(), 75));
                params.gravity = Gravity.CENTER_VERTICAL;
                // Every image gets this right margin, including the last one in a row.
                params.rightMargin = DensityUtil.dip2px(getContext(), 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setLayoutParams(params);
                // An empty URL gets a plain background colour instead of a Glide load, so the slot
                // still keeps its place in the row.
                if (TextUtils.isEmpty(orderInfo.getOrdersWorkListPictureDtoList().get(j))) {
                    imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_theme_color_bg_all));
                } else {
                    Glide.with(getContext()).load(orderInfo.getOrdersWorkListPictureDtoList().get(j)).into(imageView);
                }
                linearLayout.addView(imageView);
            }
            imgLayoutContainer.addView(linearLayout);
        }

    }


    @Override
    public void getDataFail(String msg) {
        // Both failed info requests and failed acceptance requests show this same toast with the
        // presenter's message.
        ToastUtil.getInstance().showToast(getContext(), "请求失败:" + msg);
    }
}
