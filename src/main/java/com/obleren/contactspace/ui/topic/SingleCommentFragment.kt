/*
 * Shows one comment in a full-height bottom sheet with its replies listed below, paged in as the
 * user scrolls, and lets a logged-in user reply to the comment, reply to a reply, or delete a
 * reply. The comment arrives through the arguments set by createDialog and is read in onCreate,
 * before onCreateDialog builds the view and fills it. Reply pages come from
 * SingleCommentViewModel's uiState, whose observer either replaces or appends the adapter's rows
 * and records whether the last page was reached. Every request callback here handles error code
 * 1001 the same way: clear the stored user, call LogoutHelper.logout and hand over to
 * MainActivity.logout.
 */
package com.obleren.contactspace.ui.topic

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.topic.adapter.ReplyAdapter
import com.obleren.contactspace.ui.topic.vm.SingleCommentViewModel
import com.obleren.contactspace.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.ifEmpty
import com.obleren.contactspace.util.extensions.toast

import com.obleren.contactspace.ui.login.LoginActivity

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.startActivity

class SingleCommentFragment : BottomSheetDialogFragment() {
    /**
     * Behavior of the sheet's parent view, set in onCreateDialog and used in onStart; the dialog
     * is built before onStart runs, so it is initialized by then.
     */
    private lateinit var mBehavior: BottomSheetBehavior<View>
    /**
     * Looks up the platform dimension status_bar_height on every read, going through activity!!,
     * so it only works while the fragment is attached.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId = activity!!.resources.getIdentifier("status_bar_height", "dimen", "android")
            return activity!!.resources.getDimensionPixelSize(resourceId)
        }
    private lateinit var ivHead: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvDate: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataLayout: TextView
    private lateinit var scrollView: NestedScrollView
    private lateinit var commentDialog: ArticleCommentDialog
    private lateinit var btnClose: ImageView
    private lateinit var btnReply: TextView
    /**
     * Comment whose replies are shown; set from the arguments in onCreate and used by initView and
     * by every reply, delete and page request.
     */
    private lateinit var currentComment: CommentItem
    private val viewModel: SingleCommentViewModel by lazy {
        ViewModelProviders.of(this).get(SingleCommentViewModel::class.java)
    }
    /**
     * List passed to ReplyAdapter when it is built; the click handlers index into it by position,
     * and its size decides between a full refresh and a local insert or remove.
     */
    private var mData = arrayListOf<ReplyItem>()
    private val replyAdapter: ReplyAdapter by lazy { ReplyAdapter(mData) }
    /**
     * Target user for a reply to a reply, taken from the tapped reply's createUser; reset to empty
     * before a reply to the comment itself.
     */
    private var replyId: String = ""
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.fragment_single_comment, null)
        val contentLayout = view.find<LinearLayout>(R.id.llContainer)
        //设置高度
        val linearParams = contentLayout.layoutParams as LinearLayout.LayoutParams
        // Makes the content fill the screen below the status bar, e.g. a 2340 px display with a 63
        // px status bar gives a 2277 px container.
        linearParams.height = (Resources.getSystem().displayMetrics.heightPixels - statusBarHeight)
        contentLayout.layoutParams = linearParams
        dialog.setContentView(view)
        // initView reads currentComment, which is already set because a DialogFragment runs
        // onCreate before onCreateDialog.
        initView(view)
        // After setContentView the inflated view sits inside the sheet container, and that parent
        // is what BottomSheetBehavior attaches to.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentComment = arguments?.getSerializable("data") as CommentItem
        initObserver()
    }

    /**
     * Becomes true once the view model reports the last page; the scroll listener checks it so no
     * further pages are requested.
     */
    private var isEnd = false
    private fun initObserver() {
        viewModel.apply {
            // Observed with the fragment as lifecycle owner, so updates stop reaching it once it
            // is destroyed.
            uiState.observe(this@SingleCommentFragment, Observer {
                it.showSuccess?.let { it1 ->
                    with(replyAdapter) {
                        // A refresh result replaces all rows and a page result appends; load-more
                        // is switched back on here, after refresh turned it off.
                        if (it.isRefresh) {
                            replaceData(it1)
                        } else {
                            addData(it1)
                        }
                        loadMoreModule?.isEnableLoadMore = true
                        loadMoreModule?.loadMoreComplete()
                    }
                }
                // The empty label follows the state's own empty check; INVISIBLE keeps its space
                // in the layout.
                if (it.isEmpty()) {
                    noDataLayout.visibility = View.VISIBLE
                } else {
                    noDataLayout.visibility = View.INVISIBLE
                }
                if (it.showEnd) {
                    with(replyAdapter) {
                        loadMoreModule?.loadMoreEnd()
                    }
                }
                isEnd = it.showEnd
                // Any other error is shown as a toast, with a fixed fallback text when the message
                // is blank.
                if (it.showErrorCode == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    context?.let { it1 ->
                        MainActivity.logout(it1, false)
                    }
                } else {
                    it.showError?.let { it1 ->
                        toast(it1.ifBlank {
                            "网络异常"
                        })
                    }
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully each time it starts, not at its collapsed peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * Build the fragment through this so onCreate can read the comment back under the same
         * "data" key.
         */
        fun createDialog(data: CommentItem): SingleCommentFragment {
            return SingleCommentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
        }
    }

    private fun initView(view: View) {
        ivHead = view.find(R.id.ivHead)
        tvName = view.find(R.id.tvName)
        tvContent = view.find(R.id.tvContent)
        tvDate = view.find(R.id.tvDate)
        recyclerView = view.find(R.id.recyclerView)
        noDataLayout = view.find(R.id.noDataLayout)
        btnClose = view.find(R.id.btnClose)
        btnReply = view.find(R.id.btnReply)
        scrollView = view.find(R.id.scrollView)
        btnReply.setOnClickListener {
            // Guests are sent to LoginActivity instead of the reply dialog.
            if (SPUtil.isLogin()) {
                replyId = ""
                commentDialog = ArticleCommentDialog.createDialog(
                    "请发表你的回复"
                )
                commentDialog.setOnReplySendListener(object :
                    ArticleCommentDialog.OnReplySendListener {
                    override fun onSend(content: String) {
                        // On success with an empty list, refresh reloads from the server so the
                        // observer also hides the empty label; otherwise the new reply is put at
                        // the top without a reload.
                        viewModel.sendReply(currentComment.id, content, {
                            if (it != null) {
                                toast("回复成功")
                                commentDialog.dismiss()
                                if (mData.isEmpty()) {
                                    refresh()
                                } else {
                                    replyAdapter.addData(0, it)
                                }
                            }
                        }, { err_code, err_mess ->
                            if (err_code == 1001) {
                                toast("登录已过期")
                                SPUtil.clearUser()
                                LogoutHelper.logout()
                                context?.let { it2 ->
                                    MainActivity.logout(it2, false)
                                }
                            } else {
                                toast(err_mess)
                            }
                        })
                    }
                })
                commentDialog.show(childFragmentManager, "reply")
            } else {
                startActivity<LoginActivity>()
            }
        }
        btnClose.setOnClickListener {
            dismiss()
        }
        // The avatar is loaded only for a non-blank path, prefixed with Constant.BASE_URL;
        // otherwise ivHead keeps its layout image.
        if (currentComment.avatarPath.isNotBlank()) {
            Glide.with(this)
                .load(Constant.BASE_URL + currentComment.avatarPath)
                .into(ivHead)
        }
        // Shows the nickname, or through ifEmpty a fixed label followed by the account.
        tvName.text = ifEmpty(
            currentComment.nickName,
            "手机用户" + currentComment.account
        )
        tvContent.text = currentComment.content
        tvDate.text = currentComment.insertTime
        initRecycleView()
        initScroll()
        // Requests the first page in append mode, the same way later scroll-triggered pages are
        // requested.
        loadMore()
    }

    private fun initRecycleView() {
        // 添加间隔线
        recyclerView.addItemDecoration(SpacingDecoration(0, requireActivity().dip(5), false))
        //定义LinearLayoutManager
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = replyAdapter
        replyAdapter.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }

        })
        replyAdapter.setOperationListener(object : ReplyAdapter.OperationListener {
            override fun operation(index: Int, type: Int) {
                // Type 0 opens a reply to the tapped reply; any other type deletes that reply.
                if (type == 0) {
                    replyId = mData[index].createUser.toString()
                    commentDialog = ArticleCommentDialog.createDialog(
                        "回复" + ifEmpty(
                            mData[index].nickName,
                            "手机用户" + mData[index].account.substring(7)
                        )
                    )
                    commentDialog.setOnReplySendListener(object :
                        ArticleCommentDialog.OnReplySendListener {
                        override fun onSend(content: String) {
                            // Sends the comment id, the text, the target user and the quoted
                            // content of the tapped reply; a successful result is inserted at the
                            // top.
                            viewModel.sendReplyToSomebody(
                                currentComment.id,
                                content,
                                replyId,
                                mData[index].content,
                                {
                                    if (it != null) {
                                        toast("回复成功")
                                        commentDialog.dismiss()
                                        replyAdapter.addData(0, it)
                                    }
                                }, { err_code, err_mess ->
                                    if (err_code == 1001) {
                                        toast("登录已过期")
                                        SPUtil.clearUser()
                                        LogoutHelper.logout()
                                        context?.let { it2 ->
                                            MainActivity.logout(it2, false)
                                        }
                                    } else {
                                        toast(err_mess)
                                    }
                                })
                        }
                    })
                    commentDialog.show(childFragmentManager, "reply")
                } else {
                    viewModel.delReply(mData[index].id, {
                        toast("删除成功")
                        // Deleting the only row refreshes instead, so the empty state comes from
                        // the server; otherwise just that row is removed at its position.
                        if (mData.size == 1) {
                            refresh()
                        } else {
                            replyAdapter.remove(index)
                        }
                    }, { err_code, err_mess ->
                        if (err_code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            context?.let { it2 ->
                                MainActivity.logout(it2, false)
                            }
                        } else {
                            toast(err_mess)
                        }
                    })
                }
            }
        })
    }

    private fun initScroll() {
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Height of the scroll view's single child, which holds the comment header and the
                // reply list.
                val contentHeight: Int = v.getChildAt(0).measuredHeight
                //NestScrollView滑动到底的判断
                if (scrollY == contentHeight - v.measuredHeight) {
                    // Further pages are requested only while the view model has not signalled the
                    // end.
                    if (!isEnd) {
                        loadMore()
                    }
                }
            }
        })
    }

    private fun loadMore() {
        // The false flag marks this as a page, not a refresh, so the observer appends the rows.
        viewModel.getReplyList(currentComment.id, false)
        replyAdapter.loadMoreModule?.isEnableLoadMore = true
    }

    private fun refresh() {
        // The adapter's load-more is off while the list reloads; the observer turns it back on
        // when the data arrives.
        replyAdapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.getReplyList(currentComment.id, true)
    }

}
