/*
 * Holds one expert's record with name, level, avatar path, introduction, achievements and
 * involvement, plus creator id and timestamps kept as strings.
 */
package com.obleren.contactspace.data.api.environment.response

data class ExpertItem(
    var achieve: String,//成果
    var avatarPath: String,//头像
    var createUser: Int,
    var id: String,
    var insertTime: String,
    var introduce: String,//介绍
    var involved: String,//参与度
    var level: String,//级别
    var name: String,//名称
    var updateTime: String
)
