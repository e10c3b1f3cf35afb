/*
 * Pairs accId with groupId, plus id, createUser and two time strings.
 */
package com.obleren.contactspace.data.api.project.response

data class UserList(
    var accId: String,
    var createUser: Int,
    var groupId: Int,
    var id: Int,
    var insertTime: String,
    var updateTime: String
)
