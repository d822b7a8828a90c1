/*
 * Shows one remittance record as a read-only screen. onCreate takes a list entry passed as the
 * parcelable extra "publicpay" and writes its fields into the bound text views, mapping the
 * numeric business type and audit status to fixed labels. It creates a NetWorkNewPresenter but
 * sends no request, so the network callbacks are empty and everything shown comes from the intent.
 */
package com.norvotia.c.client.app.pay.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.PublicPayListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

public class PublicPayDetalActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String apiPath) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String apiPath) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Tints the status bar with the same color_3D7EFF used for the title bar background below,
        // so the two read as one band.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3D7EFF), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_pay_detal);
        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("汇款详情");
        titleBarNew.setRootBarBackGround(getResources().getColor(R.color.color_3D7EFF));
        titleBarNew.setTitleTextColor(getResources().getColor(R.color.white));
        titleBarNew.setLeftIco(R.drawable.back);
        // If the extra is missing, listBean is null and the views keep whatever the layout
        // defines.
        PublicPayListBean.ContentBean.ListBean listBean=getIntent().getParcelableExtra("publicpay");
        if(listBean!=null){
            tvOrderNum.setText(listBean.getRefNo());
            // A bussType of 1 shows the bid deposit label; any other value shows the quoted
            // actual-payment label.
            if(listBean.getBussType()==1){
                tvProjectType.setText("招标保证金");
            }else{
                tvProjectType.setText("报价实付");
            }
            tvPayName.setText(listBean.getOutName());
            tvBankName.setText(listBean.getOutBank());
            tvBankCode.setText(listBean.getOutAccount());
            // The count is concatenated into a string so setText treats it as text rather than as
            // a resource id.
            tvPayCount.setText(listBean.getPayCount()+"");
            // Prefixes the yen/yuan sign U+00A5 to the amount formatted by
            // StringUtils.twoDecimals.
            tvPayMoney.setText("\u00a5"+ StringUtils.twoDecimals(listBean.getPayCost()));
            tvPayTime.setText(listBean.getConfirmTime());
            // An auditStatus of 0 means remittance in progress and 1 means partly complete; any
            // other value, including unexpected ones, is shown as complete.
            if(listBean.getAuditStatus()==0){
                tvPayStatus.setText("汇款中");
            }else if(listBean.getAuditStatus()==1){
                tvPayStatus.setText("部分完成");
            }else{
                tvPayStatus.setText("完成");
            }


        }


    }
}
