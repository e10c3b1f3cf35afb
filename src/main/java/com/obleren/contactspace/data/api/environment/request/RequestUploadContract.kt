/*
 * Request data for uploading a project's contract files along with the contract type and amount.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * customerAccId is the only field with a default, so callers may leave it out.
 */
data class RequestUploadContract(
    val accessToken: String, //accessToken
    val projectId: String, //项目id
    val fileList: List<UploadFile>, //合同文件
    val contractType: String, //合同类型
    val contractPrice: Double, //合同金额
    val customerAccId: String = "",
) : BaseRequest()
