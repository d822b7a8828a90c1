/*
 * Exercises the tender side of the app against the in-process test server: a customer publishes a
 * tender from a product and reaches the deposit payment, the project centre tab lists and filters
 * projects and opens their detail and tracking, a user follows and unfollows projects, and a
 * certified provider quotes on a tender, pays the bond from the wallet and is chosen. All tests
 * share the server and its store from AppTestSupport. Some hold the store's monitor, which the
 * existing comments call the server's lock, to stall answers; others change stored records in
 * place to move a tender between states in the middle of a flow. row(), next() and fragment()
 * reach list rows through adapters, turn the next started intent into a built activity, and find a
 * fragment by type.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomeBidsCenterAdapter;
import com.norvotia.c.client.app.ui.home.BidsCenterListFragment;
import com.norvotia.c.client.app.ui.home.CityListNewActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.MyFragmentNew;
import com.norvotia.c.client.app.ui.my.myservice.SelectServerPayMoneyShowActivity;
import com.norvotia.c.client.app.ui.my.myservice.StayOrderDetailActivity;
import com.norvotia.c.client.app.ui.my.follow.MyFollowFragment;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.view.BiddingAttributeView;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ServiceTrackingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.appserv.pay.BalancePaymentActivity;
import com.norvotia.c.client.appserv.pay.ConfirmPayActivity;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.ProjectOrderDetailNewActivity;
import com.norvotia.c.client.appserv.ui.home.quotation.QuotationNewActivity;
import com.norvotia.c.client.appserv.ui.home.quotation.QuotationOrderDetailNewActivity;
import com.norvotia.c.client.market.activity.MarketShouCangActivity;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Publish a tender, the project centre (main tab 3), follow projects, bid as a provider. */
public class TenderJobsTest extends AppTestSupport {

