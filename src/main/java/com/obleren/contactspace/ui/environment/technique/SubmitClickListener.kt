/*
 * Handles submission from ExploreEnterActivity by calling explore with true, hiding loading in
 * both callbacks. Unlike saving, success sets the refresh flags of ExploreListActivity,
 * EnvironmentMainActivity and ProjectDetailActivity and then finishes the activity.
 */
package com.obleren.contactspace.ui.environment.technique

import android.view.View
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.ProjectDetailActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class SubmitClickListener(private val activity: ExploreEnterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showLoading()
        activity.viewModel.explore(activity.id, true, {
            activity.hideLoading()
            activity.toast("提交成功")
            ExploreListActivity.needRefresh = true
            EnvironmentMainActivity.needRefresh = true
            ProjectDetailActivity.setNeedRefresh(true)
            activity.finish()

        }, { code, msg ->
            activity.hideLoading()
            // Code 1001 clears the stored user and then runs both logout calls; any other code
            // only shows the returned message.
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
