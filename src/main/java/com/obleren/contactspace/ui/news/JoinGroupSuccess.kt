/*
 * Success callback for joining the article's group chat.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.data.api.chat.response.JoinGroupResponse
import com.obleren.contactspace.util.extensions.toast

internal class JoinGroupSuccess(private val activity: NewsDetailActivity): (JoinGroupResponse?) -> Unit {
    override fun invoke(data: JoinGroupResponse?) {
        // The toast appears even for a null response, but the refresh flag and the team session
        // follow only a non-null one. Loading is not hidden here, unlike in the create-group
        // callbacks.
        activity.toast("加群成功")
        data?.let {
            NewsDetailActivity.needRefresh = true
            SessionHelper.startTeamSession(activity, data.teamId)
        }
    }

}
