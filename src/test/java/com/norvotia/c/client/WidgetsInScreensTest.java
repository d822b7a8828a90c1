/*
 * Robolectric tests that drive the market screens and adapters through their RecyclerViews and
 * refresh layout. Each screen test logs in, builds the activity, and waits until the asynchronous
 * server answers are bound before reading rows. Rows are read by measuring and laying the list out
 * by hand, because view holders exist only after a layout pass. Some tests change the server store
 * directly, through addBuy, or read its records back to check what a screen sent. The last test
 * skips the screens and feeds beans parsed from JSON into an adapter built by hand.
 */
package com.norvotia.c.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvotia.c.client.market.activity.GoodsReleaseActivity;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketMineBuyActivity;
import com.norvotia.c.client.market.adapter.MarketBuyListAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListItemAdapter;
import com.norvotia.c.client.market.bean.BasePositionBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The stand-in adapters (com.chad.library) and refresh layout (com.scwang.smartrefresh) at work in the app's
 * screens and adapters: rows bound through convert, item clicks, empty view, sections, item types, pull to
 * refresh and load-more.
 */
public class WidgetsInScreensTest extends AppTestSupport {

    /**
     * Parses JSON literals into the same bean types the server's answers are read into.
     */
    private static final Gson GSON = new Gson();

    /** Lays the list out on a 1080x1920 screen, as a frame does, so its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs give the list the full 1080x1920 whatever its layout params say. Without
        // this measure and layout, findViewHolderForAdapterPosition returns null for rows that
        // were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Lays the list out first so the holder exists. A position off the screen, or an id missing
     * from the row, makes this throw rather than return an empty string.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A finger moving over the view from y0 to y1 in steps, then lifted. */
    private static void drag(View v, float y0, float y1) {
        // All events share the down time t, and the moves are 16 ms apart. drag(v, 100, 700) steps
        // y through 160, 220 and so on up to 700, keeps x at 200, and lifts at t + 200. The
        // arithmetic is in floats, so no step is truncated.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 200, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 200, y1, 0));
    }

    /** Another want-to-buy request of user 1, newer than the seeded QG001. */
    private void addBuy(int n) {
        // The copy takes every field of the seeded QG001 so the new record is complete. deepCopy
        // keeps the seeded record itself unchanged.
        JsonObject b = record("buys", "trademarkNo", "QG001").deepCopy();
        // n = 12 gives "QG112". A larger n gives an updateTime with a later day, so each request
        // added is newer than the one before and than QG001.
        b.addProperty("trademarkNo", "QG1" + n);
        b.addProperty("trademarkName", "求购" + n);
        b.addProperty("updateTime", String.format("2024-06-%02d 09:00:00", n));
        server.store().add("buys", b);
    }

