/*
 * Retrofit endpoints for article comments and their replies. Each is a POST with a JSON body and
 * answers in the BaseResponse envelope. Both lists are paged by page and limit. The two delete
 * calls return no typed payload, so callers can only check the envelope's code and msg.
 */
package com.obleren.contactspace.data.api.comment

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.comment.request.CommentListRequest
import com.obleren.contactspace.data.api.comment.request.CommentSendRequest
import com.obleren.contactspace.data.api.comment.request.DelCommentRequest
import com.obleren.contactspace.data.api.comment.request.DelReplyRequest
import com.obleren.contactspace.data.api.comment.request.ReplyListRequest
import com.obleren.contactspace.data.api.comment.request.ReplySendRequest
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.data.api.comment.response.CommentListResponse
import com.obleren.contactspace.data.api.comment.response.ReplayItem
import com.obleren.contactspace.data.api.comment.response.ReplyListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method is a suspend function and must be called from a coroutine. On a non-2xx HTTP status
 * or a body that can't be converted, Retrofit throws instead of returning a BaseResponse.
 */
interface CommentApi {
    //文章评论列表
    @POST("comment/selectPage")
    suspend fun getCommentList(@Body request: CommentListRequest): BaseResponse<CommentListResponse>

    //发表评论
    @POST("comment/insert")
    suspend fun sendComment(@Body request: CommentSendRequest): BaseResponse<CommentItem>

    //删除评论
    @POST("comment/delete")
    suspend fun delComment(@Body request: DelCommentRequest): BaseResponse<Any?>

    //回复列表
    @POST("comment/reply/selectPage")
    suspend fun getReplyList(@Body request: ReplyListRequest): BaseResponse<ReplyListResponse>

    //回复
    @POST("comment/reply/insert")
    suspend fun sendReply(@Body request: ReplySendRequest): BaseResponse<ReplayItem>

    //删除回复
    @POST("comment/reply/delete")
    suspend fun delReply(@Body request: DelReplyRequest): BaseResponse<Any?>
}
