/*
 * Shows a paged, pull-to-refresh list of projects from ContractListViewModel. refresh and loadMore
 * ask the view model for the first or the next page. The uiState observer then replaces or extends
 * the adapter's data, drives the refresh spinner and the load-more footer, and handles errors. The
 * companion flag needRefresh lets other code ask for a reload the next time this screen resumes.
 */
package com.obleren.contactspace.ui.environment.business

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityContractListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.business.vm.ContractListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class ContractListActivity(private val layout: Int = R.layout.activity_contract_list) :
    BaseActivity<ActivityContractListBinding>() {

    companion object {
        // When set, the list reloads on the next resume
        var needRefresh = false
    }

    /**
     * Created on first use and scoped to this activity, so the same view model instance serves
     * every call here.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(ContractListViewModel::class.java) }
    var mData = ArrayList<Project>()
    /**
     * The adapter wraps mData. The observer's replaceData and addData calls change what it shows.
     */
    val adapter by lazy { MainProjectListAdapter(mData) }

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        // Cleared because the refresh below already loads the list, so a flag set earlier gives no
        // extra load.
        needRefresh = false
        initRecyclerView()
        initObserver()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh){
            refresh()
            // Reset after the reload request, so later resumes don't reload again until someone
            // sets the flag.
            needRefresh = false
        }
    }

    private fun initObserver() {
        viewModel.uiState.observe(this, Observer { uiState ->
            mBinding.refreshLayout.isRefreshing = uiState.showLoading

            uiState.showSuccess?.let { showList ->
                adapter.apply {
                    // A refresh result replaces the list and a load-more result is appended. For
                    // example, a 10-item refresh shows 10 rows, and a following 10-item page shows
                    // 20.
                    if (uiState.isRefresh) {
                        replaceData(showList)
                    } else {
                        addData(showList)
                    }
                    // Turns load-more back on after refresh() switched it off, and ends the
                    // footer's loading state.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }
            // No further pages: the footer shows its end state and stops asking for more.
            if (uiState.showEnd) {
                adapter.apply {
                    loadMoreModule?.loadMoreEnd()
                }
            }

            // Code 1001 clears the stored user, calls both logout helpers and leaves through
            // MainActivity. Any other error falls to the branch below.
            if (uiState.showErrorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this,false)
            } else {
                uiState.showError?.run {
                    adapter.loadMoreModule?.loadMoreFail()
                    // A blank message is replaced by a fixed network-error text.
                    toast(if (this.isBlank()) "网络异常" else this)
                }
            }
        })
    }

    private fun initRecyclerView() {
        // A pull-down always reloads from the first page.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@ContractListActivity, 1))
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ContractListActivity, LinearLayoutManager.VERTICAL, false)
        }
        // Fires when the list reaches its end while load-more is enabled.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun refresh() {
        // Load-more stays off during a refresh, so a next-page request can't overlap the
        // first-page request. The observer turns it back on when data arrives.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}
