/*
 * Immutable contact fields plus a nested Region, compared structurally as a data class.
 */
package com.obleren.contactspace.data.api.user.response

data class SearchResponse(
    val accId: String,
    val avatarPath: String,
    val cellPhone: String,
    val nickName: String,
    val realName: String,
    val region: Region
)
