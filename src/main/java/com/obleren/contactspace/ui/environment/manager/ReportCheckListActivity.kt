/*
 * Lists projects awaiting review, with pull-to-refresh and load-more paging. refresh and loadMore
 * ask the view model for a page, where true means start over. The view model's uiState then drives
 * the screen: its loading flag toggles the spinner, and a success payload either replaces or
 * appends adapter data depending on isRefresh. showEnd stops paging, and errors either log out on
 * code 1001 or fail the load-more and toast. The shared needRefresh flag, set by the review screen
 * after a submit, makes onResume reload once.
 */
package com.obleren.contactspace.ui.environment.manager

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityReportCheckListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.manager.vm.ReportCheckListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class ReportCheckListActivity(private val layout: Int = R.layout.activity_report_check_list) : BaseActivity<ActivityReportCheckListBinding>() {
    override fun getLayout() = layout

    val viewModel by lazy {
        ViewModelProviders.of(this).get(ReportCheckListViewModel::class.java)
    }

    /**
     * The list handed to the adapter; the empty-view check reads its size after every state.
     */
    var mData: ArrayList<Project> = ArrayList()

    val adapter by lazy {
        MainProjectListAdapter(mData)
    }

    override fun init() {
        // init already loads, so clearing the flag stops the first onResume from loading a second
        // time.
        needRefresh = false
        initRecyclerView()
        initObserver()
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
        viewModel.uiState.observe(this, Observer { state ->
            mBinding.refreshLayout.isRefreshing = state.showLoading
            // With no payload, the adapter is left as it is and load-more stays in its current
            // state.
            state.showSuccess?.let {
                if (state.isRefresh) {
                    adapter.replaceData(it)
                } else {
                    adapter.addData(it)
                }
                // Re-enabled here because refresh disabled it until a page arrived.
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            }

            // Runs on every state, including loading and error states, so the empty view follows
            // the current list contents.
            if (mData.size > 0) {
                mBinding.emptyLayout.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }

            if (state.showEnd) {
                adapter.loadMoreModule?.loadMoreEnd()
            }

            // Code 1001 takes priority; showError is only shown for other codes, and a blank
            // message falls back to a generic network-error toast.
            when (state.showErrorCode) {
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }
                else -> {
                    state.showError?.let {
                        adapter.loadMoreModule?.loadMoreFail()
                        toast(if (it.isBlank()) "网络异常" else it)
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@ReportCheckListActivity, RecyclerView.VERTICAL))
            // Turned off so scrolling is handled by the list itself and not a parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReportCheckListActivity, RecyclerView.VERTICAL, false)
            this@ReportCheckListActivity.adapter.loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            adapter = this@ReportCheckListActivity.adapter
        }
    }

    private fun refresh() {
        // Load-more is disabled during a refresh so a page request for older data cannot overlap
        // the reload.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }

    companion object {
        var needRefresh = false
    }

}
