/*
 * Group chat actions against ChatApi: leaving, deleting, creating and joining groups, removing a
 * member, and dealResult. Each suspend method builds a request with the stored token and switches
 * to the IO dispatcher with withContext. It then returns the API's BaseResponse unchanged, so any
 * exception from the call reaches the caller.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.chat.ChatApi
import com.obleren.contactspace.data.api.chat.request.CreateGroupRequest
import com.obleren.contactspace.data.api.chat.request.JoinGroupRequest
import com.obleren.contactspace.data.api.chat.request.RequestDeleteGroup
import com.obleren.contactspace.data.api.chat.request.RequestDeleteMember
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteGroup
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteMember
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRepository {

    /**
     * Built through RetrofitFactory on first use, then reused for every call on this repository
     * instance.
     */
    private val api: ChatApi by lazy {
        RetrofitFactory.createApi(ChatApi::class.java)
    }

    suspend fun exitGroup(teamId: String): BaseResponse<ResponseDeleteMember> = withContext(Dispatchers.IO) {
        // Sends the same RequestDeleteGroup body as deleteGroup, but expects a
        // ResponseDeleteMember back.
        api.exitGroup(RequestDeleteGroup(token = SPUtil.token, teamId = teamId))
    }

    suspend fun deleteGroup(teamId: String): BaseResponse<ResponseDeleteGroup> = withContext(Dispatchers.IO) {
        api.deleteGroup(RequestDeleteGroup(token = SPUtil.token, teamId = teamId))
    }

    suspend fun removeMember(teamId: String, accId: String): BaseResponse<ResponseDeleteMember> =
        withContext(Dispatchers.IO) {
            api.removeMember(RequestDeleteMember(token = SPUtil.token, teamId = teamId, accId = accId))
        }

    suspend fun createGroup(articleId: Int, title: String, announcement: String) = withContext(Dispatchers.IO) {
        // Arguments are passed by position, so this order must match CreateGroupRequest's
        // constructor: token, articleId, title, announcement.
        api.createGroup(CreateGroupRequest(SPUtil.getToken(), articleId, title, announcement))
    }

    suspend fun dealResult(teamId: String) = withContext(Dispatchers.IO) {
        // Reuses the RequestDeleteGroup body; the return type is whatever ChatApi.dealResult
        // declares.
        api.dealResult(RequestDeleteGroup(SPUtil.getToken(), teamId))
    }

    suspend fun joinGroup(groupId: String) = withContext(Dispatchers.IO) {
        api.joinGroup(JoinGroupRequest(SPUtil.getToken(), groupId))
    }
}
