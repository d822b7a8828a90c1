/*
 * Robolectric tests of the account flows: the My tab, the password and SMS log-ins, the WeChat and
 * QQ buttons, registering, resetting a password and confirming a PC log-in by QR scan. Each test
 * presses views as a user would, waits with waitFor for the asynchronous server answers, and then
 * checks toasts, shared preferences and the records in the server store. next chains screens by
 * reading the intent an activity started and building the target from it, so one test can walk
 * from the My tab through the SMS log-in to the password log-in. Helpers from the base class log
 * in, read SMS codes, set the WeChat answer and read records.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.login.activity.new_login.ChooseLoginTypeActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.FindBackPasswordActivityNew;
import com.norvotia.c.client.app.ui.login.activity.new_login.FindBackPasswordActivityNew2;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginPasswordActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.RegisterMainActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.setting.CustomViewFinderScannerActivity;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.bottomnav.BottomNavBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The My tab, the log-ins, registering, a forgotten password and the PC QR log-in. */
public class AccountJobsTest extends AppTestSupport {

    /**
     * The phone of the seeded account that most tests log in as.
     */
    private static final String PHONE = "13800000001";

    /**
     * Falls back to "" when the key is unset, so the equals and isEmpty checks below never meet
     * null.
     */
    private static String pref(String key) {
        return SharedPreferencesTool.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** The latest toast's text; the agreement reminder is a toast with a view of its own. */
    @SuppressWarnings("deprecation")
    private static String toast() {
        // A toast built with its own view has no text of its own, so the text is read from the
        // message view inside it. When there is no toast at all, String.valueOf returns "null", so
        // callers can use equals and contains safely.
        Toast t = ShadowToast.getLatestToast();
        if (t != null && ShadowToast.getTextOfLatestToast() == null && t.getView() != null) {
            return String.valueOf(((TextView) t.getView().findViewById(android.R.id.message)).getText());
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Starts the screen the activity opened last. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next screen
        // opened. A missing intent fails the test here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the same intent keeps the extras the calling screen put into it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The main screen, on the My tab. */
    private MainFragmentActivity myTab() {
        // Child 4 is the fifth button of the nav bar, the My tab. Its fragment shows
        // asynchronously, so the test waits for the profile name view to become visible.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        BottomNavBar bar = main.findViewById(R.id.main_bottom_navigation_bar);
        bar.getChildAt(4).performClick();
        waitFor("the My tab", () -> main.findViewById(R.id.enterprise_name) != null
                && main.findViewById(R.id.enterprise_name).isShown());
        return main;
    }

    /** From the My tab, a tap that needs a login, then the password log-in. */
    private LoginPasswordActivity passwordLogIn(MainFragmentActivity main) {
        // When logged out, this tap needs a log-in, so it opens the SMS log-in screen first.
        main.findViewById(R.id.img_setting).performClick();
        LoginMainActivity sms = next(main, LoginMainActivity.class);
        sms.findViewById(R.id.tv_password_login).performClick();
        return next(sms, LoginPasswordActivity.class);
    }

    private static void logIn(LoginPasswordActivity login, String password) {
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, password);
        // Only ticks the agreement when it is unticked, because a click toggles it. The same
        // screen can be logged into twice, and a second click would untick it.
        if (!((CheckBox) login.findViewById(R.id.radiobtn)).isChecked()) {
            login.findViewById(R.id.radiobtn).performClick();
        }
        login.findViewById(R.id.tv_login).performClick();
    }

    /** The log-in's 绑定手机号 form: the phone, its SMS code, the agreement, 下一步. */
    private void bindPhone(LoginMainActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_get_validate_code).performClick();
        // The code exists only once the server has answered the send request, so the test waits
        // before reading it.
        waitFor("the code sent", () -> smsCode(phone) != null);
        type(login, R.id.et_validate_code, smsCode(phone));
        login.findViewById(R.id.radiobtn).performClick();
        login.findViewById(R.id.tv_next).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void myTabShowsTheProfileMessagesAndKeepsThePaySalt() {
        // Logging in first makes the My tab load the profile instead of the logged-out
        // placeholder.
        loginAs(PHONE);
        MainFragmentActivity main = myTab();
        TextView name = main.findViewById(R.id.enterprise_name);
        waitFor("the profile", () -> PHONE.contentEquals(name.getText()));
        TextView unread = main.findViewById(R.id.tv_message);
        waitFor("the unread count", unread::isShown);
        // The unread count comes from the messages seeded for this user.
        assertEquals("5", unread.getText().toString());
        assertTrue("real-name badge", main.findViewById(R.id.iv_auth_icon).isShown());
        // The salt is written to the preferences only after the wallet summary answer arrives, so
        // the test waits for it.
        waitFor("the wallet summary", () -> pref(GloableConstans.GLOABLE_PAY_JM_PWD_SALT).equals("5f4dcc3b"));
    }

    @Test
    public void passwordLogInFromTheMyTabReturnsToIt() {
        MainFragmentActivity main = myTab();
        LoginPasswordActivity login = passwordLogIn(main);
        TextView button = login.findViewById(R.id.tv_login);
        // With both fields empty, the button has no click listener and grey text.
        assertTrue("the log-in button starts inactive, in grey", !button.hasOnClickListeners()
                && button.getCurrentTextColor() == login.getResources().getColor(R.color.color_999999));
        logIn(login, "abc999");
        // A wrong password gives the error toast and leaves the screen open, so the second attempt
        // runs on the same screen.
        waitFor("the refusal", () -> toast().equals("账号或密码错误"));
        logIn(login, "abc123");
        // A successful log-in finishes the screen, and the My tab underneath then shows the
        // profile.
        waitFor("logged in", login::isFinishing);
        TextView name = main.findViewById(R.id.enterprise_name);
        waitFor("the profile on the My tab", () -> PHONE.contentEquals(name.getText()));
    }

    @Test
    public void smsCodeLogInFromTheMyTabAsksANewUserForAnIntention() {
        MainFragmentActivity main = myTab();
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.enterprise_name)).getText().toString());
        // The message icon also needs a log-in, so it opens the SMS log-in screen.
        main.findViewById(R.id.img_msg).performClick();
        LoginMainActivity login = next(main, LoginMainActivity.class);