    /** BaseQuickAdapter: my want-to-buy rows are bound from the server; a tap opens the request; deleting the last shows the empty view. */
    @Test
    public void myBuyRowsBindOpenAndEmptyOut() {
        loginAs("13800000001");
        MarketMineBuyActivity mine = Robolectric.buildActivity(MarketMineBuyActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.market_rv);
        // The list is filled from an asynchronous request, so the test waits until the one seeded
        // request has been bound.
        waitFor("my request", () -> ((MarketBuyListAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("求购第25类服装商标", rowText(list, 0, R.id.market_tv_goods_name));
        assertEquals("浏览：56", rowText(list, 0, R.id.market_goods_visit));
        assertEquals("1万元", rowText(list, 0, R.id.market_tv_goods_price));

        // A tap on the row itself must start the detail screen, carrying the request number as
        // detailNo.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(MarketBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("QG001", detail.getStringExtra("detailNo"));

        // The row's more button opens a popup whose content is one TextView. Tapping it opens the
        // confirm dialog, and the positive button sends the delete.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.market_goods_more).performClick();
        ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // With no data left, the only child laid out is the empty view, identified by
        // market_tv_public, and it must be visible.
        waitFor("the empty view", () -> laidOut(list).getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.market_tv_public) != null
                && list.getChildAt(0).findViewById(R.id.market_tv_public).isShown());
        // The record stays in the store after the delete, with markStatus set to 4 instead of
        // being removed.
        assertEquals(4, record("buys", "trademarkNo", "QG001").get("markStatus").getAsInt());
    }

    /** SmartRefreshLayout: pulling down reloads page one from the server; pulling up at the end loads the next page; both finish. */
    @Test
    public void myBuysPullToRefreshAndLoadMore() {
        loginAs("13800000001");
        MarketMineBuyActivity mine = Robolectric.buildActivity(MarketMineBuyActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.market_rv);
        SmartRefreshLayout refresh = mine.findViewById(R.id.market_refresh);
        waitFor("my request", () -> list.getAdapter().getItemCount() == 1);
        // Adds QG12 to QG112, which makes 12 requests. QG001 is now the oldest, so the last
        // assertion expects it in twelfth place.
        for (int i = 2; i <= 12; i++) {
            addBuy(i);
        }
        // A 600 px pull downward starting near the top of the layout.
        drag(refresh, 100, 700);
        assertTrue("the pull starts a refresh", refresh.isRefreshing());
        // every answer to the pull has come before the next page is asked for
        waitFor("page one again", () -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing() && noRequestUnderWay());
        // Advances the main looper by a second so any delayed work the refresh posted has run
        // before the next gesture.
        shadowOf(mine.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // scrollToPosition needs a laid-out list, and the second layout applies the scroll. Only
        // then does canScrollVertically(1) report whether the end has been reached.
        laidOut(list).scrollToPosition(9);
        laidOut(list);
        assertFalse("at the end", list.canScrollVertically(1));
        // A 600 px pull upward starting near the bottom, made at the end of the list.
        drag(refresh, 1500, 900);
        assertTrue("the pull starts loading more", refresh.isLoading());
        // The 10 from page one plus the 2 remaining ones on page two.
        waitFor("page two appended", () -> list.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        assertEquals("QG001", ((MarketBuyListAdapter) list.getAdapter()).getData().get(11).getTrademarkNo());
    }

    /** BaseSectionQuickAdapter: a category's attributes are listed under their group's header; a row's value is typed in and shown. */
    @Test
    public void releaseFormListsAttributesBySection() {
        loginAs("13800000001");
        // The form loads the attributes of the category number it is handed.
        GoodsReleaseActivity form = Robolectric.buildActivity(GoodsReleaseActivity.class,
                new Intent().putExtra("categoryNo", "C0101").putExtra("categoryName", "第25类 服装鞋帽")).setup().get();
        RecyclerView attrs = form.findViewById(R.id.rv_attrs);
        // Four rows: the group header at position 0, followed by attribute rows.
        waitFor("the attributes", () -> attrs.getAdapter().getItemCount() == 4);
        assertEquals("基本信息", rowText(attrs, 0, R.id.tv_one_grade_name));
        assertEquals("注册号", rowText(attrs, 1, R.id.market_tv_attrs_name));
        assertEquals("使用期限", rowText(attrs, 2, R.id.market_tv_attrs_name));
        // Row 2 has no value yet, so its select title shows the placeholder.
        assertEquals("请输入", rowText(attrs, 2, R.id.market_select_title));

        attrs.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The dialog fragment is added by an asynchronous transaction, and idling the looper
        // commits it so findFragmentByTag can find it.
        shadowOf(form.getMainLooper()).idle();
        DialogFragment input = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("market_input");
        ((EditText) input.getDialog().findViewById(R.id.bindding_qssqzs_bz_content)).setText("10年");
        // Confirming writes the typed text back into row 2's user_input_attr view and makes that
        // view visible.
        input.getDialog().findViewById(R.id.dialog_bidding_buttom_btn_sure).performClick();
        assertEquals("10年", rowText(attrs, 2, R.id.user_input_attr));
        assertTrue(attrs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.user_input_attr).isShown());
    }

    /** BaseMultiItemQuickAdapter: the whole-goods list's two row types get their own layouts; goods handed in show in the goods row. */
    @Test
    public void goodsListRowsTakeTheLayoutOfTheirType() {
        // A bare activity is enough to host the adapter, which is built here by hand rather than
        // by a screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // itemType decides the row layout: 1 for the goods row and 2 for the like row.
        MarketGoodsListItemAdapter adapter = new MarketGoodsListItemAdapter(Arrays.asList(
                GSON.fromJson("{\"itemType\":1}", BasePositionBean.class), GSON.fromJson("{\"itemType\":2}", BasePositionBean.class)));
        list.setAdapter(adapter);
        laidOut(list);
        View goodsRow = list.findViewHolderForAdapterPosition(0).itemView;
        View likeRow = list.findViewHolderForAdapterPosition(1).itemView;
        // Each layout carries only its own list, so finding the other list's id in it would mean
        // the wrong layout.
        assertTrue(goodsRow.findViewById(R.id.goods_item_rv) != null && goodsRow.findViewById(R.id.rv_whole_goods_like) == null);
        assertTrue(likeRow.findViewById(R.id.rv_whole_goods_like) != null && likeRow.findViewById(R.id.goods_item_rv) == null);

        // The nested content.content mirrors how the bean unwraps a page of goods.
        GoodsEsBean page = GSON.fromJson("{\"content\":{\"content\":[{\"trademarkName\":\"云帆\",\"trademarkNo\":\"TM001\",\"trademarkPrice\":50000},"
                + "{\"trademarkName\":\"极光\",\"trademarkNo\":\"TM010\",\"trademarkPrice\":30000}]}}", GoodsEsBean.class);
        // The goods are handed to the list inside row 0. Laying the outer list out again rebinds
        // that row before its inner list is read.
        adapter.setGoodsData(page.getContent().getContent());
        RecyclerView goods = laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_item_rv);
        assertEquals(2, goods.getAdapter().getItemCount());
        // rowText lays the inner list out as well, so its second row exists.
        assertEquals("极光", rowText(goods, 1, R.id.market_goods_name));
    }
}
