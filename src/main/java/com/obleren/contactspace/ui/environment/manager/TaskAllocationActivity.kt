/*
 * Shows all task projects in a paged RecyclerView with pull-to-refresh and load-more. Here the
 * activity tracks the page number itself. refresh clears the list and resets currentPage to 1, and
 * loadMore increments it. Both then call getProjectList, which passes success and error callbacks
 * to AllTaskListViewModel.getAllTaskProject. On success the page's records are appended, and
 * currentPage is compared with project.pages to end or continue loading. On error the page number
 * is rolled back, and code 1001 clears the stored user and logs out.
 */
package com.obleren.contactspace.ui.environment.manager

import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityTaskAllocationBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.manager.vm.AllTaskListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class TaskAllocationActivity(
    private val layout: Int = R.layout.activity_task_allocation
) : BaseActivity<ActivityTaskAllocationBinding>() {

    val viewModel: AllTaskListViewModel by lazy {
        ViewModelProviders.of(this).get(AllTaskListViewModel::class.java)
    }
    private var mData: MutableList<Project> = ArrayList()
    val adapter: MainProjectListAdapter by lazy { MainProjectListAdapter(mData) }
    /**
     * The 1-based number of the page last requested: refresh sets it to 1, loadMore adds one and a
     * failed request takes one back.
     */
    private var currentPage = 1

    companion object {
        var needRefresh = false
    }

    override fun getLayout() = layout

    // Uses the refresh flag of AllProjectActivity.
    override fun init() {
        // Cleared before the first load so onResume does not reload right away.
        AllProjectActivity.needRefresh = false
        initRecyclerView()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        if (AllProjectActivity.needRefresh) {
            refresh()
            AllProjectActivity.needRefresh = false
        }
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@TaskAllocationActivity, 1))
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@TaskAllocationActivity, RecyclerView.VERTICAL, false)
            this@TaskAllocationActivity.adapter.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            adapter = this@TaskAllocationActivity.adapter
        }
    }

    private fun refresh() {
        adapter.loadMoreModule?.isEnableLoadMore = false
        // Clearing and notifying before the request empties the screen at once, and the reset page
        // makes the request ask for page 1.
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getProjectList()
    }

    private fun loadMore() {
        adapter.loadMoreModule?.isEnableLoadMore = true
        // The page advances before the request, and the error callback undoes this if the request
        // fails.
        currentPage++
        getProjectList()
    }

    private fun getProjectList() {
        viewModel.getAllTaskProject(currentPage, { project ->
            mData.addAll(project!!.records)
            adapter.notifyDataSetChanged()
            // Stops the pull-to-refresh spinner after both refresh and load-more requests.
            mBinding.refreshLayout.isRefreshing = false
            // The page just fetched is compared with the total page count. For example, with pages
            // = 3, requests for pages 1 and 2 report complete and the request for page 3 reports
            // the end.
            if (currentPage < project.pages) adapter.loadMoreModule!!.loadMoreComplete()
            else adapter.loadMoreModule!!.loadMoreEnd()
            // The empty layout shows only when no records have been loaded across all pages.
            if (mData.size > 0) mBinding.emptyLayout.visibility = View.GONE
            else mBinding.emptyLayout.visibility = View.VISIBLE
            // Load-more stays on only when there is more than one page; for example, pages = 1
            // turns it off after the single page arrives.
            adapter.loadMoreModule!!.isEnableLoadMore = project.pages > 1
        }, { errorCode, errorMsg ->
            mBinding.refreshLayout.isRefreshing = false
            // Keeps currentPage on the last page that loaded, so the next loadMore asks again for
            // the page that failed; for example, a failed page 3 goes back to 2, and the next
            // loadMore requests 3. The page never drops below 1.
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule!!.loadMoreFail()
            // Code 1001 clears the stored user and logs out, and any other error shows errorMsg as
            // a toast.
            if (errorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(errorMsg)
            }
        })
    }
}
