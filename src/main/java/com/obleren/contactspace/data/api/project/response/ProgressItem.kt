/*
 * Holds one project progress entry with its author names and insert time, and is Serializable.
 */
package com.obleren.contactspace.data.api.project.response

import java.io.Serializable

data class ProgressItem(
    var description: String,
    var insertTime: String,
    var nickName: String,
    var projectId: Int,
    var realName: String
) : Serializable
