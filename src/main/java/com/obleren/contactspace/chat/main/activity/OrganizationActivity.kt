/*
 * Shows the project's people as an expandable tree of three group headers, each holding the
 * records whose userRole matches it. Loading starts in init, on pull-to-refresh, on a search
 * action with non-blank text, and when the search box is emptied. Each of these paths sets or
 * keeps searchName and then calls initData, which asks OrganizationViewModel for up to 1000
 * records on page currentPage. The success callback rebuilds mData and passes it to the adapter.
 * The error callback stops the spinners, then either logs out on code 1001 or shows the message.
 */
package com.obleren.contactspace.chat.main.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.main.adapter.OrganizationAdapter
import com.obleren.contactspace.chat.main.viewmodel.OrganizationViewModel
import com.obleren.contactspace.databinding.ActivityOrganizationBinding
import com.obleren.contactspace.entity.OrganizationFirstNode
import com.obleren.contactspace.entity.OrganizationSecondNode
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import android.text.Editable
import android.text.TextWatcher

/**
 * 企业组织架构
 */
class OrganizationActivity : BaseActivity<ActivityOrganizationBinding>() {

    private val viewModel by lazy { ViewModelProvider(this).get(OrganizationViewModel::class.java) }

    private val adapter: OrganizationAdapter by lazy { OrganizationAdapter() }

    /**
     * Rebuilt on every load. initData clears it, then a non-null result clears it again and fills
     * it with exactly three group headers.
     */
    private var mData: MutableList<BaseNode> = mutableListOf()

    /**
     * Nothing here reassigns this value, so with a page size of 1000 every load asks for page 1.
     */
    private var currentPage = 1

    /**
     * This name filter is sent with every load. A search action sets it and emptying the box
     * resets it, so a pull-to-refresh keeps the last search.
     */
    private var searchName = ""

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initRecyclerView()
        initData()
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            initData()
        }

        // Returning true marks every editor action as handled, including actions that are not a
        // search.
        mBinding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input only shows a toast and leaves searchName as it was, so the list is
                // not reloaded.
                if (mBinding.etSearch.isBlank()) {
                    toast(this, "请输入搜索内容")
                } else {
                    KeyboardUtil.hideKeyboard(view)
                    searchName = mBinding.etSearch.text.toString()
                    initData()
                }
            }
            true
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an empty box triggers a reload, which drops the filter. Typing on its own never
            // reloads; the user must press search.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    searchName = ""
                    initData()
                }
            }
        })
    }

    /**
     * The success callback clears the list before adding headers, so repeated or overlapping loads
     * (refresh, search, cleared text) do not stack duplicate headers.
     */
    private fun initData() {
        mData.clear()
        getOrganizationList(searchName)
    }

    /**
     * Passes an empty first argument, the current name filter, page currentPage and a page size of
     * 1000.
     */
    private fun getOrganizationList(name: String) {
        showLoading()
        viewModel.getProjectUser("", name, currentPage, 1000, { list ->
            mBinding.refreshLayout.isRefreshing = false
            hideLoading()
            // A null list skips setList and leaves the empty view as it was, so the tree already
            // on screen stays after the spinner stops.
            if (list != null) {
                if (list.records.isNotEmpty()) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                val serviceNodes = mutableListOf<BaseNode>()
                val technicianNodes = mutableListOf<BaseNode>()
                val managerNodes = mutableListOf<BaseNode>()
                // Records are sorted into groups by userRole: "2" goes to technicianNodes, "3" to
                // serviceNodes and "4" to managerNodes. Any other value is left out of the tree,
                // but it still counts for the empty check above. For example, roles 3, 2, 3, 5
                // give headers with 2, 1 and 0 children.
                list.records.forEach { record ->
                    when (record.userRole) {
                        "2" -> technicianNodes.add(
                            OrganizationSecondNode(
                                null,
                                record
                            )
                        )
                        "3" -> serviceNodes.add(
                            OrganizationSecondNode(
                                null,
                                record
                            )
                        )
                        "4" -> managerNodes.add(
                            OrganizationSecondNode(
                                null,
                                record
                            )
                        )
                    }
                }
                mData.clear()
                // The header order is fixed (service, then technician, then manager), and each
                // header carries its own child count, even when that count is 0.
                mData.add(
                    OrganizationFirstNode(
                        serviceNodes,
                        "业务员",
                        serviceNodes.size
                    )
                )
                mData.add(
                    OrganizationFirstNode(
                        technicianNodes,
                        "技术员",
                        technicianNodes.size
                    )
                )
                mData.add(
                    OrganizationFirstNode(
                        managerNodes,
                        "管理员",
                        managerNodes.size
                    )
                )
                // The cast holds because mData contains only the three OrganizationFirstNode
                // headers here. Setting each to collapsed means every load shows all groups
                // folded.
                mData.forEach {
                    (it as OrganizationFirstNode).isExpanded = false
                }
                adapter.setList(mData)
            }
        }, { code, s ->
            mBinding.refreshLayout.isRefreshing = false
            adapter.loadMoreModule.loadMoreFail()
            hideLoading()
            // Code 1001 is handled as an expired login: the stored user is cleared, then
            // LogoutHelper and MainActivity.logout run. Any other code shows the message s.
            if (code == 1001) {
                toast(this, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(this, s)
            }
        })
    }

}
