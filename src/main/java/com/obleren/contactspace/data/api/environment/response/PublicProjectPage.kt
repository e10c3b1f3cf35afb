/*
 * Has the same paging shape as ProjectPage, except that records may be null, so check it before
 * iterating.
 */
package com.obleren.contactspace.data.api.environment.response

data class PublicProjectPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Project>?,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
