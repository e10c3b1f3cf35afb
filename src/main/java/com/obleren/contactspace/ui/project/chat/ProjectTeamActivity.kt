/*
 * Lists the advanced teams that the messaging SDK returns synchronously, and tapping one opens its
 * team chat session. A team is kept only if its server extension JSON has a teamType other than 0
 * or 2. init sets up the list and calls getTeamList once. getTeamList fills mData and hands it to
 * the adapter, so adapter positions index into mData.
 */
package com.obleren.contactspace.ui.project.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.databinding.ActivityProjectTeamBinding
import com.obleren.contactspace.ui.project.chat.adapter.ProjectTeamAdapter
import org.json.JSONException
import org.json.JSONObject

class ProjectTeamActivity : BaseActivity<ActivityProjectTeamBinding>() {

    private val mData = mutableListOf<Team>()

    private val adapter by lazy { ProjectTeamAdapter() }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            SessionHelper.startTeamSession(this, mData[position].id)
        }
        getTeamList()
    }

    private fun getTeamList() {
        val teamService = NIMClient.getService(TeamService::class.java)
        // This blocking query runs on the thread that calls init.
        val teamList = teamService.queryTeamListByTypeBlock(TeamTypeEnum.Advanced)
        // A null or empty result shows the empty layout and leaves the group-count text unchanged.
        if (teamList == null || teamList.isEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
            return
        }
        for (team in teamList) {
            val extServer = team.extServer
            if (extServer == null || extServer.isEmpty()) {
                continue
            }
            // This substring check skips parsing when the key is absent. A text match that is not
            // a real key still reaches getInt, which throws, and the catch below handles it.
            if (!extServer.contains("teamType")) {
                continue
            }
            val jsonObject: JSONObject
            try {
                jsonObject = JSONObject(team.extServer)
                val teamType = jsonObject.getInt("teamType")
                // Example: teams with teamType 1 or 3 are kept, while 0 and 2 are dropped.
                if (teamType != 0 && teamType != 2) {
                    mData.add(team)
                }
            } catch (e: JSONException) {
                // A malformed or non-numeric extension skips only that team, and the loop goes on.
                e.printStackTrace()
            }
        }
        if (mData.isNotEmpty()) {
            adapter.setList(mData)
            // The count shown is the number of teams that passed the filter, not the size of the
            // SDK result.
            mBinding.tvTeamNumber.text = "${mData.size}个群组"
            mBinding.emptyLayout.visibility = View.GONE
        } else {
            mBinding.emptyLayout.visibility = View.VISIBLE
        }
    }
}
