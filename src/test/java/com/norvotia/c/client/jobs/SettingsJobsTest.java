/*
 * Drives the app's settings, security, profile, verification, contract-subject and contact screens
 * under Robolectric against a test server, and checks both what each screen shows and the records
 * the server stores. Small helpers turn a click into a running activity: tap or next take the
 * started intent from the shadow's queue, and open builds and sets up an activity of that intent's
 * class. Waits cover work that finishes only after a server reply, either polling for a toast, a
 * field's text or a started screen, or repeating a click until it has the expected effect. Most
 * tests begin with settings(...), which logs in a seeded phone user and waits for the settings
 * screen to show that user's verification label. A @Before hook sets ButterKnife's static click
 * flag back on, so the first click of every test is accepted.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.setting.AccountBindActivity;
import com.norvotia.c.client.app.ui.my.setting.AccountInfoListActivity;
import com.norvotia.c.client.app.ui.my.setting.ImagePreviewActivity;
import com.norvotia.c.client.app.ui.my.setting.ModifyAccountActivity;
import com.norvotia.c.client.app.ui.my.setting.ModifyLoginPwdActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.app.ui.my.setting.ServBaseInfoActivity;
import com.norvotia.c.client.app.ui.my.setting.ServiceAuthStepOneActivity;
import com.norvotia.c.client.app.ui.my.setting.ServiceAuthStepTwoActivity;
import com.norvotia.c.client.app.ui.my.setting.SettingActivity;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.norvotia.c.stubserver.Store;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, security, profile, verifications, contract subjects and contacts. */
public class SettingsJobsTest extends AppTestSupport {

    /**
     * Seeded user that settings() logs in by default; assertions against the users and contacts
     * records with userId 1 check this user's data, and its SMS codes come from smsCode(PHONE).
     */
    private static final String PHONE = "13800000001";

    /** ButterKnife's click guard is static and re-armed by a post that an earlier test may have left unrun. */
    @Before
    public void armClicks() throws Exception {
        // The field is private and static, so reflection reaches it on the class itself and no
        // instance is needed.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The static receiver is null, and the value true lets the next performClick through
        // instead of dropping it as a repeat.
        enabled.set(null, true);
    }

    /**
     * Loads the activity class named by the intent's explicit component and builds it with that
     * intent; setup() takes it through create, start and resume, so its views and first requests
     * exist when it returns. The cast to T is unchecked, so a caller's wrong type shows up as a
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Clicks the view and starts the screen it opens. */
    private static <T extends Activity> T tap(Activity from, int id) {
        from.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the queue, so the next tap on the same
        // activity only sees screens started after this click.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A click that starts nothing fails here with a readable message instead of a
        // NullPointerException inside open.
        assertTrue("a screen opens", next != null);
        return open(next);
    }

