package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * Every field defaults to empty, so callers set only what changes. deptId is val, so it is fixed
 * at construction.
 */
data class ChangeUserInfoRequest(
    var accessToken: String = "",//获取得到的 access token
    var avatarFileId: String = "",//用户头像的附件表 ID
    var nickName: String = "",//用户昵称
    var realName: String = "",//用户真实姓名
    var company: String = "",//单位名称
    var industry: String = "",//行业
    var regionId: String = "",//区划id
    val deptId:String=""//所属部门id
) : BaseRequest()
