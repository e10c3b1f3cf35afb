package com.obleren.contactspace.pay

/**
 * Result of a WeChat authorization: the auth code, a failure, or the user's cancel.
 */
interface LoginCallback {
    fun success(code: String)

    fun failed(code: Int, message: String)

    fun cancel()
}
