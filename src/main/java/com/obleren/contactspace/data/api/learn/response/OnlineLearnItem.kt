/*
 * Immutable holder for one list entry with title, media keys and URLs, string status flags and a
 * play count; updateTime is typed Any.
 */
package com.obleren.contactspace.data.api.learn.response

data class OnlineLearnItem(
    val category: String,
    val freeStatus: String,
    val id: String,
    val imgOssKey: String,
    val imgUrl: String,
    val playCount: Int,
    val recommendStatus: String,
    val status: String,
    val title: String,
    val topStatus: String,
    val videoOssKey: String,
    val videoUrl: String,
    val createUser: Int,
    val insertTime: String,
    val updateTime: Any,
    val label: String
)
