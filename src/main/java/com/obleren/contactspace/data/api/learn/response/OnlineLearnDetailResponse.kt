/*
 * Single-video detail: image and video URLs with their OSS keys, string status flags, play count,
 * and a nested OnlineLearnItem list.
 */
package com.obleren.contactspace.data.api.learn.response

data class OnlineLearnDetailResponse(
    val category: String,
    val cmsVideoVoList: List<OnlineLearnItem>,
    val freeStatus: String,
    val id: Int,
    val imgOssKey: String,
    val imgUrl: String,
    val label: String,
    val playCount: Int,
    val recommendStatus: String,
    val status: String,
    val title: String,
    val topStatus: String,
    val videoOssKey: String,
    val videoUrl: String
)
