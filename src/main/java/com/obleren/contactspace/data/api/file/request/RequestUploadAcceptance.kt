package com.obleren.contactspace.data.api.file.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AcceptanceInfo

/**
 * @Description: 上传验收单
 */
data class RequestUploadAcceptance(
    var accessToken: String,
    var id: String,
    var attachInfo: AcceptanceInfo
) : BaseRequest()
