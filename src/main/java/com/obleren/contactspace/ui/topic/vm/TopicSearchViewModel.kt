/*
 * Searches topics by title in viewModelScope and passes each page's response to executeResponse. A
 * failure caught by safeLaunch is reported as code -1.
 */
package com.obleren.contactspace.ui.topic.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.topic.response.TopicListResponse
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class TopicSearchViewModel : BaseViewModel() {
    private val repository = TopicRepository()

    /**
     * 搜索话题（所有类型）
     */
    fun getTopicList(title: String, currentPage: Int, success: (TopicListResponse?) -> Unit, failed: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // The repository's argument order is type, page, title, so the search text goes last.
            executeResponse(repository.getTopicList("", currentPage, title), success, failed)
        }, { failed(-1, "网络异常") })
    }
}
