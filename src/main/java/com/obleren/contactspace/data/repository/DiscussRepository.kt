/*
 * Wraps calls on the topic API as suspend functions that move to the IO dispatcher, build a
 * request object and return the API's BaseResponse unchanged. Each request carries the token read
 * from SPUtil at the moment of the call, plus the caller's ids, page number or text. One API proxy
 * is created lazily on first use and shared by every method. No method checks the response or
 * catches errors, so anything the API call throws reaches the caller. The methods are independent,
 * and none needs another to run first.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.data.api.comment.response.ReplayItem
import com.obleren.contactspace.data.api.comment.response.ReplyListResponse
import com.obleren.contactspace.data.api.topic.TopicApi
import com.obleren.contactspace.data.api.topic.request.CommentListRequest
import com.obleren.contactspace.data.api.topic.request.DelCommentRequest
import com.obleren.contactspace.data.api.topic.request.DiscussDetailRequest
import com.obleren.contactspace.data.api.topic.request.GoodListRequest
import com.obleren.contactspace.data.api.topic.request.GoodRequest
import com.obleren.contactspace.data.api.topic.request.MyPublishRequest
import com.obleren.contactspace.data.api.topic.request.ReplyCommentRequest
import com.obleren.contactspace.data.api.topic.request.RequestDelReply
import com.obleren.contactspace.data.api.topic.request.RequestDeleteDiscuss
import com.obleren.contactspace.data.api.topic.request.RequestPublishComment
import com.obleren.contactspace.data.api.topic.request.RequestReplyList
import com.obleren.contactspace.data.api.topic.response.CommentListResponse
import com.obleren.contactspace.data.api.topic.response.DiscussDetailResponse
import com.obleren.contactspace.data.api.topic.response.GoodListResponse
import com.obleren.contactspace.data.api.topic.response.MyPublishResponse
import com.obleren.contactspace.data.api.topic.response.Record
import com.obleren.contactspace.data.api.topic.response.ResponseDelComment
import com.obleren.contactspace.data.api.topic.response.ResponseDelReply
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscussRepository {

    /**
     * Built by RetrofitFactory on first access. The default lazy mode is synchronized, so
     * concurrent first calls from IO threads share a single proxy.
     */
    val api: TopicApi by lazy {
        RetrofitFactory.createApi(TopicApi::class.java)
    }

    /**
     * 获取话题详情
     */
    suspend fun getDiscussDetail(id: Int): BaseResponse<DiscussDetailResponse> =
        withContext(Dispatchers.IO) {
            // The token is read on every call, so a token saved after login is used by the next
            // request without creating a new repository.
            val request = DiscussDetailRequest(
                token = SPUtil.getToken(),
                id = id
            )
            return@withContext api.getDiscussDetail(request)
        }

    /**
     * 点赞
     */
    suspend fun good(id: Int): BaseResponse<*> = withContext(Dispatchers.IO) {
        val request = GoodRequest(
            token = SPUtil.getToken(),
            id = id
        )
        return@withContext api.good(request)
    }

    /**
     * 取消点赞
     */
    suspend fun noGood(id: Int): BaseResponse<*> = withContext(Dispatchers.IO) {
        // This builds the same GoodRequest as good and only calls a different endpoint, so the
        // caller must pick good or noGood according to the current like state.
        val request = GoodRequest(
            token = SPUtil.getToken(),
            id = id
        )
        return@withContext api.noGood(request)
    }

    /**
     * 获取评论列表
     */
    suspend fun getCommentList(
        id: Int,
        page: Int
    ): BaseResponse<CommentListResponse> = withContext(Dispatchers.IO) {
        // The page is sent as start without conversion, so the caller's numbering must match what
        // this endpoint expects.
        val request = CommentListRequest(
            token = SPUtil.getToken(),
            id = id,
            start = page
        )
        return@withContext api.getCommentList(request)
    }

    /**
     * 获取点赞列表
     */
    suspend fun getGoodList(
        id: Int,
        page: Int
    ): BaseResponse<GoodListResponse> = withContext(Dispatchers.IO) {
        val request = GoodListRequest(
            token = SPUtil.getToken(),
            id = id,
            start = page
        )
        return@withContext api.getGoodList(request)
    }

    /**
     * Deletes one comment by its numeric id. Unlike the reply and discussion deletes, this one
     * takes an Int.
     */
    suspend fun delComment(id: Int): BaseResponse<ResponseDelComment> =
        withContext(Dispatchers.IO) {
            val request = DelCommentRequest(
                token = SPUtil.getToken(),
                id = id
            )
            return@withContext api.delComment(request)
        }

    suspend fun getMyPublish(page: Int): BaseResponse<MyPublishResponse> =
        withContext(Dispatchers.IO) {
            // The request holds only the token and start and has no user id.
            val request = MyPublishRequest(
                token = SPUtil.getToken(),
                start = page
            )
            return@withContext api.getMyPublish(request)
        }


    /**
     * This id is a String, while getDiscussDetail takes an Int, so a caller holding an Int must
     * convert it first.
     */
    suspend fun deleteDiscuss(id: String): BaseResponse<Record> = withContext(Dispatchers.IO) {
        return@withContext api.deleteDiscuss(RequestDeleteDiscuss(token = SPUtil.getToken(), id = id))
    }

    /**
     * 回复评论
     */
    suspend fun replyComment(commentId: String, content: String): BaseResponse<ReplayItem> =
        withContext(Dispatchers.IO) {
            // toId and toContent are omitted here, so they keep the request class's defaults.
            // replySomeone fills them, and both methods go through the same sendReply call.
            val request = ReplyCommentRequest(
                token = SPUtil.getToken(),
                id = commentId,
                content = content
            )
            api.sendReply(request)
        }

    /**
     * 回复某人
     */
    suspend fun replySomeone(
        commentId: String,
        content: String,
        toId: String,
        toContent: String
    ): BaseResponse<ReplayItem> =
        withContext(Dispatchers.IO) {
            val request = ReplyCommentRequest(
                token = SPUtil.getToken(),
                toId = toId,
                toContent = toContent,
                id = commentId,
                content = content
            )
            api.sendReply(request)
        }

    /**
     * Reply ids are Strings, so a reply id obtained elsewhere as an Int has to be converted before
     * deleting.
     */
    suspend fun delReply(id: String): BaseResponse<ResponseDelReply> = withContext(Dispatchers.IO) {
        val request = RequestDelReply(
            token = SPUtil.getToken(),
            id = id
        )
        api.delReply(request)
    }

    suspend fun publishComment(
        discussId: Int,
        content: String
    ): BaseResponse<CommentItem> = withContext(Dispatchers.IO) {
        // The id field holds the discussion id here, so the new comment attaches to the
        // discussion, while ReplyCommentRequest.id holds a comment id.
        val request = RequestPublishComment(
            token = SPUtil.getToken(),
            id = discussId,
            content = content
        )
        api.publishComment(request)
    }

    suspend fun getReplyList(id: Int, page: Int): BaseResponse<ReplyListResponse> =
        withContext(Dispatchers.IO) {
            // The Int id is converted with toString, so 42 is sent as "42", because
            // RequestReplyList takes a String id. The page passes through as start.
            api.getReplyList(
                RequestReplyList(
                    token = SPUtil.getToken(),
                    id = id.toString(),
                    start = page
                )
            )
        }
}
