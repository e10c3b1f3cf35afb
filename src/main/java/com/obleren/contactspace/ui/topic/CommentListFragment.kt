/*
 * Shows a topic's comments and their nested replies in a RecyclerView, and lets a logged-in user
 * reply to a comment, reply to a reply, or delete either. Page results, new comments and removals
 * come from an activity-scoped DiscussDetailViewModel through LiveData. User actions go back to
 * the same view model with success and failure callbacks, and those callbacks change mCommentData
 * in place before redrawing the adapter. Error code 1001 is treated the same way everywhere: it
 * shows a login-expired toast, clears the stored user, logs out LogoutHelper and calls
 * MainActivity.logout.
 */
package com.obleren.contactspace.ui.topic

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.databinding.FragmentCommentListBinding
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.mine.MyPublishActivity
import com.obleren.contactspace.ui.news.adapter.CommentAdapter
import com.obleren.contactspace.ui.topic.vm.DiscussDetailViewModel
import com.obleren.contactspace.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.ifEmpty
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.alert
import org.jetbrains.anko.sp
import org.jetbrains.anko.startActivity

/**
 * The layout resource can be passed in and defaults to fragment_comment_list; getLayout returns
 * whatever was given.
 */
class CommentListFragment(private val layout: Int = R.layout.fragment_comment_list) :
    BaseFragment<FragmentCommentListBinding>() {
    /**
     * Assigned in initRecycleView, and the observers and refreshComment use it, so it must be set
     * before either of them runs.
     */
    lateinit var commentAdapter: CommentAdapter
    /**
     * Handed to the adapter when it is built; the listener callbacks look up comments here by the
     * adapter position they are given.
     */
    var mCommentData: ArrayList<CommentItem> = arrayListOf()
    /**
     * Replaced each time a reply dialog opens, so success callbacks dismiss whichever reply dialog
     * was opened most recently.
     */
    lateinit var commentDialog: ArticleCommentDialog
    /**
     * The view model is scoped to the host activity, so this fragment shares its state with the
     * activity and its other fragments. It is created on first use and needs the fragment to be
     * attached by then.
     */
    val viewModel: DiscussDetailViewModel by lazy {
        ViewModelProviders.of(activity!!).get(DiscussDetailViewModel::class.java)
    }

    override fun getLayout(): Int = layout

    /**
     * The order matters: observers are registered first, then the adapter is built, then the first
     * page is requested.
     */
    override fun init() {
        initObserver()
        initRecycleView()
        refreshComment()
    }


    fun initObserver() {
        viewModel.commentUiState.observe(this, Observer {
            // The six fields are destructured by position, so their order must match the order of
            // the ui-state class's properties.
            val (isRefresh, isClearList, showSuccess, showError, showEnd, showErrorCode) = it
            showSuccess?.let { results ->
                with(commentAdapter) {
                    // A refresh replaces the whole list, and any other page is appended. Either
                    // way, load-more is turned back on and marked complete.
                    if (isRefresh) replaceData(results!!) else addData(results!!)
                    loadMoreModule?.isEnableLoadMore = true
                    loadMoreModule?.loadMoreComplete()
                }
            }
            // A set end flag tells the load-more footer that no further pages exist.
            if (showEnd) commentAdapter.loadMoreModule?.loadMoreEnd()
            // Code 1001 means the session has expired and the user is logged out. Any other error
            // message is shown, and a blank one becomes a generic network-error toast.
            when (showErrorCode) {
                1001 -> {
                    toast(this, "登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    context?.let {
                        MainActivity.logout(it, false)
                    }
                }
                else -> {
                    showError?.let { toast(this, it.ifBlank { "网络异常" }) }
                }
            }
        })
        // New comments are inserted at position 0, so they appear at the top of the list.
        viewModel.newComment.observe(this, Observer {
            commentAdapter.addData(0, it)
        })

        // The view model's value is handed straight to the adapter's remove call.
        viewModel.delComment.observe(this, Observer {
            commentAdapter.remove(it)
        })
    }

    private fun initRecycleView() {
        //添加间距
        mBinding.recyclerView.addItemDecoration(
            SpacingDecoration(0, activity!!.sp(5), false)
        )
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )

        //实例化
        commentAdapter = CommentAdapter(mCommentData)

        // The type argument picks the action: 0 opens a reply dialog, 1 deletes the comment, and
        // any other value opens that comment in SingleCommentFragment. If nobody is logged in,
        // every action opens LoginActivity instead.
        commentAdapter.operationListener = object : CommentAdapter.OperationListener {
            override fun operation(index: Int, type: Int) {
                if (SPUtil.isLogin()) {
                    if (type == 0) {
                        val item = mCommentData[index]
                        // When the nickname is empty, the name falls back to the account from
                        // index 7 onward; an 11-character account gives its last four characters.
                        val replyName = ifEmpty(item.nickName, "手机用户${item.account.substring(7)}")
                        commentDialog =
                            ArticleCommentDialog.createDialog("回复$replyName")
                        commentDialog.setOnReplySendListener(object :
                            ArticleCommentDialog.OnReplySendListener {
                            override fun onSend(content: String) {
                                showLoading()
                                // The comment is read again by index when Send is pressed, not
                                // when the dialog opened.
                                viewModel.replyComment(
                                    mCommentData[index].id, content,
                                    {
                                        hideLoading()
                                        // A null reply result only hides the loading indicator.
                                        // The dialog stays open and nothing is added.
                                        it?.let { item ->
                                            toast(this@CommentListFragment, "回复成功")
                                            commentDialog.dismiss()
                                            // The new reply is appended to this comment's reply
                                            // page, which must not be null, and the whole list is
                                            // redrawn.
                                            mCommentData[index].replyPage!!.records.add(item)
                                            commentAdapter.notifyDataSetChanged()
                                        }
                                    },
                                    { code, msg ->
                                        hideLoading()
                                        when (code) {
                                            1001 -> {
                                                toast(this@CommentListFragment, "登录已过期")
                                                SPUtil.clearUser()
                                                LogoutHelper.logout()
                                                context?.let {
                                                    MainActivity.logout(it, false)
                                                }
                                            }
                                            else -> {
                                                toast(this@CommentListFragment, msg)
                                            }
                                        }
                                    }
                                )
                            }

                        })
                        // The dialog is shown on the activity's fragment manager with the tag
                        // "reply".
                        commentDialog.show(activity?.supportFragmentManager!!, "reply")
                    } else if (type == 1) {
                        showLoading()
                        viewModel.delComment(mCommentData[index].id,
                            {
                                hideLoading()
                                toast(this@CommentListFragment, "删除成功")
                                //删除评论数
                                viewModel.commentNum.value = viewModel.commentNum.value!! - 1
                                commentAdapter.remove(index)
                                // The static counters on DiscussListActivity and MyPublishActivity
                                // are decremented as well, so those screens see the same change.
                                DiscussListActivity.commentNum -= 1
                                MyPublishActivity.commentNum -= 1
                            },
                            { code, msg ->
                                hideLoading()
                                when (code) {
                                    1001 -> {
                                        toast(this@CommentListFragment, "登录已过期")
                                        SPUtil.clearUser()
                                        LogoutHelper.logout()
                                        context?.let {
                                            MainActivity.logout(it, false)
                                        }
                                    }
                                    else -> {
                                        toast(this@CommentListFragment, msg)
                                    }
                                }
                            }
                        )
                    } else {
                        // Any type other than 0 or 1 opens the single-comment dialog for that
                        // comment.
                        SingleCommentFragment.createDialog(mCommentData[index])
                            .show(activity!!.supportFragmentManager, "singleComment")
                    }
                } else {
                    activity?.startActivity<LoginActivity>()
                }
            }

            // Replies to one reply inside a comment's reply page. The fallback name is built the
            // same way as in operation.
            override fun replyReply(commentIndex: Int, replyIndex: Int) {
                if (SPUtil.isLogin()) {
                    val item = mCommentData[commentIndex].replyPage!!.records[replyIndex]
                    val replyName =
                        ifEmpty(item.nickName, "手机用户${item.account.substring(7)}")
                    commentDialog =
                        ArticleCommentDialog.createDialog("回复$replyName")
                    commentDialog.setOnReplySendListener(object :
                        ArticleCommentDialog.OnReplySendListener {
                        override fun onSend(content: String) {
                            showLoading()
                            // Sends the parent comment id, the reply author's createUser as a
                            // string, and the quoted reply text.
                            viewModel.replySomeone(
                                mCommentData[commentIndex].id, content, item.createUser.toString(),
                                item.content,
                                {
                                    hideLoading()
                                    it?.let {
                                        toast(this@CommentListFragment, "回复成功")
                                        commentDialog.dismiss()
                                        // The new reply goes into the parent comment's reply page,
                                        // not into the reply being answered.
                                        mCommentData[commentIndex].replyPage!!.records.add(it)
                                        commentAdapter.notifyDataSetChanged()
                                    }
                                },
                                { code, msg ->
                                    hideLoading()
                                    when (code) {
                                        1001 -> {
                                            toast(this@CommentListFragment, "登录已过期")
                                            SPUtil.clearUser()
                                            LogoutHelper.logout()
                                            context?.let {
                                                MainActivity.logout(it, false)
                                            }
                                        }
                                        else -> {
                                            toast(this@CommentListFragment, msg)
                                        }
                                    }
                                }
                            )
                        }
                    })
                    commentDialog.show(activity?.supportFragmentManager!!, "reply")
                } else {
                    activity?.startActivity<LoginActivity>()
                }
            }

            // Deletes one reply only after the user confirms in an alert dialog titled "Tip" that
            // asks whether to delete this reply.
            override fun replyDelete(commentIndex: Int, replyIndex: Int) {
                if (SPUtil.isLogin()) {
                    requireActivity().alert {
                        title = "提示"
                        message = "确定删除该条回复？"
                        positiveButton("确定") {
                            showLoading()
                            // The reply page is read when the user confirms, and its id is
                            // converted to a string for the request.
                            val replyPage = mCommentData[commentIndex].replyPage!!
                            viewModel.delReply(replyPage.records[replyIndex].id.toString(),
                                {
                                    hideLoading()
                                    toast(this@CommentListFragment, "删除成功")
                                    // The reply is removed by its index in the reply page, which
                                    // is still the position that was tapped, and the adapter is
                                    // fully redrawn.
                                    mCommentData[commentIndex].replyPage!!.records.removeAt(
                                        replyIndex
                                    )
                                    commentAdapter.notifyDataSetChanged()
                                },
                                { code, msg ->
                                    hideLoading()
                                    when (code) {
                                        1001 -> {
                                            toast(this@CommentListFragment, "登录已过期")
                                            SPUtil.clearUser()
                                            LogoutHelper.logout()
                                            context?.let {
                                                MainActivity.logout(it, false)
                                            }
                                        }
                                        else -> {
                                            toast(this@CommentListFragment, msg)
                                        }
                                    }
                                }
                            )
                        }
                        // Cancel only closes the alert, and nothing is sent.
                        negativeButton("取消") { }
                    }.show()
                }
            }
        }

        //给RecyclerView设置adapter
        mBinding.recyclerView.adapter = commentAdapter
        //添加上拉加载监听
        commentAdapter.loadMoreModule?.setOnLoadMoreListener { }     //已禁用
    }

    /**
     * Load-more stays off while the first page loads; the observer turns it back on once that page
     * succeeds.
     */
    private fun refreshComment() {
        commentAdapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getCommentList(true)
    }

    /**
     * Asks for the next page, not a refresh, and then turns load-more on.
     */
    private fun loadMoreComment() {
        viewModel.getCommentList(false)
        commentAdapter.loadMoreModule?.isEnableLoadMore = true
    }

}
