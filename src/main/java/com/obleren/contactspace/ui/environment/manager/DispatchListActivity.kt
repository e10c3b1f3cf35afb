/*
 * Shows a paged project list driven by the uiState of DispatchListViewModel. refresh and loadMore
 * only ask the view model for data, passing true for a refresh, and the page bookkeeping is not
 * done here. The observer applies each emitted state to the swipe indicator, the adapter, the
 * empty view and the load-more footer. The companion needRefresh flag makes onResume reload the
 * list.
 */
package com.obleren.contactspace.ui.environment.manager

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityDispatchListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.manager.vm.DispatchListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

/**
 * 调度指挥-调度列表
 */
class DispatchListActivity(private val layout: Int = R.layout.activity_dispatch_list) :
    BaseActivity<ActivityDispatchListBinding>() {

    companion object {
        var needRefresh = false
    }

    override fun getLayout(): Int {
        return layout
    }

    val viewModel by lazy {
        ViewModelProviders.of(this)[DispatchListViewModel::class.java]
    }

    /**
     * The empty-view check in the observer reads this list, which the adapter was built with.
     */
    var mData = ArrayList<Project>()

    val adapter by lazy {
        MainProjectListAdapter(mData)
    }


    override fun init() {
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
        // One state object can carry success data, an end marker and an error together, so each
        // part is checked in turn.
        viewModel.uiState.observe(this) {
            mBinding.refreshLayout.isRefreshing = it.showLoading

            //加载数据请求成功
            it.showSuccess?.apply {
                adapter.run {
                    when {
                        // isRefresh decides between replacing the rows with a new first page and
                        // appending the next page.
                        it.isRefresh -> {
                            replaceData(this@apply)
                        }
                        else -> {
                            addData(this@apply)
                        }
                    }
                    // Re-enables the load-more that refresh switched off, then resets the footer.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }

            if (mData.size > 0) {
                mBinding.emptyLayout.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }

            //没有更多数据
            if (it.showEnd) {
                // This runs after the success block, so when a state carries both data and
                // showEnd, loadMoreEnd overrides the loadMoreComplete set above.
                adapter.loadMoreModule?.loadMoreEnd()
            }

            //加载数据请求失败，错误提示
            when (it.showErrorCode) {
                // Code 1001 is handled as an expired login: the stored user is cleared and the app
                // logs out.
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }
                else -> {
                    // For other codes, a failure is shown only when showError is non-null, and a
                    // blank message is replaced by "网络异常".
                    it.showError?.apply {
                        adapter.loadMoreModule?.loadMoreFail()
                        toast(this.ifBlank { "网络异常" })
                    }
                }
            }

        }
    }


    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        mBinding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    this@DispatchListActivity,
                    LinearLayoutManager.VERTICAL
                )
            )
            isNestedScrollingEnabled = false
            this.layoutManager =
                LinearLayoutManager(
                    this@DispatchListActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            adapter = this@DispatchListActivity.adapter
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
    }


    private fun refresh() {
        // Load-more is off during a refresh so scrolling can't request a further page alongside
        // page one; the success handler turns it back on.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }


}
