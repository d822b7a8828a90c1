/*
 * Screen where a seller fills in, or edits, the acceptance material for a sold order: a
 * description and up to nine images, which are then submitted. onCreate reads orderNo and from out
 * of the intent, always requests the order detail, and prefills the saved acceptance data only
 * when from is non-empty. Every server call goes through the presenter with a tag string, and
 * replies come back through getDataSuccess or getDataFail, which switch on that tag to pick a
 * dealWith method. img_beanList is shared by the image grid, the upload handlers and the submit
 * step; while room remains, its last entry is an empty-path placeholder that acts as the add tile.
 * Picked or captured images are uploaded first, the returned URLs are inserted before the
 * placeholder, and submission joins those URLs with commas.
 */
package com.norvotia.c.client.market.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.adapter.ImgsAdapter;
import com.norvotia.c.client.market.adapter.MarketOrderSaleInfoFeeAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;
import com.norvotia.c.client.market.bean.ImgBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Activity that is both the MVP view for NetWorkNewPresenter and the click listener for the back
 * button, the fee toggle row and the submit button.
 */
public class MarketApplyCheckActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.market_back)
    ImageView market_back;

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;

    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;

    @BindView(R.id.order_fee_rv)
    RecyclerView order_fee_rv;
    /**
     * Built over img_beanList itself, so changing the list and then notifying the adapter updates
     * the grid.
     */
    private ImgsAdapter imgs_grid_adapter;
    private MarketOrderSaleInfoFeeAdapter marketOrderSaleInfoFeeAdapter;
    /**
     * One shared empty-path instance, appended at setup and again after the delete screen returns,
     * so the grid can tell the add tile apart by its empty path.
     */
    private ImgBean defaultImgBean;//默认的数据
    /**
     * Request codes for the image selector and for MarketDeleteImgActivity; onActivityResult
     * branches on them.
     */
    private int SELECTIMG = 1009, DELETEIMG = 1010;
    /**
     * Position read by showEditHeadImgPopu and deletePhotoListener to pick and remove an entry.
     */
    private int clcikPosition;
    @BindView(R.id.textNumber)
    TextView textNumber;

    @BindView(R.id.apply_check_total_rl)
    RelativeLayout apply_check_total_rl;

    @BindView(R.id.apply_check_total_iv)
    ImageView apply_check_total_iv;

    @BindView(R.id.layout_market_apply_check_submit)
    LinearLayout layout_market_apply_check_submit;

    @BindView(R.id.market_apply_check_des)
    EditText market_apply_check_des;

    @BindView(R.id.check_order_type)
    TextView check_order_type;
    @BindView(R.id.check_order_time)
    TextView check_order_time;
    @BindView(R.id.check_order_price)
    TextView check_order_price;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.check_order_goods_name)
    TextView check_order_goods_name;
    @BindView(R.id.check_order_goods_price)
    TextView check_order_goods_price;
    @BindView(R.id.check_order_goods_icon)
    ImageView check_order_goods_icon;

    @BindView(R.id.market_order_fee_ll)
    LinearLayout market_order_fee_ll;
    @BindView(R.id.market_order_sale_ghf)
    TextView market_order_sale_ghf;
    @BindView(R.id.sale_detail_ptdbz_iv)
    ImageView sale_detail_ptdbz_iv;


    /**
     * Taken from the intent and sent in every order request on this screen.
     */
    private String orderNo;
    private ProgressDialog progressDialog;
    /**
     * A non-empty value switches the screen to edit mode: the existing data is loaded and submit
     * calls the update endpoint.
     */
    private String from;
    /**
     * Last parsed order detail; it stays null until dealWithDetail runs, which the fee toggle
     * checks.
     */
    private GoodsSalesDetailBean parentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_apply_check);
        ImmersionBar.with(this).init();
        Intent intent=getIntent();
        orderNo = intent.getStringExtra("orderNo");
        from = intent.getStringExtra("from");
        // Not cancelable by the user, so it is closed only by the success or failure callbacks for
        // submit and upload.
        progressDialog = new ProgressDialog(this);

        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在提交中...");

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        initView();
        // In edit mode the saved description and images are requested as well, so the user sees
        // them before changing anything.
        if (!TextUtils.isEmpty(from)) {
            tv_title_market_center.setText("修改验收资料");
            loadCheckDetail();
        } else {
            tv_title_market_center.setText("填写验收资料");
        }
        // The order summary is needed in both modes.
        loadDetail();

        // Keeps the character counter in textNumber in step with the description field.
        market_apply_check_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // afterTextChanged runs right after this and overwrites the counter with the full
                // length, so the value shown in the end is always the text length.
                textNumber.setText((start + count) + "");

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                if (TextUtils.isEmpty(charSequence)){
                    textNumber.setText("0");
                }else {
                    textNumber.setText(charSequence.length() + "");
                }

            }
        });

    }

    /**
     * The reply comes back tagged with the same path and is routed to dealWithDetail.
     */
    private void loadDetail() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo); //订单号
        Log.i("deli", "我卖出的订单详情参数：" + new Gson().toJson(paramsMap));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/seller/getOrderDetail", paramsMap,
                "/trade/order/seller/getOrderDetail", true);
    }

    /**
     * orderSources is sent as 1, the same value used by create and update; the reply is routed to
     * dealWithCheckDetail.
     */
    private void loadCheckDetail() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo); //订单号
        paramsMap.put("orderSources", 1); //订单来源
        Log.i("deli", "查看验收详情参数：" + new Gson().toJson(paramsMap));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/detail", paramsMap,
                "/trade/order/acceptance/detail", true);
    }

    /**
     * The fee list starts empty and is filled by dealWithDetail once the order detail arrives.
     */
    private void initView() {
        market_back.setOnClickListener(this);
        apply_check_total_rl.setOnClickListener(this);
        tv_title_market_center.setText("填写验收资料");
        layout_market_apply_check_submit.setOnClickListener(this);

        order_fee_rv.setLayoutManager(new LinearLayoutManager(this));
        marketOrderSaleInfoFeeAdapter = new MarketOrderSaleInfoFeeAdapter(R.layout.sale_order_fee_item, new ArrayList<>());
        marketOrderSaleInfoFeeAdapter.openLoadAnimation();
        order_fee_rv.setAdapter(marketOrderSaleInfoFeeAdapter);

        // Seeds img_beanList with the placeholder; the submit check and every later
        // insert-before-last assume the list is not empty.
        setRvImgs();
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.apply_check_total_rl:
                // Toggles the fee breakdown and flips the arrow icon to match.
                if (market_order_fee_ll.getVisibility() == View.VISIBLE) {
                    market_order_fee_ll.setVisibility(View.GONE);
                    apply_check_total_iv.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    market_order_fee_ll.setVisibility(View.VISIBLE);
                    apply_check_total_iv.setImageResource(R.drawable.icon_arrow_top);
                    // The transfer-fee label shows only when the order detail has arrived and
                    // getBearsTransferFee() is 1; before the detail loads it stays hidden.
                    if (parentBean != null && parentBean.getContent().getBearsTransferFee() == 1) {
                        market_order_sale_ghf.setVisibility(View.VISIBLE);
                    } else {
                        market_order_sale_ghf.setVisibility(View.GONE);
                    }
                    sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_market_apply_check_submit:
                // The list always holds at least the placeholder, so reading the last entry is
                // valid. [placeholder] alone blocks submission with the "image cannot be empty"
                // toast; [a, placeholder] passes.
                ImgBean imgBean = img_beanList.get(img_beanList.size() - 1);
                if (img_beanList.size() == 1 && TextUtils.isEmpty(imgBean.getImgPath())) {
                    toastShow("图片不能空");
                    return;
                }
                // Shown before the request; it is closed in getDataSuccess cases 1 and 3, in
                // getDataFail, or on a JSONException.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // from decides which endpoint is used: create for a new application, update when
                // editing.
                if (TextUtils.isEmpty(from)) {
                    applyCheck();
                } else {
                    modifyCheckDetail();
                }

                break;
        }
    }

    /**
     * Builds the same body as applyCheck and also sends the current user's userCode; the reply is
     * routed to dealWithModifyCheckDetail.
     */
    private void modifyCheckDetail() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("orderSources", 1);
        paramsMap.put("sellerAcceptanceContent", market_apply_check_des.getText().toString().trim());
        // Joins only non-empty paths, so the placeholder is skipped: [a.jpg, b.jpg, placeholder]
        // gives "a.jpg,b.jpg".
        String str = "";
        for (ImgBean bean : img_beanList) {
            String imgPath = bean.getImgPath();
            if (!TextUtils.isEmpty(imgPath)) {
                if (TextUtils.isEmpty(str)) {
                    str = imgPath;
                } else {
                    str += "," + imgPath;
                }
            }
        }
        paramsMap.put("sellerAcceptanceImage", str);

        paramsMap.put("userCode", UserHelper.getUserInfo().content.userCode);

        Log.i("deli", "卖家申请验收参数：" + new Gson().toJson(paramsMap));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/seller/update", paramsMap,
                "/trade/order/acceptance/seller/update", true);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * First maps the reply tag to a number, then dispatches on it; an unknown tag leaves -1 and
     * nothing happens. A JSONException from parsing only closes the progress dialog.
     */
    @Override
    public void getDataSuccess(String data, String tag) {
        try {
            int code = -1;
            switch (tag) {
                case "lifePic":
                    code = 0;
                    break;
                case "/trade/order/acceptance/seller/create":
                    code = 1;
                    break;
                case "/trade/order/acceptance/detail":
                    code = 2;
                    break;
                case "/trade/order/acceptance/seller/update":
                    code = 3;
                    break;
                case "/trade/order/seller/getOrderDetail":
                    code = 4;
                    break;
            }
            switch (code) {

                case 0:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dealWithUpImgs(data);
                    break;
                case 1:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dealWithApplyCheck(data);
                    break;
                // The two detail loads are not preceded by progressDialog.show() in this class, so
                // these branches do not close it.
                case 2:
                    dealWithCheckDetail(data);
                    break;
                case 3:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dealWithModifyCheckDetail(data);
                    break;
                case 4:
                    dealWithDetail(data);
                    break;
            }
        } catch (JSONException e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Fills the order summary and fee list from the order detail, and keeps the parsed bean for
     * the fee toggle.
     */
    private void dealWithDetail(String data) throws JSONException {
        GoodsSalesDetailBean bean = JsonParser.getInstance().parserJson(data, GoodsSalesDetailBean.class);
        parentBean = bean;

        List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> list = new ArrayList<>();

        // The server's fee list may be null; in that case only the goods-amount row built below is
        // shown.
        if (bean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList() != null) {
            list.addAll(bean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList());
        }

        // A synthetic row whose amount is the trademark price, placed first so the goods amount
        // heads the fee breakdown.
        GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean = new GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean();
        orderFeeAttributeVoListBean.setFeeAttributeName("商品金额");
        orderFeeAttributeVoListBean.setFeeAttributeAmount(bean.getContent().getOrderDetailMarkVo().getTrademarkPrice());
        list.add(0, orderFeeAttributeVoListBean);
        marketOrderSaleInfoFeeAdapter.setNewData(list);

        check_order_type.setText("订单类型：" + bean.getContent().getOrderDetailBaseInfoVo().getTrademarkCategoryDesc());


        check_order_time.setText("交易时间：" + bean.getContent().getOrderDetailBaseInfoVo().getOrderTime());

        check_order_price.setText("订单金额：¥" + StringUtils.unitConver(bean.getContent().getOrderDetailAmountVo().getConsumerActualPayAmount() + ""));


        tv_all_money.setText("¥" + StringUtils.saveTopoint(bean.getContent().getOrderDetailAmountVo().getTradeMarkTotalAmount().toPlainString()));

        check_order_goods_name.setText(bean.getContent().getOrderDetailMarkVo().getTrademarkName());

        check_order_goods_price.setText(StringUtils.unitConver(bean.getContent().getOrderDetailMarkVo().getTrademarkPrice() + ""));

        ImageLoadHelper.glideShowCornerImageWithUrl(this, bean.getContent().getOrderDetailMarkVo().getTrademarkThumbnail(), check_order_goods_icon);


    }

    /**
     * Code "0" counts as success: an OrderListEvent is posted so order lists can refresh, and the
     * screen closes. Any other code only logs the message.
     */
    private void dealWithModifyCheckDetail(String data) throws JSONException {
        Log.i("deli", "处理修改验收资料的结果：" + data);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("验收资料修改成功");
            EventBus.getDefault().post(new OrderListEvent());
            finish();
        } else {
            Log.i("deli", "处理修改验收资料的结果：" + "msg" + actionBaseBean.getMsg());
        }
    }

    /**
     * Prefills edit mode: the description is set, and the comma-separated image URLs are each
     * inserted before the last entry. With 9 URLs the list becomes [u1..u9, placeholder], ten
     * entries, so index 9 (the placeholder) is removed and no add tile remains.
     */
    private void dealWithCheckDetail(String data) throws JSONException {
        Log.i("deli", "买家查看验收详情的结果：" + data);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            ActionBaseBean.ContentBean contentBean = actionBaseBean.getContent();
            market_apply_check_des.setText(contentBean.getSellerAcceptanceContent());
            String sellerAcceptanceImage = contentBean.getSellerAcceptanceImage();
            if (!TextUtils.isEmpty(sellerAcceptanceImage)) {
                String[] split = sellerAcceptanceImage.split(",");
                for (String str : split) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setTrademarkNo(orderNo);
                    imgBean.setImgPath(str);
                    img_beanList.add(img_beanList.size() - 1, imgBean);
                }
                if (img_beanList.size() == 10) {
                    img_beanList.remove(9);
                }
                imgs_grid_adapter.notifyDataSetChanged();
            }
        } else {
            Log.i("deli", "买家查看验收详情的结果：" + "msg" + actionBaseBean.getMsg());
        }
    }

    /**
     * On success it toasts, posts OrderListEvent and finishes; otherwise it shows the server's
     * message and stays open so the user can retry.
     */
    private void dealWithApplyCheck(String data) throws JSONException {
        Log.i("deli", "提交验收申请的结果：" + data);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("提交成功");
            Log.i("deli", "提交验收申请的结果：" + "msg" + actionBaseBean.getMsg());
            EventBus.getDefault().post(new OrderListEvent());
            finish();
        } else {
            toastShow(actionBaseBean.getMsg());
            Log.i("deli", "提交验收申请的结果：" + "msg" + actionBaseBean.getMsg());
        }
    }

    /**
     * Each returned fileUrl is inserted before the last entry while the list has at most ten
     * entries, and reaching ten drops index 9. For example [a, placeholder] plus two URLs gives
     * [a, b, c, placeholder]. An empty or missing content list shows an upload-failed toast.
     */
    private void dealWithUpImgs(String data) throws JSONException {
        UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
        if (uploadPictureBean != null && uploadPictureBean.content != null && uploadPictureBean.content.size() > 0) {
            for (int i = 0; i < uploadPictureBean.content.size(); i++) {
                ImgBean imgBean = new ImgBean();
                imgBean.setImgPath(uploadPictureBean.content.get(i).fileUrl);

                if (img_beanList.size() <= 10) {
                    img_beanList.add(img_beanList.size() - 1, imgBean);
                    if (img_beanList.size() == 10) {
                        img_beanList.remove(9);
                    }
                }
            }
            // The list passed in is the one the adapter already holds; the call is followed by a
            // full refresh.
            imgs_grid_adapter.setNewData(img_beanList);
            imgs_grid_adapter.notifyDataSetChanged();
        } else {
            ToastUtil.getInstance().showToast(this, "上传失败,请重新上传");
        }
    }

    /**
     * For every tag, the error message is shown and the progress dialog closed. A failed lifePic
     * upload still inserts an ImgBean with a fixed path and title in the same way as a success,
     * and a failed update shows an extra toast.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean error, String tag) {
        toastShow(error.msg);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        int code = -1;
        switch (tag) {
            case "lifePic":
                code = 0;
                break;
            case "/trade/order/acceptance/seller/update":
                code = 1;
                break;
        }
        switch (code) {
            case 0:
                ImgBean imgBean = new ImgBean();
                imgBean.setDataStatus(1);
                imgBean.setImgPath("https://package.shop.example/20205/image/15894389817173465.jpg");
                imgBean.setImgTitle("图片标题");
                imgBean.setImgType(2);

                if (img_beanList.size() <= 10) {
                    img_beanList.add(img_beanList.size() - 1, imgBean);
                    if (img_beanList.size() == 10) {
                        img_beanList.remove(9);
                    }
                    imgs_grid_adapter.setNewData(img_beanList);
                    imgs_grid_adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                toastShow("验收资料修改失败");
                break;

        }


    }

    /**
     * Shared by the adapter, the upload and detail handlers, the delete screen and submit; images
     * come first and the placeholder, when present, is last.
     */
    private List<ImgBean> img_beanList = new ArrayList<>();

    /**
     * Sets up a three-column grid with bottom and left spacing of 15 from
     * RecyclerViewSpacesItemDecoration, over img_beanList.
     */
    private void setRvImgs() {


        defaultImgBean = new ImgBean();
        img_beanList.add(defaultImgBean);

        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", 15);
        map.put("left_decoration", 15);
        rv_imgs.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MarketApplyCheckActivity.this, 3);
        rv_imgs.setLayoutManager(gridLayoutManager);
        imgs_grid_adapter = new ImgsAdapter(R.layout.market_release_img_item, img_beanList);

        rv_imgs.setAdapter(imgs_grid_adapter);

        // Removes the tapped entry through the adapter, which shares img_beanList. If the list was
        // full (nine images, no placeholder), the new last entry has a path, so the placeholder is
        // added back: 9 images become 8 images plus the add tile.
        imgs_grid_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imgs_grid_adapter.remove(position);
                ImgBean imgBean = img_beanList.get(img_beanList.size() - 1);
                if (!TextUtils.isEmpty(imgBean.getImgPath())) {
                    imgs_grid_adapter.addData(defaultImgBean);
                }
                Log.i("sun", "数据长度==" + img_beanList.size());
            }
        });
        // A tap on the placeholder opens the multi-select picker with room for 10 minus the list
        // size images: [a, b, placeholder] allows 9 - 3 + 1 = 7. A tap on a real image opens the
        // delete screen.
        imgs_grid_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImgBean imgBean = imgs_grid_adapter.getItem(position);
                if (TextUtils.isEmpty(imgBean.getImgPath())) {
                    int selectCount = 9 - img_beanList.size() + 1;
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(selectCount) // 图片的最大选择数量
                            .setSelected(new ArrayList<String>()) // 把已选的图片传入默认选中。
                            .canPreview(true) //是否可以预览图片
                            .start(MarketApplyCheckActivity.this, SELECTIMG); // 打开相册
                } else {
                    Intent intent = new Intent(MarketApplyCheckActivity.this, MarketDeleteImgActivity.class);
                    // The whole list, placeholder included, is passed as a Serializable together
                    // with the tapped position.
                    intent.putExtra("imgUrls", (Serializable) img_beanList);
                    intent.putExtra("postion", position);
                    startActivityForResult(intent, DELETEIMG);

                }
            }
        });
    }

    /**
     * Offers the delete option only when the entry at clcikPosition holds an image; an empty slot
     * gets only album and camera.
     */
    private void showEditHeadImgPopu(String gifPath) {

        if (TextUtils.isEmpty(img_beanList.get(clcikPosition).getImgPath())) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener);
        } else {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(), selFromAlbumListener, takePhotoListener, deletePhotoListener);
        }
    }

    /**
     * These popup listeners create TakePhotoUtilsToo on first use, and then use or change the
     * image list.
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
     * Removes the entry at clcikPosition and appends a new empty ImgBean when the last entry is no
     * longer empty, so an add tile is present again.
     */
    View.OnClickListener deletePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            img_beanList.remove(clcikPosition);
            if (!TextUtils.isEmpty(img_beanList.get(img_beanList.size() - 1).getImgPath())) {
                img_beanList.add(new ImgBean());
            }
            imgs_grid_adapter.notifyDataSetChanged();


        }
    };
    /**
     * Created on first need and shared by the popup listeners, permission handling and
     * onActivityResult; its path field holds the latest captured or picked image.
     */
    private TakePhotoUtilsToo takePhotoUtilsToo;

    /**
     * Permission results are forwarded so camera or album access granted at runtime can go on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(this);
        }

        takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTIMG && resultCode == RESULT_OK) {

            // A single .webp path rejects the whole selection; otherwise every selected path is
            // uploaded together under the lifePic tag.
            List<String> selectPaths = data.getStringArrayListExtra("select_result");
            Log.i("sun", "返回的数据===" + selectPaths.size());

            boolean hasWebp = false;
            for (String selectPath : selectPaths) {
                if (selectPath != null && selectPath.endsWith(".webp")) {
                    hasWebp = true;
                    break;
                }
            }
            if (hasWebp) {
                toastShow("文件格式不符合规定，请重新选择文件");
            } else {
                upFiles("", "lifePic", selectPaths);
            }

        } else if (requestCode == DELETEIMG && resultCode == 10012) {
            // The delete screen reports with result code 10012 and the remaining images; they
            // replace the list's contents and the placeholder is appended after them.
            ArrayList<ImgBean> imgBeanArrayList = (ArrayList<ImgBean>) data.getSerializableExtra("data");
            if (imgBeanArrayList != null) {
                img_beanList.clear();
                img_beanList.addAll(imgBeanArrayList);
                img_beanList.add(defaultImgBean);
                imgs_grid_adapter.setNewData(img_beanList);
            }
        } else {

            // Any other result is handed to TakePhotoUtilsToo, which may set path. A non-empty
            // path is uploaded, and path is cleared so a later result does not upload the same
            // file again.
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(this);
            }
            takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);

            String path = takePhotoUtilsToo.path;
            Log.i("deli", "图片路径：" + path);
            addPhotoToImageList(path);

            takePhotoUtilsToo.path = null;
        }

    }

    /**
     * Only a non-empty path starts an upload; an empty one is ignored.
     */
    public void addPhotoToImageList(String path) {
        if (!TextUtils.isEmpty(path)) {
            upFiles(path, "lifePic", null);

        }
    }

    /**
     * Uploads either one path or a list of paths; a non-empty path wins and makes the count 1.
     * With path "" and three paths, three files are sent. role becomes the request tag, so the
     * reply is routed to dealWithUpImgs or getDataFail case 0.
     */
    private void upFiles(String path, String role, List<String> paths) {
        if (!TextUtils.isEmpty(path) || paths != null) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("modelId", "123321");
            paramsMap.put("cut", "NOCUT");
            paramsMap.put("width", "0");
            paramsMap.put("higth", "0");
            paramsMap.put("watermark", "NO");
            paramsMap.put("fileType", "IMAGE");
            paramsMap.put("fileFrom", "ANDROID");
            paramsMap.put("userId", "0");
            List<File> files_ownproinfo = new ArrayList<>();

            int size1 = TextUtils.isEmpty(path) ? paths.size() : 1;

            for (int i = 0; i < size1; i++) {
                File file = new File(TextUtils.isEmpty(path) ? paths.get(i) : path);
                files_ownproinfo.add(file);
            }

            Log.i("deli", "图片上传url：https://file.shop.example/filemanage/uploadForm");
            // Closed by getDataSuccess case 0 or by getDataFail.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            mvpPresenter.loadDataPostFile(mActivity, "https://file.shop.example/filemanage/uploadForm",
                    paramsMap, role, files_ownproinfo);
        }
    }

    /**
     * Creates a new acceptance application with the description and the comma-joined image URLs;
     * unlike modifyCheckDetail it sends no userCode. The reply is routed to dealWithApplyCheck.
     */
    private void applyCheck() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);

        paramsMap.put("orderSources", 1);
        paramsMap.put("sellerAcceptanceContent", market_apply_check_des.getText().toString().trim());
        String str = "";
        for (ImgBean bean : img_beanList) {
            String imgPath = bean.getImgPath();
            if (!TextUtils.isEmpty(imgPath)) {
                if (TextUtils.isEmpty(str)) {
                    str = imgPath;
                } else {
                    str += "," + imgPath;
                }
            }
        }
        paramsMap.put("sellerAcceptanceImage", str);

        Log.i("deli", "卖家申请验收参数：" + new Gson().toJson(paramsMap));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/seller/create", paramsMap,
                "/trade/order/acceptance/seller/create", true);

    }


}
