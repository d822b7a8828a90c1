/*
 * Bottom-sheet dialog where a goods price and a list of extra amount rows are entered, showing a
 * platform fee and a resulting seller amount. Taps on the price field or on a row's value field
 * are reported through transData as a key plus the current value. setMoney takes a new value under
 * that same key, updates the field or row and recomputes the totals. When the price itself
 * changes, it first fetches the fee from the server. Entered values collect in the shared map,
 * which tv_ok validates and hands to the pass callback; setDialgData loads such a map back in
 * after the dialog has been created.
 */
package com.norvotia.c.client.market.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.ntalker.utils.common.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.ReleaseGoodsJineAdapter;
import com.norvotia.c.client.market.bean.DynamicAmountBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DongTaiJineDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for toasts, the list's layout manager and the network request.
     */
    private Context context;

    ImageView ivClose;
    TextView tvTitle;
    TextView tvOk;
    TextView etCharge;
    ImageView ivKyjStatus;
    LinearLayout llKyjStatus;
    ImageView ivGhfStatus;
    LinearLayout llGhfStatus;
    RecyclerView rvJine;
    private ReleaseGoodsJineAdapter jineAdapter;
    TextView tvPlatformInput;
    TextView tvSellerInput;
    /**
     * Outgoing edit requests: receives a key (the price key or a row's attribute name) and the
     * current value; setMoney matches on the same key.
     */
    private TransData<String, String> transData;

    /**
     * Result map shared by the click handlers, setDialgData and tv_ok. jiage, pingtai and maijia
     * hold strings and shuju the row list. yijia and baoguohu hold booleans and are present only
     * after a toggle or setDialgData.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Flipped by taps on ll_kyj_status and mirrored into map under yijia.
     */
    private boolean kyj = false;
    private boolean bgh = false;//是否需要包过户
    /**
     * Receives the finished map under the key data once tv_ok passes validation; when null the
     * dialog just closes.
     */
    private TransData<String, Map<String, Object>> pass;

    public DongTaiJineDialog(Context context, int theme, TransData<String, String> transData) {
        super(context, theme);
        this.context = context;
        this.transData = transData;
    }

    public DongTaiJineDialog(Context context, TransData<String, String> transData) {
        super(context);
        this.context = context;
        this.transData = transData;
    }

    public DongTaiJineDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, TransData<String, String> transData) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.transData = transData;
    }

    public void setPass(TransData<String, Map<String, Object>> pass) {
        this.pass = pass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//传给系统自带处理
        setContentView(R.layout.dialog_release_goods_price);//找到你的xml布局
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvOk = findViewById(R.id.tv_ok);
        etCharge = findViewById(R.id.et_charge);
        ivKyjStatus = findViewById(R.id.iv_kyj_status);
        llKyjStatus = findViewById(R.id.ll_kyj_status);
        ivGhfStatus = findViewById(R.id.iv_ghf_status);
        llGhfStatus = findViewById(R.id.ll_ghf_status);
        rvJine = findViewById(R.id.rv_jine);
        tvPlatformInput = findViewById(R.id.tv_platform_input);
        tvSellerInput = findViewById(R.id.tv_seller_input);
        // Listeners and the adapter need the views bound above, so they run after the findViewById
        // calls.
        initListener();
        initAdapter();
        Window window = this.getWindow();//获得dialog的window窗口
        this.setCanceledOnTouchOutside(true);//外部点击取消
//设置window属性
        this.setCancelable(true);//可以用“返回键”取消
        window.setGravity(Gravity.BOTTOM);//设置对话框位置
        window.setWindowAnimations(R.style.anim_menu_bottombar);//设置窗口弹出动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置对话框背景为透明
//获得window窗口的属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
//设置窗口宽度为充满全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
//将属性设置给窗体
        window.setAttributes(layoutParams); //设置生效

    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        llKyjStatus.setOnClickListener(this);
        llGhfStatus.setOnClickListener(this);
        etCharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                DongTaiJineDialog.this.dismiss();
                break;
            case R.id.tv_ok:

                String price = etCharge.getText().toString();
                // Only an empty string or exactly 0 is rejected; text such as 0.00 passes.
                if (TextUtils.isEmpty(price) || TextUtils.equals("0", price)) {
                    ToastUtil.getInstance().showToast(getContext(), "请先输入商品价格");
                    return;
                }

                // These three keys are written before the required-row check, so a failed check
                // still leaves them updated in map.
                map.put("jiage", price);
                map.put("pingtai", tvPlatformInput.getText().toString());
                map.put("maijia", tvSellerInput.getText().toString());
                Log.i("sun", "金额长度===" + jineAdapter.getData().size());
                // Every row with isMust equal to 1 needs a non-empty value; the first empty one is
                // named in the toast and the dialog stays open.
                for (DynamicAmountBean.ContentBean bean : jineAdapter.getData()) {
                    if (bean.getIsMust() == 1) {
                        if (TextUtils.isEmpty(bean.getAttributeValue())) {
                            ToastUtil.getInstance().showToast(context, bean.getAttributeName() + "为必填项");
                            return;
                        }
                    }
                }
                map.put("shuju", jineAdapter.getData());

                if (pass != null) {
                    pass.transData("data", map);
                }
                DongTaiJineDialog.this.dismiss();


                break;
            case R.id.ll_kyj_status:
                // Each tap flips the flag, swaps the icon and rewrites yijia, so the map entry
                // follows the icon.
                kyj = !kyj;
                if (kyj) {
                    ivKyjStatus.setImageResource(R.drawable.check);
                } else {
                    ivKyjStatus.setImageResource(R.drawable.uncheck);
                }
                map.put("yijia", kyj);
                break;
            case R.id.ll_ghf_status:
                // Same toggle pattern for baoguohu.
                bgh = !bgh;
                if (bgh) {
                    ivGhfStatus.setImageResource(R.drawable.check);
                } else {
                    ivGhfStatus.setImageResource(R.drawable.uncheck);
                }
                map.put("baoguohu", bgh);
                break;
            case R.id.tv_danwei:
            case R.id.et_charge:
                if (transData != null) {
                    // The key 商品价格 is the one setMoney treats as the price.
                    transData.transData("商品价格", etCharge.getText().toString());
                }
                break;
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvJine.setLayoutManager(manager);
        // Starts with an empty list; rows arrive through setDialgData.
        jineAdapter = new ReleaseGoodsJineAdapter(R.layout.item_reslese_jine, new ArrayList<>());
        rvJine.setAdapter(jineAdapter);
        jineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicAmountBean.ContentBean aamount = jineAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_danwei:
                    case R.id.et_xbj:
                        if (transData != null) {
                            // The row's attribute name becomes the key, so setMoney finds the row
                            // again by name; rows sharing a name would all receive the value.
                            transData.transData(aamount.getAttributeName(), aamount.getAttributeValue());
                        }
                        break;
                    case R.id.ll_xbj_status:
                        // Only the first entry of attributeMoneyList serves as a 1/0 switch, so
                        // that list must hold at least one entry; any value other than 1 becomes
                        // 1.
                        if (TextUtils.equals("1", aamount.getAttributeMoneyList().get(0).getAttributeValue())) {
                            aamount.getAttributeMoneyList().get(0).setAttributeValue("0");
                        } else {
                            aamount.getAttributeMoneyList().get(0).setAttributeValue("1");
                        }
                        // Refreshes just this row so its switch is redrawn.
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    /**
     * Must run after onCreate, since it writes to views bound there. mapdata needs all six keys.
     * baoguohu and yijia must be Booleans, because unboxing a missing one throws.
     */
    public void setDialgData(Map<String, Object> mapdata) {
        if (jineAdapter == null) {
            initAdapter();
        }
        jineAdapter.setNewData((List<DynamicAmountBean.ContentBean>) mapdata.get("shuju"));
        String price = (String) mapdata.get("jiage");
        String platformFee = (String) mapdata.get("pingtai");
        String sellerAmount = (String) mapdata.get("maijia");
        bgh = (boolean) mapdata.get("baoguohu");
        kyj = (boolean) mapdata.get("yijia");
        etCharge.setText(price);
        // The currency sign is stripped so both fields hold plain numbers for the later mathSub
        // and mathAdd calls.
        if (platformFee.contains("¥")) {
            platformFee = platformFee.replace("¥", "");
        }
        if (sellerAmount.contains("¥")) {
            sellerAmount = sellerAmount.replace("¥", "");
        }
        tvPlatformInput.setText(platformFee);
        tvSellerInput.setText(sellerAmount);

        if (bgh) {
            ivGhfStatus.setImageResource(R.drawable.check);
        } else {
            ivGhfStatus.setImageResource(R.drawable.uncheck);
        }
        if (kyj) {
            ivKyjStatus.setImageResource(R.drawable.check);
        } else {
            ivKyjStatus.setImageResource(R.drawable.uncheck);
        }
        // Copying the loaded values back into map keeps it in step with the views, including both
        // boolean keys.
        map.put("jiage", etCharge.getText().toString());
        map.put("pingtai", tvPlatformInput.getText().toString());
        map.put("maijia", tvSellerInput.getText().toString());
        map.put("shuju", jineAdapter.getData());
        map.put("yijia", kyj);
        map.put("baoguohu", bgh);

    }

    /**
     * Posts the price as trademarkPrice in a JSON POST to the price-compute endpoint. On code 0
     * the returned content becomes the platform fee and the seller amount is rebuilt from the
     * price. Request errors are ignored and a parse failure is only logged.
     */
    private void initServiceMoney(String price) {
        String url = MarketBaseServicesAPI.getBaseUrl() + "/mark/price/priceCompute";
        // A local request map, separate from the dialog's result map.
        Map<String, String> map = new HashMap<>();
        map.put("trademarkPrice", price);
        DataModleManager dataModleManager = new DataModleManager(context, url, map, "/mark/price/priceCompute", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String result, String syscode) {
                // Only replies tagged with this endpoint's path are handled.
                if ("/mark/price/priceCompute".equals(syscode + "")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("code");
                        if (TextUtils.equals(code, "0")) {
                            String content = jsonObject.optString("content");
                            tvPlatformInput.setText(content);
                            // The seller amount starts as mathSub of price and fee, then mathAdd
                            // folds in each row, with empty row values written back as 0 first.
                            // With price 1000, fee 50 and rows 20 and empty, the chain is mathSub
                            // of 1000 and 50, then mathAdd with 20, then with 0.
                            String sellerAmount = StringUtils.mathSub(etCharge.getText().toString(), content);

                            for (int i = 0; i < jineAdapter.getData().size(); i++) {
                                DynamicAmountBean.ContentBean item = jineAdapter.getItem(i);
                                if (TextUtils.isEmpty(item.getAttributeValue())) {
                                    item.setAttributeValue("0");
                                }
                                sellerAmount = StringUtils.mathAdd(sellerAmount, item.getAttributeValue());
                            }
                            tvSellerInput.setText(sellerAmount);
                        } else {
                            ToastUtils.getInstance().showToast(context, "价格不能为空");
                        }

                    } catch (Exception e) {
                        Log.i("sun", "解析异常==" + e);
                    }
                }
            }

            @Override
            public void resulDataError(Object... error) {
            }
        });
    }

    /**
     * The price key sets the price and triggers a server fee lookup, whose reply recomputes the
     * seller amount. Any other key is matched against row attribute names, and the seller amount
     * is recomputed at once from the fee already shown.
     */
    public void setMoney(String key, String money) {

        Log.i("sun", key + "=====" + money);
        if (TextUtils.equals(key, "商品价格")) {
            etCharge.setText(money);
            initServiceMoney(money);
            return;
        } else {
            for (int i = 0; i < jineAdapter.getData().size(); i++) {
                DynamicAmountBean.ContentBean item = jineAdapter.getItem(i);
                if (TextUtils.equals(key, item.getAttributeName())) {
                    item.setAttributeValue(money);
                }
            }
            // Redraws the list so the changed row shows its new value.
            jineAdapter.notifyDataSetChanged();
            String price = etCharge.getText().toString();
            // Uses the fee currently displayed, so the result reflects the last fee reply.
            String sellerAmount = StringUtils.mathSub(price, tvPlatformInput.getText().toString());

            for (int i = 0; i < jineAdapter.getData().size(); i++) {
                DynamicAmountBean.ContentBean item = jineAdapter.getItem(i);
                // Empty values stay empty on the row, unlike in initServiceMoney, but count as 0
                // in the sum, as does the text null.
                if (TextUtils.isEmpty(item.getAttributeValue())) {
                    item.setAttributeValue("");
                }
                String attributeValue = item.getAttributeValue();
                if (TextUtils.isEmpty(attributeValue) || TextUtils.equals("null", attributeValue)) {
                    attributeValue = "0";
                }
                sellerAmount = StringUtils.mathAdd(sellerAmount, attributeValue);

            }
            tvSellerInput.setText(sellerAmount);
        }
    }
}
