/*
 * Drives app screens through Robolectric, each built straight from an explicit Intent or attached
 * as a fragment to a bare FragmentActivity host, against the stub server that AppTestSupport
 * exposes as server. A test logs in where it needs to, types into views and clicks them by id,
 * then polls with waitFor until asynchronous answers have landed. Only then does it assert on view
 * text, toasts, started intents or records in the server's store. When a screen starts another,
 * the test takes the Intent from the shadow's started-activity queue, opens it itself and returns
 * any result with receiveResult, so the test plays the activity stack's part. The helpers open,
 * type, text, adapter, row and tapArea form the shared vocabulary.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.fenvirio.slthttp.SltOKHttpUtils;
import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailActivity;
import com.norvotia.c.client.app.ui.home.CityListActivity;
import com.norvotia.c.client.app.ui.login.enterprise.EnterprisePasswordLoginActivity;
import com.norvotia.c.client.app.ui.login.enterprise.EnterpriseRegisterActivity;
import com.norvotia.c.client.app.ui.login.enterprise.EnterpriseRegisterActivity2;
import com.norvotia.c.client.app.ui.login.enterprise.EnterpriseRegisterActivity3;
import com.norvotia.c.client.app.ui.login.personal.FindBackPasswordActivity;
import com.norvotia.c.client.app.ui.login.personal.PersonalFastLoginActivity;
import com.norvotia.c.client.app.ui.login.personal.PersonalPasswordLoginActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.mapserver.MapServerActivity;
import com.norvotia.c.client.app.ui.my.adress.AddOrUpdateAdressActivity;
import com.norvotia.c.client.app.ui.my.adress.AdressListActivity;
import com.norvotia.c.client.app.ui.my.follow.MyFollowActivity;
import com.norvotia.c.client.app.ui.my.myservice.MyServiceActivity;
import com.norvotia.c.client.app.ui.my.myservice.ServeringOrderDetailActivity;
import com.norvotia.c.client.app.ui.my.refund.RefundDetailActivity;
import com.norvotia.c.client.app.ui.my.refund.RefundListActivity;
import com.norvotia.c.client.market.activity.MarketWholeGoodsActivity;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.app.ui.my.setting.EnterpriseInfoActivity;
import com.norvotia.c.client.view.treeview.TreePoint;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshListViewToo;
import com.norvotia.c.client.app.ui.projectcenter.PocessofBiddingFragment;
import com.norvotia.c.client.app.ui.projectcenter.CompletionOfTenderFragment;
import com.norvotia.c.client.app.ui.projectcenter.ProjectcenterFragment;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BindAddItemActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingZZDataBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.bean.BiddingZZResponseBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.fragment.BiddingInfoFragment;
import com.norvotia.c.client.view.widget.TitleBar;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectcenterDetailActivity;
import com.norvotia.c.client.app.ui.search.SearchActivity;
import com.norvotia.c.client.app.ui.search.SearchResultActivity;
import android.view.inputmethod.EditorInfo;
import com.norvotia.c.client.mvp.bean.ProductCenterListBean;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Screens nothing in the app starts, each opened from its own intent. */
public class OrphanJobsTest extends AppTestSupport {

    /**
     * The account most tests log in with and type into the login forms; the later assertions
     * expect the addresses, chats, refunds and orders stored under it.
     */
    private static final String PHONE = "13800000001";

