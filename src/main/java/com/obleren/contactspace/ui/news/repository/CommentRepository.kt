/*
 * Wraps the comment and reply endpoints as suspend functions, each of which builds a request
 * object, runs the call on the IO dispatcher and returns the raw BaseResponse. Every request
 * except the comment-list fetch carries the token read from SPUtil at call time, so a token change
 * affects the next call. The API proxy is shared and created once.
 */
package com.obleren.contactspace.ui.news.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.comment.CommentApi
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
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentRepository {

    /**
     * Created on first access by any method, then reused for all later calls.
     */
    val api by lazy { RetrofitFactory.createApi(CommentApi::class.java) }

    /**
     * No token is attached here, unlike the other five calls.
     */
    suspend fun getCommentList(id: Int, page: Int): BaseResponse<CommentListResponse> {
        return withContext(Dispatchers.IO) {
            api.getCommentList(CommentListRequest(id = id, page = page))
        }
    }

    suspend fun sendComment(id: Int, content: String): BaseResponse<CommentItem> {
        return withContext(Dispatchers.IO) {
            api.sendComment(CommentSendRequest(SPUtil.token, id, content))
        }
    }

    /**
     * The payload is typed Any? because no body content is used.
     */
    suspend fun delComment(id: Int): BaseResponse<Any?> {
        return withContext(Dispatchers.IO) {
            api.delComment(DelCommentRequest(SPUtil.token, id))
        }
    }

    suspend fun getReplyList(id: Int, page: Int): BaseResponse<ReplyListResponse> {
        return withContext(Dispatchers.IO) {
            api.getReplyList(ReplyListRequest(SPUtil.token, id, page))
        }
    }

    /**
     * toContent goes before toId in ReplySendRequest, the reverse of this signature, and both are
     * empty strings when omitted.
     */
    suspend fun sendReply(id: Int, content: String, toId: String = "", toContent: String = ""): BaseResponse<ReplayItem> {
        return withContext(Dispatchers.IO) {
            api.sendReply(ReplySendRequest(SPUtil.token, id, content, toContent, toId))
        }
    }

    suspend fun delReply(id: Int): BaseResponse<Any?> {
        return withContext(Dispatchers.IO) {
            api.delReply(DelReplyRequest(SPUtil.token, id))
        }
    }
}
