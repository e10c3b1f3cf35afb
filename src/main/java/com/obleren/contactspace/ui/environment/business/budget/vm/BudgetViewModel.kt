/*
 * Runs budget-related network requests for a screen and reports each result through
 * caller-supplied callbacks. Every public method starts a coroutine in viewModelScope through
 * safeLaunch, so the work is cancelled when the ViewModel is cleared. Inside the coroutine, the
 * repository response and both callbacks go to executeResponse. If the launched block throws, the
 * error callback is invoked with code -1 and a fixed message instead.
 */
package com.obleren.contactspace.ui.environment.business.budget.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.request.BudgetBuildRequest
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.api.environment.response.ProjectDetailResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class BudgetViewModel : ViewModel() {
    /**
     * Both repositories are created here, so each ViewModel instance owns its own pair and nothing
     * is injected or shared between screens.
     */
    private val dictRepository = DictRepository()
    private val environmentRepository = EnvironmentRepository()

    /**
     * Loads a dictionary list from DictRepository. The outer error parameter is called from two
     * places: once by executeResponse, and once with code -1 when the block throws.
     */
    fun getBuildType(success: (data: DictResponse) -> Unit, error: (code: Int, message: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = dictRepository.getBuildType(),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Follows the same flow as getBuildType, but reads from getHPIndustryType.
     */
    fun getIndustryType(success: (data: DictResponse) -> Unit, error: (code: Int, message: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = dictRepository.getHPIndustryType(),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Follows the same flow as getBuildType, but reads from getProjectType.
     */
    fun getProjectType(success: (data: DictResponse) -> Unit, error: (code: Int, message: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = dictRepository.getProjectType(),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Sends the caller's request unchanged to environmentRepository.budget and delivers a
     * BudgetBuildResponse to success.
     */
    fun budget(request: BudgetBuildRequest, success: (data: BudgetBuildResponse) -> Unit, error: (onError: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = environmentRepository.budget(request),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Reuses BudgetBuildRequest, but calls changeBudget, so success receives a Project rather than
     * a BudgetBuildResponse.
     */
    fun updateBudget(request: BudgetBuildRequest, success: (data: Project) -> Unit, error: (onError: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = environmentRepository.changeBudget(request),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Fetches one project by id. This is the only method that prints the caught throwable's stack
     * trace before reporting code -1.
     */
    fun getProjectDetail(id: String, success: (data: ProjectDetailResponse) -> Unit, error: (onError: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = environmentRepository.getProjectDetail(id),
                    success = success,
                    error = error
                )
            },
            error = {
                it.printStackTrace()
                error(-1, "网络异常")
            }
        )
    }
}
