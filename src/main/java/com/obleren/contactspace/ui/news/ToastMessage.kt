/*
 * Callback that shows the given message as a toast on the news detail activity, without touching
 * the loading indicator.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.util.extensions.toast

internal class ToastMessage(private val activity: NewsDetailActivity): (String) -> Unit{
    override fun invoke(msg: String) {
        activity.toast(msg)
    }
}
