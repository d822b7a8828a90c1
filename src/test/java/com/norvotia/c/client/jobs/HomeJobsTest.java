/*
 * Robolectric tests that drive the app's home-page flows end to end against the test server from
 * AppTestSupport. Each test logs in, or stays a guest, builds the main activity and finds the home
 * fragment's view. It then clicks widgets and follows started intents into activities built from
 * those same intents. Asynchronous loads are awaited with waitFor polling, and results are checked
 * against rendered text, toasts, dialogs, started intents and records in the server's store. The
 * shared field main holds the most recently built main activity, so any use of shadowOf(main)
 * needs home() or mainScreen() to have run first in that test.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.home.CityListNewActivity;
import com.norvotia.c.client.app.ui.home.HomePageNewFragment;
import com.norvotia.c.client.app.ui.category.AllCategoryFragment;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.guize.MyGuizeCenterActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.bean.AssignmentListBean;
import com.norvotia.c.client.mvp.bean.AreaOf1and2OrderAreaShort;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home page, city choice, providers, H5 pages, invitations, categories and product, share, search. */
public class HomeJobsTest extends AppTestSupport {

    /**
     * Reassigned by every mainScreen call, so after the second build in browseHomePage it refers
     * to the new activity, not the first one.
     */
    private MainFragmentActivity main;

    /** The main screen of a logged-in user, on its home tab. */
    private View home() {
        // The login runs before mainScreen so the activity is built for a logged-in user;
        // guestHomeAsksToLogIn calls mainScreen alone to get the logged-out page.
        loginAs("13800000001");
        return mainScreen();
    }

    private View mainScreen() {
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached and their views exist before the scan below.
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The home fragment is found by type among the attached fragments; the first
        // HomePageNewFragment met is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home fragment");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        // With no started activity left, this is null and the next line throws before any activity
        // is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(View root, int id) {
        // Returns 0 while the list has no adapter yet, so waitFor conditions can poll this before
        // the first load without throwing.
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether the spinner MvpActivity.showParentLoading lays over the screen's content (its last child) shows. */
    private static boolean spinnerShown(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only GONE counts as hidden; an overlay left VISIBLE or INVISIBLE both read as shown.
        return content.getChildAt(content.getChildCount() - 1).getVisibility() != View.GONE;
    }

    private static boolean shareSheetShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requiring the ll_layout_wx row tells the share sheet apart from other dialogs, such as
        // the coupon dialog, that may be the latest one.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ll_layout_wx) != null;
    }

