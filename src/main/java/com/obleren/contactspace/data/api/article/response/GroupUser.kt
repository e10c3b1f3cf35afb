/*
 * Carries one response row pairing an account ID with a group ID, plus creator fields and
 * timestamps.
 */
package com.obleren.contactspace.data.api.article.response

data class GroupUser(
    var accId: String,
    var createUser: Int,
    var creator: Int,
    var groupId: Int,
    var id: Int,
    var insertTime: String,
    var updateTime: String
)
