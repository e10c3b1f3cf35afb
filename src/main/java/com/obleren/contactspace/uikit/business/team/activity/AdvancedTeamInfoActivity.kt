/*
 * Loads a team from the IM service by the id in the launching intent and fills the card from it.
 * The team's extServer JSON gives teamType, which decides whether a project name is fetched and
 * which service handles quitting, dismissing and removing members. Owner status compares the
 * team's creator with the logged-in account and controls the exit wording and the invite row. Each
 * successful change goes through done, which either closes the screen or reloads the team so the
 * card and member grid refresh.
 */
package com.obleren.contactspace.uikit.business.team.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.data.api.chat.response.TeamProjectDetailResponse
import com.obleren.contactspace.databinding.NimAdvancedTeamInfoActivityBinding
import com.obleren.contactspace.live.activity.MeetingRecordActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
import com.obleren.contactspace.uikit.business.team.helper.TeamHelper
import com.obleren.contactspace.uikit.business.team.vm.AdvancedInfoViewModel
import com.obleren.contactspace.uikit.business.team.vm.MemberInfoViewModel
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.util.extensions.toast
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A team's card: name, id, members, QR code, meeting recordings and, for a project group, its
 * project. The owner invites friends, dismisses the team and removes members (long press); a member
 * quits. Article and project groups go through the backend, other teams (and invitations) through
 * the IM service.
 */
class AdvancedTeamInfoActivity : BaseActivity<NimAdvancedTeamInfoActivityBinding>() {

    /**
     * Lazy, so each provider is created on first use, after the activity exists.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AdvancedInfoViewModel::class.java) }
    private val memberViewModel by lazy { ViewModelProvider(this).get(MemberInfoViewModel::class.java) }

    private lateinit var teamId: String
    /**
     * Null until queryTeam returns. isOwner and the QR click both read it.
     */
    private var team: Team? = null
    /**
     * Holds account ids in the grid's order, so a clicked position maps directly to its account.
     */
    private var members: List<String> = emptyList()

    /** 0 IM team, 2 article group, 1/3/4 environment/emergency/acceptance project group */
    private var teamType = 0

    private val isOwner get() = team?.creator == NimCache.getAccount()

