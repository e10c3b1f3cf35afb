/*
 * Short-toast helpers for a Context, a Fragment and a bare String.
 */
package com.obleren.contactspace.util.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.obleren.contactspace.util.Utils

fun Context.toast(msg: CharSequence?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes id: Int) {
    Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(msg: CharSequence?) {
    // A fragment with no context at the moment of the call shows nothing.
    context?.toast(msg)
}

/** Toast without a screen at hand: uses the application context. */
fun String.toast() {
    Utils.getApp().toast(this)
}
