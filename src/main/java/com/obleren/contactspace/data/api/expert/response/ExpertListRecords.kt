package com.obleren.contactspace.data.api.expert.response

/*List 格式的每一行返回值*/

data class ExpertListRecords(
    var expertName: String,
    var cityId: Int,
    var id: Int,
    var provinceId: Int,
    var cellPhone: String,
    var imgUrl: String,
    var proTitle: String,
    var label: String,
    var profileOssKey: String,
    var regionLabel: String,
    var special: String,
    var school: String,

    )
