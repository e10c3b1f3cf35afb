/*
 * Error handler for the join-group request. Code 1001 shows a fixed toast, clears stored user
 * data, calls LogoutHelper.logout and then MainActivity.logout. Any other code toasts the message
 * it receives.
 */
package com.obleren.contactspace.ui.environment.business

import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class JoinGroupErrorHandler(private val owner: JoinGroupClickListener) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        if (code == 1001) {
            owner.activity.toast("\u767b\u5f55\u5df2\u8fc7\u671f")
            SPUtil.clearUser()
            LogoutHelper.logout()
            MainActivity.logout(owner.activity, false)
        } else {
            owner.activity.toast(message)
        }
    }
}
