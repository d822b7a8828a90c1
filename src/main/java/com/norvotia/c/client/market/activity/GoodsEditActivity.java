/*
 * Edits one existing market listing: it loads the listing named by the "detailId" intent extra,
 * lets the user change title, description, area, images, up to two videos, category attributes and
 * price, and then submits everything in one request. onCreate builds the views and requests the
 * detail, and dealWithDetail fills the screen and seeds the shared state. That state is the
 * goodsInfo request map, nameList kept row for row with the attribute adapter, dongtia money
 * items, mapJine price-dialog state and img_beanList with a trailing add placeholder. Edits change
 * that state through dialogs and set the modify flags, and file uploads return through
 * getDataSuccess by tag. addGoods validates the form, packs goodsInfo and posts it through
 * modifyAll.
 */
package com.norvotia.c.client.market.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog.DialogBiddingSelect;
import com.norvotia.c.client.market.adapter.CategoryAttrsAdapter;
import com.norvotia.c.client.market.adapter.ImgsAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.DynamicAmountBean;
import com.norvotia.c.client.market.bean.FileBean;
import com.norvotia.c.client.market.bean.GoodsEditBean;
import com.norvotia.c.client.market.bean.ImgBean;
import com.norvotia.c.client.market.bean.MarketCategoryAttributesBean;
import com.norvotia.c.client.market.bean.UserSelectAttrs;
import com.norvotia.c.client.market.dialog.KefuDialog;
import com.norvotia.c.client.market.dialog.MarketVideoDialog;
import com.norvotia.c.client.market.utils.ContentDataControl;
import com.norvotia.c.client.market.utils.LoadContentDataTask;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.DongTaiJineDialog;
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration;
import com.norvotia.c.client.market.view.ServiceInfoDialog;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing a single listing. It is the NetWorkNewView for its presenter, so every
 * request result comes back through getDataSuccess or getDataFail with the tag given when the call
 * was made. It is also the one click listener for the header, price, area, video and agreement
 * views wired up in initView.
 */
