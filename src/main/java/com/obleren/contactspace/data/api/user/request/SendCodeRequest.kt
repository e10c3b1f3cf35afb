package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 发送验证码
 */
data class SendCodeRequest(
    val cellPhone: String,
    val type: Int
) : BaseRequest()
