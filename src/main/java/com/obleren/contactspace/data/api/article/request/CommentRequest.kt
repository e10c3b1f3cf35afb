/*
 * Comment body of article id, text and pid; unlike its siblings it does not extend BaseRequest.
 */
package com.obleren.contactspace.data.api.article.request

data class CommentRequest (
    var articleId: Int,
    var content: String,
    var pid: Int,
)
