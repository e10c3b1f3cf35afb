/*
 * Holds one user's profile fields; as Serializable, instances can pass through Java object
 * serialization.
 */
package com.obleren.contactspace.data.api.project.response

import java.io.Serializable

data class UserItem(
        var accId: String,
        var avatarUrl: String,
        var cellPhone: String,
        var id: Int,
        var nickName: String,
        var realName: String,
        var userRole: String
        ):Serializable
