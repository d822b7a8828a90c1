/*
 * Checks how the presenters turn server replies into screen callbacks, using an HTTP server of the
 * JDK's own bound to a free loopback port for each test and answering by path with a fixed
 * envelope. Two minimal MvpActivity subclasses, one per presenter, only record what their
 * callbacks receive, so the tests can assert on those fields. Requests are answered off the main
 * thread, so await idles the main looper until a field is set. Tokens are written to and read from
 * SharedPreferencesTool to check that the token header is sent and that code 2 clears the session.
 */
package com.norvotia.c.client.mvp.persenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The rule every screen rests on: the presenters read the envelope {"code","msg","content"} and
 * hand "0" to getDataSuccess, "1" to getDataFail with the server's message, and "2" to getDataFail
 * before ending the session and offering the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = POSApplication.class)
public class PresenterEnvelopeTest {

    /** A screen on the new presenter, as 137 screens are. */
    public static class NewScreen extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
        /**
         * Set by getDataSuccess; stays null on failure, which the tests assert.
         */
        String data;
        String logo;
        BaseErrorDataModleBean error;
        /**
         * Raised by showLoading and lowered by hideLoading, so it is zero again once each show has
         * had its hide.
         */
        int loading;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate so it is in place when the base
            // class builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected NetWorkNewPresenter createPresenter() {
            // The presenter is given this screen as its view, and postJson and postForm reach it
            // through mvpPresenter.
            return new NetWorkNewPresenter(this);
        }

        void postJson(String url, Map<String, Object> map, String logo) {
            // Sends map as a JSON body; postForm below sends the same as form fields, so both
            // request paths are covered.
            mvpPresenter.loadDataPostJson(this, url, map, logo);
        }

        void postForm(String url, Map<String, Object> map, String logo) {
            mvpPresenter.loadDataPost(this, url, map, logo);
        }

        @Override
        public void getDataSuccess(String data, String logo) {
            this.data = data;
            this.logo = logo;
        }

        @Override
        public void getDataFail(BaseErrorDataModleBean error, String logo) {
            this.error = error;
            this.logo = logo;
        }

        @Override
        public void showLoading() {
            loading++;
        }

        @Override
        public void hideLoading() {
            loading--;
        }
    }

    /** A screen on the old presenter that, like 38 screens, overrides only getDataFail(String). */
    public static class OldScreen extends MvpActivity<NetWorkPresenter> implements NetWorkView {
        String data;
        String failure;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected NetWorkPresenter createPresenter() {
            return new NetWorkPresenter(this);
        }

        void postJson(String url, Map<String, Object> map, String logo) {
            mvpPresenter.loadDataPostJson(this, url, map, logo);
        }

        @Override
        public void getDataSuccess(String data, String logo) {
            this.data = data;
        }

        /**
         * The only failure callback this screen overrides, so failures reach it as the message
         * string alone.
         */
        @Override
        public void getDataFail(String msg) {
            failure = msg;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile; it holds
     * the token header of the latest request.
     */
    private volatile String tokenSeen;

    @Before
    public void setUp() throws Exception {
        // this test's own server, not the one the job tests point the app at
        System.clearProperty("server.url");
        // Port 0 lets the system pick a free port, so tests never clash on a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            tokenSeen = exchange.getRequestHeaders().getFirst("token");
            String path = exchange.getRequestURI().getPath();
            // A path ending in /ok gets code 0, one ending in /fail gets code 1, and any other,
            // such as /user/info, gets code 2.
            String body = path.endsWith("/ok") ? "{\"code\":\"0\",\"msg\":\"成功\",\"content\":{\"name\":\"商标\"}}"
                    : path.endsWith("/fail") ? "{\"code\":\"1\",\"msg\":\"余额不足\",\"content\":null}"
                    : "{\"code\":\"2\",\"msg\":\"token失效\",\"content\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length comes from the UTF-8 bytes, not the string, because the Chinese
            // characters take more than one byte each.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The port is read back after binding, since it was chosen by the system.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops at once, with no grace period for open exchanges.
        server.stop(0);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of running queued main-thread work and sleeping 10 ms, about five
        // seconds, before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more so a timeout fails with a message.
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    private void storeToken(MvpActivity<?> screen, String token) {
        SharedPreferencesTool.getInstance(screen).putString(GloableConstans.GLOABLE_USER_TOKEN, token);
    }

    private String storedToken(MvpActivity<?> screen) {
        // Empty string is the default, so a cleared or never-stored token both read as "".
        return SharedPreferencesTool.getInstance(screen).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
    }

    @Test
    public void successReachesTheScreenWithItsTag() throws Exception {
        NewScreen screen = Robolectric.buildActivity(NewScreen.class).setup().get();
        storeToken(screen, "T-1");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // The tag is the path itself, which makes it easy to check that the callback hands back
        // the tag it was sent with.
        screen.postJson(base + "/market/ok", map, "/market/ok");
        await(() -> screen.data != null);

        assertTrue(screen.data.contains("商标"));
        assertEquals("/market/ok", screen.logo);
        assertNull(screen.error);
        // One showLoading and one hideLoading leave the counter at zero.
        assertEquals("loading shown and hidden again", 0, screen.loading);
        // T-1 was stored before the request, and the server saw it in the token header.
        assertEquals("the stored token goes with the request", "T-1", tokenSeen);
    }

    @Test
    public void errorCodeOneGivesTheServerMessage() throws Exception {
        NewScreen screen = Robolectric.buildActivity(NewScreen.class).setup().get();
        // A form post with no fields and no stored token still gets the code 1 failure.
        screen.postForm(base + "/pay/fail", new HashMap<String, Object>(), "/pay/fail");
        await(() -> screen.error != null);

        // The failure carries the server's code and its message unchanged.
        assertEquals("1", screen.error.code);
        assertEquals("余额不足", screen.error.msg);
        assertEquals("/pay/fail", screen.logo);
        assertNull(screen.data);

        // The old presenter delivers the same server message through its single-string callback.
        OldScreen old = Robolectric.buildActivity(OldScreen.class).setup().get();
        old.postJson(base + "/pay/fail", new HashMap<String, Object>(), "/pay/fail");
        await(() -> old.failure != null);
        assertEquals("余额不足", old.failure);
    }

    @Test
    public void codeTwoEndsTheSessionAndOffersTheLogin() throws Exception {
        NewScreen screen = Robolectric.buildActivity(NewScreen.class).setup().get();
        storeToken(screen, "T-2");
        screen.postJson(base + "/user/info", new HashMap<String, Object>(), "/user/info");
        await(() -> screen.error != null);

        assertEquals("2", screen.error.code);
        // The screen gets the app's own text, not the server's "token失效", for a code 2 reply.
        assertEquals("该账户已经在别的手机登录", screen.error.msg);
        // The stored token was T-2; code 2 clears it.
        assertEquals("", storedToken(screen));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The positive button leads to the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the click's work, the start of the login screen, is done before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The current screen is finishing along with the others behind it.
        assertTrue("the screens behind are closed", screen.isFinishing());

        OldScreen old = Robolectric.buildActivity(OldScreen.class).setup().get();
        storeToken(old, "T-3");
        old.postJson(base + "/user/info", new HashMap<String, Object>(), "/user/info");
        await(() -> old.failure != null);
        assertEquals("该账户已经在别的手机登录", old.failure);
        // The old presenter clears the session the same way, T-3 becoming empty.
        assertEquals("", storedToken(old));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
