/*
 * Shows a paged, pull-to-refresh list of projects loaded through ReportBrowseViewModel. init wires
 * the RecyclerView and the uiState observer before the first refresh, so the first result already
 * has an observer. Swipe-to-refresh calls refresh and reaching the list end calls loadMore. Both
 * call getProjectList, and each emitted model drives the spinner, the adapter's data and its
 * load-more state.
 */
package com.obleren.contactspace.ui.environment.business

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityReportBrowseBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.business.vm.ReportBrowseViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

/**
 * The layout id is a constructor parameter with a default, so the no-argument constructor that
 * Android uses to create the activity gets activity_report_browse.
 */
class ReportBrowseActivity(
    private val layout: Int = R.layout.activity_report_browse
) : BaseActivity<ActivityReportBrowseBinding>() {
    override fun getLayout() = layout

    val viewModel by lazy { ViewModelProviders.of(this).get(ReportBrowseViewModel::class.java) }
    var mData = arrayListOf<Project>()
    val adapter by lazy { MainProjectListAdapter(mData) }

    override fun init() {
        initRecyclerView()
        initObserver()

        refresh()
    }

    private fun initObserver() {
        viewModel.uiState.observe(this, Observer { uiModel ->
            uiModel.run {
                // The swipe spinner mirrors showLoading on every emission.
                mBinding.refreshLayout.isRefreshing = showLoading

                showSuccess?.let {
                    val ad = adapter
                    // isRefresh picks the mode: a refresh result replaces the list, while a page
                    // result is appended.
                    if (uiModel.isRefresh) ad.replaceData(it) else ad.addData(it)

                    // Load-more is turned back on after data or an error arrives, which ends the
                    // pause that refresh() started.
                    ad.loadMoreModule?.isEnableLoadMore = true
                    ad.loadMoreModule?.loadMoreComplete()
                }

                // showEnd is checked apart from showSuccess, so one emission can deliver a last
                // page and also mark the end.
                if (showEnd) {
                    adapter.loadMoreModule?.loadMoreEnd()
                }

                // Code 1001 takes precedence over showError: the user is cleared and logged out as
                // in the other handlers, and no error toast or loadMoreFail runs.
                if (showErrorCode == 1001) {
                    this@ReportBrowseActivity.toast("\u767b\u5f55\u5df2\u8fc7\u671f")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this@ReportBrowseActivity, false)
                } else {
                    showError?.let {
                        // Re-enabling load-more before loadMoreFail lets the user retry the failed
                        // page.
                        adapter.loadMoreModule?.isEnableLoadMore = true
                        adapter.loadMoreModule?.loadMoreFail()
                        // A blank error message is replaced by a fixed fallback text.
                        this@ReportBrowseActivity.toast(if (it.isBlank()) "\u7f51\u7edc\u5f02\u5e38" else it)
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.recyclerView.run {
            addItemDecoration(DividerItemDecoration(this@ReportBrowseActivity, LinearLayout.VERTICAL))
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReportBrowseActivity, RecyclerView.VERTICAL, false)
            // The load-more listener goes on the activity's adapter before it is attached. Inside
            // run, a bare adapter would mean the RecyclerView's own property, hence the qualified
            // name.
            this@ReportBrowseActivity.adapter.loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            adapter = this@ReportBrowseActivity.adapter
        }
    }

    private fun refresh() {
        // Load-more is disabled during a refresh so that a page request cannot overlap the reload.
        // It is re-enabled when data or an error arrives.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    /**
     * Requests the next page with isRefresh false, so the observer appends the result instead of
     * replacing the list.
     */
    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}
