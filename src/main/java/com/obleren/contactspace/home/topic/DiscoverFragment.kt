/*
 * Lists the topics of one category, with pull-to-refresh and paging. init reads the type from the
 * fragment arguments. lazyLoad and pull-to-refresh both call refresh, which empties the list and
 * restarts at page 1, while load-more raises the page. getTopicList appends each page to mData,
 * which the adapter shares. It stops the refresh spinner on both outcomes and steps the page back
 * on failure.
 */
package com.obleren.contactspace.home.topic

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.data.api.topic.response.TopicItem
import com.obleren.contactspace.databinding.FragmentDiscoverBinding
import com.obleren.contactspace.home.topic.adapter.TopicListAdapter
import com.obleren.contactspace.home.topic.vm.TopicViewModel
import com.obleren.contactspace.ui.topic.DiscussListActivity
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

/**
 * One page of the topic square: the topics of the "type" argument ("" = all).
 */
class DiscoverFragment : BaseFragment<FragmentDiscoverBinding>() {
    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }

    private val mData: ArrayList<TopicItem> = arrayListOf()

    private val adapter by lazy { TopicListAdapter(mData) }

    /**
     * When the "type" argument is missing, this becomes "" and is sent with every request.
     */
    private var type = ""

    /**
     * 1-based number of the last requested page.
     */
    private var currentPage = 1

    override fun init() {
        type = arguments?.getString("type") ?: ""
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getTopicList()
        }
        // Indexes mData directly, since the adapter holds the same list, and passes the topic's
        // fields to DiscussListActivity.
        adapter.setOnItemClickListener { _, _, i ->
            requireActivity().startActivity<DiscussListActivity>(
                "id" to mData[i].id,
                "topic" to mData[i].title,
                "person" to mData[i].partNum,
                "type" to mData[i].type,
                "summary" to mData[i].introduction
            )
        }
    }

    /**
     * The first load waits for lazyLoad rather than running in init.
     */
    override fun lazyLoad() {
        refresh()
    }

    private fun refresh() {
        // The list is emptied and the view notified before the request, so a refresh never appends
        // to stale rows.
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getTopicList()
    }

    private fun getTopicList() {
        viewModel.getTopicList(type, "", currentPage, {
            mBinding.refreshLayout.isRefreshing = false
            mData.addAll(it.records)
            adapter.notifyDataSetChanged()
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            // With pages = 2, page 1 calls loadMoreComplete and page 2 calls loadMoreEnd.
            if (currentPage < it.pages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
            // Load-more stays on only when there is more than one page. With pages = 1 it is
            // turned off after the first load.
            adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
        }, { _, msg ->
            mBinding.refreshLayout.isRefreshing = false
            // Only a failed page above 1 is stepped back, so the next load-more retries it. A
            // failed first page stays at 1.
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            toast(msg)
        })
    }
}
