/*
 * Shows the acceptance details of one service order and lets the customer confirm acceptance,
 * contact support to refuse, or go on to leave or view an evaluation. The order number arrives as
 * an intent extra, and each onResume posts it to the check-info endpoint. getDataSuccess routes
 * responses by their tag path: check info goes to updateUI, and a confirmed acceptance triggers a
 * fresh fetch. Confirming goes through a dialog that submits the acceptance and disables both
 * buttons; getDataFail and an empty check-info response re-enable them.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.my.comment.CommentDetailActivity;
import com.norvotia.c.client.app.ui.my.order.OrderEvaluateNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.ImgPreviewActivity;
import com.norvotia.c.client.mvp.bean.OrderCheckInfoResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public class SeviceOrderVerifyActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    /**
     * Intent extra key holding the order number; a missing or empty value makes onCreate show a
     * toast and finish.
     */
    public static String EXTRA_SERVICE_ORDER_VERIFY_ORDERID="extra_service_order_verify_orderid";
    @BindView(R.id.server_project_vefity_img_container)
    LinearLayout yanshouImgLayout;
    @BindView(R.id.server_project_vefity_dre)
    TextView tvVerifyDre;
    @BindView(R.id.server_project_vefity_laout)
    LinearLayout verifyButtonLayout;
    @BindView(R.id.server_project_vefity_jujue)
    TextView tvJuJue;
    @BindView(R.id.server_project_vefity_sure)
    TextView tvSure;
    @BindView(R.id.server_project_vefity_pingjia_layout)
    FrameLayout verifyButomPingjiaLayout;
    @BindView(R.id.server_project_vefity_pingjia)
    TextView tvPingjia;

    private String mOrderId;
    /**
     * Last parsed check info, replaced on every successful fetch that has content.
     */
    private OrderCheckInfoResponseBean.ContentBean mOrderCheckInfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sevice_order_verify);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            mOrderId=bundle.getString(EXTRA_SERVICE_ORDER_VERIFY_ORDERID,null);
        }
        if(TextUtils.isEmpty(mOrderId)){
            ToastUtil.getInstance().showToast(this,"无法获取信息");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the screen each time it returns to the front, such as
        // after the evaluation screen closes.
        getData();
    }

    //获取验收页面数据
    private void getData(){
         Map<String,String> params=new HashMap<>();
         params.put("orderNo",mOrderId);
         if(mvpPresenter!=null){
             // The last argument is the tag handed back as url in getDataSuccess, so it must match
             // the string compared there.
             mvpPresenter.loadDataPostJson(this,BaseServicesAPI.baseUrl+"/orders/information/check",params,"/orders/information/check");
         }
    }
    @Override
    public void getDataSuccess(String data, String url) {
        if(url.equals("/orders/information/check")){
            hideParentLoading();
            try {
                OrderCheckInfoResponseBean orderCheckInfoResponseBean= JsonParser.getInstance().parserJson(data,OrderCheckInfoResponseBean.class);
                if(orderCheckInfoResponseBean!=null&&orderCheckInfoResponseBean.getContent()!=null){
                    mOrderCheckInfoBean=orderCheckInfoResponseBean.getContent();
                    updateUI(mOrderCheckInfoBean);
                }else{
                    // A response without content re-enables both buttons so the user can try
                    // again.
                    tvSure.setEnabled(true);
                    tvJuJue.setEnabled(true);
                }
            }catch (Exception e){
                // Parse failures are only logged, and the screen keeps its previous state.
                e.printStackTrace();
            }
        }else if(url.equals("/order/orderCheckAcceptance")){
            ToastUtil.getInstance().showToast(this,"验收成功");
            // Fetching again after acceptance lets updateUI swap the buttons for the evaluation
            // entry once the server reports the new work status.
            getData();
        }

    }

    @Override
    public void getDataFail(String message, Object... data) {
        hideParentLoading();
        ToastUtil.getInstance().showToast(this,message);
        tvSure.setEnabled(true);
        tvJuJue.setEnabled(true);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    private void updateUI(OrderCheckInfoResponseBean.ContentBean bean){
        // Work status 2 hides accept and refuse and shows the evaluation button. isEvaluate 0
        // sends that button to the evaluation form, and any other value sends it to the existing
        // evaluation, both with the order number under "OrderNo". Any other status shows accept
        // and refuse instead.
        if(bean.getWorkStatus()==2){
            verifyButtonLayout.setVisibility(View.GONE);
            verifyButomPingjiaLayout.setVisibility(View.VISIBLE);
            if(bean.getIsEvaluate()==0){
                tvPingjia.setText("去评价");
                tvPingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, OrderEvaluateNewActivity.class);
                        intent.putExtra("OrderNo", mOrderId);
                        startActivity(intent);
                    }
                });
            }else{
                tvPingjia.setText("查看评价");
                tvPingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, CommentDetailActivity.class);
                        intent.putExtra("OrderNo", mOrderId);
                        startActivity(intent);
                    }
                });
            }
        }else{
            verifyButtonLayout.setVisibility(View.VISIBLE);
            verifyButomPingjiaLayout.setVisibility(View.GONE);
        }
        tvVerifyDre.setText(bean.getWorkDesc());
        if(bean.getPictureDtoList()!=null&&bean.getPictureDtoList().size()>0){
            yanshouImgLayout.setVisibility(View.VISIBLE);
            // Removing the old rows first keeps repeated fetches, one per onResume, from
            // duplicating the grid.
            yanshouImgLayout.removeAllViews();

            //动态计算水平线数
            int count=bean.getPictureDtoList().size();
            // Three pictures per row; for example, 7 pictures give ceil(7 / 3.0) = 3 rows.
            int hLineCount=(int) Math.ceil(count/3.0);

            //动态计算图片宽度
            int imgWidth=(DensityUtil.getScreenWidth(this)-DensityUtil.dip2px(this,5)*2-DensityUtil.dip2px(this,20))/3;

            // Each image is a third of the screen width left after subtracting 2 × 5 dp and 20 dp.
            // On a 1080 px screen at density 3 that is (1080 − 30 − 60) / 3 = 330 px. Rows are 80
            // dp high and hold 75 dp images centred vertically.
            for(int i=0;i<hLineCount;i++){
                LinearLayout hLineLy=new LinearLayout(this);
                LinearLayout.LayoutParams hLineParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(this,80));
                hLineLy.setLayoutParams(hLineParams);
                hLineLy.setOrientation(LinearLayout.HORIZONTAL);

               //现在动态创建每行的图片
                for (int j = i*3; j < (i+1)*3 && j < bean.getPictureDtoList().size(); j++) {
                    ImageView img = new ImageView(this);
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(imgWidth, DensityUtil.dip2px(this,75));
                    llParams.gravity = Gravity.CENTER_VERTICAL;
                    llParams.rightMargin = DensityUtil.dip2px(this,5);
                    img.setScaleType(ImageView.ScaleType.CENTER);
                    img.setLayoutParams(llParams);

                    // Empty URLs get a plain background and no click handler; other URLs load
                    // through Glide and open the preview on tap.
                    if (TextUtils.isEmpty(bean.getPictureDtoList().get(j))) {
                        img.setBackgroundColor(getResources().getColor(R.color.app_theme_color_bg_all));
                    } else {
                        Glide.with(this).load(bean.getPictureDtoList().get(j))
                                .into(img);

                        // j is copied into a final local so the listener reads the picture at this
                        // position when it is clicked.
                        final int finalI = j;
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toPreview(bean.getPictureDtoList().get(finalI));
                            }
                        });
                    }
                    hLineLy.addView(img);
                }
                yanshouImgLayout.addView(hLineLy);
            }
        }else{
            yanshouImgLayout.setVisibility(View.GONE);
        }
    }
    void toPreview(String url) {
        startActivity(new Intent(this, ImgPreviewActivity.class).putExtra(ImgPreviewActivity.EXTRA_URL_IMG, url));
    }

    //拒绝验收
    @OnClick(R.id.server_project_vefity_jujue)
    void refuseVerify(){
        // Refusing opens a chat rather than calling any endpoint.
        OpenChatUtils.openChat(this);
    }
    //确认验收
    @OnClick(R.id.server_project_vefity_sure)
    void sureVerify(){
        // Passing an empty name selects the generic confirmation text, which names no service
        // provider.
        showSureDiaolog("");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds a centred dialog 70% of the screen wide that can be dismissed by tapping outside it.
     * When username is non-empty, the tip names that provider in both places.
     */
    private void showSureDiaolog(String username){
        String str = "您确认服务者已经全部完成您的项目，确认后示例平台将向服务者支付费用";
        if (!TextUtils.isEmpty(username)) {
            str = "您确认服务者（" + username + "）已经全部完成您的项目，确认后示例平台将向服务者（" + username + "）支付费用";
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final String finalTip = str;
        new DialogHelper.Builder()
                .setWidth((int)(0.7*screenWidth))
                .layoutResId(R.layout.dialog_comm_tip)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        TextView title=(TextView)v.findViewById(R.id.dialog_comm_tip_title);
                        TextView tip=(TextView)v.findViewById(R.id.dialog_comm_tip);
                        title.setText("温馨提示");
                        tip.setText(finalTip);
                    }
                })
                .clickId(R.id.dialog_comm_cancel, R.id.dialog_comm_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {
                        switch (v.getId()) {
                            case R.id.dialog_comm_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_comm_sure:
                                sureSubmit();
                                // Disabling both buttons right after submitting blocks repeated
                                // submissions while the request runs; getDataFail turns them back
                                // on.
                                tvSure.setEnabled(false);
                                tvJuJue.setEnabled(false);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create()
                .show(getSupportFragmentManager(), "sendEmail");
    }


    //确认验收
    private void sureSubmit(){
        showParentLoading();
        Map<String,String> params=new HashMap<>();
        // The order number travels as a query parameter and the posted map stays empty. The tag
        // routes success to the acceptance branch of getDataSuccess.
        String url=BaseServicesAPI.baseUrl + "/order/orderCheckAcceptance?orderNo=" +mOrderId;
        mvpPresenter.loadDataPostJson(this,url,params,"/order/orderCheckAcceptance");
    }

}
