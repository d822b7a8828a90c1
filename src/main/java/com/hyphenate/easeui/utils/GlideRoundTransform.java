/*
 * Redraws each decoded bitmap at its own size with rounded corners, for use as a Glide
 * transformation. The radius is given in dp and turned into pixels once, when the object is built.
 * transform passes the bitmap to roundCrop, which paints the source through a shader into a pooled
 * ARGB_8888 bitmap. equals, hashCode and updateDiskCacheKey all use the same fixed ID and the
 * pixel radius, so Glide treats two instances with the same radius as the same transformation when
 * caching.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float mRadius;
    /**
     * 默认圆角大小
     * @param context
     */
    public GlideRoundTransform(Context context){
        // Default corner radius of 5 dp.
        this(context, 5);
    }
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's width and height; outWidth and outHeight are not used
        // here.
        return roundCrop(pool, toTransform);
    }

    /**
     * The radius is scaled by the system display density, not by the passed context; for example,
     * radius 5 at density 3.0 gives mRadius 15 px.
     */
    public GlideRoundTransform(Context context, int radius) {
        super();
        try {
            // ID already holds its value here, because field initializers run right after super()
            // and before the rest of the constructor body.
            ID_BYTES = ID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // dp 转 px
        mRadius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The shader maps each pixel inside the rounded rectangle to the source pixel at the same
        // position; pixels outside the corners are not drawn.
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Instances are equal only when their pixel radii compare equal with ==, which matches the
        // radius term used in hashCode.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    private final String ID = "com.example.roundtransform";
    private byte[] ID_BYTES;

    @Override
    public int hashCode() {
        // The hash depends on the fixed ID and the corner radius.
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as four big-endian float bytes after the ID bytes, so a different radius
        // gives a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
