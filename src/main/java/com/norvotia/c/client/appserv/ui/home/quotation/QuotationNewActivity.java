/*
 * Builds a bid quotation for an order and checks it before handing it on. initData copies the
 * order from the intent into one OrderQuoteEditBean, whose product groups feed the
 * QuotationProductAdapter list. Expanding a group requests its attribute items, and the item
 * dialog adds or changes priced items. Each item change reruns calculateOrderTotalPrice, which
 * refreshes the totals in the bean and on screen and voids any overdue promise. Network replies
 * arrive in getDataSuccess and are routed by the tag string sent with each request, and
 * compketeEdit validates the bean before opening QuotationOrderDetailNewActivity with it.
 */
package com.norvotia.c.client.appserv.ui.home.quotation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.appserv.adapter.QuotationProductAdapter;
import com.norvotia.c.client.mvp.bean.BaseContentBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.OrderDetaiNoModelBean;
import com.norvotia.c.client.mvp.bean.OrderQuoteEditBean;
import com.norvotia.c.client.mvp.bean.ProductOrderDetailNewBean;
import com.norvotia.c.client.mvp.bean.ServerStrategyResultBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.Arith;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.quotatation.QuotationNewDialog;
import com.evlabex.eu.dialoglibray.serviceguarantee.QuoteEditDialogNew;
import com.evlabex.eu.dialoglibray.serviceguarantee.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the protocol checkbox and as the NetWorkNewView that
 * receives the presenter's replies.
 */
