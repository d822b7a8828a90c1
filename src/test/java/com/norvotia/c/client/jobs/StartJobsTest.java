/*
 * Drives the app's start-up paths through Robolectric: the launcher and splash hand-off to the
 * guide or main screen, the main screen's first-use overlay, tabs and session check, the blurred
 * publish choices, the update dialog and installer, a link that opens a product, and the push
 * entry points. launch() resolves the launcher from the package manager, runs the splash's delayed
 * callbacks by idling the main looper, and builds whatever screen the splash started. launch()
 * also stores the splash in a field that splashPicture() reads, so splashPicture() only works
 * after launch(). Each test reads the latest dialog, or the next started intent, from
 * Robolectric's shadows right after the step that should produce it.
 */
package com.norvotia.c.client.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import com.norvotia.c.client.AppTestSupport;
import com.norvotia.c.client.R;
import cn.jpush.android.api.NotificationMessage;
import com.norvotia.c.client.app.push.MyJPushMessageReceiver;
import com.norvotia.c.client.app.push.PushActivity;
import com.norvotia.c.client.app.push.TestActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.browsable.OpenAppActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.splash.GuideActivity;
import com.norvotia.c.client.app.ui.splash.SplashActivity;
import com.norvotia.c.client.market.dialog.ResleaseDialog;
import com.norvotia.c.client.update.UpdateDiolog;
import com.norvotia.c.stubserver.Handlers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** Start-up, the main screen, the update check, opening the app from a link. */
public class StartJobsTest extends AppTestSupport {

    /** The splash screen launch() started last. */
    private Activity splash;

    /** Starts the launcher activity, lets its countdown run and returns the screen it opens, started. */
    private Activity launch() {
        // The launch intent comes from the manifest's launcher entry rather than a named class, so
        // the test follows whichever activity the app declares as its entry point.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the splash has posted its
        // countdown before the looper is advanced.
        splash = Robolectric.buildActivity(loadActivity(launcher), launcher).setup().get();
        // The main looper is paused in Robolectric, so delayed posts run only when it is idled;
        // this moves virtual time three seconds ahead. A countdown longer than that would leave
        // the next intent null and fail the assertion below.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would return the following intent or null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen opens the next screen", next);
        // The splash must finish itself after the hand-off, so Back does not return to it.
        assertTrue(splash.isFinishing());
        // The next screen is built with the splash's own intent, so any extras the splash put on
        // it reach that screen.
        return Robolectric.buildActivity(loadActivity(next), next).setup().get();
    }

