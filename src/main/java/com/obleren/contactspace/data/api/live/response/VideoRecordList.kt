/*
 * A page of video records with current page, page count, size and total; records is mutable, so
 * later pages can be appended in place.
 */
package com.obleren.contactspace.data.api.live.response

data class VideoRecordList(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<VideoRecord>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
