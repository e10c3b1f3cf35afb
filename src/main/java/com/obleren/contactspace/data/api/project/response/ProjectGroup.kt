/*
 * Holds one project group as a mutable data class, with its members kept in groupUserList.
 */
package com.obleren.contactspace.data.api.project.response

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
