/*
 * Lists the user's own discussions page by page, opens one on tap and deletes one after a
 * long-press confirmation. Paging works as on the comment screen: refresh resets currentPage and
 * mData, load-more advances the page, and getMyPublish appends each page and sets the load-more
 * state. Opening a row records its position and comment count. onResume then writes the possibly
 * changed count back to that row and forgets the position.
 */
package com.obleren.contactspace.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.topic.response.Record
import com.obleren.contactspace.databinding.ActivityMyPublishBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.adapter.MyPublishAdapter
import com.obleren.contactspace.ui.mine.vm.MyPublishViewModel
import com.obleren.contactspace.ui.topic.DiscussDetailActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.alert

/**
 * 我的发布：点开看详情，长按删除
 */
class MyPublishActivity : BaseActivity<ActivityMyPublishBinding>() {

    companion object {
        /**
         * Comment count of the discussion opened from here; the detail screen's comment list
         * lowers it on a delete, and it is written back to the row on return.
         */
        var commentNum = 0
    }

    private val viewModel by lazy { ViewModelProvider(this).get(MyPublishViewModel::class.java) }

    private val mData = arrayListOf<Record>()

    private val adapter by lazy { MyPublishAdapter(mData) }

    private var currentPage = 1

    /**
     * Row whose detail screen was opened, or -1 when none is pending; onResume consumes it.
     */
    private var openedPosition = -1

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("我的发布")
        mBinding.toolbar.setCustomBackListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getMyPublish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            openedPosition = position
            // Seed the shared counter with the row's count before the detail screen can lower it.
            commentNum = mData[position].commentNum
            DiscussDetailActivity.start(this, mData[position].id)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            alert {
                title = "提示"
                message = "确定删除该条发布？"
                positiveButton("确定") { deleteDiscuss(position) }
                negativeButton("取消") { }
            }.show()
            // Returning true consumes the long press, so the item click does not also open the
            // detail screen.
            true
        }
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // The range check skips the first resume, when the position is -1, and a position no
        // longer in the list. Example: open row 2 with 5 comments, delete one in the detail
        // screen, and on return row 2 shows 4.
        if (openedPosition in mData.indices) {
            mData[openedPosition].commentNum = commentNum
            adapter.notifyItemChanged(openedPosition)
        }
        // Cleared on every resume so a later return from another screen does not overwrite the row
        // again.
        openedPosition = -1
    }

    private fun refresh() {
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getMyPublish()
    }

    private fun getMyPublish() {
        viewModel.getMyPublish(currentPage, {
            mBinding.refreshLayout.isRefreshing = false
            mData.addAll(it.records)
            adapter.notifyDataSetChanged()
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            if (currentPage < it.pages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
            adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
        }, { code, msg ->
            mBinding.refreshLayout.isRefreshing = false
            // Step back from the failed page so the next load-more retries it; page 1 is not
            // lowered.
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            onError(code, msg)
        })
    }

    private fun deleteDiscuss(position: Int) {
        showLoading()
        // position was captured when the dialog opened; the row at it is removed only in the
        // success callback.
        viewModel.deleteDiscuss(mData[position].id.toString(), {
            hideLoading()
            toast("删除成功")
            adapter.removeAt(position)
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
        }, { code, msg ->
            hideLoading()
            onError(code, msg)
        })
    }

    private fun onError(code: Int, msg: String) {
        if (code == 1001) {
            toast("登录已过期")
            SPUtil.clearUser()
            LogoutHelper.logout()
            MainActivity.logout(this, false)
        } else {
            toast(msg)
        }
    }
}
