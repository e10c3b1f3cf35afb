/*
 * Shows the signed-in user's favorited articles as a paged list that can be pulled to refresh and
 * grows as the user scrolls. Pages come from MyFavoriteViewModel, and each page's records are
 * added to mData, the same list the adapter renders. refresh restarts from page 1 and loadMore
 * asks for the next page. Both go through getArticleList, whose callbacks set the empty view and
 * load-more state, or roll the page back on failure. Other code can set needRefresh to have the
 * list reloaded on the next onResume.
 */
package com.obleren.contactspace.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.article.response.Record
import com.obleren.contactspace.databinding.ActivityMyFavoriteBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.index.adapter.IndexArticleAdapter
import com.obleren.contactspace.ui.mine.vm.MyFavoriteViewModel
import com.obleren.contactspace.ui.news.NewsDetailActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class MyFavoriteActivity : BaseActivity<ActivityMyFavoriteBinding>() {

    companion object {
        /**
         * A static flag that outlives this screen. Setting it true makes the next onResume reload
         * from page 1.
         */
        var needRefresh = false
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(MyFavoriteViewModel::class.java)
    }

    private val adapter by lazy {
        // The adapter is given mData itself, so rows change only by changing mData and then
        // notifying.
        IndexArticleAdapter(mData)
    }

    /**
     * The 1-based page sent with each request. The error callback undoes an increment that failed.
     */
    private var currentPage = 1

    private val mData = mutableListOf<Record>()

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        // Clears any request left from before, since init already loads the first page.
        needRefresh = false
        initRecyclerView()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
            // Cleared after the reload so one request to refresh gives one reload.
            needRefresh = false
        }
    }


    private fun initRecyclerView() = mBinding.run {
        refreshLayout.setOnRefreshListener { refresh() }
        recyclerView.layoutManager = LinearLayoutManager(this@MyFavoriteActivity)
        recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        // The position indexes mData directly, which works because it is the adapter's own list.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<NewsDetailActivity>("id" to mData[position].id)
        }
    }

    private fun refresh() {
        // Old rows are removed before the page resets so page 1 is not appended after them.
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getArticleList()
    }

    private fun loadMore() {
        adapter.loadMoreModule.isEnableLoadMore = true
        // On failure this goes back down, so the next attempt asks for the same page again.
        currentPage++
        getArticleList()
    }

    private fun getArticleList() {
        viewModel.getArticleList(
            currentPage,
            success = { data ->
                mBinding.refreshLayout.isRefreshing = false
                data?.let {
                    // Pages are appended. A refresh has already emptied the list, so page 1 starts
                    // clean.
                    mData.addAll(it.records)
                    adapter.notifyDataSetChanged()
                    if (mData.size > 0) {
                        mBinding.emptyLayout.visibility = View.GONE
                    } else {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    }
                    // With pages = 3, page 2 calls loadMoreComplete and allows another load, while
                    // page 3 calls loadMoreEnd.
                    if (currentPage < it.pages) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                    // A one-page result turns load-more off completely.
                    adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
                }
            },
            error = { code, msg ->
                mBinding.refreshLayout.isRefreshing = false
                adapter.loadMoreModule.loadMoreFail()
                if (currentPage > 1) currentPage--
                // 1001: login session expired
                if (code == 1001) {
                    toast("登录已过期")
                    // The stored user is cleared before logging out and returning to MainActivity.
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, quit = false)
                } else {
                    toast(msg)
                }
            }
        )
    }

}
