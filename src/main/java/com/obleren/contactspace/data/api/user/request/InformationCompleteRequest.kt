/*
 * Defines a request payload that extends BaseRequest and carries profile, identity, picture and
 * region fields as immutable values.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * Every property except deptId has a default, so callers must pass deptId; the picture fields and
 * licenseList elements are Long values.
 */
data class InformationCompleteRequest(
    val accessToken: String = "",
    val company: String = "",
    val facePic: Long = 0,
    val idCardBackPic: Long = 0,
    val idCardFontPic: Long = 0,
    val idCardNo: String = "",
    val industry: String = "",
    val majorType: String = "",
    val modular: String = "",
    val nickName: String = "",
    val realName: String = "",
    val regionId: Int = 0,
    val licenseList: List<Long> = listOf(),
    val deptId: String
) : BaseRequest()
