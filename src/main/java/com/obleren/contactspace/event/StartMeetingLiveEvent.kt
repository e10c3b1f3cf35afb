package com.obleren.contactspace.event

/**
 * Asks for a meeting live to be started from the chat session; no payload.
 */
class StartMeetingLiveEvent
