/*
 * Opens the system notification settings page for this app. It also checks whether any of the
 * app's components appears in the secure setting that lists enabled notification listeners.
 */
package com.obleren.contactspace.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils

object NotificationAccess {
    fun toOpenNotification(context: Context){
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        context.startActivity(intent)
    }

    fun isNotificationEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(context.contentResolver,
            "enabled_notification_listeners")
        if (!TextUtils.isEmpty(flat)) {
            // The setting holds flattened component names joined by ':'. Entries that don't
            // unflatten give null and are skipped, and a match on the package name alone returns
            // true.
            val names = flat.split(":").toTypedArray()
            for (i in names.indices) {
                val cn = ComponentName.unflattenFromString(names[i])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
