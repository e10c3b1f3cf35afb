/*
 * Wraps each live-room request to LiveRepository in a coroutine started by safeLaunch on
 * viewModelScope, and reports the outcome through either a callback interface or a pair of
 * success/error lambdas. The interface-based methods check the response code themselves. A code of
 * 200 sends response.data, or nothing, to onSuccess, and any other code sends the server's code
 * and msg to onFail. The lambda-based methods hand the raw response to executeResponse instead.
 * Every method gives safeLaunch an error block that reports code -1 with a fixed message. The
 * methods share only the repository and need no particular call order.
 */
package com.obleren.contactspace.live.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.live.response.ResponseCreateChannel
import com.obleren.contactspace.data.api.live.response.ResponseLiveRoomInfo
import com.obleren.contactspace.data.api.live.response.ResponseRoomInfo
import com.obleren.contactspace.data.api.live.response.VideoRecordList
import com.obleren.contactspace.data.api.live.response.VideoTokenResponse
import com.obleren.contactspace.data.repository.LiveRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * Holds no LiveData or flows, so results reach callers only through the callbacks. Each call
 * starts its own coroutine, so concurrent calls run independently and their callbacks may arrive
 * in any order.
 */
class LiveViewModel : ViewModel() {
    /**
     * One repository per ViewModel instance, built at construction and shared by every request
     * below.
     */
    private val repository = LiveRepository()

    /**
     * create channel callback
     */
    interface CreateChannelCallback {
        fun onSuccess(info: ResponseCreateChannel)
        // Receives either the server's code and msg, or -1 and a fixed message from the safeLaunch
        // error block.
        fun onFail(code: Int, err: String)
    }

