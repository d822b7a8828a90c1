/*
 * Shows and edits a service provider's basic profile: the avatar, whether the avatar is shown, the
 * user code, email, region and mailing address, plus the avatar's audit state. onCreate sets up
 * the views and posts a base-info request. Every network reply comes back through getDataSuccess
 * or getDataFail, keyed by a tag string, and the base-info reply fills the page through updateUI
 * and stores the bean that later clicks check. Changing the avatar runs from the popup, through
 * album or camera via TakePhotoUtilsToo and onActivityResult, to an upload tagged "lifePic", then
 * a head/pic update whose success reloads the base info. The region fields are shared by updateUI,
 * the address dialog and the submit request, so whichever wrote last is what gets sent.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseUserInfoBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves both as the presenter's view callback and as the single click listener for all tappable
 * views, dispatching on view id.
 */
public class ServBaseInfoActivity  extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.tv_service_header_id)
    ImageView tv_service_header;              //代表服务商头像
    @BindView(R.id.img_switch)
    Switch img_switch;               //显示头像开关
    @BindView(R.id.tv_username)
    TextView tv_username;             //用户名

    @BindView(R.id.et_email)
    TextView et_email;                 //邮箱地址

    @BindView(R.id.tv_location)
    TextView tv_location;             //所在地区

    @BindView(R.id.et_address)
    TextView et_address;                //详细收件地址

    @BindView(R.id.commit_id)
    TextView commit_Btn;             //提交信息

    @BindView(R.id.ll_pianhao)
    LinearLayout llPianhao;
    //服务商自己的审核状态
    @BindView(R.id.tv_service_self_aoth_status)
    TextView tv_service_self_aoth_status;
    /**
     * Shown only when the avatar audit failed (status 3); tapping it opens the rejection reason.
     */
    @BindView(R.id.iv_real_income)
    ImageView iv_real_income;

    /**
     * Last successfully parsed base info; it stays null until the first load succeeds, and the
     * click handlers check it before acting.
     */
    BaseUserInfoBean baseUserInfoBean = null;
    /**
     * Region ids and names sent by the submit request; updateUI seeds them from the loaded info
     * and the address dialog overwrites them.
     */
    String provinceId = "";
    String provinceName = "";
    String cityId = "";
    String cityName = "";
    String districtId = "";
    String districtName = "";
    /**
     * URL of the most recently uploaded avatar; the upload reply sets it and the 1000/1001
     * activity result clears it.
     */
    String headPic = "";

    TitleBarNew titleBarNew = null;

    @Override
    protected void setStatusBar() {
        // Gives a white status bar and switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The info fetch runs last, so its reply lands on views that already have their filters
        // and click listeners in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serv_base_info_layout);
        initTitleView();
        baseView();
        baseViewListioner();
        setDataToPage();
        geBaseInfoData();
    }

    private void initTitleView() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("基本信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setDataToPage() {
    }

    private void baseView() {
        // Negated character class: a match means the text holds a character outside the allowed
        // set of ASCII letters, digits and the listed ASCII and full-width punctuation.
        final Pattern pattern = Pattern.compile("[^a-zA-Z0-9_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\u00a5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");
        InputFilter emailFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The matcher scans the whole source. Returning "" drops the entire inserted chunk
                // if any character in it is disallowed, and null keeps it unchanged; e.g. typing
                // "a@b" is kept, while pasting text that contains a Chinese character is dropped
                // entirely.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        et_email.setFilters(new InputFilter[]{emailFilter});
        // The address field gets only the emoji filter, so it accepts free text that the email
        // field would reject.
        et_address.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    //更新数据展示
    private void updateUI(BaseUserInfoBean baseUserInfoBean) {
        // On null nothing changes and the page keeps what it showed; otherwise the stored bean
        // read by the click handlers is replaced too.
        if (baseUserInfoBean != null) {
            this.baseUserInfoBean = baseUserInfoBean;
            // Status values other than 0 to 3 leave the label and the failure icon as they were.
            String status = baseUserInfoBean.content.avatarAuthStatus + "";
            //审核状态（0-未审核，1-审核中，2-审核成功，3-审核失败）
            if ("0".equals(status + "")) {
                tv_service_self_aoth_status.setText("");
                iv_real_income.setVisibility(View.GONE);
            } else if ("1".equals(status + "")) {
                tv_service_self_aoth_status.setText("审核中");
                iv_real_income.setVisibility(View.GONE);
            } else if ("2".equals(status + "")) {
                tv_service_self_aoth_status.setText("");
                iv_real_income.setVisibility(View.GONE);
            } else if ("3".equals(status + "")) {
                tv_service_self_aoth_status.setText("审核失败");
                iv_real_income.setVisibility(View.VISIBLE);
            }


            int errReSId = R.drawable.default_header_1;
            // A missing sex or "1" picks default_header_1, and any other non-empty value picks
            // default_header_2; the chosen drawable serves as both placeholder and error image.
            if (!TextUtils.isEmpty(baseUserInfoBean.content.sex) && !baseUserInfoBean.content.sex.equals("1")) {
                //女
                errReSId = R.drawable.default_header_2;
            } else {
                //男
                errReSId = R.drawable.default_header_1;
            }
            setImage(baseUserInfoBean.content.headUrl, tv_service_header, errReSId);
            // Appending "" compares the text form, so showPic checks the switch only when it reads
            // as 1.
            if ("1".equals(baseUserInfoBean.content.showPic + "")) {
                img_switch.setChecked(true);
            } else {
                img_switch.setChecked(false);
            }
            tv_username.setText(baseUserInfoBean.content.userCode);
            et_email.setText(baseUserInfoBean.content.email);

            // Seeding the region fields here lets the user submit without reopening the address
            // dialog.
            provinceId = baseUserInfoBean.content.provinceId;
            provinceName = baseUserInfoBean.content.provinceName;
            cityId = baseUserInfoBean.content.cityId;
            cityName = baseUserInfoBean.content.cityName;
            districtId = baseUserInfoBean.content.districtId;
            districtName = baseUserInfoBean.content.districtName;
            // Names are joined with no separator, e.g. A, B and C give "ABC", unlike the
            // dash-joined text the dialog writes; if all three are empty, the location text is
            // left untouched.
            String areaName = "";
            if (!TextUtils.isEmpty(baseUserInfoBean.content.provinceName)) {
                areaName += baseUserInfoBean.content.provinceName + "";
            }
            if (!TextUtils.isEmpty(baseUserInfoBean.content.cityName)) {
                areaName += baseUserInfoBean.content.cityName + "";
            }
            if (!TextUtils.isEmpty(baseUserInfoBean.content.districtName)) {
                areaName += baseUserInfoBean.content.districtName + "";
            }
            if (!TextUtils.isEmpty(areaName)) {
                tv_location.setText(areaName);
            }
            et_address.setText(baseUserInfoBean.content.mailingAddress);
        }

    }

    private void setImage(String faceIconUrl, final ImageView headImage, int errReSId) {
        // An empty URL shows the default drawable directly, without calling Glide.
        if (!TextUtils.isEmpty(faceIconUrl)) {
            RequestOptions options = new RequestOptions();
            // Loads a 100 by 100 circular bitmap; the default drawable shows while loading and on
            // failure.
            options = options.override(100, 100).transform(new GlideCircleTransform()).circleCrop().placeholder(errReSId).error(errReSId);
            // A custom target sets the bitmap on the view itself once it is ready.
            Glide.with(this).asBitmap().load(faceIconUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    headImage.setImageBitmap(resource);
                }
            });
        } else {
            headImage.setImageResource(errReSId);
        }
    }

    private void baseViewListioner() {
        // Every handled view shares the activity's onClick.
        img_switch.setOnClickListener(this);
        iv_real_income.setOnClickListener(this);
        tv_service_header.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        commit_Btn.setOnClickListener(this);
        llPianhao.setOnClickListener(this);
    }

    private void tipTouxinagDialog(String msg) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;//当前屏幕宽度像素
        // The dialog takes 70 percent of the screen width, e.g. 1080 px gives 756 px.
        int dialogWidth = (int) (screenWidth * 0.7);
        new DialogHelper.Builder()
                .setWidth(dialogWidth)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_auth_touxiang_tip_layout)
                .setContent("" + msg)
                .clickId(R.id.dialog_bidding_cancel, R.id.content_id)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog myDialog) {
                        // Only the cancel button closes the dialog; taps on the content view reach
                        // this callback but do nothing.
                        if (view.getId() == R.id.dialog_bidding_cancel) {
                            myDialog.dismiss();
                        }
                    }
                })
                //设置属性
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create()
                .show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.img_switch) {
            // A Switch flips itself before this listener runs, so when no data is loaded the flip
            // is undone and nothing is sent.
            if (baseUserInfoBean == null || baseUserInfoBean.content == null) {
                img_switch.setChecked(!img_switch.isChecked());
                return;
            }
            // The new state is taken from the loaded showPic, not from the switch, and only
            // showPic is sent; the stored bean is refreshed by the reload that follows a
            // successful head/pic reply.
            if ("1".equals(baseUserInfoBean.content.showPic)) {
                img_switch.setChecked(false);
                updateHeaderAndShowPic(null, "0");
            } else {
                img_switch.setChecked(true);
                updateHeaderAndShowPic(null, "1");
            }

        } else if (viewId == R.id.iv_real_income) {
            // The reason dialog opens only when a non-empty rejection description exists.
            String reason = null;
            if (baseUserInfoBean != null) {
                if (baseUserInfoBean.content != null) {
                    reason = baseUserInfoBean.content.avatarRejectDesc;
                }
            }
            if (!TextUtils.isEmpty(reason)) {
                tipTouxinagDialog(reason);
            }
        } else if (viewId == R.id.tv_service_header_id) {
            if (baseUserInfoBean == null || baseUserInfoBean.content == null) {
                return;
            }
            String status = baseUserInfoBean.content.avatarAuthStatus + "";
            //审核中不能更换头像
            if ("1".equals(status + "")) {
                Toast.makeText(this, "审核中不能更换头像", Toast.LENGTH_LONG).show();
            } else {
                showEditHeadImgPopu("");
            }

        } else if (viewId == R.id.tv_location) {
            // The picked region is written into tv_location by the dialog callback.
            adressDiolog(tv_location);


        } else if (viewId == R.id.commit_id) {

            requestUpdateAreaInfo();


        } else if (viewId == R.id.ll_pianhao) {
            startActivity(new Intent(this, LikeInfoSettingActivity.class));
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {
        // Replies are routed by the tag given when the request was made; the tags are distinct, so
        // at most one branch below handles a reply.
        if (tag.equals("/user/v2/getUserBaseInfo")) {
            try {
                BaseUserInfoBean bean = JsonParser.getInstance().parserJson(data, BaseUserInfoBean.class);
                // A failed parse and a missing content block both end in the same failure toast,
                // and the page keeps its earlier data.
                if (bean == null || bean.content == null) {
                    Toast.makeText(this, "获取信息失败", Toast.LENGTH_LONG).show();
                } else {
                    updateUI(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "获取信息失败", Toast.LENGTH_LONG).show();
            }

        } else if (tag.equals("/user/v2/svc/area/update")) {
            // After a successful save, the info is reloaded so the page shows what the server
            // stored.
            Toast.makeText(this, "更新成功", Toast.LENGTH_LONG).show();
            geBaseInfoData();

        } else if (tag.equals("/user/v2/user/head/pic")) {
            // A head/pic success reloads the info, which refreshes the switch, the avatar and the
            // audit status from the server.
            geBaseInfoData();

        }
        // Upload replies: the first file's URL becomes the new avatar.
        if ("lifePic".equals(tag)) {
            try {
                UploadPictureBean bean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                if (bean != null && bean.content != null && bean.content.size() >= 1) {
                    headPic = bean.content.get(0).fileUrl;
                    int errReSId = R.drawable.default_header_1;
                    // Reads the loaded bean's sex to pick the fallback drawable; any exception in
                    // this block is caught and only printed, so no avatar update is sent.
                    if (!TextUtils.isEmpty(baseUserInfoBean.content.sex) && !baseUserInfoBean.content.sex.equals("1")) {
                        //女
                        errReSId = R.drawable.default_header_2;
                    } else {
                        //男
                        errReSId = R.drawable.default_header_1;
                    }
                    // Shows the uploaded image at once, then sends only headPic, because a null
                    // showPic is left out of the request.
                    setImage(headPic, tv_service_header, errReSId);
                    updateHeaderAndShowPic(headPic, null);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorModelBean, String tag) {
        // Failures for every tag, uploads included, only show the server message.
        Toast.makeText(this, baseErrorModelBean.msg + "", Toast.LENGTH_LONG).show();
    }
//******************************************************修改头像***************************************************************************************************************

    private void showEditHeadImgPopu(String headPicUrl) {
        // The header click passes an empty string, so the first branch runs there.
        if (TextUtils.isEmpty(headPicUrl)) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
        } else {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener, headPicUrl);
        }

    }

    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(
                View v) {
            // Each option closes the popup before starting its flow.
            MySelfUtil.dismissPopupWindows();
            openPhoto();
        }
    };
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(
                View v) {
            MySelfUtil.dismissPopupWindows();
            openCapture();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is created lazily at each entry point, so results arriving before openPhoto
        // or openCapture ran still reach a helper.
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    TakePhotoUtilsToo takePhotoUtilsToo = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is handled here and never reaches the photo helper; result 1001 clears the
        // stored URL and the shown avatar.
        if (requestCode == 1000) {
            if (resultCode == 1001) {
                //清空图片的操作
                headPic = null;
                tv_service_header.setImageBitmap(null);
            }
            return;
        }
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        // currentClickPosition starts at 0 and this class does not change it, so the overload with
        // the extra true argument runs.
        if (currentClickPosition == 0) {
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data, true);
        } else {
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
        }
        // The helper leaves the chosen image's path in its path field; clearing it afterwards
        // keeps a later result from uploading the same file again.
        addPhotoToImageList(takePhotoUtilsToo.path);
        takePhotoUtilsToo.path = null;
    }

    /**
     * Selects which helper overload handles activity results.
     */
    int currentClickPosition = 0;


    public void addPhotoToImageList(String path) {

        // An empty path skips the upload; otherwise the reply comes back tagged "lifePic".
        if (!TextUtils.isEmpty(path)) {   //代表照片有用并且有地址
            upFiles(path, "lifePic");
        }
    }

    public void openPhoto() {
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.getImageFromAlbum();
    }

    public void openCapture() {
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.showTakePicture();
    }


    //*************************************************接口****************************************************************************
    private void geBaseInfoData() {
        // Sends an empty body, and the URL path doubles as the reply tag.
        Map<String, String> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getUserBaseInfo", params, "/user/v2/getUserBaseInfo");
    }

    public void requestUpdateAreaInfo() {
        //邮箱地址
        String email = et_email.getText().toString().trim();
        // Checks run in order: email present, email format, region present, address present; the
        // first failure shows a toast and stops the request.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.getInstance().showToast(this, "邮箱地址不能为空");
            return;
        } else {
            if (!RexUtils.checkEmail(email)) {
                ToastUtil.getInstance().showToast(this, "请输入正确格式的邮箱地址");
                return;
            }
        }

        // The region is checked through its displayed text, while the ids sent come from the
        // fields set by updateUI or the dialog.
        if (TextUtils.isEmpty(tv_location.getText().toString().trim())) {
            ToastUtil.getInstance().showToast(this, "所在地区不能为空");
            return;
        }
        String detailAddress = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.getInstance().showToast(this, "详细收件地址不能为空");
            return;
        }
        UpdateAreaInfoBean updateAreaInfoBean = new UpdateAreaInfoBean();
        updateAreaInfoBean.provinceId = provinceId;
        updateAreaInfoBean.provinceName = provinceName;
        updateAreaInfoBean.cityId = cityId;
        updateAreaInfoBean.cityName = cityName;
        updateAreaInfoBean.districtId = districtId;
        updateAreaInfoBean.districtName = districtName;
        updateAreaInfoBean.email = email;
        updateAreaInfoBean.mailingAddress = detailAddress;
        Map<String, String> params = new HashMap<>();
        // The whole payload travels as one JSON string under a single key.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(updateAreaInfoBean));
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/svc/area/update", params, "/user/v2/svc/area/update");
    }

    /**
     * Request payload for the area update; JsonParser turns its public fields into the JSON string
     * sent to the server.
     */
    public static class UpdateAreaInfoBean {
        public String provinceId;
        public String provinceName;
        public String cityId;
        public String cityName;
        public String districtId;
        public String districtName;
        public String email;
        public String mailingAddress;
    }

    /**
     * 设置头像和是否显示头像
     *
     * @param headPic 如果不是null头像使用此处的头像
     * @param showPic 如果不是null 更新是否显示头像
     */
    private void updateHeaderAndShowPic(String headPic, String showPic) {
        Map<String, String> params = new HashMap<>();
        // Empty or null arguments are left out, so a toggle sends only showPic and an upload sends
        // only headPic.
        if (!TextUtils.isEmpty(headPic)) {
            params.put("headPic", headPic);
        }
        if (!TextUtils.isEmpty(showPic)) {
            params.put("showPic", showPic);
        }
        // The tag matches the getDataSuccess branch that reloads the info.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/user/head/pic", params, "/user/v2/user/head/pic");

    }

    /**
     * 上传文件
     */
    private void upFiles(String filezipPath, String requestTage) {
        // An empty path returns without making a request.
        if (TextUtils.isEmpty(filezipPath)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // Fixed form fields go along with the single file; the tag is passed through so the reply
        // reaches the matching getDataSuccess branch.
        params.put("modelId", "123321");
        params.put("cut", "NOCUT");
        params.put("width", "" + 0);
        params.put("higth", "" + 0);
        params.put("watermark", "NO");
        params.put("fileType", "IMAGE");
        params.put("fileFrom", "ANDROID");
        params.put("userId", "0");
        List<File> files = new ArrayList<>();
        File file = new File(filezipPath);
        files.add(file);
        // Uploads go to the image base URL, not the API base URL.
        mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", params, requestTage, files);
    }

    private void adressDiolog(TextView selL) {
        // Sets up the region picker before showing it; the callback writes the picked region into
        // the six fields and into the given view.
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(false);// 全国 TRUE
        adressView.initData();
        adressView.setNotFree(true);
        adressView.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean province, AdressBean city, AdressBean district) {
                // Clearing all six fields first keeps parts of an earlier pick from mixing with
                // this one.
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

                // Missing levels copy the level above: a province alone with id 11 and name P
                // gives all three ids 11 and the text "P-P-P", and a city without a district
                // copies the city into the district.
                if (TextUtils.isEmpty(cityId)) {
                    cityId = provinceId;
                    cityName = provinceName;
                    districtId = provinceId;
                    districtName = provinceName;
                } else if (TextUtils.isEmpty(districtId)) {
                    districtId = cityId;
                    districtName = cityName;
                }

                // The text is dash-joined, unlike the separator-free text updateUI builds from
                // loaded data.
                selL.setText(provinceName + "-" + cityName + "-" + districtName);
            }
        });
    }
}
