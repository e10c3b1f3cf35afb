package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * "accessToken": "string",
 * "fileList": [],
 * "projectId": "string"
 */
data class RequestUploadReport(
    val  accessToken:String,
    val  projectId:String,
    val  fileList: List<UploadFile>

):BaseRequest()
