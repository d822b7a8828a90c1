/*
 * Builds bottom-anchored share dialogs for an activity. For card types it inflates a layout, fills
 * it from string parameters, measures and draws it into a bitmap, and shows that bitmap as a
 * preview. The dialog's buttons then send the bitmap or a web page to WeChat or Weibo through
 * ShareUtils, or save it to the gallery. The dialog, bitmap and mini-program fields belong to the
 * instance, are read by click handlers when clicked, and are cleared by dimissDialog. The close
 * listener is static, so all instances share it.
 */
package com.norvotia.c.client.uilts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.evlabex.eu.dialoglibray.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class SharePopUtils {
    /**
     * The dialog currently shown by this instance; each builder call replaces it, and dimissDialog
     * sets it to null.
     */
    private Dialog dialog;
    /**
     * The rendered card that the share and save handlers read at click time, so a later builder
     * call on the same instance changes what an older dialog's buttons send.
     */
    private Bitmap bitmap;
    /**
     * Set only by shareViewFour when it gets at least three parameters, and read by the WeChat
     * button of shareBuilderTwo; both stay null or keep older values otherwise.
     */
    private String path;
    private String miniProgremTitle;

    /**
     * Only looked up when a layout with a close button and preview is inflated; they stay unset or
     * stale for type 4.
     */
    ImageView ivClose, ivPic;
    /**
     * Static, so one listener serves every instance; only the close button in shareBuilderTwo
     * calls it.
     */
    private static OncCloseListener oncCloseListener;

    /**
     * Types 1 to 3 render a card from the parameters: 1 takes name, HTML description and code
     * content; 2 takes name, text and code content; 3 takes name, completion time, price and code
     * content. Type 4 shares a web page instead. The WeChat buttons need at least three parameters
     * (order number, image URL, content). Weibo takes four (order number, image URL, message, URL)
     * or exactly three (content, hometowns, URL). Returns this.
     */
    public SharePopUtils shareBuilder(final Activity activity, final int type, final String... sharePrams) {

        View mContentView;
        // The type 4 layout is looked up without a close button or preview image.
        if (type != 4) {
            mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_share_pop, null);
            ivClose = (ImageView) mContentView.findViewById(R.id.iv_close);
            ivPic = (ImageView) mContentView.findViewById(R.id.iv_pic);
        } else {
            mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_share_pop_bottom, null);
        }
        LinearLayout wx_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_wx);
        LinearLayout quan_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_quan);
        LinearLayout wb_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_wb);
        LinearLayout save_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_save);

        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(mContentView);
        // Types 1 to 3 pick the renderer and show its bitmap as the preview.
        if (type == 1) {
            bitmap = shareViewOne(activity, sharePrams);

            ivPic.setImageBitmap(bitmap);
        } else if (type == 2) {
            bitmap = shareViewTwo(activity, sharePrams);

            ivPic.setImageBitmap(bitmap);
        } else if (type == 3) {
            bitmap = shareViewThree(activity, sharePrams);

            ivPic.setImageBitmap(bitmap);
        } else {
            // Any other type leaves bitmap unset, so the save button is hidden.
            save_layout.setVisibility(View.GONE);
        }

        Window window = dialog.getWindow();
        // The window is pinned to the bottom and stretched to the full screen width once its
        // content has been set.
        window.setGravity(Gravity.BOTTOM);
        int width = Util.getScreenWidth(activity);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        window.setAttributes(attributes);
        dialog.show();


        // Only the layouts inflated for types other than 4 have a close button to wire.
        if (type != 4) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dimissDialog();
                }
            });
        }

        wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without WeChat the handler returns early, so the dialog stays open and no
                // statistics event is sent.
                if ((!POSApplication.mWxApi.isWXAppInstalled())) {
                    Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();

                    return;
                }

                if (type != 4) {
                    // This button passes 0 as ShareUtils' second argument; the quan button passes
                    // 1.
                    ShareUtils.shareWXImage(bitmap, 0);
                } else {

                    // With fewer than three parameters nothing is shared, yet the dialog still
                    // closes and the event is still sent.
                    if (sharePrams != null && sharePrams.length >= 3) {
                        String orderNo = sharePrams[0];
                        String imageUrl = sharePrams[1];
                        String buyContent = sharePrams[2];

                        ShareUtils.shareWXWebPage(activity,0,orderNo,imageUrl,buyContent, R.mipmap.ic_launcher_share);
                    }
                }
                dimissDialog();

                // Each share button records a "jysc_share" event whose "channel" names the button:
                // wx, quan or wb.
                Map<String, Object> map = new HashMap<>();
                map.put("channel", "wx");
                MyMobclickAgent.sendDataStatistics(activity, "jysc_share", map);
            }
        });

        quan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((!POSApplication.mWxApi.isWXAppInstalled())) {
                    Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();

                    return;
                }
                if (type != 4) {
                    ShareUtils.shareWXImage(bitmap, 1);
                } else {

                    if (sharePrams != null && sharePrams.length >= 3) {
                        String orderNo = sharePrams[0];
                        String imageUrl = sharePrams[1];
                        String buyContent = sharePrams[2];
                        ShareUtils.shareWXWebPage(activity,1,orderNo,imageUrl,buyContent, R.mipmap.ic_launcher_share);
                    }
                }
                dimissDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("channel", "quan");
                MyMobclickAgent.sendDataStatistics(activity, "jysc_share", map);
            }
        });

        save_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveBitmap reports false only when the file write fails, so the success toast
                // can appear even if the gallery insert failed.
                if (saveBitmap(bitmap, activity)) {
                    ToastUtil.getInstance().showToast(activity, "已成功保存图片到相册");
                } else {
                    ToastUtil.getInstance().showToast(activity, "保存图片失败");
                }
                dimissDialog();
            }
        });

        wb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Weibo is detected by the package name "com.sina.weibo".
                if (!APPUtil.isInstallApp(activity, "com.sina.weibo")) {
                    Toast.makeText(activity, "请先安装微博客户端", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (type != 4) {
                        ShareUtils.shareWBImage(activity, bitmap);
                    } else {
                        // With four parameters the shared text is the image URL, a space and the
                        // message. With exactly three, the parameters are read in another order
                        // and the built-in launcher icon is passed.
                        if (sharePrams != null && sharePrams.length >= 4) {
                            String orderNo = sharePrams[0];
                            String imageUrl = sharePrams[1];
                            String msg = sharePrams[2];
                            String url = sharePrams[3];
                            ShareUtils.shareWBWebPage(activity, orderNo, imageUrl, imageUrl + " " + msg, url);

                        }else if(sharePrams != null && sharePrams.length == 3) {
                            String content = sharePrams[0];
                            String hometowns = sharePrams[1];
                            String url_w = sharePrams[2];
                            ShareUtils.shareWBWebPage(activity, content, hometowns, hometowns + " " + url_w, R.mipmap.ic_launcher_share);
                        }

                    }
                }
                dimissDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("channel", "wb");
                MyMobclickAgent.sendDataStatistics(activity, "jysc_share", map);
            }
        });


        return this;
    }

    /**
     * Always uses the layout with a close button and preview. The type chooses the card in
     * shareViewFour and is passed on to the mini-program share. Rendering also fills path and
     * miniProgremTitle for the WeChat button.
     */
    public SharePopUtils shareBuilderTwo(final Activity activity, final int type, final String... sharePrams) {

        View mContentView;
        mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_share_pop_two, null);
        ivClose = (ImageView) mContentView.findViewById(R.id.iv_close);
        ivPic = (ImageView) mContentView.findViewById(R.id.iv_pic);

        LinearLayout wx_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_wx);
        LinearLayout quan_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_quan);

        LinearLayout save_layout = (LinearLayout) mContentView.findViewById(R.id.ll_layout_save);

        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(mContentView);

        bitmap = shareViewFour(activity,type, sharePrams);

        ivPic.setImageBitmap(bitmap);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        int width = Util.getScreenWidth(activity);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        window.setAttributes(attributes);
        dialog.show();


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared listener runs before the dialog is dismissed.
                if(oncCloseListener != null) {
                    oncCloseListener.close();
                }
                dimissDialog();
            }
        });

        wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((!POSApplication.mWxApi.isWXAppInstalled())) {
                    Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
                    return;
                }

                // Shares a mini program using the path and title that rendering stored in the
                // fields.
                ShareUtils.shareMinProfram(activity,path,miniProgremTitle,type);
                dimissDialog();
            }
        });

        quan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((!POSApplication.mWxApi.isWXAppInstalled())) {
                    Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();

                    return;
                }

                // The quan button shares the rendered card image rather than the mini program.
                ShareUtils.shareWQuanImage(bitmap);

                dimissDialog();
            }
        });

        save_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveBitmap(bitmap, activity)) {
                    ToastUtil.getInstance().showToast(activity, "已成功保存图片到相册");
                    // In this dialog, only a saved picture calls ShareUtils.listener().
                    ShareUtils.listener();
                } else {
                    ToastUtil.getInstance().showToast(activity, "保存图片失败");
                }
                dimissDialog();
            }
        });


        return this;
    }

    /**
     * If fewer than three parameters are given, the layout is drawn unfilled.
     */
    private Bitmap shareViewOne(Activity activity, String... sharePrams) {

        View bmView = LayoutInflater.from(activity).inflate(R.layout.layout_share_one, null);

        TextView tvOrderName = (TextView) bmView.findViewById(R.id.tv_product_name);
        ImageView ivErweima = (ImageView) bmView.findViewById(R.id.iv_erweima);
        TextView comTime = (TextView) bmView.findViewById(R.id.tv_desc);

        if (sharePrams != null && sharePrams.length >= 3) {

            tvOrderName.setText(sharePrams[0]);
            // The second parameter is parsed as HTML, so markup in it is rendered instead of shown
            // as text.
            comTime.setText(Html.fromHtml(sharePrams[1]));
            setQrcodeDataToImageView(ivErweima, sharePrams[2]);

        }
        return loadBitmapFromView(bmView, activity);
    }

    private Bitmap shareViewTwo(Activity activity, String... sharePrams) {

        View bmView = LayoutInflater.from(activity).inflate(R.layout.layout_share_two, null);
        TextView tvOrderName = (TextView) bmView.findViewById(R.id.tv_order_name);
        TextView tvContent = (TextView) bmView.findViewById(R.id.tv_desc);
        ImageView ivErweima = (ImageView) bmView.findViewById(R.id.iv_erweima);

        if (sharePrams != null && sharePrams.length >= 3) {

            tvOrderName.setText(sharePrams[0]);
            tvContent.setText(sharePrams[1]);
            setQrcodeDataToImageView(ivErweima, sharePrams[2]);

        }
        return loadBitmapFromView(bmView, activity);
    }

    private Bitmap shareViewThree(Activity activity, String... sharePrams) {

        View bmView = LayoutInflater.from(activity).inflate(R.layout.layout_share_three, null);

        TextView tvOrderName = (TextView) bmView.findViewById(R.id.tv_order_name);
        TextView tvCompleteTime = (TextView) bmView.findViewById(R.id.tv_complete_time);
        TextView tvPrice = (TextView) bmView.findViewById(R.id.tv_price);

        ImageView ivErweima = (ImageView) bmView.findViewById(R.id.iv_erweima);

        if (sharePrams != null && sharePrams.length >= 4) {

            tvOrderName.setText(sharePrams[0]);
            // Time and price get fixed prefixes, so callers pass bare values.
            tvCompleteTime.setText("完成用时：" + sharePrams[1]);
            tvPrice.setText("¥" + sharePrams[2]);
            setQrcodeDataToImageView(ivErweima, sharePrams[3]);

        }
        return loadBitmapFromView(bmView, activity);
    }


    /**
     * Type 1 fills only the code image, and type 2 also hides the description and sets a fixed
     * title. With at least three parameters, both store path and title for the mini-program share.
     */
    private Bitmap shareViewFour(Activity activity, int type,String... sharePrams) {
        View bmView = null;
        if(type == 1) {
          bmView  = LayoutInflater.from(activity).inflate(R.layout.layout_share_five, null);

            ImageView ivErweima = (ImageView) bmView.findViewById(R.id.iv_erweima);
            if (sharePrams != null && sharePrams.length >= 3) {
                path = sharePrams[0];
                miniProgremTitle = sharePrams[1];

                setQrcodeDataToImageView(ivErweima, sharePrams[2]);

            }
        }else  if(type == 2) {
            bmView  = LayoutInflater.from(activity).inflate(R.layout.layout_share_four, null);

            TextView tvTite = (TextView)bmView.findViewById(R.id.tv_title);
            ImageView ivErweima = (ImageView) bmView.findViewById(R.id.iv_erweima);
            TextView invitePath = (TextView) bmView.findViewById(R.id.tv_desc);
            if (sharePrams != null && sharePrams.length >= 3) {
                path = sharePrams[0];
                miniProgremTitle = sharePrams[1];

                invitePath.setVisibility(View.GONE);

                tvTite.setText("我正在示例平台办理业务，快来帮我助力免单吧！");

                setQrcodeDataToImageView(ivErweima, sharePrams[2]);

            }
        }
        return loadBitmapFromView(bmView, activity);
    }

    /**
     * Also drops the bitmap; once dialog is null, calling this again does nothing.
     */
    public void dimissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            bitmap = null;
        }
    }

    /**
     * 获取一个 View 的缓存视图
     */
    private Bitmap loadBitmapFromView(View headerView, Activity mActivity) {
        // The card is laid out 50dp narrower than the screen, and its height may grow up to the
        // screen height. For example, if dip2px gives 150 on a 1080-pixel screen, the width is
        // 930.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutView(headerView, dm.widthPixels - ScreenUtils.dip2px(mActivity, 50), dm.heightPixels);

        int w = headerView.getWidth();
        int h = headerView.getHeight();
        // ARGB_8888 uses four bytes a pixel, so a 930 by 1600 card takes 5,952,000 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The view is laid out again at its measured size so that draw paints exactly the bitmap's
        // area.
        headerView.layout(0, 0, w, h);
        headerView.draw(c);
        return bmp;
    }

    /**
     * The width is forced exactly and the height is capped, so the view takes its content height
     * up to the given limit. The first layout call gives it a frame before measuring.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);

        // Measure the entire view
        v.measure(measuredWidth, measuredHeight);

        // Set the sizes of the entire view
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 保存图片到本地相册
     *
     * @param bmp
     * @param context
     */
    public static boolean saveBitmap(Bitmap bmp, Context context) {
        // Writes a PNG named by the current milliseconds into "demoapp" under external storage. It
        // then inserts a gallery copy and asks the media scanner to scan both files. A failed
        // write returns false and skips the insert; a failed insert is only printed.
        File appDir = new File(Environment.getExternalStorageDirectory(), "demoapp");
        // mkdir creates only the last directory; if it is missing afterwards, the stream below
        // throws and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // to one file.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // 其次把文件插入到系统图库

        try {
            // Any exception from the insert, path lookup or broadcasts is caught and printed, and
            // the method still returns true.
            String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);


            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

            // Looks up the file path behind the new gallery entry and asks the media scanner to
            // scan that file as well.
            updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(insertImage), context)), context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Reads the file path column from the first row of the query for the content URI.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String string = cursor.getString(column_index);
        cursor.close();
        return string;
    }


    /**
     * Converts the content with BitmapInvocation.stringToBitmap; a null result leaves the image
     * view as the layout set it.
     */
    private void setQrcodeDataToImageView(ImageView imageView, String content) {
        Bitmap bitmap = BitmapInvocation.stringToBitmap(content);

        if (bitmap != null) {

            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Replaces the listener for every instance at once, since the field is static.
     */
    public static void setOnCloseListener(OncCloseListener listener) {
        oncCloseListener = listener;
    }

    public interface OncCloseListener {
        public void close();
    }
}
