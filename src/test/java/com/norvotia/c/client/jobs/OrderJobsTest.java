/*
 * Drives the client's order screens under Robolectric against the test server, whose store the
 * tests read and edit through record and server.store(). Each test logs in, taps views by resource
 * id and follows every activity a tap starts with next, which consumes the recorded intent, checks
 * its target class and builds that activity from the same intent. Text is read with text and list
 * rows with row after a forced layout, and asynchronous answers are awaited with waitFor before
 * the UI and the changed store records are asserted. Several tests keep a second copy of a screen,
 * built from the same intent, and act on it after the first copy has moved the order on, expecting
 * a refusal toast and an unchanged store.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.norvotia.c.client.market.activity.SelfcontractActivity;
import com.norvotia.c.client.app.ui.my.receipt.ReceiptListActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import java.time.Duration;
import com.norvotia.c.client.app.ui.my.order.OpenInvoicActivity;
import com.norvotia.c.client.app.ui.my.order.CheckAnInvoiceActivity;
import com.norvotia.c.client.app.ui.my.myservice.newservingdetail.ServiceOrderDetailNewActivity;
import com.norvotia.c.client.app.ui.my.myservice.newservingdetail.SeviceOrderVerifyNewActivity;
import com.norvotia.c.client.app.ui.my.assistance.AssistanceActivities;
import com.norvotia.c.client.app.ui.my.comment.CommentDetailActivity;
import com.norvotia.c.client.app.ui.my.order.OrderEvaluateNewActivity;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.norvotia.c.client.view.widget.StartBar;
import android.widget.EditText;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.app.pay.activity.WalletPayPlatformActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelcetGwActivity;
import com.norvotia.c.client.app.ui.my.myservice.BidServerListActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelectServerPayMoneyShowActivity;
import com.norvotia.c.client.app.ui.my.myservice.StayOrderDetailActivity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.view.dialog.DialogHelper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListAdapter;
import com.norvotia.c.client.app.ui.my.order.OrderListFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListFragmentPagerAdapter;

import org.junit.Test;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Service orders, their detail, choosing a provider and paying, progress, reviews, invoices, contracts, help-bargain. */
public class OrderJobsTest extends AppTestSupport {

    /**
     * Follows the activity that the given one started. getNextStartedActivity removes the intent
     * from the shadow's queue, so each start can be followed only once. When nothing was started
     * it returns null and getComponent throws, which is why tests with an asynchronous start first
     * poll peekNextStartedActivity. setup() runs create, start and resume on a new instance, so
     * the target reads its extras from the real intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fits only taps that start their activity synchronously, because next reads the
     * started-activity queue right after performClick.
     */
    private static <T extends Activity> T click(Activity on, int id, Class<T> type) {
        on.findViewById(id).performClick();
        return next(on, type);
    }

