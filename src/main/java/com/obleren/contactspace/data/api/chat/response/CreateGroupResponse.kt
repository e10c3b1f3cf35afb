/*
 * Payload of ChatApi.createGroup: the new group with its teamId, title, article and owner.
 */
package com.obleren.contactspace.data.api.chat.response

data class CreateGroupResponse(
    var id: Int,
    var teamId: String,
    var title: String,
    var articleId: Int,
    var owner: String
)
