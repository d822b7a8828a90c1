/*
 * Robolectric tests that drive the market screens end to end: buyers' and sellers' order lists and
 * details, cancellation, refunds, acceptance, settlement batches, contract subjects, deposits,
 * favourites, browsing history, reviews and advertising orders. Each test logs in as a seeded
 * user, builds screens with Robolectric, taps views, and then waits on either the views or the
 * records the server holds, which the tests also read and sometimes edit directly to set up a
 * state. The private helpers form a chain: `tab` finds a status list, `openOrder` clicks its row
 * and `next` builds the screen that the click started, so that later steps run on real activities.
 * Login state and server records carry over from step to step within a test, so each `loginAs`
 * changes which user's orders every screen built after it loads.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketBrowseActivity;
import com.norvotia.c.client.market.activity.MarketApplyCheckActivity;
import com.norvotia.c.client.market.activity.MarketApplyCheckDetailActivity;
import com.norvotia.c.client.market.activity.MarketApplyRefundActivity;
import com.norvotia.c.client.market.activity.MarketGoodsCommentActivity;
import com.norvotia.c.client.market.activity.MarketGoodsCommentInfoActivity;
import com.norvotia.c.client.market.activity.MarketPersonalCommentActivity;
import com.norvotia.c.client.market.activity.MarketCommentsDetailActivity;
import com.norvotia.c.client.market.fragment.PjFragment;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.AdvertisementLocationActivity;
import com.norvotia.c.client.market.activity.SelectReleaseGoodsActivity;
import com.norvotia.c.client.market.activity.AdvertisementOrderInfoActivity;
import com.norvotia.c.client.market.activity.AdvertisementOrderListActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketMakeOrderActivity;
import com.norvotia.c.client.market.activity.MarketMineBoughtActivity;
import com.norvotia.c.client.market.activity.MarketOrderSettlementDetailActivity;
import com.norvotia.c.client.market.activity.MarketMineSalesActivity;
import com.norvotia.c.client.market.activity.MarketOrderSalesDetailActivity;
import com.norvotia.c.client.market.activity.MarketShouCangActivity;
import com.norvotia.c.client.market.activity.MarketSelfProcessActivity;
import com.norvotia.c.client.market.activity.MarketOrderBoughtDetailActivity;
import com.norvotia.c.client.market.activity.UnpaidCancelReasonActivity;
import com.norvotia.c.client.market.adapter.MarketOrderAdapter;
import com.norvotia.c.client.market.dialog.SubjectContractDialog;
import com.norvotia.c.client.app.pay.activity.WalletPayPlatformActivity;
import com.norvotia.c.client.market.fragment.MarketOrdersFragment;
import com.norvotia.c.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Market orders, payment, refunds, handover, contract, seller orders, reviews, favourites, ads. */
public class MarketOrderJobsTest extends AppTestSupport {

    /**
     * Takes the intent that `from` started most recently, checks that it targets `type`, and
     * builds that activity from the same intent so its extras reach the new screen. It fails with
     * a null pointer if nothing was started, and with an assertion if something else was started
     * first.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow keeps a queue, and `getNextStartedActivity` removes the intent it returns. A
        // second call therefore gets the following start or null, unlike
        // `peekNextStartedActivity`, which the tests use to wait without consuming.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // `setup()` runs create, start and resume, so the screen fires its loading requests just
        // as it would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the view's text as a plain String. The cast throws if the id names a view that is not
     * a TextView, and the call throws a null pointer if the screen has no such view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the bound row view at `pos`. Robolectric performs no layout pass by itself, so the
     * list is measured and laid out here first; without that step `findViewByPosition` returns
     * null for every row.
     */
    private static View row(RecyclerView list, int pos) {
        list.measure(0, 0);
        // A 20000-pixel height lets the layout manager bind every row of these short lists at
        // once. A row that lay below that height would still come back null.
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /**
     * Passes once the most recent toast reads exactly `what`. An earlier toast with the same text
     * would satisfy it at once, which is why the tests read `getTextOfLatestToast` directly when
     * they expect a toast that appears synchronously.
     */
    private static void toast(String what) {
        waitFor(what, () -> what.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of one status tab of the bought/sold orders screen. */
    private static RecyclerView tab(Activity orders, int pos) {
        // The pager holds one page per order status, and position 0 is the list of all orders.
        ViewPager pager = orders.findViewById(R.id.sales_viewpager);
        // The page is selected first so the pager creates and attaches it. The list is then read
        // from the view of the fragment that `getItem` hands back, and that view is null if the
        // page has not been attached.
        pager.setCurrentItem(pos);
        MarketOrdersFragment page = (MarketOrdersFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pos);
        return page.getView().findViewById(R.id.market_rv_msg);
    }

    /**
     * Finds `orderNo` in the all-orders tab, clicks its row, builds the detail screen of `type`
     * that the click starts, and returns it once the detail shows that order number, which means
     * its own request has answered. It throws an AssertionError if no loaded row carries the
     * number.
     */
    private <T extends Activity> T openOrder(Activity orders, String orderNo, Class<T> type) {
        RecyclerView all = tab(orders, 0);
        MarketOrderAdapter rows = (MarketOrderAdapter) all.getAdapter();
        // Waits only for the first rows to arrive. The search below scans whatever the adapter
        // holds at that moment.
        waitFor("orders", () -> rows.getData().size() > 0);
        for (int i = 0; i < rows.getData().size(); i++)
            if (orderNo.equals(rows.getData().get(i).getOrderNo())) {
                // Goes through `row` so the row view exists and is laid out before it is clicked.
                row(all, i).performClick();
                T detail = next(orders, type);
                // The seller's detail and the buyer's detail show the order number in different
                // views.
                int no = type == MarketOrderSalesDetailActivity.class ? R.id.tv_dingdan_bianhao : R.id.dingdan_bianhao;
                // `endsWith` lets the label text in front of the number pass, so a detail left
                // over from an earlier order cannot satisfy the wait.
                waitFor("detail", () -> text(detail, no).endsWith(orderNo));
                return detail;
            }
        throw new AssertionError("no row " + orderNo);
    }

    /** Picks a reason in the reasons dialog (MarketOrderCancelDialog) the screen shows, and submits it. */
    private static void pickReason(Activity on, int pos) {
        // The reasons dialog is a framework DialogFragment on the platform fragment manager, not
        // the support one. Running its pending transactions attaches the dialog so `getDialog()`
        // is not null. The lookup throws if no fragment was shown with the tag "cancel_reasons".
        on.getFragmentManager().executePendingTransactions();
        Dialog d = ((android.app.DialogFragment) on.getFragmentManager().findFragmentByTag("cancel_reasons")).getDialog();
        RecyclerView reasons = d.findViewById(R.id.rv_market_cancel_order_reasons);
        // `row` lays out the reasons list before the click, so the reason at `pos` is found. The
        // submit step below sends whichever reason is selected at that point.
        row(reasons, pos).performClick();
        d.findViewById(R.id.market_tv_reasons_submit).performClick();
    }

    /** The dialog a screen shows through DialogHelper (a DialogFragment). */
    private static Dialog helperDialog(androidx.fragment.app.FragmentActivity on) {
        // Idling the main looper runs the queued support-fragment transactions, so a DialogHelper
        // shown just before this call is in the fragment list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns the dialog of the first DialogHelper in the manager's list order. If no
        // DialogHelper is present, the AssertionError below ends the test.
        for (androidx.fragment.app.Fragment f : on.getSupportFragmentManager().getFragments())
            if (f instanceof com.norvotia.c.client.view.dialog.DialogHelper) return ((com.norvotia.c.client.view.dialog.DialogHelper) f).getDialog();
        throw new AssertionError("no dialog");
    }

    /** Each label's text stands out from its background: no fill of the text's own colour. */
    private static void readable(Activity a, int... ids) {
        // For each label, the background must be a GradientDrawable, or the cast throws.
        // `getColor()` is null when the shape has no solid colour, and the check passes in that
        // case. Example: white text on a white solid fill fails, while white text on a blue fill
        // passes.
        for (int id : ids) {
            TextView label = a.findViewById(id);
            android.content.res.ColorStateList fill = ((android.graphics.drawable.GradientDrawable) label.getBackground()).getColor();
            // The colours are compared as ARGB ints, so the background's default colour is checked
            // against the text colour the label currently shows.
            assertTrue(label.getText() + " reads on its background", fill == null || fill.getDefaultColor() != label.getCurrentTextColor());
        }
    }

    /** Each progress node shows the image for a node not reached. */
    private static void notReached(Activity a, int... ids) {
        // `getCreatedFromResId` gives the drawable resource the image was inflated from. A node
        // with no image, or with any other image, fails the check.
        for (int id : ids) {
            android.graphics.drawable.Drawable node = ((android.widget.ImageView) a.findViewById(id)).getDrawable();
            assertTrue("node not reached", node != null && shadowOf(node).getCreatedFromResId() == R.drawable.orders_node_unchecked);
        }
    }

    /**
     * Logs in as the first seeded user, whose bought orders most tests start from. Every screen
     * built later in the test loads that user's data until another `loginAs` call.
     */
    private MarketMineBoughtActivity bought() {
        loginAs("13800000001");
        return Robolectric.buildActivity(MarketMineBoughtActivity.class).setup().get();
    }

    @Test
    public void boughtOrdersCancelAndConfirm() throws Exception {
        MarketMineBoughtActivity orders = bought();
        // The seeded buyer has six orders in the all-orders tab, one of which is unpaid. Waiting
        // for both counts makes sure both lists have loaded before rows are searched.
        waitFor("all", () -> tab(orders, 0).getAdapter().getItemCount() == 6);
        waitFor("unpaid", () -> tab(orders, 1).getAdapter().getItemCount() == 1);
        // a seller who has passed the real-name check shows by name and ID number
        MarketOrderBoughtDetailActivity verified = openOrder(orders, "MO1002", MarketOrderBoughtDetailActivity.class);
        // The detail shows the seller's ID number in full after its label.
        assertEquals("身份证号：440301199203033456", text(verified, R.id.enterprise_No));
        // its 办理进度 box (20) offers no 查看办理进度: that follows a refused acceptance only
        assertTrue(verified.findViewById(R.id.layout_main_process).isShown() && !verified.findViewById(R.id.look_online_result4).isShown());

        // MO1001 is the unpaid order, so both the cancel button and the pay button must be
        // visible.
        MarketOrderBoughtDetailActivity unpaid = openOrder(orders, "MO1001", MarketOrderBoughtDetailActivity.class);
        assertTrue(unpaid.findViewById(R.id.layout_market_cancel_order).isShown() && unpaid.findViewById(R.id.layout_market_pay_order).isShown());
        // the backend sends the seconds left to pay (operateTimeout): the bar counts them down
        waitFor("deadline", () -> text(unpaid, R.id.wait_pay_msg).matches("23小时\\d+分\\d+秒后，如果您未支付.*"));
        // The amount to pay is shown with two decimals.
        assertEquals("¥9240.00", text(unpaid, R.id.tv_shifu));
        assertFalse("an unpaid order offers no 申请退款", unpaid.findViewById(R.id.layout_market_apply_refund).isShown());
        // the seller's box is hidden before payment, its 卖家信息 heading with it (the search skips hidden views)
        java.util.ArrayList<View> sellerBox = new java.util.ArrayList<>();
        // Only the `ll_container` subtree is searched for the heading.
        unpaid.findViewById(R.id.ll_container).findViewsWithText(sellerBox, "卖家信息", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no 卖家信息 heading shows", sellerBox.isEmpty());
        // The more-icon opens a popup menu. Its first item is the cancel entry, reached below
        // through the application shadow's latest popup window.
        unpaid.findViewById(R.id.market_iv_more).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list);
        menu.performItemClick(null, 0, 0);
        UnpaidCancelReasonActivity reason = next(unpaid, UnpaidCancelReasonActivity.class);
        // Tapping without ticking the refund-rules agreement is refused with a toast, and no
        // request is sent.
        reason.findViewById(R.id.tv_think_again).performClick();
        assertEquals("请选择阅读并同意《云帆平台退单规则》", ShadowToast.getTextOfLatestToast());
        // Ticks the agreement, then picks the first reason, then submits. The next submit goes
        // through only with both the agreement and a reason set.
        reason.findViewById(R.id.iv_select).performClick();
        reason.findViewById(R.id.rb_1).performClick();
        reason.findViewById(R.id.tv_think_again).performClick();
        toast("取消成功");
        // Status 80 is the closed status that every cancellation in these tests ends at.
        assertEquals(80, record("marketOrders", "orderNo", "MO1001").get("orderStatus").getAsInt());
        // The detail is reopened from the same list, so it reads the order's state again after the
        // cancellation.
        MarketOrderBoughtDetailActivity closed = openOrder(orders, "MO1001", MarketOrderBoughtDetailActivity.class);
        waitFor("closed by the buyer", () -> text(closed, R.id.tv_cancel_reason).startsWith("买家关闭了订单"));
        // The closed box's first child is the heading that names the state.
        assertEquals("订单关闭", ((TextView) ((ViewGroup) closed.findViewById(R.id.layout_order_close_for_maijia_close)).getChildAt(0)).getText().toString());

        // MO1003 is paid and being handed over. The steps below accept the handover through two
        // dialogs: an agreement dialog and an SMS code dialog.
        MarketOrderBoughtDetailActivity handed = openOrder(orders, "MO1003", MarketOrderBoughtDetailActivity.class);
        assertTrue("a paid order being handed over offers 申请退款", handed.findViewById(R.id.layout_market_apply_refund).isShown());
        // The first dialog asks the buyer to read the trade rules. Continuing without ticking them
        // only shows a toast.
        handed.findViewById(R.id.market_tv_order_check_submit).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_continue).performClick();
        assertEquals("请仔细阅读并同意示例平台交易市场规则", ShadowToast.getTextOfLatestToast());
        tips.findViewById(R.id.tips_select_tv).performClick();
        tips.findViewById(R.id.tv_continue).performClick();
        // After the tick, continuing opens the code dialog, which becomes the latest dialog.
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.bt_get_code).performClick();
        // Waits until the server has issued a code for the buyer's phone, and then types that
        // code.
        waitFor("sms", () -> smsCode("13800000001") != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(smsCode("13800000001"));
        server.stop(); // the network drops as he confirms: the failure shows without a crash, and his next tap confirms
        code.findViewById(R.id.tv_ok).performClick();
        // Waits until the failed request has finished, so the retry below is a fresh tap rather
        // than one that overlaps the first request.
        waitFor("the failure", AppTestSupport::noRequestUnderWay);
        // The server restarts on the port named by the `stub.test.port` system property, so the
        // app's configured address still reaches it.
        server.start(Integer.getInteger("stub.test.port"));
        aUserPause();
        code.findViewById(R.id.tv_ok).performClick();
        // Status 90 is the completed trade that acceptance leads to.
        waitFor("accepted", () -> record("marketOrders", "orderNo", "MO1003").get("orderStatus").getAsInt() == 90);
        // Compares only the first ten characters, the yyyy-MM-dd part, of the order's completion
        // time and the listing's update time, so the two only need to fall on the same day.
        assertEquals("往期成交 dates the sale (completeTime=updateTime) today", record("marketOrders", "orderNo", "MO1003").get("completeTime").getAsString().substring(0, 10),
                record("marks", "trademarkNo", "TM010").get("updateTime").getAsString().substring(0, 10));

        // paid, the seller's deposit not yet in (20): 取消订单 asks 确定退款, then the reasons, and the backend takes it
        MarketOrderBoughtDetailActivity paid = openOrder(orders, "MO1002", MarketOrderBoughtDetailActivity.class);
        // The same more-menu path as for the unpaid order. For a paid order, the first item asks
        // for confirmation in a dialog before opening the reasons screen.
        paid.findViewById(R.id.market_iv_more).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list)).performItemClick(null, 0, 0);
        // `tv_define` is the confirm button of that dialog, and tapping it starts the reasons
        // screen that `next` builds.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_define).performClick();
        UnpaidCancelReasonActivity refund = next(paid, UnpaidCancelReasonActivity.class);
        // Only the agreement is ticked and no reason is picked, and this submit still goes through
        // and closes the order.
        refund.findViewById(R.id.iv_select).performClick();
        refund.findViewById(R.id.tv_think_again).performClick();
        toast("取消成功");
        // The paid order ends at the same closed status, 80, as the unpaid one.
        assertEquals(80, record("marketOrders", "orderNo", "MO1002").get("orderStatus").getAsInt());
        // its 商品退款 is what he paid less the 平台担保服务费 (380) the notice keeps
        MarketOrderBoughtDetailActivity cancelled = openOrder(orders, "MO1002", MarketOrderBoughtDetailActivity.class);
        // The first row of the refund list is the goods refund. Worked: 7600.00 refunded plus the
        // 380 fee kept equals the 7980 that was paid.
        assertEquals("¥ 7600.00", ((TextView) row(cancelled.findViewById(R.id.bought_order_refund_amount_rv), 0).findViewById(R.id.other_fee_price)).getText().toString());
    }

