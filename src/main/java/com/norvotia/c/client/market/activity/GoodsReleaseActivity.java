/*
 * Lets a user fill in and submit a goods listing for one category, then posts it as JSON. At start
 * it requests the category's attribute list and amount list, and replies come back through
 * getDataSuccess, keyed by the tag passed with each request. The attribute reply builds two
 * parallel lists, attrBeanList for display and nameList for submission, which share one index per
 * row, headers included. Row clicks open select, text, date or address dialogs that update both
 * lists, images and videos are uploaded one at a time, and prices flow from the amount dialog into
 * mapJine until addGoods validates the form and sends goodsInfo. Until a listing is published,
 * onDestroy saves the form as a draft in shared preferences, and the next attribute reply offers
 * to restore it.
 */
package com.norvotia.c.client.market.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.mapserver.baidulocal.BaiduLocalUtil;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog.DialogBiddingSelect;
import com.norvotia.c.client.market.adapter.ImgsAdapter;
import com.norvotia.c.client.market.adapter.MarketReleaseAttrOneGradeAdapter;
import com.norvotia.c.client.market.bean.DynamicAmountBean;
import com.norvotia.c.client.market.bean.FileBean;
import com.norvotia.c.client.market.bean.ImgBean;
import com.norvotia.c.client.market.bean.MarketAttritBean;
import com.norvotia.c.client.market.bean.RecoverBean;
import com.norvotia.c.client.market.bean.UserSelectAttrs;
import com.norvotia.c.client.market.dialog.KefuDialog;
import com.norvotia.c.client.market.dialog.MarketVideoDialog;
import com.norvotia.c.client.market.utils.AddressCodeUtil;
import com.norvotia.c.client.market.utils.ContentDataControl;
import com.norvotia.c.client.market.utils.FileSystemType;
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
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view: every request carries a tag string, and the reply comes back to
 * getDataSuccess or getDataFail with that tag, which picks the branch. It also receives location
 * results through callback and error, and handles clicks on the views registered in initView.
 */
