/*
 * ViewModel for the home index screen: it loads article-type tabs, pages through articles filtered
 * by the selected type and city, and fetches banners, activities, user info, census and region
 * data. Article pages are published through uiState as PagerUIModel values. The other requests
 * report back only through the success and error lambdas the caller passes in. currentTypeLiveData
 * must hold a value before getArticleList runs, so getArticleType or changeCurrentType has to come
 * first.
 */
package com.obleren.contactspace.home.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.article.response.Record
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.main.response.MainItem
import com.obleren.contactspace.data.api.user.response.CensusResponse
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.MainRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class IndexViewModel : ViewModel() {
    private val dictRepository = DictRepository()
    private val articleRepository = ArticleRepository()//文章
    private val mainRepository = MainRepository()//banner等信息
    private val userRepository = UserRepository()//获取用户信息

    private val _uiState = MediatorLiveData<PagerUIModel<Record>>()
    val uiState: LiveData<PagerUIModel<Record>> get() = _uiState

    /**
     * Holds the next page to request. It goes up only after a page is accepted and is reset to 1
     * on refresh.
     */
    private var currentPage = 1// 当前页码

    val tabNamesLiveData = MutableLiveData<List<DictItem>>()//Tab头部
    val currentTypeLiveData = MutableLiveData<String>()//当前文章类型

    val currentTypeIndex = MutableLiveData<Int>()//当前文章下标

    /**
     * Stays 0 until changeCity is called and is sent with every article request.
     */
    private var cityId = 0 //当前城市

    fun getArticleType(error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(dictRepository.getIndexArticleType(), {
                if (it != null) {
                    tabNamesLiveData.value = it.children
                    // An empty type means the first ("all") tab, the same value changeCurrentType
                    // sets for index 0.
                    currentTypeLiveData.value = ""
                }
            }, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getArticleList(isRefresh: Boolean) {
        safeLaunch(viewModelScope, {
            // Loading is emitted before the page reset and the request, so the UI shows progress
            // even when the call later fails.
            emitArticleUIState(showLoading = true)
            //刷新时页码重置为1
            if (isRefresh) {
                currentPage = 1
            }
            // The !! requires a type to have been set by getArticleType or changeCurrentType, even
            // if it is only an empty string.
            executeResponse(articleRepository.getIndexArticleList(currentTypeLiveData.value!!, currentPage, cityId), {
                if (it != null) {
                    // Example: with pages = 3 and currentPage = 3, the records are shown and
                    // currentPage becomes 4. On the next call pages 3 < 4, so the returned records
                    // are shown with showEnd and the counter stops rising.
                    if (it.pages >= currentPage) {
                        emitArticleUIState(showSuccess = it.records, isRefresh = isRefresh)
                        currentPage++
                    } else {
                        emitArticleUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                    }
                } else {
                    // A null body is treated as the end of the list, with no records.
                    emitArticleUIState(showEnd = true)
                }
            }, { code, msg ->
                emitArticleUIState(showErrorCode = code, showError = msg)
            })
        }, {
            emitArticleUIState(showErrorCode = -1, showError = "网络异常")
        })
    }

    fun changeCurrentType(index: Int) {
        currentTypeIndex.value = index
        if (index == 0) {
            currentTypeLiveData.value = ""
        } else {
            // Tab 0 is the "all" entry and has no item in tabNamesLiveData, so the index is
            // shifted by one. For example, index 2 reads tabNamesLiveData[1].`val`. The tab list
            // must already be loaded.
            currentTypeLiveData.value = tabNamesLiveData.value!![index - 1].`val`
        }
    }

    fun changeCity(cityId: Int) {
        // Only stores the city. The list is not reloaded here, so the new city applies from the
        // next getArticleList call.
        this.cityId = cityId
    }

    private fun emitArticleUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: MutableList<Record>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false,
    ) {
        // Each emission builds a whole new model, and any flag not passed falls back to false or
        // null. A loading state therefore also clears an earlier error or end flag.
        val uiModel = PagerUIModel(showLoading, showErrorCode, showError, showSuccess, showEnd, isRefresh, isEmpty)
        _uiState.value = uiModel
    }

    //获取Banner等信息
    fun getBanners(success: (MutableList<MainItem>) -> Unit, error: (errorCode: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(mainRepository.getBanners(), {
                // Server-side failures go to the caller's error lambda. The second block maps
                // everything else to code -1.
                success(it)
            }, error)
        }, {
            error(-1, "网络异常")
        })
    }

    //获取活动信息
    fun getActivities(success: (MutableList<MainItem>) -> Unit, error: (errorCode: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(mainRepository.getActivities(), {
                success(it)
            }, error)
        }, {
            error(-1, "网络异常")
        })
    }

    //获取用户信息
    fun getUserInfo(success: (User) -> Unit, error: (errorCode: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(userRepository.getUserInfo(), {
                success(it)
            }, error)
        }, {
            // Unlike the banner, activity and census calls, this failure path also prints the
            // stack trace before reporting -1.
            it.printStackTrace()
            error(-1, "网络异常")
        })
    }

    //获取统计信息
    fun getCensus(success: (CensusResponse) -> Unit, error: (errorCode: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(userRepository.getCensus(), {
                success(it)
            }, error)
        }, {
            error(-1, "网络异常")
        })
    }

    //获取城市信息
    fun getAreaInfo(success: (MutableList<RegionResponse>) -> Unit, error: (errorCode: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(dictRepository.getAreaInfo(), {
                success(it)
            }, error)
        }, {
            it.printStackTrace()
            error(-1, "网络异常")
        })
    }

}
