package com.obleren.contactspace.pay

import android.app.Activity
import android.widget.Toast

/**
 * WeChat sign-in and sharing. No WeChat client is available to this app, so every request is
 * answered as "WeChat not installed": login reports failed, sharing only says so.
 */
class WxUtils private constructor() {

    fun login(callback: LoginCallback) {
        callback.failed(WX_NOT_INSTALLED, NOT_INSTALLED_MESSAGE)
    }

    /** scene 0 = chat session, 1 = timeline */
    fun shareWebPage(activity: Activity, url: String, title: String?, description: String?, scene: Int) {
        Toast.makeText(activity, NOT_INSTALLED_MESSAGE, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val WX_NOT_INSTALLED = -1
        private const val NOT_INSTALLED_MESSAGE = "未安装微信"
        private val instance = WxUtils()

        @JvmStatic
        fun getInstance(): WxUtils = instance
    }
}
