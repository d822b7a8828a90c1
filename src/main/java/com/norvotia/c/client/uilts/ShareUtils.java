/*
 * Builds share messages for WeChat and Weibo and hands them to their SDKs. Every WeChat method
 * wraps a WXMediaMessage in a SendMessageToWX.Req and sends it through the app-wide
 * POSApplication.mWxApi. Every Weibo method creates and registers a fresh WbShareHandler per call.
 * The URL-based Weibo share first downloads its image with Glide on a background thread and sends
 * from onPostExecute. The mini-program and timeline-image shares then notify one static
 * OnResponseListener, which setListener installs and which every caller shares.
 */
package com.norvotia.c.client.uilts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.app.ui.login.utils.Util;
import com.norvotia.c.client.event.OnResponseListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

public class ShareUtils {

    /**
     * Scene values written into req.scene; in this class, any shareType other than 0 maps to
     * WXSceneTimeline.
     */
    static class ShareType {
        public static int WXSceneSession = 0;
        public static int WXSceneTimeline = 1;
    }

    /**
     * An img of 0 means no thumbnail resource was given, so the launcher icon is used instead. A
     * shareType of 0 targets a chat session, and any other value, such as 1 or -1, targets the
     * timeline.
     */
    public static void shareWXWebPage(Activity activity, int shareType, String url, String title, String content, int img) {
        Bitmap bmp = null;
        if (img == 0) {
            bmp = BitmapFactory.decodeResource(POSApplication.getApp().getResources(), R.mipmap.ic_launcher);
        } else {
            bmp = BitmapFactory.decodeResource(POSApplication.getApp().getResources(), img);
        }

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        msg.description = content;
        msg.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is appended to the tag, so shares made in different
        // milliseconds carry different transaction ids.
        req.transaction = "share_webpage" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (shareType == 0) {
            req.scene = ShareType.WXSceneSession;
        } else {
            req.scene = ShareType.WXSceneTimeline;
        }

        // Relies on POSApplication.mWxApi being set before any WeChat share runs; the result of
        // sendReq is not checked.
        POSApplication.mWxApi.sendReq(req);
    }

    /**
     * A null bitmap returns without sending anything. Otherwise the whole bitmap becomes the image
     * payload, using the same 0-or-other scene rule as shareWXWebPage.
     */
    public static void shareWXImage(Bitmap bmp, int shareType) {
        if (bmp == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share_img" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (shareType == 0) {
            req.scene = ShareType.WXSceneSession;
        } else {
            req.scene = ShareType.WXSceneTimeline;
        }
        POSApplication.mWxApi.sendReq(req);
    }

    /**
     * imgUrl is either something Glide can load or the literal "logo", which swaps in the bundled
     * share icon. The post text is content, a fixed hashtag and url joined with no spaces.
     */
    public static void shareWBWebPage(Activity context, String url, String title, String content, String imgUrl) {
        final Activity mContext = context;
        WbShareHandler shareHandler = new WbShareHandler(context);
        shareHandler.registerApp();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = content + "#示例应用#" + url;
        textObject.title = title;
        textObject.actionUrl = url;
        weiboMessage.textObject = textObject;
        // 初始化图片资源
        final ImageObject imageObject = new ImageObject();
        // Glide's get() blocks until the download finishes, so it runs in doInBackground, and the
        // share is sent from onPostExecute on the UI thread once the file is known.
        new AsyncTask<String, String, File>() {
            @Override
            protected File doInBackground(String... params) {
                try {
                    if ("logo".equals(params[0])) {
                        // downloadOnly returns the downloaded image as a File rather than a
                        // decoded bitmap; it is decoded later on the UI thread.
                        return Glide.with(mContext).load(R.mipmap.ic_launcher_share).downloadOnly(300, 280).get();
                    }
                    return Glide.with(mContext).load(params[0]).downloadOnly(300, 280).get();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(File result) {
                super.onPostExecute(result);
                // The image is attached only when a file came back; otherwise the message carries
                // text alone, and shareMessage below still runs in both cases.
                if (result != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                    imageObject.setImageObject(bitmap);
                    weiboMessage.imageObject = imageObject;
                }
                shareHandler.shareMessage(weiboMessage, false);
            }
        }.execute(imgUrl);
    }

    /**
     * Overload taking a drawable resource id, which is decoded synchronously before sharing at
     * once. Unlike the URL variant, the text is just content followed by url, with no tag between
     * them.
     */
    public static void shareWBWebPage(Activity context, String url, String title, String content, int img) {
        WbShareHandler shareHandler = new WbShareHandler(context);
        shareHandler.registerApp();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = content + url;
        textObject.title = title;
        textObject.actionUrl = url;
        weiboMessage.textObject = textObject;
        // 初始化图片资源
        final ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), img);
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;

        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Image-only Weibo share with no text object; the bitmap is attached exactly as passed in.
     */
    public static void shareWBImage(Activity baseActivity, Bitmap bmp) {
        WbShareHandler shareHandler = new WbShareHandler(baseActivity);
        shareHandler.registerApp();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        final ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bmp);
        weiboMessage.imageObject = imageObject;
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Always sends to a chat session whatever shareType is; shareType only chooses the thumbnail.
     * A value of 1 uses the miniprogram drawable, and anything else uses the order drawable.
     */
    public static void shareMinProfram(Activity activity, String path ,String title,int shareType) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://m.app.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_xxxxxxxxxxxx";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title

        if(shareType == 1){
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.miniprogram);
            msg.thumbData = Util.bmpToByteArray(thumb,true);
            Log.e("TAG","-==="+msg.thumbData.length+"   "+thumb.getByteCount());
        }else{
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_miniprogram_order);
            msg.thumbData = Util.bmpToByteArray(thumb,true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Fixed tag, the same one shareWQuanImage uses, so these requests carry no per-call id.
        req.transaction = "share_invitation";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        POSApplication.mWxApi.sendReq(req);
        // The listener is told of success as soon as the request is handed to the SDK, not when
        // the WeChat app replies.
        listener();
    }

    /**
     * Timeline-only form of shareWXImage. A null bitmap skips both the send and the listener
     * callback.
     */
    public static void shareWQuanImage(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share_invitation";
        req.message = msg;
        req.scene = ShareType.WXSceneTimeline;
        POSApplication.mWxApi.sendReq(req);
        listener();
    }

    /**
     * One static slot shared by every caller: a later setListener replaces the earlier listener,
     * and null turns callbacks off.
     */
    private static OnResponseListener listener;

    public static void listener() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static void setListener(OnResponseListener listener) {
        ShareUtils.listener = listener;
    }
}
