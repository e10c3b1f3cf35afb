/*
 * Lets the user pick a topic, filtered by a category from a dictionary list and by the title text,
 * and hands the chosen topic's title and id back to the caller. init reads the starting category
 * from the "type" extra, builds both lists, then loads page 1. Choosing a category or pressing
 * search restarts paging through refresh. Topic pages are appended to mData, which the adapter
 * displays directly, and requestId lets only the newest request change it.
 */
package com.obleren.contactspace.ui.topic

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.topic.response.TopicItem
import com.obleren.contactspace.databinding.ActivitySelectTopicBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.topic.adapter.TopicListAdapter
import com.obleren.contactspace.ui.topic.adapter.TypeListAdapter
import com.obleren.contactspace.ui.topic.vm.TopicSelectViewModel
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

/**
 * 选择话题
 */
class SelectTopicActivity : BaseActivity<ActivitySelectTopicBinding>() {
    private val viewModel: TopicSelectViewModel by lazy {
        ViewModelProvider(this).get(TopicSelectViewModel::class.java)
    }

    /**
     * Wraps mData itself, so changes made in refresh and getTopicList appear once
     * notifyDataSetChanged runs; mData is never reassigned, which keeps this link valid.
     */
    private val adapter: TopicListAdapter by lazy {
        TopicListAdapter(mData)
    }

    /**
     * Assigned only when the category response arrives in getType, so earlier code must check
     * isInitialized.
     */
    private lateinit var typeAdapter: TypeListAdapter

    private var mData: ArrayList<TopicItem> = arrayListOf()

    private var types: ArrayList<DictItem> = arrayListOf()

    /**
     * Category value sent with every topic request; it holds a DictItem's val, and the search
     * button resets it to empty.
     */
    private var type = ""

    private var currentPage = 1

    /**
     * Increased on every topic request; a response is applied only if its captured number is still
     * the latest.
     */
    private var requestId = 0


    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        type = intent.getStringExtra("type") ?: ""
        initList()
        initTypeList()
        refresh()
    }

    /**
     * 类型列表
     */
    private fun initTypeList() {
        mBinding.typeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.typeList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mBinding.btnSearch.setOnClickListener {
            type = ""
            types.forEach { it.selected = false }
            // the type list may not have loaded yet
            if (::typeAdapter.isInitialized) {
                typeAdapter.notifyDataSetChanged()
            }
            refresh()
        }
        getType()
    }

    /**
     * 话题列表
     */
    private fun initList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        adapter.setOnItemClickListener { _, _, i ->
            intent.putExtra("topic", mData[i].title)
            intent.putExtra("topicId", mData[i].id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 获取话题分类
     */
    private fun getType() {
        viewModel.getType(success = {
            it?.let {
                types = ArrayList(it.children)
                types.forEach {item ->
                    if(item.`val` == type){
                        item.selected = true
                    }
                }
                typeAdapter = TypeListAdapter(types)
                mBinding.typeList.adapter = typeAdapter

                // Selection is exclusive: every flag is cleared, the tapped row is marked, and its
                // val becomes the filter for a fresh page 1.
                typeAdapter.setOnItemClickListener { _, _, i ->
                    types.forEach {item -> item.selected = false }
                    types[i].selected = true
                    type = types[i].`val`
                    typeAdapter.notifyDataSetChanged()
                    refresh()
                }
            }
        }, failed = { code, msg ->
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

    /**
     * 刷新
     */
    private fun refresh() {
        // Cleared and the adapter notified, so the list stays empty until the first page
        // arrives.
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
        // If refresh runs while page 2 (requestId 5) is pending, page 1 gets 6, so the late page 2
        // reply is dropped.
        val request = ++requestId
        viewModel.getTopicList(type, mBinding.etTitle.text.toString(), currentPage, success = {
            if (request == requestId) it?.let {
                mData.addAll(it.records)
                adapter.notifyDataSetChanged()
                // With pages = 3, pages 1 and 2 call loadMoreComplete so the footer can fire
                // again; page 3 calls loadMoreEnd.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, failed = { code, msg ->
            if (request == requestId && currentPage > 1) {
                // Undoes the increment from loadMore so the next attempt asks for the same page; a
                // stale request leaves the counter alone.
                currentPage--
            }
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

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtil.hideKeyboard(mBinding.etTitle)
    }
}
