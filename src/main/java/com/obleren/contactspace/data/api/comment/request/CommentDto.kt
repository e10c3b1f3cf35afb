package com.obleren.contactspace.data.api.comment.request

import com.obleren.contactspace.data.api.BaseRequest

/** A comment with pictures: imgs holds the comma-joined picture paths. */
class CommentDto(val content: String?) : BaseRequest() {
    var articleId: Int = 0
    var imgs: String = ""
}
