/*
 * Holds one page of article records with paging data: current page, total pages, page size and
 * total count.
 */
package com.obleren.contactspace.data.api.article.response

data class ArticleListResponse(
    var current: Int,   //当前页
    var orders: List<Any>,
    var pages: Int, //总页数
    var records: List<Record>,
    var searchCount: Boolean,
    var size: Int,  //每页条数
    var total: Int  //总条数
)
