/*
 * Screen for creating a new mailing address or editing an existing one. When the intent carries an
 * address id, onCreate requests that address, and getDataSuccess hands the reply to initUIData to
 * fill the form and the region state. Picking a region starts CityListActivity, and its result
 * replaces the region codes, names and label. Saving checks the fields in a fixed order, then
 * posts the address as JSON to the add or update endpoint. Replies are routed by the tag string
 * passed as the last argument to loadDataPostJson, and a reply with code "0" closes the screen.
 */
package com.norvotia.c.client.app.ui.my.adress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.home.CityListActivity;
import com.norvotia.c.client.mvp.bean.AdressBean;
import com.norvotia.c.client.mvp.bean.AdressResponselistBean;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddOrUpdateAdressActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    /**
     * Intent extra key under which callers pass the id of the address to edit.
     */
    public static String EXTRA_ADRESS_ID = "extra_adress_id";
    /**
     * Null or empty means create mode; otherwise it must parse as an int when saving an update.
     */
    public String mAderssId;
    @BindView(R.id.add_or_update_adress_people)
    EditText etAdressPeopleName;
    @BindView(R.id.add_or_update_adress_people_phone)
    EditText etAdressPeoplePhone;
    @BindView(R.id.add_or_update_adress_select)
    TextView tvAdress1;
    @BindView(R.id.add_or_update_adress_detail)
    EditText etAdressDetail;
    @BindView(R.id.add_or_update_adress_yz_code)
    EditText etYzCode;
    @BindView(R.id.add_or_update_adress_set_sefault)
    Switch scAdressDefault;
    /**
     * Region state is shared by initUIData, onActivityResult and addAdress; the codes stay at -1
     * until a load or a pick sets them, and are then sent as the string "-1".
     */
    private String mAdressProvince;
    private String mAdressCity;
    private int mAdressProviceCode = -1;
    private int mAdressCityCode = -1;
    private int mDistrictCode = -1;
    private String mDistrictName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_update_adress);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // A missing extra leaves the id null, which selects create mode.
            mAderssId = data.getString(EXTRA_ADRESS_ID, null);
        }
        initView();
    }

    private void initView() {
        // Only edit mode needs a fetch; create mode starts with an empty form.
        if (!TextUtils.isEmpty(mAderssId)) {
            getAdressData();
        }
    }

    @OnClick(R.id.address_create_update_save)
    void saveOrUpdateAdress() {
        addAdress(null);
    }

    /**
     * Each check that finds an empty field shows a toast and returns before any request. The order
     * is name, phone, region label, detail, then zip, so only the first empty field is reported.
     */
    private void addAdress(String bizcontent) {
        AdressBean adress = new AdressBean();

        if (TextUtils.isEmpty(etAdressPeopleName.getText().toString())) {

            ToastUtil.getInstance().showToast(this, "请输入收货人名称");
            return;
        } else {

            adress.setAddresseeName(etAdressPeopleName.getText().toString());
        }
        if (TextUtils.isEmpty(etAdressPeoplePhone.getText().toString())) {

            ToastUtil.getInstance().showToast(this, "请输入收货人手机号");
            return;
        } else {
            adress.setTel(etAdressPeoplePhone.getText().toString());
        }

        adress.setProvinceCode("" + mAdressProviceCode);
        adress.setProvinceName(mAdressProvince);
        adress.setCityCode("" + mAdressCityCode);
        adress.setCityName(mAdressCity);
        adress.setDistrictCode("" + mDistrictCode);
        adress.setDistrictName(mDistrictName);
        // Only the label text is checked here. The codes and names come from the loaded address or
        // the last region pick, and are -1 and null if neither happened.
        if (TextUtils.isEmpty(tvAdress1.getText().toString())) {
            ToastUtil.getInstance().showToast(this, "请选着地区");
            return;
        } else {
            adress.setProvinceCode("" + mAdressProviceCode);
            adress.setProvinceName(mAdressProvince);
            adress.setCityCode("" + mAdressCityCode);
            adress.setCityName(mAdressCity);
            adress.setDistrictCode("" + mDistrictCode);
            adress.setDistrictName(mDistrictName);
        }
        if (TextUtils.isEmpty(etAdressDetail.getText().toString())) {
            ToastUtil.getInstance().showToast(this, "请输入收货详细地址");
            return;
        } else {
            adress.setStreetInfo(etAdressDetail.getText().toString());
        }
        // The switch maps to 1 when on and 0 when off.
        if (scAdressDefault.isChecked()) {
            adress.setDefaultAddress(1);
        } else {
            adress.setDefaultAddress(0);
        }
        if (TextUtils.isEmpty(etYzCode.getText().toString())) {

            ToastUtil.getInstance().showToast(this, "请输入邮政编码");
            return;
        } else {

            adress.setZipCode(etYzCode.getText().toString());


        }
        // The whole address travels as one JSON string under the single key "parame_enrty".
        Map<String, Object> params = new HashMap<>();

        if (TextUtils.isEmpty(mAderssId)) {
            //bizcontent数据的拼装
            params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(adress));
            // The endpoint path doubles as the tag that getDataSuccess matches on.
            mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/addMailingAddress", params, "/v1/addMailingAddress");
        } else {
            try {
                // A non-numeric id such as "12a" throws here, so a toast is shown and no request
                // is sent.
                adress.setMaId(Integer.parseInt(mAderssId));
                //bizcontent数据的拼装
                params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(adress));
                mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/updateMailingAddress", params, "/v1/updateMailingAddress");
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, "地址信息有误");
                e.printStackTrace();
                return;
            }

        }


    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    private void getAdressData() {
        //根据ID拿到地址信息后，做UI数据的加载
        String url = BaseServicesAPI.baseUrl + "/v1/getMailingAddress" + "?maId=" + mAderssId;
        Map<String, Object> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, url, params, "/v1/getMailingAddress");

    }


    /**
     * No progress indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches on the tag. Add and update share one handler, and success requires the code
     * string "0".
     */
    @Override
    public void getDataSuccess(String data, String url) {
        if (url.equals("/v1/addMailingAddress") || url.equals("/v1/updateMailingAddress")) {
            try {
                BaseDataModleBean baseDataModel = JsonParser.getInstance().parserJson(data, BaseDataModleBean.class);
                if (baseDataModel != null && baseDataModel.code != null && baseDataModel.code.equals("0")) {
                    //保存成功
                    finish();
                } else {
                    // A null bean, a null code or any other code all end up on this generic
                    // message.
                    ToastUtil.getInstance().showToast(this, "请求失败:");
                }
            } catch (Exception json) {
                ToastUtil.getInstance().showToast(this, json.getMessage());
                json.printStackTrace();
            }
        } else if (url.equals("/v1/getMailingAddress")) {
            try {
                AdressResponselistBean baseDataModel = JsonParser.getInstance().parserJson(data, AdressResponselistBean.class);
                // A reply without content leaves the form as it was.
                if (baseDataModel != null && baseDataModel.getContent() != null) {
                    initUIData(baseDataModel.getContent());
                } else {
                    ToastUtil.getInstance().showToast(this, "获取地址信息失败:");
                }

            } catch (Exception json) {
                ToastUtil.getInstance().showToast(this, json.getMessage());
                json.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String result, Object... value) {
        ToastUtil.getInstance().showToast(this, result);
    }

    /**
     * The region label and codes are filled from the loaded address, so that an update keeps them
     * when no new region is picked. The region name fields are filled from it as well.
     */
    private void initUIData(AdressBean baseDataModel) {
        if (baseDataModel == null) {
            return;
        }
        etAdressPeopleName.setText(baseDataModel.getAddresseeName());
        etAdressPeoplePhone.setText(baseDataModel.getTel());
        tvAdress1.setText(baseDataModel.getProvinceName() + " " + baseDataModel.getCityName() + " " + baseDataModel.getDistrictName());
        // A null or non-numeric code throws here. The catch in getDataSuccess then shows its
        // message, leaving the name, phone and label filled but the names, detail and zip unset.
        mAdressProviceCode = Integer.parseInt(baseDataModel.getProvinceCode());
        mAdressCityCode = Integer.parseInt(baseDataModel.getCityCode());
        mDistrictCode = Integer.parseInt(baseDataModel.getDistrictCode());
        mAdressProvince = baseDataModel.getProvinceName();
        mAdressCity = baseDataModel.getCityName();
        mDistrictName = baseDataModel.getDistrictName();
        etAdressDetail.setText(baseDataModel.getStreetInfo());
        etYzCode.setText(baseDataModel.getZipCode());
        // Only 0 turns the switch off; any other value turns it on.
        if (baseDataModel.getDefaultAddress() == 0) {
            scAdressDefault.setChecked(false);
        } else {
            scAdressDefault.setChecked(true);
        }

    }


    @OnClick(R.id.add_or_update_adress_select)
    void selectAdress() {
        Intent toAddress = new Intent(this, CityListActivity.class);
        // The reply is handled in onActivityResult by result code 10000, not by this request code.
        startActivityForResult(toAddress, 20000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, keeps the earlier region.
        if (resultCode == 10000) {
            //拿到用户选择的省市区的
            if (data != null) {
                // Expects a serializable area object under "AreaListBean_tag"; if it is absent
                // nothing changes.
                AreaListBean.Content.AreaDictionaryVO mAreaDictionary = (AreaListBean.Content.AreaDictionaryVO) data.getSerializableExtra("AreaListBean_tag");
                if (mAreaDictionary != null) {
                    String cityAreaIdArrayStr = mAreaDictionary.cityAreaIdArrayStr;
                    String resultCityArrayStr = mAreaDictionary.resultCityArrayStr;
                    //省市区的 id  110000-110100-110112
                    if (!TextUtils.isEmpty(cityAreaIdArrayStr)) {
                        // The -1 limit keeps empty trailing pieces. For example, "110000-110100-"
                        // gives three parts with the last one empty, so parseInt fails and all
                        // three codes go back to -1. Parts after the third are ignored.
                        String[] tempTags = cityAreaIdArrayStr.split("-", -1);
                        if (tempTags != null && tempTags.length >= 3) {
                            try {
                                mAdressProviceCode = Integer.parseInt(tempTags[0]);
                                mAdressCityCode = Integer.parseInt(tempTags[1]);
                                mDistrictCode = Integer.parseInt(tempTags[2]);
                            } catch (Exception parser) {
                                // All three are reset together, so a partly parsed id string never
                                // leaves mixed codes.
                                mAdressProviceCode = -1;
                                mAdressCityCode = -1;
                                mDistrictCode = -1;
                                parser.printStackTrace();

                            }
                        }

                    }
                    // 省-市-区
                    if (!TextUtils.isEmpty(resultCityArrayStr)) {
                        // Codes and names are updated independently. If the id string is empty but
                        // the names are present, the label changes while the old codes stay.
                        String[] names = resultCityArrayStr.split("-", -1);
                        if (names != null && names.length >= 3) {
                            try {
                                mAdressProvince = names[0];
                                mAdressCity = names[1];
                                mDistrictName = names[2];
                                String alladressStr = mAdressProvince + " " + mAdressCity + " " + mDistrictName;
                                tvAdress1.setText(alladressStr);
                            } catch (Exception parser) {
                                tvAdress1.setText("");
                                parser.printStackTrace();

                            }
                        }

                    }
                }

            }

        }
    }
}
