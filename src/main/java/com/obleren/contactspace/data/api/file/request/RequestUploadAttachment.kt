/*
 * Request body carrying an access token, an id and an AttachInfo payload, built on BaseRequest.
 */
package com.obleren.contactspace.data.api.file.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AttachInfo

/**
 * As a data class, equality, hashing and toString cover all three properties.
 */
data class RequestUploadAttachment(
    var accessToken: String,
    var id: String,
    var attachInfo: AttachInfo
) : BaseRequest()
