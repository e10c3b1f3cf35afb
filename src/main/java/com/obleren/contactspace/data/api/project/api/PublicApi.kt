/*
 * Declares the Retrofit endpoints that load project classifications in two tiers. Each tier pairs
 * list calls returning parent categories with a detail call returning one category's detail
 * object. The economy/project tier sends RequestCategory to hpEconomyCategory and
 * hpProjectCategory paths. The pollutant-monitoring tier sends RequestPollutantCategory to
 * hpPollutant paths.
 */
package com.obleren.contactspace.data.api.project.api

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.project.PollutantCategoryDetail
import com.obleren.contactspace.data.api.project.request.RequestCategory
import com.obleren.contactspace.data.api.project.request.RequestPollutantCategory
import com.obleren.contactspace.data.api.project.response.PollutantCategory
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.data.api.project.response.ProjectCategoryDetail
import retrofit2.http.Body
import retrofit2.http.POST

interface PublicApi {

    // **********************************集成化的分类一级（环保经济，环保共享）**************************************

    /**
     * 父分类接口
     */
    @POST("hpEconomyCategory/selectEconomyCategoryList")
    suspend fun getEconomyCategory(@Body rquest: RequestCategory): BaseResponse<List<ProjectCategory>>

    /**
     * 项目分类列表
     */
    @POST("hpProjectCategory/selectProjectCategoryList")
    suspend fun getProjectCategory(@Body rquest: RequestCategory): BaseResponse<List<ProjectCategory>>

    /**
     * 通过第一层分类获取该分类下二级分类（经济环保，不检测分类领域）
     */
    @POST("hpProjectCategory/getDetailByCode")
    suspend fun getProjectCategoryDetail(@Body rquest: RequestCategory): BaseResponse<ProjectCategoryDetail>


    // **********************************集成化的分类二级（监测污染）**************************************

    /**
     * 监测污染父分类接口
     */
    @POST("hpPollutant/selectProjectCategoryList")
    suspend fun getPollutantCategory(@Body rquest: RequestPollutantCategory): BaseResponse<List<PollutantCategory>>

    /**
     * 通过第一层分类获取该分类下二级分类（检测污染）
     */
    @POST("hpPollutant/getDetail")
    suspend fun getPollutantCategoryDetail(@Body rquest: RequestPollutantCategory): BaseResponse<PollutantCategoryDetail>

}
