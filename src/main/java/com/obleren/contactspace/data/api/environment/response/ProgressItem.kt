/*
 * Holds one progress entry for a project, with its description, the author's names and insert
 * time.
 */
package com.obleren.contactspace.data.api.environment.response

data class ProgressItem(
    var description: String,//进度详情
    var insertTime: String,
    var nickName: String,
    var projectId: Int,
    var realName: String
)