    /**
     * Requests a channel for id with the given orientation. For example, a reply with code 200
     * calls onSuccess with response.data, and a reply with code 401 calls onFail(401, msg). Only
     * the literal 200 counts as success, so a 201 also goes to onFail.
     */
    fun createChannel(id: String, orientation: Int, callback: CreateChannelCallback) {

        viewModelScope.safeLaunch(
            block = {
                val response = repository.createChannel(id, orientation)
                if (response.code == 200) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * get room info callback
     */
    interface RoomInfoCallback {
        fun onSuccess(info: ResponseRoomInfo)
        fun onFail(code: Int, err: String)
    }

    /**
     * Returns at once and reports later from the coroutine, so the caller must not expect room
     * info to be available when this call returns.
     */
    fun getRoomInfo(teamId: String, callback: RoomInfoCallback) {

        viewModelScope.safeLaunch(
            block = {
                val response = repository.getRoomInfo(teamId)
                if (response.code == 200) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * Lambda overload of getRoomInfo. The 200 check is not done here but left to executeResponse,
     * which receives the same success and error lambdas, and success accepts a nullable
     * ResponseRoomInfo. The error lambda is also reused for the -1 path, so one handler sees both
     * server and local failures.
     */
    fun getRoomInfo(teamId: String, success: (ResponseRoomInfo?) -> Unit, error: (Int, String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(repository.getRoomInfo(teamId), success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * The call token of uid for the one-to-one video call.
     */
    fun getVideoToken(
        uid: String,
        channelName: String,
        success: (VideoTokenResponse?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Fetches the token for uid in channelName through the same executeResponse route, passing
        // both arguments unchanged to the repository.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(repository.getVideoToken(uid, channelName), success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * create Room callback
     */
    interface CreateRoomCallback {
        fun onSuccess(info: ResponseLiveRoomInfo)
        fun onFail(code: Int, err: String)
    }

    /**
     * Creates a room for teamId and roomId. On code 200 the result is a ResponseLiveRoomInfo, a
     * different type from the ResponseRoomInfo delivered by joinRoom and getRoomInfo.
     */
    fun createRoomSuccess(teamId: String, roomId: String, callback: CreateRoomCallback) {

        viewModelScope.safeLaunch(
            block = {
                val response = repository.createRoom(teamId, roomId)
                if (response.code == 200) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * join Room callback
     */
    interface JoinRoomCallback {
        fun onSuccess(info: ResponseRoomInfo)
        fun onFail(code: Int, err: String)
    }

    fun joinRoom(teamId: String, callback: JoinRoomCallback) {
        viewModelScope.safeLaunch(
            block = {
                val response = repository.joinRoom(teamId)
                if (response.code == 200) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * exit room callback
     */
    interface ExitRoomCallback {
        /**
         * Takes no argument, because exitRoom discards response.data and signals only that the
         * code was 200.
         */
        fun onSuccess()
        fun onFail(code: Int, err: String)
    }

    fun exitRoom(teamId: String, callback: ExitRoomCallback) {
        viewModelScope.safeLaunch(
            block = {
                val response = repository.exitRoom(teamId)
                if (response.code == 200) {
                    callback.onSuccess()
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * set user role
     */
    interface SetUserRoleCallback {
        fun onSuccess(info: ResponseRoomInfo)
        fun onFail(code: Int, err: String)
    }

    /**
     * Sends the role value for accId in teamId as given. On 200 the callback gets the
     * ResponseRoomInfo carried in response.data.
     */
    fun setUserRole(teamId: String, accId: String, role: Int, callback: SetUserRoleCallback) {
        viewModelScope.safeLaunch(
            block = {
                val response = repository.setUserRole(teamId, accId, role)
                if (response.code == 200) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * set chat type
     */
    interface SetChatTypeCallback {
        fun onSuccess()
        fun onFail(code: Int, err: String)
    }

    /**
     * Follows the same flow as setUserRole, but response.data is dropped and onSuccess takes no
     * argument.
     */
    fun setChatType(teamId: String, accId: String, chatType: Int, callback: SetChatTypeCallback) {
        viewModelScope.safeLaunch(
            block = {
                val response = repository.setChatType(teamId, accId, chatType)
                if (response.code == 200) {
                    callback.onSuccess()
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * set speak status
     */
    fun setSpeakStatus(
        teamId: String,
        accId: String,
        speakStatus: Int,
        callback: SetChatTypeCallback
    ) {
        // Reuses SetChatTypeCallback, so one handler type serves both chat-type and speak-status
        // changes, and success is signalled without data.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.setSpeakStatus(teamId, accId, speakStatus)
                if (response.code == 200) {
                    callback.onSuccess()
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * video record
     */
    interface onVideoRecordCallback {
        /**
         * Shared by startVideoRecord and stopVideoRecord, so the callback itself cannot tell which
         * request finished. Use a separate instance per call if that matters.
         */
        fun onSuccess()
        fun onFail(code: Int, err: String)
    }

    fun startVideoRecord(teamId: String, callback: onVideoRecordCallback) {
        viewModelScope.safeLaunch(
            block = {
                val response = repository.startVideoRecord(teamId)
                if (response.code == 200) {
                    callback.onSuccess()
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * Mirrors startVideoRecord and differs only in the repository call.
     */
    fun stopVideoRecord(teamId: String, callback: onVideoRecordCallback) {
        viewModelScope.safeLaunch(
            block = {
                val response = repository.stopVideoRecord(teamId)
                if (response.code == 200) {
                    callback.onSuccess()
                } else {
                    callback.onFail(response.code, response.msg)
                }
            },
            error = {
                callback.onFail(-1, "网络异常")
            }
        )
    }

    /**
     * get getVideoRecordList
     */
    fun getVideoRecordList(
        teamId: String,
        page: Int,
        success: (VideoRecordList) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Forwards page unchanged. Here success takes a non-null VideoRecordList, unlike the
        // nullable lambda of getRoomInfo, and executeResponse decides which lambda runs.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.getVideoRecordList(teamId, page)
                executeResponse(response, success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * get getMyVideoRecordList
     */
    fun getMyVideoRecordList(
        teamId: String,
        page: Int,
        success: (VideoRecordList) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Uses the same paging and dispatch as getVideoRecordList, but reads from
        // repository.getMyVideoRecordList.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.getMyVideoRecordList(teamId, page)
                executeResponse(response, success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }
}
