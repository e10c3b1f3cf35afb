/*
 * Shows a paged, searchable list of customer records fetched through OrganizationViewModel, and
 * tapping a row opens a person-info screen. init sets up the list, the load-more callback and the
 * search box, then calls initData. initData empties mData and the adapter and resets currentPage
 * to 1 before fetching; loadMore advances the page and fetches again. Each page's records are
 * appended to mData, and the adapter is always given the whole list, so row positions index
 * straight into mData. searchName is sent as the filter with every request; submitting a search
 * sets it, clearing the box empties it, and both restart from page 1.
 */
package com.obleren.contactspace.ui.project.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.main.viewmodel.OrganizationViewModel
import com.obleren.contactspace.data.api.user.response.Record
import com.obleren.contactspace.databinding.ActivityMyCustomerBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.chat.adapter.CustomerListAdapter
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast

/**
 * 描述:我的客户列表
 */
class MyCustomerActivity : BaseActivity<ActivityMyCustomerBinding>() {

    private val adapter by lazy { CustomerListAdapter() }

    private val viewModel: OrganizationViewModel by lazy { ViewModelProvider(this)[OrganizationViewModel::class.java] }

    /**
     * Holds records from every page loaded so far; the item click looks up the tapped row by
     * position here, so it must match the adapter's list.
     */
    private val mData = mutableListOf<Record>()

    /**
     * The page of the latest request, counted from 1; the error callback steps it back so a retry
     * asks for the same page again.
     */
    private var currentPage = 1

    /**
     * An empty value means no filter, which is what the first load and a cleared search box send.
     */
    private var searchName: String = ""

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@MyCustomerActivity)
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                PersonInfoActivity.start(this@MyCustomerActivity, mData[position].accId)
            }
            adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
            // Returns true for any action, not only search, so every editor action is consumed
            // here.
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input gets only a toast and no request; showing the full list again is
                    // left to the text watcher below.
                    if (mBinding.etSearch.isBlank()) {
                        toast("请输入搜索内容")
                    } else {
                        KeyboardUtil.hideKeyboard(v)
                        searchName = mBinding.etSearch.text.toString()
                        initData()
                    }
                }
                true
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Reacts only when the box becomes empty, which restores the unfiltered list;
                // other typing does nothing until a search is submitted.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        searchName = ""
                        initData()
                    }
                }
            })
        }
        initData()
    }

    private fun initData() {
        mData.clear()
        // The adapter is cleared before the request, so old rows disappear while the first page
        // loads.
        adapter.setList(mData)
        currentPage = 1
        getCustomerList()
    }

    private fun loadMore() {
        // The page is incremented before fetching, and the error callback undoes it.
        currentPage++
        getCustomerList()
    }

    private fun getCustomerList() {
        viewModel.getCustomUser(searchName, currentPage, {
            hideLoading()
            it?.let {
                mData.addAll(it.records)
                adapter.setList(mData)
                if (mData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                // Example with pages = 3: after pages 1 and 2, loadMoreComplete lets scrolling
                // fetch again; at page 3, loadMoreEnd stops further loads.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // When the result fits on a single page, load-more is turned off entirely.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, { code, error ->
            adapter.loadMoreModule.loadMoreFail()
            // The guard keeps the page at 1 or above when the first page itself fails.
            if (currentPage > 1) currentPage--
            hideLoading()
            when (code) {
                // login expired
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.Companion.logout(this, false)
                }
                else -> {
                    toast(error)
                }
            }
        })
    }
}
