package com.obleren.contactspace.data.api.project.request

import java.io.File
import java.io.Serializable
import java.util.Locale

/**
 * "fileModule": "string",
 * "fileSize": 0,
 * "fileType": "string",
 * "fileUrl": "string",
 * "id": 0,
 * "insertTime": "string",
 * "originalName": "string",
 * "type": "string",
 * "uriPath": 文件本地绝对路径
 *
 */
data class UploadFile(
    var id: Long = 0,
    var uriPath: String = "",               //本地文件绝对路径
    var fileUrl: String = "",               //网络文件链接
    var insertTime: String = "",            //上传时间
    var fileType: String = uriPath.substring(uriPath.lastIndexOf(".") + 1)
        .lowercase(Locale.getDefault()),    //文件后缀
    var originalName: String = uriPath.substring(uriPath.lastIndexOf("/") + 1),    //源文件名字
    var fileSize: Long = File(uriPath).length(),
    var fileModule: String = "",           //文件所属模块
    var type: String = ""                 //上传类型
) : Serializable
