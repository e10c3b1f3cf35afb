/*
 * Carries the Int id returned after deleting a reply.
 */
package com.obleren.contactspace.data.api.topic.response

data class ResponseDelReply(
    var id: Int
)
