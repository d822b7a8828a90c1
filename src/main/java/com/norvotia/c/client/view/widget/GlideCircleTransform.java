/*
 * Glide calls transform with the decoded source and caches the result. The output side is the
 * source's shorter side, whatever outWidth and outHeight ask for. equals, hashCode and the disk
 * cache key depend only on the fixed ID, because the transform has no settings, so every instance
 * counts as the same transformation for caching.
 */
package com.norvotia.c.client.view.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops the source to the largest centred square and draws it as a circle on a transparent bitmap.
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.norvotia.c.client.view.widget.GlideCircleTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Offsets of the centred square; e.g. a 400x300 source gives size 300, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        // Glide's pool.get returns a transparent bitmap, reused or new, so everything outside the
        // circle stays transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            // Shifting the shader by -x, -y puts the square's top-left pixel at the canvas origin,
            // so the circle samples only the centred square.
            m.setTranslate(-x, -y);
            shader.setLocalMatrix(m);
        }
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
    }
}
