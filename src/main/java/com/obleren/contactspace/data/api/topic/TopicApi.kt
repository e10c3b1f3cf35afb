/*
 * Retrofit endpoints for topics and their discussions, plus each discussion's comments, replies
 * and likes. Every method is a suspend POST that sends one request object as the body and returns
 * the server's answer inside BaseResponse. With Retrofit, a failed call or a non-success HTTP
 * status is thrown as an exception rather than returned. List calls page through start and limit
 * fields in their requests, with limit defaulting to 10, and their responses carry a records list.
 * Creating a topic or a discussion returns the created object, and deleting a discussion returns
 * it as a Record.
 */
package com.obleren.contactspace.data.api.topic

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.data.api.comment.response.ReplayItem
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.data.api.comment.response.ReplyListResponse
import com.obleren.contactspace.data.api.topic.request.CommentListRequest
import com.obleren.contactspace.data.api.topic.request.DelCommentRequest
import com.obleren.contactspace.data.api.topic.request.DiscussDetailRequest
import com.obleren.contactspace.data.api.topic.request.DiscussListRequest
import com.obleren.contactspace.data.api.topic.request.DiscussPublishRequest
import com.obleren.contactspace.data.api.topic.request.GoodListRequest
import com.obleren.contactspace.data.api.topic.request.GoodRequest
import com.obleren.contactspace.data.api.topic.request.MyPublishRequest
import com.obleren.contactspace.data.api.topic.request.ReplyCommentRequest
import com.obleren.contactspace.data.api.topic.request.RequestDelReply
import com.obleren.contactspace.data.api.topic.request.RequestDeleteDiscuss
import com.obleren.contactspace.data.api.topic.request.RequestPublishComment
import com.obleren.contactspace.data.api.topic.request.RequestReplyList
import com.obleren.contactspace.data.api.topic.request.TopicListRequest
import com.obleren.contactspace.data.api.topic.request.TopicPublishRequest
import com.obleren.contactspace.data.api.topic.response.CommentListResponse
import com.obleren.contactspace.data.api.topic.response.DiscussDetailResponse
import com.obleren.contactspace.data.api.topic.response.DiscussListResponse
import com.obleren.contactspace.data.api.topic.response.DiscussPublishResponse
import com.obleren.contactspace.data.api.topic.response.GoodListResponse
import com.obleren.contactspace.data.api.topic.response.MyPublishResponse
import com.obleren.contactspace.data.api.topic.response.Record
import com.obleren.contactspace.data.api.topic.response.ResponseDelComment
import com.obleren.contactspace.data.api.topic.response.ResponseDelReply
import com.obleren.contactspace.data.api.topic.response.TopicListResponse
import com.obleren.contactspace.data.api.topic.response.TopicPublishResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Two pairs of methods share a path. sendReply and reply both post a ReplyCommentRequest to
 * discuss/reply/insert; they differ only in parsing the result as ReplayItem or as ReplyItem.
 * delReply and deleteReply both post a RequestDelReply to discuss/reply/delete; one parses
 * ResponseDelReply and the other leaves the data as Any. good and noGood use a star-projected
 * BaseResponse, so their payload has no static type. Id types differ across requests: the comment,
 * like, publish-comment and detail requests use Int ids, while the reply and delete-discussion
 * requests use String ids.
 */
interface TopicApi {
    //专题列表
    @POST("topic/selectPage")
    suspend fun getTopicList(@Body request: TopicListRequest): BaseResponse<TopicListResponse>

    //发布专题
    @POST("topic/insert")
    suspend fun publishTopic(@Body request: TopicPublishRequest): BaseResponse<TopicPublishResponse>

    //讨论列表
    @POST("discuss/selectPage")
    suspend fun getDiscussList(@Body request: DiscussListRequest): BaseResponse<DiscussListResponse>

    //发布讨论
    @POST("discuss/insert")
    suspend fun publishDiscuss(@Body request: DiscussPublishRequest): BaseResponse<DiscussPublishResponse>

    //讨论详情
    @POST("discuss/detail")
    suspend fun getDiscussDetail(@Body request: DiscussDetailRequest): BaseResponse<DiscussDetailResponse>

    //点赞
    @POST("discuss/praise")
    suspend fun good(@Body request: GoodRequest): BaseResponse<*>

    //取消点赞
    @POST("discuss/cancelPraise")
    suspend fun noGood(@Body request: GoodRequest): BaseResponse<*>

    //评论列表
    @POST("discuss/comment/selectPage")
    suspend fun getCommentList(@Body request: CommentListRequest): BaseResponse<CommentListResponse>

    //点赞列表
    @POST("discuss/praise/selectPage")
    suspend fun getGoodList(@Body request: GoodListRequest): BaseResponse<GoodListResponse>

    //删除评论
    @POST("discuss/comment/delete")
    suspend fun delComment(@Body request: DelCommentRequest): BaseResponse<ResponseDelComment>

    //我的发布
    @POST("discuss/myPage")
    suspend fun getMyPublish(@Body request: MyPublishRequest): BaseResponse<MyPublishResponse>

    //删除讨论
    @POST("discuss/delete")
    suspend fun deleteDiscuss(@Body request: RequestDeleteDiscuss): BaseResponse<Record>

    //回复评论
    @POST("discuss/reply/insert")
    suspend fun sendReply(@Body request: ReplyCommentRequest): BaseResponse<ReplayItem>

    //回复评论（ReplyItem）
    @POST("discuss/reply/insert")
    suspend fun reply(@Body request: ReplyCommentRequest): BaseResponse<ReplyItem>

    //删除回复
    @POST("discuss/reply/delete")
    suspend fun delReply(@Body request: RequestDelReply): BaseResponse<ResponseDelReply>

    //删除回复（任意结果）
    @POST("discuss/reply/delete")
    suspend fun deleteReply(@Body request: RequestDelReply): BaseResponse<Any>

    //发表评论
    @POST("discuss/comment/insert")
    suspend fun publishComment(@Body request: RequestPublishComment): BaseResponse<CommentItem>

    //回复列表
    @POST("discuss/reply/selectPage")
    suspend fun getReplyList(@Body request: RequestReplyList): BaseResponse<ReplyListResponse>
}
