/*
 * Puts android.util.Log behind one static on/off switch and a shared tag. Each level has an
 * overload that supplies the shared tag and forwards to the tag-taking overload, which logs only
 * while the switch is on.
 */
package com.fenvirio.slthttp.utils;

import android.util.Log;

/**
 * 标准的Log工具，一个开关，控制所有调试log，内部维护TAG
 */
public class OkLogger {

    public static String tag = "OkGo";          //log打印的TAG
    private static boolean isLogEnable = true;  //是否显示Log日志

    public static void debug( boolean openDebug ) {
        debug( tag, openDebug );
    }

    /**
     * Replaces both the switch and the shared tag that all later single-argument calls use.
     */
    public static void debug(  String tag, boolean openDebug ) {
        isLogEnable = openDebug;
        OkLogger.tag = tag;
    }

    public static void v(  String msg ) {
        v( tag, msg );
    }

    public static void v(  String tag, String msg ) {
        if ( isLogEnable ) Log.v( tag, msg );
    }

    public static void d(  String msg ) {
        d( tag, msg );
    }

    public static void d(  String tag, String msg ) {
        if ( isLogEnable ) Log.d( tag, msg );
    }

    public static void i(  String msg ) {
        i( tag, msg );
    }

    public static void i(  String tag, String msg ) {
        if ( isLogEnable ) Log.i( tag, msg );
    }

    public static void w(  String msg ) {
        w( tag, msg );
    }

    public static void w(  String tag, String msg ) {
        if ( isLogEnable ) Log.w( tag, msg );
    }

    public static void e(  String msg ) {
        e( tag, msg );
    }

    public static void e(  String tag, String msg ) {
        if ( isLogEnable ) Log.e( tag, msg );
    }

    /**
     * Prints the stack trace to standard error rather than through Log, but still only while
     * logging is enabled.
     */
    public static void e(  Throwable throwable ) {
        if ( isLogEnable ) throwable.printStackTrace();
    }
}
