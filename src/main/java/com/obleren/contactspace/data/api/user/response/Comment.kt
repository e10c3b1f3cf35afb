/*
 * Serializable comment holding its own id, a commentId, its text and its insert time.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class Comment(
    var id: Int,
    var commentId: Int,
    var content: String,
    var insertTime: String
) : Serializable
