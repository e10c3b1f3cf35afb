/*
 * Runs the learning screens' network requests on viewModelScope and reports results through
 * caller-supplied callbacks. Each method starts a safeLaunch block that calls a repository and
 * passes the response, with both callbacks, to executeResponse. If the block throws, the second
 * lambda calls error with code -1 and the fixed message "网络异常". getType uses DictRepository; the
 * list and detail calls use OnlineLearnRepository.
 */
package com.obleren.contactspace.ui.learn.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.learn.response.OnlineLearnDetailResponse
import com.obleren.contactspace.data.api.learn.response.OnlineLearnListResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.OnlineLearnRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class OnlineLearnViewModel : BaseViewModel() {

    private val repository = OnlineLearnRepository()
    private val dictRepository = DictRepository()

    fun getType(
        success: (DictResponse) -> Unit,
        error: (errCode: Int, errMsg: String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val response = dictRepository.getVideoType()
            executeResponse(response, success, error)
        }, {
            // Unlike the other two methods, this failure handler reports the error without
            // printing the stack trace.
            error.invoke(-1, "网络异常")
        })
    }

    fun getOnlineLearnList(
        category: String, recommendStatus: String, page: Int,
        success: (OnlineLearnListResponse) -> Unit,
        error: (errCode: Int, errMsg: String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            // The repository takes page before recommendStatus, which is a different order from
            // this method's parameters.
            val response = repository.getOnlineLearnList(category, page, recommendStatus)
            executeResponse(response, success, error)
        }, {
            it.printStackTrace()
            error.invoke(-1, "网络异常")
        })
    }

    fun getOnlineLearnDetail(
        id:String,
        success: (OnlineLearnDetailResponse) -> Unit,
        error: (errCode: Int, errMsg: String) -> Unit
    ){
        viewModelScope.safeLaunch({
            val response = repository.getOnlineLearnDetail(id)
            executeResponse(response, success, error)
        }, {
            it.printStackTrace()
            error.invoke(-1, "网络异常")
        })
    }
}
