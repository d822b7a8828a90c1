/*
 * Runs a screen for composing and publishing a forum question: a title and a description with live
 * length counters, one chosen category shown as a tag, up to six uploaded pictures, and an
 * anonymity toggle. Typing a title sends a keyword search whose results fill a suggestion list
 * above the form. Adding a picture goes through a runtime permission check, a chooser popup, the
 * camera or album result in onActivityResult, and an upload whose returned URL is inserted into
 * the grid. Every server reply arrives in getDataSuccess and is routed by the path string passed
 * as the request code. publish builds a PublishBean from the shared tag and image lists, and both
 * back paths ask for confirmation when the form holds input.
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
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.CatQuestionThinkAdapter;
import com.norvotia.c.client.app.adapter.cat.ImageBitmapAdapter;
import com.norvotia.c.client.app.adapter.cat.TagAdapterSubJect;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.home.ImagePagerActivity;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ImageAddBean;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;
import com.norvotia.c.client.mvp.bean.QuestionThinkBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.MyGridView;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;
import com.evlabex.eu.dialoglibray.permission.PermissionDialog;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import flowlayout.FlowTagLayout;
import flowlayout.OnTagClickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Serves as the presenter's view callback and as the click handler for the anonymity row and the
 * transparent overlay. The presenter built in createPresenter is reached through mvpPresenter.
 */
