/*
 * Builds request objects for the online-learning list and detail endpoints from plain arguments,
 * so callers never construct OnlineLearnListRequest or OnlineLearnDetailRequest themselves. Each
 * call switches to the IO dispatcher and returns the API's BaseResponse as it comes back. The
 * client is created lazily on first use.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.learn.OnlineLearnApi
import com.obleren.contactspace.data.api.learn.request.OnlineLearnDetailRequest
import com.obleren.contactspace.data.api.learn.request.OnlineLearnListRequest
import com.obleren.contactspace.data.api.learn.response.OnlineLearnDetailResponse
import com.obleren.contactspace.data.api.learn.response.OnlineLearnListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnlineLearnRepository {

    val api: OnlineLearnApi by lazy {
        RetrofitFactory.createApi(OnlineLearnApi::class.java)
    }

    /**
     * Arguments are copied by name into the request, and page is forwarded as given with no bounds
     * check, so callers must track paging themselves.
     */
    suspend fun getOnlineLearnList(
        category: String,
        page: Int,
        recommendStatus: String
    ): BaseResponse<OnlineLearnListResponse> {
        return withContext(Dispatchers.IO) {
            api.getOnlineLearnList(
                OnlineLearnListRequest(
                    category = category,
                    page = page,
                    recommendStatus = recommendStatus
                )
            )
        }
    }

    suspend fun getOnlineLearnDetail(id: String): BaseResponse<OnlineLearnDetailResponse> {
        return withContext(Dispatchers.IO) {
            api.getOnlineLearnDetail(
                OnlineLearnDetailRequest(id = id)
            )
        }
    }
}
