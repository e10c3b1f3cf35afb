/*
 * Creates a NIM team of type Normal or Advanced with the chosen members and opens the new team's
 * chat when creation succeeds. Both public entry points call create. The team name is made from up
 * to three user names, or a default name when no members were chosen. createNormalTeam can pass a
 * callback; it is told the result after this helper has shown its own toast.
 */
package com.obleren.contactspace.chat.team

import android.content.Context
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.uikit.common.ToastHelper
import java.io.Serializable

/**
 * Creates a discussion group or an advanced team with the chosen members and opens its chat.
 */
object TeamCreateHelper {

    /**
     * The callback gets the SDK result after the toast is shown and the team chat has been
     * started.
     */
    @JvmStatic
    fun createNormalTeam(context: Context, memberAccounts: ArrayList<String>, isNeedBack: Boolean, callback: RequestCallback<CreateTeamResult>?) {
        create(context, TeamTypeEnum.Normal, "讨论组", memberAccounts, callback)
    }

    @JvmStatic
    fun createAdvancedTeam(context: Context, memberAccounts: ArrayList<String>?) {
        // A null member list becomes an empty one, so the team is created with the default name
        // and no chosen members.
        create(context, TeamTypeEnum.Advanced, "高级群", memberAccounts ?: arrayListOf(), null)
    }

    private fun create(context: Context, type: TeamTypeEnum, defaultName: String, members: List<String>, callback: RequestCallback<CreateTeamResult>?) {
        // The current account comes first, then take(3). For example, members [b, c, d] give names
        // for [me, b, c]; d is left out of the name.
        val names = (listOf(NimCache.getAccount()) + members).take(3).map { UserInfoHelper.getUserName(it) }
        // With members a and b, the name is "me、a、b". With no members, the default name is used,
        // even though one name was computed.
        val name = if (members.isEmpty()) defaultName else names.joinToString("、")
        val fields = hashMapOf<TeamFieldEnum, Serializable>(TeamFieldEnum.Name to name)
        // The current account appears in the name but is not added to the member list passed here.
        NIMClient.getService(TeamService::class.java).createTeam(fields, type, "", members)
            .setCallback(object : RequestCallback<CreateTeamResult> {
                override fun onSuccess(result: CreateTeamResult) {
                    ToastHelper.showToast(context, "创建成功")
                    SessionHelper.startTeamSession(context, result.team.id)
                    callback?.onSuccess(result)
                }

                override fun onFailed(code: Int) {
                    ToastHelper.showToast(context, "创建失败: $code")
                    callback?.onFailed(code)
                }

                override fun onException(exception: Throwable) {
                    ToastHelper.showToast(context, "创建失败")
                    callback?.onException(exception)
                }
            })
    }
}
