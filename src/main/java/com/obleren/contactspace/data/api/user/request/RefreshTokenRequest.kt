/*
 * Request carrying the refresh token; each construction without an argument reads
 * SPUtil.refreshToken at that moment, not once at startup.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.util.SPUtil

data class RefreshTokenRequest(
        val refreshToken:String = SPUtil.refreshToken
): BaseRequest()
