package com.obleren.contactspace.data.api.project.response

/**
 * 我的项目
 */
data class MyProject(
    val managerUser: UserItem,
    val techUser: UserItem?,
    val businessUser: UserItem?,
    val id: String,
    val status: String,
    val projectNo: String,//项目编号
    val projectName: String,//项目名称
    val insertTime: String//创建时间
)
