package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.BuyReleaseActivity;
import com.norvotia.c.client.market.activity.GoodsEditActivity;
import com.norvotia.c.client.market.activity.GoodsReleaseActivity;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.market.activity.MarketMineBuyActivity;
import com.norvotia.c.client.market.activity.MarketMineReleasedActivity;
import com.norvotia.c.client.market.activity.MarketReportActivity;
import com.norvotia.c.client.market.activity.MarketTransactionCaseActivity;
import com.norvotia.c.client.market.activity.MarketWantToBuyGoodsActivity;
import com.norvotia.c.client.market.activity.MarketWholeBuysActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.fragment.HerBuyInfoFragment;
import com.norvotia.c.client.market.fragment.MarketCategoryFragment;
import com.norvotia.c.client.market.fragment.MarketTradeOtherFragment;
import com.norvotia.c.client.market.fragment.TradeMarketFragment;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.market.fragment.TransactionCaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The market: tab and past deals, its home, listings, a listing, profiles, want-to-buy, publishing, my listings, reports. */
public class MarketJobsTest extends AppTestSupport {

    /** Started as on a device, where the first layout pass comes before the server's answers. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create();
        View decor = c.get().getWindow().getDecorView();
        layout(decor);
        return c.start().postCreate(null).resume().visible().get();
    }

    private static <T extends Activity> T plain(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (F) f;
            }
            F child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        waitFor(type.getSimpleName(), () -> fragment(a.getSupportFragmentManager(), type) != null);
        return fragment(a.getSupportFragmentManager(), type);
    }

    /** Lays a list out and clicks its item, as a tap does. */
    private static void clickItem(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The main screen's market tab fills its category pager with listings. */
    @Test
    public void browseMarketTab() {
        loginAs("13800000001");
        record("marks", "trademarkNo", "TM010").addProperty("sendTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        ActivityController<MainFragmentActivity> screen = Robolectric.buildActivity(MainFragmentActivity.class, new Intent()).setup();
        MainFragmentActivity main = screen.get();
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(1);
        MarketTradeOtherFragment tab = fragment(main, MarketTradeOtherFragment.class);
        waitFor("listings of the first category", () -> count(tab.getView(), R.id.rv_list) > 0);
        // the category's one page is all shown: a pull up at the end of the tab finds no page left, and its footer stops turning
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = fragment(main, com.norvotia.c.client.market.fragment.MarketTrade2Fragment.class).getView().findViewById(R.id.smRefresh);
        waitFor("the answers shown", () -> noRequestUnderWay());
        layout(main.getWindow().getDecorView());
        androidx.core.widget.NestedScrollView page = find(pull, androidx.core.widget.NestedScrollView.class);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        layout(main.getWindow().getDecorView());
        long t = android.os.SystemClock.uptimeMillis();
        float y = pull.getHeight() - 50;
        for (int i = 0; i <= 11; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, 200, y - 60 * Math.min(i, 10), 0));
        }
        assertTrue("the pull lifts the page", page.getTranslationY() < 0);
        waitFor("the footer stops", () -> !pull.isLoading());
        // pulled down far enough at the top, the header asks to let go; let go, the tab reloads
        page.scrollTo(0, 0);
        layout(main.getWindow().getDecorView());
        t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, 200, 100 + 60 * i, 0));
        }
        assertEquals("释放立即刷新", ((TextView) pull.findViewById(R.id.refresh_tv)).getText().toString());
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 200, 700, 0));
        waitFor("the header closes", () -> !pull.isRefreshing() && noRequestUnderWay());
        // 平台最新 lists the newest first, as 最新上线 does: 极光, listed again today, leads the 2024 ones
        RecyclerView newest = find(fragment(main, com.norvotia.c.client.market.fragment.MarketTrade2Fragment.class).getView().findViewById(R.id.market_platform_newest), RecyclerView.class); // the strip under the 平台最新 heading
        waitFor("平台最新", () -> newest.getAdapter() != null && newest.getAdapter().getItemCount() > 0);
        newest.stopScroll(); // the strip scrolls by itself: back to its start
        newest.scrollToPosition(0);
        layout(newest);
        assertEquals("极光", ((TextView) newest.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString());

        // 张三 logs out (设置 → 退出登录): back on the market tab, the guest sees no count of his messages, 李四 his own
        TextView badge = fragment(main, com.norvotia.c.client.market.fragment.MarketTrade2Fragment.class).getView().findViewById(R.id.msg_number);
        waitFor("his unread count", badge::isShown);
        screen.pause();
        Activity settings = plain(com.norvotia.c.client.app.ui.my.setting.SettingActivity.class, new Intent());
        settings.findViewById(R.id.tv_login_out).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("logged out", settings::isFinishing);
        screen.resume();
        assertTrue("no unread count for a guest", !badge.isShown());
        loginAs("13800000002");
        screen.pause().resume();
        waitFor("李四's own unread count", () -> badge.isShown() && "1".contentEquals(badge.getText()));
    }

    /** Past deals: the categories become tabs and each shows the sold listings. */
    @Test
    public void browsePastDeals() {
        MarketTransactionCaseActivity cases = plain(MarketTransactionCaseActivity.class, new Intent());
        assertEquals("往期成交", text(cases, R.id.tv_title_market_center));
        TransactionCaseFragment tab = fragment(cases, TransactionCaseFragment.class);
        waitFor("past deals", () -> count(tab.getView(), R.id.market_rv_msg) > 0);
        RecyclerView rows = tab.getView().findViewById(R.id.market_rv_msg);
        clickItem(rows, 0); // lays the list out
        assertEquals("a row spans the list", rows.getWidth(), rows.getChildAt(0).getWidth());
    }

    /** The market's own home opened on its category tab shows the category tree; its last tab counts my listings. */
    @Test
    public void useMarketHome() {
        loginAs("13800000001");
        MarketHomeActivity home = plain(MarketHomeActivity.class, new Intent().putExtra("type", "sort"));
        MarketCategoryFragment sort = fragment(home, MarketCategoryFragment.class);
        waitFor("first categories", () -> count(sort.getView(), R.id.rv_left) > 0);
        waitFor("second categories", () -> count(sort.getView(), R.id.rv_right) > 0);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        TradeMarketFragment mine = fragment(home, TradeMarketFragment.class);
        waitFor("my listings counted", () -> "1".equals(((TextView) mine.getView().findViewById(R.id.trade_market_mine_relsease_number)).getText().toString()));
    }

    /** A category tab of the market home shows that category's listings. */
    @Test
    public void marketHomeCategoryTab() {
        loginAs("13800000001");
        MarketHomeActivity home = plain(MarketHomeActivity.class, new Intent());
        RecyclerView guess = fragment(home, com.norvotia.c.client.market.fragment.HomeSubFragment.class).getView().findViewById(R.id.market_home_fragment_recyclerView);
        waitFor("the deals broadcast", () -> { layout(guess); ViewGroup t = guess.findViewById(R.id.limitScroll); return t != null && t.getChildCount() > 0; });
        ViewGroup ticker = guess.findViewById(R.id.limitScroll);
        ticker.getChildAt(0).findViewById(R.id.tv_title).performClick(); // a deal: its listing
        assertTrue(java.util.Arrays.asList("TM009", "TM012").contains(shadowOf(home).getNextStartedActivity().getStringExtra("detailNo")));
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.market_home_tabLayout);
        waitFor("category tabs", () -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        com.norvotia.c.client.market.fragment.HomeSubRvFragment tab = fragment(home, com.norvotia.c.client.market.fragment.HomeSubRvFragment.class);
        waitFor("its listings shown", () -> count(tab.getView(), R.id.rv_list) > 0 && tab.getView().findViewById(R.id.rv_list).isShown());
    }

    /** The market home's list, its header's banner showing that many pages. */
    private static RecyclerView homeList(MarketHomeActivity home, int pages) {
        RecyclerView guess = fragment(home, com.norvotia.c.client.market.fragment.HomeSubFragment.class).getView().findViewById(R.id.market_home_fragment_recyclerView);
        waitFor("the banner", () -> { layout(guess); View b = guess.findViewById(R.id.market_bannerViewPager); return b != null && find(b, ViewPager.class).getAdapter().getCount() == pages; });
        return guess;
    }

    /** A banner page whose colour the server left empty: swiping to it keeps the market home going. */
    @Test
    public void bannerPageWithoutColour() {
        com.google.gson.JsonArray ads = record("adverts", "positionNo", "trade-banner").getAsJsonArray("advertList");
        com.google.gson.JsonObject plainAd = ads.get(0).getAsJsonObject().deepCopy();
        plainAd.addProperty("colorValue", "");
        ads.add(plainAd);
        ViewPager pages = find(homeList(plain(MarketHomeActivity.class, new Intent()), 2).findViewById(R.id.market_bannerViewPager), ViewPager.class);
        pages.setCurrentItem(1);
        assertEquals(1, pages.getCurrentItem());
    }

    /** The market's 保障 page, opened from the home's 查看详情 and from its banner, closes when its script asks (dismiss). */
    @Test
    public void marketPagesCloseWhenAsked() throws Exception {
        MarketHomeActivity home = plain(MarketHomeActivity.class, new Intent());
        RecyclerView guess = homeList(home, 1);
        for (View entry : new View[] {guess.findViewById(R.id.index_look_info), find(guess.findViewById(R.id.market_bannerViewPager), ViewPager.class).getChildAt(0)}) {
            entry.performClick();
            Activity page = next(home);
            Object bridge = shadowOf(find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("java_obj");
            java.lang.reflect.Method dismiss = bridge.getClass().getMethod("dismiss");
            assertTrue(dismiss.isAnnotationPresent(android.webkit.JavascriptInterface.class));
            dismiss.setAccessible(true);
            dismiss.invoke(bridge);
            assertTrue(page.getClass().getSimpleName(), page.isFinishing());
        }
    }

    /** The listings of one category, as a category tap opens them, narrowed by area and by a lowest price set in the filter panel; the home's 认证 entry lists certified ones. */
    @Test
    public void browseListingsByCategory() {
        TestActivity list = start(TestActivity.class, new Intent().putExtra("secondCategoryNo", "C0103").putExtra("secondCategoryName", "第9类 电子科技"));
        RecyclerView rows = list.findViewById(R.id.recycle_all);
        waitFor("both listings and the filter panel's choices", () -> goods(rows) == 2 && noRequestUnderWay());
        pickArea(list, "北京市", "北京市", "朝阳区");
        waitFor("the one listed in 北京", () -> goods(rows) == 1 && firstName(rows).endsWith("智联"));
        pickArea(list, "全国");
        waitFor("both again", () -> goods(rows) == 2);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the refresh header's close, which the panel's autoRefresh waits for
        list.findViewById(R.id.layout_screen).performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) panel.findViewById(R.id.screen_min_price)).setText("26000"); // the bound itself is in the range
        panel.findViewById(R.id.screen_commit).performClick();
        waitFor("the dearer one only", () -> goods(rows) == 1);

        RecyclerView certified = start(TestActivity.class, new Intent().putExtra("from", TestActivity.HOME_AUTH)).findViewById(R.id.recycle_all);
        waitFor("the 7 certified listings", () -> goods(certified) == 7);

        // 第25类's panel offers 商标类型: 中文 keeps its two listings, 云帆 and 张记
        RecyclerView clothing = start(TestActivity.class, new Intent().putExtra("secondCategoryNo", "C0101").putExtra("secondCategoryName", "第25类 服装鞋帽")).findViewById(R.id.recycle_all);
        waitFor("its two listings", () -> goods(clothing) == 2 && noRequestUnderWay());
        assertEquals("both are Chinese marks", 2, chineseMarksListed(clothing));
    }

    /** Taps 地区 and picks an area level by level, each level's list loaded first. */
    private static void pickArea(Activity on, String... names) {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the refresh header's close, which autoRefresh waits for
        on.findViewById(R.id.layout_diqu).performClick();
        String[] shown = {""};
        for (String name : names) {
            ListView[] areas = new ListView[1];
            waitFor(name, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && (areas[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)) != null
                    && areas[0].getCount() > 0 && !shown[0].equals(areaName(areas[0], 0)) && position(areas[0], name) >= 0);
            shown[0] = areaName(areas[0], 0);
            areas[0].performItemClick(null, position(areas[0], name), 0);
        }
    }

    private static String areaName(ListView areas, int i) {
        return ((AdressBean) areas.getItemAtPosition(i)).getAreaName();
    }

    private static int position(ListView areas, String name) {
        for (int i = 0; i < areas.getCount(); i++) {
            if (name.equals(areaName(areas, i))) {
                return i;
            }
        }
        return -1;
    }

    /** A category's listings, the advertised one too, sorted by price, narrowed by seller type and by an attribute. */
    @Test
    public void sortAndNarrowListingsOfCategory() {
        TestActivity list = start(TestActivity.class, new Intent().putExtra("secondCategoryNo", "C0102").putExtra("secondCategoryName", "第35类 广告销售"));
        RecyclerView rows = list.findViewById(R.id.recycle_all);
        waitFor("the advertised listing too", () -> goods(rows) == 2 && firstName(rows).endsWith("青山绿水") && noRequestUnderWay());
        pickMenu(list, R.id.layout_select_menu01, 0);
        waitFor("the cheaper first", () -> goods(rows) == 2 && firstName(rows).endsWith("安心宝") && noRequestUnderWay());
        pickMenu(list, R.id.layout_faburen, 0);
        waitFor("personal sellers only", () -> goods(rows) == 1 && firstName(rows).endsWith("青山绿水") && noRequestUnderWay());
        pickMenu(list, R.id.layout_faburen, 2);
        waitFor("every seller", () -> goods(rows) == 2 && noRequestUnderWay());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.findViewById(R.id.layout_screen).performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(864, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 864, 1920);
        RecyclerView values = ((RecyclerView) panel.findViewById(R.id.screen_rv)).getChildAt(0).findViewById(R.id.screen_value_item);
        values.getChildAt(1).findViewById(R.id.screen_layout).performClick();
        panel.findViewById(R.id.screen_commit).performClick();
        waitFor("English marks only", () -> goods(rows) == 1 && firstName(rows).endsWith("安心宝"));
        // a seller registered today lists one here: he is among the personal sellers, as the seeded ones are
        register("13900000008", R.id.radio_btn_1);
        publish(start(GoodsReleaseActivity.class, new Intent().putExtra("categoryNo", "C0102").putExtra("categoryName", "第35类 广告销售")), "晨星", "广告类两字商标", "9000");
        TestActivity again = start(TestActivity.class, new Intent().putExtra("secondCategoryNo", "C0102").putExtra("secondCategoryName", "第35类 广告销售"));
        RecyclerView more = again.findViewById(R.id.recycle_all);
        waitFor("the new listing too", () -> goods(more) == 3 && noRequestUnderWay());
        pickMenu(again, R.id.layout_faburen, 0);
        waitFor("personal sellers, the new one too", () -> goods(more) == 2 && noRequestUnderWay());
    }

    /** Publishes a listing through the release form: title, description, region, price through the price dialog, agreement, submit. */
    private void publish(GoodsReleaseActivity form, String title, String description, String price) {
        ((EditText) form.findViewById(R.id.market_et_goods_title)).setText(title);
        ((EditText) form.findViewById(R.id.market_et_goods_des)).setText(description);
        pickFirstRegion(form, R.id.layout_select_address);
        waitFor("the form's price rules loaded", AppTestSupport::noRequestUnderWay);
        form.findViewById(R.id.layout_market_price).performClick();
        Dialog prices = ShadowDialog.getLatestDialog();
        prices.findViewById(R.id.et_charge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.bindding_qssqzs_bz_content)).setText(price);
        input.findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        waitFor("fee", () -> ((TextView) prices.findViewById(R.id.tv_platform_input)).getText().length() > 0);
        prices.findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.hetong_agree).performClick();
        form.findViewById(R.id.market_tv_submit).performClick();
        waitFor("new listing", () -> record("marks", "trademarkName", title) != null);
    }

    /** Opens the form's region picker and picks its first region (全国). */
    private static void pickFirstRegion(Activity form, int button) {
        form.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView regions = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        waitFor("regions", () -> regions.getAdapter().getCount() > 0);
        regions.performItemClick(null, 0, 0);
    }

    /** Taps a drop-down button of the list and an item of the menu it shows. */
    private static void pickMenu(Activity on, int button, int item) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the header closes after its finish delay; autoRefresh waits for that
        on.findViewById(button).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_menu_list);
        menu.performItemClick(null, item, 0);
    }

    /** The title shown on the list's first row. */
    private static String firstName(RecyclerView rows) {
        layout(rows);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        TextView name = first == null ? null : first.itemView.findViewById(R.id.market_goods_name);
        return name == null ? "" : name.getText().toString();
    }

    /** Rows of the main list, leaving out the "猜你想要" header and its recommendations. */
    private static int goods(RecyclerView rows) {
        int n = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            n += rows.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return n;
    }

    /** A transfer shortcut's requests; the keyboard's search key of its search field searches them. */
    @Test
    public void searchRequestsOfTransferShortcut() {
        MarketWholeBuysActivity buys = start(MarketWholeBuysActivity.class, new Intent().putExtra("type", "wangbuy").putExtra("secondCategoryNo", "C01"));
        waitFor("requests", () -> count(buys.getWindow().getDecorView(), R.id.rv_whole_goods) > 0);
        // its rows show none of the 可议价 | 包过户 | 已认证 tags, which their adapter never sets
        RecyclerView rows = buys.findViewById(R.id.rv_whole_goods);
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        for (int tag : new int[] {R.id.iv_change_price, R.id.iv_ghf, R.id.tv_reanzheng}) assertTrue("no tag shown", !row.findViewById(tag).isShown());
        // and the poster's avatar, which they read from userImg
        com.norvotia.c.client.market.bean.GoodsEsBean.ContentBeanX.ContentBean first = (com.norvotia.c.client.market.bean.GoodsEsBean.ContentBeanX.ContentBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals(record("users", "userCode", first.getUserCode()).get("headPic").getAsString(), first.getUserImg());
        EditText search = buys.findViewById(R.id.market_et_search);
        search.setText("商标");
        assertEquals(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, search.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        search.onEditorAction(search.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        Intent searched = shadowOf(buys).getNextStartedActivity();
        assertEquals("商标", searched.getStringExtra("keyword"));
        // the search opens on 求购 and lists the matching request
        Activity found = start(com.norvotia.c.client.market.activity.MarketSearchResultActivity.class, searched);
        waitFor("the 求购 tab with QG001", () -> found.findViewById(R.id.search_wantTobuy_view).getVisibility() == View.VISIBLE
                && count(found.getWindow().getDecorView(), R.id.recycle) == 1 && !found.findViewById(R.id.layout_data_empty).isShown());
    }

    /** Another user's profile shows their counters and their listings. */
    @Test
    public void viewOtherProfile() {
        loginAs("13800000001");
        ThereUserInfoActivity profile = plain(ThereUserInfoActivity.class, new Intent().putExtra("userName", "李四").putExtra("userCode", "U000000002"));
        waitFor("listing count", () -> "5".equals(text(profile, R.id.tv_number_1)));
        waitFor("their name", () -> "13800000002".equals(text(profile, R.id.there_her_userName)));
        HerBuyInfoFragment listings = fragment(profile, HerBuyInfoFragment.class);
        waitFor("their listings", () -> count(listings.getView(), R.id.her_buy_info_rv) > 0);
    }

    /** Want-to-buy requests list; a tap opens the request. */
    @Test
    public void browseWantToBuy() {
        loginAs("13800000001"); // QG001's poster 张三 opens the app: his last visit is now
        plain(MainFragmentActivity.class, new Intent());
        waitFor("张三's visit", () -> !"2024-05-20 09:30:00".equals(record("users", "phone", "13800000001").get("lastLoginTime").getAsString()));
        loginAs("13800000002");
        MarketWantToBuyGoodsActivity buys = start(MarketWantToBuyGoodsActivity.class, new Intent());
        waitFor("requests", () -> count(buys.getWindow().getDecorView(), R.id.want_to_buy_rv) > 0);
        clickItem(buys.findViewById(R.id.want_to_buy_rv), 0);
        MarketBuyDetailActivity detail = next(buys);
        waitFor("request detail", () -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("the poster's last visit", "刚刚", text(detail, R.id.tv_time));
        // its bottom button that opens customer service is labelled so
        assertEquals("客服", find(detail.findViewById(R.id.layout_share_ll), TextView.class).getText().toString());
        // the sort menu orders the requests by budget
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) buys.findViewById(R.id.want_to_buy_rv)).getAdapter();
        for (Object[] sort : new Object[][] {{1, "QG003"}, {0, "QG001"}}) {
            waitFor("idle", AppTestSupport::noRequestUnderWay);
            pickMenu(buys, R.id.select_zhpx_ll, (Integer) sort[0]);
            waitFor("first " + sort[1], () -> rows.getData().size() == 3 && sort[1].equals(
                    ((com.norvotia.c.client.market.bean.MarketWantToBuyBean.ContentBeanX.ContentBean) rows.getData().get(0)).getTrademarkNo()));
        }
    }

    /** Publishing a want-to-buy request: an empty title is refused, a filled form is published; it is then listed as mine. */
    @Test
    public void publishWantToBuy() {
        loginAs("13800000001");
        BuyReleaseActivity form = start(BuyReleaseActivity.class, new Intent().putExtra("categoryNo", "C0102").putExtra("categoryName", "第35类 广告销售"));
        form.findViewById(R.id.market_tv_submit).performClick();
        assertEquals("请先简单描述商品", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.market_buy_title_et)).setText("求购35类广告商标");
        ((EditText) form.findViewById(R.id.market_buy_des_et)).setText("两字中文，注册满两年");
        form.findViewById(R.id.setting_price_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog price = ShadowDialog.getLatestDialog();
        ((TextView) price.findViewById(R.id.bindding_qssqzs_bz_content)).setText("20000");
        price.findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        form.findViewById(R.id.market_tv_submit).performClick();
        waitFor("result page", () -> shadowOf(form).getNextStartedActivity() != null || form.isFinishing());
        assertEquals("求购35类广告商标", record("buys", "categoryNo", "C0102").get("trademarkName").getAsString());
        assertEquals("2024-05-20 09:30:00", record("buys", "categoryNo", "C0102").get("lastLoginTime").getAsString());
        // the request lists' rows show the poster's avatar, which they read from useHeadImg
        assertEquals(record("users", "phone", "13800000001").get("headPic"), record("buys", "categoryNo", "C0102").get("useHeadImg"));

        MarketMineBuyActivity mine = start(MarketMineBuyActivity.class, new Intent());
        waitFor("my requests", () -> count(mine.getWindow().getDecorView(), R.id.market_rv) == 2);
        // saved again by its owner, a request stays in the public list
        BuyReleaseActivity edit = start(BuyReleaseActivity.class, new Intent().putExtra("detailNo", "QG001"));
        waitFor("loaded", () -> text(edit, R.id.market_buy_title_et).length() > 0 && noRequestUnderWay());
        edit.findViewById(R.id.market_tv_submit).performClick();
        waitFor("saved", edit::isFinishing);
        MarketWantToBuyGoodsActivity buys = start(MarketWantToBuyGoodsActivity.class, new Intent());
        waitFor("all 4 requests listed", () -> count(buys.getWindow().getDecorView(), R.id.want_to_buy_rv) == 4 && noRequestUnderWay());
        // with no price set it is published as negotiable; the region chosen shows on the form
        BuyReleaseActivity negotiable = start(BuyReleaseActivity.class, new Intent().putExtra("categoryNo", "C0302").putExtra("categoryName", "贸易公司"));
        ((EditText) negotiable.findViewById(R.id.market_buy_title_et)).setText("求购贸易公司");
        ((EditText) negotiable.findViewById(R.id.market_buy_des_et)).setText("无债务，可开票");
        pickFirstRegion(negotiable, R.id.layout_buy_address);
        assertTrue(negotiable.findViewById(R.id.user_select_area).isShown());
        negotiable.findViewById(R.id.market_tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("published", () -> record("buys", "trademarkName", "求购贸易公司") != null);
        // it is listed under its first category's shortcut; it shows 沟通协商 and its poster's real-name badge
        MarketWholeBuysActivity companies = start(MarketWholeBuysActivity.class, new Intent().putExtra("type", "wangbuy").putExtra("secondCategoryNo", "C03"));
        waitFor("both company requests", () -> count(companies.getWindow().getDecorView(), R.id.rv_whole_goods) == 2);
        MarketBuyDetailActivity shown = start(MarketBuyDetailActivity.class, new Intent().putExtra("detailNo", record("buys", "trademarkName", "求购贸易公司").get("trademarkNo").getAsString()));
        waitFor("the real-name badge", () -> shown.findViewById(R.id.iv_auth).isShown() && "沟通协商".equals(text(shown, R.id.tv_price)));
        // QG001 deleted (删除 on 我的求购) while its editor is still open: saving there does not bring it back
        BuyReleaseActivity stale = start(BuyReleaseActivity.class, new Intent().putExtra("detailNo", "QG001"));
        waitFor("loaded again", () -> text(stale, R.id.market_buy_title_et).length() > 0 && noRequestUnderWay());
        record("buys", "trademarkNo", "QG001").addProperty("markStatus", 4);
        stale.findViewById(R.id.market_tv_submit).performClick();
        waitFor("answered", () -> noRequestUnderWay());
        assertEquals(4, record("buys", "trademarkNo", "QG001").get("markStatus").getAsInt());
        // a draft with a budget, taken up again and set to 0: it is published as negotiable, not with the draft's budget
        Intent software = new Intent().putExtra("categoryNo", "C0301").putExtra("categoryName", "科技公司");
        ActivityController<BuyReleaseActivity> draft = Robolectric.buildActivity(BuyReleaseActivity.class, software).setup();
        ((EditText) draft.get().findViewById(R.id.market_buy_title_et)).setText("求购一家软件公司");
        ((EditText) draft.get().findViewById(R.id.market_buy_des_et)).setText("有软著，可开票");
        budget(draft.get(), "30000");
        draft.pause().stop().destroy(); // left unfinished: kept as a draft
        BuyReleaseActivity again = start(BuyReleaseActivity.class, new Intent(software));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick(); // 是: the draft back
        assertEquals("求购一家软件公司", text(again, R.id.market_buy_title_et));
        budget(again, "0");
        again.findViewById(R.id.market_tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick(); // 沟通协商
        waitFor("published", () -> record("buys", "trademarkName", "求购一家软件公司") != null);
        MarketBuyDetailActivity published = start(MarketBuyDetailActivity.class, new Intent().putExtra("detailNo", record("buys", "trademarkName", "求购一家软件公司").get("trademarkNo").getAsString()));
        waitFor("its budget", () -> text(published, R.id.tv_price).length() > 0 && noRequestUnderWay());
        assertEquals("沟通协商", text(published, R.id.tv_price));
    }

    private static void budget(BuyReleaseActivity form, String amount) {
        form.findViewById(R.id.setting_price_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bindding_qssqzs_bz_content)).setText(amount);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
    }

    /** Listing a trademark for sale: title, description, region, price through the price dialog, agreement, submit. */
    @Test
    public void listAssetForSale() {
        loginAs("13800000001");
        GoodsReleaseActivity form = start(GoodsReleaseActivity.class, new Intent().putExtra("categoryNo", "C0102").putExtra("categoryName", "第35类 广告销售"));
        form.findViewById(R.id.market_tv_submit).performClick();
        assertEquals("请输入商品标题", ShadowToast.getTextOfLatestToast());
        publish(form, "星河", "广告类两字商标，注册满三年", "30000");
        assertEquals("全国", text(form, R.id.user_select_area));
        waitFor("its detail", () -> shadowOf(form).peekNextStartedActivity() != null);
        MarketGoodsDetailTwoActivity detail = next(form);
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).contains("星河"));
        // the seller's last visit is the seller's own
        assertEquals(record("users", "userCode", "U000000001").get("lastLoginTime"), record("marks", "trademarkName", "星河").get("lastLoginTime"));
        // and the seller's avatar, which the listing cards read from userImg
        assertEquals(record("users", "userCode", "U000000001").get("headPic"), record("marks", "trademarkName", "星河").get("userImg"));
        assertTrue(text(detail, R.id.tv_come_time), !text(detail, R.id.tv_come_time).startsWith("1970"));
        // it is listed under its first category, and its owner's editor loads it with its category
        assertEquals("C01", record("marks", "trademarkName", "星河").get("firstCategoryNo").getAsString());
        detail.findViewById(R.id.ll_go_to_chat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        GoodsEditActivity edit = next(detail);
        waitFor("editor", () -> text(edit, R.id.market_et_goods_title).equals("星河") && text(edit, R.id.market_tv_second_category).equals("第35类 广告销售"));
        // 李四 has 5 listings on sale: a category is refused until he is verified as a company seller, as the dialog asks
        loginAs("13800000002");
        ActivityController<MarketHomeActivity> sale = Robolectric.buildActivity(MarketHomeActivity.class, new Intent().putExtra("type", "sale")).setup();
        View grid = fragment(sale.get(), com.norvotia.c.client.market.fragment.MarketProductFragment.class).getView();
        waitFor("categories, seller checked", () -> count(grid, R.id.rv_right) > 1 && noRequestUnderWay());
        clickItem(grid.findViewById(R.id.rv_right), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick(); // 去认证企业卖家
        Activity ent = next(sale.get());
        waitFor("no company yet", () -> ent.findViewById(R.id.auth_empty_rl).isShown());
        ent.findViewById(R.id.auth_empty_rl).performClick();
        ent.findViewById(R.id.et_enterprise_name).requestFocus();
        ((EditText) ent.findViewById(R.id.et_enterprise_name)).setText("上海明珠品牌管理有限公司");
        ent.findViewById(R.id.et_corporate_card_num).requestFocus();
        ((EditText) ent.findViewById(R.id.et_corporate_card_num)).setText("310101198805052345");
        waitFor("company looked up", () -> text(ent, R.id.et_tyxydm).length() > 0 && noRequestUnderWay());
        ent.findViewById(R.id.tv_save_and_comment).performClick();
        waitFor("verified", () -> "新增成功".equals(ShadowToast.getTextOfLatestToast()));
        sale.pause().resume();
        waitFor("seller checked again", AppTestSupport::noRequestUnderWay);
        clickItem(grid.findViewById(R.id.rv_right), 1);
        assertEquals(GoodsReleaseActivity.class.getName(), shadowOf(sale.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A trademark's required 注册号 is typed in (a text field, not a choice among no options) and kept once published; its 商标类型 too, by which the list's and the search's filters find it. */
    @Test
    public void typeRegistrationNumberOfTrademark() {
        loginAs("13800000001");
        GoodsReleaseActivity form = start(GoodsReleaseActivity.class, new Intent().putExtra("categoryNo", "C0101").putExtra("categoryName", "第25类 服装鞋帽"));
        RecyclerView attrs = form.findViewById(R.id.rv_attrs);
        waitFor("the attributes", () -> count(form.getWindow().getDecorView(), R.id.rv_attrs) == 4);
        for (int i : new int[] {2, 1}) { // 使用期限, then 注册号
            clickItem(attrs, i);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.DialogFragment input = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("market_input");
            ((EditText) input.getDialog().findViewById(R.id.bindding_qssqzs_bz_content)).setText(i == 1 ? "20000999" : "8");
            input.getDialog().findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        }
        layout(attrs);
        assertEquals("20000999", ((TextView) attrs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_input_attr)).getText().toString());
        // its 商标类型, which the category list's filter screens by, is chosen too: 中文
        clickItem(attrs, 3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = form.getSupportFragmentManager().findFragmentByTag("t").getView().findViewById(R.id.dialog_bidding_list_rc);
        layout(types);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dialog_bidding_list_item_tv_single).performClick();
        layout(attrs);
        assertEquals("中文", ((TextView) attrs.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.user_input_attr)).getText().toString());
        // published, the listing keeps the typed values: its owner's editor loads them
        ((EditText) form.findViewById(R.id.market_et_goods_title)).setText("星河");
        ((EditText) form.findViewById(R.id.market_et_goods_des)).setText("服装类两字商标，注册满三年");
        pickFirstRegion(form, R.id.layout_select_address);
        form.findViewById(R.id.hetong_agree).performClick();
        form.findViewById(R.id.market_tv_submit).performClick();
        waitFor("new listing", () -> record("marks", "trademarkName", "星河") != null);
        // its card in the category list shows the 注册号, and it is among the recommendations too
        RecyclerView rows = start(TestActivity.class, new Intent().putExtra("secondCategoryNo", "C0101")).findViewById(R.id.recycle_all);
        waitFor("card and recommendation", () -> rows.getAdapter().getItemCount() == 7 && firstName(rows).endsWith("星河"));
        assertEquals("20000999", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value)).getText().toString());
        // the list's 商标类型 filter, 中文, keeps it beside 云帆 and 张记
        assertEquals("three Chinese marks", 3, chineseMarksListed(rows));
        // and so does the search result's, which sends the attribute's name
        assertEquals("three Chinese marks found", 3, chineseClothingMarksFound());
        GoodsEditActivity edit = start(GoodsEditActivity.class, new Intent().putExtra("detailId", record("marks", "trademarkName", "星河").get("trademarkNo").getAsString()));
        RecyclerView loaded = edit.findViewById(R.id.rv_attrs);
        waitFor("its 注册号 in the editor", () -> count(edit.getWindow().getDecorView(), R.id.rv_attrs) == 4 && noRequestUnderWay());
        layout(loaded);
        assertEquals("20000999", ((TextView) loaded.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_input_attr)).getText().toString());
        // its fee items (转让官费, 加急办理) open in the price dialog
        edit.findViewById(R.id.layout_market_price).performClick();
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_jine)).getAdapter().getItemCount());
        // saved again, it is still found as a Chinese mark
        ShadowDialog.getLatestDialog().dismiss();
        edit.findViewById(R.id.market_tv_submit).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("still three", 3, chineseClothingMarksFound());
    }

    /** Picks 商标类型 中文 in the filter panel of a category's list, whose rows are given; the number of listings left. */
    private static int chineseMarksListed(RecyclerView rows) {
        waitFor("the filter panel's choices", AppTestSupport::noRequestUnderWay);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        ((Activity) rows.getContext()).findViewById(R.id.layout_screen).performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(panel);
        ((RecyclerView) ((RecyclerView) panel.findViewById(R.id.screen_rv)).getChildAt(0).findViewById(R.id.screen_value_item)).getChildAt(0).findViewById(R.id.screen_layout).performClick(); // 中文
        panel.findViewById(R.id.screen_commit).performClick();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the refresh that reloads the list
        waitFor("the filtered list", AppTestSupport::noRequestUnderWay);
        return goods(rows);
    }

    /** Searches 服装 and narrows the results in the drawer to 第25类 and 商标类型 中文; the number of results. */
    private static int chineseClothingMarksFound() {
        Activity found = start(com.norvotia.c.client.market.activity.MarketSearchResultActivity.class, new Intent().putExtra("keyword", "服装").putExtra("position", 2));
        waitFor("results and the drawer's categories", () -> count(found.getWindow().getDecorView(), R.id.recycle) > 0 && noRequestUnderWay());
        RecyclerView grades = found.findViewById(R.id.rv_shai_one);
        layout(grades);
        clickItem(grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_shai_two), 0); // 第25类 服装鞋帽
        waitFor("its attributes", AppTestSupport::noRequestUnderWay);
        RecyclerView attributes = found.findViewById(R.id.rv_shai_bottom);
        layout(attributes);
        attributes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_one).performClick(); // 商标类型
        layout(attributes);
        clickItem(attributes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_shai_two), 0); // 中文
        found.findViewById(R.id.tv_queding).performClick();
        waitFor("the filtered results", AppTestSupport::noRequestUnderWay);
        return count(found.getWindow().getDecorView(), R.id.recycle);
    }

    /** The listing sheet built again on the same object for a want-to-buy after 取消 closed the owner's one: no 下架 on it. */
    @Test
    public void listingSheetBuiltAgainForAnotherKind() {
        loginAs("13800000001");
        MarketGoodsDetailTwoActivity detail = start(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM007"));
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).length() > 0 && noRequestUnderWay());
        com.norvotia.c.client.market.dialog.MarketProduceDetailDialog sheet = new com.norvotia.c.client.market.dialog.MarketProduceDetailDialog().buidler(detail, 1);
        sheet.show();
        assertEquals("下架 on the owner's sheet", View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiajia).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        sheet.buidler(detail, 2).show();
        assertTrue("shown again", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("no 下架 on the want-to-buy sheet", View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiajia).getVisibility());
    }

    /** The owner takes a listing of theirs off the shelf from its detail; with no ad bought for it, no ad warning asks first. */
    @Test
    public void takeMyListingOffShelf() {
        loginAs("13800000001");
        // 李四 asked about TM007 and 张三 answered: one message with its reply
        com.google.gson.JsonObject asked = server.store().add("stayMessages", com.google.gson.JsonParser.parseString("{\"markNo\":\"TM007\",\"messageContent\":\"能议价吗？\",\"sendUserCode\":\"U000000002\",\"stayMessageId\":\"\"}").getAsJsonObject());
        asked.add("threadId", asked.get("id"));
        server.store().add("stayMessages", com.google.gson.JsonParser.parseString("{\"markNo\":\"TM007\",\"messageContent\":\"可以\",\"sendUserCode\":\"U000000001\",\"stayMessageId\":" + asked.get("id") + ",\"threadId\":" + asked.get("id") + "}").getAsJsonObject());
        MarketGoodsDetailTwoActivity detail = start(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM007"));
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).length() > 0 && noRequestUnderWay());
        java.util.ArrayList<View> counted = new java.util.ArrayList<>();
        layout(detail.getWindow().getDecorView());
        detail.getWindow().getDecorView().findViewsWithText(counted, "全部留言\t(1)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("its 留言 section counts the one message", 1, counted.size());
        int sections = count(detail.getWindow().getDecorView(), R.id.rv_market_detail);
        assertEquals("the real-name badge is labelled", "实名", text(detail, R.id.tv_real_name));
        detail.findViewById(R.id.ll_go_to_chat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiajia).performClick();
        waitFor("off the shelf", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("reloaded", () -> "已下架".equals(text(detail, R.id.tv_goto_chat)) && noRequestUnderWay());
        assertEquals("each section once", sections, count(detail.getWindow().getDecorView(), R.id.rv_market_detail));
        assertEquals(2, record("marks", "trademarkNo", "TM007").get("markStatus").getAsInt());
        MarketMineReleasedActivity mine = plain(MarketMineReleasedActivity.class, new Intent());
        waitFor("off-shelf count", () -> "3".equals(text(mine, R.id.tv_number_3)));
        waitFor("my name", () -> "张三".equals(text(mine, R.id.tv_user_name)));
        // the off-shelf rows count those who got in touch as the detail does: nobody yet
        assertEquals("已有0人联系", text(detail, R.id.tv_link_num));
        find(mine.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        java.util.List<String> wants = new java.util.ArrayList<>();
        java.util.Set<String> messages = new java.util.HashSet<>();
        waitFor("the three off-shelf rows", () -> {
            wants.clear();
            layout(mine.getWindow().getDecorView());
            for (View v : mine.getWindow().getDecorView().getTouchables()) {
                if (v.getId() == R.id.tv_edit) wants.add(((TextView) ((View) v.getParent().getParent()).findViewById(R.id.tv_want)).getText().toString());
                if (v.getId() == R.id.tv_edit) messages.add(((TextView) ((View) v.getParent().getParent()).findViewById(R.id.tv_liuyan)).getText().toString());
            }
            return wants.size() == 3;
        });
        assertEquals(java.util.List.of("0人想要", "0人想要", "0人想要"), wants);
        // each row's logo keeps the listing's picture (its placeholder while that loads); the owner's avatar has a view of its own
        for (View v : mine.getWindow().getDecorView().getTouchables())
            if (v.getId() == R.id.tv_edit) assertEquals(R.drawable.place, shadowOf(((android.widget.ImageView) ((View) v.getParent().getParent()).findViewById(R.id.tv_goodsheader)).getDrawable()).getCreatedFromResId());
        assertEquals("TM007's messages counted as its detail's 全部留言 counts them", java.util.Set.of("留言 0", "留言 1"), messages);
        // TM007 sold meanwhile (its buyer confirmed an order placed before it went off): 重新上架 on its row still open is
        // refused (the tab shows no refusal), and it stays sold
        record("marks", "trademarkNo", "TM007").addProperty("markStatus", 3);
        layout(mine.getWindow().getDecorView());
        for (View v : mine.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.tv_edit && "张记".equals(((TextView) ((View) v.getParent().getParent()).findViewById(R.id.tv_name)).getText().toString())) v.performClick();
        }
        waitFor("answered", () -> noRequestUnderWay());
        MarketGoodsDetailTwoActivity sold = start(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM007"));
        waitFor("still sold", () -> "已售出".equals(text(sold, R.id.tv_goto_chat)) && noRequestUnderWay());
    }

    /** With two pages of off-shelf listings loaded, the owner leaves 我发布的 and comes back: each listing is listed once. */
    @Test
    public void myOffShelfListingsOnceAfterReturning() {
        loginAs("13800000001");
        for (int i = 10; i < 19; i++) { // nine more off the shelf beside TM008 and TM009: eleven, two pages
            com.google.gson.JsonObject copy = record("marks", "trademarkNo", "TM008").deepCopy();
            copy.addProperty("trademarkNo", "TM1" + i);
            server.store().add("marks", copy);
        }
        ActivityController<MarketMineReleasedActivity> screen = Robolectric.buildActivity(MarketMineReleasedActivity.class, new Intent()).setup();
        MarketMineReleasedActivity mine = screen.get();
        View decor = mine.getWindow().getDecorView();
        find(decor, ViewPager.class).setCurrentItem(2);
        Fragment[] tab = new Fragment[1];
        waitFor("the off-shelf tab", () -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.norvotia.c.client.market.fragment.MineReleasedFragment && "2".equals(f.getArguments().getString("position")) && f.getView() != null) tab[0] = f;
            }
            return tab[0] != null;
        });
        RecyclerView rows = tab[0].getView().findViewById(R.id.market_rv_msg);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> shown = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor("a page of ten", () -> shown.getData().size() == 10 && noRequestUnderWay());
        // a pull up at the end of the list loads the second page
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = tab[0].getView().findViewById(R.id.market_refresh);
        layout(decor);
        rows.scrollToPosition(9);
        layout(decor);
        long t = android.os.SystemClock.uptimeMillis();
        float y = pull.getHeight() - 50;
        for (int i = 0; i <= 11; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, 200, y - 60 * Math.min(i, 10), 0));
        }
        waitFor("the second page", () -> shown.getData().size() == 11 && noRequestUnderWay());
        screen.pause().stop().restart().start().resume();
        waitFor("reloaded", () -> noRequestUnderWay());
        java.util.Set<String> nos = new java.util.HashSet<>();
        for (Object row : shown.getData()) nos.add(((com.norvotia.c.client.market.bean.MineOffGoodsBean.ContentBean.DataBean) row).getTrademarkNo());
        assertEquals("no listing twice", nos.size(), shown.getData().size());
    }

    /** The owner edits a listing from its detail: a new title and a new price through the price dialog; it keeps its 商标类型. A new listing is to be completed until saved from the editor. */
    @Test
    public void editMyListing() throws Exception {
        loginAs("13800000001");
        // 麦田, published as 英文, is to be completed on 我发布的 (张记 is not); its 去完善 offers every 商标类型 and keeps 图形
        GoodsReleaseActivity form = start(GoodsReleaseActivity.class, new Intent().putExtra("categoryNo", "C0102").putExtra("categoryName", "第35类 广告销售"));
        waitFor("its 商标类型", () -> count(form.getWindow().getDecorView(), R.id.rv_attrs) == 2);
        pickType(form, 1); // 英文
        publish(form, "麦田", "餐饮类两字商标", "20000");
        RecyclerView onSale = fragment(plain(MarketMineReleasedActivity.class, new Intent()), com.norvotia.c.client.market.fragment.MineReleasedFragment.class).getView().findViewById(R.id.market_rv_msg);
        waitFor("去完善 on 麦田 only", () -> goPerfect(onSale, "麦田") != null && goPerfect(onSale, "麦田").isShown() && !goPerfect(onSale, "张记").isShown());
        goPerfect(onSale, "麦田").performClick();
        GoodsEditActivity wheat = next((Activity) onSale.getContext());
        waitFor("麦田 loaded", () -> text(wheat, R.id.market_et_goods_title).equals("麦田") && noRequestUnderWay());
        assertEquals("中文, 英文, 图形 offered", 3, pickType(wheat, 2)); // 图形
        wheat.findViewById(R.id.market_tv_submit).performClick();
        waitFor("saved", wheat::isFinishing);
        GoodsEditActivity reopened = start(GoodsEditActivity.class, new Intent().putExtra("detailId", record("marks", "trademarkName", "麦田").get("trademarkNo").getAsString()));
        waitFor("图形 kept", () -> count(reopened.getWindow().getDecorView(), R.id.rv_attrs) == 2 && noRequestUnderWay());
        layout(reopened.findViewById(R.id.rv_attrs));
        assertEquals("图形", ((TextView) ((RecyclerView) reopened.findViewById(R.id.rv_attrs)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_input_attr)).getText().toString());
        RecyclerView completed = fragment(plain(MarketMineReleasedActivity.class, new Intent()), com.norvotia.c.client.market.fragment.MineReleasedFragment.class).getView().findViewById(R.id.market_rv_msg);
        waitFor("麦田 completed", () -> goPerfect(completed, "麦田") != null && !goPerfect(completed, "麦田").isShown());
        MarketGoodsDetailTwoActivity detail = start(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM007"));
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).length() > 0);
        detail.findViewById(R.id.ll_go_to_chat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        GoodsEditActivity edit = next(detail);
        waitFor("loaded with its service fee", () -> text(edit, R.id.market_et_goods_title).equals("张记")
                && text(edit, R.id.tv_service_charge).length() > 0);
        ((EditText) edit.findViewById(R.id.market_et_goods_title)).setText("张记老店");
        edit.findViewById(R.id.layout_market_price).performClick();
        Dialog prices = ShadowDialog.getLatestDialog();
        prices.findViewById(R.id.et_charge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.bindding_qssqzs_bz_content)).setText("6800");
        input.findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        waitFor("fee", () -> ((TextView) prices.findViewById(R.id.tv_platform_input)).getText().length() > 0);
        prices.findViewById(R.id.tv_ok).performClick();
        // a corrected 注册号
        clickItem(edit.findViewById(R.id.rv_attrs), 1);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment regNo = (androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("market_input");
        ((EditText) regNo.getDialog().findViewById(R.id.bindding_qssqzs_bz_content)).setText("20009999");
        regNo.getDialog().findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        // a new cover: its one picture deleted, another picked and uploaded
        RecyclerView imgs = edit.findViewById(R.id.rv_imgs);
        clickItem(imgs, 0);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, 10012, new Intent().putExtra("data", new java.util.ArrayList<com.norvotia.c.client.market.bean.ImgBean>()));
        clickItem(imgs, 0);
        java.io.File photo = java.io.File.createTempFile("cover", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        waitFor("uploaded", () -> imgs.getAdapter().getItemCount() == 2 && noRequestUnderWay());
        edit.findViewById(R.id.market_tv_submit).performClick();
        waitFor("saved", () -> edit.isFinishing());
        // the listing's cover (its card in the lists, its orders' thumbnail) is the new first picture
        assertEquals(record("marks", "trademarkNo", "TM007").getAsJsonArray("imgVoList").get(0).getAsJsonObject().get("imgPath"), record("marks", "trademarkNo", "TM007").get("headImg"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6800, record("marks", "trademarkNo", "TM007").get("trademarkPrice").getAsInt());
        assertEquals("张记老店", record("marks", "trademarkNo", "TM007").get("trademarkName").getAsString());
        // the new 注册号 is kept: the editor opened again shows it
        GoodsEditActivity again = start(GoodsEditActivity.class, new Intent().putExtra("detailId", "TM007"));
        waitFor("reloaded", () -> count(again.getWindow().getDecorView(), R.id.rv_attrs) == 3 && noRequestUnderWay());
        layout(again.findViewById(R.id.rv_attrs));
        assertEquals("20009999", ((TextView) ((RecyclerView) again.findViewById(R.id.rv_attrs)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_input_attr)).getText().toString());
        // it is still a Chinese mark: 商标类型 中文 lists it beside 云帆
        RecyclerView clothes = start(TestActivity.class, new Intent().putExtra("secondCategoryNo", "C0101")).findViewById(R.id.recycle_all);
        waitFor("the category's listings", () -> goods(clothes) == 2);
        assertEquals("two Chinese marks", 2, chineseMarksListed(clothes));
        // 去完善 on another listing of theirs: the form loads its attributes too
        GoodsEditActivity other = start(GoodsEditActivity.class, new Intent().putExtra("detailId", "TM008"));
        waitFor("TM008 loaded", () -> text(other, R.id.market_et_goods_title).equals("张记小厨"));
        // TM007 sold meanwhile: saving the editor still open on it (it sends 商品状态 1) does not put it back on sale
        record("marks", "trademarkNo", "TM007").addProperty("markStatus", 3);
        again.findViewById(R.id.market_tv_submit).performClick();
        waitFor("answered", () -> noRequestUnderWay());
        assertEquals(3, record("marks", "trademarkNo", "TM007").get("markStatus").getAsInt());
    }

    /** Opens the 商标类型 sheet of a release or edit form (its second row) and picks the option at i; the number of options offered. */
    private static int pickType(FragmentActivity form, int i) {
        clickItem(form.findViewById(R.id.rv_attrs), 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = form.getSupportFragmentManager().findFragmentByTag("t").getView().findViewById(R.id.dialog_bidding_list_rc);
        layout(types);
        int offered = types.getAdapter().getItemCount();
        if (i < offered) types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.dialog_bidding_list_item_tv_single).performClick();
        return offered;
    }

    /** The 去完善 button of my listing named name on 我发布的's 出售中 rows (null while it is not listed). */
    private static View goPerfect(RecyclerView rows, String name) {
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.market_goods_name)).getText().toString().endsWith(name)) return rows.getChildAt(i).findViewById(R.id.tv_go_perfect);
        }
        return null;
    }

    /** Reporting a listing from its menu: submitting without a reason is refused, with one it is sent. */
    @Test
    public void reportListing() {
        loginAs("13800000001");
        MarketGoodsDetailTwoActivity detail = start(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM001"));
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).length() > 0);
        detail.findViewById(R.id.market_iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.select_menu_list);
        items.performItemClick(null, 0, 0);
        MarketReportActivity report = next(detail);
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择举报理由后再进行提交", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.tv_reason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        clickItem(reasons.findViewById(R.id.rv_market_cancel_order_reasons), 0);
        reasons.findViewById(R.id.market_tv_reasons_submit).performClick();
        assertEquals("虚假信息", text(report, R.id.tv_reason));
        ((EditText) report.findViewById(R.id.et_reason_detial)).setText("商标已过期");
        report.findViewById(R.id.tv_submit).performClick();
        waitFor("report sent", () -> report.isFinishing());
        assertEquals("TM001", record("complaints", "complainReason", "虚假信息").get("trademarkNo").getAsString());
    }

    /** A listing's detail shows; the user favourites it and reaches the seller's phone through customer service. */
    @Test
    public void viewListing() {
        loginAs("13800000002"); // the seller 李四 opens the app: his last visit is now
        plain(MainFragmentActivity.class, new Intent());
        waitFor("李四's visit", () -> !"2024-05-19 18:12:00".equals(record("users", "phone", "13800000002").get("lastLoginTime").getAsString()));
        loginAs("13800000001");
        MarketGoodsDetailTwoActivity detail = start(MarketGoodsDetailTwoActivity.class,
                new Intent().putExtra("detailNo", "TM001").putExtra("firstCategory", "C01"));
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).contains("云帆"));
        assertEquals("the seller's last visit", "刚刚来过", text(detail, R.id.tv_come_time));
        detail.findViewById(R.id.layout_shou_cang).performClick();
        waitFor("favourite", () -> "取消收藏".equals(text(detail, R.id.market_tv_shoucang)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("客服", find(detail.findViewById(R.id.layout_share_ll), TextView.class).getText().toString());
        detail.findViewById(R.id.layout_share_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        assertEquals("tel:4000000000", shadowOf(detail).getNextStartedActivity().getDataString());
        // the messages: a message with a reply offers to unfold it
        aUserPause();
        detail.findViewById(R.id.layout_liu_yan).performClick();
        waitFor("messages", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_message_list) != null
                && count(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_message_list) == 1);
        RecyclerView messages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_message_list);
        layout(messages);
        TextView unfold = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_liuyan_reply_total);
        assertTrue("展开1条回复".equals(unfold.getText().toString()) && unfold.isShown());
        // a reply to 李四's reply names 李四 as the one answered
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_open_liuyan).performClick();
        RecyclerView replies = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_huifu_liuyan);
        waitFor("replies", () -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        clickItem(replies, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_message_info)).setText("好的，稍后私聊");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_send).performClick();
        waitFor("reply stored", () -> record("stayMessages", "messageContent", "好的，稍后私聊") != null);
        assertEquals("李四", record("stayMessages", "messageContent", "好的，稍后私聊").get("replyUserName").getAsString());
        // the reply to a reply is in the thread: counted, and listed when unfolded
        waitFor("two replies", () -> {
            layout(messages);
            return "展开2条回复".equals(((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_liuyan_reply_total)).getText().toString());
        });
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_open_liuyan).performClick();
        RecyclerView thread = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_huifu_liuyan);
        waitFor("the thread", () -> thread.getAdapter() != null && thread.getAdapter().getItemCount() == 2);
    }
}
