package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.Notification
import com.obleren.contactspace.entity.NotificationList
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 系统通知：the list and one notice.
 */
class MyNotificationViewModel : BaseViewModel() {

    private val repository = UserRepository()

    fun getNotificationList(page: Int, success: (NotificationList?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getNotificationList(page), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getNotificationDetail(id: Int, success: (Notification?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getNotificationDetail(id), success, error)
        }, {
            error(-1, "网络异常")
        })
    }
}
