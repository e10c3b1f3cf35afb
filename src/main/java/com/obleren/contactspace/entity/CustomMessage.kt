package com.obleren.contactspace.entity

/**
 * 直播间自定义消息, carried by LiveAttachment as JSON with these field names. action: 1 live
 * started, 2 member entered, 3 member left, 4 live ended, 5 tip text, 6 link mic, 7 leave mic,
 * 8/9 mute/unmute, 10/11 start/stop recording.
 */
class CustomMessage(val action: Int, val info: InfoBean?) {

    /**
     * connectorId is the member the action is about; owner the host; opeAccId the member who
     * entered or left; accId the host of a start/end card, with startTime in ms and chatTime in s.
     */
    class InfoBean private constructor(
        val type: Int = 0,
        val nick: String? = null,
        val avatar: String? = null,
        val connectorId: String? = null,
        val meetingUid: String? = null,
        @get:JvmName("getIsMute") val isMute: Int = 0,
        val owner: String? = null,
        val total: Int = 0,
        val opeAccId: String? = null,
        val accId: String? = null,
        val startTime: Long = 0,
        val chatTime: Int = 0,
        val tip: String? = null
    ) {
        constructor(type: Int, nick: String?, avatar: String?, connectorId: String?, meetingUid: String?) :
                this(type, nick, avatar, connectorId, meetingUid, 0)

        constructor(tip: String) : this(type = 0, tip = tip)
    }
}
