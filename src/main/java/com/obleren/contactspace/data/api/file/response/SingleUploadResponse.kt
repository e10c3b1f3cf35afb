package com.obleren.contactspace.data.api.file.response

/**
 * Payload of FileUploadResponse.data; the file ID is id here, not fileId.
 */
data class SingleUploadResponse (
    var createUser: Long,//"创建者用户",
    var fileSize: Long,//"文件大小",
    var fileType:String,// "文件类型",
    var fileUrl: String,//"访问URL",
    var id: Long,//"文件ID",
    var insertTime: String,//"插入时间",
    var originalName: String,//"原始文件名",
    var ossKey: String,//"OSS对象键",
    var updateTime: String//"更新时间"
)
