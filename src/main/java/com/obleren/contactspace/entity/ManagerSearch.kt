/*
 * Immutable data holder that groups a title, content, search text, code and parent code.
 */
package com.obleren.contactspace.entity

data class ManagerSearch(
    val title: String,
    val content: String,
    val searchContent: String,
    val parentCode: String,
    val code: String
)
