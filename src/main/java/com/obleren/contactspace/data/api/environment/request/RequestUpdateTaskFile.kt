package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 添加筛选文件
 */
class RequestUpdateTaskFile(
    var accessToken: String,
    var reportTaskId: Int,//筛选id
    var fileList: List<UploadFile>,
) : BaseRequest()
