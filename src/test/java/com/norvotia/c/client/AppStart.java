/*
 * Starts from the package's launch intent and builds each activity it reaches, running create,
 * start and resume. Each screen is saved as a PNG of its decor view, and the run follows whatever
 * activity the screen starts next. It stops at MainFragmentActivity or when a screen starts
 * nothing. On GuideActivity it confirms a consent dialog if one is showing, moves the pager to its
 * last page and taps the guide's button. The backend and clean-up come from AppTestSupport.
 */
package com.norvotia.c.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.splash.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): runs the app in its host, Robolectric, against the replacement backend. From the
 * launcher it goes on as a user would (agreeing to the consent and leaving the guide on a first run), prints each
 * screen it reaches and saves a picture of it under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void run() throws Exception {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // n numbers the screens in the order reached, for the file names; the loop ends when a
        // screen has started no activity.
        for (int n = 1; next != null; n++) {
            // setup runs the activity through create, start and resume, as a launch does.
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Running the main looper for 3 s of its clock lets delayed posts, such as a splash
            // screen's timer, fire before the picture.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            if (screen instanceof MainFragmentActivity) {
                // the home page's content comes from the backend on OkHttp's threads
                long end = System.currentTimeMillis() + 5000;
                while (System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
            }
            // The picture is taken before the home screen returns, so the last screen is saved
            // too.
            save(n, screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            if (screen instanceof MainFragmentActivity) {
                return;
            }
            if (screen instanceof GuideActivity) {
                Dialog consent = ShadowDialog.getLatestDialog();
                // The consent dialog may be absent or closed, for example once consent has already
                // been given.
                if (consent != null && consent.isShowing()) {
                    save(n, "consent", consent.getWindow().getDecorView());
                    consent.findViewById(R.id.dialog_sure).performClick();
                }
                ViewPager pager = screen.findViewById(R.id.guide_viewpager);
                // The last page is count - 1; the guide's button is tapped from there, as a user
                // reaches it.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                screen.findViewById(R.id.ll_button_click).performClick();
            }
            // The intent this screen started becomes the next screen, or null if it started none.
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Only an explicit intent has a component; the launch intent and the intents followed here
        // are expected to name their class.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void save(int n, String name, View view) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, n + "-" + name + ".png");
        // createBitmap rejects a zero width or height, so a view not yet laid out still gets a 1 x
        // 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + n + ": " + name + " -> " + file);
    }
}
