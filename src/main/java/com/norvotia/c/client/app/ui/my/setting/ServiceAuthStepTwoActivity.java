/*
 * Second step of becoming a service provider: it loads the user's saved profile, lets them edit
 * it, and posts it back. On create it requests the auth info; getDataSuccess routes each response
 * by its type tag, and setData fills the views and the static slectedList of service areas.
 * Picture changes go from the photo popup through onActivityResult to upFiles, and the upload's
 * URL comes back in getDataSuccess as cardXingXiangPic. Pressing save checks each field in order,
 * builds a SaveInfoDto from the fields and slectedList, and posts it as JSON; on success the third
 * step opens.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wheelviewlib.pickerview.builder.TimePickerBuilder;
import com.example.wheelviewlib.pickerview.listener.CustomListener;
import com.example.wheelviewlib.pickerview.listener.OnTimeSelectListener;
import com.example.wheelviewlib.pickerview.view.TimePickerView;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.adress.seletearea.AreaSelectOneActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SaveInfoDto;
import com.norvotia.c.client.mvp.bean.ServiceAuthInfoBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.dialog.gloable.ChooseSexDialog;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br/><b> 文件名：成为服务者第2个页面<br>
 */
public class ServiceAuthStepTwoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Portrait image view; clicks on it open the photo popup or the preview, and setData disables
     * it when avatarAuthStatus is 1.
     */
    @BindView(R.id.iv_cd_one)
    ImageView ivHead;

    @BindView(R.id.switch_toggle)
    Switch switchToggle;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.et_remail)
    EditText etRemail;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.et_year)
    TextView tvYear;

    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;

    @BindView(R.id.et_introduce)
    EditText etIntroduce;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_service_area)
    TextView tvServiceArea;
    @BindView(R.id.ll_root_layout)
    RelativeLayout llRootLayout;

    private TitleBarNew titleBarNew;
    /**
     * Selected sex: 0 for 女 and 1 for 男; it is passed to ChooseSexDialog as the current choice.
     */
    private int sex;
    /**
     * Public static, so the list outlives this activity and is shared with any code that reads it;
     * each entry is the deepest selected level, with its parents reachable through getOneAllBean
     * (province) and getTwoAllBean (city).
     */
    public static List<AdressBean> slectedList = new ArrayList<>();

    /**
     * Location ids and names start empty; setData fills them from the server and adressDiolog
     * overwrites them, and save sends them unchanged.
     */
    private String provinceId = "";
    private String provinceName = "";

    private String cityId = "";
    private String cityName = "";

    private String districtId = "";
    private String districtName = "";

    /**
     * Server URL of the uploaded portrait; when empty, the save button uploads the local file
     * first instead of saving.
     */
    private String cardXingXiangPic = null;
    /**
     * Local file path of the last picked or taken photo, used by save when no URL is held yet.
     */
    private String cardXingXiangPath = null;

    /**
     * "1" shows the picture and "0" hides it; it is read from the switch only when save is
     * pressed.
     */
    private String showPic = "1";
    /**
     * Copied from the server in setData; 1 locks the portrait and is passed to the preview as
     * realAuthStatus.
     */
    private int avatarAuthStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before setListener and the data request because both work on views
        // from this layout.
        setContentView(R.layout.activity_service_auth_step_two);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("认证成为服务者");
        //获取数据
        getSvcuserAuthInfoData();
        setListener();
    }

    /**
     * Sets input filters and the live character counter for the introduction field.
     */
    private void setListener() {
        etAddress.setFilters(new InputFilter[]{new EmojiFilter()});
        // Introduction is capped at 1000 raw characters; the counter below shows the trimmed
        // length, so it can read less than the text actually typed.
        etIntroduce.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(1000)});
        EditTextUtils.emailLimit(etRemail);
        etIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the trimmed text: "  abc " shows "3/1000", and text of only spaces shows
                // "0/1000".
                String desc = etIntroduce.getText().toString().trim();
                if (!TextUtils.isEmpty(desc)) {
                    tvDescCount.setText(desc.length() + "/1000");
                } else {
                    tvDescCount.setText("0/1000");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }

    /**
     * 获取数据
     */
    private void getSvcuserAuthInfoData() {
        // The request has no parameters; the tag passed last equals the path, and getDataSuccess
        // uses that tag to find this response.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getSvcuserAuthInfo", null, "/user/v2/getSvcuserAuthInfo");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    @Override
    public void getDataSuccess(String responseInfo, String type) {
        try {
            // Each response is matched on the tag it was sent with; a tag not listed here is
            // ignored.
            if (type.equals("/user/v2/getSvcuserAuthInfo")) {
                ServiceAuthInfoBean serviceAuthInfoBean = JsonParser.getInstance().parserJson(responseInfo, ServiceAuthInfoBean.class);
                ServiceAuthInfoBean.ContentBean bean = serviceAuthInfoBean.getContent();
                setData(bean);
            } else if (type.equals("/user/v2/svcuserInfoAuth")) {
                // A successful save opens the third step; this activity is not finished, so it
                // stays on the back stack.
                startActivity(new Intent(this, ServiceAuthStepThreeActivity.class));
            } else if ("cardXingXiangPic".equals(type)) {
                UploadPictureBean serviceAuthInfoBean = JsonParser.getInstance().parserJson(responseInfo, UploadPictureBean.class);
                // Only the first uploaded file's URL is kept; an empty or missing content list
                // leaves the current picture unchanged.
                if (serviceAuthInfoBean != null && serviceAuthInfoBean.content != null && serviceAuthInfoBean.content.size() >= 1) {
                    cardXingXiangPic = serviceAuthInfoBean.content.get(0).fileUrl;
                    setImage(cardXingXiangPic, ivHead, R.drawable.bg_xingxiangzhao_left);
                }
            }
        } catch (Exception e) {
            // Any parse or binding exception is printed and otherwise dropped, leaving the screen
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean dataModleBean, String type) {
        // On failure only the loading view is hidden; no message is shown here.
        hideParentLoading();
    }

    /**
     * Copies one ContentBean into the views and fields, and rebuilds slectedList from the server's
     * area list.
     */
    private void setData(ServiceAuthInfoBean.ContentBean bean) {
        //头像
        cardXingXiangPic = bean.getHeadUrl();
        setImage(cardXingXiangPic, ivHead, R.drawable.bg_zhengmianzhao_left);

        avatarAuthStatus = bean.getAvatarAuthStatus();
        // Only status 1 locks the portrait; a disabled view no longer sends clicks to
        // onViewClicked.
        if (avatarAuthStatus == 1) {
            //头像 禁止修改
            ivHead.setEnabled(false);
        } else {
            ivHead.setEnabled(true);
        }

        //是否显示图片
        if ("0".equals(bean.getShowPic())) {
            switchToggle.setChecked(false);
        } else {
            switchToggle.setChecked(true);
        }

        //性别
        if ("0".equals(bean.getSex())) {
            sex = 0;
            tvSex.setText("女");
        } else if ("1".equals(bean.getSex())) {
            sex = 1;
            tvSex.setText("男");
        } else {
            // An unknown sex still sets sex to 1, but the text stays empty, so save stops with the
            // sex-empty toast until the user picks one.
            sex = 1;
            tvSex.setHint("请选择");
        }

        //邮箱
        etRemail.setText(bean.getEmail());

        //从业时间
        tvYear.setText(bean.getJobTime());
        //联系地址
        etAddress.setText(bean.getMailingAddress());

        //自我介绍
        etIntroduce.setText(bean.getIntroduce());

        //设置所在地址
        provinceId = bean.getProvinceId();
        provinceName = bean.getProvinceName();

        cityId = bean.getCityId();
        cityName = bean.getCityName();


        districtId = bean.getDistrictId();
        districtName = bean.getDistrictName();

        // The location text is shown only when all three names are present; the ids are stored
        // either way.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName)) {
            tvLocation.setText(provinceName + "-" + cityName + "-" + districtName);
        }


        //获取区域列表的数据
        List<ServiceAuthInfoBean.ContentBean.AreaListBean> areaList = bean.getAreaList();
        // The shared list is cleared first so each load replaces, not appends to, the previous
        // areas.
        slectedList.clear();
        if (areaList != null && areaList.size() > 0) {
            String allAreaName = "";
            for (ServiceAuthInfoBean.ContentBean.AreaListBean areaBena : areaList) {
                AdressBean adressBean = null;
                // Each area is built at its deepest level whose id, and every id above it, is
                // non-empty: district with city and province parents, then city with a province
                // parent, then province alone.
                if (!TextUtils.isEmpty(areaBena.getDistrictId()) && !TextUtils.isEmpty(areaBena.getCityId()) && !TextUtils.isEmpty(areaBena.getProvinceId())) {
                    adressBean = new AdressBean(areaBena.getDistrictId(), 0, areaBena.getDistrictName(), "", "", "", "", 0, "", null, true);
                    AdressBean two = new AdressBean(areaBena.getCityId(), 0, areaBena.getCityName(), "", "", "", "", 0, "", null, true);
                    AdressBean one = new AdressBean(areaBena.getProvinceId(), 0, areaBena.getProvinceName(), "", "", "", "", 0, "", null, true);
                    adressBean.setTwoAllBean(two);
                    adressBean.setOneAllBean(one);

                    allAreaName = allAreaName + areaBena.getProvinceName() + areaBena.getCityName() + areaBena.getDistrictName();
                } else if (!TextUtils.isEmpty(areaBena.getCityId()) && !TextUtils.isEmpty(areaBena.getProvinceId())) {
                    adressBean = new AdressBean(areaBena.getCityId(), 0, areaBena.getCityName(), "", "", "", "", 0, "", null, true);
                    AdressBean one = new AdressBean(areaBena.getProvinceId(), 0, areaBena.getProvinceName(), "", "", "", "", 0, "", null, true);
                    adressBean.setOneAllBean(one);

                    allAreaName = allAreaName + areaBena.getProvinceName() + areaBena.getCityName();
                } else if (!TextUtils.isEmpty(areaBena.getProvinceId())) {
                    adressBean = new AdressBean(areaBena.getProvinceId(), 0, areaBena.getProvinceName(), "", "", "", "", 0, "", null, true);
                    allAreaName = allAreaName + areaBena.getProvinceName();
                }
                // Every entry adds a "/" separator, so for areas A, A-B and A-B-D the text becomes
                // "A/AB/ABD/" before the trailing slash is cut.
                allAreaName = allAreaName + "/";
                slectedList.add(adressBean);
            }

            //设置数据
            if (allAreaName.length() > 0) {
                // Drops the final "/" added by the loop.
                allAreaName = allAreaName.substring(0, allAreaName.length() - 1);
                tvServiceArea.setText(allAreaName);
            }
        }

    }

    /**
     * Loads a URL into the view center-cropped, with the given drawable as both placeholder and
     * error image.
     */
    private void setImage(String url, ImageView imageView, int roundedCornersAvatar) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().placeholder(roundedCornersAvatar).error(roundedCornersAvatar);
        Glide.with(this).load(url).apply(requestOptions).into(imageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the service-area text from slectedList on every resume, so changes made to the
        // list while this screen was hidden are shown; an empty list leaves the text as it was.
        if (slectedList.size() > 0) {
            String allAreaName = "";
            for (AdressBean adressBena : slectedList) {
                AdressBean one = adressBena.getOneAllBean();
                AdressBean two = adressBena.getTwoAllBean();
                // No province parent means the entry is a province and only its own name is used.
                if (one == null) {
                    allAreaName = allAreaName + adressBena.getAreaName();
                } else if (two == null) {
                    String provinceName = one.getAreaName();
                    String cityName = adressBena.getAreaName();
                    // A city with the same name as its province is shown once: province X with
                    // city X gives "X", while province X with city Y gives "XY".
                    if (provinceName.equals(cityName)) {
                        allAreaName = allAreaName + provinceName;
                    } else {
                        allAreaName = allAreaName + provinceName + cityName;
                    }
                } else {
                    String provinceName = one.getAreaName();
                    String cityName = two.getAreaName();
                    String districtName = adressBena.getAreaName();
                    if (cityName.equals(districtName)) {
                        allAreaName = allAreaName + provinceName + cityName;
                    } else {
                        allAreaName = allAreaName + provinceName + cityName + districtName;
                    }
                }
                allAreaName = allAreaName + "/";
            }

            // Removes the trailing "/" the loop added after the last entry.
            if (allAreaName.length() > 0) {
                allAreaName = allAreaName.substring(0, allAreaName.length() - 1);
            }
            tvServiceArea.setText(allAreaName);

        }
    }


    /**
     * One handler serves all seven clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_sex, R.id.et_year, R.id.tv_location,
            R.id.switch_toggle, R.id.iv_cd_one, R.id.tv_save, R.id.tv_service_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_toggle:
                if (switchToggle.isChecked()) {
                    switchToggle.setChecked(true);
                } else {
                    switchToggle.setChecked(false);
                }
                break;
            case R.id.tv_service_area:
                // Opens the area selection screen; the returned selection is shown by onResume
                // from slectedList.
                startActivity(new Intent(this, AreaSelectOneActivity.class));
                break;
            case R.id.tv_sex:
                // The dialog starts on the current sex; choice 0 sets 女 and any other choice sets
                // 男.
                ChooseSexDialog.show(this, sex, new ChooseSexDialog.OnClickOkListener() {
                    @Override
                    public void onPressOK(DialogInterface dialog, int which) {
                        if (which == 0) {
                            sex = 0;
                            tvSex.setText("女");
                        } else {
                            sex = 1;
                            tvSex.setText("男");
                        }
                    }
                });

                break;
            case R.id.et_year:
                // The picker is rebuilt on every click so its end date is the current time, and
                // the field is set before show is called.
                intYearSelectDialog();
                pvCustomTime.show();
                break;
            case R.id.tv_location:
                adressDiolog();
                break;

            case R.id.iv_cd_one:
                // Without an uploaded URL the photo popup opens; with one, the preview opens and
                // may report back through onActivityResult.
                if (TextUtils.isEmpty(cardXingXiangPic)) {
                    showEditHeadImgPopu("");
                } else {
                    Intent intent = new Intent(ServiceAuthStepTwoActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("image_url", cardXingXiangPic);
                    // Tells the preview whether the portrait is locked, as 1 or 0.
                    if (avatarAuthStatus == 1) {
                        intent.putExtra("realAuthStatus", 1);
                    } else {
                        intent.putExtra("realAuthStatus", 0);
                    }
                    startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
                }
                break;
            case R.id.tv_save:
                // With no URL, save uploads the local photo and stops here; after the upload's URL
                // arrives, the user must press save again, and a missing local path shows a toast
                // from upFiles instead.
                if (TextUtils.isEmpty(cardXingXiangPic)) {
                    upFiles(cardXingXiangPath, "cardXingXiangPic");
                    return;
                }

                //获取性别
                String serviceSex = tvSex.getText().toString().trim();
                // Fields are checked in screen order and the first failure shows a toast and stops
                // the save; the text 女 maps to "0", and any other text maps to "1".
                if (TextUtils.isEmpty(serviceSex)) {
                    ToastUtil.getInstance().showToast(this, "性别不能为空");
                    return;
                }
                //1表示 男  0表示 女
                serviceSex = serviceSex.equals("女") ? "0" : "1";
                //邮箱
                String email = etRemail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.getInstance().showToast(this, "邮箱地址不能为空");
                    return;
                }

                // An email must be non-empty and pass RexUtils.checkEmail before the location is
                // checked.
                if (!RexUtils.checkEmail(email)) {
                    ToastUtil.getInstance().showToast(this, "请输入正确格式的邮箱地址");
                    return;
                }

                //所在地区
                String serviceLocation = tvLocation.getText().toString().trim();
                if (TextUtils.isEmpty(serviceLocation)) {
                    ToastUtil.getInstance().showToast(this, "所在地区不能为空");
                    return;
                }

                //详细地址
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.getInstance().showToast(this, "详细地址不能为空");
                    return;
                }

                //从业时间
                String year = tvYear.getText().toString().trim();
                if (TextUtils.isEmpty(year)) {
                    ToastUtil.getInstance().showToast(this, "从业时间不能为空");
                    return;
                }

                //服务覆盖范围
                String cover = tvServiceArea.getText().toString().trim();
                if (TextUtils.isEmpty(cover)) {
                    ToastUtil.getInstance().showToast(this, "服务覆盖范围不能为空");
                    return;
                }

                //自我介绍
                String intro = etIntroduce.getText().toString().trim();
                if (TextUtils.isEmpty(intro)) {
                    ToastUtil.getInstance().showToast(this, "自我介绍不能为空");
                    return;
                }

                // The trimmed introduction must be at least 100 characters; 99 characters after
                // trimming is rejected.
                if (intro.length() < 100) {
                    ToastUtil.getInstance().showToast(this, "自我介绍内容不能小于100个字符");
                    return;
                }

                //判断是否显示图片
                if (switchToggle.isChecked()) {
                    showPic = "1";
                } else {
                    showPic = "0";
                }

                // Fills the request object from the checked values and the location fields set by
                // setData or adressDiolog.
                SaveInfoDto saveInfoDto = new SaveInfoDto();
                //头像
                saveInfoDto.headPic = cardXingXiangPic;
                saveInfoDto.showPic = showPic;
                //性别
                saveInfoDto.sex = serviceSex;

                //邮箱
                saveInfoDto.email = email;

                //设置所在地址
                saveInfoDto.provinceId = provinceId;
                saveInfoDto.provinceName = provinceName;

                saveInfoDto.cityId = cityId;
                saveInfoDto.cityName = cityName;


                saveInfoDto.districtId = districtId;
                saveInfoDto.districtName = districtName;


                // The year text comes from the picker as yyyy plus 年, so "2015年" is sent as
                // "2015".
                saveInfoDto.jobTime = year.substring(0, 4);

                saveInfoDto.mailingAddress = address;

                saveInfoDto.introduce = intro;

                //设置区域列表
                for (AdressBean adressBena : slectedList) {
                    AdressBean one = adressBena.getOneAllBean();
                    AdressBean two = adressBena.getTwoAllBean();
                    // Turns each selected area into a request item, setting ids and names only
                    // down to its level.
                    SaveInfoDto.AreaListBean areaListBean = new SaveInfoDto.AreaListBean();
                    if (one == null) {
                        //第一级
                        areaListBean.provinceId = adressBena.getAreaId();
                        areaListBean.provinceName = adressBena.getAreaName();
                    } else if (two == null) {
                        //第二级
                        String id1 = one.getAreaId();
                        String id2 = adressBena.getAreaId();
                        String areaName1 = one.getAreaName();
                        String areaName2 = adressBena.getAreaName();
                        // A city named like its province is sent as that province alone, matching
                        // the text shown by onResume.
                        if (areaName1.equals(areaName2)) {
                            areaListBean.provinceId = id1;
                            areaListBean.provinceName = areaName1;
                        } else {
                            areaListBean.provinceId = id1;
                            areaListBean.provinceName = areaName1;
                            areaListBean.cityId = id2;
                            areaListBean.cityName = areaName2;
                        }

                    } else {
                        String id1 = one.getAreaId();
                        String id2 = two.getAreaId();
                        String id3 = adressBena.getAreaId();
                        String areaName1 = one.getAreaName();
                        String areaName2 = two.getAreaName();
                        String areaName3 = adressBena.getAreaName();

                        // A district named like its city is sent at city level; otherwise all
                        // three levels are sent, so province A, city B, district B gives only A
                        // and B.
                        if (areaName2.equals(areaName3)) {
                            //第二级
                            areaListBean.provinceId = id1;
                            areaListBean.provinceName = areaName1;
                            areaListBean.cityId = id2;
                            areaListBean.cityName = areaName2;
                        } else {
                            //第三级
                            areaListBean.provinceId = id1;
                            areaListBean.provinceName = areaName1;
                            areaListBean.cityId = id2;
                            areaListBean.cityName = areaName2;

                            areaListBean.districtId = id3;
                            areaListBean.districtName = areaName3;
                        }
                    }

                    saveInfoDto.areaList.add(areaListBean);
                }

                //是否提交
                saveInfoDto.isSubmit = "0";
                //转换为json
                String jsonParams = JsonParser.getInstance().parserObj2Json(saveInfoDto);
                Map<String, String> headMap = new HashMap<>();
                // The whole request is sent as a JSON string under this one key.
                headMap.put("parame_enrty", jsonParams);
                // The response arrives in getDataSuccess under the path tag, which opens the third
                // step.
                mvpPresenter.loadDataPostJson(this, BaseServicesAPI.getBaseUrl() + "/user/v2/svcuserInfoAuth", headMap, "/user/v2/svcuserInfoAuth");

                break;
        }
    }


    private void showEditHeadImgPopu(String id) {
        // An empty id uses the overload without an id; this screen always passes "".
        if (!TextUtils.isEmpty(id)) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener, id);
        } else {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
        }
    }


    /**
     * 从相册选择图片
     */
    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            // The photo helper is created on first use and reused by the permission and result
            // callbacks.
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.getImageFromAlbum();
        }
    };

    /**
     * 拍照
     */
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };


    /**
     * Shared by both popup listeners, the permission callback and onActivityResult; each creates
     * it if it is still null.
     */
    TakePhotoUtilsToo takePhotoUtilsToo = null;

    /**
     * 申请拍照权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the photo helper so it can go on with the pending
        // camera or album request.
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Preview results and photo results are told apart by request code; every other code goes
        // to the photo helper.
        if (requestCode == ImagePreviewActivity.REQUEST_CODE) {
            //编辑头像
            if (resultCode == ImagePreviewActivity.RESULT_CODE) {
                // When the preview returns RESULT_CODE, both the URL and the local path are
                // cleared and the placeholder shown, so the next save needs a new photo.
                cardXingXiangPic = null;
                cardXingXiangPath = null;
                ivHead.setImageResource(R.drawable.bg_xingxiangzhao_left);
            }
        } else {
            //手机相册 点击完成
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            //判断是否是横屏裁剪还是正方形裁剪
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data, true);
            // The helper's path is copied for every other request code, so a later save can upload
            // it.
            cardXingXiangPath = takePhotoUtilsToo.path;


            int currentTag = requestCode;
            // Only for request code 0x0b is the photo uploaded at once; the helper's path is then
            // emptied, while cardXingXiangPath keeps its copy.
            if (currentTag == 0x0b) {
                upFiles(takePhotoUtilsToo.path, "cardXingXiangPic");
                takePhotoUtilsToo.path = "";
            }
        }
    }


    /**
     * 上传图片文件
     * //上传图片型号 123321
     * //不剪切 NOCUT
     * //剪切 CUT
     */
    private void upFiles(String imgPath, String urlTag) {
        // An empty path shows a toast and sends nothing.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtil.getInstance().showToast(this, "请先上传图片");
            return;
        }

        // Fixed form fields sent with every upload, including no cutting and zero width and
        // height.
        Map<String, String> mInputParams = new HashMap<>();
        mInputParams.put("modelId", "123321");
        mInputParams.put("cut", "NOCUT");
        mInputParams.put("width", "0");
        mInputParams.put("higth", "0");
        mInputParams.put("watermark", "NO");
        mInputParams.put("fileType", "IMAGE");
        mInputParams.put("fileFrom", "ANDROID");
        mInputParams.put("userId", "0");

        List<File> inputAttrs = new ArrayList<>();
        // Exactly one file is sent per upload.
        inputAttrs.add(new File(imgPath));


        // Posts to the image server; the tag comes back in getDataSuccess, where
        // "cardXingXiangPic" stores the first file URL.
        mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", mInputParams, urlTag, inputAttrs);
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    /**
     * Built fresh by intYearSelectDialog on each click; the finish and cancel buttons refer to
     * this field.
     */
    private TimePickerView pvCustomTime;

    private void intYearSelectDialog() {
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1970 to the moment the picker is built, which
        // is also the initial date.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year is formatted, and 年 is appended, giving text like "2015年".
                String condition = getTime(date);
                tvYear.setText(condition + "年");
            }
        }).setSubmitText("完成")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the current wheel date to onTimeSelect, then
                                // the picker closes; cancel closes it without changing the text.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, false, false, false, false, false})

                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .isCenterLabel(false)
                .setDividerColor(0xffd4d4d4)
                .setDecorView(llRootLayout)
                .build();

    }

    /**
     * Formats the year with the default locale, for example a date in 2015 becomes "2015".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Sets a white status bar with light mode so the status icons stay visible on white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void adressDiolog() {
        AdressView adressView = new AdressView(this);
        // The picker leaves out the all-country option and cannot be closed without a selection.
        adressView.setHasAllCountry(false);
        adressView.initData();

        //不选择不关闭
        adressView.setNotFree(true);
        adressView.showDialog(
                "",
                this.getSupportFragmentManager(),
                new AdressView.IAdressCallback() {
                    @Override
                    public void result(AdressBean province, AdressBean city, AdressBean district) {

                        // All six fields are reset first, so a level not returned by the picker
                        // cannot keep an old value.
                        provinceName = "";
                        provinceId = "";
                        cityName = "";
                        cityId = "";
                        districtName = "";
                        districtId = "";
                        if (province != null) {
                            provinceName = province.getAreaName();
                            provinceId = province.getAreaId() + "";
                        }
                        if (city != null) {
                            cityName = city.getAreaName();
                            cityId = city.getAreaId() + "";
                        }
                        if (district != null) {
                            districtName = district.getAreaName();
                            districtId = district.getAreaId() + "";
                        }
                        // Missing lower levels copy the level above: a province-only pick A gives
                        // "A-A-A", and a province and city pick A, B gives "A-B-B", with the ids
                        // copied the same way.
                        if (TextUtils.isEmpty(cityId)) {
                            cityId = provinceId;
                            cityName = provinceName;
                            districtId = provinceId;
                            districtName = provinceName;
                        } else {
                            //三级
                            if (TextUtils.isEmpty(districtId)) {
                                //二级
                                districtId = cityId;
                                districtName = cityName;
                            }

                        }
                        // The text is always three names joined by "-", after the missing levels
                        // have been filled.
                        String diZhi = provinceName + "-" + cityName + "-" + districtName;
                        tvLocation.setText(diZhi);
                    }
                });
    }
}
