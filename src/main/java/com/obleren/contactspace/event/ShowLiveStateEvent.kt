package com.obleren.contactspace.event

/**
 * Whether the team's live is running (true when it starts, false when it ends).
 */
class ShowLiveStateEvent(val teamId: String, val isShow: Boolean)
