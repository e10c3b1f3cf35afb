/*
 * Shows a paged list of projects from ReportListViewModel in a RecyclerView, with pull-to-refresh
 * and load-more. refresh and loadMore only ask the view model for the first or next page. The view
 * model answers through uiState. Its observer replaces or appends adapter data, toggles the empty
 * view and ends or fails load-more. On error code 1001 the observer also clears the stored user
 * and logs out. The companion needRefresh flag lets other code request a reload, which onResume
 * runs once.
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
import com.obleren.contactspace.databinding.ActivityReportListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.manager.vm.ReportListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class ReportListActivity(
    private val layout: Int = R.layout.activity_report_list
) : BaseActivity<ActivityReportListBinding>() {

    companion object {
        // Set elsewhere to reload the list the next time this screen resumes.
        var needRefresh = false
    }

    val viewModel: ReportListViewModel by lazy {
        ViewModelProviders.of(this).get(ReportListViewModel::class.java)
    }

    /**
     * Handed to the adapter when it is created; the empty-view check reads mData.size, not the
     * adapter.
     */
    var mData: ArrayList<Project> = ArrayList()
    val adapter: MainProjectListAdapter by lazy { MainProjectListAdapter(mData) }

    override fun getLayout() = layout

    override fun init() {
        // Cleared before the first load so a flag left set earlier does not make onResume reload
        // straight away.
        needRefresh = false
        initRecyclerView()
        // The observer is attached before the first request is sent.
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
        viewModel.uiState.observe(this) { uiModel ->
            mBinding.refreshLayout.isRefreshing = uiModel.showLoading
            // A null showSuccess means this state carries no new rows; isRefresh picks replacing
            // the list over appending to it.
            uiModel.showSuccess?.let {
                val list = it
                with(adapter) {
                    if (uiModel.isRefresh) replaceData(list) else addData(list)
                    // Turns load-more back on after refresh disabled it.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }

            // Checked for every state, including loading and error states.
            if (mData.size > 0) {
                mBinding.emptyLayout.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
            if (uiModel.showEnd) {
                adapter.loadMoreModule?.loadMoreEnd()
            }
            // Code 1001 takes precedence, so in that case neither loadMoreFail nor the error toast
            // runs.
            if (uiModel.showErrorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                uiModel.showError?.let {
                    adapter.loadMoreModule?.loadMoreFail()
                    // A blank message is replaced by a fixed fallback text.
                    toast(it.ifBlank { "网络异常" })
                }
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@ReportListActivity, 1))
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReportListActivity, RecyclerView.VERTICAL, false)
            // The this@ qualifier is needed because inside apply, adapter would mean the
            // RecyclerView's own adapter property.
            this@ReportListActivity.adapter.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            adapter = this@ReportListActivity.adapter
        }
    }

    private fun refresh() {
        // Load-more stays off while the first page loads, so no next-page request overlaps it.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}
