/*
 * Loads the topic categories from the dictionary repository, and the topic list filtered by
 * category and title, for a topic picker. Each call runs in viewModelScope and hands the response
 * to executeResponse for the success or failed callback. A failure caught by safeLaunch is
 * reported as code -1 with a network-error message.
 */
package com.obleren.contactspace.ui.topic.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.topic.response.TopicListResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class TopicSelectViewModel : BaseViewModel() {
    private val dictRepository = DictRepository()
    private val repository = TopicRepository()

    /**
     * 话题分类
     */
    fun getType(success: (DictResponse?) -> Unit, failed: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(dictRepository.getTopicType(), success, failed)
        }, { failed(-1, "网络异常") })
    }

    /**
     * 话题列表，type 为空时不分类
     */
    fun getTopicList(type: String, title: String, currentPage: Int, success: (TopicListResponse?) -> Unit, failed: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // The arguments are reordered to the repository's type, page, title.
            executeResponse(repository.getTopicList(type, currentPage, title), success, failed)
        }, { failed(-1, "网络异常") })
    }
}
