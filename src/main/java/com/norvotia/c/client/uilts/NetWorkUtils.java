/*
 * Answers connectivity questions through the system ConnectivityManager, from one shared instance
 * reached by getInstance. One method checks the active network, and two check a given network type
 * through a shared helper.
 */
package com.norvotia.c.client.uilts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    private NetWorkUtils() {}

    /**
     * The JVM initializes the holder class load on the first call, so every call returns the same
     * instance without locking.
     */
    public static NetWorkUtils getInstance() {
        return load.netUtils;
    }

    private static class load {
        private static NetWorkUtils netUtils = new NetWorkUtils();
    }

    /**
     * 检查网络是否可用，如果有一个连接是可用的，就会返回true，如果全部都不可用就会返回false
     *
     * @param context
     * @return
     */
    public boolean isNetWorkAccess(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Result becomes true only when the manager exists; the final check also needs an active
        // network that reports itself available.
        boolean result = false;
        if (manager != null) {
            result = true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return result;
        } else {
            return false;
        }
    }

    /**
     * 判断移动网络是否可用，用ConnectionManager对网络状态进行获取 该方法中通过总体的连接管理器的getNetworkInfo(networkType)获取详细的连接网络，
     * 网络类型为 ：ConnectivityManager.TYPE_MOBILE
     *
     * @param context
     * @return
     */
    public boolean isMobileNet(Context context) {
        return isNetAccess(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * 同上，参数不同
     * ConnectivityManager.TYPE_WIFI
     *
     * @param context
     * @return
     */
    public boolean isWifiNet(Context context) {
        return isNetAccess(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Shared by the mobile and Wi-Fi checks. It returns false if the service is missing, if the
     * device reports no info for that type, or if the network is unavailable.
     */
    private boolean isNetAccess(Context context, int networkType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        } else {
            // getNetworkInfo returns null for a type the device does not support, and the next
            // check turns that into false.
            NetworkInfo info = manager.getNetworkInfo(networkType);
            if (info != null && info.isAvailable()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
