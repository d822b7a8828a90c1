/*
 * Static helpers that display images through Glide from a URL, resource id, byte array or Uri.
 * Most methods first ask isCanLoadGlideImg whether the context may start a load. They then build a
 * RequestOptions from some mix of target size, center crop, placeholder and error drawables, disk
 * caching, and a GlideRoundTransform or GlideCircleTransform, and send the request into an
 * ImageView. The two fit-width methods instead load a Bitmap into a SimpleTarget and size the view
 * themselves. Rounded variants pass a dp radius that GlideRoundTransform scales by screen density.
 */
package com.norvotia.c.client.market.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

/**
 * 功能简介：网络加载图片信息
 */

public class ImageLoadHelper {
    /**
     * Returns false only for an Activity that is already destroyed while the call runs on the main
     * thread, where Glide.with would reject it; non-Activity contexts and background-thread calls
     * always pass.
     */
    private static boolean isCanLoadGlideImg(Context context) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() && Looper.myLooper() == Looper.getMainLooper()) {
                return false;
            }
        }
        return true;
    }
    
    
    
    /**
     * 加载Gif图片到ImageView   not自动判定磁盘缓存，not内存缓存
     * @param url GifUrl
     * @param imageView 目标ImageView
     */
    public static void glideShowGifNotDiskWithUrl(Context mContext,String url,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // No cache options are set here, so Glide's defaults decide disk and memory caching.
        Glide
                .with(mContext)
                .asGif()
                .load(url)
                .into(imageView);
    }
    
    /**
     * 加载Gif图片到ImageView
     * @param url GifUrl
     * @param imageView 目标ImageView
     */
    public static void glideShowGifImageWithUrl(Context mContext,String url,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // AUTOMATIC lets Glide choose what to store on disk for each source, and
        // skipMemoryCache(false) keeps the memory cache in use.
        Glide
                .with(mContext)
                .asGif()
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .into(imageView);
    }
    
    public static void glideShowImageWithResource(Context mContext,int resId,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Loads a local drawable resource, center-cropped to fill the view's bounds.
        RequestOptions requestOptions =  new RequestOptions().centerCrop();
        
        Glide
                .with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    public static void glideShowImageWithUrl(Context mContext, String url, ImageView imageView,int width,int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // override makes Glide decode at width by height pixels instead of the view's size.
        // centerCrop then scales the image to cover that box and trims the overflow: a 400 by 200
        // source with 100 by 100 is scaled to 200 by 100, and 50 px is cut from each side.
        RequestOptions requestOptions =  new RequestOptions().override(width,height).centerCrop();
        
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowImageWithUrl(Context mContext, String url, ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Shows R.drawable.place while loading and again if the load fails; the size follows the
        // view.
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.drawable.place)
                .error(R.drawable.place);
        
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    /**
     * Resizes the view to the available width, which is the screen width minus dis dp, and keeps
     * the bitmap's aspect ratio. This method returns early when isCanLoadGlideImg rejects the context.
     */
    public static void glideShowImagefitWidthUrl(final Context context,String url,final ImageView imageView, final float dis){
        if (!isCanLoadGlideImg(context)) {
            return;
        }
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.drawable.place)
                .error(R.drawable.place);
        // The bitmap goes to a SimpleTarget rather than straight into the view, so its dimensions
        // can be read before the layout params are set.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // For an 800 by 400 bitmap, where getScreenWidth returns 1080 and dip2px
                        // returns 30 for dis, the available width is 1050 and the height is 1050 *
                        // 400 / 800 = 525.
                        int screedWidth = DensityUtil.getScreenWidth(context)-DensityUtil.dip2px(context,dis);
                        // Multiplying before dividing keeps integer precision; dividing first
                        // would truncate height/width to 0 for any landscape bitmap.
                        int screedHeight = screedWidth * height/width;
                        //按可用宽度等比缩放
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = screedHeight;
                        layoutParams.width = screedWidth;
                        // Width and height are both fixed in pixels and replace whatever the
                        // layout declared.
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }
                });
    }
    public static void glideShowImagefitWidthRes(final Context context,int res,final ImageView imageView, final float dis){
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.drawable.place)
                .error(R.drawable.place);
        // Uses the same scaling as glideShowImagefitWidthUrl, but the source is a drawable
        // resource id.
        Glide.with(context)
                .asBitmap()
                .load(res)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int screedWidth = DensityUtil.getScreenWidth(context)-DensityUtil.dip2px(context,dis);
                        int screedHeight = screedWidth * height/width;
                        //按可用宽度等比缩放
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = screedHeight;
                        layoutParams.width = screedWidth;
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }
                });
    }
    
    public static void glideShowImageWithUrl2(Context mContext, String url, ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Empty options give no size, crop or placeholders, so Glide's defaults and the view's
        // scale type apply.
        RequestOptions requestOptions =  new RequestOptions();
        
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowCornerImageWithUrl(Context mContext,String url, ImageView imageView,int corner,int width,int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Decodes at width by height and rounds the corners by corner dp scaled by density.
        // DiskCacheStrategy.RESOURCE stores the transformed result on disk, and a failed load
        // shows R.drawable.place.
        RequestOptions requestOptions =  new RequestOptions()
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideRoundTransform(mContext,corner))
                .error(R.drawable.place);   //error 普通错误占位图
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowCornerImageGifWithUrl(Context mContext, String url, ImageView imageView, int corner, int width, int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Same request as the sized glideShowCornerImageWithUrl, minus the error drawable.
        RequestOptions requestOptions =  new RequestOptions()
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideRoundTransform(mContext,corner));
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowCornerImageWithUrl(Context mContext,String url,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Uses fixed 5 dp corners and shows R.drawable.place both while loading and on failure;
        // with no size override, the view's size is the target.
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.drawable.place) //placeholder 加载过程中，显示的的本地占位图
                .centerCrop()
                .transform(new GlideRoundTransform(mContext,5))
                .error(R.drawable.place);   //error 普通错误占位图
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void glideShowCornerImageWithUrl2(Context mContext,String url,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.drawable.place) //placeholder 加载过程中，显示的的本地占位图
                .centerCrop()
                .transform(new CenterCrop(),new GlideRoundTransform(mContext,5))
                .error(R.drawable.place);   //error 普通错误占位图
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowCustomImageWithUrl(Context mContext,String url,ImageView imageView,int radius){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Applies only rounding, with the radius in dp; there is no crop, size or placeholder.
        RequestOptions requestOptions =  new RequestOptions()
                .transform(new GlideRoundTransform(mContext,radius));
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    //显示圆角网络图片
    public static void glideShowCornerSizeImageWithUrl(Context mContext,String url,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Uses fixed 15 dp corners, which is 45 px at density 3.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext,15));
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void glideShowCornerSizeImageWithUrl(Context mContext,String url,ImageView imageView,int corver){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Same as the overload above, with the radius given as corver.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext,corver));
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    //显示圆角图片：[矩形]
    public static void glideShowCircleImageWithByteyuanjiao(Context mContext,byte[] data, ImageView imageView,int width,int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Decodes an in-memory byte array instead of fetching a URL, with 5 dp corners.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext,5));
        Glide
                .with(mContext)
                .load(data)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowImageWithResourceyuanjiao(Context mContext,int resId,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Rounded 5 dp version of glideShowImageWithResource.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext,5));
        Glide
                .with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    
    
    
    //显示圆形图片
    public static void glideShowCircleImageWithUrl(Context mContext, String url, ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // A failure shows R.drawable.default_header_1 rather than R.drawable.place, and there is
        // no loading placeholder.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .error(R.drawable.default_header_1)   //error 普通错误占位图
                .transform(new GlideCircleTransform(mContext));
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowCircleImageWithUrl(Context mContext,String url,ImageView imageView,int width,int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Circle variant with a fixed decode size and no placeholder or error drawable.
        RequestOptions requestOptions =  new RequestOptions()
                .override(width, height)
                .centerCrop()
                .transform(new GlideCircleTransform(mContext));
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowImageWithResourceyuanxing(Context mContext,int resId,ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Applies GlideCircleTransform to a drawable resource id.
        RequestOptions requestOptions =  new RequestOptions()
                .centerCrop()
                .transform(new GlideCircleTransform(mContext));
        Glide
                .with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }
    
    public static void glideShowCircleImageWithByte(Context mContext, byte[] data, ImageView imageView,int width,int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Same options as the sized circle URL method, but the image comes from an in-memory byte
        // array.
        RequestOptions requestOptions =  new RequestOptions()
                .override(width, height)
                .centerCrop()
                .transform(new GlideCircleTransform(mContext));
        Glide
                .with(mContext)
                .load(data)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    
    
    
    //显示本地图片Uri
    public static void glideShowImageWithUri(Context mContext,Uri uri, ImageView imageView,int width, int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Decodes a local Uri at width by height and center-crops it to fill that box.
        RequestOptions requestOptions =  new RequestOptions()
                .override(width,height)
                .centerCrop();
        
        Glide
                .with(mContext)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void glideShowImageWithUri(Context mContext,Uri uri, ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Empty options, so the Uri is loaded at the view's size with Glide's defaults.
        RequestOptions requestOptions =  new RequestOptions();
        
        Glide
                .with(mContext)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
    //显示圆形图片
    public static void glideShowCircleImageWithUri(Context mContext,Uri data, ImageView imageView){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Applies the circle transform only; the size follows the view.
        RequestOptions requestOptions =  new RequestOptions()
                .transform(new GlideCircleTransform(mContext));
        Glide
                .with(mContext)
                .load(data)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    public static void glideShowCircleImageWithUri(Context mContext,Uri image, ImageView imageView,int width,int height){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Fixes the decode size, then applies GlideCircleTransform, with no center crop step.
        RequestOptions requestOptions =  new RequestOptions()
                .override(width, height)
                .transform(new GlideCircleTransform(mContext));
        Glide
                .with(mContext)
                .load(image)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    //显示圆角图片：[矩形]
    public static void glideShowCornerImageWithUri(Context mContext,Uri uri,ImageView imageView,int corver,int wid,int hei){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Decodes at wid by hei and rounds the corners by corver dp; unlike the URL corner
        // methods, it sets no crop or disk cache option.
        RequestOptions requestOptions =  new RequestOptions()
                .override(wid, hei)
                .transform(new GlideRoundTransform(mContext,corver));
        Glide
                .with(mContext)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    
    
    //显示圆角图片：[矩形]
    public static void glideShowCornerSizeImageWithUri(Context mContext,Uri uri,ImageView imageView,int corver){
        if (!isCanLoadGlideImg(mContext)) {
            return;
        }
        // Rounds the corners by corver dp at the view's size, with no other options.
        RequestOptions requestOptions =  new RequestOptions()
                .transform(new GlideRoundTransform(mContext,corver));
        Glide
                .with(mContext)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
    
    
    
    
    
    
    
    
    
    
    
}
