/*
 * Searches topics by title text page by page and opens DiscussListActivity for the tapped one. The
 * keyboard search action, or pull-to-refresh after clearing the text, restarts from page 1, and
 * the load-more footer asks for the next page. Each response is appended to mData, which the
 * adapter shows directly, and the empty layout is toggled by whether mData holds any rows.
 */
package com.obleren.contactspace.ui.topic

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.topic.response.TopicItem
import com.obleren.contactspace.databinding.ActivityTopicSearchBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.topic.adapter.TopicListAdapter
import com.obleren.contactspace.ui.topic.vm.TopicSearchViewModel
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

/**
 * 搜索结果Activity
 */
class TopicSearchActivity : BaseActivity<ActivityTopicSearchBinding>() {
    private val viewModel: TopicSearchViewModel by lazy {
        ViewModelProvider(this).get(TopicSearchViewModel::class.java)
    }

    /**
     * Holds mData itself; the list is only cleared and appended to, so the adapter keeps seeing
     * the same instance.
     */
    private val adapter: TopicListAdapter by lazy {
        TopicListAdapter(mData)
    }

    private var mData: ArrayList<TopicItem> = arrayListOf()

    private var currentPage = 1

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initList()
        // Returns true for every action, so the editor consumes them all; only the search action
        // triggers a reload.
        mBinding.etTitle.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                refresh()
                KeyboardUtil.hideKeyboard(view)
            }
            true
        }
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh clears the query first, so it reloads unfiltered results.
            mBinding.etTitle.setText("")
            refresh()
        }

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll movement hides the soft keyboard.
                KeyboardUtil.hideKeyboard(recyclerView)
            }
        })

        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }

        // Passes the tapped topic's id, title, participant count, type and introduction as extras.
        adapter.setOnItemClickListener { _, _, i ->
            startActivity<DiscussListActivity>(
                "id" to mData[i].id,
                "topic" to mData[i].title,
                "person" to mData[i].partNum,
                "type" to mData[i].type,
                "summary" to mData[i].introduction
            )
        }
    }

    /**
     * 刷新
     */
    private fun refresh() {
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getTopicList()
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        adapter.loadMoreModule.isEnableLoadMore = true
        currentPage++
        getTopicList()
    }

    /**
     * 获取话题列表基本信息
     */
    private fun getTopicList() {
        viewModel.getTopicList(mBinding.etTitle.text.toString(), currentPage, success = {
            mBinding.refreshLayout.isRefreshing = false
            it?.let {
                mData.addAll(it.records)
                adapter.notifyDataSetChanged()
                // Checked against the accumulated list, so an empty later page never brings the
                // empty view back.
                if(mData.size > 0){
                    mBinding.emptyLayout.visibility = View.GONE
                }else{
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                // With pages = 2, page 1 leaves the footer active and page 2 ends it.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // A single-page result turns load-more off entirely.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, failed = { code, msg ->
            mBinding.refreshLayout.isRefreshing = false
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }
}
