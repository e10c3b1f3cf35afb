/*
 * Two network reads on DataSiteApi, each run on the IO dispatcher through withContext. The list
 * call sends only coordinates and no token. The download call sends the stored token together with
 * the record id.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.site.DataSiteApi
import com.obleren.contactspace.data.api.site.request.DataDetailRequest
import com.obleren.contactspace.data.api.site.request.DataListRequest
import com.obleren.contactspace.data.api.site.response.DataSiteFile
import com.obleren.contactspace.data.api.site.response.DataSiteItem
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Detection records near a point, and the report file of a bought record. */
class DataSiteRepository {

    private val api: DataSiteApi by lazy {
        RetrofitFactory.createApi(DataSiteApi::class.java)
    }

    suspend fun getDataList(longitude: Double, latitude: Double): BaseResponse<List<DataSiteItem>> = withContext(Dispatchers.IO) {
        // detectType is always sent as an empty string here, so callers cannot choose it.
        api.getDataList(DataListRequest(longitude = longitude, latitude = latitude, detectType = ""))
    }

    suspend fun getDownloadUrl(id: Int): BaseResponse<DataSiteFile> = withContext(Dispatchers.IO) {
        api.getDownloadUrl(DataDetailRequest(SPUtil.getToken(), id))
    }
}
