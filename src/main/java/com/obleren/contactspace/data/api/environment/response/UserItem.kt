package com.obleren.contactspace.data.api.environment.response

import java.io.Serializable

/**
 * 人员列表
 */

data class UserItem(
    var accId: String,
    var cellPhone: String,
    var id: Int,
    var nickName: String,
    var realName: String
):Serializable
