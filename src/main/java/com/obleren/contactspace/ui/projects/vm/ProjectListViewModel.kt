/*
 * Fetches one page of published projects from ArticleRepository and passes the result, with the
 * caller's callbacks, to executeResponse on viewModelScope. When safeLaunch reports a failure, the
 * caller gets error(-1, "网络异常") instead.
 */
package com.obleren.contactspace.ui.projects.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.article.response.ResponseProjectList
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 项目公示列表
 */
class ProjectListViewModel : BaseViewModel() {

    private val repository = ArticleRepository()

    fun getProjectList(page: Int, success: (ResponseProjectList) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getProjectList(page), success, error)
        }, {
            error(-1, "网络异常")
        })
    }
}
