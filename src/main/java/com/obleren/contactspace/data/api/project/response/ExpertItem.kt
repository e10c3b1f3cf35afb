package com.obleren.contactspace.data.api.project.response

/**
 * 专家
 */
data class ExpertItem(var achieve: String, var avatarPath: String, var createUser: Int, var id: String, var insertTime: String, var introduce: String, var involved: String, var level: String, var name: String, var updateTime: String)
