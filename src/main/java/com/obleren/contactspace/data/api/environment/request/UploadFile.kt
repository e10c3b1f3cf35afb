/*
 * Describes one file to upload, deriving any unset type, size and name from path when constructed.
 */
package com.obleren.contactspace.data.api.environment.request

import java.io.File
import java.io.Serializable

data class UploadFile(
    var id:String = "",
    var path:String = "",
    var uriPath:String = "",
    var insertTime:String = "",
    var fileType:String = path.substring(path.lastIndexOf(".") + 1),
    var fileSize:Long = File(path).length(),
    var originalName:String = path.substring(path.lastIndexOf("/") + 1)
):Serializable
