/*
 * Shows a paged project list with pull-to-refresh and load-more, driven by the view model's
 * uiState LiveData. refresh and loadMore both call getProjectList, true to start over and false
 * for the next page. The observer replaces or appends adapter data based on isRefresh, shows the
 * empty view when mData is empty, and ends or fails load-more. The shared needRefresh flag, which
 * ExploreCheckActivity sets after a successful submit, triggers one reload in onResume.
 */
package com.obleren.contactspace.ui.environment.manager

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityExploreCheckListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.manager.vm.ExploreCheckListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

/**
 * 探勘校核列表
 */
class ExploreCheckListActivity(
    private val layout: Int = R.layout.activity_explore_check_list
) : BaseActivity<ActivityExploreCheckListBinding>() {
    override fun getLayout() = layout

    val viewModel: ExploreCheckListViewModel by lazy {
        ViewModelProviders.of(this).get(ExploreCheckListViewModel::class.java)}
    var mData = arrayListOf<Project>()
    val adapter by lazy {MainProjectListAdapter(mData)}

    override fun init() {
        // The first load below already fetches fresh data, so a flag left over from earlier must
        // not cause a second load in onResume.
        needRefresh = false
        initRecyclerView()
        initObserver()
        //执行第一次加载
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // For example, after a submit in ExploreCheckActivity sets the flag and finishes, this
        // screen resumes, reloads once and clears the flag.
        if (needRefresh) {
            refresh()
            needRefresh = false
        }
    }

    /**
     * 初始化数据观察者
     */
    private fun initObserver() {
        viewModel.uiState
            .observe(this, Observer { uiModel ->
                mBinding.refreshLayout.isRefreshing = uiModel.showLoading
                uiModel.showSuccess?.let { dataList ->
                    if (uiModel.isRefresh) adapter.replaceData(dataList)
                    else adapter.addData(dataList)
                    // Refresh disables load-more, so it is switched back on once data arrives.
                    adapter.loadMoreModule?.isEnableLoadMore = true
                    adapter.loadMoreModule?.loadMoreComplete()
                }
                // Runs on every emission, including loading and error states, so the empty view
                // follows the current mData size.
                if (mData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }

                // showEnd tells the load-more footer that no further pages exist.
                if (uiModel.showEnd) {
                    adapter.loadMoreModule?.loadMoreEnd()
                }
                // On an expired login the showError toast and loadMoreFail are skipped; the user
                // is logged out instead.
                if (uiModel.showErrorCode == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    uiModel.showError?.let {
                        adapter.loadMoreModule?.loadMoreFail()
                        // A blank error message falls back to a generic network-error text.
                        toast(it.ifBlank { "网络异常" })
                    }
                }

            })
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, 1))
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 刷新功能
     */
    private fun refresh() {
        // Load-more is off during a reload so a scroll cannot request a page while the list is
        // being replaced.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    /**
     * 上滑加载更多
     */
    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }


    /**
     * One flag shared by every instance, set from other screens without holding a reference to
     * this one.
     */
    companion object {
        //是否需要刷新
        var needRefresh = false
    }
}