    /**
     * Maps an explicit intent to its activity class; getComponent() must be non-null, which holds
     * for the launcher and splash intents used here. A missing class is rethrown as an
     * AssertionError, so the test fails instead of stopping on a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The picture the splash screen shows. */
    private int splashPicture() {
        // Reads the resource id that the splash image's drawable was inflated from, through the
        // drawable's shadow; it dereferences the splash field that launch() sets.
        return shadowOf(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstRunShowsGuideAndConsentThenMainScreenAndLaterRunsGoStraightOn() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi"); // 720x1280, 16:9 (1.7778)
        // The first launch happens with no earlier run in this test, so the guide is expected
        // rather than the main screen.
        Activity guide = launch();
        assertEquals("a 16:9 screen gets the picture for 1.778-1.971", R.mipmap.splash_3, splashPicture());
        assertTrue(guide instanceof GuideActivity);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue("privacy consent shown", consent.isShowing());
        // Accepting must dismiss the dialog; the guide's buttons are tried only after consent is
        // given.
        consent.findViewById(R.id.dialog_sure).performClick();
        assertTrue(!consent.isShowing());

        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        guide.findViewById(R.id.ll_button_click).performClick();
        // A tap before the last page must start nothing, so the shadow's queue is still empty.
        assertEquals("the button waits for the last page", null, shadowOf(guide).getNextStartedActivity());
        // Jumps straight to the last page, index count - 1; for a three-page guide that is page 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.ll_button_click).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // Building the main screen from the guide's intent checks that it sets up without failing
        // after the guide hands off.
        Robolectric.buildActivity(MainFragmentActivity.class, main).setup();

        // Only the density changes from the first run, so the aspect ratio stays 1.7778 and the
        // same splash picture is expected.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi"); // 1080x1920, 16:9
        // This second launch runs in the same test, after the guide was passed, and must skip the
        // guide.
        assertTrue("the second start skips the guide", launch() instanceof MainFragmentActivity);
        assertEquals(R.mipmap.splash_3, splashPicture());
    }

    @Test
    public void mainScreenOverlaysTabsAndSessionRefresh() {
        loginAs("13800000001");
        // The controller is kept so that pause and resume can be driven later in the test.
        ActivityController<MainFragmentActivity> screen = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = screen.get();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue("first-use overlay", overlay.isShowing());
        // Each tap on the next arrow moves one overlay page, and the tap on the fourth page closes
        // the overlay.
        for (int i = 0; i < 4; i++) {
            overlay.findViewById(R.id.iv_next).performClick();
        }
        assertTrue("four pages, then it closes", !overlay.isShowing());

        ViewGroup bar = main.findViewById(R.id.main_bottom_navigation_bar);
        ViewPager pager = main.findViewById(R.id.vp_home);
        // Bottom-bar child 4 maps to pager page 4; child 2 is the centre button, which opens a
        // dialog instead of selecting a page.
        bar.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        bar.getChildAt(2).performClick();
        assertTrue("the centre button opens the publish choices", ShadowDialog.getLatestDialog() instanceof ResleaseDialog);

        // waitFor polls until the IM client reports the user id of the session that loginAs
        // opened.
        waitFor("IM log-in of the session", () -> "U000000001".equals(EMClient.getInstance().getCurrentUser()));

        // A new login for the same phone on the test server replaces this session on the server
        // side, while the app still holds the old one.
        Handlers.login(server.store(), "13800000001"); // he logs in on another phone: this session ends
        // The pause and resume make the screen check its session again on resume, which is when it
        // finds the session ended.
        screen.pause().resume();
        waitFor("the session-end notice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loginAs("13800000002");
        // A second resume after the next user's login must sign the IM client in as that user.
        screen.pause().resume();
        waitFor("IM log-in of the next user", () -> "U000000002".equals(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * NATIVE graphics mode makes Robolectric render real pixels, so the bitmaps compared below
     * differ when the drawn content differs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishChoicesBlurTheTabShownBehindThem() {
        loginAs("13800000001");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The first-use overlay is dismissed so that the later getLatestDialog() call returns the
        // publish dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ViewGroup bar = main.findViewById(R.id.main_bottom_navigation_bar);
        ViewPager pager = main.findViewById(R.id.vp_home);
        bar.getChildAt(4).performClick();
        waitFor("the my tab loaded", AppTestSupport::noRequestUnderWay);
        aUserPause();
        // One second of virtual time lets the pager's page-change scroll run to its end.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        drawn(main.getWindow().getDecorView());
        // ViewPager scrolls one page width per item, so page 4 sits at 4 × width; a pager 360 px
        // wide gives 1440.
        assertEquals("the my tab has slid in", 4 * pager.getWidth(), pager.getScrollX());
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        View blur = ShadowDialog.getLatestDialog().findViewById(R.id.bv_gaosi);
        // The blur is drawn while tab 4 is behind it, then redrawn after an instant switch to page
        // 0; different bitmaps show that the blur takes the page currently shown.
        Bitmap overMyTab = drawn(blur);
        pager.setCurrentItem(0, false);
        assertFalse("the blur shows the tab behind it, not always the home tab", overMyTab.sameAs(drawn(blur)));
    }

    private static Bitmap drawn(View view) {
        // The bitmap takes the view's laid-out size, so the view must have been measured and laid
        // out; Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsAndOpensInstaller() {
        // Builds a version record on the test server that offers a newer version with an optional
        // update (isForce 0) and a downloadable package.
        JsonObject version = new JsonObject();
        version.addProperty("platform", "4");
        version.addProperty("versionCode", 2);
        version.addProperty("versionNo", "1.1.0");
        version.addProperty("versionDesc", "修复已知问题");
        version.addProperty("packetSizeStr", "1M");
        version.addProperty("createTime", "2024-06-01");
        version.addProperty("isForce", 0);
        // putFile stores a 2048-byte body and returns its key, which is appended to the server's
        // files path as the download source.
        version.addProperty("src", server.url() + "/files/" + server.store().putFile("app.apk", new byte[2048]));
        server.store().add("versions", version);

        Robolectric.buildActivity(MainFragmentActivity.class).setup();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDiolog);
        Dialog update = ShadowDialog.getLatestDialog();
        // replaceAll keeps only digits and dots, so any label text the dialog puts around the
        // version number does not matter.
        assertEquals("1.1.0", ((TextView) update.findViewById(R.id.dialog_update_version_name)).getText().toString().replaceAll("[^0-9.]", ""));
        update.findViewById(R.id.dialog_update_update).performClick();
        waitFor("the installer", () -> {
            // peekNextStartedActivity leaves the intent in the queue, so the wait can poll
            // repeatedly; getNextStartedActivity below then takes it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
        String apk = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath();
        // The path comes from the installer intent's data URI.
        assertTrue("the package waits in the app's own storage, not on shared storage: " + apk, apk.startsWith("/cache/"));
    }

    @Test
    public void linkOpensTheAppOnTheProductItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norvotia://openapp?skip=2&param=P0001"));
        // Resolving the link through the package manager checks that the manifest's intent filter
        // routes this scheme and host to the link activity.
        assertEquals(OpenAppActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity open = Robolectric.buildActivity(OpenAppActivity.class, link).setup().get();
        // The link screen does not open the product itself; it passes the link on through the
        // splash, which then starts the product detail.
        Intent splash = shadowOf(open).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent product = shadowOf(splashScreen).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), product.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, product).setup().get();
        // The product's name arrives from the test server asynchronously, so it is polled for, not
        // read at once.
        waitFor("the product's name", () -> "商标注册申请".equals(
                ((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString()));
    }

    @Test
    public void pushWithoutExtrasClosesQuietly() {
        // The push payload carries only a message id and rom type, with no extras to act on.
        Intent push = new Intent().putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"rom_type\":0}");
        Activity relay = Robolectric.buildActivity(PushActivity.class, push).setup().get();
        assertTrue(relay.isFinishing());
        // The relay starts its next screen through the application context, so that intent is read
        // from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the push page closes with nothing to open", Robolectric.buildActivity(TestActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void tappedNotificationOpensTheAppWhenItIsNotRunning() {
        NotificationMessage message = new NotificationMessage();
        message.msgId = "1";
        message.notificationExtras = "{\"businessType\":3}";
        // The receiver is called directly with the application context, so the app has no activity
        // running when the notification is opened.
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the launcher opens", next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
