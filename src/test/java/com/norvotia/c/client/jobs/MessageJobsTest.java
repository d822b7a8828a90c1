/*
 * Robolectric tests that drive the coupon, notice, message-category, IM chat, customer-service and
 * Q&A screens through their views, then check both what the screens show and what the fake
 * server's store holds. Each test logs a user in through AppTestSupport, builds activities by
 * hand, clicks views, and waits on conditions that combine screen state with noRequestUnderWay so
 * that later steps never race an earlier answer. Within a test the steps depend on one another: a
 * coupon redeemed earlier is refused later, a question deleted earlier changes the counters
 * checked later. The four private or package helpers at the end find a MyMiaoQuestionsActivity
 * tab's list, read a TextView, pick a popup-menu row and lay out and click a RecyclerView row.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.CatHomeAdapter;
import com.norvotia.c.client.app.ui.catask.activity.AnswerDetailActivity;
import com.norvotia.c.client.app.ui.catask.activity.AnswerQuestionActivity;
import com.norvotia.c.client.app.ui.catask.activity.AskQuestionActivity;
import com.norvotia.c.client.app.ui.catask.activity.MiaoQuestionSearchActivity;
import com.norvotia.c.client.app.ui.catask.activity.MyMiaoQuestionsActivity;
import com.norvotia.c.client.app.ui.catask.activity.QuestionDetailActivity;
import com.norvotia.c.client.app.ui.catask.activity.SelectCategoryActivity;
import com.norvotia.c.client.app.ui.catask.fragment.CatActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.coupon.CouponActivity;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenBean;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenListActivity;
import com.norvotia.c.client.market.activity.MarketBlackListActivity;
import com.norvotia.c.client.market.adapter.AutoReplayAdapter;
import com.norvotia.c.client.market.activity.MarketChatActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.SetAutoReplyActivity;
import com.norvotia.c.client.market.dialog.KefuDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Coupons, messages, IM chat, customer service and the Q&A community. */
public class MessageJobsTest extends AppTestSupport {

