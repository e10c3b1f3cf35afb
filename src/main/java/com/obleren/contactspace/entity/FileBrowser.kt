package com.obleren.contactspace.entity

import com.obleren.contactspace.util.DateUtil

import java.io.File
import java.util.Locale

/**
 * @Description 文件浏览器 实体类
 **/
data class FileBrowser(
    var isSelect: Boolean,
    val uriPath: String, // 文件地址
    val fileName: String = uriPath.substring(uriPath.lastIndexOf("/") + 1), // 文件名称
    var fileType: String = uriPath.substring(uriPath.lastIndexOf(".") + 1)
        .lowercase(Locale.getDefault()),  // 文件类型
    var fileSize: Long = File(uriPath).length(),  // 文件大小
    var fileTime: String = DateUtil.longToDate(File(uriPath).lastModified()).toString()  // 文件修改时间
)
