/*
 * Holds an expert record whose every field, including id and the two time fields, is a mutable
 * non-null String.
 */
package com.obleren.contactspace.data.api.project.response

data class ResponseExpertDetail(
    var achieve: String,
    var avatarPath: String,
    var createUser: String,
    var id: String,
    var insertTime: String,
    var introduce: String,
    var involved: String,
    var level: String,
    var name: String,
    var updateTime: String
)
