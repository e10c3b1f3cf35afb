/*
 * Wraps a single numeric file id and, unlike the other requests here, does not extend BaseRequest.
 */
package com.obleren.contactspace.data.api.project.request

data class FileIdListRequest(
    var fileId: Long
)
