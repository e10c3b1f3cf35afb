/*
 * One recorded video: name, owner, original and snapshot URLs, duration and insert time.
 */
package com.obleren.contactspace.data.api.live.response

data class VideoRecord(
    var id: Int,
    var recordName: String,
    var owner: String,
    var originalUrl: String,
    var snapshotUrl: String,
    var duration: Long,
    var insertTime: String
)
