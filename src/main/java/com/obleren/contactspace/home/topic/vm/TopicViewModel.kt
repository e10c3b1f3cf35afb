/*
 * Wraps the topic type and topic list requests for the UI. Each runs on viewModelScope through
 * safeLaunch and hands the repository result, with both callbacks, to executeResponse. Any failure
 * caught there becomes error code -1 with a fixed network message.
 */
package com.obleren.contactspace.home.topic.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.topic.response.TopicListResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class TopicViewModel : BaseViewModel() {
    private val dictRepository = DictRepository()
    private val topicRepository = TopicRepository()
    fun getType(success: (DictResponse) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            with(dictRepository.getTopicType()) { executeResponse(this, success, error) }
        }, { error(-1, "网络异常") })
    }

    fun getTopicList(type: String,title:String, currentPage: Int, success: (TopicListResponse) -> Unit, error: (Int, String) -> Unit){
        safeLaunch(viewModelScope,{
            // The repository takes the page before the title, the reverse of this method's
            // parameter order.
            with(topicRepository.getTopicList(type,currentPage,title)){
                executeResponse(this,success,error)
            }
        },{
            // Only the list request logs the stack trace before reporting the error.
            it.printStackTrace()
            error(-1,"网络异常")
        })
    }
}