    @Test
    public void buyerHandlesTheTransferHimself() {
        // MO1006 is paid and in status 30, the state in which the buyer chooses how the transfer
        // is handled.
        MarketMineBoughtActivity orders = bought();
        MarketOrderBoughtDetailActivity paid = openOrder(orders, "MO1006", MarketOrderBoughtDetailActivity.class);
        // a paid order offers neither 取消订单 nor 去付款
        assertFalse(paid.findViewById(R.id.layout_market_cancel_order).isShown() || paid.findViewById(R.id.layout_market_pay_order).isShown());
        // This button leads to the screen where the buyer chooses to handle the change himself or
        // to have it handled online.
        paid.findViewById(R.id.market_tv_offline_change).performClick();
        MarketSelfProcessActivity self = next(paid, MarketSelfProcessActivity.class);
        // Chooses to handle it himself. The dialog's continue button confirms the choice, after
        // which the screen starts the order detail again.
        self.findViewById(R.id.self_offline).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // Peeking does not consume the start. The wait only checks that a start has happened, and
        // `next` then takes it.
        waitFor("back to the order", () -> shadowOf(self).peekNextStartedActivity() != null);
        MarketOrderBoughtDetailActivity after = next(self, MarketOrderBoughtDetailActivity.class);
        waitFor("handled by the buyer", () -> text(after, R.id.refund_biangeng_type).equals("等待交易完成-您已选择自行变更"));
        // Status 31 marks a transfer that the buyer handles himself.
        assertEquals(31, record("marketOrders", "orderNo", "MO1006").get("orderStatus").getAsInt());
        // the seller reads that the buyer chose it
        loginAs("13800000002");
        // After logging in as the second seeded user, the same order is opened from the seller's
        // side, through the sold-orders list.
        MarketOrderSalesDetailActivity sold = openOrder(Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get(), "MO1006", MarketOrderSalesDetailActivity.class);
        assertEquals("等待交易完成-买家已选择自行变更", text(sold, R.id.tv_order_applay_status));
    }

