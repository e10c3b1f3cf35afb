/*
 * Retrofit endpoints for live rooms. They create a channel and a room; get, join and leave a room
 * by team; set a user's role, chat type and speaking status; start and stop recording; page
 * recordings; and fetch a video token. Each is a suspend POST with a JSON body that answers in the
 * BaseResponse envelope. Calls typed Any? carry no usable payload, so only code and msg matter for
 * them.
 */
package com.obleren.contactspace.data.api.live

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.live.request.RequestCreateChannel
import com.obleren.contactspace.data.api.live.request.RequestCreateRoom
import com.obleren.contactspace.data.api.live.request.RequestRoomUser
import com.obleren.contactspace.data.api.live.request.RequestTeam
import com.obleren.contactspace.data.api.live.request.RequestVideoRecordList
import com.obleren.contactspace.data.api.live.request.RequestVideoToken
import com.obleren.contactspace.data.api.live.response.ResponseCreateChannel
import com.obleren.contactspace.data.api.live.response.ResponseLiveRoomInfo
import com.obleren.contactspace.data.api.live.response.ResponseRoomInfo
import com.obleren.contactspace.data.api.live.response.VideoRecordList
import com.obleren.contactspace.data.api.live.response.VideoTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveApi {
    @POST("live/createChannel")
    suspend fun createChannel(@Body request: RequestCreateChannel): BaseResponse<ResponseCreateChannel>

    @POST("live/createRoom")
    suspend fun createRoom(@Body request: RequestCreateRoom): BaseResponse<ResponseLiveRoomInfo>

    /**
     * getRoomInfo and joinRoom take the same RequestTeam and return the same ResponseRoomInfo;
     * only the path differs.
     */
    @POST("live/getRoomInfo")
    suspend fun getRoomInfo(@Body request: RequestTeam): BaseResponse<ResponseRoomInfo>

    @POST("live/joinRoom")
    suspend fun joinRoom(@Body request: RequestTeam): BaseResponse<ResponseRoomInfo>

    @POST("live/exitRoom")
    suspend fun exitRoom(@Body request: RequestTeam): BaseResponse<Any?>

    /**
     * All three calls take a RequestRoomUser, but only setUserRole answers with room info;
     * setChatType and setSpeakStatus carry no typed payload.
     */
    @POST("live/setUserRole")
    suspend fun setUserRole(@Body request: RequestRoomUser): BaseResponse<ResponseRoomInfo>

    @POST("live/setChatType")
    suspend fun setChatType(@Body request: RequestRoomUser): BaseResponse<Any?>

    @POST("live/setSpeakStatus")
    suspend fun setSpeakStatus(@Body request: RequestRoomUser): BaseResponse<Any?>

    @POST("live/startRecord")
    suspend fun startVideoRecord(@Body request: RequestTeam): BaseResponse<Any?>

    @POST("live/stopRecord")
    suspend fun stopVideoRecord(@Body request: RequestTeam): BaseResponse<Any?>

    /**
     * Same request and response types as getMyVideoRecordList; only the endpoint path differs.
     */
    @POST("live/record/selectPage")
    suspend fun getVideoRecordList(@Body request: RequestVideoRecordList): BaseResponse<VideoRecordList>

    @POST("live/record/myPage")
    suspend fun getMyVideoRecordList(@Body request: RequestVideoRecordList): BaseResponse<VideoRecordList>

    @POST("live/getVideoToken")
    suspend fun getVideoToken(@Body request: RequestVideoToken): BaseResponse<VideoTokenResponse>
}
