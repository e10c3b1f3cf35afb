/*
 * Fetches one page of income records in viewModelScope and routes the response through
 * executeResponse to the success or error callback.
 */
package com.obleren.contactspace.ui.wallet.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.income.response.IncomeListResponse
import com.obleren.contactspace.data.repository.IncomeRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 收入账单
 */
class BillListViewModel : BaseViewModel() {

    private val repository = IncomeRepository()

    fun getIncomeList(page: Int, success: (IncomeListResponse) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getIncomeList(page), success, error)
        }, {
            // A failure caught by safeLaunch reaches the screen as code -1, and the screen shows
            // only the message.
            error(-1, "网络异常")
        })
    }
}
