/*
 * Request body pairing an access token and project ID with the files to upload.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestUploadReport(
    val accessToken: String,
    val projectId: String,
    val fileList:List<UploadFile>):BaseRequest()
