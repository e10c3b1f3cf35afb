/*
 * Shows a paged article list with pull-to-refresh; tapping a row opens NewsDetailActivity with
 * that record's id. refresh resets the page to 1 and empties the list, and loadMore moves to the
 * next page. Both then call getArticleList, which appends records, switches the empty layout and
 * sets load-more state. A failed request rolls the page back and shows the message.
 */
package com.obleren.contactspace.ui.news

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.article.response.Record
import com.obleren.contactspace.databinding.ActivityArticleListBinding
import com.obleren.contactspace.home.index.adapter.IndexArticleAdapter
import com.obleren.contactspace.home.index.vm.IndexViewModel
import com.obleren.contactspace.util.extensions.toast

import org.jetbrains.anko.startActivity

/**
 * (文章)详细列表
 */
class ArticleListActivity : BaseActivity<ActivityArticleListBinding>() {
    private val viewModel: IndexViewModel by lazy {
        ViewModelProvider(this).get(IndexViewModel::class.java)
    }
    private val mData = arrayListOf<Record>()
    private val adapter: IndexArticleAdapter by lazy { IndexArticleAdapter(mData) }
    private var currentPage = 1
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // position indexes mData directly, which is the same list the adapter shows.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<NewsDetailActivity>("id" to mData[position].id)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        refresh()
    }

    private fun refresh() {
        currentPage = 1
        mData.clear()
        // The cleared list is redrawn at once, before the first page comes back.
        adapter.notifyDataSetChanged()
        getArticleList()
    }

    private fun loadMore() {
        adapter.loadMoreModule.isEnableLoadMore = true
        currentPage++
        getArticleList()
    }
    private fun getArticleList() {
        viewModel.getArticleList(currentPage, 0, 0, {
            // The refresh spinner is stopped in both the success and failure callbacks.
            mBinding.refreshLayout.isRefreshing = false
            if (it != null) {
                if (it.records.isNotEmpty()) {
                    mData.addAll(it.records)
                }
                if (mData.isNotEmpty()) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
                // Example: with pages = 2, page 1 ends with loadMoreComplete and page 2 ends with
                // loadMoreEnd.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // Load-more stays disabled when there is only one page.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, { code, msg ->
            mBinding.refreshLayout.isRefreshing = false
            // Rolls back loadMore's increment so the next attempt retries the same page.
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            toast(msg)
        })
    }
}
