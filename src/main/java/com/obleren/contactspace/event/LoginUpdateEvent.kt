package com.obleren.contactspace.event

/**
 * Posted after a login or profile completion; no payload.
 */
class LoginUpdateEvent
