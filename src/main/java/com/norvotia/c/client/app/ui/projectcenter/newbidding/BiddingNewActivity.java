/*
 * Runs the screen on which a user assembles a bidding request from one or more business items,
 * fills in each item's attribute form, picks a subject company, a contact, a handling region and a
 * remark, and submits it as an order. Items live in productlist as expandable groups. Their
 * attribute data is fetched per item and shown through BiddingProductNameListAdapter, whose
 * attribute-view map is read back at submission to build the upload bean. Presenter replies come
 * back through getDataSuccess and getDataFail, which dispatch on the request path string, while a
 * few requests use DataModleManager with their own callbacks. The running deposit total in
 * globalAllDeposit moves as items arrive or are removed, and after the order is created it decides
 * whether the user goes to the order list or to the payment dialog.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.bidding.BaseExpandableRecyclerViewAdapter;
import com.norvotia.c.client.app.adapter.bidding.BiddingProductNameChildBean;
import com.norvotia.c.client.app.adapter.bidding.BiddingProductNameGroupBean;
import com.norvotia.c.client.app.adapter.bidding.BiddingProductNameListAdapter;
import com.norvotia.c.client.app.adapter.categray.CategoryBean;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.order.ReceiptActivity;
import com.norvotia.c.client.app.ui.my.setting.AccountInfoListActivity;
import com.norvotia.c.client.app.ui.my.setting.ContactInfoListActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadResultBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog.BiddingCategrayDialog;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog.BiddingDepositDialog;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog.DialogImg;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.view.BiddingAttributeView;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.MarketSearchResultActivity;
import com.norvotia.c.client.mvp.bean.AccountUserInfoBean;
import com.norvotia.c.client.mvp.bean.AccountUserInfoListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.BiddingResponseBean;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.mvp.bean.BinddingProductListBean;
import com.norvotia.c.client.mvp.bean.ContactUserInfoBean;
import com.norvotia.c.client.mvp.bean.ContactUserInfoListBean;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Extends the MVP base activity: mvpPresenter, mActivity and the progress-dialog helpers come from
 * MvpActivity, and presenter replies land in the NetWorkNewView callbacks below. It is also the
 * click listener for the clear-all, add-business and deposit-detail rows registered in
 * initListener.
 */
public class BiddingNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    @BindView(R.id.first_categoryName_id)
    TextView firstCategoryNameText;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewAttributeView;
    @BindView(R.id.switch_toggle)
    Switch switchToggle;
    @BindView(R.id.bidding_new_buttom_money_parent)
    LinearLayout bidding_new_buttom_money_parent;
    @BindView(R.id.bidding_xieyi_layout)
    LinearLayout bidding_xieyi_layout;
    @BindView(R.id.bidding_create_btn)
    Button btnCreate;//发布按钮
    @BindView(R.id.del_btn_lin_all_layout_id)
    LinearLayout delBtnLinAllLayout;//全部清空按钮
    @BindView(R.id.biding_go_on_add_bissnis_parent_layout_id)
    LinearLayout bidingGoOnAddBissnisParentLayout;//增加业务

    @BindView(R.id.bidding_new_mingxi_btn_id)
    TextView biddingNewMingxiBtn;//保证金

    @BindView(R.id.bidding_xieyi_cb)
    CheckBox cbXieyi;
    @BindView(R.id.bidding_xieyi_cb_tip)
    TextView cbXieyiTip;

    @BindView(R.id.bindding_qssqzs_bz_content)
    EditText etBeizhu;
    @BindView(R.id.bindding_qssqzs_bz_content_tip)
    TextView tvBeizhuTip;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;


    @BindView(R.id.bidding_new_buttom_money)
    TextView tvPrice;//保证金总数

    @BindView(R.id.bidding_new_banligongsi) BiddingItemLayout itemBanligongsi;
    @BindView(R.id.bidding_new_lianxiren) BiddingItemLayout itemAddLianxiren;
    @BindView(R.id.bidding_lianxiren_info_layout) RelativeLayout lianxirenInfoLayout;
    @BindView(R.id.bidding_lianxiren_info_tv_name) TextView tvLianxirenName;
    @BindView(R.id.bidding_lianxiren_info_tv_isDefault) TextView tvLianxirenDefault;
    @BindView(R.id.bidding_lianxiren_info_tv_phone) TextView tvLianxirenPhone;
    @BindView(R.id.bidding_lianxiren_info_tv_job) TextView tvLianrenJob;
    @BindView(R.id.bidding_lianxiren_info_tv_address) TextView tvLIanxirenAdress;


    @BindView(R.id.bidding_new_banlidiqu) BiddingItemLayout itemBanlidiqu;
    @BindView(R.id.bidding_new_zhaobiaozhouqi) BiddingItemLayout itemZhaobiaozhouqi;

    /**
     * Request codes for startActivityForResult. onActivityResult tells the contact picker, the
     * subject-company picker and the login screen apart by these values, while codes 22 and 33 are
     * treated as photo results there.
     */
    private int REQUESET_CONNECT = 10001;
    private int REQUESET_ACCOUNT = 10002;
    private int REQUESET_Login = 10003;

    /**
     * Set together by the region picker in adressDiolog: the joined area name and the id of the
     * deepest level chosen. Submission refuses to proceed while mDistrictArea is empty, and both
     * values go into dealAddress and dealAddressNo.
     */
    private String mDistrictArea;  //地区
    private String mDistrictCode;  //地区

    public String mBiddingPrice;
    public String mProductcName;
    public String mProductNo;
    protected String mProductCategory;
    /**
     * Order type sent with the submission. getIntentData sets it to 3 or 1 from mIsChosen whether
     * or not extras exist, so the -1 start value does not survive onCreate.
     */
    protected int mOrderType = -1;
    public int mIsChosen = BiddingContanse.ORDER_ISCHOSEN_0;//是竞价合作,还是直接购买
    /**
     * When true, the subject company becomes optional at submission and the company row gets a
     * delete icon instead of an arrow.
     */
    public boolean mSupportPernal;//是否支持个人

    private TitleBarNew titleBarNew;

    /**
     * Groups shown by the adapter, one per business item, in display order. Each group's
     * groupIndex is what curGroupSelectIndex is matched against when attribute data returns, and
     * the add-business click refuses to grow the list past 10.
     */
    private List<BiddingProductNameGroupBean> productlist = new ArrayList<>();

    private BiddingProductNameListAdapter biddingProductNameListAdapter = null;
    private BiddingCategrayDialog biddingCategrayDialog = null;

    /**
     * Receiver for the two delete actions below. It is registered in initReceiver and unregistered
     * in onDestroy, and clears the selected subject or contact when the deleted id matches.
     */
    private InfoDelReceiver mReceiver;
    public static String BROADCAST_ACTION_ACCOUNT_DEL = "delete.account";//删除账号
    public static String BROADCAST_ACTION_LIANXIREN_DEL = "delete.contact";//删除联系人


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies a white status bar in light mode after the base setup.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_new);
        // Order matters here: the extras must be read before initView and initInfo, because
        // mSupportPernal and the product fields are used by later steps, and the adapter created
        // in initView must exist before the productsNameByNoV2 reply can add groups to it.
        getIntentData();
        initReceiver();
        initView();
        initInfo();
        // Items are prefilled only when the caller passed a product number or a category.
        // Otherwise the form starts empty and items are added through the category dialog. Since
        // productlist is still empty here, the request is tagged v2, and its reply builds the
        // groups.
        if (!StringUtils.isEmpty(mProductNo) || !StringUtils.isEmpty(mProductCategory)) {
            productsNameByNoV2();
        }
    }

    /**
     * Reads the launch extras. appSource and bizNo are carried into createOrderThirdInfo on
     * submission when they are non-empty.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null)
        {
            Bundle extras = getIntent().getExtras();
            mProductNo = extras.getString(BiddingContanse.EXTRA_PRODUCTNO, null);
            mProductCategory = extras.getString(BiddingContanse.EXTRA_PRODUCTCATEGORY, null);
            mProductcName = extras.getString(BiddingContanse.EXTRA_PRODUCTC_NAME, null);
            mOrderType = extras.getInt(BiddingContanse.EXTRA_ORDER_TYPE, 1);
            mIsChosen = extras.getInt(BiddingContanse.EXTRA_ORDER_ISCHOSEN, BiddingContanse.ORDER_ISCHOSEN_0);
            mSupportPernal = extras.getBoolean(BiddingContanse.EXTRA_SUPPORT_PEOSONER, false);

            appSource = extras.getString("appSource");
            bizNo = extras.getString("bizNo");

            // Warns when either the category or the product number is missing. The user can still
            // add items by hand, so nothing else is blocked.
            if (TextUtils.isEmpty(mProductCategory) || TextUtils.isEmpty(mProductNo)) {
                Toast toast = Toast.makeText(this, "未关联该需求,可手动填写此商品", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }


        }
        // The chosen flag read from the extras is discarded here and reset. mOrderType is then
        // derived from it: 3 when it equals ORDER_ISCHOSEN_1, otherwise 1. A missing product name
        // only produces a toast and does not close the screen.
        mIsChosen = BiddingContanse.ORDER_ISCHOSEN_0;
        if (StringUtils.isEmpty(mProductcName)) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
        }
        if (mIsChosen == BiddingContanse.ORDER_ISCHOSEN_1) {
            mOrderType = 3;
        } else {
            mOrderType = 1;
        }

    }

    /**
     * Sets up the item list inside the NestedScrollView and wires the adapter's callbacks to this
     * activity. Group expansion triggers attribute loading, deletion adjusts the deposit total,
     * and the image and acceptance-standard actions open dialogs after a login check.
     */
    private void initRecyclerview() {
        // Vertical scrolling is switched off on the layout manager and nested scrolling is
        // disabled, so scroll gestures are left to the outer NestedScrollView that holds the whole
        // form.
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(BiddingNewActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewAttributeView.setNestedScrollingEnabled(false);
        recyclerviewAttributeView.setLayoutManager(linearlayoutManager);
        biddingProductNameListAdapter = new BiddingProductNameListAdapter(BiddingNewActivity.this, productlist);
        recyclerviewAttributeView.setAdapter(biddingProductNameListAdapter);

        biddingProductNameListAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<BiddingProductNameGroupBean, BiddingProductNameChildBean>() {
            @Override
            public void onGroupClicked(BiddingProductNameGroupBean group) {

            }

            @Override
            public void onChildClicked(BiddingProductNameGroupBean group, BiddingProductNameChildBean product) {

            }

            @Override
            public boolean onGroupLongClicked(BiddingProductNameGroupBean group) {
                return false;
            }

            // Folds every group first. A group with no children has not loaded its attributes yet,
            // so its index is stored in curGroupSelectIndex and the request is sent; the reply
            // adds the child and expands the group. A group that already has children is only
            // redrawn.
            @Override
            public boolean onInterceptGroupExpandEvent(BiddingProductNameGroupBean group, boolean isSelected) {
                biddingProductNameListAdapter.foldAll();
                if (group.mList.size() <= 0) {
                    String productNo = group.getProductNo();
                    curGroupSelectIndex = group.groupIndex;
                    getAttributeData(productNo);
                } else {
                    biddingProductNameListAdapter.notifyDataSetChanged();
                }
                return false;
            }

            // Called with the deleted group's deposit, which is subtracted from the total (mode
            // 0). An empty productlist resets the whole item state; otherwise the remaining
            // product numbers are sent again under the v22 tag, whose reply only rebuilds the
            // toolbar title.
            @Override
            public void delGroupItem(double price) {

                setGlobalAllDeposit(price, 0);
                if (productlist.size() <= 0) {
                    delAllViewClickProductMethod();
                } else {
                    productsNameByNoV2();
                }
            }

            @Override
            public void showYanSouBiaozhun(String yanShouStr) {
                yanshouBizozhunDialog(yanShouStr);
            }

            // Image upload for an item row needs a signed-in user: isLogin opens the login screen
            // and returns false otherwise. picUrl is null here, so the dialog shows only the row's
            // current pictures.
            @Override
            public void uploadImg(BiddingItemLayout itemlayout) {
                if (!isLogin()) {
                    return;
                }

                imgDialog(itemlayout,null);
            }

            // Lets the attribute view gate its own clicks on login. The same isLogin side effect
            // of opening the login screen applies when signed out.
            @Override
            public boolean onBiddingAttributeViewClick() {
                return isLogin();

            }
        });

    }