    /** The home feeds fill in from the server; the broadcast ticker's "more" opens the broadcast list. */
    @Test
    public void browseHomePage() {
        View home = home();
        // Row 0 is bound below, so the list must hold at least one tender first.
        waitFor("tender list", () -> count(home, R.id.rv_bid_center_List) > 0);
        RecyclerView tenders = home.findViewById(R.id.rv_bid_center_List);
        // Rows are created and bound through the adapter by hand instead of being laid out;
        // passing the row's own view type makes a multi-type adapter build the matching holder.
        RecyclerView.ViewHolder tender = tenders.getAdapter().createViewHolder(tenders, tenders.getAdapter().getItemViewType(0));
        tenders.getAdapter().bindViewHolder(tender, 0);
        assertEquals("公司年度代理记账", ((TextView) tender.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("DD1004's one quote", "等1人竞标", ((TextView) tender.itemView.findViewById(R.id.tv_bid_count)).getText().toString());
        assertEquals("DD1004's deal price, not its deposit", "1800元", ((TextView) tender.itemView.findViewById(R.id.tv_money)).getText().toString());
        waitFor("news", () -> count(home, R.id.rv_news_List) > 0);
        RecyclerView newsTabs = home.findViewById(R.id.rv_news_table);
        RecyclerView.ViewHolder newsTab = newsTabs.getAdapter().createViewHolder(newsTabs, newsTabs.getAdapter().getItemViewType(0));
        newsTabs.getAdapter().bindViewHolder(newsTab, 0);
        assertEquals("the news type's name", "行业资讯", ((TextView) newsTab.itemView.findViewById(R.id.tv_title)).getText().toString());
        waitFor("counters", () -> !((TextView) home.findViewById(R.id.tv_user_count)).getText().toString().isEmpty());
        // The expected counter is the size of the store's servers collection, so it follows the
        // seeded data instead of a fixed number.
        assertEquals(String.valueOf(server.store().all("servers").size()), ((TextView) home.findViewById(R.id.tv_user_count)).getText().toString());
        waitFor("providers", () -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        RecyclerView market = home.findViewById(R.id.recyclerView_market_table);
        waitFor("the market's hot categories", () -> market.getAdapter().getItemCount() == 5);
        // View type 0 is passed directly here, and position 1 is bound into that holder.
        RecyclerView.ViewHolder kind = market.getAdapter().createViewHolder(market, 0);
        market.getAdapter().bindViewHolder(kind, 1);
        assertEquals("a hot category's tab names it", "第35类 广告销售", ((TextView) kind.itemView.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the bound row selects the second hot category; the following "more" click
        // carries that selection, checked as C0102.
        kind.itemView.performClick();
        aUserPause();
        home.findViewById(R.id.iv_market_more).performClick(); // its "more": that category's listings
        assertEquals("C0102", shadowOf(main).getNextStartedActivity().getStringExtra("secondCategoryNo"));

        // Exactly three hot-business entries are expected from the seeded data before the first
        // one is bound and clicked.
        waitFor("hot business", () -> count(home, R.id.recyclerView_hot) == 3);
        RecyclerView hot = home.findViewById(R.id.recyclerView_hot);
        RecyclerView.ViewHolder first = hot.getAdapter().createViewHolder(hot, 0);
        hot.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.ll_layout).performClick();
        // Consuming this intent also clears it, so later checks on main see only intents started
        // after this point.
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals("P0001", product.getStringExtra("extra_product_id"));

        RecyclerView tabs = home.findViewById(R.id.recyclerView_bid_table);
        RecyclerView.ViewHolder past = tabs.getAdapter().createViewHolder(tabs, tabs.getAdapter().getItemViewType(2));
        tabs.getAdapter().bindViewHolder(past, 2);
        past.itemView.performClick(); // 以往交易: a reviewed deal shows its review
        // Waiting for no request under way as well keeps the adapter from being refilled while row
        // 1 is read.
        waitFor("the past deals", () -> count(home, R.id.rv_bid_center_List) == 2 && noRequestUnderWay());
        RecyclerView.ViewHolder reviewed = tenders.getAdapter().createViewHolder(tenders, tenders.getAdapter().getItemViewType(1));
        tenders.getAdapter().bindViewHolder(reviewed, 1);
        // Title and review text are joined with one space so a single assertion checks both.
        assertEquals("“云帆”商标注册 王老师非常专业，商标顺利下证！", ((TextView) reviewed.itemView.findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) reviewed.itemView.findViewById(R.id.tv_pingjia)).getText());
        RecyclerView.ViewHolder stopped = tabs.getAdapter().createViewHolder(tabs, tabs.getAdapter().getItemViewType(3)); // a city picked with 中止交易 selected
        tabs.getAdapter().bindViewHolder(stopped, 3);
        stopped.itemView.performClick();
        home.findViewById(R.id.ll_address).performClick();
        // The picker's intent is kept because the same intent must be passed to receiveResult
        // below for the result to match the request.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity cities = Robolectric.buildActivity(CityListNewActivity.class, pick).setup().get();
        ListView groups = cities.findViewById(R.id.list_view);
        // Group 1 of the city list is the hot-city grid; its first item is clicked.
        waitFor("the hot cities", () -> groups.getAdapter().getCount() == 5);
        ((AdapterView<?>) groups.getAdapter().getView(1, null, groups).findViewById(R.id.city_list_name_id)).performItemClick(null, 0, 0); // 北京市
        // Robolectric does not return results between activities by itself, so the picker's result
        // intent is delivered to main here with result code 10000.
        shadowOf(main).receiveResult(pick, 10000, shadowOf(cities).getResultIntent());
        waitFor("北京市 in the title bar", () -> "北京市".equals(((TextView) home.findViewById(R.id.tv_address)).getText().toString()) && noRequestUnderWay());
        RecyclerView.ViewHolder refund = tenders.getAdapter().createViewHolder(tenders, tenders.getAdapter().getItemViewType(0));
        tenders.getAdapter().bindViewHolder(refund, 0);
        // The row count and the refund text are joined, so "1 退款金额：¥200.00" means exactly one
        // tender and its refunded amount.
        assertEquals("北京市's terminated tender", "1 退款金额：¥200.00", count(home, R.id.rv_bid_center_List) + " " + ((TextView) refund.itemView.findViewById(R.id.tv_refund_money)).getText());
        refund.itemView.findViewById(R.id.rl_layout).performClick();
        View refunded = next(main).getWindow().getDecorView();
        waitFor("its detail: 中止交易 with the refunded amount", () -> "中止交易 ¥200.00".equals(((TextView) refunded.findViewById(R.id.tv_title)).getText()
                + " " + ((TextView) refunded.findViewById(R.id.tv_refund_price)).getText()));
        // The provider counter follows the picked city, so it reads 0 after switching to 北京市.
        assertEquals("no provider in 北京市", "0", ((TextView) home.findViewById(R.id.tv_user_count)).getText().toString());

        home.findViewById(R.id.next_month).performClick();
        Activity bobao = next(main);
        RecyclerView list = bobao.findViewById(R.id.smartRefreshLayout_adress_list_rc);
        // Exactly two broadcast items are expected; item 1 is the one bound and clicked below.
        waitFor("broadcast list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder won = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(won, 1);
        assertEquals("dated when DD1007 was won", "2024-02-04 14:00:00", ((TextView) won.itemView.findViewById(R.id.tv_time)).getText().toString());
        won.itemView.performClick(); // 王五成功中标“云帆”: its project
        assertEquals("DD1007", shadowOf(bobao).getNextStartedActivity().getStringExtra("orderNo"));
        aUserPause();
        // The ViewPager is searched for inside the banner widget; instantiateItem then returns
        // page 1's view, which is clicked directly.
        ViewPager banners = find(home.findViewById(R.id.bannerViewPager), ViewPager.class);
        ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick(); // 公司注册 5天拿照: a product
        assertEquals("P0005", shadowOf(main).getNextStartedActivity().getStringExtra("extra_product_id"));
        assertEquals("no A05 advert: no empty slot that opens nothing", View.GONE, home.findViewById(R.id.iv_advist_5).getVisibility());
        for (int tile : new int[]{R.id.iv_advist_center, R.id.iv_advist_right, R.id.iv_miaowen_2}) { // the A02 and A03 tiles the page shows
            aUserPause();
            home.findViewById(tile).performClick();
            // A tile that is not VISIBLE passes at once; a visible one must have started an
            // activity. getNextStartedActivity consumes the intent, so each loop turn checks only
            // its own click.
            assertTrue("a tile shown opens its advert", home.findViewById(tile).getVisibility() != View.VISIBLE || shadowOf(main).getNextStartedActivity() != null);
        }

        // The "first" flag is cleared in preferences before the main screen is rebuilt, so the
        // rebuilt screen behaves as for a returning user.
        SharedPreferencesTool.getInstance(main).putBoolean("first", false); // a returning user: the activity pop-up
        // Rebuilding reassigns main; the pop-up is then recognised by its iv_success view.
        mainScreen();
        waitFor("the activity pop-up", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_success) != null);
    }

    /** For a guest: the home page asks to log in, and its button opens the login screen. */
    @Test
    public void guestHomeAsksToLogIn() {
        View home = mainScreen();
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_login_layout_id).getVisibility());
        // The login button must open LoginMainActivity, checked by the started intent's class
        // name.
        home.findViewById(R.id.tv_login_id).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife enables clicks again on the next main-loop turn
    }

    /** The city list comes from the server; the picked city goes back to the home title bar. */
    @Test
    public void chooseCity() {
        View home = home();
        waitFor("tender list", () -> count(home, R.id.rv_bid_center_List) > 0);
        // The city picker is opened from the title bar's address area; its intent is reused for
        // receiveResult below.
        home.findViewById(R.id.ll_address).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity cities = Robolectric.buildActivity(CityListNewActivity.class, request).setup().get();
        ListView list = cities.findViewById(R.id.list_view);
        waitFor("city groups", () -> list.getAdapter().getCount() == 5); // located city, hot cities, B, G, S
        // Group 0, the located city, is skipped; g runs from 1 to 4 and indexes the expected
        // strings at g - 1.
        for (int g = 1; g < 5; g++) { // the hot grid holds the hot cities, each letter group the areas of its letter
            View group = list.getAdapter().getView(g, null, list);
            AdapterView<?> areas = group.findViewById(R.id.city_list_name_id);
            StringBuilder shown = new StringBuilder(((TextView) group.findViewById(R.id.alpha)).getText() + ":");
            for (int i = 0; i < areas.getAdapter().getCount(); i++) {
                AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO area = (AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO) areas.getAdapter().getItem(i);
                // The hot group lists area names, while letter groups list area initials, so group
                // "G" with two areas reads "G:G G ".
                shown.append(g == 1 ? area.areaName : area.areaInitials).append(' ');
            }
            assertEquals(new String[]{"热门城市:北京市 上海市 广州市 深圳市 ", "B:B B ", "G:G G ", "S:S S S "}[g - 1], shown.toString());
        }
        ((EditText) cities.findViewById(R.id.title_bar_search_other_five_txt_id)).setText("GZ"); // typed in capitals
        // Typing "GZ" in capitals still leaves one area in the G group, so the filter matches
        // regardless of letter case.
        assertEquals(1, ((AdapterView<?>) list.getAdapter().getView(3, null, list).findViewById(R.id.city_list_name_id)).getAdapter().getCount());
        ((EditText) cities.findViewById(R.id.title_bar_search_other_five_txt_id)).setText("gz"); // 广州's initials
        // The group view is fetched again after the text change, because getView with no recycled
        // view builds a fresh group that reflects the current filter.
        AdapterView<?> cityG = list.getAdapter().getView(3, null, list).findViewById(R.id.city_list_name_id);
        assertEquals(1, cityG.getAdapter().getCount());
        cityG.performItemClick(cityG.getAdapter().getView(0, null, cityG), 0, 0);
        // Picking a city finishes the picker with result code 10000, the same code passed to
        // receiveResult.
        assertTrue(cities.isFinishing());
        assertEquals(10000, shadowOf(cities).getResultCode());
        shadowOf(main).receiveResult(request, 10000, shadowOf(cities).getResultIntent());
        waitFor("city in the title bar", () -> "广州市".equals(((TextView) home.findViewById(R.id.tv_address)).getText().toString()));
        waitFor("no tender of 广州市", () -> count(home, R.id.rv_bid_center_List) == 0 && noRequestUnderWay()); // the seeded ones are 北京's and 上海's
    }

    /** "More" providers lists them; a provider opens its profile with its reviews. */
    @Test
    public void viewProvider() {
        View home = home();
        home.findViewById(R.id.iv_goodsservice_more).performClick();
        Activity providers = next(main);
        RecyclerView list = providers.findViewById(R.id.recyclerView);
        // Three providers are expected before the list is laid out.
        waitFor("providers", () -> list.getAdapter().getItemCount() == 3);
        // Measuring with 0 specs (UNSPECIFIED) and laying out at 1080 by 5000 makes the
        // RecyclerView create child views, so getChildAt(0) returns a real row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The expected bid count is derived from the store by counting quotes whose serverNo is
        // SV001, so the list and the profile are both checked against that one number.
        String bids = String.valueOf(server.store().all("quotes").stream().filter(q -> "SV001".equals(q.get("serverNo").getAsString())).count());
        assertEquals("the bids the store holds", "竞标 " + bids + " 单", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goodsservice_itemnum)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_layout).performClick();
        Activity profile = next(providers);
        waitFor("profile", () -> "金牌服务商".equals(((TextView) profile.findViewById(R.id.tv_grade)).getText().toString()));
        assertEquals("the same count as the list", bids, ((TextView) profile.findViewById(R.id.tv_value_1)).getText().toString());
        // serverNo is turned into text with String.valueOf and its quotes are stripped, since a
        // JSON string prints with quotes: "\"SV001\"" becomes SV001. Orders with status 98 or 99
        // count as finished.
        String done = String.valueOf(server.store().all("serviceOrders").stream().filter(o -> "SV001".equals(String.valueOf(o.get("serverNo")).replace("\"", ""))
                && (o.get("orderStatus").getAsInt() == 98 || o.get("orderStatus").getAsInt() == 99)).count());
        assertEquals("完成数 the finished orders the store holds", done, ((TextView) profile.findViewById(R.id.tv_value_3)).getText().toString());
        assertEquals("累计完成服务金额: the prices of those finished orders (DD1007)", "1200.00", ((TextView) profile.findViewById(R.id.tv_total_money)).getText().toString());
        RecyclerView orders = profile.findViewById(R.id.recyclerView);
        waitFor("finished orders", () -> orders.getAdapter().getItemCount() > 0);
        orders.measure(0, 0);
        orders.layout(0, 0, 1080, 5000);
        // The expected days come from quote BJ007's actualCompleteDays in the store, followed by
        // 天.
        assertEquals("DD1007's 完成天数: its actual days, as its order detail shows them", record("quotes", "quoteNo", "BJ007").get("actualCompleteDays").getAsString() + "天",
                ((TextView) orders.getChildAt(0).findViewById(R.id.tv_complete_days)).getText().toString());
        assertEquals("the platform's reply, not the review again", "感谢信任！",
                ((TextView) orders.getChildAt(0).findViewById(R.id.tv_platfrom_answer_content)).getText().toString());
        aUserPause();
        profile.findViewById(R.id.tv_middle_evaluate).performClick(); // 中评（0）
        // The middle-review filter must empty the list.
        waitFor("no middle reviews listed", () -> orders.getAdapter().getItemCount() == 0);
    }

