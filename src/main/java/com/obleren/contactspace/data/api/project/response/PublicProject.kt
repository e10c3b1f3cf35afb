package com.obleren.contactspace.data.api.project.response

/**
 * Read-only fields; only createUser and managerUser are nullable, so check them before use.
 */
data class PublicProject (
    //项目ID
    val id: Int,
    //加入时间
    val insertTime: String,
    //开始时间
    val startDate: String,
    //结束时间
    val endDate: String,
    //项目名称
    val projectName: String,
    //项目编号
    val projectNo: String,
    //项目类型
    val projectType: String,
    //创建人
    val createUser: UserItem?,
    //项目经理
    val managerUser: UserItem?,
    //技术交底
    val techPayment: String
)
