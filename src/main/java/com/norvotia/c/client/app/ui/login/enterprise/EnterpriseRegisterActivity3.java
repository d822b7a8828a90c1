/*
 * Runs the last enterprise-verification step before completion: the user picks or photographs a
 * legal-person ID card and a business licence, each image is uploaded as soon as it is chosen, and
 * a commit tap sends the returned file URLs with the name passed from the previous screen and a
 * checked phone number. A camera tap records which image is wanted in currentClickPosition and
 * opens the album/camera popup. The photo result then flows through onActivityResult into
 * addPhotoToImageList, which uploads under the tag "idCard" or "businessLicense". getDataSuccess
 * routes each response by that tag, storing URLs or, after the final submit, closing every
 * collected activity and opening the main screen.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.mvp.bean.EnterpriseAuthModel;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.NodeProgressView;
import com.norvotia.c.client.view.widget.TitleBar;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class EnterpriseRegisterActivity3 extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bidding_node_prograss)
    NodeProgressView bidding_node_prograss;

    @BindView(R.id.et_telephone)
    EditText et_telephone;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    @BindView(R.id.bt_skip)
    Button bt_skip;
    @BindView(R.id.icon_business_license_camera)
    ImageView icon_business_license_camera;
    @BindView(R.id.icon_business_license)
    ImageView icon_business_license;
    @BindView(R.id.icon_id_card_camera)
    ImageView icon_id_card_camera;
    @BindView(R.id.icon_id_card)
    ImageView icon_id_card;


    /**
     * Read once from the "lpName" intent extra in onCreate; it is null if the caller did not
     * supply it.
     */
    private String lpName;//从上个界面传来的姓名，用于提交
    /**
     * Set only from the upload response's first fileUrl; while empty, a commit tap re-uploads the
     * ID card instead of submitting.
     */
    private String idCard;//身份证照片
    private String businessLicense;//营业执照
    /**
     * Image slot for the next photo result: -1 until a camera icon is tapped, 0 for the ID card, 1
     * for the licence; addPhotoToImageList ignores any other value.
     */
    private int currentClickPosition = -1;
    /**
     * Local file paths of the chosen images; they stay empty until a photo arrives, and upFiles
     * rejects empty paths with a toast.
     */
    String idCardPath = "";
    String businessLicensePath = "";

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_enterprise_three);
        // Registered so that ActivityCollector.finishAll after a successful submit also closes
        // this screen; onDestroy removes it again.
        ActivityCollector.addActivity(this);
        initView();
        // Runs after initView but needs only the intent, so lpName is set before any click can
        // reach companyUserAuth.
        initIntentData();
        setImageWithHeight();
        initListener();
        initData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        lpName = intent.getStringExtra("lpName");
    }

    /**
     * Sizes both preview images to the same width-to-height ratio of 34:49, centred in their
     * parents; for a 1080 px screen the width is (int)(1080*49/125)=423 and the height
     * (int)(423*49/34)=609.
     */
    private void setImageWithHeight() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        //需要的宽度
        int needWidth = (int) (screenWidth * 49.0 / 125);
        int needHeight = (int) (needWidth * 49.0 / 34);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(needWidth, needHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        icon_business_license.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(needWidth, needHeight);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        icon_id_card.setLayoutParams(layoutParams1);
    }

    private void initView() {
        List<String> arr = new ArrayList<>();
        arr.add("注册信息");
        arr.add("企业认证");
        arr.add("完成");
        // Supplies the three step labels shown by the progress widget.
        bidding_node_prograss.updateData(arr);

    }


    private void initListener() {
        icon_business_license_camera.setOnClickListener(this);
        icon_id_card_camera.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
        bt_skip.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_business_license_camera://营业执照
                // Must be set before the popup opens, because the photo result arrives later in
                // onActivityResult and uses this value to choose the slot.
                currentClickPosition = 1;
                showEditHeadImgPopu();
                break;
            case R.id.icon_id_card_camera://法人身份证
                currentClickPosition = 0;
                showEditHeadImgPopu();
                break;
            case R.id.bt_commit://确定提交
                // Phone format is checked first, so nothing is uploaded or submitted while the
                // number is invalid.
                if (!RexUtils.isPhone(et_telephone.getText().toString().trim())) {
                    ToastUtil.getInstance().showToast(this, "电话格式不正确");
                    return;
                }
                // Each tap performs at most one step: upload the ID card if it has no URL yet,
                // otherwise the licence, otherwise submit. Because the uploads are asynchronous, a
                // missing URL needs one tap to upload and a further tap to submit.
                if (TextUtils.isEmpty(idCard)) {
                    upFiles(idCardPath, "idCard");
                } else if (TextUtils.isEmpty(businessLicense)) {
                    upFiles(businessLicensePath, "businessLicense");
                } else {
                    companyUserAuth();
                }
                break;
            case R.id.bt_skip://跳过
                // Skipping opens the main screen and finishes only this activity, leaving any
                // others held by ActivityCollector open.
                startActivity(new Intent(this, MainFragmentActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Serialises the uploaded URLs, name, trimmed phone and the "android" source into one JSON
     * string under the "parame_enrty" key; the last argument is the tag that getDataSuccess
     * matches.
     */
    private void companyUserAuth() {
        EnterpriseAuthBean bean = new EnterpriseAuthBean();
        bean.lpIdCard = idCard;
        bean.companyLicense = businessLicense;
        bean.lpName = lpName;
        bean.recvCheckTel = et_telephone.getText().toString().trim();
        bean.sysfrom = "android";
        Map<String, String> params = new HashMap();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(bean));
        mvpPresenter.loadDataPostJson(this, "https://gateway.example/getwap/v1/companyUserAuth", params, "/v1/companyUserAuth");
    }

    @Override
    public void getDataSuccess(String data, String API) {
        // Responses are told apart only by the tag string passed to the presenter: the submit path
        // or the upload API names "idCard" and "businessLicense".
        if ("/v1/companyUserAuth".equals(API)) {
            try {
                // The parsed model is not read; a successful parse is enough to report success and
                // leave the flow.
                EnterpriseAuthModel model = JsonParser.getInstance().parserJson(data, EnterpriseAuthModel.class);
                ToastUtil.getInstance().showToast(this, "提交认证成功");
                Intent intent = new Intent(this, MainFragmentActivity.class);
                startActivity(intent);
                // Closes every activity registered in ActivityCollector, including this one, so
                // Back cannot return into the registration steps.
                ActivityCollector.finishAll();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("idCard".equals(API)) {//上传用户身份证照片
            try {
                UploadPictureBean model = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                if (model != null) {
                    List<UploadPictureBean.Content> content = model.content;
                    // Only the first uploaded file's URL is kept; a null model or an empty content
                    // list leaves the stored URL unchanged, so the next commit re-uploads.
                    if (content != null && content.size() >= 1) {
                        UploadPictureBean.Content contentBean = content.get(0);
                        idCard = contentBean.fileUrl;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("businessLicense".equals(API)) {//上传用户营业执照照片
            try {
                UploadPictureBean model = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                if (model != null) {
                    List<UploadPictureBean.Content> content = model.content;
                    if (content != null && content.size() >= 1) {
                        UploadPictureBean.Content contentBean = content.get(0);
                        businessLicense = contentBean.fileUrl;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void getDataFail(String error) {
        Toast.makeText(this, "error : " + error, Toast.LENGTH_LONG).show();
    }

    /**
     * Fields are serialised by JsonParser under these exact names, so renaming one changes the
     * submitted JSON.
     */
    class EnterpriseAuthBean {
        public String lpIdCard;
        public String companyLicense;
        public String lpName;//: 法人真实姓名,
        public String recvCheckTel;
        public String sysfrom;//: android
    }

    /**
     * Called with the path and bitmap from the photo helper; it stores the path, starts the upload
     * at once and shows the preview, so the URL is normally ready before commit.
     */
    public void addPhotoToImageList(String path, Bitmap photo) {
        int position = currentClickPosition;
        switch (position) {
            case 0://身份证
                idCardPath = path;
                upFiles(idCardPath, "idCard");
                icon_id_card.setImageBitmap(photo);
                break;
            case 1://营业执照
                businessLicensePath = path;
                upFiles(businessLicensePath, "businessLicense");
                icon_business_license.setImageBitmap(photo);
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片到云端
     *
     * @param files
     */
    private void upFiles(List<String> files) {
        Map<String, String> params = new HashMap<>();
        params.put("modelId", "123321");
        params.put("cut", "NOCUT");
        params.put("width", "0");
        params.put("higth", "0");
        params.put("watermark", "NO");
        params.put("fileType", "IMAGE");
        params.put("fileFrom", "ANDROID");
        params.put("userId", "0");
        List<File> fs = new ArrayList<File>();
        for (int i = 0; i < files.size(); i++) {
            String path = files.get(i);
            fs.add(new File(path));
        }
        mvpPresenter.loadDataPostFile(mActivity, "https://files.example/filemanage/uploadForm", params, "/filemanage/uploadForm", fs);
    }


    /**
     * 上传单张图片
     */
    private void upFiles(String path, String API) {
        if (TextUtils.isEmpty(path)) {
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
        List<File> fs = new ArrayList<File>();

        fs.add(new File(path));


        mvpPresenter.loadDataPostFile(mActivity, "https://files.example/filemanage/uploadForm", params, API, fs);
    }


    public String imgPath = null;
    public Uri imageUri = null;
    /**
     * Created lazily by whichever of the permission, album or camera entry points runs first;
     * onActivityResult reads it and expects one of these to have run.
     */
    TakePhotoUtilsToo takePhotoUtilsToo = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        // Forwards the permission outcome so the helper can carry on with the album or camera
        // request that asked for it.
        takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bitmap and the helper's path come from the same result; currentClickPosition, set
        // when the popup was opened, decides which slot receives them.
        Bitmap bm = takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
        addPhotoToImageList(takePhotoUtilsToo.path, bm);
    }


    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before the picker starts, so it does not stay on screen when
            // the user returns.
            MySelfUtil.dismissPopupWindows();
            openPhoto();
        }
    };
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            openCapture();
        }

    };

    /***
     * 选择照片
     */
    public void openPhoto() {
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.getImageFromAlbum();
    }

    /**
     * 拍照
     */
    public void openCapture() {
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.showTakePicture();
    }

    private void showEditHeadImgPopu() {
        // The popup is anchored to the window's decor view, and the two listeners decide between
        // the album and the camera.
        MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
    }
}
