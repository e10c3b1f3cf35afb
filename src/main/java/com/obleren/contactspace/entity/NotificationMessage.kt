/*
 * Pairs an Info payload with an integer msgType message tag.
 */
package com.obleren.contactspace.entity

data class NotificationMessage(
    var info: Info,
    var msgType: Int
)
