package com.obleren.contactspace.data.api.environment.response

import java.io.Serializable

//项目类型
data class ProjectCategory(
    var children: ArrayList<ProjectCategory>,
    var id: String,
    var name: String,
    var pid: String,
    var tid: String
):Serializable
