/*
 * Immutable value for one person in a list, holding account id, avatar path, phone and name
 * fields.
 */
package com.obleren.contactspace.data.api.user.response

data class PersonListItem(
    val accId: String,
    val avatarPath: String,
    val cellPhone: String,
    val majorType: String,
    val modular: String,
    val provinceId: Int,
    val realName: String,
)
