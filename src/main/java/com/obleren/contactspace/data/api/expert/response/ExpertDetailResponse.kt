/*
 * Expert record returned by the detail call. Every field is declared non-null, and id is typed
 * String here even though the detail request sends it as an Int.
 */
package com.obleren.contactspace.data.api.expert.response

data class ExpertDetailResponse(
    var expertName: String,
    var id: String,
    var imgUrl: String,
    var cerImgUrl: String,
    var industry: String,
    var introduction: String,
    var label: String,
    var learnMajor: String,
    var proLevel: String,
    var proTitle: String,
    var profileOssKey: String,
    var regionLabel: String,
    var school: String,
    var updateTime: String,
    var workMajor: String,
    var workUnit: String,
    var special: String,
    var sex: Int
)
