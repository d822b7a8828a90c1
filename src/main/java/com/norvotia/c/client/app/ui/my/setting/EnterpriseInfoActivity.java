/*
 * Shows a read-only summary of an enterprise's registration and contact details. onCreate sets the
 * layout and then calls initViewData, which reads a serialized UserInfoModel from the intent extra
 * "enterprise_info" and copies its content fields into the bound text views. Capital, date, phone,
 * sex and company scale are converted on the way. Of the presenter callbacks, getDataFail shows
 * the error message as a toast and the others have empty bodies.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.widget.TitleBar;

import java.math.BigDecimal;

public class EnterpriseInfoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.et_connect_name)
    TextView et_connect_name;
    @BindView(R.id.et_telephone)
    TextView et_telephone;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_info);
        // The bound fields must be populated by this point, since initViewData writes into them
        // directly.
        initViewData();
    }

    @BindView(R.id.et_credit_code)
    TextView et_credit_code;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_enterprise_type)
    TextView et_enterprise_type;
    @BindView(R.id.et_registered_capital)
    TextView et_registered_capital;
    @BindView(R.id.et_registered_time)
    TextView et_registered_time;
    @BindView(R.id.et_corporate)
    TextView et_corporate;
    @BindView(R.id.et_registered_address)
    TextView et_registered_address;
    @BindView(R.id.et_company_size)
    TextView et_company_size;
    @BindView(R.id.et_enterprise_website)
    TextView et_enterprise_website;
    @BindView(R.id.et_enterprise_email)
    TextView et_enterprise_email;
    @BindView(R.id.et_fixed_telephone)
    TextView et_fixed_telephone;

    private void initViewData() {
        UserInfoModel userInfo = (UserInfoModel) getIntent().getSerializableExtra("enterprise_info");
        // With no extra or no content, every view keeps the text from its layout.
        if (userInfo != null && userInfo.content != null) {
            et_credit_code.setText(userInfo.content.creditCode);
            et_name.setText(userInfo.content.companyName);
            et_enterprise_type.setText(userInfo.content.companyType);

            String regCapital = userInfo.content.regCapital;
            // Empty or null capital shows "0". Otherwise the string is parsed as a BigDecimal, and
            // a non-numeric value makes the constructor throw NumberFormatException.
            if (TextUtils.isEmpty(regCapital)) {
                et_registered_capital.setText("0");
            } else {
                BigDecimal capital = new BigDecimal(regCapital);
                // toPlainString avoids scientific notation, so a value of "1E+6" displays as
                // 1000000.
                et_registered_capital.setText(capital.toPlainString());
            }

            String regDateLong = DateUtil.timeStamp2Date(userInfo.content.regDateLong,DateUtil.FORMAT_yyyy_MM_dd);
            et_registered_time.setText(regDateLong);
            et_corporate.setText(userInfo.content.lpName);
            et_registered_address.setText(userInfo.content.regAddr);
            et_connect_name.setText(userInfo.content.contactsName);
            et_telephone.setText(StringUtils.getXPhone2(userInfo.content.phone));
            // Only "1" yields the male label. Any other value, null included, shows the female
            // label.
            tv_sex.setText("1".equals(userInfo.content.contactsSex)?"男":"女");

            String companyScale = userInfo.content.companyScale;
            // Maps scale codes "0" to "6" onto headcount ranges; for example, "2" becomes
            // "100-199人". Any other code, or null, gives an empty string, and comparing from the
            // literal side keeps a null from throwing.
            String companyScaleName = "0".equals(companyScale) ? "1-19人" : "1".equals(companyScale) ? "20-99人" : "2".equals(companyScale) ? "100-199人" : "3".equals(companyScale) ? "200-399人" : "4".equals(companyScale) ? "400-999人" : "5".equals(companyScale) ? "1000-2999人" : "6".equals(companyScale) ? "3000以上" :"";
            et_company_size.setText(companyScaleName);
            et_enterprise_website.setText(userInfo.content.companyWebsite);
            et_enterprise_email.setText(userInfo.content.companyEmail);
            et_fixed_telephone.setText(userInfo.content.companyTel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String bean, String type) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean model, String type) {
        // Displays the message from the failed call in a long toast, so model must not be null.
        Toast.makeText(mActivity, model.msg, Toast.LENGTH_LONG).show();
    }
}
