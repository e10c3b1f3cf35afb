/*
 * Shows a team found by id and lets the user ask to join it. init reads the id from the intent,
 * fills the header from TeamService.searchTeam, and sets the join button to call applyJoinTeam.
 * The result code then decides what happens: open the chat, wait for approval, or show an error.
 * Use start so the id is put in the intent.
 */
package com.obleren.contactspace.chat.team.activity

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.databinding.NimAdvancedTeamJoinActivityBinding
import com.obleren.contactspace.util.extensions.toast

/**
 * A team the user is not in: its name, kind and size, and a button to join.
 */
class AdvancedTeamJoinActivity : BaseActivity<NimAdvancedTeamJoinActivityBinding>() {

    /**
     * Set in init from EXTRA_ID; the join button handler reads it later.
     */
    private lateinit var teamId: String

    override fun init() {
        // Throws if the activity was started without EXTRA_ID.
        teamId = intent.getStringExtra(EXTRA_ID)!!
        NIMClient.getService(TeamService::class.java).searchTeam(teamId)
            .setCallback(object : RequestCallbackWrapper<Team>() {
                override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                    // For a null team, only the toast is shown; the join button below is still set
                    // up.
                    if (result == null) {
                        toast("群不存在")
                        return
                    }
                    mBinding.teamName.text = result.name
                    // Any type other than Advanced gets the discussion-group label.
                    mBinding.teamType.text = if (result.type == TeamTypeEnum.Advanced) "高级群" else "讨论组"
                    mBinding.memberCount.text = "${result.memberCount}人"
                    mBinding.teamHeadImage.loadAvatar(result.icon)
                }
            })
        mBinding.applyJoin.setOnClickListener {
            NIMClient.getService(TeamService::class.java).applyJoinTeam(teamId, "")
                .setCallback(object : RequestCallbackWrapper<Team>() {
                    override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                        // 200 means the user joined right away: open the team chat and close this
                        // screen.
                        if (code == 200) {
                            toast("已加入群")
                            SessionHelper.startTeamSession(this@AdvancedTeamJoinActivity, teamId)
                            finish()
                        } else if (code == ResponseCode.RES_TEAM_APPLY_SUCCESS.toInt()) {
                            toast("申请已发送，等待群主验证")
                        } else {
                            toast("加入失败: $code")
                        }
                    }
                })
        }
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * Puts teamId under EXTRA_ID, which init requires.
         */
        @JvmStatic
        fun start(context: Context, teamId: String) {
            context.startActivity(Intent(context, AdvancedTeamJoinActivity::class.java).putExtra(EXTRA_ID, teamId))
        }
    }
}
