/*
 * Keeps an app-wide list of open activities in one lazily created instance and finishes them in
 * groups: all of them, all but MainFragmentActivity, only given classes, or all but given classes.
 * Activities register through addActivity and leave through removeActivity or the finish methods.
 * Lookups return the first tracked instance of a type, matched from a pay origin code. Logging out
 * also blanks the stored token, and appExit ends the process.
 */
package com.norvotia.c.client.uilts;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelectServerPayMoneyShowActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.net.Gloable.GloableConstans;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity 的管理类
 *
 *
 */
public class ActivityManagerUtil {

    /**
     * A CopyOnWriteArrayList lets the for-each loops below remove entries while iterating. Each
     * iterator walks a snapshot, so removal never throws ConcurrentModificationException, and the
     * loop still visits every element present when it began.
     */
    private CopyOnWriteArrayList<Activity> mActivities;

    private ActivityManagerUtil() {
        mActivities = new CopyOnWriteArrayList<>();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once even across threads.
     */
    private static class ACTIVITY_INSTANCE {
        static ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    }

    public static ActivityManagerUtil getInstance() {
        return ACTIVITY_INSTANCE.INSTANCE;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps duplicates out. Null is not rejected here, so the other methods
        // skip null entries.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null && mActivities.contains(activity)) {
            mActivities.remove(activity);
        }
    }

    /**
     * Finishes and untracks everything except MainFragmentActivity and null entries. A failure
     * partway through is printed and leaves the remaining activities open.
     */
    public void removeActivityCurList() {
        try {
            for (Activity activity : mActivities) {
                if (activity == null
                        || activity instanceof MainFragmentActivity) {
                    continue;
                }
                activity.finish();
                mActivities.remove(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the pay origin code to one activity type and returns the first tracked instance of it,
     * which is the earliest added. An unknown code, or no such instance, gives null.
     */
    public Activity getPayFromActivity(int from){
        if (from == Const.FROM_MAIN_ORDER) {
            for (Activity activity : mActivities) {
                if (activity == null
                        || !(activity instanceof MainFragmentActivity)) {
                    continue;
                }else{
                    return activity;
                }

            }
        }else if (from == Const.FROM_MY_ORDER_LIST) {
            for (Activity activity : mActivities) {
                if (activity == null
                        || !(activity instanceof OrderListActivity)) {
                    continue;
                }else{
                    return activity;
                }
            }
        }else if (from == Const.FROM_BIDDING) {
            for (Activity activity : mActivities) {
                if (activity == null
                        || !(activity instanceof BiddingNewActivity)) {
                    continue;
                }else{
                    return activity;
                }
            }
        }else if (from == Const.FROM_DETAIL) {
            for (Activity activity : mActivities) {
                if (activity == null
                        || !(activity instanceof OrderDetailActivity)) {
                    continue;
                }else{
                    return activity;
                }
            }
        }else if (from == Const.FROM_SELECT_SERVER) {
            for (Activity activity : mActivities) {
                if (activity == null
                        || !(activity instanceof SelectServerPayMoneyShowActivity)) {
                    continue;
                }else{
                    return activity;
                }

            }
        }
        return null;
    }


    /**
     * Matches by exact class, so subclasses are not finished, and MainFragmentActivity is spared
     * even when it is passed in.
     */
    public void removeActivityCurList(Class... classSet) {
        try {
            for (Activity activity : mActivities) {
                if (activity == null
                        || activity instanceof MainFragmentActivity) {
                    continue;
                }
                for(int i = 0; i < classSet.length; i++){
                    if(activity.getClass() == classSet[i]){
                        activity.finish();
                        mActivities.remove(activity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appExit() {
        try {
            for (Activity activity : mActivities) {
                if (activity == null) {
                    continue;
                }
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs in finally, so the list is cleared and System.exit(0) ends the process
            // even if finishing an activity throws.
            mActivities.clear();
            System.exit(0);
        }
    }

    /**
     * MainFragmentActivity stays open, yet the finally block clears the whole list, so it is no
     * longer tracked until it is added again.
     */
    public void appExitLogin(Context context) {
        try {
            for (Activity activity : mActivities) {
                if (activity == null || activity instanceof MainFragmentActivity) {
                    continue;
                }else {
                    activity.finish();
                }

            }
            //退出登录清空TOKEN
            SharedPreferencesTool.getInstance(context).putString(
                    GloableConstans.GLOABLE_USER_TOKEN, "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mActivities.clear();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Uses exact class equality and delegates to finishActivity(Activity), which untracks each
     * activity before finishing it.
     */
    public void finishActivity(Class<?> cls) {
        try {
            for (Activity activity : mActivities) {
                if (activity.getClass().equals(cls) ) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity activityList() {
        // Returns the second-to-last tracked activity: with [A, B, C] the size is 3, and index 1
        // gives B. Fewer than two entries gives null.
        int length = mActivities.size() - 2;
        if (length < 0) {
            return null;
        }
        return mActivities.get(length);

    }

    /**
     * finish all activities except MainFragmentActivity
     */
    public void finishAllActivity() {
        int length = mActivities.size();
        // The first pass finishes activities by index and leaves the list intact. The second pass
        // removes every non-main entry, including null entries, since null is not an instance of
        // any type.
        for (int i = 0; i < length; i++) {
            if (null != mActivities.get(i)) {
                Activity activity = mActivities.get(i);
                if (activity == null
                        || activity instanceof MainFragmentActivity) {
                    continue;
                }
                mActivities.get(i).finish();
            }
        }
        for (Activity activity : mActivities) {
            if (!(activity instanceof MainFragmentActivity)) {
                mActivities.remove(activity);
            }
        }
    }

    public Activity getSelectRechargeTypeActivity(){
        for (Activity activity : mActivities) {
            if (activity == null || !(activity instanceof SelectRechargeTypeActivity)) {
                continue;
            }else {
                return activity;
            }
        }
        return null;
    }


    /**
     * Returns true only when the class resolves to an activity and that activity is the base, or
     * root, activity of one of the up to 10 tasks that getRunningTasks reports.
     */
    public boolean isExistMainActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); // 获取最近的10个任务的信息
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break; // 跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * Finishes and untracks every activity whose class is not in classSet, and keeps
     * MainFragmentActivity as well. For [Main, A, B, C] and classSet {B}, the list ends as [Main,
     * B].
     */
    public void finalOfterActivity(Class... classSet) {
        try {
            for (Activity activity : mActivities) {
                if (activity == null || activity instanceof MainFragmentActivity) {
                    continue;
                }else {
                    boolean keep = false;
                    for(int i = 0; i < classSet.length; i++){
                        if(activity.getClass().equals(classSet[i])){
                            keep = true;
                        }

                    }
                    if(!keep){
                        activity.finish();
                        mActivities.remove(activity);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
