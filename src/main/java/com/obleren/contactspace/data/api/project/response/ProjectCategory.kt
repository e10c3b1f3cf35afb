package com.obleren.contactspace.data.api.project.response

import java.io.Serializable

/**
 *
 *
 * @Title: 项目类型 Response类
 */

data class ProjectCategory(
    var children: ArrayList<ProjectCategory>,
    var code: String,
    var name: String,
    var parentCode: String
):Serializable
