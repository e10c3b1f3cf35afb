/*
 * Has the same paging shape as ProjectPage, but records holds MyProject items instead of Project.
 */
package com.obleren.contactspace.data.api.project.response

data class ProjectResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<MyProject>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
