/*
 * Drives the wallet, top-up, withdrawal, bank-card and pay-password screens end to end under
 * Robolectric, checking both what the screens show and what the stub server's records hold
 * afterwards. Each test starts a screen, taps a view, then uses next to take the intent that
 * screen launched, check its target class and start it, so control moves one screen at a time the
 * way a user would. Screens that only move on after a server answer are first polled with waitFor.
 * Record edits made through record(...) always come before the screens that should see them are
 * opened.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.pay.activity.PublicPayDetalActivity;
import com.norvotia.c.client.app.pay.activity.PublicPayListActivity;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.app.pay.activity.ThePublicPayActivity;
import com.norvotia.c.client.app.pay.activity.WebViewActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.pay.FixPayPasswordAgainNewActivity;
import com.norvotia.c.client.app.ui.my.pay.FixPayPasswordNewActivity;
import com.norvotia.c.client.app.ui.my.pay.ForgetPayPasswordActivity;
import com.norvotia.c.client.app.ui.my.pay.PayPasswordManagerActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.app.ui.my.pay.SetPayPasswordActivity;
import com.norvotia.c.client.app.ui.my.pay.SetPayPasswordAgainActivity;
import com.norvotia.c.client.app.ui.my.pay.VerifyPwdActivity;
import com.norvotia.c.client.app.ui.my.wallet.AddBankCardFirtActivity;
import com.norvotia.c.client.app.ui.my.wallet.BalanceGetActivity;
import com.norvotia.c.client.app.ui.my.wallet.BalanceGetSuccActivity;
import com.norvotia.c.client.app.ui.my.wallet.BalanceRecordActivity;
import com.norvotia.c.client.app.ui.my.wallet.BankCardListActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletBalanceActivity;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;
import com.norvotia.c.stubserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, top-ups, withdrawals, bank cards and the pay password. */
public class WalletJobsTest extends AppTestSupport {

    /**
     * The user loginAs logs in as, and the number smsCode is looked up by when a test needs the
     * code sent to it.
     */
    private static final String PHONE = "13800000001";

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views are laid out and ready for clicks; intent may be null when the screen needs no extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * getNextStartedActivity consumes the launch, so each call sees the next one; if from started
     * nothing, intent is null and this stops with a NullPointerException instead of an assertion
     * message.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * performClick runs the handler at once, so this only suits taps that start the next screen
     * without waiting for a server; such taps are first polled with peekNextStartedActivity.
     */
    private static <T extends Activity> T click(Activity on, int id, Class<T> type) {
        on.findViewById(id).performClick();
        return next(on, type);
    }