    /**
     * The listeners are set before the team loads. Until then members is empty and the grid has no
     * adapter.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.teamInfoHeader)
        teamId = intent.getStringExtra(EXTRA_ID)!!
        mBinding.teamQrLayout.itemTitle.text = "群二维码"
        mBinding.teamQrLayout.root.setOnClickListener {
            // Clicked before the team loads, the QR screen gets an empty name.
            TeamQRCodeActivity.start(this, team?.name ?: "", teamId)
        }
        mBinding.teamMeetingRecordLayout.itemTitle.text = "会议录制"
        mBinding.teamMeetingRecordLayout.root.setOnClickListener { MeetingRecordActivity.start(this, teamId) }
        mBinding.teamInviteLayout.itemTitle.text = "邀请"
        // The current members are passed so the selector can account for them and cap the pick.
        // The result arrives in onActivityResult under REQUEST_INVITE.
        mBinding.teamInviteLayout.root.setOnClickListener {
            // an advanced team holds 200
            NimUIKit.startContactSelector(this, TeamHelper.getCreateContactSelectOption(ArrayList(members), 200), REQUEST_INVITE)
        }
        mBinding.teamMemberGridView.setOnItemClickListener { _, _, position, _ ->
            PersonInfoActivity.start(this, members[position])
        }
        mBinding.teamMemberGridView.setOnItemLongClickListener { _, _, position, _ ->
            val account = members[position]
            // Only the owner can remove members, and never themselves. Returning true consumes the
            // long press, so no click follows it.
            if (isOwner && account != NimCache.getAccount()) {
                XPopup.Builder(this).asConfirm("移出成员", "确定将${UserInfoHelper.getUserName(account)}移出群聊？", "取消", "确定", {
                    removeMember(account)
                }, null, false).show()
            }
            true
        }
        mBinding.exitGroup.setOnClickListener {
            // The owner dismisses the team and anyone else leaves it. exit() makes the same split.
            val title = if (isOwner) "解散群聊" else "退出群聊"
            XPopup.Builder(this).asConfirm(title, "确定${title}？", "取消", "确定", { exit() }, null, false).show()
        }
        loadTeam()
    }

    private fun loadTeam() {
        NIMClient.getService(TeamService::class.java).queryTeam(teamId)
            .setCallback(object : RequestCallbackWrapper<Team>() {
                override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                    // A missing team leaves the card unfilled and shows a toast.
                    if (result == null) {
                        toast("群不存在")
                        return
                    }
                    showTeam(result)
                }
            })
    }

    private fun showTeam(team: Team) {
        this.team = team
        // optInt gives 0 when the key is absent, and a null or malformed extServer also falls back
        // to 0. Example: {"teamType":3} yields 3, which shows the project row.
        teamType = try {
            JSONObject(team.extServer).optInt("teamType")
        } catch (e: Exception) {
            0
        }
        members = team.members
        mBinding.teamName.text = team.name
        mBinding.teamId.text = team.id
        // createTime is read as epoch milliseconds and shown as year-month-day.
        mBinding.teamCreateTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(team.createTime))
        mBinding.teamHeadImage.loadAvatar(team.icon)
        mBinding.teamMemeberLayout.itemTitle.text = "群成员"
        mBinding.teamMemeberLayout.itemDetail.text = "${members.size}人"
        mBinding.teamMemberGridView.adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, members.map { UserInfoHelper.getUserName(it) })
        mBinding.exitGroup.text = if (isOwner) "解散群聊" else "退出群聊"
        // Only the owner is offered the invite row.
        mBinding.teamInviteLayout.root.visibility = if (isOwner) View.VISIBLE else View.GONE
        if (teamType == 1 || teamType == 3 || teamType == 4) {
            mBinding.teamProjectLayout.visibility = View.VISIBLE
            mBinding.teamProjectDetailLayout.itemTitle.text = "项目"
            // Project groups fetch their project name. A failure leaves the detail text unchanged.
            viewModel.getGroupDetail(teamType, teamId, object : RequestCallback<TeamProjectDetailResponse> {
                override fun onSuccess(param: TeamProjectDetailResponse) {
                    mBinding.teamProjectDetailLayout.itemDetail.text = param.projectName
                }

                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable?) {}
            })
        } else {
            mBinding.teamProjectLayout.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is required when the result is RESULT_OK. The chosen accounts are added, and the
        // card reloads on success.
        if (requestCode == REQUEST_INVITE && resultCode == Activity.RESULT_OK) {
            NIMClient.getService(TeamService::class.java)
                .addMembers(teamId, data!!.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA))
                .setCallback(done("已邀请", false))
        }
    }

    /**
     * A shared callback. On success it shows the message and then either closes the screen (after
     * dismissing or quitting) or reloads the team. A failure shows its code; an exception shows a
     * network message.
     */
    private fun <T> done(message: String, finishAfter: Boolean) = object : RequestCallback<T> {
        override fun onSuccess(param: T) {
            toast(message)
            if (finishAfter) finish() else loadTeam()
        }

        override fun onFailed(code: Int) {
            toast("操作失败: $code")
        }

        override fun onException(exception: Throwable?) {
            toast("网络异常")
        }
    }

    private fun exit() {
        val message = if (isOwner) "已解散群聊" else "已退出群聊"
        // Order matters: teamType 2 is matched before the general non-zero case. Example: teamType
        // 3 with the owner reaches deleteGroup, and teamType 3 with a member reaches memberQuit.
        // teamType 0 with the owner reaches dismissTeam on the IM service.
        when {
            teamType == 2 && isOwner -> viewModel.dismissGroup(teamId, done(message, true))
            teamType == 2 -> viewModel.exitGroup(teamId, done(message, true))
            teamType != 0 && isOwner -> viewModel.deleteGroup(teamType, teamId, done(message, true))
            teamType != 0 -> viewModel.memberQuit(teamType, teamId, done(message, true))
            isOwner -> NIMClient.getService(TeamService::class.java).dismissTeam(teamId).setCallback(done(message, true))
            else -> NIMClient.getService(TeamService::class.java).quitTeam(teamId).setCallback(done(message, true))
        }
    }

    private fun removeMember(account: String) {
        // Type 2 and the project types 1, 3 and 4 go through the member view model. Any other
        // value, 0 included, uses the IM service.
        when (teamType) {
            2 -> memberViewModel.removeMember(teamId, account, done("已移出", false))
            1, 3, 4 -> memberViewModel.deleteMember(teamId, account, done("已移出", false), teamType)
            else -> NIMClient.getService(TeamService::class.java).removeMembers(teamId, listOf(account))
                .setCallback(done("已移出", false))
        }
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"
        /**
         * Checked in onActivityResult to recognise the invite selector's result.
         */
        private const val REQUEST_INVITE = 1

        @JvmStatic
        fun start(context: Context, teamId: String) {
            context.startActivity(Intent(context, AdvancedTeamInfoActivity::class.java).putExtra(EXTRA_ID, teamId))
        }
    }
}
