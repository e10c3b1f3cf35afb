/*
 * Static pass-through to android.util.Log at info, debug and error levels, with an error overload
 * that also logs a Throwable.
 */
package com.obleren.contactspace.live.base.util.log;

import android.util.Log;

/**
 * Log lines of the live room.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
