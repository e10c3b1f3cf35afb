package com.obleren.contactspace.event

/**
 * Asks the main screen to reopen the live room of the given team.
 */
class BackLiveRoomEvent(val teamId: String)