public class AskQuestionActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView,View.OnClickListener {

    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.tv_question_count)
    TextView tv_question_count;
    @BindView(R.id.et_question_detail)
    EditText et_question_detail;
    @BindView(R.id.tv_question_detail_count)
    TextView tv_question_detail_count;
    @BindView(R.id.flowTagLayout)
    FlowTagLayout flowTagLayout;
    private TagAdapterSubJect tagAdapterSubJect;
    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.ll_niming)
    LinearLayout ll_niming;
    @BindView(R.id.image_niming)
    ImageView image_niming;
    /**
     * Flipped by the anonymity row; publish maps true to isTrace "0" and false to "1".
     */
    private boolean isHideName = false;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    /**
     * Container for the suggestion list; it is hidden on an empty title, on an empty search
     * result, on an overlay tap, on the first back press, and when a suggestion is opened.
     */
    @BindView(R.id.linearLayoutTop)
    LinearLayout linearLayoutTop;
    @BindView(R.id.view_transparent)
    View view_transparent;
    private CatQuestionThinkAdapter catQuestionThinkAdapter;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * Request code for the app's system settings page; when that page returns, onActivityResult
     * runs the permission check again.
     */
    public final static int SETTINGS_REQ_CODE = 99;
    /**
     * Request code for the runtime request of allPermissions, matched in
     * onRequestPermissionsResult.
     */
    public final static int REQUEST_CODE_PERMISSION_EXTERNAL_STORAGE_FINE_LOCATION = 1002;

    /**
     * Request code for SelectCategoryActivity; its result replaces the selected category in
     * onActivityResult.
     */
    public final static int REQUEST_CODE_SELECT_CATEGORY = 1000;

    /**
     * Held in a field so its own commit listener can dismiss it.
     */
    PermissionDialog permissionDialog;
    /**
     * 要申请的权限
     */
    String[] allPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Selected categories. onActivityResult clears the list before adding, so it holds zero or one
     * entry, and publish reads only index 0.
     */
    private List<NewSearchKeywordCategoryBean.Content> tagList = new ArrayList<>();
    /**
     * Labels shown in the tag layout. Index 0 is the fixed entry that opens category selection, so
     * the label at position p matches tagList entry p-1.
     */
    private List<String> tagListStr = new ArrayList<>();
    /**
     * Grid cells: the pictures, followed by at most one add cell (isAdd true). The add cell is
     * dropped when a sixth picture arrives and restored when a deletion leaves five.
     */
    private List<ImageAddBean> imageList = new ArrayList<>();
    private ImageBitmapAdapter imageBitmapAdapter;
    ExitTipsDialog exitTipsDialog;

    /**
     * Created lazily by every path that needs it, including onActivityResult, so the result
     * handler has an instance even if no chooser button created one first.
     */
    TakePhotoUtilsToo takePhotoUtilsToo = null;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init steps run after setContentView because each of them uses views from this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        setStatusBarStyle();
        initTag();
        initGridView();
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(this));
        catQuestionThinkAdapter = new CatQuestionThinkAdapter(this, 0);
        recyclerViewTop.setAdapter(catQuestionThinkAdapter);
        // 设置item和item下控件点击的监听
        catQuestionThinkAdapter.setOnDetailListener(new CatQuestionThinkAdapter.OnDetailListener() {
            @Override
            public void onDetail(String questionId) {
                // Opening a suggestion also hides the suggestion list, so it is closed when the
                // user comes back.
                Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
                intent.putExtra("questionId",questionId);
                startActivity(intent);
                linearLayoutTop.setVisibility(View.GONE);
            }
        });
    }

    private void initListener() {
        ll_niming.setOnClickListener(this);
        view_transparent.setOnClickListener(this);
        // Limits the title to 50 characters and the description to 500, matching the "/50" and
        // "/500" counters. EmojiFilter runs ahead of the length filter in each chain.
        et_question.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(50)});
        et_question_detail.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(500)});
        et_question.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with a non-blank trimmed title sends a new keyword search. A blank
                // title sends nothing and hides the suggestions at once.
                String keyword = et_question.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    forumNuKeywordSearch(keyword);
                }else {
                    linearLayoutTop.setVisibility(View.GONE);
                }
                // The counter shows the trimmed length, while the length filter counts raw
                // characters. For example, "  ab" displays 2/50.
                int length = et_question.getText().toString().trim().length();
                tv_question_count.setText(length +"/50");
            }
        });
        et_question_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = et_question_detail.getText().toString().trim().length();
                tv_question_detail_count.setText(length +"/500");
            }
        });
    }

    private void initGridView() {
        // The grid starts with only the add cell, so an imageList size of 1 means no pictures. The
        // back handlers rely on this when they test size > 1.
        ImageAddBean imageBean = new ImageAddBean();
        imageBean.isAdd = true;
        imageList.add(imageBean);
        imageBitmapAdapter = new ImageBitmapAdapter(this, imageList);
        grid_view.setAdapter(imageBitmapAdapter);
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imageList.get(position).isAdd) {
                    // 加
                    checkPermission();
                }else {
                    // 看图 ImagePagerActivity
                    ArrayList<String> list = new ArrayList<>();
                    // Collects picture URLs in grid order for the pager. The add cell sits after
                    // all pictures, so a tapped picture's grid position equals its index in this
                    // list.
                    for (ImageAddBean imageAddBean : imageList) {
                        if (!imageAddBean.isAdd) {
                            list.add(imageAddBean.url);
                        }
                    }
                    ImagePagerActivity.startImagePagerActivity(mActivity,list,position);

                }
            }
        });
        imageBitmapAdapter.setOnDeleteClickListener(new ImageBitmapAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // After the removal, the remaining pictures are counted. Exactly five means the
                // list had been full at six with no add cell, so one is appended. For example,
                // deleting p2 from [p1..p6] restores the add cell, while deleting p1 from [p1, p2,
                // add] changes nothing else.
                imageList.remove(position);
                int size = 0;
                for (ImageAddBean imageAddBean : imageList) {
                    if (!imageAddBean.isAdd) {
                        size++;
                    }
                }
                if (size == 5) {
                    // 添加增加按钮
                    ImageAddBean imageBean = new ImageAddBean();
                    imageBean.isAdd = true;
                    imageList.add(imageBean);
                }
                imageBitmapAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the parent loading indicator, wraps each path as a File, and posts the files with
     * fixed form fields to the image host. The reply comes back to getDataSuccess under
     * "/filemanage/uploadForm", which hides the indicator.
     */
    protected void upFiles(List<String> listPaths) {
        showParentLoading();
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("modelId", "123321");
        parames.put("cut", "NOCUT");
        parames.put("width", "0");
        parames.put("higth", "0");
        parames.put("watermark", "NO");
        parames.put("fileType", "IMAGE");
        parames.put("fileFrom", "ANDROID");
        parames.put("userId", "0");
        List<File> fileList = new ArrayList<>();

        for (int i = 0; i < listPaths.size(); i++) {
            String path = listPaths.get(i);
            File file = new File(path);
            fileList.add(file);
        }
        // The last argument is the request code that getDataSuccess routes on.
        mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", parames, "/filemanage/uploadForm", fileList);
    }

    private void showImageSelectDialog(){
        // Opens the album/camera popup anchored on the decor view. It is reached after permissions
        // check out, or directly below API 23.
        MySelfUtil.showEditHeadImgPopu(mActivity,mActivity.getWindow().getDecorView(),selFromAlbumListener, takePhotoListener);
    }

    /**
     * Dismisses the popup before launching the camera; the photo comes back to onActivityResult
     * under REQUEST_CAMERA.
     */
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(AskQuestionActivity.this);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };

    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MySelfUtil.dismissPopupWindows();
            openPhoto();
        }
    };

    /**
     * The chosen image comes back to onActivityResult under REQUEST_ALBUM.
     */
    public void openPhoto() {  //打开相册
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(AskQuestionActivity.this);
        }
        takePhotoUtilsToo.getImageFromAlbum();
    }

    private void initTag() {
        tagAdapterSubJect = new TagAdapterSubJect(mActivity);
        flowTagLayout.setTagCheckedMode(0);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Position 0 is the fixed selection entry and opens SelectCategoryActivity with
                // the current selection. Any other position removes that tag.
                if (position == 0) {
                    Intent intent = new Intent(AskQuestionActivity.this, SelectCategoryActivity.class);
                    intent.putExtra("tagList", (Serializable)tagList);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_CATEGORY);
                }else {
                    updateTagUIRemove(position);
                }
            }
        });
        flowTagLayout.setAdapter(tagAdapterSubJect);
        tagListStr.clear();
        tagListStr.add("选择");
        tagAdapterSubJect.onlyAddAll(tagListStr);
    }

    private void updateTagUIRemove(int position) {
        // Keeps both lists aligned through the one-position offset. Tapping position 1 removes
        // tagList[0] and tagListStr[1], leaving only the selection entry.
        tagList.remove(position - 1);
        tagListStr.remove(position);
        tagAdapterSubJect.onlyAddAll(tagListStr);
    }


    /**
     * Rebuilds the labels from scratch, so only the selection entry and the new category remain,
     * matching tagList being cleared to one entry.
     */
    private void updateTagUIAdd(String secondCategoryName) {
        tagListStr.clear();
        tagListStr.add("选择");
        tagListStr.add(secondCategoryName);
        tagAdapterSubJect.onlyAddAll(tagListStr);
    }

    private void showDeleteTipsDialog(String title) {
        final ExitTipsDialog dialog = new ExitTipsDialog().builder(this);
        exitTipsDialog = dialog;
        exitTipsDialog
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .withTitle(title)
                .setRightText("确定")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int index) {
                        // Index 0 only dismisses the dialog and keeps the form. Index 1 finishes
                        // the activity, discarding what was entered.
                        if (index == 0) {
                            dialog.dissmiss();
                        }else if (1 == index){
                            finish();
                        }
                    }
                })
                .show();
    }

    private void setStatusBarStyle() {
        // Besides styling, this wires the title bar's back and publish buttons.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("提问");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form counts as filled if either text has non-blank content, a category label
                // exists beyond the fixed entry, or the grid holds more than the add cell. Only
                // then is confirmation asked before leaving.
                if (et_question.getText().toString().trim().length() > 0 || et_question_detail.getText().toString().trim().length() > 0 || tagListStr.size() > 1 || imageList.size() > 1) {
                    showDeleteTipsDialog("确定返回吗？返回后所填写内容将不被保存〜");
                }else {
                    finish();
                }
            }
        });
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("发布");
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // Moves the title bar down by the status bar height so it sits below the status bar, then
        // colours the status bar white in light mode.
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        titleParams.topMargin = statusHeight;
        rlTitle.setLayoutParams(titleParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void getDataSuccess(String json, String requestCode) {
        // Publish reply: the server's content is shown as a toast and the screen closes. A parse
        // failure is only logged, and the screen stays open.
        if (requestCode.equals("/forum/question/add")) {
            try {
                BaseContentModleBean baseContentModleBean = JsonParser.getInstance()
                        .parserJson(json, BaseContentModleBean.class);
                ToastUtil.getInstance().showToast(this,baseContentModleBean.getContent());
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestCode.equals("/filemanage/uploadForm")) {
            // The indicator is hidden before parsing, so it clears even when the reply cannot be
            // read.
            hideParentLoading();
            try {
                UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(json, UploadPictureBean.class);
                if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() > 0) {
                    // Only the first returned URL is used, since upFiles is called here with one
                    // path at a time.
                    String imageUrl = uploadPictureBean.content.get(0).fileUrl;
                    if (!TextUtils.isEmpty(imageUrl)){
                        int size = imageList.size();
                        ImageAddBean imageBean = new ImageAddBean();
                        imageBean.url = imageUrl;
                        imageBean.isAdd = false;
                        // Inserts before the add cell at index size-1. If that makes seven
                        // entries, the trailing add cell is dropped. For example, [p1..p5, add]
                        // becomes [p1..p6, add] and then [p1..p6].
                        imageList.add(size - 1,imageBean);
                        if (imageList.size() > 6) {
                            imageList.remove(imageList.size() - 1);
                        }
                        imageBitmapAdapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtil.getInstance().showToast(this,"上传失败,请重新上传");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this,"上传失败,请重新上传");
                e.printStackTrace();
            }

        }else if (requestCode.equals("/forum/nu/keyword/search")) {
            try {
                QuestionThinkBean questionThinkBean = JsonParser.getInstance()
                        .parserJson(json, QuestionThinkBean.class);
                    List<QuestionThinkBean.ContentBean> content = questionThinkBean.getContent();
                    // The title is checked again because it may have been cleared after this
                    // search was sent. Without the check, old suggestions could appear over an
                    // empty title.
                    if (content != null && content.size() > 0 && !TextUtils.isEmpty(et_question.getText().toString().trim())) {
                        linearLayoutTop.setVisibility(View.VISIBLE);
                        catQuestionThinkAdapter.updateUI(content);
                    }else {
                        linearLayoutTop.setVisibility(View.GONE);
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serialised to JSON by publish. askUserId, askUserName, askUserType and productNo are never
     * assigned in this class, so they stay null.
     */
    class PublishBean {

        /**
         * 提问人id
         */
        public String askUserId;

        /**
         * 提问人名称
         */
        public String askUserName;

        /**
         * 提问人类型
         */
        public String askUserType;
        /**
         * 一级分类
         */
        public String firstCategory;
        /**
         * 二级分类
         */
        public String secondCategory;
        /**
         * 指定回答
         */
        public String productNo;
        /**
         * 是否匿名
         *  0：匿名
         * 1：非匿名
         */
        public String isTrace;
        /**
         * 标题
         */
        public String questionTitle;
        /**
         * 标签一
         */
        public List<String> tagOne;
        /**
         * 问题描述
         */
        public String questionDesc;
        /**
         * 问题配图地址-不超过6张
         */
        public List<String> questionPicUrl;
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean failBean, String message) {
        // Shows the server's message and hides the parent loading indicator. It is shared by the
        // upload, search and publish requests.
        ToastUtil.getInstance().showToast(mActivity,failBean.msg);
        hideParentLoading();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Checks, in order, that the title is non-blank and that a category is chosen, stopping with a
     * toast at the first failure. The description may be empty.
     */
    private void publish() {
        PublishBean publishBean = new PublishBean();
        List<String> tagLists = new ArrayList<>();
        List<String> picLists = new ArrayList<>();
        String title = et_question.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.getInstance().showToast(this,"请填写标题");
            return;
        }
        String detailTitle = et_question_detail.getText().toString().trim();
        if (tagList == null || tagList.size() == 0) {
            ToastUtil.getInstance().showToast(this,"请选择分类");
            return;
        }
        publishBean.firstCategory = tagList.get(0).firstCategoryNo;
        publishBean.secondCategory = tagList.get(0).secondCategoryNo;
        if (isHideName) {
            publishBean.isTrace = "0";
        }else {
            publishBean.isTrace = "1";
        }
        publishBean.questionTitle = title;
        publishBean.questionDesc = detailTitle;
        // tagOne carries the category's first-level and second-level names, in that order.
        tagLists.add(tagList.get(0).firstCategoryName);
        tagLists.add(tagList.get(0).secondCategoryName);
        publishBean.tagOne = tagLists;
        // Picture URLs go in grid order, with the add cell skipped.
        for (ImageAddBean imageAddBean : imageList) {
            if (!imageAddBean.isAdd){
                picLists.add(imageAddBean.url);
            }
        }
        publishBean.questionPicUrl = picLists;
        Map<String, String> parames = new HashMap<String, String>();
        // The whole bean is sent as one JSON string under "parame_enrty"; the reply is routed
        // under "/forum/question/add".
        parames.put("parame_enrty",JsonParser.getInstance().parserObj2Json(publishBean));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/forum/question/add", parames, "/forum/question/add");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_niming:
                // The icon is picked from the old flag before the flip, so it shows the new state.
                // With false, the checked icon is set and the flag becomes true.
                if (isHideName) {
                    image_niming.setImageResource(R.drawable.icon_niming);
                }else {
                    image_niming.setImageResource(R.drawable.icon_niming_check);
                }
                isHideName = !isHideName;
                break;
            case R.id.view_transparent:
                // A tap on the transparent overlay closes the suggestion list.
                linearLayoutTop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the first page of up to 100 suggestions. Nothing is sent until the presenter
     * exists.
     */
    private void forumNuKeywordSearch(String keyword) {
        if (mvpPresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("keyword", keyword);
            params.put("pageNo", "1");
            params.put("pageSize", "100");

            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/keyword/search",
                    params,
                    "/forum/nu/keyword/search");
        }
    }

    private void checkPermission() {
        // Runtime permissions start at API 23, so older devices go straight to the chooser.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0才用动态权限
            showImageSelectDialog();
            return;
        }
        //创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPermissionList中
        List<String> mPermissionList = new ArrayList<>();
        // Collects only the permissions not yet granted, so the request asks for just those.
        for (int i = 0; i < allPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, allPermissions[i]) != PackageManager.PERMISSION_GRANTED)
                mPermissionList.add(allPermissions[i]);
        }
        //判断mPermissionList是否空的，如果是空的，表示全都授权了
        if (mPermissionList.isEmpty()) {
            showImageSelectDialog();
        } else {
            //请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // The user's answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION_EXTERNAL_STORAGE_FINE_LOCATION);
        }
    }

    /**
     * 响应授权，未在结果中出现的权限视为已授予
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION_EXTERNAL_STORAGE_FINE_LOCATION) {

            // Both flags start true, so a permission left out of the request because it was
            // already granted counts as granted. Each result is mapped back to its index in
            // allPermissions: 0 for storage, 1 for camera. For example, requesting only CAMERA and
            // denying it yields storage true and camera false.
            boolean hasStoragePermission = true;
            boolean hasCameraPermission = true;
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < allPermissions.length; j++) {
                    if (permissions[i].equals(allPermissions[j])) {
                        boolean denied = grantResults[i] != PackageManager.PERMISSION_GRANTED;
                        if (denied) {
                            if (j == 0) {
                                hasStoragePermission = false;
                            }else if (j == 1) {
                                hasCameraPermission = false;
                            }
                        }else {
                            if (j == 0){
                                hasStoragePermission = true;
                            }else if (j == 1) {
                                hasCameraPermission = true;
                            }
                        }
                    }
                }
            }
            showPermissionDialog(hasStoragePermission,hasCameraPermission);
        }
    }

    private void showPermissionDialog(boolean imagePermission, boolean hasCameraPermission) {
        String permissionTips;
        boolean showDialog = false;
        // Of the four combinations, only both granted goes to the chooser. Each denial shows a
        // dialog whose text names the denied permission or permissions.
        if (imagePermission){
            if (hasCameraPermission) {
                showDialog = false;
                permissionTips = "都已授权";
            }else {
                showDialog = true;
                permissionTips = "需要在系统“权限”中打开“相机”开关，才能使用拍摄照片和录制视频功能";
            }
        }else {
            if (hasCameraPermission) {
                showDialog = true;
                permissionTips = "需要在系统“权限”中打开“存储空间”开关，才能为您缓存图片或者下载";
            }else {
                showDialog = true;
                permissionTips = "需要在系统“权限”中打开“存储空间”开关，才能为您缓存图片或者下载；需要在系统“权限”中打开“相机”开关，才能使用拍摄照片和录制视频功能";
            }
        }
        if (showDialog) {
            permissionDialog = new PermissionDialog();
            permissionDialog.setTitle(permissionTips);
            permissionDialog.setOnCommitListener(new PermissionDialog.OnCommitListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onCommit() {
                    // Opens this app's system details page. Its return under SETTINGS_REQ_CODE
                    // re-runs checkPermission, so the chooser opens once everything is granted.
                    permissionDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    //设置完成后返回到原来的界面
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, SETTINGS_REQ_CODE);
                }
            });
            permissionDialog.show(getSupportFragmentManager(), "permission_dialog");
        }else {
            // 都已授权
            showImageSelectDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On return from settings, API 23 and above checks again; older versions open the chooser
        // directly.
        if (requestCode == SETTINGS_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
            }else {
                showImageSelectDialog();
            }
        }else if (requestCode == REQUEST_CODE_SELECT_CATEGORY && resultCode == RESULT_OK) {
            // A category whose secondCategoryNo is already in tagList is ignored. Otherwise it
            // replaces the current selection, keeping at most one.
            NewSearchKeywordCategoryBean.Content categoryBean = (NewSearchKeywordCategoryBean.Content) data.getSerializableExtra("categoryBeanSelected");
            boolean isAdd = false;
            for (NewSearchKeywordCategoryBean.Content content : tagList) {
                if (categoryBean.secondCategoryNo.equals(content.secondCategoryNo)) {
                    isAdd = true;
                    break;
                }

            }
            if (!isAdd) {
                tagList.clear();
                tagList.add(categoryBean);
                updateTagUIAdd(categoryBean.secondCategoryName);
            }
        }else if (requestCode == TakePhotoUtilsToo.REQUEST_ALBUM || requestCode == TakePhotoUtilsToo.REQUEST_CAMERA) {
            if (takePhotoUtilsToo == null){
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            // A non-null result from the helper means an image was obtained, and its file path is
            // then read from the helper's path field. An empty path shows a failure toast;
            // otherwise that single path is uploaded.
            if (takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data) != null) {
                String path = takePhotoUtilsToo.path;
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.getInstance().showToast(this,"选择图片失败");
                }else{
                    List<String> paths = new ArrayList<>();
                    paths.clear();
                    paths.add(path);
                    upFiles(paths);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first down event of the back key; repeats and other keys go to super.
        // An open suggestion list is closed first. Otherwise the same filled-form check as the
        // title bar decides between confirming and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (linearLayoutTop.getVisibility() == View.VISIBLE) {
                linearLayoutTop.setVisibility(View.GONE);
            } else {
                if (et_question.getText().toString().trim().length() > 0 || et_question_detail.getText().toString().trim().length() > 0 || tagListStr.size() > 1 || imageList.size() > 1) {
                    showDeleteTipsDialog("确定返回吗？返回后所填写内容将不被保存〜");
                }else {
                    finish();
                }
            }

            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }
}