    /** Waits for the screen the activity starts (after a server answer) and starts it. */
    private static <T extends Activity> T next(Activity from) {
        // peek leaves the intent queued, so the get on the following line returns the same one;
        // polling covers screens started only after an asynchronous reply.
        waitFor("next screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Clicks the confirm button of the most recently created dialog. The dialog must be the
     * AppCompat AlertDialog, or the cast fails.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Clicks a view inside the activity's list and starts the screen the activity opens. */
    private static <T extends Activity> T tap(View row, int id, Activity from) {
        // The click lands on a view inside a list row, but the screen it starts is recorded on the
        // hosting activity, and possibly only after a server reply, so it waits through next
        // instead of reading the queue at once.
        row.findViewById(id).performClick();
        return next(from);
    }

    /**
     * setText notifies the field's TextWatchers just as typing would, so screens that react to
     * input changes still see it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so a toast left over from an earlier identical step
        // matches at once; tests call ShadowToast.reset() before asking again for a toast whose
        // text repeats.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the user in and opens the settings screen (My tab, gear icon) once it shows the real-name status. */
    private SettingActivity settings(String phone, String realName) {
        // The login has to come before the activity is built, because the settings screen starts
        // loading that user's data during setup().
        loginAs(phone);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The status label appears only after the screen's own load finishes, so the wait makes
        // sure the user's data is there before any tap.
        waitFor("real-name status", () -> text(s, R.id.tv_real_name_auth).equals(realName));
        return s;
    }

    private SettingActivity settings() {
        // The default user is expected to show the verified label.
        return settings(PHONE, "已认证");
    }

    private static File photo() throws Exception {
        // Each call makes a new temporary file, so tests that need two photos get two distinct
        // paths.
        File photo = File.createTempFile("photo", ".png");
        // The file holds only these four bytes and not a full image; the tests only check that it
        // gets uploaded and stored as a server URL.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return photo;
    }

    @Test
    public void settingsNotificationsAgreementsAndLogOut() {
        // Both screens open from the same settings instance because tap takes each started intent
        // off the queue, leaving the next tap a clean queue.
        SettingActivity s = settings();
        Activity notify = tap(s, R.id.ll_notify_setting);
        assertEquals("通知设置", text(notify, R.id.tv_title));
        Activity protocol = tap(s, R.id.ll_register_us);
        assertEquals("用户注册协议", text(protocol, R.id.tv_title));

        s.findViewById(R.id.tv_login_out).performClick();
        // The logout click only opens a confirmation; positive() confirms it, and the server reply
        // then brings the toast.
        positive();
        waitToast("退出登录成功");
        // The fallback "x" makes the check meaningful: a missing token key would return "x", so
        // only a token stored as empty passes.
        assertEquals("", SharedPreferencesTool.getInstance(s).getString(GloableConstans.GLOABLE_USER_TOKEN, "x"));
    }

    @Test
    public void changeLoginPasswordWithOldOneAndBySmsCode() {
        Activity bind = tap(settings(), R.id.ll_account_bind);
        Activity reset = tap(bind, R.id.ll_fix_login_password);
        type(reset, R.id.et_password_old, "abc123");
        type(reset, R.id.et_password_new, "short");
        type(reset, R.id.et_password_new_confirm, "short");
        reset.findViewById(R.id.tv_save).performClick();
        // Format checks run before any request, so the toast is already there and no wait is
        // needed; "short" fails the 8–16 letters-and-digits rule.
        assertEquals("请输入8-16位字母+数字组合", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password_old, "wrong123");
        type(reset, R.id.et_password_new, "newpass123");
        type(reset, R.id.et_password_new_confirm, "newpass123");
        reset.findViewById(R.id.tv_save).performClick();
        // The wrong old password passes the local checks and is rejected by the server, so this
        // toast comes asynchronously.
        waitToast("原密码错误");
        // Only the old password is retyped; the new and confirmation fields still hold newpass123
        // from the failed attempt.
        type(reset, R.id.et_password_old, "abc123");
        reset.findViewById(R.id.tv_save).performClick();
        waitToast("修改成功");
        // A successful change closes the screen.
        assertTrue(reset.isFinishing());

        // The finishing activity still has its views under Robolectric, so its forgot-password
        // link can still be clicked to start the SMS route.
        Activity sms = tap(reset, R.id.tv_forget_password);
        sms.findViewById(R.id.tv_get_validate_code).performClick();
        waitToast("验证码已发到您手机,请注意查收");
        type(sms, R.id.modify_pwd_verify_code, smsCode(PHONE));
        sms.findViewById(R.id.modify_phone_btn).performClick();
        // Once the server accepts the code, the SMS screen starts the new-password screen, which
        // sends the second change.
        Activity pwd2 = next(sms);
        type(pwd2, R.id.modify_pwd_new_pwd, "other1234");
        type(pwd2, R.id.modify_pwd_new_pwd2, "other1234");
        pwd2.findViewById(R.id.modify_phone_btn).performClick();
        waitToast("修改成功");
        leave(sms); // its countdown ends with it
        JsonObject me = record("users", "userId", "1");
        // The stored hash is md5 of the new password joined with the stored salt; recomputing it
        // proves the SMS route changed the password to other1234.
        assertEquals(Store.md5("other1234" + me.get("passwordSalt").getAsString()), me.get("passwordHash").getAsString());
    }

    @Test
    public void changeBoundPhone() {
        Activity bind = tap(settings(), R.id.ll_account_bind);
        bind.findViewById(R.id.ll_unbind_phone).performClick();
        // Runs pending main-looper work so the confirmation dialog is built before its confirm
        // view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bidding_sure).performClick();
        // The old phone is confirmed and verified by SMS first, and each step's screen starts only
        // after the server reply.
        Activity confirm = next(bind);
        type(confirm, R.id.tv_phone, PHONE);
        confirm.findViewById(R.id.modify_phone_btn).performClick();
        Activity code = next(confirm);
        code.findViewById(R.id.tv_get_validate_code).performClick();
        waitToast("验证码已发到您手机,请注意查收");
        type(code, R.id.modify_pwd_verify_code, smsCode(PHONE));
        code.findViewById(R.id.modify_phone_btn).performClick();

        Activity newPhone = next(code);
        type(newPhone, R.id.tv_phone, "13900000009");
        newPhone.findViewById(R.id.modify_phone_btn).performClick();
        Activity newCode = next(newPhone);
        // Clears the earlier code-sent toast, which has the same text, so the wait below only
        // passes on the new request's toast.
        ShadowToast.reset();
        newCode.findViewById(R.id.tv_get_validate_code).performClick();
        waitToast("验证码已发到您手机,请注意查收");
        type(newCode, R.id.modify_pwd_verify_code, smsCode("13900000009"));
        newCode.findViewById(R.id.modify_phone_btn).performClick();
        waitToast("手机号修改成功");
        leave(newCode); // its countdown ends with it
        assertEquals("13900000009", record("users", "userId", "1").get("phone").getAsString());

        // the second path (nothing in the app passes resetAccount=true), once the app has started over
        loginAs("13900000009");
        // bind only serves as the context for the intent; the extras choose the reset-account
        // route for the number now bound.
        Activity sms = open(new Intent(bind, ModifyLoginPwdActivity.class).putExtra("phone", "13900000009").putExtra("resetAccount", true));
        ShadowToast.reset();
        sms.findViewById(R.id.tv_get_validate_code).performClick();
        waitToast("验证码已发到您手机,请注意查收");
        type(sms, R.id.modify_pwd_verify_code, smsCode("13900000009"));
        sms.findViewById(R.id.modify_phone_btn).performClick();
        Activity modify = next(sms);
        // On this route, passing the code leads to the account-change screen, where the new number
        // and its own code are entered together.
        assertTrue(modify instanceof ModifyAccountActivity);
        type(modify, R.id.et_phone, "13900000007");
        ShadowToast.reset();
        modify.findViewById(R.id.tv_get_validate_code).performClick();
        waitToast("验证码已发到您手机,请注意查收");
        type(modify, R.id.et_validate_code, smsCode("13900000007"));
        modify.findViewById(R.id.modify_phone_btn).performClick();
        waitToast("手机号修改成功");
        leave(modify); // its countdown ends with it
        assertEquals("13900000007", record("users", "userId", "1").get("phone").getAsString());
    }

    @Test
    public void phoneDialogDoesNotComeBackEmptyAfterRotation() {
        SettingActivity settings = settings();
        // The click is needed for the started intent; building through a controller keeps the
        // handle recreate() needs.
        settings.findViewById(R.id.ll_account_bind).performClick();
        ActivityController<AccountBindActivity> bc =
                Robolectric.buildActivity(AccountBindActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        bc.get().findViewById(R.id.ll_unbind_phone).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as a configuration change does; the dialog
        // opened before it must not come back showing on the new instance.
        bc.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("no empty dialog on the rebuilt screen", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unbindWeChatAndBindItAgain() {
        // The second seeded user starts unverified and with WeChat bound.
        SettingActivity settings = settings("13800000002", "未认证");
        settings.findViewById(R.id.ll_account_bind).performClick();
        ActivityController<AccountBindActivity> bc =
                Robolectric.buildActivity(AccountBindActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        Activity bind = bc.get();
        waitFor("WeChat bound", () -> text(bind, R.id.tv_bind_status_wechat).equals("已绑定"));
        bind.findViewById(R.id.ll_bind_status_wechat).performClick();
        positive();
        waitFor("WeChat unbound", () -> text(bind, R.id.tv_bind_status_wechat).equals("绑定"));
        // No bind row remains for user 2 after the unbind.
        assertEquals(null, record("platformBinds", "userId", "2"));
        bind.findViewById(R.id.ll_bind_status_wechat).performClick();
        positive();
        // Binding again only gets as far as the client check, which reports that WeChat is not
        // installed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        weChatAnswers("lisi-again");
        // After weChatAnswers, the screen's pause and resume lead to the success dialog awaited
        // below; the stored union id is "wx-union-" plus the argument, so lisi-again gives
        // wx-union-lisi-again.
        bc.pause().resume();
        waitFor("WeChat bound again", () -> {
            // The latest dialog may have no standard message view, so the lookup is checked for
            // null before its text is read.
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && "您已成功绑定微信账号".contentEquals(message.getText());
        });
        assertEquals("wx-union-lisi-again", record("platformBinds", "userId", "2").get("unionId").getAsString());

        loginAs(PHONE); // 张三 tries to bind the WeChat that 李四 has bound: refused, 李四 keeps it
        weChatAnswers("lisi-again");
        // The bind screen for user 1 gets the same WeChat answer already bound to user 2; the
        // server refuses it and user 1 ends with no bind row.
        Robolectric.buildActivity(AccountBindActivity.class).setup();
        waitToast("该账号已被其他用户绑定");
        assertEquals(null, record("platformBinds", "userId", "1"));
    }

    @Test
    public void editProfileAvatarAndTradingPreferences() throws Exception {
        ServBaseInfoActivity info = tap(settings(), R.id.ll_layout_base_info);
        // The email field fills only after the profile reply, so it serves as the loaded signal.
        waitFor("profile", () -> text(info, R.id.et_email).equals("zhangsan@example.com"));
        type(info, R.id.et_email, "");
        info.findViewById(R.id.commit_id).performClick();
        // An empty email is rejected locally, so the toast is already there without waiting.
        assertEquals("邮箱地址不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_email, "new@example.com");
        info.findViewById(R.id.commit_id).performClick();
        waitToast("更新成功");
        assertEquals("new@example.com", record("users", "userId", "1").get("email").getAsString());
        info.findViewById(R.id.img_switch).performClick(); // 显示头像 off
        // The switch saves right away, and the stored showPic becomes "0".
        waitFor("avatar hidden", () -> "0".equals(record("users", "userId", "1").get("showPic").getAsString()));

        info.addPhotoToImageList(photo().getPath()); // what the camera/gallery result hands on
        // Upload and submission finish asynchronously: review status 1 and a headPic under the
        // server's URL show that both ran.
        waitFor("avatar sent for review", () -> record("users", "userId", "1").get("avatarAuthStatus").getAsInt() == 1);
        assertTrue(record("users", "userId", "1").get("headPic").getAsString().startsWith(server.url()));
        // The header click only gives the under-review toast after the profile reloads with the
        // new review status, so the click is repeated until it does.
        waitFor("profile reloaded", () -> {
            info.findViewById(R.id.tv_service_header_id).performClick();
            return "审核中不能更换头像".equals(ShadowToast.getTextOfLatestToast());
        });

        Activity like = tap(info, R.id.ll_pianhao);
        TagFlowLayout flow = like.findViewById(R.id.like_inf_flowlayout);
        // Two preferences are already stored; the screen preselects them once its reply arrives.
        waitFor("saved preferences", () -> flow.getSelectedList().size() == 2);
        // Child 1 was unselected, as the stored count going from 2 to 3 shows.
        flow.getChildAt(1).performClick();
        like.findViewById(R.id.like_info_commit).performClick();
        waitToast("设置成功");
        assertEquals(3, record("preferences", "userId", "1").getAsJsonArray("preference").size());

        // a user the registration makes turns the 显示头像 switch off as a seeded one does
        waitFor("the requests under way", AppTestSupport::noRequestUnderWay);
        register("13900000008", R.id.radio_btn_2);
        ServBaseInfoActivity fresh = Robolectric.buildActivity(ServBaseInfoActivity.class).setup().get();
        // A newly registered user gets a generated name starting with "U", which shows the profile
        // has loaded.
        waitFor("the new user's profile", () -> text(fresh, R.id.tv_username).startsWith("U"));
        fresh.findViewById(R.id.img_switch).performClick();
        waitFor("the new user's avatar hidden", () -> "0".equals(record("users", "phone", "13900000008").get("showPic").getAsString()));

        // the area sheet, which only a pick closes, opened as the network drops: the failure shows and its ✕ closes it
        waitFor("the requests under way", AppTestSupport::noRequestUnderWay);
        // With the server stopped, the area sheet's province request fails and shows the
        // no-address toast.
        server.stop();
        aUserPause();
        fresh.findViewById(R.id.tv_location).performClick();
        waitToast("木有获取到地址");
        // The close control is found by position, as the second child of the area view's first
        // child, so changing that layout breaks this lookup.
        View close = ((ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdressView.class).getChildAt(0)).getChildAt(1);
        // performClick returns true only when a click listener ran, so the sheet's close actually
        // has a handler.
        assertTrue(close.isShown() && close.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the sheet closed", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void realNameVerificationWithIdPhotos() throws Exception {
        RealNameAuthActivity real = tap(settings("13800000002", "未认证"), R.id.ll_layout_real_name);
        // Runs pending setup work on the main looper before the photo area is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        real.findViewById(R.id.iv_cd_one).performClick(); // the camera/gallery pop-up
        real.addPhotoToImageList(photo().getPath());
        // Before the upload finishes, the photo click opens the picker; after it, the same click
        // starts the preview screen, so the click is repeated until a screen starts.
        waitFor("front photo uploaded", () -> {
            real.findViewById(R.id.iv_cd_one).performClick();
            return shadowOf(real).peekNextStartedActivity() != null;
        });
        Activity preview = open(shadowOf(real).getNextStartedActivity());
        assertTrue(preview instanceof ImagePreviewActivity);
        type(real, R.id.et_name, "李四");
        type(real, R.id.et_card, "310101198805052345");
        real.findViewById(R.id.tv_save).performClick();
        // Name, ID number and the uploaded front photo go in together; the server then records
        // review status 1 for user 2.
        waitToast("已提交审核，请耐心等待");
        JsonObject user = record("users", "userId", "2");
        assertEquals(1, user.get("realAuthStatus").getAsInt());
        assertTrue(user.get("cardFrontPic").getAsString().startsWith(server.url()));
    }

    @Test
    public void enterpriseVerificationFilledFromTheCompanyLookup() {
        Activity ent = tap(settings("13800000002", "未认证"), R.id.ll_account);
        // User 2 has no company yet, so the empty-state view shows and its click opens the blank
        // form.
        waitFor("no company yet", () -> ent.findViewById(R.id.auth_empty_rl).getVisibility() == View.VISIBLE);
        ent.findViewById(R.id.auth_empty_rl).performClick();
        EditText name = ent.findViewById(R.id.et_enterprise_name);
        // Focus goes to the name field first and then to another field, so that moving focus away
        // after typing the name is what starts the company lookup.
        name.requestFocus();
        name.setText("上海明珠品牌管理有限公司");
        ent.findViewById(R.id.et_corporate_card_num).requestFocus();
        // The lookup reply fills the credit code and the legal person, which are then checked
        // without being typed.
        waitFor("company looked up", () -> text(ent, R.id.et_tyxydm).equals("91310104MA1FL3XX3Z"));
        assertEquals("李四", text(ent, R.id.et_corporate));
        type(ent, R.id.et_corporate_card_num, "310101198805052345");
        ent.findViewById(R.id.tv_save_and_comment).performClick();
        waitToast("新增成功");
        // The new subject is stored under user 2 with the looked-up credit code.
        assertEquals(2, record("subjects", "creditCode", "91310104MA1FL3XX3Z").get("userId").getAsInt());
    }

    @Test
    public void enterpriseVerificationListsTheUsersCompanies() {
        record("subjects", "id", "1").addProperty("marketAuth", 0); // no company linked yet
        Activity ent = tap(settings(), R.id.ll_account);
        RecyclerView companies = ent.findViewById(R.id.rv_company);
        // Both the list's visibility and its two rows must be seen, because the list is shown only
        // once the user's companies arrive.
        waitFor("the user's companies", () -> companies.getVisibility() == View.VISIBLE && companies.getAdapter().getItemCount() == 2);
        // Clicking row 1's status loads that company into the form.
        row(companies, 1).findViewById(R.id.tv_status).performClick();
        waitFor("the company's details", () -> text(ent, R.id.et_enterprise_name).equals("北京青禾贸易有限公司"));
        ent.findViewById(R.id.tv_save_and_comment).performClick(); // the listed company is submitted, not copied
        waitToast("新增成功");
        // Exactly one subject has that company name, so submitting updated the listed company and
        // did not add a copy; subject 2 now has marketAuth 1.
        assertEquals(1, server.store().all("subjects").stream().filter(s -> s.get("companyName").getAsString().equals("北京青禾贸易有限公司")).count());
        assertEquals(1, record("subjects", "id", "2").get("marketAuth").getAsInt());
    }

    @Test
    public void serviceProviderApplicationInThreeSteps() throws Exception {
        // Logs in directly and builds step one with no settings screen in between.
        loginAs("13800000001"); // verified by real name, applies for the first time
        ServiceAuthStepOneActivity one = Robolectric.buildActivity(ServiceAuthStepOneActivity.class).setup().get();
        waitFor("identity loaded", () -> text(one, R.id.et_name).equals("张三"));
        one.findViewById(R.id.iv_cd_one).performClick(); // the old front photo: preview, delete, take a new one
        // The click starts the preview for a result, which Robolectric records both in the
        // for-result queue and in the plain started queue; the next line drops the plain copy so
        // later peeks only see new starts.
        Intent asked = shadowOf(one).getNextStartedActivityForResult().intent;
        shadowOf(one).getNextStartedActivity();
        Activity preview = open(asked);
        preview.findViewById(R.id.imageViewDelete).performClick();
        // Robolectric does not pass a finished activity's result back by itself, so the preview's
        // delete result is handed to step one here.
        shadowOf(one).receiveResult(asked, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        one.findViewById(R.id.iv_cd_one).performClick();
        one.addPhotoToImageList(photo().getPath());
        waitFor("new front photo uploaded", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            one.findViewById(R.id.iv_cd_one).performClick();
            return shadowOf(one).peekNextStartedActivity() != null;
        });
        // Drains every queued start, so the wait for step two below only sees the screen started
        // by saving.
        while (shadowOf(one).getNextStartedActivity() != null) {
            // each turn of the wait above may have opened the preview
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Saving step one starts step two after the server reply.
        one.findViewById(R.id.tv_save).performClick();

        waitFor("step two", () -> shadowOf(one).peekNextStartedActivity() != null);
        assertEquals("a saved step is no application yet", 0, record("svcAuths", "userId", "1").get("authStatus").getAsInt());
        ActivityController<ServiceAuthStepTwoActivity> tc =
                Robolectric.buildActivity(ServiceAuthStepTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup();
        Activity two = tc.get();
        waitFor("profile loaded", () -> text(two, R.id.et_remail).equals("zhangsan@example.com"));
        two.findViewById(R.id.iv_cd_one).performClick(); // the old portrait: preview, delete, a new one from the album, cropped
        // Same for-result flow as in step one: open the preview, delete, and return its result by
        // hand.
        Intent old = shadowOf(two).getNextStartedActivityForResult().intent;
        Activity portrait = open(old);
        portrait.findViewById(R.id.imageViewDelete).performClick();
        shadowOf(two).receiveResult(old, shadowOf(portrait).getResultCode(), shadowOf(portrait).getResultIntent());
        two.findViewById(R.id.iv_cd_one).performClick();
        // The popup's item starts the album picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_window_item).performClick();
        Intent album = shadowOf(two).getNextStartedActivityForResult().intent;
        // A file URI stands in for the picked album image; step two then asks for a crop with an
        // output URI.
        shadowOf(two).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo())));
        Intent crop = shadowOf(two).getNextStartedActivityForResult().intent;
        android.net.Uri cropped = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT); // the crop app writes there: the provider's cache folder
        // The crop app never runs, so a photo is copied to the file the output URI names, inside
        // the app's cache folder, before the crop result arrives.
        Files.copy(photo().toPath(), new File(two.getCacheDir(), cropped.getLastPathSegment()).toPath());
        // The stored file count before the crop result; the wait below expects exactly one more
        // file and no OkHttp call still running.
        int files = server.store().all("files").size();
        shadowOf(two).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor("the cropped portrait uploaded", () -> server.store().all("files").size() == files + 1
                && com.fenvirio.slthttp.SltOKHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        while (shadowOf(two).getNextStartedActivity() != null) {
            // the preview, the album and the crop
        }
        Activity areas = tap(two, R.id.tv_service_area);
        RecyclerView rv = areas.findViewById(R.id.recyclerView);
        waitFor("provinces listed", () -> rv.getAdapter().getItemCount() > 0);
        // Checking province 0 adds a tag to the flow layout; clicking that tag unchecks it again,
        // so the count goes 1, 0, then back to 1 after the second check.
        row(rv, 0).findViewById(R.id.img_check).performClick();
        ((ViewGroup) ((ViewGroup) areas.findViewById(R.id.id_flowlayout)).getChildAt(0)).getChildAt(0).performClick(); // its tag removes it again
        assertEquals("0", text(areas, R.id.tv_select_count));
        row(rv, 0).findViewById(R.id.img_check).performClick();
        assertEquals("1", text(areas, R.id.tv_select_count));
        // The title-bar confirm closes the area picker with the selection.
        areas.findViewById(R.id.tv_right_title).performClick();
        assertTrue(areas.isFinishing());
        // Pausing and resuming step two lets it show the area picked on the closed screen.
        tc.pause().resume();
        assertEquals("北京市", text(two, R.id.tv_service_area));
        two.findViewById(R.id.et_year).performClick();
        // Finishing the year picker without scrolling keeps its initial value, the current year,
        // shown with the year suffix.
        two.findViewById(R.id.tv_finish).performClick();
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年", text(two, R.id.et_year));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        two.findViewById(R.id.tv_sex).performClick();
        android.app.AlertDialog sex = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list item 1, which the next assertions show is the male label.
        sex.getListView().performItemClick(null, 1, 1);
        sex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("男", text(two, R.id.tv_sex));
        type(two, R.id.et_introduce, "八年知识产权代理经验。");
        // Runs pending main-looper work before the next click on the same screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        two.findViewById(R.id.tv_save).performClick();
        // The intro has 11 characters, fewer than 100, so the save is refused locally.
        assertEquals("自我介绍内容不能小于100个字符", ShadowToast.getTextOfLatestToast());
        // Twelve NUL characters, each replaced by the 11-character phrase, give 12 × 11 = 132
        // characters, above the 100 minimum.
        type(two, R.id.et_introduce, new String(new char[12]).replace("\0", "八年知识产权代理经验。"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        two.findViewById(R.id.tv_save).performClick();

        Activity three = next(two);
        ViewGroup offered = three.findViewById(R.id.id_flowlayout);
        waitFor("the first category's skills", () -> offered.getChildCount() == 2); // 商标注册, 商标变更转让
        // Clicking an offered skill moves it into the main-skill area, which then has one child.
        offered.getChildAt(0).performClick(); // a main skill
        assertEquals(1, ((ViewGroup) three.findViewById(R.id.id_flowlayout_top_main)).getChildCount());
        three.findViewById(R.id.tv_save).performClick();
        waitToast("提交成功");
        // Step three submits the application: status 1, the first category's number, the step-two
        // area, and both photos stored under the server's URL.
        assertEquals(1, record("svcAuths", "userId", "1").get("authStatus").getAsInt());
        assertEquals("S0101", record("svcAuths", "userId", "1").getAsJsonArray("categList").get(0).getAsJsonObject().get("categoryNo").getAsString());
        assertEquals("the areas of step two survive step three", "北京市",
                record("svcAuths", "userId", "1").getAsJsonArray("areaList").get(0).getAsJsonObject().get("provinceName").getAsString());
        assertTrue(record("svcAuths", "userId", "1").get("cardFrontPic").getAsString().startsWith(server.url()));
        assertTrue(record("svcAuths", "userId", "1").get("headPic").getAsString().startsWith(server.url()));
        assertTrue(three.isFinishing());
        // an H5 page's 申请认证 (the isCheckServ bridge) reads the status from the user info: under review now
        Activity web = Robolectric.buildActivity(CommonWebViewActivity.class, new Intent().putExtra("htmlUrl", server.url() + "/h5")).setup().get();
        // Finds the page's WebView in the window and takes the object the activity registered
        // under the JavaScript name java_obj.
        Object bridge = shadowOf(find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("java_obj");
        java.lang.reflect.Method isCheckServ = bridge.getClass().getMethod("isCheckServ", String.class);
        // Reflection can only invoke the method when the bridge's own class is not public after
        // this call.
        isCheckServ.setAccessible(true);
        isCheckServ.invoke(bridge, "1");
        waitToast("您的认证信息正在审核中，请耐心等待");

        loginAs("13800000003"); // a certified provider opens step two again: the saved sex shows (0 女, 1 男)
        Activity again = Robolectric.buildActivity(ServiceAuthStepTwoActivity.class).setup().get();
        waitFor("the provider's sex", () -> text(again, R.id.tv_sex).equals("女"));
    }

    /** The row's view at the position, laid out as the screen shows it. */
    private static View row(RecyclerView rv, int position) {
        // The RecyclerView makes view holders only during a layout pass; measuring and laying it
        // out at a fixed 1080×1920 size gives rows that can be found. A position that does not fit
        // that height still has no holder, and the call fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmTips() {
        // Confirms the app's tips dialog, whose confirm view is tv_right; save, submit and delete
        // all ask through it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void contractSubjectsAddEditDelete() {
        SettingActivity s = settings();
        s.findViewById(R.id.ll_htzt).performClick();
        ActivityController<AccountInfoListActivity> lc =
                Robolectric.buildActivity(AccountInfoListActivity.class, shadowOf(s).getNextStartedActivity()).setup();
        Activity list = lc.get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("subjects listed", () -> rv.getAdapter().getItemCount() == 2);
        Activity certified = tap(row(rv, 0), R.id.ll_layout_edit, list);
        waitFor("certified subject loaded", () -> text(certified, R.id.tv_status).equals("已认证"));
        assertEquals("a certified subject is read-only: no save buttons", View.GONE, certified.findViewById(R.id.ll_layout_bottom).getVisibility());
        // The company-size label shows what the certified subject stores.
        assertEquals("20-99人", text(certified, R.id.tv_enterprise_size));
        aUserPause();

        Activity add = tap(list, R.id.tv_next);
        add.findViewById(R.id.tv_save_and_comment).performClick();
        // An empty company name is rejected before any request.
        assertEquals("请先填写公司名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_enterprise_name, "北京新科技有限公司");
        type(add, R.id.et_tyxydm, "91110105MA01XYZ12K");
        type(add, R.id.et_corporate, "张三");
        type(add, R.id.et_corporate_card_num, "110101199001011234");
        // The plain save stores a draft; the new subject's authStatus of 0 shows it was not
        // submitted.
        add.findViewById(R.id.tv_save).performClick();
        confirmTips();
        waitToast("新增成功");
        assertTrue(add.isFinishing());
        assertEquals("张三", record("subjects", "creditCode", "91110105MA01XYZ12K").get("lpName").getAsString());
        // Pausing and resuming the list reloads it from the server, where the third subject now
        // shows.
        lc.pause().resume();
        waitFor("new subject listed", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals(0, record("subjects", "creditCode", "91110105MA01XYZ12K").get("authStatus").getAsInt());
        aUserPause();
        // The new draft is row 2, and it opens with its save buttons and fields enabled.
        Activity draft = tap(row(rv, 2), R.id.ll_layout_edit, list); // a saved draft opens editable
        waitFor("draft loaded", () -> text(draft, R.id.tv_status).equals("未认证"));
        assertEquals(View.VISIBLE, draft.findViewById(R.id.ll_layout_bottom).getVisibility());
        assertTrue(draft.findViewById(R.id.et_corporate).isEnabled());
        aUserPause();

        // Status 3 is set on the stored subject directly, so the screen loads it as failed and
        // editable.
        record("subjects", "id", "2").addProperty("authStatus", 3); // review failed: editable again
        Activity edit = tap(row(rv, 1), R.id.ll_layout_edit, list);
        waitFor("subject loaded", () -> text(edit, R.id.tv_status).equals("认证失败"));
        type(edit, R.id.et_register_captial, "800万元");
        // Save-and-submit sends the edit for review, so the stored status becomes 1.
        edit.findViewById(R.id.tv_save_and_comment).performClick();
        confirmTips();
        waitToast("编辑成功");
        assertEquals("800万元", record("subjects", "id", "2").get("regCapital").getAsString());
        assertEquals("submitted: under review", 1, record("subjects", "id", "2").get("authStatus").getAsInt());

        // Row 2 is the draft added above; after the delete and the reload, two rows remain.
        row(rv, 2).findViewById(R.id.tv_delete).performClick();
        confirmTips();
        waitToast("删除成功");
        waitFor("list reloaded", () -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void contactsEditAndDelete() {
        Activity list = tap(settings(), R.id.ll_contacts);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("contacts listed", () -> rv.getAdapter().getItemCount() == 2);
        // Opening contact 0 fills the form with its stored name.
        Activity edit = tap(row(rv, 0), R.id.img_edit, list);
        assertEquals("the contact's own phone asks no code", View.GONE, edit.findViewById(R.id.ll_validate).getVisibility());
        assertEquals("张三", text(edit, R.id.et_contact_name));
        // An empty contact name is rejected locally, with no wait.
        type(edit, R.id.et_contact_name, "");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_contact_name, "张三丰");
        edit.findViewById(R.id.tv_save).performClick();
        waitToast("修改成功");
        assertEquals("张三丰", record("contacts", "id", "1").get("contactsName").getAsString());

        // Making row 1 the default clears the flag on the previous default, so exactly one stays
        // marked.
        row(rv, 1).findViewById(R.id.tv_default).performClick(); // 陈小红 becomes the default
        waitToast("操作成功");
        assertEquals(1, record("contacts", "id", "2").get("isDefault").getAsInt());
        assertEquals("the old default cleared", 0, record("contacts", "id", "1").get("isDefault").getAsInt());
        aUserPause();

        // Deleting row 1 leaves one contact.
        row(rv, 1).findViewById(R.id.tv_delete).performClick();
        confirmTips();
        waitToast("删除成功");
        waitFor("list reloaded", () -> rv.getAdapter().getItemCount() == 1);

        Activity add = tap(list, R.id.tv_next);
        type(add, R.id.et_contact_name, "赵六");
        add.findViewById(R.id.bidding_sex_w).performClick();
        type(add, R.id.et_phone, "13900000008");
        // A phone number not yet known to the account makes the code row appear, so a code must be
        // requested and entered before saving.
        waitFor("a new number needs a code", () -> add.findViewById(R.id.ll_validate).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.tv_validate_code).performClick();
        waitToast("获取验证码成功");
        type(add, R.id.et_validate_code, smsCode("13900000008"));
        add.findViewById(R.id.tv_address).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView areas = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Each pick loads the next level of areas into the same dialog list; the wait checks that
        // the first item is the expected id, so the click never lands on the level before it.
        for (String id : new String[]{"110000", "110100", "110105"}) { // 北京市, 北京市, 朝阳区
            waitFor("areas " + id, () -> areas.getCount() > 0 && ((AdressBean) areas.getItemAtPosition(0)).getAreaId().equals(id));
            areas.performItemClick(null, 0, 0);
        }
        // The three picked levels are joined with dashes in the address field.
        waitFor("area picked", () -> text(add, R.id.tv_address).equals("北京市-北京市-朝阳区"));
        type(add, R.id.et_address_detail, "朝阳路1号");
        ((android.widget.Switch) add.findViewById(R.id.switch_toggle)).setChecked(true); // 设为默认
        add.findViewById(R.id.tv_save).performClick();
        waitToast("新增成功");
        leave(add); // its countdown ends with it
        assertEquals("赵六", record("contacts", "contactsPhone", "13900000008").get("contactsName").getAsString());
        // With the default switch on, the save leaves exactly one default contact for user 1.
        assertEquals("the new contact is the one default", 1, server.store().all("contacts").stream()
                .filter(c -> c.get("userId").getAsInt() == 1 && c.get("isDefault").getAsInt() == 1).count());
    }
}
