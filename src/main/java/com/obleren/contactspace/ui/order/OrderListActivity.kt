package com.obleren.contactspace.ui.order

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.order.response.GenerateResponse
import com.obleren.contactspace.databinding.FragmentOrderListBinding
import com.obleren.contactspace.ui.order.adapter.OrderListAdapter
import com.obleren.contactspace.ui.order.vm.OrderListViewModel
import com.obleren.contactspace.util.extensions.toast

/**
 * 我的订单
 */
class OrderListActivity : BaseActivity<FragmentOrderListBinding>() {
    private val viewModel: OrderListViewModel by lazy {
        ViewModelProvider(this)[OrderListViewModel::class.java]
    }
    private val mData = arrayListOf<GenerateResponse>()
    private val adapter by lazy { OrderListAdapter(mData) }
    private var currentPage = 1

    override fun init() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getOrderList()
        }
        refresh()
    }

    private fun refresh() {
        currentPage = 1
        mData.clear()
        getOrderList()
    }

    private fun getOrderList() {
        viewModel.getOrderList(currentPage, {
            mBinding.refreshLayout.isRefreshing = false
            mData.addAll(it.records)
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            if (currentPage < it.pages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }, { _, msg ->
            mBinding.refreshLayout.isRefreshing = false
            adapter.loadMoreModule.loadMoreFail()
            toast(msg)
        })
    }
}
