/*
 * Java-serializable, mutable record of one notification, with the creating and receiving user ids,
 * level, type, read status and timestamps, all declared non-null.
 */
package com.obleren.contactspace.entity

import java.io.Serializable

data class Notification(
        var id: Int,
        var title: String,
        var content: String,
        var createUser: Int,
        var receiveUserId: Int,
        var insertTime: String,
        var updateTime: String,
        var level: String,
        var noticeType: String,
        var readStatus: String,
        var ext: String
) : Serializable
