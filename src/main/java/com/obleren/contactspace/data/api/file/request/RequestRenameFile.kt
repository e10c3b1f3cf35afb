package com.obleren.contactspace.data.api.file.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * @Description: 修改文件名
 */
class RequestRenameFile(
    var accessToken: String,
    var id: String,
    var originalName: String
) : BaseRequest()
