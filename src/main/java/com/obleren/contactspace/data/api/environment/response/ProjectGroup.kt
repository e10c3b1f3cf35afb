/*
 * Mutable record of a group with numeric ids, string timestamps and an ArrayList of UserList
 * entries that callers can modify in place.
 */
package com.obleren.contactspace.data.api.environment.response

data class ProjectGroup(
    var createUser: Int,
    var groupUserList: ArrayList<UserList>,
    var id: Int,
    var insertTime: String,
    var name: String,
    var owner: String,
    var projectId: Int,
    var teamId: String,
    var updateTime: String
)
