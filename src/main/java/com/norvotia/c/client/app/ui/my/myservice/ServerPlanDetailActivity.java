/*
 * Shows one service plan that arrives as a serializable intent extra: its title, task memo, time
 * range and finish time. onCreate reads the bean first. If the bean is absent, it shows a toast
 * and closes the screen, and only otherwise fills the views. The presenter and the network view
 * callbacks exist to satisfy MvpActivity, and no request is sent from this screen.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.ServerOrderPlanListResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.TitleBar;

public class ServerPlanDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    /**
     * Intent extra key under which callers put a ServerOrderPlanListResponseBean.ContentBean.
     */
    public static String EXTRA_DATA_PLAN_BEAN = "extra_data_plan_bean";

    @BindView(R.id.server_plan_detail_title)
    TitleBar tvTitle;
    @BindView(R.id.server_plan_dre)
    TextView tvDre;
    @BindView(R.id.server_plan_yjkssj)
    TextView tvYjkssj;
    @BindView(R.id.server_plan_gzwcsj)
    TextView tvYjwcsj;

    ServerOrderPlanListResponseBean.ContentBean mPlanBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plan_detail);

        Bundle bundle=getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the key is read only when a
        // bundle exists.
        if(bundle!=null){
            mPlanBean=(ServerOrderPlanListResponseBean.ContentBean)bundle.getSerializable(EXTRA_DATA_PLAN_BEAN);
        }
        if(mPlanBean==null){
            ToastUtil.getInstance().showToast(this,"无法获取数据");
            finish();
            // Returning here keeps initView from dereferencing a null bean.
            return;
        }

        initView();
    }

    private void initView() {
        tvTitle.getTvTitle().setText(mPlanBean.getPlanTitle());
        // A null or empty memo shows the placeholder text for "none yet".
        if(!TextUtils.isEmpty(mPlanBean.getTaskMemo())){
            tvDre.setText(mPlanBean.getTaskMemo());
        }else{
            tvDre.setText("暂无");
        }
        tvYjkssj.setText(mPlanBean.getStartTime());

        // Start A and end B show as "A-B"; a null end shows as "A-null" through string
        // concatenation.
        tvYjkssj.setText(mPlanBean.getStartTime()+"-"+mPlanBean.getEndTime());

        tvYjwcsj.setText(mPlanBean.getFinishTime());

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {

    }

    @Override
    public void getDataFail(String msg, Object... tag) {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }
}
