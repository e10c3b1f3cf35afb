/*
 * Pairs a read-only list of PublicProject items with total count.
 */
package com.obleren.contactspace.data.api.project.response

data class ResponsePublicProject(
        var list: List<PublicProject>,
        var total: Int
)
