/*
 * Body that registers a WeChat open id with a phone number, password and SMS code; it sends no
 * token.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class WxRegistryRequest(
    val wxOpenId: String,
    val cellPhone: String,
    val password: String,
    val smsCode: String
) : BaseRequest()
