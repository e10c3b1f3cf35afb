/*
 * Payload of ChatApi.joinGroup: the group's teamId and whether the user has joined.
 */
package com.obleren.contactspace.data.api.chat.response

data class JoinGroupResponse(
    var teamId: String,
    var joined: Boolean
)
