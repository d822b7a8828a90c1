/*
 * Builds the screen that publishes a new buy request for one category, or edits an existing one,
 * and posts the form to the market save endpoint. An intent extra "detailNo" selects edit mode, in
 * which the stored request is loaded and shown. Without it, the screen offers to restore a draft
 * kept in SharedPreferences under "buy/" plus the category number. Title, description, price, area
 * and an image grid are collected into the shared buyInfo map. Images are uploaded first and their
 * returned URLs are inserted into img_beanList, the list the grid adapter also holds. Presenter
 * replies come back through getDataSuccess and getDataFail, routed by a flag string, and onDestroy
 * decides whether to keep or clear the draft.
 */
package com.norvotia.c.client.market.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.mapserver.baidulocal.BaiduLocalUtil;
import com.norvotia.c.client.market.adapter.ImgsAdapter;
import com.norvotia.c.client.market.bean.GoodsDetailBean;
import com.norvotia.c.client.market.bean.ImgBean;
import com.norvotia.c.client.market.bean.RecoverBean;
import com.norvotia.c.client.market.utils.AddressCodeUtil;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商品求购发布
 */
public class BuyReleaseActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener, BaiduLocalUtil.BDLocationCallback {

    @BindView(R.id.market_back)
    ImageView market_back; //返回键


    @BindView(R.id.market_tv_cancel)
    TextView market_tv_cancel;//取消

    @BindView(R.id.market_tv_submit)
    TextView market_tv_submit;//发布

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;//商品求购标题

    /**
     * Shows the numeric price; dealWithDetail hides it and writes "0" into it for a negotiable
     * price, and addBuy reads this text to build trademarkPrice.
     */
    @BindView(R.id.market_buy_release_price_tv)
    TextView market_buy_release_price_tv;//设置价格
    @BindView(R.id.tv_unit)
    TextView tvUnit;//设置价格
    /**
     * Visible instead of the price and unit views while the price is negotiable; the price dialog
     * and dealWithDetail swap these three views together.
     */
    @BindView(R.id.tv_tishi)
    TextView tvTishi;//设置价格提示
    @BindView(R.id.market_buy_release_price)
    LinearLayout market_buy_release_price;//设置价格
    @BindView(R.id.setting_price_ll)
    LinearLayout setting_price_ll;//设置价格

    @BindView(R.id.tv_modify_type)
    TextView tv_modify_type;//分类

    @BindView(R.id.tv_buy_release_title)
    TextView tv_buy_release_title;//中间标题


    @BindView(R.id.market_buy_title_et)
    EditText market_buy_title_et;//标题内容

    @BindView(R.id.market_title_count)
    TextView market_title_count;//标题内容个数

    @BindView(R.id.market_tv_count)
    TextView market_tv_count;//商品描述字数

    @BindView(R.id.market_buy_des_et)
    EditText market_buy_des_et;//商品描述内容

    /**
     * Clicking opens addressSelect; the prompt layout below and user_select_area are toggled so
     * that only one of them is visible once an area is known.
     */
    @BindView(R.id.layout_buy_address)
    LinearLayout layout_buy_address;//选择地址
    @BindView(R.id.layout_buy_address_select)
    LinearLayout layout_buy_address_select;
    @BindView(R.id.user_select_area)
    TextView user_select_area;


    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;

    /**
     * The same array is checked in onCreate and passed to requestPermissions with request code
     * 200, which onRequestPermissionsResult matches.
     */
    private String[] permissiones = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private TextView inputTitleTv;
    private EditText inputTv;
    private TextView down_dialog_demo_2_text;
    private LinearLayout down_dialog_demo_2_parent_lin;

    /**
     * Also forms the draft key "buy/" + categoryNo, so each category keeps its own draft; in edit
     * mode dealWithDetail overwrites it with the server's value.
     */
    private String categoryNo;
    private String categoryName;
    /**
     * Non-empty means edit mode: loadDetail runs, the category link is hidden, trademarkNo is sent
     * and onDestroy does not save a draft.
     */
    private String detailId;//详情No，有值说明是编辑

    /**
     * Area code and name that are actually submitted; set by the address picker, by the loaded
     * detail or by draft recovery.
     */
    String mDistrictCode;
    String mDistrictArea;
    /**
     * Filled asynchronously by getAreaCode after a location fix; addressSelect uses these when the
     * picker returns no province, city or district, and they stay null if no fix arrived.
     */
    private String address; //地址名称
    private String addressCode;//地区编码


    private ProgressDialog progressDialog;

    /**
     * Request body shared by addBuy, the no-price confirm button, saveAttrs and recoverData;
     * entries stay between calls, so a key remains until it is overwritten or removed.
     */
    private Map<String, Object> buyInfo = new HashMap<String, Object>();
    /**
     * Set just before each save request; cleared by a successful save, by a JSONException on the
     * save reply, and by any failure whose flag is not "lifePic".
     */
    private boolean submit = false;  //是否是点击提交事件
    private Dialog mShowPriceDialog;

    /**
     * Raised by saveAttrs when any form field holds content, and reset when the user declines to
     * restore a draft; decides whether onDestroy keeps a draft.
     */
    private boolean isModify = false;//是否已经编辑
    /**
     * Set only after a new request is published successfully, so that onDestroy clears the draft
     * instead of saving it.
     */
    private boolean isPublic = false;//是否发布成功

    private Dialog tipsDialog;
    /**
     * Index of the grid cell read by showEditHeadImgPopu and deletePhotoListener.
     */
    private int clcikPosition;//点击的位置
    private ImgsAdapter imgs_grid_adapter;

