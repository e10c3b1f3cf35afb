/*
 * Links a live room id to its team and its owner.
 */
package com.obleren.contactspace.data.api.live.response

data class ResponseLiveRoomInfo(
    var id: Int,
    var roomId: String,
    var teamId: String,
    var owner: String
)
