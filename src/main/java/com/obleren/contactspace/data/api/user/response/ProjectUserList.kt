/*
 * One page of Record items whose paging fields are var, so they can be reassigned after creation.
 */
package com.obleren.contactspace.data.api.user.response

data class ProjectUserList(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Record>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int,
)
