package com.obleren.contactspace.data.api.chat

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.chat.request.CreateGroupRequest
import com.obleren.contactspace.data.api.chat.request.JoinGroupRequest
import com.obleren.contactspace.data.api.chat.request.RequestDeleteGroup
import com.obleren.contactspace.data.api.chat.request.RequestDeleteMember
import com.obleren.contactspace.data.api.chat.response.CreateGroupResponse
import com.obleren.contactspace.data.api.chat.response.JoinGroupResponse
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteGroup
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteMember
import retrofit2.http.Body
import retrofit2.http.POST

/** Discussion groups of articles. */
interface ChatApi {
    //退出群
    @POST("articleGroupUser/quit")
    suspend fun exitGroup(@Body request: RequestDeleteGroup): BaseResponse<ResponseDeleteMember>

    //解散群
    @POST("articleGroup/delete")
    suspend fun deleteGroup(@Body request: RequestDeleteGroup): BaseResponse<ResponseDeleteGroup>

    //移除群成员
    @POST("articleGroupUser/delete")
    suspend fun removeMember(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>

    //创建文章讨论组
    @POST("articleGroup/insert")
    suspend fun createGroup(@Body request: CreateGroupRequest): BaseResponse<CreateGroupResponse>

    //确认已在讨论组
    @POST("articleGroup/dealResult")
    suspend fun dealResult(@Body request: RequestDeleteGroup): BaseResponse<Boolean>

    //加入文章讨论组
    @POST("articleGroup/joinGroup")
    suspend fun joinGroup(@Body request: JoinGroupRequest): BaseResponse<JoinGroupResponse>
}
