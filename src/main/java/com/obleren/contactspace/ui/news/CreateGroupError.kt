/*
 * Failure callback for group creation: it hides the loading indicator and toasts the message.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.util.extensions.toast

internal class CreateGroupError(private val activity: NewsDetailActivity): (String) ->Unit{
    override fun invoke(msg: String) {
        activity.hideLoading()
        activity.toast(msg)
    }
}
