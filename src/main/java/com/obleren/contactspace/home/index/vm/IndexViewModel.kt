/*
 * Backs the home screen: it loads articles, banners, activities, project lists, message data,
 * regions and the user profile, and claims ("grabs") projects, each through one repository call.
 * Every public method launches its work with safeLaunch in viewModelScope and hands the repository
 * response to executeResponse along with the caller's success and error callbacks. Each method
 * also passes safeLaunch a second lambda that reports code -1 with a fixed message. Apart from the
 * repository instances, nothing is shared between calls. Results reach the caller only through the
 * callbacks, since every method returns Unit.
 */
package com.obleren.contactspace.home.index.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.article.response.ArticleListResponse
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.main.response.MainItem
import com.obleren.contactspace.data.api.project.response.ResponsePublicProject
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentMonitorRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.data.repository.MainRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class IndexViewModel : BaseViewModel() {

    /**
     * The repositories are built once per view model and live as long as it does. Some are shared:
     * userRepository serves both getMessages and getUserInfo, and environmentRepository serves
     * getProjectList and grab.
     */
    private val dictRepository = DictRepository()

    private val articleRepository = ArticleRepository()

    private val userRepository = UserRepository()

    private val mainRepository = MainRepository()

    private val environmentRepository = EnvironmentRepository()

    private val acceptanceRepository = AcceptanceRepository()

    private val emergencyRepository = EmergencyRepository()

    private val environmentMonitorRepository = EnvironmentMonitorRepository()

    /**
     * Fetches one page of index articles filtered by province and city. The page, province and
     * city go to the repository in the same order they arrive here.
     */
    fun getArticleList(
        currentPage: Int,
        provinceId: Int,
        cityId: Int,
        success: (data: ArticleListResponse) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = articleRepository.getIndexArticleList(currentPage,provinceId,cityId)
            executeResponse(response, success, error)
        }, {
            // The same fallback appears in every method. It always gives code -1 and one fixed
            // message, carrying no detail from the failure itself.
            error(-1, "网络异常")
        })
    }

    fun getBanners(
        success: (data: List<MainItem>) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = mainRepository.getBanners()
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getActivities(
        success: (data: List<MainItem>) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = mainRepository.getActivities()
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getProjectList(
        projectType: String,
        currentPage: Int,
        success: (data: ResponsePublicProject) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            // The repository takes the page before the project type, the reverse of this method's
            // parameter order.
            val response = environmentRepository.getGrabProject(currentPage,projectType)
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    /**
     * Unlike the other loaders, success receives a single Int rather than a list or an object.
     */
    fun getMessages(
        success: (data: Int) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = userRepository.getMessages()
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getAreaInfo(
        success: (data: List<RegionResponse>) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = dictRepository.getAreaInfo()
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getUserInfo(
        success: (data: User) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = userRepository.getUserInfo()
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    /**
     * Claims the project with the given id, routing the request by projectType to one of four
     * repositories.
     */
    fun grab(projectType: String,id: String,
             success: (data: Any) -> Unit,
             error: (errorCode: Int, errorMsg: String) -> Unit){
        safeLaunch(viewModelScope, {
            // Types "1" to "4" select the environment, emergency, acceptance and
            // environment-monitor repositories. For example, "4" calls grabProject rather than
            // grab. Any other value falls back to environmentRepository.grab, the same as "1".
            val response = when(projectType){
                "1"-> environmentRepository.grab(id)
                "2"-> emergencyRepository.grab(id)
                "3"-> acceptanceRepository.grab(id)
                "4"-> environmentMonitorRepository.grabProject(id)
                else -> environmentRepository.grab(id)
            }
            // The branches can return responses of differing types. The result is therefore cast
            // to BaseResponse<Any>, so one success callback typed Any serves every branch.
            executeResponse(response as BaseResponse<Any>, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

}
