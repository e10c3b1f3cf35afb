package com.obleren.contactspace.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

object Utils {

    /**
     * The running Application, taken from the process's ActivityThread, so nothing has to
     * register it first.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApp(): Application {
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application
    }

    /**
     * 当前版本名; "" when the package has none.
     */
    @JvmStatic
    fun getVerName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
