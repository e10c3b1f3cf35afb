package com.obleren.contactspace.chat.main.helper

/**
 * The unread count of system messages (friend and team requests).
 */
class SystemMessageUnreadManager private constructor() {

    var sysMsgUnreadCount = 0

    companion object {
        private val instance = SystemMessageUnreadManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
