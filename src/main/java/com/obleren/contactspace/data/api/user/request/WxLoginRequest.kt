package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 微信登录
 */
data class WxLoginRequest(
    var code: String,
    val platform: String = "android"
) : BaseRequest()
