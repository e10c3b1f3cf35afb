/*
 * Names a team by teamId with the accessToken; ChatApi's exitGroup, deleteGroup and dealResult use
 * it.
 */
package com.obleren.contactspace.data.api.chat.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestDeleteGroup(
    token: String,
    val teamId: String
) : BaseRequest() {
    val accessToken = token
}
