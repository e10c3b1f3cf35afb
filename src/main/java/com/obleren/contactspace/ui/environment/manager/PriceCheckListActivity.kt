/*
 * Shows a paged list of Project rows and reloads it when another screen marks it stale. init
 * clears the static needRefresh flag, wires swipe-to-refresh and load-more, observes the view
 * model's uiState, and requests the first page. Each emitted state sets the refresh spinner,
 * replaces or appends rows according to isRefresh, toggles the empty view from mData, and reports
 * end of data or errors. PriceCheckActivity sets needRefresh after a successful submission, and
 * onResume then reloads from the first page.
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
import com.obleren.contactspace.databinding.ActivityPriceCheckListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter
import com.obleren.contactspace.ui.environment.manager.vm.PriceCheckListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

class PriceCheckListActivity(private val layout: Int = R.layout.activity_price_check_list) : BaseActivity<ActivityPriceCheckListBinding>(){
    override fun getLayout() = layout
    val viewModel by lazy { ViewModelProviders.of(this).get(PriceCheckListViewModel::class.java) }
    /**
     * Given to the adapter at construction; the empty-view check in the observer reads this list's
     * size, not a count from the adapter.
     */
    var mData = arrayListOf<Project>()
    val adapter by lazy { MainProjectListAdapter(mData) }
    override fun init() {
        // Cleared before the first load so that a flag left set from an earlier submission does
        // not also trigger a refresh in onResume.
        needRefresh = false
        initRecyclerView()
        initObserver()
        refresh()
    }

    private fun initObserver() {
        viewModel.uiState.observe(this) {
            mBinding.refreshLayout.isRefreshing = it.showLoading
            it.showSuccess?.let { list ->
                adapter.apply {
                    if (it.isRefresh) {
                        replaceData(list)
                    } else {
                        addData(list)
                    }
                    // Load-more is switched back on after each delivered page because refresh()
                    // turns it off while the first page reloads.
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }

            if (mData.size > 0) {
                mBinding.emptyLayout.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
            // Runs after the re-enable above, so the end state set here is the one left in place
            // for a final page.
            if (it.showEnd) {
                adapter.loadMoreModule?.loadMoreEnd()
            }
            // Code 1001 takes priority over showError: its message is ignored, the session is
            // cleared and the app returns to MainActivity.
            if (it.showErrorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                it.showError?.let {
                    adapter.loadMoreModule?.loadMoreFail()
                    // A blank error string falls back to a fixed network-error message.
                    toast(if (it.isBlank()) "网络异常" else it)
                }
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@PriceCheckListActivity, 1))
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@PriceCheckListActivity, RecyclerView.VERTICAL, false)
            // The this@ qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            this@PriceCheckListActivity.adapter.loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            adapter = this@PriceCheckListActivity.adapter
        }
    }

    /**
     * Passes true so the observer replaces rows; load-more stays off until a page arrives.
     */
    private fun refresh() {
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getProjectList(true)
    }

    /**
     * Passes false so the observer appends the returned rows instead of replacing them.
     */
    private fun loadMore() {
        viewModel.getProjectList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }

    override fun onResume() {
        super.onResume()
        // Reset only after refresh() is called, so each batch of submissions made elsewhere causes
        // a single reload here.
        if (needRefresh){
            refresh()
            needRefresh = false
        }
    }

    companion object {
        /**
         * Kept in the companion object so PriceCheckActivity can mark this screen stale without
         * holding a reference to it.
         */
        var needRefresh = false
    }
}
