/*
 * Binds one market order per list row, for either the buyer's or the seller's order list depending
 * on the from value given to the four-argument constructor. convert dispatches to dealWithBuyOrder
 * or dealWithSaleOrder. Both fetch the same row views, fill in the other party's avatar and name
 * plus the goods image, name and price, then pick a status text, an amount label and the visible
 * action buttons from the item's refund status, order status and order type. Every tap is
 * forwarded to the OrderActionListener set through setOrderActionListener, which the click
 * handlers call without a null check.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.market.bean.MarketOrderBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

/**
 * The same row layout ids serve both roles; only the counterpart fields, the labels and the
 * listener methods differ between the two bind paths.
 */
public class MarketOrderAdapter extends BaseQuickAdapter<MarketOrderBean.ContentBean.DataBean, BaseViewHolder> {
    /**
     * Read when a click fires, not when the row binds, because the anonymous handlers reach it
     * through the adapter, so a listener set after binding still applies to rows already shown.
     */
    private OrderActionListener actionListener;
    private int layoutResId;
    /**
     * Stored by the four-argument constructor, but binding reads each item's own status instead,
     * since the local orderStatus in both deal methods hides this field.
     */
    private int orderStatus;
    /**
     * Selects the bind path: "buy" or "sale". Any other value leaves the row untouched, and a null
     * value makes the switch in convert throw NullPointerException.
     */
    private String from;

