package com.obleren.contactspace.data.api.expert.response

/*
* 专家数据API
* */

data class ExpertListResponse(
    var records: List<ExpertListRecords>,
    var current: Int,
    var size: Int,
    var pages: Int,
    var total: Int,

    )
