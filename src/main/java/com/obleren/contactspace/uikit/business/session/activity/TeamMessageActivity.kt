/*
 * Shows a team chat through the base message screen, with the Team session type and image, file
 * and meeting actions. While the screen exists it is registered with the default EventBus. A
 * StartMeetingLiveEvent asks the live view model for the team's room, and the answer decides
 * between joining as audience and starting as host. Each resume shows the info button, points it
 * at the team info screen and refreshes the title from the team's name.
 */
package com.obleren.contactspace.uikit.business.session.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.chat.session.action.FileAction
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.session.action.MeetingAction
import com.obleren.contactspace.event.StartMeetingLiveEvent
import com.obleren.contactspace.live.activity.AudienceActivity
import com.obleren.contactspace.live.activity.LiveActivity
import com.obleren.contactspace.live.viewmodel.LiveViewModel
import com.obleren.contactspace.uikit.business.session.actions.BaseAction
import com.obleren.contactspace.uikit.business.session.actions.ImageAction
import com.obleren.contactspace.uikit.business.team.activity.AdvancedTeamInfoActivity
import com.obleren.contactspace.util.extensions.toast
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Team chat; the header opens the team's info.
 */
class TeamMessageActivity : BaseMessageActivity() {

    override fun getSessionType() = SessionTypeEnum.Team

    override fun getActions(): List<BaseAction> = listOf(ImageAction(), FileAction(), MeetingAction())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for onStartMeeting to receive events. onDestroy unregisters
        // before the base teardown.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The meeting action: a meeting on air is joined (its host rejoins as host), otherwise one is started. */
    @Subscribe
    fun onStartMeeting(event: StartMeetingLiveEvent) {
        ViewModelProvider(this).get(LiveViewModel::class.java).getRoomInfo(sessionId, {
            // Joins as audience only when room info exists, its status is "1" or "2", and its host
            // account differs from the logged-in one. A missing room, any other status, or the
            // user's own room starts the meeting as host.
            if (it != null && (it.status == "1" || it.status == "2") && it.accId != NimCache.getAccount()) {
                AudienceActivity.start(this, sessionId, it.orientation)
            } else {
                LiveActivity.start(this, sessionId, true, true)
            }
        }, { code, msg ->
            if (code == 1005 || code == 2602) LiveActivity.start(this, sessionId, true, true) else toast(msg)
        })
    }

    override fun onResume() {
        super.onResume()
        btnInfo.visibility = View.VISIBLE
        btnInfo.setOnClickListener { AdvancedTeamInfoActivity.start(this, sessionId) }
        // The title is re-read from the team on every resume, so a new name shows on return from
        // the info screen. A null team leaves the previous title.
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
