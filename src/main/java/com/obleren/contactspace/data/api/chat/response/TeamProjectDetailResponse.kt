/*
 * A group together with its project's id, name, number, status and type. managerUser and techUser
 * may be null. groupUserList holds the members as UserList entries.
 */
package com.obleren.contactspace.data.api.chat.response

import com.obleren.contactspace.data.api.project.response.UserItem
import com.obleren.contactspace.data.api.project.response.UserList

data class TeamProjectDetailResponse(
    var id: Int,
    var name: String,
    var owner: String,
    var teamId: String,
    var projectId: Int,
    var projectName: String,
    var projectNo: String,
    var projectStatus: String,
    var projectType: String,
    var managerUser: UserItem?,
    var techUser: UserItem?,
    var groupUserList: List<UserList>
)
