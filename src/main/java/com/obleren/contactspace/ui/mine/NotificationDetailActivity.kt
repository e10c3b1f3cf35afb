/*
 * Shows one notification's title, insert time and content, fetched through MyNotificationViewModel
 * using the id passed in the "notification_id" extra. The success callback fills the three text
 * views. The failure callback either ends the session or shows the server message.
 */
package com.obleren.contactspace.ui.mine

import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityNotificationDetailBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.vm.MyNotificationViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class NotificationDetailActivity : BaseActivity<ActivityNotificationDetailBinding>() {

    val viewModel: MyNotificationViewModel by lazy {
        ViewModelProvider(this).get(MyNotificationViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        // A missing extra gives 0, and that 0 is still sent to the view model as the id.
        val notificationId = intent.getIntExtra("notification_id", 0)
        viewModel.getNotificationDetail(notificationId, {
            mBinding.notificationTitle.text = it!!.title
            mBinding.notificationDate.text = it.insertTime
            mBinding.notificationContent.text = it.content
        },{ code, msg ->
            if (code == 1001){
                // Code 1001 causes a full sign-out: the stored user is cleared, LogoutHelper logs
                // out, then MainActivity.logout runs with false. Any other code just toasts msg.
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }
}
