/*
 * Shows the user's orders page by page, with pull-to-refresh and load-more, and lets each row's
 * browse button open a report or start payment. mData is the same list the adapter holds, so the
 * activity edits it directly and then notifies the adapter. currentPage records the last page
 * requested. refresh resets to page 1 and load-more advances the page; both end in getOrderList,
 * whose callbacks settle the refresh spinner, the empty view and the load-more state.
 */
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
import com.obleren.contactspace.ui.site.vm.DataSiteViewModel
import com.obleren.contactspace.ui.wallet.vm.PaymentViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.extensions.toast

/**
 * 我的订单
 */
class OrderListActivity : BaseActivity<FragmentOrderListBinding>() {
    private val viewModel: OrderListViewModel by lazy {
        ViewModelProvider(this)[OrderListViewModel::class.java]
    }
    private val siteViewModel: DataSiteViewModel by lazy {
        ViewModelProvider(this)[DataSiteViewModel::class.java]
    }
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(this)[PaymentViewModel::class.java]
    }
    private val mData = arrayListOf<GenerateResponse>()
    private val adapter by lazy { OrderListAdapter(mData) }
    /**
     * Pages start at 1. The page is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var currentPage = 1

    override fun init() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.item_order_browse)
        // position indexes mData directly, which works because the adapter's data list is mData
        // itself.
        adapter.setOnItemChildClickListener { _, _, position -> browse(mData[position]) }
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
        // Notifying right after clearing keeps the adapter in step with the emptied list before
        // the first page arrives.
        adapter.notifyDataSetChanged()
        getOrderList()
    }

    /** 查看: a paid order's report opens as on the data map; an unpaid order goes to payment as the data map's 购买 does. */
    private fun browse(order: GenerateResponse) {
        // Any status other than "1" takes the payment branch, cancelled orders included.
        if (order.orderStatus == "1") {
            siteViewModel.getDownloadUrl(order.detectInfoId, { WebViewActivity.start(this, it.fileName, it.fileUrl) }, { _, msg -> toast(msg) })
        } else {
            paymentViewModel.wxPay(order.id, {
                // WeChat Pay needs the WeChat client, which is not installed: the order stays unpaid.
                toast("未安装微信，订单未支付")
            }, { _, msg -> toast(msg) })
        }
    }

    private fun getOrderList() {
        viewModel.getOrderList(currentPage, {
            mBinding.refreshLayout.isRefreshing = false
            // Records are appended, so page 2 lands after page 1; only refresh empties the list
            // first.
            mData.addAll(it.records)
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            // With 3 pages, pages 1 and 2 leave load-more open and page 3 ends it. A result with 0
            // pages ends it on page 1 and, with no records, shows the empty view.
            if (currentPage < it.pages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }, { _, msg ->
            mBinding.refreshLayout.isRefreshing = false
            // Stepping back makes the next load-more retry the failed page instead of skipping it.
            // Page 1 is never lowered.
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            toast(msg)
        })
    }
}
