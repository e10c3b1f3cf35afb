/*
 * Sets or clears only the light-status-bar bit in the decor view's system UI flags. The Activity
 * overload forwards its window.
 */
package com.obleren.contactspace.util

import android.app.Activity
import android.view.View
import android.view.Window

object BarUtils {

    /**
     * Light mode gives dark status bar icons (for light backgrounds); false restores light icons.
     */
    @JvmStatic
    fun setStatusBarLightMode(window: Window, light: Boolean) {
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing with and-not removes just this bit, so any other flags already set on the
            // decor view stay in place.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = flags
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        setStatusBarLightMode(activity.window, light)
    }
}
