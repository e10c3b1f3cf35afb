/*
 * Error callback for removing a favorite, handled exactly like the add error. It hides loading;
 * code 1001 triggers the same three-step logout, and anything else toasts the message.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

internal class FavoriteCancelError(private val activity: NewsDetailActivity): (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        activity.hideLoading()
        // 1001: login session expired
        if (code == 1001) {
            activity.toast("登录已过期")
            SPUtil.clearUser()
            LogoutHelper.logout()
            MainActivity.logout(activity, false)
        } else {
            activity.toast(msg)
        }
    }
}
