package com.obleren.contactspace.event

/**
 * Count of unread messages for the tab badge.
 */
class SystemUnreadMessageEvent(val unread: Int)
