/*
 * Routes notification taps to the right screen and handles notification settings. isAppAlive
 * checks up to 20 running tasks to tell whether the fixed package is in front, in the background
 * or absent. startActivityWithAppIsRuning uses that answer either to cold-start the app through
 * its launch intent carrying the bean, or to open TestActivity directly via skipNotify. The
 * remaining helpers check whether notifications are enabled, open the app's system details page,
 * and create a notification channel.
 */
package com.norvotia.c.client.app.push;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

/**
 *  跳转页面处理代码
 */

public final class ServiceHelper {
    /**
     * 打开应用详情设置页的Action
     */
    public final static String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * This name is compared against task tops and used to fetch the launch intent, so it must
     * match the installed application id.
     */
    static String packageName = "com.norvotia.c.client";


    /**
     * 检查app是否存活的操作
     *
     * @return
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On recent Android versions, getRunningTasks lists only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(20);
        // Returns 1 when the package owns the top task, 2 when it is the top activity of some
        // other listed task, and 0 when it is not found. For example, an app sitting behind the
        // launcher returns 2.
        if (!runningTaskInfoList.isEmpty() && runningTaskInfoList.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 启动主界面
     * @param context
     * @param jpushBean
     */
    public static void startActivityWithAppIsRuning(Context context, JpushBean jpushBean) {
        if (isAppAlive(context, packageName) == 0) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // The launch intent restarts the app from its entry point, and the two extras tell
            // that entry point to forward the bean once started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


            intent.putExtra(EXTAR_SKIP_IS_NOTIFY, true);
            // The launching activity must read these values under the public key names defined
            // below.
            intent.putExtra(EXTAR_SKIP_PARAMS_DATA, jpushBean);

            context.startActivity(intent);
        } else {
            skipNotify(context, jpushBean);
        }

    }

    public static String EXTAR_SKIP_IS_NOTIFY = "extar_skip_is_notify";
    public static String EXTAR_SKIP_PARAMS_DATA = "extar_skip_params_data";

    /**
     * 跳转到指定的界面
     */
    public static void skipNotify(Context context, JpushBean jpushBean) {
        Intent intent = new Intent(context, TestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TestActivity.EXTRA_DATA_PARAMS, jpushBean);
        intent.putExtras(bundle);
        // NEW_TASK is needed because the context may not be an activity. CLEAR_TOP removes
        // activities above an existing TestActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static boolean checkOpenNotifySetting(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context.getApplicationContext());
        // Reflects the app-wide notification switch, not individual channels.
        return notification.areNotificationsEnabled();
    }


    public static void openSetting(Context context) {
        // Both branches open the same app-details settings page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent()
                    .setAction(SETTINGS_ACTION)
                    .setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
            context.startActivity(intent);
        } else {
            Intent intent = new Intent()
                    .setAction(SETTINGS_ACTION)
                    .setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
            context.startActivity(intent);
        }
    }


    /**
     * 创建通知渠道.
     *
     * @param channelId:    指定渠道id.
     * @param channelName:  指定渠道名称，在 APP 通知设置中可见.
     * @param importance:   渠道的重要级别
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Activity activity, String channelId, String channelName, int importance) {
        // NotificationChannel exists only from API 26, hence @TargetApi, so callers must check the
        // version before calling this.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
