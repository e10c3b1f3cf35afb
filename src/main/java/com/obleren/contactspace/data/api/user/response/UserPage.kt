/*
 * A page of organization users; records is mutable, so later pages can be appended in place.
 */
package com.obleren.contactspace.data.api.user.response

data class UserPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<OrganizationUser>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
