/*
 * Wraps LiveApi for a team's live room. It creates the channel and the room, reads room state,
 * joins and leaves, and changes one member's role, chat type or speak status. It also starts and
 * stops recording, lists recordings and fetches a video token. Every method attaches SPUtil.token,
 * runs on the IO dispatcher with withContext, and returns LiveApi's result as is. Return types are
 * inferred from LiveApi, so changing an endpoint's response type there also changes these
 * signatures.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.live.LiveApi
import com.obleren.contactspace.data.api.live.request.RequestCreateChannel
import com.obleren.contactspace.data.api.live.request.RequestCreateRoom
import com.obleren.contactspace.data.api.live.request.RequestRoomUser
import com.obleren.contactspace.data.api.live.request.RequestTeam
import com.obleren.contactspace.data.api.live.request.RequestVideoRecordList
import com.obleren.contactspace.data.api.live.request.RequestVideoToken
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Live rooms of a team and their recordings. */
class LiveRepository {

    private val api: LiveApi by lazy {
        RetrofitFactory.createApi(LiveApi::class.java)
    }

    suspend fun createChannel(teamId: String, orientation: Int) = withContext(Dispatchers.IO) {
        api.createChannel(RequestCreateChannel(SPUtil.token, teamId, orientation))
    }

    suspend fun createRoom(teamId: String, roomId: String) = withContext(Dispatchers.IO) {
        // Arguments go to RequestCreateRoom as token, roomId, teamId, which is the reverse of this
        // method's teamId, roomId order.
        api.createRoom(RequestCreateRoom(SPUtil.token, roomId, teamId))
    }

    suspend fun getRoomInfo(teamId: String) = withContext(Dispatchers.IO) {
        api.getRoomInfo(RequestTeam(SPUtil.token, teamId))
    }

    suspend fun joinRoom(teamId: String) = withContext(Dispatchers.IO) {
        api.joinRoom(RequestTeam(SPUtil.token, teamId))
    }

    suspend fun exitRoom(teamId: String) = withContext(Dispatchers.IO) {
        api.exitRoom(RequestTeam(SPUtil.token, teamId))
    }

    suspend fun setUserRole(teamId: String, accId: String, role: Int) = withContext(Dispatchers.IO) {
        // Each of the three setters fills exactly one optional field by name and leaves the other
        // two null. For example, setChatType(t, a, 1) sends role and speakStatus as null.
        api.setUserRole(RequestRoomUser(SPUtil.token, teamId, accId, role = role))
    }

    suspend fun setChatType(teamId: String, accId: String, chatType: Int) = withContext(Dispatchers.IO) {
        api.setChatType(RequestRoomUser(SPUtil.token, teamId, accId, chatType = chatType))
    }

    suspend fun setSpeakStatus(teamId: String, accId: String, speakStatus: Int) = withContext(Dispatchers.IO) {
        api.setSpeakStatus(RequestRoomUser(SPUtil.token, teamId, accId, speakStatus = speakStatus))
    }

    suspend fun startVideoRecord(teamId: String) = withContext(Dispatchers.IO) {
        api.startVideoRecord(RequestTeam(SPUtil.token, teamId))
    }

    suspend fun stopVideoRecord(teamId: String) = withContext(Dispatchers.IO) {
        api.stopVideoRecord(RequestTeam(SPUtil.token, teamId))
    }

    /**
     * Both recording-list calls use RequestVideoRecordList with its default limit of 10; they
     * differ only in the LiveApi endpoint they call.
     */
    suspend fun getVideoRecordList(teamId: String, page: Int) = withContext(Dispatchers.IO) {
        api.getVideoRecordList(RequestVideoRecordList(SPUtil.token, teamId, page))
    }

    suspend fun getMyVideoRecordList(teamId: String, page: Int) = withContext(Dispatchers.IO) {
        api.getMyVideoRecordList(RequestVideoRecordList(SPUtil.token, teamId, page))
    }

    suspend fun getVideoToken(uid: String, channelName: String) = withContext(Dispatchers.IO) {
        api.getVideoToken(RequestVideoToken(SPUtil.token, uid, channelName))
    }
}
