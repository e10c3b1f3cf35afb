package com.obleren.contactspace.uikit.business.session.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.chat.session.action.FileAction
import com.obleren.contactspace.chat.session.action.MeetingAction
import com.obleren.contactspace.uikit.business.session.actions.BaseAction
import com.obleren.contactspace.uikit.business.session.actions.ImageAction
import com.obleren.contactspace.uikit.business.team.activity.AdvancedTeamInfoActivity

/**
 * Team chat; the header opens the team's info.
 */
class TeamMessageActivity : BaseMessageActivity() {

    override fun getSessionType() = SessionTypeEnum.Team

    override fun getActions(): List<BaseAction> = listOf(ImageAction(), FileAction(), MeetingAction())

    override fun onResume() {
        super.onResume()
        btnInfo.visibility = View.VISIBLE
        btnInfo.setOnClickListener { AdvancedTeamInfoActivity.start(this, sessionId) }
        NIMClient.getService(TeamService::class.java).queryTeam(sessionId)
            .setCallback(object : RequestCallbackWrapper<Team>() {
                override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                    if (result != null) toolbar.setTitle(result.name)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, teamId: String) {
            context.startActivity(Intent(context, TeamMessageActivity::class.java).putExtra(EXTRA_ACCOUNT, teamId))
        }
    }
}
