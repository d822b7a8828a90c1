/*
 * Final summary step of the bidding flow. onCreate calls getPageValue on the activity's other step
 * fragments and keeps the bean the activity then holds. initDataView renders that bean read-only:
 * company, name, regions, duration, an optional hired-service block, the first contact, and one
 * row per template attribute. The submit button serializes the bean to JSON and posts it.
 * getDataSuccess then checks the reply for an order number and opens the payment-type dialog,
 * whose commit jumps to the order list and finishes the activity. Its loading hooks are empty, so
 * no progress dialog appears.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.bean.BiddingResponseBean;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RtnValUtil;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingCreateFragment extends BiddingBaseFragment {

    /**
     * Receives one title row per order template, each followed by a row per attribute.
     */
    @BindView(R.id.bidding_create_container)
    LinearLayout container;
    /**
     * Holds at most one inflated contact card.
     */
    @BindView(R.id.bidding_create_lxr_container)
    LinearLayout containerLxr;
    //办理企业
    @BindView(R.id.bidding_create_blqy)
    BiddingItemLayout itemBlqy;
    //项目名称
    @BindView(R.id.bidding_create_name)
    BiddingItemLayout itemName;
    //发标地区
    @BindView(R.id.bidding_create_fbdq)
    BiddingItemLayout itemFbdq;
    //办理地区
    @BindView(R.id.bidding_create_bldq)
    BiddingItemLayout itemBldq;
    //办理时长
    @BindView(R.id.bidding_create_blsc)
    BiddingItemLayout itemBlsc;
    //发标金额
    @BindView(R.id.bidding_buttom_money)
    TextView tvFbje;

    /**
     * Shown only when the order has the chosen-service flag set.
     */
    @BindView(R.id.bind_yyfwz_layout)
    LinearLayout yyLyout;

    @BindView(R.id.bind_yyfwzPhone)
    BiddingItemLayout itemYyPhone;

    /**
     * Only the radio button matching commissionUser is left visible, so the group shows which side
     * pays and offers no other option.
     */
    @BindView(R.id.bidding_ptfwj_group)
    RadioGroup rgYyPingzhifuj;

    @BindView(R.id.bidding_ptfwj_pt)
    RadioButton rbFwz;
    @BindView(R.id.bidding_ptfwj_me)
    RadioButton rbZbyh;

    /**
     * Captured once in onCreate and used unchanged by initDataView and biddingOrder; initDataView
     * dereferences it without a null check, so onCreate must produce a bean.
     */
    private BiddingUploadBean mBiddingUploadBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view is built, so the bean is ready when initDataView fills the rows;
        // the host must be a BiddingActivity for the casts in getPageValue.
        mBiddingUploadBean = getPageValue();
    }

    @Override
    protected void initDataView() {
        super.initDataView();
        // The price comes from the activity, is formatted by StringUtils.twoDecimals and gets a yuan sign
        // in front.
        tvFbje.setText("￥" + StringUtils.twoDecimals(((BiddingActivity) getActivity()).mBiddingPrice));

        // User type 0 hides the company row; its text is still filled in below.
        if (UserHelper.getUserInfo().content.getUserTypeInter() == 0) {
            itemBlqy.setVisibility(View.GONE);
        }
        itemBlqy.getTvContent().setText(mBiddingUploadBean.getEnterpriseName());
        itemName.getTvContent().setText(mBiddingUploadBean.getOrderName());
        itemFbdq.getTvContent().setText(mBiddingUploadBean.getSendAddress());
        itemBldq.getTvContent().setText(mBiddingUploadBean.getDealAddress());
        // Duration in days, for example 30 shows as 30天.
        itemBlsc.getTvContent().setText(mBiddingUploadBean.getTenderDays() + "天");


        //是否有约聘服务
        if (mBiddingUploadBean.getIsChosen() == BiddingActivity.ORDER_ISCHOSEN_1) {
            //初始化约聘数据
            yyLyout.setVisibility(View.VISIBLE);
            itemYyPhone.initTv();
            // The phone row is display-only here, so its right arrow is hidden.
            itemYyPhone.getImgRight().setVisibility(View.GONE);
            itemYyPhone.getTvContent().setText(mBiddingUploadBean.getChosenPhone());
            // commissionUser 0 selects and shows only the platform option; any other value selects
            // and shows only the other option.
            if (mBiddingUploadBean.getCommissionUser() == 0) {
                rgYyPingzhifuj.check(R.id.bidding_ptfwj_pt);
                rbFwz.setVisibility(View.VISIBLE);
                rbZbyh.setVisibility(View.GONE);
            } else {
                rgYyPingzhifuj.check(R.id.bidding_ptfwj_me);
                rbFwz.setVisibility(View.GONE);
                rbZbyh.setVisibility(View.VISIBLE);
            }
        } else {
            yyLyout.setVisibility(View.GONE);
        }

        //联系人
        containerLxr.removeAllViews();
        // The container is cleared first so a repeated initDataView does not stack cards; only the
        // first contact, when present and non-null, is shown.
        List<BiddingUploadBean.OrdersContractsBean> linkman = mBiddingUploadBean.getOrdersContracts();
        if (linkman != null && linkman.size() > 0) {
            BiddingUploadBean.OrdersContractsBean linkmanBena = linkman.get(0);
            if (linkmanBena != null) {
                View vLxr = LayoutInflater.from(getContext()).inflate(R.layout.bindding_create_lxr, null);
                BiddingItemLayout itemLXR = (BiddingItemLayout) vLxr.findViewById(R.id.bidding_create_lxr);
                BiddingItemLayout itemLXRsex = (BiddingItemLayout) vLxr.findViewById(R.id.bidding_create_lxrsex);
                BiddingItemLayout itemLXRdh = (BiddingItemLayout) vLxr.findViewById(R.id.bidding_create_lxrdh);
                BiddingItemLayout itemLXRdz = (BiddingItemLayout) vLxr.findViewById(R.id.bidding_create_lxrdz);
                BiddingItemLayout itemLXRzhiwei = (BiddingItemLayout) vLxr.findViewById(R.id.bidding_create_lxrzw);
                itemLXR.getTvContent().setText(linkmanBena.getContacts());
                // Sex 0 shows 男 and any other value shows 女.
                if (linkmanBena.getContactsSex() == 0) {
                    itemLXRsex.getTvContent().setText("男");
                } else {
                    itemLXRsex.getTvContent().setText("女");
                }
                itemLXRdh.getTvContent().setText(linkmanBena.getContactsPhone());
                itemLXRdz.getTvContent().setText(linkmanBena.getOperatingAddr());
                itemLXRzhiwei.getTvContent().setText(linkmanBena.getContactsPost());
                containerLxr.addView(vLxr);
            }
        }
        //订单模板数据
        List<BiddingUploadBean.OrdersTemplateDtoListBean> ordersTemplateDtoListBeans = mBiddingUploadBean.getOrdersTemplateDtoList();
        // A null template list returns before the container is cleared, so rows from a previous
        // pass stay; the contact section above is already rendered by then.
        if (ordersTemplateDtoListBeans == null) {
            return;
        }
        container.removeAllViews();
        for (BiddingUploadBean.OrdersTemplateDtoListBean mOrdersTemplateDtoListBean : ordersTemplateDtoListBeans) {

            if (mOrdersTemplateDtoListBean == null) {
                continue;
            }
            BiddingItemLayout itemTitle = new BiddingItemLayout(getContext());
            // A freshly built view has no layout params yet, so match-parent width (-1) and
            // wrap-content height (-2) are set for the LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemTitle.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(-1, -2);
            }
            itemTitle.setLayoutParams(lp);
            itemTitle.getTvLabel().setText(mOrdersTemplateDtoListBean.getServiceTemplateName());
            // The template's title row is added even when the template has no attributes.
            container.addView(itemTitle);

            List<BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean> saveNewsAttributeBeans = mOrdersTemplateDtoListBean.getSaveOrdersAttributeDtoList();
            if (saveNewsAttributeBeans == null || saveNewsAttributeBeans.size() <= 0) {
                continue;
            }
            for (int i = 0; i < saveNewsAttributeBeans.size(); i++) {
                BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean
                        mSaveNewsAttributeBean = saveNewsAttributeBeans.get(i);
                BiddingItemLayout itemInfo = new BiddingItemLayout(getContext());

                //属性类型，无法解析时按0处理
                String attributeTypeStr = mSaveNewsAttributeBean.getAttributeTypePage();
                int attributeTypePage = 0;
                try {
                    attributeTypePage = Integer.parseInt(attributeTypeStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Type codes 1, 21, 22, 3 and 7 share the default single-line row; 2 becomes a
                // multi-line block and 5 a picture strip. Any other value, including the fallback
                // 0, matches no branch, so a blank default row is added.
                if (attributeTypePage == 1 || attributeTypePage == 21
                        || attributeTypePage == 22 || attributeTypePage == 3
                        || attributeTypePage == 7) {//单行文本输入
                    if (!TextUtils.isEmpty(mSaveNewsAttributeBean.getAttributeName())) {
                        itemInfo.getTvLabel().setText(mSaveNewsAttributeBean.getAttributeName());
                    }
                    if (!TextUtils.isEmpty(mSaveNewsAttributeBean.getAttributeValue())) {
                        itemInfo.getTvContent().setText(mSaveNewsAttributeBean.getAttributeValue());
                    }
                }

                if (attributeTypePage == 2) {//多行文本输入
                    itemInfo.setmItemViewType(BiddingItemLayout.ITEM_TYPE_1);
                    itemInfo.initView();

                    if (!TextUtils.isEmpty(mSaveNewsAttributeBean.getAttributeName())) {
                        itemInfo.getTvTextLabel().setText(mSaveNewsAttributeBean.getAttributeName());
                    }
                    if (!TextUtils.isEmpty(mSaveNewsAttributeBean.getAttributeValue())) {
                        itemInfo.getTvTextContent().setText(mSaveNewsAttributeBean.getAttributeValue());
                        // Disabled so the multi-line text cannot be edited on the summary.
                        itemInfo.getTvTextContent().setEnabled(false);

                    }
                }

                if (attributeTypePage == 5) {//图片类型
                    itemInfo.initPicView();
                    if (!TextUtils.isEmpty(mSaveNewsAttributeBean.getAttributeName())) {
                        itemInfo.getTvPicLabel().setText(mSaveNewsAttributeBean.getAttributeName());
                    }
                    String picatt = mSaveNewsAttributeBean.getAttributeValue();
                    itemInfo.getPicContainer().removeAllViews();
                    if (!TextUtils.isEmpty(picatt)) {
                        // Limit -1 keeps trailing empty parts, which the emptiness check below
                        // then skips: "a,,b," gives four parts and loads two images.
                        String[] strpic = picatt.split(",", -1);
                        for (int k = 0; k < strpic.length; k++) {
                            View vPic = LayoutInflater.from(getContext()).inflate(R.layout.lauyout_bidding_pic_item, null);
                            final ImageView imgPic = (ImageView) vPic.findViewById(R.id.bidding_pic);
                            ImageView imgDel = (ImageView) vPic.findViewById(R.id.bidding_pic_del);
                            // The delete icon is hidden because pictures are read-only on this
                            // page.
                            imgDel.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(strpic[k])) {

                                Glide.with(getContext())
                                        .load(strpic[k])
                                        .into(imgPic);

                                // Only non-empty URLs add a view; Glide fills the image
                                // asynchronously.
                                itemInfo.getPicContainer().addView(vPic);
                            }
                        }
                    }
                }

                // Added whatever the type, after any type-specific setup.
                container.addView(itemInfo);
            }
        }
    }

    /**
     * Sends the whole bean as one JSON string under the parame_enrty parameter. The reply is
     * routed back to getDataSuccess under the /order/saveOrders key.
     */
    @OnClick(R.id.bidding_create_btn)
    void biddingOrder() {
        //展示好了 点击发标按钮
        String jsonData = JsonParser.getInstance().parserObj2Json(mBiddingUploadBean);
        Map<String, String> fileParam = new HashMap<>();
        fileParam.put("parame_enrty", jsonData);
        mvpPresenter.loadDataPostJson(getContext(), "http://zuul.example/getwap/order/saveOrders", fileParam, "/order/saveOrders");
    }

    @Override
    public void getDataSuccess(String data, String requestApi) {
        // Other request keys are ignored; success requires a non-null content with a non-empty
        // orderNo.
        if (requestApi.equals("/order/saveOrders")) {
            try {
                BiddingResponseBean response = JsonParser.getInstance().parserJson(data, BiddingResponseBean.class);

                if (response != null && response.content != null && !TextUtils.isEmpty(response.content.orderNo)) {
                    String bidPrice = ((BiddingActivity) getActivity()).mBiddingPrice;
                    String mProductcName = ((BiddingActivity) getActivity()).mProductcName;

                    // Keys the bid price under RtnValUtil.BUSS_TYPE_FEE_GRT_ISSUE_PRJ and turns
                    // that map into the business type string that the payment dialog receives.
                    HashMap<Integer, String> attr = new HashMap<>();
                    attr.put(RtnValUtil.BUSS_TYPE_FEE_GRT_ISSUE_PRJ, bidPrice + "");
                    String buss_type = RtnValUtil.getRtnVal("", attr);

                    SelectPayTypeDialog.OnMyClickListener onMyClickListener = new SelectPayTypeDialog.OnMyClickListener() {
                        @Override
                        public void onClickCommit(int position, boolean isUseAliPay) {
                            // Whatever position and pay type are chosen, committing opens the
                            // order list on its first tab and finishes the bidding activity, so
                            // back does not return to this summary.
                            startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_0));
                            getActivity().finish();
                        }
                    };

                    showSelectPayTypeDialog(response.content.orderNo, bidPrice, mProductcName, buss_type,onMyClickListener);
                } else {
                    // A reply without an order number shows the failure prefix with no detail.
                    ToastUtil.getInstance().showToast(getContext(), "发标失败:" + "");
                }
            } catch (Exception e) {
                // Parse errors and cast errors end here, with the exception message appended.
                ToastUtil.getInstance().showToast(getContext(), "发标失败:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String msg) {

        // Network failures show the same prefix followed by the presenter's message.
        ToastUtil.getInstance().showToast(getContext(), "发标失败:" + msg);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_bind_create;
    }

    /**
     * Clears the activity's shared bean, then calls getPageValue on every entry of
     * mBiddingFragments except the last and discards their returns; with three fragments, indexes
     * 0 and 1 run. The result is whatever bean the activity holds after those calls.
     */
    @Override
    BiddingUploadBean getPageValue() {
        ((BiddingActivity) getActivity()).setmBiddingUploadBean(null);

        for (int i = 0; i < ((BiddingActivity) getActivity()).mBiddingFragments.size() - 1; i++) {
            BiddingBaseFragment fragment = ((BiddingActivity) getActivity()).mBiddingFragments.get(i);
            fragment.getPageValue();
        }

        return ((BiddingActivity) getActivity()).getmBiddingUploadBean();
    }

    /**
     * Empty overrides replace the base progress dialog, so submitting shows no loading indicator.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
