/*
 * Bottom dialog for changing an order's price: it shows the product price, the service charge, the
 * tvMaiJia amount and a list of fee items, and lets the user flip a flag on each item and on the
 * ghf row. Tapping the price or a fee item's amount sends a name and the current value to the host
 * through transData. The host sends new values back through setMoney, which updates the matching
 * row and recomputes the tvMaiJia amount. A new product price also triggers a POST to the
 * price-compute endpoint, and its reply sets the service charge. setDialogData and setMoney use
 * views looked up in onCreate, so they need the dialog to have been created first. Submitting
 * hands the price, the fee list and the ghf flag to passData in one map.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ntalker.utils.common.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.MarketChangePriceAdapter;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改价格的弹框
 */
public class MarketChangePriceDialog extends Dialog {

    /**
     * Built in onCreate over mList; setDialogData and setMoney dereference it, so neither can run
     * before the dialog is created.
     */
    private MarketChangePriceAdapter marketChangePriceAdapter;
    private Context mContext;
    /**
     * Receives a name and a value when the price or a fee amount is tapped; the names are 商品价格 or
     * a fee attribute name, the same keys setMoney accepts.
     */
    private TransData<String, String> transData;
    /**
     * Receives the submit map under the key 修改价格; when it is null, submit only dismisses.
     */
    private TransData<String, Map<String, Object>> passData;
    /**
     * Backing list of the adapter; the submit map carries this same list object, so the toggles
     * and amount edits made in the dialog are what gets submitted.
     */
    private List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tvPrice;
    private TextView tvMaiJia;
    private TextView tvService;
    private String orderNo;
    private LinearLayout llGhf;
    private ImageView ivGHFStatus, ivBack;
    /**
     * ghf flag: 1 means selected, and any other value is shown and treated as unselected.
     */
    private int status = 0;
    //修改订单价格
    private TextView tv_order_modify;
    /**
     * One map reused by every submit; each submit overwrites the same three keys before passing it
     * on.
     */
    private Map<String, Object> map = new HashMap<>();

    public MarketChangePriceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public MarketChangePriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected MarketChangePriceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public void setTransData(TransData<String, String> transData) {
        this.transData = transData;
    }

    public void setPassData(TransData<String, Map<String, Object>> transData) {
        this.passData = transData;
    }

    /**
     * Call after show() or create(), because the views are looked up in onCreate and are null
     * before that. The item beans are added to mList by reference, so toggles and setMoney edits
     * change the caller's objects too. Example: status 1 shows recf_select, while status 0 or 2
     * shows recf_select_nomrl.
     */
    public void setDialogData(String orderNo, String price, String serviceCharge, String seller, int status, List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mList) {
        this.orderNo = orderNo;
        Log.i("market", "卖家收益==" + seller);
        tvPrice.setText(StringUtils.saveTopoint(price));
        tvService.setText(StringUtils.saveTopoint(serviceCharge));
        tvMaiJia.setText(StringUtils.saveTopoint(seller));
        if (status == 1) {
            ivGHFStatus.setImageResource(R.mipmap.recf_select);
        } else {
            ivGHFStatus.setImageResource(R.mipmap.recf_select_nomrl);
        }
        // The list is cleared and refilled in place, so the adapter built in onCreate keeps
        // holding the same list object.
        this.mList.clear();
        this.mList.addAll(mList);
        marketChangePriceAdapter.setNewData(this.mList);
        this.status = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_change_price);
        recyclerView = (RecyclerView) findViewById(R.id.sale_change_price_rv);
        tvPrice = (TextView) findViewById(R.id.et_modify_price);
        tvMaiJia = (TextView) findViewById(R.id.tv_saller);
        tvService = (TextView) findViewById(R.id.tv_service);
        llGhf = (LinearLayout) findViewById(R.id.ll_ghf);
        ivGHFStatus = (ImageView) findViewById(R.id.iv_ghf);
        ivBack = (ImageView) findViewById(R.id.iv_back);

