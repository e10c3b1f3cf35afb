/*
 * Shows a paged list of public projects the user can grab, filtered by the type kept in the
 * fragment arguments, and lets the user open or grab an item. The view model fetches pages into
 * data. refresh resets currentPage to 1 so getList replaces the rows, and load-more raises the
 * page so getList appends. A successful grab posts StatusRefreshEvent and reloads from page one.
 * Errors from listing and from grabbing both go through onError.
 */
package com.obleren.contactspace.ui.project.fragments

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.response.PublicProject
import com.obleren.contactspace.databinding.FragmentGrabListBinding
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorProjectDetailActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.adapter.PublicProjectListAdapter
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.vm.GrabListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus

/**
 * 抢单大厅：type 为空时列出全部类型
 */
class GrabListFragment() : BaseFragment<FragmentGrabListBinding>() {
    // Kept in the arguments, so a fragment the system recreates still has it.
    constructor(type: String) : this() { arguments = bundleOf("type" to type) }
    /**
     * Needs arguments holding "type". requireArguments throws when there are none, and the !!
     * throws when the key is absent, so the fragment must be built with the String constructor.
     */
    val type get() = requireArguments().getString("type")!!

    /**
     * Click positions from the adapter index straight into this list, so it must stay in the same
     * order as the shown rows.
     */
    private val data = ArrayList<PublicProject>()
    private val adapter by lazy { PublicProjectListAdapter(data) }
    private val viewModel by lazy { ViewModelProvider(this).get(GrabListViewModel::class.java) }
    /**
     * The page last requested. While it is 1, the next successful result replaces the list instead
     * of appending to it.
     */
    private var currentPage = 1

    override fun init() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // Registers the grab button, so a tap on it goes to the child click listener and not to
        // the item click listener.
        adapter.addChildClickViewIds(R.id.tvGrab)
        adapter.setOnItemClickListener { _, _, position ->
            val item = data[position]
            // Project types other than "1" to "4" open nothing.
            when (item.projectType) {
                "1" -> ProjectDetailActivity.start(requireContext(), item.id.toString())
                "2" -> EmergencyDetailActivity.start(requireContext(), item.id.toString())
                "3" -> AcceptanceDetailActivity.start(requireContext(), item.id.toString())
                "4" -> EnvironmentMonitorProjectDetailActivity.start(requireContext(), item.id.toString())
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = data[position]
            // On success the whole list is reloaded from page one, and StatusRefreshEvent goes to
            // any other subscriber on the default EventBus.
            viewModel.grab(item.projectType, item.id.toString(), {
                EventBus.getDefault().post(StatusRefreshEvent())
                toast(this, "抢单成功")
                refresh()
            }, ::onError)
        }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request. If the request fails, getList's error
            // callback lowers it again, so the next load-more asks for the same page.
            currentPage++
            getList()
        }
        refresh()
    }

    override fun lazyLoad() {
    }

    private fun refresh() {
        currentPage = 1
        getList()
    }

    private fun getList() {
        viewModel.getProjectList(type, currentPage, {
            mBinding.refreshLayout.isRefreshing = false
            // A result for page 1 is a refresh, so the old rows are dropped before the new ones
            // are added.
            if (currentPage == 1) data.clear()
            data.addAll(it.list)
            adapter.notifyDataSetChanged()
            // Load-more ends once every row is held. For example, with total 25 and pages of 10,
            // sizes 10 and 20 allow more, and 25 ends it.
            if (data.size >= it.total) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            mBinding.emptyLayout.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        }, { code, msg ->
            if (currentPage > 1) {
                // Only a failed load-more rolls the page back and marks load-more as failed. A
                // failed refresh stays on page 1.
                currentPage--
                adapter.loadMoreModule.loadMoreFail()
            }
            onError(code, msg)
        })
    }

    /**
     * Shared by listing and grabbing, so it also stops the refresh spinner. Code 1001 is handled
     * as an expired login: the stored user is cleared before both logout calls run. Any other code
     * only shows msg.
     */
    private fun onError(code: Int, msg: String?) {
        mBinding.refreshLayout.isRefreshing = false
        if (code == 1001) {
            toast(this, "登录已过期")
            SPUtil.clearUser()
            LogoutHelper.logout()
            MainActivity.logout(requireContext(), false)
        } else {
            toast(this, msg)
        }
    }
}
