/*
 * Shows a paged list of GoodItem entries, fed by a DiscussDetailViewModel scoped to the host
 * activity, so fragments that get it from the same activity share one instance. init must set up
 * the adapter before observing and refreshing, because both use the lateinit goodAdapter.
 * Scrolling to the end triggers loadMoreGood, and each goodUiState update replaces or appends
 * rows, updates the load-more footer, or reports an error, logging the user out on code 1001.
 */
package com.obleren.contactspace.ui.topic

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.topic.response.GoodItem
import com.obleren.contactspace.databinding.FragmentCommentListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.topic.adapter.GoodAdapter
import com.obleren.contactspace.ui.topic.vm.DiscussDetailViewModel
import com.obleren.contactspace.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

import org.jetbrains.anko.sp

class GoodListFragment(private val layoutRes: Int = R.layout.fragment_comment_list) : BaseFragment<FragmentCommentListBinding>() {

    private lateinit var goodAdapter: GoodAdapter
    private val viewModelDelegate: DiscussDetailViewModel by lazy {
        ViewModelProviders.of(activity!!).get(DiscussDetailViewModel::class.java)
    }
    private val mGoodData = arrayListOf<GoodItem>()

    override fun getLayout(): Int = layoutRes

    override fun init() {
        initRecycleView()
        initObserver()
        refreshGood()
    }


    fun initObserver() {
        // The fragment is the lifecycle owner here, so updates stop once the fragment is
        // destroyed.
        getViewModel().goodUiState.observe(this, Observer {
            it.showSuccess?.let { list ->
                if (it.isRefresh) goodAdapter.replaceData(list) else
                    goodAdapter.addData(list)
                // Re-enabling load-more here undoes the disable set by refreshGood once a page has
                // arrived.
                goodAdapter.loadMoreModule?.isEnableLoadMore = true
                goodAdapter.loadMoreModule?.loadMoreComplete()
            }
            if (it.showEnd) {
                goodAdapter.loadMoreModule?.loadMoreEnd()
            }
            // Code 1001 takes this branch instead of the showError toast below, so its message is
            // never shown.
            if (it.showErrorCode == 1001) {
                toast("登录已过期")
                //注销登录，清除本地用户数据并跳转登陆界面
                SPUtil.clearUser()
                LogoutHelper.logout()
                context?.let { context -> MainActivity.logout(context, false) }
            } else {
                // A blank message falls back to the fixed network-error text.
                it.showError?.let { msg -> toast(if (msg.isBlank()) "网络异常" else msg) }
            }
        })
    }

    private fun refreshGood() {
        // Load-more stays off while the refresh is pending, so a scroll cannot request a later
        // page in the meantime.
        goodAdapter.loadMoreModule?.isEnableLoadMore = false
        getViewModel().getGoodList(true)
    }

    private fun loadMoreGood() {
        getViewModel().getGoodList(false)
        goodAdapter.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 初始化RecycleView
     */
    private fun initRecycleView() {
        // Item spacing is 5 sp converted to pixels for this activity's display.
        val spacing = activity!!.sp(5)
        getMBinding().recyclerView.addItemDecoration(SpacingDecoration(0, spacing, false))
        getMBinding().recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        goodAdapter = GoodAdapter(mGoodData)
        getMBinding().recyclerView.adapter = goodAdapter
        goodAdapter.loadMoreModule?.setOnLoadMoreListener { loadMoreGood() }
    }

    fun getViewModel(): DiscussDetailViewModel = viewModelDelegate
}
