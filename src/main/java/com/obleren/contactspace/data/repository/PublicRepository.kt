/*
 * Wraps the category lookups of PublicApi in suspend functions. Each builds a request object from
 * its argument, then calls the matching endpoint on Dispatchers.IO so the caller's thread is not
 * blocked. All methods share one lazily created api and return the BaseResponse unchanged, leaving
 * checks to callers.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.project.PollutantCategoryDetail
import com.obleren.contactspace.data.api.project.api.PublicApi
import com.obleren.contactspace.data.api.project.request.RequestCategory
import com.obleren.contactspace.data.api.project.request.RequestPollutantCategory
import com.obleren.contactspace.data.api.project.response.PollutantCategory
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.data.api.project.response.ProjectCategoryDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicRepository {

    /**
     * Built by RetrofitFactory on first access, not at construction. The lazy delegate is
     * synchronized by default, so concurrent first calls get the same instance.
     */
    val api: PublicApi by lazy {
        RetrofitFactory.createApi(PublicApi::class.java)
    }

    /**
     * 获取经济行业分类
     */
    suspend fun getEconomyCategory(): BaseResponse<List<ProjectCategory>> = withContext(Dispatchers.IO) {
        // Uses the constructor defaults of RequestCategory, since this lookup takes no argument.
        val category = RequestCategory()
        api.getEconomyCategory(category)
    }

    /**
     * 获取项目类型分类
     */
    suspend fun getProjectCategory(name: String): BaseResponse<List<ProjectCategory>> = withContext(Dispatchers.IO) {
        val category = RequestCategory(name)
        api.getProjectCategory(category)
    }

    /**
     * 根据父类code查询项目子类
     */
    suspend fun getProjectCategoryDetail(code: String): BaseResponse<ProjectCategoryDetail> = withContext(Dispatchers.IO) {
        // The parent code goes in the second position with an empty first argument;
        // getPollutantCategoryDetail builds its request the same way.
        val category = RequestCategory("", code)
        api.getProjectCategoryDetail(category)
    }

    /**
     * 获取污染控制分类
     */
    suspend fun getPollutantCategory(name: String): BaseResponse<List<PollutantCategory>> = withContext(Dispatchers.IO) {
        val category = RequestPollutantCategory(name)
        api.getPollutantCategory(category)
    }

    /**
     * 根据父类code查询污染控制子类
     */
    suspend fun getPollutantCategoryDetail(code: String): BaseResponse<PollutantCategoryDetail> = withContext(Dispatchers.IO) {
        val category = RequestPollutantCategory("", code)
        api.getPollutantCategoryDetail(category)
    }
}
