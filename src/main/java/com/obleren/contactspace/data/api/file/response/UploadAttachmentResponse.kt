/*
 * Upload result: an id plus attachInfo, which is typed as Any?, so Gson leaves it as plain maps or
 * lists.
 */
package com.obleren.contactspace.data.api.file.response

data class UploadAttachmentResponse(
    var id: Int,
    var attachInfo: Any?
)
