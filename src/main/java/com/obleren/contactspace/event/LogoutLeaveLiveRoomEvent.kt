package com.obleren.contactspace.event

/**
 * Posted on logout so an open live room leaves its chat; no payload.
 */
class LogoutLeaveLiveRoomEvent
