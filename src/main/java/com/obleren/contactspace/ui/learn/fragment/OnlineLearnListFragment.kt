/*
 * Shows one category's online-learning items as a paged two-column grid. init wires
 * swipe-to-refresh, load-more and item clicks, then starts the first load. refresh and loadMore
 * each set currentPage and go through getOnlineLearnList, which asks OnlineLearnViewModel for that
 * page, appends the records to mData and hands mData to the adapter. A StatusRefreshEvent from
 * EventBus also triggers refresh; registration in onCreate is paired with unregistering in
 * onDestroy.
 */
package com.obleren.contactspace.ui.learn.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.data.api.learn.response.OnlineLearnItem
import com.obleren.contactspace.databinding.FragmentOnlineLearnListBinding
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.ui.learn.OnlineLearnDetailActivity
import com.obleren.contactspace.ui.learn.adapter.OnlineLearnListAdapter
import com.obleren.contactspace.ui.learn.vm.OnlineLearnViewModel
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

class OnlineLearnListFragment() : BaseFragment<FragmentOnlineLearnListBinding>() {
    // Kept in the arguments, so a fragment the system recreates still has it.
    constructor(category: String) : this() { arguments = bundleOf("category" to category) }
    /**
     * The !! throws if the fragment was built with the no-argument constructor and no category was
     * put into its arguments.
     */
    val category get() = requireArguments().getString("category")!!
    private val viewModel: OnlineLearnViewModel by lazy { ViewModelProvider(this).get(OnlineLearnViewModel::class.java) }
    private val adapter by lazy { OnlineLearnListAdapter() }
    /**
     * Page numbers start at 1; this holds the page most recently requested.
     */
    private var currentPage: Int = 1
    /**
     * Collects records across all loaded pages, and click positions are looked up in it.
     */
    private val mData: MutableList<OnlineLearnItem> = java.util.ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun lazyLoad() {
    }

    override fun init() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(context,2)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = mData.getOrNull(position) ?: return@setOnItemClickListener
            startActivity<OnlineLearnDetailActivity>(
                "id" to item.id,
                "category" to category
            )
        }
        // The first load starts here, because lazyLoad does nothing.
        refresh()
    }

    private fun refresh() {
        // Resetting the page and clearing the list before the request makes the response replace
        // the old contents rather than append to them.
        currentPage = 1
        mData.clear()
        getOnlineLearnList()
    }

    private fun loadMore() {
        // The page is advanced before the request; the error callback rolls it back if the request
        // fails.
        currentPage += 1
        getOnlineLearnList()
    }

    private fun getOnlineLearnList() {
        showLoading()
        viewModel.getOnlineLearnList(category,"",currentPage,{
            hideLoading()
            mBinding.refreshLayout.isRefreshing = false
            it?.let {
                // Records are appended to the existing pages, and the whole list is then passed to
                // the adapter.
                mData.addAll(it!!.records)
                adapter.setList(mData)
                if (mData.size>0){
                    mBinding.emptyLayout.visibility = View.GONE
                }else{
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                // With pages = 3, page 2 marks load-more complete so more can be requested, while
                // page 3 ends paging.
                if (currentPage<it.pages){
                    adapter.loadMoreModule.loadMoreComplete()
                }else{
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
                // Load-more is switched on only when the server reports more than one page.
                adapter.loadMoreModule.isEnableLoadMore = it.pages>1
            }
        },{ errCode, errMsg ->
            hideLoading()
            mBinding.refreshLayout.isRefreshing = false
            // Only a failed load-more rolls the page back, so the next attempt asks for the same
            // page; a failed refresh stays on page 1.
            if (currentPage > 1) {
                currentPage -= 1
                adapter.loadMoreModule.loadMoreFail()
            }
            toast(errMsg)
        })
    }

    @Subscribe
    fun onRefreshEvent(event: StatusRefreshEvent) {
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
