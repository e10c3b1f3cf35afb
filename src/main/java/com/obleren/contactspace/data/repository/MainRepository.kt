/*
 * Fetches two lists of MainItem from one MainApi endpoint, which tells them apart only by the type
 * field of MainRequest; each call runs on the IO dispatcher.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.main.MainApi
import com.obleren.contactspace.data.api.main.request.MainRequest
import com.obleren.contactspace.data.api.main.response.MainItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainRepository {

    val api: MainApi by lazy {
        RetrofitFactory.createApi(MainApi::class.java)
    }

    /**
     * The only difference from getActivities is the type code, "0" here and "1" there, so swapping
     * the codes swaps the lists returned.
     */
    suspend fun getBanners(): BaseResponse<List<MainItem>> {
        return withContext(Dispatchers.IO) {
            api.getMainData(MainRequest(type = "0"))
        }
    }

    suspend fun getActivities(): BaseResponse<List<MainItem>> {
        return withContext(Dispatchers.IO) {
            api.getMainData(MainRequest(type = "1"))
        }
    }
}
