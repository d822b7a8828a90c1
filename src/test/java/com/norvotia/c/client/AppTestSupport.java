package com.norvotia.c.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvotia.c.client.app.ui.login.activity.new_login.RegisterMainActivity;
import com.norvotia.c.client.app.ui.my.pay.VerifyPwdActivity;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.PreferencesUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;
import com.norvotia.c.client.wxapi.WXEntryActivity;
import com.norvotia.c.stubserver.Handlers;
import com.norvotia.c.stubserver.StubServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Shared by the job tests: a fresh replacement backend (stubs/server) for every test, on one port for the
 * whole run so that the app's base URLs, fixed when BaseServicesAPI loads, keep pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // the app keeps its preferences in singletons made with the first test's Application
        java.lang.reflect.Field tool = SharedPreferencesTool.class.getDeclaredField("instance");
        tool.setAccessible(true);
        tool.set(null, null);
        java.lang.reflect.Field prefs = PreferencesUtils.class.getDeclaredField("sp");
        prefs.setAccessible(true);
        prefs.set(null, null);
        PreferencesUtils.initPreferences(RuntimeEnvironment.getApplication());
        aUserPause();
        // the user has allowed what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.RECORD_AUDIO);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screens);
        server = StubServer.fromProject();
        int port = server.start(Integer.getInteger("stub.test.port", 0));
        System.setProperty("stub.test.port", String.valueOf(port));
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        try {
            // the app's requests still under way answer in this test, or not at all: not on the main looper of the next one
            answered();
            endTimers(); // their last ticks reach the screens still open, and what these ask is answered
            answered();
            closeScreens();
            com.fenvirio.slthttp.SltOKHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        } finally {
            server.stop();
        }
    }

    private static void answered() {
        long end = System.currentTimeMillis() + 5000;
        while (!noRequestUnderWay() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The test's screens not yet destroyed, with what they have gone through (created, started, resumed). */
    private final java.util.Map<Activity, Integer> open = new java.util.LinkedHashMap<>();

    private final android.app.Application.ActivityLifecycleCallbacks screens = new android.app.Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity a, Bundle saved) { open.put(a, 1); }
        public void onActivityStarted(Activity a) { open.put(a, 2); }
        public void onActivityResumed(Activity a) { open.put(a, 3); }
        public void onActivityPaused(Activity a) { open.put(a, 2); }
        public void onActivityStopped(Activity a) { open.put(a, 1); }
        public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        public void onActivityDestroyed(Activity a) { open.remove(a); }
    };

    /**
     * The user leaves every screen the test left open, as Android ends them (pause, stop, destroy, window removed).
     */
    private void closeScreens() {
        for (Activity a : new java.util.ArrayList<>(open.keySet())) {
            close(a);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void close(Activity a) {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        if (open.get(a) == 3) host.callActivityOnPause(a);
        if (open.get(a) == 2) host.callActivityOnStop(a);
        host.callActivityOnDestroy(a);
        if (a.getWindow().getDecorView().isAttachedToWindow()) a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
    }

    /**
     * The user leaves the screen as Android ends it; then the clock runs on for the ticks its countdown would still
     * post (a crash on an unbound view fails the test), and every java.util.Timer of the app ends or holds no task
     * (the backend's HTTP server keeps one of its own).
     * The test's other screens with a running countdown are to be left first.
     */
    protected void leave(Activity a) {
        close(a);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor("no countdown outlives its screen", () -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.isAlive() && t.getClass().getName().equals("java.util.TimerThread") && !t.getName().equals("idle-timeout-task")) {
                    try {
                        if (!(Boolean) call(tasks(t), "isEmpty")) return false;
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            return true;
        });
    }

    /**
     * The countdowns the screens start on java.util.Timer threads, and that not all of them cancel, end with the
     * test: a tick after it would post to the next test's main looper and lay out a screen of this one.
     */
    private static void endTimers() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().equals("java.util.TimerThread")) {
                try {
                    Object queue = tasks(t);
                    java.lang.reflect.Field more = t.getClass().getDeclaredField("newTasksMayBeScheduled");
                    more.setAccessible(true);
                    synchronized (queue) { // what Timer.cancel() does
                        more.set(t, false);
                        call(queue, "clear");
                        queue.notify();
                    }
                    t.join(5000); // a tick under way has posted
                } catch (ReflectiveOperationException | InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The task queue of a java.util.Timer's thread. */
    private static Object tasks(Thread timer) throws ReflectiveOperationException {
        java.lang.reflect.Field queue = timer.getClass().getDeclaredField("queue");
        queue.setAccessible(true);
        return queue.get(timer);
    }

    private static Object call(Object queue, String method) throws ReflectiveOperationException {
        java.lang.reflect.Method m = queue.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(queue);
    }

    /**
     * A user's pause of over a second before the next tap: ButterKnife's and the app's guards against double taps
     * (APPUtil.stopFastOnclick, on the wall clock) let it through, whatever the machine's speed.
     */
    protected static void aUserPause() {
        try {
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            java.lang.reflect.Field tap = com.norvotia.c.client.uilts.APPUtil.class.getDeclaredField("lastClickTime");
            tap.setAccessible(true);
            tap.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the app has no HTTP request under way and nothing due on the main looper. */
    protected static boolean noRequestUnderWay() {
        okhttp3.Dispatcher calls = com.fenvirio.slthttp.SltOKHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Measures and lays the view out on a 1080 x 1920 screen, as the first frame does. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first view of the type in the tree under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds: the app's HTTP answers arrive from other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // a post from another thread (an image) may leave the looper busy again
        assertTrue("timed out waiting for " + what, met || condition.getAsBoolean());
    }

    /** The wallet cashier's pay button, then the pay-password screen it asks, typed digit by digit. */
    protected static void payFromWallet(Activity cashier, String password) {
        payFromWallet(cashier, R.id.tv_save, password);
    }

    /** The same from a pay screen whose pay button is another one. */
    protected static void payFromWallet(Activity cashier, int payButton, String password) {
        enterPayPassword(cashier, payButton, password);
        waitFor("paid", cashier::isFinishing);
    }

    /** A wallet payment the backend refuses: the pay password passes, its message is shown, the cashier stays. */
    protected static void payFromWalletRefused(Activity cashier, String password, String message) {
        enterPayPassword(cashier, R.id.tv_save, password);
        shadowOf(cashier).getNextStartedActivity();
        waitFor(message, () -> message.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("the cashier stays", !cashier.isFinishing());
    }

    private static void enterPayPassword(Activity cashier, int payButton, String password) {
        cashier.findViewById(payButton).performClick();
        Intent asked = shadowOf(cashier).getNextStartedActivityForResult().intent;
        Activity verify = Robolectric.buildActivity(VerifyPwdActivity.class, asked).setup().get();
        VerifyEditText2 code = verify.findViewById(R.id.verify_pwd_code);
        code.getFirstHelperEditText().requestFocus();
        for (char c : password.toCharArray()) ((EditText) code.findFocus()).append(String.valueOf(c));
        waitFor("pay password check", verify::isFinishing);
        shadowOf(cashier).receiveResult(asked, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
    }

    /**
     * What the WeChat app does once the user has allowed the sign-in there: it starts the app's WXEntryActivity with
     * its SendAuth answer (the code that WeChat's access-token call turns into the user's unionid).
     */
    protected static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = answer;
        args.launchMode = 1;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, sent).setup().get();
        waitFor("the WeChat answer taken", entry::isFinishing);
    }

    /** Logs the seeded user with this phone in, as the login screens leave it: token, ids, user info. */
    protected void loginAs(String phone) {
        waitFor("the requests under way", AppTestSupport::noRequestUnderWay); // the new log-in ends their session
        String token = Handlers.login(server.store(), phone);
        JsonObject user = record("users", "phone", phone);
        SharedPreferencesTool prefs = SharedPreferencesTool.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString(GloableConstans.GLOABLE_USER_TOKEN, token);
        prefs.putInt(GloableConstans.GLOABLE_USER_ID_SERV, user.get("userId").getAsInt());
        prefs.putString(GloableConstans.GLOABLE_USER_CODE, user.get("userCode").getAsString());
        prefs.putString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, phone);
        JsonObject info = new JsonObject();
        info.addProperty("code", "0");
        info.add("content", user);
        UserHelper.setUserInfo(new Gson().fromJson(info, UserInfoModel.class));
    }

    /** The last SMS the backend "sent" to the phone, as the user would read it. */
    protected String smsCode(String phone) {
        return server.store().smsCode(phone);
    }

    /** Registers a new user on the registration screen: the phone, its SMS code, the agreement and the need (radio_btn_1 or _2). */
    protected void register(String phone, int need) {
        RegisterMainActivity reg = Robolectric.buildActivity(RegisterMainActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.et_phone)).setText(phone);
        reg.findViewById(R.id.tv_get_validate_code).performClick();
        waitFor("the code sent", () -> smsCode(phone) != null);
        ((EditText) reg.findViewById(R.id.et_validate_code)).setText(smsCode(phone));
        reg.findViewById(R.id.radiobtn).performClick();
        reg.findViewById(need).performClick();
        reg.findViewById(R.id.tv_next).performClick();
        waitFor("registered", reg::isFinishing);
    }

    /** A record of the backend's store (e.g. the seeded user), for checking what a job changed. */
    protected JsonObject record(String collection, String field, String value) {
        return server.store().find(collection, field, value);
    }
}
