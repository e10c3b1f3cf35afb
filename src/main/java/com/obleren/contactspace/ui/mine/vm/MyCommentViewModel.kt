/*
 * Serves the my-comments screen. The paged list comes from UserRepository, discussion replies go
 * through TopicRepository, and article replies call CommentApi directly. Each call runs in
 * viewModelScope through safeLaunch and hands the reply to executeResponse for the success or
 * error callback. A failed launch reports code -1 with the network-error text, and no call touches
 * showLoading.
 */
package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.comment.CommentApi
import com.obleren.contactspace.data.api.comment.request.ReplySendRequest
import com.obleren.contactspace.data.api.user.response.MyCommentResponse
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyCommentViewModel : BaseViewModel() {
    private val userRepository = UserRepository()
    private val topicRepository = TopicRepository()
    /**
     * Created on the first article reply.
     */
    private val commentApi by lazy { RetrofitFactory.createApi(CommentApi::class.java) }

    /**
     * The page is passed through as given; paging state lives in the caller.
     */
    fun getMyComment(currentPage: Int, success: (MyCommentResponse?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(userRepository.getMyComment(currentPage), success, error)
        }, { error(-1, "网络异常") })
    }

    /**
     * 回复讨论里的评论；toId 为空时回复评论本身
     */
    fun replyDiscuss(commentId: String, content: String, toId: String, toContent: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(topicRepository.replySomeone(commentId, content, toId, toContent), success, error)
        }, { error(-1, "网络异常") })
    }

    /**
     * 回复文章评论
     */
    fun replyArticle(commentId: Int, content: String, toId: String, toContent: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // The Retrofit call is moved to Dispatchers.IO here, while the other two go through
            // repositories; the token read from SPUtil travels in the request.
            val response = withContext(Dispatchers.IO) {
                // ReplySendRequest takes toContent before toId, the reverse of this method's
                // parameters.
                commentApi.sendReply(ReplySendRequest(SPUtil.getToken(), commentId, content, toContent, toId))
            }
            executeResponse(response, success, error)
        }, { error(-1, "网络异常") })
    }
}
