/*
 * Checks the image preview end to end. It writes a 200x100 red PNG to the cache directory and
 * opens the preview on that file's URI. It then polls until the picture has loaded and maps the
 * drawable's bounds through the view's image matrix to find where it lands on the screen. Finally
 * it checks that a tap on the picture finishes the activity.
 */
package com.norvotia.c.client.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.PinchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The image preview shows the picture whole, fitted and centred in the pinch view, and a tap on
 * it closes the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void showsTheImageFittedAndATapCloses() throws Exception {
        // A wide 2:1 picture, so fitting it must scale it and leave a gap on one axis.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(Uri.fromFile(png).toString());
        // The extra keys must match, exactly as spelled, the keys the activity reads.
        Intent intent = new Intent().putStringArrayListExtra("imgUrls", urls).putExtra("postion", 0);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();

        PinchImageView image = activity.findViewById(R.id.image);
        // Loading is asynchronous. The loop idles the main looper up to 100 times with 20 ms
        // sleeps, about 2 s in all, and if nothing arrives the assertNotNull below fails.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Drawable shown = image.getDrawable();
        assertNotNull(shown);
        // The drawable's own bounds, mapped through the image matrix, give the rectangle it covers
        // on the screen.
        RectF onScreen = new RectF(0, 0, shown.getIntrinsicWidth(), shown.getIntrinsicHeight());
        image.getImageMatrix().mapRect(onScreen);
        // Fitted means one pair of opposite edges meets the view's edges within 1 px. For example,
        // in a 400x400 view the picture scales by 2 to 400x200 with top 100 and bottom 300: it
        // fills the width and its centre is at (200, 200).
        boolean fillsWidth = Math.abs(onScreen.left) < 1 && Math.abs(onScreen.right - image.getWidth()) < 1;
        boolean fillsHeight = Math.abs(onScreen.top) < 1 && Math.abs(onScreen.bottom - image.getHeight()) < 1;
        assertTrue(fillsWidth || fillsHeight);
        assertEquals(image.getWidth() / 2f, onScreen.centerX(), 1f);
        assertEquals(image.getHeight() / 2f, onScreen.centerY(), 1f);

        // A single tap on the picture alone must close the preview.
        image.performClick();
        assertTrue(activity.isFinishing());
    }
}
