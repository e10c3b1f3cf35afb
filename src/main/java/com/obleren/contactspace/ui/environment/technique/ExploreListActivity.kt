/*
 * Shows a paged list of projects with pull-to-refresh and load-more, fed by the uiState stream of
 * ExploreListViewModel. init sets up the RecyclerView, starts observing, then asks for the first
 * page. refresh passes true to getProjectList and loadMore passes false, so the view model knows
 * whether to restart or continue. Each state update the observer gets replaces or appends rows,
 * shows or hides the empty layout, and closes the load-more footer. The companion flag lets other
 * code request a reload on the next onResume.
 */
package com.obleren.contactspace.ui.environment.technique

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityExploreListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.technique.vm.ExploreListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class ExploreListActivity(
    private val layout: Int = R.layout.activity_explore_list
) : BaseActivity<ActivityExploreListBinding>() {

    companion object {
        /**
         * Held in the companion, so it is shared by every instance; onResume reloads only when
         * something has set it to true, and init and onResume clear it.
         */
        var needRefresh = false
    }

    val viewModel by lazy {
        ViewModelProviders.of(this).get(ExploreListViewModel::class.java)
    }

    /**
     * The adapter is built on this list, and the observer checks its size to decide whether the
     * empty layout shows.
     */
    var mData = arrayListOf<Project>()

    val adapter by lazy {
        MainProjectListAdapter(mData)
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        // Cleared before the first load so that a flag set earlier does not trigger a second load
        // in onResume on top of the one init starts.
        needRefresh = false
        initRecyclerView()
        initObserver()
        // Runs after initObserver, so the first page's result reaches a registered observer.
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
                    // A refresh result replaces what is shown; a load-more result is added after
                    // the current rows.
                    if (uiModel.isRefresh) {
                        replaceData(it)
                    } else {
                        addData(it)
                    }
                    // Turns paging back on after refresh disabled it.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }
            // If a refresh returns an empty list, mData has size 0 and the empty layout becomes
            // visible.
            if (mData.size > 0) {
                mBinding.emptyLayout.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
            if (uiModel.showEnd) {
                adapter.loadMoreModule?.loadMoreEnd()
            }
            // Code 1001 is checked before showError, so in that case loadMoreFail is not called
            // and the user is cleared and logged out instead.
            if (uiModel.showErrorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                uiModel.showError?.let {
                    adapter.loadMoreModule?.loadMoreFail()
                    // A blank error message is replaced with a fixed fallback text.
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
        // loadMoreModule is nullable; if it is null, no load-more listener is set and paging never
        // starts.
        adapter.loadMoreModule?.run {
            setOnLoadMoreListener {
                loadMore()
            }
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun refresh() {
        // Paging stays off while a refresh is in flight, so reaching the bottom cannot request a
        // next page at the same time; the observer turns it back on after a success.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}