    @Test
    public void favouritesAndHistory() {
        loginAs("13800000001");
        // The favourites list of the first user holds a single row.
        MarketShouCangActivity fav = Robolectric.buildActivity(MarketShouCangActivity.class).setup().get();
        RecyclerView favs = fav.findViewById(R.id.market_rv_sc);
        waitFor("favourites", () -> favs.getAdapter().getItemCount() == 1);
        // the row's owner is the listing's (王五's TM003), not the user who keeps it
        row(favs, 0).findViewById(R.id.market_goods_owner_icon).performClick();
        // Tapping the owner's icon starts a profile screen whose `userCode` extra is the listing
        // owner's code.
        assertEquals("U000000003", shadowOf(fav).getNextStartedActivity().getStringExtra("userCode"));
        // Today's date in the device's default zone and yyyy-MM-dd form, matched against the
        // createTime of browse records.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // a want-to-buy request seen (its detail notes it after 3 s) is kept in the history too
        Robolectric.buildActivity(com.norvotia.c.client.market.activity.MarketBuyDetailActivity.class, new Intent().putExtra("detailNo", "QG002")).setup();
        // Advances the paused main looper by three seconds, so the note the request detail posts
        // after a delay actually runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Passes as soon as any browse record dated today exists, which the visit to the request
        // creates.
        waitFor("seen QG002", () -> record("browses", "createTime", today) != null);
        // Each listing detail is opened in turn, and the test waits until today's record lists
        // that number among its `trademarkNos` before opening the next one.
        for (String no : new String[] {"TM003", "TM005"}) {
            Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", no)).setup();
            waitFor("seen " + no, () -> record("browses", "createTime", today) != null
                    && record("browses", "createTime", today).get("trademarkNos").getAsString().contains(no));
        }

        // Built after all three visits, so its first page holds the day that lists all three.
        MarketBrowseActivity history = Robolectric.buildActivity(MarketBrowseActivity.class).setup().get();
        RecyclerView seen = history.findViewById(R.id.recyclerView);
        // the screen asks for one record a page: a day, with the listings seen that day
        waitFor("history", () -> seen.getAdapter().getItemCount() == 1);
        // The adapter is cast to the raw BaseQuickAdapter to reach `getData()`, whose first item
        // is the day record.
        com.norvotia.c.client.market.bean.MarketBrowseHistoryBean.ContentBean.DataBean day =
                (com.norvotia.c.client.market.bean.MarketBrowseHistoryBean.ContentBean.DataBean) ((com.chad.library.adapter.base.BaseQuickAdapter) seen.getAdapter()).getData().get(0);
        assertEquals(today, day.getCreateTime());
        // Three items were seen: the request QG002, then TM003, then TM005. Newest first puts
        // TM005 at index 0 and the request at index 2.
        assertEquals(3, day.getSellList().size());
        assertEquals("the newest first", "TM005", day.getSellList().get(0).getTrademarkNo());
        // the request's row shows its title and opens as a request
        RecyclerView daySeen = row(seen, 0).findViewById(R.id.recyclerView);
        // Row 2 of the day's inner list is the request, the oldest item seen that day.
        View request = row(daySeen, 2);
        assertTrue(((TextView) request.findViewById(R.id.market_goods_name)).getText().toString().contains("求购实用新型专利"));
        // Tapping the request row starts the request detail screen, not the listing detail screen.
        request.performClick();
        assertEquals(com.norvotia.c.client.market.activity.MarketBuyDetailActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // 王五 deletes TM003 from its detail: it leaves 张三's 我的收藏 and his 浏览记录
        loginAs("13800000003");
        // The third seeded user is the owner of TM003. The detail built here is his own listing.
        MarketGoodsDetailTwoActivity own = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM003")).setup().get();
        // Waits for both the title and the end of every request, so the dialog below acts on a
        // loaded listing.
        waitFor("his detail", () -> text(own, R.id.tv_goods_name).length() > 0 && noRequestUnderWay());
        // On the owner's own listing, this button opens a dialog that offers deletion. That
        // dialog's delete button, then the positive button of a confirming AlertDialog, carry the
        // deletion out.
        own.findViewById(R.id.ll_go_to_chat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail finishes itself once the deletion has gone through.
        waitFor("deleted", own::isFinishing);
        // Back as the first user, a fresh favourites screen is built so that it loads the list
        // again.
        loginAs("13800000001");
        RecyclerView favsNow = Robolectric.buildActivity(MarketShouCangActivity.class).setup().get().findViewById(R.id.market_rv_sc);
        waitFor("favourites again", AppTestSupport::noRequestUnderWay);
        // The deleted listing has left the favourites, which held only this one row.
        assertEquals(0, favsNow.getAdapter().getItemCount());
        // TM003 opened from a list left open: its 收藏 is refused, it stays out of 我的收藏
        MarketGoodsDetailTwoActivity gone = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM003")).setup().get();
        // This detail opens the deleted TM003 directly, as it would be opened from a list left
        // open.
        waitFor("its detail", () -> text(gone, R.id.tv_goods_name).length() > 0 && noRequestUnderWay());
        // The favourite tap gets an answer, but no favourite record may appear for the deleted
        // listing.
        gone.findViewById(R.id.layout_shou_cang).performClick();
        waitFor("answered", AppTestSupport::noRequestUnderWay);
        org.junit.Assert.assertNull(record("favourites", "trademarkNo", "TM003"));
        // A fresh history screen shows the same single day without TM003, with the remaining items
        // still in newest-first order.
        RecyclerView seenNow = Robolectric.buildActivity(MarketBrowseActivity.class).setup().get().findViewById(R.id.recyclerView);
        waitFor("history again", () -> seenNow.getAdapter().getItemCount() == 1 && noRequestUnderWay());
        assertEquals(java.util.List.of("TM005", "QG002"), ((com.norvotia.c.client.market.bean.MarketBrowseHistoryBean.ContentBean.DataBean) ((com.chad.library.adapter.base.BaseQuickAdapter) seenNow.getAdapter()).getData().get(0))
                .getSellList().stream().map(s -> s.getTrademarkNo()).collect(java.util.stream.Collectors.toList()));
        // Clears from the first history screen, which is still open. `tv_right` is the confirm
        // button of the dialog that asks first.
        history.findViewById(R.id.market_browse_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The open screen empties its own list after clearing, and no browse record stays stored
        // under that user code.
        waitFor("cleared", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) seen.getAdapter()).getData().isEmpty());
        org.junit.Assert.assertNull(record("browses", "userCode", "U000000001"));
        // with no history, 猜你还想要 lists listings of any category: the app sends the category list empty
        RecyclerView guess = history.findViewById(R.id.rv_market_you_want);
        // The guess list fills even with an empty history.
        waitFor("猜你还想要", () -> !((com.chad.library.adapter.base.BaseQuickAdapter) guess.getAdapter()).getData().isEmpty());
    }

    @Test
    public void refundAskedAndAnswered() {
        // The test starts as the buyer, with MO1006 paid and open to a refund request.
        MarketMineBoughtActivity orders = bought();
        MarketOrderBoughtDetailActivity paid = openOrder(orders, "MO1006", MarketOrderBoughtDetailActivity.class);
        // The refund entry is shown only after the detail's data arrives, so the test waits for it
        // before clicking.
        waitFor("申请退款 offered", () -> paid.findViewById(R.id.layout_market_apply_refund).isShown());
        paid.findViewById(R.id.layout_market_apply_refund).performClick();
        MarketApplyRefundActivity apply = next(paid, MarketApplyRefundActivity.class);
        // The total field stays empty until the refund detail has loaded.
        waitFor("refund detail", () -> !text(apply, R.id.tv_tui_all).isEmpty());
        // the total to be refunded leaves out the platform fee, as the rules below say
        assertEquals("6000.00", text(apply, R.id.tv_tui_all));
        // 优惠券 with the two decimals of 实付款 and 平台服务费 beside it
        assertEquals("-¥0.00", text(apply, R.id.apply_coupones_info));
        // its rules list what is not paid back
        apply.findViewById(R.id.tv_opr_price).performClick();
        // The rules screen's list of amounts not paid back holds a single row.
        RecyclerView kept = next(apply, com.norvotia.c.client.market.activity.RefundRulesActivity.class).findViewById(R.id.tv_goods_price_2);
        waitFor("not paid back", () -> kept.getAdapter().getItemCount() == 1);
        assertEquals("平台服务费", ((TextView) row(kept, 0).findViewById(R.id.other_fee_name)).getText().toString());
        // Submitting before a reason is chosen is refused with the toast below, and nothing is
        // sent.
        apply.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());
        // Opens the reasons dialog, and `pickReason` submits its first reason.
        apply.findViewById(R.id.layout_select_order_cancel_reason).performClick();
        pickReason(apply, 0);
        apply.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        toast("提交退款成功");
        // refundStatus 1 marks a refund asked and not yet answered.
        assertEquals(1, record("marketOrders", "orderNo", "MO1006").get("refundStatus").getAsInt());
        // the buyer's detail lists the amount asked back
        MarketOrderBoughtDetailActivity asking = openOrder(orders, "MO1006", MarketOrderBoughtDetailActivity.class);
        // The first row of the refund list is the amount asked back, the whole 6000 total.
        assertEquals("¥ 6000.00", ((TextView) row(asking.findViewById(R.id.bought_order_refund_amount_rv), 0).findViewById(R.id.other_fee_price)).getText().toString());

        // the seller refuses the refund asked on MO2002
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        // Still logged in as the first user, whose sold orders include MO2002 with a refund asked
        // by its buyer.
        MarketOrderSalesDetailActivity sold = openOrder(sales, "MO2002", MarketOrderSalesDetailActivity.class);
        // the seller reads who asked and why
        assertEquals("买家发起了退款", text(sold, R.id.apply_refund_type));
        // The reason line carries its label in front of the buyer's reason.
        assertEquals("退款原因：材料不齐", text(sold, R.id.apply_refund_type_message));
        // the refund's money lines stand under 退款信息, with the amount asked back
        assertTrue(sold.findViewById(R.id.sale_order_amount).isShown() && text(sold, R.id.sale_order_amount).equals("¥9800.00"));
        // Refusing opens the same reasons dialog. Its first reason is submitted as the refusal.
        sold.findViewById(R.id.market_tv_reject_refund).performClick();
        pickReason(sold, 0);
        // refundStatus 3 marks a refused refund. The order itself keeps status 20.
        waitFor("refused", () -> record("marketOrders", "orderNo", "MO2002").get("refundStatus").getAsInt() == 3);
        assertEquals(20, record("marketOrders", "orderNo", "MO2002").get("orderStatus").getAsInt());
        // the seller of MO1006 refuses the refund asked above, and its buyer reads the seller's words after 拒绝原因
        loginAs("13800000002");
        // As MO1006's seller, the second user refuses the refund the buyer asked above, in the
        // same way.
        MarketOrderSalesDetailActivity asked = openOrder(Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get(), "MO1006", MarketOrderSalesDetailActivity.class);
        asked.findViewById(R.id.market_tv_reject_refund).performClick();
        pickReason(asked, 0);
        waitFor("refused", () -> record("marketOrders", "orderNo", "MO1006").get("refundStatus").getAsInt() == 3);
        // `bought()` logs back in as the buyer, so the refusal is read from his side.
        MarketOrderBoughtDetailActivity refused = openOrder(bought(), "MO1006", MarketOrderBoughtDetailActivity.class);
        // The refusal line appears only once the detail has loaded the refused refund.
        waitFor("refusal shown", () -> refused.findViewById(R.id.yanshou_person_jujuetuikuan_yy).isShown());
        assertEquals("卖家拒绝了您的退款申请，拒绝原因：商品无问题，您可以和卖家进行协商", text(refused, R.id.yanshou_person_jujuetuikuan_yy));
        // asked again, for 3200 of its 6000: the seller's 卖家到账 is what stays his
        refused.findViewById(R.id.layout_market_apply_refund).performClick();
        // A refused refund can be asked again from the same entry on the detail.
        MarketApplyRefundActivity part = next(refused, MarketApplyRefundActivity.class);
        waitFor("refund detail", () -> !text(part, R.id.tv_tui_all).isEmpty());
        // Tapping the amount opens a DialogHelper input, where 3200 replaces the full 6000.
        part.findViewById(R.id.tv_money_price).performClick();
        Dialog amount = helperDialog(part);
        ((EditText) amount.findViewById(R.id.bindding_qssqzs_bz_content)).setText("3200");
        // The input dialog's confirm button hands the new amount back to the refund screen.
        amount.findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        // A reason is still required for a partial refund and is picked the same way.
        part.findViewById(R.id.layout_select_order_cancel_reason).performClick();
        pickReason(part, 0);
        part.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        toast("提交退款成功");
        loginAs("13800000002");
        MarketOrderSalesDetailActivity partly = openOrder(Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get(), "MO1006", MarketOrderSalesDetailActivity.class);
        // The seller sees the 3200 asked back as the refund amount.
        assertEquals("¥3200.00", text(partly, R.id.sale_order_amount));
        // Worked: 6000 paid minus 3200 refunded leaves 2800 for the seller.
        assertEquals("¥2800.00", text(partly, R.id.palt_get_amount_money));
        // 李四 cancels MO2001 (paid 5250, 20): the notice keeps the 平台担保服务费, and his 商品退款 leaves it out
        loginAs("13800000002");
        // The second user is the buyer of MO2001, so this time his bought-orders list is built.
        MarketMineBoughtActivity his = Robolectric.buildActivity(MarketMineBoughtActivity.class).setup().get();
        // MO2001 is paid at 5250 and in status 20, the state in which cancelling warns that the
        // fee is kept.
        MarketOrderBoughtDetailActivity toCancel = openOrder(his, "MO2001", MarketOrderBoughtDetailActivity.class);
        toCancel.findViewById(R.id.market_iv_more).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list)).performItemClick(null, 0, 0);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice's text carries a space before the line break, and the match must be exact.
        assertEquals("平台担保服务费不予退还 \n确定取消订单吗？", ((TextView) notice.findViewById(R.id.tv_deposit_full)).getText().toString());
        // Confirming the notice opens the reasons screen, where only the agreement is ticked
        // before submitting.
        notice.findViewById(R.id.tv_define).performClick();
        UnpaidCancelReasonActivity why = next(toCancel, UnpaidCancelReasonActivity.class);
        why.findViewById(R.id.iv_select).performClick();
        why.findViewById(R.id.tv_think_again).performClick();
        toast("取消成功");
        MarketOrderBoughtDetailActivity cancelled = openOrder(his, "MO2001", MarketOrderBoughtDetailActivity.class);
        // Worked: 5250 paid minus the 5000 goods refund is the 250 guarantee fee the notice keeps.
        assertEquals("¥ 5000.00", ((TextView) row(cancelled.findViewById(R.id.bought_order_refund_amount_rv), 0).findViewById(R.id.other_fee_price)).getText().toString());
    }

    @Test
    public void refundAskedInTheBuyersOwnWords() {
        // The same path to the refund form on MO1006 as in the test above.
        MarketOrderBoughtDetailActivity paid = openOrder(bought(), "MO1006", MarketOrderBoughtDetailActivity.class);
        waitFor("申请退款 offered", () -> paid.findViewById(R.id.layout_market_apply_refund).isShown());
        paid.findViewById(R.id.layout_market_apply_refund).performClick();
        MarketApplyRefundActivity apply = next(paid, MarketApplyRefundActivity.class);
        waitFor("refund detail", () -> !text(apply, R.id.tv_tui_all).isEmpty());
        // 其他, left as 其他 in the list's box, asks on the page for the reason itself
        apply.findViewById(R.id.layout_select_order_cancel_reason).performClick();
        // The reasons dialog is opened by hand here, because its "other" text field must be filled
        // before submitting.
        apply.getFragmentManager().executePendingTransactions();
        Dialog d = ((android.app.DialogFragment) apply.getFragmentManager().findFragmentByTag("cancel_reasons")).getDialog();
        // Row 3 is the "other" reason, and the dialog's text field receives the literal word for
        // "other".
        row(d.findViewById(R.id.rv_market_cancel_order_reasons), 3).performClick();
        ((EditText) d.findViewById(R.id.et_other_reason)).setText("其他");
        d.findViewById(R.id.market_tv_reasons_submit).performClick();
        // With "other" chosen, the refund screen shows its own reason field, and that field's text
        // is what gets stored.
        assertTrue(apply.findViewById(R.id.refund_ll).isShown());
        ((EditText) apply.findViewById(R.id.apply_refund_yy_et)).setText("商标已另行注册");
        apply.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        toast("提交退款成功");
        // The stored refund reason is the text typed on the page, not the word entered in the
        // dialog.
        assertEquals("商标已另行注册", record("marketOrders", "orderNo", "MO1006").get("refundReason").getAsString());
    }

    @Test
    public void sellerChangesPriceThenCancels() {
        // 张三 orders 李四's TM001 in the app
        loginAs("13800000001");
        // The first user, as buyer, orders TM001 from its listing detail.
        MarketGoodsDetailTwoActivity goods = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM001")).setup().get();
        waitFor("listing", () -> text(goods, R.id.tv_goods_name).contains("云帆"));
        // Buy now opens the order form. The form is built from the started intent once it appears.
        goods.findViewById(R.id.tv_buy_now).performClick();
        waitFor("order form", () -> shadowOf(goods).peekNextStartedActivity() != null);
        MarketMakeOrderActivity form = next(goods, MarketMakeOrderActivity.class);
        waitFor("contact", () -> text(form, R.id.tv_market_buyer_name).contains("张三"));
        // Ticks the agreement before paying. Without the tick, the form refuses to place the
        // order, as `buyListingAndPay` shows.
        form.findViewById(R.id.iv_tongyi).performClick();
        form.findViewById(R.id.layout_goto_pay).performClick();
        waitFor("created", () -> shadowOf(form).peekNextStartedActivity() != null);
        // The order number comes from the started detail's intent. The start is only peeked and is
        // never consumed here.
        String placed = shadowOf(form).peekNextStartedActivity().getStringExtra("orderNo");
        // From here on, the second user acts as the seller of the new order.
        loginAs("13800000002");
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        // its 查看办理进度 answers 未付款, as on the seeded orders
        openOrder(sales, placed, MarketOrderSalesDetailActivity.class).findViewById(R.id.look_online_result1).performClick();
        // The progress button of an unpaid order answers with a toast and does not open another
        // screen.
        assertEquals("未付款", ShadowToast.getTextOfLatestToast());
        // The record is edited in place, so the detail opened next reads a deposit order in status
        // 15 whose amount paid equals its deposit total.
        com.google.gson.JsonObject ding = record("marketOrders", "orderNo", placed); // taken with a 定金, which is paid (15)
        ding.addProperty("orderType", 1);
        ding.addProperty("orderStatus", 15);
        ding.add("consumerActualPayAmount", ding.get("depositTotalAmount"));
        // Reopened after the edit, the seller's detail draws the deposit and balance labels
        // together with the progress nodes.
        MarketOrderSalesDetailActivity deposit = openOrder(sales, placed, MarketOrderSalesDetailActivity.class);
        readable(deposit, R.id.tv_ding_status, R.id.tv_wei_status);
        notReached(deposit, R.id.iv_yipaixia, R.id.iv_maijia_fukuan, R.id.iv_maijia_baozhengjin, R.id.iv_maijia_djywc, R.id.iv_dai_pingjia);
        // MO1001 is unpaid, status 10. Price changes are offered only on this kind of order.
        MarketOrderSalesDetailActivity sold = openOrder(sales, "MO1001", MarketOrderSalesDetailActivity.class);
        assertTrue("an unpaid order offers 修改价格", sold.findViewById(R.id.layout_maijia_modify_price).isShown());
        assertFalse("no refund: no blank 退款金额 or 卖家实收 lines", sold.findViewById(R.id.sale_order_amount).isShown() || sold.findViewById(R.id.sale_get_amount).isShown());
        // The position line carries its label in front of the value.
        assertEquals("职位：总经理", text(sold, R.id.market_tv_title));
        assertEquals("职位 stands in the 买家信息 box", R.id.buy_user_info_ll, ((View) sold.findViewById(R.id.market_tv_title).getParent()).getId());
        // The heading search below covers the whole window, not just the box.
        java.util.ArrayList<View> heading = new java.util.ArrayList<>(); // at 10 the 买家信息 box is hidden, its heading with it
        sold.getWindow().getDecorView().findViewsWithText(heading, "买家信息", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no 买家信息 heading over an empty box", heading.isEmpty());
        // MO1003, handed over after the buyer chose to handle the change himself (31), reads so in the seller's list
        MarketOrderAdapter rows = (MarketOrderAdapter) tab(sales, 0).getAdapter();
        // The row index of MO1003 in the seller's all-orders list.
        int handed = 0;
        while (!"MO1003".equals(rows.getData().get(handed).getOrderNo())) handed++;
        // Status 31 shows this text in the list row.
        assertEquals("待交易完成-自行办理变更", ((TextView) row(tab(sales, 0), handed).findViewById(R.id.market_tv_oder_status)).getText().toString());
        MarketOrderSalesDetailActivity guaranteed = openOrder(sales, "MO1006", MarketOrderSalesDetailActivity.class); // its deposit paid (30)
        // Worked: a tenth of the 6000.00 price gives a deposit of 600.00.
        assertEquals("保证金: a tenth of the 6000.00 price, as every order counts it", "¥600.00", text(guaranteed, R.id.order_detail_BZJ));
        // At least one of the three deposit views must be shown.
        assertTrue(guaranteed.findViewById(R.id.order_detail_BZJ).isShown() || guaranteed.findViewById(R.id.market_order_lyj).isShown() || guaranteed.findViewById(R.id.tv_maijia_baozhengjin).isShown());
        // Opens the price dialog on the MO1001 detail built earlier. The tap on the price field
        // opens a separate DialogHelper input dialog.
        sold.findViewById(R.id.layout_maijia_modify_price).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        price.findViewById(R.id.et_modify_price).performClick();
        // a cleared price is refused, not stored as 0.00
        Dialog cleared = helperDialog(sold);
        ((EditText) cleared.findViewById(R.id.bindding_qssqzs_bz_content)).setText("");
        // Confirms the input with the text cleared, and then submits the price dialog.
        cleared.findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        price.findViewById(R.id.tv_order_modify).performClick();
        // The empty price is refused with this toast, and the test waits for any request to end
        // before entering the real price.
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        waitFor("idle", AppTestSupport::noRequestUnderWay);
        // The price field opens a new DialogHelper input, which `helperDialog` finds again.
        price.findViewById(R.id.et_modify_price).performClick();
        Dialog input = helperDialog(sold);
        ((EditText) input.findViewById(R.id.bindding_qssqzs_bz_content)).setText("8000");
        input.findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        // the platform's 5% fee is worked out again for the new price
        waitFor("fee", () -> ((TextView) price.findViewById(R.id.tv_service)).getText().toString().equals("400.00"));
        // Ticks the transfer guarantee option before submitting the new price.
        price.findViewById(R.id.ll_ghf).performClick(); // 保过户 ticked with the new price
        // The submit sends the new price. The record and the detail show the result below.
        price.findViewById(R.id.tv_order_modify).performClick();
        // the buyer pays the new price and its fee; the seller's detail shows them
        waitFor("new price", () -> record("marketOrders", "orderNo", "MO1001").get("consumerShouldPayAmount").getAsDouble() == 8400);
        // Worked: 8000 at 5% gives a 400 fee, so the buyer owes 8400, and the seller's deposit is
        // a tenth of 8000, that is 800.00.
        assertEquals("800.00", record("marketOrders", "orderNo", "MO1001").get("sellerDeposit").getAsString());
        // The open detail refreshes itself to the new price.
        waitFor("detail at the new price", () -> text(sold, R.id.market_tv_goods_actual_price).equals("¥8000.00"));
        assertEquals("¥400.00", text(sold, R.id.plat_amount));
        // The guarantee tick is read back through the resource id of the icon's drawable.
        sold.findViewById(R.id.layout_maijia_modify_price).performClick(); // 修改价格 again keeps 保过户 ticked
        assertEquals(R.mipmap.recf_select, shadowOf(((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_ghf)).getDrawable()).getCreatedFromResId());
        // Closes the dialog without changing anything, so the cancel below starts from a clean
        // screen.
        ShadowDialog.getLatestDialog().dismiss();

        // The seller cancels with the first reason. The toast text differs from the buyer's
        // cancellation toast.
        sold.findViewById(R.id.layout_market_cancel_order).performClick();
        pickReason(sold, 0);
        toast("已取消");
        // A seller's cancellation ends at the same closed status, 80.
        assertEquals(80, record("marketOrders", "orderNo", "MO1001").get("orderStatus").getAsInt());
    }

    @Test
    public void sellerPicksContractSubjectAndPaysDeposit() {
        // The first user is the seller of both sold orders used here, MO2001 and MO2002.
        loginAs("13800000001");
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        waitFor("sold", () -> tab(sales, 0).getAdapter().getItemCount() == 2);
        MarketOrderSalesDetailActivity sold = openOrder(sales, "MO2001", MarketOrderSalesDetailActivity.class);
        // Worked: 5% of the 5250 paid is 262.50.
        assertEquals("扣除平台担保费用：¥262.50", text(sold, R.id.pay_Pt_Amount));
        assertEquals("its buyer 李四's address", "地址：上海市徐汇区漕溪北路100号", text(sold, R.id.market_tv_address));
        // Paying the deposit before a contract subject is chosen is refused with a toast.
        sold.findViewById(R.id.market_order_pay_bzj).performClick();
        assertEquals("请勾选并同意静默签署协议", ShadowToast.getTextOfLatestToast());
        sold.findViewById(R.id.contract_select_ll).performClick();
        // The subject dialog appears once its subjects have loaded.
        waitFor("subjects", () -> ShadowDialog.getLatestDialog() instanceof SubjectContractDialog);
        Dialog subjects = ShadowDialog.getLatestDialog();
        // Picks the first subject and commits it. The contract record then stores that subject's
        // id, "1".
        row(subjects.findViewById(R.id.subject_contract_rv), 0).performClick();
        subjects.findViewById(R.id.subject_contract_commit).performClick();
        toast("设置成功");
        assertEquals("1", record("contracts", "orderNo", "MO2001").get("sellerSubjectId").getAsString());

        // With a subject set, the pay button opens the pay dialog, which shows the wallet balance.
        sold.findViewById(R.id.market_order_pay_bzj).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        waitFor("balance", () -> ((TextView) pay.findViewById(R.id.tv_banlance)).getText().toString().contains("5280"));
        // Choosing the wallet starts the cashier, which pays with the given password.
        pay.findViewById(R.id.ll_layout_wallet).performClick();
        WalletPayPlatformActivity cashier = next(sold, WalletPayPlatformActivity.class);
        waitFor("cashier", () -> text(cashier, R.id.tv_balance_available).contains("5280"));
        payFromWallet(cashier, "123456");
        // Worked: 5280.00 minus the 500 deposit (a tenth of 5000) leaves 4780.00.
        assertEquals("4780.00", record("wallets", "userId", "1").get("costAvail").getAsString());
        // The wallet entry is looked up by its amount, -500.00.
        assertEquals("listed under 交易市场", 3, record("walletRecords", "costRecord", "-500.00").get("tradeMode").getAsInt());
        // After payment the cashier starts the sold-order detail again.
        MarketOrderSalesDetailActivity after = next(cashier, MarketOrderSalesDetailActivity.class);
        waitFor("deposit paid", () -> text(after, R.id.tv_baozhengjin).equals("已支付保证金"));
        // A second cashier built from the first cashier's intent stands in for a screen left open.
        WalletPayPlatformActivity stale = Robolectric.buildActivity(WalletPayPlatformActivity.class, cashier.getIntent()).setup().get();
        waitFor("its balance", () -> text(stale, R.id.tv_balance_available).contains("4780"));
        // Paying the same order again from that screen is refused, and the balance stays at
        // 4780.00.
        payFromWalletRefused(stale, "123456", "该订单当前不能支付"); // paid again from a cashier left open: nothing taken
        assertEquals("4780.00", record("wallets", "userId", "1").get("costAvail").getAsString());

        // the seller hands the transfer to a tender himself (一键办理线上变更): his 查看服务单进度 then opens that tender of his
        MarketMineSalesActivity handing = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        // The new list must show both orders and no request may be running before the row is
        // tapped.
        waitFor("MO2001 at 30", () -> tab(handing, 0).getAdapter().getItemCount() == 2 && noRequestUnderWay());
        // On an order in status 30, this row button starts the online handling screen.
        row(tab(handing, 0), 1).findViewById(R.id.market_tv_pay_baozhengjin).performClick(); // MO2001, listed after MO2002
        Activity online = next(handing, com.norvotia.c.client.market.activity.MarketOnlineProcessActivity.class);
        // Filling and confirming the tender form moves the order to status 32.
        publishOnlineChange(online, "请办理商标转让");
        waitFor("线上办理变更", () -> record("marketOrders", "orderNo", "MO2001").get("orderStatus").getAsInt() == 32 && noRequestUnderWay());
        MarketMineSalesActivity inChange = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        waitFor("MO2001 at 32", () -> tab(inChange, 0).getAdapter().getItemCount() == 2 && noRequestUnderWay());
        // In status 32, the same row button opens the service order detail.
        row(tab(inChange, 0), 1).findViewById(R.id.market_tv_pay_baozhengjin).performClick(); // 查看服务单进度
        assertEquals(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.class.getName(), shadowOf(inChange).getNextStartedActivity().getComponent().getClassName());
        // its buyer 李四's headline names the seller, and his 查看办理进度 opens the tender's project detail, not an order of his own
        record("serviceOrders", "orderNo", record("marketOrders", "orderNo", "MO2001").getAsJsonObject("qifuOrderQueryStatusVo").get("orderNo").getAsString()).addProperty("orderStatus", 20);
        // Before the buyer's check, the service order is set to status 20 so that the buyer's
        // detail offers its progress.
        loginAs("13800000002");
        MarketOrderBoughtDetailActivity bought = openOrder(Robolectric.buildActivity(MarketMineBoughtActivity.class).setup().get(), "MO2001", MarketOrderBoughtDetailActivity.class);
        assertEquals("待交易完成-卖家已选择线上变更", text(bought, R.id.tv_seller_change));
        // The buyer's progress button opens the project detail of the tender.
        bought.findViewById(R.id.look_online_result2).performClick();
        assertEquals(com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class.getName(), shadowOf(bought).getNextStartedActivity().getComponent().getClassName());
    }

    /** 线上办理 of an order the server no longer has: its parameters refused, 下一步 opens no tender form without them. */
    @Test
    public void onlineChangeWithoutItsParameters() {
        // As the first user, the online handling screen is opened for an order number the seed
        // does not contain.
        loginAs("13800000001");
        Activity online = Robolectric.buildActivity(com.norvotia.c.client.market.activity.MarketOnlineProcessActivity.class, new Intent().putExtra("orderNo", "MO9999")).setup().get();
        // The parameters request is refused. The wait covers only its end.
        waitFor("refused", AppTestSupport::noRequestUnderWay);
        online.findViewById(R.id.market_online_goNext).performClick();
        // No screen has been started at all, so the next-start call returns null.
        assertEquals(null, shadowOf(online).getNextStartedActivity());
    }

    @Test
    public void rateAndReadReviews() {
        // The second user is the seller of MO1004, which its buyer has already rated.
        loginAs("13800000002");
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        // the buyer has rated MO1004 already: the seller rates from the row's 去评价
        RecyclerView sold = tab(sales, 0);
        // The rows' data is needed to find MO1004's index.
        MarketOrderAdapter rows = (MarketOrderAdapter) sold.getAdapter();
        waitFor("orders", () -> rows.getData().size() > 0);
        int done = 0;
        while (!"MO1004".equals(rows.getData().get(done).getOrderNo())) done++;
        // The same row button reads as the rating label on a completed order.
        TextView toRate = row(sold, done).findViewById(R.id.market_tv_pay_baozhengjin);
        assertEquals("去评价", toRate.getText().toString());
        toRate.performClick();
        MarketGoodsCommentActivity rate = next(sales, MarketGoodsCommentActivity.class);
        // Submitting without stars is refused with a toast.
        rate.findViewById(R.id.layout_market_release_comment).performClick();
        assertEquals("给对方至少打一颗星", ShadowToast.getTextOfLatestToast());
        RecyclerView tags = rate.findViewById(R.id.rv_market_sales_tag);
        RecyclerView platTags = rate.findViewById(R.id.rv_market_platform_tag);
        // Both tag lists load from the server, so the test waits for both.
        waitFor("tags", () -> tags.getAdapter().getItemCount() > 0 && platTags.getAdapter().getItemCount() > 0);
        // Index 4 is the fifth star of the rating for the other party, and index 3 below is the
        // fourth star for the platform. A tag from each list is selected after its stars.
        row(rate.findViewById(R.id.rv_market_sales_star), 4).performClick();
        row(tags, 0).performClick();
        row(rate.findViewById(R.id.rv_market_platform_star), 3).performClick();
        row(platTags, 0).performClick();
        ((EditText) rate.findViewById(R.id.market_et_comment_memo)).setText("买家沟通顺畅");
        rate.findViewById(R.id.layout_market_release_comment).performClick();
        toast("评论成功");
        // The seller's rating flag is set once the review is stored.
        assertEquals(1, record("marketOrders", "orderNo", "MO1004").get("sellerIsEvaluate").getAsInt());
        // a review's role is the reviewed party's: the seller's review is of the buyer (2)
        assertEquals(2, record("marketEvaluations", "memo", "买家沟通顺畅").get("role").getAsInt());

        // the seller reads the reviews received (all roles)
        MarketPersonalCommentActivity mine = Robolectric.buildActivity(MarketPersonalCommentActivity.class).setup().get();
        // Starts as null and is set by the loop from the PjFragment's list.
        RecyclerView received = null;
        for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments())
            if (f instanceof PjFragment) received = f.getView().findViewById(R.id.market_rv_sc);
        // A copy that is never reassigned, so the lambda below may capture it. `received` cannot
        // be captured because the loop assigns it.
        RecyclerView list = received;
        // One review received: the buyer's review of the seller.
        waitFor("reviews received", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        MarketCommentsDetailActivity review = next(mine, MarketCommentsDetailActivity.class);
        waitFor("review", () -> text(review, R.id.tv_content).equals("卖家很配合，过户很顺利。"));
        // The tip line tells that the buyer wrote the review.
        assertEquals("买家对您的评价", text(review, R.id.tv_tishi_1));
        // 我的评价 switches to the seller's own review of the buyer
        review.findViewById(R.id.market_tv_szmx).performClick();
        // The button starts a second review detail with the seller's own review.
        MarketCommentsDetailActivity own = next(review, MarketCommentsDetailActivity.class);
        waitFor("own review", () -> text(own, R.id.tv_content).equals("买家沟通顺畅"));

        // the buyer reads the review received on the order
        MarketOrderBoughtDetailActivity buyer = openOrder(bought(), "MO1004", MarketOrderBoughtDetailActivity.class);
        // The buyer's detail for MO1004 opens the received review from the comment row.
        buyer.findViewById(R.id.layout_comment).performClick();
        MarketGoodsCommentInfoActivity got = next(buyer, MarketGoodsCommentInfoActivity.class);
        waitFor("review received", () -> text(got, R.id.evaluate_info_bz).equals("买家沟通顺畅"));
    }

    @Test
    public void buyerRefusesSettlementBatch() {
        MarketMineBoughtActivity orders = bought();
        // MO1003 is handed over, with one settlement batch awaiting the buyer.
        MarketOrderBoughtDetailActivity handed = openOrder(orders, "MO1003", MarketOrderBoughtDetailActivity.class);
        // The settlement row of the detail starts the settlement screen.
        handed.findViewById(R.id.ll_market_order_bought_settlement_operation).performClick();
        MarketOrderSettlementDetailActivity settle = next(handed, MarketOrderSettlementDetailActivity.class);
        RecyclerView batches = settle.findViewById(R.id.order_refund_rv);
        // The screen asks for its batches only after three seconds, so the looper's fake clock is
        // advanced.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The header's countdown is then read. In a header such as "请在71:59:58内…", `substring(2,
        // 4)` is "71", a figure above 24.
        waitFor("batches", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) batches.getAdapter()).getData().size() == 1);
        // seeded pending: its 3 days count from the server's start, shown in the header's {} slot
        waitFor("the countdown", () -> text(settle, R.id.tv_first_settle).matches("请在\\d\\d:\\d\\d:\\d\\d内确认首次结算.*"));
        // the 3 days count down in hours past a day, not wrapped at 24
        assertTrue(text(settle, R.id.tv_first_settle), Integer.parseInt(text(settle, R.id.tv_first_settle).substring(2, 4)) > 24);
        // The batch row's cancel button opens a DialogHelper with refusal options. The second
        // option is chosen and confirmed.
        row(batches, 0).findViewById(R.id.tv_cancel).performClick();
        Dialog refuse = helperDialog(settle);
        refuse.findViewById(R.id.radio_btn_2).performClick();
        refuse.findViewById(R.id.tv_ok).performClick();
        // settleStatus 4 marks a refused batch.
        waitFor("refused", () -> record("settleBatches", "settleBatchesNo", "SB1003-1").get("settleStatus").getAsInt() == 4);

        // the buyer refuses the handover: the seller's detail gives the reason
        handed.findViewById(R.id.market_tv_order_check_detail).performClick();
        // The check detail screen offers a refusal of the handover, which submits the first
        // reason.
        MarketApplyCheckDetailActivity look = next(handed, MarketApplyCheckDetailActivity.class);
        look.findViewById(R.id.market_tv_order_check_detail_reject).performClick();
        pickReason(look, 0);
        // acceptanceStatus 3 marks a refused acceptance.
        waitFor("handover refused", () -> record("marketOrders", "orderNo", "MO1003").get("acceptanceStatus").getAsInt() == 3);
        // The stored reason is read back so the texts below can be built from it.
        String why = record("marketOrders", "orderNo", "MO1003").get("consumerAcceptanceResult").getAsString();
        // the buyer reads his own reason in the refusal box
        MarketOrderBoughtDetailActivity refusedDetail = openOrder(orders, "MO1003", MarketOrderBoughtDetailActivity.class);
        // The refusal box appears after the detail loads.
        waitFor("refusal shown", () -> refusedDetail.findViewById(R.id.yanshou_person_type).isShown());
        assertEquals("您拒绝了验收申请\n拒绝原因：" + why + ",您可以和对方协商解决", text(refusedDetail, R.id.yanshou_person_type));
        assertTrue("a refused acceptance offers 查看办理进度", refusedDetail.findViewById(R.id.look_online_result4).isShown());
        // The second user, as seller, reads the same reason with a different prefix and separator.
        loginAs("13800000002");
        MarketOrderSalesDetailActivity sold = openOrder(Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get(), "MO1003", MarketOrderSalesDetailActivity.class);
        assertEquals("买家拒绝验收，拒绝原因:" + why, text(sold, R.id.consumer_cancel));

        // 线上办理变更 of a paid order (MO1006, 30): the tender it opens, once stored, moves the order to 32
        MarketOrderBoughtDetailActivity paid = openOrder(bought(), "MO1006", MarketOrderBoughtDetailActivity.class);
        // The buyer opens the handling choice for MO1006, and this time chooses the online change.
        paid.findViewById(R.id.market_tv_offline_change).performClick();
        MarketSelfProcessActivity self = next(paid, MarketSelfProcessActivity.class);
        self.findViewById(R.id.self_online_change).performClick();
        Activity online = next(self, com.norvotia.c.client.market.activity.MarketOnlineProcessActivity.class);
        // The tender form is filled and confirmed through `publishOnlineChange`.
        publishOnlineChange(online, "请办理软件著作权转让");
        waitFor("待交易完成-线上办理变更", () -> record("marketOrders", "orderNo", "MO1006").get("orderStatus").getAsInt() == 32);
        // The order's linked service order has a number starting with "DD", which is the new
        // tender.
        assertTrue("查看服务单进度 opens the new tender", record("marketOrders", "orderNo", "MO1006").getAsJsonObject("qifuOrderQueryStatusVo").get("orderNo").getAsString().startsWith("DD"));
        // its deposit paid (20), the order's 查看办理进度 follows the tender and opens it, not 未付款
        waitFor("the tender stored", AppTestSupport::noRequestUnderWay);
        // The linked service order is set to status 20 before the detail is opened.
        record("serviceOrders", "orderNo", record("marketOrders", "orderNo", "MO1006").getAsJsonObject("qifuOrderQueryStatusVo").get("orderNo").getAsString()).addProperty("orderStatus", 20);
        MarketOrderBoughtDetailActivity inChange = openOrder(bought(), "MO1006", MarketOrderBoughtDetailActivity.class);
        // In status 32 the service order box is shown, and the acceptance-refusal progress button
        // is hidden.
        assertTrue("32 offers 查看服务单进度, not 查看办理进度", inChange.findViewById(R.id.layout_main_process).isShown() && !inChange.findViewById(R.id.look_online_result4).isShown());
        assertTrue("32 offers 同意验收 to complete the trade", inChange.findViewById(R.id.market_tv_order_check_submit).isShown());
        // This button opens the service order detail.
        inChange.findViewById(R.id.look_online_result2).performClick();
        assertEquals(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.class.getName(), shadowOf(inChange).getNextStartedActivity().getComponent().getClassName());
        // its 申请退款 first warns of the tender he runs, not yet cancelled
        inChange.findViewById(R.id.layout_market_apply_refund).performClick();
        // The warning is the message view of a framework AlertDialog. `String.valueOf` keeps a
        // null text from throwing.
        assertEquals("你有未取消的招投标订单，是否继续退款？", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // The warning is dismissed without going on with the refund.
        ShadowDialog.getLatestDialog().dismiss();
        // the seller reads that the buyer chose it, and his 查看详情 opens the tender's project detail
        loginAs("13800000002");
        // The seller reads the buyer's choice and opens the tender's project detail.
        MarketOrderSalesDetailActivity buyers = openOrder(Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get(), "MO1006", MarketOrderSalesDetailActivity.class);
        assertEquals("等待交易完成-买家已选择线上变更", text(buyers, R.id.tv_order_applay_status));
        buyers.findViewById(R.id.look_online_result1).performClick();
        assertEquals(com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class.getName(), shadowOf(buyers).getNextStartedActivity().getComponent().getClassName());
        // handed over from 32 (40, as /acceptance/seller/create leaves it) and refused: back to 线上办理变更, not 自行办理 (31)
        waitFor("the tender stored", AppTestSupport::noRequestUnderWay);
        // Sets the order as handed over from 32: the status before the handover is 32 and the
        // current one is 40.
        record("marketOrders", "orderNo", "MO1006").addProperty("originalOrderStatus", 32);
        record("marketOrders", "orderNo", "MO1006").addProperty("orderStatus", 40);
        // A fresh detail reads the edited state, and then refuses acceptance from the check
        // screen.
        MarketOrderBoughtDetailActivity handedOnline = openOrder(bought(), "MO1006", MarketOrderBoughtDetailActivity.class);
        handedOnline.findViewById(R.id.market_tv_order_check_detail).performClick();
        MarketApplyCheckDetailActivity check = next(handedOnline, MarketApplyCheckDetailActivity.class);
        check.findViewById(R.id.market_tv_order_check_detail_reject).performClick();
        pickReason(check, 0);
        waitFor("back to 32", () -> record("marketOrders", "orderNo", "MO1006").get("acceptanceStatus").getAsInt() == 3);
        // After the refusal the order returns to its status before the handover, 32.
        assertEquals(32, record("marketOrders", "orderNo", "MO1006").get("orderStatus").getAsInt());
    }

    @Test
    public void sellerHandsOverAndBuyerAccepts() throws Exception {
        // The first user is MO2001's seller and hands it over.
        loginAs("13800000001");
        MarketMineSalesActivity sales = Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get();
        MarketOrderSalesDetailActivity sold = openOrder(sales, "MO2001", MarketOrderSalesDetailActivity.class);
        // Asking for acceptance opens the handover form.
        sold.findViewById(R.id.layout_market_apply_check).performClick();
        MarketApplyCheckActivity check = next(sold, MarketApplyCheckActivity.class);
        // Submitting with no image is refused with a toast.
        check.findViewById(R.id.layout_market_apply_check_submit).performClick();
        assertEquals("图片不能空", ShadowToast.getTextOfLatestToast());
        RecyclerView images = check.findViewById(R.id.rv_imgs);
        // Row 0 is the image cell. Tapping it starts the picker for a result, whose intent is kept
        // for the reply.
        row(images, 0).performClick();
        Intent pick = shadowOf(check).getNextStartedActivityForResult().intent;
        // A temporary .png file with a few written bytes serves as the picked photo.
        java.io.File photo = java.io.File.createTempFile("handover", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.List.of(photo.getPath()));
        // The photo's path goes back under `select_result`, the extra the form reads from the
        // picker.
        shadowOf(check).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The image count rises to 2 once the picked photo has been uploaded and added.
        waitFor("uploaded", () -> images.getAdapter().getItemCount() == 2);
        ((EditText) check.findViewById(R.id.market_apply_check_des)).setText("转让已核准，请验收");
        // With a description and an image, the submit goes through.
        check.findViewById(R.id.layout_market_apply_check_submit).performClick();
        toast("提交成功");
        // waiting for acceptance (40), the seller's detail offers 修改验收资料
        MarketOrderSalesDetailActivity waiting = openOrder(sales, "MO2001", MarketOrderSalesDetailActivity.class);
        // The modify-materials button appears once the order is waiting for acceptance.
        waitFor("修改验收资料 shown", () -> waiting.findViewById(R.id.layout_maijia_modify_check).isShown());
        waiting.findViewById(R.id.layout_maijia_modify_check).performClick();
        // The start is taken without building a screen, so that its `from` extra can be checked.
        Intent modify = shadowOf(waiting).getNextStartedActivity();
        assertEquals("modify", modify.getStringExtra("from"));
        // Built from that intent, this screen stays open until the end of the test.
        MarketApplyCheckActivity stale = Robolectric.buildActivity(MarketApplyCheckActivity.class, modify).setup().get(); // left open meanwhile
        // The open screen loads the stored materials, showing the same count of 2.
        waitFor("its materials", () -> ((RecyclerView) stale.findViewById(R.id.rv_imgs)).getAdapter().getItemCount() == 2);
        String image = record("marketOrders", "orderNo", "MO2001").get("sellerAcceptanceImage").getAsString();
        // Everything before the last slash of the stored image URL must be the server's `/files/`
        // path.
        assertEquals(server.url() + "/files/", image.substring(0, image.lastIndexOf('/') + 1));

        // The second user, as buyer, reviews the materials and accepts.
        loginAs("13800000002");
        MarketMineBoughtActivity orders = Robolectric.buildActivity(MarketMineBoughtActivity.class).setup().get();
        MarketOrderBoughtDetailActivity bought = openOrder(orders, "MO2001", MarketOrderBoughtDetailActivity.class);
        bought.findViewById(R.id.market_tv_order_check_detail).performClick();
        MarketApplyCheckDetailActivity look = next(bought, MarketApplyCheckDetailActivity.class);
        waitFor("materials", () -> text(look, R.id.apply_check_info_tv).equals("转让已核准，请验收"));
        // The materials list shows one image.
        assertEquals(1, ((RecyclerView) look.findViewById(R.id.apply_check_detail_rv)).getAdapter().getItemCount());
        look.findViewById(R.id.market_tv_order_check_submit).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        // Ticks the rules and continues to the code dialog.
        tips.findViewById(R.id.tips_select_tv).performClick();
        tips.findViewById(R.id.tv_continue).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.bt_get_code).performClick();
        waitFor("sms", () -> smsCode("13800000002") != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(smsCode("13800000002"));
        // With the code the server issued, acceptance goes through.
        code.findViewById(R.id.tv_ok).performClick();
        toast("您通过验收申请");
        // Acceptance completes the trade with status 90.
        assertEquals(90, record("marketOrders", "orderNo", "MO2001").get("orderStatus").getAsInt());
        // the seller's 修改验收资料 sent from the screen left open: the accepted trade stays complete
        loginAs("13800000001");
        // The open form submits its modified materials after acceptance. This fails, and the
        // status stays 90.
        stale.findViewById(R.id.layout_market_apply_check_submit).performClick();
        toast("验收资料修改失败");
        assertEquals(90, record("marketOrders", "orderNo", "MO2001").get("orderStatus").getAsInt());
        // 张三 agrees MO1003's batch (18000): its row's 累计结算金额 counts it
        MarketOrderBoughtDetailActivity handed = openOrder(bought(), "MO1003", MarketOrderBoughtDetailActivity.class);
        // its batch awaits him (isBatchesSettle): the detail opens with 卖家申请结算, whose 查看 shows the batches
        waitFor("卖家申请结算", () -> ShadowDialog.getLatestDialog() instanceof com.norvotia.c.client.market.dialog.DetialOrderBoughtDialog && ShadowDialog.getLatestDialog().isShowing());
        // The settlement dialog's view button starts the settlement screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_see_settlement).performClick();
        MarketOrderSettlementDetailActivity settle = next(handed, MarketOrderSettlementDetailActivity.class);
        RecyclerView batches = settle.findViewById(R.id.order_refund_rv);
        // The screen asks for its batches after three seconds, so the looper's fake clock is
        // advanced.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the screen asks after 3 s
        waitFor("batches", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) batches.getAdapter()).getData().size() == 1);
        // a refund asked meanwhile closes the order (80): its batch is not agreed, nor 结算确认 offered; withdrawn, it is
        handed.findViewById(R.id.layout_market_apply_refund).performClick();
        // Asks for a refund on MO1003, with a reason, from its refund form.
        MarketApplyRefundActivity refund = next(handed, MarketApplyRefundActivity.class);
        waitFor("refund detail", () -> !text(refund, R.id.tv_tui_all).isEmpty());
        refund.findViewById(R.id.layout_select_order_cancel_reason).performClick();
        pickReason(refund, 0);
        refund.findViewById(R.id.market_tv_apply_refund_submit).performClick();
        toast("提交退款成功");
        // The batch's confirm button opens a framework AlertDialog. Its positive button sends the
        // agreement.
        row(batches, 0).findViewById(R.id.tv_ok).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("answered", AppTestSupport::noRequestUnderWay);
        // With the refund pending, the batch stays in settleStatus 1.
        assertEquals(1, record("settleBatches", "settleBatchesNo", "SB1003-1").get("settleStatus").getAsInt());
        // A fresh detail of the closed order hides the settlement row, and offers to withdraw the
        // refund.
        MarketOrderBoughtDetailActivity closed = openOrder(bought(), "MO1003", MarketOrderBoughtDetailActivity.class);
        assertFalse("a closed order offers no 结算确认", closed.findViewById(R.id.ll_market_order_bought_settlement_operation).isShown());
        closed.findViewById(R.id.order_cancel_refund).performClick();
        // Withdrawing the refund reopens the order for settlement.
        toast("取消成功");
        aUserPause();
        // The same agreement, sent again, now goes through.
        row(batches, 0).findViewById(R.id.tv_ok).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // settleStatus 3 marks an agreed batch.
        waitFor("agreed", () -> record("settleBatches", "settleBatchesNo", "SB1003-1").get("settleStatus").getAsInt() == 3 && noRequestUnderWay());
        // The batch row's accumulated total shows the agreed 18000.
        waitFor("累计结算金额", () -> ((TextView) row(batches, 0).findViewById(R.id.tv_total_settle_price)).getText().toString().equals("¥18000.00"));
    }

    @Test
    public void adOrderFormAndOrders() {
        // The second user opens the ad form.
        loginAs("13800000002");
        AdvertisementActivity buy = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // Submitting with no page chosen is refused with a toast.
        buy.findViewById(R.id.adver_commit_order).performClick();
        assertEquals("请选择要推广的页面", ShadowToast.getTextOfLatestToast());
        // Runs any work still queued on the main looper before the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        buy.findViewById(R.id.go_adver_location).performClick();
        // The location button starts the screen that shows example ad slots.
        AdvertisementLocationActivity example = next(buy, AdvertisementLocationActivity.class);
        assertEquals("查看广告位示例图", text(example, R.id.tv_title_market_center));

        // The orders list has one page per status. Page 0 holds all orders.
        AdvertisementOrderListActivity list = Robolectric.buildActivity(AdvertisementOrderListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.market_ViewPager);
        RecyclerView orders = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.advertisement_rv);
        // The seed gives this user two ad orders.
        waitFor("ad orders", () -> orders.getAdapter().getItemCount() == 2);
        // a row tapped while the list's refresh is under way opens the order it shows
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.advertisement_smart);
        // Starts a refresh. The loop runs up to 1000 queued main-looper tasks until the layout
        // reports that it is refreshing.
        pull.autoRefresh();
        for (int i = 0; i < 1000 && !pull.isRefreshing(); i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertTrue("refreshing", pull.isRefreshing());
        // A row tapped during the refresh still opens the order it shows, AD1002.
        row(orders, 0).performClick();
        Intent tapped = shadowOf(list).getNextStartedActivity();
        assertEquals(AdvertisementOrderInfoActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("AD1002", tapped.getStringExtra("orderNo"));
        // The test waits for the refresh to end before changing pages.
        waitFor("refreshed", () -> !pull.isRefreshing() && noRequestUnderWay());
        // the seeded past orders: one launching (进行中), one launched in 2024 (订单完成)
        pager.setCurrentItem(2);
        // Page 2 is the launching tab, with one order and a results button.
        RecyclerView launching = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.advertisement_rv);
        waitFor("进行中", () -> launching.getAdapter().getItemCount() == 1);
        assertTrue("查看结果 on a launching order", row(launching, 0).findViewById(R.id.advertisement_look_result).isShown());
        // its listing may be changed once: 修改商品 then greys out
        row(launching, 0).performClick();
        // The tapped row starts the detail of the launching order.
        AdvertisementOrderInfoActivity running = next(list, AdvertisementOrderInfoActivity.class);
        waitFor("AD1002", () -> running.findViewById(R.id.advertisement_order_info_change_goods).isShown());
        // A second detail from the same intent stands in for a screen left open.
        AdvertisementOrderInfoActivity left = Robolectric.buildActivity(AdvertisementOrderInfoActivity.class, running.getIntent()).setup().get(); // left open
        waitFor("its 修改商品", () -> left.findViewById(R.id.advertisement_order_info_change_goods).isEnabled() && noRequestUnderWay());
        // Changes the listing from the first detail.
        changeGoods(running);
        waitFor("changed", () -> record("adOrders", "orderNo", "AD1002").get("trademarkNo").getAsString().equals("TM001"));
        View again = Robolectric.buildActivity(AdvertisementOrderInfoActivity.class, running.getIntent()).setup().get().findViewById(R.id.advertisement_order_info_change_goods);
        // A freshly built detail shows the change button disabled after one change.
        waitFor("changed once", () -> !again.isEnabled());
        aUserPause();
        // A second change sent from the older screen is refused, and the listing stays TM001.
        changeGoods(left); // a second change from the screen left open: refused
        waitFor("the second change refused", () -> "该订单的商品不能再修改".equals(ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        assertEquals("TM001", record("adOrders", "orderNo", "AD1002").get("trademarkNo").getAsString());
        // Page 3 is the done tab, with AD1001.
        pager.setCurrentItem(3);
        RecyclerView done = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.advertisement_rv);
        waitFor("订单完成", () -> done.getAdapter().getItemCount() == 1);
        row(done, 0).performClick();
        AdvertisementOrderInfoActivity info = next(list, AdvertisementOrderInfoActivity.class);
        waitFor("ad order", () -> text(info, R.id.advertisement_order_info_orderNo).equals("订单编号：AD1001"));
        // a launched order: nothing to pay, nothing to cancel, its results to look at
        assertEquals(View.GONE, info.findViewById(R.id.advertisement_order_info_go_pay).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.market_iv_more).getVisibility());
        // The results button starts the results screen. Its first tab lists the effect rows.
        info.findViewById(R.id.advertisement_order_info_look_result).performClick();
        Activity results = next(info, com.norvotia.c.client.market.activity.AdvertisementResultActivity.class);
        ViewPager tabs = results.findViewById(R.id.market_ViewPager);
        RecyclerView effect = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView().findViewById(R.id.adver_result_rv);
        waitFor("its effect", () -> effect.getAdapter().getItemCount() == 1);
        // The effect row's inner list holds one entry for each launch day.
        assertEquals("both its launch days, as the daily chart has them", 2,
                ((RecyclerView) row(effect, 0).findViewById(R.id.adver_result_item_rv)).getAdapter().getItemCount());
    }

    @Test
    public void runningAdOrderAfterRefundShowsItsAmount() {
        // The second user owns both ad orders. Both are edited to refunded, status 71, before the
        // list is built.
        loginAs("13800000002");
        // both ad orders refunded (71): their rows hide the amount
        record("adOrders", "orderNo", "AD1001").addProperty("orderStatus", 71);
        record("adOrders", "orderNo", "AD1002").addProperty("orderStatus", 71);
        AdvertisementOrderListActivity list = Robolectric.buildActivity(AdvertisementOrderListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.market_ViewPager);
        RecyclerView orders = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.advertisement_rv);
        waitFor("ad orders", () -> orders.getAdapter().getItemCount() == 2);
        // The discarded call lays out and binds the first row while it still shows a refund.
        row(orders, 0);
        // AD1002 runs again (进行中): refreshed, its row, which showed a refund, shows what was paid
        record("adOrders", "orderNo", "AD1002").addProperty("orderStatus", 30);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.advertisement_smart)).autoRefresh();
        // After AD1002 is set back to 30 and refreshed, its row reads the running status.
        waitFor("AD1002 进行中", () -> "进行中".contentEquals(((TextView) row(orders, 0).findViewById(R.id.advertisement_order_status)).getText()));
        // The row now shows the amount paid.
        assertTrue("its 实付 amount shown", row(orders, 0).findViewById(R.id.ll_about_money).isShown());
    }

    /**
     * Taps 确定 on the picker (SinglePicker) the screen shows, taking its first item, then waits for what it loads;
     * the wheel listed that item by the name the screen then shows in nameId.
     */
    /** 线上办理变更's next step: the tender form it opens, filled for the whole country with this note, and confirmed. */
    private static void publishOnlineChange(Activity online, String note) {
        // Waits for the screen's first requests to end before going on.
        waitFor("the order's tender product", AppTestSupport::noRequestUnderWay);
        online.findViewById(R.id.market_online_goNext).performClick();
        // Going on starts the tender form, which `next` builds.
        Activity bid = next(online, com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity.class);
        // The form is ready once its contact name is filled and no request is running.
        waitFor("the form with its contact", () -> noRequestUnderWay() && text(bid, R.id.bidding_lianxiren_info_tv_name).equals("张三"));
        ((ViewGroup) bid.findViewById(R.id.bidding_new_banlidiqu)).getChildAt(0).performClick(); // 办理的地区
        // A one-element array lets the lambda below store the list it finds.
        ListView[] regions = new ListView[1];
        // Waits for a dialog whose ListView holds more than one region.
        waitFor("the regions", () -> ShadowDialog.getLatestDialog() != null && (regions[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)) != null && regions[0].getCount() > 1);
        // Picks the first region, then fills the note, ticks the agreement and creates the tender.
        regions[0].performItemClick(null, 0, 0); // 全国
        ((EditText) bid.findViewById(R.id.bindding_qssqzs_bz_content)).setText(note);
        ((android.widget.CheckBox) bid.findViewById(R.id.bidding_xieyi_cb)).setChecked(true);
        bid.findViewById(R.id.bidding_create_btn).performClick();
        // Waits for the confirmation dialog, whose button carries the id `dialog_bidding_cancel`.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bidding_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bidding_cancel).performClick(); // labelled 确认
    }

    /**
     * Reads the first value the picker's NumberPicker lists, taps the first view labelled with the
     * confirm text, waits for the dialog to close, and asserts that the screen's `nameId` view now
     * shows that value.
     */
    private static void pickFirst(Activity on, int nameId) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The displayed values are read before confirming, since the dialog closes afterwards.
        String listed = find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class).getDisplayedValues()[0];
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The wait holds only once the latest dialog, such as a loading dialog shown by the
        // screen, is no longer showing.
        waitFor("loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(text(on, nameId), listed);
    }

    /** 修改商品 on an ad order's screen: the first of the listings it offers, handed back to the screen. */
    private static void changeGoods(AdvertisementOrderInfoActivity on) {
        // The change button starts the picker for a result. Its intent builds the picker screen.
        on.findViewById(R.id.advertisement_order_info_change_goods).performClick();
        Intent pick = shadowOf(on).getNextStartedActivityForResult().intent;
        SelectReleaseGoodsActivity goods = Robolectric.buildActivity(SelectReleaseGoodsActivity.class, pick).setup().get();
        // More than one listing must be offered before the first is picked.
        waitFor("listings", () -> ((RecyclerView) goods.findViewById(R.id.select_release_rv)).getAdapter().getItemCount() > 1);
        row(goods.findViewById(R.id.select_release_rv), 0).performClick();
        goods.findViewById(R.id.select_goods_commit).performClick();
        // The picker's result code and intent are handed back to the detail as the reply to the
        // start.
        shadowOf(on).receiveResult(pick, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
    }

    @Test
    public void buyAdSlotWithCalendar() throws Exception {
        // The second user buys a slot.
        loginAs("13800000002");
        AdvertisementActivity buy = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // The form opens with a loading dialog, and the test waits for it to close.
        waitFor("pages", () -> !ShadowDialog.getLatestDialog().isShowing());
        server.stop(); // the network drops as a page is picked: its wait dialog goes all the same (pickFirst waits for that)
        buy.findViewById(R.id.advertisement_page_rl).performClick();
        // The picker is confirmed while the server is down. `pickFirst` still sees its dialog
        // close.
        pickFirst(buy, R.id.advertisement_page_name);
        server.start(Integer.getInteger("stub.test.port"));
        aUserPause();
        // With the server back, the page, location and type pickers are confirmed in turn.
        buy.findViewById(R.id.advertisement_page_rl).performClick();
        pickFirst(buy, R.id.advertisement_page_name);
        buy.findViewById(R.id.advertisement_location_rl).performClick();
        pickFirst(buy, R.id.advertisement_location_name);
        buy.findViewById(R.id.advertisement_type_rl).performClick();
        pickFirst(buy, R.id.advertisement_type_name);
        // The first type listed is the all-day slot.
        assertEquals("全天展示", text(buy, R.id.advertisement_type_name));
        // no day chosen yet: the form asks for one
        buy.findViewById(R.id.adver_commit_order).performClick();
        // With no day chosen, the submit is refused with a toast.
        assertEquals("请选择要推广的日期", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the calendar offers days from next month on: the user pages to it and taps the 15th and the 16th
        buy.findViewById(R.id.advertisement_time_rl).performClick();
        // The calendar opens at this month. `next_month` moves it to the month after.
        Dialog calendar = ShadowDialog.getLatestDialog();
        calendar.findViewById(R.id.next_month).performClick();
        View root = calendar.getWindow().getDecorView();
        // The dialog is laid out at 1080 pixels wide with an unbounded height, so the calendar
        // takes its full height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // Child 1 of the calendar view is the month grid.
        View month = ((ViewGroup) calendar.findViewById(R.id.calendarView)).getChildAt(1);
        assertTrue("every week of the month lies in the calendar", month.getBottom() <= calendar.findViewById(R.id.calendarView).getHeight());
        // The first day of next month sets which column day 1 falls in.
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.add(java.util.Calendar.MONTH, 1);
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // The count of week rows: the month grid's height divided by a 52dp row, converted to
        // pixels.
        int rows = month.getHeight() / (int) (52 * buy.getResources().getDisplayMetrics().density);
        // Cells are counted from 0 in a Sunday-first grid, where `DAY_OF_WEEK` runs from 1 for
        // Sunday. For example, if the 1st is a Wednesday (4), cells 17 and 18 are days 15 and 16.
        for (int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + 14; cell <= first.get(java.util.Calendar.DAY_OF_WEEK) + 14; cell++) {
            // Worked: cell 17 lies at column 17 % 7 = 3 and row 17 / 7 = 2, and the tap goes to
            // the centre of that cell.
            float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / rows;
            // A down event followed by an up event at the same point is a tap on that day.
            month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        // Committing the two days sets the price and the day count.
        calendar.findViewById(R.id.calendarView_commit).performClick();
        // two days of the slot at ¥100 a day
        waitFor("price", () -> text(buy, R.id.adver_price).equals("¥200"));
        // The day count reads two days chosen.
        assertEquals("已选择2天", text(buy, R.id.advertisement_date_tv));

        // The listing picker works in the same way as in `changeGoods`.
        buy.findViewById(R.id.advertisement_goods_rl).performClick();
        Intent pick = shadowOf(buy).getNextStartedActivityForResult().intent;
        SelectReleaseGoodsActivity goods = Robolectric.buildActivity(SelectReleaseGoodsActivity.class, pick).setup().get();
        RecyclerView listings = goods.findViewById(R.id.select_release_rv);
        waitFor("listings", () -> listings.getAdapter().getItemCount() > 0);
        row(listings, 0).performClick();
        goods.findViewById(R.id.select_goods_commit).performClick();
        shadowOf(buy).receiveResult(pick, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // Runs the queued work left from the result before submitting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the listing picked sold meanwhile: no ad is ordered for it; back on sale, it is
        com.google.gson.JsonObject picked = record("marks", "trademarkNo", shadowOf(goods).getResultIntent().getStringExtra("goodCode"));
        // The listing is set to status 3 in its record before submitting. The submit is refused,
        // and with status 1 restored it goes through.
        picked.addProperty("markStatus", 3);
        buy.findViewById(R.id.adver_commit_order).performClick();
        waitFor("refused", () -> "该商品已下架或已售出".equals(ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        picked.addProperty("markStatus", 1);
        buy.findViewById(R.id.adver_commit_order).performClick();
        toast("下单成功");
        // The placed order's detail starts, and carries the order number.
        AdvertisementOrderInfoActivity info = next(buy, AdvertisementOrderInfoActivity.class);
        String orderNo = info.getIntent().getStringExtra("orderNo");
        com.google.gson.JsonObject order = record("adOrders", "orderNo", orderNo);
        // The slot number comes from the first location.
        assertEquals("AS01", order.get("advertisingSpaceNo").getAsString());
        // The pattern gives the year, the month without padding and a literal 15, matched against
        // the first launch date.
        assertEquals(new java.text.SimpleDateFormat("yyyy-M-'15'").format(first.getTime()), order.getAsJsonArray("launchDateList").get(0).getAsJsonObject().get("launchDate").getAsString());
        waitFor("ad order", () -> text(info, R.id.advertisement_order_info_orderNo).equals("订单编号：" + orderNo));
        // Two chosen days are stored in `hours` as 2.
        assertEquals(2, order.get("hours").getAsInt());
        // Worked: two days at 100 give 200.
        assertEquals(200, order.get("orderPrice").getAsDouble(), 0);
        // unpaid: it offers 去支付 and can be cancelled
        assertTrue("去支付 shows", info.findViewById(R.id.advertisement_order_info_go_pay).isShown());
        // the backend sends the seconds left to pay (lazyTime): the screen counts them down
        waitFor("deadline", () -> text(info, R.id.advertisement_time).matches("29分\\d+秒后如您未进行支付.*"));
        // The pay countdown shows, and the launch countdown stays hidden.
        assertTrue("the pay countdown shows with the unpaid box", info.findViewById(R.id.advertisement_time).isShown());
        assertFalse("the launch countdown belongs to a launching order", info.findViewById(R.id.time_announce_item_doing).isShown());
        // The first entry of the more menu is cancel. The dialog's first option and its commit
        // button cancel the order.
        info.findViewById(R.id.market_iv_more).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list)).performItemClick(null, 0, 0);
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.rl_one).performClick();
        cancel.findViewById(R.id.commit).performClick();
        // Status 50 marks a cancelled ad order, and the detail then shows its closed box.
        waitFor("cancelled", () -> record("adOrders", "orderNo", orderNo).get("orderStatus").getAsInt() == 50);
        waitFor("closed shown", () -> info.findViewById(R.id.advertisement_order_info_close_ll).isShown());
        assertFalse("a closed order shows no pay countdown", info.findViewById(R.id.advertisement_time).isShown());
    }

    @Test
    public void previewTradeContract() throws Exception {
        // The first user's bought orders. MO1002 is paid.
        MarketMineBoughtActivity orders = bought();
        MarketOrderBoughtDetailActivity paid = openOrder(orders, "MO1002", MarketOrderBoughtDetailActivity.class);
        // The contract button starts the receipt screen with the template's URL.
        paid.findViewById(R.id.dianzihetong_tv).performClick();
        waitFor("contract", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The start is read from the application shadow, where this detail's start is recorded.
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.norvotia.c.client.app.ui.my.order.ReceiptActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://files.example/public/TradeContractTemplateV1.0.pdf", pdf.getStringExtra("url"));
        // the preview downloads the contract into the cache and hands it to the pager (Robolectric draws no PDF)
        Activity receipt = Robolectric.buildActivity(com.norvotia.c.client.app.ui.my.order.ReceiptActivity.class, pdf).setup().get();
        waitFor("contract saved", () -> find(receipt.findViewById(R.id.ll_pdf), ViewPager.class) != null);
        assertTrue(find(receipt.findViewById(R.id.ll_pdf), ViewPager.class).getAdapter() instanceof com.norvotia.c.client.view.pdf.adapter.PDFPagerAdapter);
        // The cached file's bytes, read as a String in the default charset, must equal the PDF
        // content the server sends.
        assertEquals(StubServer.PDF, new String(java.nio.file.Files.readAllBytes(new java.io.File(receipt.getCacheDir(), "TradeContractTemplateV1.0.pdf").toPath())));
        // an order with no contract yet previews the agreement too
        openOrder(orders, "MO1001", MarketOrderBoughtDetailActivity.class).findViewById(R.id.dianzihetong_tv).performClick();
        waitFor("agreement", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://files.example/public/TradeContractTemplateV1.0.pdf", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));

        // MO1003's contract HT1003 is signed (contractStatus 4): its detail offers viewing it, not signing again
        MarketOrderBoughtDetailActivity signed = openOrder(orders, "MO1003", MarketOrderBoughtDetailActivity.class);
        // A signed contract shows the view label.
        assertEquals("查看《交易担保服务协议》", text(signed, R.id.dianzihetong_tv));
        signed.findViewById(R.id.dianzihetong_tv).performClick();
        waitFor("signed contract", () -> shadowOf(signed).peekNextStartedActivity() != null);
        Intent sign = shadowOf(signed).getNextStartedActivity();
        // Viewing a signed contract starts a web view on the signing page, with the contract
        // number in the URL.
        assertEquals(com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("https://h5.example/contract/sign?contractNo=HT1003", sign.getStringExtra("htmlUrl"));

        // on an order being handed over with no contract yet (MO1006) the buyer first picks the subject that signs
        MarketOrderBoughtDetailActivity handed = openOrder(orders, "MO1006", MarketOrderBoughtDetailActivity.class);
        handed.findViewById(R.id.dianzihetong_tv).performClick();
        waitFor("subjects", () -> ShadowDialog.getLatestDialog() instanceof SubjectContractDialog);
        Dialog subjects = ShadowDialog.getLatestDialog();
        // Committing with no subject picked is refused with a toast.
        subjects.findViewById(R.id.subject_contract_commit).performClick();
        assertEquals("请选择签署合同的主体", ShadowToast.getTextOfLatestToast());
        // The add dialog's button starts the company form for a verified user.
        subjects.findViewById(R.id.add_subject_tv).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.tv_look_contract).performClick();
        // the buyer is verified (myAuthStatus 1): adding a company opens its form
        assertEquals(com.norvotia.c.client.app.ui.my.setting.AccountInfoAddActivity.class.getName(), shadowOf(handed).getNextStartedActivity().getComponent().getClassName());
        handed.findViewById(R.id.dianzihetong_tv).performClick();
        // The new dialog is a fresh instance, not the one shown before.
        waitFor("subjects again", () -> ShadowDialog.getLatestDialog() != subjects && ShadowDialog.getLatestDialog() instanceof SubjectContractDialog);
        Dialog again = ShadowDialog.getLatestDialog();
        // the verified person signs as himself too, after his companies
        assertEquals("张三", ((TextView) row(again.findViewById(R.id.subject_contract_rv), 2).findViewById(R.id.tv_subject_name)).getText().toString());
        // he signs MO1006 as himself: the contract this creates has a document to preview and names its listing and kind
        row(again.findViewById(R.id.subject_contract_rv), 2).performClick();
        // Committing row 2 stores the contract with his user code as its subject and starts
        // signing.
        again.findViewById(R.id.subject_contract_commit).performClick();
        toast("设置成功");
        waitFor("to sign", () -> shadowOf(handed).peekNextStartedActivity() != null);
        assertEquals("U000000001", record("contracts", "orderNo", "MO1006").get("consumerSubjectId").getAsString());
        assertEquals("“易记账软件V1.0”版权转让合同", record("contracts", "orderNo", "MO1006").get("contractTitle").getAsString());
        // contractStatus 1 means to be signed, matching a `userSignStatus` of 1.
        assertEquals("a contract to sign, not yet signed", 1, record("marketOrders", "orderNo", "MO1006").get("contractStatus").getAsInt());
        assertEquals("https://files.example/public/TradeContractTemplateV1.0.pdf", record("contracts", "orderNo", "MO1006").get("resourceUrl").getAsString());
        assertEquals("待签署 as the contract tabs read it", 1, record("contracts", "orderNo", "MO1006").get("userSignStatus").getAsInt());
        // 李四, MO1006's seller, finds that contract among his own
        loginAs("13800000002");
        RecyclerView own = Robolectric.buildActivity(com.norvotia.c.client.market.activity.SelfcontractActivity.class).setup().get().findViewById(R.id.rv_contract_all);
        // The second user's contract list shows two contracts, and one of them is MO1006's.
        waitFor("the seller's contracts", () -> own.getAdapter().getItemCount() == 2);

        // 王五, verified with no company, may add one and signs MO1002 as himself
        loginAs("13800000003");
        // The third user is MO1002's seller. He can add a company, then signs as himself.
        MarketOrderSalesDetailActivity sold = openOrder(Robolectric.buildActivity(MarketMineSalesActivity.class).setup().get(), "MO1002", MarketOrderSalesDetailActivity.class);
        sold.findViewById(R.id.contract_select_ll).performClick();
        waitFor("his subjects", () -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog() instanceof SubjectContractDialog);
        Dialog his = ShadowDialog.getLatestDialog();
        his.findViewById(R.id.add_subject_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look_contract).performClick();
        // The add dialog starts the company form for him as well.
        assertEquals(com.norvotia.c.client.app.ui.my.setting.AccountInfoAddActivity.class.getName(), shadowOf(sold).getNextStartedActivity().getComponent().getClassName());
        sold.findViewById(R.id.contract_select_ll).performClick();
        waitFor("his subjects again", () -> ShadowDialog.getLatestDialog() != his && ShadowDialog.getLatestDialog() instanceof SubjectContractDialog);
        Dialog himself = ShadowDialog.getLatestDialog();
        // Row 0 is himself, because he has no company.
        row(himself.findViewById(R.id.subject_contract_rv), 0).performClick();
        himself.findViewById(R.id.subject_contract_commit).performClick();
        // The wait holds once the contract record carries a seller subject at all.
        waitFor("seller subject", () -> record("contracts", "orderNo", "MO1002").has("sellerSubjectId"));
        assertEquals("U000000003", record("contracts", "orderNo", "MO1002").get("sellerSubjectId").getAsString());
    }

    @Test
    public void buyListingAndPay() {
        // The first user buys TM003.
        loginAs("13800000001");
        MarketGoodsDetailTwoActivity goods = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class,
                new Intent().putExtra("detailNo", "TM003")).setup().get();
        // The title must contain the listing name from its record.
        waitFor("listing", () -> text(goods, R.id.tv_goods_name).contains(record("marks", "trademarkNo", "TM003").get("trademarkName").getAsString()));
        goods.findViewById(R.id.tv_buy_now).performClick();
        waitFor("order form", () -> shadowOf(goods).peekNextStartedActivity() != null);
        MarketMakeOrderActivity form = next(goods, MarketMakeOrderActivity.class);
        waitFor("contact", () -> text(form, R.id.tv_market_buyer_name).contains("张三"));
        // The contact button starts the contact list for a result.
        form.findViewById(R.id.layout_select_contact_info).performClick(); // another contact: 陈小红
        Intent pick = shadowOf(form).getNextStartedActivity();
        Activity contacts = Robolectric.buildActivity(com.norvotia.c.client.app.ui.my.setting.ContactInfoListActivity.class, pick).setup().get();
        RecyclerView people = contacts.findViewById(R.id.rv);
        waitFor("contacts", () -> people.getAdapter().getItemCount() == 2);
        // Row 1 is the second contact. Its result intent goes back to the form.
        row(people, 1).performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        // Paying without the agreement tick is refused with a toast.
        form.findViewById(R.id.layout_goto_pay).performClick();
        assertEquals("请阅读并同意《平台担保服务说明》", ShadowToast.getTextOfLatestToast());
        // Back's 继续付款 asks for the same agreement: no order is placed
        form.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("idle", AppTestSupport::noRequestUnderWay);
        assertEquals("请阅读并同意《平台担保服务说明》", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).peekNextStartedActivity());
        // With the agreement ticked, the payment places the order.
        form.findViewById(R.id.iv_tongyi).performClick();
        form.findViewById(R.id.layout_goto_pay).performClick();
        waitFor("created", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent created = shadowOf(form).peekNextStartedActivity();
        String orderNo = created.getStringExtra("orderNo");
        // A new order starts unpaid, at status 10.
        assertEquals(10, record("marketOrders", "orderNo", orderNo).get("orderStatus").getAsInt());
        // the seller's deposit is asked on the new order too (its sold-order detail pays it)
        assertEquals("2600.00", record("marketOrders", "orderNo", orderNo).get("sellerDeposit").getAsString());
        // The placed order's detail shows the chosen contact and address.
        MarketOrderBoughtDetailActivity detail = next(form, MarketOrderBoughtDetailActivity.class);
        waitFor("new order", () -> text(detail, R.id.dingdan_bianhao).endsWith(orderNo));
        assertEquals("姓名：陈小红", text(detail, R.id.goumairen_name));
        assertEquals("her whole address", "地址：北京市北京市海淀区中关村大街1号", text(detail, R.id.goumairen_address));
        assertEquals("优惠券 with two decimals, as the amounts beside it", "-¥0.00", text(detail, R.id.coupone_info));
        // The pay button opens the pay dialog, which shows a balance of 5280.
        detail.findViewById(R.id.layout_market_pay_order).performClick();
        // the wallet holds 5280.00, less than the price: the wallet choice leads to topping it up
        Dialog pay = ShadowDialog.getLatestDialog();
        waitFor("balance", () -> ((TextView) pay.findViewById(R.id.tv_banlance)).getText().toString().contains("5280"));
        pay.findViewById(R.id.ll_layout_wallet).performClick();
        // Choosing the wallet starts the top-up type screen, not the cashier.
        assertEquals(com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // 李四's TM004 takes a 定金: once topped up, he pays the 定金 (20%), then the 尾款, from the wallet
        record("wallets", "userId", "1").addProperty("costAvail", "40000.00");
        MarketGoodsDetailTwoActivity ding = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM004")).setup().get();
        waitFor("listing", () -> text(ding, R.id.tv_goods_name).contains("保温水杯"));
        ding.findViewById(R.id.tv_buy_now).performClick();
        // The listing offers a choice between a deposit and full payment. `tv_deposit` picks the
        // deposit.
        waitFor("定金 or 全款", () -> ShadowDialog.getLatestDialog() instanceof com.norvotia.c.client.market.dialog.DetialDingJinDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deposit).performClick();
        MarketMakeOrderActivity dingForm = next(ding, MarketMakeOrderActivity.class);
        // Worked: 20% of a 35000 price gives a 7000 deposit.
        waitFor("the 定金 and his contact", () -> text(dingForm, R.id.tv_order_ding).equals("¥7000.00") && text(dingForm, R.id.tv_market_buyer_name).contains("张三"));
        // Ticks the deposit agreement and places the order.
        dingForm.findViewById(R.id.iv_tongyi_1).performClick();
        dingForm.findViewById(R.id.tv_pay_ding).performClick();
        waitFor("created", () -> shadowOf(dingForm).peekNextStartedActivity() != null);
        String dingNo = shadowOf(dingForm).peekNextStartedActivity().getStringExtra("orderNo");
        RecyclerView all = tab(Robolectric.buildActivity(MarketMineBoughtActivity.class).setup().get(), 0); // its row asks the 定金 alone
        MarketOrderAdapter rows = (MarketOrderAdapter) all.getAdapter();
        // The row for the new order shows only the deposit as the amount due.
        waitFor("应支付定金 ¥ 7000.00", () -> {
            for (int r = 0; r < rows.getData().size(); r++)
                if (dingNo.equals(rows.getData().get(r).getOrderNo())) return "¥ 7000.00".equals(((TextView) row(all, r).findViewById(R.id.market_tv_goods_actual_price)).getText().toString());
            return false;
        });
        // The new detail offers the deposit payment at once, with the balance at 40000.
        payInDialog(next(dingForm, MarketOrderBoughtDetailActivity.class), "40000"); // it offers the 定金 at once
        // A paid deposit gives status 15.
        assertEquals(15, record("marketOrders", "orderNo", dingNo).get("orderStatus").getAsInt());
        // The detail is built straight from the order number to pay the balance.
        MarketOrderBoughtDetailActivity rest = Robolectric.buildActivity(MarketOrderBoughtDetailActivity.class, new Intent().putExtra("orderNo", dingNo)).setup().get();
        // The pay button is a TextView here, and its label changes to the balance payment.
        waitFor("支付尾款", () -> "支付尾款".equals(text(rest, R.id.layout_market_pay_order)));
        // The deposit and balance labels stay readable, and no progress node is reached at 15.
        readable(rest, R.id.tv_ding_status, R.id.tv_wei_status); // 定金 已完成, 尾款 未完成
        notReached(rest, R.id.iv_dfk, R.id.iv_yfk, R.id.iv_djywc, R.id.iv_dpj); // 15 names no node
        rest.findViewById(R.id.layout_market_pay_order).performClick();
        // Worked: 40000 minus the 7000 deposit leaves 33000 in the wallet.
        payInDialog(rest, "33000");
        assertEquals(20, record("marketOrders", "orderNo", dingNo).get("orderStatus").getAsInt());
        // Worked: 35000 plus the 6% fee of 2100 is 37100, and minus the 7000 deposit that leaves
        // 30100. 40000 − 7000 − 30100 = 2900.
        assertEquals("7000 then 30100 (35000 and the 6% fee, less the 定金)", "2900.00", record("wallets", "userId", "1").get("costAvail").getAsString());
    }

    /** Pays from the wallet in the pay dialog the detail shows, once it and the cashier show this balance. */
    private static void payInDialog(Activity detail, String balance) {
        // The wait holds only once the latest dialog has a balance view showing `balance`.
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_banlance) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_banlance)).getText().toString().contains(balance));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_wallet).performClick();
        // The wallet choice starts the cashier from `detail`.
        WalletPayPlatformActivity cashier = next(detail, WalletPayPlatformActivity.class);
        waitFor("cashier", () -> text(cashier, R.id.tv_balance_available).contains(balance));
        // Pays with the password once the cashier shows the same balance.
        payFromWallet(cashier, "123456");
    }
}
