/*
 * Holds a created channel's record; updateTime is typed Any, so callers must check its type before
 * use.
 */
package com.obleren.contactspace.data.api.live.response

data class ResponseCreateChannel(
    var channelInfo: ChannelInfo,
    var chatType: Int,
    var createUser: Int,
    var id: Int,
    var insertTime: String,
    var teamId: String,
    var updateTime: Any,
    var userId: Int
)
