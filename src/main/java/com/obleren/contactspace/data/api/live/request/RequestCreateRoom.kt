/*
 * Carries the access token, room id and team id as a BaseRequest.
 */
package com.obleren.contactspace.data.api.live.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestCreateRoom(var accessToken: String, var roomId: String, var teamId: String) :
    BaseRequest()
