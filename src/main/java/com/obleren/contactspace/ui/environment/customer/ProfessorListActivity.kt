/*
 * Shows a paged, pull-to-refresh list of experts and opens ProfessorDetailActivity with the tapped
 * item's id. init sets up the list, then the uiState observer, and only then requests data, so the
 * adapter and listeners exist before any state arrives. Swipe refresh and the adapter's load-more
 * trigger call getProjectList with true or false. Each PagerUIModel emitted then sets the spinner,
 * replaces or appends rows, ends or fails load-more, and handles errors. Error code 1001 clears
 * the stored user and logs out.
 */
package com.obleren.contactspace.ui.environment.customer

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.ExpertItem
import com.obleren.contactspace.databinding.ActivityProfessorListBinding
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.customer.adapter.ExpertListAdapter
import com.obleren.contactspace.ui.environment.customer.vm.ExpertListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

/**
 * @Description: 专家列表
 */
class ProfessorListActivity(private val layout: Int = R.layout.activity_professor_list) :
    BaseActivity<ActivityProfessorListBinding>() {
    override fun getLayout() = layout

    val viewModel by lazy { ViewModelProviders.of(this).get(ExpertListViewModel::class.java) }

    /**
     * The click handler reads ids from this list by position. Those ids match the rows on screen
     * only while the adapter keeps working on this same list instance.
     */
    var mData = arrayListOf<ExpertItem>()

    val adapter by lazy { ExpertListAdapter(mData) }

    override fun init() {
        initRecyclerView()
        initObserver()
        refresh()
    }

    /**
     * 初始化ViewModelObserver
     */
    private fun initObserver() {
        viewModel.uiState.observe(this, Observer<PagerUIModel<ExpertItem>> {
            // The spinner follows showLoading on every emission, including emissions that carry
            // only an error.
            mBinding.refreshLayout.isRefreshing = it.showLoading
            it.showSuccess?.let { showSuccess ->
                with(adapter) {
                    // isRefresh decides between replacing all rows and appending the new ones.
                    if (it.isRefresh) replaceData(showSuccess) else addData(showSuccess)
                    // Turned back on here because refresh disables it before requesting.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }

            // Checked separately from showSuccess, so one emission can both add rows and mark the
            // list as ended.
            if (it.showEnd) adapter.loadMoreModule?.loadMoreEnd()

            when (it.showErrorCode) {
                // login token expired
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }
                else -> it.showError?.let { showError ->
                    toast(if (showError.isBlank()) "网络异常" else showError)
                    adapter.loadMoreModule?.isEnableLoadMore = true
                    // Marks the pending load-more as failed rather than leaving it in a loading
                    // state.
                    adapter.loadMoreModule?.loadMoreFail()
                }
            }

        })
    }

    /**
     * 初始化列表数据
     */
    private fun initRecyclerView() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        with(adapter) {
            loadMoreModule?.setOnLoadMoreListener { loadMore() }
            // The "id" key must match the extra that ProfessorDetailActivity reads.
            setOnItemClickListener { _, _, position ->
                startActivity<ProfessorDetailActivity>(
                    "id" to mData[position].id
                )
            }
        }
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 刷新列表
     */
    private fun refresh() {
        // Load-more is off during a refresh, so a page append cannot start alongside it. The
        // observer turns it back on after success or error.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // false makes the emitted result append to the existing rows instead of replacing them.
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }


}
