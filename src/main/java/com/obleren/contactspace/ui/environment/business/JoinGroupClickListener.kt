/*
 * Click handler for joining a project's group. Logged-in users trigger the view model's joinGroup
 * with the project group id, a success callback that opens the team chat and an error handler.
 * Anyone else is sent to LoginActivity.
 */
package com.obleren.contactspace.ui.environment.business

import android.view.View
import com.obleren.contactspace.data.api.environment.response.HpProjectVo
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil
import org.jetbrains.anko.startActivity

class JoinGroupClickListener(
    val activity: ProjectDetailActivity,
    val project: HpProjectVo
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (SPUtil.isLogin()) {
            // The clicked view is passed on, so the success callback opens the session only when
            // the view is non-null.
            activity.viewModel.joinGroup(
                    project.projectGroup.id,
                    JoinGroupSuccessCallback(this, view),
                    JoinGroupErrorHandler(this)
            )
        } else activity.startActivity<LoginActivity>()
    }
}
