/*
 * Shows the acceptance result for one order item and lets the user confirm or refuse it. onCreate
 * reads the order and item numbers from the intent and posts them to the item endpoint. The
 * presenter then calls getDataSuccess or getDataFail with the request path as the tag, and an item
 * reply fills the screen through setData. Confirm and refuse both end in sureSubmit, which stores
 * apprStatus (1 for confirm, 2 for refuse) before posting, and the acceptance reply is read
 * against that stored value. A confirmed reply either closes the screen or, for order status 98 or
 * 99, opens an evaluation prompt.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.home.ImagePagerActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.my.order.OrderEvaluateNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.SeviceOrderVerifyModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.quotatation.OrderYanShouDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SeviceOrderVerifyNewActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.iv_result_icon)
    ImageView ivResultIcon;
    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.tv_service_start_time)
    TextView tvServiceStartTime;
    @BindView(R.id.tv_service_end_time)
    TextView tvServiceEndTime;
    @BindView(R.id.tv_chengnuo_complete_time)
    TextView tvChengnuoCompleteTime;
    @BindView(R.id.tv_shiji_complete_time)
    TextView tvShijiCompleteTime;
    @BindView(R.id.tv_complete_info2)
    TextView tvCompleteInfo2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_im)
    Button tvIm;
    @BindView(R.id.tv_jujue)
    Button tvJujue;
    @BindView(R.id.tv_sure)
    Button tvSure;
    @BindView(R.id.ll_layout_yanshou)
    LinearLayout llLayoutYanshou;
    @BindView(R.id.rl_layout_bottom)
    RelativeLayout rlLayoutBottom;
    /**
     * Order number from the mOrderId extra; it is sent as orderNo in both requests and passed on
     * to the evaluation screen.
     */
    private String mOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    /**
     * Pictures from the latest item reply. PicListAdapter reads this field directly, so it has to
     * be set before the adapter is attached.
     */
    private List<SeviceOrderVerifyModel.Content.OrdersWorkListPictureDtoListBean> pictureDtoList;
    /**
     * Confirmation dialog; after a confirm request, getDataSuccess or getDataFail dismisses it.
     */
    private DialogHelper mSendEmailDialog;
    DialogHelper showSurePingjiaDiaolog;
    /**
     * Refusal dialog, held so that repeated taps reuse one instance; its Cancle callback sets the
     * field back to null.
     */
    private OrderYanShouDialog yanShouDialog;
    /**
     * Item number from the detailNo extra; it is sent with the item query and as the only entry of
     * orderDetailNos on submit.
     */
    private String detailNo;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Matches the status bar to the title bar colour set in onCreate.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3D7EFF), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sevice_order_verify_new);
        TitleBarNew mTitlebar = new TitleBarNew(mActivity);
        mTitlebar.setRootBarBackGround(getResources().getColor(R.color.color_3D7EFF));
        mTitlebar.setLeftIco(R.drawable.icon_back);
        mTitlebar.setTitleText("验收结果");
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.white));
        // Both extras are read before getOrderAcceptItem runs, because that method puts these
        // fields straight into the request.
        detailNo = getIntent().getStringExtra("detailNo");
        mOrderId = getIntent().getStringExtra("mOrderId");
        getOrderAcceptItem();
    }

    private void getOrderAcceptItem() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", mOrderId);
        params.put("detailNo", detailNo);
        // The path also serves as the request tag, which getDataSuccess compares to route the
        // reply.
        String url = BaseServicesAPI.baseUrl + "/order/accept/item";
        mvpPresenter.loadDataPostJson(this, url, params, "/order/accept/item");
    }

    @Override
    public void getDataSuccess(String result, String tag) {
        // Re-arms the confirm guard on any reply, so a later confirm tap can submit again.
        fastOnclick = true;
        try {
            // Replies from both endpoints parse into the same model. A JSONException is caught
            // below and leaves the screen unchanged.
            SeviceOrderVerifyModel servingdeailInfostatusModels = JsonParser.getInstance().parserJson(result, SeviceOrderVerifyModel.class);
            if ("/order/check/acceptance".equals(tag)) {
                // The stored apprStatus from the last sureSubmit decides the meaning of the reply:
                // 1 means the user confirmed, anything else is treated as a refusal.
                if (apprStatus == 1) {
                    mSendEmailDialog.dismiss();
                    // Order status 98 or 99 leads to the evaluation prompt instead of a toast and
                    // finish; status 50, for example, shows the success toast and closes the
                    // screen.
                    if (servingdeailInfostatusModels.content.orderStatus != 99 && servingdeailInfostatusModels.content.orderStatus != 98) {
                        ToastUtil.getInstance().showToast(mActivity, "验收成功");
                        finish();
                    } else {
                        showSurePingjiaDiaolog();
                    }
                } else {
                    ToastUtil.getInstance().showToast(mActivity, "拒绝反馈已发送给服务者");
                    finish();
                }
            } else if ("/order/accept/item".equals(tag)) {
                setData(servingdeailInfostatusModels.content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData(SeviceOrderVerifyModel.Content content) {
        // The three-column grid is set up only when pictures exist; otherwise the label and grid
        // are hidden and no adapter is attached.
        pictureDtoList = content.getOrdersWorkListPictureDtoList();
        if (pictureDtoList != null && pictureDtoList.size() > 0) {
            tvPic.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            PicListAdapter picListAdapter = new PicListAdapter();
            recyclerView.setAdapter(picListAdapter);
        } else {
            tvPic.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        tvTime.setText(DateUtil.timeStamp2Date(content.getAcceptSubTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS));
        tvOrderName.setText(content.getProductName());
        tvOrderPrice.setText((BidStringUtils.Remove0(content.getServerAmount()) + "元"));
        tvServiceName.setText(content.getServerName());
        tvResultDesc.setText(content.getAcceptanceDesc());
        tvServiceStartTime.setText(DateUtil.timeStamp2Date(content.getServerStartTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS));
        tvServiceEndTime.setText(DateUtil.timeStamp2Date(content.getServerEndTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS));
        // The promised day count is shown as it comes, while an actual count of 0 shows as --
        // rather than "0天".
        tvChengnuoCompleteTime.setText(content.getCompleteDays() + "天");
        if (content.getActCompleteDays() != 0) {
            tvShijiCompleteTime.setText(content.getActCompleteDays() + "天");
        } else {
            tvShijiCompleteTime.setText("--");
        }
        // Actions appear only for orderDetailStatus 1: with isFinish 1 the confirm and refuse row
        // shows, otherwise only tvIm. For example, status 1 with isFinish 0 hides the row and
        // shows tvIm, while any other status hides the row, tvIm and the divider view.
        if (content.getOrderDetailStatus() != 1) {
            llLayoutYanshou.setVisibility(View.GONE);
            tvIm.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            if (content.getIsFinish() == 1) {
                llLayoutYanshou.setVisibility(View.VISIBLE);
                tvIm.setVisibility(View.GONE);
            } else {
                llLayoutYanshou.setVisibility(View.GONE);
                tvIm.setVisibility(View.VISIBLE);
            }
        }
        // The completion label and its colour follow isFinish alone, whatever the
        // orderDetailStatus.
        if (content.getIsFinish() == 1) {
            tvCompleteInfo2.setText("已完成");
            tvCompleteInfo2.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tvCompleteInfo2.setText("未完成");
            tvCompleteInfo2.setTextColor(getResources().getColor(R.color.color_FF761A));
        }
    }

    /**
     * Lists pictureDtoList in the grid. Its item count is that list's size, so it depends on
     * setData attaching it only when the list is non-null.
     */
    private class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_order_verify_pic, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Glide loads each picture into its cell asynchronously.
            RequestBuilder<Drawable> builder = Glide.with(mActivity).load(pictureDtoList.get(position).getPicture());
            builder.into(((ViewHolder) holder).ivPic);
            ((ViewHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the full address list on every tap so the pager can swipe through all
                    // pictures, opening at the tapped one; tapping the second of three opens index
                    // 1.
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < pictureDtoList.size(); i++) {
                        urls.add(pictureDtoList.get(i).getPicture());
                    }
                    ImagePagerActivity.startImagePagerActivity(mActivity, urls, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pictureDtoList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivPic;

            public ViewHolder(View itemView) {
                super(itemView);
                ivPic = itemView.findViewById(R.id.iv_pic);
            }
        }
    }

    /**
     * Guard against submitting a confirmation twice: it is cleared when a confirm request starts
     * and set again by either reply callback. The refusal path does not check it.
     */
    boolean fastOnclick = true;

    @Override
    public void getDataFail(String msg, Object... objects) {
        // A failed request re-arms the guard, shows the message and closes the confirm dialog if
        // one was built.
        fastOnclick = true;
        ToastUtil.getInstance().showToast(this, msg);
        if (mSendEmailDialog != null) {
            mSendEmailDialog.dismiss();
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown during requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_im, R.id.tv_jujue, R.id.tv_sure})
    public void onViewClicked(View view) {
        // tvIm and tvJujue both open the refusal flow, and tvSure opens the confirmation dialog.
        switch (view.getId()) {
            case R.id.tv_im:
            case R.id.tv_jujue:
                showJuJueVerifyPop();
                break;
            case R.id.tv_sure:
                showSureDiaolog();
                break;
        }
    }

    /**
     * @description 自定义拒绝验收流程
     */
    private void showJuJueVerifyPop() {
        // A dialog is built and shown only when none is held; its reason choices come from a
        // string array resource.
        if (yanShouDialog == null) {
            yanShouDialog = new OrderYanShouDialog().buidler(mActivity);
            yanShouDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_6), getApplicationContext().getResources().getStringArray(R.array.order_refuse_ynashou_reason));//拒绝理由
            yanShouDialog.show();
        }
        // The callbacks are set on every call and replace those from earlier taps.
        yanShouDialog.setOnClickProtocolCallback(new OrderYanShouDialog.OnClickProtocolCallback() {
            @Override
            public void onClick() {
                // Opens the rules page for disputes in RegisterProtocolActivity, with a fixed
                // title.
                Intent intent = new Intent(getApplicationContext(), RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.REFUND);
                intent.putExtra(RegisterProtocolActivity.EXTRA_PARAMS_TITLE, "赋企猫交易及纠纷处理规则");
                startActivity(intent);
            }
        });
        yanShouDialog.setOrderCancleCallback(new OrderYanShouDialog.OrderCancleCallback() {
            @Override
            public void callback(String reason) {
                // Submits the chosen reason as a refusal with apprStatus 2.
                sureSubmit(reason, 2);
            }

            @Override
            public void Cancle() {
                // Clearing the field lets the next tap build and show a fresh dialog.
                yanShouDialog = null;
            }
        });
    }

    /**
     * 确认验收
     */
    private void showSureDiaolog() {
        // The dialog width is 70% of the screen, truncated: a 1080 px wide screen gives 756 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        mSendEmailDialog = new DialogHelper.Builder().setWidth((int) (width * 0.7)).layoutResId(R.layout.dialog_comm_tip)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        TextView title = v.findViewById(R.id.dialog_comm_tip_title);
                        TextView tvTip = v.findViewById(R.id.dialog_comm_tip);
                        title.setText("温馨提示");
                        tvTip.setText("为了保障您的利益，请认真检查验收结果。确认成功将视为该业务已完成");
                    }
                }).clickId(R.id.dialog_comm_cancel, R.id.dialog_comm_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {
                        switch (v.getId()) {
                            case R.id.dialog_comm_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_comm_sure:
                                // Ignores further taps while a confirmation is in flight;
                                // getDataSuccess or getDataFail resets the flag.
                                if (!fastOnclick) {
                                    return;
                                }
                                fastOnclick = false;
                                // Confirms with an empty description and apprStatus 1. The dialog
                                // stays open until the reply dismisses it.
                                sureSubmit("", 1);
                                break;
                        }
                    }
                }).setGravity(Gravity.CENTER).setCancelableOutside(true)
                .create();
        mSendEmailDialog.show(getSupportFragmentManager(), "sendEmail");
    }

    /**
     * Approval status of the last submission; getDataSuccess reads it to interpret the acceptance
     * reply.
     */
    private int apprStatus;

    /**
     * 评论dialog弹窗
     */
    private void showSurePingjiaDiaolog() {
        // Shown only after a confirmed acceptance whose order status is 98 or 99. Both buttons
        // close this screen, and one of them first opens the evaluation screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        showSurePingjiaDiaolog = new DialogHelper.Builder().setWidth((int) (width * 0.7)).layoutResId(R.layout.dialog_comm_tip)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        TextView title = v.findViewById(R.id.dialog_comm_tip_title);
                        TextView tvTip = v.findViewById(R.id.dialog_comm_tip);
                        TextView dialog_comm_cancel = v.findViewById(R.id.dialog_comm_cancel);
                        TextView dialog_comm_sure = v.findViewById(R.id.dialog_comm_sure);
                        title.setText("服务者评价提醒");
                        dialog_comm_cancel.setText("先不了");
                        dialog_comm_sure.setText("去评价");
                        tvTip.setText("恭喜您成功验收订单,服务者服务期间表现如何,去给他个评价吧!");
                    }
                }).clickId(R.id.dialog_comm_cancel, R.id.dialog_comm_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {
                        switch (v.getId()) {
                            case R.id.dialog_comm_cancel:
                                dialog.dismiss();
                                finish();
                                break;
                            case R.id.dialog_comm_sure:
                                dialog.dismiss();
                                Intent intent = new Intent(getBaseContext(), OrderEvaluateNewActivity.class);
                                // The evaluation screen receives the order number under the
                                // OrderNo key.
                                intent.putExtra("OrderNo", mOrderId);
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                }).setGravity(Gravity.CENTER).setCancelableOutside(true)
                .create();
        showSurePingjiaDiaolog.show(getSupportFragmentManager(), "sendEmail");
    }

    private void sureSubmit(String desc, int apprStatus) {
        // Stored before posting because getDataSuccess reads this field, not the reply, to decide
        // what the acceptance reply means.
        this.apprStatus = apprStatus;
        List<String> orderDetailNos = new ArrayList<>();
        orderDetailNos.add(detailNo);
        CheckAcceptanceBean checkAcceptanceBean = new CheckAcceptanceBean();
        checkAcceptanceBean.orderNo = mOrderId + "";
        checkAcceptanceBean.orderDetailNos = orderDetailNos;
        checkAcceptanceBean.apprStatus = apprStatus;
        checkAcceptanceBean.desc = desc;
        // The whole request is turned into JSON and sent as the single parame_enrty value.
        String acceptanceJson = JsonParser.getInstance().parserObj2Json(checkAcceptanceBean);
        Map<String, String> param = new HashMap<>();
        param.put("parame_enrty", acceptanceJson);
        String url = BaseServicesAPI.baseUrl + "/order/check/acceptance";
        mvpPresenter.loadDataPostJson(this, url, param, "/order/check/acceptance");
    }

    /**
     * Request body for the acceptance endpoint: an order number, its item numbers, the approval
     * status and a reason text.
     */
    class CheckAcceptanceBean {
        private String orderNo;
        private List<String> orderDetailNos;
        private int apprStatus;
        private String desc;
    }
}