    /**
     * The TextView cast also covers EditText and Button, which extend it.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types digits into the six code boxes one by one, as the keyboard does. */
    private static void typeCode(Activity a, String digits) {
        // The first box is focused explicitly, and findFocus is read again for every digit so each
        // character lands in whichever box holds focus at that moment, following the widget's own
        // moves between boxes.
        VerifyEditText2 code = a.findViewById(R.id.verify_pwd_code);
        code.getFirstHelperEditText().requestFocus();
        for (char c : digits.toCharArray()) {
            ((EditText) code.findFocus()).append(String.valueOf(c));
        }
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it is measured and laid out; forcing an exact 1080 by
        // 1920 layout makes the rows at the requested positions bind, and a row whose view holder
        // is not bound makes this fail with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the pay-password check that `from` asked for and hands its result back. */
    private void verifyPayPassword(Activity from, String password) {
        // A launch for a result shows up in both the for-result list and the plain started list;
        // reading the first and draining the second keeps a later next(from, ...) from seeing
        // VerifyPwdActivity instead of the screen opened after the check.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        assertEquals(VerifyPwdActivity.class.getName(), asked.getComponent().getClassName());
        VerifyPwdActivity verify = start(VerifyPwdActivity.class, asked);
        typeCode(verify, password);
        // The check screen finishes once it has set its result, so its result code and intent are
        // final here.
        waitFor("pay password check", verify::isFinishing);
        // receiveResult calls from's onActivityResult, which is what lets the withdrawal, card
        // binding or unbinding go on after the check.
        shadowOf(from).receiveResult(asked, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
    }

    private JsonObject wallet() {
        // The wallet record with userId "1"; the tests read it as the wallet of the PHONE user,
        // checking it before and after that user acts.
        return record("wallets", "userId", "1");
    }

    /** Logs in, opens the main screen and taps the wallet on its "my" tab; waits for the figures. */
    private MyWalletActivity openWallet() {
        // The login comes before the main screen starts, so the wallet loads for this user.
        loginAs(PHONE);
        MainFragmentActivity main = start(MainFragmentActivity.class, null);
        MyWalletActivity wallet = click(main, R.id.my_qiabao_parent_too_id, MyWalletActivity.class);
        // The figures arrive from the server after the screen opens; "5280" is the available
        // balance the wallet record starts with in these tests.
        waitFor("wallet figures", () -> text(wallet, R.id.tv_withdraw_available).contains("5280"));
        return wallet;
    }

    @Test
    public void walletBalanceRecordsAndRemittances() {
        MyWalletActivity wallet = openWallet();
        // One bound bank card, shown as a count with the 张 unit.
        assertEquals("1张", text(wallet, R.id.tv_bank_card_num));

        MyWalletBalanceActivity balance = click(wallet, R.id.ll_withdraw, MyWalletBalanceActivity.class);
        assertEquals("¥5280.00", text(balance, R.id.tv_withdraw_available));

        // The wallet screen is still alive because next never finishes the screen it came from, so
        // it can be tapped again.
        BalanceRecordActivity records = click(wallet, R.id.tv_right_title, BalanceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Four records; the four dated amounts in the joined string below are their rows in list
        // order.
        waitFor("records", () -> list.getAdapter().getItemCount() == 4);
        // A row as wide as the 1080 pixel list shows rows span the full list width.
        assertEquals("a record row spans the list", 1080, item(list, 3).getWidth());
        // The refund is found by its type text rather than by position, so the check holds
        // whatever order the rows come in.
        View refund = java.util.stream.IntStream.range(0, 4).mapToObj(i -> item(list, i))
                .filter(r -> "订单退款".equals(((TextView) r.findViewById(R.id.tv_type)).getText().toString())).findFirst().get();
        // The expected text is built from the server's refund record: a userSettleAccount of 200
        // gives "+200元", the refund entry in the dated list below.
        assertEquals("the refund's amount, as 退款记录 shows it", "+" + record("serviceRefunds", "orderRefundNo", "TK202405120001").get("userSettleAccount").getAsString() + "元",
                ((TextView) refund.findViewById(R.id.tv_money)).getText().toString());
        // each line dated as its order shows it: the refund at 退款成功, DD1002's deposit, DD1004's rest less its coupon
        assertEquals("2024-05-12 17:00:00 +200元|2024-05-10 10:05:00 -200元|2024-05-02 09:00:00 -1570元|2024-05-01 10:00:00 +2000元",
                java.util.stream.IntStream.range(0, 4).mapToObj(i -> ((TextView) item(list, i).findViewById(R.id.tv_time)).getText() + " "
                        + ((TextView) item(list, i).findViewById(R.id.tv_money)).getText()).collect(java.util.stream.Collectors.joining("|")));

        PublicPayListActivity remittances = click(wallet, R.id.ll_public_pay, PublicPayListActivity.class);
        RecyclerView rows = remittances.findViewById(R.id.recyclerView);
        // One remittance exists before the user reports another.
        waitFor("remittances", () -> rows.getAdapter().getItemCount() == 1);
        item(rows, 0).performClick();
        PublicPayDetalActivity detail = next(remittances, PublicPayDetalActivity.class);
        assertEquals("DD1003", text(detail, R.id.tv_order_num));
        assertEquals("汇款中", text(detail, R.id.tv_pay_status));
        assertEquals("what DD1003 has still to pay", "¥6300.00", text(detail, R.id.tv_pay_money));
        assertTrue("its 汇款时间", text(detail, R.id.tv_pay_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // a remittance the user reports is listed with its time (汇款时间)
        ThePublicPayActivity transfer = start(ThePublicPayActivity.class, new Intent().putExtra("orderNo", "DD1003").putExtra("bussType", 4));
        // The payer's account name, account number and bank for the remittance being reported.
        type(transfer, R.id.et_account_name, "张三");
        type(transfer, R.id.et_account, "6227001234567890");
        type(transfer, R.id.et_bank_name, "中国建设银行");
        transfer.findViewById(R.id.bt_commit).performClick();
        // The confirm dialog's right-hand button submits the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The list screen is only started after the server accepts the report, so the test polls
        // for it.
        waitFor("remittance reported", () -> shadowOf(transfer).peekNextStartedActivity() != null);
        PublicPayListActivity listed = next(transfer, PublicPayListActivity.class);
        RecyclerView reported = listed.findViewById(R.id.recyclerView);
        // The reported remittance is now the second row, which is the one opened next.
        waitFor("two remittances", () -> reported.getAdapter().getItemCount() == 2);
        item(reported, 1).performClick();
        assertTrue(text(next(listed, PublicPayDetalActivity.class), R.id.tv_pay_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // the provider 王五, once DD1003 is paid in full and in service: his 预计收入 is its price
        record("serviceOrders", "orderNo", "DD1003").addProperty("orderStatus", 40);
        // Logging in again switches the user, and the main screen is started anew so his wallet
        // loads for him.
        loginAs("13800000003");
        MyWalletActivity his = click(start(MainFragmentActivity.class, null), R.id.my_qiabao_parent_too_id, MyWalletActivity.class);
        waitFor("his figures", () -> text(his, R.id.tv_withdraw_available).contains("3000"));
        // Expected income reads "¥ 6800.00" only after DD1003's orderStatus has been set to 40
        // above.
        assertEquals("¥ 6800.00", text(his, R.id.tv_expect_income));
        // 李四's 累计收入 is what his records bring in
        loginAs("13800000002");
        // A third user, whose cumulative income is checked against his single record.
        MyWalletActivity li = click(start(MainFragmentActivity.class, null), R.id.my_qiabao_parent_too_id, MyWalletActivity.class);
        waitFor("his 累计收入", () -> text(li, R.id.tv_income_total_money).equals("¥ 500.00"));
        RecyclerView liRecords = click(li, R.id.tv_right_title, BalanceRecordActivity.class).findViewById(R.id.recyclerView);
        waitFor("his record", () -> liRecords.getAdapter().getItemCount() == 1);
        // His one record brings in 500, matching the "¥ 500.00" total above.
        assertEquals("+500元", ((TextView) item(liRecords, 0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void topUpByAlipayAndBankCardStaysUnpaid() throws Exception {
        MyWalletActivity wallet = openWallet();
        // The top-up entry opens the same balance screen as withdrawals; its recharge button leads
        // on.
        MyWalletBalanceActivity balance = click(wallet, R.id.ll_recharge, MyWalletBalanceActivity.class);
        SelectRechargeTypeActivity recharge = click(balance, R.id.bt_recharge, SelectRechargeTypeActivity.class);

        // A lone decimal point is not a valid amount, so the commit is refused with a toast and
        // nothing is started.
        type(recharge, R.id.et_recharge_money, "."); // a slip: no amount yet
        recharge.findViewById(R.id.bt_commit).performClick();
        assertEquals("充值金额格式不正确", ShadowToast.getTextOfLatestToast());
        // aUserPause lets time pass between taps, since the screen ignores a second tap within a
        // second.
        aUserPause();
        type(recharge, R.id.et_recharge_money, "200");
        // Alipay is chosen; in this run the payment ends on the result screen as failed.
        recharge.findViewById(R.id.img_ali).performClick();
        recharge.findViewById(R.id.bt_commit).performClick();
        waitFor("payment result", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        SuccessActivity result = next(recharge, SuccessActivity.class);
        assertEquals("充值失败", text(result, R.id.tv_pay_statu));

        aUserPause(); // the screen drops a second tap within a second
        // The bank card route opens an H5 payment page instead of a result screen.
        recharge.findViewById(R.id.img_bank_card).performClick();
        recharge.findViewById(R.id.bt_commit).performClick();
        waitFor("H5 page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        WebViewActivity page = next(recharge, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The page is loaded from a data string, and that string carries the unpaid amount of 200.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("待支付 200 元"));
        assertEquals("nothing covers the page", View.GONE, page.findViewById(R.id.empty_view).getVisibility());
        // Neither payment went through, so the available balance is still the starting 5280.00.
        assertEquals("5280.00", wallet().get("costAvail").getAsString());
    }

    @Test
    public void withdrawToTheBankCard() {
        // The quota is read on the withdrawal screen, so it is set before the wallet is opened.
        wallet().addProperty("costFree", "300.50"); // a free quota smaller than the withdrawal
        MyWalletActivity wallet = openWallet();
        MyWalletBalanceActivity balance = click(wallet, R.id.ll_withdraw, MyWalletBalanceActivity.class);
        BalanceGetActivity withdraw = click(balance, R.id.bt_withdraw, BalanceGetActivity.class);
        waitFor("bank card", () -> text(withdraw, R.id.yetx_bank_name).equals("中国工商银行"));
        // The withdraw-all link fills in the whole available balance, 5280.00.
        withdraw.findViewById(R.id.yetx_money_all).performClick();
        assertEquals("全部提现 is what the balance allows", "5280.00", text(withdraw, R.id.yetx_money_et));
        aUserPause();

        // Worked case: 1000 yuan against a 300.50 free quota; the whole 300 yuan come out of the
        // quota, the fee is charged on the remaining 700 (¥4.20), and 0.50 of quota is left.
        type(withdraw, R.id.yetx_money_et, "1000");
        assertTrue("the fee on what the whole 300 free yuan leave", text(withdraw, R.id.yetx_txsxf).endsWith("¥4.20"));
        // The withdraw button asks for the pay password before anything is sent.
        withdraw.findViewById(R.id.yetx_tx_btn).performClick();
        verifyPayPassword(withdraw, "123456");

        waitFor("withdrawal submitted", () -> shadowOf(withdraw).peekNextStartedActivity() != null);
        next(withdraw, BalanceGetSuccActivity.class);
        // 5280.00 less the 1000 withdrawn leaves 4280.00 available.
        assertEquals("4280.00", wallet().get("costAvail").getAsString());
        assertEquals("the balance shown on the wallet drops too", "4480.00", wallet().get("costTotal").getAsString());
        assertEquals("a withdrawal is no tender payment (招标市场)", 1, record("walletRecords", "remark", "提现").get("tradeMode").getAsInt());
        // A fresh withdrawal screen from the same balance screen loads the quota again: 300.50
        // less the 300 used is ¥0.50.
        BalanceGetActivity again = click(balance, R.id.bt_withdraw, BalanceGetActivity.class);
        waitFor("the free quota used up", () -> text(again, R.id.yetx_free_ed).equals("¥0.50"));
    }

    @Test
    public void addAndUnbindABankCard() {
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.ll_my_bank_card).performClick();
        // The controller is kept rather than only the activity, so the list can be paused and
        // resumed later to reload.
        ActivityController<BankCardListActivity> listScreen = Robolectric.buildActivity(BankCardListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup();
        BankCardListActivity cards = listScreen.get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        waitFor("cards", () -> list.getAdapter().getItemCount() == 1);

        // Adding a card asks for the pay password first; the add screen opens only after it is
        // answered.
        cards.findViewById(R.id.iv_add_bank).performClick();
        verifyPayPassword(cards, "123456");
        AddBankCardFirtActivity add = next(cards, AddBankCardFirtActivity.class);
        // The add screen shows the user's ID number already filled in.
        assertEquals("110101199001011234", text(add, R.id.add_bank_first_people_code));
        type(add, R.id.add_bank_first_bandcode, "1234567890123"); // mistyped: no bank issues it
        type(add, R.id.add_bank_first_people_phone, PHONE);
        add.findViewById(R.id.add_bank_first_get_verify_code).performClick();
        waitFor("the refusal", () -> "无法识别该银行卡，请核对卡号".equals(toast()));
        // A refused card number never reaches the SMS step, so no code is recorded for the phone.
        assertEquals("no code sent", null, smsCode(PHONE));
        // The pause lets the repeated tap on the code button count.
        aUserPause();
        type(add, R.id.add_bank_first_bandcode, "6227001234567890");
        type(add, R.id.add_bank_first_people_phone, PHONE);
        add.findViewById(R.id.add_bank_first_get_verify_code).performClick();
        // The bank is resolved from the card number before the code is sent.
        waitFor("card's bank", () -> text(add, R.id.add_bank_first_bandcode_type).equals("中国建设银行"));
        // The code the stub server recorded for PHONE is typed as the user would.
        type(add, R.id.add_bank_first_verify_code_et, smsCode(PHONE));
        add.findViewById(R.id.add_bank_first_btn).performClick();
        waitFor("card bound", add::isFinishing);
        leave(add); // its countdown ends with it

        // Pausing and resuming the list runs its resume path again, which loads the cards anew and
        // shows the one just bound.
        listScreen.pause().resume();
        waitFor("two cards", () -> list.getAdapter().getItemCount() == 2);
        // Each card row has a settings icon; the second row is the card just added.
        item(list, 1).findViewById(R.id.iv_bank_card_set).performClick();
        // The settings icon opens a popup window whose 解除绑定 item starts the unbinding.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.jiechu_bind).performClick();
        // Unbinding is also guarded by the pay password.
        verifyPayPassword(cards, "123456");
        waitFor("unbound", () -> "解绑成功".equals(toast()) && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void setChangeAndResetThePayPassword() {
        // a user who has not set a pay password yet
        wallet().addProperty("payPasssalt", "");
        // With no stored hash and an empty salt the wallet counts as having no pay password, so
        // the set path is offered.
        wallet().remove("payPass");
        MyWalletActivity wallet = openWallet();
        PayPasswordManagerActivity manager = click(wallet, R.id.ll_my_pay_password, PayPasswordManagerActivity.class);
        SetPayPasswordActivity set = click(manager, R.id.ll_set_pay_password, SetPayPasswordActivity.class);
        // The first child of the code widget is one of the six boxes, checked here for masked
        // input.
        EditText box = (EditText) ((VerifyEditText2) set.findViewById(R.id.verify_pwd_code)).getChildAt(0);
        assertTrue("the pay password is hidden", box.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Filling the sixth box moves on to the confirm screen by itself, with no button tap.
        typeCode(set, "111111");
        SetPayPasswordAgainActivity again = next(set, SetPayPasswordAgainActivity.class);
        typeCode(again, "111111");
        again.findViewById(R.id.login_page_btn_id).performClick();
        waitFor("password set", () -> "设置支付密码成功".equals(toast()));
        // The stored hash is the MD5 of the password followed by the salt, read after setting
        // since the salt is part of what was stored.
        assertEquals(Store.md5("111111" + wallet().get("payPasssalt").getAsString()), wallet().get("payPass").getAsString());

        // The manager is started again with the flag saying a password exists, so the change and
        // reset entries apply.
        manager = start(PayPasswordManagerActivity.class, new Intent().putExtra("isPasswordBeenSet", true));
        FixPayPasswordNewActivity old = click(manager, R.id.ll_fix_pay_password, FixPayPasswordNewActivity.class);
        // The old-password screen can only check once it has the pay salt from the server, so the
        // password is typed again on each poll until the screen moves on.
        waitFor("pay salt", () -> {
            type(old, R.id.first_password, "111111");
            return shadowOf(old).peekNextStartedActivity() != null;
        });
        FixPayPasswordAgainNewActivity change = next(old, FixPayPasswordAgainNewActivity.class);
        type(change, R.id.first_password, "222222");
        type(change, R.id.second_password, "222222");
        change.findViewById(R.id.commit_page_btn_id).performClick();
        waitFor("password changed", () -> "修改支付密码成功".equals(toast()));
        assertEquals(Store.md5("222222" + wallet().get("payPasssalt").getAsString()), wallet().get("payPass").getAsString());

        // The reset path needs an SMS code and the user's ID number instead of the old password.
        ForgetPayPasswordActivity forget = click(manager, R.id.ll_forget_pay_password, ForgetPayPasswordActivity.class);
        forget.findViewById(R.id.tv_get_validate_code).performClick();
        waitFor("code sent", () -> toast().startsWith("验证码已发到您手机"));
        type(forget, R.id.modify_pwd_verify_code, smsCode(PHONE));
        type(forget, R.id.edit_input_card_id, "110101199001011234");
        forget.findViewById(R.id.next_page_btn_id).performClick();
        // The second step, for the new password, becomes visible only after the code and ID check
        // pass.
        waitFor("identity checked", () -> forget.findViewById(R.id.two_layout).getVisibility() == View.VISIBLE);
        type(forget, R.id.first_password, "333333");
        type(forget, R.id.second_password, "333333");
        forget.findViewById(R.id.commit_page_btn_id).performClick();
        waitFor("password reset", forget::isFinishing);
        leave(forget); // its countdown ends with it
        // The reset ends with the same toast as setting a password for the first time.
        assertEquals("设置支付密码成功", toast());
        assertEquals(Store.md5("333333" + wallet().get("payPasssalt").getAsString()), wallet().get("payPass").getAsString());
    }

    @Test
    public void forgetPayPasswordAsksForTheCodeFirst() {
        loginAs(PHONE);
        // Started directly with no extras, as only the empty-code check is wanted.
        ForgetPayPasswordActivity forget = start(ForgetPayPasswordActivity.class, null);
        // Tapping next with no code typed is refused before anything is sent.
        forget.findViewById(R.id.next_page_btn_id).performClick();
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void aDifferentSecondPayPasswordIsCleared() {
        // The confirm screen gets the first entry through the payPwd extra and compares the typed
        // code against it.
        SetPayPasswordAgainActivity again = start(SetPayPasswordAgainActivity.class,
                new Intent().putExtra("payPwd", "123456"));
        typeCode(again, "654321");
        assertEquals("两次输入密码不一致", toast());
        VerifyEditText2 code = again.findViewById(R.id.verify_pwd_code);
        // On a mismatch the boxes are emptied so the user can type the code again.
        assertEquals("", code.getContent());
    }

    @Test
    public void aWrongPayPasswordStopsTheWithdrawal() {
        MyWalletActivity wallet = openWallet();
        BalanceGetActivity withdraw = click(click(wallet, R.id.ll_withdraw, MyWalletBalanceActivity.class),
                R.id.bt_withdraw, BalanceGetActivity.class);
        waitFor("bank card", () -> text(withdraw, R.id.yetx_bank_name).equals("中国工商银行"));
        type(withdraw, R.id.yetx_money_et, "1000");
        withdraw.findViewById(R.id.yetx_tx_btn).performClick();
        // The check screen is started by hand here, as no result is handed back after a refusal.
        VerifyPwdActivity verify = next(withdraw, VerifyPwdActivity.class);
        typeCode(verify, "999999");
        waitFor("refusal", () -> "密码验证失败".equals(toast()));
        // The refused check leaves the balance at its starting 5280.00.
        assertEquals("5280.00", wallet().get("costAvail").getAsString());
    }
}
