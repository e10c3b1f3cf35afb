/*
 * Carries one page of comments with its page number and page count.
 */
package com.obleren.contactspace.data.api.comment.response

class CommentListResponse(//評論分頁
    val current: Int,
    val pages: Int,
    val records: List<CommentItem>
)
