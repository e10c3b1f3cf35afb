/*
 * Holds one record that links an accId to a groupId, with timestamps kept as strings.
 */
package com.obleren.contactspace.data.api.environment.response

data class UserList(
    var accId: String,
    var createUser: Int,
    var groupId: Int,
    var id: Int,
    var insertTime: String,
    var updateTime: String
)
