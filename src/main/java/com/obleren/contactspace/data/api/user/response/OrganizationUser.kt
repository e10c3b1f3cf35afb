/*
 * Serializable organization member with an account id, real and nick names, an avatar URL, a phone
 * number and a role string.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class OrganizationUser(
    var id: Int,
    var accId: String,
    var realName: String,
    var nickName: String,
    var avatarUrl: String,
    var cellPhone: String,
    var userRole: String
) : Serializable
