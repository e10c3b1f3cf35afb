/*
 * Immutable topic entry holding a discussId, text fields and a FilePath list.
 */
package com.obleren.contactspace.data.api.user.response

data class Topic(
    val content: String,
    val discussId: Int,
    val filePathList: List<FilePath>,
    val fileType: String,
    val title: String,
    val topicId: Int
)
