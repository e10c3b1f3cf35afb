/*
 * Request that names a single notice by its Int noticeId, along with an access token.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

class NotificationDetailRequest(
    var accessToken: String,
    var noticeId: Int
) : BaseRequest()