public class QuotationNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.tv_totle_price)
    TextView tvTotlePrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_real_make_money)
    TextView tvRealMakeMoney;
    @BindView(R.id.et_chengnuo_complete_time)
    EditText etChengnuoCompleteTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_overdue_promise)
    TextView tvOverduePromise;
    @BindView(R.id.img_check_protocol)
    ImageView img_check_protocol;
    @BindView(R.id.rl_check_protocol)
    LinearLayout rl_check_protocol;
    /**
     * Limit on the trimmed remark length; the remark watcher cuts the text to it and shows it in
     * the counter.
     */
    private int INPUT_MAX_LENGTH = 500;
    QuotationProductAdapter adapter = null;
    /**
     * Flipped by onClick from the checkbox icon or its row; compketeEdit refuses to continue while
     * it is false.
     */
    private boolean isCheckedProtocol;
    /**
     * Trimmed remark text kept by the remark watcher so that afterTextChanged can show its length.
     */
    private String remark;
    /**
     * The single quotation model: the adapter shows its product list, network replies and dialog
     * callbacks edit it in place, and compketeEdit passes it whole to the next screen.
     */
    private OrderQuoteEditBean orderQuoteEditBean;
    /**
     * Commission percentage parsed from the order; it drives both the tips text and the fee
     * formulas in calculateOrderTotalPrice.
     */
    private int commissionRate;
    /**
     * Text explaining how real income is derived; built once in initData, shown by the real-income
     * icon and passed on to the next screen.
     */
    String dialogTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation_new);
        new TitleBarNew(mActivity).setTitleText("竞标方案");
        // initView must run before initData because initData hands the product list to the adapter
        // that initView creates; listeners are attached last, once the list exists.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initView() {
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuotationProductAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // A failure while copying the order closes the screen through the catch below. This covers
        // a missing intent extra, an empty product list (get(0) throws) and a non-numeric bid cash
        // or commission rate.
        try {
            ProductOrderDetailNewBean.ContentBean detailBeanContent = (ProductOrderDetailNewBean.ContentBean) getIntent().getSerializableExtra("detailBeanContent");
            orderQuoteEditBean = new OrderQuoteEditBean();
            orderQuoteEditBean.setCommissionRate(detailBeanContent.getCommissionRate());
            orderQuoteEditBean.setDeposit(detailBeanContent.getDeposit());
            orderQuoteEditBean.setOrderName(detailBeanContent.getOrderName());
            orderQuoteEditBean.setOrderNo(detailBeanContent.getOrderNo());
            orderQuoteEditBean.setOrderKind(detailBeanContent.getOrderKind());
            List<OrderQuoteEditBean.SaveProductQuoteDto> saveProductQuoteDtos = new ArrayList<>();
            for (int i = 0; i < detailBeanContent.getOrdersDetailVos().size(); i++) {
                OrderQuoteEditBean.SaveProductQuoteDto saveProductQuoteDto = new OrderQuoteEditBean.SaveProductQuoteDto();
                saveProductQuoteDto.setDetailNo(detailBeanContent.getOrdersDetailVos().get(i).getDetailNo());
                saveProductQuoteDto.setProductName(detailBeanContent.getOrdersDetailVos().get(i).getProductName());
                saveProductQuoteDto.setDetailNo(detailBeanContent.getOrdersDetailVos().get(i).getDetailNo());
                saveProductQuoteDto.setProductNo(detailBeanContent.getOrdersDetailVos().get(i).getProductNo());
                saveProductQuoteDto.setServerEnsureCash(detailBeanContent.getOrdersDetailVos().get(i).getServerEnsureCash());
                saveProductQuoteDto.setUserEnsureCash(detailBeanContent.getOrdersDetailVos().get(i).getUserEnsureCash());
                // Only the bid deposit is parsed and reformatted with BidStringUtils.formatValue;
                // the other cash values are copied as they come.
                saveProductQuoteDto.setBidEnsureCash(BidStringUtils.formatValue(Double.parseDouble(detailBeanContent.getOrdersDetailVos().get(i).getBidEnsureCash())));
                // Only the first product starts expanded. Its attributes are requested right away.
                if (i == 0) {
                    saveProductQuoteDto.setExpand(true);
                } else {
                    saveProductQuoteDto.setExpand(false);
                }
                saveProductQuoteDtos.add(saveProductQuoteDto);
            }
            orderQuoteEditBean.setSaveProductQuoteDtos(saveProductQuoteDtos);
            // The adapter shows the bean's product groups; later edits go through the bean and are
            // then redrawn with adapter.updata.
            adapter.setData(orderQuoteEditBean.getSaveProductQuoteDtos());
            if (null != orderQuoteEditBean && null != orderQuoteEditBean.getSaveProductQuoteDtos()) {
                requestDataToOrdersQuote(orderQuoteEditBean.getSaveProductQuoteDtos().get(0).getDetailNo());
            }
            // Integer.parseInt means a rate such as "10.5" throws and closes the screen. With
            // "10", the tips state a 10% platform fee and a tax of 90% times 4%, matching the
            // formulas in calculateOrderTotalPrice.
            commissionRate = Integer.parseInt(orderQuoteEditBean.getCommissionRate());
            dialogTips = "服务完成后将扣除平台费用（竞标总费用*" + commissionRate + "%）和税费（竞标总费用*" + (100 - commissionRate) + "%*4%）剩余费用为实际收益。";
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void initListener() {
        etChengnuoCompleteTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty, non-zero day count asks the server for the matching end date.
                // The reply tag leaves out the day number, so every reply updates tvCompleteTime
                // the same way.
                String day = s.toString().trim();
                if (!TextUtils.isEmpty(day) && !"0".equals(day)) {
                    mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/tools/date/get/end/" + day,
                            null, "/tools/date/get/end/");
                } else {
                    tvCompleteTime.setVisibility(View.GONE);
                    // Clearing the field after a zero fires this watcher again with empty text,
                    // which keeps tvCompleteTime hidden.
                    if ("0".equals(day)) {
                        ToastUtil.getInstance().showToast(mActivity, "承诺完成时间不能为0");
                        etChengnuoCompleteTime.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Emoji are filtered out as they are typed; the length limit is kept by the watcher below
        // rather than by a filter.
        etRemark.setFilters(new InputFilter[]{new EmojiFilter()});
        //监听文字
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // remark holds trimmed text, so surrounding spaces count toward neither the limit
                // nor the counter. For example, 510 characters are cut to the first 500, and
                // setText re-enters this watcher, which then finds 500 and leaves the text alone.
                remark = etRemark.getText().toString().trim();
                if (remark.length() > INPUT_MAX_LENGTH) {
                    remark = remark.substring(0, INPUT_MAX_LENGTH);
                    etRemark.setText(remark);
                    etRemark.setSelection(remark.length());
                    ToastUtil.getInstance().showToast(mActivity, "最多只能输入" + INPUT_MAX_LENGTH + "个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after onTextChanged, so the counter reads the remark value
                // just stored there.
                tvDescCount.setText(remark.length() + "/" + INPUT_MAX_LENGTH);
            }
        });
        adapter.setOnAddClickListenter(new QuotationProductAdapter.OnAddClickListenter() {
            @Override
            public void OnExpand(int position, String detailNo) {
                requestDataToOrdersQuote(detailNo);
            }

            @Override
            public void OnAddData(int groupPosition) {
                // Opens the dialog blank for a new custom item: quoItemType 1, fromType 0, child
                // position -1 and isAdd 0, which showEditPop treats as an add.
                showEditPop(1, "", "", "", "", "", "", "", 0, -1, groupPosition, 0);
            }

            @Override
            public void OnDeleteItemData(int childPosition, int groupPosition) {
                // Removing a child shifts the later items up, so the group is redrawn and the
                // totals recalculated to keep the count and prices in step.
                orderQuoteEditBean.getSaveProductQuoteDtos().get(groupPosition).getSoItemQuoteDtoList().remove(childPosition);
                adapter.updata(groupPosition);
                calculateOrderTotalPrice();
            }

            @Override
            public void OnEditItemData(int childPosition, OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto soItemQuoteDto, int groupPosition) {
                // Reopens the dialog with the item's current values and isAdd 1, so the callback
                // updates this child in place.
                showEditPop(soItemQuoteDto.getQuoItemType(), soItemQuoteDto.getChargeName(), soItemQuoteDto.getTotleprice(), soItemQuoteDto.getFeeDesc(), soItemQuoteDto.getCount(), soItemQuoteDto.getPrice(), soItemQuoteDto.getUnit(), soItemQuoteDto.getUnitValue(), soItemQuoteDto.getFromType(), childPosition, groupPosition, 1);
            }
        });
        img_check_protocol.setOnClickListener(this);
        rl_check_protocol.setOnClickListener(this);
        // This second watcher on the completion days voids a saved overdue promise whenever the
        // days change. It is the same reset that calculateOrderTotalPrice does after price
        // changes, because the promise was chosen from a strategy queried with the old days.
        etChengnuoCompleteTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != orderQuoteEditBean && !TextUtils.isEmpty(orderQuoteEditBean.getOverduCycle())) {
                    ToastUtil.getInstance().showToast(mActivity, "您更改了报价信息，请重新填写逾期承诺");
                    tvOverduePromise.setText("");
                    orderQuoteEditBean.setOverduCycle("");
                    orderQuoteEditBean.setOverduFine("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter reports each result back to getDataSuccess or getDataFail together with
        // the tag the request was sent with.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String methods) {
        try {
            // Attribute requests carry their detailNo at the end of the tag, so the reply is
            // matched by prefix and the suffix finds the group. An unknown detailNo gives -1, and
            // get(-1) throws into the catch below, which drops the reply.
            if (methods.startsWith("/order/getOrdersDetailByOrderDetailNo/")) {
                int position = indexOfDetailNo(methods.substring("/order/getOrdersDetailByOrderDetailNo/".length()));
                OrderDetaiNoModelBean orderDetaiNoModelBean = JsonParser.getInstance().parserJson(data, OrderDetaiNoModelBean.class);
                OrderDetaiNoModelBean.Content content = orderDetaiNoModelBean.content;
                // The attribute response is applied to the group whose detailNo is carried in the
                // request tag. When there are attributes, the
                // group's item list is replaced as a whole by server items with fromType 1,
                // quoItemType 2 and a total of "0.00". An empty attribute list leaves the existing
                // items in place.
                OrderQuoteEditBean.SaveProductQuoteDto saveProductQuoteDto = orderQuoteEditBean.getSaveProductQuoteDtos().get(position);
                saveProductQuoteDto.setGetNetData(true);
                if (content.orderDetailAttributeVos.size() > 0) {
                    List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = new ArrayList<>();
                    for (int i = 0; i < content.orderDetailAttributeVos.size(); i++) {
                        OrderDetaiNoModelBean.Content.OrderDetailAttributeVo orderDetailAttributeVo = content.orderDetailAttributeVos.get(i);
                        OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto soItemQuoteDto = new OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto();
                        // 项目标价名称
                        soItemQuoteDto.setChargeName(orderDetailAttributeVo.attributeName);
                        soItemQuoteDto.setUnit(orderDetailAttributeVo.unit);
                        soItemQuoteDto.setUnitValue(orderDetailAttributeVo.attributeDescribe);
                        soItemQuoteDto.setFromType(1);
                        soItemQuoteDto.setQuoItemType(2);
                        // 项目标总价
                        soItemQuoteDto.setTotleprice("0.00");
                        soItemQuoteDtoList.add(soItemQuoteDto);
                    }
                    saveProductQuoteDto.setSoItemQuoteDtoList(soItemQuoteDtoList);
                }
                // The group is redrawn even when no attributes came back.
                adapter.updata(position);
                // Totals are recalculated only when the items were replaced, since otherwise the
                // group's items are unchanged.
                if (content.orderDetailAttributeVos != null && content.orderDetailAttributeVos.size() > 0) {
                    calculateOrderTotalPrice();
                }
            } else if ("/tools/date/get/end/".equals(methods)) {
                // The expected completion date line is shown only when the server returns a
                // non-empty date string.
                BaseContentBean bean = JsonParser.getInstance().parserJson(data, BaseContentBean.class);
                if (!TextUtils.isEmpty(bean.getContent())) {
                    tvCompleteTime.setVisibility(View.VISIBLE);
                    tvCompleteTime.setText("开始时间以开始服务时间计算，若今日能开始服务，预计完成时间 " + bean.getContent() + "日");
                } else {
                    tvCompleteTime.setVisibility(View.GONE);
                }
            } else if ("/products/queryServerStrategyResult".equals(methods)) {
                // The strategy reply supplies the suggested overdue days and fine, which prefill
                // the overdue-promise dialog.
                ServerStrategyResultBean serverStrategyResultBean = JsonParser.getInstance().parserJson(data, ServerStrategyResultBean.class);
                showQuoteDialog(serverStrategyResultBean.getContent().getOverdueDay(), serverStrategyResultBean.getContent().getOverdueAccount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorBean, String methods) {
        // Failures of every request show the server's message, whatever tag they carry.
        ToastUtil.getInstance().showToast(mActivity, errorBean.msg);
    }

    @OnClick({R.id.rl_service_promise_days, R.id.tv_complete_edit, R.id.iv_real_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Runs the full validation and, if it passes, moves on to the detail screen.
            case R.id.tv_complete_edit:
                compketeEdit();
                break;
            case R.id.rl_service_promise_days:
                // An overdue strategy may be requested only when every group has at least one item
                // and every item has a positive total. Server items start at "0.00", so each one
                // must be priced first.
                List<OrderQuoteEditBean.SaveProductQuoteDto> saveProductQuoteDtos = orderQuoteEditBean.getSaveProductQuoteDtos();
                for (int i = 0; i < saveProductQuoteDtos.size(); i++) {
                    if (saveProductQuoteDtos.get(i).getSoItemQuoteDtoList() == null || saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().size() <= 0) {
                        ToastUtil.getInstance().showToast(mActivity, "您还未填写报价");
                        return;
                    } else {
                        for (int j = 0; j < saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().size(); j++) {
                            if (Double.valueOf(saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().get(j).getTotleprice()) <= 0) {
                                ToastUtil.getInstance().showToast(mActivity, "您还未填写报价");
                                return;
                            }
                        }
                    }
                }
                String serviceDay = etChengnuoCompleteTime.getText().toString().trim();
                if (TextUtils.isEmpty(serviceDay)) {
                    ToastUtil.getInstance().showToast(mActivity, "您还未填写承诺完成时间！");
                    return;
                }
                // The strategy is queried with the order total from the last
                // calculateOrderTotalPrice run and with the entered day count.
                queryServerStrategyResult(orderQuoteEditBean.getOrderTotalPrice(), serviceDay);
                break;
            case R.id.iv_real_income:
                // Shows the tips text built in initData.
                showTipsDialog("温馨提示", dialogTips);
                break;
        }
    }

    /**
     * Sent as a JSON body; the tag equals the path, so getDataSuccess picks the reply by exact
     * match.
     */
    private void queryServerStrategyResult(String serviceAccount, String serviceDay) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceAccount", serviceAccount);
        params.put("serviceDay", serviceDay);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/products/queryServerStrategyResult", params, "/products/queryServerStrategyResult");
    }

    /**
     * Copies the completion days and remark into the bean first, then checks in order: items
     * present with positive totals, each group total above its user guarantee cash, completion
     * days, overdue promise and the protocol box. The first check that fails shows a toast and
     * stops.
     */
    private void compketeEdit() {
        String completeTime = etChengnuoCompleteTime.getText().toString().trim();
        orderQuoteEditBean.setOverduComplete(completeTime);
        String remark = etRemark.getText().toString().trim();
        orderQuoteEditBean.setOrderRemark(remark);
        List<OrderQuoteEditBean.SaveProductQuoteDto> saveProductQuoteDtos = orderQuoteEditBean.getSaveProductQuoteDtos();
        for (int i = 0; i < saveProductQuoteDtos.size(); i++) {
            if (saveProductQuoteDtos.get(i).getSoItemQuoteDtoList() == null || saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().size() <= 0) {
                ToastUtil.getInstance().showToast(mActivity, saveProductQuoteDtos.get(i).getProductName() + "费用不能为空");
                return;
            } else {
                for (int j = 0; j < saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().size(); j++) {
                    if (Double.valueOf(saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().get(j).getTotleprice()) <= 0) {
                        ToastUtil.getInstance().showToast(mActivity, saveProductQuoteDtos.get(i).getSoItemQuoteDtoList().get(j).getChargeName() + "费用不能为空");
                        return;
                    }
                }
            }
        }
        // 判断报价单金额是否大于担保金
        for (int i = 0; i < saveProductQuoteDtos.size(); i++) {
            // Example: with userEnsureCash 100 and items of 60 and 40, the total of 100 is not
            // greater, so the quote is rejected; items of 60 and 40.01 pass.
            double userEnsureCash = Double.parseDouble(saveProductQuoteDtos.get(i).getUserEnsureCash());
            double totalPrice = 0;
            List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = saveProductQuoteDtos.get(i).getSoItemQuoteDtoList();
            if (null != soItemQuoteDtoList && soItemQuoteDtoList.size() > 0) {
                for (int j = 0; j < soItemQuoteDtoList.size(); j++) {
                    totalPrice += Double.parseDouble(soItemQuoteDtoList.get(j).getTotleprice());
                }
            }
            if (totalPrice <= userEnsureCash) {
                ToastUtil.getInstance().showToast(mActivity, saveProductQuoteDtos.get(i).getProductName() + "报价单总费用必须大于" + BidStringUtils.formatValue(userEnsureCash) + "元的招标保证金");
                return;
            }
        }
        // Checks the trimmed value copied into the bean at the top of this method.
        if (TextUtils.isEmpty(orderQuoteEditBean.getOverduComplete())) {
            ToastUtil.getInstance().showToast(mActivity, "您还未填写承诺完成时间！");
            return;
        }

        // The overdue cycle is set only when the quote dialog is committed and is cleared whenever
        // prices or days change, so it must be confirmed again after any edit.
        if (TextUtils.isEmpty(orderQuoteEditBean.getOverduCycle())) {
            ToastUtil.getInstance().showToast(mActivity, "逾期承诺不能为空！");
            return;
        }
        if (!isCheckedProtocol) {
            ToastUtil.getInstance().showToast(this, "请先勾选报价承诺");
        } else {
            // The whole bean and the tips text go to the detail screen as intent extras.
            Intent intent = new Intent(this, QuotationOrderDetailNewActivity.class);
            intent.putExtra("orderQuoteEditBean", orderQuoteEditBean);
            intent.putExtra("dialogTips", dialogTips);
            startActivity(intent);
        }

    }

    private void requestDataToOrdersQuote(String detailNo) {
        HashMap<String, String> map = new HashMap<>();
        // The tag includes the detailNo so that getDataSuccess can match the reply to its group.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/order/getOrdersDetailByOrderDetailNo/" + detailNo, map, "/order/getOrdersDetailByOrderDetailNo/" + detailNo);
    }

    /**
     * Linear search that returns the index of the first group with this detailNo, or -1 when none
     * matches.
     */
    private int indexOfDetailNo(String detailNo) {
        List<OrderQuoteEditBean.SaveProductQuoteDto> dtos = orderQuoteEditBean.getSaveProductQuoteDtos();
        for (int i = 0; i < dtos.size(); i++) {
            if (detailNo.equals(dtos.get(i).getDetailNo())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Non-null while an item dialog is in use; showEditPop does nothing until Cancle resets it, so
     * at most one such dialog is built at a time.
     */
    private QuotationNewDialog dialog;

    /**
     * 添加项目标价的弹窗
     */
    private void showEditPop(int quoItemType, String chargeName, String totleprice, String feeDesc, String count, String price, String unit, String unitValue, int fromType, int positionChild, int positionParent, int isAdd) {
        // The callback captures the arguments. fromType decides whether duplicate names are
        // checked, positionParent and positionChild locate the item, and isAdd 0 appends while any
        // other value edits child positionChild.
        if (dialog == null) {
            dialog = new QuotationNewDialog();
            dialog.buidler(mActivity, quoItemType, chargeName, totleprice, feeDesc, count, price, unit, unitValue, fromType).show();
            dialog.setQuotationNewDialogCallback(new QuotationNewDialog.QuotationNewDialogCallback() {
                @Override
                public void callback(int quoItemType, String chargeName, String totleprice, String feeDesc, String count, String price) {
                    //只有是自定义项目标价的时候才判断是否重复
                    if (fromType == 0 && isConstansName(chargeName, positionParent, positionChild)) {
                        ToastUtil.getInstance().showToast(mActivity, "项目标价名称，不能重复添加");
                    } else {
                        if (isAdd == 0) {
                            // A group with no list yet, never fetched and never added to, gets a
                            // new list holding this item.
                            List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = orderQuoteEditBean.getSaveProductQuoteDtos().get(positionParent).getSoItemQuoteDtoList();
                            OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto soItemQuoteDto = new OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto();
                            soItemQuoteDto.setChargeName(chargeName);
                            soItemQuoteDto.setTotleprice(totleprice);
                            soItemQuoteDto.setFeeDesc(feeDesc);
                            soItemQuoteDto.setCount(count);
                            soItemQuoteDto.setPrice(price);
                            // Items added here are stored with fromType 0 whatever fromType was
                            // passed in.
                            soItemQuoteDto.setFromType(0);
                            soItemQuoteDto.setQuoItemType(quoItemType);
                            if (null != soItemQuoteDtoList) {
                                soItemQuoteDtoList.add(soItemQuoteDto);
                            } else {
                                List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoLists = new ArrayList<>();
                                soItemQuoteDtoLists.add(soItemQuoteDto);
                                orderQuoteEditBean.getSaveProductQuoteDtos().get(positionParent).setSoItemQuoteDtoList(soItemQuoteDtoLists);
                            }
                            adapter.updata(positionParent);
                        } else {
                            // Editing keeps the item's fromType, quoItemType, unit and unit value;
                            // only the name, description and price fields change.
                            OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto soItemQuoteDto = orderQuoteEditBean.getSaveProductQuoteDtos().get(positionParent).getSoItemQuoteDtoList().get(positionChild);
                            soItemQuoteDto.setChargeName(chargeName);
                            soItemQuoteDto.setTotleprice(totleprice);
                            soItemQuoteDto.setFeeDesc(feeDesc);
                            soItemQuoteDto.setCount(count);
                            soItemQuoteDto.setPrice(price);
                            adapter.updata(positionParent);
                        }
                        // Totals are recalculated after both an add and an edit, but not after a
                        // rejected duplicate name.
                        calculateOrderTotalPrice();
                    }
                }

                @Override
                public void Cancle() {
                    // Clearing the field here lets the next showEditPop build a new dialog.
                    dialog = null;
                }
            });
        }
    }

    /**
     * 计算订单总价
     */
    private void calculateOrderTotalPrice() {
        // imputPrice sums the product totals, and count counts items across all groups for the
        // "items" label.
        double imputPrice = 0;
        double tempPlatformServerPrice = 0;
        double tempTaxFee = 0;
        int count = 0;
        double tempRealIncome = 0;
        List<OrderQuoteEditBean.SaveProductQuoteDto> saveProductQuoteDtos = orderQuoteEditBean.getSaveProductQuoteDtos();
        for (int index = 0; index < saveProductQuoteDtos.size(); index++) {
            OrderQuoteEditBean.SaveProductQuoteDto saveProductQuoteDto = saveProductQuoteDtos.get(index);
            List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = saveProductQuoteDto.getSoItemQuoteDtoList();
            if (null != soItemQuoteDtoList) {
                double productTotal = 0;
                for (int i = 0; i < soItemQuoteDtoList.size(); i++) {
                    // Each group's item totals are summed with Arith.add, and the sum is stored as
                    // that group's quote amount.
                    productTotal = Arith.add(productTotal, Double.parseDouble(soItemQuoteDtoList.get(i).getTotleprice()));
                    count++;
                }
                saveProductQuoteDto.setQuoteAmount(productTotal);
                imputPrice += productTotal;
                // Fees are computed and formatted per product and then summed, so rounding applies
                // to each product separately. Example: rate 10 and a product total of 1000 give a
                // platform fee of 1000*10/100 = 100, tax of 90*1000*4/10000 = 36 and real income
                // of 1000-100-36 = 864, before formatting.
                double platformService = Double.parseDouble(BidStringUtils.formatValue(commissionRate * productTotal / 100));
                double tax = Double.parseDouble(BidStringUtils.formatValue((100 - commissionRate) * productTotal * 4 / 10000));
                tempRealIncome += Double.parseDouble(BidStringUtils.formatValue(productTotal - platformService - tax));
                tempPlatformServerPrice += platformService;
                tempTaxFee += tax;
            }
        }
        // The four sums are formatted once more, stored in the bean for the next screen, and the
        // total and income are shown.
        String totalPrice = BidStringUtils.formatValue(imputPrice);
        String paltfromServerPrice = BidStringUtils.formatValue(tempPlatformServerPrice);
        String taxFee = BidStringUtils.formatValue(tempTaxFee);
        String realIncome = BidStringUtils.formatValue(tempRealIncome);
        tvRealMakeMoney.setText("¥" + realIncome);
        tvTotlePrice.setText("¥" + totalPrice);
        orderQuoteEditBean.setOrderTotalPrice(totalPrice);
        orderQuoteEditBean.setPlatformServiceFee(paltfromServerPrice);
        orderQuoteEditBean.setTaxFee(taxFee);
        orderQuoteEditBean.setRealIncomeStr(realIncome);
        tvCount.setText("共" + count + "项");
        // A saved overdue promise is voided because it came from a strategy queried with the
        // previous order total.
        if (null != orderQuoteEditBean && !TextUtils.isEmpty(orderQuoteEditBean.getOverduCycle())) {
            ToastUtil.getInstance().showToast(mActivity, "您更改了报价信息，请重新填写逾期承诺");
            tvOverduePromise.setText("");
            orderQuoteEditBean.setOverduCycle("");
            orderQuoteEditBean.setOverduFine("");
        }
    }

    private void showTipsDialog(String title, String message) {
        TipsDialog.getInstance().builder(this)
                .setCancelable(false)
                .withMessage(message)
                .withTitle(title)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    QuoteEditDialogNew quoteEditDialog;

    private void showQuoteDialog(String overDueDay, String overDueMoney) {
        // A new overdue dialog is built for each strategy reply. Its commit is the only place that
        // sets the overdue cycle, fine and refund flag in the bean. setEidt gets true when no
        // promise text is shown yet, along with the saved cycle, fine and flag.
        quoteEditDialog = new QuoteEditDialogNew().builder(this);
        quoteEditDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMyClickListener(new QuoteEditDialogNew.OnMyClickListener() {
                    @Override
                    public void onClickCommit(String overduCycle, String overduFine, boolean isTui) {
                        tvOverduePromise.setText("每逾期" + overduCycle + "个工作日处罚" + overduFine + "元");
                        tvOverduePromise.setVisibility(View.VISIBLE);
                        orderQuoteEditBean.setOverduCycle(overduCycle);
                        orderQuoteEditBean.setOverduFine(overduFine);
                        orderQuoteEditBean.setTuiJina(isTui);
                    }
                })
                .withOverduCycle(overDueDay)
                .withOverduFine(overDueMoney)
                .setEidt(TextUtils.isEmpty(tvOverduePromise.getText().toString()), orderQuoteEditBean.getOverduCycle(), orderQuoteEditBean.getOverduFine(), orderQuoteEditBean.isTuiJina())
                .show();
    }

    /**
     * 判断项目标价是否重复
     */
    private boolean isConstansName(String chargeName, int groupPosition, int childPosition) {
        // childPosition is skipped so that an edited item does not clash with its own name. Adding
        // passes -1, which matches no index, so every existing item is compared.
        List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = orderQuoteEditBean.getSaveProductQuoteDtos().get(groupPosition).getSoItemQuoteDtoList();
        if (null != soItemQuoteDtoList && soItemQuoteDtoList.size() > 0) {
            for (int j = 0; j < soItemQuoteDtoList.size(); j++) {
                if (j != childPosition) {
                    if (chargeName.equals(soItemQuoteDtoList.get(j).getChargeName())) {
                        //如果里面已经存在该项目标价名称,不能添加
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The row and the icon share one toggle. The icon is chosen from the old state before the
        // flag flips, so a box that was checked gets the white icon and becomes unchecked.
        switch (view.getId()) {
            case R.id.rl_check_protocol:
            case R.id.img_check_protocol:
                if (isCheckedProtocol) {
                    img_check_protocol.setImageResource(R.drawable.icon_check_white);
                } else {
                    img_check_protocol.setImageResource(R.drawable.icon_check_7488c7);
                }
                isCheckedProtocol = !isCheckedProtocol;
                break;
        }

    }
}
