/*
 * Carries client type, environment and release version for the update check.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

class AppUpdateRequest(
    var clientType: String,//客户端类型
    var environment: String,//客户端环境
    var version: String//发布版本
) : BaseRequest()
