/*
 * Payload of ChatApi.deleteGroup: the id, teamId and name of the removed group.
 */
package com.obleren.contactspace.data.api.chat.response

data class ResponseDeleteGroup(
    var id: Int,
    var teamId: String,
    var name: String
)
