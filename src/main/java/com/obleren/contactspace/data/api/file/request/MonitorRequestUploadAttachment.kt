package com.obleren.contactspace.data.api.file.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.MonitorInfo

/**
 * @Description: 巡检上传附件
 */
data class MonitorRequestUploadAttachment(
    var accessToken: String,
    var id: String,
    var attachInfo: MonitorInfo
) : BaseRequest()
