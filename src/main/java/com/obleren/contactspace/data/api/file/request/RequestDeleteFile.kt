package com.obleren.contactspace.data.api.file.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * @Description: 删除附件
 */
class RequestDeleteFile(
    var accessToken: String,
    var id: String
) : BaseRequest()
