/*
 * Lets a user view and submit real-name identity details, which are a name, an ID number and three
 * card photos (front, back and held). On creation it posts a request for the saved details.
 * getDataSuccess routes every reply by the tag sent with its request, filling the form and
 * choosing which status panels show. Tapping a photo slot records its position in
 * currentClickPosition, then opens either a preview of the existing picture or, while editing is
 * allowed, a picker. The picker's result returns through onActivityResult, is uploaded under that
 * slot's tag and is stored as a URL. Saving validates the text fields and posts all values as one
 * JSON string.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletBalanceActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.RealNameAuthBean;
import com.norvotia.c.client.mvp.bean.SaveInfoDto;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameAuthActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    @BindView(R.id.iv_cd_one)
    ImageView ivCdOne;
    @BindView(R.id.iv_cd_two)
    ImageView ivCdTwo;
    @BindView(R.id.iv_cd_three)
    ImageView ivCdThree;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.fl_layout_save)
    FrameLayout flLayoutSave;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.rl_layout_status)
    RelativeLayout rlLayoutStatus;
    @BindView(R.id.rl_layout_tishi)
    RelativeLayout rlLayoutTishi;
    @BindView(R.id.ll_root_layout)
    LinearLayout llRootLayout;

    /**
     * Created lazily by whichever of the permission, result or picker paths runs first; they all
     * share this one instance and its path field.
     */
    TakePhotoUtilsToo takePhotoUtilsToo = null;
    /**
     * Slot (1 front, 2 back, 3 held) that the last tap, picker result, upload and preview deletion
     * apply to; it must not change between tapping a slot and its result returning.
     */
    private int currentClickPosition = 1;
    /**
     * Server URLs of the three photos, filled from saved details or upload replies; an empty or
     * null value means the slot has no picture yet.
     */
    private String cardFrontPic = null;
    private String cardBackPic = null;
    private String cardHoldPic = null;
    private String cardFrontPicPath = null;
    private String cardBackPicPath = null;
    private String cardHoldPicPath = null;
    public static final int ORDER_REQUEST_CODE = 10011;
    public static final int ORDER_RESULT_CODE = 10012;
    private TitleBarNew titleBarNew;
    /**
     * Stays 0 until saved details arrive; photo slots open the picker only at 0 or 3, while 1 and
     * 2 lock both text fields and hide the save frame.
     */
    private int realAuthStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("实名认证");
        EditTextUtils.setLimitChineseLetter(this, etName, "只支持中英文输入");
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The path appears twice, inside the URL and as the tag that getDataSuccess matches to
        // recognise this reply; the body map is empty.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.getBaseUrl() + "/user/v2/getUserRealAuthInfo", params, "/user/v2/getUserRealAuthInfo");

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission result can arrive before any picker path has created the helper, so it is
        // created here if needed.
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getDataSuccess(String data, String tag) {
        // Every request's reply comes through here; any parse error or null value is caught and
        // only printed, leaving the screen as it was.
        try {
            if (tag.equals("/user/v2/getUserRealAuthInfo")) {
                RealNameAuthBean realNameAuthBean = JsonParser.getInstance().parserJson(data, RealNameAuthBean.class);
                RealNameAuthBean.ContentBean contentBean = realNameAuthBean.getContent();
                if (contentBean != null) {
                    setData(contentBean);
                } else {
                    rlLayoutStatus.setVisibility(View.GONE);
                    rlLayoutTishi.setVisibility(View.VISIBLE);
                    flLayoutSave.setVisibility(View.VISIBLE);
                }
            } else if (tag.equals("/user/v2/userRealInfoAuth")) {
                ToastUtil.getInstance().showToast(this, "已提交审核，请耐心等待");
                // After a submit succeeds, ActivityManagerUtil is asked to remove the two wallet
                // activity classes, then this screen finishes.
                ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{MyWalletActivity.class, MyWalletBalanceActivity.class});
                finish();
            } else if ("cardFrontPic".equals(tag)) {
                UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                // Only the first uploaded file's URL is kept; a null reply or an empty or missing
                // list leaves the slot's URL and image unchanged.
                if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() >= 1) {
                    cardFrontPic = uploadPictureBean.content.get(0).fileUrl;
                    setImage(cardFrontPic, ivCdOne, R.drawable.bg_zhengmianzhao_left);
                }
            } else if ("cardBackPic".equals(tag)) {
                UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() >= 1) {
                    cardBackPic = uploadPictureBean.content.get(0).fileUrl;
                    setImage(cardBackPic, ivCdTwo, R.drawable.bg_fanmianzhao_left);
                }
            } else if ("cardHoldPic".equals(tag)) {
                UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() >= 1) {
                    cardHoldPic = uploadPictureBean.content.get(0).fileUrl;
                    setImage(cardHoldPic, ivCdThree,R.drawable.bg_shouchizhao_left);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies saved details into the form and the three URL fields, then sets the panels from
     * realAuthStatus; e.g. status 2 disables both text fields and hides the save frame, so no new
     * submit can start here.
     */
    private void setData(RealNameAuthBean.ContentBean contentBean) {
        etName.setText(contentBean.getUserName());
        etCard.setText(contentBean.getCardNo());
        cardFrontPic = contentBean.getCardFrontPic();
        cardBackPic = contentBean.getCardBackPic();
        cardHoldPic = contentBean.getCardHoldPic();
        setImage(contentBean.getCardFrontPic(), ivCdOne,R.drawable.bg_zhengmianzhao_left);
        setImage(contentBean.getCardBackPic(), ivCdTwo,R.drawable.bg_fanmianzhao_left);
        setImage(contentBean.getCardHoldPic(), ivCdThree,R.drawable.bg_shouchizhao_left);
        realAuthStatus = contentBean.getRealAuthStatus();
        // Status 3 keeps the form editable and shows the save frame beside the reason text from
        // getRealRejectDesc.
        if (realAuthStatus == 3) {
            flLayoutSave.setVisibility(View.VISIBLE);
            rlLayoutStatus.setVisibility(View.VISIBLE);
            rlLayoutTishi.setVisibility(View.GONE);
            tvStatus.setText("审核失败");
            tvStatusDesc.setText(contentBean.getRealRejectDesc());
        } else if (realAuthStatus == 2) {
            etCard.setEnabled(false);
            etName.setEnabled(false);
            flLayoutSave.setVisibility(View.GONE);
            rlLayoutStatus.setVisibility(View.VISIBLE);
            rlLayoutTishi.setVisibility(View.GONE);
            tvStatus.setText("已认证");
            tvStatusDesc.setText("恭喜您，认证成功！");
        } else if (realAuthStatus == 1) {
            etCard.setEnabled(false);
            etName.setEnabled(false);
            flLayoutSave.setVisibility(View.GONE);
            rlLayoutStatus.setVisibility(View.VISIBLE);
            rlLayoutTishi.setVisibility(View.GONE);
            tvStatus.setText("审核中");
            tvStatusDesc.setText("您提交的资料正在审核，请耐心等待~");
        } else {
            rlLayoutStatus.setVisibility(View.GONE);
            rlLayoutTishi.setVisibility(View.VISIBLE);
            flLayoutSave.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An empty URL loads nothing and leaves the view's current image; otherwise the slot's
     * placeholder shows while loading and on error.
     */
    private void setImage(String picUrl, ImageView imageView,int placeHold) {
        if (!TextUtils.isEmpty(picUrl)) {
            RequestOptions options = new RequestOptions();
            options.centerCrop().placeholder(placeHold).error(placeHold);
            Glide.with(this).load(picUrl).apply(options).into(imageView);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean data, String tag) {
        // Failures of every request, uploads included, only show the server's message.
        ToastUtil.getInstance().showToast(this, data.msg);
    }


    @OnClick({R.id.iv_cd_one, R.id.iv_cd_two, R.id.iv_cd_three, R.id.tv_save})
    public void onViewClicked(View view) {
        // Each photo case follows one rule: with a URL, open the preview, passing the status and
        // awaiting a possible delete result; with none, open the picker only at status 0 or 3.
        // E.g. at status 1 with an empty slot, a tap only updates currentClickPosition.
        switch (view.getId()) {
            case R.id.iv_cd_one:
                currentClickPosition = 1;
                if (TextUtils.isEmpty(cardFrontPic)) {
                    if (realAuthStatus == 0 || realAuthStatus == 3) {
                        showEditHeadImgPopu("");
                    }
                } else {
                    Intent intent = new Intent(this, ImagePreviewActivity.class);
                    intent.putExtra("image_url", cardFrontPic);
                    intent.putExtra("realAuthStatus", realAuthStatus);
                    startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
                }
                break;
            case R.id.iv_cd_two:
                currentClickPosition = 2;
                if (TextUtils.isEmpty(cardBackPic)) {
                    if (realAuthStatus == 0 || realAuthStatus == 3) {
                        showEditHeadImgPopu("");
                    }
                } else {
                    Intent intent = new Intent(this, ImagePreviewActivity.class);
                    intent.putExtra("image_url", cardBackPic);
                    intent.putExtra("realAuthStatus", realAuthStatus);
                    startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
                }

                break;
            case R.id.iv_cd_three:
                currentClickPosition = 3;
                if (TextUtils.isEmpty(cardHoldPic)) {
                    if (realAuthStatus == 0 || realAuthStatus == 3) {
                        // Only the held-photo slot passes a message, which selects the popup
                        // variant that displays it.
                        showEditHeadImgPopu("为确保人证清晰请严格按照示例上传图片，使用后置摄像头拍摄。");
                    }
                } else {
                    Intent intent = new Intent(this, ImagePreviewActivity.class);
                    intent.putExtra("image_url", cardHoldPic);
                    intent.putExtra("realAuthStatus", realAuthStatus);
                    startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
                }

                break;
            case R.id.tv_save:
                // Name and number are trimmed and required, and the number must pass
                // RexUtils.isIdNum; no photo is required.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.getInstance().showToast(this, "请输入身份证真实姓名");
                    return;
                }
                String card = etCard.getText().toString().trim();
                if (TextUtils.isEmpty(card)) {
                    ToastUtil.getInstance().showToast(this, "请输入真实身份证号");
                    return;
                }
                if (!RexUtils.isIdNum(card)) {
                    ToastUtil.getInstance().showToast(this, "身份证号格式不正确,请重新填写");
                    return;
                }
                // Null URLs become empty strings, so the serialised DTO carries each photo field
                // as a string.
                if (TextUtils.isEmpty(cardFrontPic)) {
                    cardFrontPic = "";
                }
                if (TextUtils.isEmpty(cardBackPic)) {
                    cardBackPic = "";
                }
                if (TextUtils.isEmpty(cardHoldPic)) {
                    cardHoldPic = "";
                }
                SaveInfoDto saveInfoDto = new SaveInfoDto();
                saveInfoDto.userName = name;
                saveInfoDto.cardNo = card;
                saveInfoDto.cardHoldPic = cardHoldPic;
                saveInfoDto.cardBackPic = cardBackPic;
                saveInfoDto.cardFrontPic = cardFrontPic;
                // The DTO is sent as one JSON string under a single key rather than as separate
                // fields; the presenter decides how the map is posted.
                String body = JsonParser.getInstance().parserObj2Json(saveInfoDto);
                final Map<String, Object> params = new HashMap<>();
                params.put("parame_enrty", body);
                mvpPresenter.loadDataPostJson(this, BaseServicesAPI.getBaseUrl() + "/user/v2/userRealInfoAuth", params, "/user/v2/userRealInfoAuth");
                break;

        }
    }

    /**
     * A non-empty text selects the popup variant that also shows it; both variants get the same
     * album and camera listeners.
     */
    private void showEditHeadImgPopu(String status) {
        if (!TextUtils.isEmpty(status)) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener, status);
        } else {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
        }
    }

    /**
     * Both listeners close the popup first, then reuse or create the shared helper before starting
     * their image source.
     */
    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.getImageFromAlbum();
        }
    };


    View.OnClickListener takePhotoListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Preview results are told apart by request code, and any other request code is treated as
        // a picker result.
        if (requestCode == ImagePreviewActivity.REQUEST_CODE) {
            // 1001: the preview screen deleted the picture
            if (resultCode == ImagePreviewActivity.RESULT_CODE) {
                // currentClickPosition still holds the slot that opened the preview, so only that
                // slot's URL, path and image are reset.
                switch (currentClickPosition) {
                    case 1:
                        cardFrontPic = null;
                        cardFrontPicPath = null;
                        ivCdOne.setImageResource(R.drawable.bg_zhengmianzhao_left);
                        break;
                    case 2:
                        cardBackPic = null;
                        cardBackPicPath = null;
                        ivCdTwo.setImageResource(R.drawable.bg_fanmianzhao_left);
                        break;
                    case 3:
                        cardHoldPic = null;
                        cardHoldPicPath = null;
                        ivCdThree.setImageResource(R.drawable.bg_shouchizhao_left);
                        break;
                }
            }
        } else {
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            // The helper stores the picked file in its path field, which is uploaded for the
            // current slot and then reset to empty so a later result cannot resend it; an empty
            // path only shows a toast in upFiles.
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            addPhotoToImageList(takePhotoUtilsToo.path);
            takePhotoUtilsToo.path = "";
        }
    }

    /**
     * Maps the current slot to its path field and upload tag, which getDataSuccess later matches
     * to store the URL and image in the same slot.
     */
    public void addPhotoToImageList(String path) {
        switch (currentClickPosition) {
            case 1:
                cardFrontPicPath = path;
                upFiles(path, "cardFrontPic");
                break;
            case 2:
                cardBackPicPath = path;
                upFiles(path, "cardBackPic");
                break;
            case 3:
                cardHoldPicPath = path;
                upFiles(path, "cardHoldPic");
                break;
        }
    }

    /**
     * Sends one file as a form post to the image base URL, with the same fixed form values on
     * every upload; an empty path stops with a toast instead.
     */
    private void upFiles(String absolutePath, String tag) {
        if (TextUtils.isEmpty(absolutePath)) {
            ToastUtil.getInstance().showToast(this, "请先上传图片");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("modelId", "123321");
        params.put("cut", "NOCUT");
        params.put("width", "0");
        params.put("higth", "0");
        params.put("watermark", "NO");
        params.put("fileType", "IMAGE");
        params.put("fileFrom", "ANDROID");
        params.put("userId", "0");
        List<File> imgPathList = new ArrayList<>();
        imgPathList.add(new File(absolutePath));
        mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", params, tag, imgPathList);

    }


    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar in light mode, so the status bar icons are drawn dark and stay visible
        // on the white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
