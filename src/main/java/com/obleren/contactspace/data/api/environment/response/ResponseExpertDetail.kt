/*
 * Holds one expert's profile; unlike the appointment response, every field, including id and
 * createUser, is a string.
 */
package com.obleren.contactspace.data.api.environment.response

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