    /**
     * Must be called before any row can be tapped, because every click handler dereferences
     * actionListener directly.
     */
    public void setOrderActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Only constructor that sets from; the other two leave it null, so convert needs an adapter
     * built through this one.
     */
    public MarketOrderAdapter(int layoutResId, @Nullable List<MarketOrderBean.ContentBean.DataBean> data, int orderStatus, String from) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        this.orderStatus = orderStatus;
        this.from = from;
    }

    /**
     * Passes only the data to the base class; from, orderStatus and layoutResId keep their default
     * values.
     */
    public MarketOrderAdapter(@Nullable List<MarketOrderBean.ContentBean.DataBean> data) {
        super(data);
    }

    /**
     * Sets only the base layout id; from stays null here as well.
     */
    public MarketOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The base adapter calls this for each row it binds, recycled rows included, so both paths set
     * the text and visibility of every view they manage. A from matching neither case leaves a
     * reused row showing the previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, MarketOrderBean.ContentBean.DataBean item) {
        switch (from) {
            case "buy":
                dealWithBuyOrder(helper, item);
                break;
            case "sale":
                dealWithSaleOrder(helper, item);
                break;
        }
    }

    /**
     * Buyer-side binding: the seller's avatar and name are shown, an avatar tap goes to
     * userIconClickLinstener, and the contact button goes to chatWithOthers. Refund status 1 or 2
     * takes precedence over the order status. Otherwise orderStatus picks one branch, and each
     * branch sets the text, visibility and click target of the three buttons.
     */
    private void dealWithBuyOrder(BaseViewHolder helper, MarketOrderBean.ContentBean.DataBean item) {
        ImageView userIconIv = helper.getView(R.id.market_iv_owner_icon);
        TextView userNameTv = helper.getView(R.id.market_tv_owner_name);
        TextView orderStateTv = helper.getView(R.id.market_tv_oder_status);
        ImageView glodImageIv = helper.getView(R.id.market_iv_goods_image);
        TextView goldNameTv = helper.getView(R.id.market_tv_goods_name);
        TextView goldAllPriceTv = helper.getView(R.id.market_tv_goods_price);
        TextView goldNewPriceTv = helper.getView(R.id.market_tv_goods_actual_price);
        TextView lianxiTv = helper.getView(R.id.market_tv_contact);
        TextView offLineTv = helper.getView(R.id.market_tv_xianxia_biangeng);
        TextView pay_baozhengjinTv = helper.getView(R.id.market_tv_pay_baozhengjin);
        LinearLayout goodsAuthLl = helper.getView(R.id.market_goods_auth_ll);
        TextView tvPayStatus = (TextView) helper.getView(R.id.tv_pay_status);
        // The handler captures item, so each bind replaces the previous handler and a recycled
        // view always reports the item it currently shows.
        userIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.userIconClickLinstener(item);
            }
        });

        // Both values come from the item. originalOrderStatus is read only in the status 40
        // branch, where it chooses which pending-completion label to show.
        int orderStatus = item.getOrderStatus();
        int originalOrderStatus = item.getOriginalOrderStatus();
        // Both loaders fall back to bundled drawables when the url is null or empty.
        loadUserIcon(userIconIv, item.getSellerIcon());
        loadGoodIcon(glodImageIv, item.getTrademarkThumbnail());
        userNameTv.setText(item.getSellerName());
        goldNameTv.setText(item.getTrademarkName());
        // A null price shows a literal zero with the currency suffix. Otherwise the whole-number
        // part from intValue decides the suffix: 8000 shows unitConver's text plus the suffix,
        // while 25000 shows unitConver's text alone.
        if (null == item.getTrademarkPrice()) {
            goldAllPriceTv.setText("0元");
        } else {
            if (item.getTrademarkPrice().intValue() >= 10000) {
                goldAllPriceTv.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()));
            } else {
                goldAllPriceTv.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()) + "元");
            }
        }

        // The amount line first shows what the buyer actually paid; statuses 10 and 15 overwrite
        // it below with the amount still owed. A null amount shows a fixed zero string.
        if (null == item.getConsumerActualPayAmount()) {
            goldNewPriceTv.setText("¥ 0.00");
        } else {
            if (item.getConsumerActualPayAmount().intValue() >= 10000) {
                goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerActualPayAmount().toPlainString()));
            } else {
                goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerActualPayAmount().toPlainString()));
            }
        }

        // All three strings start empty, so any branch that does not assign orderState leaves the
        // status text blank. Only orderState reaches a view after the branches.
        String orderState = "";
        String buttonText = "";
        String pay_baozhengjinText = "";
        // Reset on every bind because rows are recycled; statuses 10 and 15 replace it with an
        // owed-amount label.
        tvPayStatus.setText("实付款：");
        // Refund status 1 or 2 overrides the order status entirely. The two values differ only in
        // the status text, and both hide the payment button and keep the contact button.
        if (item.getRefundStatus() == 1 || item.getRefundStatus() == 2) {
            goodsAuthLl.setVisibility(View.VISIBLE);
            if (item.getRefundStatus() == 1) {
                orderState = "申请退款中";
            } else {
                orderState = "退款完成";
            }
            buttonText = "联系卖家";
            lianxiTv.setText(buttonText);
            lianxiTv.setVisibility(View.VISIBLE);
            offLineTv.setVisibility(View.GONE);
            pay_baozhengjinText = "";
            pay_baozhengjinTv.setVisibility(View.GONE);
        } else {
            // Made visible at the start of every non-refund path, so a recycled row that the
            // closed-order branch made INVISIBLE shows it again.
            goodsAuthLl.setVisibility(View.VISIBLE);
            // Status 10: awaiting first payment. orderType 0 labels it as a full payment and any
            // other type as a deposit. Both route the button to gotoPay, and both show the owed
            // amount instead of the paid amount.
            if (orderStatus == 10) {
                if (null == item.getConsumerShouldPayAmount()) {
                    goldNewPriceTv.setText("¥ 0.00");
                } else {
                    if (item.getConsumerShouldPayAmount().intValue() >= 10000) {
                        goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                    } else {
                        goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                    }
                }
                if (item.getOrderType() == 0) {
                    tvPayStatus.setText("应付款：");
                    pay_baozhengjinText = "去支付";
                    orderState = "待付款";
                } else {
                    tvPayStatus.setText("应支付定金：");
                    pay_baozhengjinText = "支付定金";
                    orderState = "待支付定金";
                }
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);

                // The click calls gotoPay first, then records a statistics event through
                // MyMobclickAgent using the base adapter's mContext.
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.gotoPay(item);
                        MyMobclickAgent.sendDataStatistics(mContext, "jysc_myBoughtOrderPayButton");
                    }
                });
            } else if (orderStatus == 15) {
                // Status 15: a balance is due. The owed amount replaces the paid amount, and the
                // button again goes to gotoPay with the same statistics event as status 10.
                tvPayStatus.setText("应支付尾款：");
                pay_baozhengjinText = "支付尾款";
                if (null == item.getConsumerShouldPayAmount()) {
                    goldNewPriceTv.setText("¥ 0.00");
                } else {
                    if (item.getConsumerShouldPayAmount().intValue() >= 10000) {
                        goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                    } else {
                        goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                    }
                }


                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);

                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.gotoPay(item);
                        MyMobclickAgent.sendDataStatistics(mContext, "jysc_myBoughtOrderPayButton");
                    }
                });
                orderState = "待支付尾款";
            } else if (orderStatus == 20) {
                // Status 20: the buyer's only action besides contact is remindPayBaozhengjin.
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "提醒卖家支付保证金";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.remindPayBaozhengjin(item);
                    }
                });
                orderState = "待卖家支付保证金";
            } else if (orderStatus == 30) {
                // Status 30: onLine is on the visible button. offLineTv gets its text and an
                // offLine handler but is set GONE, so offLine cannot be reached from this row.
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setText("自行办理变更");
                offLineTv.setVisibility(View.GONE);
                offLineTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.offLine(item);
                    }
                });
                pay_baozhengjinText = "线上办理变更";
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.onLine(item);
                    }
                });

                orderState = "待交易完成-待选择变更形式";
            } else if (orderStatus == 31) {
                // Status 31: the visible button goes to changeOfflineToOnLine rather than to
                // onLine.
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "线上办理变更";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.changeOfflineToOnLine(item);
                    }
                });
                orderState = "待交易完成-自行办理变更";
            } else if (orderStatus == 32) {
                // Status 32: agreeToComplete is the visible action. The lookServiceProcess handler
                // sits on offLineTv, which stays GONE.
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setText("查看服务单进度");
                offLineTv.setVisibility(View.GONE);
                offLineTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.lookServiceProcess(item);
                    }
                });
                pay_baozhengjinText = "确认交易完成";
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.agreeToComplete(item);
                    }
                });
                orderState = "待交易完成-线上办理变更";
            } else if (orderStatus == 40) {
                // Status 40: the label depends on originalOrderStatus. Any value other than 31 or
                // 32 leaves the status text empty, while the agreeToComplete button still shows.
                if (originalOrderStatus == 31) {
                    orderState = "待交易完成-自行办理变更";
                } else if (originalOrderStatus == 32) {
                    orderState = "待交易完成-线上变更";
                }
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "确认交易完成";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.agreeToComplete(item);
                    }
                });

            } else if (orderStatus == 80 || orderStatus == 81 || orderStatus == 82 || orderStatus == 83) {
                // Closed statuses 80 to 83 use INVISIBLE rather than GONE for goodsAuthLl, so the
                // block keeps its layout space while hidden. The payment button is removed.
                goodsAuthLl.setVisibility(View.INVISIBLE);
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
                orderState = "订单关闭";
            }  else if (orderStatus == 90 || orderStatus == 91) {
                // Completed statuses 90 and 91: getMyselfIsEvaluate 0 offers submitComment, and
                // any other value offers lookComment tagged "buy".
                if (item.getMyselfIsEvaluate() == 0) {
                    buttonText = "联系卖家";
                    lianxiTv.setText(buttonText);
                    lianxiTv.setVisibility(View.VISIBLE);
                    offLineTv.setVisibility(View.GONE);
                    pay_baozhengjinText = "去评价";
                    pay_baozhengjinTv.setText(pay_baozhengjinText);
                    pay_baozhengjinTv.setVisibility(View.VISIBLE);
                    pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionListener.submitComment(item);
                        }
                    });
                } else {
                    buttonText = "联系卖家";
                    lianxiTv.setText(buttonText);
                    lianxiTv.setVisibility(View.VISIBLE);
                    offLineTv.setVisibility(View.GONE);
                    pay_baozhengjinText = "查看评价";
                    pay_baozhengjinTv.setText(pay_baozhengjinText);
                    pay_baozhengjinTv.setVisibility(View.VISIBLE);
                    pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionListener.lookComment(item, "buy");
                        }
                    });
                }
                orderState = "交易完成";
            } else if (orderStatus == 70 || orderStatus == 71 || orderStatus == 72) {
                // Refund statuses 70 to 72 leave only the contact button.
                orderState = "退款中";
                buttonText = "联系卖家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
            } else {
                // Any other status hides all three buttons and blanks the status text. The contact
                // handler below is still attached, but its view is GONE.
                orderState = "";
                lianxiTv.setVisibility(View.GONE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
            }
        }

        // Written once after the branches, so every path overwrites the previous item's status
        // text, including paths that leave orderState empty.
        orderStateTv.setText(orderState);

        // Attached on every path and always targets chatWithOthers, whatever text the button
        // shows.
        lianxiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.chatWithOthers(item);
            }
        });

    }

    /**
     * Loads the goods thumbnail through ImageLoadHelper's corner-image call. TextUtils.isEmpty is
     * true for both null and "", and either case falls back to R.drawable.place.
     */
    private void loadGoodIcon(ImageView toIv, String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext, url, toIv);
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanjiao(mContext, R.drawable.place, toIv);
        }

    }

    /**
     * Same pattern for avatars, using the circle-image call, with R.drawable.default_header_1 as
     * the fallback.
     */
    private void loadUserIcon(ImageView toIv, String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, url, toIv);
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_1, toIv);
        }

    }


    /**
     * Seller-side counterpart of dealWithBuyOrder over the same view ids. The buyer's avatar and
     * name are shown, avatar taps go to SellerUserIconClickLinstener, and the contact button goes
     * to chatWithBuyer. The branches offer the seller's own actions instead of payment actions.
     */
    private void dealWithSaleOrder(BaseViewHolder helper, MarketOrderBean.ContentBean.DataBean item) {
        ImageView userIconIv = helper.getView(R.id.market_iv_owner_icon);
        TextView userNameTv = helper.getView(R.id.market_tv_owner_name);
        TextView orderStateTv = helper.getView(R.id.market_tv_oder_status);
        ImageView glodImageIv = helper.getView(R.id.market_iv_goods_image);
        TextView goldNameTv = helper.getView(R.id.market_tv_goods_name);
        TextView goldAllPriceTv = helper.getView(R.id.market_tv_goods_price);
        TextView goldNewPriceTv = helper.getView(R.id.market_tv_goods_actual_price);
        TextView lianxiTv = helper.getView(R.id.market_tv_contact);
        TextView offLineTv = helper.getView(R.id.market_tv_xianxia_biangeng);
        TextView pay_baozhengjinTv = helper.getView(R.id.market_tv_pay_baozhengjin);
        LinearLayout goodsAuthLl = helper.getView(R.id.market_goods_auth_ll);
        TextView tvPayStatus = (TextView) helper.getView(R.id.tv_pay_status);
        userIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.SellerUserIconClickLinstener(item);
            }
        });

        // Read from the item; the local orderStatus again hides the field.
        int orderStatus = item.getOrderStatus();
        int originalOrderStatus = item.getOriginalOrderStatus();
        loadUserIcon(userIconIv, item.getConsumerIcon());
        loadGoodIcon(glodImageIv, item.getTrademarkThumbnail());
        userNameTv.setText(item.getConsumerName());
        goldNameTv.setText(item.getTrademarkName());
        if (null == item.getTrademarkPrice()) {
            goldAllPriceTv.setText("0元");
        } else {
            if (item.getTrademarkPrice().intValue() >= 10000) {
                goldAllPriceTv.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()));
            } else {
                goldAllPriceTv.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()) + "元");
            }
        }
        // Defaults to what the seller actually receives. Status 15, and status 10 orders whose
        // orderType is not 0, replace it with the buyer's owed amount.
        if (null == item.getSellerActualGetAmount()) {
            goldNewPriceTv.setText("¥ 0.00");
        } else {
            if (item.getSellerActualGetAmount().intValue() >= 10000) {
                goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getSellerActualGetAmount().toPlainString()));
            } else {
                goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getSellerActualGetAmount().toPlainString()));
            }
        }

        String orderState = "";
        String buttonText = "";
        String pay_baozhengjinText = "";
        tvPayStatus.setText("实付款：");

        // Same refund precedence as on the buyer side, with the contact button labelled for the
        // buyer.
        if (item.getRefundStatus() == 1 || item.getRefundStatus() == 2) {
            goodsAuthLl.setVisibility(View.VISIBLE);
            if (item.getRefundStatus() == 1) {
                orderState = "申请退款中";
            } else {
                orderState = "退款完成";
            }
            buttonText = "联系买家";
            lianxiTv.setText(buttonText);
            lianxiTv.setVisibility(View.VISIBLE);
            offLineTv.setVisibility(View.GONE);
            pay_baozhengjinText = "";
            pay_baozhengjinTv.setVisibility(View.GONE);
        } else {
            goodsAuthLl.setVisibility(View.VISIBLE);
            // Status 10: the seller has no action. Only an orderType other than 0 switches the
            // amount line to the owed deposit; type 0 keeps the seller's receipt amount under the
            // pending-payment label.
            if (orderStatus == 10) {
                if (0 == item.getOrderType()) {
                    tvPayStatus.setText("待付款：");
                    orderState = "买家已拍下，待付款";
                } else {
                    tvPayStatus.setText("待支付定金：");
                    if (null == item.getConsumerShouldPayAmount()) {
                        goldNewPriceTv.setText("¥ 0.00");
                    } else {
                        if (item.getConsumerShouldPayAmount().intValue() >= 10000) {
                            goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                        } else {
                            goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                        }
                    }
                    orderState = "待支付定金";
                }

                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "";
                pay_baozhengjinTv.setVisibility(View.GONE);
            } else if (orderStatus == 15) {
                // Status 15: the owed balance replaces the amount line, and no action button is
                // shown.
                tvPayStatus.setText("待支付尾款：");
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
                if (null == item.getConsumerShouldPayAmount()) {
                    goldNewPriceTv.setText("¥ 0.00");
                } else {
                    if (item.getConsumerShouldPayAmount().intValue() >= 10000) {
                        goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                    } else {
                        goldNewPriceTv.setText("¥ " + StringUtils.saveTopoint(item.getConsumerShouldPayAmount().toPlainString()));
                    }
                }

                orderState = "待支付尾款";
            } else if (orderStatus == 20) {
                // Status 20: the seller's button goes to payBaozhengjin.
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "支付保证金";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.payBaozhengjin(item);
                    }
                });
                orderState = "买家已付款，待缴纳保证金";
            } else if (orderStatus == 30) {
                // Status 30: as on the buyer side, onLine is on the visible button and the offLine
                // handler sits on a view set GONE.
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setText("自行办理变更");
                offLineTv.setVisibility(View.GONE);
                offLineTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.offLine(item);
                    }
                });
                pay_baozhengjinText = "一键办理线上变更";
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.onLine(item);
                    }
                });
                orderState = "待交易完成-待选择变更形式";
            } else if (orderStatus == 31) {
                // Status 31: shares the agreeToComplete callback with the buyer's completion
                // button.
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "提交买家验收申请";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.agreeToComplete(item);
                    }
                });
                orderState = "待交易完成-自行办理变更";
            } else if (orderStatus == 32) {
                // Status 32: the seller reaches lookServiceProcess through the visible button,
                // whereas on the buyer side that handler is on a hidden view.
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinText = "查看服务单进度";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.lookServiceProcess(item);
                    }
                });
                orderState = "待交易完成-线上办理变更";
            } else if (orderStatus == 40) {
                // Status 40: same label rule as the buyer side, with any other originalOrderStatus
                // leaving the text empty. The visible button again goes to agreeToComplete.
                if (originalOrderStatus == 31) {
                    orderState = "待交易完成-自行办理变更";
                } else if (originalOrderStatus == 32) {
                    orderState = "待交易完成-线上变更";
                }
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);

                pay_baozhengjinText = "修改验收申请";
                pay_baozhengjinTv.setText(pay_baozhengjinText);
                pay_baozhengjinTv.setVisibility(View.VISIBLE);
                pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.agreeToComplete(item);
                    }
                });
            } else if (orderStatus == 80 || orderStatus == 81 || orderStatus == 82 || orderStatus == 83) {
                // Closed statuses 80 to 83: goodsAuthLl turns INVISIBLE after being made VISIBLE
                // at the start of this path, so the final state is hidden.
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                goodsAuthLl.setVisibility(View.INVISIBLE);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
                orderState = "订单关闭";
            }  else if (orderStatus == 90 || orderStatus == 91) {
                // An unreviewed completed order offers submitToBuyerComment; otherwise lookComment
                // is tagged "sale".
                if (item.getMyselfIsEvaluate() == 0) {
                    buttonText = "联系买家";
                    lianxiTv.setText(buttonText);
                    lianxiTv.setVisibility(View.VISIBLE);
                    offLineTv.setVisibility(View.GONE);
                    pay_baozhengjinText = "去评价";
                    pay_baozhengjinTv.setText(pay_baozhengjinText);
                    pay_baozhengjinTv.setVisibility(View.VISIBLE);
                    pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionListener.submitToBuyerComment(item);
                        }
                    });
                } else {
                    buttonText = "联系买家";
                    lianxiTv.setText(buttonText);
                    lianxiTv.setVisibility(View.VISIBLE);
                    offLineTv.setVisibility(View.GONE);
                    pay_baozhengjinText = "查看评价";
                    pay_baozhengjinTv.setText(pay_baozhengjinText);
                    pay_baozhengjinTv.setVisibility(View.VISIBLE);
                    pay_baozhengjinTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionListener.lookComment(item, "sale");
                        }
                    });
                }
                orderState = "交易完成";
            } else if (orderStatus == 70 || orderStatus == 71 || orderStatus == 72) {
                orderState = "退款中";
                buttonText = "联系买家";
                lianxiTv.setText(buttonText);
                lianxiTv.setVisibility(View.VISIBLE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
            } else {
                // Any other status hides all buttons. orderState keeps its initial empty value, so
                // the status text is cleared.
                lianxiTv.setVisibility(View.GONE);
                offLineTv.setVisibility(View.GONE);
                pay_baozhengjinTv.setVisibility(View.GONE);
            }
        }


        orderStateTv.setText(orderState);

        // On this side the contact button always routes to chatWithBuyer.
        lianxiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.chatWithBuyer(item);
            }
        });
    }


    /**
     * Callbacks the hosting screen implements; each one receives the row's bound item.
     * remindPayBaozhengjin, changeOfflineToOnLine, gotoPay, chatWithOthers, userIconClickLinstener
     * and submitComment are reached only from the buyer path. payBaozhengjin,
     * SellerUserIconClickLinstener, submitToBuyerComment and chatWithBuyer are reached only from
     * the seller path.
     */
    public interface OrderActionListener {
        void remindPayBaozhengjin(MarketOrderBean.ContentBean.DataBean item);

        void offLine(MarketOrderBean.ContentBean.DataBean item);

        void onLine(MarketOrderBean.ContentBean.DataBean item);

        void changeOfflineToOnLine(MarketOrderBean.ContentBean.DataBean item);

        void lookServiceProcess(MarketOrderBean.ContentBean.DataBean item);

        void userIconClickLinstener(MarketOrderBean.ContentBean.DataBean item);

        void SellerUserIconClickLinstener(MarketOrderBean.ContentBean.DataBean item);

        void gotoPay(MarketOrderBean.ContentBean.DataBean item);

        void chatWithOthers(MarketOrderBean.ContentBean.DataBean item);

        void payBaozhengjin(MarketOrderBean.ContentBean.DataBean item);

        /**
         * Reached from the buyer's status 32 and 40 buttons and from the seller's status 31 and 40
         * buttons.
         */
        void agreeToComplete(MarketOrderBean.ContentBean.DataBean item);

        void submitComment(MarketOrderBean.ContentBean.DataBean item);

        void submitToBuyerComment(MarketOrderBean.ContentBean.DataBean item);

        /**
         * from is the literal "buy" or "sale", matching the bind path that made the call.
         */
        void lookComment(MarketOrderBean.ContentBean.DataBean item, String from);

        void chatWithBuyer(MarketOrderBean.ContentBean.DataBean item);
    }
}
