/*
 * Picker that lists project users page by page, 20 at a time, optionally filtered by a search
 * name, and returns the tapped user's id and realName to the caller. initData restarts from page 1
 * with an empty list, while loadMore advances the page. Both then call getProjectUser, which
 * appends the fetched records to mData and hands the whole accumulated list to the adapter. The
 * shared state is mData, currentPage and searchName, and a failed request rolls currentPage back
 * so the same page can be asked for again.
 */
package com.obleren.contactspace.ui.project.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.main.viewmodel.OrganizationViewModel
import com.obleren.contactspace.data.api.user.response.Record
import com.obleren.contactspace.databinding.ActivityTechniqueSelectBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.adapter.TechniqueSelectAdapter
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast

class TechniqueSelectActivity : BaseActivity<ActivityTechniqueSelectBinding>() {

    private val mData = mutableListOf<Record>()
    private val adapter: TechniqueSelectAdapter by lazy { TechniqueSelectAdapter() }
    private val viewModel: OrganizationViewModel by lazy { ViewModelProvider(this).get(OrganizationViewModel::class.java) }
    /**
     * May be null; getProjectUser then sends the text "null" because it uses toString.
     */
    private val userRole: String? by lazy { intent.getStringExtra("userRole") }
    private var currentPage: Int = 1
    private var searchName = ""

    override fun init() {
        mBinding.toolbar.run {
            ImmersionBar.setTitleBarMarginTop(this@TechniqueSelectActivity, this)
        }

        // Only "2" gets the first title; any other value, including null, gets the second.
        if (userRole == "2") {
            mBinding.toolbar.setTitle("选择技术员")
        } else {
            mBinding.toolbar.setTitle("选择技术主管")
        }

        initRecycleView()
        initData()
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // The result extras are written into this activity's own launch intent, so its
            // original extras, such as userRole, are returned as well.
            intent.putExtra(
                "id", bean.id
            )
            intent.putExtra(
                "name", bean.realName
            )
            setResult(RESULT_OK, intent)
            finish()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        // Returning true consumes every editor action, not just search.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query is rejected here; clearing the box is handled by the text watcher
                // instead.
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

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the field drops the filter and reloads from page 1 without pressing
                // search, while non-empty text only triggers a search through the search key.
                if (s.toString().isEmpty()) {
                    searchName = ""
                    initData()
                }
            }

        })
    }

    private fun initData() {
        // The list must be cleared before the page is reset; otherwise getProjectUser would append
        // page 1 onto stale results.
        mData.clear()
        currentPage = 1
        getProjectUser()
    }

    private fun loadMore() {
        currentPage += 1
        getProjectUser()
    }

    private fun getProjectUser() {
        viewModel.getProjectUser(userRole.toString(), searchName, currentPage, 20, success = {
            hideLoading()
            it?.let {
                mData.addAll(it.records)
                // The adapter always receives the full accumulated list rather than just the new
                // page.
                adapter.setList(mData)
                if (mData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }

                // For example, with pages = 3, page 2 reports complete so more can load, and page
                // 3 reports the end.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }

                // With a single page, load-more is switched off entirely.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, error = { code, msg ->
            adapter.loadMoreModule.loadMoreFail()
            if (currentPage > 1) currentPage -= 1
            hideLoading()
            // 1001: 登录已过期
            if (code == 1001) {
                toast("登录已过期")
                //清空保存的用户信息
                SPUtil.clearUser()

                //退出聊天登录
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else toast(msg)
        })
    }
}
