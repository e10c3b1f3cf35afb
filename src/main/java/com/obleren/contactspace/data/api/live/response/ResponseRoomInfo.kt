/*
 * Full state of a team's live room: owner, statuses, orientation, chat type, channel addresses,
 * and the member list with a total.
 */
package com.obleren.contactspace.data.api.live.response

data class ResponseRoomInfo(
    var teamId: String,
    var owner: String,
    var accId: String,
    var status: String,
    var channelStatus: String,
    var orientation: Int,
    var chatType: Int,
    var opeAccId: String,
    var total: Int,
    var channelInfo: ChannelInfo,
    var roomUserList: List<RoomUser>
)
