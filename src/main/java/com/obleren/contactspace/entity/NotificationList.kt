/*
 * Holds one page of Notification records with paging counters and totals.
 */
package com.obleren.contactspace.entity

data class NotificationList(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<Notification>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
