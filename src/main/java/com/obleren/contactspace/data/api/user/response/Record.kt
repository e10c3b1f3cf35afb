/*
 * Mutable set of account, contact and role fields; java.io.Serializable lets instances go through
 * Java object serialization.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class Record(
    var accId: String,
    var avatarUrl: String,
    var cellPhone: String,
    var id: Int,
    var nickName: String,
    var realName: String,
    var userRole: String
) : Serializable
