/*
 * Plain-function forms of the toast extensions. A null context shows nothing.
 */
package com.obleren.contactspace.util.extensions

import android.content.Context
import androidx.fragment.app.Fragment

fun toast(context: Context?, msg: CharSequence?) {
    context?.toast(msg)
}

fun toast(fragment: Fragment, msg: CharSequence?) {
    fragment.toast(msg)
}
