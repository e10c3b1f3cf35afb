/*
 * Request body holding an access token and an entName value, both mutable.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

class CompanyInfoRequest(
    var accessToken: String,
    var entName:  String
) : BaseRequest()
