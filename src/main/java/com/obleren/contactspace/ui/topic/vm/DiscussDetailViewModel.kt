/*
 * Holds the state that one discussion screen and its pages share: the discussion id, the comment
 * count, the next comment page, and LiveData carrying comment results. Detail, like, publish,
 * reply, delete and like-list calls report through the caller's callbacks. getCommentList instead
 * posts a CommentUiState that the comment page observes. Every call runs on viewModelScope through
 * safeLaunch, and a failure it reports arrives with code -1 and "网络异常".
 */
package com.obleren.contactspace.ui.topic.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.data.api.topic.response.DiscussDetailResponse
import com.obleren.contactspace.data.api.topic.response.GoodListResponse
import com.obleren.contactspace.data.repository.DiscussRepository
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * Shared by DiscussDetailActivity and its comment and like pages; [discussId] is set by the
 * activity before the pages load.
 */
class DiscussDetailViewModel : BaseViewModel() {
    private val repository = DiscussRepository()
    private val topicRepository = TopicRepository()

    /**
     * Stays 0 until the activity sets it. The detail, like, publish and comment-list calls use it;
     * the reply, delete and like-list calls take their own ids.
     */
    var discussId = 0

    /**
     * The next comment page to request. It only advances after a successful non-final page, so a
     * failed page is requested again.
     */
    private var currentPage = 1

    val commentNum = MutableLiveData<Int>()

    private val _commentUiState = MutableLiveData<CommentUiState>()
    val commentUiState: LiveData<CommentUiState>
        get() = _commentUiState

    /**
     * Each newly published comment is posted here for the comment page to observe.
     */
    val newComment = MutableLiveData<CommentItem>()

    val delComment = MutableLiveData<Int>()

    fun getDiscussDetail(success: (DiscussDetailResponse?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getDiscussDetail(discussId), {
                // commentNum is seeded from the server before success runs, so the activity's
                // count text is set from the detail.
                commentNum.value = it.commentNum
                success(it)
            }, error)
        }, { error(-1, "网络异常") })
    }

    /**
     * isGood：已点赞时取消，否则点赞
     */
    fun goodStatus(isGood: Boolean, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = if (isGood) repository.noGood(discussId) else repository.good(discussId)
            executeResponse(response, success, error)
        }, { error(-1, "网络异常") })
    }

    /**
     * 发表评论，成功后加到评论列表顶部
     */
    fun publishComment(content: String, success: (CommentItem?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.publishComment(discussId, content), {
                newComment.value = it
                // The count starts from 0 if no detail has loaded yet. With 5 comments shown, a
                // new comment makes it 6.
                commentNum.value = (commentNum.value ?: 0) + 1
                success(it)
            }, error)
        }, { error(-1, "网络异常") })
    }

    fun getCommentList(isRefresh: Boolean) {
        safeLaunch(viewModelScope, {
            // Reset to page 1 inside the coroutine before the request, so a refresh always fetches
            // the first page.
            if (isRefresh) currentPage = 1
            executeResponse(repository.getCommentList(discussId, currentPage), {
                // With pages = 3, pages 1 and 2 give end false and move the cursor to 2 and then
                // 3. Page 3 gives end true and the cursor stays.
                val end = currentPage >= it.pages
                _commentUiState.value = CommentUiState(isRefresh, isRefresh, it.records, null, end, null)
                if (!end) currentPage++
            }, { code, msg ->
                _commentUiState.value = CommentUiState(isRefresh, false, null, msg, false, code)
            })
        }, {
            // A launch failure uses the same state shape as a server error, with code -1, so the
            // page handles both in one branch.
            _commentUiState.value = CommentUiState(isRefresh, false, null, "网络异常", false, -1)
        })
    }

    fun replyComment(id: Int, content: String, success: (ReplyItem?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // The comment id goes to TopicRepository as a string.
            executeResponse(topicRepository.replyComment(id.toString(), content), success, error)
        }, { error(-1, "网络异常") })
    }

    fun replySomeone(id: Int, content: String, toId: String, toContent: String, success: (ReplyItem?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(topicRepository.replySomeone(id.toString(), content, toId, toContent), success, error)
        }, { error(-1, "网络异常") })
    }

    fun delComment(id: Int, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.delComment(id), success, error)
        }, { error(-1, "网络异常") })
    }

    fun delReply(id: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.delReply(id), success, error)
        }, { error(-1, "网络异常") })
    }

    fun getGoodList(topicId: Int, currentPage: Int, success: (GoodListResponse?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getGoodList(topicId, currentPage), success, error)
        }, { error(-1, "网络异常") })
    }
}

/**
 * One emission for the comment page. isClearList is true only for a successful refresh,
 * showSuccess carries the records, and showEnd marks the last page. showError and showErrorCode
 * are set only on failure.
 */
data class CommentUiState(
    val isRefresh: Boolean,
    val isClearList: Boolean,
    val showSuccess: List<CommentItem>?,
    val showError: String?,
    val showEnd: Boolean,
    val showErrorCode: Int?
)