/**
 * A fresh category dialog is created and shown on each call and replaces the previous reference,
 * so responseSearchKeywordCategory fills the dialog opened last.
 */
private void getBiddingCategrayDialog() {
    biddingCategrayDialog = null;
    biddingCategrayDialog  = new BiddingCategrayDialog(this);
    biddingCategrayDialog.showBiddingListDialog(getSupportFragmentManager());
    biddingCategrayDialog.setBiddingCategrayInterface(new BiddingCategrayDialog.BiddingCategrayInterface() {
        @Override
        public void onBiddingCategrayOkOnClick(CategoryBean.DataBean topbean, CategoryBean.DataBean.DataListBean bean,boolean isFirstCategray) {
            biddingProductNameListAdapter.foldAll();//折叠
            NewSearchKeywordCategoryBean.Content.SecondProduct bottombean=(NewSearchKeywordCategoryBean.Content.SecondProduct) bean.object;
            ArrayList<BiddingProductNameChildBean> childlist = new ArrayList<>();
            BiddingProductNameGroupBean tempObj = new BiddingProductNameGroupBean(childlist, bottombean.productName, bottombean.productNo, true);
            // New groups take the last group's groupIndex plus one, so indices stay unique after
            // deletions. With indices 0, 1 and 3 present, the next is 4. The first group gets 0.
            if (productlist.size() > 0) {
                tempObj.groupIndex = productlist.get(productlist.size() - 1).groupIndex + 1;
            } else {
                tempObj.groupIndex = 0;
            }
            tempObj.categoryNo = ((NewSearchKeywordCategoryBean.Content) topbean.object).firstCategoryNo;
            productlist.add(tempObj);
            biddingProductNameListAdapter.notifyDataSetChanged();

            //请求商品名称列表
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With the list now non-empty, productsNameByNoV2 is tagged v22 and only
                    // refreshes the toolbar title. After a 70 ms sleep in this runnable the
                    // handler message is sent, and the handler loads attributes for the last
                    // group.
                    productsNameByNoV2();
                    try {
                        Thread.sleep(70);
                        Message msg=new Message();
                        handler.sendMessage(msg);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onBiddingFirstCategrayClick() {
            // Empty arguments mark the request as top-level, so the reply fills the first-category
            // view.
            requestCategryData("","","");

        }

        @Override
        public void onBiddingSecondCategrayClick(CategoryBean.DataBean topbean) {
            // The chosen top category's firstCategoryNo, turned into a string, asks for its
            // second-level categories and their products.
            NewSearchKeywordCategoryBean.Content content = (NewSearchKeywordCategoryBean.Content) topbean.object;
            String firstCategoryNo=content.firstCategoryNo+"";
            requestCategryData(firstCategoryNo,"","");


        }
    });
}




    // 接收消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles the message sent after a group is added. It takes the last group in
            // productlist, normally the one just appended, makes it current and loads its
            // attribute data.
            int Position = 0;
            if (productlist.size() > 0) {
                Position = productlist.size() - 1;
            }
            BiddingProductNameGroupBean bean = productlist.get(Position);
            curGroupSelectIndex = bean.groupIndex;
            getAttributeData(bean.productNo);

        }
    };

    /**
     * Index of the group whose attribute reply is awaited. It is set before each getAttributeData
     * call and by responseProductsNameByNoV2, and is read when the reply arrives to decide which
     * group receives the child.
     */
    private Integer curGroupSelectIndex;
    /**
     * Request body for productsNameByNoV2, reused across calls. Its product list is replaced on
     * each call and its category is taken from the launch extras.
     */
    private ProductBean productBean = new ProductBean();

    public class ProductBean {
        public List<String> productNoList;
        public String categoryNo;
    }

    void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_ACCOUNT_DEL);
        filter.addAction(BROADCAST_ACTION_LIANXIREN_DEL);
        mReceiver = new InfoDelReceiver();
        // Registered with registerReceiver, so it gets broadcasts sent through the context, not
        // ones sent through LocalBroadcastManager such as sendBroadCast below.
        registerReceiver(mReceiver, filter);
    }



    /**
     * Records whether the latest category request was top-level. It is a single shared flag, so
     * the reply handler shapes whatever reply arrives according to the most recent request.
     */
    private boolean isFirstCategory = false;

    /**
     * All three arguments empty means a top-level request. For example ("", "", "") sets
     * isFirstCategory to true, while ("12", "", "") or a category number alone sets it false, and
     * the reply is treated as second-level data. Every key is sent, even when empty.
     */
    public void requestCategryData(String firstCategoryNo,String productNo,String categoryNo) {
        if(TextUtils.isEmpty(firstCategoryNo) && TextUtils.isEmpty(productNo) && TextUtils.isEmpty(categoryNo)){
            isFirstCategory = true;
        }else{
            isFirstCategory = false;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("firstCategoryNo",firstCategoryNo);
        map.put("productNo",productNo);
        map.put("categoryNo",categoryNo);
        mvpPresenter.loadDataPostJson
                (mActivity,
                        BaseServicesAPI.baseUrl + "/search/keyword/category", map,
                        "/search/keyword/category");
    }

    /**
     * Asks for confirmation before clearing. Only the sure button runs
     * delAllViewClickProductMethod; cancel and an outside tap just close the dialog.
     */
    private void delAllProductList() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        DialogHelper dialog = new DialogHelper.Builder()
                .setWidth((int) (screenWidth * .7))
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_del_all_product_layout)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)
                .setOnViewClick((View v, Dialog mDialog) -> {

                    switch (v.getId()) {
                        case R.id.dialog_bidding_cancel:
                            mDialog.dismiss();
                            break;
                        case R.id.dialog_bidding_sure:
                            delAllViewClickProductMethod();
                            mDialog.dismiss();
                            break;
                    }

                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)//点击其他区域可以取消
                .create();
        dialog.show(getSupportFragmentManager(), "product");
    }

    /**
     * Resets everything tied to items: the group list, the adapter's attribute-view map that
     * submission reads, the deposit total (mode 2 with 0, which also hides the deposit and
     * agreement rows) and the category title.
     */
    private void delAllViewClickProductMethod() {
        productlist.clear();
        biddingProductNameListAdapter.getBiddingAttributeViewMap().clear();
        biddingProductNameListAdapter.notifyDataSetChanged();
        setGlobalAllDeposit(0, 2);
        setToolbarTitle("");
    }

    private void setViewEnabled(View view, boolean enable) {
        view.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_btn_lin_all_layout_id://全部删除按钮
                delAllProductList();

                break;
            case R.id.biding_go_on_add_bissnis_parent_layout_id://继续增加业务
                // Cap of 10 items. With 10 already present the click only shows a toast and opens
                // no dialog.
                if (productlist.size() >= 10) {
                    Toast.makeText(BiddingNewActivity.this, "平台最多支持发布10项业务", Toast.LENGTH_LONG).show();
                    break;
                }
                getBiddingCategrayDialog();
                // With no items the dialog starts from the top-level categories. Otherwise the
                // request is made by the first item's categoryNo, so the reply is treated as
                // second-level data.
                if (productlist == null || productlist.size() <= 0) {
                    requestCategryData("","","");
                } else {
                    //根据类目url
                    requestCategryData("","",productlist.get(0).categoryNo);
                }
                // The row stays disabled until the category reply arrives. getDataSuccess
                // re-enables it for the category path and getDataFail for non-login, non-order
                // failures, so repeated taps cannot open more dialogs while a request is pending.
                setViewEnabled(bidingGoOnAddBissnisParentLayout, false);

                break;
            // Lists only groups with a positive deposit. A group whose deposit is still 0 because
            // its attributes have not loaded is left out.
            case R.id.bidding_new_mingxi_btn_id:
                BiddingDepositDialog biddingDepositDialog = new BiddingDepositDialog(this);
                biddingDepositDialog.showBiddingListDialog(getSupportFragmentManager());
                List<BiddingDepositDialog.DdepositBean> datalist = new ArrayList<>();

                for (int i = 0; i < productlist.size(); i++) {
                    BiddingProductNameGroupBean bean = productlist.get(i);
                    if (bean.deposit > 0) {
                        BiddingDepositDialog.DdepositBean depositBean = new BiddingDepositDialog.DdepositBean();
                        depositBean.productName = bean.mName;
                        depositBean.deposit = bean.deposit;
                        datalist.add(depositBean);
                    }
                }
                biddingDepositDialog.addDataToList(datalist);

                break;
        }
    }

    private void initListener() {
        delBtnLinAllLayout.setOnClickListener(BiddingNewActivity.this);//全部清空
        bidingGoOnAddBissnisParentLayout.setOnClickListener(BiddingNewActivity.this);//继续增加业务
        biddingNewMingxiBtn.setOnClickListener(BiddingNewActivity.this);//保证金明细
        nestedScrollViewScrollByDistance();
    }

    /**
     * initRecyclerview must run before the rest, since deposit updates and group callbacks use the
     * adapter. initHeadCollaps creates titleBarNew, which the scroll listener installed by
     * initListener updates.
     */
    private void initView() {
        initRecyclerview();
        initHeadCollaps();
        initListener();

        // Both pickers require login and return their choice through onActivityResult under
        // REQUESET_ACCOUNT or REQUESET_CONNECT.
        itemBanligongsi.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View v) {
                if (!isLogin()) {
                    return;
                }
                Intent intent=new Intent(BiddingNewActivity.this,AccountInfoListActivity.class);
                intent.putExtra(AccountInfoListActivity.JUMP_FROM_KEY, 1);
                startActivityForResult(intent, REQUESET_ACCOUNT);
            }
        });

        itemAddLianxiren.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View v) {
                if (!isLogin()) {
                    return;
                }

                Intent intent = new Intent(BiddingNewActivity.this, ContactInfoListActivity.class);
                intent.putExtra(ContactInfoListActivity.JUMP_FROM_KEY, ContactInfoListActivity.JUMP_FROM_BIDDING);
                startActivityForResult(intent, REQUESET_CONNECT);
            }
        });

        initItemBanlidiqu();

        etBeizhu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the remark only runs the login check. When signed out, isLogin opens
                // the login screen.
                if(!(hasFocus) ) {
                    return;
                } else{
                    boolean isLogin=isLogin();
                    if (isLogin == false) {
                        return;
                    }
                }
            }
        });
        etBeizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Caps the remark at 1000 characters and updates the counter. Calling setText inside
            // afterTextChanged fires the watcher again; the second pass sees exactly 1000
            // characters and only sets the counter. For example, pasting text that brings it to
            // 1005 keeps the first 1000, puts the cursor at 1000 and shows 1000/1000.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = etBeizhu.getText().toString();
                if(!TextUtils.isEmpty(temp)){

                    if(temp.length() > 1000){
                        String text=temp.substring(0, 1000);
                        etBeizhu.setText(text);
                        etBeizhu.setSelection(1000);
                        temp = text;
                    }
                    tvBeizhuTip.setText(temp.length()+"/"+1000);
                }else{
                    tvBeizhuTip.setText("0"+"/"+1000);
                }
            }
        });


        // Same login-on-focus check as the remark, for the period field.
        itemZhaobiaozhouqi.getEtContent().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!(hasFocus) ) {
                    return;
                } else{
                    boolean isLogin=isLogin();
                    if (isLogin == false) {
                        return;
                    }
                }
            }
        });
        // Moves the cursor to the end only when the period field already holds text at setup time.
        if(!TextUtils.isEmpty(itemZhaobiaozhouqi.getEtContent().getText())) {
            itemZhaobiaozhouqi.getEtContent().setSelection(itemZhaobiaozhouqi.getEtContent().getText().length());
        }
        // setFilters replaces any filters previously set on the remark field with the emoji filter
        // alone.
        etBeizhu.setFilters(new InputFilter[]{new EmojiFilter()});

        // The agreement label is HTML so the bracketed title renders in blue. Tapping anywhere on
        // the label opens the rules page with its title and URL extras.
        cbXieyiTip.setText(Html.fromHtml("我已阅读并同意遵守<font color=#3D7EFF>《示例网招标保证金规则》</font>"));
        cbXieyiTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiddingNewActivity.this, RegisterProtocolActivity.class);
                intent.putExtra(RegisterProtocolActivity.EXTRA_PARAMS_TITLE, "示例网招标保证金规则");
                intent.putExtra("htmlUrl", Constant.ZHAOBIAO_PROTOCOL_1);
                startActivity(intent);
            }
        });

        // Tapping the contract line opens the template document in ReceiptActivity with a fixed
        // url and title extra.
        tvHetong.setText(Html.fromHtml("你可在选择服务者之后签署合同<font color=#3D7EFF>《合同模板》</font>"));
        tvHetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ReceiptActivity.class);
                intent.putExtra("url", "https://package.example/public/BusinessContractTemplateV1.0.pdf");
                intent.putExtra("title","《合同模板》");
                startActivity(intent);
            }
        });
    }

    private void initItemBanlidiqu(){
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {

                // The label's inline image comes from an img tag whose src is parsed as an integer
                // and loaded as a drawable resource id, so a non-numeric src would throw
                // NumberFormatException. The bounds start at -5,-5, so the drawn area is 5 pixels
                // wider and taller than the intrinsic size.
                int rid = Integer.parseInt(source);
                Drawable drawable = BiddingNewActivity.this.getResources().getDrawable(rid);
                drawable.setBounds(-5, -5,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };

        itemBanlidiqu.getTvLabel().setText(Html.fromHtml("办理的地区 <img src=\"2131231365\"/>", imgGetter, null));
        // Tapping the label shows the region tip dialog. Tapping the content opens the region
        // picker after a login check.
        itemBanlidiqu.setITVLabelClickListener(new BiddingItemLayout.ITVLabelClickListener() {
            @Override
            public void click(View v) {
                tipZhaobiaoDialog();
            }
        });
        itemBanlidiqu.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View v) {
                if (!isLogin()) {
                    return;
                }
                adressDiolog(itemBanlidiqu);
            }
        });

    }

    private void tipZhaobiaoDialog() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        DialogHelper dialog = new DialogHelper.Builder()
                .setWidth((int) (screenWidth * .7))
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_tip_layout)
                .clickId(R.id.dialog_bidding_cancel)
                .setOnViewClick((View v, Dialog mDialog) -> {
                    switch (v.getId()) {
                        case R.id.dialog_bidding_cancel:
                            mDialog.dismiss();
                            break;

                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)//点击其他区域可以取消
                .create();
        dialog.show(getSupportFragmentManager(), "tip");
    }


    private void initHeadCollaps() {
        // Creates the title bar with the default title and routes its back icon to the
        // leave-confirmation dialog. The category line under it starts empty.
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("发布招标需求");
        titleBarNew.setLeftIcoListening((view) -> {

            backDialog();
        });

        setToolbarTitle("");
    }

    private void setToolbarTitle(String s) {
        firstCategoryNameText.setText(s);
    }


    public void nestedScrollViewScrollByDistance() {



        // Swaps the title bar text with the category line's content. Scrolling up switches once
        // scrollY reaches the line's Y position in the window, scrolling down restores the default
        // when scrollY drops below it, and scrollY 0 restores the default as well.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY > oldScrollY) { //上滑滚动
                    if (scrollY >= getLocationViewInWindow(firstCategoryNameText)) {

                        titleBarNew.setTitleText(firstCategoryNameText.getText()+"");

                    }

                }

                if (scrollY < oldScrollY) { //下滑滚动
                    if (scrollY < getLocationViewInWindow(firstCategoryNameText)) {
                        titleBarNew.setTitleText("发布招标需求");
                    }

                }

                if (scrollY == 0) {
                    titleBarNew.setTitleText("发布招标需求");
                }

                int scrollViewLength = v.getChildAt(0).getMeasuredHeight();// ScrollView所占总长度
                int viewLength = v.getMeasuredHeight();// ScrollView布局所占长度

            }
        });
    }

    private int getLocationViewInWindow(View v) {
        int[] locations = new int[2];
        v.getLocationInWindow(locations); // 获取在窗体Y轴上的坐标
        // Only the Y coordinate of the view in its window is returned.
        return locations[1];
    }


    private void adressDiolog(BiddingItemLayout layout) {
        // The picker offers an all-country choice. Names are joined level by level and the code
        // comes from the deepest level supplied: province P with city C gives "PC" and C's id. Any
        // joined name containing 全国 collapses to 全国 with code "0".
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(true);
        adressView.initData();
        adressView.showDialog("", getSupportFragmentManager(),
                new AdressView.IAdressCallback() {
                    @Override
                    public void result(AdressBean proAdressBean, AdressBean citAdressBean, AdressBean disAdressBean) {
                        String reString = "";
                        String reCode = "";

                        if (proAdressBean != null) {
                            reString += proAdressBean.getAreaName();
                            reCode = proAdressBean.getAreaId();
                        }
                        if (citAdressBean != null) {
                            reString += citAdressBean.getAreaName();
                            reCode = citAdressBean.getAreaId();
                        }
                        if (disAdressBean != null) {
                            reString += disAdressBean.getAreaName();
                            reCode = disAdressBean.getAreaId();
                        }

                        if (reString.contains("全国")) {
                            reCode = "0";
                            reString ="全国";
                        }

                        mDistrictArea= reString;
                        mDistrictCode = reCode;
                        layout.getTvContent().setText(mDistrictArea);

                    }
                });
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    private void initInfo(){
        // Runs only when a token is stored. A cached subject from UserHelper is used when present;
        // otherwise the default is fetched, but only if none is selected yet. The cached contact
        // is applied only while the add-contact row is visible; otherwise the default contact is
        // fetched unless one is already selected.
        String token = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if(!TextUtils.isEmpty(token)){
            itemBanligongsi.getTvContent().getText().toString();

            if(UserHelper.getAccountInformation()!=null){
                accountBean=UserHelper.getAccountInformation();
                initAccountLable(accountBean);
            }else{
                if(accountBean == null){
                    getDefaultSub();
                }
            }

            if (UserHelper.getContactInformation() != null && itemAddLianxiren.getVisibility() == View.VISIBLE) {
                contentBean = UserHelper.getContactInformation();
                initLxr(contentBean);
            } else{
                if(contentBean == null){
                    getDefalutLianxiren();
                }
            }
        }
    }

    /**
     * Null shows an empty row with the 请选择 hint. Otherwise the company name is shown, and when
     * personal submissions are allowed the right icon becomes a delete button that clears the
     * shown text and restores the arrow.
     */
    private void initAccountLable(AccountUserInfoListBean.ContentBean.ListBean bean){
        if(bean == null){
            itemBanligongsi.getTvContent().setText("");
            itemBanligongsi.getTvContent().setHint("请选择");
        }else{
            itemBanligongsi.getTvContent().setText(bean.getCompanyName());
            if(mSupportPernal){
                itemBanligongsi.getImgRight().setImageResource(R.drawable.icon_del_0);
                itemBanligongsi.getImgRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemBanligongsi.getTvContent().setText("");
                        itemBanligongsi.getTvContent().setHint("请选择");
                        itemBanligongsi.getImgRight().setImageResource(R.drawable.icon_arrow_right);
                    }
                });
            }else{
                itemBanligongsi.getImgRight().setImageResource(R.drawable.icon_arrow_right);
            }
        }
    }


    /**
     * A null bean shows the add-contact row. A bean swaps to the detail card, where tapping
     * reopens the contact list. A blank job shows ---, and the default badge appears only when
     * isDefault is 1.
     */
    private void initLxr(ContactUserInfoListBean.ContentBean.ListBean bean) {
        if (bean == null) {
            itemAddLianxiren.setVisibility(View.VISIBLE);
            lianxirenInfoLayout.setVisibility(View.GONE);
            return;
        }

        itemAddLianxiren.setVisibility(View.GONE);
        lianxirenInfoLayout.setVisibility(View.VISIBLE);
        lianxirenInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiddingNewActivity.this, ContactInfoListActivity.class);
                intent.putExtra(ContactInfoListActivity.JUMP_FROM_KEY, ContactInfoListActivity.JUMP_FROM_BIDDING);
                startActivityForResult(intent, REQUESET_CONNECT);
            }
        });
        tvLianxirenName.setText(bean.getContactsName());
        tvLianxirenPhone.setText(bean.getContactsPhone());
        tvLianrenJob.setText(TextUtils.isEmpty(bean.getJobName()) ? "---" : bean.getJobName());
        if (bean.getIsDefault() == 1) {
            tvLianxirenDefault.setVisibility(View.VISIBLE);
        } else {
            tvLianxirenDefault.setVisibility(View.GONE);
        }

        setAddress(bean);

    }

    /**
     * Joins province, city, district and detail, treating null or empty parts as blank: P, null, D
     * and "12 Road" give "PD12 Road". When all four are empty the line shows ---.
     */
    private void setAddress(ContactUserInfoListBean.ContentBean.ListBean bean) {
        boolean isSetAdress = false;
        String province = bean.getProvinceName();
        String city = bean.getCityName();
        String area = bean.getDistrictName();
        String detail = bean.getDetailAddress();

        if (!TextUtils.isEmpty(province)) {
            isSetAdress = true;
        } else {
            province = "";
        }

        if (!TextUtils.isEmpty(city)) {
            isSetAdress = true;
        } else {
            city = "";
        }
        if (!TextUtils.isEmpty(area)) {
            isSetAdress = true;
        } else {
            area = "";
        }
        if (!TextUtils.isEmpty(detail)) {
            isSetAdress = true;
        } else {
            detail = "";
        }

        if (isSetAdress) {
            tvLIanxirenAdress.setText(province + city + area + detail);
        } else {
            tvLIanxirenAdress.setText("---");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results, codes 22 and 33, are handled only when selcetPic set isSelected. The flag
        // is cleared at once, so a second result is ignored. The returned bitmap must be non-null
        // and TakePhotoUtilsToo must expose a file path; that file is uploaded, and the upload
        // reply reopens the image dialog.
        if (requestCode == 22 || requestCode == 33) {
            if(!isSelected){
                return;
            }
            isSelected=false;
            if (takePhotoUtilsToo== null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(BiddingNewActivity.this);
            }
            Bitmap bm = takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            if(bm == null){
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            View mView=inflater.inflate(R.layout.lauyout_bidding_pic_item,null);

            ImageView imgMain=  (ImageView)mView.findViewById(R.id.bidding_pic);
            ImageView imgDel=  (ImageView)mView.findViewById(R.id.bidding_pic_del);

            imgMain.setImageBitmap(bm);

            // The upload works from the saved file path, not the bitmap. An empty path stops here
            // with a toast.
            String path = takePhotoUtilsToo.path;

            if(TextUtils.isEmpty(path)){
                ToastUtil.getInstance().showToast(this, "选择图片失败");

                return;
            }

            List<String> files = new ArrayList<>();
            files.clear();
            files.add(path);

            upFiles(files);

        }else if(requestCode == REQUESET_ACCOUNT){
            // Picker results read the chosen bean from the lianxirenbean extra. A subject result
            // replaces accountBean even when that extra is absent, which resets the row to its
            // hint. A contact result is applied only when non-null.
            if(data==null){
                return;
            }
            Bundle bundle=data.getExtras();
            if(bundle!=null){
                accountBean  = (AccountUserInfoListBean.ContentBean.ListBean) bundle.getSerializable("lianxirenbean");
                initAccountLable(accountBean);
            }
        }else if(requestCode == REQUESET_CONNECT){
            if(data==null){
                return;
            }
            Bundle bundle=data.getExtras();
            if(bundle!=null){
                contentBean  = (ContactUserInfoListBean.ContentBean.ListBean) bundle.getSerializable("lianxirenbean");
                if(contentBean!=null){
                    initLxr(contentBean);
                }
            }
        }else if(requestCode == REQUESET_Login){
            // Back from login: the default subject and contact are loaded again.
            initInfo();
        }
    }

    /**
     * Sends each path as a file in a multipart form with fixed form fields. The reply is routed to
     * getDataSuccess under /filemanage/uploadForm. An empty list still posts the form fields.
     */
    protected void upFiles(List<String> files){
        Map<String, String> map = new HashMap<String, String>();
        map.put("modelId", "123321");
        map.put("cut", "NOCUT");
        map.put("width", "0");
        map.put("higth", "0");
        map.put("watermark", "NO");
        map.put("fileType", "IMAGE");
        map.put("fileFrom", "ANDROID");
        map.put("userId", "0");

        List<File> list = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            String path = files.get(i);
            list.add(new File(path));
        }

        mvpPresenter.loadDataPostFile(
                mActivity,
                BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", map,
                "/filemanage/uploadForm", list);
    }

    /**
     * Confirmation before leaving; only the sure button finishes the activity. Both the title-bar
     * back icon and the hardware back key come here.
     */
    private void backDialog() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        DialogHelper dialog = new DialogHelper.Builder()
                .setWidth((int) (screenWidth * .7))
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_back_layout)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)
                .setOnViewClick((View v, Dialog mDialog) -> {

                    switch (v.getId()) {
                        case R.id.dialog_bidding_cancel:
                            mDialog.dismiss();
                            break;
                        case R.id.dialog_bidding_sure:
                            mDialog.dismiss();
                            finish();
                            break;
                    }

                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)//点击其他区域可以取消
                .create();
        dialog.show(getSupportFragmentManager(), "product");
    }

    /**
     * Fetches the user's default contact with the stored token and applies it when the reply has
     * content. Errors are ignored and leave the contact row as it was.
     */
    void getDefalutLianxiren(){

        String url = BaseServicesAPI.baseUrl + "/contacts/user/default/get";
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, ""));
        DataModleManager dataModleManager=new DataModleManager(this, url, map, "/contacts/user/default/get", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String response,String path) {
                dismissProgressDialog();
                if (path.equals("/contacts/user/default/get") && !isDestroyed()) { // the user may have left the form
                    try {
                        ContactUserInfoBean bean =
                                JsonParser.getInstance().parserJson(response,
                                        ContactUserInfoBean.class);
                        if (bean!= null && bean.content != null) {
                            contentBean= bean.content;
                            initLxr(contentBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void resulDataError(Object... params) {

            }
        });

    }

    /**
     * Fetches the default subject company with an empty body and shows it when the reply has
     * content. Errors are ignored.
     */
    void getDefaultSub(){
        HashMap<String, String> map = new HashMap<>();
        String url = BaseServicesAPI.baseUrl + "/subject/user/default/get";
        DataModleManager dataModleManager=new DataModleManager(this, url, map, "/subject/user/default/get", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String response,String path) {
                if (path.equals("/subject/user/default/get") && !isDestroyed()) {
                    try {
                        AccountUserInfoBean bean =
                                JsonParser.getInstance().parserJson(response, AccountUserInfoBean.class);
                        if (bean!= null && bean.content != null) {
                            accountBean= bean.content;
                            initAccountLable(accountBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void resulDataError(Object... params) {

            }
        });
    }
    private String bizNo;
    private String appSource;

    private ContactUserInfoListBean.ContentBean.ListBean contentBean;
    private AccountUserInfoListBean.ContentBean.ListBean accountBean;//招标主体
    /**
     * Set when a picture selection starts from an item row and cleared by the first photo result,
     * which ties results 22 and 33 to a selection made here.
     */
    boolean isSelected = false;
    public void selcetPic(BiddingItemLayout layout){
        isSelected = true;
        // The row is kept because the upload reply reopens the image dialog on
        // mBiddingItemLayoutPic.
        mBiddingItemLayoutPic = layout;
        showEditHeadImgPopu();
    }


    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            openPhoto();
        }
    };
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(BiddingNewActivity.this);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };
    public void showEditHeadImgPopu() {

        // On Android 6 and later the picker opens only when the camera permission is already
        // granted. Otherwise camera and storage permissions are requested with code 222, a toast
        // is shown and this call returns without opening the picker. Storage permission is not
        // checked once the camera is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        222);
                Toast.makeText(mActivity, "没有权限,请手动开启相机权限", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
    }

    /**
     * Created on first use by the album listener, the camera listener or a photo result, whichever
     * comes first.
     */
    TakePhotoUtilsToo takePhotoUtilsToo = null;

    /**
     * 从相册选择
     */
    public void openPhoto() {
        if (takePhotoUtilsToo== null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(BiddingNewActivity.this);
        }
        takePhotoUtilsToo.getImageFromAlbum();
    }

    BiddingItemLayout mBiddingItemLayoutPic;
    /**
     * Opens the picture dialog for a row with its current pictures, plus picUrl when given. Add
     * closes the dialog and starts a new selection for the same row; confirm passes a non-null
     * list back through addPicItemData.
     */
    private void imgDialog(BiddingItemLayout layoutPic, String picUrl) {


        dialogImg = new DialogImg(BiddingNewActivity.this);
        dialogImg.setTvTitle(layoutPic.getTvLabel().getText().toString());
        dialogImg.setAddImg(new DialogImg.IAddImg() {
            @Override
            public void addImg() {
                dialogImg.dialogDiss();
                selcetPic(layoutPic);
            }
        });
        dialogImg.setiSureListener(new DialogImg.ISureListener() {
            @Override
            public void sure(DialogHelper dialog, List<String> datas) {
                dialog.dismiss();
                if(datas!=null)
                    layoutPic.addPicItemData(datas);
            }
        });

        List<String> datas = layoutPic.getItemPicData();

        // After an upload, picUrl is appended to the list returned by getItemPicData before it is
        // handed to the dialog.
        if(!TextUtils.isEmpty(picUrl) ){
            datas.add(picUrl);
        }
        dialogImg.setData(datas);
        dialogImg.showBiddingListDialog(getSupportFragmentManager());
    }

    private DialogImg dialogImg;






    /**
     * Asks for product names and deposits for a set of product numbers. With items present it
     * sends every group's productNo and tags the request v22. With none it sends mProductNo, split
     * on commas ("A,B" gives [A, B]), and tags it v2. The URL is the v2 endpoint either way; the
     * tag only selects the branch in getDataSuccess.
     */
    private void productsNameByNoV2() {

        String path;
        productBean.productNoList = new ArrayList<>();
        productBean.categoryNo = mProductCategory;

        if (productlist != null && productlist.size() > 0) {
            for (int i = 0; i < productlist.size(); i++) {
                productBean.productNoList.add(productlist.get(i).productNo);
            }
            path = "/products/name/by/no/v22";
        } else {
            // A null mProductNo sends an empty product list.
            if (mProductNo != null) {
                if (mProductNo.contains(",")) {
                    String[] list =mProductNo.split(",");
                    if(list!=null){
                        productBean.productNoList.addAll(Arrays.asList(list));

                    }
                } else {
                    productBean.productNoList.add(mProductNo);
                }
            }
            path = "/products/name/by/no/v2";
        }

        String url = BaseServicesAPI.baseUrl + "/products/name/by/no/v2";
        Map<String, String> map = new HashMap<String, String>();
        // The body is productBean turned into JSON and passed under the parame_enrty key.
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(productBean));

        mvpPresenter.loadDataPostJson
                (mActivity,
                        url, map,
                        path);


    }


    /**
     * Builds one group per returned product, in order, with groupIndex equal to its position, its
     * categoryNo, and its bond as deposit, each added to the total with mode 1. Indices start at
     * 0, so this path expects productlist to be empty, which is when the v2 tag is used.
     */
    private void responseProductsNameByNoV2(BinddingProductListBean response) {

        String productNo = null;
        String categoryNo="";
        String mProductName="";
        for (int i = 0; response.content != null && i < response.content.size(); i++) {
            BinddingProductListBean.Content content = response.content.get(i);
            ArrayList<BiddingProductNameChildBean> childlist = new ArrayList<>();
            BiddingProductNameGroupBean tempObj = new BiddingProductNameGroupBean(childlist, content.productName, content.productNo, true);
            tempObj.categoryNo = content.categoryNo;
            tempObj.deposit = content.biddingBond;
            categoryNo = content.categoryNo;
            // The last product becomes the current group and gets its attributes loaded. With
            // empty content nothing is loaded.
            if(i==(response.content.size()-1)) {
                productNo = tempObj.productNo;
                curGroupSelectIndex = i;
            }
            tempObj.groupIndex = i;
            productlist.add(tempObj);
            setGlobalAllDeposit(tempObj.deposit, 1);

            // The title joins each product's categoryName1 with +: A, B and C give A+B+C.
            if(i==0) {
                mProductName = response.content.get(i).categoryName1;
            }else
                mProductName+="+"+response.content.get(i).categoryName1;
        }
        biddingProductNameListAdapter.notifyDataSetChanged();

        if (productNo != null) {
            getAttributeData(productNo);
        }
        dismissProgressDialog();

        // The category request uses the last product's categoryNo. When there were no products,
        // categoryNo stays empty and this becomes a top-level request.
        requestCategryData("","",categoryNo);
        setToolbarTitle(mProductName);

    }
    public void sendBroadCast(String action){
        Intent broadCastIntent = new Intent(action);
        // Sent through LocalBroadcastManager, so only receivers registered with it get the action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastIntent);
    }


    @Override
    public void getDataSuccess(String response, String requestPath) {
        // Dispatches on the request path string after dismissing the progress dialog. Paths with
        // no branch here, such as /v1/getUserInfo, are ignored.
        dismissProgressDialog();
        if ("/search/keyword/category".equals(requestPath)) {
            // The add-business row disabled in onClick is re-enabled before parsing, so a parse
            // failure still leaves it usable.
            setViewEnabled(bidingGoOnAddBissnisParentLayout, true);

            try {
                NewSearchKeywordCategoryBean bean = JsonParser.getInstance()
                        .parserJson(response, NewSearchKeywordCategoryBean.class);
                responseSearchKeywordCategory(bean);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("/products/name/by/no/v2".equals(requestPath)) {

            try {
                BinddingProductListBean bean = JsonParser.getInstance()
                        .parserJson(response, BinddingProductListBean.class);
                responseProductsNameByNoV2(bean);
                // An empty content list adds no groups and shows a toast.
                if(bean.content==null || bean.content.size()==0)
                    ToastUtil.getInstance().showToast(mActivity, "暂无该业务需求");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("/products/name/by/no/v22".equals(requestPath)) {
            String title = "";
            try {
                BinddingProductListBean bean = JsonParser.getInstance()
                        .parserJson(response, BinddingProductListBean.class);

                // The v22 reply only rebuilds the toolbar title from categoryName1 values joined
                // by +. Groups and deposits are left as they are.
                for (int i = 0; i < bean.content.size(); i++) {
                    if(i==0)
                        title  = bean.content.get(i).categoryName1;
                    else
                        title+="+"+bean.content.get(i).categoryName1;
                }
                setToolbarTitle(title);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("/filemanage/uploadForm".equals(requestPath)) {

            try {
                UploadPictureBean bean = JsonParser.getInstance().parserJson(response, UploadPictureBean.class);
                if (bean ==null || bean.content == null || bean.content.size() <= 0) {
                    ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                } else {

                    // Only the first uploaded file's URL is used. It reopens the image dialog for
                    // the row that started the selection, with that URL added.
                    if (!TextUtils.isEmpty(bean.content.get(0).fileUrl)) {
                        imgDialog(mBiddingItemLayoutPic,bean.content.get(0).fileUrl);
                    }
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
                e.printStackTrace();
            }

        }else if (requestPath.equals("/order/v2/createOrder")) {

            try {

                BiddingResponseBean bean = JsonParser.getInstance().parserJson(response, BiddingResponseBean.class);
                if (bean != null && bean.content!=null) {
                    // A created order is announced to order lists through EventBus. The price
                    // string is the total's default double text, so 500.0 gives "500.0", and the
                    // product name is mProductcName, which setOrderName filled during validation.
                    EventBus.getDefault().post(new OrderListEvent());

                    String price="" + globalAllDeposit;
                    String productName=mProductcName;
                    int from = Const.FROM_BIDDING;
                    // No deposit means nothing to pay. The screens listed in removeClasss are
                    // removed, the order list opens on ORDER_PAGE_POS_2, and
                    // BROADCAST_ACTION_WAIT_PAY_SUCCESS is sent 500 ms later from the Timer's own
                    // thread.
                    if (globalAllDeposit <= 0) {

                        Class[] removeClasss = new Class[]{ProjectCenterDetailNewActivity.class, MarketSearchActivity.class,
                                MarketSearchResultActivity.class, ProductDetailNewActivity.class};
                        ActivityManagerUtil.getInstance().removeActivityCurList(removeClasss);
                        startActivity(new Intent(this, OrderListActivity.class)
                                .putExtra(MyOrderFragment.EXTRA_ORIGIN_ORDER_BIDDING_PAY_SUCCESS,true)
                                .putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS,MyOrderFragment.ORDER_PAGE_POS_2));

                        // 延时通知订单列表刷新
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                sendBroadCast(MyOrderFragment.BROADCAST_ACTION_WAIT_PAY_SUCCESS);
                            }
                        }, 500);

                        finish();
                    } else {
                        // With a deposit the payment dialog opens for the new order. Its commit
                        // callback removes the same screens, opens SuccessActivity with the pay
                        // type and the isWx flag as isSuccess, clears the static dialog reference
                        // and finishes.
                        showSelectPayTypeDialog(bean.content.orderNo, price, productName,null,1,from, new SelectPayTypeDialog.OnMyClickListener() {
                            @Override
                            public void onClickCommit(int type, boolean isWx) {
                                Class[] removeClasss = new Class[]{ProjectCenterDetailNewActivity.class, MarketSearchActivity.class,
                                        MarketSearchResultActivity.class, ProductDetailNewActivity.class};
                                ActivityManagerUtil.getInstance().removeActivityCurList(removeClasss);
                                Intent intent = new Intent(BiddingNewActivity.this, SuccessActivity.class);
                                intent.putExtra("isSuccess", isWx);
                                intent.putExtra("from", from);
                                intent.putExtra("orderNo", bean.content.orderNo);
                                intent.putExtra("type", type);
                                startActivity(intent);
                                selectPayTypeDialog = null;
                                finish();

                            }
                        });
                    }
                } else {
                    // A reply without content shows the failure toast, and the screen stays open.
                    ToastUtil.getInstance().showToast(this, "发标失败:");
                    return;
                }

            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this,e.getMessage());
                e.printStackTrace();
                return;
            }

        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean errorMsg, String requestPath) {

        // Order failures re-enable the submit button disabled in sureInfo. Other failures
        // re-enable the add-business row, dismiss the progress dialog and show the server message.
        // A userInfo failure only shows the message.
        if (requestPath != null && requestPath.equals("/v1/getUserInfo")) {
            ToastUtil.getInstance().showToast(this, errorMsg.msg + "");
        }else if (requestPath.equals("/order/v2/createOrder")) {
            btnCreate.setEnabled(true);
        } else {
            setViewEnabled(bidingGoOnAddBissnisParentLayout, true);
            dismissProgressDialog();
            ToastUtil.getInstance().showToast(this, errorMsg.msg + "");
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Running total of item deposits, changed only through setGlobalAllDeposit. Its value is also
     * sent as the order deposit and decides which path follows order creation.
     */
    private double globalAllDeposit = 0;//总保证金

    /**
     * mode picks the operation: 0 subtracts price, 1 adds it, 2 replaces the total, and any
     * other value only redraws. Example: adding deposits 200 and 300 gives 500, deleting the 200
     * group gives 300, and mode 2 with 0 resets it to 0.
     */
    private void setGlobalAllDeposit(double price, int mode) {
        if (mode == 0) {
            globalAllDeposit -= price;
        } else if (mode == 1) {
            globalAllDeposit += price;
        } else if (mode == 2) {
            globalAllDeposit = price;
        }

        // The first character, the currency sign, is drawn at 12dp by the span. The rest is
        // whatever StringUtils.twoDecimals returns for the total.
        String priceStr = "¥" + StringUtils.twoDecimals("" + globalAllDeposit);
        Spannable ss = new SpannableString(priceStr);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ss);
        tvPrice.setGravity(Gravity.BOTTOM);
        // A total of 0 or less hides the deposit and agreement rows with INVISIBLE, which keeps
        // their space in the layout.
        if (globalAllDeposit <= 0) {
            bidding_new_buttom_money_parent.setVisibility(View.INVISIBLE);
            bidding_xieyi_layout.setVisibility(View.INVISIBLE);
        } else {
            bidding_new_buttom_money_parent.setVisibility(View.VISIBLE);
            bidding_xieyi_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the attribute template for one product, sent as a one-element JSON list. The reply
     * goes to the group whose groupIndex equals curGroupSelectIndex when the reply arrives, not
     * when the request was sent.
     */
    private void getAttributeData(String productNo) {
        String url = BaseServicesAPI.baseUrl + "/products/detail/by/no/v2";
        Map<String, String> map = new HashMap<String, String>();
        List<String> list = new ArrayList<>();
        list.add(productNo);
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(list));
        DataModleManager dataModleManager = new DataModleManager(this, url, map, "/products/detail/by/no/v2", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String response, String path) {
                dismissProgressDialog();
                if (path.equals("/products/detail/by/no/v2")) {
                    try {
                        BiddingZyqkResponse bean =
                                JsonParser.getInstance().parserJson(response, BiddingZyqkResponse.class);
                        if (bean != null && bean.getContent() != null && productlist != null && productlist.size() > 0) {

                            BiddingProductNameGroupBean selectTempItem = null;
                            for (int i = 0; i < productlist.size(); i++) {
                                BiddingProductNameGroupBean tempObj = productlist.get(i);
                                if (curGroupSelectIndex == tempObj.groupIndex) {
                                    selectTempItem = tempObj;
                                    break;
                                }
                            }

                            if (selectTempItem != null) {
                                BiddingProductNameChildBean childtempObj = new BiddingProductNameChildBean();
                                childtempObj.object = bean;
                                // A group that already has a deposit from the name lookup keeps
                                // it. Only a group at 0 takes the template's deposit and adds it
                                // to the total, so this path does not add the same group's deposit
                                // twice.
                                if(selectTempItem.deposit<=0 ){
                                    selectTempItem.deposit=bean.getDeposit();
                                    setGlobalAllDeposit(selectTempItem.deposit, 1);//增加保证金
                                }
                                selectTempItem.mList.add(childtempObj);
                                biddingProductNameListAdapter.notifyDataSetChanged();
                                // The child is appended each time a reply arrives for the group,
                                // and then the group is expanded.
                                biddingProductNameListAdapter.expandGroup(selectTempItem);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void resulDataError(Object... params) {
                dismissProgressDialog();
            }
        });
    }

    private void responseSearchKeywordCategory(NewSearchKeywordCategoryBean bean) {
        // Shapes the category reply for the dialog. Top-level gives one entry per Content titled
        // with firstCategoryName. Otherwise each Content becomes an entry titled with
        // secondCategoryName that holds its secondProducts as child entries. Every entry keeps the
        // raw bean in object, which the dialog callbacks cast back.
        if(isFirstCategory) {
            List<CategoryBean.DataBean> listTop = new ArrayList<>();
            CategoryBean.DataBean categoryBean;
            if (bean.content != null) {
                for (int i = 0; i < bean.content.size(); i++) {
                    NewSearchKeywordCategoryBean.Content content = bean.content.get(i);

                    categoryBean = new CategoryBean.DataBean();
                    categoryBean.title = content.firstCategoryName;
                    categoryBean.object=content;
                    listTop.add(categoryBean);
                }
            }
            if (biddingCategrayDialog != null) {
                biddingCategrayDialog.setDataToFirstCategrayView(listTop);
                biddingCategrayDialog.showFirstLayout();
            }
            listTop.clear();
        } else{
            List<CategoryBean.DataBean> listTop = new ArrayList<>();
            if (bean.content != null) {
                for (int i = 0; i < bean.content.size(); i++) {
                    NewSearchKeywordCategoryBean.Content content = bean.content.get(i);
                     String name = content.firstCategoryName;
                    CategoryBean.DataBean categoryBean = new CategoryBean.DataBean();
                    categoryBean.title = content.secondCategoryName;
                    categoryBean.object=content;
                    if (content.secondProducts!=null) {

                        for (int j = 0; j < content.secondProducts.size(); j++) {
                            NewSearchKeywordCategoryBean.Content.SecondProduct secondBean = content.secondProducts.get(j);
                            CategoryBean.DataBean.DataListBean productItem = new CategoryBean.DataBean.DataListBean();
                            productItem.title = secondBean.productName;
                            productItem.object = secondBean;
                            categoryBean.dataList.add(productItem);
                        }
                    }
                    listTop.add(categoryBean);
                }
            }
            if(biddingCategrayDialog!=null) {
                biddingCategrayDialog.setDataToSecondCategrayView(listTop);
            }
            listTop.clear();

        }
    }

    /**
     * Static, so the payment dialog reference is shared by every instance of this activity.
     * showSelectPayTypeDialog replaces it and the commit path sets it to null.
     */
    public static SelectPayTypeDialog selectPayTypeDialog;//支付弹框
    public SelectPayTypeDialog getSelectPayTypeDialog(){
        return selectPayTypeDialog;
    }
    public void showSelectPayTypeDialog(String orderNum,String price,String productName,String initRtnVal,int inBussType,int from,SelectPayTypeDialog.OnMyClickListener listener){

        // Builds a payment dialog that cannot be cancelled by back or an outside tap. The wrapper
        // listener forwards a commit to listener only when one was given.
        selectPayTypeDialog = null;
        selectPayTypeDialog = new SelectPayTypeDialog().builder(this);


        selectPayTypeDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNum)
                .withProductName(productName)
                .withPrice(price)
                .withFrom(from)
                .withIniRtnVal(initRtnVal)
                .withInBussType(inBussType)
                .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int type, boolean isWx) {
                        if (listener != null)
                            listener.onClickCommit(type, isWx);
                    }
                }).show();
    }

    //监听删除招标主体和删除联系人
    class InfoDelReceiver extends BroadcastReceiver {
        public InfoDelReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Each branch acts only when something is selected and the broadcast carries extras.
            // The id string is parsed as an int, and a missing or non-numeric id is caught. A
            // match clears the subject row or switches back to the add-contact row and drops the
            // bean, so submission will ask for it again.
            if (intent.getAction().equals(BROADCAST_ACTION_ACCOUNT_DEL))
            {

                if(accountBean==null) {
                    return;
                }
                Bundle bundle = intent.getExtras();
                if(bundle==null) {
                    return;
                }

                String id = bundle.getString("id");
                try {
                    int value = Integer.parseInt(id);
                    if(accountBean.getId() == value){
                        itemBanligongsi.getTvContent().setText("");
                        itemBanligongsi.getTvContent().setHint("请选择");
                        itemBanligongsi.getImgRight().setImageResource(R.drawable.icon_arrow_right);
                        accountBean = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (intent.getAction().equals(BROADCAST_ACTION_LIANXIREN_DEL))
            {

                if(contentBean==null) {
                    return;
                }

                Bundle bundle = intent.getExtras();
                if(bundle ==null) {
                    return;
                }

                String id = bundle.getString("id");
                try {
                    int value = Integer.parseInt(id);
                    if(contentBean.getId() == value){
                        itemAddLianxiren.setVisibility(View.VISIBLE);
                        lianxirenInfoLayout.setVisibility(View.GONE);
                        contentBean = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public void yanshouBizozhunDialog(String yanShouStr){
        // Shows an item's acceptance standard in a full-width bottom dialog after a login check.
        // The close icon dismisses it.
        boolean isLogin=isLogin();
        if (!isLogin) {
            return;
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        DialogHelper dialog = new DialogHelper.Builder()
                .setWidth(screenWidth)
                .layoutResId(R.layout.dialog_yanshoubiaozhun)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View mView) {

                        TextView item_bidding_yanshou_tv = (TextView) mView.findViewById(R.id.item_bidding_yanshou_tv);
                        item_bidding_yanshou_tv.setText(yanShouStr);

                    }
                })
                .clickId(R.id.item_bidding_yanshou_title_right_cancle)
                .setOnViewClick((View v, Dialog mDialog) -> {

                    switch (v.getId()) {
                        case R.id.item_bidding_yanshou_title_right_cancle:
                            mDialog.dismiss();
                            break;
                    }

                })
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)//点击其他区域可以取消
                .create();
        dialog.show(getSupportFragmentManager(), "sendEmail");


    }

    /**
     * One upload bean reused for every submission. getmBiddingUploadNewBean clears its detail
     * list, and setOrderName rebuilds orderName on each call.
     */
    private BiddingUploadResultBean biddingUploadNewBean=new BiddingUploadResultBean();


    @OnClick(R.id.bidding_create_btn)
    void toBidding(){
        // Submission entry: a login check, a fast-click guard, then validation that fills the
        // bean. Only a fully valid form reaches the confirmation dialog.
        boolean isLogin=isLogin();
        if(isLogin==false){
            return;
        }

        //实现阻止快速点击
        if (!APPUtil.stopFastOnclick()) {
            return;
        }

        boolean isok=getmBiddingUploadNewBean();

        if(isok) {
            sureInfo();
        }
    }

    private void commitBiddingData() {

        // Posts the bean as JSON under parame_enrty. The reply is handled in getDataSuccess or
        // getDataFail under /order/v2/createOrder.
        final String mData=JsonParser.getInstance().parserObj2Json(biddingUploadNewBean);
        Map<String, String> map = new HashMap<String, String>();
        map.put("parame_enrty", mData);

        mvpPresenter.loadDataPostJson
                (this,
                        BaseServicesAPI.baseUrl + "/order/v2/createOrder", map,
                        "/order/v2/createOrder");
    }

    private void requestUserInfoData(){
        // Posts with no parameters. A failure shows the server message in getDataFail.
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity,
                    BaseServicesAPI.baseUrl + "/v1/getUserInfo", null,
                    "/v1/getUserInfo");
        }
    }


    /**
     * Counts how often each item name occurs, in first-seen order, so orderName lists each name
     * once with a count.
     */
    private LinkedHashMap<String,Integer> orderNameMap=new LinkedHashMap<>();
    private void setOrderName(String orderName,int type){
        // Type 0 lowers a name's count and drops it at 0, type 1 raises it, and type 2 clears all;
        // orderName is then rebuilt and copied to mProductcName. Adding A, B and A gives A(2)+B,
        // and a later type 0 for A gives A+B.
        biddingUploadNewBean.orderName="";
        Integer count=orderNameMap.get(orderName);
        if(count==null)
            count=0;
        if(type == 0){
            if (count!=null && count.intValue()>0) {
                int newCount = count.intValue()-1;
                if(newCount<=0){
                    orderNameMap.remove(orderName);

                }else{
                    orderNameMap.put(orderName, newCount);

                }
            }
        }else if(type == 1){
            if (count!=null && count.intValue()>=0) {
                int newCount = count.intValue()+1;
                orderNameMap.put(orderName,newCount);
            }
        }else if(type == 2){
            orderNameMap.clear();
        }

        if(!orderNameMap.isEmpty()) {
            String tempStr = "";
            for (Map.Entry<String, Integer> entry : orderNameMap.entrySet()) {
                String name = entry.getKey();
                Integer mCount = entry.getValue();
                if(mCount.intValue()>1) {
                    tempStr += name + "(" + mCount + ")+";
                }else{
                    tempStr += name + "+";
                }
            }
            // Drops the trailing + added after the last name.
            String data = tempStr.substring(0, tempStr.length() - 1);
            biddingUploadNewBean.orderName += data;
        }else{
            biddingUploadNewBean.orderName="";
        }

        mProductcName=biddingUploadNewBean.orderName;
    }
    private boolean getmBiddingUploadNewBean() {
        // Fills the shared upload bean and validates in a fixed order, returning false with a
        // toast at the first problem: item data incomplete, no items, missing subject unless
        // personal is allowed, no region, empty remark, no contact, contact name, contact phone,
        // remark under 5 or over 1000 characters, agreement unchecked. A missing contact sex is
        // set to "0" instead of failing.
        BiddingUploadResultBean biddingUploadNewBean = this.biddingUploadNewBean;
        biddingUploadNewBean.ordersDetailDtoList.clear();

        orderNameMap.clear();
        // Without an adapter this reports success at once, with nothing filled in.
        if(biddingProductNameListAdapter==null){
            return true;
        }
        Map<BiddingProductNameGroupBean, BiddingAttributeView> biddingAttributeViewMap = biddingProductNameListAdapter.getBiddingAttributeViewMap();
        if(biddingAttributeViewMap==null) {
            ToastUtil.getInstance().showToast(this, "请完善所有项目信息！");
            return false;
        }

        // Each entry of the adapter's attribute-view map becomes one order detail, with its
        // templates and attributes copied field by field. A view that returns null data stops
        // submission with that item's name, and groups absent from the map add no detail here.
        for (Map.Entry<BiddingProductNameGroupBean, BiddingAttributeView> entry : biddingAttributeViewMap.entrySet())
        {
            BiddingProductNameGroupBean groupBean = entry.getKey();
            BiddingAttributeView attributeView = entry.getValue();
            setOrderName(groupBean.mName,1);

            BiddingUploadResultBean.OrdersDetailDto detailDto = new BiddingUploadResultBean.OrdersDetailDto();
            detailDto.productCategory = groupBean.categoryNo;
            detailDto.productName = groupBean.mName;
            detailDto.productNo = groupBean.productNo;


            if (attributeView != null) {
                List<BiddingUploadBean.OrdersTemplateDtoListBean> biddingUpload = attributeView.getAttributeData();
                if(biddingUpload == null){
                    ToastUtil.getInstance().showToast(this, "请完善 "+groupBean.mName+" 项目信息！");
                    return false;
                }
                for (int i = 0; i < biddingUpload.size(); i++) {
                    BiddingUploadBean.OrdersTemplateDtoListBean bean = biddingUpload.get(i);
                    BiddingUploadResultBean.OrdersDetailDto.OrdersTemplateDto templateDto = new BiddingUploadResultBean.OrdersDetailDto.OrdersTemplateDto();
                    templateDto.serviceTemplateName = bean.getServiceTemplateName();
                    List<BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean> list = bean.getSaveOrdersAttributeDtoList();
                    for (int j = 0; j < list.size(); j++) {
                        BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean attributeBean = list.get(j);
                        BiddingUploadResultBean.OrdersDetailDto.OrdersTemplateDto.SaveOrdersAttributeDto saveOrdersAttributeDto = new BiddingUploadResultBean.OrdersDetailDto.OrdersTemplateDto.SaveOrdersAttributeDto();
                        saveOrdersAttributeDto.attributeName = attributeBean.getAttributeName();
                        saveOrdersAttributeDto.attributeType = attributeBean.getAttributeType();
                        saveOrdersAttributeDto.attributeValue = attributeBean.getAttributeValue();
                        templateDto.saveOrdersAttributeDtoList.add(saveOrdersAttributeDto);
                    }
                    detailDto.ordersTemplateDtoList.add(templateDto);
                }

            }
            biddingUploadNewBean.ordersDetailDtoList.add(detailDto);

        }

        String mname="";
        // Names only the first group whose isObtailData is false; the loop stops there.
        for(int i=0;i<productlist.size();i++){
            BiddingProductNameGroupBean mGroupbean=productlist.get(i);
            if(!mGroupbean.isObtailData){
                mname+=mGroupbean.mName;
                break;
            }
        }

        if(!TextUtils.isEmpty(mname)){
            ToastUtil.getInstance().showToast(this, "请完善 "+mname+" 项目信息！");
            return false;
        }

        if(productlist.size()<=0){
            ToastUtil.getInstance().showToast(this, "请至少添加一项业务");
            return false;
        }

        // The subject check reads the row's shown text, not accountBean.
        if(!mSupportPernal && TextUtils.isEmpty(itemBanligongsi.getTvContent().getText())){
            ToastUtil.getInstance().showToast(this, "请选择招标主体");
            return false;
        }

        if (TextUtils.isEmpty(mDistrictArea)) {
            ToastUtil.getInstance().showToast(this, "请选择办理地区");
            return false;
        }

        String mbeizhu=etBeizhu.getText().toString();
        if(TextUtils.isEmpty(mbeizhu)){
            ToastUtil.getInstance().showToast(this, "请输入备注信息");
            return false;
        }

        if(contentBean==null){
            ToastUtil.getInstance().showToast(this, "请选择联系人");
            return false;
        }

        if(TextUtils.isEmpty(contentBean.getContactsName())){
            ToastUtil.getInstance().showToast(this, "联系人姓名不能为空,请完善联系人信息");
            return false;
        }

        if(TextUtils.isEmpty(contentBean.getContactsSex())){
            contentBean.setContactsSex("0");
        }

        if(TextUtils.isEmpty(contentBean.getContactsPhone())){
            ToastUtil.getInstance().showToast(this, "联系人电话不能为空,请完善联系人信息");
            return false;
        }
        if(mbeizhu.length()<5){
            ToastUtil.getInstance().showToast(this, "备注信息不能小于5字");
            return false;
        }
        if(mbeizhu.length()>1000){
            ToastUtil.getInstance().showToast(this, "备注信息不能大于1000字");
            return false;
        }
        if(!cbXieyi.isChecked()){
            ToastUtil.getInstance().showToast(this, "请您阅读并同意遵守《示例网招标保证金规则》");
            return false;
        }

        // Subject fields are set only when a subject bean exists. The other values are fixed:
        // finance 0, source Android, tender days 10. The send address comes from saved
        // preferences, falling back to 全国 and 0.
        if(accountBean!=null){
            biddingUploadNewBean.orderMainId=""+accountBean.getId();
            biddingUploadNewBean.enterpriseName=""+accountBean.getCompanyName();
        }
        biddingUploadNewBean.dealAddress = mDistrictArea;//办理地区
        biddingUploadNewBean.dealAddressNo = mDistrictCode;//办理地区代码
        biddingUploadNewBean.deposit = "" + globalAllDeposit;//保证金
        biddingUploadNewBean.finance = "" + "0";
        biddingUploadNewBean.orderMemo = "" + mbeizhu;
        biddingUploadNewBean.orderSources = "Android";
        biddingUploadNewBean.orderType = "" + mOrderType;
        biddingUploadNewBean.sendAddress = SharedPreferencesTool.getInstance(this).getString("areaName", "全国");
        biddingUploadNewBean.sendAddressNo = SharedPreferencesTool.getInstance(this).getString("areaID", "0");//发件地址
        biddingUploadNewBean.tenderDays = "10";
        biddingUploadNewBean.userContactsId=""+contentBean.getId();//联系人id

        if(!TextUtils.isEmpty(appSource)){
            biddingUploadNewBean.createOrderThirdInfo.appSource=appSource;
        }
        if(!TextUtils.isEmpty(bizNo)){
            biddingUploadNewBean.createOrderThirdInfo.bizNo =bizNo;
        }

        return true;
    }

    /**
     * Reuses the leave-dialog layout with its two buttons relabelled: the view with the cancel id
     * reads 确认 and submits, while the one with the sure id reads 取消 and only dismisses.
     */
    private void sureInfo() {

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View mView=inflater.inflate(R.layout.dialog_bidding_back_layout,null);
        TextView tvQuxiao= (TextView) mView.findViewById(R.id.dialog_bidding_cancel);
        TextView tvQueren= (TextView) mView.findViewById(R.id.dialog_bidding_sure);
        TextView tvContent= (TextView) mView.findViewById(R.id.tv_content);
        tvQueren.setText("取消");
        tvQuxiao.setText("确认");
        tvContent.setText("请确认填写信息无误后再提交");

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        DialogHelper dialog = new DialogHelper.Builder()
                .setWidth((int) (screenWidth * .7))
                .dialogView(mView)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)
                .setOnViewClick((View v, Dialog mDialog) -> {

                    switch (v.getId()) {
                        case R.id.dialog_bidding_cancel:
                            // Submitting disables btnCreate, sets contractStatus to 1, shows
                            // progress and posts the order. The button is re-enabled by
                            // getDataFail on an order failure, and success leads to finish.
                            btnCreate.setEnabled(false);

                            biddingUploadNewBean.contractStatus="1";
                            showProgressDialog("正在处理，请稍后...");
                            commitBiddingData();
                            break;
                        case R.id.dialog_bidding_sure:
                            mDialog.dismiss();
                            break;
                    }

                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)//点击其他区域可以取消
                .create();
        dialog.show(getSupportFragmentManager(), "product");
    }
    private boolean isLogin() {
        // Reads the stored token. When it is empty, this starts login for REQUESET_Login, whose
        // result reruns initInfo, and returns false so callers simply return.
        String token = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, LoginMainActivity.class);
            startActivityForResult(intent, REQUESET_Login);

            return false;
        } else {
            return true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so all key-down events are consumed here, and a back
        // press only opens the leave dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 自定义回退按钮的方法
            backDialog();
        }
        return true   ;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initReceiver before the base teardown.
        if(mReceiver!=null)
            unregisterReceiver(mReceiver);
        super.onDestroy();
    }

}
