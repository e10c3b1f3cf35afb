/*
 * Shows others' comments and replies on the user's content page by page and lets the user answer
 * each. refresh and load-more both end in getMyComment, which appends a page to mData, the list
 * the adapter was built on, and sets the load-more state from the page count; currentPage is the
 * only paging state. Taps open the discussion, and the reply button opens a dialog whose send
 * picks the article or discussion reply call.
 */
package com.obleren.contactspace.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.user.response.MyCommentItem
import com.obleren.contactspace.databinding.ActivityMyCommentBinding
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.adapter.MyCommentAdapter
import com.obleren.contactspace.ui.mine.vm.MyCommentViewModel
import com.obleren.contactspace.ui.topic.DiscussDetailActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

/**
 * 我的评论：别人对我的讨论和文章的评论、回复，可直接回复
 */
class MyCommentActivity : BaseActivity<ActivityMyCommentBinding>() {

    private val viewModel by lazy { ViewModelProvider(this).get(MyCommentViewModel::class.java) }

    private val mData = arrayListOf<MyCommentItem>()

    private val adapter by lazy { MyCommentAdapter(mData) }

    private var currentPage = 1

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("评论")
        mBinding.toolbar.setCustomBackListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getMyComment()
        }
        // Only rows with a non-null topic navigate; the rest ignore the tap.
        adapter.setOnItemClickListener { _, _, position ->
            mData[position].topic?.let { DiscussDetailActivity.start(this, it.discussId) }
        }
        adapter.setOnItemChildClickListener { _, _, position -> reply(mData[position]) }
        refresh()
    }

    private fun refresh() {
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getMyComment()
    }

    private fun getMyComment() {
        viewModel.getMyComment(currentPage, {
            mBinding.refreshLayout.isRefreshing = false
            it?.let {
                mData.addAll(it.records)
                adapter.notifyDataSetChanged()
                mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
                // More pages remain while currentPage is below pages: with pages = 3, pages 1 and
                // 2 finish with loadMoreComplete and page 3 with loadMoreEnd.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // A single page, or pages = 0 for an empty result, turns load-more off entirely.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, { code, msg ->
            mBinding.refreshLayout.isRefreshing = false
            adapter.loadMoreModule.loadMoreFail()
            // Undo load-more's advance so a retry asks for the same page: if page 3 fails it drops
            // back to 2, and the next load-more requests 3 again.
            if (currentPage > 1) currentPage--
            onError(code, msg)
        })
    }

    /**
     * Type 5 answers on the article's comment; 1 and 4 answer the commenter on the discussion's
     * comment.
     */
    private fun reply(item: MyCommentItem) {
        // Falls back to realName when the nickname is empty, as the adapter does.
        val name = if (item.nickName.isNotEmpty()) item.nickName else item.realName
        val dialog = ArticleCommentDialog.createDialog("回复$name")
        dialog.setOnReplySendListener(object : ArticleCommentDialog.OnReplySendListener {
            override fun onSend(content: String) {
                val success: (Any?) -> Unit = {
                    toast("回复成功")
                    dialog.dismiss()
                }
                // On failure the dialog stays open with the typed text; only success dismisses it.
                val error: (Int, String) -> Unit = { code, msg -> onError(code, msg) }
                val comment = item.comment
                if (item.type == 5) {
                    // Article replies take the numeric commentId, while the discussion branch
                    // sends it as a string; both target item.userId and quote the original comment
                    // text.
                    viewModel.replyArticle(comment.commentId, content, item.userId.toString(), comment.content, success, error)
                } else {
                    viewModel.replyDiscuss(comment.commentId.toString(), content, item.userId.toString(), comment.content, success, error)
                }
            }
        })
        dialog.show(supportFragmentManager, "reply")
    }

    private fun onError(code: Int, msg: String) {
        // Code 1001 clears the stored user and IM session and hands over to MainActivity.logout;
        // other codes only show the message.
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
