/*
 * Shows the income bill list with load-more paging. init wires the adapter and the load-more
 * listener, then fetches page 1, and each page's records are appended to mData, which the adapter
 * shares. currentPage is advanced before a fetch and rolled back on a failure past page 1, so a
 * retry asks for the same page.
 */
package com.obleren.contactspace.ui.wallet

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.income.response.TotalIncomeResponse
import com.obleren.contactspace.databinding.FragmentBillListBinding
import com.obleren.contactspace.ui.wallet.adapter.BillListAdapter
import com.obleren.contactspace.ui.wallet.vm.BillListViewModel
import com.obleren.contactspace.util.extensions.toast

/**
 * 收入账单
 */
class BillListActivity : BaseActivity<FragmentBillListBinding>() {
    private val viewModel: BillListViewModel by lazy {
        ViewModelProvider(this)[BillListViewModel::class.java]
    }
    /**
     * The adapter is built on this same list, so rows appear by adding here and then notifying the
     * adapter.
     */
    private val mData = arrayListOf<TotalIncomeResponse>()
    private val adapter by lazy { BillListAdapter(mData) }
    private var currentPage = 1

    override fun init() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getIncomeList()
        }
        getIncomeList()
    }

    private fun getIncomeList() {
        viewModel.getIncomeList(currentPage, {
            mData.addAll(it.records)
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            // For example, with pages = 3, pages 1 and 2 allow more loading and page 3 ends it.
            if (currentPage < it.pages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }, { _, msg ->
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            toast(msg)
        })
    }
}
