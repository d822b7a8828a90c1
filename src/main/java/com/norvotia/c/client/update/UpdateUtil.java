package com.norvotia.c.client.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UpdateUtil {
    private UpdateProgressDiolog mProgressDialog;

    private String mDownUrl = "http://gdownyf.baijincdn.cn/data/wisegame/93a2e3c1fec7e3f1/shoujitaobao_212.apk";
    /**
     * The timestamp is taken once per instance, so each UpdateUtil gets its own file name, and
     * repeated downloads on one instance reuse it.
     */
    private String mApkName = "dztc_" + System.currentTimeMillis() + "_.apk";
    private String mSavePath;
    private String dztcClientFoder = "dztcClient";

    public UpdateUtil() {
        String apkDir = POSApplication.getApp().getCacheDir().getPath(); // the app's own storage: no other app can swap the package
        File mdDirFile = new File(apkDir);
        // Creates the cache directory only if it is missing, before the save path is built from
        // it.
        if (!mdDirFile.exists()) {
            mdDirFile.mkdirs();
        }
        mSavePath = apkDir + File.separator + mApkName;
    }

    public void getServerVersion(final Context context) {
        String url = BaseServicesAPI.baseUrl + "/version/new";
        Map<String, String> map = new HashMap<>();
        map.put("platform", "4");
        map.put("versionCode", APPUtil.getAppVersionCode(context) + "");
        final DataModleManager manager = new DataModleManager(context, url, map, "/version/new", true);
        manager.setRequstDataType("JSON");
        manager.setRequstCurMethod("POST");
        manager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String result, String url) {
                // Acts only when the url argument equals the same "/version/new" string passed to
                // the manager.
                if (url.equals("/version/new")) {
                    try {
                        CheckVersionResponseBean mResponseBean = JsonParser.getInstance().parserJson(result, CheckVersionResponseBean.class);
                        if (mResponseBean != null && mResponseBean.getContent() != null) {
                            int versionCode = APPUtil.getAppVersionCode(context);
                            // Example: a local code of 12 against a server code of 12 or lower
                            // returns without showing a dialog.
                            if (versionCode >= mResponseBean.getContent().getVersionCode()) {
                                return;
                            }
                            mDownUrl = mResponseBean.getContent().getSrc();
                            final UpdateDiolog updateDiolog = new UpdateDiolog(context);
                            // Turns literal backslash-n sequences from the server into real line
                            // breaks. Any exception in this block, such as one from a null field,
                            // is caught below, and no dialog appears.
                            updateDiolog.setmDre(mResponseBean.getContent().getVersionDesc().replace("\\n", "\n")).setmSize(mResponseBean.getContent().getPacketSizeStr()).setmVersionName(mResponseBean.getContent().getVersionNo()).setmTime(mResponseBean.getContent().getCreateTime());
                            updateDiolog.setUpdateListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    toDownAPk(context);
                                }
                            });
                            //判断是否强制更新
                            if (mResponseBean.getContent().getIsForce() == 1) {
                                // A server force flag of 1 forces the update. Otherwise a gap of
                                // two or more versions forces it: local 10 against server 12 is
                                // forced because 12 > 11, while server 11 is optional.
                                updateDiolog.setmIsMustUpdate(true);
                            } else if (mResponseBean.getContent().getVersionCode() > versionCode + 1) {
                                updateDiolog.setmIsMustUpdate(true); //跨两个及以上版本时强制升级
                            } else {
                                updateDiolog.setmIsMustUpdate(false);
                            }
                            updateDiolog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void resulDataError(Object... result) {
                if (result != null) {
                    // Logs only the first error element, cast to String.
                    Log.i("resulDataString", (String) result.clone()[0]);
                }
            }
        });
    }

    private void toDownAPk(Context context) {
        // An empty link only shows a toast; no dialog or thread is started.
        if (TextUtils.isEmpty(mDownUrl)) {
            ToastUtil.getInstance().showToast(context, "下载链接不合法");
            return;
        }
        mProgressDialog = new UpdateProgressDiolog(context);
        // The maximum starts at 100; the handler later passes the reported content length through
        // updateToatalSize.
        mProgressDialog.setmMaxSize(100);
        mProgressDialog.show();
        // Copied into a final local so the running download keeps the link captured at click time.
        final String downUrl = mDownUrl;
        new Thread() {
            @Override
            public void run() {
                try {
                    getFileFromServer(downUrl);
                } catch (Exception e) {
                    // Any failure while connecting, reading or writing posts MSG_DOWN_ERROR, which
                    // closes the progress dialog and shows a toast on the main thread.
                    mHandler.sendEmptyMessage(MSG_DOWN_ERROR);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Message codes for mHandler. MSG_DOWN_SATRTA carries the content length and MSG_DOWNING the
     * running byte total, both as boxed ints in obj.
     */
    private final int MSG_DOWN_SATRTA = 1;
    private final int MSG_DOWNING = 2;
    private final int MSG_DOWN_FINISH = 3;
    private final int MSG_DOWN_ERROR = 4;
    private final int MSG_DOWN_NO_SCARD = 5;
    /**
     * Bound to the main looper, so the worker thread's progress and result reach the dialogs on
     * the UI thread in the order they were sent.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWN_SATRTA:
                    int curCount = (int) msg.obj;
                    mProgressDialog.updateToatalSize(curCount);
                    break;
                case MSG_DOWNING:
                    int progress = (int) msg.obj;
                    mProgressDialog.updateProcess(progress);
                    break;
                case MSG_DOWN_FINISH:
                    mProgressDialog.dismiss(); // 下载完成后关闭对话框
                    installApk(new File(mSavePath)); // 安装程序
                    break;
                case MSG_DOWN_NO_SCARD:
                    ToastUtil.getInstance().showToast(POSApplication.getApp(), "手机没有SD卡");
                    break;
                case MSG_DOWN_ERROR:
                    mProgressDialog.dismiss();
                    ToastUtil.getInstance().showToast(POSApplication.getApp(), "app更新失败");
                    break;
            }
        }
    };

    /**
     * Posts MSG_DOWN_NO_SCARD, which shows a toast, and returns false unless external storage is
     * mounted.
     */
    public boolean haswSdcard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
        } else {
            mHandler.sendEmptyMessage(MSG_DOWN_NO_SCARD);
            return false;
        }
        return true;
    }

    /**
     * 从服务器下载APK
     *
     * @param path 下载地址
     */
    private void getFileFromServer(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        // getContentLength opens the connection; it returns -1 when the server sends no length.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWN_SATRTA, conn.getContentLength()));
        try (InputStream is = conn.getInputStream()) {
            File file = new File(mSavePath);
            // Any existing file at this path is removed first, so a repeated download on the same
            // instance starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                BufferedInputStream bis = new BufferedInputStream(is);
                // Reads at most 1 KB per call and posts a progress message for each read, so a 10
                // MB file posts at least 10,240 messages.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    Log.e("down", "total:" + total);
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNING, total));
                }
            }
        } finally {
            conn.disconnect();
        }
        // Sent only after both streams are closed, so the installer opens a complete file.
        mHandler.sendEmptyMessage(MSG_DOWN_FINISH);
    }

    /**
     * 安装APK
     *
     * @param file 安装包文件
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //Android7.0 以上需要通过FileProvider得到安装路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the installer read the content URI; without this grant the installer cannot
            // open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //参数2=在清单文件中配置的authorities
            Uri contentUri = FileProvider.getUriForFile(POSApplication.getApp(), "com.norvotia.c.client.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            file.setReadable(true, false); // before 7.0 the installer opens the file itself
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces any earlier flags, leaving only FLAG_ACTIVITY_NEW_TASK, which the
            // application-context start needs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        POSApplication.getApp().startActivity(intent);
    }
}