        // A phone the seed does not hold, so the SMS log-in creates a new user.
        String phone = "13900000009";
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_get_validate_code).performClick();
        waitFor("the code sent", () -> toast().contains("短信验证码已发出"));
        type(login, R.id.et_validate_code, smsCode(phone));
        login.findViewById(R.id.radiobtn).performClick();
        login.findViewById(R.id.tv_next).performClick();
        waitFor("logged in", login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(phone, pref(GloableConstans.GLOABLE_LAST_LOGIN_PHONE));
        // A successful log-in stores both the last phone and a non-empty token.
        assertTrue(!pref(GloableConstans.GLOABLE_USER_TOKEN).isEmpty());

        // A new user is sent on to choose an intention. The market choice is stored on the server
        // as "2".
        ChooseLoginTypeActivity choose = next(login, ChooseLoginTypeActivity.class);
        choose.findViewById(R.id.iv_market).performClick();
        waitFor("the intention saved", choose::isFinishing);
        assertEquals("2", record("users", "phone", phone).get("intention").getAsString());
    }

    @Test
    public void weChatAndQqAnswerNotInstalledAndANewWeChatAccountBindsAPhone() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<LoginMainActivity> controller = Robolectric.buildActivity(LoginMainActivity.class).setup();
        LoginMainActivity login = controller.get();
        login.findViewById(R.id.img_qq_login).performClick();
        // No QQ or WeChat app is installed in the test environment, so both buttons answer with a
        // toast only.
        assertEquals("您还未安装QQ哦", toast());
        login.findViewById(R.id.img_wechat_login).performClick();
        assertEquals("您还未安装微信客户端", toast());

        weChatAnswers("new");
        // Pausing and resuming, as when coming back from the WeChat app, lets the screen pick up
        // the answer that was just set.
        controller.pause().resume();
        TextView title = login.findViewById(R.id.tv_top_show);
        waitFor("the bind-phone state", () -> "绑定手机号".contentEquals(title.getText()));
        bindPhone(login, PHONE);
        waitFor("bound and logged in", login::isFinishing);
        // The new WeChat account is bound to user 1, the owner of the phone typed in.
        assertEquals("1", record("platformBinds", "unionId", "wx-union-new").get("userId").getAsString());

        // 李四 has a WeChat bound: a second one can't bind to his phone by the log-in either
        weChatAnswers("new2");
        // A freshly built screen picks up the answer during setup, so no pause or resume is
        // needed.
        LoginMainActivity second = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor("the bind-phone state", () -> "绑定手机号".contentEquals(((TextView) second.findViewById(R.id.tv_top_show)).getText()));
        bindPhone(second, "13800000002");
        waitFor("the refusal", () -> toast().equals("该账号已绑定"));
        assertTrue("still on the bind-phone screen", !second.isFinishing());
        // The refused bind leaves no record behind for that union id.
        assertEquals(null, record("platformBinds", "unionId", "wx-union-new2"));

        // an account bound before logs straight in
        weChatAnswers("lisi");
        LoginMainActivity again = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor("logged in", again::isFinishing);
        // The account bound in the seed logs straight in, and its user code is stored.
        assertEquals("U000000002", pref(GloableConstans.GLOABLE_USER_CODE));

        // the password log-in's 绑定手机号 form binds too: 王五's WeChat then logs straight in
        myTab(); // the screen the log-in returns to
        weChatAnswers("wangwu");
        // The password log-in in its bind state binds the WeChat account to the phone and password
        // typed in.
        LoginPasswordActivity byPassword = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        waitFor("the bind-phone state", () -> "绑定手机号".contentEquals(((TextView) byPassword.findViewById(R.id.tv_top_show)).getText()));
        type(byPassword, R.id.et_phone, "13800000003");
        type(byPassword, R.id.et_password, "abc123");
        byPassword.findViewById(R.id.radiobtn).performClick();
        byPassword.findViewById(R.id.tv_login).performClick();
        waitFor("bound and logged in", byPassword::isFinishing);
        // The same answer again now logs straight in, proving the bind just made.
        weChatAnswers("wangwu");
        LoginMainActivity bound = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor("logged in", bound::isFinishing);
        assertEquals("U000000003", pref(GloableConstans.GLOABLE_USER_CODE));
    }

    @Test
    public void registerFromTheLogInScreenCreatesTheAccountAndLogsIn() {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // The right-hand title button opens registration.
        login.findViewById(R.id.tv_right).performClick();
        RegisterMainActivity register = next(login, RegisterMainActivity.class);
        String phone = "13900000008";
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.tv_get_validate_code).performClick();
        waitFor("the code sent", () -> toast().contains("短信验证码已发出"));
        type(register, R.id.et_validate_code, smsCode(phone));
        register.findViewById(R.id.radiobtn).performClick();
        register.findViewById(R.id.tv_next).performClick();
        // Without a chosen need, the next button stops at this toast before anything is sent.
        assertEquals("a need must be chosen", "请选择您的需求，以便我们为您提供更精准的服务。", toast());
        register.findViewById(R.id.radio_btn_2).performClick();
        // The chosen button is stored as userType "2".
        register.findViewById(R.id.tv_next).performClick();
        waitFor("registered", register::isFinishing);
        assertEquals("登录成功", toast());
        // Registering also finishes the log-in screen that opened it.
        assertTrue(login.isFinishing());
        assertEquals("the need chosen", "2", record("users", "phone", phone).get("userType").getAsString());
        assertEquals(phone, pref(GloableConstans.GLOABLE_LAST_LOGIN_PHONE));
        // Five more new phones, which brings the run to six new users.
        for (int i = 1; i <= 5; i++) {
            register("1390000010" + i, R.id.radio_btn_1); // up to the run's sixth new user
        }
        assertEquals("no number the seed uses (张三's blacklist holds U000000009)", null,
                record("blacklist", "userCode", UserHelper.getUserInfo().content.userCode));
    }

    @Test
    public void registeringAKnownPhoneOrAWrongCodeShowsTheMessage() {
        RegisterMainActivity register = Robolectric.buildActivity(RegisterMainActivity.class).setup().get();
        type(register, R.id.et_phone, PHONE);
        register.findViewById(R.id.tv_get_validate_code).performClick();
        // A code request for a known phone is refused. The flow goes on with a made-up code to
        // check the order of the later checks.
        waitFor("the answer", () -> toast().equals("用户已存在"));
        type(register, R.id.et_validate_code, "000000");
        register.findViewById(R.id.radio_btn_1).performClick();
        register.findViewById(R.id.tv_next).performClick();
        // The agreement is checked on the screen first, and only then does the server reject the
        // wrong code.
        waitFor("the agreement asked for", () -> toast().equals("请点击同意用户协议"));
        register.findViewById(R.id.radiobtn).performClick();
        register.findViewById(R.id.tv_next).performClick();
        waitFor("the answer", () -> toast().equals("验证码错误"));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        MainFragmentActivity main = myTab();
        LoginPasswordActivity login = passwordLogIn(main);
        login.findViewById(R.id.tv_to_forget_password).performClick();
        FindBackPasswordActivityNew find = next(login, FindBackPasswordActivityNew.class);
        type(find, R.id.et_phone, PHONE);
        find.findViewById(R.id.tv_get_validate_code).performClick();
        waitFor("the code sent", () -> toast().equals("获取验证码成功"));
        type(find, R.id.et_validate_code, smsCode(PHONE));
        find.findViewById(R.id.tv_commit).performClick();
        // The code check answers asynchronously, so the test waits until the second step has been
        // started.
        waitFor("the code checked", () -> shadowOf(find).peekNextStartedActivity() != null);
        FindBackPasswordActivityNew2 find2 = next(find, FindBackPasswordActivityNew2.class);
        // The second step receives the phone from the first step and shows it.
        assertEquals(PHONE, ((TextView) find2.findViewById(R.id.tv_phone)).getText().toString());
        type(find2, R.id.et_password, "newpass88");
        find2.findViewById(R.id.tv_commit).performClick();
        waitFor("saved", find2::isFinishing);
        assertEquals("保存新密码成功", toast());
        // Saving finishes both steps and returns to the password log-in.
        assertTrue(find.isFinishing());
        // The same password screen is used again: the old password must now fail and the new one
        // succeed.
        logIn(login, "abc123");
        waitFor("the old password refused", () -> toast().equals("账号或密码错误"));
        logIn(login, "newpass88");
        waitFor("logged in with the new one", login::isFinishing);
    }

    @Test
    public void scanningThePcLogInCodeConfirmsTheLogIn() {
        loginAs(PHONE);
        // Camera permission is granted up front so the scan icon opens the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.iv_scan).performClick();
        CustomViewFinderScannerActivity scanner = next(main, CustomViewFinderScannerActivity.class);
        // the camera hands over what it read
        scanner.handleResult(new Result("PCLOGIN-0001", null, null, BarcodeFormat.QR_CODE));
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("logged in", scanner::isFinishing);
        assertEquals("恭喜您，登录成功", toast());
        // The scanned code is stored on the server as confirmed by user 1.
        assertEquals("1", record("qrLogins", "qrCode", "PCLOGIN-0001").get("userId").getAsString());

        CustomViewFinderScannerActivity again = Robolectric.buildActivity(CustomViewFinderScannerActivity.class).setup().get();
        // The same code scanned again is answered at once and closes the scanner.
        again.handleResult(new Result("PCLOGIN-0001", null, null, BarcodeFormat.QR_CODE));
        waitFor("the answer", again::isFinishing);
        assertEquals("已经登录", toast());
        // An unknown code opens the expiry dialog, which shows its message in the standard message
        // view.
        again.handleResult(new Result("PCLOGIN-9999", null, null, BarcodeFormat.QR_CODE)); // an expired code: scan again
        waitFor("the expiry dialog", () -> ShadowDialog.getLatestDialog() != null && "二维码失效，请刷新网页后重试"
                .contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    }
}
