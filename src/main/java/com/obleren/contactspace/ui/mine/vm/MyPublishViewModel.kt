/*
 * Lists and deletes the user's published topics. Both methods launch in viewModelScope via
 * safeLaunch, call TopicRepository, and pass its result with the caller's callbacks to
 * executeResponse. No state is kept between calls.
 */
package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.topic.response.MyPublishResponse
import com.obleren.contactspace.data.api.topic.response.Record
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class MyPublishViewModel : BaseViewModel() {

    // 接口
    private val repository = TopicRepository()

    // 获取我的发布
    fun getMyPublish(
        currentPage: Int,
        success: (result: MyPublishResponse) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) = safeLaunch(
        viewModelScope, {
            // currentPage is passed straight to the repository; the page size is not set here.
            val result = repository.getMyPublish(currentPage)
            executeResponse(result, success, error)
        }, {
            error(-1, "网络异常")
        }
    )

    // 删除我的发布
    fun deleteDiscuss(
        id: String,
        success: (result: Record) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) = safeLaunch(
        viewModelScope, {
            // The delete result is given to success as a Record. The list is not reloaded here, so
            // any refresh through getMyPublish is left to the caller.
            val result = repository.deleteDiscuss(id)
            executeResponse(result, success, error)
        }, {
            error(-1, "网络异常")
        }
    )
}
