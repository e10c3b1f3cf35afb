/*
 * Runs the two DataSiteRepository calls on viewModelScope through safeLaunch, handing each result
 * and the caller's callbacks to executeResponse. In both methods, a failure that safeLaunch
 * reports reaches the caller as error(-1, "网络异常").
 */
package com.obleren.contactspace.ui.site.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.site.response.DataSiteFile
import com.obleren.contactspace.data.api.site.response.DataSiteItem
import com.obleren.contactspace.data.repository.DataSiteRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 检测数据：records near the user, and the report of one record.
 */
class DataSiteViewModel : BaseViewModel() {

    private val repository = DataSiteRepository()

    /**
     * Coordinates are passed on in longitude, latitude order, matching the repository call.
     */
    fun getDataList(longitude: Double, latitude: Double, success: (List<DataSiteItem>) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getDataList(longitude, latitude), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    /**
     * On success, the DataSiteFile gives DataSiteActivity the file name and URL it opens in the
     * web view.
     */
    fun getDownloadUrl(id: Int, success: (DataSiteFile) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getDownloadUrl(id), success, error)
        }, {
            error(-1, "网络异常")
        })
    }
}
