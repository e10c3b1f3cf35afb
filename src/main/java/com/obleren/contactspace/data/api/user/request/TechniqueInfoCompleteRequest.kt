package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 用户实名认证信息
 */
data class TechniqueInfoCompleteRequest(

    val accessToken: String = "",
    val realName: String = "",
    val idCardNo: String = "",
    val enterpriseId: String,
    val regionId: Int = 0,

    // 身份证正面
    val idCardFontPic: Long = 0L,

    // 身份证反面
    val idCardBackPic: Long = 0L,

    // 职业证书
    val licenseList: List<Long> = emptyList()

) : BaseRequest()
