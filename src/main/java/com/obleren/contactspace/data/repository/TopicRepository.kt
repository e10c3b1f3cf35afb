/*
 * Wraps each topic, discussion and reply endpoint of TopicApi in a suspend function that switches
 * to Dispatchers.IO, attaches the token read from SPUtil at call time, builds the matching request
 * object and returns the server's BaseResponse unchanged. All methods share one lazily created api
 * instance. No call needs another to run first. Exceptions from the network layer are not caught
 * here and reach the caller.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.data.api.comment.response.ReplyListResponse
import com.obleren.contactspace.data.api.topic.TopicApi
import com.obleren.contactspace.data.api.topic.request.DiscussListRequest
import com.obleren.contactspace.data.api.topic.request.DiscussPublishRequest
import com.obleren.contactspace.data.api.topic.request.MyPublishRequest
import com.obleren.contactspace.data.api.topic.request.ReplyCommentRequest
import com.obleren.contactspace.data.api.topic.request.RequestDelReply
import com.obleren.contactspace.data.api.topic.request.RequestDeleteDiscuss
import com.obleren.contactspace.data.api.topic.request.RequestReplyList
import com.obleren.contactspace.data.api.topic.request.TopicListRequest
import com.obleren.contactspace.data.api.topic.request.TopicPublishRequest
import com.obleren.contactspace.data.api.topic.response.DiscussListResponse
import com.obleren.contactspace.data.api.topic.response.DiscussPublishResponse
import com.obleren.contactspace.data.api.topic.response.MyPublishResponse
import com.obleren.contactspace.data.api.topic.response.Record
import com.obleren.contactspace.data.api.topic.response.TopicListResponse
import com.obleren.contactspace.data.api.topic.response.TopicPublishResponse
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Topics, discussions and their replies; start is the page number. */
class TopicRepository {

    /**
     * RetrofitFactory builds this on the first request, not at construction. Kotlin's default lazy
     * is synchronized, so two coroutines making their first call at once still share a single
     * instance.
     */
    private val api: TopicApi by lazy {
        RetrofitFactory.createApi(TopicApi::class.java)
    }

    suspend fun getTopicList(type: String, page: Int, title: String): BaseResponse<TopicListResponse> =
        withContext(Dispatchers.IO) {
            // The token is read on every call, inside the IO context, so a token stored after a
            // login is used by the next request without recreating the repository.
            api.getTopicList(TopicListRequest(token = SPUtil.getToken(), type = type, title = title, start = page))
        }

    /**
     * Arguments to TopicPublishRequest are positional, and title, type and content are all
     * Strings. A change in that constructor's parameter order would still compile but would send
     * values under the wrong fields.
     */
    suspend fun publishTopic(
        title: String,
        type: String,
        content: String,
        fileType: String,
        fileList: List<Long>
    ): BaseResponse<TopicPublishResponse> = withContext(Dispatchers.IO) {
        // No separate introduction is entered, so the content serves as one.
        api.publishTopic(TopicPublishRequest(SPUtil.getToken(), content, fileType, fileList, content, title, type))
    }

    suspend fun publishDiscuss(
        topicId: String,
        content: String,
        fileType: String,
        fileList: List<Long>
    ): BaseResponse<DiscussPublishResponse> = withContext(Dispatchers.IO) {
        api.publishDiscuss(DiscussPublishRequest(SPUtil.getToken(), topicId, content, fileType, fileList))
    }

    suspend fun getDiscussList(topicId: String, page: Int, keyword: String): BaseResponse<DiscussListResponse> =
        withContext(Dispatchers.IO) {
            // The keyword is sent unchanged in the request's content field, whereas getTopicList
            // sends its search text as title.
            api.getDiscussList(DiscussListRequest(token = SPUtil.getToken(), topicId = topicId, content = keyword, start = page))
        }

    suspend fun getMyPublish(page: Int): BaseResponse<MyPublishResponse> = withContext(Dispatchers.IO) {
        api.getMyPublish(MyPublishRequest(token = SPUtil.getToken(), start = page))
    }

    suspend fun deleteDiscuss(id: String): BaseResponse<Record> = withContext(Dispatchers.IO) {
        api.deleteDiscuss(RequestDeleteDiscuss(token = SPUtil.getToken(), id = id))
    }

    suspend fun getReplyList(id: Int, page: Int): BaseResponse<ReplyListResponse> = withContext(Dispatchers.IO) {
        // Only this method takes a numeric id, and it is turned into text for the request, e.g. 42
        // becomes "42".
        api.getReplyList(RequestReplyList(token = SPUtil.getToken(), id = id.toString(), start = page))
    }

    suspend fun replyComment(id: String, content: String): BaseResponse<ReplyItem> = withContext(Dispatchers.IO) {
        // This uses the same endpoint as replySomeone but leaves out toId and toContent, so they
        // keep whatever defaults ReplyCommentRequest declares.
        api.reply(ReplyCommentRequest(token = SPUtil.getToken(), id = id, content = content))
    }

    suspend fun replySomeone(id: String, content: String, toId: String, toContent: String): BaseResponse<ReplyItem> =
        withContext(Dispatchers.IO) {
            // Filling toId and toContent is the only thing that sets this call apart from
            // replyComment on the shared reply endpoint.
            api.reply(ReplyCommentRequest(token = SPUtil.getToken(), id = id, content = content, toId = toId, toContent = toContent))
        }

    /**
     * The payload type is Any, so callers get no typed body and can rely only on the BaseResponse
     * wrapper.
     */
    suspend fun delReply(id: String): BaseResponse<Any> = withContext(Dispatchers.IO) {
        api.deleteReply(RequestDelReply(token = SPUtil.getToken(), id = id))
    }
}