    /**
     * Request codes matched in onActivityResult: one for the multi-image selector, one for the
     * image preview and delete screen.
     */
    private int SELECTIMG = 1009;
    private int DELETEIMG = 1010;
    /**
     * An ImgBean with an empty imgPath, which the grid shows as the add-image cell; it is kept as
     * the last item while fewer than nine images are present.
     */
    private ImgBean defaultImgBean;//默认的添加图片项
    /**
     * The same list instance is handed to ImgsAdapter in setRvImgs, so direct changes to it need
     * setNewData or notifyDataSetChanged to show in the grid.
     */
    private List<ImgBean> img_beanList = new ArrayList<>();//用来记录显示的内容的图片uri

    /**
     * Created lazily in several places, because results from camera, album and permissions can
     * arrive before any popup button has been used.
     */
    private TakePhotoUtilsToo takePhotoUtilsToo;//拍照工具类;

    /**
     * Reads the extras, starts location when permissions allow, builds the views and dialogs, then
     * either loads the request being edited or offers a saved draft.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_release);
        //设置状态栏黑字体
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        Intent intent = getIntent();
        categoryNo = intent.getStringExtra("categoryNo");
        categoryName = intent.getStringExtra("categoryName");
        detailId = intent.getStringExtra("detailNo");

        // Runtime permission checks apply only from Android M; on older versions the permissions
        // are granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean flag = true;
            // A single missing permission sets flag to false, and then both permissions are
            // requested together.
            for (String permission : permissiones) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
            if (flag) {
                BaiduLocalUtil.getInsatnce().init(mActivity);
                BaiduLocalUtil.getInsatnce().registBDLocationCall(BuyReleaseActivity.this);
                BaiduLocalUtil.getInsatnce().startLocal();
            } else {
                requestPermissions(permissiones, 200);
            }
        } else {
            BaiduLocalUtil.getInsatnce().init(mActivity);
            BaiduLocalUtil.getInsatnce().registBDLocationCall(BuyReleaseActivity.this);
            BaiduLocalUtil.getInsatnce().startLocal();
        }
        // initSaveDialog has to run before the draft check below, because it creates tipsDialog,
        // which that check may show.
        initView();
        initDialog(); //初始化设置的价格
        initSaveDialog();

        if (!TextUtils.isEmpty(detailId)) { //有值说明是编辑请求网络

            loadDetail();

        } else {
            // A draft exists when the stored string for this category is non-empty; both saveAttrs
            // and the "no" button clear it by writing an empty string.
            String data = SharedPreferencesTool.getInstance(this).getString("buy/" + categoryNo, "");
            if (!TextUtils.isEmpty(data)) {
                tipsDialog.show();
            }
        }
    }

    /**
     * Turns the fix into province, city and district names, resolves them through getAreaCode and
     * stops location, so only the first fix is used.
     */
    @Override
    public void callback(BDLocation locationBds) {
        locationBds.getAdCode();

        String province = locationBds.getProvince();
        String city = locationBds.getCity();
        String district = locationBds.getDistrict();
        getAreaCode(province, city, district);

        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    @Override
    public void error() {
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    /**
     * Posts trademarkNo = detailId. The flag passed is the same path string, so getDataSuccess
     * routes the reply to dealWithDetail.
     */
    private void loadDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("trademarkNo", detailId);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/findTrademarkBuy", maps, "/mark/tradeMarkBuy/findTrademarkBuy", true);
    }

    /**
     * 设置值
     */
    private void initView() {
        //初始化
        progressDialog = new ProgressDialog(this);
        // Not cancelable by back or an outside touch, so it stays up until a result handler
        // dismisses it.
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在提交中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // The same mode test as onCreate picks the header and the button label: publish for a new
        // request, save for an edit.
        if (TextUtils.isEmpty(detailId)) {
            tv_title_market_center.setText("发布求购");
            market_tv_submit.setText("发布");
        } else {
            tv_title_market_center.setText("编辑求购");
            market_tv_submit.setText("保存");
        }
        //设置标题
        tv_buy_release_title.setText(categoryName);
        //设置返回
        market_back.setVisibility(View.GONE);
        // A cancel text takes the place of the back arrow; both cancel and the category title
        // close the screen in onClick.
        market_tv_cancel.setVisibility(View.VISIBLE);
        market_tv_submit.setVisibility(View.VISIBLE);
        //点击事件
        market_tv_cancel.setOnClickListener(this);
        setting_price_ll.setOnClickListener(this);
        market_tv_submit.setOnClickListener(this);
        market_buy_release_price.setOnClickListener(this);
        layout_buy_address.setOnClickListener(this);

        // The category link is hidden when editing, so an existing request keeps the category it
        // was loaded with.
        if (!TextUtils.isEmpty(detailId)) {
            tv_modify_type.setVisibility(View.GONE);
        } else {
            tv_modify_type.setVisibility(View.VISIBLE);
        }

        tv_modify_type.setOnClickListener(this);
        tv_buy_release_title.setOnClickListener(this);
        //标题输入监听
        market_buy_title_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only counts and warns. Text over 50 characters is not cut here; addBuy refuses to
            // submit it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {

                    market_title_count.setText(String.valueOf(s.length()));
                    if (s.length() > 50) {
                        toastShow("描述不能超过50字！");
                    }

                } else {
                    market_title_count.setText("0");
                }
            }
        });
        //商品描述输入监听
        market_buy_des_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    market_tv_count.setText(String.valueOf(s.length()));
                    // The toast fires at 500 characters or more; addBuy refuses only descriptions
                    // longer than 500.
                    if (s.length() >= 500) {
                        toastShow("商品描述不能超过500字！");
                    }

                } else {
                    market_tv_count.setText("0");
                }
            }
        });
        // Builds the image grid with the placeholder as its first and only item.
        setRvImgs(); //设置显示数据
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Three ids fall through to finish(), so tapping the category name or the title also
            // leaves the screen; onDestroy then handles the draft.
            case R.id.tv_modify_type:
            case R.id.tv_buy_release_title:
            case R.id.market_tv_cancel:
                finish();
                break;
            case R.id.market_buy_release_price:
            case R.id.setting_price_ll:
                String title = "设置价格";
                setReleasePrice(title); //选择设置的价格
                break;
            case R.id.layout_buy_address: //地址
                addressSelect();
                break;
            // Blocks a second tap while a save request is still pending.
            case R.id.market_tv_submit:
                if (submit) {
                    //正在提交上传
                    ToastUtil.getInstance().showToast(this, "数据提交中，请勿重复提交");
                    return;
                }
                addBuy();//发布商品
                break;
        }
    }

    /**
     * 发布求购
     */
    private void addBuy() {
        //判断登录信息
        if (UserHelper.getUserInfo().content == null) {
            // Without a logged-in user, the login screen opens and nothing is validated or posted.
            Intent intent = new Intent(mActivity, LoginMainActivity.class);
            startActivity(intent);
            return;
        }
        // These keys are written before validation, so buyInfo keeps them even when a check below
        // returns early; the no-price dialog later posts this same map.
        buyInfo.put("categoryNo", categoryNo);//所属类别
        buyInfo.put("areaCode", mDistrictCode);//所属地区编码
        buyInfo.put("areaName", mDistrictArea);//所属地区名称
        buyInfo.put("deleteDesc", null);
        buyInfo.put("headImg", null);
        //去掉末尾的添加图片项
        List<ImgBean> imgDtoList = new ArrayList<>(img_beanList);
        if (imgDtoList.size() > 1 && TextUtils.isEmpty(imgDtoList.get(imgDtoList.size() - 1).getImgPath())) {
            imgDtoList.remove(imgDtoList.size() - 1);
        }
        buyInfo.put("imgDtoList", imgDtoList);
        buyInfo.put("markStatus", 0);
        buyInfo.put("remarks", null);
        String trim = market_buy_title_et.getText().toString().trim();
        // Empty input and length limits produce separate messages; the trimmed title is limited to
        // 50 characters.
        if (TextUtils.isEmpty(trim)) { //哪一项为空，给出提示
            ToastUtil.getInstance().showToast(mActivity, "请先简单描述商品");
            return;
        } else if (trim.length() < 1 || trim.length() > 50) {
            ToastUtil.getInstance().showToast(mActivity, "请保证商品标题在1~50个字之间");
            return;
        }
        buyInfo.put("trademarkName", market_buy_title_et.getText().toString().trim());

        String describe = market_buy_des_et.getText().toString().trim();
        if (TextUtils.isEmpty(describe)) { //哪一项为空，给出提示
            ToastUtil.getInstance().showToast(mActivity, "请输入求购商品的详细描述");
            return;
        } else if (describe.length() < 1 || describe.length() > 500) {
            ToastUtil.getInstance().showToast(mActivity, "请保证商品标题在1~500个字之间");
            return;
        }
        buyInfo.put("trademarkDesc", describe);
        //商品标签
        buyInfo.put("trademarkLabel", null);
        // Sending the loaded number makes the save an update of that request; null makes it a new
        // one.
        if (!TextUtils.isEmpty(detailId)) {
            buyInfo.put("trademarkNo", detailId);
        } else {
            buyInfo.put("trademarkNo", null);
        }
        // A text equal to "沟通协商" means a negotiable price and adds no trademarkPrice key; any
        // other text is parsed as a number.
        String price = market_buy_release_price_tv.getText().toString().trim();

        if (!TextUtils.equals("沟通协商", price)) {
            double priceNum = Double.parseDouble(price);
            //判断价格
            if (priceNum <= 0) {
                if (this.mShowPriceDialog != null && !this.mShowPriceDialog.isShowing()) {
                    this.mShowPriceDialog.show();
                }
                return;
            }
            // Built from the text rather than from priceNum, so the decimal value is kept exactly
            // as typed.
            buyInfo.put("trademarkPrice", new BigDecimal(price));
        }

        buyInfo.put("userCode", null);
        buyInfo.put("userName", null);

        Gson gson = new Gson();
        String s = gson.toJson(buyInfo);
        Log.i("deli", "发布求购上传的参数：" + s);
        // The progress dialog and the submit flag are both set before the request starts, and the
        // result handlers reset them.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        submit = true;
        this.mvpPresenter.loadDataPostJson(this.mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/save", buyInfo, "/mark/tradeMarkBuy/save", true);

    }

    /**
     * 设置价格
     *
     * @param title
     */
    private void setReleasePrice(String title) {
        // Bottom sheet with a numeric input. Confirming writes the price into
        // market_buy_release_price_tv, which addBuy reads later.
        DialogHelper helper = new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View view) {
                        // A null or empty title hides the heading view.
                        inputTitleTv = view.findViewById(R.id.dialog_bidding_list_title);
                        if (!TextUtils.isEmpty(title)) {
                            inputTitleTv.setVisibility(View.VISIBLE);
                            inputTitleTv.setText(title);
                        } else {
                            inputTitleTv.setVisibility(View.GONE);
                        }
                        inputTv = view.findViewById(R.id.bindding_qssqzs_bz_content);
                        //之前设置过价格时，展示设置好的价格
                        String price = market_buy_release_price_tv.getText().toString().trim();
                        if (!TextUtils.isEmpty(price) && !TextUtils.equals("0", price)) {
                            inputTv.setText(price);
                            inputTv.setSelection(price.length());
                        } else {
                            inputTv.setHint("不填写默认展示为“沟通协商”");
                        }
                        // TYPE_CLASS_NUMBER without the decimal flag allows digits only, so a
                        // whole number of yuan is entered.
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);

                        down_dialog_demo_2_parent_lin = view.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_text = view.findViewById(R.id.down_dialog_demo_2_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.VISIBLE);

                        down_dialog_demo_2_text.setText("请注意设置价格单位是：元");


                    }
                })
                .clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure:
                                // Confirming an empty field only closes the dialog and leaves the
                                // displayed price as it was.
                                String text = inputTv.getText().toString();
                                if (TextUtils.isEmpty(text)) {
                                    //如果输入框文本框为空，不提示内容直接关闭，表示不提交就是沟通协商
                                    dialog.dismiss();
                                    return;
                                }
                                BigDecimal bigDecimal = new BigDecimal(text);
                                //判断输入框不为空并且输入大于-1且小于1亿，则提交
                                if (!TextUtils.isEmpty(text) && bigDecimal.compareTo(new BigDecimal(-1)) == 1 && bigDecimal.compareTo(new BigDecimal("100000000")) == -1) {
                                    //如果是沟通协商数据隐藏，替换成输入的金额填写
                                    if (market_buy_release_price_tv.getVisibility() == View.GONE) {
                                        market_buy_release_price_tv.setVisibility(View.VISIBLE);
                                        tvUnit.setVisibility(View.VISIBLE);
                                        tvTishi.setVisibility(View.GONE);
                                    }
                                    market_buy_release_price_tv.setText(text);
                                    dialog.dismiss();
                                } else if (!TextUtils.isEmpty(text) && bigDecimal.compareTo(new BigDecimal("99999999")) == 1) {
                                    toastShow("求购价格不得大于8位数");
                                } else {
                                    ToastUtil.getInstance().showToast(mActivity, "商品价格不得小于0");
                                    return;
                                }
                                break;
                        }
                    }
                })
                .create();

        // The tag "buy_input" identifies the dialog fragment in the fragment manager.
        helper.show(this.getSupportFragmentManager(), "buy_input");
    }

    /**
     * The flag is the string each request was started with: the save path, the detail path, or
     * "lifePic" for image uploads.
     */
    @Override
    public void getDataSuccess(String result, String flag) {

        try {
            switch (flag) {
                case "/mark/tradeMarkBuy/save": // 保存接口

                    dealWithSaveResult(result);
                    break;
                case "/mark/tradeMarkBuy/findTrademarkBuy": //获取求购详情接口

                    dealWithDetail(result);
                    break;
                case "lifePic":  //图片上传接口

                    dealWithUploadImgsResult(result);

                    break;
            }
        } catch (JSONException e) {

            //错误
            switch (flag) {
                // Only a failed save parse resets state, so the user can submit again; detail and
                // upload parse failures are only logged.
                case "/mark/tradeMarkBuy/save": // 保存接口
                    submit = false;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the stored request and rebuilds the image grid from its image list.
     */
    private void dealWithDetail(String result) throws JSONException {

        Log.i("deli", "求购详情：" + result);

        GoodsDetailBean goodsDetailBean = JsonParser.getInstance().parserJson(result, GoodsDetailBean.class);

        if (goodsDetailBean != null) {
            GoodsDetailBean.ContentBean content = goodsDetailBean.getContent();

            if (content != null) {

                List<GoodsDetailBean.ContentBean.ImgVoListBean> imgVoList = content.getImgVoList();
                content.getUserHeadImg();
                content.getUserName();
                content.getAreaName();
                content.getLastLoginTime();
                //用户是否实名认证
                content.getRealAuthStatus();
                content.getRoleType();
                content.getAuthStatus(); //用户认证
                content.getAuthDesc(); //用户认证描述

                // The category comes from the server, because edit mode is opened without a
                // categoryNo extra.
                categoryNo = content.getCategoryNo();
                categoryName = content.getCategoryName();
                tv_buy_release_title.setText(categoryName);//标题栏

                // Each field is filled only when non-empty, with the cursor placed at the end of
                // the text.
                String trademarkDesc = content.getTrademarkDesc();
                if (!TextUtils.isEmpty(trademarkDesc)) {
                    market_buy_des_et.setText(content.getTrademarkDesc());
                    market_buy_des_et.setSelection(trademarkDesc.length());
                }
                String trademarkName = content.getTrademarkName();
                if (!TextUtils.isEmpty(trademarkName)) {
                    market_buy_title_et.setText(content.getTrademarkName());
                    market_buy_title_et.setSelection(trademarkName.length());
                }

                // With no area name, the select prompt stays visible; otherwise the name replaces
                // it.
                mDistrictCode = content.getAreaCode();
                mDistrictArea = content.getAreaName();
                if (TextUtils.isEmpty(mDistrictArea)) {
                    layout_buy_address_select.setVisibility(View.VISIBLE);
                    user_select_area.setVisibility(View.GONE);
                } else {

                    layout_buy_address_select.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(mDistrictArea);
                }
                // The price is tested with intValue, so 0.5 becomes 0 and is shown as negotiable;
                // for example, 120.00 is shown as "120.00".
                BigDecimal price = content.getTrademarkPrice();
                if (price != null && price.intValue() > 0) {

                    if (market_buy_release_price_tv.getVisibility() == View.GONE) {

                        market_buy_release_price_tv.setVisibility(View.VISIBLE);
                        tvUnit.setVisibility(View.VISIBLE);
                        tvTishi.setVisibility(View.GONE);
                    }
                    market_buy_release_price_tv.setText(String.valueOf(price));
                } else {

                    market_buy_release_price_tv.setVisibility(View.GONE);
                    tvUnit.setVisibility(View.GONE);
                    tvTishi.setVisibility(View.VISIBLE);
                    // Writing "0" makes a later addBuy parse 0 and show the no-price confirm
                    // dialog.
                    market_buy_release_price_tv.setText("0");
                }

                // Rebuilds the image list from the server images and appends the placeholder when
                // fewer than nine are present; with no images, the current grid is left unchanged.
                if (imgVoList != null && imgVoList.size() > 0) {

                    img_beanList.clear();
                    for (int j = 0; j < imgVoList.size(); j++) {
                        GoodsDetailBean.ContentBean.ImgVoListBean imgVoListBean = imgVoList.get(j);

                        ImgBean imgBean = new ImgBean();
                        imgBean.setId(imgVoListBean.getId());
                        imgBean.setTrademarkNo(imgVoListBean.getTrademarkNo());
                        imgBean.setImgType(imgVoListBean.getImgType());
                        imgBean.setImgTitle(imgVoListBean.getImgTitle());
                        imgBean.setImgPath(imgVoListBean.getImgPath());
                        imgBean.setDataStatus(imgVoListBean.getDataStatus());

                        img_beanList.add(imgBean);

                    }

                    if (img_beanList.size() < 9) {
                        img_beanList.add(defaultImgBean);
                    }
                    imgs_grid_adapter.setNewData(img_beanList);
                    imgs_grid_adapter.notifyDataSetChanged();
                }

            }
        }
    }


    /**
     * 处理求购上传接口
     *
     * @param result
     */
    private void dealWithSaveResult(String result) throws JSONException {
        Log.i("deli", "求购发布接口：" + result);
        JSONObject saveObj = new JSONObject(result);
        String code = saveObj.optString("code");
        if (TextUtils.equals(code, "0")) {
            submit = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The "content" field of the reply is passed on as the new request's detailNo.
            if (TextUtils.isEmpty(detailId)) {
                isPublic = true; //发布成功
                Intent intent = new Intent(BuyReleaseActivity.this, GoodsReleaseResultActivity.class);
                intent.putExtra("pageType", "buy");
                intent.putExtra("detailNo", saveObj.optString("content"));
                startActivity(intent);
                finish();
            } else {
                toastShow("保存成功");
                setResult(1000);
                finish();
            }
        }
    }


    /**
     * 处理图片上传结果
     *
     * @param result
     */
    private void dealWithUploadImgsResult(String result) throws JSONException {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        UploadPictureBean uploadPictureBean = JsonParser.getInstance()
                .parserJson(result, UploadPictureBean.class);
        if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() > 0) {

            for (int i = 0; i < uploadPictureBean.content.size(); i++) {
                ImgBean imgBean = new ImgBean();
                imgBean.setImgPath(uploadPictureBean.content.get(i).fileUrl);
                // With eight images plus the placeholder, size 9, one insert gives size 10 and
                // removes index 9, the placeholder, leaving nine images.
                if (img_beanList.size() <= 10) {
                    img_beanList.add(img_beanList.size() - 1, imgBean);
                    if (img_beanList.size() == 10) {
                        img_beanList.remove(9);
                    }
                }

            }

            imgs_grid_adapter.setNewData(img_beanList);
            imgs_grid_adapter.notifyDataSetChanged();
        } else {
            ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
        }
    }


    /**
     * Any failure dismisses the progress dialog; an image failure only shows a toast, while every
     * other flag also resets submit and shows the server message.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String flag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (flag) {
            case "lifePic":  //图片上传接口
                ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                break;
            default:
                submit = false;
                ToastUtil.getInstance().showToast(mActivity, baseErrorDataModleBean.msg);
                break;

        }

    }

    /**
     * 选择地址
     */
    private void addressSelect() {
        // The picker includes a nationwide option and is opened with the located address as its
        // starting value.
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(true);
        adressView.initData();
        adressView.showDialog(address, getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean province, AdressBean city, AdressBean district) {

                // All three results null means the located address is used, together with the code
                // that getAreaCode resolved.
                if (province == null && city == null && district == null) {
                    //使用定位得到的地址
                    mDistrictArea = address;
                    mDistrictCode = addressCode;
                    layout_buy_address_select.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(address);
                    return;
                }

                // Joins names with "-" and takes the code of the deepest level chosen. For
                // example, a province and city with no district give "P-C-" and the city's id.
                String name = "";
                String addresCode = "";
                if (province != null) {
                    name += province.getAreaName() + "-";
                    addresCode = province.getAreaId();
                }
                if (city != null) {
                    name += city.getAreaName() + "-";

                    addresCode = city.getAreaId();
                }
                if (district != null) {
                    name += district.getAreaName();

                    addresCode = district.getAreaId();

                }
                // Any name containing "全国" is sent as code "0" with that name alone.
                if (name.contains("全国")) {
                    //说明选择全国
                    addresCode = "0";

                    name = "全国";
                }

                mDistrictArea = name;
                mDistrictCode = addresCode;
                if (TextUtils.isEmpty(name)) {
                    layout_buy_address_select.setVisibility(View.VISIBLE);
                    user_select_area.setVisibility(View.GONE);
                } else {

                    layout_buy_address_select.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(name);
                }
            }
        });

    }

    /**
     * 初始化图片处理
     */
    private void setRvImgs() {
        // The placeholder goes in first, so an empty grid still shows the add-image cell.
        defaultImgBean = new ImgBean();

        img_beanList.add(defaultImgBean);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", 30);

        map.put("left_decoration", 8);
        rv_imgs.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));


        // Three columns, so the nine-image maximum fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_imgs.setLayoutManager(gridLayoutManager);
        imgs_grid_adapter = new ImgsAdapter(R.layout.market_release_img_item, img_beanList);

        rv_imgs.setAdapter(imgs_grid_adapter);

        // A child click removes the item through the adapter, which edits img_beanList itself. If
        // the new last item has a path, the grid had been full, so the placeholder is added back;
        // for example, deleting one of nine images leaves eight images plus the placeholder.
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

                // Tapping the placeholder opens the selector; tapping a real image opens the
                // preview screen.
                ImgBean baseBean = (ImgBean) imgs_grid_adapter.getItem(position);
                if (TextUtils.isEmpty(baseBean.getImgPath())) {
                    //点击添加图片
                    int maxSelectCount = 9 - img_beanList.size();
                    maxSelectCount++;
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(maxSelectCount) // 图片的最大选择数量
                            .setSelected(new ArrayList<String>()) // 把已选的图片传入默认选中。
                            .canPreview(true) // 是否可以预览图片
                            .start(BuyReleaseActivity.this, SELECTIMG); // 打开相册
                } else {
                    //跳转查看大图界面-进行删除
                    Intent intent = new Intent(BuyReleaseActivity.this, MarketDeleteImgActivity.class);
                    intent.putExtra("imgUrls", (Serializable) img_beanList);
                    intent.putExtra("postion", position);
                    startActivityForResult(intent, DELETEIMG);
                }
            }
        });
    }

    /**
     * Closes the popup and opens the album through the photo helper; the chosen image comes back
     * through the last branch of onActivityResult.
     */
    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MySelfUtil.dismissPopupWindows();

            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.getImageFromAlbum();
        }
    };

    /**
     * Same flow as the album listener, but the photo helper opens the camera instead.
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
     * Removes the image at clcikPosition and appends a new empty ImgBean when the new last item
     * has a path, so the add cell returns after deleting from a full grid.
     */
    View.OnClickListener deletePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MySelfUtil.dismissPopupWindows();

            img_beanList.remove(clcikPosition);
            //即长度没有满
            if (!TextUtils.isEmpty(img_beanList.get(img_beanList.size() - 1).getImgPath())) {
                img_beanList.add(new ImgBean());
            }
            imgs_grid_adapter.notifyDataSetChanged();
        }
    };


    /**
     * 弹出选择图片的dialog
     *
     * @param title
     */
    private void showEditHeadImgPopu(String title) {

        // An empty cell offers album and camera; a cell holding an image also offers delete.
        if (TextUtils.isEmpty(img_beanList.get(clcikPosition).getImgPath())) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
                    selFromAlbumListener, takePhotoListener);
        } else {//不是空就是要删除
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
                    selFromAlbumListener, takePhotoListener, deletePhotoListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 200 is the location request from onCreate; every other code belongs to the
        // photo helper.
        if (requestCode == 200) {
            boolean flag = true;
            for (int i = 0; i < permissions.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED, and one denial leaves location off.
                if (grantResults[i] == -1) {
                    //询问后选择了拒绝
                    flag = false;
                }
            }
            if (flag) {
                BaiduLocalUtil.getInsatnce().init(mActivity);
                BaiduLocalUtil.getInsatnce().registBDLocationCall(BuyReleaseActivity.this);
                BaiduLocalUtil.getInsatnce().startLocal();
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

        // The selector returns its paths under "select_result", and they are uploaded as one
        // batch.
        if (requestCode == SELECTIMG && resultCode == RESULT_OK) {
            // 获取选择器返回的数据
            List<String> images = data.getStringArrayListExtra("select_result");
            Log.i("sun", "返回的数据===" + images.size());
            upFiles("", "lifePic", images);

            return;
        } else if (requestCode == DELETEIMG && resultCode == 10012) { //点击删除获取序列化集合
            ArrayList<ImgBean> imgBeans = (ArrayList<ImgBean>) data.getSerializableExtra("data");
            if (imgBeans != null) {

                img_beanList.clear();
                img_beanList.addAll(imgBeans);
                img_beanList.add(defaultImgBean);
                imgs_grid_adapter.setNewData(img_beanList);
            }
        } else {
            // All other results go to the photo helper, which leaves the captured file path in its
            // path field.
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            String path = takePhotoUtilsToo.path;

            Log.i("deli", "图片路径：" + path);

            addPhotoToImageList(path);

            // Clearing the path stops a later unrelated result from uploading the same file again.
            takePhotoUtilsToo.path = null;
        }

    }


    /**
     * 上传拍摄的照片
     */
    public void addPhotoToImageList(String path) {

        // An empty path means the helper produced no image, so nothing is uploaded.
        if (!TextUtils.isEmpty(path)) {
            upFiles(path, "lifePic", null);
        }


    }


    /**
     * @param path  如果是空，说明paths不为空
     * @param type
     * @param paths
     */
    private void upFiles(String path, @NonNull String type, List<String> paths) {
        // Either a single path or a list of paths is required; with neither, nothing is sent and
        // no progress dialog appears.
        if (TextUtils.isEmpty(path) && paths == null) {
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Form parameters sent with the files; width and height of "0" go with cut "NOCUT".
        Map<String, Object> headParams = new HashMap<>();
        headParams.put("modelId", "123321");
        headParams.put("cut", "NOCUT");
        //宽度，裁剪为宽
        headParams.put("width", "0");
        //高度，裁剪为高
        headParams.put("higth", "0");
        headParams.put("watermark", "NO");// 是否水印 NO YES
        headParams.put("fileType", "IMAGE");
        headParams.put("fileFrom", "ANDROID");
        //用户ID
        headParams.put("userId", "0");

        List<File> files = new ArrayList<>();

        // A single path yields exactly one file through the break; otherwise every listed path is
        // added. For example, an empty path and three paths give three files.
        int length = 1;
        boolean hasSinglePath = !TextUtils.isEmpty(path);
        if (!hasSinglePath) {
            length = paths.size();
        }

        for (int i = 0; i < length; i++) {
            if (hasSinglePath) {
                files.add(new File(path));
                break;
            } else {
                files.add(new File(paths.get(i)));
            }
        }

        // Uploads go to a fixed absolute address, not to the market base URL used for the save and
        // detail requests.
        String takePhotoUrl = "https://upload.example/filemanage/uploadForm";

        Log.i("deli", "图片上传url：" + takePhotoUrl);
        // The type, "lifePic" at both call sites, becomes the reply flag, so getDataSuccess routes
        // the reply to dealWithUploadImgsResult.
        mvpPresenter.loadDataPostFile(mActivity, takePhotoUrl, headParams, type, files);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds the dialog that addBuy shows when the price is zero or less; it offers to go back and
     * add a price or to publish as negotiable.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_add_price);
        TextView tvSure = view.findViewById(R.id.tv_continue);
        tvContent.setText("如果不填写求购意向价，我们将默认把价格设置成\"沟通协商\"");


        // Closing only dismisses the dialog, so the user can open the price dialog and enter a
        // value.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowPriceDialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Posts buyInfo as addBuy left it, with any trademarkPrice removed, so the server
                // sees a negotiable price.
                buyInfo.remove("trademarkPrice");
                buyInfo.put("userCode", null);
                buyInfo.put("userName", null);

                Gson gson = new Gson();
                String s = gson.toJson(buyInfo);
                Log.i("deli", "发布求购上传的参数：" + s);
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // Same double-submit guard and save flag as addBuy, so the reply is handled by
                // dealWithSaveResult.
                submit = true;
                mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/save", buyInfo, "/mark/tradeMarkBuy/save", true);

                mShowPriceDialog.dismiss();
            }
        });

        // Created once here and reused by each addBuy that finds no positive price.
        mShowPriceDialog = new Dialog(this, R.style.base_dialog);
        mShowPriceDialog.setContentView(view);

    }


    /**
     * 保存未发布的编辑内容
     */
    private void saveAttrs() {
        // Rebuilds buyInfo from the current form and raises isModify when any field has content;
        // only then is the draft written.
        buyInfo.put("categoryNo", categoryNo);

            buyInfo.put("areaCode", mDistrictCode);//所属地区编码
        // The area name is read from the displayed text rather than from mDistrictArea.
        String areaName = user_select_area.getText().toString();
        if(!TextUtils.isEmpty(areaName)){
            isModify=true;
        }
        buyInfo.put("areaName", areaName);//所属地区名称

        buyInfo.put("deleteDesc", null);
        buyInfo.put("headImg", null);
        // More than one entry means at least one image besides the lone placeholder.
        if(img_beanList.size()>1){
            isModify=true;
        }
        // Stores the list with its placeholder; recoverData detects the empty path and does not
        // add a second placeholder.
        buyInfo.put("imgDtoList", img_beanList);
        buyInfo.put("markStatus", 0);
        buyInfo.put("remarks", null);

        String describe = market_buy_des_et.getText().toString().trim();

        if(!TextUtils.isEmpty(describe)){
            isModify=true;
        }
        buyInfo.put("trademarkDesc", describe);


        String trim = market_buy_title_et.getText().toString().trim();
        if(!TextUtils.isEmpty(trim)){
            isModify=true;
        }
        buyInfo.put("trademarkName", trim); //标题
        //商品标签
        buyInfo.put("trademarkLabel", null);
        buyInfo.put("trademarkNo",null);

        String price = market_buy_release_price_tv.getText().toString().trim();

        double priceNum = Double.parseDouble(price);
        // Only a price above zero counts as a change; a price of 0 alone leaves the draft to be
        // cleared.
        if (priceNum >0) {

            isModify=true;
        }
        buyInfo.put("trademarkPrice", new BigDecimal(price));

        buyInfo.put("userCode", null);
        buyInfo.put("userName", null);

        // Besides the draft itself, an index stored under the last login phone lists draft keys
        // joined by "&", for example "buy/12&buy/34"; the contains check keeps a key from being
        // added twice.
        if(isModify){
            Gson gson = new Gson();
            String s = gson.toJson(buyInfo);
            SharedPreferencesTool.getInstance(this).putString("buy/" + categoryNo, s);
            String phone = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, "");
            String string = SharedPreferencesTool.getInstance(this).getString(phone, "");
            if (TextUtils.isEmpty(string)) {
                string = "buy/" + categoryNo;
            } else {

                if (!string.contains("buy/" + categoryNo)) {
                    string = string + "&buy/" + categoryNo;
                }
            }
            SharedPreferencesTool.getInstance(this).putString(phone, string);
        }else{
            // With nothing entered, the draft is cleared, so onCreate does not prompt next time.
            SharedPreferencesTool.getInstance(this).putString("buy/" + categoryNo,"");

        }

    }


    /**
     * 恢复数据
     */
    private void recoverData() {
        // Restores the form and buyInfo from the draft JSON; an empty string means there is
        // nothing to restore.
        String data = SharedPreferencesTool.getInstance(this).getString("buy/" + categoryNo, "");

        if (TextUtils.isEmpty(data)) {
            toastShow("上次编辑数据，获取失败，请重新编辑");
            return;
        }

        try {
            RecoverBean recoverBean = JsonParser.getInstance().parserJson(data, RecoverBean.class);
            //   设置标题内容
            String tradeMarkName = recoverBean.getTrademarkName();
            // Only non-empty values are restored, and each is also written back into buyInfo.
            if (!TextUtils.isEmpty(tradeMarkName)) {
                market_buy_title_et.setText(tradeMarkName);
                buyInfo.put("trademarkName",tradeMarkName);
            }
            String trademarkDesc = recoverBean.getTrademarkDesc();
                mDistrictArea = recoverBean.getAreaName();
                mDistrictCode = recoverBean.getAreaCode();
                if (!TextUtils.isEmpty(mDistrictArea)) {
                    layout_buy_address_select.setVisibility(View.GONE);
                    user_select_area.setVisibility(View.VISIBLE);
                    user_select_area.setText(mDistrictArea);
                    buyInfo.put("areaName",mDistrictArea);
                    buyInfo.put("areaCode",mDistrictCode);
                }
                if (!TextUtils.isEmpty(trademarkDesc)) {
                    market_buy_des_et.setText(trademarkDesc);
                    buyInfo.put("trademarkDesc",trademarkDesc);

                }
                // toPlainString avoids exponent notation; for example, 1E+3 becomes "1000".
                String trim = recoverBean.getTrademarkPrice().toPlainString();
                if (!TextUtils.isEmpty(trim)) {

                    market_buy_release_price_tv.setText(trim);
                    market_buy_release_price_tv.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                    buyInfo.put("trademarkPrice",trim);
                }
                List<RecoverBean.ImgListBean> imgDtoList = recoverBean.getImgDtoList();

                img_beanList.clear();
                // flag drops to false when a saved entry has no path, which is the saved
                // placeholder. Saved [img1, placeholder] is rebuilt as-is, with no extra cell
                // added.
                boolean flag = true;
                for (int i = 0; i < imgDtoList.size(); i++) {

                    RecoverBean.ImgListBean imgListBean = imgDtoList.get(i);
                    ImgBean imgBean = new ImgBean();
                    imgBean.setDataStatus(imgListBean.getDataStatus());
                    imgBean.setId(imgListBean.getId());
                    imgBean.setImgType(imgListBean.getImgType());
                    String imgPath = imgListBean.getImgPath();
                    if (TextUtils.isEmpty(imgPath)) {
                        flag = false;
                    }
                    imgBean.setImgPath(imgPath);

                    img_beanList.add(imgBean);
                }

                if (img_beanList.size() < 9 && flag) {

                    ImgBean imgBean = new ImgBean();
                    img_beanList.add(imgBean);

                }
            imgs_grid_adapter.setNewData(img_beanList);
            imgs_grid_adapter.notifyDataSetChanged();

            buyInfo.put("imgDtoList", img_beanList);

        } catch (Exception e) {
            Log.i("sun","数据异常=="+e);
        }

    }


    private void getAreaCode(String province, String city, String district) {
        AddressCodeUtil addressCodeUtil = new AddressCodeUtil(mActivity);
        // type 0, 1 and 2 are logged as province, city and district codes. Every callback
        // overwrites address and addressCode, so the code from the last callback is the one kept.
        addressCodeUtil.setTransData(new TransData<String, Integer>() {
            @Override
            public void transData(String data, Integer type) {
                switch (type) {
                    case 0:
                        //省区号
                        Log.i("sun", "省区号==" + data);

                        break;
                    case 1:
                        //市区号
                        Log.i("sun", "市区号==" + data);
                        break;
                    case 2:
                        Log.i("sun", "区号==" + data);
                        break;
                    default:
                        break;
                }
                address = province + "-" + city + "-" + district;
                addressCode = data;
            }
        });
        // The names are set before getData is called, which delivers the codes through the
        // callback above.
        addressCodeUtil.initCheckAddress(province, city, district);
        addressCodeUtil.getData("");
    }


    /**
     * Reuses the dialog_tips layout with yes and no labels to ask whether to continue the
     * unfinished draft.
     */
    private void initSaveDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_add_price);
        TextView tvSure = view.findViewById(R.id.tv_continue);
        tvContent.setText("您当前所选类型求购，上次尚未编辑完毕，是否继续上次编辑");
        tvCancel.setText("否");
        tvSure.setText("是");


        // Declining clears the draft and resets isModify, so the previous content is dropped.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isModify=false;
                tipsDialog.dismiss();
                SharedPreferencesTool.getInstance(BuyReleaseActivity.this).putString("buy/" + categoryNo, "");
            }
        });

        // Accepting dismisses the prompt and fills the form from the draft.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                recoverData();
            }
        });

        tipsDialog = new Dialog(this, R.style.base_dialog);
        tipsDialog.setContentView(view);

    }

    @Override
    protected void onDestroy() {
        // After a successful publish the draft for this category is cleared. In edit mode the
        // draft is left untouched. Otherwise the current form is saved as a draft.
        if (isPublic) { //发布成功

            //清除数据
            SharedPreferencesTool.getInstance(mActivity).putString("buy/" + categoryNo,"");

        } else if (TextUtils.isEmpty(detailId)) {
            saveAttrs();
        }
        //释放定位
        BaiduLocalUtil.getInsatnce().stopLocal();
        // Unregistering removes this activity from the location singleton's callback after
        // location has been stopped.
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
        super.onDestroy();
    }
}