    @Test
    public void publishATenderFromAProductAndGoOnToPayTheDeposit() throws Exception {
        loginAs("13800000001");
        // While this block holds the store's monitor the form's requests cannot be answered, so
        // leave() runs before any answer comes; the answers arrive only after the block exits, at
        // a screen already left.
        synchronized (server.store()) { // a slow backend: the user leaves the form before its default subject and contact come
            leave(Robolectric.buildActivity(BiddingNewActivity.class, new Intent().putExtra("productNo", "P0001")).setup().get());
        }
        // Waiting for every request to end makes sure the late answers have been handled before
        // the next screen starts, so they cannot land on it.
        waitFor("the late answers dropped", AppTestSupport::noRequestUnderWay);
        ProductDetailNewActivity product = Robolectric.buildActivity(ProductDetailNewActivity.class,
                new Intent().putExtra("extra_product_id", "P0001")).setup().get();
        waitFor("product", () -> "商标注册申请".equals(((TextView) product.findViewById(R.id.tv_product_name)).getText().toString()));
        product.findViewById(R.id.tv_go_create).performClick(); // 立即发标
        // next() takes the intent the tap started, checks that it names the bidding form, and
        // builds the form with that intent so the product number reaches it.
        BiddingNewActivity bid = next(product, BiddingNewActivity.class);
        aUserPause(); // the user fills the form before the next tap
        RecyclerView items = bid.findViewById(R.id.recyclerview);
        // The wait needs the second adapter item to bind with an attribute view inside it, which
        // only happens after the product's attributes have been loaded.
        waitFor("the business item with its attributes", () -> items.getAdapter().getItemCount() == 2
                && find(row(items, 1), BiddingAttributeView.class) != null);
        assertEquals("商标服务", ((TextView) bid.findViewById(R.id.first_categoryName_id)).getText().toString()); // the product's first-level category
        waitFor("the default contact", () -> "张三".equals(((TextView) bid.findViewById(R.id.bidding_lianxiren_info_tv_name)).getText().toString()));
        // Finds the first attribute view in that row, then the first EditText inside it, and
        // enters a count of 3.
        find(find(row(items, 1), BiddingAttributeView.class), EditText.class).setText("3"); // 申请类别数
        assertEquals("the number's unit beside it", "类", find(row(items, 1), BiddingItemLayout.class).getTvunit().getText().toString());
        bid.findViewById(R.id.biding_go_on_add_bissnis_parent_layout_id).performClick(); // 继续增加业务, one with nothing to fill in
        // A one-element array lets the lambda below store the list it finds, since a lambda can
        // only capture effectively final locals.
        ListView[] kinds = new ListView[1];
        waitFor("the category's businesses", () -> ShadowDialog.getLatestDialog() != null
                && (kinds[0] = ShadowDialog.getLatestDialog().findViewById(R.id.list_id)) != null && kinds[0].getCount() > 0);
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.callback_first_category_btn_id).performClick(); // back to the main categories
        android.widget.GridView mains = add.findViewById(R.id.grideview_id);
        waitFor("the main categories", () -> mains.getCount() == 3);
        // performItemClick with a null view passes position 0 and id 0 to the grid's listener,
        // which picks the first main category.
        mains.performItemClick(null, 0, 0); // 商标服务
        add.findViewById(R.id.ok_first_btn_id).performClick();
        waitFor("its kinds of business", () -> kinds[0].getCount() == 2);
        // Builds row 1 of the kinds list through its adapter to reach the grid nested in it; it is
        // a fresh view, not the one on screen.
        android.widget.GridView businesses = kinds[0].getAdapter().getView(1, null, kinds[0]).findViewById(R.id.gridView); // 商标变更转让
        // The item view for position 0 is passed as well, so a listener that reads the clicked
        // view gets one.
        businesses.performItemClick(businesses.getAdapter().getView(0, null, businesses), 0, 0); // 商标转让代办
        add.findViewById(R.id.ok_second_btn_id).performClick();
        // Three items means the added business has joined the earlier two, and no request is still
        // changing the list.
        waitFor("the second business item", () -> items.getAdapter().getItemCount() == 3 && noRequestUnderWay());
        aUserPause();
        ((ViewGroup) bid.findViewById(R.id.bidding_new_banlidiqu)).getChildAt(0).performClick(); // 办理的地区
        ListView[] regions = new ListView[1];
        // The latest dialog must differ from add, which stays the latest dialog until the region
        // picker shows; more than one region must have loaded.
        waitFor("the regions", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != add
                && (regions[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)) != null
                && regions[0].getCount() > 1);
        regions[0].performItemClick(null, 0, 0); // 全国
        ((EditText) bid.findViewById(R.id.bindding_qssqzs_bz_content)).setText("请尽快办理商标注册");
        assertEquals("the two businesses' bonds", "¥300.00", ((TextView) bid.findViewById(R.id.bidding_new_buttom_money)).getText().toString());
        // Without the agreement box ticked, the tap shows only a toast and leaves the form open.
        bid.findViewById(R.id.bidding_create_btn).performClick(); // the deposit rules not yet agreed to
        assertEquals("请您阅读并同意遵守《示例网招标保证金规则》", ShadowToast.getTextOfLatestToast());
        aUserPause();
        ((CheckBox) bid.findViewById(R.id.bidding_xieyi_cb)).setChecked(true);
        bid.findViewById(R.id.bidding_create_btn).performClick();
        // The confirmation is found by its button id, because the latest dialog before it shows
        // may be a different one.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bidding_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bidding_cancel).performClick(); // labelled 确认
        JsonObject[] stored = new JsonObject[1];
        // Polls the store for the order whose name includes the business added second, holding the
        // monitor so that the record is read whole.
        waitFor("the tender stored", () -> {
            synchronized (server.store()) { // the server's lock: the record is read whole, not half made
                return (stored[0] = server.store().all("serviceOrders").stream()
                        .filter(o -> o.get("orderName").getAsString().contains("商标转让代办")).findFirst().orElse(null)) != null;
            }
        });
        JsonObject tender = stored[0];
        assertTrue(tender.get("orderName").getAsString().contains("商标注册申请"));
        assertEquals("全国", tender.get("dealAddress").getAsString());
        assertEquals("P0001", tender.get("productNo").getAsString());
        assertEquals("the old product centre's category filter", "F01/S0101", tender.get("firstNo").getAsString() + "/" + tender.get("secondNo").getAsString());
        assertEquals("张三", tender.get("contacts").getAsString());
        assertEquals("联系地址: the contact's province, city, district and street, as the form shows them", "北京市北京市朝阳区建国路88号SOHO现代城1号楼",
                tender.get("contactsAddr").getAsString());
        assertEquals("北京市朝阳区建国路88号", tender.get("operatingAddr").getAsString()); // 办理地址: the tendering subject's registered address
        // The business items are separate orderDetails records linked to the tender by its order
        // number.
        JsonObject item = record("orderDetails", "orderNo", tender.get("orderNo").getAsString()); // what providers quote on
        assertEquals("申请类别数", item.getAsJsonArray("orderDetailAttributeVos").get(0).getAsJsonObject().get("attributeName").getAsString());
        assertEquals("the least performance deposit in percent of a quote", "10", item.get("serverEnsureCash").getAsString());
        assertEquals("the unit of the product's attribute, the quote dialog's 元/类", "类", item.getAsJsonArray("orderDetailAttributeVos").get(0).getAsJsonObject().get("unit").getAsString());
        // Joins the stored value and its description with a space, so one assertion checks both
        // fields.
        assertEquals("the number with its unit, and the quote dialog's count label", "3类 类别数", item.getAsJsonArray("orderDetailAttributeVos").get(0).getAsJsonObject().get("attributeValue").getAsString()
                + " " + item.getAsJsonArray("orderDetailAttributeVos").get(0).getAsJsonObject().get("attributeDescribe").getAsString());
        // findFirst().get() throws NoSuchElementException if the tender has no detail for the
        // second product.
        JsonObject other = server.store().all("orderDetails").stream().filter(d -> tender.get("orderNo").equals(d.get("orderNo"))
                && "P0002".equals(d.get("productNo").getAsString())).findFirst().get();
        assertEquals("a business with no attributes has an empty list to quote on", 0, other.getAsJsonArray("orderDetailAttributeVos").size());
        // Sends a request straight to the test server through answer(), not through the app, to
        // check how the stored tender reads back on the providers' path.
        com.norvotia.c.stubserver.StubServer.Request sbc = new com.norvotia.c.stubserver.StubServer.Request(); // the tender as providers read it
        sbc.path = "/order/detail/sbc";
        sbc.params.addProperty("orderNo", tender.get("orderNo").getAsString());
        // Walks content, then the first detail in ordersDetailVos, then its first entry in
        // ordersTemplateContainsAttributes.
        JsonObject shown = com.google.gson.JsonParser.parseString(server.answer(sbc)).getAsJsonObject().getAsJsonObject("content")
                .getAsJsonArray("ordersDetailVos").get(0).getAsJsonObject().getAsJsonArray("ordersTemplateContainsAttributes").get(0).getAsJsonObject();
        assertEquals("申请类别数", shown.getAsJsonArray("ordersAttributeVos").get(0).getAsJsonObject().get("attributeName").getAsString());