    /**
     * A wrong id fails loudly: findViewById gives null and the call throws NullPointerException,
     * and a non-TextView throws ClassCastException. Either way the test stops instead of comparing
     * against an empty string.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row views of a list, laid out as the screen would. */
    private static View row(RecyclerView list, int pos) {
        // Measuring and laying out by hand makes the layout manager bind rows without a real
        // window. The 20000-pixel height lets every row of these short lists get a view, because
        // findViewByPosition returns null for any position that has no attached view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /**
     * Each call builds a fresh main screen and a fresh order list, and later steps rely on that to
     * see data reloaded after the store changed. The login comes first because the list is loaded
     * for the logged-in user.
     */
    private OrderListActivity openOrders() {
        loginAs("13800000001");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        return click(main, R.id.ll_my_orders, OrderListActivity.class);
    }


    /** The list of one status tab of the order screen. */
    private static RecyclerView tab(OrderListActivity orders, int pos) {
        // The fragment is taken from the pager's own adapter, so its view must already exist.
        // Index 0 is the all-orders page, and ordersByStatus counts indexes 1 to 4 as the status
        // pages.
        ViewPager pager = orders.findViewById(R.id.order_lsit_vp);
        OrderListFragment page = ((OrderListFragmentPagerAdapter) pager.getAdapter()).getItem(pos);
        return page.getView().findViewById(R.id.smartRefreshLayout_order_rc);
    }

    /** The dialog the screen shows through its DialogHelper (a DialogFragment). */
    private static Dialog helperDialog(FragmentActivity on) {
        // Idling the main looper first lets a pending show() commit its fragment transaction, and
        // only then is the DialogHelper in the fragment list. Each activity has its own fragment
        // manager, so two detail screens of one order give two separate dialogs. If one manager
        // holds several DialogHelpers, the first in its list wins.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : on.getSupportFragmentManager().getFragments())
            if (f instanceof DialogHelper) return ((DialogHelper) f).getDialog();
        throw new AssertionError("no dialog");
    }

    /** Picks the sheet's last reason, 其他原因, whose text box opens: 提交 stays in the sheet, under it. */
    private static void otherReasonKeepsSubmit(Dialog sheet) {
        // The last adapter position is the other-reason entry. The tap goes to a row view newly
        // built by getView rather than through ListView.performItemClick, so it runs whatever
        // listener that row view carries.
        ListView reasons = sheet.findViewById(R.id.listview);
        reasons.getAdapter().getView(reasons.getCount() - 1, null, reasons).performClick();
        aUserPause();
        // Runs after the pause, so the box has opened before the submit button's position is
        // measured.
        assertTrue("提交 under 其他原因's text box", inWindow(sheet.findViewById(R.id.tv_commit)));
    }

    /** The view has a height and lies whole in its window. */
    private static boolean inWindow(View view) {
        // getLocationInWindow fills x and then y, and only y is used. Example: with a root view
        // 1920 high, a button at y 1800 with height 150 ends at 1950, past 1920, so it counts as
        // outside. A height of 0 fails too, which catches a view that was never laid out.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** Taps the row of the order on the "all" tab. */
    private static View rowOf(OrderListActivity orders, String orderNo) {
        RecyclerView all = tab(orders, 0);
        OrderListAdapter rows = (OrderListAdapter) all.getAdapter();
        // Waiting for a non-empty adapter stops the scan from running before the first page
        // arrives. The search reads the adapter's data rather than its views, so it finds the
        // order at any position, and an absent order ends in AssertionError rather than a null
        // row.
        waitFor("all orders", () -> rows.getItemCount() > 0);
        for (int i = 0; i < rows.getItemCount(); i++)
            if (orderNo.equals(rows.getData(i).getOrderNo())) return row(all, i);
        throw new AssertionError("no row " + orderNo);
    }

    private OrderDetailActivity openDetail(OrderListActivity orders, String orderNo) {
        rowOf(orders, orderNo).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // Treats the detail as loaded once its order-number field starts with DD, the prefix of
        // every order number used in these tests. Before that the field still holds its layout
        // text.
        waitFor("detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_order_info_id).startsWith("DD"));
        return detail;
    }

    @Test
    public void ordersByStatus() {
        // The store record is edited before the list opens, so the list, the similar-need button
        // and the delete all see DD1008 at status 96. The follow record added next belongs to user
        // 2, who is checked at the end of the test.
        record("serviceOrders", "orderNo", "DD1008").addProperty("orderStatus", 96); // the seeded refund, cancelled instead
        server.store().add("follows", com.google.gson.JsonParser.parseString("{\"userId\":2,\"orderNo\":\"DD1008\",\"createTime\":\"2024-01-12 10:00:00\"}").getAsJsonObject());
        OrderListActivity orders = openOrders();
        RecyclerView all = tab(orders, 0);
        // Eight orders appear on the all tab. The four status tabs below hold 1, 2, 2 and 1 of
        // them, and the all tab's last row, index 7, is DD1008.
        waitFor("all orders", () -> all.getAdapter().getItemCount() == 8);
        // Tab 1's list is read only after its header ll_2 has been tapped.
        orders.findViewById(R.id.ll_2).performClick();
        RecyclerView unpaid = tab(orders, 1);
        waitFor("unpaid", () -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("订单号：DD1001", text(row(unpaid, 0), R.id.list_item_order_list_no));
        assertEquals("去付款", text(row(unpaid, 0), R.id.list_item_order_btn_1));
        // The expected text comes from a fixed epoch-millisecond instant formatted in the JVM's
        // default zone, not from a literal. The check therefore does not depend on the machine's
        // zone, provided the screen formats in that same zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(1716166800000L), // 发标时间, 2024-05-20 09:00 in Beijing
                text(row(unpaid, 0), R.id.list_item_order_fbsj));
        waitFor("bidding", () -> tab(orders, 2).getAdapter().getItemCount() == 2);
        waitFor("in service", () -> tab(orders, 3).getAdapter().getItemCount() == 2);
        waitFor("to rate", () -> tab(orders, 4).getAdapter().getItemCount() == 1);

        View cancelled = row(all, 7);
        assertEquals("订单号：DD1008", text(cancelled, R.id.list_item_order_list_no));
        assertEquals("the deposit it paid (and got back)", "¥200.00", text(cancelled, R.id.list_item_order_money));
        cancelled.findViewById(R.id.list_item_order_btn_leisi_xuqiu).performClick(); // 类似需求
        // The similar-need button starts its activity after a request, so the intent is first
        // peeked until present. It is then consumed only to read its productNo extra, and no
        // activity is built from it.
        waitFor("a new tender of the same product", () -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("P0002", shadowOf(orders).getNextStartedActivity().getStringExtra("productNo"));
        cancelled.findViewById(R.id.list_item_order_btn_del).performClick();
        // Deleting asks for confirmation through a DialogHelper. The all-tab count dropping from 8
        // to 7, and record returning null, show the order was removed from the server's store as
        // well as from the list.
        helperDialog(orders).findViewById(R.id.dialog_bidding_sure).performClick();
        waitFor("deleted", () -> all.getAdapter().getItemCount() == 7);
        assertNull(record("serviceOrders", "orderNo", "DD1008"));
        // gone with it: its row under the project centre's 中止交易, and in 关注的订单 of 李四, who followed it while open
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(3).performClick();
        View centre = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.norvotia.c.client.app.ui.home.BidsCenterListFragment).findFirst().get().getView();
        row(centre.findViewById(R.id.recyclerView_bid_table), 3).performClick();
        // Position 3 of the bid table selects the list that must come out empty. Combining the
        // count with noRequestUnderWay keeps an empty adapter seen before the answer from passing
        // as the result.
        waitFor("中止交易 without it", () -> ((RecyclerView) centre.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0 && noRequestUnderWay());
        // Switches to the second user, the owner of the follow record stored at the start. The
        // collection screen is then built as that user.
        loginAs("13800000002");
        FragmentActivity his = Robolectric.buildActivity(com.norvotia.c.client.market.activity.MarketShouCangActivity.class).setup().get();
        ((android.view.ViewGroup) ((android.view.ViewGroup) his.findViewById(R.id.sc_tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        View follows = his.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.norvotia.c.client.app.ui.my.follow.MyFollowFragment).findFirst().get().getView();
        // Passes only when the empty-state view shows once requests have settled. That proves the
        // follow record went away with the deleted order.
        waitFor("暂无关注", () -> follows.findViewById(R.id.ll_no_data).isShown() && noRequestUnderWay());
    }

    @Test
    public void cancelDeletePostponeAndContract() {
        OrderListActivity orders = openOrders();
        OrderDetailActivity detail = openDetail(orders, "DD1001");
        View screen = detail.getWindow().getDecorView();
        assertEquals("DD1001", text(screen, R.id.tv_order_info_id));
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(1716166800000L), text(screen, R.id.tv_order_info_fb_time)); // 发布时间
        assertEquals("去付款", text(screen, R.id.tv_order_bottom_right));
        org.junit.Assert.assertTrue("the deposit can be paid from the detail", detail.findViewById(R.id.tv_order_bottom_right).isShown());
        org.junit.Assert.assertTrue("联系客服 stands on the unpaid order", detail.findViewById(R.id.order_detail_lxkf_btn_layout).isShown());
        // image_right opens a PopupWindow menu. The application shadow keeps the latest popup, so
        // its content view can be searched for the menu entries.
        detail.findViewById(R.id.image_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_cancle_order2).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        // A submit before the rules checkbox is ticked is refused with a toast, and the same
        // dialog stays open for the steps that follow.
        cancel.findViewById(R.id.tv_commit).performClick();
        assertEquals("请先勾选《示例平台交易及纠纷处理规则》", ShadowToast.getTextOfLatestToast());
        cancel.findViewById(R.id.iv_agree).performClick();
        ListView reasons = cancel.findViewById(R.id.listview);
        otherReasonKeepsSubmit(cancel);
        // The other-reason entry is opened and checked first, and then position 1 is picked. The
        // submit therefore carries an ordinary reason, after which the order is stored at status
        // 96 and the bottom-left button turns into delete.
        reasons.getAdapter().getView(1, null, reasons).performClick();
        cancel.findViewById(R.id.tv_commit).performClick();
        waitFor("cancelled", () -> "提交成功，正在为您取消订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(96, record("serviceOrders", "orderNo", "DD1001").get("orderStatus").getAsInt());
        waitFor("cancelled detail", () -> "删除订单".equals(text(screen, R.id.tv_order_bottom_left)));
        detail.findViewById(R.id.tv_order_bottom_left).performClick();
        helperDialog(detail).findViewById(R.id.dialog_bidding_sure).performClick();
        // Deleting from the detail closes the screen, so isFinishing is what the test waits on
        // before checking that the record is gone.
        waitFor("deleted", detail::isFinishing);
        assertNull(record("serviceOrders", "orderNo", "DD1001"));

        // an order in service whose provider asks for more time: the request shows at once
        OrderDetailActivity serving = openDetail(orders, "DD1004");
        assertEquals("DD1004", text(serving.getWindow().getDecorView(), R.id.tv_order_info_id));
        // The discount text and the amount-paid text are joined with a space, so one assertion
        // checks both fields.
        assertEquals("the coupon used on it (CP1003) and what was paid besides", "-¥30.00 ¥1770.00",
                text(serving.getWindow().getDecorView(), R.id.tv_order_price_yh) + " " + text(serving.getWindow().getDecorView(), R.id.order_detail_real));
        // The postpone dialog is already up once the detail has loaded. Its total-days text is
        // read before anything is tapped.
        assertEquals("申请延期后总服务时长：370天", text(helperDialog(serving).getWindow().getDecorView(), R.id.tv_postpone_complete_time));
        // A second detail of DD1004 is opened while the first still shows the request, so both
        // screens hold the same pending postponement.
        OrderDetailActivity stale = openDetail(orders, "DD1004"); // the order open twice, the request on both
        // The first screen accepts, then the second accepts the same request and gets the refusal
        // toast, so a request is answered at most once. completeDays is compared as a double with
        // zero tolerance.
        helperDialog(serving).findViewById(R.id.tv_right).performClick();
        waitFor("postponed", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        helperDialog(stale).findViewById(R.id.tv_right).performClick();
        waitFor("the answered request refused", () -> "没有待处理的延期申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(record("serviceOrders", "orderNo", "DD1004").get("delayStatus"));
        assertEquals(370, record("serviceOrders", "orderNo", "DD1004").get("completeDays").getAsDouble(), 0);
        waitFor("承诺服务天数 the agreed total", () -> "370天".equals(text(serving.getWindow().getDecorView(), R.id.order_detail_fwcn_day)));

        serving.findViewById(R.id.image_right).performClick();
        // In this state the contract entry is the tv_hetong view. For DD1005 further down it is
        // tv_cancle_order, so the test reads whichever view the menu uses at that status.
        TextView sign = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_hetong);
        assertEquals("签署合同", sign.getText().toString());
        sign.performClick();
        waitFor("contract", () -> shadowOf(serving).peekNextStartedActivity() != null);
        // The contract intent is consumed without building the web screen. Only its target class
        // and its htmlUrl extra, which carries the order number, are compared.
        Intent contract = shadowOf(serving).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("https://h5.example/contract/DD1004", contract.getStringExtra("htmlUrl"));
        serving.findViewById(R.id.image_right).performClick(); // 服务中 it can still be cancelled, by the refund rules
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancle_order2).performClick();
        // Unlike the unpaid cancel, no reason is picked here: the rules box is ticked and the
        // dialog submitted at once, and the toast text differs from the first cancel's.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor("cancelled in service", () -> "提交成功、将按退单协议规则为您处理".equals(ShadowToast.getTextOfLatestToast()));

        // at 80 the menu holds the contract alone: 签署合同 is shown and opens it
        OrderDetailActivity done = openDetail(orders, "DD1005");
        done.findViewById(R.id.image_right).performClick();
        TextView alone = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancle_order);
        assertTrue("签署合同 shown at 80", alone.isShown() && "签署合同".equals(alone.getText().toString()));
        alone.performClick();
        waitFor("contract at 80", () -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals("https://h5.example/contract/DD1005", shadowOf(done).getNextStartedActivity().getStringExtra("htmlUrl"));
    }

    @Test
    public void chooseProviderAndPayFromWallet() {
        record("quotes", "quoteNo", "BJ001").addProperty("overduFine", "87.50"); // a fine in yuan and fen
        // a 满2000减200 coupon of his, the first to expire: not offered on quotes of 1200 and 1350 (the pay screen below keeps 满1000减100)
        server.store().add("coupons", com.google.gson.JsonParser.parseString("{\"userId\":1,\"couponCode\":\"CP1009\",\"couponTitle\":\"大额满减券\","
                + "\"couponPrice\":200,\"realCouponPrice\":200,\"couponFullPrice\":\"2000\",\"couponStatus\":\"2\",\"couponEndDateLong\":\"1735000000000\"}").getAsJsonObject());
        // Each of the two coupons takes 10 off above a threshold of 100, which both quotes pass.
        for (String code : new String[] {"CP1010", "CP1011"}) // two more of his, offered on every quote: four coupons on the pay screen
            server.store().add("coupons", com.google.gson.JsonParser.parseString("{\"userId\":1,\"couponCode\":\"" + code + "\",\"couponTitle\":\"通用券\",\"couponSubTitle\":\"满100减10\","
                    + "\"couponPrice\":10,\"realCouponPrice\":10,\"couponFullPrice\":\"100\",\"couponStatus\":\"2\",\"couponEndDateLong\":\"1767196800000\"}").getAsJsonObject());
        OrderListActivity orders = openOrders();
        OrderDetailActivity tender = openDetail(orders, "DD1002");
        tender.findViewById(R.id.order_detail_server_layout).performClick();
        RecyclerView bidders = next(tender, BidServerListActivity.class).findViewById(R.id.gw_list_rc);
        // The bidder list must show two rows, and the first must carry its formatted bid date,
        // before the completed-order counts of both rows are joined and compared.
        waitFor("报名时间 of the bidders", () -> bidders.getAdapter().getItemCount() == 2 && "2024.05.11".equals(text(row(bidders, 0), R.id.tv_bid_time)));
        assertEquals("同类成交: 王五's finished 商标 order (DD1007), 赵六 none", "1项 0项",
                text(row(bidders, 0), R.id.tv_complete_num) + " " + text(row(bidders, 1), R.id.tv_complete_num));
        View bidding = rowOf(orders, "DD1002");
        assertEquals("选择服务者", text(bidding, R.id.list_item_order_btn_1));
        // The list row's choose-provider button opens the quotes screen, whose list is then
        // awaited at two entries.
        bidding.findViewById(R.id.list_item_order_btn_1).performClick();
        SelcetGwActivity quotes = next(orders, SelcetGwActivity.class);
        RecyclerView list = quotes.findViewById(R.id.gw_list_rc);
        waitFor("quotes", () -> list.getAdapter().getItemCount() == 2);
        TextView paidLabel = row(list, 0).findViewById(R.id.list_iten_gw_fwbzj_status);
        assertEquals("已支付", paidLabel.getText().toString());
        // calculateContrast returns a ratio from 1 to 21 between the label's text colour and its
        // GradientDrawable fill. 3 is the WCAG minimum for large text. The cast fails if the
        // label's background is some other drawable.
        assertTrue("已支付 readable on its label", androidx.core.graphics.ColorUtils.calculateContrast(paidLabel.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) paidLabel.getBackground()).getColor().getDefaultColor()) >= 3);
        // The second bidder's pay screen is opened first and kept. Later it submits a choice on an
        // order that is already paid.
        row(list, 1).findViewById(R.id.list_item_stay_order_btn_2).performClick(); // 赵六's pay screen, left open while 王五 is chosen and paid
        StayOrderDetailActivity other = next(quotes, StayOrderDetailActivity.class);
        waitFor("赵六's quote sheet", () -> text(other.getWindow().getDecorView(), R.id.stay_order_detail_gw_name).equals("赵六"));
        SelectServerPayMoneyShowActivity left = click(other, R.id.stay_order_detail_buttom_btn, SelectServerPayMoneyShowActivity.class);
        waitFor("赵六's coupons", () -> text(left.getWindow().getDecorView(), R.id.tv_coupon_money_show).equals("优惠 ¥100.00"));
        aUserPause();
        // With the sheet opened, the coupon at adapter position 1 is tapped and confirmed. The
        // discount text changes from ¥100.00 to ¥50.00, so the confirm applies the new pick.
        left.findViewById(R.id.ll_select_coupon).performClick(); // the sheet of four: 确定 stays in it, under the list, and picks another
        waitFor("the coupon sheet", () -> left.getSupportFragmentManager().findFragmentByTag("select_coupon_dialog") != null);
        // The sheet is a DialogFragment found by its tag, and its Dialog holds the confirm button
        // and the coupon list.
        Dialog coupons = ((androidx.fragment.app.DialogFragment) left.getSupportFragmentManager().findFragmentByTag("select_coupon_dialog")).getDialog();
        View ok = coupons.findViewById(R.id.tv_commit);
        assertTrue("确定 inside the sheet", inWindow(ok));
        ((RecyclerView) coupons.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ok.performClick();
        assertEquals("the second coupon, 满500减50", "优惠 ¥50.00", text(left.getWindow().getDecorView(), R.id.tv_coupon_money_show));
        row(list, 0).findViewById(R.id.list_item_stay_order_btn_2).performClick();
        StayOrderDetailActivity sheet = next(quotes, StayOrderDetailActivity.class);
        waitFor("quote sheet", () -> text(sheet.getWindow().getDecorView(), R.id.stay_order_detail_gw_name).equals("王五"));
        SelectServerPayMoneyShowActivity pay = click(sheet, R.id.stay_order_detail_buttom_btn, SelectServerPayMoneyShowActivity.class);
        waitFor("coupon", () -> text(pay.getWindow().getDecorView(), R.id.tv_coupon_money_show).equals("优惠 ¥100.00"));
        // After the ¥100.00 coupon the pay screen asks ¥900.00, the amount later taken from the
        // wallet.
        assertEquals("¥900.00", text(pay.getWindow().getDecorView(), R.id.tv_pay_money));
        waitFor("王五's quotes counted", () -> "3单".equals(text(pay.getWindow().getDecorView(), R.id.tv_count_total_bid)));
        assertEquals("his finished orders (DD1007)", "1单", text(pay.getWindow().getDecorView(), R.id.tv_count_already_complete));
        // Submitting stores the choice before any payment method is picked: quote BJ001 becomes 2,
        // BJ002 becomes 1 and the order becomes 30. selectPayTypeDialog is a static field, so it
        // is checked for null and for showing.
        pay.findViewById(R.id.tv_commit).performClick();
        waitFor("pay dialog", () -> SelectServerPayMoneyShowActivity.selectPayTypeDialog != null
                && SelectServerPayMoneyShowActivity.selectPayTypeDialog.isShowing());
        assertEquals(2, record("quotes", "quoteNo", "BJ001").get("quoteStatus").getAsInt());
        assertEquals(1, record("quotes", "quoteNo", "BJ002").get("quoteStatus").getAsInt());
        assertEquals(30, record("serviceOrders", "orderNo", "DD1002").get("orderStatus").getAsInt());

        Dialog methods = SelectServerPayMoneyShowActivity.selectPayTypeDialog.getDialog();
        // The wallet option is tapped only after it turns enabled. The cashier then shows the
        // available balance of 5280.
        waitFor("balance", () -> methods.findViewById(R.id.ll_layout_wallet).isEnabled());
        methods.findViewById(R.id.ll_layout_wallet).performClick();
        WalletPayPlatformActivity cashier = next(pay, WalletPayPlatformActivity.class);
        waitFor("pay password set", () -> text(cashier.getWindow().getDecorView(), R.id.tv_balance_available).contains("5280"));
        payFromWallet(cashier, "123456");
        assertEquals(40, record("serviceOrders", "orderNo", "DD1002").get("orderStatus").getAsInt());
        // 5280 − 900 = 4380, the stored balance after the order moves to status 40.
        assertEquals("4380.00", record("wallets", "userId", "1").get("costAvail").getAsString());
        SuccessActivity done = next(pay, SuccessActivity.class);
        assertEquals("支付成功", text(done.getWindow().getDecorView(), R.id.tv_pay_statu));
        // the paid order paid again from a cashier still open on it: refused, nothing taken, the cashier stays
        WalletPayPlatformActivity stale = Robolectric.buildActivity(WalletPayPlatformActivity.class, cashier.getIntent()).setup().get();
        waitFor("its balance", () -> text(stale.getWindow().getDecorView(), R.id.tv_balance_available).contains("4380"));
        payFromWalletRefused(stale, "123456", "该订单当前不能支付");
        assertEquals("4380.00", record("wallets", "userId", "1").get("costAvail").getAsString());
        // The pay screen kept open earlier now submits the other bidder on the paid order, and the
        // server refuses it.
        left.findViewById(R.id.tv_commit).performClick(); // 赵六 chosen on the paid order: refused, 王五 stays chosen (the checks below)
        waitFor("the choice refused", () -> "该订单当前不能选择服务者".equals(ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        OrderDetailActivity paid = openDetail(orders, "DD1002");
        waitFor("the provider can be reminded", () -> "提醒服务".equals(text(paid.getWindow().getDecorView(), R.id.tv_order_bottom_left)));
        paid.findViewById(R.id.order_detail_server_layout).performClick();
        RecyclerView marked = next(paid, BidServerListActivity.class).findViewById(R.id.gw_list_rc);
        // Passes only when the winner mark shows on row 0, the chosen bidder, and is hidden on row
        // 1.
        waitFor("中标 on the chosen 王五 alone", () -> marked.getAdapter().getItemCount() == 2 && "王五".equals(text(row(marked, 0), R.id.tv_server_name))
                && row(marked, 0).findViewById(R.id.img_bidder).isShown() && !row(marked, 1).findViewById(R.id.img_bidder).isShown());
        assertEquals("the countdown says what it counts", "等待服务剩余：",
                ((TextView) ((android.view.ViewGroup) paid.findViewById(R.id.ll_layout_start_time)).getChildAt(0)).getText().toString());
        leave(paid); // its countdown ends with it
        assertEquals("the paid order listed with its quote", "等待服务", text(rowOf(openOrders(), "DD1002"), R.id.list_item_order_status));
        // The order's stored status is raised to 50 directly. The project-centre screen built next
        // reads that status and the selection date.
        record("serviceOrders", "orderNo", "DD1002").addProperty("orderStatus", 50); // the provider starts: the centre shows the winner
        View project = Robolectric.buildActivity(com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", "DD1002")).setup().get().getWindow().getDecorView();
        // The selection happened during this run, so the expected date is today's, formatted like
        // the screen.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        waitFor("the winning time", () -> today.equals(text(project, R.id.tv_zhong_biao_time)));
        assertEquals("counted as on the pay screen", "总竞标数量：3单  |  总中标数量：3单  |  总服务数量：1单", text(project, R.id.tv_count));
        // Timeline rows 1 and 3 hold the deposit date and the selection date. Both rows are laid
        // out by row from the process list.
        assertEquals("招标保证金 dated on the timeline", "2024.05.10", text(row(project.findViewById(R.id.recyclerView_process), 1), R.id.tv_time_left));
        assertEquals("选定服务者 dated on the timeline", today, text(row(project.findViewById(R.id.recyclerView_process), 3), R.id.tv_time_left));
    }

    @Test
    public void payWithAlipayLeavesTheOrderUnpaid() {
        OrderListActivity orders = openOrders();
        View unpaid = rowOf(orders, "DD1003");
        assertEquals("去付款", text(unpaid, R.id.list_item_order_btn_1));
        // DD1003 lists ¥6300.00, and the detail opened further down must show the same amount in
        // its to-pay field.
        assertEquals("the quote less the deposit paid", "¥6300.00", text(unpaid, R.id.list_item_order_money));
        unpaid.findViewById(R.id.list_item_order_btn_1).performClick();
        // OrderListActivity keeps its pay dialog in a static field, shared by every instance of
        // the screen. It is awaited until set and showing.
        waitFor("pay dialog", () -> OrderListActivity.selectPayTypeDialog != null && OrderListActivity.selectPayTypeDialog.isShowing());
        Dialog methods = OrderListActivity.selectPayTypeDialog.getDialog();
        waitFor("balance", () -> text(methods.getWindow().getDecorView(), R.id.tv_banlance).startsWith("可用余额 ¥5280"));
        methods.findViewById(R.id.ll_ali).performClick();
        // Choosing Alipay ends on the result page with a failure text and a failure toast. The
        // order stays at status 30.
        waitFor("result", () -> shadowOf(orders).peekNextStartedActivity() != null);
        SuccessActivity result = next(orders, SuccessActivity.class);
        assertEquals("支付失败", text(result.getWindow().getDecorView(), R.id.tv_pay_statu));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(30, record("serviceOrders", "orderNo", "DD1003").get("orderStatus").getAsInt());
        assertEquals("the detail's 需付款 as the list's", "¥6300.00", text(openDetail(orders, "DD1003").getWindow().getDecorView(), R.id.order_detail_real));
        // 王五 chosen on DD1002, whose pay sheet is cancelled halfway (取消); paid later from the list: the cashier answers the list's sheet
        StayOrderDetailActivity sheet = Robolectric.buildActivity(StayOrderDetailActivity.class, new Intent().putExtra(StayOrderDetailActivity.EXTRA_QUOTENO, "BJ001")).setup().get();
        waitFor("quote sheet", () -> text(sheet.getWindow().getDecorView(), R.id.stay_order_detail_gw_name).equals("王五") && noRequestUnderWay());
        SelectServerPayMoneyShowActivity pay = click(sheet, R.id.stay_order_detail_buttom_btn, SelectServerPayMoneyShowActivity.class);
        pay.findViewById(R.id.tv_commit).performClick();
        waitFor("its pay sheet", () -> SelectServerPayMoneyShowActivity.selectPayTypeDialog != null && SelectServerPayMoneyShowActivity.selectPayTypeDialog.isShowing());
        // Cancelling the pay sheet sends the user to an order list. That list is the screen the
        // next payment starts from.
        SelectServerPayMoneyShowActivity.selectPayTypeDialog.getDialog().findViewById(R.id.img_cancel).performClick();
        OrderListActivity waiting = next(pay, OrderListActivity.class); // 待付款
        // The wallet is raised to 9000 so the wallet option on the list's sheet can be enabled.
        record("wallets", "userId", "1").addProperty("costAvail", "9000.00");
        aUserPause();
        rowOf(waiting, "DD1003").findViewById(R.id.list_item_order_btn_1).performClick(); // another order paid from there
        // Because the dialog field is static, it could still hold the sheet from the start of the
        // test. Comparing with that first sheet's dialog ensures the new sheet is being waited on.
        waitFor("the list's pay sheet", () -> OrderListActivity.selectPayTypeDialog.getDialog() != methods && OrderListActivity.selectPayTypeDialog.getDialog().findViewById(R.id.ll_layout_wallet).isEnabled());
        OrderListActivity.selectPayTypeDialog.getDialog().findViewById(R.id.ll_layout_wallet).performClick();
        WalletPayPlatformActivity cashier = next(waiting, WalletPayPlatformActivity.class);
        waitFor("pay password set", () -> text(cashier.getWindow().getDecorView(), R.id.tv_balance_available).contains("9000"));
        payFromWallet(cashier, "123456");
        Intent answered;
        while ((answered = shadowOf(waiting).getNextStartedActivity()) != null && !SuccessActivity.class.getName().equals(answered.getComponent().getClassName())) ;
        assertEquals("the success page of the order paid, not of the sheet cancelled", "DD1003", answered == null ? null : answered.getStringExtra("orderNo"));
    }

    @Test
    public void rateAnOrderAndReadTheReview() {
        OrderListActivity orders = openOrders();
        View done = rowOf(orders, "DD1006");
        assertEquals("去评价", text(done, R.id.list_item_order_btn_1));
        done.findViewById(R.id.list_item_order_btn_1).performClick();
        OrderEvaluateNewActivity rate = next(orders, OrderEvaluateNewActivity.class);
        StartBar attitude = rate.findViewById(R.id.bar_taidu);
        // Child index 2 is the third star. The taps below at indexes 4, 3, 3 and 1 give 5, 4, 4
        // and 2 stars, one per bar.
        attitude.getChildAt(2).performClick();
        // Compares the drawable constant states of the chosen star and the next one, so the two
        // must use different drawables.
        assertNotSame("a chosen star looks unlike the next one", attitude.getChildAt(2).getBackground().getCurrent().getConstantState(),
                attitude.getChildAt(3).getBackground().getCurrent().getConstantState());
        ((StartBar) rate.findViewById(R.id.bar_zhiliang)).getChildAt(4).performClick();
        ((StartBar) rate.findViewById(R.id.bar_chengnuo)).getChildAt(3).performClick();
        ((StartBar) rate.findViewById(R.id.bar_banshi)).getChildAt(3).performClick();
        ((StartBar) rate.findViewById(R.id.bar_zhuanye)).getChildAt(1).performClick();
        MultiLineChooseLayout tags = rate.findViewById(R.id.flowTagLayout);
        // The four tags are loaded asynchronously, so they are awaited before the submit checks.
        waitFor("tags", () -> tags.getChildCount() == 4);
        aUserPause();
        // A submit with no tag chosen is refused first. The text checks come after a tag has been
        // picked.
        rate.findViewById(R.id.tv_comment).performClick();
        assertEquals("请您选择评价标签", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(0).performClick();
        ((EditText) rate.findViewById(R.id.et_comment)).setText("很好");
        aUserPause();
        rate.findViewById(R.id.tv_comment).performClick();
        assertEquals("评价内容最少6个字", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.et_comment)).setText("办事效率高，推荐！");
        aUserPause();
        rate.findViewById(R.id.tv_comment).performClick();
        waitFor("saved", rate::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, record("serviceOrders", "orderNo", "DD1006").get("isEvaluate").getAsInt());
        // 3/5/4/4/2 stars, each sent doubled: the overall score is their mean on the 10-point scale
        assertEquals("7.20", record("serviceEvaluations", "orderNo", "DD1006").get("score").getAsString());
        assertEquals("7.20", record("serviceEvaluations", "orderNo", "DD1006").get("customerScore").getAsString());
        // tagList is compared through JsonElement.toString, so it must be a JSON array of the one
        // chosen tag's text.
        assertEquals("the chosen tag's words, as the review shows them", "[\"专业靠谱\"]", record("serviceEvaluations", "orderNo", "DD1006").get("tagList").toString());
        assertEquals("完成天数: the order's actual days", 8, record("serviceEvaluations", "orderNo", "DD1006").get("finishPeriod").getAsInt());
        // 我的评价 holds both of 张三's reviews and offers no more (its pageTotal: the number of reviews)
        com.norvotia.c.client.market.activity.MarketPersonalCommentActivity mine = Robolectric.buildActivity(com.norvotia.c.client.market.activity.MarketPersonalCommentActivity.class).setup().get();
        View myReviews = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.norvotia.c.client.app.ui.my.comment.MyCommentFragment).findFirst().get().getView();
        // The reviews screen's fragment is found by type, and its list must show two rows. Its
        // footer must then read the no-more-data text.
        waitFor("two reviews", () -> ((RecyclerView) myReviews.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("没有更多数据了", find(find(myReviews, com.norvotia.c.client.view.widget.FQMClassicsFooter.class), TextView.class).getText().toString());

        View rated = rowOf(orders, "DD1007");
        assertEquals("查看评价", text(rated, R.id.list_item_order_btn_1));
        aUserPause();
        rated.findViewById(R.id.list_item_order_btn_1).performClick();
        CommentDetailActivity review = next(orders, CommentDetailActivity.class);
        waitFor("review", () -> text(review.getWindow().getDecorView(), R.id.tv_comment_content).equals("王老师非常专业，商标顺利下证！"));
        assertEquals("感谢信任！", text(review.getWindow().getDecorView(), R.id.tv_answer_content));
        // 10 + 10 + 10 + 8 + 8 = 46, and 46 / 5 = 9.2, which is shown with the 分 suffix.
        assertEquals("10/10/10/8/8: the mean of its five scores, as a new review counts it", "9.20分", text(review.getWindow().getDecorView(), R.id.tv_score));
        // The reply date comes from a fixed instant formatted in the default zone, like the other
        // expected dates here.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd").format(1708567200000L), text(review.getWindow().getDecorView(), R.id.tv_answer_comment_time));

        loginAs("13800000002"); // 李四's 我的评价: DD2003's row with its 服务完成时间, 2024-04-24 17:00
        View hisReviews = Robolectric.buildActivity(com.norvotia.c.client.market.activity.MarketPersonalCommentActivity.class).setup().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.norvotia.c.client.app.ui.my.comment.MyCommentFragment).findFirst().get().getView();
        RecyclerView hisRows = hisReviews.findViewById(R.id.recyclerView);
        waitFor("his review", () -> hisRows.getAdapter().getItemCount() == 1);
        // The second user's single review row shows the service-finished time with its label
        // prefix, formatted from a fixed instant.
        assertEquals("服务完成时间：" + new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(1713949200000L), text(row(hisRows, 0), R.id.tv_time));
    }

    @Test
    public void helpBargainForAPaidOrder() {
        OrderListActivity orders = openOrders();
        View paid = rowOf(orders, "DD1006");
        assertEquals("the running promotion is continued, not started", "继续助力", text(paid, R.id.list_item_order_btn_zhuli));
        paid.findViewById(R.id.list_item_order_btn_zhuli).performClick();
        AssistanceActivities assist = next(orders, AssistanceActivities.class);
        View screen = assist.getWindow().getDecorView();
        waitFor("friends", () -> text(screen, R.id.txt_list_count_id).equals("有1位好友为你助力"));
        // Friend count and progress arrive asynchronously and are awaited separately.
        waitFor("progress", () -> text(screen, R.id.tv_1).startsWith("已助力5"));
        assertEquals("喊 好 友 来 助 力", text(screen, R.id.tv_go_assistance));
        // The remaining time must show and must not be the all-zero text, so the countdown is
        // running.
        waitFor("the time left counting down", () -> text(screen, R.id.tv_3).startsWith("剩余时间：")
                && !text(screen, R.id.tv_3).equals("剩余时间：0小时0分0秒"));
        leave(assist); // its countdown ends with it
        // Passes once no live thread has a stack frame naming AssistanceActivities, so leaving the
        // screen ended its countdown thread.
        waitFor("its countdown thread ended", () -> Thread.getAllStackTraces().values().stream().noneMatch(s -> java.util.Arrays.toString(s).contains("AssistanceActivities")));

        // DD1007's promotion has not started: the owner's 立即开启助力 starts it, he is no helper of his own
        rowOf(orders, "DD1007").findViewById(R.id.list_item_order_btn_zhuli).performClick();
        AssistanceActivities start = next(orders, AssistanceActivities.class);
        waitFor("not started", () -> text(start.getWindow().getDecorView(), R.id.tv_go_assistance).equals("立 即 开 启 助 力"));
        start.findViewById(R.id.tv_go_assistance).performClick();
        // isJsonPrimitive is checked first, so a JsonNull closeType never reaches getAsString. A
        // closeType of "0" marks the start.
        waitFor("started", () -> record("assists", "orderNo", "DD1007").get("closeType").isJsonPrimitive()
                && "0".equals(record("assists", "orderNo", "DD1007").get("closeType").getAsString()));
        // No helper record is written for DD1007, so starting the promotion does not count the
        // owner as a helper.
        assertNull(record("assistFriends", "orderNo", "DD1007"));
        View running = Robolectric.buildActivity(AssistanceActivities.class, new Intent().putExtra("orderNo", "DD1007")).setup().get().getWindow().getDecorView();
        // A fresh screen for the order shows the call-for-help button and a remaining time in the
        // 47-hour range.
        waitFor("running", () -> text(running, R.id.tv_go_assistance).equals("喊 好 友 来 助 力")
                && text(running, R.id.tv_3).startsWith("剩余时间：47小时"));
        com.google.gson.JsonObject promotion = record("assists", "orderNo", "DD1007"); // a visit an hour after the start counts from the start
        // 3600000 ms is one hour, so moving startTime back by it makes a new screen start in the
        // 46-hour range instead of 47.
        promotion.addProperty("startTime", promotion.get("startTime").getAsLong() - 3600000);
        View later = Robolectric.buildActivity(AssistanceActivities.class, new Intent().putExtra("orderNo", "DD1007")).setup().get().getWindow().getDecorView();
        waitFor("an hour less", () -> text(later, R.id.tv_3).startsWith("剩余时间：46小时"));
    }

    @Test
    public void openASelfSignedContract() {
        loginAs("13800000001");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        SelfcontractActivity contracts = click(main, R.id.ll_self_hetong, SelfcontractActivity.class);
        RecyclerView all = contracts.findViewById(R.id.rv_contract_all);
        // The all-contracts list holds two, and the first row's detail button opens a web page
        // whose htmlUrl names contract HT1003.
        waitFor("contracts", () -> all.getAdapter().getItemCount() == 2);
        View first = row(all, 0);
        assertEquals("“极光”商标转让合同", text(first, R.id.tv_contract_name));
        first.findViewById(R.id.tv_read_detial).performClick();
        waitFor("contract page", () -> shadowOf(contracts).peekNextStartedActivity() != null);
        Intent page = shadowOf(contracts).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/contract/sign?contractNo=HT1003", page.getStringExtra("htmlUrl"));
        // Switching to the signed tab fills a separate RecyclerView, which must hold only the
        // first contract.
        contracts.findViewById(R.id.tv_already).performClick(); // 已签署 holds the signed one
        RecyclerView signedOnes = contracts.findViewById(R.id.rv_contract_already);
        waitFor("signed contracts", () -> signedOnes.getAdapter().getItemCount() == 1 && "“极光”商标转让合同".equals(text(row(signedOnes, 0), R.id.tv_contract_name)));

        // a finished order's signed contract: 查看合同 offers 下载合同, sent to an e-mail address
        aUserPause();
        // The same main screen is reused to reach the orders list. DD1007's menu offers
        // view-contract in the tv_cancle_order slot.
        OrderDetailActivity signed = openDetail(click(main, R.id.ll_my_orders, OrderListActivity.class), "DD1007");
        signed.findViewById(R.id.image_right).performClick();
        TextView look = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancle_order);
        assertEquals("查看合同", look.getText().toString());
        look.performClick();
        waitFor("signed contract", () -> shadowOf(signed).peekNextStartedActivity() != null);
        // The web page's right title opens the mail dialog. Saving the typed address gives the
        // success toast.
        next(signed, CommonWebViewActivity.class).findViewById(R.id.tv_right_title).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.et_email)).setText("zhangsan@example.com");
        mail.findViewById(R.id.tv_save).performClick();
        waitFor("mailed", () -> "邮件发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A reasons sheet built again on the same object after the back key closed it: the new sheet is shown, unticked, and what is typed in it is sent. */
    @Test
    public void reasonSheetsBuiltAgainAfterTheBackKey() {
        OrderDetailActivity detail = openDetail(openOrders(), "DD1001");
        // A one-element array lets the anonymous callbacks hand the sent reason back to the test.
        String[] sent = new String[1];
        // buidler returns the dialog object itself, so it is called on a new instance and then
        // again on that same instance after the back key.
        com.evlabex.eu.dialoglibray.quotatation.OrderCancelDialog cancel = new com.evlabex.eu.dialoglibray.quotatation.OrderCancelDialog().buidler(detail);
        cancel.setOrderCancleCallback(new com.evlabex.eu.dialoglibray.quotatation.OrderCancelDialog.OrderCancleCallback() {
            @Override public void callback(String reason) { sent[0] = reason; }
            @Override public void Cancle() { }
        });
        cancel.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_agree).performClick(); // ticked, then closed with the back key
        // The first sheet is ticked and then closed with the back key. Rebuilding the same object
        // must give a new unticked sheet, which is ticked again below.
        ShadowDialog.getLatestDialog().onBackPressed();
        cancel.buidler(detail).show();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.iv_agree).performClick();
        otherReasonKeepsSubmit(again);
        ((EditText) again.findViewById(R.id.et_reason)).setText("预算取消");
        // "预算取消" is four characters, so the counter shows 4 out of the 30 allowed.
        assertEquals("4/30", text(again.getWindow().getDecorView(), R.id.tv_reason_count));
        again.findViewById(R.id.tv_commit).performClick();
        // The callback receives the other-reason label, a colon and the typed text.
        assertEquals("其他原因:预算取消", sent[0]);

        com.evlabex.eu.dialoglibray.quotatation.OrderYanShouDialog refuse = new com.evlabex.eu.dialoglibray.quotatation.OrderYanShouDialog().buidler(detail);
        // The title and reason array are applied again after the rebuild further down, before that
        // sheet is shown.
        refuse.resetAdapterList(detail.getString(R.string.tips_6), detail.getResources().getStringArray(R.array.order_refuse_ynashou_reason));
        refuse.setOrderCancleCallback(new com.evlabex.eu.dialoglibray.quotatation.OrderYanShouDialog.OrderCancleCallback() {
            @Override public void Cancle() { }
            @Override public void callback(String reason) { sent[0] = reason; }
        });
        refuse.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_agree).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        refuse.buidler(detail).resetAdapterList(detail.getString(R.string.tips_6), detail.getResources().getStringArray(R.array.order_refuse_ynashou_reason));
        refuse.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.iv_agree).performClick();
        otherReasonKeepsSubmit(shown);
        // Besides the submit button's position, the reason box itself must be VISIBLE on the
        // rebuilt sheet.
        assertEquals("其他原因's text box shown", View.VISIBLE, shown.findViewById(R.id.rl_layout_reason).getVisibility());
        ((EditText) shown.findViewById(R.id.et_reason)).setText("交付物缺页");
        shown.findViewById(R.id.tv_commit).performClick();
        assertEquals("其他原因:交付物缺页", sent[0]);
    }

    @Test
    public void acceptTheDeliveredWork() {
        OrderListActivity orders = openOrders();
        View delivered = rowOf(orders, "DD1005");
        assertEquals("去验收", text(delivered, R.id.list_item_order_btn_1));
        delivered.findViewById(R.id.list_item_order_btn_1).performClick();
        ServiceOrderDetailNewActivity service = next(orders, ServiceOrderDetailNewActivity.class);
        RecyclerView plan = service.findViewById(R.id.service_order_dynamic_rc);
        // The plan list holds two rows, a plan step and a delivery, and the delivery's date is
        // checked on row 1.
        waitFor("plan and delivery", () -> plan.getAdapter().getItemCount() == 2);
        assertEquals("递交软著登记材料", text(row(plan, 0), R.id.rc_item_service_dynamic_plane_name));
        assertEquals("服务者提交验收 dated", "2024.05.19", text(row(plan, 1), R.id.rc_item_service_dynamic_time_1));
        waitFor("provider", () -> text(service.getWindow().getDecorView(), R.id.stay_order_detail_gw_name).equals("孙七"));
        RecyclerView batches = service.findViewById(R.id.recyclerView);
        // A single acceptance batch is listed, and its check button opens the verify screen.
        waitFor("acceptance batches", () -> batches.getAdapter().getItemCount() == 1);
        View batch = row(batches, 0);
        assertEquals("服务者已提交工作成果，您可以验收了", text(batch, R.id.tv_desc));
        batch.findViewById(R.id.tv_check).performClick();
        SeviceOrderVerifyNewActivity verify = next(service, SeviceOrderVerifyNewActivity.class);
        waitFor("delivered work", () -> text(verify.getWindow().getDecorView(), R.id.tv_service_name).equals("孙七"));
        assertEquals("已完成", text(verify.getWindow().getDecorView(), R.id.tv_complete_info2));
        // A second verify screen built from the same intent is kept open. Once the first accepts,
        // its refuse and accept must both be refused.
        SeviceOrderVerifyNewActivity stale = Robolectric.buildActivity(SeviceOrderVerifyNewActivity.class, verify.getIntent()).setup().get(); // left open
        waitFor("its buttons", () -> stale.findViewById(R.id.tv_jujue).isShown() && noRequestUnderWay());
        verify.findViewById(R.id.tv_sure).performClick();
        helperDialog(verify).findViewById(R.id.dialog_comm_sure).performClick();
        // Accepting moves the order to 99 and the batch to 2, and the review prompt then replaces
        // the confirmation in the DialogHelper.
        waitFor("accepted", () -> record("serviceOrders", "orderNo", "DD1005").get("orderStatus").getAsInt() == 99);
        waitFor("review prompt", () -> text(helperDialog(verify).getWindow().getDecorView(), R.id.dialog_comm_tip_title).equals("服务者评价提醒"));
        assertEquals(2, record("acceptItems", "detailNo", "DD1005-1").get("orderDetailStatus").getAsInt());
        // 拒绝验收 on the accepted batch from the screen left open: refused, the batch stays 验收成功
        stale.findViewById(R.id.tv_jujue).performClick();
        Dialog refuse = ShadowDialog.getLatestDialog();
        refuse.findViewById(R.id.iv_agree).performClick();
        // Before submitting the refusal from the second screen, the test opens the other-reason
        // box and fills in a reason.
        otherReasonKeepsSubmit(refuse);
        ((EditText) refuse.findViewById(R.id.et_reason)).setText("交付物缺页");
        refuse.findViewById(R.id.tv_commit).performClick();
        waitFor("refusal refused", () -> "该验收批次已处理".equals(ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        // Resetting the toast shadow stops the earlier identical toast from satisfying the next
        // wait before the second refusal arrives.
        ShadowToast.reset(); // and 确认验收 there: refused too, no review prompt
        aUserPause();
        stale.findViewById(R.id.tv_sure).performClick();
        helperDialog(stale).findViewById(R.id.dialog_comm_sure).performClick();
        waitFor("acceptance refused", () -> "该验收批次已处理".equals(ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        // A new service screen built from the first one's intent must still show the batch as
        // accepted after both refused attempts.
        RecyclerView accepted = Robolectric.buildActivity(ServiceOrderDetailNewActivity.class, service.getIntent()).setup().get().findViewById(R.id.recyclerView);
        waitFor("the batch accepted", () -> accepted.getAdapter().getItemCount() == 1 && "验收成功".equals(text(row(accepted, 0), R.id.tv_status)) && noRequestUnderWay());
        // the list labels a finished order with its service end time
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        OrderListActivity again = openOrders();
        assertTrue(text(rowOf(again, "DD1005"), R.id.list_item_order_fbsj).startsWith(today));
        // Integer division by 86400000, the milliseconds in a day, drops the partial day. For
        // example, 691200000 ms gives 8, shown as "8天".
        String days = (System.currentTimeMillis() - 1713571200000L) / 86400000L + "天";
        View finished = openDetail(again, "DD1005").getWindow().getDecorView();
        assertEquals("实际服务天数", days, text(finished, R.id.order_detail_has_fwcn_day));
        assertTrue("服务完成时间", finished.findViewById(R.id.order_detail_fwcn_finish_time).isShown() && text(finished, R.id.order_detail_fwcn_finish_time).startsWith(today));
        // The verify screen formats its end time with dashes, unlike the dotted dates elsewhere,
        // so its own pattern is used here.
        View checked = Robolectric.buildActivity(SeviceOrderVerifyNewActivity.class, verify.getIntent()).setup().get().getWindow().getDecorView();
        waitFor("结束服务时间 and 实际完成时长 of the accepted work", () -> text(checked, R.id.tv_shiji_complete_time).equals(days)
                && text(checked, R.id.tv_service_end_time).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        View project = Robolectric.buildActivity(com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", "DD1005")).setup().get().getWindow().getDecorView();
        RecyclerView steps = project.findViewById(R.id.recyclerView_process);
        // The timeline has six rows. Row 3 keeps its stored date, and row 5, the acceptance,
        // carries today's date.
        waitFor("the timeline", () -> steps.getAdapter().getItemCount() == 6);
        assertEquals("选定服务者 dated from the seed", "2024.04.19", text(row(steps, 3), R.id.tv_time_left));
        assertEquals("验收 dated on the timeline", today, text(row(steps, 5), R.id.tv_time_left));
        waitFor("实际完成时间", () -> text(project, R.id.tv_time_complete).startsWith("实际完成时间：" + today));
        // the seeded accepted order: its 服务完成时间 and 实际完成时间
        assertEquals("服务完成时间", new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(1710061200000L),
                text(openDetail(again, "DD1006").getWindow().getDecorView(), R.id.order_detail_fwcn_finish_time));
        View seeded = Robolectric.buildActivity(com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", "DD1006")).setup().get().getWindow().getDecorView();
        waitFor("实际完成时间 of DD1006", () -> text(seeded, R.id.tv_time_complete).startsWith("实际完成时间：" + new java.text.SimpleDateFormat("yyyy.MM.dd").format(1710061200000L)));
    }

    @Test
    public void requestAnInvoiceAndViewOne() {
        // An empty-string fine on BJ006 must not keep the detail from loading its invoice button.
        record("quotes", "quoteNo", "BJ006").addProperty("overduFine", ""); // a quote with no overdue fine: the detail shows all the same
        OrderListActivity orders = openOrders();
        OrderDetailActivity done = openDetail(orders, "DD1006");
        waitFor("invoice button", () -> "发票申请".equals(text(done.getWindow().getDecorView(), R.id.tv_order_bottom_left)));
        assertEquals("8天", text(done.getWindow().getDecorView(), R.id.order_detail_has_fwcn_day)); // 实际服务天数
        OpenInvoicActivity form = click(done, R.id.tv_order_bottom_left, OpenInvoicActivity.class);
        EditText header = form.findViewById(R.id.et_invoice_header);
        EditText phone = form.findViewById(R.id.et_phone);
        // A second form from the same intent checks personal mode on its own, so the company form
        // being filled stays untouched.
        OpenInvoicActivity personal = Robolectric.buildActivity(OpenInvoicActivity.class, form.getIntent()).setup().get();
        personal.findViewById(R.id.cb_personal).performClick();
        assertTrue("a personal invoice's title is 个人, not typed", !personal.findViewById(R.id.et_invoice_header).isShown());
        // Focus moves from the title field to the phone field, and only then is the tax number
        // awaited.
        header.requestFocus();
        header.setText("北京张三科技有限公司");
        phone.requestFocus();
        waitFor("tax number", () -> text(form.getWindow().getDecorView(), R.id.et_tax_num).equals("91110105MA01ABCD1X"));
        // Submitting with no phone number is refused with a toast before any code is requested.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        // Idling after setText runs any posted work before the get-code tap.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_get_code).performClick();
        waitFor("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_validate_code)).setText(smsCode("13800000001"));
        ((EditText) form.findViewById(R.id.et_email)).setText("zhangsan@example.com");
        form.findViewById(R.id.btn_commit).performClick();
        // The latest dialog must be the invoice confirmation, the one holding tv_invoice_type,
        // because other dialogs may have shown before it. Its tv_fax_num field shows the tax
        // number.
        waitFor("confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_invoice_type) != null);
        assertEquals("91110105MA01ABCD1X", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_fax_num));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        // Confirming closes the form and sets isReceipt on DD1006.
        waitFor("submitted", form::isFinishing);
        assertEquals("您的开票信息已提交系统，请注意查收", ShadowToast.getTextOfLatestToast());
        assertEquals(1, record("serviceOrders", "orderNo", "DD1006").get("isReceipt").getAsInt());

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Goes from the main screen to the wallet and on to the invoice list. The one-second idle
        // runs delayed posts before the list is read.
        ReceiptListActivity receipts = click(click(main, R.id.my_qiabao_parent_too_id, MyWalletActivity.class), R.id.ll_receipt, ReceiptListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = receipts.findViewById(R.id.smartRefreshLayout_gw_rc);
        // Four invoices are listed. Row 2 is still being issued, and row 3 opens the detail of an
        // issued invoice.
        waitFor("invoice list", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("开票中", text(row(list, 2), R.id.tv_bt_status));
        assertEquals("发票详情", text(row(list, 3), R.id.tv_bt_status));
        row(list, 3).findViewById(R.id.tv_bt_status).performClick();
        CheckAnInvoiceActivity invoice = next(receipts, CheckAnInvoiceActivity.class);
        waitFor("invoice", () -> text(invoice.getWindow().getDecorView(), R.id.tv_code).equals("011001900111"));
        assertEquals("北京张三科技有限公司", text(invoice.getWindow().getDecorView(), R.id.tv_factory_name));
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = receipts.findViewById(R.id.smartRefreshLayout_gw_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // at the list's end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // and its refresh header closed
        // MotionEvent.obtain takes the down time, event time, action, x, y and meta state. The
        // finger drags from y 800 up to y 100 at x 540, a 700-pixel upward pull ending in
        // ACTION_UP.
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 800}, {android.view.MotionEvent.ACTION_MOVE, 760}, {android.view.MotionEvent.ACTION_MOVE, 100}, {android.view.MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, e[0], 540, e[1], 0)); // pulled up: the next page, which is empty
        }
        // Loading is checked straight after the touch-up, before any request is answered, and then
        // awaited until it ends.
        assertTrue("the pull asks the next page", pull.isLoading());
        waitFor("the next page asked", () -> !pull.isLoading() && noRequestUnderWay());
        // Tapping the current tab again reloads from the first page, so the list returns to its
        // four invoices.
        receipts.findViewById(R.id.receipt_zb_title).performClick(); // the same tab again: its first page
        waitFor("the receipts again", () -> list.getAdapter().getItemCount() == 4);
        receipts.findViewById(R.id.receipt_market_title).performClick(); // the market row: the seller's 6600 its form invoices
        // The market tab shows one invoice with the ¥6600.00 amount, and its detail shows the same
        // amount with a personal title.
        waitFor("market invoice", () -> list.getAdapter().getItemCount() == 1 && "开票金额：6600.00".equals(text(row(list, 0), R.id.market_invoice_order_price)));
        assertEquals("发票详情", text(row(list, 0), R.id.market_invoice_btn)); // MO1004's invoice is issued: 查看发票
        row(list, 0).findViewById(R.id.market_invoice_btn).performClick();
        CheckAnInvoiceActivity issued = next(receipts, CheckAnInvoiceActivity.class);
        waitFor("market invoice shown", () -> text(issued.getWindow().getDecorView(), R.id.tv_number).equals("23456789"));
        assertEquals("¥6600.00", text(issued.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("个人", text(issued.getWindow().getDecorView(), R.id.tv_factory_name));
    }
}
