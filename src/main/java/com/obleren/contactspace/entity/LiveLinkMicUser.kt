package com.obleren.contactspace.entity

/**
 * 连麦成员; isSpeakStatus true means the member's voice is closed.
 */
class LiveLinkMicUser(
    val accId: String,
    val nick: String?,
    val avatar: String?,
    val chatType: Int,
    val meetingUid: String?,
    var isSpeakStatus: Boolean
)
