/*
 * Profile-completion body for business users; every field except enterpriseId has a default, so
 * only enterpriseId must be supplied.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class BusinessInfoCompleteRequest(
    val accessToken:String="",
    val realName:String="",
    val idCardNo:String="",
    val enterpriseId:String,
    val regionId:Int=0
):BaseRequest()
