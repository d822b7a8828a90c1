/*
 * The output keeps the source's size and ignores outWidth and outHeight. The shader paints the
 * source through a rounded rectangle and, unless isBottomRound is set, a plain rectangle over a
 * bottom strip squares the lower corners again. radius and isBottomRound both feed equals,
 * hashCode and the disk cache key, so Glide caches each combination separately. Set isBottomRound
 * before handing the instance to Glide, because changing it later changes the key of an instance
 * already in use.
 */
package com.norvotia.c.client.view.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the corners of the source bitmap with a radius in pixels. Only the top corners are
 * rounded unless setIsBottomRound(true) rounds the bottom ones too.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.norvotia.c.client.view.widget.GlideRoundTransform";
    private final int radius;
    private boolean isBottomRound;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    public void setIsBottomRound(boolean isBottomRound) {
        this.isBottomRound = isBottomRound;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // The strip starts at h - radius or h/2, whichever is lower in the bitmap; e.g. h 200 with
        // radius 30 covers rows 170 to 200, while radius 150 starts it at 100.
        if (!isBottomRound) {
            // Square corners at the bottom: cover the lower half with a plain rectangle.
            canvas.drawRect(0, Math.max(h - radius, h / 2f), w, h, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).isBottomRound == isBottomRound;
    }

    @Override
    public int hashCode() {
        // Mixes in both settings, matching the fields that equals compares.
        return ID.hashCode() + radius * 31 + (isBottomRound ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is ID followed by the radius and true or false, e.g. ID then 30false for
        // radius 30 with square bottom corners.
        messageDigest.update((ID + radius + isBottomRound).getBytes());
    }
}