    /** News "more" opens the H5 news page with the token; a coupon offered by a page is exchanged; the rules list shows. */
    @Test
    public void readH5Pages() throws Exception {
        View home = home();
        waitFor("news types", () -> count(home, R.id.rv_news_List) > 0);
        home.findViewById(R.id.iv_news_more).performClick();
        // Only create() runs first, so the loaded URL can be read before the activity is started,
        // resumed and shown below.
        ActivityController<CommonWebViewActivity> page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(main).getNextStartedActivity()).create();
        CommonWebViewActivity web = page.get();
        // The token is read from the same preferences under GLOABLE_USER_TOKEN, so the URL check
        // follows whatever token the login stored.
        String token = SharedPreferencesTool.getInstance(web).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL must begin with Constant.newsList and end with the token and from=app
        // parameters, in that order.
        assertTrue(url, url.startsWith(Constant.newsList) && url.endsWith("&token=" + token + "&from=app"));
        page.start().resume().visible();

        // The activity method is called directly first; the same offer is then made through the
        // page bridge below.
        web.goExchangeCoupon("NV2024", "新人专享券");
        waitFor("coupon dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange).performClick();
        waitFor("exchange", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the exchange, the store's coupon with code NV2024 carries userId 1.
        assertEquals("1", record("coupons", "exchangeCode", "NV2024").get("userId").getAsString());
        // The bridge is the object registered on the WebView under java_obj; it is held only as
        // Object here, so its method is found and invoked by reflection, and setAccessible allows
        // the call even if its class is not public.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("java_obj");
        java.lang.reflect.Method offer = bridge.getClass().getMethod("goExchangeCoupon", String.class, String.class);
        offer.setAccessible(true);
        offer.invoke(bridge, "NV2024", "新人专享券"); // as the page calls it: window.java_obj.goExchangeCoupon
        // isShowing is read without a null check, so this relies on the dialog from the earlier
        // direct call already existing.
        waitFor("coupon dialog from the page", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange) != null);

        MyGuizeCenterActivity rules = Robolectric.buildActivity(MyGuizeCenterActivity.class).setup().get();
        ExpandableListView list = rules.findViewById(R.id.expandlistview);
        // The rules list must come back with exactly one group.
        waitFor("rules", () -> list.getExpandableListAdapter().getGroupCount() == 1);
    }

