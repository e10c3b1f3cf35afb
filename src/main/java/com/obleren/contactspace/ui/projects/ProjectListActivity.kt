/*
 * Lists published projects page by page. It supports pull-to-refresh and loads the next page when
 * the list is scrolled to its bottom. Rows build up in mData, which a refresh empties before
 * asking for page 1. requestId tags each request so only the latest response is applied. loading
 * blocks a second next-page request while one runs, and pages, taken from the last response, caps
 * the page number.
 */
package com.obleren.contactspace.ui.projects

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.article.response.ProjectItem
import com.obleren.contactspace.databinding.ActivityProjectListBinding
import com.obleren.contactspace.ui.projects.adapter.ProjectListAdapter
import com.obleren.contactspace.ui.projects.vm.ProjectListViewModel
import com.obleren.contactspace.util.extensions.toast

/**
 * 项目公示
 */
class ProjectListActivity : BaseActivity<ActivityProjectListBinding>() {
    private val viewModel: ProjectListViewModel by lazy {
        ViewModelProvider(this)[ProjectListViewModel::class.java]
    }
    private val mData = arrayListOf<ProjectItem>()
    private val adapter by lazy { ProjectListAdapter(mData) }
    private var currentPage = 1

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            mData.clear()
            adapter.notifyDataSetChanged()
            getProjectList()
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means the bottom is reached. With pages = 3
                // and currentPage = 3, no further request is made.
                if (!recyclerView.canScrollVertically(1) && !loading && currentPage < pages) {
                    currentPage++
                    getProjectList()
                }
            }
        })
        getProjectList()
    }

    private var pages = 1
    private var loading = false
    private var requestId = 0

    private fun getProjectList() {
        loading = true
        // A later request, such as a refresh during a load-more, makes this id stale, so the older
        // callback returns without touching any state.
        val id = ++requestId
        viewModel.getProjectList(currentPage, result@{
            if (id != requestId) return@result
            loading = false
            mBinding.refreshLayout.isRefreshing = false
            pages = it.pages
            mData.addAll(it.records)
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }, error@{ _, msg ->
            if (id != requestId) return@error
            loading = false
            // A failed next page steps back and clears loading, so the next scroll to the bottom
            // retries that same page.
            if (currentPage > 1) currentPage--
            mBinding.refreshLayout.isRefreshing = false
            toast(msg)
        })
    }
}
