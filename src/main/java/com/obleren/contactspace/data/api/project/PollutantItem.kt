/*
 * Immutable item with a title, a type, and file and HTML key/URL pairs.
 */
package com.obleren.contactspace.data.api.project

data class PollutantItem(
    val fileOssKey: String,
    val fileUrl: String,
    val htmlOssKey: String,
    val htmlUrl: String,
    val title: String,
    val type: String
)
