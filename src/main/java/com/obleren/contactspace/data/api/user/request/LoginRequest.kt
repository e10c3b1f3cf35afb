/*
 * Login payload with cellPhone, password and xgToken; platform is "android" unless a caller passes
 * another value.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class LoginRequest(
    val cellPhone: String,
    val password: String,
    val xgToken: String,
    val platform: String = "android",
) : BaseRequest()
