/*
 * An uploaded file: id, original name, file URL, URI path and file type.
 */
package com.obleren.contactspace.data.api.file.response

data class UploadAttachment(
    var id: Long,
    var originalName: String,
    var fileUrl: String,
    var uriPath: String,
    var fileType: String
)
