/*
 * Glide bitmap transformation that redraws each bitmap into a same-sized ARGB_8888 bitmap with
 * rounded corners. The constructor turns a dp radius into pixels, and transform hands the bitmap
 * to roundCrop. roundCrop paints it through a clamped BitmapShader inside a rounded rectangle, so
 * the pixels outside the corners stay transparent. equals, hashCode and updateDiskCacheKey all
 * depend on the radius, so Glide reuses cached results only for matching radii.
 */
package com.norvotia.c.client.market.utils;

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
    /**
     * ID_BYTES feed the disk cache key and ID feeds hashCode. Both are combined with the radius.
     */
    private final String ID = "com.example.roundcorner"; private byte[] ID_BYTES;
    {
        try {
            ID_BYTES = ID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * mRadius is held per instance, so each transformation draws with its own radius.
     */
    private float mRadius;
    public GlideRoundTransform(Context context){
        this(context,5);
    }
    /**
     * Radius is in dp: with density 3 and radius 5, mRadius is 15 px.
     */
    public GlideRoundTransform(Context context, int radius){
        mRadius = Resources.getSystem().getDisplayMetrics().density * radius;
    }
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        return roundCrop(pool,bitmap);
    }
    
    private Bitmap roundCrop(BitmapPool pool,Bitmap bitmap){
        if (bitmap == null) return null;

        // Reuses a pooled bitmap of the exact size when one is available, otherwise allocates a
        // new one.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        return result;
    }
    
    @Override
    public boolean equals(@Nullable Object o) {
        // Instances compare equal only when their radius matches.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }
    
    @Override
    public int hashCode() {
        // Float.floatToIntBits gives the same bits for equal radii, so equal instances hash alike.
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }
    
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes after the ID bytes, so a different radius
        // gives a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
