/*
 * Wraps the expert endpoints and one dictionary lookup in suspend functions that run each network
 * call on the IO dispatcher. Both API clients come from RetrofitFactory and are reused for the
 * repository's lifetime. Each method returns the API's BaseResponse without checking or changing
 * it.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.dict.DictApi
import com.obleren.contactspace.data.api.dict.request.DictRequest
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.expert.ExpertApi
import com.obleren.contactspace.data.api.expert.request.ExpertDetailRequest
import com.obleren.contactspace.data.api.expert.request.ExpertListRequest
import com.obleren.contactspace.data.api.expert.response.ExpertDetailResponse
import com.obleren.contactspace.data.api.expert.response.ExpertListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExpertRepository {
    
    /**
     * Built on the first expert call rather than at construction, so creating the repository makes
     * no client until a request needs one.
     */
    private val api: ExpertApi by lazy {
        RetrofitFactory.createApi(ExpertApi::class.java)
    }
    
    private val dictApi: DictApi by lazy {
        RetrofitFactory.createApi(DictApi::class.java)
    }
    
    /**
     * Expert categories come from the shared dictionary endpoint, looked up by the fixed key
     * cms_expert_type, not from ExpertApi.
     */
    suspend fun getExpertTypeList(): BaseResponse<DictResponse> {
        return withContext(Dispatchers.IO) {
            dictApi.dict(DictRequest("cms_expert_type"))
        }
    }

    suspend fun getExpertList(request: ExpertListRequest): BaseResponse<ExpertListResponse> {
        return withContext(Dispatchers.IO) {
            api.getExpertList(request)
        }
    }

    suspend fun getExpertDetail(request: ExpertDetailRequest): BaseResponse<ExpertDetailResponse> {
        return withContext(Dispatchers.IO) {
            api.getExpertDetail(request)
        }
    }
}
