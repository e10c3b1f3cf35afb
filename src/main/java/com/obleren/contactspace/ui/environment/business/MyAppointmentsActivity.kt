/*
 * Shows a paged, pull-to-refresh list of appointments from AppointmentListViewModel. refresh and
 * loadMore request the first or the next page. The uiState observer applies the results, the
 * spinner state, the end of the list and any errors to the adapter and its load-more footer. There
 * is no external reload flag, and the pull-to-refresh listener is set in init after the first load
 * has started.
 */
package com.obleren.contactspace.ui.environment.business

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Appointment
import com.obleren.contactspace.databinding.ActivityMyAppointmentsBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MyAppointmentAdapter
import com.obleren.contactspace.ui.environment.business.vm.AppointmentListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class MyAppointmentsActivity(private val layout: Int = R.layout.activity_my_appointments) :
    BaseActivity<ActivityMyAppointmentsBinding>() {

    val viewModel by lazy { ViewModelProviders.of(this).get(AppointmentListViewModel::class.java) }
    var mData = ArrayList<Appointment>()
    val adapter by lazy { MyAppointmentAdapter(mData) }

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        initRecyclerView()
        initObserver()
        refresh()
        // A pull-down restarts paging from the first page.
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }


    private fun initObserver() {
        viewModel.uiState.observe(this, Observer { uiState ->
            mBinding.refreshLayout.isRefreshing = uiState.showLoading

            uiState.showSuccess?.let { showList ->
                adapter.apply {
                    // true replaces the shown appointments; false appends the new page after them.
                    if (uiState.isRefresh) {
                        replaceData(showList)
                    } else {
                        addData(showList)
                    }
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }
            // Marks the last page, so the footer stops requesting more.
            if (uiState.showEnd) {
                adapter.apply {
                    loadMoreModule?.loadMoreEnd()
                }
            }

            // Code 1001 clears the stored user, logs out and leaves through MainActivity, skipping
            // the error toast.
            if (uiState.showErrorCode == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this,false)
            } else {
                uiState.showError?.run {
                    toast(if (this.isBlank()) "网络异常" else this)
                    // Re-enabled before marking the failure, so the footer can offer a retry even
                    // when the failed request came from refresh(), which had disabled load-more.
                    adapter.loadMoreModule?.isEnableLoadMore = true
                    adapter.loadMoreModule?.loadMoreFail()
                }
            }
        })
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@MyAppointmentsActivity, LinearLayoutManager.VERTICAL, false)
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        adapter.setOnItemClickListener { _, _, _ ->

        }
        mBinding.recyclerView.adapter = adapter


    }

    private fun refresh() {
        // Prevents a next-page load while the first page is loading. The observer re-enables it on
        // success or error.
        adapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getAppointmentList(true)
    }

    private fun loadMore() {
        // Keeps load-more enabled after asking for the next page, so the footer can show that
        // page's outcome.
        viewModel.getAppointmentList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}