    /** The invite advert opens the invite page; its bridge opens the share sheet and the invitation records. */
    @Test
    public void inviteFriends() throws Exception {
        View home = home();
        // The advert is clicked on every poll until a click starts an activity, since it does
        // nothing until the advert data has loaded; peek leaves the intent for the next line to
        // consume.
        waitFor("the invite advert", () -> home.findViewById(R.id.iv_miaowen_1).performClick() && shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<CommonWebViewActivity> page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(main).getNextStartedActivity()).create();
        CommonWebViewActivity web = page.get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example/invite?from=app&token=")); // the advert's link from the server
        aUserPause(); // a link with a query of its own keeps it, and from=app joins it with &
        // A jump of type 4 with a link that already has a query is made directly, to check how
        // from=app is joined to it.
        AdverstJumpUtils.adverstJump(main, new com.google.gson.Gson().fromJson("{jumpType:4,pictureJump:'https://h5.example/invite?ch=home'}", AdvertListBean.ContentBean.AdvertDataBean.class), 0);
        assertEquals("https://h5.example/invite?ch=home&from=app", shadowOf(main).getNextStartedActivity().getStringExtra("htmlUrl"));
        // The page is started, resumed and shown only now, after its URL was checked, and before
        // the bridge is called.
        page.start().resume().visible();
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("java_obj");
        java.lang.reflect.Method invite = bridge.getClass().getMethod("invitationFriends");
        invite.setAccessible(true);
        invite.invoke(bridge);
        // Both the share sheet and a stopped spinner are required, so a spinner left over the page
        // would fail even though the sheet opened.
        waitFor("share sheet", HomeJobsTest::shareSheetShown);
        assertFalse("the spinner stops", spinnerShown(web));
        // Child 1 of the save row is taken as its label.
        TextView save = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_save)).getChildAt(1);
        int[] at = new int[2];
        save.getLocationInWindow(at);
        // The label counts as shown whole when it is at least one line tall and its bottom lies
        // within the root view.
        assertTrue("保存图片 shows whole inside the window", save.getHeight() >= save.getLineHeight() && at[1] + save.getHeight() <= save.getRootView().getHeight());
        java.io.File album = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "demoapp");
        album.getParentFile().mkdirs();
        // A plain file is created where the album folder goes; createNewFile returns true only if
        // nothing existed there, and with the path taken by a file, saving the picture fails with
        // 保存图片失败.
        assertTrue("a file where the album folder goes: the picture can't be written", album.createNewFile());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_save).performClick();
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());

        java.lang.reflect.Method rewards = bridge.getClass().getMethod("invitationReward");
        rewards.setAccessible(true);
        rewards.invoke(bridge);
        // invitationReward starts its activity from the web page, so the next intent is taken from
        // web, not main.
        Activity invites = next(web);
        RecyclerView list = invites.findViewById(R.id.recyclerView);
        waitFor("invitation records", () -> list.getAdapter().getItemCount() == 2);
        // The count label must agree with the two records listed.
        assertEquals("2人", ((TextView) invites.findViewById(R.id.tv_count)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // After layout, the first record must be as wide as the list itself.
        assertEquals("a record spans the list", list.getWidth(), list.getChildAt(0).getWidth());
    }

    /** "More" hot business opens the categories tab; a product of the first category opens its detail. */
    @Test
    public void openServiceProduct() {
        View home = home();
        home.findViewById(R.id.iv_hot_yewu_more).performClick();
        // Idling the main looper lets the switch to the categories tab finish before its fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View category = null;
        // If more than one AllCategoryFragment is attached, the last one met is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllCategoryFragment) {
                category = f.getView();
            }
        }
        RecyclerView products = category.findViewById(R.id.recyclerView_right);
        waitFor("products of the first category", () -> products.getAdapter().getItemCount() > 0);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 5000);
        RecyclerView kinds = category.findViewById(R.id.recyclerView_left);
        kinds.measure(0, 0);
        // The category column is laid out 300 wide, and its first row must fill that width.
        kinds.layout(0, 0, 300, 5000);
        assertEquals("a category spans its column", kinds.getWidth(), kinds.getChildAt(0).getWidth());
        ViewGroup choices = products.getChildAt(0).findViewById(R.id.flowLayout);
        // The first choice's text is saved, then clicked, and the detail screen must show the same
        // name.
        String name = ((TextView) choices.getChildAt(0)).getText().toString();
        choices.getChildAt(0).performClick();
        Activity detail = next(main);
        waitFor("product detail", () -> name.equals(((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString()));
    }

    /** The product detail's share icon opens the share sheet with the server's card; WeChat is not installed here. */
    @Test
    public void shareProduct() {
        home();
        // The share button setting defaults to "0" here; waiting for "1" means the server's app
        // settings have reached preferences before the detail screen is built.
        waitFor("app settings", () -> "1".equals(SharedPreferencesTool.getInstance(main).getString("sp_show_share_btn_id", "0")));
        // The detail is opened straight from an intent carrying product P0001, without going
        // through the home page.
        Intent intent = new Intent(main, ProductDetailNewActivity.class).putExtra("extra_product_id", "P0001");
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        waitFor("product", () -> "商标注册申请".equals(((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString()));
        RecyclerView deals = detail.findViewById(R.id.recyclerView);
        waitFor("the product's past deals", () -> deals.getAdapter() != null && deals.getAdapter().getItemCount() > 0);
        deals.measure(0, 0);
        deals.layout(0, 0, 1080, 5000);
        // The first past deal shows its winning quote's days.
        assertEquals("the winning quote's days", "20天", ((TextView) deals.getChildAt(0).findViewById(R.id.tv_chengnuo_time)).getText().toString());
        detail.findViewById(R.id.iv_right_ico).performClick();
        waitFor("share sheet", HomeJobsTest::shareSheetShown);
        // Tapping the ll_layout_wx row must give the toast for a missing client.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_wx).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // a project shared as the network drops: the failure shows, and no spinner is left turning over the screen
        com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity project = Robolectric.buildActivity(
                com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity.class, new Intent().putExtra("orderNo", "DD1002")).setup().get();
        // The project must finish loading before the server is stopped, so only the share request
        // meets the dropped connection.
        waitFor("the project", AppTestSupport::noRequestUnderWay);
        server.stop();
        aUserPause();
        project.findViewById(R.id.ll_layout_share).performClick();
        waitFor("the failure", () -> "连接服务器异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()) && noRequestUnderWay());
        // The spinner must be GONE after the failure.
        assertFalse("the share's spinner", spinnerShown(project));
    }

    /** For a want-to-buy request: its menu's 分享 answers the request's card and opens the share sheet. */
    @Test
    public void shareWantToBuyRequest() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketBuyDetailActivity.class).putExtra("detailNo", "QG001");
        MarketBuyDetailActivity buy = Robolectric.buildActivity(MarketBuyDetailActivity.class, intent).setup().get();
        waitFor("request detail", () -> ((TextView) buy.findViewById(R.id.tv_title)).length() > 0);
        buy.findViewById(R.id.market_iv_more).performClick();
        // The menu is read from the latest popup window the application shows; its last item is
        // 分享.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list);
        menu.performItemClick(null, menu.getCount() - 1, 0); // 分享
        waitFor("share sheet", HomeJobsTest::shareSheetShown);
    }

    /** An empty keyword is refused; a keyword opens the results with the matching services. */
    @Test
    public void search() {
        View home = home();
        home.findViewById(R.id.rl_search).performClick();
        MarketSearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.market_et_search);
        // Searching with no text must be refused with a toast, and no results screen is opened.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词进行搜索!", ShadowToast.getTextOfLatestToast());
        keyword.setText("专利");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = next(search);
        RecyclerView list = results.findViewById(R.id.recycle);
        waitFor("results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exactly one matching service is expected in the adapter's data.
        assertEquals("the one patent service", 1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        keyword.setText("商标");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity listings = next(search);
        // Each search opens a new results screen, so the listings are taken from the screen
        // started by the second search.
        listings.findViewById(R.id.search_assignment_rl).performClick(); // the listings tab
        RecyclerView rows = listings.findViewById(R.id.recycle);
        // Six listings are expected before sorting and filtering.
        waitFor("the 6 listings", () -> listingNames(rows).size() == 6);
        pickMenu(listings, R.id.ll_paixu, 0); // 价格从低到高
        waitFor("the cheapest first", () -> "张记".equals(listingNames(rows).get(0)));
        pickMenu(listings, R.id.ll_faburen, 1); // 企业卖家
        waitFor("the business sellers' two", () -> java.util.Arrays.asList("安心宝", "智联").equals(listingNames(rows)));
        // The keypad keys 1, 00, 00 enter 10000; tap returns false for a missing key, so each key
        // is asserted.
        listings.findViewById(R.id.et_min).performClick(); // the price keypad: whole amounts, as the screen reads them
        for (String key : new String[]{"1", "00", "00", "完成"}) {
            assertTrue(key, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), key));
        }
        listings.findViewById(R.id.tv_queding).performClick();
        waitFor("the one above 10000", () -> java.util.Arrays.asList("智联").equals(listingNames(rows)));
        listings.findViewById(R.id.et_max).performClick(); // an upper bound past int's range: 3000000000
        // 3 followed by four 00 keys and one 0 gives 3000000000, above int's largest value
        // 2147483647.
        for (String key : new String[]{"3", "00", "00", "00", "00", "0", "完成"}) {
            assertTrue(key, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), key));
        }
        listings.findViewById(R.id.tv_queding).performClick();
        // The list must still hold only 智联 once the request for the over-large bound has finished.
        waitFor("still the one above 10000", () -> noRequestUnderWay() && java.util.Arrays.asList("智联").equals(listingNames(rows)));
        listings.findViewById(R.id.ll_diqu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The area list is found by type inside the area dialog's window.
        ListView areas = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        waitFor("the areas", () -> areas.getCount() > 0);
        areas.performItemClick(null, 0, 0); // 全国
        assertEquals("全国", ((TextView) listings.findViewById(R.id.tv_diqu)).getText().toString());
    }

    /**
     * Clicks a button that opens the select menu popup, then picks the item at the given position
     * in the latest popup window's list; no item view is passed to the click.
     */
    private static void pickMenu(Activity on, int button, int item) {
        on.findViewById(button).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_menu_list)).performItemClick(null, item, 0);
    }

    /** Taps the view under root that shows this text; false when there is none. */
    private static boolean tap(View root, String text) {
        // Only a TextView, or a subclass such as a button, whose text equals the key exactly
        // counts; the result is performClick's, true only when a click listener ran.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The search goes depth-first in child order and stops at the first match that handles the
        // click; a match that returns false lets the search continue with the next sibling.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Names are read in the adapter's data order, so the sort checks see the order the screen
     * shows.
     */
    private static java.util.List<String> listingNames(RecyclerView rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            // Every data item is cast to the listing bean, so a list holding any other row type
            // would throw here.
            names.add(((AssignmentListBean.ContentBeanX.ContentBean) o).getTrademarkName());
        }
        return names;
    }
}
