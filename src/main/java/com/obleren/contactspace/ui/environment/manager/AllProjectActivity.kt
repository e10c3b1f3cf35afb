/*
 * Shows a paged project list with pull-to-refresh and automatic load-more. refresh and loadMore
 * set currentPage and then call getProjectData. Its success callback appends records to mData, the
 * same list the adapter renders, and sets the load-more state from the page count. Its failure
 * callback rolls the page back and, for code 1001, logs the user out.
 */
package com.obleren.contactspace.ui.environment.manager

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityAllProjectBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.manager.adapter.AllProjectAdapter
import com.obleren.contactspace.ui.environment.vm.EnvironmentViewModel
import com.obleren.contactspace.uikit.common.ToastHelper
import com.obleren.contactspace.util.SPUtil

/**
 * 环保管家-项目-所有项目
 */
class AllProjectActivity(private val layout: Int = R.layout.activity_all_project) :
    BaseActivity<ActivityAllProjectBinding>() {

    companion object {
        /**
         * Shared by all instances of this screen; when true at onResume, the list is reloaded from
         * page one and the flag is cleared.
         */
        var needRefresh = false
    }

    override fun getLayout(): Int {
        return layout
    }

    val viewModel by lazy {
        ViewModelProviders.of(this)[EnvironmentViewModel::class.java]
    }

    private val mData = ArrayList<Project>()

    /**
     * 1-based page index; loadMore increments it before the request, and the failure callback
     * decrements it again.
     */
    private var currentPage = 1

    val adapter by lazy {
        AllProjectAdapter(mData)
    }

    override fun init() {
        needRefresh = false

        initRecyclerView()
        refresh()
    }


    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
            needRefresh = false
        }
    }


    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AllProjectActivity)
            adapter = this@AllProjectActivity.adapter
        }

        initLoadMore()
    }


    private fun initLoadMore() {
        adapter.loadMoreModule!!.apply {
            setOnLoadMoreListener {
                loadMore()
            }
            isAutoLoadMore = true
            // With this false, load-more does not fire when the first page doesn't fill the
            // screen.
            isEnableLoadMoreIfNotFullPage = false
        }
    }


    private fun refresh() {
        currentPage = 1
        // Clearing before the request leaves the list empty while page 1 loads, so the response
        // appends to an empty list.
        mData.clear()
        adapter.notifyDataSetChanged()
        getProjectData()
    }

    private fun loadMore() {
        currentPage++
        getProjectData()
    }


    private fun getProjectData() {
        viewModel.getProjectListByState("", "", "", currentPage, { it ->
            mBinding.refreshLayout.isRefreshing = false

            mData.addAll(it!!.records)
            // With pages = 3, pages 1 and 2 call loadMoreComplete so scrolling can request more,
            // while page 3 calls loadMoreEnd.
            if (currentPage < it.pages) {
                adapter.loadMoreModule!!.loadMoreComplete()
            } else {
                adapter.loadMoreModule!!.loadMoreEnd()
            }

            if (mData.size > 0) {
                mBinding.emptyLayout.visibility = View.GONE
                adapter.notifyDataSetChanged()
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }

            // A result with a single page disables load-more entirely.
            adapter.loadMoreModule!!.isEnableLoadMore = it.pages > 1

        }, { code, msg ->
            mBinding.refreshLayout.isRefreshing = false
            // Undoes loadMore's increment so the next attempt requests the same page; page 1 is
            // never decremented.
            if (currentPage > 1) {
                currentPage--
            }
            adapter.loadMoreModule!!.loadMoreFail()
            // Code 1001 is handled as an expired login: stored user data is cleared and the app
            // logs out. Other codes only show the message.
            if (code == 1001) {
                ToastHelper.showToast(this, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                ToastHelper.showToast(this, msg)
            }
        })

    }

}
