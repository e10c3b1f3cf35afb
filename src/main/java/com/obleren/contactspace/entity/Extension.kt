package com.obleren.contactspace.entity

import java.io.Serializable

/**
 * @Description 延期申报
 **/
data class Extension(
    var projectType: String, // 项目类型
    var noticeType: String,  // 通知类型
    var projectId: Int, // 项目id
) : Serializable
