package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketBrowseActivity;
import com.norvotia.c.client.market.activity.MarketApplyRefundActivity;
import com.norvotia.c.client.market.activity.MarketGoodsCommentActivity;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.AdvertisementOrderInfoActivity;
import com.norvotia.c.client.market.activity.AdvertisementOrderListActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketMakeOrderActivity;
import com.norvotia.c.client.market.activity.MarketMineBoughtActivity;
import com.norvotia.c.client.market.activity.MarketOrderSettlementDetailActivity;
import com.norvotia.c.client.market.activity.MarketMineSalesActivity;
import com.norvotia.c.client.market.activity.MarketOrderSalesDetailActivity;
import com.norvotia.c.client.market.activity.MarketShouCangActivity;
import com.norvotia.c.client.market.activity.MarketOrderBoughtDetailActivity;
import com.norvotia.c.client.market.activity.UnpaidCancelReasonActivity;
import com.norvotia.c.client.market.adapter.MarketOrderAdapter;
import com.norvotia.c.client.market.fragment.MarketOrdersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 67-75: market orders, payment, refunds, handover, contract, seller orders, reviews, favourites, ads. */
public class MarketOrderJobsTest extends AppTestSupport {

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int pos) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    private static void toast(String what) {
        waitFor(what, () -> what.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of one status tab of the bought/sold orders screen. */
    private static RecyclerView tab(Activity orders, int pos) {
        ViewPager pager = orders.findViewById(R.id.sales_viewpager);
        pager.setCurrentItem(pos);
        MarketOrdersFragment page = (MarketOrdersFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pos);
        return page.getView().findViewById(R.id.market_rv_msg);
    }

    private <T extends Activity> T openOrder(Activity orders, String orderNo, Class<T> type) {
        RecyclerView all = tab(orders, 0);
        MarketOrderAdapter rows = (MarketOrderAdapter) all.getAdapter();
        waitFor("orders", () -> rows.getData().size() > 0);
        for (int i = 0; i < rows.getData().size(); i++)
            if (orderNo.equals(rows.getData().get(i).getOrderNo())) {
                row(all, i).performClick();
                T detail = next(orders, type);
                int no = type == MarketOrderSalesDetailActivity.class ? R.id.tv_dingdan_bianhao : R.id.dingdan_bianhao;
                waitFor("detail", () -> text(detail, no).endsWith(orderNo));
                return detail;
            }
        throw new AssertionError("no row " + orderNo);
    }

    /** Picks a reason in the reasons dialog (MarketOrderCancelDialog) the screen shows, and submits it. */
    private static void pickReason(Activity on, int pos) {
        on.getFragmentManager().executePendingTransactions();
        Dialog d = ((android.app.DialogFragment) on.getFragmentManager().findFragmentByTag("cancel_reasons")).getDialog();
        RecyclerView reasons = d.findViewById(R.id.rv_market_cancel_order_reasons);
        row(reasons, pos).performClick();
        d.findViewById(R.id.market_tv_reasons_submit).performClick();
    }

    private MarketMineBoughtActivity bought() {
        loginAs("13800000001");
        return Robolectric.buildActivity(MarketMineBoughtActivity.class).setup().get();
    }

    @Test
    public void job68_boughtOrdersCancelAndConfirm() {
        MarketMineBoughtActivity orders = bought();
        waitFor("all", () -> tab(orders, 0).getAdapter().getItemCount() == 5);
        waitFor("unpaid", () -> tab(orders, 1).getAdapter().getItemCount() == 1);

        MarketOrderBoughtDetailActivity unpaid = openOrder(orders, "MO1001", MarketOrderBoughtDetailActivity.class);
        unpaid.findViewById(R.id.market_iv_more).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list);
        menu.performItemClick(null, 0, 0);
        UnpaidCancelReasonActivity reason = next(unpaid, UnpaidCancelReasonActivity.class);
        reason.findViewById(R.id.tv_think_again).performClick();
        assertEquals("请选择阅读并同意《云帆平台退单规则》", ShadowToast.getTextOfLatestToast());
        reason.findViewById(R.id.iv_select).performClick();
        reason.findViewById(R.id.rb_1).performClick();
        reason.findViewById(R.id.tv_think_again).performClick();
        toast("取消成功");
        assertEquals(90, record("marketOrders", "orderNo", "MO1001").get("orderStatus").getAsInt());

        MarketOrderBoughtDetailActivity handed = openOrder(orders, "MO1003", MarketOrderBoughtDetailActivity.class);
        handed.findViewById(R.id.market_tv_order_check_submit).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_continue).performClick();
        assertEquals("请仔细阅读并同意示例平台交易市场规则", ShadowToast.getTextOfLatestToast());
        tips.findViewById(R.id.tips_select_tv).performClick();
        tips.findViewById(R.id.tv_continue).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.bt_get_code).performClick();
        waitFor("sms", () -> smsCode("13800000001") != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(smsCode("13800000001"));
        code.findViewById(R.id.tv_ok).performClick();
        waitFor("accepted", () -> record("marketOrders", "orderNo", "MO1003").get("orderStatus").getAsInt() == 80);
    }

    @Test
    public void job74_favouritesAndHistory() {
        loginAs("13800000001");
        MarketShouCangActivity fav = Robolectric.buildActivity(MarketShouCangActivity.class).setup().get();
        RecyclerView favs = fav.findViewById(R.id.market_rv_sc);
        waitFor("favourites", () -> favs.getAdapter().getItemCount() == 1);

        MarketBrowseActivity history = Robolectric.buildActivity(MarketBrowseActivity.class).setup().get();
        RecyclerView seen = history.findViewById(R.id.recyclerView);
        // the screen asks for one record a page
        waitFor("history", () -> seen.getAdapter().getItemCount() == 1);
        history.findViewById(R.id.market_browse_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("cleared", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) seen.getAdapter()).getData().isEmpty());
        org.junit.Assert.assertNull(record("browses", "userCode", "U000000001"));
    }

    @Test
    public void job69_refundAskedAndAnswered() {
        MarketMineBoughtActivity orders = bought();
        MarketOrderBoughtDetailActivity paid = openOrder(orders, "MO1002", MarketOrderBoughtDetailActivity.class);
        paid.findViewById(R.id.layout_market_apply_refund).performClick();
        MarketApplyRefundActivity apply = next(paid, MarketApplyRefundActivity.class);
        waitFor("refund detail", () -> !text(apply, R.id.tv_money_price).isEmpty());
        apply.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.layout_select_order_cancel_reason).performClick();
        pickReason(apply, 0);
        apply.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        toast("提交退款成功");
        assertEquals(1, record("marketOrders", "orderNo", "MO1002").get("refundStatus").getAsInt());

        // the seller refuses the refund asked on MO2002
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        MarketOrderSalesDetailActivity sold = openOrder(sales, "MO2002", MarketOrderSalesDetailActivity.class);
        sold.findViewById(R.id.market_tv_reject_refund).performClick();
        pickReason(sold, 0);
        waitFor("refused", () -> record("marketOrders", "orderNo", "MO2002").get("refundStatus").getAsInt() == 3);
        assertEquals(20, record("marketOrders", "orderNo", "MO2002").get("orderStatus").getAsInt());
    }

    @Test
    public void job72_sellerCancelsSoldOrder() {
        loginAs("13800000001");
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        waitFor("sold", () -> tab(sales, 0).getAdapter().getItemCount() == 2);
        MarketOrderSalesDetailActivity sold = openOrder(sales, "MO2001", MarketOrderSalesDetailActivity.class);
        sold.findViewById(R.id.layout_market_cancel_order).performClick();
        pickReason(sold, 0);
        toast("已取消");
        assertEquals(91, record("marketOrders", "orderNo", "MO2001").get("orderStatus").getAsInt());
    }

    @Test
    public void job73_sellerRatesCompletedOrder() {
        loginAs("13800000002");
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        MarketOrderSalesDetailActivity done = openOrder(sales, "MO1004", MarketOrderSalesDetailActivity.class);
        done.findViewById(R.id.layout_market_order_comment).performClick();
        MarketGoodsCommentActivity rate = next(done, MarketGoodsCommentActivity.class);
        rate.findViewById(R.id.layout_market_release_comment).performClick();
        assertEquals("给对方至少打一颗星", ShadowToast.getTextOfLatestToast());
        RecyclerView tags = rate.findViewById(R.id.rv_market_sales_tag);
        RecyclerView platTags = rate.findViewById(R.id.rv_market_platform_tag);
        waitFor("tags", () -> tags.getAdapter().getItemCount() > 0 && platTags.getAdapter().getItemCount() > 0);
        row(rate.findViewById(R.id.rv_market_sales_star), 4).performClick();
        row(tags, 0).performClick();
        row(rate.findViewById(R.id.rv_market_platform_star), 3).performClick();
        row(platTags, 0).performClick();
        rate.findViewById(R.id.layout_market_release_comment).performClick();
        toast("评论成功");
        assertEquals(1, record("marketOrders", "orderNo", "MO1004").get("sellerIsEvaluate").getAsInt());
    }

    @Test
    public void job70_buyerRefusesSettlementBatch() {
        MarketMineBoughtActivity orders = bought();
        MarketOrderBoughtDetailActivity handed = openOrder(orders, "MO1003", MarketOrderBoughtDetailActivity.class);
        handed.findViewById(R.id.ll_market_order_bought_settlement_operation).performClick();
        MarketOrderSettlementDetailActivity settle = next(handed, MarketOrderSettlementDetailActivity.class);
        RecyclerView batches = settle.findViewById(R.id.order_refund_rv);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor("batches", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) batches.getAdapter()).getData().size() == 1);
        row(batches, 0).findViewById(R.id.tv_cancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog refuse = null;
        for (androidx.fragment.app.Fragment f : settle.getSupportFragmentManager().getFragments())
            if (f instanceof com.norvotia.c.client.view.dialog.DialogHelper) refuse = ((com.norvotia.c.client.view.dialog.DialogHelper) f).getDialog();
        refuse.findViewById(R.id.radio_btn_2).performClick();
        refuse.findViewById(R.id.tv_ok).performClick();
        waitFor("refused", () -> record("settleBatches", "settleBatchesNo", "SB1003-1").get("settleStatus").getAsInt() == 4);
    }

    @Test
    public void job75_adOrderFormAndOrders() {
        loginAs("13800000002");
        AdvertisementActivity buy = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        buy.findViewById(R.id.adver_commit_order).performClick();
        assertEquals("请选择要推广的页面", ShadowToast.getTextOfLatestToast());

        AdvertisementOrderListActivity list = Robolectric.buildActivity(AdvertisementOrderListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.market_ViewPager);
        RecyclerView orders = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.advertisement_rv);
        waitFor("ad orders", () -> orders.getAdapter().getItemCount() == 1);
        row(orders, 0).performClick();
        AdvertisementOrderInfoActivity info = next(list, AdvertisementOrderInfoActivity.class);
        waitFor("ad order", () -> text(info, R.id.advertisement_order_info_orderNo).equals("订单编号：AD1001"));
    }

    @Test
    public void job71_previewTradeContract() {
        MarketMineBoughtActivity orders = bought();
        MarketOrderBoughtDetailActivity paid = openOrder(orders, "MO1002", MarketOrderBoughtDetailActivity.class);
        paid.findViewById(R.id.dianzihetong_tv).performClick();
        waitFor("contract", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.norvotia.c.client.app.ui.my.order.ReceiptActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://files.example/public/TradeContractTemplateV1.0.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void job67_buyListingAndPay() {
        loginAs("13800000001");
        MarketGoodsDetailTwoActivity goods = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class,
                new Intent().putExtra("detailNo", "TM003")).setup().get();
        waitFor("listing", () -> text(goods, R.id.tv_goods_name).contains(record("marks", "trademarkNo", "TM003").get("trademarkName").getAsString()));
        goods.findViewById(R.id.tv_buy_now).performClick();
        waitFor("order form", () -> shadowOf(goods).peekNextStartedActivity() != null);
        MarketMakeOrderActivity form = next(goods, MarketMakeOrderActivity.class);
        waitFor("contact", () -> text(form, R.id.tv_market_buyer_name).contains("张三"));
        form.findViewById(R.id.layout_goto_pay).performClick();
        assertEquals("请阅读并同意《平台担保服务说明》", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.iv_tongyi).performClick();
        form.findViewById(R.id.layout_goto_pay).performClick();
        waitFor("created", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent created = shadowOf(form).peekNextStartedActivity();
        String orderNo = created.getStringExtra("orderNo");
        assertEquals(10, record("marketOrders", "orderNo", orderNo).get("orderStatus").getAsInt());
        MarketOrderBoughtDetailActivity detail = next(form, MarketOrderBoughtDetailActivity.class);
        waitFor("new order", () -> text(detail, R.id.dingdan_bianhao).endsWith(orderNo));
        detail.findViewById(R.id.layout_market_pay_order).performClick();
        // the wallet holds 5280.00, less than the price: the wallet choice leads to topping it up
        Dialog pay = ShadowDialog.getLatestDialog();
        waitFor("balance", () -> ((TextView) pay.findViewById(R.id.tv_banlance)).getText().toString().contains("5280"));
        pay.findViewById(R.id.ll_layout_wallet).performClick();
        assertEquals(com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
