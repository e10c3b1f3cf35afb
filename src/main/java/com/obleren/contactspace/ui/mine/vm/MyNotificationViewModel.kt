/*
 * Backs two screens: callback-style fetches of the notification list and of one notification, and
 * a LiveData-driven comment list with reply calls. getArticleList keeps its own currentPage and
 * publishes every step as a PagerUIModel on uiState: loading first, then either a page with an end
 * flag or an error. The reply and notification calls answer through callbacks. Every failure
 * branch reports code -1 with the network-error text.
 */
package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.user.response.MyCommentItem
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.Notification
import com.obleren.contactspace.entity.NotificationList
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.ui.news.repository.CommentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 系统通知：the list and one notice; my comments (MyNotificationActivity): the pages and replies.
 */
class MyNotificationViewModel : BaseViewModel() {

    private val repository = UserRepository()

    fun getNotificationList(page: Int, success: (NotificationList?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getNotificationList(page), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getNotificationDetail(id: Int, success: (Notification?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getNotificationDetail(id), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    private val topicRepository = TopicRepository()
    private val commentRepository = CommentRepository()
    /**
     * Single state stream for the comment list; each emit replaces the whole model, so any field
     * not passed takes emitUIState's default.
     */
    private val _uiState = MutableLiveData<PagerUIModel<MyCommentItem>>()
    val uiState: LiveData<PagerUIModel<MyCommentItem>>
        get() = _uiState

    /**
     * Next page to request; reset to 1 on refresh and advanced only after a page that is not the
     * last.
     */
    private var currentPage = 1

    fun getArticleList(isRefresh: Boolean) {
        safeLaunch(viewModelScope, {
            // Loading is emitted before the page check, so observers see a loading state on every
            // call, refresh or not.
            emitUIState(showLoading = true)
            if (isRefresh)
                currentPage = 1
            // With pages = 3, pages 1 and 2 emit a success and advance the counter. Page 3 emits
            // its records with showEnd set, and currentPage stays 3.
            executeResponse(repository.getMyComment(currentPage), {
                // An empty first page comes as an empty success, so the screen shows its empty layout.
                if (it.pages > currentPage) {
                    emitUIState(showSuccess = it.records, isRefresh = isRefresh)
                    currentPage++
                } else {
                    emitUIState(showEnd = true, showSuccess = it.records, isRefresh = isRefresh)
                }
            }, { code, message -> emitUIState(showErrorCode = code, showError = message) })
        }, {
            emitUIState(showErrorCode = -1, showError = "网络异常")
        })
    }

    /**
     * Article replies here go through CommentRepository, not through the direct API call
     * MyCommentViewModel uses.
     */
    fun replyArticle(id: Int, content: String, toId: String, toContent: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(commentRepository.sendReply(id, content, toId, toContent), success, error)
        }, { error(-1, "网络异常") })
    }

    fun replyDiscuss(id: String, info: String, toId: String, toContent: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(topicRepository.replySomeone(id, info, toId, toContent), success, error)
        }, { error(-1, "网络异常") })
    }

    private fun emitUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<MyCommentItem>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false
    ) {
        _uiState.value = PagerUIModel(showLoading, showErrorCode, showError, showSuccess, showEnd, isRefresh)
    }
}
