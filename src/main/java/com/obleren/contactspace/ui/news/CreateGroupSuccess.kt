/*
 * Success callback for creating the article's group chat: it hides loading, confirms with a toast
 * and swaps the create button for the group row.
 */
package com.obleren.contactspace.ui.news

import android.view.View
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.data.api.chat.response.CreateGroupResponse
import com.obleren.contactspace.util.extensions.toast

internal class CreateGroupSuccess(private val activity: NewsDetailActivity): (CreateGroupResponse?) -> Unit {
    override fun invoke(data: CreateGroupResponse?) {
        activity.hideLoading()
        activity.toast("创建成功")
        // The shared static flag is set even when data is null, so any successful call marks the
        // list for refresh.
        NewsDetailActivity.needRefresh = true
        // Only a non-null response updates the layout and opens the team session for its teamId.
        data?.let {
            activity.mBinding.btnCreateTeam.visibility = View.GONE
            activity.mBinding.groupLayout.visibility = View.VISIBLE
            activity.mBinding.tvGroupName.text = data.title
            SessionHelper.startTeamSession(activity, data.teamId)
        }
    }
}
