package com.obleren.contactspace.data.api.file.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.EmergencyInfo

/**
 * @Description: 上传突发事件
 */
data class RequestUploadEmergency(
    var accessToken: String,
    var id: String,
    var attachInfo: EmergencyInfo
) : BaseRequest()
