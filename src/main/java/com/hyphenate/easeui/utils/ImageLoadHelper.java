/*
 * Static helpers that start Glide loads into an ImageView from a URL, resource id, byte array or
 * Uri. Every helper first calls isCanLoadGlideImg and returns without loading when it says no.
 * Each then builds a RequestOptions with some mix of override size, centerCrop, disk cache
 * strategy and a corner or circle transform, and passes it to Glide.with(context). The corner
 * radius is given in dp and converted to pixels by GlideRoundTransform. The helpers share no
 * state, so they may be called in any order.
 */
package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadHelper {

    /**
     * Returns true for any non-Activity context and for an Activity that is not destroyed. For a
     * destroyed Activity it returns true only off the main thread, where Glide.with does not tie
     * the request to that activity.
     */
    private static boolean isCanLoadGlideImg(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        } else if (!((Activity) context).isDestroyed()) {
            return true;
        } else {
            return Looper.myLooper() != Looper.getMainLooper();
        }
    }

    public static void glideShowGifImageWithUrl(final Context context, String url, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Loads the URL as an animated GIF with Glide's AUTOMATIC disk cache strategy and the
        // memory cache left on.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)) //设置硬盘缓存策略
                .apply(RequestOptions.skipMemoryCacheOf(false)) //不跳过内存缓存
                .into(imageView);
    }

    public static void glideShowGifNotDiskWithUrl(final Context context, String url, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Loads as a GIF with no RequestOptions applied, so Glide's default caching settings are
        // used.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    public static void glideShowImageWithResource(final Context context, int resource, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // centerCrop scales the resource to fill the view and crops the overflow.
        RequestOptions options = new RequestOptions()
                .centerCrop();

        Glide.with(context).load(resource)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowImageWithUrl(final Context context, String url, ImageView imageView, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // override sets the requested decode size in pixels (overWidth by overHeight) before
        // centerCrop.
        RequestOptions options = new RequestOptions().override(overWidth, overHeight).centerCrop();

        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowImageWithUrl(final Context context, String url, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Plain load with no options; sizing follows the target ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    public static void glideShowCornerImageWithUrl(final Context context, String url, ImageView imageView, int radius, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .override(overWidth, overHeight)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(context, radius));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void glideShowCornerImageGifWithUrl(final Context context, String url, ImageView imageView, int radius, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .override(overWidth, overHeight)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(context, radius));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void glideShowCornerImageWithUrl(final Context context, String url, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void glideShowCornerCustomImageWithUrl(final Context context, String url, ImageView imageView, int radius) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void glideShowCustomImageWithUrl(final Context context, String url, ImageView imageView, int radius) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void glideShowCornerSizeImageWithUrl(final Context context, String url, ImageView imageView) {

        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 15));

        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void glideShowCornerSizeImageWithUrl(final Context context, String url, ImageView imageView, int cornerSize) {

        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, cornerSize));

        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * The width and height parameters are not applied; the byte array is loaded with centerCrop
     * and 5 dp corners.
     */
    public static void glideShowCircleImageWithByteyuanjiao(final Context context, byte[] path, ImageView imageView, int width, int height) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    public static void glideShowImageWithResourceyuanjiao(final Context context, int resource, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Rounded-corner variant of glideShowImageWithResource, with a fixed 5 dp radius.
        RequestOptions options = new RequestOptions()
                .centerCrop().transform(new GlideRoundTransform(context, 5));

        Glide.with(context).load(resource)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowCircleImageWithUrl(final Context context, String url, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Applies GlideCircleTransform after centerCrop, with no size override.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideCircleTransform(context));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void glideShowCircleImageWithUrl(final Context context, String url, ImageView imageView, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Same as the three-argument circle load, with an override size in pixels.
        RequestOptions options = new RequestOptions()
                .override(overWidth, overHeight)
                .centerCrop()
                .transform(new GlideCircleTransform(context));
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    public static void glideShowImageWithResourceyuanxing(final Context context, int resource, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // GlideCircleTransform applied to a drawable resource id.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideCircleTransform(context));

        Glide.with(context).load(resource)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowCircleImageWithByte(final Context context, byte[] path, ImageView imageView, int width, int height) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Here width and height are used as the override size, unlike in
        // glideShowCircleImageWithByteyuanjiao.
        RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .centerCrop()
                .transform(new GlideCircleTransform(context));
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    public static void glideShowImageWithUri(final Context context, Uri uri, ImageView imageView, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Uri counterpart of the five-argument glideShowImageWithUrl.
        RequestOptions options = new RequestOptions().override(overWidth, overHeight).centerCrop();

        Glide.with(context).load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowImageWithUri(final Context context, Uri uri, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Empty options, so only Glide's defaults apply.
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowCircleImageWithUri(final Context context, Uri uri, ImageView imageView) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Circle transform without centerCrop or a size override.
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(context));

        Glide.with(context).load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void glideShowCircleImageWithUri(final Context context, Uri uri, ImageView imageView, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Size override plus circle transform, without centerCrop.
        RequestOptions options = new RequestOptions()
                .override(overWidth, overHeight)
                .transform(new GlideCircleTransform(context));

        Glide.with(context).load(uri)
                .apply(options)
                .into(imageView);
    }


    public static void glideShowCornerImageWithUri(final Context context, Uri uri, ImageView imageView, int radius, int overWidth, int overHeight) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // 图片圆角
        RequestOptions requestOptions = new RequestOptions()
                .override(overWidth, overHeight)
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }

    public static void glideShowCornerSizeImageWithUri(final Context context, Uri uri, ImageView imageView, int radius) {
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        // Only the corner transform is applied; the radius is in dp.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, radius));


        Glide.with(context).load(uri).apply(requestOptions).into(imageView);

    }
}
