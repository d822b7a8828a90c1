/*
 * Second step of enterprise sign-up: it reads account, password and credit code from the launching
 * intent, asks the server for the company's registered details and fills the form from the reply.
 * Text watchers on seven required fields turn the commit button on only when all seven are filled,
 * and two bottom-sheet lists let the user pick company type and size. Commit gathers the fields
 * into RegisterParams and posts them as one JSON string. Both replies come back through
 * getDataSuccess, told apart by the apiType tag passed with each request. After a successful
 * registration the token and account are saved, the third step is opened and the collected
 * activities are finished.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.mvp.bean.CreditCodeInfoModel;
import com.norvotia.c.client.mvp.bean.RegisterModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.widget.NodeProgressView;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class EnterpriseRegisterActivity2 extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bidding_node_prograss)
    NodeProgressView bidding_node_prograss;

    @BindView(R.id.et_name)
    TextView et_name;                   //名称
    @BindView(R.id.et_enterprise_type)
    TextView et_enterprise_type;        //企业类型
    @BindView(R.id.et_registered_capital)
    TextView et_registered_capital;     //注册资本
    @BindView(R.id.et_registered_time)
    TextView et_registered_time;        //注册时间
    @BindView(R.id.et_corporate)
    TextView et_corporate;              //法定代表人
    @BindView(R.id.et_registered_address)
    TextView et_registered_address;     //注册地址
    @BindView(R.id.et_company_size)
    TextView et_company_size;           //公司规模

    @BindView(R.id.et_enterprise_website)
    EditText et_enterprise_website;     //公司网址
    @BindView(R.id.et_enterprise_email)
    EditText et_enterprise_email;       //企业邮箱
    @BindView(R.id.et_fixed_telephone)
    EditText et_fixed_telephone;        //固定电话

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.image_enterprise_type_select)
    ImageView image_enterprise_type_select; //企业类型
    @BindView(R.id.image_enterprise_size)
    ImageView image_enterprise_size;        //公司规模



    /**
     * Set once from the intent in initIntentData; account is also written to preferences after
     * registration succeeds.
     */
    private String account;         //用户账号
    private String password;        //用户密码
    private String creditCode;      //信用代码
    /**
     * These form values are set only when commit is tapped, from the trimmed view text, and
     * register then reads them; later edits do not reach them until the next commit.
     */
    private String companyName;     //公司名称
    private String companyType;     //公司类型
    private String regCapital;      //注册资本
    private String regDate;         //注册日期
    private String lpName;          //法定代表人
    private String regAddr;         //注册地址
    private String companyScale;    //公司规模
    private String companyWebsite;  //公司网址
    private String companyEmail;    //公司邮箱
    private String companyTel;      //公司电话


    /**
     * Backing list for the type dialog. itemClick reads it by position, so it must still hold the
     * entries the dialog was shown.
     */
    List<String> listEnterpriseType =  new ArrayList<>();
    /**
     * Backing list for the size dialog; the last entry is the only one with a two-character
     * suffix, which itemClick relies on.
     */
    List<String> listEnterpriseSize =  new ArrayList<>();


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that ActivityCollector.finishAll after a successful registration closes
        // this screen with the other collected activities; it is removed again in onDestroy.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_register_enterprise_two);
        initView();
        // Must run before getCompanyInfo below, which sends creditCode; getStringExtra gives null
        // for a missing extra, and that null is what would be sent.
        initIntentData();
        initListener();
        // The reply fills six fields through setText, which fires their watchers; commit still
        // stays off until a company size is picked.
        getCompanyInfo(creditCode);
    }

    private void initIntentData(){
        account = getIntent().getStringExtra("account");
        password = getIntent().getStringExtra("password");
        creditCode = getIntent().getStringExtra("creditCode");
    }

    private void initView(){
        List<String> mLabelList = new ArrayList<>();
        mLabelList.add("注册信息");
        mLabelList.add("企业认证");
        mLabelList.add("完成");
        // Three labels for the progress view; this screen is the middle one.
        bidding_node_prograss.updateData(mLabelList);

    }

    private void initListener(){
        // The icon and the text of each picker open the same dialog, through the shared cases in
        // onClick.
        image_enterprise_type_select.setOnClickListener(this);
        et_enterprise_type.setOnClickListener(this);

        image_enterprise_size.setOnClickListener(this);
        et_company_size.setOnClickListener(this);

        // Each of the seven required fields gets its own watcher, and any change re-checks all
        // seven. Website, email and telephone are optional and unwatched. tv_commit has no click
        // listener at all until a watcher enables it.
        et_name.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
        et_enterprise_type.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
        et_registered_capital.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
        et_registered_time.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
        et_corporate.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
        et_registered_address.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
        et_company_size.addTextChangedListener(new EnterpriseRegisterActivity2.MyTextWatcher());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //公司类型
            case R.id.image_enterprise_type_select:
            case R.id.et_enterprise_type:{
                // Cleared first because the list is refilled on every tap; without it the entries
                // would pile up and the positions would no longer match.
                listEnterpriseType.clear();
                listEnterpriseType.add("有限责任公司(自然人投资或控股)");
                listEnterpriseType.add("有限责任公司(自然人独资)");
                listEnterpriseType.add("有限责任公司分公司(自然人投资或控股)");
                listEnterpriseType.add("有限责任公司(法人独资)");
                listEnterpriseType.add("有限责任公司(台港澳与外国投资者合资)");
                listEnterpriseType.add("有限责任公司(台港澳法人独资)");
                listEnterpriseType.add("有限责任公司(外国法人独资)");
                listEnterpriseType.add("有限责任公司(中外合资)");
                listEnterpriseType.add("有限责任公司分公司(自然人独资)");
                listEnterpriseType.add("其他有限责任公司分公司");
                listEnterpriseType.add("有限责任公司分公司(自然人投资或控股)");
                listEnterpriseType.add("其他股份有限公司(上市)");
                listEnterpriseType.add("股份有限公司(非上市)");
                listEnterpriseType.add("其他股份有限公司(非上市)");
                listEnterpriseType.add("股份有限公司(非上市、自然人投资或控股)");
                listEnterpriseType.add("股份有限公司(台港澳与境内合资、上市)");
                listEnterpriseType.add("事业法人");
                listEnterpriseType.add("个体（内地）");
                listEnterpriseType.add("个体工商户");
                listEnterpriseType.add("个人独资企业分支机构");
                listEnterpriseType.add("个人独资企业");
                listEnterpriseType.add("集体所有制（股份合作）");
                listEnterpriseType.add("集体所有制");
                listEnterpriseType.add("集体所有制（股份合作）分支机构");
                listEnterpriseType.add("全民所有制分支机构(非法人)");
                listEnterpriseType.add("农民专业合作经济组织");
                listEnterpriseType.add("全民所有制");
                listEnterpriseType.add("联营");

                showBiddingListDialog("企业类型", listEnterpriseType, false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // setText here fires the field's watcher, so picking a type can complete
                        // the required set and enable commit.
                        String code_name = listEnterpriseType.get(position);
                        et_enterprise_type.setText(code_name);
                    }
                }, new DialogBiddingListView.IResulteCallback() {
                    @Override
                    public void result(String result) {

                    }
                });
               break;
            }

            //公司规模
            case R.id.image_enterprise_size:
            case R.id.et_company_size:{
                listEnterpriseSize.clear();
                listEnterpriseSize.add("1-19人");
                listEnterpriseSize.add("20-99人");
                listEnterpriseSize.add("100-199人");
                listEnterpriseSize.add("200-399人");
                listEnterpriseSize.add("400-999人");
                listEnterpriseSize.add("1000-2999人");
                listEnterpriseSize.add("3000以上");

                showBiddingListDialog("公司规模", listEnterpriseSize, false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // The text shown drops the suffix, and the tag keeps the index that is
                        // actually sent.
                        String code_name = listEnterpriseSize.get(position);
                        // 去掉末尾的"人"或"以上"，标签里记下所选的序号
                        if (position == listEnterpriseSize.size()-1){
                            // Last entry: "3000以上" has 6 characters, and substring(0, 4) leaves
                            // "3000".
                            et_company_size.setText(code_name.substring(0,code_name.length()-2));
                        } else {
                            // For example, position 2 is "100-199人", 8 characters, and
                            // substring(0, 7) leaves "100-199".
                            et_company_size.setText(code_name.substring(0,code_name.length()-1));
                        }
                        // Commit turns this tag into companyScale, so position 2 is sent as "2".
                        // The tag is set only here, and commit needs this field non-empty, so the
                        // tag is always set when commit can be tapped.
                        et_company_size.setTag(position);
                    }
                }, new DialogBiddingListView.IResulteCallback() {
                    @Override
                    public void result(String result) {

                    }
                });
                break;
            }
            
            
            // Reached only while all seven watched fields are non-empty, because the watchers
            // detach this listener otherwise.
            case R.id.tv_commit:{
                companyName     = et_name.getText().toString().trim();                                 //公司名称
                companyType     = et_enterprise_type.getText().toString().trim();                           //公司类型
                regCapital      = et_registered_capital.getText().toString().trim();                        //注册资本
                regDate         = et_registered_time.getText().toString().trim();                           //注册日期
                lpName          = et_corporate.getText().toString().trim();                                 //法定代表人
                regAddr         = et_registered_address.getText().toString().trim();                        //注册地址
                // The size is sent as its list index, taken from the tag with String.valueOf, not
                // as the trimmed text of the field.
                companyScale    = String.valueOf(et_company_size.getTag());      //公司规模
                companyWebsite  = et_enterprise_website.getText().toString().trim();                        //公司网址
                companyEmail    = et_enterprise_email.getText().toString().trim();                          //公司邮箱
                companyTel      = et_fixed_telephone.getText().toString().trim();                           //公司电话

                register();
                break;
            }


            default: {

            }

        }
    }


    /**
     * apiType is the tag given as the last argument of each presenter call, so both requests are
     * routed here by comparing it.
     */
    @Override
    public void getDataSuccess(String json, String apiType) {
        if (apiType.equals("/v1/getCompanyInfo")){
            try {
                CreditCodeInfoModel model = JsonParser.getInstance().parserJson(json,CreditCodeInfoModel.class);
                // An empty or partial reply leaves the form untouched, with no message to the
                // user.
                if (model == null || model.content == null)return;
                // Each setText fires that field's watcher, so the commit state is re-checked after
                // every fill.
                et_name.setText(model.content.name);
                et_enterprise_type.setText(model.content.regType);
                // Keeps only the part before the first dot, e.g. "500.000000" becomes "500". A
                // value with no dot is shown as it is.
                if (!TextUtils.isEmpty(model.content.regCapital) && model.content.regCapital.contains(".")){
                    et_registered_capital.setText(model.content.regCapital.substring(0,model.content.regCapital.indexOf(".")));
                } else {
                    et_registered_capital.setText(model.content.regCapital);
                }
                et_registered_time.setText(model.content.startDate);
                et_corporate.setText(model.content.legalName);
                et_registered_address.setText(model.content.regAddress);
            } catch (JSONException e) {
                // A parse error is only printed; the form stays unfilled and no message is shown.
                e.printStackTrace();
            }
        } else if (apiType.equals("/v1/regEnterpriseUser")){
            try {
                RegisterModel model = JsonParser.getInstance().parserJson(json,RegisterModel.class);
                // A reply without userInfo returns silently, and the user stays on this screen.
                if (model == null || model.content == null || model.content.userInfo == null)return;
                // The token from the reply and the account from the intent are saved under the
                // global keys that other screens read.
                SharedPreferencesTool.getInstance(EnterpriseRegisterActivity2.this).
                        putString(GloableConstans.GLOABLE_USER_TOKEN,model.content.userInfo.token);
                SharedPreferencesTool.getInstance(EnterpriseRegisterActivity2.this).
                        putString(GloableConstans.GLOABLE_USER_ACCOUNT,account);
                ToastUtil.getInstance().showToast(EnterpriseRegisterActivity2.this,"注册成功");
                Intent next = new Intent(EnterpriseRegisterActivity2.this,EnterpriseRegisterActivity3.class);
                // lpName is the value captured at commit time, not re-read from the view.
                next.putExtra("lpName",lpName);
                startActivity(next);
                // Called after startActivity so that the next screen is already launched when this
                // one and the other collected activities are finished.
                ActivityCollector.finishAll();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void getDataFail(String error) {
        // Shared by both requests, so a failure in either the company lookup or the registration
        // shows the same long toast.
        Toast.makeText(EnterpriseRegisterActivity2.this,"error : "+error,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    //注册企业用户
    private void register(){
        // Copies the values captured in onClick; sysfrom is the only value fixed here.
        RegisterParams registerParams = new RegisterParams();
        registerParams.sysfrom          = "android";
        registerParams.account          = account;
        registerParams.password         = password;
        registerParams.creditCode       = creditCode;
        registerParams.companyName      = companyName;
        registerParams.companyType      = companyType;
        registerParams.regCapital       = regCapital;
        registerParams.regDate          = regDate;
        registerParams.lpName           = lpName;
        registerParams.regAddr          = regAddr;
        registerParams.companyScale     = companyScale;
        registerParams.companyWebsite   = companyWebsite;
        registerParams.companyEmail     = companyEmail;
        registerParams.companyTel       = companyTel;

        Map<String, String> params = new HashMap<>();
        // The whole object is serialised into one JSON string under a single key, whereas
        // getCompanyInfo posts creditCode as its own key.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(registerParams));
        // Posted as JSON; the last argument is the tag that getDataSuccess matches to route the
        // reply.
        mvpPresenter.loadDataPostJson(EnterpriseRegisterActivity2.this, "https://gateway.example/getwap/v1/regEnterpriseUser", params, "/v1/regEnterpriseUser");
    }

    //获取企业信息
    private void getCompanyInfo(String creditCode){
        Map<String, String> params = new HashMap<>();

        // creditCode comes straight from the intent and is sent as it is, even when it is null.
        params.put("creditCode", creditCode);

        mvpPresenter.loadDataPost(EnterpriseRegisterActivity2.this, "https://gateway.example/getwap/v1/getCompanyInfo", params, "/v1/getCompanyInfo");
    }




    /**
     * Plain holder given to parserObj2Json in register. Its fields mirror the activity's form
     * fields one for one, plus sysfrom.
     */
    class RegisterParams{
        public String sysfrom           ;  //所属系统
        public String account           ;  //用户账号
        public String password          ;  //用户密码
        public String creditCode        ;  //信用代码
        public String companyName       ;  //公司名称
        public String companyType       ;  //公司类型
        public String regCapital        ;  //注册资本
        public String regDate           ;  //注册日期
        public String lpName            ;  //法定代表人
        public String regAddr           ;  //注册地址
        public String companyScale      ;  //公司规模
        public String companyWebsite    ;  //公司网址
        public String companyEmail      ;  //公司邮箱
        public String companyTel        ;  //公司电话
        }



    /**
     * Ignores the changed text it is given and re-reads all seven views each time, so one shared
     * rule decides the button state whichever field changed.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String et_name_text                     = et_name.getText().toString().trim();                            //公司名称
            String et_enterprise_type_text          = et_enterprise_type.getText().toString().trim();                 //公司类型
            String et_registered_capital_text       = et_registered_capital.getText().toString().trim();        //注册资本
            String et_registered_time_text          = et_registered_time.getText().toString().trim();                 //注册日期
            String et_corporate_text                = et_corporate.getText().toString().trim();                       //法定代表人
            String et_registered_address_text       = et_registered_address.getText().toString().trim();        //注册地址
            String et_company_size_text             = et_company_size.getText().toString().trim();                    //公司规模
             if(!TextUtils.isEmpty(et_name_text) &&
                     !TextUtils.isEmpty(et_enterprise_type_text) &&
                     !TextUtils.isEmpty(et_registered_capital_text) &&
                     !TextUtils.isEmpty(et_registered_time_text) &&
                     !TextUtils.isEmpty(et_corporate_text) &&
                     !TextUtils.isEmpty(et_registered_address_text) &&
                     !TextUtils.isEmpty(et_company_size_text)){
                 // Enabled state: the full theme background, and this activity attached as the
                 // click listener so that onClick reaches the tv_commit case.
                 tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme);
                 tv_commit.setOnClickListener(EnterpriseRegisterActivity2.this);

            } else {
                 // Disabled state: the light background, and the listener removed so that taps do
                 // nothing.
                 tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
                 tv_commit.setOnClickListener(null);
            }
        }
    }

    /**
     * Builds a full-width bottom list dialog with a title and an optional checkbox mode. Item
     * clicks and results are forwarded to the callbacks the caller passes in.
     */
    public void showBiddingListDialog(String title, List<String> mDatas, boolean haveCheckbox, final DialogBiddingListView.IItemClick iItemClick, final DialogBiddingListView.IResulteCallback iResulteCallback) {
        // Full screen width, anchored at the bottom, and dismissed by a tap outside.
        final DialogHelper dialogHelper = new DialogHelper.Builder()
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();
        final DialogBiddingListView dialogEditview = new DialogBiddingListView(this);
        dialogEditview.setLabel(title);
        dialogEditview.setCancelLisenter(new DialogBiddingListView.ICancelLisenter() {
            @Override
            public void cancel() {
                dialogHelper.dismiss();

            }
        });

        dialogEditview.setCheckbox(haveCheckbox);
        dialogEditview.setmItemClick(new DialogBiddingListView.IItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The dialog closes only after a callback has run; with a null callback, tapping
                // an item leaves the dialog open.
                if (iItemClick != null) {
                    iItemClick.itemClick(view, position);
                    dialogHelper.dismiss();
                }
            }
        });
        dialogEditview.setResulteCallback(new DialogBiddingListView.IResulteCallback() {
            @Override
            public void result(String str) {
                // Same rule as item clicks: the dialog dismisses only when a result callback was
                // given.
                if (iResulteCallback != null) {
                    iResulteCallback.result(str);
                    dialogHelper.dismiss();
                }
            }
        });
        // The data is loaded before getViewHight is read for the dialog height.
        dialogEditview.updateDatas(mDatas);
        dialogHelper.setDialogView(dialogEditview);
        dialogHelper.setHight(dialogEditview.getViewHight());
        // Shown through the support fragment manager under the tag "t".
        dialogHelper.show(getSupportFragmentManager(), "t");
    }
}
