/*
 * Carries the Int id returned after deleting a comment.
 */
package com.obleren.contactspace.data.api.topic.response

data class ResponseDelComment(
    var id: Int
)
