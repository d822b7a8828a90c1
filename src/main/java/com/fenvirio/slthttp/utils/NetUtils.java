/*
 * Reports connectivity through ConnectivityManager. isAccessNetwork checks the active network
 * first and falls back to the mobile network. A network counts only when it is available and
 * connected or connecting.
 */
package com.fenvirio.slthttp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    /*是否联网*/
    public static boolean isAccessNetwork(Context c) {
        // Returns true as soon as the active-network check passes; otherwise the result is
        // whatever the mobile check gives.
        return isAccessNetwork_hard(c) ? true : isMobileConnected(c);
    }

    /*获取当前网络*/
    public static boolean isMobileConnected(Context c) {
        // A null context or a missing connectivity service yields false instead of throwing.
        if (c != null) {
            ConnectivityManager connectivity = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.isConnectedOrConnecting()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * getSystemService is called without a null check, so cxt must be non-null.
     */
    public static boolean isAccessNetwork_hard(Context cxt) {
        ConnectivityManager conn = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取网络连接管理者
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        //获取网络连接信息
        if (networkInfo != null && networkInfo.isAvailable()) {//获取可用网络
            if (networkInfo.isConnectedOrConnecting()) {//获取链接或正在链接网络
                return true;//有网络
            }
        }
        return false;//无网络
    }
}
