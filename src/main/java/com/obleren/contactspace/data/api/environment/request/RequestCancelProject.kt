package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * Description:取消项目
 * @param accessToken token
 * @param projectId 项目id
 */
data class RequestCancelProject(
    val accessToken:String,
    val projectId:String
):BaseRequest()
