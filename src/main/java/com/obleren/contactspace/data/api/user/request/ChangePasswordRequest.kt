/*
 * Password-reset body holding phone, password and SMS code, none defaulted.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class ChangePasswordRequest(
    var cellPhone: String, var password: String, var smsCode: String
):BaseRequest()
