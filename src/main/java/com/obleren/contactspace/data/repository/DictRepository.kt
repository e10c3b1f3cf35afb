/*
 * Fetches dictionary entries and the region tree from DictApi on the IO dispatcher. Every public
 * dictionary getter calls the private dict helper with a fixed type key. Adding a dictionary
 * therefore means adding one more one-line wrapper.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.NoArgRequest
import com.obleren.contactspace.data.api.dict.DictApi
import com.obleren.contactspace.data.api.dict.request.DictRequest
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One dictionary type per method; regions come as a province → city → district tree. */
class DictRepository {

    private val api: DictApi by lazy {
        RetrofitFactory.createApi(DictApi::class.java)
    }

    /**
     * Single place that wraps a type key in DictRequest and switches to IO; no token is sent.
     */
    private suspend fun dict(type: String): BaseResponse<DictResponse> = withContext(Dispatchers.IO) {
        api.dict(DictRequest(type))
    }

    suspend fun getProjectType() = dict("hp_project_type")

    suspend fun getProjectState() = dict("hp_project_status")

    suspend fun getBuildType() = dict("hp_build_nature")

    suspend fun getHPIndustryType() = dict("hp_industry_type")

    suspend fun getIndustryType() = dict("sys_industry")

    suspend fun getReportType() = dict("hp_report_type")

    suspend fun getSituationType() = dict("hp_project_situation")

    suspend fun getTopicType() = dict("topic_type")

    suspend fun getVideoType() = dict("cms_video_category")

    suspend fun getIndexArticleType() = dict("cms_article_type")

    /**
     * Sends an empty NoArgRequest body and returns the list of top-level regions.
     */
    suspend fun getAreaInfo(): BaseResponse<List<RegionResponse>> = withContext(Dispatchers.IO) {
        api.regionTree(NoArgRequest())
    }

    /**
     * Alias that returns exactly what getAreaInfo returns.
     */
    suspend fun getRegion() = getAreaInfo()
}