public class GoodsReleaseActivity extends MvpActivity<NetWorkNewPresenter>
        implements NetWorkNewView, View.OnClickListener, BaiduLocalUtil.BDLocationCallback {
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.market_tv_cancel)
    TextView market_tv_cancel;
    @BindView(R.id.market_tv_submit)
    RelativeLayout market_tv_submit;
    @BindView(R.id.market_tv_modify_category)
    TextView market_tv_modify_category;
    @BindView(R.id.market_tv_second_category)
    TextView market_tv_second_category;
    @BindView(R.id.market_et_goods_title)
    EditText market_et_goods_title;
    @BindView(R.id.rv_attrs)
    RecyclerView rv_attrs;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.user_select_area)
    TextView user_select_area;
    @BindView(R.id.tv_market_price)
    TextView tv_market_price;
    @BindView(R.id.tv_actual_income)
    TextView tvActualIncome;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.layout_market_price)
    LinearLayout layout_market_price;
    @BindView(R.id.layout_select_address)
    LinearLayout layout_select_address;
    @BindView(R.id.market_et_goods_des)
    EditText market_et_goods_des;
    @BindView(R.id.market_tv_et_zishu)
    TextView market_tv_et_zishu;
    @BindView(R.id.hetong_agree)
    ImageView hetong_agree;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_right_price)
    TextView tvRightPrice;
    @BindView(R.id.ptfw)
    TextView ptfw;

    @BindView(R.id.goods_release_kyj_ll)
    LinearLayout goods_release_kyj_ll;

    @BindView(R.id.goods_release_kyj_iv)
    TextView goods_release_kyj_iv;

    @BindView(R.id.layout_user_select_area)
    LinearLayout layout_user_select_area;

    /**
     * Created on first need by the album, camera, permission and activity-result paths; after a
     * photo result its path field holds the file to upload, and it is reset to null once read.
     */
    private TakePhotoUtilsToo takePhotoUtilsToo;
    /**
     * Read from the launching intent. categoryNo keys every request and the draft store key
     * "sale/"+categoryNo; from, unless empty or the text "null", is parsed as an int and sent as
     * sourcePage.
     */
    private String categoryNo, categoryName, from;
    /**
     * Area code found for the located address by getAreaCode; used as the areaCode when the
     * address picker returns no choice.
     */
    private String addressCode;
    /**
     * Flipped by the goods_release_kyj_ll row, which shows a check mark while it is true.
     */
    private boolean isKyj=false;
    /**
     * Shared by setTextArea, setTextArea2 and setReleasePrice: each dialog's bindView reassigns
     * them, and each sure handler reads inputTv when clicked, so they refer to the most recently
     * bound dialog.
     */
    private TextView inputTitleTv;
    private EditText inputTv;

    /**
     * Empty entry with no image path that stands at the end of img_beanList as the add cell; a
     * cell whose path is empty opens the picker without a delete option.
     */
    private ImgBean defaultImgBean;
    /**
     * Index of the last tapped image cell, read later by showEditHeadImgPopu and
     * deletePhotoListener.
     */
    private int clcikPosition;
    /**
     * Non-cancelable wait dialog shown while submitting or uploading; the addPc, lifePic and
     * lifeVideo replies, a JSON error on addPc, and getDataFail dismiss it.
     */
    private ProgressDialog progressDialog;
    private MarketReleaseAttrOneGradeAdapter categoryAttrsAdapter;
    private ImgsAdapter imgs_grid_adapter;
    private DongTaiJineDialog jineDialog;
    /**
     * Parsed from the getAttributeMoneyList reply and null until then; the price row, addGoods and
     * recoverData call its methods, so that reply must have arrived before they run.
     */
    private DynamicAmountBean amountBean;
    /**
     * Price summary markup built when the amount dialog passes back its data; saveEdit stores it
     * as zongjiage and recoverData renders it into tv_market_price.
     */
    private String htmlContent;

    /**
     * Request body for addPc and also the draft written by saveEdit. Entries accumulate and are
     * never cleared, so values put earlier, such as areaCode from the address picker or bargaining
     * from the amount dialog, stay until overwritten.
     */
    private Map<String, Object> goodsInfo = new HashMap<>();

    /**
     * Must be true before addGoods will submit; toggled by the hetong_agree image, which swaps
     * between its selected and unselected drawables.
     */
    private boolean isAgree = false;
    /**
     * Set only after addPc succeeds; onDestroy then blanks the draft instead of saving it.
     */
    private boolean isPublic = false;//是否已发布
    private PopupWindow mPopupWindow;
    /**
     * Location only starts in onCreate when every one of these six is granted; otherwise all six
     * are requested together under request code 200.
     */
    private String[] permissiones = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Set by saveEdit whenever any field holds content, which decides whether a draft is stored or
     * the stored draft blanked; the restore prompt's no button resets it.
     */
    private boolean isModify = false;
    private Dialog tipsDialog;
    /**
     * Local video files in the order picked; their paths, joined with commas, are what the video
     * attribute row shows as covers.
     */
    private List<FileBean> ltVideo = new ArrayList<>();
    /**
     * Maps a picked FileBean's getId() to the URL returned by its upload; addVideo joins these
     * values into the submitted video attribute.
     */
    private Map<String, String> ltVideoNet = new HashMap<>();
    /**
     * The most recently picked video; the lifeVideo reply and failure handlers attribute their
     * result to whichever file this holds when they run.
     */
    private FileBean upLoadPath;
    /**
     * Row index of the attribute with type 102 in attrBeanList and nameList, set while building
     * them; -1 means no such row, and addGoods then skips addVideo. With several type 102 rows the
     * last one wins.
     */
    private int position=-1;
    /**
     * Located address as "province-city-district", set by getAreaCode; passed to the address
     * picker as its start value and shown as the area when the picker returns nothing.
     */
    private String address;

    /**
     * Amount state shared with the amount dialog. jiage is parsed as trademarkPrice on submit,
     * pingtai and maijia fill the service-charge and actual-income views, shuju holds the amount
     * attribute list, and yijia and baoguohu become bargaining and bearsTransferFee as 1 or 0.
     */
    private Map<String, Object> mapJine = new HashMap<>();
    private LinearLayout down_dialog_demo_2_parent_lin;
    private TextView down_dialog_demo_2_text;
    /**
     * Created once; while it is non-null, later calls to loadVideoData do not rescan.
     */
    private LoadContentDataTask mContentDataLoadTask     = null;//视频列表加载task
    private MarketVideoDialog videoDialog;

    /**
     * Reads the category extras, starts location when allowed, then builds views and dialogs
     * before sending the two category requests. initView must run first because the attribute
     * reply fills categoryAttrsAdapter, and initDialog before the request because that reply may
     * show tipsDialog. mapJine gets string defaults of "0" so that addGoods can parse jiage before
     * any price is entered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_release);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();
        // Resizes the window for the keyboard instead of panning, and keeps the keyboard hidden
        // when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        categoryNo = intent.getStringExtra("categoryNo");
        categoryName = intent.getStringExtra("categoryName");
        from = intent.getStringExtra("from");
        market_tv_second_category.setText(categoryName);
        // From API level M permissions are granted at run time, so location starts here only if
        // all are already held; below that level they were granted at install and location starts
        // at once.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            boolean isHan= true;
            for (int i=0;i<permissiones.length;i++){
                int isHas = ContextCompat.checkSelfPermission(this, permissiones[i]);
                if (isHas != PackageManager.PERMISSION_GRANTED) {
                    isHan= false;
                }
            }
            if (isHan){
                BaiduLocalUtil.getInsatnce().init(mActivity);
                BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
                BaiduLocalUtil.getInsatnce().startLocal();
            }else {
                // The answer arrives in onRequestPermissionsResult under code 200, which starts
                // location only if all were granted.
                requestPermissions(permissiones, 200);
            }
        }else{
            BaiduLocalUtil.getInsatnce().init(mActivity);
            BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
            BaiduLocalUtil.getInsatnce().startLocal();
        }
        // The agreement text ends in a highlighted service note; tapping tv_agree or ptfw opens
        // ServiceInfoDialog with that note.
        tv_agree.setText(Html.fromHtml( "我承诺在平台上发布的信息真实合法并承担所对应的风险，且同意" + "<font color=\"#0473FB\">"
                + "《平台担保服务说明》" + "</font>"));

        initView();
        initPop();
        initDialog();
        findMust();
        findAttributeMoneyList();

        // Defaults read before the amount dialog is first used: jiage "0" gives new BigDecimal in
        // addGoods a number to parse, and shuju stays null until the price row is opened.
        mapJine.put("jiage", "0");
        mapJine.put("pingtai", "0");
        mapJine.put("maijia", "0");
        mapJine.put("shuju", null);
        mapJine.put("yijia", false);
        mapJine.put("baoguohu", false);
    }

    /**
     * 加载视频数据
     */
    private void loadVideoData() {
        // Starts a single background scan of local files when read permission is held, clearing
        // the shared result list first so an earlier scan's items are not mixed in. The write and
        // camera checks after it only show a toast; they neither cancel the scan nor stop the
        // caller, which opens the video chooser next.
        int isHas= ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isHas == PackageManager.PERMISSION_GRANTED) {
            if (mContentDataLoadTask == null) {
                ContentDataControl.mAllFileItem.clear();
                mContentDataLoadTask = new LoadContentDataTask(this);
                mContentDataLoadTask.execute();
            }
            //////判断系统权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance().showToast(this, "您没有同意我们使用相关权限");
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance().showToast(this, "您没有同意我们使用相关权限");
                return;
            }
        } else {
            ToastUtil.getInstance().showToast(this, "您没有同意我们使用相关权限");
        }
    }

    /**
     * Handles one location result: when a province name is present it looks up the area code for
     * province, city and district; then location stops, so each start yields at most one lookup.
     */
    @Override
    public void callback(BDLocation bdLocation) {
        bdLocation.getAdCode();
        String province = bdLocation.getProvince();
        String city = bdLocation.getCity();
        String district = bdLocation.getDistrict();
        if (!TextUtils.isEmpty(province)){
            getAreaCode(province,city,district);
        }
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    @Override
    public void error() {
        // A failed location attempt stops location too, leaving address and addressCode unset.
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    /**
     * Builds the fixed parts of the screen: the wait dialog, the top bar with cancel and submit in
     * place of back, click routing to onClick, the two character counters, and both recycler
     * views.
     */
    private void initView() {
        tv_title_market_center.setText("发布");

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在提交中...");
        // Neither outside touches nor back close the wait dialog, so it stays until a reply or
        // failure dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        market_back.setVisibility(View.GONE);
        market_tv_cancel.setVisibility(View.VISIBLE);
        market_tv_submit.setVisibility(View.VISIBLE);
        market_tv_cancel.setOnClickListener(this);
        market_tv_submit.setOnClickListener(this);
        market_tv_modify_category.setOnClickListener(this);
        layout_select_address.setOnClickListener(this);
        layout_market_price.setOnClickListener(this);
        hetong_agree.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        ptfw.setOnClickListener(this);

        goods_release_kyj_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isKyj){
                    goods_release_kyj_iv.setText("");
                    isKyj = false;
                }else{
                    goods_release_kyj_iv.setText("√");
                    isKyj = true;
                }
            }
        });

        market_et_goods_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters as typed. Past 50 the counter keeps rising and every further
                // edit shows the toast, but the text is not cut; 51 characters display 51 and
                // toast once per keystroke.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    tvTitleNum.setText(String.valueOf(editable.length()));
                    if (editable.length() > 50) {
                        toastShow("描述不能超过50字！");
                    }
                } else {
                    tvTitleNum.setText("0");
                }
            }
        });

        market_et_goods_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter for the description, but its toast fires from 500 characters on, so
                // exactly 500 already shows it.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    market_tv_et_zishu.setText(String.valueOf(editable.length()));
                    if (editable.length() >= 500) {
                        toastShow("商品描述不能超过500字！");
                    }
                } else {
                    market_tv_et_zishu.setText("0");
                }
            }
        });

        setRvAttrs();

        setRvImgs();
    }

    /**
     * Seeds img_beanList with the add cell and shows it in a three-column grid. A tap records the
     * cell index before opening the photo popup, because the popup builder and the delete listener
     * both read that index.
     */
    private void setRvImgs() {
        defaultImgBean = new ImgBean();
        img_beanList.add(defaultImgBean);
        HashMap<String, Integer> xy_spaces = new HashMap<>();
        xy_spaces.put("bottom_decoration", 30);
        xy_spaces.put("left_decoration", 8);
        rv_imgs.addItemDecoration(new RecyclerViewSpacesItemDecoration(xy_spaces));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_imgs.setLayoutManager(gridLayoutManager);
        imgs_grid_adapter = new ImgsAdapter(R.layout.market_release_img_item, img_beanList);
        rv_imgs.setAdapter(imgs_grid_adapter);
        imgs_grid_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clcikPosition = position;
                showEditHeadImgPopu("");
            }
        });
    }

    /**
     * Display rows for the attribute list: a header row per group followed by that group's
     * attributes, filled from the attribute reply.
     */
    private List<MarketAttritBean.ContentBeanX.ContentBean> attrBeanList = new ArrayList<>();
    /**
     * Submission record parallel to attrBeanList, one entry per row with an empty entry for each
     * header, so the adapter position of a row also indexes its entry here.
     */
    private List<UserSelectAttrs> nameList = new ArrayList<>();

    /**
     * Wires the attribute list. Cover and delete views inside the video row report through
     * setTransData with a file path and the view id, while a tap on a whole row opens the editor
     * that matches its attribute type.
     */
    private void setRvAttrs() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_attrs.setLayoutManager(linearLayoutManager);
        categoryAttrsAdapter = new MarketReleaseAttrOneGradeAdapter(R.layout.category_attrs_list_item,
                R.layout.item_goods_release_one_grade, attrBeanList);
        categoryAttrsAdapter.setTransData(new TransData<String, Integer>() {
            @Override
            public void transData(String fileUrl, Integer viewId) {
                switch (viewId) {
                    case R.id.iv_cover_one:
                    case R.id.iv_cover_two:
                        // An empty path means an empty cover slot, so it scans local videos and
                        // offers record or pick; a filled slot plays the file at that path in
                        // MarketVideoDialog.
                        if (TextUtils.isEmpty(fileUrl)) {
                            loadVideoData();
                            showVideoSelect();
                        } else {
                            videoDialog = new MarketVideoDialog(GoodsReleaseActivity.this, R.style.base_dialog, fileUrl);
                            videoDialog.show();
                        }
                        break;
                    case R.id.iv_delete_one:
                    case R.id.iv_delete_two:
                        // Loops over a copy so removing from ltVideo cannot disturb the iteration;
                        // only the first file with the same path is removed, along with its
                        // uploaded URL.
                        List<FileBean> newLt = new ArrayList<>();
                        newLt.addAll(ltVideo);
                        for (FileBean fileBean : newLt) {
                            if (TextUtils.equals(fileUrl, fileBean.getPath())) {
                                ltVideo.remove(fileBean);
                                ltVideoNet.remove(fileBean.getId());
                                break;
                            }
                        }
                        //从视频封面获取视频路径
                        String attributeValue = categoryAttrsAdapter.getData().get(position).getAttributeValueList().get(0).getAttributeValue();
                        // The row value holds the shown paths joined by commas. With two paths the
                        // one not deleted is kept, so deleting b from "a,b" leaves "a"; with one
                        // path there is no comma and the value becomes empty. The row used is the
                        // video row from the field position, not an adapter index.
                        String nowValue = "";
                        if (attributeValue.contains(",")) {
                            //两个视频
                            String[] str = attributeValue.split(",");
                            if (TextUtils.equals(fileUrl, str[0])) {
                                nowValue = str[1];
                            } else {
                                nowValue = str[0];
                            }
                        }
                        categoryAttrsAdapter.getData().get(position).getAttributeValueList().get(0).setAttributeValue(nowValue);
                        // Only the video row is redrawn.
                        categoryAttrsAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        rv_attrs.setAdapter(categoryAttrsAdapter);
        categoryAttrsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears focus from both text fields and hides the keyboard before any editor
                // dialog opens.
                market_et_goods_title.clearFocus();
                market_et_goods_des.clearFocus();
                hideSoftInput();
                MarketAttritBean.ContentBeanX.ContentBean bean = (MarketAttritBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                // Attribute types 1, 3 and 7 open the choice dialog, 2, 21 and 22 the text input,
                // 23 the date picker and 101 the address picker; type 102, the video row, does
                // nothing on a row tap because its cover views handle input. Any other type is
                // ignored.
                switch (bean.getAttributeType()) {
                    case 1:
                    case 3:
                    case 7:
                        select(adapter.getData(), bean, position);
                        break;
                    case 2:
                    case 21:
                    case 22:
                        setTextArea(adapter.getData(), bean, position);
                        break;
                    case 23:
                        showDatePickerDialog(adapter.getData(), bean, position);
                        break;
                    case 101:
                        addressSelect(adapter.getData(), bean, position);
                        break;
                    case 102://视频
                        break;
                }
            }
        });
    }

    /**
     * 时间选择
     */
    private void showDatePickerDialog(List list, MarketAttritBean.ContentBeanX.ContentBean bean, int position) {
        // Opens a date picker at today's date and writes the chosen day to both the display row
        // and its nameList entry. Calendar months start at 0, hence the +1 wherever a month is
        // shown.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int currentMonth = month + 1;
        String currentMonthLong;
        if (currentMonth < 10) {
            currentMonthLong = year + "0" + currentMonth;
        } else {
            currentMonthLong = year + String.valueOf(currentMonth);
        }
        Long.parseLong(day < 10 ? currentMonthLong + "0" + day : currentMonthLong + String.valueOf(day));
        DatePickerDialog.OnDateSetListener onDateSetListener=new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker datePicker, int y, int monthOfYear, int dayOfMonth) {
                int selectedMonth = monthOfYear + 1;
                String monthLong = "";
                if (selectedMonth < 10) {
                    monthLong = y + "0" + selectedMonth;
                } else {
                    monthLong = y + String.valueOf(selectedMonth);
                }
                int selectedDay = dayOfMonth;
                // 设置要提交的时间格式
                String dayLong = "";
                if (selectedDay < 10) {
                    dayLong = monthLong + "0" + selectedDay;
                } else {
                    dayLong = monthLong + String.valueOf(selectedDay);
                }
                Long.parseLong(dayLong);
                String monthStr = String.valueOf(selectedMonth);
                String dayStr = String.valueOf(selectedDay);
                // Builds the stored text as year-month-day with month and day padded to two
                // digits; monthOfYear 2 and dayOfMonth 5 give y-03-05.
                String finalTime = y+ "-" + (selectedMonth < 10 ? ("0" + selectedMonth) : (monthStr)) + "-" + (selectedDay < 10 ? ("0" + selectedDay) : (dayStr));
                bean.setAttributeValue(finalTime);
                // bean was changed in place; set writes the same object back at its own index
                // before the adapter gets the list again and redraws.
                int index = list.indexOf(bean);
                list.set(index, bean);

                categoryAttrsAdapter.setNewData(list);
                categoryAttrsAdapter.notifyDataSetChanged();

                //临时的记录添加进去
                List<UserSelectAttrs.SaveTrademarkAttributeValue> listValue= nameList.get(position).getValueList();
                // position is the adapter index, which also indexes nameList. The first existing
                // value object is reused, so its ids are kept, and the list is cleared and
                // refilled with it alone, leaving exactly one enabled value holding the date.
                UserSelectAttrs.SaveTrademarkAttributeValue valueBean;
                if (listValue.size()>0){
                    valueBean=listValue.get(0);
                    listValue.clear();
                }else{
                    valueBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
                }
                valueBean.setAttributeValue(finalTime);
                valueBean.setIsEnable(1);
                listValue.add(valueBean);
            }
        };
        // The holo light picker starts at today; the listener above does all the writing.
        DatePickerDialog dialog=new DatePickerDialog(GoodsReleaseActivity.this,DatePickerDialog.THEME_HOLO_LIGHT,onDateSetListener,year,month,day);
        dialog.show();
    }

    /**
     * 地址选择
     */
    private void addressSelect(List list, MarketAttritBean.ContentBeanX.ContentBean bean, int position) {
        // Shared by attribute rows of type 101 and the bottom area row, which passes null for list
        // and bean. The picker includes a whole-country choice and starts from the located
        // address.
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(true);
        adressView.initData();
        // The callback gives province, city and area beans, any of which may be null.
        adressView.showDialog(address, getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean province, AdressBean city, AdressBean area) {
                // When nothing is chosen, whichever row opened the picker, the bottom area shows
                // the located address and goodsInfo takes its areaCode.
                if (province == null && city == null && area == null) {
                    layout_user_select_area.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(address);
                    goodsInfo.put("areaCode",addressCode);
                } else {
                    // Joins the chosen names with "-" and keeps the id of the deepest level
                    // chosen; a province P and city C with no area give "P-C-" and C's id.
                    String content = "";
                    String areaCode="";
                    if (province != null) {
                        content = province.getAreaName() + "-";
                        areaCode=province.getAreaId();
                    }
                    if (city != null) {
                        content = content + city.getAreaName() + "-";
                        areaCode=city.getAreaId();
                    }
                    if (area != null) {
                        content = content + area.getAreaName();
                        areaCode=area.getAreaId();
                    }
                    // Any name containing the whole-country text collapses the result to that text
                    // alone, with area code "0".
                    if (content.contains("全国")){
                        content="全国";
                        areaCode="0";
                    }
                    // An attribute row stores only the joined text, both on the row and as the
                    // single enabled value of its nameList entry; only the bottom row path puts
                    // areaCode into goodsInfo.
                    if (list != null && bean != null) {
                        bean.setAttributeValue(content);
                        int index = list.indexOf(bean);
                        list.set(index, bean);

                        categoryAttrsAdapter.setNewData(list);
                        categoryAttrsAdapter.notifyDataSetChanged();

                        //临时的记录添加进去
                        List<UserSelectAttrs.SaveTrademarkAttributeValue> listValue= nameList.get(position).getValueList();
                        UserSelectAttrs.SaveTrademarkAttributeValue valueBean;
                        if (listValue.size()>0){
                            valueBean=listValue.get(0);
                            listValue.clear();
                        }else{
                            valueBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
                        }
                        valueBean.setAttributeValue(content);
                        valueBean.setIsEnable(1);
                        listValue.add(valueBean);
                    } else {
                        layout_user_select_area.setVisibility(View.GONE);
                        user_select_area.setVisibility(View.VISIBLE);
                        user_select_area.setText(content);
                        goodsInfo.put("areaCode",areaCode);
                    }
                }
            }
        });
    }

    //多选，单选弹框
    private void select(List list, MarketAttritBean.ContentBeanX.ContentBean bean, int position) {
        // Opens the choice dialog for one attribute row. Type 1 is single choice and type 3
        // multiple choice; type 7 sets neither mode, so the dialog's own default applies. Each
        // opening builds a fresh value list with every value disabled, and it replaces the row's
        // nameList entry only when the user confirms, so earlier picks for the row are dropped on
        // a new confirm.
        DialogBiddingSelect select = new DialogBiddingSelect(this);
        select.setTitle(bean.getAttributeName());
        if (bean.getAttributeType() == 1) {
            select.setViewType(DialogBiddingSelect.VIEW_TYPE_SIGLE);
            select.setDownDemoText(bean.getAttributeDescribe(), DialogBiddingSelect.VIEW_TYPE_SIGLE);
        } else if (bean.getAttributeType() == 3) {
            select.setViewType(DialogBiddingSelect.VIEW_TYPE_CHECKBOX);
            select.setDownDemoText(bean.getAttributeDescribe(), DialogBiddingSelect.VIEW_TYPE_CHECKBOX);
        }
        List<MarketAttritBean.ContentBeanX.ContentBean.AttributeValueListBean> valueList = bean.getAttributeValueList();
        List<UserSelectAttrs.SaveTrademarkAttributeValue> nameList_valueList = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            UserSelectAttrs.SaveTrademarkAttributeValue valueBean = new UserSelectAttrs.SaveTrademarkAttributeValue();
            MarketAttritBean.ContentBeanX.ContentBean.AttributeValueListBean beanList = valueList.get(i);
            valueBean.setIsEnable(0);
            valueBean.setAttributeNo(beanList.getAttributeNo());
            valueBean.setDataStatus(1);
            valueBean.setCategoryValueId(beanList.getId());
            valueBean.setAttributeValue(beanList.getAttributeValue());
            valueBean.setValueParentId(beanList.getValueParentId());
            valueBean.setCategoryValueParentId(beanList.getValueParentId());
            valueBean.setProAttributeType(1);
            nameList_valueList.add(valueBean);
        }

        // Option labels in the same order as valueList and nameList_valueList, so an index from
        // the dialog addresses all three.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            datas.add(valueList.get(i).getAttributeValue());
        }

        select.setDatas(datas);
        select.setmItemClick(new DialogBiddingSelect.IItemClick() {
            @Override
            public void itemClick(View view, int which) {
                // Single choice: the tapped label becomes the row text, that index alone is
                // enabled, and the dialog closes.
                bean.setAttributeValue(datas.get(which));
                int index = list.indexOf(bean);
                list.set(index, bean);

                categoryAttrsAdapter.setNewData(list);
                categoryAttrsAdapter.notifyDataSetChanged();

                //临时的记录添加进去
                nameList_valueList.get(which).setIsEnable(1);
                // The whole fresh list replaces the row's entry, with only the tapped index
                // enabled.
                nameList.get(position).setValueList(nameList_valueList);
                select.dialogDiss();
            }
        });
        select.setResulteCallback(new DialogBiddingSelect.IResulteCallback() {
            @Override
            public void result(String resulte) {
                // Multiple choice returns one joined string; an empty result changes nothing. Each
                // value is enabled when its text occurs inside that string and disabled otherwise.
                if (!TextUtils.isEmpty(resulte)) {
                    bean.setAttributeValue(resulte);
                    int index = list.indexOf(bean);
                    list.set(index, bean);

                    categoryAttrsAdapter.setNewData(list);
                    categoryAttrsAdapter.notifyDataSetChanged();
                    for (int i = 0; i < nameList_valueList.size(); i++) {
                        if (resulte.contains(nameList_valueList.get(i).getAttributeValue())) {
                            nameList_valueList.get(i).setIsEnable(1);
                        } else {
                            nameList_valueList.get(i).setIsEnable(0);
                        }
                    }
                    //临时的记录添加进去
                    nameList.get(position).setValueList(nameList_valueList);
                }
            }
        });
        select.showBiddingListDialog(getSupportFragmentManager());
    }

    /**
     * 文本输入弹框
     */
    private void setTextArea(List list, MarketAttritBean.ContentBeanX.ContentBean bean, int position) {
        // Shows a bottom input dialog for an attribute row. The field starts with the current
        // value, or, when that is empty, is blank with a hint taken from the first preset value or
        // else from the unit description; reading the first preset means the row needs at least
        // one value entry.
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View view) {
                        //想要动态更新标题栏的内容，这里保存下来标题栏的TV控件
                        inputTitleTv = (TextView) view.findViewById(R.id.dialog_bidding_list_title);
                        inputTitleTv.setVisibility(View.VISIBLE);
                        inputTitleTv.setText(bean.getAttributeName());//拿到他自己的标题设进去
                        inputTv = (EditText) view.findViewById(R.id.bindding_qssqzs_bz_content);
                        // Only these two named attributes get the numeric keyboard.
                        if (TextUtils.equals(bean.getAttributeName(),"成立年份")||TextUtils.equals(bean.getAttributeName(),"注册资本")){
                            inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }else{
                            inputTv.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        String attributeValue = bean.getAttributeValue();
                        String defaultValue = bean.getAttributeValueList().get(0).getAttributeValue();
                        if (TextUtils.isEmpty(attributeValue)) {
                            if (!TextUtils.isEmpty(defaultValue)) {
                                inputTv.setText("");
                                inputTv.setHint(defaultValue);
                            } else {
                                inputTv.setText("");
                                inputTv.setHint(bean.getUnitDescribe());
                            }
                        } else {
                            inputTv.setText(attributeValue);
                        }
                        down_dialog_demo_2_parent_lin = (LinearLayout) view.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_text = (TextView) view.findViewById(R.id.down_dialog_demo_2_id);
                        // The description strip under the field appears only when the attribute
                        // has a description.
                        if (!TextUtils.isEmpty(bean.getAttributeDescribe())) {
                            down_dialog_demo_2_parent_lin.setVisibility(View.VISIBLE);
                            down_dialog_demo_2_text.setText(bean.getAttributeDescribe());
                        } else {
                            down_dialog_demo_2_parent_lin.setVisibility(View.GONE);
                        }
                    }
                })
                .clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, final Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure:
                                // The raw text is stored without trimming, even when empty.
                                String inputContent = inputTv.getText().toString();
                                bean.setAttributeValue(inputContent);
                                int index = list.indexOf(bean);
                                list.set(index, bean);

                                categoryAttrsAdapter.setNewData(list);
                                categoryAttrsAdapter.notifyDataSetChanged();

                                //临时的记录添加进去
                                List<UserSelectAttrs.SaveTrademarkAttributeValue> andMoneyList = nameList.get(position).getValueList();
                                // Reuses the first existing value object, or a new one if the list
                                // is empty, and leaves it as the only, enabled, value for the row.
                                UserSelectAttrs.SaveTrademarkAttributeValue frontendAttr;
                                if (andMoneyList.size() == 0) {
                                    frontendAttr = new UserSelectAttrs.SaveTrademarkAttributeValue();
                                } else {
                                    frontendAttr = andMoneyList.get(0);
                                    andMoneyList.clear();
                                }
                                frontendAttr.setAttributeValue(inputContent);
                                frontendAttr.setIsEnable(1);
                                andMoneyList.add(frontendAttr);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create().show(getSupportFragmentManager(), "market_input");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Both loading hooks are left empty; this screen drives progressDialog itself around submits
     * and uploads.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Routes the clicks registered in initView. Cancel closes the screen without publishing, so
     * onDestroy saves a draft when anything was filled in; submit runs addGoods.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_tv_cancel:
                finish();
                break;
            case R.id.market_tv_submit:
                addGoods();
                break;
            case R.id.market_tv_modify_category:
                // Opens the market home in sale mode to choose a different category; this screen
                // is not finished here.
                Intent intent = new Intent(this, MarketHomeActivity.class);
                intent.putExtra("type", "sale");
                startActivity(intent);
                break;
            case R.id.layout_market_price:
                market_et_goods_des.clearFocus();
                market_et_goods_title.clearFocus();
                hideSoftInput();
                // Each time the price row opens, a new amount dialog is made. Its first callback
                // opens setTextArea2 to edit one amount, whose result returns to this dialog
                // through setMoney.
                jineDialog = new DongTaiJineDialog(this, R.style.base_dialog, new TransData<String, String>() {
                    @Override
                    public void transData(String title, String amount) {
                        setTextArea2(title, amount);
                    }
                });
                // amountBean must already hold the amount reply. Its content list is put into
                // mapJine as is, so the dialog and amountBean share the same list.
                mapJine.put("shuju", amountBean.getContent());
                jineDialog.setPass(new TransData<String, Map<String, Object>>() {
                    @Override
                    public void transData(String fileUrl, Map<String, Object> map) {
                        // On pass the dialog's map replaces mapJine wholly, the two flags go into
                        // goodsInfo as 1 or 0, and the returned list becomes amountBean's content.
                        mapJine.clear();
                        mapJine.putAll(map);

                        // The three amounts are cast to strings, and yijia and baoguohu are
                        // unboxed from booleans, so the returned map must carry all of them.
                        String jiage = (String) map.get("jiage");
                        String pingtai = (String) map.get("pingtai");
                        String maijia = (String) map.get("maijia");
                        boolean canBargain = (boolean) map.get("yijia");
                        int canBargainIs = canBargain ? 1 : 0;
                        goodsInfo.put("bargaining", canBargainIs);
                        boolean ensuringUser = (boolean) map.get("baoguohu");
                        int ensuringUserIs = ensuringUser ? 1 : 0;
                        goodsInfo.put("bearsTransferFee", ensuringUserIs);
                        List<DynamicAmountBean.ContentBean> list = (List<DynamicAmountBean.ContentBean>) map.get("shuju");
                        amountBean.setContent(list);

                        // The displayed total is maijia plus pingtai as computed by
                        // StringUtils.mathAdd; service charge and income show the two parts.
                        String zongjiage = StringUtils.mathAdd(maijia, pingtai);
                        tvServiceCharge.setText("¥ " + pingtai);
                        tvActualIncome.setText("¥ " + maijia);
                        // The summary starts with the total in red, then the sale price, then each
                        // amount attribute whose value is neither empty nor "0", joined with "+";
                        // for attributes A=5 and B=0 only A5 is listed. With no amount attributes
                        // only the total is shown and tvRightPrice is hidden.
                        if (list != null && list.size() > 0) {
                            String html = "";
                            for (int i = 0; i < list.size(); i++) {
                                DynamicAmountBean.ContentBean bean = list.get(i);
                                if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("0", bean.getAttributeValue())) {
                                    if (TextUtils.isEmpty(html)) {
                                        html = bean.getAttributeName() + "<font color='#FB3834'>" + bean.getAttributeValue() + "</font>";
                                    } else {
                                        html = html + "+" + bean.getAttributeName() + "<font color='#FB3834'>" + bean.getAttributeValue() + "</font>";
                                    }
                                }
                            }
                            htmlContent = "<font color='#FB3834'>" + zongjiage + "</font>(出售价<font color='#FB3834'>" + jiage + "</font>+" + html;
                            tv_market_price.setText(Html.fromHtml(htmlContent));
                            tvRightPrice.setVisibility(View.VISIBLE);
                        } else {
                            tv_market_price.setText(Html.fromHtml("<font color='#FB3834'>" + zongjiage + "</font>"));
                            htmlContent = "<font color='#FB3834'>" + zongjiage + "</font>";
                            tvRightPrice.setVisibility(View.GONE);
                        }
                    }
                });
                jineDialog.show();
                // The current mapJine is handed to the dialog after show.
                jineDialog.setDialgData(mapJine);
                break;
            case R.id.layout_select_address:
               // Null list and bean send the picker's result to the bottom area view and goodsInfo
               // areaCode.
               addressSelect(null,null,0);
                break;
            case R.id.hetong_agree:
                if (isAgree) {
                    hetong_agree.setImageResource(R.drawable.unselect1);
                    isAgree = false;
                } else {
                    hetong_agree.setImageResource(R.drawable.select);
                    isAgree = true;
                }
                break;
            case R.id.tv_agree:
            case R.id.ptfw:
                // Both the agreement text and ptfw open the same service info dialog with a fixed
                // image.
                ServiceInfoDialog serviceInfoDialog = new ServiceInfoDialog(this,R.style.base_dialog);
                serviceInfoDialog.show();
                serviceInfoDialog.setPath("https://package.tradeapp.example/images/selltrans.png");
                break;
        }
    }

    /**
     * Asks the server for the service charge on a given price in this category; the priceCompute
     * branch of getDataSuccess shows the charge and recomputes income. It is called from
     * setReleasePrice.
     */
    private void checkServiceCharge(String price) {
        Map params = new HashMap();
        params.put("trademarkPrice", price);
        params.put("categoryNo", categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/price/priceCompute",
                params, "/mark/price/priceCompute", true);
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: login,
     * title, mandatory attributes, area, description, price sign and agreement. Only then does it
     * fill goodsInfo, flatten attribute picks and post to addPc; the reply arrives in
     * getDataSuccess.
     */
    private void addGoods() {
        // Without a logged-in user the login screen opens and nothing is validated.
        if (UserHelper.getUserInfo().content == null) {
            startActivity(new Intent(mActivity, LoginMainActivity.class));
            return;
        }
        // categoryNo is put before validation, so it stays in goodsInfo even when a check fails.
        goodsInfo.put("categoryNo", categoryNo);

        String title = market_et_goods_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
            ToastUtil.getInstance().showToast(mActivity, "请输入商品标题");
            return;
        }
        // After trimming, titles longer than 20 characters are rejected; an empty one has already
        // been caught above.
        if (title.length()<1||title.length()>20){
            ToastUtil.getInstance().showToast(mActivity, "请保证商品标题在1~50个字之间");
            return;
        }
        goodsInfo.put("trademarkName", title);
        if (attrBeanList != null && attrBeanList.size() > 0) {
            for (MarketAttritBean.ContentBeanX.ContentBean bean : attrBeanList) {
                // Any row with isMust 1 and no value blocks submission, and the toast names the
                // first such attribute in list order.
                if (bean.getIsMust() == 1 && TextUtils.isEmpty(bean.getAttributeValue())) {
                    ToastUtil.getInstance().showToast(mActivity, bean.getAttributeName() + "没有选择");
                    return;
                }
            }
        }
        // The area is taken from the text of the bottom area view, set by the address picker, the
        // located fallback or a restored draft.
        String area = user_select_area.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            ToastUtil.getInstance().showToast(mActivity, "请选择商品所属地区");
            return;
        }
        String trademarkDesc = market_et_goods_des.getText().toString();
        // The description is checked untrimmed and needs at least 5 characters.
        if (TextUtils.isEmpty(trademarkDesc) || trademarkDesc.length() < 5) {
            ToastUtil.getInstance().showToast(mActivity, "请输入商品描述，不得少于5个字");
            return;
        }
        // jiage comes from mapJine and must be a numeric string for BigDecimal; onCreate's default
        // "0" covers the case where no price was set. Only a negative value stops submission here.
        String price = (String) mapJine.get("jiage");
        BigDecimal pricedecimal = new BigDecimal(price);
        if (!TextUtils.isEmpty(price) && pricedecimal.compareTo(BigDecimal.ZERO) == -1) {
            ToastUtil.getInstance().showToast(mActivity, "商品价格必须大于0");
            return;
        }
        if (!isAgree) {
            toastShow("请勾选并同意底部平台服务说明");
            return;
        }
        goodsInfo.put("areaName", area);
        goodsInfo.put("trademarkPrice", new BigDecimal(price));
        goodsInfo.put("trademarkDesc", trademarkDesc);
        goodsInfo.put("sourcePlatform", 3);
        // from is sent only when present and not the text "null"; it must then parse as an int.
        if (!TextUtils.isEmpty(from) && !TextUtils.equals("null", from)) {
            goodsInfo.put("sourcePage", Integer.parseInt(from));
        }
        goodsInfo.put("markStatus", 1);

        // Drops the trailing add tile before sending, when it follows at least one image. A
        // list holding just the tile, meaning no images, is sent as it is. This works on a copy,
        // so img_beanList keeps its tile.
        List<ImgBean> imgList = new ArrayList<>(img_beanList);
        if (imgList.size() > 1 && TextUtils.isEmpty(imgList.get(imgList.size() - 1).getImgPath())) {
            imgList.remove(imgList.size() - 1);
        }
        goodsInfo.put("imgList", imgList);
        // With a video row present, addVideo first writes the uploaded URLs into that row's
        // nameList value.
        if (position!=-1){
            addVideo();
        }
        // Flattens nameList into attributeNo mapped to the enabled values joined by commas; values
        // A on, B off, C on give "A,C", and a row with none enabled maps to an empty string. This
        // local map shadows the field of the same name, which is read through this, and a later
        // entry with the same attributeNo overwrites an earlier one.
        Map<String, String> nameList = new HashMap<>();
        for (int i = 0; i < this.nameList.size(); i++) {
            UserSelectAttrs bean = this.nameList.get(i);
            String attrValue = "";
            for (int j = 0; j < bean.getValueList().size(); j++) {
                UserSelectAttrs.SaveTrademarkAttributeValue attrValueBean = bean.getValueList().get(j);
                if (attrValueBean.getIsEnable() == 1) {
                    if (TextUtils.isEmpty(attrValue)) {
                        attrValue = attrValueBean.getAttributeValue();
                    } else {
                        attrValue = attrValue + "," + attrValueBean.getAttributeValue();
                    }
                }
            }
            Log.i("GoodsAttr", bean.getAttributeNo() + "====" + attrValue);
            nameList.put(bean.getAttributeNo(), attrValue);
        }

        goodsInfo.put("nameList", nameList);

        // The amount attribute list goes out unchanged, with values as last set in the amount
        // dialog.
        goodsInfo.put("attributeMoneyList", amountBean.getContent());


        Gson gson = new Gson();
        Log.i("GoodsRelease", "发布商品上传的参数：" + gson.toJson(goodsInfo));
        // The wait dialog is shown only if not already showing, and is closed by the addPc reply,
        // a JSON error on it, or getDataFail.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/addPc", goodsInfo, "/mark/trademarkSell/addPc", true);

    }

    //把已上传的视频地址写入视频属性
    private void addVideo() {
        // Writes uploaded video URLs into the first value of the video row in nameList: joined by
        // commas and enabled when any exist, otherwise emptied and disabled. The join follows
        // HashMap iteration order, not the order the videos were picked, and the row must have at
        // least one value entry.
        if (ltVideoNet.size() > 0) {
            String value = "";
            for (String path : ltVideoNet.values()) {
                if (TextUtils.isEmpty(value)) {
                    value = path;
                } else {
                    value = value + "," + path;
                }
            }
            nameList.get(position).getValueList().get(0).setAttributeValue(value);
            nameList.get(position).getValueList().get(0).setIsEnable(1);
        } else {
            nameList.get(position).getValueList().get(0).setAttributeValue("");
            nameList.get(position).getValueList().get(0).setIsEnable(0);
        }
    }

    /**
     * Dispatches each successful reply by its request tag. A JSONException from any branch is
     * caught here; only the addPc branch also closes the wait dialog on it.
     */
    @Override
    public void getDataSuccess(String json, String tag) {
        Log.i("GoodsRelease", "商品的动态属性：" + json);
        try {
            switch (tag) {
                case "/mark/tradeCategory/queryCategoryAttributeIsMust"://获取动态属性列表
                    //展示之前是否有数据：
                    if (!TextUtils.isEmpty(SharedPreferencesTool.getInstance(this).getString("sale/" + categoryNo, ""))) {
                        // A non-empty draft for this category shows the restore prompt. The lists
                        // below are built in this same call, so they are ready by the time the
                        // user taps yes and recoverData runs.
                        tipsDialog.show();
                    }
                    MarketAttritBean attrBean = JsonParser.getInstance().parserJson(json, MarketAttritBean.class);
                    // attrBeanList is rebuilt: one header row per group, then that group's
                    // attributes, with the first and last of each group flagged. Two groups of two
                    // and one attributes give rows header, a, b, header, c at indices 0 to 4.
                    attrBeanList.clear();
                    for (int i = 0; i < attrBean.getContent().size(); i++) {
                        String groupName = attrBean.getContent().get(i).getGroupName();
                        MarketAttritBean.ContentBeanX.ContentBean header = new MarketAttritBean.ContentBeanX.ContentBean(true, groupName);
                        attrBeanList.add(header);
                        List<MarketAttritBean.ContentBeanX.ContentBean> contentList = attrBean.getContent().get(i).getContent();
                        for (int j = 0; j < contentList.size(); j++) {
                            MarketAttritBean.ContentBeanX.ContentBean goods = contentList.get(j);
                            if (j == 0) {
                                goods.setOne(true);
                            }
                            if (j == contentList.size() - 1) {
                                goods.setLast(true);
                            }
                            // Each attribute row also carries its group name and is marked as not
                            // a header.
                            goods.isHeader = false;
                            goods.header = groupName;
                            attrBeanList.add(goods);
                        }
                    }
                    if (attrBeanList != null && attrBeanList.size() > 0) {
                        rv_attrs.setVisibility(View.VISIBLE);
                        categoryAttrsAdapter.setNewData(attrBeanList);
                        categoryAttrsAdapter.notifyDataSetChanged();
                    } else {
                        rv_attrs.setVisibility(View.GONE);
                    }
                    // With no rows, nameList is not built and position stays -1.
                    if (attrBeanList == null || attrBeanList.size() == 0) {
                        return;
                    }
                    //设置一个自定义的对象，用来存住点击的模块及模块的属性以及选择项
                    for (int i = 0; i < attrBeanList.size(); i++) {
                        // Each header gets an empty UserSelectAttrs so that nameList keeps one
                        // entry per display row; in the example above nameList also has 5 entries
                        // and index 3 is a placeholder.
                        MarketAttritBean.ContentBeanX.ContentBean contentBean = attrBeanList.get(i);
                        if (contentBean.isHeader) {
                            UserSelectAttrs bean = new UserSelectAttrs();
                            nameList.add(bean);
                        } else {
                            UserSelectAttrs bean = new UserSelectAttrs();
                            bean.setAttributeDescribe(contentBean.getAttributeDescribe());
                            bean.setAttributeName(contentBean.getAttributeName());
                            bean.setAttributeNo(contentBean.getAttributeNo());
                            bean.setAttributeType(contentBean.getAttributeType());
                            //获得视频位置
                            if (contentBean.getAttributeType() == 102) {
                                position = i;
                            }
                            bean.setCategoryAttributeNo(contentBean.getAttributeNo());
                            bean.setIsEnable(1);
                            bean.setIsMust(contentBean.getIsMust());
                            bean.setTrademarkNo(null);
                            bean.setUnitDescribe(contentBean.getUnitDescribe());
                            // Every preset value is copied as a disabled entry; the editors later
                            // enable the chosen ones.
                            List<MarketAttritBean.ContentBeanX.ContentBean.AttributeValueListBean> valueList = contentBean.getAttributeValueList();
                            List<UserSelectAttrs.SaveTrademarkAttributeValue> valueList2 = new ArrayList();
                            for (MarketAttritBean.ContentBeanX.ContentBean.AttributeValueListBean valueBean : valueList) {
                                UserSelectAttrs.SaveTrademarkAttributeValue saveTrademarkAttributeValue = new UserSelectAttrs.SaveTrademarkAttributeValue();
                                saveTrademarkAttributeValue.setIsEnable(0);
                                saveTrademarkAttributeValue.setDataStatus(1);
                                saveTrademarkAttributeValue.setCategoryValueId(valueBean.getId());
                                saveTrademarkAttributeValue.setAttributeNo(valueBean.getAttributeNo());
                                saveTrademarkAttributeValue.setAttributeValue(valueBean.getAttributeValue());
                                saveTrademarkAttributeValue.setValueParentId(valueBean.getValueParentId());
                                saveTrademarkAttributeValue.setCategoryValueParentId(valueBean.getValueParentId());
                                saveTrademarkAttributeValue.setProAttributeType(1);
                                valueList2.add(saveTrademarkAttributeValue);
                            }
                            bean.setValueList(valueList2);
                            nameList.add(bean);
                        }
                    }
                    Log.i("GoodsAttr", attrBeanList.size() + "=====" + nameList.size());
                    break;

                // On code "0" the content is the service charge. Income starts as jiage minus that
                // charge via StringUtils.mathSub, and each amount attribute value is added with
                // mathAdd; empty values are set to "0" in place first, which also changes the
                // shared list. This reads mapJine's shuju as a list, so the price row must have
                // been opened. Any other code shows the server message.
                case "/mark/price/priceCompute":
                    JSONObject priceResult = new JSONObject(json);
                    String priceCode = priceResult.optString("code");
                    if (TextUtils.equals(priceCode, "0")) {
                        String content = priceResult.optString("content");
                        tvServiceCharge.setText("¥" + content);

                        String jiage = (String) mapJine.get("jiage");
                        String maijia2 = StringUtils.mathSub(jiage, content);
                        List<DynamicAmountBean.ContentBean> list = (List<DynamicAmountBean.ContentBean>) mapJine.get("shuju");
                        for (int i = 0; i < list.size(); i++) {
                            DynamicAmountBean.ContentBean bean = list.get(i);
                            if (TextUtils.isEmpty(bean.getAttributeValue())) {
                                bean.setAttributeValue("0");
                            }
                            maijia2 = StringUtils.mathAdd(maijia2, bean.getAttributeValue());
                        }
                        tvActualIncome.setText("¥ " + maijia2);
                    } else {
                        toastShow(priceResult.getString("msg"));
                    }
                    break;

                // On code "0" the new listing's detail opens, the draft is blanked, isPublic makes
                // onDestroy clear rather than save, and the screen closes. Other codes show the
                // server message and keep the form.
                case "/mark/trademarkSell/addPc":
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    JSONObject addResult = new JSONObject(json);
                    String addCode = addResult.optString("code");
                    if (TextUtils.equals(addCode, "0")) {
                        // content.result holds the id passed as detailNo to open the new listing's
                        // detail.
                        JSONObject addContent = addResult.getJSONObject("content");
                        isPublic = true;
                        Intent intent1 = new Intent(this, MarketGoodsDetailTwoActivity.class);
                        intent1.putExtra("detailNo", addContent.optString("result"));
                        intent1.putExtra("first", true);
                        startActivity(intent1);
                        // Blanking the draft here and again in onDestroy leaves no restore prompt
                        // for this category.
                        SharedPreferencesTool.getInstance(mActivity).putString("sale/" + categoryNo, "");
                        finish();
                    } else {
                        toastShow(addResult.getString("msg"));
                    }
                    break;

                // Uses the first returned file URL; an empty URL changes nothing and shows no
                // message. The new image is inserted before the last element, the add cell; with 8
                // images and the add cell, size 9, the insert makes 10 and index 9, the add cell,
                // is removed, leaving 9 images and no add cell. Inserting only happens while the
                // list has at most 10 entries.
                case "lifePic":
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    UploadPictureBean pictureBean = JsonParser.getInstance().parserJson(json, UploadPictureBean.class);
                    if (pictureBean != null && pictureBean.content != null && pictureBean.content.size() > 0) {
                        String fileUrl = pictureBean.content.get(0).fileUrl;
                        if (!TextUtils.isEmpty(fileUrl)) {
                            ImgBean bean = new ImgBean();
                            bean.setImgPath(fileUrl);
                            Log.i("GoodsRelease", "图片的url:" + fileUrl);
                            if (img_beanList.size() <= 10) {
                                img_beanList.add(img_beanList.size() - 1, bean);
                                if (img_beanList.size() == 10) {
                                    img_beanList.remove(9);
                                }
                                imgs_grid_adapter.setNewData(img_beanList);
                                imgs_grid_adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                    }
                    break;

                case "lifeVideo":
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    UploadPictureBean videoBean = JsonParser.getInstance().parserJson(json, UploadPictureBean.class);
                    // The uploaded URL is keyed by the id of upLoadPath, the last picked video. A
                    // reply without file content is handled by getDataFail with a null message,
                    // which its lifeVideo branch does not read.
                    if (videoBean != null && videoBean.content != null && videoBean.content.size() > 0) {
                        ltVideoNet.put(upLoadPath.getId(), videoBean.content.get(0).fileUrl);
                    } else {
                        getDataFail(null, tag);
                    }
                    break;

                case "/mark/tradeCategory/getAttributeMoneyList":
                    Log.i("GoodsAttr", "金额属性==" + json);
                    dealDynamicAmount(json);
                    break;
            }
        } catch (JSONException e) {
            switch (tag) {
                case "/mark/trademarkSell/addPc":
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    break;
                default:
                    break;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean msg, String tag) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        switch (tag) {
            case "lifePic":
                ToastUtil.getInstance().showToast(this, "图片上传失败,请重新上传");
                break;
            case "lifeVideo":
                ToastUtil.getInstance().showToast(this, "视频上传失败,请重新上传");
                // Same two-path rule as the delete handler: a value "a,b" losing a keeps "b", and
                // a single path leaves the value empty.
                String attributeValue = categoryAttrsAdapter.getData().get(position).getAttributeValueList().get(0).getAttributeValue();
                String nowValue = "";
                if (attributeValue.contains(",")) {
                    //两个视频
                    String[] str = attributeValue.split(",");
                    if (TextUtils.equals(upLoadPath.getPath(), str[0])) {
                        nowValue = str[1];
                    } else {
                        nowValue = str[0];
                    }
                }
                nowValue.trim();
                categoryAttrsAdapter.getData().get(position).getAttributeValueList().get(0).setAttributeValue(nowValue);
                categoryAttrsAdapter.notifyItemChanged(position);
                // The failed file also leaves ltVideo, so the covers and later picks no longer
                // include it.
                ltVideo.remove(upLoadPath);
                break;
            case "/mark/trademarkSell/add":
                ToastUtil.getInstance().showToast(mActivity, msg.msg);
                break;
            default:
                ToastUtil.getInstance().showToast(this, msg.msg);
                break;
        }
    }

    /**
     * Replaces amountBean with the parsed amount list; later edits and recoverData change its
     * content through setContent.
     */
    private void dealDynamicAmount(String json) throws JSONException {
        amountBean = JsonParser.getInstance().parserJson(json, DynamicAmountBean.class);
    }

    /**
     * Grid data behind imgs_grid_adapter: image entries in order, followed by the empty add cell
     * while there is room.
     */
    private List<ImgBean> img_beanList = new ArrayList<>();

    /**
     * Closes the popup and opens the album; the chosen file comes back through onActivityResult's
     * photo branch.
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

    /**
     * Closes the popup and opens the camera; the photo also returns through onActivityResult's
     * photo branch.
     */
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
    /**
     * Removes the tapped image. If the new last element has a path, the grid had no add cell, so
     * one is appended; removing one of 9 images thus leaves 8 images and the add cell. Only image
     * cells offer delete, so clcikPosition never points at the add cell here.
     */
    View.OnClickListener deletePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MySelfUtil.dismissPopupWindows();
            img_beanList.remove(clcikPosition);
            String fileUrl = img_beanList.get(img_beanList.size() - 1).getImgPath();
            if (!TextUtils.isEmpty(fileUrl)) {
                img_beanList.add(new ImgBean());
            }
            imgs_grid_adapter.notifyDataSetChanged();
        }
    };

    /**
     * The add cell offers album and camera; an image cell offers delete as well.
     */
    private void showEditHeadImgPopu(String type) {
        String fileUrl = img_beanList.get(clcikPosition).getImgPath();
        if (TextUtils.isEmpty(fileUrl)) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
        } else {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener, deletePhotoListener);
        }
    }

    /**
     * Request code 200 is the location request from onCreate; a single denial leaves location off
     * with no message. Every other code goes to the photo helper, created first if needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==200){
            boolean isPermission=true;
            for (int i=0;i<permissions.length;i++){
                if (grantResults[i]==PackageManager.PERMISSION_DENIED){
                    isPermission=false;
                }
            }
            if (isPermission){
                BaiduLocalUtil.getInsatnce().init(mActivity);
                BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
                BaiduLocalUtil.getInsatnce().startLocal();
            }
        }else{
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Codes 1024 and 1025 are the record and pick requests from showVideoSelect. On success the
     * upload starts, the file becomes upLoadPath, and the video row's value is rebuilt from every
     * path in ltVideo joined by commas, which the row shows as covers. All other results,
     * including cancelled video requests, go to the photo helper, whose path, if any, is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024&&resultCode == RESULT_OK) {
            // A successful result must carry the path extra in data.
            String str = data.getStringExtra("path");
            upFiles(str, "lifeVideo", "VIDEO");
            // Each picked video gets a FileBean built from its path and the current time; its
            // getId() later keys ltVideoNet.
            FileBean bean = new FileBean("", str, System.currentTimeMillis() + "", FileSystemType.video);
            ltVideo.add(bean);
            upLoadPath = bean;

            //显示封面
            String value = "";
            for (FileBean fileBean : ltVideo) {
                if (TextUtils.isEmpty(value)) {
                    value = fileBean.getPath();
                } else {
                    value = value + "," + fileBean.getPath();
                }
            }
            // The row is the video row at position, which the attribute reply must have set.
            categoryAttrsAdapter.getData().get(position).getAttributeValueList().get(0).setAttributeValue(value);
            categoryAttrsAdapter.notifyItemChanged(position);
        }else if(requestCode == 1025&&resultCode == RESULT_OK){
            String str = data.getStringExtra("path");
            upFiles(str, "lifeVideo", "VIDEO");
            FileBean bean = new FileBean("", str, System.currentTimeMillis() + "", FileSystemType.video);
            ltVideo.add(bean);
            upLoadPath = bean;

            //显示封面
            String value = "";
            for (FileBean fileBean : ltVideo) {
                if (TextUtils.isEmpty(value)) {
                    value = fileBean.getPath();
                } else {
                    value = value + "," + fileBean.getPath();
                }
            }
            categoryAttrsAdapter.getData().get(position).getAttributeValueList().get(0).setAttributeValue(value);
            categoryAttrsAdapter.notifyItemChanged(position);
        }else {
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            String uploadPath = takePhotoUtilsToo.path;
            Log.i("GoodsRelease", "图片路径：" + uploadPath);
            addPhotoToImageList(uploadPath);
            // Resetting the path keeps a later unrelated result from uploading the same image
            // again.
            takePhotoUtilsToo.path = null;
        }
    }

    /**
     * Requests the attribute list for the category; the reply builds attrBeanList and nameList.
     */
    private void findMust() {
        Map params = new HashMap();
        params.put("categoryNo", categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryCategoryAttributeIsMust",
                params, "/mark/tradeCategory/queryCategoryAttributeIsMust", true);
    }

    /**
     * Requests the amount attributes for the category; the reply becomes amountBean.
     */
    private void findAttributeMoneyList() {
        Map params = new HashMap();
        params.put("categoryNo", categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/getAttributeMoneyList",
                params, "/mark/tradeCategory/getAttributeMoneyList", true);
    }

    /**
     * Empty or null paths, such as from a cancelled pick, are ignored; otherwise the image upload
     * starts under tag lifePic.
     */
    public void addPhotoToImageList(String uploadPath) {
        if (TextUtils.isEmpty(uploadPath)) {
            return;
        }
        upFiles(uploadPath, "lifePic", "IMAGE");
    }

    /**
     * Uploads one file as a multipart form with the given file type. The tag sends the reply to
     * the lifePic or lifeVideo branch, and the wait dialog stays up until one of them or
     * getDataFail closes it.
     */
    private void upFiles(String url, String tag, String fileType) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
        Map params = new HashMap();
        // Fields sent with the file, all fixed except fileType.
        params.put("modelId", "123321");
        params.put("cut", "NOCUT");
        params.put("width", "0");
        params.put("higth", "0");
        params.put("watermark", "NO");
        params.put("fileType", fileType);
        params.put("fileFrom", "ANDROID");
        params.put("userId", "0");
        List<File> files = new ArrayList<>();
        files.add(new File(url));
        Gson gson = new Gson();
        Log.e("图片上传参数:", gson.toJson(params));
        Log.i("GoodsRelease", "图片上传url：https://file.tradeapp.example/filemanage/uploadForm");
        mvpPresenter.loadDataPostFile(mActivity, "https://file.tradeapp.example/filemanage/uploadForm", params, tag, files);
    }

    //输入商品价格
    private void setReleasePrice(String title) {
        // Shows a bottom dialog for the sale price. It prefills from tv_market_price unless that
        // reads empty or "0", and on OK accepts a valid price, shows it and asks for the service
        // charge.
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_release_goods_price)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View view) {
                        inputTitleTv = view.findViewById(R.id.tv_title);
                        if (!TextUtils.isEmpty(title)) {
                            inputTitleTv.setVisibility(View.VISIBLE);
                            inputTitleTv.setText(title);
                        } else {
                            inputTitleTv.setVisibility(View.GONE);
                        }
                        inputTv = view.findViewById(R.id.et_charge);
                        String data = tv_market_price.getText().toString().trim();
                        if (TextUtils.isEmpty(data) || TextUtils.equals("0", data)) {
                            inputTv.setHint("请设置价格(单位是:元)");
                        } else {
                            inputTv.setText(data);
                        }
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                })
                .clickId(R.id.iv_close, R.id.tv_ok).setOnViewClick(new DialogHelper.OnViewClick() {
            @Override
            public void click(View view, final Dialog dialog) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.tv_ok:
                        hideSoftInput();
                        String data = inputTv.getText().toString().trim();
                        if (TextUtils.isEmpty(data)) {
                            ToastUtil.getInstance().showToast(mActivity, "价格不得为空");
                            return;
                        }
                        BigDecimal bigDecimal = new BigDecimal(data);
                        Log.i("GoodsAttr", "数据==" + data);
                        // Accepted values are strictly between 0 and 100000000. A value above
                        // 99999999, such as 100000000 itself, gets the eight-digit toast, and 0
                        // gets the must-be-positive toast; the dialog stays open on either.
                        if (!TextUtils.isEmpty(data) && bigDecimal.compareTo(BigDecimal.ZERO) == 1 && bigDecimal.compareTo(new BigDecimal("100000000")) == -1) {
                            tv_market_price.setText(data);
                            checkServiceCharge(data);
                            dialog.dismiss();
                        } else if (!TextUtils.isEmpty(data) && bigDecimal.compareTo(new BigDecimal("99999999")) == 1) {
                            toastShow("商品价格不得大于8位数");
                        } else {
                            ToastUtil.getInstance().showToast(mActivity, "商品价格必须大于0");
                        }
                        break;
                }
            }
        }).create().show(getSupportFragmentManager(), "goods_input");
    }

    //提示窗口
    private void initPop() {
        // Builds a full-width popup from the info layout that takes touches but is not closed by
        // touches outside it.
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_bzj_info, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.CenterDialogStyle);
    }

    /**
     * Saves the form as a draft unless it was published, in which case the draft is blanked.
     * Location is stopped and this activity removed from the location helper's callbacks before
     * the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (!isPublic) {
            saveEdit();
        } else {
            SharedPreferencesTool.getInstance(mActivity).putString("sale/" + categoryNo, "");
        }
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
        super.onDestroy();
    }

    //保存当前编辑内容
    private void saveEdit() {
        // Collects the current form into goodsInfo and serializes it to JSON for the draft. Every
        // filled title, area, description, price, image or enabled attribute value sets isModify;
        // if none did, the draft key is blanked instead of written.
        goodsInfo.put("categoryNo", categoryNo);
        String title = market_et_goods_title.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            isModify = true;
            goodsInfo.put("trademarkName", title);
        }
        String area = user_select_area.getText().toString().trim();
        if (!TextUtils.isEmpty(area)) {
            isModify = true;
            goodsInfo.put("areaName", area);
        }
        String trademarkDesc = market_et_goods_des.getText().toString();
        if (!TextUtils.isEmpty(trademarkDesc)) {
            isModify = true;
            goodsInfo.put("trademarkDesc", trademarkDesc);
        }
        String marketPrice = tv_market_price.getText().toString();
        // A price view reading empty or "0" saves a zero price; otherwise jiage from mapJine is
        // saved rather than the view's text.
        if (TextUtils.equals("0", marketPrice) || TextUtils.isEmpty(marketPrice)) {
            goodsInfo.put("trademarkPrice", new BigDecimal("0"));
        } else {
            isModify = true;
            String jiage = (String) mapJine.get("jiage");
            goodsInfo.put("trademarkPrice", new BigDecimal(jiage));
        }
        // Drops the last element, the add cell, from the live list when it holds 2 to 8 entries,
        // so 1 image and the cell become just the image. At 9 entries nothing is removed, and
        // recoverData then leaves such a list unchanged.
        if (img_beanList.size() > 1 && img_beanList.size() < 9) {
            img_beanList.remove(img_beanList.size() - 1);
        }
        // A first entry with a path means at least one image, which counts as an edit.
        if (img_beanList.size() > 0 && !TextUtils.isEmpty(img_beanList.get(0).getImgPath())) {
            isModify = true;
        }
        // The live list is stored, so after the trim above it is the same list the grid shows.
        goodsInfo.put("imgList", img_beanList);
        // Any enabled value in any row, picked or restored, counts as an edit.
        Iterator<UserSelectAttrs> iterator = nameList.iterator();
        while (iterator.hasNext()) {
            List<UserSelectAttrs.SaveTrademarkAttributeValue> valueList = iterator.next().getValueList();
            for (UserSelectAttrs.SaveTrademarkAttributeValue valueListBean : valueList) {
                if (valueListBean.getIsEnable() == 1) {
                    isModify = true;
                }
            }
        }
        goodsInfo.put("nameList", nameList);
        goodsInfo.put("fuwufei", tvServiceCharge.getText().toString());
        goodsInfo.put("maijia", tvActualIncome.getText().toString());
        goodsInfo.put("zongjiage", htmlContent);
        Gson gson = new Gson();
        // amountBean is stored as its own JSON string under shuju, which recoverData parses back
        // into DynamicAmountBean.
        String shuju = gson.toJson(amountBean);
        goodsInfo.put("shuju", shuju);
        String saveJson = gson.toJson(goodsInfo);
        Log.i("GoodsAttr", "保存==" + saveJson);
        if (isModify) {
            SharedPreferencesTool.getInstance(this).putString("sale/" + categoryNo, saveJson);

            // Besides the draft, a per-account index is kept under the last login phone key: draft
            // keys joined by "&", each added once; a first key "sale/A" followed by category B
            // gives "sale/A&sale/B".
            String phone = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, "");
            String value = SharedPreferencesTool.getInstance(this).getString(phone, "");
            if (TextUtils.isEmpty(value)) {
                value = "sale/" + categoryNo;
            } else if (!value.contains("sale/" + categoryNo)) {
                value = value + "&sale/" + categoryNo;
            }
            SharedPreferencesTool.getInstance(this).putString(phone, value);
        } else {
            // Nothing filled in: the draft key is blanked so no restore prompt appears next time.
            SharedPreferencesTool.getInstance(this).putString("sale/" + categoryNo, "");
        }
    }

    //恢复数据
    private void recoverData() {
        // Restores a draft saved by saveEdit into the views, mapJine, amountBean, goodsInfo and
        // both attribute lists. It runs from the restore prompt after the attribute reply has
        // built those lists. Any exception is logged and ends the restore where it happened,
        // leaving the parts already restored in place.
        String json = SharedPreferencesTool.getInstance(this).getString("sale/" + categoryNo, "");
        if (TextUtils.isEmpty(json)) {
            toastShow("上次编辑数据，获取失败，请重新编辑");
            return;
        }
        try {
            RecoverBean bean = JsonParser.getInstance().parserJson(json, RecoverBean.class);
            String trademarkName = bean.getTrademarkName();
            if (!TextUtils.isEmpty(trademarkName)) {
                market_et_goods_title.setText(trademarkName);
                goodsInfo.put("trademarkName", trademarkName);
            }
            tvServiceCharge.setText(bean.getFuwufei());
            tvActualIncome.setText(bean.getMaijia());
            // zongjiage is the saved summary markup, rendered back as styled text.
            tv_market_price.setText(Html.fromHtml(bean.getZongjiage()));

            // The saved price is a BigDecimal and goes back to string form with toPlainString, so
            // 1E+3 becomes "1000" rather than exponent text.
            mapJine.put("jiage", bean.getTrademarkPrice().toPlainString());
            mapJine.put("pingtai", bean.getFuwufei());
            mapJine.put("maijia", bean.getMaijia());
            // The flags were saved as 1 or 0 and come back true only for the text "1".
            if (TextUtils.equals(bean.getBargaining(), "1")) {
                mapJine.put("yijia", true);
            } else {
                mapJine.put("yijia", false);
            }
            if (TextUtils.equals(bean.getBearsTransferFee(), "1")) {
                mapJine.put("baoguohu", true);
            } else {
                mapJine.put("baoguohu", false);
            }
            String shuju = bean.getShuju();
            DynamicAmountBean bean2 = JsonParser.getInstance().parserJson(shuju, DynamicAmountBean.class);
            // amountBean must already exist from the amount reply; only its content is replaced
            // with the saved list.
            amountBean.setContent(bean2.getContent());
            // tvRightPrice shows as soon as one entry has a value other than empty or "0", and the
            // loop stops there; entries before it each set it hidden.
            for (DynamicAmountBean.ContentBean listBean : amountBean.getContent()) {
                if (!TextUtils.isEmpty(listBean.getAttributeValue()) && !TextUtils.equals("0", listBean.getAttributeValue())) {
                    tvRightPrice.setVisibility(View.VISIBLE);
                    break;
                } else {
                    tvRightPrice.setVisibility(View.GONE);
                }
                Log.i("GoodsAttr", listBean.getAttributeValue() + "====" + listBean.getAttributeName());
            }
            // The restored list is shared into mapJine, as the price row does.
            mapJine.put("shuju", amountBean.getContent());

            goodsInfo.put("trademarkPrice", bean.getTrademarkPrice().toPlainString());

            //地址信息
            String areaName = bean.getAreaName();
            // Area text and code are restored together, and only when a name was saved.
            String areaCode=bean.getAreaCode();
            if (!TextUtils.isEmpty(areaName)) {
                layout_user_select_area.setVisibility(View.GONE);
                user_select_area.setVisibility(View.VISIBLE);
                user_select_area.setText(areaName);
                goodsInfo.put("areaName", areaName);
                goodsInfo.put("areaCode", areaCode);
            }
            String trademarkDesc = bean.getTrademarkDesc();
            if (!TextUtils.isEmpty(trademarkDesc)) {
                market_et_goods_des.setText(trademarkDesc);
                goodsInfo.put("trademarkDesc", trademarkDesc);
            }
            List<RecoverBean.ImgListBean> imgList = bean.getImgList();
            img_beanList.clear();
            // Rebuilds the grid from the saved images. The add cell is appended only when fewer
            // than 9 entries were saved and none has an empty path, so saved images a and b become
            // a, b and the add cell.
            boolean isImg = true;
            for (int i = 0; i < imgList.size(); i++) {
                RecoverBean.ImgListBean listBean = imgList.get(i);
                ImgBean imgBean = new ImgBean();
                imgBean.setDataStatus(listBean.getDataStatus());
                imgBean.setId(listBean.getId());
                imgBean.setImgType(listBean.getImgType());
                String imgPath = listBean.getImgPath();
                if (TextUtils.isEmpty(imgPath)) {
                    isImg = false;
                }
                imgBean.setImgPath(imgPath);
                img_beanList.add(imgBean);
            }
            if (img_beanList.size() < 9 && isImg) {
                img_beanList.add(new ImgBean());
            }
            // The adapter holds this same list object, which was cleared and refilled, so a redraw
            // is enough.
            imgs_grid_adapter.notifyDataSetChanged();
            goodsInfo.put("imgList", img_beanList);
            List<RecoverBean.NameListBean> nameList = bean.getNameList();
            // Display values: for each saved row matched by attribute name, each enabled saved
            // value is appended to the row text with commas, after any text the row already has.
            for (RecoverBean.NameListBean listBean : nameList) {
                for (MarketAttritBean.ContentBeanX.ContentBean contentBean : attrBeanList) {
                    String attributeName = contentBean.getAttributeName();
                    if (TextUtils.equals(attributeName, listBean.getAttributeName())) {
                        for (RecoverBean.NameListBean.ValueListBean valueListBean : listBean.getValueList()) {
                            if (valueListBean.getIsEnable() == 1) {
                                String attributeValue = contentBean.getAttributeValue();
                                if (TextUtils.isEmpty(attributeValue)) {
                                    contentBean.setAttributeValue(valueListBean.getAttributeValue());
                                } else {
                                    contentBean.setAttributeValue(attributeValue + "," + valueListBean.getAttributeValue());
                                }
                            }
                        }
                    }
                }
            }
            categoryAttrsAdapter.notifyDataSetChanged();

            // Submission entries: rows matched by attribute name, then values matched by
            // categoryValueId, take the saved text and enabled flag. Values with no match keep
            // their defaults.
            for (RecoverBean.NameListBean listBean : nameList) {
                for (UserSelectAttrs nameListBean : this.nameList) {
                    if (TextUtils.equals(listBean.getAttributeName(), nameListBean.getAttributeName())) {
                        List<RecoverBean.NameListBean.ValueListBean> valueList = listBean.getValueList();
                        List<UserSelectAttrs.SaveTrademarkAttributeValue> valueList2 = nameListBean.getValueList();
                        for (RecoverBean.NameListBean.ValueListBean valueListBean : valueList) {
                            for (UserSelectAttrs.SaveTrademarkAttributeValue valueListBean2 : valueList2) {
                                if (valueListBean.getCategoryValueId() == valueListBean2.getCategoryValueId()) {
                                    valueListBean2.setAttributeValue(valueListBean.getAttributeValue());
                                    valueListBean2.setIsEnable(valueListBean.getIsEnable());
                                }
                            }
                        }
                    }
                }
            }
            goodsInfo.put("nameList", this.nameList);
        } catch (Exception exception) {
            Log.i("GoodsRelease", "解析数据异常==" + exception);
        }
    }

    /**
     * Builds the restore prompt shown by the attribute reply. No blanks the stored draft and
     * isModify; yes restores it through recoverData.
     */
    private void initDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tv_cotent = inflate.findViewById(R.id.tv_content);
        tv_cotent.setText("您当前所选类型商品，上次尚未编辑完毕，是否继续上次编辑");
        TextView bu_cancel = inflate.findViewById(R.id.tv_add_price);
        TextView bu_sure = inflate.findViewById(R.id.tv_continue);
        bu_cancel.setText("否");
        bu_sure.setText("是");
        bu_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isModify = false;
                tipsDialog.dismiss();
                SharedPreferencesTool.getInstance(GoodsReleaseActivity.this).putString("sale/" + categoryNo, "");
            }
        });
        bu_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                recoverData();
            }
        });
        tipsDialog = new Dialog(this, R.style.base_dialog);
        tipsDialog.setContentView(inflate);
    }

    //获取地址码
    private void getAreaCode(String dz1,String dz2,String dz3) {
        // Looks up the area code for the located province, city and district. The callback's type
        // marks the level found, 0 province, 1 city and 2 district as its log text shows; each
        // call stores the joined address and that code, so the last callback sets what the address
        // picker falls back to.
        AddressCodeUtil addressCodeUtil = new AddressCodeUtil(mActivity);
        addressCodeUtil.setTransData(new TransData<String, Integer>() {
            @Override
            public void transData(String adCode, Integer type) {
                switch (type) {
                    case 2:
                        Log.i("GoodsAttr", "区号==" + adCode);
                        break;
                    case 1:
                        Log.i("GoodsAttr", "市区号==" + adCode);
                        break;
                    case 0:
                        Log.i("GoodsAttr", "省区号==" + adCode);
                        break;
                }
                address=dz1+"-"+dz2+"-"+dz3;
                addressCode=adCode;
            }
        });
        addressCodeUtil.initCheckAddress(dz1, dz2, dz3);
        addressCodeUtil.getData("");
    }

    /**
     * 显示选择新增视频选择
     */
    private void showVideoSelect() {
        // Offers recording a video, request 1024 to RecordVideoActivity, or picking one, request
        // 1025 to ShowItemActivity with a title bundle; cancel only closes. Results come back
        // through onActivityResult.
        KefuDialog kefuDialog = new KefuDialog(mActivity, R.style.base_dialog, "拍摄视频", "选择视频", "取消");
        kefuDialog.show();
        kefuDialog.setKefuDialogLinstener(new KefuDialog.KefuDialogLinstener() {
            @Override
            public void online() {
                kefuDialog.dismiss();
                Intent intent = new Intent(GoodsReleaseActivity.this,RecordVideoActivity.class);
                // onActivityResult reads the path extra from the recorder's result.
                startActivityForResult(intent,1024);
            }

            @Override
            public void call() {
                kefuDialog.dismiss();
                //请选择视频
                Intent intent1=new Intent(GoodsReleaseActivity.this,ShowItemActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "视频");
                intent1.putExtra("bundle", mBundle);
                startActivityForResult(intent1,1025);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(videoDialog!=null){
            videoDialog.dismiss();
        }
    }

    /**
     * Edits one amount attribute for the amount dialog. The field is numeric and prefilled with
     * the current amount, cursor at its end, unless it is empty or "0"; sure passes the raw text,
     * possibly empty, back through jineDialog.setMoney. It relies on jineDialog from the last
     * price row click.
     */
    private void setTextArea2(String title, String amount) {
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View view) {
                        //想要动态更新标题栏的内容，这里保存下来标题栏的TV控件
                        inputTitleTv = (TextView) view.findViewById(R.id.dialog_bidding_list_title);
                        inputTitleTv.setVisibility(View.VISIBLE);
                        inputTitleTv.setText(title);//拿到他自己的标题设进去
                        inputTv = (EditText) view.findViewById(R.id.bindding_qssqzs_bz_content);
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (!TextUtils.isEmpty(amount) && !TextUtils.equals("0", amount)) {
                            inputTv.setText(amount);
                            inputTv.setSelection(amount.length());
                        }else{
                            inputTv.setHint("请输入价格");
                        }
                        down_dialog_demo_2_parent_lin = (LinearLayout) view.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.GONE);
                    }
                })
                .clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, final Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure:
                                String data = inputTv.getText().toString();
                                jineDialog.setMoney(title, data);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create().show(getSupportFragmentManager(), "market_input");
    }
}