        tv_order_modify = findViewById(R.id.tv_order_modify);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        marketChangePriceAdapter = new MarketChangePriceAdapter(R.layout.sale_change_price_item, mList);
        marketChangePriceAdapter.openLoadAnimation();
        recyclerView.setAdapter(marketChangePriceAdapter);
        marketChangePriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter data is mList, so the bean changed below is the one later submitted.
                GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean = marketChangePriceAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_xbj_status:
                        // Only the first other-attribute is flipped: 1 becomes 0, and any other
                        // value (0, 2, ...) becomes 1. Each item needs at least one
                        // other-attribute entry.
                        if (1 == orderFeeAttributeVoListBean.getOtherAttribute().get(0).getAttributeValue()) {
                            orderFeeAttributeVoListBean.getOtherAttribute().get(0).setAttributeValue(0);
                        } else {
                            orderFeeAttributeVoListBean.getOtherAttribute().get(0).setAttributeValue(1);
                        }
                        // Redraws just this row so the new flag shows.
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.sale_js_price_et:
                        if (transData != null) {
                            // Sends the item's name with its amount as text; setMoney accepts that
                            // same name to write a new amount back into this item.
                            transData.transData(orderFeeAttributeVoListBean.getFeeAttributeName(), orderFeeAttributeVoListBean.getFeeAttributeAmount() + "");
                        }
                        break;
                }
            }
        });

        llGhf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 goes to 0 and anything else goes to 1, with the icon set to match; the new
                // value only leaves the dialog on submit.
                if (status == 1) {
                    status = 0;
                    ivGHFStatus.setImageResource(R.mipmap.recf_select_nomrl);
                } else {
                    status = 1;
                    ivGHFStatus.setImageResource(R.mipmap.recf_select);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text exactly as displayed, as formatted by setDialogData or setMoney.
                String price = tvPrice.getText().toString();

                if (transData != null) {
                    transData.transData("商品价格", price);
                }
            }
        });

        // 提交修改后的价格
        tv_order_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String price = tvPrice.getText().toString();
                // An empty price keeps the dialog open; any other text, numeric or not, passes
                // this check.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.getInstance().showToast(mContext, "价格不能为空");
                    return;
                }
                map.put("jiage", price);
                map.put("dongtai", mList);
                map.put("ghf", status);
                if (passData != null) {
                    passData.transData("修改价格", map);
                }
                // Dismisses whether or not passData is set.
                dismiss();
            }
        });


        // Full-width window anchored at the bottom with the slide animation style; a tap outside
        // or the back key cancels it.
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 根据商品价格，算出服务费，
     *
     * @param productPrice
     */
    private void initServiceMoney(String productPrice) {
        // Returns nothing to the caller; the reply arrives later in the callback, which updates
        // tvService and tvMaiJia.
        String priceComputeUrl = MarketBaseServicesAPI.getBaseUrl() + "/mark/price/priceCompute";
        Map<String, String> parms = new HashMap<>();
        parms.put("trademarkPrice", productPrice);

        DataModleManager manager = new DataModleManager(mContext, priceComputeUrl, parms, "/mark/price/priceCompute", true);
        manager.setRequstDataType("JSON");
        manager.setRequstCurMethod("POST");
        manager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String result, String action) {
                // "" + action turns a null action into the text null, so this comparison cannot
                // throw.
                if ("/mark/price/priceCompute".equals("" + action)) {
                    try {
                        JSONObject object = new JSONObject(result);

                        // Success needs code to be the string 0; content then holds the service
                        // charge.
                        if (TextUtils.equals(object.optString("code"), "0")) {
                            String serviceMoney = object.optString("content");
                            tvService.setText(StringUtils.saveTopoint(serviceMoney));
                            // 减去服务费用
                            String allMoney = StringUtils.mathSub(tvPrice.getText().toString(), serviceMoney);
                            for (int i = 0; i < marketChangePriceAdapter.getData().size(); i++) {
                                GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean bean = marketChangePriceAdapter.getData().get(i);
                                allMoney = StringUtils.mathAdd(allMoney, bean.getFeeAttributeAmount() + "");
                            }
                            tvMaiJia.setText(StringUtils.saveTopoint(allMoney));
                        } else {

                            // getString throws when msg is absent; the catch below then only logs
                            // it.
                            ToastUtils.getInstance().showToast(mContext, object.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Unparseable replies are only logged; the displayed values stay as they
                        // were.
                        Log.i("market", "解析异常==" + e);
                    }
                }
            }

            @Override
            public void resulDataError(Object... error) {

            }
        });
    }

    /**
     * Name 商品价格 sets the price and requests a new service charge, and tvMaiJia is refreshed when
     * that reply lands. Any other name sets the amount of every fee item with that name, or of
     * none if nothing matches. tvMaiJia is then recomputed at once from the price and service
     * charge on screen.
     */
    public void setMoney(String name, String price) {
        Log.i("market", name + "=====" + price);
        if (TextUtils.equals(name, "商品价格")) {
            tvPrice.setText(StringUtils.saveTopoint(price));
            initServiceMoney(price);
        } else {
            for (int i = 0; i < marketChangePriceAdapter.getData().size(); i++) {
                GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean bean = marketChangePriceAdapter.getData().get(i);
                if (TextUtils.equals(name, bean.getFeeAttributeName())) {
                    // new BigDecimal throws NumberFormatException for non-numeric text such as
                    // 12a, and that reaches the caller.
                    bean.setFeeAttributeAmount(new BigDecimal(price));
                }
            }
            // Redraws every row because more than one item may share the name.
            marketChangePriceAdapter.notifyDataSetChanged();
            // 减去服务费用
            String allMoney = StringUtils.mathSub(tvPrice.getText().toString(), tvService.getText().toString());
            for (int i = 0; i < marketChangePriceAdapter.getData().size(); i++) {
                GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean bean = marketChangePriceAdapter.getData().get(i);
                allMoney = StringUtils.mathAdd(allMoney, bean.getFeeAttributeAmount() + "");
            }
            tvMaiJia.setText(StringUtils.saveTopoint(allMoney));
        }
    }

}
