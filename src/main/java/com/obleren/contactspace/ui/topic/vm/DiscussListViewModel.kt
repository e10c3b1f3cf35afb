/*
 * Fetches a topic's discussions page by page and toggles the like on one discussion, each call
 * launched in viewModelScope. Both methods hand the repository response to executeResponse, which
 * routes it to the success or error callback, and a failure caught by safeLaunch reports code -1
 * with a network-error message.
 */
package com.obleren.contactspace.ui.topic.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.topic.response.DiscussListResponse
import com.obleren.contactspace.data.repository.DiscussRepository
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class DiscussListViewModel : BaseViewModel() {
    private val repository = TopicRepository()
    private val discussRepository = DiscussRepository()

    /**
     * 话题下的讨论，keyword 为空时不筛选
     */
    fun getDiscussList(topicId: String, currentPage: Int, keyword: String, success: (DiscussListResponse?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getDiscussList(topicId, currentPage, keyword), success, error)
        }, { error(-1, "网络异常") })
    }

    /**
     * isGood：已点赞时取消，否则点赞
     */
    fun goodStatus(id: Int, isGood: Boolean, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // Both branches report through the same untyped success callback, so the caller must
            // flip its own like state after a success.
            val response = if (isGood) discussRepository.noGood(id) else discussRepository.good(id)
            executeResponse(response, success, error)
        }, { error(-1, "网络异常") })
    }
}
