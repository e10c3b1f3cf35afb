/*
 * Exposes four callback-based loads for expert screens: a paged expert list, one expert's details,
 * the region list and the expert type dictionary. Each method starts a coroutine in viewModelScope
 * through safeLaunch, asks ExpertRepository or DictRepository for a response, and hands it to
 * executeResponse along with the caller's success and error callbacks. If the block passed to
 * safeLaunch fails, its error handler reports code -1 with a fixed network-error message through
 * the same error callback, so callers have a single error path.
 */
package com.obleren.contactspace.ui.expert.vm

import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.expert.request.ExpertDetailRequest
import com.obleren.contactspace.data.api.expert.request.ExpertListRequest
import com.obleren.contactspace.data.api.expert.response.ExpertDetailResponse
import com.obleren.contactspace.data.api.expert.response.ExpertListResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.ExpertRepository
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExpertViewModel : BaseViewModel() {

    /**
     * Each view model instance creates its own repositories, and the expert type dictionary comes
     * from ExpertRepository, not DictRepository.
     */
    private val repository = ExpertRepository()
    private val dictRepository = DictRepository()

    /**
     * 获取专家列表
     */
    fun getExpertList(
        industry: String,
        expertName: String,
        page: Int,
        provinceId: String,
        cityId: String,
        success: (ExpertListResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            // The token is read from SPUtil on each call, and the page size is always 10, whatever
            // page is asked for.
            val request = ExpertListRequest(
                SPUtil.token,
                industry,
                expertName,
                page,
                10,
                provinceId,
                cityId
            )
            val response = repository.getExpertList(request)
            executeResponse(response, success, error)
        }, error = {
            error(-1, "网络异常")
        })
    }

    /**
     * 获取专家详情
     */
    fun getExpertDetail(
        id: Int,
        success: (ExpertDetailResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            // Detail requests also carry the stored token, while the region and type lookups pass
            // no token from here.
            val request = ExpertDetailRequest(
                SPUtil.token, id
            )
            val response = repository.getExpertDetail(request)
            executeResponse(response, success, error)
        }, error = {
            error(-1, "网络异常")
        })
    }

    /**
     * 获取地区列表
     */
    fun getRegion(
        success: (List<RegionResponse>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = dictRepository.getRegion()
            executeResponse(response, success, error)
        }, error = {
            error(-1, "网络异常")
        })
    }

    /**
     * 获取字典列表
     */
    fun getExpertTypeList(
        success: (DictResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = repository.getExpertTypeList()
            executeResponse(response, success, error)
        }, error = {
            error(-1, "网络异常")
        })
    }
}