public class GoodsEditActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_tv_cancel)
    TextView market_tv_cancel;
    @BindView(R.id.market_tv_modify_category)
    TextView market_tv_modify_category;
    @BindView(R.id.market_tv_second_category)
    TextView market_tv_second_category;
    @BindView(R.id.layout_select_address)
    LinearLayout layout_select_address;
    @BindView(R.id.layout_market_price)
    LinearLayout layout_market_price;
    @BindView(R.id.tv_actual_income)
    TextView tvActualIncome;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.rv_attrs)
    RecyclerView rv_attrs;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_video_one)
    ImageView ivVideoOne;
    @BindView(R.id.iv_video_two)
    ImageView ivVideoTwo;
    @BindView(R.id.rl_video_one)
    RelativeLayout rlVideoOne;
    @BindView(R.id.rl_video_two)
    RelativeLayout rlVideoTwo;
    @BindView(R.id.market_et_goods_title)
    EditText market_et_goods_title;
    @BindView(R.id.tv_title_num)
    TextView tv_title_num;
    @BindView(R.id.user_select_area)
    TextView user_select_area;
    @BindView(R.id.tv_market_diqu)
    TextView tv_market_diqu;
    @BindView(R.id.market_et_goods_des)
    EditText market_et_goods_des;
    @BindView(R.id.market_tv_et_zishu)
    TextView market_tv_et_zishu;
    @BindView(R.id.tv_market_price)
    TextView tv_market_price;
    @BindView(R.id.tv_right_price)
    TextView tv_right_price;
    @BindView(R.id.market_tv_submit)
    RelativeLayout market_tv_submit;
    @BindView(R.id.hetong_agree)
    ImageView hetong_agree;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.ptfw)
    TextView ptfw;
    @BindView(R.id.layout_user_select_area)
    LinearLayout layout_user_select_area;

    /**
     * Request body sent by modifyAll and by the per-part edit calls. dealWithDetail seeds it from
     * the loaded listing. Later edits overwrite keys such as areaCode, bargaining,
     * bearsTransferFee and trademarkPrice, and addGoods replaces imgList and nameList with
     * submit-ready forms just before posting.
     */
    private HashMap<String, Object> goodsInfo = new HashMap<>(40);
    private TakePhotoUtilsToo takePhotoUtilsToo;
    /**
     * onCreate loads local video data directly only when all four are granted. A single missing
     * one triggers a request for the whole set with code 200, which onRequestPermissionsResult
     * handles.
     */
    private String[] permissiones = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Id of the video slot layout, rl_video_one or rl_video_two, that the next recorded, picked or
     * uploaded video belongs to. onActivityResult, the lifeVideo success branch and the lifeVideo
     * failure branch all read it to pick the slot.
     */
    private int videoId;
    private boolean isAgree = false;
    private ProgressDialog progressDialog;
    /**
     * Video files and their ids used by the delete callback in setRvAttrs: a deleted path is
     * removed from ltVideo, and its id is removed as a key from ltVideoNet.
     */
    private List<FileBean> ltVideo = new ArrayList<>();
    private Map<String, String> ltVideoNet = new HashMap<>();
    /**
     * Set to 1 or 2 when a video slot is tapped, otherwise it stays -1. addGoods rebuilds the
     * video attributes through addVideo only when it is not -1, so video data is resent only after
     * the user has touched a slot.
     */
    private int position = -1;
    /**
     * The four modify flags track which parts of the listing changed. Edits set them to true, and
     * each dealWith handler clears its own flag on a success code and finishes the screen only
     * once all four read false.
     */
    private boolean attrModify = false;
    private boolean imgModify = false;
    private boolean priceModify = false;
    private boolean baseModify = false;
    /**
     * Current sale price. It is loaded in dealWithDetail, replaced by the price dialog callback or
     * setReleasePrice, and read in addGoods, so the detail must have loaded before a submit.
     */
    BigDecimal trademarkPrice;
    private String areaCode;
    //动态接口用到的参数
    private List<GoodsEditBean.ContentBeanX.AttributeMoneyListBean> dongtia = new ArrayList<>(); //动态数据的源数据
    /**
     * Video attributes, type 102, pulled out of their groups in dealWithDetail. They are not shown
     * in the attribute list; the two video slots show them instead, and initVideoData writes the
     * slot paths back into them at submit time.
     */
    private List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean> ltVideoOld = new ArrayList<>();
    /**
     * Shared state for DongTaiJineDialog, keyed as the dialog reads it: "jiage" price, "pingtai"
     * service charge, "maijia" income, "yijia" and "baoguohu" booleans, and "shuju" the per-item
     * amount list built from dongtia. The dialog's pass callback replaces its contents as a whole.
     */
    private Map<String, Object> mapJine = new HashMap<>();
    private String htmlContent;
    private boolean existVideo = false; //是否存在视频
    /**
     * Baseline values from the loaded listing. addGoods compares the current title, description
     * and displayed price text with them to decide whether baseModify or priceModify must be set.
     * oldPriceString is taken from the price label after the service-charge response has filled
     * it.
     */
    private BigDecimal oldPrice;
    private String oldPriceString;
    private String oldTitle;
    private String oldDes;
    private int SELECTIMG = 1009; //进入选择图片界面
    private int DELETEIMG = 1010; //进入删除图片界面
    /**
     * Backing list of the image grid. It holds the images in order, followed by defaultImgBean as
     * an add tile while there are fewer than nine images; a bean with an empty image path is how
     * the code recognises that tile.
     */
    private List<ImgBean> img_beanList = new ArrayList<>();
    /**
     * Single shared placeholder instance. It is appended by reference, so both removing it by
     * position and detecting it by its empty path act on the same object.
     */
    private ImgBean defaultImgBean;
    private ImgsAdapter imgs_grid_adapter;
    private String categoryNo;
    /**
     * Submit-side twin of attrBeanList. dealWithDetail adds one entry per adapter row: an empty
     * UserSelectAttrs for each group header and a filled one for each attribute. Because of this,
     * an adapter position indexes nameList directly in select, setTextArea and the date and
     * address dialogs.
     */
    private List<UserSelectAttrs> nameList = new ArrayList<>();
    /**
     * Adapter data for the attribute list: a header bean for each group, followed by that group's
     * attributes, with the video attributes removed.
     */
    private List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean> attrBeanList = new ArrayList<>(); //属性集合
    private MarketVideoDialog videoDialog;
    private CategoryAttrsAdapter categoryAttrsAdapter;
    private String detailId;
    /**
     * Grid index used by showEditHeadImgPopu and deletePhotoListener to find the tapped image.
     */
    private int clcikPosition;
    private LinearLayout down_dialog_demo_2_parent_lin;
    private TextView down_dialog_demo_2_text;
    private TextView inputTitleTv;
    private EditText inputTv;
    private DongTaiJineDialog jineDialog;
    /**
     * Created once per activity by loadVideoData; a non-null value stops the local file scan from
     * being started again.
     */
    private LoadContentDataTask mContentDataLoadTask;
    private FileBean upLoadPath;

    /**
     * Sets up the screen, checks runtime permissions and requests the listing detail. initView
     * must run before loadDetail, because dealWithDetail fills the adapters that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Listing number used for the detail request and stamped onto every new image bean; a
        // missing extra leaves it null.
        detailId = getIntent().getStringExtra("detailId");
        initView();
        // On API 23 and later all four permissions are checked, and one missing permission
        // requests the whole set. Older versions grant permissions at install time, so the video
        // data load runs straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean result = true;
            //动态申请
            for (String permission : permissiones) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    //有一个没有给予  result为false
                    result = false;
                }
            }
            if (result) {
                //权限已全部给予
                loadVideoData();
            } else {
                //未给于权限
                requestPermissions(permissiones, 200);
            }
        } else {
            loadVideoData();
        }
        // The agreement text is rendered from HTML so the service-description part is shown in a
        // different colour; tapping it opens ServiceInfoDialog through onClick.
        tv_agree.setText(Html.fromHtml("* 我承诺在平台上发布的信息真实合法并承担所对应的风险，且同意" + "<font color=\"#0473FB\">" + "《平台担保服务说明》</font>"));
        loadDetail();
    }

    /**
     * Asks the server for the listing named by detailId. The last argument to loadDataPostJson is
     * the tag that getDataSuccess switches on, here the endpoint path itself, so the response
     * reaches dealWithDetail.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("trademarkNo", detailId);
        params.put("type", "1");
        Log.i("deli","详情id:" + detailId);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/findTradeMarkSell", params, "/mark/trademarkSell/findTradeMarkSell", true);
    }

    private void initView() {
        // Blocking progress dialog shared by file uploads and the final submit. Touch and back
        // cannot dismiss it; getDataSuccess or getDataFail closes it when a response arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在提交中...");
        progressDialog.setCanceledOnTouchOutside(false); //外部不可取消
        progressDialog.setCancelable(false); //屏幕不可取消
        //title
        tv_title_market_center.setText("编辑");
        // The edit header swaps the back arrow for a cancel text and shows the submit button. The
        // category change view stays hidden, although it still gets a listener.
        market_back.setVisibility(View.GONE);
        market_tv_cancel.setVisibility(View.VISIBLE);
        //点击事件监听
        market_tv_submit.setVisibility(View.VISIBLE);
        market_tv_cancel.setOnClickListener(this);
        market_tv_submit.setOnClickListener(this);
        market_tv_modify_category.setVisibility(View.GONE);
        market_tv_modify_category.setOnClickListener(this);
        layout_select_address.setOnClickListener(this);
        layout_market_price.setOnClickListener(this);
        ivVideoOne.setOnClickListener(this);
        ivVideoTwo.setOnClickListener(this);
        hetong_agree.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        ptfw.setOnClickListener(this);
        //edittext输入监听
        market_et_goods_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters against a limit of 50 as the user types. Going past 50 only
                // shows a warning; addGoods is where the limit is enforced.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    tv_title_num.setText(String.valueOf(s.length()) + "/50");
                    if (s.length() > 50) {
                        toastShow("商品标题不能超过50字！");
                    }
                } else {
                    tv_title_num.setText("0/50");
                }
            }
        });
        //edittext输入监听
        market_et_goods_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current description length. The warning fires at 500 or more
                // characters, while addGoods only requires at least five.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    market_tv_et_zishu.setText(String.valueOf(s.length()));
                    if (s.length() >= 500) {
                        toastShow("商品描述不能超过500字！");
                    }
                } else {
                    market_tv_et_zishu.setText("0");
                }
            }
        });
        // Both adapters are created here with empty lists, so dealWithDetail can fill them later
        // with setNewData.
        setRvAttrs();
        setRvImgs();
    }

    private void setRvImgs() {
        defaultImgBean = new ImgBean();
        defaultImgBean.setTrademarkNo(detailId);
        // The grid starts with only the placeholder, so the user sees a single add tile until the
        // detail arrives.
        img_beanList.add(defaultImgBean);
        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put("bottom_decoration", 30);
        params.put("left_decoration", 8);
        rv_imgs.addItemDecoration(new RecyclerViewSpacesItemDecoration(params));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_imgs.setLayoutManager(gridLayoutManager);
        imgs_grid_adapter = new ImgsAdapter(R.layout.market_release_img_item, img_beanList);
        rv_imgs.setAdapter(imgs_grid_adapter);
        // A child click removes the tapped tile. If the new last entry has an image path, the add
        // tile is gone and is appended again; for example, removing one of nine full images leaves
        // eight and brings back the add tile.
        imgs_grid_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imgs_grid_adapter.remove(position);
                if (!TextUtils.isEmpty(img_beanList.get(img_beanList.size() - 1).getImgPath())) {
                    imgs_grid_adapter.addData(defaultImgBean);
                }
                Log.i("sun", "数据长度==" + img_beanList.size());
            }
        });
        imgs_grid_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder has an empty path, so tapping it opens the picker, while tapping
                // a real image opens the delete screen.
                ImgBean imgBean = (ImgBean) imgs_grid_adapter.getItem(position);
                //点击了最后一个  进入添加图片的逻辑
                if (TextUtils.isEmpty(imgBean.getImgPath())) {
                    //进入选择图片界面
                    int baseSize = 9;
                    // Remaining slots out of nine, not counting the placeholder. With three images
                    // plus the placeholder the size is 4, so 9 - 4 + 1 = 6 images may be picked.
                    baseSize = baseSize - img_beanList.size() + 1;
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(baseSize) // 图片的最大选择数量
                            .setSelected(new ArrayList<String>()) // 把已选的图片传入默认选中。
                            .canPreview(true) //是否可以预览图片
                            .start(GoodsEditActivity.this, SELECTIMG);
                } else {
                    //进入删除界面
                    Intent intent = new Intent(GoodsEditActivity.this, MarketDeleteImgActivity.class);
                    // The whole list, placeholder included, and the tapped index are passed on.
                    // onActivityResult rebuilds the list from the returned beans when the result
                    // code is 10012.
                    intent.putExtra("imgUrls", (Serializable) img_beanList);
                    intent.putExtra("postion", position);
                    startActivityForResult(intent, DELETEIMG);
                }
            }
        });
    }

    /**
     * 设置属性列表
     */
    private void setRvAttrs() {
        // Builds the attribute list adapter from two layouts and wires two callbacks. TransData
        // handles taps on the video cover and delete views inside a row, and the item click opens
        // an editor chosen by attribute type.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_attrs.setLayoutManager(linearLayoutManager);
        CategoryAttrsAdapter categoryAttrsAdapter = new CategoryAttrsAdapter(R.layout.category_attrs_list_item, R.layout.item_goods_release_one_grade, attrBeanList);
        this.categoryAttrsAdapter = categoryAttrsAdapter;
        categoryAttrsAdapter.setTransData(new TransData<String, Integer>() {
            @Override
            public void transData(String path, Integer viewId) {
                // A cover tap with no path makes sure the local scan ran and then opens the
                // record-or-pick dialog. A tap on a cover with a path plays that video in
                // MarketVideoDialog.
                switch (viewId) {
                    case R.id.iv_cover_one:
                    case R.id.iv_cover_two:
                        //1.如果视频为空，进入选择视频对话框，否则，直接播放视频
                        if (TextUtils.isEmpty(path)) {
                            loadVideoData();
                            showVideoSelect();
                        } else {
                            videoDialog = new MarketVideoDialog(GoodsEditActivity.this, R.style.base_dialog, path);
                            videoDialog.show();
                        }
                        break;
                    case R.id.iv_delete_one:
                    case R.id.iv_delete_two:
                        //1.如果是删除第一个，则将第二个的值赋给第一个
                        //2.如果删除了一个，则说明剩下的一个依然存在，只需要更新数据即可
                        List<FileBean> ltVideoTemp = new ArrayList<>();
                        // Loops over a copy so ltVideo can be changed inside the loop without a
                        // ConcurrentModificationException. Only the first bean with a matching
                        // path is removed.
                        ltVideoTemp.addAll(ltVideo);
                        for (FileBean fileBean : ltVideoTemp) {
                            if (TextUtils.equals(path, fileBean.getPath())) {
                                ltVideo.remove(fileBean);
                                ltVideoNet.remove(fileBean.getId());
                                break;
                            }
                        }
                        //适配器改变数据
                        String strVideo = ((GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean) categoryAttrsAdapter.getData().get(position)).getValueList().get(0).getAttributeValue();
                        String real = "";
                        // The stored value holds up to two comma-joined paths, and deleting one
                        // keeps the other: with "a,b" and path "b", real becomes "a". Without a
                        // comma, real stays empty and the value is cleared.
                        if (strVideo.contains(",")) {
                            String[] videoPaths = strVideo.split(",");
                            if (TextUtils.equals(path, videoPaths[0])) {
                                real = videoPaths[1];
                            } else {
                                real = videoPaths[0];
                            }
                        }
                        ((GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean) categoryAttrsAdapter.getData().get(position)).getValueList().get(0).setAttributeValue(real);
                        categoryAttrsAdapter.notifyItemChanged(position);
                        // Marks the attributes as changed, so a successful attribute edit response
                        // is needed before the screen finishes.
                        if (!attrModify) {
                            attrModify = true;
                        }
                        break;
                }
            }
        });
        rv_attrs.setAdapter(categoryAttrsAdapter);
        categoryAttrsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears focus and hides the keyboard so the soft input does not cover the bottom
                // dialog.
                market_et_goods_title.clearFocus();
                market_et_goods_des.clearFocus();
                GoodsEditActivity.this.hideSoftInput();
                GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean = (GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean) adapter.getData().get(position);
                // The attribute type decides the editor. Types 1 and 3 open the choice list; 2, 21
                // and 22 the text input; 23 the date picker; and 101 the area picker. Any other
                // type is ignored.
                int attributeType = bean.getAttributeType();
                if (attributeType == 1 || attributeType == 3) {
                    //如果是多选  单选
                    select(adapter.getData(), bean, position);
                } else if (attributeType == 21 || attributeType == 22) {
                    setTextArea(adapter.getData(), bean, position);
                } else if (attributeType == 23) {
                    showDatePickerDialog(adapter.getData(), bean, position);
                } else if (attributeType == 2) {
                    setTextArea(adapter.getData(), bean, position);
                } else if (attributeType == 101) {
                    //地址弹框选择
                    addressSelect(adapter.getData(), bean, position);
                }
            }
        });
    }

    /**
     * 视频选择对话框
     */
    private void showVideoSelect() {
        // Offers recording or picking a video. Recording returns with request code 1024, and
        // picking from ShowItemActivity returns with 1025; onActivityResult uploads either one
        // into the slot named by videoId.
        KefuDialog dialog = new KefuDialog(mActivity, R.style.base_dialog, "拍摄视频", "选择视频", "取消");
        dialog.show();
        dialog.setKefuDialogLinstener(new KefuDialog.KefuDialogLinstener() {
            @Override
            public void online() {
                dialog.dismiss();
                startActivityForResult(new Intent(GoodsEditActivity.this, RecordVideoActivity.class), 1024);
            }

            @Override
            public void call() {
                dialog.dismiss();
                Intent intent = new Intent(GoodsEditActivity.this, ShowItemActivity.class);
                Bundle bundle_video = new Bundle();
                bundle_video.putString("title", "视频");
                intent.putExtra("bundle", bundle_video);
                startActivityForResult(intent, 1025);
            }
        });
    }

    /**
     * Starts the background scan of local media only when read permission is granted, and only
     * once. ContentDataControl.mAllFileItem is shared static state, so it is cleared before the
     * new task fills it. A missing write or camera permission only shows a toast.
     */
    private void loadVideoData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (mContentDataLoadTask == null) {
                ContentDataControl.mAllFileItem.clear();
                mContentDataLoadTask = new LoadContentDataTask(this);
                mContentDataLoadTask.execute();
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.getInstance().showToast(this, "您没有同意我们使用相关权限");
                }
            } else {
                ToastUtil.getInstance().showToast(this, "您没有同意我们使用相关权限");
            }
        } else {
            ToastUtil.getInstance().showToast(this, "您没有同意我们使用相关权限");
        }
    }

    /**
     * 时间选择
     */
    private void showDatePickerDialog(List datas, GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean, int position) {
        // Lets the user pick a day no later than today for a type 23 attribute. Today and the
        // picked day are both turned into yyyyMMdd numbers, which compare correctly as longs
        // because every field is fixed width and ordered from year down to day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String str = "";
        // Calendar months start at 0, hence the +1, and a single-digit month gets a leading zero,
        // so month index 2 gives "03".
        if (month + 1 < 10) {
            str = year + "0" + (month + 1);
        } else {
            str = year + "" + (month + 1);
        }
        long currentTime = 0;
        if (dayOfMonth < 10) {
            currentTime = Long.parseLong(str + "0" + dayOfMonth);
        } else {
            currentTime = Long.parseLong(str + "" + dayOfMonth);
        }
        long finalCurrentTime = currentTime;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String oneselect = "";
                if (month + 1 < 10) {
                    oneselect = year + "0" + (month + 1);
                } else {
                    oneselect = year + "" + (month + 1);
                }
                long selectTime = 0;
                if (dayOfMonth < 10) {
                    selectTime = Long.parseLong(oneselect + "0" + dayOfMonth);
                } else {
                    selectTime = Long.parseLong(oneselect + "" + dayOfMonth);
                }
                // A later day is refused with a toast and nothing is stored; the same day or an
                // earlier one is accepted.
                if (finalCurrentTime < selectTime) {
                    ToastUtil.getInstance().showToast(GoodsEditActivity.this, "不可选择今天以后时间");
                } else {
                    String strMonth = String.valueOf(month + 1);
                    String strDay = String.valueOf(dayOfMonth);
                    // Stores the day as yyyy-MM-dd with zero padding; for example, month index 2
                    // and day 5 give "-03-05" after the year.
                    String finalDate = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : strMonth) + "-" + (dayOfMonth < 10 ? "0" + (dayOfMonth) : strDay);
                    bean.setAttributeValue(finalDate);
                    // The bean is already in datas, so setting it at its own index only refreshes
                    // the adapter, which then redraws the new value.
                    int index = datas.indexOf(bean);
                    datas.set(index, bean);
                    categoryAttrsAdapter.setNewData(datas);
                    categoryAttrsAdapter.notifyDataSetChanged();
                    //处理保存数据
                    List<UserSelectAttrs.SaveTrademarkAttributeValue> valueList = nameList.get(position).getValueList();
                    for (UserSelectAttrs.SaveTrademarkAttributeValue oldValue : valueList) {
                        oldValue.setIsEnable(0);
                    }
                    UserSelectAttrs.SaveTrademarkAttributeValue valueBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
                    valueBean.setAttributeValue(finalDate);
                    valueBean.setIsEnable(1); //启用标记为1
                    valueList.add(valueBean);
                    //进入编辑标记
                    if (!attrModify) {
                        attrModify = true;
                    }
                }
            }
        }, year, month, dayOfMonth);
        datePickerDialog.show();
    }

    /**
     * 地址选择
     */
    private void addressSelect(List datas, GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean, int position) {
        // Shows the area picker with a nationwide option. It serves two callers: an attribute row
        // of type 101, where datas and bean are set, and the bottom area row, where both are null.
        // The result is stored differently for each caller.
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(true);
        adressView.initData();
        adressView.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean provincesBean, AdressBean cityBean, AdressBean areaBean) {
                String oneAdress = "";
                String oneAdressCode = "";
                // The label joins the province, city and area names with '-'. The code comes from
                // the deepest level given, so a full pick uses the area's id.
                if (provincesBean != null) {
                    oneAdress = oneAdress + provincesBean.getAreaName() + "-";
                    oneAdressCode = provincesBean.getAreaId();
                }
                if (cityBean != null) {
                    oneAdress = oneAdress + cityBean.getAreaName() + "-";
                    oneAdressCode = cityBean.getAreaId();
                }
                if (areaBean != null) {
                    oneAdress = oneAdress + areaBean.getAreaName();
                    oneAdressCode = areaBean.getAreaId();
                }
                // Any label containing 全国 collapses to that single word, with code "0".
                if (oneAdress.contains("全国")) {
                    oneAdressCode = "0";
                    oneAdress = "全国";
                }
                // Attribute case: the label becomes the attribute value, older values in the
                // matching nameList entry are disabled, and the new value is appended enabled.
                if (datas != null && bean != null) {
                    bean.setAttributeValue(oneAdress);
                    int index = datas.indexOf(bean);
                    datas.set(index, bean);
                    categoryAttrsAdapter.setNewData(datas);
                    categoryAttrsAdapter.notifyDataSetChanged();
                    //保存数据处理
                    List<UserSelectAttrs.SaveTrademarkAttributeValue> valueList = nameList.get(position).getValueList();
                    for (UserSelectAttrs.SaveTrademarkAttributeValue oldValue : valueList) {
                        oldValue.setIsEnable(0);
                    }
                    UserSelectAttrs.SaveTrademarkAttributeValue valueBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
                    valueBean.setAttributeValue(oneAdress);
                    valueBean.setIsEnable(1);
                    valueList.add(valueBean);
                    if (!attrModify) {
                        attrModify = true;
                    }
                } else {
                    //底部地址选择
                    layout_user_select_area.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(oneAdress);
                    goodsInfo.put("areaCode", oneAdressCode);
                    if (!baseModify) {
                        baseModify = true;
                    }
                }
            }
        });
    }

    /**
     * Opens a single-choice list (type 1) or a multi-choice list (type 3) over the attribute's
     * values. A new, all-disabled copy of the values is built as saveValues; whichever callback
     * fires enables the chosen ones and makes that copy the attribute's nameList value list.
     */
    private void select(List datas, GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean, int position) {
        DialogBiddingSelect select = new DialogBiddingSelect(this);
        select.setTitle(bean.getAttributeName());
        int attributeType = bean.getAttributeType();
        if (attributeType == 1) {
            //单选
            select.setViewType(DialogBiddingSelect.VIEW_TYPE_SIGLE);
            select.setDownDemoText(bean.getAttributeDescribe(), DialogBiddingSelect.VIEW_TYPE_SIGLE);
        } else if (attributeType == 3) {
            //多选
            select.setViewType(DialogBiddingSelect.VIEW_TYPE_CHECKBOX);
            select.setDownDemoText(bean.getAttributeDescribe(), DialogBiddingSelect.VIEW_TYPE_CHECKBOX);
        }
        List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean> valueList = bean.getValueList();
        // Copies each option into a submit bean with the ids and parent ids the server needs. All
        // options start disabled, so only the user's choice ends up enabled.
        List<UserSelectAttrs.SaveTrademarkAttributeValue> saveValues = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            UserSelectAttrs.SaveTrademarkAttributeValue valueBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
            GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean valueListBean = valueList.get(i);
            valueBean.setIsEnable(0);
            valueBean.setAttributeNo(valueListBean.getAttributeNo());
            valueBean.setDataStatus(1);
            valueBean.setVid(valueListBean.getVid());
            valueBean.setCategoryValueId(valueListBean.getCategoryValueId());
            valueBean.setAttributeValue(valueListBean.getAttributeValue());
            valueBean.setValueParentId(valueListBean.getCategoryValueParentId());
            valueBean.setCategoryValueParentId(valueListBean.getCategoryValueParentId());
            valueBean.setProAttributeType(1);
            saveValues.add(valueBean);
        }
        // Display labels are kept in the same order as saveValues, so a list index picks the
        // matching submit bean.
        List<String> mData = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            mData.add(valueList.get(i).getAttributeValue());
        }
        select.setDatas(mData);
        select.setmItemClick(new DialogBiddingSelect.IItemClick() {
            @Override
            public void itemClick(View view, int postion) {
                // Single choice: the tapped label becomes the row value and the bean at the same
                // index is enabled, while the rest stay disabled.
                bean.setAttributeValue(mData.get(postion));
                int index = datas.indexOf(bean);
                datas.set(index, bean);
                categoryAttrsAdapter.setNewData(datas);
                categoryAttrsAdapter.notifyDataSetChanged();
                //处理保存的数据
                UserSelectAttrs.SaveTrademarkAttributeValue seBean = saveValues.get(postion);
                seBean.setIsEnable(1);
                nameList.get(position).setValueList(saveValues);
                select.dialogDiss();
                if (!attrModify) {
                    attrModify = true;
                }
            }
        });
        select.setResulteCallback(new DialogBiddingSelect.IResulteCallback() {
            @Override
            public void result(String attrValue) {
                // Multi-choice: an empty result is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(attrValue)) {
                    bean.setAttributeValue(attrValue);
                    int index = datas.indexOf(bean);
                    datas.set(index, bean);
                    categoryAttrsAdapter.setNewData(datas);
                    categoryAttrsAdapter.notifyDataSetChanged();
                    for (int i = 0; i < saveValues.size(); i++) {
                        // An option is enabled when its text occurs in the returned string; for a
                        // result "A,B", options "A" and "B" are enabled and all the others are
                        // disabled.
                        if (attrValue.contains(saveValues.get(i).getAttributeValue())) {
                            UserSelectAttrs.SaveTrademarkAttributeValue saveBean = saveValues.get(i);
                            saveBean.setIsEnable(1);
                        } else {
                            UserSelectAttrs.SaveTrademarkAttributeValue saveBean = saveValues.get(i);
                            saveBean.setIsEnable(0);
                        }
                    }
                    //处理保存的数据
                    nameList.get(position).setValueList(saveValues);
                    select.dialogDiss();
                    if (!attrModify) {
                        attrModify = true;
                    }
                }
            }
        });
        select.showBiddingListDialog(getSupportFragmentManager());
    }

    //属性文本输入弹窗
    private void setTextArea(List datas, GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean, int position) {
        // Bottom text input for types 2, 21 and 22. The field is prefilled with the current value,
        // or hinted with the attribute name, and the attribute description is shown underneath
        // when there is one.
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        // The views are kept in fields so the click handler, which runs later, can
                        // read the typed text.
                        inputTitleTv = (TextView) v.findViewById(R.id.dialog_bidding_list_title);
                        inputTitleTv.setVisibility(View.VISIBLE);
                        inputTitleTv.setText(bean.getAttributeName());
                        inputTv = (EditText) v.findViewById(R.id.bindding_qssqzs_bz_content);
                        String oldInputTv = bean.getAttributeValue();
                        if (TextUtils.isEmpty(oldInputTv)) {
                            inputTv.setHint("请输入" + bean.getAttributeName());
                        } else {
                            inputTv.setText(oldInputTv);
                        }

                        down_dialog_demo_2_parent_lin = (LinearLayout) v.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_text = (TextView) v.findViewById(R.id.down_dialog_demo_2_id);
                        if (!TextUtils.isEmpty(bean.getAttributeDescribe())) {
                            down_dialog_demo_2_parent_lin.setVisibility(View.VISIBLE);
                            down_dialog_demo_2_text.setText(bean.getAttributeDescribe());
                        } else {
                            down_dialog_demo_2_parent_lin.setVisibility(View.GONE);
                        }
                    }
                }).clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure: {
                                // The typed text replaces the row value even when it is empty; the
                                // required-field check happens only in addGoods.
                                String inputContent = inputTv.getText().toString();
                                bean.setAttributeValue(inputContent);
                                int index = datas.indexOf(bean);
                                datas.set(index, bean);
                                categoryAttrsAdapter.setNewData(datas);
                                categoryAttrsAdapter.notifyDataSetChanged();
                                // Text attributes keep a single enabled value in nameList, so the
                                // text is written into the first entry.
                                List<UserSelectAttrs.SaveTrademarkAttributeValue> valueList = nameList.get(position).getValueList();
                                // An empty list first gets a blank value. Extra values are dropped,
                                // leaving only the first, which now holds the typed text.
                                if (valueList.isEmpty()) {
                                    valueList.add(new UserSelectAttrs.SaveTrademarkAttributeValue());
                                }
                                UserSelectAttrs.SaveTrademarkAttributeValue valueBean = valueList.get(0);
                                valueBean.setAttributeValue(inputContent);
                                valueBean.setIsEnable(1); //默认第一个是启用标记为1
                                if (valueList.size() > 1) {
                                    valueList.clear();
                                    valueList.add(valueBean);
                                }
                                dialog.dismiss();
                                if (!attrModify) {
                                    attrModify = true;
                                }
                            }

                            break;
                        }
                    }
                })
                .create()
                .show(getSupportFragmentManager(), "market_input");
    }

    /**
     * Supplies the presenter that MvpActivity keeps as mvpPresenter; it reports back to this
     * activity through the NetWorkNewView callbacks.
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the views registered in initView. The price row and the video slots
        // read and change shared state, and submit runs the full validation in addGoods.
        switch (v.getId()) {
            case R.id.market_tv_cancel:
                //退出编辑
                this.finish();
                break;
            case R.id.hetong_agree:
                // Toggles the agreement tick and swaps its icon to match.
                if (isAgree) {
                    hetong_agree.setImageResource(R.drawable.unselect1);
                    isAgree = false;
                } else {
                    hetong_agree.setImageResource(R.drawable.select);
                    isAgree = true;
                }
                break;
            case R.id.market_tv_modify_category:
                //   修改分类
                startActivity(new Intent(GoodsEditActivity.this, MarketHomeActivity.class).putExtra("type", "sale"));
                break;
            case R.id.layout_select_address:
                //   选择地址
                addressSelect(null, null, 0);
                break;
            case R.id.iv_video_one:
                //视频选择类型
                position = 1;
                String strPathOne = (String) rlVideoOne.getTag();
                if (TextUtils.isEmpty(strPathOne)) {
                    videoId = R.id.rl_video_one;
                    loadVideoData();
                    showVideoSelect();
                } else {
                    videoDialog = new MarketVideoDialog(this, R.style.base_dialog, strPathOne);
                    videoDialog.show();
                }
                break;
            case R.id.iv_video_two:
                //视频选择类型
                position = 2;
                String strPathTwo = (String) rlVideoTwo.getTag();
                if (TextUtils.isEmpty(strPathTwo)) {
                    videoId = R.id.rl_video_two;
                    loadVideoData();
                    showVideoSelect();
                } else {
                    videoDialog = new MarketVideoDialog(this, R.style.base_dialog, strPathTwo);
                    videoDialog.show();
                }
                break;
            case R.id.layout_market_price:
                market_et_goods_des.clearFocus();
                market_et_goods_title.clearFocus();
                hideSoftInput();
                //价格输入 动态接口
                List<DynamicAmountBean.ContentBean> shuju = new ArrayList<>();
                for (GoodsEditBean.ContentBeanX.AttributeMoneyListBean bean : dongtia) {
                    DynamicAmountBean.ContentBean contentBean = new DynamicAmountBean.ContentBean();
                    contentBean.setAttributeName(bean.getAttributeName());
                    contentBean.setAttributeNo(bean.getAttributeNo());
                    contentBean.setAttributeType(bean.getAttributeType());
                    contentBean.setAttributeValue("" + bean.getAttributeValue());
                    contentBean.setIsCheck(bean.getIsCheck());
                    contentBean.setIsCollectCost(bean.getIsCollectCost());
                    contentBean.setIsMust(bean.getIsMust());
                    contentBean.setParentNo(bean.getParentNo());
                    //子项
                    List<DynamicAmountBean.ContentBean.AttributeMoneyListBean> listBeans = new ArrayList<>();
                    for (GoodsEditBean.ContentBeanX.AttributeMoneyListBean.TrademarkAttributeMoneyListBean childBean : bean.getTrademarkAttributeMoneyList()) {
                        DynamicAmountBean.ContentBean.AttributeMoneyListBean moneyListBean = new DynamicAmountBean.ContentBean.AttributeMoneyListBean();
                        moneyListBean.setAttributeName(childBean.getAttributeName());
                        moneyListBean.setAttributeNo(childBean.getAttributeNo());
                        moneyListBean.setAttributeType(childBean.getAttributeType());
                        moneyListBean.setAttributeValue("" + childBean.getAttributeValue());
                        moneyListBean.setIsCheck(childBean.getIsCheck());
                        moneyListBean.setIsCollectCost(childBean.getIsCollectCost());
                        moneyListBean.setIsMust(childBean.getIsMust());
                        moneyListBean.setParentNo(childBean.getParentNo());
                        //添加数据
                        listBeans.add(moneyListBean);
                    }
                    contentBean.setAttributeMoneyList(listBeans);
                    shuju.add(contentBean);
                }
                mapJine.put("shuju", shuju);
                // The first callback lets the dialog ask for one amount: setTextArea2 shows a
                // numeric input and passes the entry back through jineDialog.setMoney.
                jineDialog = new DongTaiJineDialog(GoodsEditActivity.this,
                        R.style.base_dialog, new TransData<String, String>() {
                    @Override
                    public void transData(String title, String jinE) {
                        setTextArea2(title, jinE);
                    }
                });
                jineDialog.setPass(new TransData<String, Map<String, Object>>() {

                    @Override
                    public void transData(String t, Map<String, Object> param) {
                        // The dialog returns its whole state, which replaces mapJine so the next
                        // opening starts from it.
                        mapJine.clear();
                        mapJine.putAll(param);
                        String trademarkPrice = (String) param.get("jiage");
                        String serviceCharge = (String) param.get("pingtai");
                        String actualIncome = (String) param.get("maijia");
                        // The two dialog booleans are stored in goodsInfo as the integers 1 or 0.
                        int bargaining = (boolean) param.get("yijia") ? 1 : 0;
                        goodsInfo.put("bargaining", bargaining);
                        int bearsTransferFee = (boolean) param.get("baoguohu") ? 1 : 0;
                        goodsInfo.put("bearsTransferFee", bearsTransferFee);
                        // The price string is kept as a BigDecimal for the checks in addGoods.
                        GoodsEditActivity.this.trademarkPrice = new BigDecimal(trademarkPrice);
                        List<DynamicAmountBean.ContentBean> shuju = (List<DynamicAmountBean.ContentBean>) param.get("shuju");

                        // Writes the edited amounts back into dongtia by matching attribute names
                        // at both levels, so the two lists need not share an order. Values are
                        // parsed as integers, and dongtia is what addGoods sends as
                        // attributeMoneyList.
                        for (DynamicAmountBean.ContentBean bean : shuju) {
                            for (GoodsEditBean.ContentBeanX.AttributeMoneyListBean listBean : dongtia) {
                                if (TextUtils.equals(bean.getAttributeName(), listBean.getAttributeName())) {
                                    listBean.setAttributeName(bean.getAttributeName());
                                    listBean.setAttributeNo(bean.getAttributeNo());
                                    listBean.setAttributeType(bean.getAttributeType());
                                    listBean.setAttributeValue(Integer.parseInt(bean.getAttributeValue()));
                                    listBean.setIsCheck(bean.getIsCheck());
                                    listBean.setIsCollectCost(bean.getIsCollectCost());
                                    listBean.setIsMust(bean.getIsMust());
                                    listBean.setParentNo(bean.getParentNo());
                                    for (DynamicAmountBean.ContentBean.AttributeMoneyListBean childBean : bean.getAttributeMoneyList()) {
                                        for (GoodsEditBean.ContentBeanX.AttributeMoneyListBean.TrademarkAttributeMoneyListBean childListBean : listBean.getTrademarkAttributeMoneyList()) {
                                            if (TextUtils.equals(childBean.getAttributeName(), childListBean.getAttributeName())) {
                                                childListBean.setAttributeName(childBean.getAttributeName());
                                                childListBean.setAttributeNo(childBean.getAttributeNo());
                                                childListBean.setAttributeType(childBean.getAttributeType());
                                                childListBean.setAttributeValue(Integer.parseInt(childBean.getAttributeValue()));
                                                childListBean.setIsCheck(childBean.getIsCheck());
                                                childListBean.setIsCollectCost(childBean.getIsCollectCost());
                                                childListBean.setIsMust(childBean.getIsMust());
                                                childListBean.setParentNo(childBean.getParentNo());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //计算总价格
                        String totalPrice = StringUtils.mathAdd(actualIncome, serviceCharge);
                        // The total is income plus charge; both come back from the dialog as
                        // strings and are shown as given.
                        tvServiceCharge.setText(serviceCharge);
                        tvActualIncome.setText(actualIncome);
                        //设置详细描述
                        if (shuju != null && shuju.size() > 0) {
                            // Builds a '+'-joined breakdown of the non-zero items, with each value
                            // in red; for example, items of 20 and 0 give only the first.
                            String jine = "";
                            for (int i = 0; i < shuju.size(); i++) {
                                DynamicAmountBean.ContentBean contentBean = shuju.get(i);
                                if (!TextUtils.isEmpty(contentBean.getAttributeValue())) {
                                    if (!TextUtils.equals("0", contentBean.getAttributeValue())) {
                                        if (TextUtils.isEmpty(jine)) {
                                            jine = contentBean.getAttributeName() + "<font color='#FB3834'>" + contentBean.getAttributeValue() + "</font>";
                                        } else {
                                            jine = jine + "+" + contentBean.getAttributeName() + "<font color='#FB3834'>" + contentBean.getAttributeValue() + "</font>";
                                        }
                                    }
                                }
                            }
                            // Display format: the total, then in brackets the sale price plus the
                            // breakdown. This label text is what addGoods compares with
                            // oldPriceString.
                            htmlContent = "<font color='#FB3834'>" + totalPrice + "</font>" + "(出售价<font color='#FB3834'>" + trademarkPrice + "</font>+" + jine;
                            tv_market_price.setText(Html.fromHtml(htmlContent));
                            tv_right_price.setVisibility(View.VISIBLE);
                        } else {
                            // With no items, only the total is shown and the right-hand label is
                            // hidden.
                            tv_market_price.setText(Html.fromHtml("<font color='#FB3834'>" + totalPrice + "</font>"));
                            htmlContent = "<font color='#FB3834'>" + totalPrice + "</font>";
                            tv_right_price.setVisibility(View.GONE);
                        }
                    }
                });
                jineDialog.show();
                jineDialog.setDialgData(mapJine);
                break;
            case R.id.tv_agree:
            case R.id.ptfw:
                // The agreement text and the service label both open the same image dialog.
                ServiceInfoDialog serviceInfoDialog = new ServiceInfoDialog(this, R.style.base_dialog);
                serviceInfoDialog.show();
                serviceInfoDialog.setPath("https://package.market.example/images/selltrans.png");
                break;
            case R.id.market_tv_submit:
                //编辑完成
                addGoods();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: login,
     * title, required attributes, area, description, price. It then packs the title, description,
     * area, price, images, attributes and money items into goodsInfo, shows the progress dialog
     * and submits through modifyAll.
     */
    private void addGoods() {
        // Without user content in UserHelper, the login screen opens and nothing is submitted.
        if (UserHelper.getUserInfo().content == null) {
            startActivity(new Intent(mActivity, LoginMainActivity.class));
            return;
        }
        //标题
        String goodsTitle = market_et_goods_title.getText().toString();
        if (TextUtils.isEmpty(goodsTitle)) {
            ToastUtil.getInstance().showToast(mActivity, "请输入商品标题");
            return;
        } else if (goodsTitle.length() < 1 || goodsTitle.length() > 50) {
            ToastUtil.getInstance().showToast(mActivity, "请保证商品标题在1~50个字之间");
            return;
        } else {
            // A title that differs from the loaded one marks the base info as changed.
            if (!TextUtils.equals(goodsTitle, oldTitle)) {
                baseModify = true;
            }
            goodsInfo.put("trademarkName", goodsTitle);
            //判断属性
            if (attrBeanList != null && attrBeanList.size() > 0) {
                // Every required attribute (isMust 1) must have a non-empty displayed value; the
                // toast names the first empty one.
                for (GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean : attrBeanList) {
                    if (bean.getIsMust() == 1) {
                        if (TextUtils.isEmpty(bean.getAttributeValue())) {
                            ToastUtil.getInstance().showToast(mActivity, bean.getAttributeName() + "没有选择");
                            return;
                        }
                    }
                }
            }
            //地区
            String form_diqu = user_select_area.getText().toString().trim();
            // The area is read from the visible label, which is filled either by dealWithDetail or
            // by the bottom area picker.
            if (TextUtils.isEmpty(form_diqu)) {
                ToastUtil.getInstance().showToast(mActivity, "请选择商品所属地区");
                return;
            } else {
                //描述
                String goodsDes = market_et_goods_des.getText().toString();
                // An empty description, or one shorter than five characters, stops the submit.
                if (TextUtils.isEmpty(goodsDes) || goodsDes.length() < 5) {
                    ToastUtil.getInstance().showToast(mActivity, "请输入商品描述，不得少于5个字");
                    return;
                } else {
                    if (!TextUtils.equals(goodsDes, oldDes)) {
                        baseModify = true;
                    }
                    //价格
                    if (trademarkPrice.compareTo(BigDecimal.ZERO) == -1) {
                        ToastUtil.getInstance().showToast(mActivity, "商品价格必须大于0");
                        return;
                    } else {
                        // A price change is detected from the displayed price text, not from the
                        // number. Any difference from oldPriceString sends trademarkPrice and sets
                        // priceModify.
                        if (!TextUtils.equals(tv_market_price.getText().toString(), oldPriceString)) {
                            //价格发生了改变
                            goodsInfo.put("trademarkPrice", trademarkPrice);
                            priceModify = true;
                        }
                        goodsInfo.put("areaName", form_diqu);// 交易地区
                        goodsInfo.put("trademarkDesc", goodsDes); //商品描述
                        goodsInfo.put("markStatus", 1);// 商品状态
                        //图片处理
                        List<ImgBean> submitImgs = new ArrayList<>(img_beanList);
                        // Drops the trailing placeholder before imgList is built. A list holding
                        // only the placeholder, size 1, is kept as it is.
                        if (submitImgs.size() > 1 && TextUtils.isEmpty(submitImgs.get(submitImgs.size() - 1).getImgPath())) {
                            submitImgs.remove(submitImgs.size() - 1);
                        }
                        // Each image becomes a map that carries only its path.
                        List<Map<String, Object>> list = new ArrayList<>();
                        for (int i = 0; i < submitImgs.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("imgPath", submitImgs.get(i).getImgPath());
                            list.add(map);
                        }
                        goodsInfo.put("imgList", list);
                        //地址直接添加了  视频在这里处理
                        int nameCount = nameList.size();
                        // nameCount is read before this call because addVideo prepends the video
                        // attributes to nameList.
                        if (position != -1) {
                            addVideo();
                        }
                        // Flattens the attributes into attribute number mapped to its enabled
                        // values joined by commas; enabled "A" and "B" give "A,B", and no enabled
                        // value gives "".
                        Map<String, Object> nameListMap = new HashMap<>();
                        for (int i = 0; i < nameList.size(); i++) {
                            UserSelectAttrs userSelectAttrs = nameList.get(i);
                            String key = userSelectAttrs.getAttributeNo();
                            String values = "";
                            for (int j = 0; j < userSelectAttrs.getValueList().size(); j++) {
                                UserSelectAttrs.SaveTrademarkAttributeValue saveTrademarkAttributeValue = userSelectAttrs.getValueList().get(j);
                                if (saveTrademarkAttributeValue.getIsEnable() == 1) {
                                    if (TextUtils.isEmpty(values)) {
                                        values = saveTrademarkAttributeValue.getAttributeValue();
                                    } else {
                                        values = values + "," + saveTrademarkAttributeValue.getAttributeValue();
                                    }
                                }
                            }
                            Log.i("sun", key + "====" + values);
                            nameListMap.put(key, values);
                        }
                        goodsInfo.put("nameList", nameListMap);
                        // Removes the entries addVideo prepended, bringing nameList back to its
                        // length before the submit so a second submit does not stack copies. With
                        // nameCount 10 and one video attribute, the size is 11 and the first entry
                        // is cleared.
                        nameList.subList(0, nameList.size() - nameCount).clear();
                        // The money items are sent as the price dialog left them.
                        goodsInfo.put("attributeMoneyList",dongtia);
                        Log.i("deli", "修改商品上传的参数：" + new Gson().toJson(goodsInfo));
                        //进度条
                        if (progressDialog != null) {
                            if (!progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                        }
                        // A single combined request; its result is handled under the editPCSell
                        // tag.
                        modifyAll();
                    }
                }
            }
        }
    }

    /**
     * Combines the two slot tags into one video value. Both set gives "one,two", one set gives
     * that path alone, and both empty gives "" with the value disabled (0). The order matches the
     * split in dealWithDetail.
     */
    private void addVideo() {
        String strPathOne = (String) rlVideoOne.getTag();
        String strPathTwo = (String) rlVideoTwo.getTag();
        Log.i("sun", "上传前数据==" + strPathOne + "====" + strPathTwo);
        if (!TextUtils.isEmpty(strPathOne) && !TextUtils.isEmpty(strPathTwo)) {
            //第一种情况，两个都有值
            initVideoData(strPathOne + "," + strPathTwo, 1);
        } else if (!TextUtils.isEmpty(strPathOne) && TextUtils.isEmpty(strPathTwo)) {
            //第二种情况，第一个有值，第二个没值
            initVideoData(strPathOne, 1);
        } else if (TextUtils.isEmpty(strPathOne) && !TextUtils.isEmpty(strPathTwo)) {
            //第三种情况，第一个没值，第二个有值
            initVideoData(strPathTwo, 1);
        } else {
            //第四种情况，两个都没有值
            initVideoData("", 0);
        }
    }

    /**
     * For each stored video attribute, writes the combined path into its first value with the
     * given enable flag. It then prepends a matching UserSelectAttrs so the video appears in the
     * attribute map that addGoods builds. Every video attribute needs at least one value for this
     * to work.
     */
    private void initVideoData(String videoPath, int isEnable) {
        //首先从集合中拿到视频的位置
        int size = ltVideoOld.size();
        for (int i = 0; i < size; i++) {
            GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean bean = ltVideoOld.get(i);
            bean.setAttributeValue(videoPath);
            bean.getValueList().get(0).setAttributeValue(videoPath);
            bean.getValueList().get(0).setIsEnable(isEnable);
            UserSelectAttrs userSelectAttrs = new UserSelectAttrs();
            userSelectAttrs.setAttributeDescribe(bean.getAttributeDescribe());
            userSelectAttrs.setAttributeName(bean.getAttributeName());
            userSelectAttrs.setAttributeNo(bean.getAttributeNo());
            userSelectAttrs.setAttributeType(bean.getAttributeType());
            userSelectAttrs.setCategoryAttributeNo(bean.getAttributeNo());
            userSelectAttrs.setIsEnable(isEnable);
            userSelectAttrs.setIsMust(bean.getIsMust());
            userSelectAttrs.setTrademarkNo(null);
            userSelectAttrs.setUnitDescribe(bean.getUnitDescribe());
            List<UserSelectAttrs.SaveTrademarkAttributeValue> saveTrademarkAttributeValues = new ArrayList<>();
            UserSelectAttrs.SaveTrademarkAttributeValue valuesBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
            GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean valueListBean = bean.getValueList().get(0);
            valuesBean.setIsEnable(isEnable);
            valuesBean.setAttributeValue(valueListBean.getAttributeValue());
            valuesBean.setAttributeNo(valueListBean.getAttributeNo());
            valuesBean.setCategoryValueId(valueListBean.getCategoryValueId());
            valuesBean.setCategoryValueParentId(valueListBean.getCategoryValueParentId());
            valuesBean.setDataStatus(valueListBean.getDataStatus());
            valuesBean.setVid(valueListBean.getVid());
            saveTrademarkAttributeValues.add(valuesBean);
            userSelectAttrs.setValueList(saveTrademarkAttributeValues);
            // Prepended rather than appended, so addGoods can later strip exactly these entries
            // from the front.
            nameList.add(0, userSelectAttrs);
        }
    }

    //修改图片
    private void modifyImgs() {
        // Each of these four methods posts the whole goodsInfo to one part-specific endpoint, and
        // the matching dealWith handler clears the related modify flag.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editImg", goodsInfo, "/mark/trademarkSell/editImg", true);
    }

    //修改基础信息
    private void modifyBaseInfo() {
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editTradeMarkSell", goodsInfo, "/mark/trademarkSell/editTradeMarkSell", true);
    }

    //修改属性
    private void modifyAttrs() {
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editAttribute", goodsInfo, "/mark/trademarkSell/editAttribute", true);
    }

    //修改价格
    private void modifyPrice() {
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editPrice", goodsInfo, "/mark/trademarkSell/editPrice", true);
    }

    /**
     * 计算平台服务费
     *
     * @param trademarkPrice 交易价格
     */
    private void checkServiceCharge(String trademarkPrice) {
        // Asks the server for the service charge on the given price and category; the answer
        // arrives under the priceCompute tag. categoryNo must already have been set by
        // dealWithDetail.
        Map<String, Object> map = new HashMap<>();
        map.put("trademarkPrice", trademarkPrice);
        map.put("categoryNo", categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/price/priceCompute", map, "/mark/price/priceCompute", true);
    }

    @Override
    public void getDataSuccess(String data, String tag) {
        // Closes the progress dialog on any response, then dispatches on the tag given when the
        // request was made. Request paths double as tags, while uploads use "lifePic" and
        // "lifeVideo". JSON parse errors are logged and dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            switch (tag) {
                case "/mark/trademarkSell/findTradeMarkSell":
                    dealWithDetail(data);
                    break;
                case "/mark/trademarkSell/editAttribute":
                    dealWithAttribute(data);
                    break;
                case "/mark/trademarkSell/editPrice":
                    dealWithPrice(data);
                    break;
                case "/mark/trademarkSell/editTradeMarkSell":
                    dealWithBaseInfo(data);
                    break;
                case "/mark/trademarkSell/editImg":
                    dealWithImgs(data);
                    break;
                case "/mark/price/priceCompute":
                    //服务费计算
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.optString("code");
                    if (TextUtils.equals(code, "0")) {
                        String serviceCharge = jsonObject.optString("content");
                        mapJine.put("pingtai", serviceCharge);
                        // Seller income is the loaded price minus the charge, plus every money
                        // item. For example, price 1000, charge 50 and items 20 and 0 give 970,
                        // and the total is 50 + 970 = 1020.
                        String actualIncome = StringUtils.mathSub(oldPrice.toPlainString(), serviceCharge);
                        int size = dongtia.size();
                        for (int i = 0; i < size; i++) {
                            GoodsEditBean.ContentBeanX.AttributeMoneyListBean bean = dongtia.get(i);
                            actualIncome = StringUtils.mathAdd(actualIncome, bean.getAttributeValue() + "");
                        }
                        tvServiceCharge.setText(serviceCharge);
                        tvActualIncome.setText(actualIncome);
                        String totalPrice = StringUtils.mathAdd(serviceCharge, actualIncome);
                        if (dongtia != null && dongtia.size() != 0) {
                            String jine = "";
                            for (int i = 0; i < dongtia.size(); i++) {
                                GoodsEditBean.ContentBeanX.AttributeMoneyListBean bean = dongtia.get(i);
                                // Only positive items join the breakdown; with none, just the
                                // whole-number price is shown.
                                if (bean.getAttributeValue() > 0) {
                                    if (TextUtils.isEmpty(jine)) {
                                        jine = bean.getAttributeName() + "<font color='#FB3834'>" + bean.getAttributeValue() + "</font>";
                                    } else {
                                        jine = jine + "+" + bean.getAttributeName() + "<font color='#FB3834'>" + bean.getAttributeValue() + "</font>";
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(jine)) {
                                tv_market_price.setText(Html.fromHtml("<font color='#FB3834'>" + trademarkPrice.intValue() + "</font>"));
                                tv_right_price.setVisibility(View.GONE);
                            } else {
                                htmlContent = "<font color='#FB3834'>" + totalPrice + "</font>" + "(出售价<font color='#FB3834'>" + StringUtils.saveTopoint(trademarkPrice.toPlainString()) + "</font>+" + jine;
                                tv_market_price.setText(Html.fromHtml(htmlContent));
                                tv_right_price.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv_market_price.setText(Html.fromHtml("<font color='#FB3834'>" + trademarkPrice.intValue() + "</font>"));
                            tv_right_price.setVisibility(View.GONE);
                        }
                        // The resulting price text becomes the baseline that addGoods compares
                        // against, so a price the user did not touch is not resent as changed.
                        oldPriceString = tv_market_price.getText().toString();
                        mapJine.put("maijia", actualIncome);
                    } else {
                        toastShow(jsonObject.getString("msg"));
                    }
                    break;
                case "lifePic":
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Parses the upload result; each returned file URL becomes a new ImgBean for
                    // this listing.
                    UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                    if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() > 0) {
                        int size = uploadPictureBean.content.size();
                        for (int i = 0; i < size; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setImgPath(uploadPictureBean.content.get(i).fileUrl);
                            imgBean.setTrademarkNo(detailId);
                            // Each image is inserted just before the last entry, the placeholder.
                            // When that makes ten entries, the tenth, which is now the
                            // placeholder, is removed; so eight images plus the placeholder and
                            // one upload give nine images and no add tile.
                            if (img_beanList.size() <= 10) {
                                img_beanList.add(img_beanList.size() - 1, imgBean);
                                if (img_beanList.size() == 10) {
                                    img_beanList.remove(9);
                                }
                            }
                            if (!imgModify) {
                                imgModify = true;
                            }
                        }
                        // The grid is refreshed once, after all returned images are inserted, and
                        // the image part is marked as changed.
                        imgs_grid_adapter.setNewData(img_beanList);
                        imgs_grid_adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                    }
                    break;
                case "lifeVideo":
                    //视频上传成功
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    //视频上传成功 1.解析服务器返回的数据 2.赋值
                    UploadPictureBean uploadBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                    // Replaces the slot's local path with the server URL, so the submitted video
                    // value points to the uploaded file; videoId chooses the slot.
                    Log.i("sun", videoId + "====" + R.id.rl_video_one + "===" + uploadBean.content.get(0).fileUrl);
                    if (videoId == R.id.rl_video_one) {
                        rlVideoOne.setTag(uploadBean.content.get(0).fileUrl);
                    } else {
                        rlVideoTwo.setTag(uploadBean.content.get(0).fileUrl);
                    }
                    if (!attrModify) {
                        attrModify = true;
                    }
                    break;
                case "/mark/trademarkSell/editPCSell":
                    // Success of the combined edit: a toast, result code 1003 for the caller, and
                    // the screen closes.
                    ToastUtil.getInstance().showToast(this, "修改成功");
                    setResult(1003);
                    GoodsEditActivity.this.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("sun", "解析异常==" + e);
        }
    }

    /**
     * Handles a part-specific image edit result. On code "0" it clears imgModify, and it finishes
     * with result 1003 only when no other part is still pending; dealWithBaseInfo, dealWithPrice
     * and dealWithAttribute follow the same pattern for their flags.
     */
    private void dealWithImgs(String data) throws JSONException {
        Log.i("deli", "图片修改结果：" + data);
        ActionBaseBean baseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (baseBean != null) {
            if (TextUtils.equals(baseBean.getCode(), "0")) {
                imgModify = false;
                if (!attrModify) {
                    if (!priceModify) {
                        if (!imgModify) {
                            if (!baseModify) {
                                toastShow("修改成功");
                                setResult(1003);
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    private void dealWithBaseInfo(String data) throws JSONException {
        // If the progress dialog is still showing when this result arrives, it is closed and the
        // screen finishes before the code is checked.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                finish();
            }
        }
        Log.i("deli", "基础信息修改结果：" + data);
        ActionBaseBean baseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (baseBean != null) {
            if (TextUtils.equals(baseBean.getCode(), "0")) {
                baseModify = false;
                if (!attrModify) {
                    if (!priceModify) {
                        if (!imgModify) {
                            if (!baseModify) {
                                toastShow("修改成功");
                                setResult(1003);
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    private void dealWithPrice(String data) throws JSONException {
        Log.i("deli", "价格修改结果：" + data);
        ActionBaseBean baseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (baseBean != null && TextUtils.equals(baseBean.getCode(), "0")) {
            priceModify = false;
            if (!attrModify) {
                if (!priceModify) {
                    if (!imgModify) {
                        if (!baseModify) {
                            toastShow("修改成功");
                            setResult(1003);
                            finish();
                        }
                    }
                }
            }
        } else if (baseBean != null) {
            // A failure code shows the server message and leaves priceModify set.
            toastShow(baseBean.getMsg());
        }
    }

    private void dealWithAttribute(String data) throws JSONException {
        Log.i("deli", "属性修改结果：" + data);
        ActionBaseBean baseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (baseBean != null && TextUtils.equals(baseBean.getCode(), "0")) {
            attrModify = false;
            if (!attrModify) {
                if (!priceModify) {
                    if (!imgModify) {
                        if (!baseModify) {
                            toastShow("修改成功");
                            setResult(1003);
                            finish();
                        }
                    }
                }
            }
        } else if (baseBean != null) {
            toastShow(baseBean.getMsg());
        }
    }

    /**
     * Turns the detail response into screen state. Video attributes are split off, the rest become
     * header and attribute rows, the form fields, images and price are filled, nameList is built
     * row for row, and goodsInfo is seeded so a submit sends back every field the server returned.
     * It returns without changes when the body or its content is missing.
     */
    private void dealWithDetail(String data) throws JSONException {
        Log.i("deli", "查看商品详情：" + data);
        GoodsEditBean goodsEditBean = JsonParser.getInstance().parserJson(data, GoodsEditBean.class);
        if (goodsEditBean != null) {
            GoodsEditBean.ContentBeanX content = goodsEditBean.getContent();
            if (content != null) {
                //价格数据初始化
                dongtia = content.getAttributeMoneyList();
                mapJine.put("jiage", content.getTrademarkPrice().toPlainString());
                mapJine.put("shuju", null);
                mapJine.put("yijia", content.getBargaining() == 1);
                mapJine.put("baoguohu", content.getBearsTransferFee() == 1);


                List<GoodsEditBean.ContentBeanX.ImgVoListBean> imgVoList = content.getImgVoList();
                List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean> listBeans = new ArrayList<>();
                List<GoodsEditBean.ContentBeanX.AttributeNameListBean> attributeNameList = content.getAttributeNameList();
                // For each group, works on a copy of its attributes so video attributes can be
                // removed while the original list is read by index.
                for (int i = 0; i < attributeNameList.size(); i++) {
                    List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean> beans = new ArrayList<>();
                    GoodsEditBean.ContentBeanX.AttributeNameListBean bean = attributeNameList.get(i);
                    beans.addAll(bean.getContent());
                    for (int k = 0; k < bean.getContent().size(); k++) {
                        GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean contentBean = (GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean) bean.getContent().get(k);
                        Log.i("sun", "参数值==" + contentBean.getAttributeValue());
                        // Type 102 marks a video attribute; finding any one makes the video area
                        // visible.
                        if (contentBean.getAttributeType() == 102) {
                            existVideo = true;
                            //将视频移除出来，再集合中添加分组标题
                            beans.remove(contentBean);
                            ltVideoOld.add(contentBean);
                        }
                    }
                    // Each group gets a header bean carrying the group name, added to both
                    // listBeans and attrBeanList so the two lists stay aligned.
                    String header = bean.getGroupName();
                    GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean contentBeanHeader = new GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean(true, header);
                    listBeans.add(contentBeanHeader);
                    attrBeanList.add(contentBeanHeader);
                    for (int j = 0; j < beans.size(); j++) {
                        GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean contentBean = beans.get(j);
                        List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean> valueList = contentBean.getValueList();
                        //处理参数值问题
                        if (valueList != null && valueList.size() > 0) {
                            // The shown value is every enabled value joined by commas: of A, B and
                            // C with A and C enabled, it gives "A,C", and an attribute without
                            // values gets "".
                            String attrValue = "";
                            for (int k = 0; k < valueList.size(); k++) {
                                GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean valueListBean = valueList.get(k);
                                if (valueListBean.getIsEnable() == 1) {
                                    if (TextUtils.isEmpty(attrValue)) {
                                        attrValue = valueListBean.getAttributeValue();
                                    } else {
                                        attrValue = attrValue + "," + valueListBean.getAttributeValue();
                                    }
                                }
                            }
                            contentBean.setAttributeValue(attrValue);
                        } else {
                            contentBean.setAttributeValue("");
                        }

                        // The first and last flags let the row layout style the two ends of each
                        // group.
                        if (j == 0) {
                            contentBean.setOne(true);
                        }
                        if (j == beans.size() - 1) {
                            contentBean.setLast(true);
                        }
                        // Every attribute row also carries the name of its group.
                        contentBean.isHeader = false;
                        contentBean.header = header;
                        Log.i("sun", "属性值==" + contentBean.getAttributeValue());
                        listBeans.add(contentBean);
                        if (contentBean == null) {
                            return;
                        }
                        attrBeanList.add(contentBean);
                    }
                }
                if (existVideo) {
                    llVideo.setVisibility(View.VISIBLE);
                } else {
                    llVideo.setVisibility(View.GONE);
                }
                //加载视频封面和赋值
                if (ltVideoOld.size() > 0) {
                    // Only the first value of the first video attribute is read. It holds up to
                    // two comma-joined paths, filling slot one and then slot two, and the tags
                    // keep the paths that addVideo later joins again.
                    GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean valueListBean = ltVideoOld.get(0).getValueList().get(0);
                    String strPath = valueListBean.getAttributeValue();
                    if (!TextUtils.isEmpty(strPath)) {
                        if (strPath.contains(",")) {
                            String[] pathTemp = strPath.split(",");
                            loadCover(ivVideoOne, pathTemp[0], this);
                            loadCover(ivVideoTwo, pathTemp[1], this);
                            rlVideoOne.setTag(pathTemp[0]);
                            rlVideoTwo.setTag(pathTemp[1]);
                        } else {
                            loadCover(ivVideoOne, valueListBean.getAttributeValue(), this);
                            rlVideoOne.setTag(strPath);
                        }
                    }
                }
                Log.i("sun", attrBeanList.size() + "====1===" + listBeans.size());
                //基础数据赋值
                content.getUserHeadImg();
                content.getUserName();
                String address = content.getAreaName();
                content.getLastLoginTime();
                content.getRealAuthStatus();
                content.getRoleType();
                content.getAuthStatus();
                content.getAuthDesc();
                String categoryName = content.getSecondCategoryName();
                categoryNo = content.getCategoryNo();
                trademarkPrice = content.getTrademarkPrice();
                areaCode = content.getAreaCode();
                oldTitle = content.getTrademarkName();
                oldDes = content.getTrademarkDesc();
                Log.i("sun", attrBeanList.size() + "====2===" + listBeans.size());
                market_tv_second_category.setText(categoryName);
                market_et_goods_title.setText(oldTitle);
                market_et_goods_des.setText(oldDes);
                // Queries the service charge on the whole-number price; the response fills the
                // charge, income and price labels.
                checkServiceCharge("" + trademarkPrice.intValue());
                // Without a stored area the picker row is shown; otherwise the label shows the
                // area, which addGoods reads back later.
                if (TextUtils.isEmpty(address)) {
                    layout_user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setVisibility(View.GONE);
                    tv_market_diqu.setText("请选择");
                } else {
                    layout_user_select_area.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(address);
                }
                Log.i("sun", attrBeanList.size() + "===3====" + listBeans.size());
                //图片设置
                if (imgVoList != null && imgVoList.size() > 0) {
                    // The server's images replace the list that held only the placeholder, and the
                    // shared placeholder is added again while there are fewer than nine images.
                    // With no server images, the list keeps only the placeholder.
                    img_beanList.clear();
                    for (int i = 0; i < imgVoList.size(); i++) {
                        GoodsEditBean.ContentBeanX.ImgVoListBean bean = imgVoList.get(i);
                        ImgBean imgBean = new ImgBean();
                        imgBean.setId(bean.getId());
                        imgBean.setTrademarkNo(bean.getTrademarkNo());
                        imgBean.setImgType(bean.getImgType());
                        imgBean.setImgTitle(bean.getImgTitle());
                        imgBean.setImgPath(bean.getImgPath());
                        imgBean.setDataStatus(bean.getDataStatus());
                        img_beanList.add(imgBean);
                    }
                    if (img_beanList.size() < 9) {
                        img_beanList.add(defaultImgBean);
                    }
                    imgs_grid_adapter.setNewData(img_beanList);
                    imgs_grid_adapter.notifyDataSetChanged();
                }
                Log.i("sun", attrBeanList.size() + "====4===" + listBeans.size());
                //属性设置
                if (listBeans.size() > 0) {
                    Log.i("sun", attrBeanList.size() + "====5===" + listBeans.size());
                    // Builds nameList in the same order as listBeans, which matches attrBeanList,
                    // so positions line up. Header rows get empty entries, and attribute rows get
                    // their values with the enable flags as loaded.
                    for (int i = 0; i < listBeans.size(); i++) {
                        GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean contentBean = listBeans.get(i);
                        if (contentBean.isHeader) {
                            UserSelectAttrs userSelectAttrs = new UserSelectAttrs();
                            nameList.add(userSelectAttrs);
                        } else {
                            MarketCategoryAttributesBean.ContentBean bean = new MarketCategoryAttributesBean.ContentBean();
                            bean.setAttributeDescribe(contentBean.getAttributeDescribe());
                            bean.setAttributeName(contentBean.getAttributeName());
                            bean.setAttributeNo(contentBean.getAttributeNo());
                            bean.setAttributeType(contentBean.getAttributeType());
                            Log.i("sun", attrBeanList.size() + "===6====" + listBeans.size());
                            bean.setIsMust(contentBean.getIsMust());
                            bean.setUnitDescribe(contentBean.getUnitDescribe());
                            List<MarketCategoryAttributesBean.ContentBean.AttributeValueListBean> attributeValueList = new ArrayList<>();
                            List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean> valueList = contentBean.getValueList();
                            List<UserSelectAttrs.SaveTrademarkAttributeValue> selectValues = new ArrayList<>();
                            for (int j = 0; j < valueList.size(); j++) {
                                GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean.ValueListBean valueListBeanOld = valueList.get(j);
                                MarketCategoryAttributesBean.ContentBean.AttributeValueListBean valueListBean = new MarketCategoryAttributesBean.ContentBean.AttributeValueListBean();
                                valueListBeanOld.getVid();

                                valueListBean.setAttributeNo(valueListBeanOld.getAttributeNo());
                                valueListBean.setAttributeValue(valueListBeanOld.getAttributeValue());
                                valueListBean.setId(valueListBeanOld.getCategoryValueId());
                                valueListBean.setValueParentId(valueListBeanOld.getCategoryValueParentId());
                                valueListBean.setVid(valueListBeanOld.getVid());
                                // The intermediate bean records the enabled value, and when
                                // several are enabled the last one wins. The bean only supplies
                                // fields that are copied into UserSelectAttrs below.
                                if (valueListBeanOld.getIsEnable() == 1) {
                                    bean.setAttributeValue(valueListBeanOld.getAttributeValue());
                                }
                                attributeValueList.add(valueListBean);
                                UserSelectAttrs.SaveTrademarkAttributeValue saveTrademarkAttributeValue = new UserSelectAttrs.SaveTrademarkAttributeValue();
                                // Enable flags are kept as the server sent them, so unchanged
                                // attributes are resubmitted with their existing selection.
                                saveTrademarkAttributeValue.setIsEnable(valueListBeanOld.getIsEnable());
                                saveTrademarkAttributeValue.setAttributeValue(valueListBeanOld.getAttributeValue());
                                saveTrademarkAttributeValue.setProAttributeType(valueListBeanOld.getProAttributeType());
                                saveTrademarkAttributeValue.setDataStatus(valueListBeanOld.getDataStatus());
                                saveTrademarkAttributeValue.setAttributeNo(valueListBeanOld.getAttributeNo());
                                saveTrademarkAttributeValue.setCategoryValueParentId(valueListBeanOld.getCategoryValueParentId());
                                saveTrademarkAttributeValue.setCategoryValueId(valueListBeanOld.getCategoryValueId());
                                saveTrademarkAttributeValue.setVid(valueListBeanOld.getVid());
                                selectValues.add(saveTrademarkAttributeValue);
                            }

                            bean.setAttributeValueList(attributeValueList);
                            UserSelectAttrs userSelectAttrs = new UserSelectAttrs();
                            userSelectAttrs.setAttributeDescribe(bean.getAttributeDescribe());
                            userSelectAttrs.setAttributeName(bean.getAttributeName());
                            userSelectAttrs.setAttributeNo(bean.getAttributeNo());
                            userSelectAttrs.setAttributeType(bean.getAttributeType());
                            userSelectAttrs.setCategoryAttributeNo(bean.getAttributeNo());
                            userSelectAttrs.setIsEnable(1);
                            userSelectAttrs.setIsMust(bean.getIsMust());
                            userSelectAttrs.setTrademarkNo(null);
                            userSelectAttrs.setUnitDescribe(bean.getUnitDescribe());
                            userSelectAttrs.setValueList(selectValues);
                            nameList.add(userSelectAttrs);
                        }
                    }
                    Log.i("sun", "数据==7=" + attrBeanList.size());
                    categoryAttrsAdapter.setNewData(attrBeanList);
                    categoryAttrsAdapter.notifyDataSetChanged();
                }
                //提交数据初始化
                goodsInfo.put("areaCode", content.getAreaCode());
                // Seeds the request map with the loaded listing so fields this screen does not
                // edit are sent back unchanged. imgList and nameList start as the raw lists here;
                // addGoods replaces both with their submit forms.
                goodsInfo.put("areaName", content.getAreaName());
                goodsInfo.put("authDesc", content.getAuthDesc());
                goodsInfo.put("authStatus", content.getAuthStatus());
                goodsInfo.put("categoryNo", content.getCategoryNo());
                goodsInfo.put("headImg", content.getHeadImg());
                goodsInfo.put("markStatus", content.getMarkStatus());
                goodsInfo.put("remarks", content.getRemarks());
                goodsInfo.put("trademarkDesc", content.getTrademarkDesc());
                goodsInfo.put("trademarkLabel", content.getTrademarkLabel());
                goodsInfo.put("trademarkName", content.getTrademarkName());
                goodsInfo.put("trademarkNo", content.getTrademarkNo());
                goodsInfo.put("trademarkPrice", content.getTrademarkPrice());
                goodsInfo.put("userCode", content.getUserCode());
                goodsInfo.put("userName", content.getUserName());
                goodsInfo.put("imgList", img_beanList);
                goodsInfo.put("nameList", nameList);
                // Baseline for the income calculation in the priceCompute branch.
                oldPrice = content.getTrademarkPrice();
                Log.i("deli", "初始的goodsinfo:" + new JSONObject(goodsInfo).toString());
            }
        }
    }

    /**
     * Closes the progress dialog and reacts by tag: the server message for submit errors, a retry
     * toast for image uploads, and a reset of the affected slot for video uploads.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case "/mark/trademarkSell/add":
            case "/mark/trademarkSell/editPCSell":
                ToastUtil.getInstance().showToast(mActivity, bean.msg);
                break;
            case "lifeVideo":
                ToastUtil.getInstance().showToast(this, "视频上传失败,请重新上传");
                // A failed video upload clears the slot's tag and icon, so addVideo treats that
                // slot as having no video.
                if (videoId == R.id.rl_video_one) {
                    ivVideoOne.setImageResource(R.drawable.img_add_icon);
                    rlVideoOne.setTag("");
                } else {
                    ivVideoTwo.setImageResource(R.drawable.img_add_icon);
                    rlVideoTwo.setTag("");
                }
                break;
            case "lifePic":
                ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                break;
        }
    }

    /**
     * @param strPath 图片路径
     */
    private void showEditHeadImgPopu(String strPath) {
        //popu界面设置
        //1.图片为空
        if (TextUtils.isEmpty(img_beanList.get(clcikPosition).getImgPath())) {
            // Chooses the image popup: an empty tile offers only album and camera, and a tile with
            // an image also offers delete.
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
        } else {
            //2.图片不为空，多设置一个删除
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener, deletePhotoListener);
        }
    }

    /**
     * 图片选择的点击事件---从本地选择
     */
    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 弹出框消失
            MySelfUtil.dismissPopupWindows();
            //图片选择  点击事件
            if (takePhotoUtilsToo == null) {
                // The photo helper is created by whichever path needs it first and is then shared
                // with onRequestPermissionsResult and onActivityResult.
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.getImageFromAlbum();
        }
    };
    /**
     * 图片选择的点击事件---拍照选择
     */
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 弹出框消失
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };

    /**
     * 删除图片
     */
    View.OnClickListener deletePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            // Removes the tapped image, then appends an empty bean if the last entry now has a
            // path, so the grid ends with an add tile again.
            img_beanList.remove(clcikPosition);
            if (!TextUtils.isEmpty(img_beanList.get(img_beanList.size() - 1).getImgPath())) {
                img_beanList.add(new ImgBean());
            }
            imgs_grid_adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 is the request made in onCreate: the scan runs only if none of the four
        // permissions was denied. Other codes belong to TakePhotoUtilsToo and are passed on to it.
        if (requestCode == 200) {
            //判断是否已经赋予权限
            boolean result = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //这一个权限没有得到 将结果置为false
                    result = false;
                }
            }
            if (result) {
                loadVideoData();
            }
        } else {
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recorded videos (1024) and picked videos (1025) are handled the same way. The upload
        // starts, and the local path is shown as the cover and kept as the slot's tag until the
        // upload replaces it with the server URL.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //拍摄视频返回--此时文件已经存在于本地了
            String videoPath = data.getStringExtra("path");
            upFiles(videoPath, "lifeVideo", "VIDEO", null);
            // Slot two is used only when it was the slot chosen; otherwise slot one.
            if (videoId == R.id.rl_video_two) {
                loadCover(ivVideoTwo, videoPath, this);
                rlVideoTwo.setTag(videoPath);
            } else {
                loadCover(ivVideoOne, videoPath, this);
                rlVideoOne.setTag(videoPath);
            }
        } else if (requestCode == 1025 && resultCode == RESULT_OK) {
            String videoPath = data.getStringExtra("path");
            upFiles(videoPath, "lifeVideo", "VIDEO", null);
            if (videoId == R.id.rl_video_two) {
                loadCover(ivVideoTwo, videoPath, this);
                rlVideoTwo.setTag(videoPath);
            } else {
                loadCover(ivVideoOne, videoPath, this);
                rlVideoOne.setTag(videoPath);
            }
        } else if (requestCode == SELECTIMG && resultCode == RESULT_OK) {
            //选择的图片数据回显示   上传服务器
            List<String> images = data.getStringArrayListExtra("select_result");
            Log.i("sun", "返回的数据===" + images.size());
            // All picked images are uploaded in one request under the lifePic tag.
            upFiles("", "lifePic", "IMAGE", images);
        } else if (requestCode == DELETEIMG && resultCode == 10012) {
            //进入了删除图片界面
            ArrayList<ImgBean> imgBeans = (ArrayList<ImgBean>) data.getSerializableExtra("data");
            // The delete screen returns the images to keep, and the shared placeholder is appended
            // after them.
            if (imgBeans != null) {
                img_beanList.clear();
                img_beanList.addAll(imgBeans);
                img_beanList.add(defaultImgBean);
                imgs_grid_adapter.setNewData(img_beanList);
            }
        } else {
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            // Any other result goes to the photo helper. Its path is read and then reset to null
            // so the same photo is not uploaded twice, and it is uploaded if present.
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            String path = takePhotoUtilsToo.path;
            Log.i("deli", "图片路径：" + path);
            takePhotoUtilsToo.path = null;
            addPhotoToImageList(path);
        }
    }

    //上传拍照或相册选择的图片
    public void addPhotoToImageList(String path) {
        if (!TextUtils.isEmpty(path)) {
            upFiles(path, "lifePic", "IMAGE", null);
        }
    }

    //上传文件
    private void upFiles(String file_path, String whichPath, String fileType, List<String> images) {
        // Takes either a single path or a list. With neither it stops with a toast, and an empty
        // list returns without sending.
        if (TextUtils.isEmpty(file_path) && images == null) {
            ToastUtil.getInstance().showToast(this, "请先上传图片");
            return;
        }
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        //请求map
        Map<String, Object> upLoadFile = new HashMap<>();
        // Fixed form fields for the file service, with the file type supplied by the caller.
        upLoadFile.put("modelId", "123321");
        upLoadFile.put("cut", "NOCUT");
        upLoadFile.put("width", "0");
        upLoadFile.put("higth", "0");
        upLoadFile.put("watermark", "NO");
        upLoadFile.put("fileType", fileType);
        upLoadFile.put("fileFrom", "ANDROID");
        upLoadFile.put("userId", "0");
        //图片File
        List<File> files = new ArrayList<>();
        //创建图片文件数组
        int picCount = 1;
        // picCount is 1 for a single path and the list size otherwise.
        if (TextUtils.isEmpty(file_path)) {
            picCount = images.size();
            if (images.isEmpty()) {
                return;
            }
        }
        if (picCount != 0) {
            for (int i = 0; i < picCount; i++) {
                File file = new File(TextUtils.isEmpty(file_path) ? images.get(i) : file_path);
                files.add(file);
            }
        }
        Log.i("deli", "图片上传url：" + "https://file.market.example/filemanage/uploadForm");
        // whichPath is passed as the tag, so the result arrives in getDataSuccess under lifePic or
        // lifeVideo.
        mvpPresenter.loadDataPostFile(mActivity, "https://file.market.example/filemanage/uploadForm", upLoadFile, whichPath, files);
    }

    /**
     * The presenter's loading hooks do nothing; this screen shows its own progress dialog instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * @param title  标题
     * @param Number 编辑的内容
     */
    private void setTextArea2(String title, String Number) {
        // Numeric input for one price item requested by DongTaiJineDialog. On confirm, the text
        // goes back to that dialog through setMoney, so jineDialog must already exist; this holds
        // because only its callback calls this method.
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        inputTitleTv = (TextView) v.findViewById(R.id.dialog_bidding_list_title);
                        inputTitleTv.setVisibility(View.VISIBLE);
                        inputTitleTv.setText(title);
                        inputTv = (EditText) v.findViewById(R.id.bindding_qssqzs_bz_content);
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (TextUtils.isEmpty(Number)) {
                            inputTv.setHint("请输入价格");
                        } else {
                            inputTv.setText(Number);
                            inputTv.setSelection(Number.length());
                        }
                        down_dialog_demo_2_parent_lin = (LinearLayout) v.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.GONE);
                    }
                }).clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure: {
                                String inputContent = inputTv.getText().toString();
                                jineDialog.setMoney(title, inputContent);
                                dialog.dismiss();
                            }
                            break;
                        }
                    }
                })
                .create()
                .show(getSupportFragmentManager(), "market_input");
    }

    /**
     * Price input on its own. It prefills the displayed price up to the first '(' and validates
     * the entry: empty or "0" just closes, while a value above 0 and below 100000000 is shown,
     * passed to checkServiceCharge and flagged as priceModify.
     */
    private void setReleasePrice(String title) {
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        inputTitleTv = (TextView) v.findViewById(R.id.dialog_bidding_list_title);
                        if (!TextUtils.isEmpty(title)) {
                            inputTitleTv.setVisibility(View.VISIBLE);
                            inputTitleTv.setText(title);
                        } else {
                            inputTitleTv.setVisibility(View.GONE);
                        }
                        inputTv = (EditText) v.findViewById(R.id.bindding_qssqzs_bz_content);
                        String oldInputTv = tv_market_price.getText().toString().split("\\(")[0];
                        if (TextUtils.isEmpty(oldInputTv)) {
                            inputTv.setHint("请设置价格(单位是:元)");
                        } else {
                            inputTv.setText(oldInputTv);
                        }
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);

                        down_dialog_demo_2_parent_lin = (LinearLayout) v.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_text = (TextView) v.findViewById(R.id.down_dialog_demo_2_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.VISIBLE);
                        down_dialog_demo_2_text.setText("请注意设置价格单位是：元");
                    }
                }).clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure: {
                                String releasePrice = inputTv.getText().toString();
                                if (TextUtils.isEmpty(releasePrice) || TextUtils.equals("0", releasePrice)) {
                                    dialog.dismiss();
                                } else {
                                    BigDecimal trademarkPrice = new BigDecimal(releasePrice);
                                    GoodsEditActivity.this.trademarkPrice = trademarkPrice;
                                    // 100000000 itself fails this check and falls to the next
                                    // branch, which reports more than eight digits.
                                    if (!TextUtils.isEmpty(releasePrice) && trademarkPrice.compareTo(BigDecimal.ZERO) == 1 && trademarkPrice.compareTo(new BigDecimal("100000000")) == -1) {
                                        tv_market_price.setText(releasePrice);
                                        checkServiceCharge(releasePrice);
                                        dialog.dismiss();
                                        if (!priceModify) {
                                            priceModify = true;
                                        }
                                    } else if (!TextUtils.isEmpty(releasePrice) && trademarkPrice.compareTo(new BigDecimal("99999999")) == 1) {
                                        toastShow("求购价格不得大于8位数");
                                    } else {
                                        ToastUtil.getInstance().showToast(mActivity, "商品价格必须大于0");
                                    }
                                }
                            }
                            break;
                        }
                    }
                })
                .create()
                .show(getSupportFragmentManager(), "goods_input");
    }

    /**
     * Loads a video cover with Glide, taking the frame at 4,000,000 microseconds (four seconds),
     * center-cropped, with a fallback image on error.
     */
    public void loadCover(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).apply(
                new RequestOptions().frame(4000000).
                        centerCrop().
                        error(R.drawable.place)).
                into(imageView);
    }

    /**
     * Posts the whole goodsInfo to the combined edit endpoint; its success branch in
     * getDataSuccess finishes the screen with result 1003.
     */
    public void modifyAll() {
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editPCSell", goodsInfo, "/mark/trademarkSell/editPCSell", true);
    }
}
