/*
 * One live room member with role, chat type, speak status and avatar.
 */
package com.obleren.contactspace.data.api.live.response

data class RoomUser(
    var accId: String,
    var role: Int,
    var chatType: Int,
    var speakStatus: Int,
    var avatar: String
)
