/*
 * Holds a live channel's name, its push address, three pull addresses and its cid.
 */
package com.obleren.contactspace.data.api.live.response

data class ChannelInfo(
    var name: String,
    var pushUrl: String,
    var rtmpPullUrl: String,
    var hlsPullUrl: String,
    var httpPullUrl: String,
    var cid: String
)
