package com.obleren.contactspace.event

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * A message the live room has sent into the team session.
 */
class LiveRoomSendMessageEvent(val teamId: String, val sessionType: SessionTypeEnum, val message: IMMessage)
