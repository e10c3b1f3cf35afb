/*
 * Handles the save action on ExploreEnterActivity by showing loading and calling the view model's
 * explore with false, hiding loading in both callbacks. Success marks ProjectDetailActivity for
 * refresh and keeps the screen open; failure shows the message, or for code 1001 clears the stored
 * user and logs out.
 */
package com.obleren.contactspace.ui.environment.technique

import android.view.View
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.ProjectDetailActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class SaveClickListener(private val activity: ExploreEnterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showLoading()
        activity.viewModel.explore(activity.id, false, {
            activity.hideLoading()
            activity.toast("保存成功")
            ProjectDetailActivity.setNeedRefresh(true)

        }, { code, msg ->
            activity.hideLoading()
            if (code == 1001) {
                activity.toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(activity, false)
            } else {
                activity.toast(msg)
            }
        })

    }
}
