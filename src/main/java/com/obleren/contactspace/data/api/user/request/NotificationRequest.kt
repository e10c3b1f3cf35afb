/*
 * Request with an access token and an Int page number; it has no limit field.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

class NotificationRequest(
    var accessToken: String,
    var page: Int
): BaseRequest()
