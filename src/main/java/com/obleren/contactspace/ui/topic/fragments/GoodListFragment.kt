/*
 * Shows a paged list of users who liked a topic by appending each page's GoodItem records to
 * mGoodData, which the adapter displays directly. lazyLoad and DiscussRefreshEvent clear the list
 * and restart at page 1, and the adapter's load-more callback moves to the next page. Both paths
 * end in getGoodList, which updates the empty view and the load-more footer, or rolls the page
 * back on failure. init must run first because it reads topicId and registers for events.
 */
package com.obleren.contactspace.ui.topic.fragments

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.topic.response.GoodItem
import com.obleren.contactspace.databinding.FragmentCommentListBinding
import com.obleren.contactspace.event.DiscussRefreshEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.topic.adapter.GoodAdapter
import com.obleren.contactspace.ui.topic.vm.DiscussDetailViewModel
import com.obleren.contactspace.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sp

/**
 * 话题点赞用户列表
 */
class GoodListFragment : BaseFragment<FragmentCommentListBinding>() {

    private var topicId: Int = 0

    /**
     * The ViewModel comes from the host activity's store, so anything else that requests it from
     * the same activity gets the same instance.
     */
    private val viewModel: DiscussDetailViewModel by lazy {
        ViewModelProvider(activity!!).get(DiscussDetailViewModel::class.java)
    }
    /**
     * The adapter holds mGoodData itself, so rows change by editing that list and calling
     * notifyDataSetChanged.
     */
    private val goodAdapter: GoodAdapter by lazy { GoodAdapter(mGoodData) }

    private val mGoodData: ArrayList<GoodItem> = ArrayList()
    private var currentPage = 1


    override fun init() {
        topicId = arguments!!.getInt("topicId")
        EventBus.getDefault().register(this)
        initRecycleView()
    }

    override fun lazyLoad() {
        refreshGood()
    }

    private fun initRecycleView() {
        mBinding.recyclerView.addItemDecoration(
            SpacingDecoration(
                0,
                activity!!.sp(5), false
            )
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = goodAdapter
        goodAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreGood()
        }
    }

    @Subscribe
    fun onRefreshDiscussEvent(event: DiscussRefreshEvent) {
        refreshGood()
    }

    private fun refreshGood() {
        // Old rows are removed before the request, so earlier likes do not show while page 1
        // loads.
        mGoodData.clear()
        goodAdapter.notifyDataSetChanged()
        currentPage = 1
        getGoodList()
    }

    private fun loadMoreGood() {
        goodAdapter.loadMoreModule.isEnableLoadMore = true
        currentPage++
        getGoodList()
    }

    private fun getGoodList() {
        viewModel.getGoodList(topicId, currentPage, { data ->
            data?.let {
                mGoodData.addAll(it.records)
                goodAdapter.notifyDataSetChanged()
                if (mGoodData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                // pages is the total page count. With 3 pages, pages 1 and 2 call loadMoreComplete
                // and page 3 ends loading.
                if (currentPage < it.pages) {
                    goodAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    goodAdapter.loadMoreModule.loadMoreEnd(false)
                }
                // Load-more stays off when the result fits on a single page.
                goodAdapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, { code, errMsg ->
            goodAdapter.loadMoreModule.loadMoreFail()
            // Rolling back makes the next load-more request the same page again; for example, a
            // failed page 3 sets currentPage back to 2. Page 1 is never decremented.
            if (currentPage > 1) currentPage--
            if (code == 1001) {
                // For code 1001 the stored user is cleared and both logout helpers run, so the
                // session ends as well as the list request.
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(context!!, false)
            } else {
                toast(errMsg)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
