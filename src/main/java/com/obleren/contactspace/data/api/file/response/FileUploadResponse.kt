package com.obleren.contactspace.data.api.file.response

// 文件上传响应数据类定义
 data class FileUploadResponse(
    val code: Int,              // 状态码
    val data: SingleUploadResponse,              // 上传的文件信息
    val msg: String             // 返回消息
)
