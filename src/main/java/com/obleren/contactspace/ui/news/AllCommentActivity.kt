/*
 * Shows the paged comment list for one article and lets the user post a new comment on it. init
 * wires the list, the reply button, the first page load and a scroll listener. refresh and
 * loadMore only set currentPage (and refresh clears mData) before calling getCommentList, which
 * appends the returned records and sets the empty view and load-more state. On a failed page load
 * the page counter is rolled back. Error code 1001 from either request clears the stored user and
 * calls LogoutHelper.logout and MainActivity.logout.
 */
package com.obleren.contactspace.ui.news

import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.databinding.ActivityAllCommentBinding
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.news.adapter.CommentAdapter
import com.obleren.contactspace.ui.news.vm.NewsViewModel
import com.obleren.contactspace.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.RichTextContainer

import org.jetbrains.anko.sp

/**
 * 全部评论页
 */
class AllCommentActivity : BaseActivity<ActivityAllCommentBinding>() {
    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }
    /**
     * The adapter is built on the same mData list, so changes to mData followed by a notify call
     * are what the list shows.
     */
    private val adapter: CommentAdapter by lazy { CommentAdapter(mData) }
    var mData = arrayListOf<CommentItem>()
    /**
     * Falls back to 0 when the intent carries no "id" extra.
     */
    private val id: Int by lazy { intent.getIntExtra("id", 0) }
    private var currentPage = 1
    private var isEnd = false
    lateinit var commentDialog: ArticleCommentDialog
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initRecycleView()
        initClick()
        initData()
        initScroll()
        // Hides the loading indicator once the rich text container reports it has completed.
        mBinding.richTextContainer.setOnCompletedListener(object :
            RichTextContainer.OnCompletedListener {
            override fun onCompleted() {
                hideLoading()
            }
        })
    }

    private fun initScroll() {
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (!isEnd) {
                    loadMore()
                }
            }
        })
    }

    private fun initClick() {
        mBinding.btnReply.setOnClickListener {
            // A new dialog is created on each tap and stored in commentDialog, so the success
            // callback dismisses the dialog that sent the comment.
            commentDialog = ArticleCommentDialog().apply {
                setOnReplySendListener(object : ArticleCommentDialog.OnReplySendListener {
                    override fun onSend(content: String) {
                        viewModel.sendComment(this@AllCommentActivity.id, content, {
                            hideLoading()
                            toast("发表成功")
                            if (it != null) {
                                // With an empty list the first page is reloaded, so getCommentList
                                // also hides the empty view; otherwise the new comment is inserted
                                // at position 0, the top.
                                if (mData.isEmpty()) {
                                    refresh()
                                } else {
                                    adapter.addData(0,it)
                                }
                            }
                            commentDialog.dismiss()
                        }, { code, msg ->
                            hideLoading()
                            // Code 1001 is handled as an expired login: stored user data is
                            // cleared and both logout helpers run.
                            if (code == 1001) {
                                toast("登录已过期")
                                SPUtil.clearUser()
                                LogoutHelper.logout()
                                MainActivity.logout(this@AllCommentActivity, false)
                            } else {
                                toast(msg)
                            }
                        })
                    }
                })
            }
            commentDialog.show(supportFragmentManager, "comment")
        }
    }

    private fun initData() {
        refresh()
    }

    private fun initRecycleView() {
        // Adds sp(5) of spacing between comment rows.
        mBinding.commentRecycleView.addItemDecoration(
            SpacingDecoration(0, sp(5), false)
        )
        mBinding.commentRecycleView.layoutManager = LinearLayoutManager(this)
        mBinding.commentRecycleView.adapter = adapter
        // The adapter's own load-more trigger uses the same loadMore path as the scroll listener.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.richTextContainer.pause()
    }

    override fun onDestroy() {
        mBinding.richTextContainer.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mBinding.richTextContainer.onResume()
    }

    /**
     * Nothing is redrawn here; the cleared list is redrawn when getCommentList's success callback
     * calls notifyDataSetChanged.
     */
    fun refresh() {
        mData.clear()
        currentPage = 1
        getCommentList()
    }

    private fun loadMore() {
        // Load-more is switched back on before the next page is requested.
        adapter.loadMoreModule.isEnableLoadMore = true
        currentPage++
        getCommentList()
    }

    private fun getCommentList() {
        viewModel.getCommentList(id, currentPage, {
            if (it != null) {
                mData.addAll(it.records)
                adapter.notifyDataSetChanged()
                if (mData.size > 0) {
                    mBinding.noDataLayout.visibility = View.GONE
                } else {
                    mBinding.noDataLayout.visibility = View.VISIBLE
                }
                // Example: with pages = 3, pages 1 and 2 end with loadMoreComplete and page 3 ends
                // with loadMoreEnd.
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // A result that fits on one page turns load-more off.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, { code, msg ->
            adapter.loadMoreModule.loadMoreFail()
            // Undoes loadMore's increment so the next attempt asks for the same page; page 1 is
            // never lowered.
            if (currentPage > 1) currentPage--
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@AllCommentActivity, false)
            } else {
                toast(msg)
            }
        })
    }
}
