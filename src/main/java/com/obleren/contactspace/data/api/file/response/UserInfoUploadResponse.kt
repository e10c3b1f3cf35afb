package com.obleren.contactspace.data.api.file.response

// 用户信息文件上传专用响应数据类
data class UserInfoUploadResponse (
    var createUser: Long,//"创建者用户",
    var fileSize: Long,//"文件大小",
    var fileType:String,// "文件类型",
    var fileUrl: String,//"访问URL",
    var fileId: Long,//"文件ID",
    var insertTime: String,//"插入时间",
    var originalName: String,//"原始文件名",
    var ossKey: String,//"OSS对象键",
    var updateTime: String//"更新时间"
)
