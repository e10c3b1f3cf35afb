/*
 * Payload of ChatApi.exitGroup and removeMember: a membership record with its id, groupId, accId
 * and insertTime.
 */
package com.obleren.contactspace.data.api.chat.response

data class ResponseDeleteMember(
    var id: Int,
    var groupId: Int,
    var accId: String,
    var insertTime: String
)
