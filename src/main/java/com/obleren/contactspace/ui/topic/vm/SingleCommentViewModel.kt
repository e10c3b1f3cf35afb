/*
 * Loads a comment's replies page by page, and sends, targets and deletes replies through
 * TopicRepository. The paged load keeps its own page counter and publishes each result as a
 * ReplyUiState on uiState. The other calls report back only through the success and error
 * callbacks passed in. Every request runs in viewModelScope via safeLaunch, and a thrown failure
 * reaches the error callback as code -1.
 */
package com.obleren.contactspace.ui.topic.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.data.api.comment.response.ReplyListResponse
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class SingleCommentViewModel : BaseViewModel() {
    private val repository = TopicRepository()

    /**
     * Next page to request. It starts at 1, is reset by a refresh, and advances only after a
     * successful page that is not the last.
     */
    private var currentPage = 1

    private val _uiState = MutableLiveData<ReplyUiState>()
    val uiState: LiveData<ReplyUiState>
        get() = _uiState

    /**
     * 回复分页，结果发到 uiState
     */
    fun getReplyList(id: Int, isRefresh: Boolean) {
        if (isRefresh) currentPage = 1
        // On failure the counter is left unchanged, so the next call retries the same page.
        getReplyList(id, currentPage, {
            // With pages = 3, loading page 3 sets end to true and the counter stays at 3, while
            // loading page 2 advances it to 3.
            val end = currentPage >= it.pages
            _uiState.value = ReplyUiState(isRefresh, it.records, null, end, null)
            if (!end) currentPage++
        }, { code, msg ->
            _uiState.value = ReplyUiState(isRefresh, null, msg, false, code)
        })
    }

    /**
     * The currentPage parameter shadows the field, so this overload never changes the paging
     * counter.
     */
    fun getReplyList(id: Int, currentPage: Int, success: (ReplyListResponse) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch({
            val response = repository.getReplyList(id, currentPage)
            executeResponse(response, success, error) },
            { it.printStackTrace()
                error(-1, "网络异常")
            })
    }

    fun sendReply(id: Int, content: String, success: (ReplyItem) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch({
            val response = repository.replyComment(id.toString(),content)
            executeResponse(response, success, error) },
            { error(-1, "网络异常") })
    }
    fun sendReplyToSomebody(id: Int, content: String, toId: String, toContent: String, success: (ReplyItem) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch({
            val response = repository.replySomeone(id.toString(), content, toId, toContent)
            executeResponse(response, success, error) },
            { error(-1, "网络异常") })
    }

    fun delReply(id: Int, success: (Any) -> Unit,error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch({
            val response = repository.delReply(id.toString())
            executeResponse(response, success, error) },
            { error(-1, "网络异常")  })
    }
}

data class ReplyUiState(
    val isRefresh: Boolean,
    val showSuccess: List<ReplyItem>?,
    val showError: String?,
    val showEnd: Boolean,
    val showErrorCode: Int?
) {
    /** A first page with no replies. */
    fun isEmpty() = isRefresh && showSuccess?.isEmpty() == true
}
