/*
 * Shows the user's notification list of comments and replies, paged through swipe-to-refresh and
 * load-more, and lets them reply to an entry from a dialog. init wires the observer before the
 * list and only then requests page one, so every response from the view model's uiState has a
 * ready adapter to land in. Each state emission drives the spinner, the adapter's data, the
 * load-more footer and the empty view. A 1001 error code, from paging or from sending a reply,
 * clears the stored user, logs out and returns to MainActivity.
 */
package com.obleren.contactspace.ui.mine

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.user.response.MyCommentItem
import com.obleren.contactspace.databinding.ActivityMyNotificationBinding
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.adapter.MyCommentAdapter
import com.obleren.contactspace.ui.mine.vm.MyNotificationViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import kotlinx.android.synthetic.main.activity_my_notification.*

class MyNotificationActivity @JvmOverloads constructor(
    @LayoutRes private val layout: Int = R.layout.activity_my_notification
) : BaseActivity<ActivityMyNotificationBinding>() {
    // Assigned in initRecyclerView; the observer and refresh use it, so init must run
    // initRecyclerView before the first state arrives.
    lateinit var adapter: MyCommentAdapter

    // Created on first access and scoped to this activity through ViewModelProviders.
    val viewModel by lazy { ViewModelProviders.of(this).get(MyNotificationViewModel::class.java) }

    override fun getLayout(): Int {
        return layout
    }

    // Backing list handed to the adapter; click handling reads items from it by adapter position.
    private val mData = arrayListOf<MyCommentItem>()

    // Order matters: refresh touches the adapter, so it must come after initRecyclerView.
    override fun init() {
        initObserver()
        initRecyclerView()
        refresh()
    }

    private fun refresh() {
        // Load-more is switched off while page one reloads, so a scroll can't request the next
        // page mid-reset. The observer turns it back on once a response or error arrives.
        adapter.loadMoreModule?.isEnableLoadMore=false
        viewModel.getArticleList(true)
    }

    // Asks for the next page with isRefresh false, so the observer appends the result instead of
    // replacing the list.
    private fun loadMore() {
        viewModel.getArticleList(false)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }

    private fun initObserver() {
        // One emission can carry loading, data, end and error flags together, and each is handled
        // in turn.
        viewModel.uiState.observe(this, Observer {
            refreshLayout.isRefreshing = it.showLoading
            it.showSuccess?.run {
                // A refresh result replaces the whole list; a paged result is appended after the
                // existing items.
                if (it.isRefresh) {
                    adapter.replaceData(this)
                } else {
                    adapter.addData(this)
                }
                adapter.loadMoreModule?.isEnableLoadMore = true

                adapter.loadMoreModule?.loadMoreComplete()
                // Shows the empty placeholder only when the backing list holds no items after the
                // update.
                if (mData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            }
            // Checked after the success block, so loadMoreEnd overrides the loadMoreComplete set
            // just above when the last page has arrived.
            if (it.showEnd) {
                adapter.loadMoreModule?.loadMoreEnd()
            }
            when {
                // An expired login skips the error branch, so load-more is not marked failed in
                // this case.
                it.showErrorCode == 1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }
                else -> {
                    // A blank message falls back to a generic network toast; the footer is
                    // re-enabled and set to failed so the user can retry.
                    it.showError?.let { error ->
                        toast(if (error.isBlank()) "网络异常" else error)
                        adapter.loadMoreModule?.isEnableLoadMore = true
                        adapter.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        // The adapter is built over mData, and the load-more listener is attached before the
        // adapter is set on the RecyclerView.
        adapter = MyCommentAdapter(mData)
        adapter.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mData[position]
            val comment = item.comment
            // Type 1 replies to the comment by id alone, type 4 also passes the author id and the
            // quoted text, and type 5 goes to the article reply path; any other type does nothing.
            when (mData[position].type) {
                1 -> {
                    //动态评论
                    replyDiscuss(comment.commentId.toString())
                }
                4 -> {
                    //动态回复

                    replyDiscuss(comment.commentId.toString(), item.userId.toString(), comment.content)
                }
                5 -> {
                    //文章评论
                    replyArticle(comment.commentId, item.userId.toString(), comment.content)
                }
            }

        }

    }

    // Empty toId and toContent mean a reply with no target user or quoted text.
    private fun replyArticle(id: Int, toId: String = "", toContent: String = "") {
        var dialog = ArticleCommentDialog()
        dialog.setOnReplySendListener(object : ArticleCommentDialog.OnReplySendListener {
            override fun onSend(content: String) {
                // The dialog closes only on success; on any other error it stays open with its
                // text, so the user can resend.
                viewModel.replyArticle(
                    id,
                    content,
                    toId = toId,
                    toContent = toContent,
                    success = {
                        toast("回复成功")
                        dialog.dismiss()
                    },
                    error = { code, msg ->
                        if (code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this@MyNotificationActivity, false)
                        } else {
                            toast(msg)
                        }
                    }
                )
            }

        })
        dialog.show(supportFragmentManager, "comment")
    }

    // Same flow as replyArticle, but the comment id arrives as a String and is sent through
    // replyDiscuss.
    private fun replyDiscuss(s: String, toId: String = "", toContent: String = "") {
        var dialog = ArticleCommentDialog()
        dialog.setOnReplySendListener(object : ArticleCommentDialog.OnReplySendListener {
            override fun onSend(content: String) {
                viewModel.replyDiscuss(
                    id = s,
                    info = content,
                    toId = toId,
                    toContent = toContent,
                    success = {
                        toast("回复成功")
                        dialog.dismiss()
                    },
                    error = { code, msg ->
                        if (code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this@MyNotificationActivity, false)
                        } else {
                            toast(msg)
                        }
                    }
                )
            }
        })
        dialog.show(supportFragmentManager, "comment")
    }
}
