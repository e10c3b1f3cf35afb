/*
 * Shows a paged list of projects from GrabListViewModel, filtered by regionId and projectType,
 * with pull-to-refresh and load-more. init sets up the RecyclerView, observes uiState, then asks
 * for the first page. refresh passes true and loadMore passes false to getProjectList, along with
 * the current filters. The observer replaces or appends rows, ends or fails the load-more footer,
 * and logs out on error code 1001. The companion flag lets other code request a reload on the next
 * onResume.
 */
package com.obleren.contactspace.ui.environment.technique

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityGrabListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.technique.adapter.PublicProjectListAdapter
import com.obleren.contactspace.ui.environment.technique.vm.GrabListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class GrabListActivity(
    private val layout: Int = R.layout.activity_grab_list
) : BaseActivity<ActivityGrabListBinding>() {

    companion object {
        /**
         * Shared by every instance through the companion; set it to true to have the next onResume
         * reload the list.
         */
        var needRefresh = false
    }

    val viewModel by lazy {
        ViewModelProviders.of(this).get(GrabListViewModel::class.java)
    }

    var mData = arrayListOf<Project>()

    val adapter by lazy {
        PublicProjectListAdapter(mData)
    }

    /**
     * Sent as-is with every refresh and load-more, so a new value takes effect only with the next
     * request.
     */
    var regionId = ""
    var projectType = ""

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        // Cleared first so that a flag set earlier does not cause onResume to load a second time
        // right after the load below.
        needRefresh = false
        initRecyclerView()
        initObserver()
        // Called after initObserver, so the first result has an observer to go to.
        refresh()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
            needRefresh = false
        }
    }

    private fun initObserver() {
        viewModel.uiState.observe(this, Observer { uiModel ->
            mBinding.refreshLayout.isRefreshing = uiModel.showLoading
            uiModel.showSuccess?.let {
                adapter.run {
                    // A refresh result replaces the rows; a load-more result is appended.
                    if (uiModel.isRefresh) {
                        replaceData(it)
                    } else {
                        addData(it)
                    }
                    // Paging is turned back on here because refresh switched it off.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }

            // Once the view model reports the end, the footer shows that no more pages are left.
            if (uiModel.showEnd) {
                adapter.loadMoreModule?.loadMoreEnd()
            }
            // Checked before showError, so code 1001 leads to logout and not to a load-more
            // failure.
            if (uiModel.showErrorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                uiModel.showError?.let {
                    adapter.loadMoreModule?.loadMoreFail()
                    // A blank error message falls back to a fixed text.
                    toast(it.ifBlank { "网络异常" })
                }
            }
        })
    }

    private fun initRecyclerView() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                1
            )
        )
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // With a null loadMoreModule no listener is set and paging never starts.
        adapter.loadMoreModule?.run {
            setOnLoadMoreListener {
                loadMore()
            }
        }

        adapter.setOnItemClickListener { _, _, _ ->
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun refresh() {
        // Turning paging off during a refresh keeps a load-more request from running at the same
        // time; success turns it back on.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true, regionId, projectType)
    }

    private fun loadMore() {
        viewModel.getProjectList(false, regionId, projectType)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}