    /** The coupon tabs list the user's coupons by state; a code typed in the exchange dialog is redeemed, ready to use. */
    @Test
    public void redeemCoupon() {
        // The store assertions below expect the user logged in here to have userId "1".
        loginAs("13800000001");
        // setup() runs create, start, postCreate, resume and visible, so the pager has its pages
        // and their first requests are sent.
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_coupon);
        // Pages are read by child index of the ViewPager, so each index here must match the page
        // order the activity builds.
        View toExchange = pager.getChildAt(0); // 待兑换: a code of the user's own is waiting
        RecyclerView waiting = toExchange.findViewById(R.id.recyclerView);
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.recyclerView); // 待使用
        // Both counts and the idle check must hold together; otherwise a toast from a late list
        // request could be mistaken for the exchange's answer below.
        waitFor("coupon lists", () -> waiting.getAdapter().getItemCount() == 1 && list.getAdapter().getItemCount() == 2 && noRequestUnderWay());

        // The first tap on the exchange button has an empty code, so only the prompt toast appears
        // and no request is checked.
        activity.findViewById(R.id.tv_right_title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_exchange).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_input_code)).setText("NV2024");
        dialog.findViewById(R.id.tv_exchange).performClick();
        waitFor("exchange", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The typed code is found in the store by exchangeCode, and its userId must now be "1",
        // which shows the redemption bound it to this user.
        assertEquals("1", record("coupons", "exchangeCode", "NV2024").get("userId").getAsString());
        assertTrue(!dialog.isShowing());
        aUserPause();
        activity.findViewById(R.id.tv_right_title).performClick(); // a used code and someone else's waiting code are refused
        Dialog again = ShadowDialog.getLatestDialog();
        // Both codes are refused with the same text. The toast count is taken before each tap, so
        // the wait ends only on a new toast and not on the one the previous code left behind.
        for (String code : new String[]{"NV2024", "CP3001"}) {
            int toasts = ShadowToast.shownToastCount();
            ((EditText) again.findViewById(R.id.et_input_code)).setText(code);
            again.findViewById(R.id.tv_exchange).performClick();
            waitFor(code + " refused", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("兑换码无效或已被使用", ShadowToast.getTextOfLatestToast());
        }
        // The other user's waiting code keeps status "1", so the refusal left the store unchanged.
        assertEquals("1", record("coupons", "couponCode", "CP3001").get("couponStatus").getAsString());
        again.findViewById(R.id.tv_cancle).performClick();
        // A RecyclerView binds no rows until measured and laid out; the 20000 height leaves room
        // for every row, so findViewByPosition does not return null.
        waiting.measure(0, 0);
        waiting.layout(0, 0, 1080, 20000);
        waiting.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_to_exchange).performClick(); // 立即兑换 on the user's own code
        Dialog own = ShadowDialog.getLatestDialog();
        assertEquals("CP1004", ((TextView) own.findViewById(R.id.tv_exchange_code)).getText().toString());
        own.findViewById(R.id.tv_exchange).performClick();
        // The waiting list must empty and all requests must finish before the toast and the store
        // are read.
        waitFor("own code redeemed", () -> waiting.getAdapter().getItemCount() == 0 && noRequestUnderWay());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Status "2" is the state the 待使用 tab lists, as the mine.apply("2") check further down
        // compares that tab with the store's count of "2".
        assertEquals("2", record("coupons", "couponCode", "CP1004").get("couponStatus").getAsString());
        assertEquals("暂无待兑换的优惠券", ((TextView) toExchange.findViewById(R.id.tv_desc)).getText().toString());
        pager.setCurrentItem(1); // on the 待使用 tab, the list reloads with the redeemed coupons
        // Four is the two coupons listed at the start plus the two codes redeemed in this test.
        waitFor("redeemed coupons listed", () -> list.getAdapter().getItemCount() == 4 && noRequestUnderWay());
        // The 待兑换 page now shows its empty-state layout instead of a list.
        assertEquals(View.VISIBLE, toExchange.findViewById(R.id.rl_no_data).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Each of the four rows is bound to its own view, and each button must read 去使用.
        for (int i = 0; i < 4; i++) {
            assertEquals("去使用", ((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_to_exchange)).getText().toString());
        }
        assertEquals("2", record("coupons", "exchangeCode", "NV2024").get("couponStatus").getAsString());

        // a page the pager drops and shows again lists what the store holds for its state, as on its first showing
        java.util.function.Function<String, Long> mine = state -> server.store().all("coupons").stream()
                .filter(c -> c.has("userId") && "1".equals(c.get("userId").getAsString()) && state.equals(c.get("couponStatus").getAsString())).count();
        // The 已使用 page's list counts as used coupons those in status "4", as its wait below
        // compares it with mine.apply("4").
        RecyclerView used = pager.getChildAt(2).findViewById(R.id.recyclerView); // 已使用, added beside 待使用
        // A ViewPager keeps by default only pages within one of the current page, so going to page
        // 0 lets page 2 go.
        pager.setCurrentItem(0); // 已使用 leaves the pager
        pager.setCurrentItem(2);
        // Showing page 2 again must produce exactly the store's count for status "4", as on the
        // page's first showing.
        waitFor("已使用 shown again", () -> used.getAdapter().getItemCount() == mine.apply("4") && noRequestUnderWay());
        used.measure(0, 0);
        used.layout(0, 0, 1080, 20000);
        // The first row's date is compared with the fixed date in the message.
        assertEquals("CP1003 used the day DD1004's provider was chosen and paid", "2024-05-02",
                ((TextView) used.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_time)).getText().toString());
        // From page 3, pages 0 and 1 are more than one away, so both leave the pager; page 1 then
        // comes back.
        pager.setCurrentItem(3); // 待兑换 and 待使用 leave it
        pager.setCurrentItem(1);
        waitFor("待使用 shown again", () -> list.getAdapter().getItemCount() == mine.apply("2") && noRequestUnderWay());
        // the network drops while a code is being redeemed, and the user leaves before the failure comes
        aUserPause();
        // The dialog is opened again after the pause, so the last dialog is a fresh one.
        activity.findViewById(R.id.tv_right_title).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        ((EditText) last.findViewById(R.id.et_input_code)).setText("NV2025");
        // The server is stopped before the tap, so this exchange request can only fail.
        server.stop();
        last.findViewById(R.id.tv_exchange).performClick();
        // The screen ends while the request is still pending; the last wait requires that the late
        // failure finishes without reaching the ended screen in a way that breaks the test.
        leave(activity);
        waitFor("the failure dropped", AppTestSupport::noRequestUnderWay);
    }

    /** Notices are listed with the unread count; tapping one marks it read and opens its target. */
    @Test
    public void readNotices() {
        loginAs("13800000001");
        // The default tab loads the system notices and the unread counts together.
        MarketMessageAndNoticeActivity activity = Robolectric.buildActivity(MarketMessageAndNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_notice_rv);
        // one row is also what the empty view counts: the screen's first answers are all in before the next tap
        waitFor("system notices", () -> list.getAdapter().getItemCount() == 1 && noRequestUnderWay());
        // The unread count is the total over all notice categories; five is what the store holds
        // for this user.
        waitFor("unread count", () -> "5".equals(((TextView) activity.findViewById(R.id.notice_number)).getText().toString()));
        assertTrue("订单消息 and 问答消息 have unread notices", activity.findViewById(R.id.message_order_notice_red).isShown()
                && activity.findViewById(R.id.message_question_notice_red).isShown());
        // Switching categories reloads the same RecyclerView, so its count tells which category is
        // shown: two service notices, then one system notice.
        activity.findViewById(R.id.message_service_notice).performClick();
        waitFor("service notices", () -> list.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.message_setting_notice).performClick();
        waitFor("system notices again", () -> list.getAdapter().getItemCount() == 1);

        clickItem(list, 0);
        // getNextStartedActivity takes the intent off the queue, so it can be read only once.
        assertEquals(CommonWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tapped system notice is store record id "4"; its status becomes 1 once it is read.
        waitFor("marked read", () -> record("messages", "id", "4").get("status").getAsInt() == 1);

        // 李四's notice of a new trademark order is filed under 交易消息
        loginAs("13800000002");
        MarketMessageAndNoticeActivity seller = Robolectric.buildActivity(MarketMessageAndNoticeActivity.class).setup().get();
        waitFor("his unread notice", () -> "1".equals(((TextView) seller.findViewById(R.id.notice_number)).getText().toString()) && noRequestUnderWay());
        // His only unread notice lights the goods dot and not the service dot.
        assertTrue(seller.findViewById(R.id.message_goods_notice_red).isShown() && !seller.findViewById(R.id.message_service_notice_red).isShown());
    }

    /** A category's list (MsgCertenListActivity) shows its messages and marks a tapped one read. */
    @Test
    public void readMessageCategory() {
        loginAs("13800000001");
        // The extra picks the category shown; with the service type the title becomes 服务消息.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgCertenListActivity.class)
                .putExtra(MsgCertenListActivity.EXTRA_NOTIFY_TYPE, MsgCertenBean.MSG_TYPE_NOTIFY_FW);
        MsgCertenListActivity activity = Robolectric.buildActivity(MsgCertenListActivity.class, intent).setup().get();
        assertEquals("服务消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.smartRefreshLayout_msg_certen_list_rc);
        waitFor("service messages", () -> list.getAdapter().getItemCount() == 2);
        clickItem(list, 0);
        // The first service message is store record id "1".
        waitFor("marked read", () -> record("messages", "id", "1").get("status").getAsInt() == 1);
        // its 快去选择吧 opens the order it is about
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("DD1002", opened == null ? null : opened.getStringExtra(com.norvotia.c.client.app.ui.my.order.OrderDetailActivity.EXTTRA_ORDER_NO));
    }

    /** The chats tab lists the server's conversations; one opens the IM chat, where a sent message shows. */
    @Test
    public void chatWithUser() {
        loginAs("13800000001");
        // The "position" extra opens the activity on the chats tab.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MarketMessageAndNoticeActivity.class).putExtra("position", 2);
        // The controller is kept so the list can be paused and resumed later, which reloads its
        // conversations.
        ActivityController<MarketMessageAndNoticeActivity> list = Robolectric.buildActivity(MarketMessageAndNoticeActivity.class, start).setup();
        MarketMessageAndNoticeActivity activity = list.get();
        RecyclerView conversations = activity.findViewById(R.id.message_notice_msg_rv);
        waitFor("conversations", () -> conversations.getAdapter().getItemCount() == 1);
        clickItem(conversations, 0);
        // The row's intent carries the other user's id as a String extra.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("U000000002", chat.getStringExtra("userId"));

        // Robolectric does not start activities by itself, so the intent the list sent is fed to a
        // new chat activity.
        ActivityController<MarketChatActivity> chatScreen = Robolectric.buildActivity(MarketChatActivity.class, chat).setup();
        MarketChatActivity chatActivity = chatScreen.get();
        assertEquals("李四", ((TextView) chatActivity.findViewById(R.id.market_chat_title)).getText().toString());
        ((EditText) chatActivity.findViewById(R.id.market_chat_input)).setText("商标还在吗？");
        chatActivity.findViewById(R.id.market_chat_send).performClick();
        ListView messages = chatActivity.findViewById(R.id.market_chat_list);
        Adapter lines = messages.getAdapter();
        // A sent line is added to the end of the ListView's adapter with the 我： prefix, without
        // waiting for the server.
        assertEquals("我：商标还在吗？", lines.getItem(lines.getCount() - 1));

        // leaving a chat gives its row in the list its last line; a new chat (王五's goods 智联) gets a row of its own
        chatActivity.findViewById(R.id.market_chat_back).performClick();
        // Running the chat through pause, stop and destroy ends it as leaving it would.
        chatScreen.pause().stop().destroy();
        MarketGoodsDetailTwoActivity goods = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM003")).setup().get();
        // The button text reads 联系卖家 only after the goods page has loaded, and the idle check
        // makes sure no request of it is still pending.
        waitFor("goods", () -> "联系卖家".equals(((TextView) goods.findViewById(R.id.tv_goto_chat)).getText().toString()) && noRequestUnderWay());
        goods.findViewById(R.id.ll_go_to_chat).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor("chat opened", () -> shadowOf(goods).peekNextStartedActivity() != null);
        chatScreen = Robolectric.buildActivity(MarketChatActivity.class, shadowOf(goods).getNextStartedActivity()).setup();
        // Opening a new chat registers its conversation on the server; that must finish before a
        // message is sent.
        waitFor("the conversation registered", AppTestSupport::noRequestUnderWay);
        ((EditText) chatScreen.get().findViewById(R.id.market_chat_input)).setText("智联可以议价吗？");
        chatScreen.get().findViewById(R.id.market_chat_send).performClick();
        chatScreen.pause().stop().destroy();
        waitFor("sent", AppTestSupport::noRequestUnderWay);
        // Pausing and resuming the kept list screen makes it reload the conversations.
        list.pause().resume();
        waitFor("two conversations", () -> conversations.getAdapter().getItemCount() == 2 && noRequestUnderWay());
        layout(conversations);
        // Two chats ending in the same second may come back in either order, so rows are matched
        // by user name rather than position.
        Map<String, String> lastLines = new HashMap<>(); // both chats may end within one second: rows by name
        for (int i = 0; i < 2; i++) {
            View row = conversations.findViewHolderForAdapterPosition(i).itemView;
            lastLines.put(((TextView) row.findViewById(R.id.msg_userName)).getText().toString(), ((TextView) row.findViewById(R.id.msg_lastMsg)).getText().toString());
        }
        assertEquals("智联可以议价吗？", lastLines.get("王五"));
        assertEquals("商标还在吗？", lastLines.get("李四"));

        // a chat with 李四 about another of his goods (青山绿水) leaves the one about 云帆: 云帆 still counts 张三's contact
        MarketGoodsDetailTwoActivity other = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM002")).setup().get();
        waitFor("other goods", () -> "联系卖家".equals(((TextView) other.findViewById(R.id.tv_goto_chat)).getText().toString()) && noRequestUnderWay());
        other.findViewById(R.id.ll_go_to_chat).performClick();
        waitFor("second chat with 李四", () -> shadowOf(other).peekNextStartedActivity() != null);
        Robolectric.buildActivity(MarketChatActivity.class, shadowOf(other).getNextStartedActivity()).setup().pause().stop().destroy();
        waitFor("that conversation registered", AppTestSupport::noRequestUnderWay);
        // This controller only runs create, so the page can be laid out before any server answer
        // arrives.
        ActivityController<MarketGoodsDetailTwoActivity> firstScreen = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, new Intent().putExtra("detailNo", "TM001")).create();
        layout(firstScreen.get().getWindow().getDecorView()); // laid out before the server answers, as on a device
        // The remaining lifecycle steps are run by hand, in the order setup() would run them.
        MarketGoodsDetailTwoActivity first = firstScreen.start().postCreate(null).resume().visible().get();
        waitFor("云帆", () -> ((TextView) first.findViewById(R.id.tv_link_num)).getText().toString().startsWith("已有") && noRequestUnderWay());
        // Although the user has now chatted about two of the same seller's goods, this first goods
        // page counts one contact.
        assertEquals("已有1人联系", ((TextView) first.findViewById(R.id.tv_link_num)).getText().toString());
    }

    /** From the chats' menu, a blacklisted user is removed; auto-replies are switched on, used and edited. */
    @Test
    public void blacklistAndAutoReplies() {
        loginAs("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MarketMessageAndNoticeActivity.class).putExtra("position", 2);
        MarketMessageAndNoticeActivity messages = Robolectric.buildActivity(MarketMessageAndNoticeActivity.class, start).setup().get();
        // chat_more shows a popup menu; row 1 opens the blacklist and row 0 the auto-reply
        // settings.
        messages.findViewById(R.id.chat_more).performClick();
        menuRow(1).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        MarketBlackListActivity blacklist = Robolectric.buildActivity(MarketBlackListActivity.class, next).setup().get();
        RecyclerView blocked = blacklist.findViewById(R.id.black_rv);
        waitFor("blacklist", () -> blocked.getAdapter().getItemCount() == 1);
        layout(blocked);
        blocked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.black_delete).performClick();
        // Deleting is confirmed in a dialog; only tv_continue sends the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("removed from the blacklist", () -> blocked.getAdapter().getItemCount() == 0);
        // With no blocked user left, the empty-state text is shown.
        assertEquals(View.VISIBLE, blacklist.findViewById(R.id.tv_noData).getVisibility());

        messages.findViewById(R.id.chat_more).performClick();
        menuRow(0).performClick();
        SetAutoReplyActivity replies = Robolectric.buildActivity(SetAutoReplyActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        RecyclerView pairs = replies.findViewById(R.id.rv_auto_reply);
        TextView openOrClose = replies.findViewById(R.id.tv_open_or_close);
        waitFor("auto-replies", () -> pairs.getAdapter().getItemCount() == 2);
        // Before switching on, the button offers to switch on all goods' auto-replies.
        assertEquals("开启所有商品自动回复", openOrClose.getText().toString());
        openOrClose.performClick();
        waitFor("switched on", () -> "开启成功，已开启所有自动回复".equals(ShadowToast.getTextOfLatestToast()));
        // Switching on sets the user's autoReply field to 1 in the store.
        assertEquals(1, record("users", "phone", "13800000001").get("autoReply").getAsInt());
        // The list reloads after the switch; its first item's getAllEnabled then reads "1".
        waitFor("list reloaded", () -> "1".equals(((AutoReplayAdapter) pairs.getAdapter()).getData().get(0).getAllEnabled()));

        layout(pairs);
        TextView use = pairs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use_status);
        assertEquals("使用", use.getText().toString());
        use.performClick();
        // The row is laid out again on each check, because the adapter rebinds it after the change
        // and an old holder may not show the new text.
        waitFor("in use", () -> { layout(pairs); return "使用中".equals(((TextView) pairs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use_status)).getText().toString()); });

        pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tv_daan)).setText("在的，请直接下单。");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor("edited", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The edit is found by its question and must carry the new answer.
        assertEquals("在的，请直接下单。", record("autoReplies", "messageQuestion", "还在吗").get("messageAnswer").getAsString());
        // The store-wide count is fixed at three, so an edit saved as a new record would fail
        // here.
        assertEquals(3, server.store().all("autoReplies").size());
    }

    /** The customer-service row of a goods page's KefuDialog opens the online-service window. */
    @Test
    public void contactCustomerService() {
        // No user is logged in here; the goods page and its dialog need none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketGoodsDetailTwoActivity.class).putExtra("detailNo", "TM001");
        MarketGoodsDetailTwoActivity goods = Robolectric.buildActivity(MarketGoodsDetailTwoActivity.class, intent).setup().get();
        // layout_share_ll opens a KefuDialog on this page.
        goods.findViewById(R.id.layout_share_ll).performClick();
        Dialog kefu = ShadowDialog.getLatestDialog();
        assertTrue(kefu instanceof KefuDialog);
        kefu.findViewById(R.id.tv_online).performClick();
        // Choosing online service closes the KefuDialog before the AlertDialog is shown.
        assertTrue(!kefu.isShowing());
        AlertDialog chat = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chat.isShowing());
        // The shadow gives the title the AlertDialog was built with.
        assertEquals("在线客服", shadowOf(chat).getTitle().toString());
    }

    /** The Q&A home lists the first category's questions; a keyword search finds one and opens it. */
    @Test
    public void browseAndSearchQuestions() {
        // No login: the Q&A home loads the first category's questions for anyone.
        CatActivity cat = Robolectric.buildActivity(CatActivity.class).setup().get();
        CatHomeAdapter home = (CatHomeAdapter) ((RecyclerView) cat.findViewById(R.id.recyclerView)).getAdapter();
        waitFor("questions of the first category", () -> home.getCommentList().size() == 1);
        assertEquals("个人可以注册商标吗？", home.getCommentList().get(0).getAskTitle());

        cat.findViewById(R.id.tv_search).performClick();
        MiaoQuestionSearchActivity search = Robolectric.buildActivity(MiaoQuestionSearchActivity.class, shadowOf(cat).getNextStartedActivity()).setup().get();
        // Searching with an empty keyword shows the empty layout rather than results.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_layout_empty).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText("注册资本");
        // Idling the main looper lets the frame pass, so the second click is not swallowed as a
        // repeat.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor("search results", () -> results.getAdapter().getItemCount() == 1);
        layout(results);
        // The row's ll_layout takes the tap; clicking the row view itself would not open the
        // question.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_layout).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The question id travels as a String extra, so it is compared as "2".
        assertEquals("2", detail.getStringExtra("questionId"));
    }

    /** A question needs a title and a category; picked in SelectCategoryActivity, it is posted. */
    @Test
    public void askQuestion() {
        loginAs("13800000001");
        AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        // The title is checked first: with nothing filled in, only 请填写标题 is shown.
        ask.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_question)).setText("商标被驳回怎么办？");
        EditText detail = ask.findViewById(R.id.et_question_detail);
        // Text sent through the input connection as a keyboard would send it; the ☆ must not reach
        // the stored description.
        detail.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).setComposingText("☆", 1); // a keyboard's composing symbol is dropped
        // In the pasted text only ☹ is removed, while the ASCII ? is kept, as the stored
        // description below shows.
        detail.setText("第35类被驳回了☹还能复审吗?"); // pasted: the symbol goes alone, the ? stays
        ask.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) ask.findViewById(R.id.flowTagLayout)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        SelectCategoryActivity select = Robolectric.buildActivity(SelectCategoryActivity.class, pick.intent).setup().get();
        ViewGroup seconds = select.findViewById(R.id.flowLayout);
        waitFor("second categories", () -> seconds.getChildCount() > 0);
        seconds.getChildAt(0).performClick();
        // Picking a second-level category finishes the picker at once.
        assertTrue(select.isFinishing());
        // Robolectric does not hand results back by itself, so the picker's result intent is
        // passed to the asking screen by hand.
        shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ask.findViewById(R.id.ll_niming).performClick(); // 匿名

        ask.findViewById(R.id.tv_right).performClick();
        waitFor("posted", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ask.isFinishing());
        JsonObject question = record("questions", "questionTitle", "商标被驳回怎么办？");
        // The category chosen in the picker is stored as firstCategory F01.
        assertEquals("F01", question.get("firstCategory").getAsString());
        assertEquals("第35类被驳回了还能复审吗?", question.get("questionDesc").getAsString());
        // askUserId stays the real user's id even though the question is anonymous; only the name
        // is replaced.
        assertEquals(1, question.get("askUserId").getAsInt());
        assertEquals("an anonymous asker's name is not shown", "匿名用户", question.get("askUserName").getAsString());
        CatActivity cat = Robolectric.buildActivity(CatActivity.class).setup().get(); // the pinned (置顶) question stays above the newer one
        CatHomeAdapter home = (CatHomeAdapter) ((RecyclerView) cat.findViewById(R.id.recyclerView)).getAdapter();
        waitFor("questions of the first category", () -> home.getCommentList().size() == 2);
        // The pinned question keeps the first place although the new question is newer.
        assertEquals("个人可以注册商标吗？", home.getCommentList().get(0).getAskTitle());
        MyMiaoQuestionsActivity mine = Robolectric.buildActivity(MyMiaoQuestionsActivity.class).setup().get(); // 我的提问: the new question (刚刚) heads the list
        // Tab type 0 lists the user's own questions.
        RecyclerView asked = myList(mine, 0);
        waitFor("my questions", () -> asked.getAdapter().getItemCount() == 2);
        layout(asked);
        // Row 0 holds the newest question, the one just posted.
        assertEquals("商标被驳回怎么办？", ((TextView) asked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_question)).getText().toString());
    }

    /** A question's page collects it and opens an answer, which is liked and commented on; then it is answered. */
    @Test
    public void answerLikeCollectComment() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("questionId", "2");
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        waitFor("question", () -> "注册公司需要实缴注册资本吗？".equals(text(detail, R.id.tv_question)));
        waitFor("answers", () -> "共1个回答".equals(text(detail, R.id.tv_answer_count)));
        // Before collecting, the button reads 收藏此问题.
        assertEquals("收藏此问题", text(detail, R.id.tvCollect));
        detail.findViewById(R.id.llCollect).performClick();
        waitFor("collected", () -> "已收藏".equals(text(detail, R.id.tvCollect)));
        MyMiaoQuestionsActivity mine = Robolectric.buildActivity(MyMiaoQuestionsActivity.class).setup().get(); // 我的收藏: the one just collected (刚刚) heads the list
        // ll_layout4 switches to the collections tab, whose fragment has type 3.
        mine.findViewById(R.id.ll_layout4).performClick();
        RecyclerView collected = myList(mine, 3);
        waitFor("my collections", () -> collected.getAdapter().getItemCount() == 2);
        layout(collected);
        // The question just collected heads the list, above the one collected before.
        assertEquals("注册公司需要实缴注册资本吗？", ((TextView) collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_question)).getText().toString());

        // Row 0 of the answers list opens AnswerDetailActivity with that answer.
        clickItem(detail.findViewById(R.id.recyclerView1), 0);
        AnswerDetailActivity answer = Robolectric.buildActivity(AnswerDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor("answer", () -> text(answer, R.id.tv_answer).startsWith("一般行业为认缴制"));
        answer.findViewById(R.id.ll_zan).performClick();
        waitFor("liked", () -> "感谢你的真诚点赞".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("like count", () -> "1".equals(text(answer, R.id.tv_zan_count)));
        // A second tap takes the like back, so the count returns from 1 to 0.
        answer.findViewById(R.id.ll_zan).performClick(); // a second tap takes the like back, as the lists count it
        waitFor("like taken back", () -> "0".equals(text(answer, R.id.tv_zan_count)));
        SmartRefreshLayout comments = answer.findViewById(R.id.srl);
        // The first refresh must end before the comment is written.
        waitFor("page loaded", () -> !comments.isRefreshing());
        // The refresh header closes only after its finish delay, so the looper is run one second
        // ahead before the next refresh can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header closes after its finish delay; autoRefresh waits for that
        answer.findViewById(R.id.ll_comment).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("说得对，谢谢");
        write.findViewById(R.id.tv_publish).performClick();
        // The comment counter rises to 1 once the comment is posted.
        waitFor("comment shown", () -> "1".equals(text(answer, R.id.tv_comment_count)));
        // The comment is stored under answerId "2", the answer opened above.
        assertEquals("说得对，谢谢", record("comments", "answerId", "2").get("commentContent").getAsString());
        RecyclerView commentList = answer.findViewById(R.id.recyclerView1);
        waitFor("the comment listed", () -> commentList.getAdapter().getItemCount() == 1);
        layout(commentList);
        // The writer is an ordinary user, so the 管理员 label is hidden.
        assertEquals(View.GONE, commentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_level).getVisibility()); // an ordinary writer: no 管理员

        detail.findViewById(R.id.ll_go_to_answer).performClick();
        AnswerQuestionActivity reply = Robolectric.buildActivity(AnswerQuestionActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // An empty answer is refused with 回答内容不能为空 before any request.
        reply.findViewById(R.id.tv_right).performClick();
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_question)).setText("注册资本认缴即可，按经营规模填写。");
        reply.findViewById(R.id.ll_niming).performClick(); // 匿名回答
        reply.findViewById(R.id.tv_right).performClick();
        waitFor("answered", () -> "回答成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reply.isFinishing());
        assertEquals("2", record("answers", "ansContent", "注册资本认缴即可，按经营规模填写。").get("questionId").getAsString());
        // The two JsonElements are compared by equals, so the answer must carry the writer's own
        // identityType.
        assertEquals(record("users", "userId", "1").get("identityType"), record("answers", "ansContent", "注册资本认缴即可，按经营规模填写。").get("identityType")); // the writer's, not 1 (管理员)
        // An anonymous answer stores 匿名用户 as its name.
        assertEquals("an anonymous answerer's name is not shown", "匿名用户", record("answers", "ansContent", "注册资本认缴即可，按经营规模填写。").get("ansUserName").getAsString());
    }

    /** My questions are listed with the counts and one is deleted; a collection is removed on its tab. */
    @Test
    public void myQuestionsAndCollections() {
        loginAs("13800000001");
        MyMiaoQuestionsActivity mine = Robolectric.buildActivity(MyMiaoQuestionsActivity.class).setup().get();
        RecyclerView asked = myList(mine, 0);
        // tv_value1 counts my questions and tv_value4 my collections; the list and the first
        // counter must agree before going on.
        waitFor("my questions", () -> asked.getAdapter().getItemCount() == 1 && "1".equals(text(mine, R.id.tv_value1)));
        assertEquals("1", text(mine, R.id.tv_value4));
        layout(asked);
        // The row text ends with the answer count after a middle dot; this question has one
        // answer.
        assertTrue(((TextView) asked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_and_answer)).getText().toString().endsWith(" · 1回答"));
        asked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // The delete popup's content view is a single TextView, which is clicked as the menu
        // entry.
        TextView delete = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除提问", delete.getText().toString());
        delete.performClick();
        waitFor("question deleted", () -> "0".equals(text(mine, R.id.tv_value1)));
        assertEquals(0, asked.getAdapter().getItemCount());
        // record returns null when no record matches, so both the question and its answers must be
        // gone.
        assertNull(record("questions", "id", "2"));
        assertNull("its answers leave it: a question asked next gets id 2 again", record("answers", "questionId", "2"));

        mine.findViewById(R.id.ll_layout4).performClick();
        RecyclerView collected = myList(mine, 3);
        waitFor("my collections", () -> collected.getAdapter().getItemCount() == 1);
        layout(collected);
        assertTrue(((TextView) collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_and_answer)).getText().toString().endsWith(" · 1回答"));
        collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_layout_collect).performClick();
        ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performClick();
        waitFor("collection removed", () -> "0".equals(text(mine, R.id.tv_value4)));
        // The removed collection was the only one in the whole store.
        assertEquals(0, server.store().all("collections").size());

        Intent liked = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("answerId", "1");
        AnswerDetailActivity other = Robolectric.buildActivity(AnswerDetailActivity.class, liked).setup().get();
        waitFor("answer", () -> "1".equals(text(other, R.id.tv_zan_count)));
        // The same answer already has one like from another user, so this like raises it to 2.
        other.findViewById(R.id.ll_zan).performClick(); // 张三 likes 王五's answer too: it is liked twice
        waitFor("liked twice", () -> "2".equals(text(other, R.id.tv_zan_count)));

        // A third user logs in: the author of the answer just liked twice.
        loginAs("13800000003"); // 王五, whose answer 李四 and 张三 liked: it is once among his 被点赞的回答
        MyMiaoQuestionsActivity answerer = Robolectric.buildActivity(MyMiaoQuestionsActivity.class).setup().get();
        // Two likes on one answer count once among his liked answers.
        waitFor("liked answers", () -> "1".equals(text(answerer, R.id.tv_value3)) && noRequestUnderWay());
        // His answer to the deleted question is no longer counted among his answers.
        assertEquals("his answer to the deleted question leaves 我的回答", "1", text(answerer, R.id.tv_value2));
        answerer.findViewById(R.id.ll_layout3).performClick();
        // Tab type 2 lists his liked answers.
        RecyclerView thumbed = myList(answerer, 2);
        waitFor("liked answers listed", () -> thumbed.getAdapter().getItemCount() == 1);
        // ll_layout2 switches to his answers, the fragment of type 1.
        answerer.findViewById(R.id.ll_layout2).performClick(); // he deletes that answer: it leaves 被点赞的回答
        RecyclerView answers = myList(answerer, 1);
        waitFor("my answers", () -> answers.getAdapter().getItemCount() == 1);
        layout(answers);
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performClick();
        // Deleting the answer lowers both his answer counter and his liked-answer counter to 0.
        waitFor("the liked answer gone", () -> "0".equals(text(answerer, R.id.tv_value2)) && "0".equals(text(answerer, R.id.tv_value3)));
        // The answer's comments are deleted with it.
        assertNull("its comments leave it: an answer given next may get its id", record("comments", "answerId", "1"));
    }

    /**
     * Idles the main looper so pending fragment transactions are committed, then returns the
     * RecyclerView of the fragment whose "type" argument matches. If none matches, an
     * AssertionError makes it a test failure rather than a null.
     */
    private static RecyclerView myList(MyMiaoQuestionsActivity activity, int type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list of type " + type);
    }

    /**
     * Reads a TextView's text by id; the view must be a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns a row of the latest popup window's content, which must be a ViewGroup; in these
     * tests row 0 is auto-replies and row 1 the blacklist.
     */
    private static View menuRow(int position) {
        return ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(position);
    }

    /**
     * Lays the list out so the holder exists, clicks the row, then idles the main looper so work
     * the click posts runs before the caller checks. A SwipeRecyclerView row wraps the adapter's
     * view in swipe_content, whose first child is the view that takes the click.
     */
    static void clickItem(RecyclerView list, int position) {
        layout(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        ViewGroup swipeContent = item.findViewById(R.id.swipe_content); // a SwipeRecyclerView row wraps the adapter's view
        (swipeContent != null ? swipeContent.getChildAt(0) : item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
