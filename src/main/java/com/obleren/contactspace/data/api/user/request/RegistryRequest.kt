package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 注册用户
 */
data class RegistryRequest(
    val cellPhone: String,
    val smsCode: String,
    val password: String,
    val platform: String = "android"
) : BaseRequest()
