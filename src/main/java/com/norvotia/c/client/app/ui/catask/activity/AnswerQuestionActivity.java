/*
 * Shows a form for answering one question, taking the question id and text from the launching
 * intent, plus a text answer of up to 500 characters, an anonymous toggle and up to six uploaded
 * pictures. A picture starts as a grid tap, passes a permission check, goes to the album or camera
 * picker, comes back through onActivityResult and is sent by upFiles. getDataSuccess then inserts
 * each uploaded picture into imageList, which the grid adapter renders. imageList holds uploaded
 * pictures first and, while fewer than six are present, one trailing isAdd tile. Publishing needs
 * a stored user token and sends the text, flag and picture URLs as JSON, and both network replies
 * are told apart by their model name string.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.ImageBitmapAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.home.ImagePagerActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ImageAddBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.MyGridView;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;
import com.evlabex.eu.dialoglibray.permission.PermissionDialog;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AnswerQuestionActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.image_niming)
    ImageView image_niming;
    @BindView(R.id.ll_niming)
    LinearLayout ll_niming;
    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.tv_answer_count)
    TextView tv_answer_count;
    /**
     * 是否匿名
     */
    private boolean isHideName = false;
    PermissionDialog permissionDialog;
    /**
     * Order matters: onRequestPermissionsResult reads index 0 as storage and index 1 as camera.
     */
    String[] allPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request code for returning from the app's system settings page, handled in onActivityResult.
     */
    public static final int SETTINGS_REQ_CODE = 0x0063;//申请授权跳转到设置界面
    /**
     * Request code for the runtime storage and camera permission request, matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_PERMISSION_EXTERNAL_STORAGE_FINE_LOCATION = 0x03EA;//存储权限请求码
    /**
     * Backing list shared with the grid adapter, so every change must be followed by
     * notifyDataSetChanged. For example, it starts as [add] and becomes [img, add] after one
     * upload.
     */
    private List<ImageAddBean> imageList = new ArrayList<>();
    /**
     * Created lazily by whichever of the album listener, camera listener or result handler runs
     * first, then reused so its path field reflects the latest pick.
     */
    TakePhotoUtilsToo takePhotoUtilsToo = null;

    private ImageBitmapAdapter imageBitmapAdapter;
    private String questionId;
    private String question;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        // Either extra may be null if the caller omits it; questionId goes into the publish
        // payload and question becomes the title text.
        questionId = getIntent().getStringExtra("questionId");
        question = getIntent().getStringExtra("question");
        // setContentView must run before these steps, since they look up views in the layout.
        setStatusBarStyle();
        initGridView();
        initListener();
    }

    private void initListener() {
        ll_niming.setOnClickListener(this);
        // Filters run in order: EmojiFilter first, then LengthFilter caps the raw, untrimmed text
        // at 500 characters.
        et_question.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(500)});
        et_question.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so "  ab " shows 2/500 even though the
                // length filter counts all five characters.
                int length = et_question.getText().toString().trim().length();
                tv_answer_count.setText(length + "/500");
            }
        });
    }

    private void initGridView() {
        // Seed the list with the add tile so an empty grid still offers a way to pick a picture.
        ImageAddBean bean = new ImageAddBean();
        bean.isAdd = true;
        imageList.add(bean);
        imageBitmapAdapter = new ImageBitmapAdapter(this, imageList);
        grid_view.setAdapter(imageBitmapAdapter);
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the add tile starts the permission and picker flow; tapping any other
                // tile opens the full-size pager.
                if (imageList.get(position).isAdd) {
                    checkPermission();
                } else {
                    //查看大图的逻辑
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (ImageAddBean bean : imageList) {
                        if (!bean.isAdd)
                            imageUrls.add(bean.url);
                    }
                    // The grid position works as an index into imageUrls because the add tile,
                    // when present, is last. With [a, b, add], tapping b gives position 1, which
                    // is b in [a, b].
                    ImagePagerActivity.startImagePagerActivity(mActivity, imageUrls, position);
                }
            }
        });
        imageBitmapAdapter.setOnDeleteClickListener(new ImageBitmapAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // After removal, the remaining pictures are counted. A count of 5 means the list
                // was full at six with no add tile, so the tile is re-appended. For example,
                // deleting p2 from [p1..p6] leaves five pictures and adds the tile back.
                imageList.remove(position);
                int num = 0;
                for (int i = 0; i < imageList.size(); i++) {
                    if (!imageList.get(i).isAdd) {
                        num++;
                    }
                }
                if (num == 5) {
                    ImageAddBean imageBean = new ImageAddBean();
                    imageBean.isAdd = true;
                    imageList.add(imageBean);
                }
                imageBitmapAdapter.notifyDataSetChanged();
            }
        });
    }

    private void checkPermission() {
        // Runtime permissions exist only from API 23; on older versions the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unPermissions = new ArrayList<>();
            for (int i = 0; i < allPermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, allPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    unPermissions.add(allPermissions[i]);
                }
            }
            // Only the ungranted permissions are requested; if none are missing, the picker opens
            // immediately.
            if (unPermissions.isEmpty()) {
                showImageSelectDialog();
            } else {
                ActivityCompat.requestPermissions(this, unPermissions.toArray(new String[unPermissions.size()]), REQUEST_CODE_PERMISSION_EXTERNAL_STORAGE_FINE_LOCATION);
            }
        } else {
            showImageSelectDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION_EXTERNAL_STORAGE_FINE_LOCATION) {
            // Both flags start true, so a permission left out of this request because it was
            // already granted counts as granted.
            boolean hasStorePermission = true;
            boolean hasCameraPermission = true;
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < allPermissions.length; j++) {
                    // Each returned permission is matched to its index in allPermissions to decide
                    // which flag it sets.
                    if (permissions[i].equals(allPermissions[j])) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (j == 0) {
                                hasStorePermission = false;
                            }
                            if (j == 1) {
                                hasCameraPermission = false;
                            }
                        } else {
                            if (j == 0) {
                                hasStorePermission = true;
                            }
                            if (j == 1) {
                                hasCameraPermission = true;
                            }
                        }
                    }
                }
            }
            // Called for every result, including when both are granted, in which case it opens the
            // picker instead of a dialog.
            showPermissionDialog(hasStorePermission, hasCameraPermission);
        }
    }

    private void showPermissionDialog(boolean hasStorePermission, boolean hasCameraPermission) {
        // The message is chosen from the four grant combinations, and the dialog is skipped only
        // when both permissions are granted.
        boolean isShowDialog = true;
        String permission = "";
        if (hasStorePermission) {
            if (hasCameraPermission) {
                isShowDialog = false;
                permission = "都已授权";
            } else {
                permission = "需要在系统“权限”中打开“相机”开关，才能使用拍摄照片和录制视频功能";
            }
        } else {
            if (hasCameraPermission) {
                permission = "需要在系统“权限”中打开“存储空间”开关，才能为您缓存图片或者下载";
            } else {
                permission = "需要在系统“权限”中打开“存储空间”开关，才能为您缓存图片或者下载；需要在系统“权限”中打开“相机”开关，才能使用拍摄照片和录制视频功能";
            }
        }
        if (isShowDialog) {
            permissionDialog = new PermissionDialog();
            permissionDialog.setTitle(permission);
            permissionDialog.setOnCommitListener(new PermissionDialog.OnCommitListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onCommit() {
                    permissionDialog.dismiss();
                    // Opens this app's system details page; coming back triggers onActivityResult
                    // with SETTINGS_REQ_CODE.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, SETTINGS_REQ_CODE);
                }
            });
            permissionDialog.show(getSupportFragmentManager(), "permission_dialog");
        } else {
            showImageSelectDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == SETTINGS_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Re-checks after the settings page: on API 23 and above this either opens the
                // picker or requests the missing permissions again.
                checkPermission();
            } else {
                showImageSelectDialog();
            }
        } else if (requestCode == TakePhotoUtilsToo.REQUEST_ALBUM || requestCode == TakePhotoUtilsToo.REQUEST_CAMERA) {
            // The helper is created if absent, so these results are handled even when neither
            // picker listener has created it yet. Its path field is read only after it returns a
            // non-null picture.
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            // The variable named uri holds a Bitmap. A null return leaves the list untouched and
            // shows no message.
            android.graphics.Bitmap uri = takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            if (uri != null) {
                String path = takePhotoUtilsToo.path;
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.getInstance().showToast(this, "选择图片失败");
                } else {
                    //选择照片
                    List<String> paths = new ArrayList<>();
                    paths.clear();
                    paths.add(path);
                    // Each pick uploads exactly one file.
                    upFiles(paths);
                }
            }
        }
    }

    protected void upFiles(List<String> paths) {
        // Fixed form fields sent with every upload, all as strings.
        Map<String, String> params = new HashMap<>();
        params.put("modelId", "123321");
        params.put("cut", "NOCUT");
        params.put("width", "0");
        params.put("higth", "0");
        params.put("watermark", "NO");
        params.put("fileType", "IMAGE");
        params.put("fileFrom", "ANDROID");
        params.put("userId", "0");
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String imagePath = paths.get(i);
            File file = new File(imagePath);
            fileList.add(file);
        }
        // The model name "/filemanage/uploadForm" is how getDataSuccess recognizes this reply.
        mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", params, "/filemanage/uploadForm", fileList);
    }

    private void showImageSelectDialog() {
        // The popup receives the album and camera listeners declared below, and each one dismisses
        // the popup before acting.
        MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
    }

    /**
     * Description:从相册中选择
     */
    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            openPhoto();
        }
    };

    public void openPhoto() {
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }
        takePhotoUtilsToo.getImageFromAlbum();
    }

    /**
     * Description:拍一张
     */
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(AnswerQuestionActivity.this);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };

    ExitTipsDialog exitTipsDialog;

    private void showDeleteTipsDialog(String tips) {
        // Two-button confirmation: position 0 dismisses the dialog and stays, position 1 finishes
        // the activity.
        exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .withTitle(tips)
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int positon) {
                        if (positon == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == positon) {
                            finish();
                        }
                    }
                })
        .show();
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText(question);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A size of 1 or less means only the add tile is left. With empty trimmed text and
                // no pictures the screen closes at once; anything else asks for confirmation
                // first.
                if (TextUtils.isEmpty(et_question.getText().toString().trim()) && imageList.size() <= 1) {
                    finish();
                } else {
                    showDeleteTipsDialog("确定返回吗？返回后所填写内容将不被保存〜");
                }
            }
        });
        ((TextView) findViewById(R.id.tv_right)).setText("发布");
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored token is treated as not logged in: the login screen opens and
                // nothing is published.
                String userToken = SharedPreferencesTool.getInstance(mActivity).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                if (!TextUtils.isEmpty(userToken)) {
                    publish();
                } else {
                    ToastUtil.getInstance().showToast(mActivity, "请先登录");
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                }
            }
        });
        // 设置view整体布局占用SystemUI布局，并为SystemUI预留出足够的空间
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // The cast requires rl_title's parent to be a LinearLayout. A top margin equal to the
        // status bar height moves the title bar below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        params.topMargin = statusBarHeight;
        rl_title.setLayoutParams(params);
        // Status bar colored white with an alpha argument of 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void getDataSuccess(String json, String modelName) {
        // Replies are dispatched by the model name passed when the request was made.
        if (modelName.equals("/forum/answer/question")) {//发布回答
            try {
                BaseContentModleBean baseContentModleBean = JsonParser.getInstance().parserJson(json, BaseContentModleBean.class);
                ToastUtil.getInstance().showToast(this, baseContentModleBean.getContent());
                // The activity closes after the success toast; a parse failure only logs and keeps
                // the form open.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (modelName.equals("/filemanage/uploadForm")) {//图片上传
            try {
                UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(json, UploadPictureBean.class);
                if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() > 0) {
                    // Only the first returned file URL is used, and an empty URL is ignored
                    // without a message.
                    String url = uploadPictureBean.content.get(0).fileUrl;
                    if (!TextUtils.isEmpty(url)) {
                        int size = imageList.size();
                        ImageAddBean imageAddBean = new ImageAddBean();
                        imageAddBean.url = url;
                        imageAddBean.isAdd = false;
                        // The picture goes in before the last entry, which is the add tile while
                        // fewer than six pictures exist. Example: [p1..p5, add] has size 6, so
                        // inserting at 5 gives [p1..p6, add] of size 7; since 7 > 6 the last entry
                        // (the tile) is dropped, leaving six pictures.
                        imageList.add(size - 1, imageAddBean);
                        if (imageList.size() > 6) {
                            imageList.remove(imageList.size() - 1);
                        }
                        imageBitmapAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean content, String modelName) {
        // Shows the server message for any failed request, whether an upload or a publish.
        ToastUtil.getInstance().showToast(mActivity, content.msg);
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    private void publish() {//发布回答
        PublishBean publishBean = new PublishBean();
        List<String> ansPicUrls = new ArrayList<>();
        String string = et_question.getText().toString().trim();
        // The trimmed text must be non-empty; pictures alone cannot be published.
        if (TextUtils.isEmpty(string)) {
            ToastUtil.getInstance().showToast(this, "回答内容不能为空");
            return;
        }
        publishBean.ansContent = string;
        // isTrace is "0" when the answer is anonymous and "1" otherwise.
        if (isHideName) {
            publishBean.isTrace = "0";
        } else {
            publishBean.isTrace = "1";
        }
        // Collects only uploaded pictures' URLs, in grid order, skipping the add tile.
        for (ImageAddBean bean : imageList) {
            if (!bean.isAdd)
                ansPicUrls.add(bean.url);
        }
        publishBean.ansPicUrl = ansPicUrls;
        publishBean.questionId = questionId;
        Map<String, String> params = new HashMap<>();
        // The whole bean is serialized into one JSON string sent under a single form key.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(publishBean));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/forum/answer/question", params, "/forum/answer/question");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_niming://是否匿名
                if (isHideName) {
                    // The icon is switched before the flag flips, so the image shown matches the
                    // new state.
                    image_niming.setImageResource(R.drawable.icon_niming);
                } else {
                    image_niming.setImageResource(R.drawable.icon_niming_check);
                }
                isHideName = !isHideName;
                break;
        }
    }

    /**
     * Payload built and serialized by publish. ansUserId, ansUserName and ansUserType are never
     * assigned here, so they stay null.
     */
    class PublishBean {
        public String isTrace;
        public String ansUserId;
        public String ansUserName;
        public String ansUserType;
        public String questionId;
        public String ansContent;
        public List<String> ansPicUrl;
    }
}