        // Waits for the payment choices, identified by the Alipay row, and for the wallet balance
        // request to finish.
        waitFor("the deposit payment with the wallet's balance", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali) != null
                && noRequestUnderWay());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali).performClick(); // Alipay's stand-in answers unpaid
        waitFor("the payment's answer", () -> shadowOf(bid).peekNextStartedActivity() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment still moves on to the result screen, carrying the order number and
        // isSuccess false; the default true in getBooleanExtra makes a missing extra fail the
        // assertion.
        Intent result = shadowOf(bid).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(tender.get("orderNo").getAsString(), result.getStringExtra("orderNo"));
        assertEquals(false, result.getBooleanExtra("isSuccess", true));

        // Changes the status on the record read from the store, so that the screens opened below
        // fetch the tender as open.
        tender.addProperty("orderStatus", 20); // its deposit paid, the tender is open in the project centre
        ProjectCenterDetailNewActivity open = Robolectric.buildActivity(ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", tender.get("orderNo").getAsString())).setup().get();
        TextView company = open.findViewById(R.id.tv_company_name);
        waitFor("the tendering subject's company", () -> "公司名称：北京张三科技有限公司".equals(company.getText().toString()));
        assertEquals("公司规模：20-99人", ((TextView) open.findViewById(R.id.tv_company_size)).getText().toString()); // its size code as text
        // The customer's own order detail lists one child view per business item in this
        // container.
        ViewGroup listed = Robolectric.buildActivity(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.class, new Intent().putExtra(
                com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.EXTTRA_ORDER_NO, tender.get("orderNo").getAsString())).setup().get().findViewById(R.id.ll_bid_information);
        waitFor("its order detail with both businesses", () -> listed.getChildCount() == 2
                && "商标转让代办".equals(((TextView) listed.getChildAt(1).findViewById(R.id.tv_product_name)).getText().toString()));
        // Takes the first filled-in line of the first business.
        View filled = ((ViewGroup) listed.getChildAt(0).findViewById(R.id.ll_container_bid_money_list)).getChildAt(0);
        assertEquals("what was filled in", "申请类别数 3类", ((TextView) filled.findViewById(R.id.tv_key)).getText() + " " + ((TextView) filled.findViewById(R.id.tv_value)).getText());
        tender.addProperty("orderStatus", 40); // paid in full: the detail's 签署合同 opens the tender's own contract page
        com.norvotia.c.client.app.ui.my.order.OrderDetailActivity paid = Robolectric.buildActivity(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.class, new Intent().putExtra(
                com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.EXTTRA_ORDER_NO, tender.get("orderNo").getAsString())).setup().get();
        // Waits for the order number label and for all requests to end, so the menu built below
        // reflects the paid status.
        waitFor("the paid tender's detail", () -> ((TextView) paid.findViewById(R.id.tv_order_info_id)).getText().toString().startsWith("DD") && noRequestUnderWay());
        while (shadowOf(paid).getNextStartedActivity() != null) ; // the screens opened before
        paid.findViewById(R.id.image_right).performClick();
        // The right-hand image opens a popup menu, read from the application's shadow because a
        // popup is not a dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_hetong).performClick();
        waitFor("its contract", () -> shadowOf(paid).peekNextStartedActivity() != null);
        // Expects the contract page URL built from the tender's order number, passed in the
        // htmlUrl extra.
        assertEquals("https://h5.example/contract/" + tender.get("orderNo").getAsString(), shadowOf(paid).getNextStartedActivity().getStringExtra("htmlUrl"));

        // 个体工商户注册 is tendered by a person (isPersonal): the 招标主体 shown may be cleared, none is needed
        ProductDetailNewActivity personal = Robolectric.buildActivity(ProductDetailNewActivity.class, new Intent().putExtra("extra_product_id", "0000005434")).setup().get();
        waitFor("个体工商户注册", () -> "个体工商户注册".equals(((TextView) personal.findViewById(R.id.tv_product_name)).getText().toString()) && noRequestUnderWay());
        aUserPause();
        personal.findViewById(R.id.tv_go_create).performClick();
        // next() builds the form from the personal product's detail, and the subject row is taken
        // from that form.
        com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout subject = next(personal, BiddingNewActivity.class).findViewById(R.id.bidding_new_banligongsi);
        waitFor("his default subject", () -> "北京张三科技有限公司".equals(subject.getTvContent().getText().toString()));
        // Tapping the row's right image clears the subject, which this product permits.
        subject.getImgRight().performClick();
        assertEquals("", subject.getTvContent().getText().toString());
    }

    @Test
    public void projectCentreListsProjectsAndOpensOneWithItsTracking() {
        // Changes the status of the seeded order so that it is listed among the tenders in bidding
        // below.
        record("serviceOrders", "orderNo", "DD1002").addProperty("orderStatus", 40); // paid (40) and DD1003 chosen (30): their detail says 正在招标
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(3).performClick();
        // fragment() searches only the activity's own fragment manager, not child managers, for
        // the first fragment of that type.
        View centre = fragment(main, BidsCenterListFragment.class).getView();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        waitFor("projects in service", () -> list.getAdapter().getItemCount() == 3); // first tab 正在服务
        // The width is read after setup's layout pass, before any city has been chosen.
        assertTrue("the city picker has room before a city is chosen", centre.findViewById(R.id.ll_address).getWidth() > 0);
        // row() binds a fresh view for tab 1 of the tab list, and the click reaches the listener
        // the adapter attached while binding.
        row(centre.findViewById(R.id.recyclerView_bid_table), 1).performClick(); // 正在招标
        waitFor("tenders in bidding, DD1002 (40) and DD1003 (30) among them", () -> list.getAdapter().getItemCount() == 4
                && "DD2001".equals(((HomeBidsCenterAdapter) list.getAdapter()).getDataList().get(0).getOrderNo()));
        View zb = row(list, 0).findViewById(R.id.tv_time_zb);
        // The hour slot shows the separator text once the countdown is formatted in its hh : mm :
        // ss style.
        waitFor("the bidding time in its hh : mm : ss style", () -> " : ".equals(((TextView) zb.findViewById(R.id.tv_hour_1)).getText().toString()));
        assertEquals("no 秒 after the seconds", "", ((TextView) zb.findViewById(R.id.tv_second_1)).getText().toString());
        row(centre.findViewById(R.id.recyclerView_bid_table), 2).performClick(); // 以往交易
        waitFor("finished projects", () -> list.getAdapter().getItemCount() == 2 && noRequestUnderWay());
        assertEquals("DD1006's time in service", "08天03时", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
        row(centre.findViewById(R.id.recyclerView_bid_table), 3).performClick(); // 中止交易
        waitFor("the refunded project", () -> list.getAdapter().getItemCount() == 1
                && "DD1008".equals(((HomeBidsCenterAdapter) list.getAdapter()).getDataList().get(0).getOrderNo()));
        assertEquals("退款金额：¥200.00", ((TextView) row(list, 0).findViewById(R.id.tv_refund_money)).getText().toString());
        row(list, 0).findViewById(R.id.rl_layout).performClick();
        // The click inside the fragment starts the detail from the main activity, so the intent is
        // read from main's shadow.
        View stopped = next(main, ProjectCenterDetailNewActivity.class).getWindow().getDecorView();
        waitFor("中止交易 with the refunded amount", () -> "中止交易 ¥200.00".equals(((TextView) stopped.findViewById(R.id.tv_title)).getText()
                + " " + ((TextView) stopped.findViewById(R.id.tv_refund_price)).getText()));
        assertTrue("the refund stamp shows", stopped.findViewById(R.id.iv_complete).isShown());
        // Row 1 of the process list is the deposit step and row 6 is the refund step; label and
        // date are joined into one string per assertion.
        assertEquals("the deposit it got back was paid", "招标保证金 2024.01.15", ((TextView) row(stopped.findViewById(R.id.recyclerView_process), 1).findViewById(R.id.tv_title_left)).getText()
                + " " + ((TextView) row(stopped.findViewById(R.id.recyclerView_process), 1).findViewById(R.id.tv_time_left)).getText());
        assertEquals("已退单 with the refund's date", "已退单 2024.05.12", ((TextView) row(stopped.findViewById(R.id.recyclerView_process), 6).findViewById(R.id.tv_title_right)).getText()
                + " " + ((TextView) row(stopped.findViewById(R.id.recyclerView_process), 6).findViewById(R.id.tv_time_light)).getText());
        row(centre.findViewById(R.id.recyclerView_bid_table), 4).performClick(); // 亟待解决: no project is overdue
        waitFor("no urgent projects", () -> list.getAdapter().getItemCount() == 0);
        row(centre.findViewById(R.id.recyclerView_bid_table), 0).performClick();
        waitFor("projects in service again", () -> list.getAdapter().getItemCount() > 0
                && ((HomeBidsCenterAdapter) list.getAdapter()).getDataList().get(0).getOrderNo().equals("DD1004"));
        row(list, 0).findViewById(R.id.rl_layout).performClick();

        // The second tap on a project starts another detail from main, taken here.
        ProjectCenterDetailNewActivity detail = next(main, ProjectCenterDetailNewActivity.class);
        TextView subject = detail.findViewById(R.id.tv_subject_service);
        waitFor("project detail", () -> "公司年度代理记账".equals(subject.getText().toString()));
        RecyclerView bids = detail.findViewById(R.id.rl_layout_bids_list);
        // Joins the bid row's time, the award time and the process step's time, so that one wait
        // checks all three after every request has answered.
        waitFor("赵六's 报名 and 中标 dated before the 选定服务者 step", () -> bids.getAdapter().getItemCount() == 1 && "2024.04.22 2024.05.02 2024.05.02".equals(
                ((TextView) row(bids, 0).findViewById(R.id.tv_time)).getText() + " " + ((TextView) detail.findViewById(R.id.tv_zhong_biao_time)).getText()
                + " " + ((TextView) row(detail.findViewById(R.id.recyclerView_process), 3).findViewById(R.id.tv_time_left)).getText()));
        assertEquals("验收 not reached yet: drawn gray, without a date", View.GONE,
                row(detail.findViewById(R.id.recyclerView_process), 5).findViewById(R.id.tv_time_left).getVisibility());
        TextView hours = detail.findViewById(R.id.tv_time_service).findViewById(R.id.tv_time_hour);
        // The hour count depends on the current time, so the wait only needs it to differ from 00.
        waitFor("the time in service counted from its start", () -> !"00".equals(hours.getText().toString()));
        detail.findViewById(R.id.tv_go_create).performClick(); // 再下一单: a new tender of its business
        // getIntent() returns the intent the form was built with, which carries the product number
        // taken from the detail.
        assertEquals("P0006", next(detail, BiddingNewActivity.class).getIntent().getStringExtra("productNo"));
        aUserPause();
        detail.findViewById(R.id.rl_layout_service_tracking).performClick();
        ServiceTrackingActivity tracking = next(detail, ServiceTrackingActivity.class);
        RecyclerView events = tracking.findViewById(R.id.recyclerView);
        // Three tracking events must be loaded before the first one is read.
        waitFor("the service events", () -> events.getAdapter().getItemCount() == 3);
        assertEquals("what the first event says", "订单已发布", ((TextView) row(events, 0).findViewById(R.id.tv_content)).getText().toString().trim());
        // a finished project shows its time in service in its two largest units (8 days 3 hours)
        ProjectCenterDetailNewActivity done = Robolectric.buildActivity(ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", "DD1006")).setup().get();
        // For a finished project the same view holds the larger of the two units, here days.
        TextView days = done.findViewById(R.id.tv_time_service).findViewById(R.id.tv_time_hour);
        waitFor("the finished project's time in service", () -> "08".equals(days.getText().toString()));
        done.findViewById(R.id.tv_go_create).performClick(); // 再下一单 with its two businesses, headed in their order
        BiddingNewActivity again = next(done, BiddingNewActivity.class);
        // Both first-level categories are shown, joined with a plus, in the order their businesses
        // come.
        waitFor("both businesses", () -> "工商财税+商标服务".equals(((TextView) again.findViewById(R.id.first_categoryName_id)).getText().toString()));
        View reviewed = Robolectric.buildActivity(ProjectCenterDetailNewActivity.class, // DD1007's review with the platform's reply
                new Intent().putExtra("orderNo", "DD1007")).setup().get().getWindow().getDecorView();
        waitFor("DD1007's review", () -> reviewed.findViewById(R.id.rl_layout_user_commit).isShown() && noRequestUnderWay());
        assertTrue("平台回复 shows", reviewed.findViewById(R.id.rl_layout_platfrom_answer).isShown());
        // The expected date is formatted in the JVM's default time zone.
        assertEquals("感谢信任！ " + new java.text.SimpleDateFormat("yyyy.MM.dd").format(1708567200000L), ((TextView) reviewed.findViewById(R.id.tv_answer_content)).getText()
                + " " + ((TextView) reviewed.findViewById(R.id.tv_answer_comment_time)).getText());

        centre.findViewById(R.id.ll_address).performClick(); // the centre keeps the chosen region's projects only
        CityListNewActivity cities = next(main, CityListNewActivity.class);
        ListView groups = cities.findViewById(R.id.list_view);
        // Five adapter rows must be loaded; row 1 holds the grid of hot cities.
        waitFor("the hot cities", () -> groups.getAdapter().getCount() == 5);
        AdapterView<?> hot = groups.getAdapter().getView(1, null, groups).findViewById(R.id.city_list_name_id);
        // Clicks position 1 of the hot-city grid, with a null view.
        hot.performItemClick(null, 1, 1); // 上海市
        // The city screen is not finished through a controller, so its result intent is handed to
        // main by hand with request code 10000.
        shadowOf(main).receiveResult(cities.getIntent(), 10000, shadowOf(cities).getResultIntent());
        // Waits for the address label, an empty list and no pending request, so an answer still on
        // its way cannot refill the list afterwards.
        waitFor("no project of 上海市 in service", () -> "上海市".equals(((TextView) centre.findViewById(R.id.tv_address)).getText().toString())
                && list.getAdapter().getItemCount() == 0 && noRequestUnderWay());
        row(centre.findViewById(R.id.recyclerView_bid_table), 1).performClick(); // 正在招标
        // The tenders in bidding are filtered to the chosen city, leaving only DD2002.
        waitFor("上海市's one tender", () -> list.getAdapter().getItemCount() == 1
                && "DD2002".equals(((HomeBidsCenterAdapter) list.getAdapter()).getDataList().get(0).getOrderNo()));
        row(centre.findViewById(R.id.recyclerView_bid_table), 3).performClick(); // 中止交易: the refund is 北京市's
        waitFor("no refunded project of 上海市", () -> list.getAdapter().getItemCount() == 0 && noRequestUnderWay());
    }

    @Test
    public void followAProjectThenSeeAndUnfollowItInFollowedProjects() {
        loginAs("13800000001");
        synchronized (server.store()) { // a slow backend: the heart is tapped before the project's detail has come
            // The heart is tapped on this first detail while its requests are held back; a second
            // detail is built below once the store is released.
            Robolectric.buildActivity(ProjectCenterDetailNewActivity.class, new Intent().putExtra("orderNo", "DD2002")).setup().get()
                    .findViewById(R.id.ll_layout_attion).performClick();
        }
        ProjectCenterDetailNewActivity detail = Robolectric.buildActivity(ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", "DD2002")).setup().get();
        TextView subject = detail.findViewById(R.id.tv_subject_zb);
        // Waits until the subject text is filled, meaning the detail has loaded, before the heart
        // is tapped.
        waitFor("project detail", () -> subject.getText().length() > 0);
        detail.findViewById(R.id.ll_layout_attion).performClick();
        // followed() checks the store directly, not the screen.
        waitFor("follow stored", () -> followed("DD2002"));

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_bottom_navigation_bar)).getChildAt(4).performClick();
        fragment(main, MyFragmentNew.class).getView().findViewById(R.id.ll_follow).performClick();
        MarketShouCangActivity mine = next(main, MarketShouCangActivity.class);
        // The tab layout's first child is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.sc_tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick(); // 关注的订单
        View follows = fragment(mine, MyFollowFragment.class).getView();
        RecyclerView list = follows.findViewById(R.id.smartRefreshLayout_adress_list_rc);
        waitFor("followed projects", () -> list.getAdapter().getItemCount() == 2); // DD2001 seeded, DD2002

        row(list, 0).findViewById(R.id.cancel_btn_id).performClick();
        // tv_right is the confirming button of the unfollow dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("unfollowed", () -> list.getAdapter().getItemCount() == 1);
        // The first row removed was DD2002, so its follow record must be gone.
        assertEquals(false, followed("DD2002"));
        aUserPause();
        row(list, 0).findViewById(R.id.cancel_btn_id).performClick(); // the last one too: the list is told empty
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("none left", () -> list.getAdapter().getItemCount() == 0 && noRequestUnderWay());
        assertTrue("暂无关注", follows.findViewById(R.id.ll_no_data).isShown());

        // a user who follows nothing is told so
        loginAs("13800000003");
        // The follow screen is built directly for the new user, without going through the main
        // screen.
        MarketShouCangActivity none = Robolectric.buildActivity(MarketShouCangActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) none.findViewById(R.id.sc_tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        View empty = fragment(none, MyFollowFragment.class).getView();
        // An empty count is also the starting state, so the wait needs no pending request before
        // the empty notice is checked.
        waitFor("his empty list", () -> ((RecyclerView) empty.findViewById(R.id.smartRefreshLayout_adress_list_rc)).getAdapter().getItemCount() == 0 && noRequestUnderWay());
        assertTrue("暂无关注", empty.findViewById(R.id.ll_no_data).isShown());
    }

    @Test
    public void providerQuotesOnATenderAndGoesOnToPayTheDeposit() {
        loginAs("13800000003"); // a certified provider
        // providersOrderDetail() opens the tender's detail, taps the bid button and returns the
        // order detail for providers once it shows 招标进行中.
        ProjectOrderDetailNewActivity order = providersOrderDetail("DD2001");
        assertEquals("办理地址", "上海市徐汇区漕溪北路100号", ((TextView) order.findViewById(R.id.project_order_bidding_banlidizhi)
                .findViewById(R.id.project_order_detail_content)).getText().toString());
        assertEquals("招标次数: the product's saleTotal", "1260", ((TextView) order.findViewById(R.id.project_order_bidding_zhaobiaocishu)
                .findViewById(R.id.project_order_detail_content)).getText().toString());
        // Row 0 is the first business item; its own nested list holds the attribute lines.
        View business = row(order.findViewById(R.id.recyclerView), 0); // the business item with its attributes and 验收标准
        View attribute = row(business.findViewById(R.id.recyclerView), 0);
        assertEquals("商标类别 第35类", ((TextView) attribute.findViewById(R.id.tv_key)).getText() + " " + ((TextView) attribute.findViewById(R.id.tv_value)).getText());
        assertEquals("验收标准：取得商标注册申请受理通知书", ((TextView) business.findViewById(R.id.tv_acceptance_criteria_a)).getText().toString());
        order.findViewById(R.id.project_order_detail_buttom_baojia).performClick();
        // The bid button first checks the provider's certification, and only then starts the
        // quotation screen.
        waitFor("provider auth checked", () -> shadowOf(order).peekNextStartedActivity() != null);

        QuotationNewActivity quote = next(order, QuotationNewActivity.class);
        RecyclerView products = quote.findViewById(R.id.recyclerView);
        // Each call to row() binds a fresh view, so the nested list is looked up again on every
        // poll.
        waitFor("the business item's price lines", () -> {
            RecyclerView lines = row(products, 0).findViewById(R.id.recyclerView);
            return lines.getAdapter().getItemCount() == 1;
        });
        RecyclerView lines = row(products, 0).findViewById(R.id.recyclerView);
        row(products, 0).findViewById(R.id.ll_layout_add).performClick(); // an 其他报价 line of 600 beside 1 类 at 600
        Dialog extra = ShadowDialog.getLatestDialog();
        // The tab with tag 1 in the dialog's tab bar selects the other-quote form.
        extra.findViewById(R.id.smoothtabllebar).findViewWithTag(1).performClick();
        ((EditText) extra.findViewById(R.id.et_name_qt)).setText("加急费");
        ((EditText) extra.findViewById(R.id.et_total_yuan_qt)).setText("600");
        extra.findViewById(R.id.tv_sure).performClick();
        waitFor("the 其他报价 dialog closed", () -> !extra.isShowing());
        row(lines, 0).findViewById(R.id.ll_layout).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        // each row's input and unit have room beside its label on the 320 px window
        price.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        for (int id : new int[]{R.id.et_price_ry, R.id.et_people_count_ry, R.id.tv_people_danwei_ry, R.id.tv_total_yuan_ry})
            assertTrue(price.getContext().getResources().getResourceEntryName(id), price.findViewById(id).getMeasuredWidth() > 0);
        assertEquals("the line's unit", "元/类 类", ((TextView) price.findViewById(R.id.tv_price_ry)).getText() + " " + ((TextView) price.findViewById(R.id.tv_people_danwei_ry)).getText());
        assertEquals("the line's count label", "类别数", ((TextView) price.findViewById(R.id.tv_people_count)).getText().toString());
        ((EditText) price.findViewById(R.id.et_people_count_ry)).setText("1");
        ((EditText) price.findViewById(R.id.et_price_ry)).setText("."); // the start of ".5": no price yet
        // A lone dot is not yet a number, so the total stays 0.00 instead of failing.
        assertEquals("0.00", ((TextView) price.findViewById(R.id.tv_total_yuan_ry)).getText().toString());
        ((EditText) price.findViewById(R.id.et_price_ry)).setText("600");
        price.findViewById(R.id.tv_sure).performClick();
        // One line of 1 × 600 plus the extra line of 600 gives 1200.
        assertEquals("¥1200.00", ((TextView) quote.findViewById(R.id.tv_totle_price)).getText().toString());
        ((EditText) quote.findViewById(R.id.et_chengnuo_complete_time)).setText("30");
        TextView end = quote.findViewById(R.id.tv_complete_time);
        // 30 days × 86,400,000 ms is the promised time; the date is formatted in the default time
        // zone.
        String day = new java.text.SimpleDateFormat("yyyy年MM月dd").format(new java.util.Date(System.currentTimeMillis() + 30 * 86400000L));
        waitFor("the expected end date", () -> end.getText().toString().endsWith("预计完成时间 " + day + "日"));
        quote.findViewById(R.id.rl_service_promise_days).performClick();
        // The overdue terms open as a new dialog, so the latest dialog stops being the price
        // dialog.
        waitFor("overdue terms offered", () -> ShadowDialog.getLatestDialog() != price);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        quote.findViewById(R.id.img_check_protocol).performClick();
        // The protocol must be accepted before the quote can go on to the confirmation screen.
        quote.findViewById(R.id.tv_complete_edit).performClick();

        QuotationOrderDetailNewActivity confirm = next(quote, QuotationOrderDetailNewActivity.class);
        assertEquals("the least performance deposit: the line's 10% of 1200", "120.00",
                ((EditText) confirm.findViewById(R.id.et_service_guarantee_price)).getText().toString());
        confirm.findViewById(R.id.img_check_protocol).performClick();
        confirm.findViewById(R.id.iv_agree_hetong).performClick();
        confirm.findViewById(R.id.rl_check).performClick(); // the performance guarantee paid with the bid bond
        record("serviceOrders", "orderNo", "DD2001").addProperty("orderStatus", 30); // the tender closed while he filled the form
        confirm.findViewById(R.id.tvPay).performClick();
        // Paying while the tender is closed must be refused with a toast, and no quote may be
        // stored for it.
        waitFor("the refusal", () -> "该项目不在招标中".equals(ShadowToast.getTextOfLatestToast()));
        // Filters on both the order number and provider id 3, so quotes by other providers for
        // this order do not count.
        assertTrue("no quote stored", server.store().all("quotes").stream().noneMatch(q -> "DD2001".equals(q.get("orderNo").getAsString())
                && q.get("serverUserId").getAsInt() == 3));
        // Re-opens the tender, so that the same confirmation screen can pay.
        record("serviceOrders", "orderNo", "DD2001").addProperty("orderStatus", 20);
        aUserPause();
        confirm.findViewById(R.id.tvPay).performClick();
        waitFor("quote saved", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        ConfirmPayActivity pay = next(confirm, ConfirmPayActivity.class);
        // The quote saved by provider 3 is read back; orElse(null) lets the assertNotNull below
        // report its absence.
        JsonObject saved = server.store().all("quotes").stream().filter(q -> "DD2001".equals(q.get("orderNo").getAsString())
                && q.get("serverUserId").getAsInt() == 3).findFirst().orElse(null);
        assertNotNull("quote stored", saved);
        // Compared as a double with a tolerance of 0.001.
        assertEquals(1200, saved.get("totalQuoteCash").getAsDouble(), 0.001);
        assertEquals("the price line as the customer's quote sheet reads it", "600", saved.getAsJsonArray("quoteDetail4CustomerCenters").get(0)
                .getAsJsonObject().getAsJsonArray("quoteFee4CustomerCenters").get(0).getAsJsonObject().get("price").getAsString());

        pay.findViewById(R.id.bt_confirm_pay).performClick();
        BalancePaymentActivity wallet = next(pay, BalancePaymentActivity.class);
        TextView commit = wallet.findViewById(R.id.bt_commit);
        // The button reads 去支付 once the wallet balance has loaded.
        waitFor("the wallet balance", () -> "去支付".equals(commit.getText().toString()));
        SharedPreferencesTool.getInstance(wallet).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, "1c2d3e4f"); // as the My tab keeps it
        // Further pay screens are built from the same intent, so each one pays the same quote.
        BalancePaymentActivity left = Robolectric.buildActivity(BalancePaymentActivity.class, wallet.getIntent()).setup().get();
        waitFor("a second pay screen", () -> "去支付".equals(((TextView) left.findViewById(R.id.bt_commit)).getText().toString()));
        saved.addProperty("quoteStatus", 1); // another provider chosen while it stayed open: the bond is refused, nothing taken
        // With the quote taken by another provider, the payment is refused and the balance stays
        // 3000.00.
        payFromWallet(left, R.id.bt_commit, "123456");
        assertEquals("该订单当前不能支付", ShadowToast.getTextOfLatestToast());
        assertEquals("3000.00", record("wallets", "userId", "3").get("costAvail").getAsString());
        saved.addProperty("quoteStatus", 0);
        // A third screen is opened while the quote is open again, for the cancellation case below.
        BalancePaymentActivity open = Robolectric.buildActivity(BalancePaymentActivity.class, wallet.getIntent()).setup().get();
        waitFor("a third pay screen", () -> "去支付".equals(((TextView) open.findViewById(R.id.bt_commit)).getText().toString()) && noRequestUnderWay());
        loginAs("13800000002"); // the tender cancelled by its customer while it stays open: the bond is refused, nothing taken
        com.norvotia.c.client.app.ui.my.order.OrderDetailActivity mine = Robolectric.buildActivity(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.class,
                new Intent().putExtra(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.EXTTRA_ORDER_NO, "DD2001")).setup().get();
        waitFor("DD2001's detail", () -> ((TextView) mine.findViewById(R.id.tv_order_info_id)).getText().toString().equals("DD2001") && noRequestUnderWay());
        mine.findViewById(R.id.image_right).performClick();
        // The cancel entry sits in the popup menu the right-hand image opens.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancle_order2).performClick();
        android.app.Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.iv_agree).performClick();
        android.widget.ListView reasons = cancel.findViewById(R.id.listview);
        // Builds reason 1's view through the adapter and clicks it, which picks that reason.
        reasons.getAdapter().getView(1, null, reasons).performClick();
        cancel.findViewById(R.id.tv_commit).performClick();
        waitFor("cancelled", () -> "提交成功，正在为您取消订单".equals(ShadowToast.getTextOfLatestToast()));
        loginAs("13800000003");
        aUserPause();
        // Pays on the screen opened before the cancellation, so the payment must be refused
        // without taking money.
        payFromWallet(open, R.id.bt_commit, "123456");
        assertEquals("该订单当前不能支付", ShadowToast.getTextOfLatestToast());
        assertEquals("3000.00", record("wallets", "userId", "3").get("costAvail").getAsString());
        // Restores the tender and the quote so that the first pay screen can pay in full.
        record("serviceOrders", "orderNo", "DD2001").addProperty("orderStatus", 20); // open again for the rest
        saved.addProperty("quoteStatus", 0);
        aUserPause();
        payFromWallet(wallet, R.id.bt_commit, "123456");
        assertEquals(1, saved.get("bidEnsurePayState").getAsInt());
        assertEquals(1, saved.get("serverEnsureCashStatus").getAsInt());
        // Today's date is formatted in the default time zone, matching the stored yyyy-MM-dd
        // string.
        assertEquals("投标时间 as the quote picker shows it", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), saved.get("bidEnsurePayTimeStr").getAsString());
        assertEquals("同类成交: 王五's finished order of this product (DD1007)", 1, saved.get("similarCount").getAsInt());
        // 3000 − 100 − 120 = 2780.
        assertEquals("the bid bond 100 and the guarantee 120 (10% of 1200)", "2780.00", record("wallets", "userId", "3").get("costAvail").getAsString());
        ProjectOrderDetailNewActivity other = Robolectric.buildActivity(ProjectOrderDetailNewActivity.class, new Intent().putExtra("orderNo", "DD2002")).setup().get();
        TextView address = other.findViewById(R.id.project_order_bidding_banlidizhi).findViewById(R.id.project_order_detail_content);
        // Another tender's 办理地址 is read to check that it comes from that tender's own record.
        waitFor("another tender's 办理地址", () -> "上海市徐汇区漕溪北路100号".equals(address.getText().toString()));
        assertEquals("its contact 李四's own address", "上海市徐汇区漕溪北路100号", ((TextView) other.findViewById(R.id.project_order_kehuxinxi_lianxirenAdress)
                .findViewById(R.id.project_order_detail_content)).getText().toString());
        loginAs("13800000002"); // the tender's customer reads the quote with its 其他报价 line and chooses 王五
        StayOrderDetailActivity sheet = Robolectric.buildActivity(StayOrderDetailActivity.class,
                new Intent().putExtra(StayOrderDetailActivity.EXTRA_QUOTENO, saved.get("quoteNo").getAsString())).setup().get();
        // The quote sheet's price list must exist and hold two lines: the priced line and the
        // extra line.
        waitFor("the quote sheet's two lines", () -> sheet.findViewById(R.id.ll_container_bid_money_list) != null
                && ((ViewGroup) sheet.findViewById(R.id.ll_container_bid_money_list)).getChildCount() == 2);
        View line = ((ViewGroup) sheet.findViewById(R.id.ll_container_bid_money_list)).getChildAt(1);
        assertEquals("加急费 ¥600.00", ((TextView) line.findViewById(R.id.tv_key)).getText() + " " + ((TextView) line.findViewById(R.id.tv_value)).getText());
        sheet.findViewById(R.id.stay_order_detail_buttom_btn).performClick();
        next(sheet, SelectServerPayMoneyShowActivity.class).findViewById(R.id.tv_commit).performClick();
        // quoteStatus 2 marks the quote as chosen once the customer's commit reaches the store.
        waitFor("王五 chosen", () -> saved.get("quoteStatus").getAsInt() == 2);
    }

    @Test
    public void providerOpensATendersSecondProductAtOnceAndEachKeepsItsOwnPriceLines() {
        // deepCopy keeps the seeded DD2001-1 record unchanged while the copy becomes a second
        // product of the same tender.
        JsonObject second = record("orderDetails", "detailNo", "DD2001-1").deepCopy(); // DD2001 also asks for a copyright
        second.addProperty("detailNo", "DD2001-2");
        second.addProperty("productName", "版权登记");
        // The copy's first attribute is renamed and pointed at the new detail number, so the two
        // products' lines can be told apart.
        JsonObject kind = second.getAsJsonArray("orderDetailAttributeVos").get(0).getAsJsonObject();
        kind.addProperty("attributeName", "作品类别");
        kind.addProperty("orderDetailNo", "DD2001-2");
        server.store().add("orderDetails", second);
        loginAs("13800000003");
        ProjectOrderDetailNewActivity order = providersOrderDetail("DD2001");
        order.findViewById(R.id.project_order_detail_buttom_baojia).performClick();
        waitFor("provider auth checked", () -> shadowOf(order).peekNextStartedActivity() != null);

        // the first product's lines are asked as the sheet opens; he opens the second before they arrive
        org.robolectric.android.controller.ActivityController<QuotationNewActivity> sheet = Robolectric.buildActivity(QuotationNewActivity.class,
                shadowOf(order).getNextStartedActivity()).create();
        // Only create() has run so far, so the first product's price lines are requested but not
        // yet answered.
        RecyclerView products = sheet.get().findViewById(R.id.recyclerView);
        // Expanding product 1 before the remaining lifecycle runs makes its request overlap the
        // first product's.
        row(products, 1).findViewById(R.id.ll_layout_expand).performClick();
        // Completes the lifecycle that setup() would run, after the early expand.
        sheet.start().postCreate(null).resume().visible();
        waitFor("both products' lines asked and answered", () -> noRequestUnderWay()
                && ((RecyclerView) row(products, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        // Each product must show exactly one line, named after its own attribute: 商标类别 for product
        // 0 and 作品类别 for product 1.
        for (int p = 0; p < 2; p++) {
            RecyclerView lines = row(products, p).findViewById(R.id.recyclerView);
            assertEquals("product " + p + "'s lines", 1, lines.getAdapter().getItemCount());
            assertEquals(p == 0 ? "商标类别" : "作品类别", ((TextView) row(lines, 0).findViewById(R.id.project_quotation_list_icon_name_text_id)).getText().toString());
        }
    }

    @Test
    public void providerWhoStaysHalfAMinuteOnATendersOrderDetailHasItRecordedAsAShare() throws Exception {
        loginAs("13800000003");
        // The fragment is found by its container id in the order detail's support fragment
        // manager.
        Fragment page = providersOrderDetail("DD2001").getSupportFragmentManager().findFragmentById(R.id.project_ordetail_fragment_container);
        // Half a minute on the page passes: the check its Timer holds for then runs now.
        java.lang.reflect.Field timer = page.getClass().getDeclaredField("timerExist"), queue = java.util.Timer.class.getDeclaredField("queue");
        // Both fields are private, so setAccessible is needed to read them.
        timer.setAccessible(true);
        queue.setAccessible(true);
        // Reads the Timer's internal task queue from the fragment's timer.
        Object tasks = queue.get(timer.get(page));
        // getMin returns the task due first, which is then run at once on the test thread instead
        // of after half a minute.
        java.lang.reflect.Method first = tasks.getClass().getDeclaredMethod("getMin");
        first.setAccessible(true);
        ((java.util.TimerTask) first.invoke(tasks)).run();
        // The share record is written by the server once the task's request arrives.
        waitFor("the stay recorded as a share", () -> !server.store().all("shareRecords").isEmpty());
        JsonObject shared = server.store().all("shareRecords").get(0);
        assertEquals("服务商详情 from android", "3 android", shared.get("bussType").getAsString() + " " + shared.get("sysfrom").getAsString());
    }

    /** The provider opens the tender's detail and goes on from it to the order detail for providers (招标进行中). */
    private ProjectOrderDetailNewActivity providersOrderDetail(String orderNo) {
        ProjectCenterDetailNewActivity detail = Robolectric.buildActivity(ProjectCenterDetailNewActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
        TextView subject = detail.findViewById(R.id.tv_subject_zb);
        waitFor("project detail", () -> subject.getText().length() > 0);
        aUserPause();
        // The bid button checks the provider's certification before starting the order detail.
        detail.findViewById(R.id.tv_binding).performClick();
        waitFor("provider certification checked", () -> shadowOf(detail).peekNextStartedActivity() != null);
        ProjectOrderDetailNewActivity order = next(detail, ProjectOrderDetailNewActivity.class);
        TextView status = order.findViewById(R.id.tv_order_status);
        // The status label reads 招标进行中 once the provider's order detail has loaded.
        waitFor("order detail for providers", () -> "招标进行中".equals(status.getText().toString()));
        return order;
    }

    private boolean followed(String orderNo) {
        // Only follow records with the given order number and userId 1 count.
        return server.store().all("follows").stream().anyMatch(f -> orderNo.equals(f.get("orderNo").getAsString())
                && f.get("userId").getAsInt() == 1);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // getFragments() lists only fragments added to this manager; fragments nested in child
        // managers are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        // No match fails the test with the type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view the list's adapter makes and binds for one item, as the list would show it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // createViewHolder and bindViewHolder build a new, detached view on every call, so changes
        // to it do not show on screen and two calls return different views; clicks still reach the
        // listeners set during binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // Takes the intent from the activity's shadow queue, so it can be read only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the started intent and run through setup(), so its extras
        // reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