    /**
     * setup() runs create, start, post-create, resume and visible in order, so the returned
     * activity is on screen with its views inflated. The controller is dropped here, so tests that
     * must later pause, stop or restart a screen build and keep their own ActivityController
     * instead.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * An empty Intent carries no extras, so the screen reads whatever defaults it uses for missing
     * ones.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /**
     * The id must belong to an EditText or the cast throws. setText fires the field's TextWatchers
     * just as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, including EditText and button-like views. toString is needed because
     * getText returns a CharSequence, which may be a Spannable.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Callers call getItemCount on the result, so the RecyclerView must already have its adapter
     * set when they run.
     */
    private static RecyclerView.Adapter<?> adapter(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Lays the list out and returns the view of its row. */
    private static View row(Activity a, int id, int position) {
        // Starts the search at the decor view, so any RecyclerView in the activity's window can be
        // reached, not only those under the content view.
        return row(a.getWindow().getDecorView(), id, position);
    }

    /**
     * Taking a root view lets callers reach lists inside a dialog fragment's view or inside a row,
     * which is how the quote form's nested list is read.
     */
    private static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // Measures at an exact 1080 by 4000 pixels and lays the list out at that size, so the
        // adapter binds rows before the lookup. The tall height is what lets a position as far
        // down as index 9 get a view holder in the paging test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition gives null for a position that the layout did not bind,
        // so the position must fall among the rows that fit in the 4000-pixel height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the n-th area of this name in the area tree (a city may share its province's name). */
    private static void tapArea(CityListActivity a, String name, int nth) {
        // The area tree is a plain ListView whose items are TreePoint objects, and each one is
        // matched by its getNNAME value.
        ListView list = a.findViewById(R.id.treeview);
        // A lambda can only capture effectively final locals, so this one-element array is the
        // mutable holder through which the lambda hands out the index it found.
        int[] at = {-1};
        // Polls rather than scanning once, because the rows below a tapped area may arrive after
        // the tap, and the next name may not be listed yet.
        waitFor("area " + name, () -> {
            int seen = 0;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The && short-circuits, so seen only grows on a name match. With a province row
                // followed by a city row of the same name, nth 1 stops at the province and nth 2
                // skips it and stops at the city.
                if (name.equals(((TreePoint) list.getAdapter().getItem(i)).getNNAME()) && ++seen == nth) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Clicks by adapter position with a null view and id 0, which is enough to reach the
        // list's OnItemClickListener.
        list.performItemClick(null, at[0], 0);
    }

    @Test
    public void addsAPostalAddressAndSeesItInTheList() {
        loginAs(PHONE);
        AdressListActivity list = open(AdressListActivity.class);
        // The account starts with exactly one stored address; the wait also ensures the first load
        // has finished before the create button is tapped.
        waitFor("the seeded address", () -> adapter(list, R.id.smartRefreshLayout_adress_list_rc).getItemCount() == 1);

        list.findViewById(R.id.address_list_create).performClick();
        // The form is built from the very Intent the list started, so it gets the same extras a
        // real launch would. The controller is kept in a variable here, unlike the one behind
        // open.
        ActivityController<AddOrUpdateAdressActivity> form = Robolectric.buildActivity(AddOrUpdateAdressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        AddOrUpdateAdressActivity add = form.get();
        // Saving the empty form must fail on the first check, the receiver's name, before any
        // request is sent.
        add.findViewById(R.id.address_create_update_save).performClick();
        assertEquals("请输入收货人名称", ShadowToast.getTextOfLatestToast());

        type(add, R.id.add_or_update_adress_people, "李四");
        type(add, R.id.add_or_update_adress_people_phone, "13700000002");
        add.findViewById(R.id.add_or_update_adress_select).performClick();
        // getNextStartedActivityForResult returns the Intent together with its request code. Only
        // the Intent is opened here, and the same Intent object is later passed to receiveResult,
        // which Robolectric uses to find the matching request code.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        CityListActivity city = open(CityListActivity.class, pick);
        waitFor("the provinces", () -> ((ListView) city.findViewById(R.id.treeview)).getAdapter().getCount() > 0);
        // Three taps walk province, city and district. The province and city share a name, so the
        // second tap asks for the second row of that name.
        tapArea(city, "上海市", 1);
        tapArea(city, "上海市", 2);
        tapArea(city, "浦东新区", 1);
        // Picking a district ends the picker, and its result code and Intent are then read from
        // its shadow.
        assertTrue(city.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The picked names come back joined by single spaces into the region label.
        assertEquals("上海市 上海市 浦东新区", text(add, R.id.add_or_update_adress_select));
        type(add, R.id.add_or_update_adress_detail, "世纪大道100号");
        type(add, R.id.add_or_update_adress_yz_code, "200120");
        ((android.widget.Switch) add.findViewById(R.id.add_or_update_adress_set_sefault)).setChecked(true);
        add.findViewById(R.id.address_create_update_save).performClick();
        waitFor("the form to close", add::isFinishing);
        // record finds the stored row whose field has the given value. Setting the new address as
        // default must reset the flag on the account's earlier address.
        assertEquals("the new default clears the old", 0, record("addresses", "addresseeName", "张三").get("defaultAddress").getAsInt());

        AdressListActivity again = open(AdressListActivity.class);
        waitFor("both addresses", () -> adapter(again, R.id.smartRefreshLayout_adress_list_rc).getItemCount() == 2);
        // The district code that the area tree returned is stored with the new address.
        assertEquals("310115", record("addresses", "addresseeName", "李四").get("districtCode").getAsString());

        row(again, R.id.smartRefreshLayout_adress_list_rc, 1).findViewById(R.id.list_item_adress_edtit_img).performClick(); // 张三's, after the default
        AddOrUpdateAdressActivity edit = open(AddOrUpdateAdressActivity.class, shadowOf(again).getNextStartedActivity());
        // In edit mode the form fills itself from the stored address asynchronously, so the test
        // waits for the region label before changing anything.
        waitFor("the stored address", () -> "北京市 北京市 朝阳区".equals(text(edit, R.id.add_or_update_adress_select)));
        type(edit, R.id.add_or_update_adress_people_phone, "13911112222");
        ((android.widget.Switch) edit.findViewById(R.id.add_or_update_adress_set_sefault)).setChecked(true);
        edit.findViewById(R.id.address_create_update_save).performClick();
        waitFor("the form to close", edit::isFinishing);
        // The record is found by the phone the edit just changed. Its district code still matches
        // the one the earlier address was created with, even though the region picker was never
        // touched.
        assertEquals("110105", record("addresses", "tel", "13911112222").get("districtCode").getAsString()); // the region kept
        assertEquals("made default again, it clears 李四's", 0, record("addresses", "addresseeName", "李四").get("defaultAddress").getAsInt());
    }

    @Test
    public void addressListComesBackFromItsFirstPage() {
        loginAs(PHONE);
        // i runs from 2 to 11, adding ten records to the one seeded address for eleven in all.
        // With ten per page, one address is left for page two.
        for (int i = 2; i <= 11; i++) { // a second page of addresses
            // deepCopy gives each added record its own JsonObject, so setting maId and the name
            // does not change the seeded record or the earlier copies.
            com.google.gson.JsonObject more = record("addresses", "maId", "1").deepCopy();
            more.addProperty("maId", i);
            more.addProperty("addresseeName", "收件人" + i);
            // Only the seeded address stays default, so the order within the first page does not
            // change.
            more.addProperty("defaultAddress", 0);
            server.store().add("addresses", more);
        }
        // The controller is kept because the test later pauses, stops and restarts this same
        // activity instance.
        ActivityController<AdressListActivity> screen = Robolectric.buildActivity(AdressListActivity.class).setup();
        AdressListActivity list = screen.get();
        // noRequestUnderWay is also required, so the drag below cannot start while the first
        // page's request is still open.
        waitFor("the first page", () -> adapter(list, R.id.smartRefreshLayout_adress_list_rc).getItemCount() == 10 && noRequestUnderWay());
        // Laying out down to position 9 puts the last row of the first page in place, so the drag
        // that follows happens at the list's end.
        row(list, R.id.smartRefreshLayout_adress_list_rc, 9);
        // All events share the down time t. Each of the ten moves comes 16 ms after the last and
        // 60 pixels higher, so the finger goes from y 1500 to 900: an upward drag, read as a pull
        // to load more.
        long t = android.os.SystemClock.uptimeMillis(); // the finger pulls up at the end of the list
        View pull = list.findViewById(R.id.smartRefreshLayout_adress_list_sr);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, in that
        // order.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 1500, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 200, 1500 - 60 * i, 0));
        }
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 200, 900, 0));
        // Eleven rows means the second page added just the one remaining address.
        waitFor("the second page", () -> adapter(list, R.id.smartRefreshLayout_adress_list_rc).getItemCount() == 11 && noRequestUnderWay());

        // Tapping create leaves the list the way a user going to the form would. The form itself
        // is not driven; its request is sent straight to the server below.
        list.findViewById(R.id.address_list_create).performClick();
        // Pausing and stopping the list matches the form covering it while the new address is
        // saved.
        screen.pause().stop();
        com.norvotia.c.stubserver.StubServer.Request add = new com.norvotia.c.stubserver.StubServer.Request(); // saved on the form as the default
        // The request carries the token stored at login, so the server files the address under the
        // same account.
        add.token = SharedPreferencesTool.getInstance(list).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        add.path = "/v1/addMailingAddress";
        add.params = com.google.gson.JsonParser.parseString("{addresseeName:'李四',tel:'13700000002',defaultAddress:1}").getAsJsonObject();
        // The store now holds twelve addresses, and the new one is the default.
        server.answer(add);
        // Restarting walks onRestart, onStart and onResume, which is where the list reloads.
        screen.restart().start().resume();
        // Waits on OkHttp's dispatcher as well, so no request from the reload is still running
        // when the rows are counted.
        waitFor("the list again", () -> noRequestUnderWay() && SltOKHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Ten of the twelve stored addresses: the reload starts again from page one instead of
        // appending to the eleven rows it held.
        assertEquals("page one again, no row twice", 10, adapter(list, R.id.smartRefreshLayout_adress_list_rc).getItemCount());
        assertEquals("the new default first", "李四", ((TextView) row(list, R.id.smartRefreshLayout_adress_list_rc, 0).findViewById(R.id.list_item_adress_people_name)).getText().toString());
    }

    @Test
    public void oldProfileTabBearsAStatisticsCountItLacks() {
        loginAs(PHONE);
        // A bare FragmentActivity is the host, with the fragments placed into
        // android.R.id.content.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.norvotia.c.client.app.ui.my.MyFragment mine = new com.norvotia.c.client.app.ui.my.MyFragment();
        com.norvotia.c.client.app.ui.my.MyFragmentNew tab = new com.norvotia.c.client.app.ui.my.MyFragmentNew();
        // commitNow adds both fragments synchronously, so their views exist when the next line
        // runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).add(android.R.id.content, tab).commitNow();
        waitFor("the profile's answers", AppTestSupport::noRequestUnderWay);
        // The badge text left by the real answers is kept for comparison after the partial answer
        // is fed in.
        String badge = text(host, R.id.tv_dai_fu_kuan);
        // The payload has an empty tendingCompleteCount and lacks a count that one of the
        // fragments reads.
        String counts = "{\"code\":\"0\",\"content\":{\"pendingPayCount\":\"1\",\"tendingCompleteCount\":\"\",\"inServiceCount\":\"2\",\"patSupplyCount\":\"0\"}}";
        // getDataSuccess is called directly with the path each fragment recognises, bypassing the
        // network so the exact payload reaches the parsing code.
        mine.getDataSuccess(counts, "/order/getOrderStatistics"); // an empty count, and one missing
        tab.getDataSuccess(counts, "/order/statistics/cc");
        assertEquals("the badges as the last whole answer left them", badge, text(host, R.id.tv_dai_fu_kuan));
    }

    @Test
    public void oldHomeHotTransferMoreOpensTheMarketOnce() {
        // No login: the home screen is shown as for a visitor.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.norvotia.c.client.app.ui.home.HomePageFragment home = new com.norvotia.c.client.app.ui.home.HomePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor("the home sections", AppTestSupport::noRequestUnderWay);
        // The first row of the home list holds the hot-transfer section with its more button.
        row(home.getView(), R.id.recyclerView, 0).findViewById(R.id.iv_hot_zhuanrang_more).performClick();
        // getNextStartedActivity removes the Intent it returns, so the second call below sees only
        // what was started after it.
        assertEquals("on its sort page", "sort", shadowOf(host).getNextStartedActivity().getStringExtra("type"));
        // A null here means the tap started exactly one activity.
        assertEquals("once", null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void oldChatsPageEmptiesOnceItsLastChatIsGone() {
        loginAs(PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.norvotia.c.client.market.fragment.FragmentWithRecyclerView page = new com.norvotia.c.client.market.fragment.FragmentWithRecyclerView();
        android.os.Bundle args = new android.os.Bundle();
        // The fragment reads its page from the string argument position; the value "1" here gives
        // the page whose list is market_rv_msg.
        args.putString("position", "1");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView chats = page.getView().findViewById(R.id.market_rv_msg);
        waitFor("the chat with 李四", () -> chats.getAdapter().getItemCount() == 1 && noRequestUnderWay());
        // all() returns the store's live list, so clearing it deletes the conversation without the
        // screen taking part.
        server.store().all("conversations").clear(); // the chat deleted on the user's other phone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header closes after its finish delay; autoRefresh waits for that
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = page.getView().findViewById(R.id.market_refresh);
        // autoRefresh starts the same refresh a pull-down would.
        pull.autoRefresh();
        // Runs main-looper tasks one at a time until refreshing starts, stopping after 1000 tasks
        // so a refresh that never starts cannot loop forever.
        for (int i = 0; i < 1000 && !pull.isRefreshing(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue("refreshing", pull.isRefreshing());
        // The refresh must end and its request finish before the row count is read.
        waitFor("refreshed", () -> !pull.isRefreshing() && noRequestUnderWay());
        assertEquals("no chat left", 0, chats.getAdapter().getItemCount());
    }

    @Test
    public void showsNearbyProvidersOnTheMap() {
        loginAs(PHONE);
        // The location the test environment reports is read from this system property, as latitude
        // and longitude separated by a comma.
        System.setProperty("stub.location", "22.54,113.94"); // the phone is in Shenzhen, where the providers work
        try {
            MapServerActivity map = open(MapServerActivity.class);
            TextureMapView view = map.findViewById(R.id.overlay_texturemapview);
            // At least three markers; the tip text below then reports the exact count.
            waitFor("provider markers", () -> view.getMap().getMarkers().size() >= 3);
            assertTrue(text(map, R.id.server_num_tip), text(map, R.id.server_num_tip).contains("3人"));
            // Each marker carries its provider bean in its extra-info Bundle under overData, so
            // the provider is found by name among the markers.
            com.norvotia.c.client.mvp.bean.NearServerResponseBean.ContentBean.QueryServerMapResultsBean wang = view.getMap().getMarkers().stream()
                    .map(m -> (com.norvotia.c.client.mvp.bean.NearServerResponseBean.ContentBean.QueryServerMapResultsBean) m.getExtraInfo().getSerializable("overData"))
                    .filter(p -> "王五".equals(p.getServerName())).findFirst().get();
            assertEquals("his marker's 当前服务/已服务: DD1003 is not yet in service, DD1007 finished, as his profile counts them", "0/1", wang.getNowServerCount() + "/" + wang.getServerCount());
            System.setProperty("stub.location", "39.93,116.45"); // located again in Beijing: none of them is near
            // The locate button looks up the location again, so it picks up the property changed
            // just above and repeats the search.
            map.findViewById(R.id.server_map_local_img).performClick();
            waitFor("the markers cleared", () -> view.getMap().getMarkers().isEmpty());
            assertTrue(text(map, R.id.server_num_tip), text(map, R.id.server_num_tip).contains("0人"));
        } finally {
            // Cleared in finally so that no later test inherits a location, even when an assertion
            // above fails.
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void showsRefundsAndTheirProgress() {
        loginAs(PHONE);
        RefundListActivity list = open(RefundListActivity.class);
        waitFor("the refund", () -> adapter(list, R.id.rv).getItemCount() == 1);
        // The progress button sits inside the row, so the row is laid out before the button is
        // found.
        row(list, R.id.rv, 0).findViewById(R.id.tv_progress).performClick();
        RefundDetailActivity detail = open(RefundDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // The refund number is checked without waiting, so it is already on screen after setup,
        // while the progress steps come from a later request.
        assertEquals("TK202405120001", text(detail, R.id.tv_refund_num));
        waitFor("the progress", () -> "退款成功".equals(text(detail, R.id.tv_status_str_3)));
    }

    /** The title bar's right-hand 注册 shows and opens the personal registration. */
    private static void registerFromTitleBar(Activity login) {
        // TitleBar exposes its right-hand layout, and that layout is the clickable area.
        View register = ((TitleBar) login.findViewById(R.id.titleBar)).getRightLayout();
        // isShown also needs every ancestor visible, so a register entry hidden at any level fails
        // here.
        assertTrue(register.isShown());
        assertEquals("注册", text(login, R.id.titlebar_right_tv));
        register.performClick();
        // Compares class names, because the started Intent names its component by class name.
        assertEquals(com.norvotia.c.client.app.ui.login.personal.PersonalRegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldFastLoginOpensTheMainScreen() {
        PersonalPasswordLoginActivity password = open(PersonalPasswordLoginActivity.class);
        registerFromTitleBar(password);
        type(password, R.id.et_phone, PHONE);
        // A password of letters and digits too short for the rule fails locally with a toast.
        type(password, R.id.et_password, "abc123");
        password.findViewById(R.id.tv_password_login).performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());

        // The fast-login link starts the code login screen, which is opened from that same Intent.
        password.findViewById(R.id.tv_fast_login).performClick();
        PersonalFastLoginActivity login = open(PersonalFastLoginActivity.class, shadowOf(password).getNextStartedActivity());
        registerFromTitleBar(login);
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.tv_validate_code).performClick();
        // The code request is asynchronous, so the test waits for its success toast before reading
        // the code.
        waitFor("the code", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode returns the code the server issued to this phone.
        type(login, R.id.et_validate_code, smsCode(PHONE));
        login.findViewById(R.id.tv_fast_login).performClick();
        waitFor("the login to close", login::isFinishing);
        leave(login); // its code countdown still runs
        // The main screen's Intent is taken from the application's queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferencesTool prefs = SharedPreferencesTool.getInstance(login);
        assertEquals(PHONE, prefs.getString(GloableConstans.GLOABLE_USER_ACCOUNT, ""));
        // A stored token is what marks the login as complete for the rest of the app.
        assertFalse(prefs.getString(GloableConstans.GLOABLE_USER_TOKEN, "").isEmpty());
    }

    @Test
    public void oldForgottenPasswordIsResetOnlyWithTheSmsCode() {
        FindBackPasswordActivity find = open(FindBackPasswordActivity.class);
        type(find, R.id.et_phone, PHONE);
        find.findViewById(R.id.tv_validate_code).performClick();
        waitFor("the code", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored hash is read before the wrong attempt, so the comparison after it proves
        // nothing was changed.
        String old = record("users", "phone", PHONE).get("passwordHash").getAsString();
        // Whichever of the two fixed strings differs from the issued code is typed, so the code is
        // wrong in every case: an issued code equal to the first gets the second, and any other
        // gets the first.
        type(find, R.id.et_validate_code, smsCode(PHONE).equals("000000") ? "111111" : "000000");
        type(find, R.id.et_password, "newpass88");
        find.findViewById(R.id.tv_commit).performClick();
        // String.valueOf turns a missing toast's null into the text "null", so contains is safe to
        // call before any toast appears.
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码错误"));
        assertEquals(old, record("users", "phone", PHONE).get("passwordHash").getAsString());
        type(find, R.id.et_validate_code, smsCode(PHONE));
        find.findViewById(R.id.tv_commit).performClick();
        // Only the right code lets the reset finish, and the screen then closes itself.
        waitFor("the password reset", find::isFinishing);
        leave(find); // its code countdown still runs
        assertEquals("成功找回密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldEnterpriseRegistrationThenPasswordLogin() throws Exception {
        EnterprisePasswordLoginActivity login = open(EnterprisePasswordLoginActivity.class);
        // The title bar's right-hand layout on this login leads to enterprise registration.
        login.findViewById(R.id.titlebar_right_layout).performClick();
        EnterpriseRegisterActivity reg = open(EnterpriseRegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(reg, R.id.et_enterprise_account, "qihang2024");
        type(reg, R.id.et_tyxydm, "91320500MA1XYZ0001");
        type(reg, R.id.et_password, "qihang"); // letters only: the password rule refuses it
        reg.findViewById(R.id.tv_commit).performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_password, "abc12345");
        reg.findViewById(R.id.tv_commit).performClick();
        // peek leaves the Intent in the queue, so the next line can take it with
        // getNextStartedActivity.
        waitFor("the company step", () -> shadowOf(reg).peekNextStartedActivity() != null);
        EnterpriseRegisterActivity2 company = open(EnterpriseRegisterActivity2.class, shadowOf(reg).getNextStartedActivity());
        // The company step fills itself from a registry lookup by credit code, so the test waits
        // for the capital field, the last one checked.
        waitFor("the company data", () -> "300".equals(text(company, R.id.et_registered_capital)));
        assertEquals("苏州启航信息技术有限公司", text(company, R.id.et_name));
        // Second and third instances are opened directly with a creditCode extra to check how
        // capital figures of other companies are shown.
        EnterpriseRegisterActivity2 other = open(EnterpriseRegisterActivity2.class, new Intent().putExtra("creditCode", "91110105MA01ABCD1X"));
        waitFor("another company's 注册资本, in the registry's form", () -> "500".equals(text(other, R.id.et_registered_capital)));
        // The stored figure is changed before the screen opens, so the lookup returns the new
        // value.
        record("companies", "socialCreditCode", "91440300MA5DXXXX4W").addProperty("regCapital", "200"); // a registry figure without decimals
        EnterpriseRegisterActivity2 whole = open(EnterpriseRegisterActivity2.class, new Intent().putExtra("creditCode", "91440300MA5DXXXX4W"));
        waitFor("its 注册资本 as it is", () -> "200".equals(text(whole, R.id.et_registered_capital)));
        // The size field opens a list dialog fragment tagged t, and idling the looper lets it
        // attach before its list is read.
        company.findViewById(R.id.et_company_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second option. The store below records "1" for it, the same number as the
        // row's position.
        row(company.getSupportFragmentManager().findFragmentByTag("t").getView(), R.id.dialog_bidding_list_rc, 1).performClick();
        assertEquals("20-99", text(company, R.id.et_company_size));
        company.findViewById(R.id.tv_commit).performClick();
        waitFor("the licence step", () -> shadowOf(company).peekNextStartedActivity() != null);
        assertEquals("1", record("users", "phone", "qihang2024").get("companyScale").getAsString());
        EnterpriseRegisterActivity3 licence = open(EnterpriseRegisterActivity3.class, shadowOf(company).getNextStartedActivity());
        // A file in the activity's cache directory is handed back below as the picked image's Uri.
        File photo = new File(licence.getCacheDir(), "licence.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The count before the uploads, so the wait can demand exactly two new files.
        int files = server.store().all("files").size();
        // For each camera button: open the popup, tap its item, take the Intent it started and
        // answer it with RESULT_OK and the file's Uri, as a gallery would.
        for (int camera : new int[]{R.id.icon_id_card_camera, R.id.icon_business_license_camera}) {
            licence.findViewById(camera).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_window_item).performClick();
            Intent pick = shadowOf(licence).getNextStartedActivity();
            shadowOf(licence).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // Waits on the dispatcher too, so both upload answers are in before the form is submitted.
        waitFor("both uploads", () -> server.store().all("files").size() == files + 2
                && SltOKHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle(); // the answers hand the pictures' addresses to the screen
        type(licence, R.id.et_telephone, "13912345678");
        licence.findViewById(R.id.bt_commit).performClick();
        // showedToast searches every toast shown, not only the latest, so later toasts cannot hide
        // this one.
        waitFor("the authentication", () -> ShadowToast.showedToast("提交认证成功"));
        assertTrue("the last step closes with the others", licence.isFinishing());
        // Finishing the last step starts the main screen from this activity.
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(licence).getNextStartedActivity().getComponent().getClassName());
        assertEquals("赵六", record("users", "phone", "qihang2024").get("lpName").getAsString());

        EnterprisePasswordLoginActivity again = open(EnterprisePasswordLoginActivity.class);
        type(again, R.id.et_account, "qihang2024");
        type(again, R.id.et_password, "abc12345");
        again.findViewById(R.id.tv_password_login).performClick();
        waitFor("the main screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        Intent mainScreen = shadowOf(again).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), mainScreen.getComponent().getClassName());
        loginAs("qihang2024"); // the old log-in keeps only the token; the user's info as the current log-in stores it
        // Publishing a tender from the product page is what checks the account's type and review
        // state.
        open(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, "P0001")).findViewById(R.id.tv_publish).performClick();
        assertTrue("an enterprise under review, not a personal user", ShadowToast.showedToast("认证中，暂不可发标"));
        // The enterprise info screen takes the user info object as its extra, the one read through
        // UserHelper.
        EnterpriseInfoActivity info = open(EnterpriseInfoActivity.class, new Intent().putExtra("enterprise_info", UserHelper.getUserInfo()));
        assertEquals("成立时间: the registry's startDate", "2019-03-15", text(info, R.id.et_registered_time));
    }

    @Test
    public void oldFollowedAndServiceOrderScreensListTheOrders() {
        loginAs(PHONE);
        MyFollowActivity follows = open(MyFollowActivity.class);
        waitFor("the followed order", () -> adapter(follows, R.id.smartRefreshLayout_adress_list_rc).getItemCount() == 1);
        // SimpleDateFormat uses the JVM's default time zone, so the expected text follows the same
        // zone the screen formats with.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd").format(1715997600000L), // DD2001 published 2024-05-18 10:00 in Beijing
                ((TextView) row(follows, R.id.smartRefreshLayout_adress_list_rc, 0).findViewById(R.id.tv_time)).getText().toString());

        MyServiceActivity service = open(MyServiceActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list refreshes 500 ms after it shows
        // Each list on this screen loads separately, so the two waits cover the in-service list
        // and then the open list.
        waitFor("the orders in service", () -> adapter(service, R.id.smartRefreshLayout_servering_order_rc).getItemCount() == 2);
        waitFor("the user's own open tender", () -> adapter(service, R.id.smartRefreshLayout_stay_order_rc).getItemCount() == 1);
        // Integer division by 86400000 ms counts whole days, dropping any part day; three and a
        // half days past the deadline gives 3.
        long overdue = (System.currentTimeMillis() - 1719741600000L) / 86400000L; // DD1002's deadline, 2024-06-30 18:00
        assertTrue(((TextView) row(service, R.id.smartRefreshLayout_stay_order_rc, 0).findViewById(R.id.list_item_stay_order_countdown))
                .getText().toString().startsWith("逾期:" + overdue + "天"));
        assertEquals("¥1200.00~1350.00", ((TextView) row(service, R.id.smartRefreshLayout_stay_order_rc, 0) // its two bids
                .findViewById(R.id.list_item_stay_order_price_qj)).getText().toString());
        View serving = row(service, R.id.smartRefreshLayout_servering_order_rc, 0); // DD1004, won by 赵六 at 1800 in 365 days
        assertEquals("赵六", ((TextView) serving.findViewById(R.id.list_item_servering_order_gw_name)).getText().toString());
        assertEquals("365天", ((TextView) serving.findViewById(R.id.list_item_servering_order_fwcnwcsj)).getText().toString());
        assertEquals("￥1800.00", ((TextView) serving.findViewById(R.id.list_item_servering_order_fwzbj)).getText().toString());
        // Tapping the in-service row starts its detail screen, which is opened from that Intent.
        row(service, R.id.smartRefreshLayout_servering_order_rc, 0).performClick();
        ServeringOrderDetailActivity detail = open(ServeringOrderDetailActivity.class, shadowOf(service).getNextStartedActivity());
        waitFor("the order's details", () -> "公司年度代理记账".equals(text(detail, R.id.gk_order_detail_name)));
        assertEquals("电话:13900000902", text(detail, R.id.stay_order_detail_gw_phone)); // the winner's card
        long served = (System.currentTimeMillis() - 1714698000000L) / 86400000L; // in service since 2024-05-03 09:00
        assertEquals("已服务" + served + "天", text(detail, R.id.gk_order_detail_yys));
        // The fee container's first child is one fee row, whose first two children are its label
        // and its amount.
        ViewGroup fee = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.stay_order_detail_fyxx_contail)).getChildAt(0); // 费用信息: the winning bid's items
        assertEquals("服务费 ￥1800.00", ((TextView) fee.getChildAt(0)).getText() + " " + ((TextView) fee.getChildAt(1)).getText());
        // 确认验收 on the last page; the same order left open on a second screen is then refused
        ServeringOrderDetailActivity left = open(ServeringOrderDetailActivity.class, detail.getIntent());
        for (ServeringOrderDetailActivity d : new ServeringOrderDetailActivity[]{detail, left})
            ((androidx.viewpager.widget.ViewPager) d.findViewById(R.id.my_service_detail_vp)).setCurrentItem(3);
        waitFor("the screens loaded", AppTestSupport::noRequestUnderWay);
        // A bare "请求失败:" with nothing after it would mean a failed request was reported for the
        // work page.
        assertFalse("the work shown without pictures, not as a failure", "请求失败:".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.my_service_detail_btn2).performClick();
        waitFor("accepted", () -> "验收成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        aUserPause();
        left.findViewById(R.id.my_service_detail_btn2).performClick();
        // The stale screen's tap reaches the server, which refuses it because the order is already
        // accepted.
        waitFor("the accepted order refused", () -> "请求失败:该订单当前不能验收".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        ServerDetailActivity provider = open(ServerDetailActivity.class, new Intent().putExtra(ServerDetailActivity.EXTRA_SERVER_NO, "SV001"));
        // The provider's page lists two orders, and the reviewed one is the second row.
        waitFor("the provider's reviewed order", () -> adapter(provider, R.id.recyclerView).getItemCount() == 2);
        View reviewed = row(provider, R.id.recyclerView, 1); // DD1007: 发标时间 2024-02-01 10:00 (the tender's, not the review's), 完成时间 2024-02-20
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(1706752800000L), ((TextView) reviewed.findViewById(R.id.tv_time_1)).getText().toString());
        assertEquals("竞标人数: its one bid", "1人", ((TextView) reviewed.findViewById(R.id.tv_jing_biao_person_count)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd").format(1708419600000L), ((TextView) reviewed.findViewById(R.id.tv_time_2)).getText().toString());
    }

    @Test
    public void oldProductCentreListsTheOpenTenders() throws Exception {
        loginAs(PHONE); // the first tender is another user's
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProjectcenterFragment centre = new ProjectcenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        // Idling a full second runs the delayed refresh before the lists are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list starts its refresh 300 ms after it shows
        // The TabLayout's first child is its tab strip, and the strip's first child is the first
        // tab. A weight of 1 makes the tabs share the width.
        LinearLayout.LayoutParams tab = (LinearLayout.LayoutParams) ((ViewGroup) ((TabLayout) host.findViewById(R.id.tab)).getChildAt(0)).getChildAt(0).getLayoutParams();
        assertEquals(1f, tab.weight, 0f);
        // The child fragments are found by type in the centre's child fragment manager.
        Fragment bidding = centre.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PocessofBiddingFragment).findFirst().get();
        ListView list = ((PullToRefreshListViewToo) bidding.getView().findViewById(R.id.pull_to_refresh_listView_id)).getRefreshableView();
        // The ListView's adapter also counts footer views, so subtracting them leaves the data
        // rows.
        waitFor("the open tenders", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 3);
        ListView done = ((PullToRefreshListViewToo) centre.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CompletionOfTenderFragment)
                .findFirst().get().getView().findViewById(R.id.pull_to_refresh_listView_id)).getRefreshableView();
        // getView(0, null, done) makes a fresh row view for position 0 without a layout, so its
        // price text can be read.
        waitFor("招标完成: a chosen provider's project (DD1004, 50; a finished one is 往期交易), its 中标价, not its deposit", () -> done.getAdapter() != null && done.getAdapter().getCount() > done.getFooterViewsCount()
                && "1800".equals(((TextView) done.getAdapter().getView(0, null, done).findViewById(R.id.bidding_price_id)).getText().toString()));
        // Opens the filter on the second tab and refreshes by the picked product.
        centre.showFrameLayout(1); // 筛选 on 招标完成, the picker's product P0006: DD1004 alone (DD1005, DD2003 are P0004)
        centre.refureshPager("P0006");
        waitFor("招标完成 filtered by product", () -> done.getAdapter().getCount() - done.getFooterViewsCount() == 1
                && "DD1004".equals(((ProductCenterListBean.Content.Data) done.getAdapter().getItem(0)).orderNo));
        assertEquals("第35类商标注册", ((ProductCenterListBean.Content.Data) list.getAdapter().getItem(0)).orderName);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(1715997600000L), // published 2024-05-18 10:00 in Beijing
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.start_time_id)).getText().toString());

        // Clicking the first open tender starts its detail from the host activity.
        list.performItemClick(null, 0, 0);
        ProjectcenterDetailActivity detail = open(ProjectcenterDetailActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor("the tender", () -> "第35类商标注册".equals(text(detail, R.id.pocess_bidding_order_name_id)));
        waitFor("its deadline", () -> "已截止".equals(text(detail, R.id.pocess_bidding_jiezhi_time_id)));
        assertEquals("上海市徐汇区漕溪北路100号", text(detail, R.id.user_info_address_id)); // 办理地址, from the order's contract data
        waitFor("its bid", () -> adapter(detail, R.id.recyclerView).getItemCount() == 1);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(1716084000000L), // 孙七's bid deposit, paid 2024-05-19 10:00, after it was published
                ((TextView) row(detail, R.id.recyclerView, 0).findViewById(R.id.bidding_time_id)).getText().toString());
        // TYPE_DETAIL_CUR selects the detail screen's mode, with orderNo and productNo naming the
        // order to load.
        ProjectcenterDetailActivity twoBids = open(ProjectcenterDetailActivity.class, new Intent()
                .putExtra("TYPE_DETAIL_CUR", "Pocessof_Bidding").putExtra("orderNo", "DD1002").putExtra("productNo", "P0001"));
        waitFor("询价师 counts DD1002's two bids", () -> "2人".equals(text(twoBids, R.id.eight_consultant_layout_num_id)));
        ProjectcenterDetailActivity past = open(ProjectcenterDetailActivity.class, new Intent() // 以往交易 DD1005, not yet reviewed
                .putExtra("TYPE_DETAIL_CUR", "Trade_Past").putExtra("orderNo", "DD1005").putExtra("productNo", "P0004"));
        waitFor("the past trade", () -> "900".equals(text(past, R.id.tradepast_comple_price_txt_id)) && noRequestUnderWay());
        assertFalse("no review yet is no error", ShadowToast.showedToast("记录不存在"));
        ProjectcenterDetailActivity reviewed = open(ProjectcenterDetailActivity.class, new Intent() // 以往交易 DD2003, reviewed: its score and text
                .putExtra("TYPE_DETAIL_CUR", "Trade_Past").putExtra("orderNo", "DD2003").putExtra("productNo", "P0004"));
        waitFor("its review", () -> "8".equals(text(reviewed, R.id.user_evaluation_pingfen_id)) && "整体满意".equals(text(reviewed, R.id.user_evaluation_como_content_id)));
        ProjectcenterDetailActivity finished = open(ProjectcenterDetailActivity.class, new Intent() // 以往交易 DD1007: served 2024-02-05 15:00 to 02-20 17:00
                .putExtra("TYPE_DETAIL_CUR", "Trade_Past").putExtra("orderNo", "DD1007").putExtra("productNo", "P0001"));
        waitFor("its 实际周期", () -> "15天2小时0分钟".equals(text(finished, R.id.completion_situation_shiji_zhouqi_id)));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(1707116400000L), text(finished, R.id.completion_situation_quzheng_time_id));
        assertEquals("同类成交单数: 王五's similar deals, as his bid counts them", "1", text(finished, R.id.bid_consultant_dan_num_id));
        // The right-hand bottom button opens the bidding wizard for this tender.
        detail.findViewById(R.id.bottom_btn_layout_right_id).performClick();
        Intent bid = shadowOf(detail).getNextStartedActivity();
        assertEquals(BiddingActivity.class.getName(), bid.getComponent().getClassName());
        BiddingActivity wizard = open(BiddingActivity.class, bid); // closes at once when the order's product is missing
        // The wizard stays open, so the tender's product was found.
        assertFalse(wizard.isFinishing());
        assertEquals("第35类商标注册", ((TitleBar) wizard.findViewById(R.id.bidding_title)).getTvTitle().getText().toString());
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.bidding_container) instanceof BiddingInfoFragment);
        BiddingInfoFragment info = (BiddingInfoFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.bidding_container);
        ((ViewGroup) wizard.findViewById(R.id.bind_fb_adress)).getChildAt(0).performClick(); // its contact filled in, 先生 chosen
        Intent areas = shadowOf(wizard).getNextStartedActivityForResult().intent;
        CityListActivity area = open(CityListActivity.class, areas);
        tapArea(area, "上海市", 1);
        tapArea(area, "上海市", 2);
        tapArea(area, "浦东新区", 1);
        // The picked area goes back to the wizard through the request's own Intent.
        shadowOf(wizard).receiveResult(areas, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        ((BiddingItemLayout) wizard.findViewById(R.id.bind_bl_adress)).getEtContent().setText("上海市浦东新区世纪大道1号");
        ((BiddingItemLayout) wizard.findViewById(R.id.bind_fb_date_num)).getEtContent().setText("7");
        ((BiddingItemLayout) wizard.findViewById(R.id.bind_lxr)).getEtContent().setText("张三");
        wizard.findViewById(R.id.bidding_sex_m).performClick();
        ((BiddingItemLayout) wizard.findViewById(R.id.bind_phone)).getEtContent().setText(PHONE);
        ((BiddingItemLayout) wizard.findViewById(R.id.bind_lxrAdress)).getEtContent().setText("上海市浦东新区世纪大道1号");
        ((ViewGroup) wizard.findViewById(R.id.bind_lxrqyzw)).getChildAt(0).performClick();
        // Idling lets the position picker dialog, tagged t, attach before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        row(wizard.getSupportFragmentManager().findFragmentByTag("t").getView(), R.id.dialog_bidding_list_rc, 0).performClick();
        // Camera permission is granted first, so the upload popup opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        wizard.findViewById(R.id.bidding_sqzs_upload).performClick(); // its signed authorisation, from the album
        // The popup's item starts the picker, whose Intent is answered below with the written
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_window_item).performClick();
        File signed = new File(wizard.getCacheDir(), "authorisation.png");
        Files.write(signed.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The file count before the upload, so the wait can demand exactly one new file.
        int uploads = server.store().all("files").size();
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(signed)));
        waitFor("the authorisation uploaded", () -> server.store().all("files").size() == uploads + 1 && noRequestUnderWay());
        // Idling delivers the upload's answer to the form before its values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("先生 goes out as the contact's sex", 1, info.getPageValue().getOrdersContracts().get(0).getContactsSex());

        host.findViewById(R.id.title_bar_localtion_id).performClick();
        Intent cities = shadowOf(host).getNextStartedActivityForResult().intent;
        // Taking the next started Intent empties the queue, so the later getNextStartedActivity
        // calls on the host return only what is started after this.
        shadowOf(host).getNextStartedActivity();
        CityListActivity city = open(CityListActivity.class, cities);
        tapArea(city, "上海市", 1);
        tapArea(city, "上海市", 2);
        tapArea(city, "浦东新区", 1);
        shadowOf(host).receiveResult(cities, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("浦东新区", text(host, R.id.title_bar_localtion_id));
        // Picking a district also sets the bidding list's area field to that district's code,
        // which the list then filters by.
        assertEquals("310115", ((PocessofBiddingFragment) bidding).area);
        waitFor("the tenders of 浦东新区", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1
                && "实用新型专利申请".equals(((ProductCenterListBean.Content.Data) list.getAdapter().getItem(0)).orderName));
        com.norvotia.c.stubserver.StubServer.Request made = new com.norvotia.c.stubserver.StubServer.Request(); // a tender made as the bidding form sends it, its deposit paid from the wallet
        // The token of the logged-in account, so the tender is stored as this user's.
        made.token = SharedPreferencesTool.getInstance(RuntimeEnvironment.getApplication()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        made.path = "/order/v2/createOrder";
        made.params = com.google.gson.JsonParser.parseString("{orderName:'浦东商标注册',dealAddress:'上海市浦东新区',dealAddressNo:'310115',tenderDays:'7',deposit:'200',"
                + "enterpriseName:'北京张三科技有限公司',ordersDetailDtoList:[{productNo:'P0001'}]}").getAsJsonObject();
        // server.answer returns the raw JSON answer, and the new order number is read from
        // content.orderNo.
        String madeNo = com.google.gson.JsonParser.parseString(server.answer(made)).getAsJsonObject().getAsJsonObject("content").get("orderNo").getAsString();
        made.path = "/order/pay/customer";
        made.params = com.google.gson.JsonParser.parseString("{payMethodId:'3',bussType:'1',orderNo:'" + madeNo + "'}").getAsJsonObject();
        // Paying the deposit from the wallet is what opens the tender, so it can appear in the
        // bidding list.
        server.answer(made);
        ((PocessofBiddingFragment) bidding).onPullDownToRefresh(null);
        // A deadline of seven days from the deposit, read a few seconds later, leaves six days and
        // twenty-three full hours, since the remainder is cut to whole hours.
        waitFor("the new tender's 截止时间, its 7 days from the deposit", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2
                && "6天23小时".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.jiezhi_time_id)).getText().toString()));
        ProjectcenterDetailActivity fresh = open(ProjectcenterDetailActivity.class, new Intent()
                .putExtra("TYPE_DETAIL_CUR", "Pocessof_Bidding").putExtra("orderNo", madeNo).putExtra("productNo", "P0001"));
        waitFor("its detail", () -> "6天23小时".equals(text(fresh, R.id.pocess_bidding_jiezhi_time_id)) && "北京张三科技有限公司".equals(text(fresh, R.id.user_info_name_id)));
        // The bean is filled the way the old wizard fills it: product, attributes and contact each
        // nested in its own list.
        BiddingUploadBean wizardOrder = new BiddingUploadBean(); // the old wizard's tender: its product and contact nested, as BiddingCreateFragment posts it
        wizardOrder.setOrderName("旧向导商标注册");
        wizardOrder.setDeposit("200");
        BiddingUploadBean.OrdersDetailBean item = new BiddingUploadBean.OrdersDetailBean();
        item.setProductNo("P0001");
        wizardOrder.setOrdersDetail(java.util.Collections.singletonList(item));
        BiddingUploadBean.OrdersTemplateDtoListBean template = new BiddingUploadBean.OrdersTemplateDtoListBean(); // its attribute page, as BiddingAttributeFragment fills it
        BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean count = new BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean();
        count.setAttributeName("申请类别数");
        count.setAttributeValue("3类");
        template.setSaveOrdersAttributeDtoList(java.util.Collections.singletonList(count));
        wizardOrder.setOrdersTemplateDtoList(java.util.Collections.singletonList(template));
        BiddingUploadBean.OrdersContractsBean contact = new BiddingUploadBean.OrdersContractsBean();
        contact.setContacts("张三");
        contact.setContactsPhone("13800000001");
        wizardOrder.setOrdersContracts(java.util.Collections.singletonList(contact));
        made.path = "/order/saveOrders";
        // Serialised with the app's own JsonParser, so the server receives the same field names
        // the app would send.
        made.params = com.google.gson.JsonParser.parseString(com.norvotia.c.client.uilts.JsonParser.getInstance().parserObj2Json(wizardOrder)).getAsJsonObject();
        String wizardNo = com.google.gson.JsonParser.parseString(server.answer(made)).getAsJsonObject().getAsJsonObject("content").get("orderNo").getAsString();
        // The saved order is looked up in the store by the order number from the answer.
        com.google.gson.JsonObject saved = server.store().all("serviceOrders").stream().filter(o -> wizardNo.equals(o.get("orderNo").getAsString())).findFirst().get();
        assertEquals("its product, category and contact copied up", "P0001 商标注册申请 F01 S0101 张三 13800000001",
                String.join(" ", saved.get("productNo").getAsString(), saved.get("productName").getAsString(), saved.get("firstNo").getAsString(),
                        saved.get("secondNo").getAsString(), saved.get("contacts").getAsString(), saved.get("contactsPhone").getAsString()));
        made.path = "/order/pay/customer"; // its deposit paid: a provider quotes on its business item
        made.params = com.google.gson.JsonParser.parseString("{payMethodId:'3',bussType:'1',orderNo:'" + wizardNo + "'}").getAsJsonObject();
        server.answer(made);
        // The newer detail screen is opened for the wizard's order to see how it names the
        // publisher.
        Activity published = open(com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class, new Intent().putExtra("orderNo", wizardNo));
        waitFor("its publisher, 张三 a personal user (no 办理企业)", () -> "发布者：张三".equals(text(published, R.id.tv_creater)));
        // Logs in as another account, the provider the next screens are seen by.
        loginAs("13800000003");
        com.norvotia.c.client.appserv.ui.home.detail.newdetail.ProjectOrderDetailNewActivity offered = open(
                com.norvotia.c.client.appserv.ui.home.detail.newdetail.ProjectOrderDetailNewActivity.class, new Intent().putExtra("orderNo", wizardNo));
        waitFor("its business item for providers", () -> noRequestUnderWay() && ((RecyclerView) offered.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        while (shadowOf(offered).getNextStartedActivity() != null) ;
        aUserPause();
        offered.findViewById(R.id.project_order_detail_buttom_baojia).performClick(); // 立即报价
        waitFor("provider certification checked", () -> shadowOf(offered).peekNextStartedActivity() != null);
        // The quote form is opened from the Intent that the certification check let through.
        Activity quote = open(com.norvotia.c.client.appserv.ui.home.quotation.QuotationNewActivity.class, shadowOf(offered).getNextStartedActivity());
        assertFalse("the quote form stays open on the business item", quote.isFinishing());
        // row is applied twice: the outer row holds its own RecyclerView, whose first row carries
        // the attribute's name.
        waitFor("its price line, the attribute filled in", () -> noRequestUnderWay() && "申请类别数".equals(((TextView) row(row(quote, R.id.recyclerView, 0), R.id.recyclerView, 0)
                .findViewById(R.id.project_quotation_list_icon_name_text_id)).getText().toString()));
        // Logs the customer back in for the search below.
        loginAs(PHONE);

        host.findViewById(R.id.title_bar_search_id).performClick();
        SearchActivity search = open(SearchActivity.class, shadowOf(host).getNextStartedActivity());
        type(search, R.id.search_titlebar_et, "商标");
        ((EditText) search.findViewById(R.id.search_titlebar_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity found = open(SearchResultActivity.class, shadowOf(search).getNextStartedActivity());
        waitFor("the products found", () -> adapter(found, R.id.smartRefreshLayout_search_rc).getItemCount() > 0);
        row(found, R.id.smartRefreshLayout_search_rc, 0).performClick();
        Intent product = shadowOf(found).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The first result's product id is passed in the Intent, so the detail screen can load
        // that product.
        assertEquals("P0001", product.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_ID));
    }

    @Test
    public void aQualificationRowHandsBackWhatWasPicked() throws Exception {
        // The choices nest one option at each level, so every picker below has exactly one row to
        // pick.
        BiddingZZResponseBean choices = com.norvotia.c.client.uilts.JsonParser.getInstance().parserJson("{code:'0',content:[{categoryName:'工商财税',"
                + "categoryProductMoreDtos:[{categoryName:'有限公司注册',productMoreDtos:[{productType:'首次',productLevel:'一级'}]}]}]}", BiddingZZResponseBean.class);
        BindAddItemActivity add = open(BindAddItemActivity.class, new Intent().putExtra(BindAddItemActivity.EXTTRA_DATA_ZZ, choices));
        // Each label's first child opens its picker. The pickers are filled in order, because each
        // offers only what sits under the choice above it.
        for (int field : new int[]{R.id.bidding_zz_label_1, R.id.bidding_zz_label_2, R.id.bidding_zz_label_3, R.id.bidding_zz_label_4}) {
            ((ViewGroup) add.findViewById(field)).getChildAt(0).performClick(); // each picker offers the one choice under the one above
            shadowOf(Looper.getMainLooper()).idle();
            // Idling after each tap lets the dialog attach before its row is clicked, and then
            // lets it close before the next label is opened.
            row(add.getSupportFragmentManager().findFragmentByTag("t").getView(), R.id.dialog_bidding_list_rc, 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((BiddingItemLayout) add.findViewById(R.id.bidding_zz_label_5)).getCheckBox().performClick();
        aUserPause();
        add.findViewById(R.id.bidding_item_add_btn).performClick();
        // The picked data comes back as a Serializable extra in the result Intent the add button
        // sets.
        BiddingZZDataBean picked = (BiddingZZDataBean) shadowOf(add).getResultIntent().getSerializableExtra(BindAddItemActivity.EXTTRA_DATA_ZZ_DATE);
        assertEquals("工商财税 有限公司注册 一级 首次 1", String.join(" ", picked.getJzzzfl(), picked.getJzzz(), picked.getJzjb(), picked.getBllx(), "" + picked.getSafeXkz()));
    }

    @Test
    public void oldMarketListsTheGoodsOnSale() {
        loginAs(PHONE);
        MarketWholeGoodsActivity market = open(MarketWholeGoodsActivity.class);
        // Only checks that the first page of goods arrives; the row content is not asserted.
        waitFor("the goods", () -> adapter(market, R.id.rv_whole_goods_es).getItemCount() > 0);
    }
}
