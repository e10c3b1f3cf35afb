/*
 * Shows one article's detail screen, where the article id comes from the launching intent, and
 * lets the user comment on it, favorite it, join or create its discussion team and share it. init
 * wires the comment list, the click handlers, the first data load and the scroll listener, in that
 * order. The article detail and the paged comments load separately through NewsViewModel. The
 * fetched article is kept in articleInfo, and most buttons do nothing until it has arrived. The
 * team actions go through both the view model and the NIM TeamService, and sharing sends a NIM
 * custom message to a picked friend or team.
 */
package com.obleren.contactspace.ui.news

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.attachment.ArticleAttachment
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.article.response.ArticleDetailResponse
import com.obleren.contactspace.data.api.comment.request.CommentDto
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.databinding.ActivityNewsDetailBinding
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.news.adapter.CommentAdapter
import com.obleren.contactspace.ui.news.vm.NewsViewModel
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
import com.obleren.contactspace.uikit.business.team.activity.AdvancedTeamInfoActivity
import com.obleren.contactspace.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.obleren.contactspace.util.GetImageUrl
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.ShareUtils
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.ChooseContactPopup
import com.obleren.contactspace.view.ShareBottomPopup
import org.jetbrains.anko.sp
import org.jetbrains.anko.startActivity

/**
 * Every action that needs an account first checks SPUtil.isLogin and opens LoginActivity instead
 * when the check fails.
 */
class NewsDetailActivity : BaseActivity<ActivityNewsDetailBinding>() {

    /**
     * The view model is created lazily from this activity's ViewModelProvider, so it lives as long
     * as the activity's ViewModelStore, and the saved-state factory is given the application and
     * this activity.
     */
    internal val viewModel: NewsViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this)
        ).get(NewsViewModel::class.java)
    }

    /**
     * The adapter holds the same mData list that refresh and getCommentList change, so those
     * methods must call notifyDataSetChanged after each change.
     */
    internal val adapter: CommentAdapter by lazy {
        CommentAdapter(mData)
    }

    /**
     * This falls back to 0 when the intent has no "id" extra, and the value is then used for every
     * article, comment, favorite and share request.
     */
    internal val id by lazy {
        intent.getIntExtra("id", 0)
    }

    /**
     * This stays null until getArticleDetail succeeds, and click handlers return early while it is
     * null.
     */
    internal var articleInfo: ArticleDetailResponse? = null

    /**
     * A new dialog is made on each reply click, so this field always refers to the most recently
     * shown dialog.
     */
    internal lateinit var commentDialog: ArticleCommentDialog

    internal var commentNum = 0

    /**
     * This is set from the last page response and stops the bottom-of-scroll listener from
     * requesting more pages.
     */
    private var isEnd: Boolean = false

    /**
     * This records the session type chosen in contactSelect, so onActivityResult can later pick
     * P2P or Team after the contact picker returns.
     */
    private var isFriend: Boolean = false

    internal val mData: ArrayList<CommentItem> = ArrayList()

    /**
     * This stays empty until dealGroup finds an article group, so btnGroup opens the team screen
     * with an empty id if pressed before then.
     */
    private var groupId = ""

    /**
     * The comment page number is 1-based; refresh resets it, and loadMore raises it before each
     * request.
     */
    private var currentPage = 1

    companion object {
        /**
         * The request code ties onActivityResult to the contact picker started in contactSelect.
         */
        const val REQUEST_APPOINTMENT_USER = 257
        /**
         * This flag is static and shared by every instance, so other code can ask the screen to
         * reload its group data on the next onResume. createGroup sets it to true, and init clears
         * it.
         */
        @JvmField
        var needRefresh = false
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        needRefresh = false
        initRecycleView()
        initClick()
        initData()
        initScroll()
    }

    /**
     * The NestedScrollView holds the comment list, so paging is driven by reaching the bottom of
     * the scroll instead of by the RecyclerView's load-more callback.
     */
    private fun initScroll() {
        mBinding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                if (!isEnd) {
                    loadMore()
                }
            }
        }
    }

    private fun initClick() {
        mBinding.btnReply.setOnClickListener {
            if (SPUtil.isLogin()) {
                if (articleInfo == null) return@setOnClickListener
                // Commenting is allowed only when the article's openingComments field is the
                // string "1"; any other value shows a toast.
                if (articleInfo!!.openingComments == "1") {
                    commentDialog = ArticleCommentDialog()
                    // The listener ignores its first argument, and it sends a comment when either
                    // the text or the file list is non-null.
                    commentDialog.setOnReplySendListener { _, content, files ->
                        if (content !== null || files !== null) {
                            // The image paths are joined into one string and stored on the DTO as
                            // imgs.
                            val send = CommentDto(content)
                            send.articleId = id
                            var imgs: String = ""
                            if (files != null) {
                                for (s in files) {
                                    imgs = "$s,"
                                }
                                send.imgs = imgs
                            }
                            // On success the comment count goes up, the dialog is dismissed and
                            // cleared, and the comment list reloads from page 1 so the new comment
                            // appears.
                            viewModel.sendComment(send, {
                                commentNum++
                                commentDialog.dismiss()
                                commentDialog.clear()
                                refresh()
                            }, { _, msg ->
                                toast(msg)
                            })
                        }
                    }
                    commentDialog.show(supportFragmentManager, "comment")
                } else {
                    toast("评论功能已禁用")
                }

            } else {
                startActivity<LoginActivity>()
            }
        }
        // This jumps the scroll view to the top of the group layout, which sits just above the
        // comment list.
        mBinding.btnToAllComment.setOnClickListener {
            mBinding.scrollView.scrollTo(0, mBinding.groupLayout.top);
        }
        mBinding.btnFavorite.setOnClickListener {
            if (SPUtil.isLogin()) {
                if (articleInfo == null) return@setOnClickListener
                showLoading()
                articleInfo!!.apply {
                    // The local favorite flag picks the request, so a favorited article is
                    // unfavorited and an unfavorited one is favorited.
                    if (favorite) {
                        // The success handler is a separate FavoriteCancelSuccess object built
                        // with this activity, and only the failure path is handled inline here.
                        viewModel.cancelFavorite(id, FavoriteCancelSuccess(this@NewsDetailActivity), { _, msg ->
                            hideLoading()
                            toast(msg)
                        })
                    } else {
                        // On success the local flag and the icon are updated directly, without
                        // reloading the article.
                        viewModel.favorite(id, {
                            toast("已收藏")
                            favorite = true
                            hideLoading()
                            mBinding.ivFavorite.setImageResource(R.drawable.news_favorite_selected)
                        }, { _, msg ->
                            hideLoading()
                            toast(msg)
                        })
                    }
                }
            } else {
                startActivity<LoginActivity>()
            }
        }
        mBinding.btnGroup.setOnClickListener {
            if (SPUtil.isLogin()) {
                AdvancedTeamInfoActivity.start(this, groupId)
            } else {
                startActivity<LoginActivity>()
            }
        }
        mBinding.btnJoin.setOnClickListener {
            if (SPUtil.isLogin()) {
                if (articleInfo == null) return@setOnClickListener
                // joinGroup takes three callbacks: the first gets a team id to join through NIM,
                // the second only shows a toast, and the third shows the error message.
                viewModel.joinGroup(
                    articleInfo!!.articleGroup!!.id.toString(),
                    { response ->
                        val tid = response
                        NIMClient.getService(TeamService::class.java)
                            .applyJoinTeam(tid, null).setCallback(object : RequestCallback<Team?> {
                                override fun onSuccess(param: Team?) {
                                    toast("加入讨论组成功")
                                }

                                override fun onFailed(code: Int) {
                                    // NIM code 801 gets its own message, and any other failure
                                    // code gets a generic one.
                                    when (code) {
                                        801 -> toast("该加入讨论组已达上限")
                                        else -> toast("加入讨论组异常")
                                    }
                                }

                                override fun onException(exception: Throwable?) {
                                    toast(exception?.message ?: "加入讨论组异常")
                                }
                            })
                    }, {
                        toast("已加入该课题讨论组")
                    }, { msg ->
                        toast(msg)
                    })
            } else {
                startActivity<LoginActivity>()
            }
        }
        mBinding.btnCreateTeam.setOnClickListener {
            if (SPUtil.isLogin()) {
                if (articleInfo == null) return@setOnClickListener
                showLoading()
                articleInfo!!.apply {
                    // The group is created with the article id, its title and an empty third
                    // argument. The loading indicator stays up until one of the nested callbacks
                    // hides it.
                    viewModel.createGroup(id, title, "", { response ->
                        needRefresh = true
                        val tid = response
                        NIMClient.getService(TeamService::class.java)
                            .applyJoinTeam(tid, null).setCallback(object : RequestCallback<Team?> {
                                override fun onSuccess(param: Team?) {
                                    // After NIM accepts the join, dealResult reports through a
                                    // Boolean whether creation worked; only true hides the create
                                    // button and reloads the group section.
                                    viewModel.dealResult(tid, { response ->
                                        hideLoading()
                                        if (response) {
                                            toast("创建成功")
                                            mBinding.btnCreateTeam.visibility = View.GONE
                                            refreshGroup()
                                            hideLoading()
                                        } else {
                                            toast("创建讨论组失败")
                                            hideLoading()
                                        }
                                    }, { _, msg ->
                                        toast(msg)
                                        hideLoading()
                                    })
                                }

                                override fun onFailed(code: Int) {
                                    when (code) {
                                        801 -> toast("该讨论组已达上限")
                                        else -> toast("讨论组异常")
                                    }
                                    hideLoading()
                                }

                                override fun onException(exception: Throwable?) {
                                    toast(exception?.message ?: "讨论组异常")
                                    hideLoading()
                                }
                            })
                    }, { msg ->
                        toast(msg)
                        hideLoading()
                    })
                }
            } else {
                startActivity<LoginActivity>()
            }
        }
        mBinding.btnShare.setOnClickListener {
            // The share link is built from the base URL and the article id.
            val shareUrl = "${Constant.BASE_URL}api/article/$id/show"

            XPopup.Builder(this)
                .asCustom(
                    ShareBottomPopup(
                        this
                    ) { position ->
                        when (position) {
                            // Positions 0 and 1 go to ShareUtils as a text with image and as a
                            // URL, position 2 picks a team directly, and position 3 first asks
                            // whether to share to a friend or a team.
                            0 -> {
                                val shareText = ShareUtils.getShareText("", "", shareUrl, "")
                                if (shareText != null) {
                                    val img =
                                        viewModel.getImageUri(this, shareText.thumb, "share_text_img")
                                    ShareUtils.shareTextImage(this, img)
                                }
                            }
                            1 -> ShareUtils.shareUrl(
                                this, "", shareUrl, "", ""
                            )
                            2 -> {
                                contactSelect(false)
                            }
                            3 -> {
                                chooseShareType()
                            }
                        }
                    }
                )
                .show()
        }
    }


    internal fun chooseShareType() {
        XPopup.Builder(this)
            .asCustom(ChooseContactPopup(this, object : OnSelectListener {
                override fun onSelect(position: Int) {
                    // Popup position 0 means a friend (BUDDY) and any other position means a team.
                    contactSelect(position == 0)
                }

            }))
            .show()
    }

    /**
     * The picker allows one selection only, so onActivityResult reads just the first returned
     * account.
     */
    private fun contactSelect(isFriend: Boolean) {
        this.isFriend = isFriend
        val option = ContactSelectActivity.Option()
        option.multi = false
        option.title = if (isFriend) "好友" else "群组"
        option.type = if (isFriend) ContactSelectActivity.ContactSelectType.BUDDY
        else ContactSelectActivity.ContactSelectType.TEAM
        ContactSelectActivity.startActivityForResult(this, option, REQUEST_APPOINTMENT_USER)
    }


    /**
     * The article detail and the first comment page are requested at the same time. The loading
     * indicator is hidden here only on failure, while success goes to ArticleLoaded, which is
     * built with this activity.
     */
    private fun initData() {
        showLoading()
        // ArticleLoaded is given this activity, so it can reach the internal members such as
        // articleInfo and dealGroup.
        viewModel.getArticleDetail(id, ArticleLoaded(this), { _, _ ->
            hideLoading()
        })
        refresh()
    }

    /**
     * Only articleInfo and the group section are updated here, and the comment list is left as it
     * is.
     */
    private fun refreshGroup() {
        viewModel.getArticleDetail(id, {
            articleInfo = it
            dealGroup()
        }, { _, _ ->
            hideLoading()
        })
    }


    /**
     * This needs articleInfo to be non-null. It shows either the group summary with its member
     * count or the create-team button, never both.
     */
    internal fun dealGroup() {
        articleInfo!!.apply {
            if (articleGroup != null) {
                groupId = articleGroup!!.teamId
                mBinding.groupLayout.visibility = View.VISIBLE
                mBinding.btnCreateTeam.visibility = View.GONE
                mBinding.tvGroupName.text = articleGroup!!.title
                mBinding.tvPersonNum.text =
                    "${articleGroup!!.groupUserNum.toString()}人参与讨论"
            } else {
                mBinding.btnCreateTeam.visibility = View.VISIBLE
                mBinding.groupLayout.visibility = View.GONE
            }

        }
    }

    private fun initRecycleView() {
        mBinding.commentRecycleView.addItemDecoration(SpacingDecoration(0, sp(5), false))
        mBinding.commentRecycleView
            .layoutManager = LinearLayoutManager(this)
        // Only the position is checked; any operation on a real row, meaning any position other
        // than -1, reloads the whole list from page 1.
        adapter.setOperationListener { _, _, _, position ->
            if (position != -1) {
                refresh()
            }
        }
        mBinding.commentRecycleView.adapter = adapter
    }

    /**
     * This checks the static flag on each resume, so changes made on other screens, such as after
     * creating a group, show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshGroup()
            needRefresh = false
        }
    }

    /**
     * The list is cleared and the adapter notified before the request, so the old rows vanish even
     * if the request fails.
     */
    internal fun refresh() {
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getCommentList()
    }

    /**
     * load-more is re-enabled before the page is raised, because getCommentList may have turned it
     * off for single-page results.
     */
    private fun loadMore() {
        adapter.loadMoreModule.isEnableLoadMore = true
        currentPage++
        getCommentList()
    }

    /**
     * On success the new records are appended to mData, not put in its place, so callers decide
     * between a fresh list (refresh) and the next page (loadMore). A null result changes nothing.
     */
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
                // With 3 pages, loading page 2 leaves isEnd false and completes load-more, while
                // page 3 sets isEnd true and ends load-more.
                isEnd = currentPage >= it.pages
                if (currentPage < it.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
                // load-more stays enabled only when there is more than one page in total.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, { code, msg ->
            adapter.loadMoreModule.loadMoreFail()
            // A failed page is rolled back so the next scroll asks for the same page again, and
            // page 1 is never lowered.
            if (currentPage > 1) currentPage--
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
     * Only an OK result for the contact picker's request code with at least one account leads to a
     * share.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_APPOINTMENT_USER) {
            val result = data?.getStringArrayListExtra("RESULT_DATA")
            if (result != null && result.isNotEmpty()) {
                // The session type comes from the field set in contactSelect, so that call must
                // come before this result arrives.
                val account = result[0]
                sendShareInfo(account, isFriend)
            }
        }
    }

    /**
     * Nothing is sent while articleInfo is null.
     */
    private fun sendShareInfo(
        account: String,
        isFriend: Boolean,
    ) {
        articleInfo?.apply {
            var img = ""
            // An empty imgPath leaves the attachment image empty; otherwise the relative path is
            // given the base URL as a prefix.
            if (imgPath != "") {
                img = "${Constant.BASE_URL}$imgPath"
            }
            val attachment =
                ArticleAttachment(
                    this@NewsDetailActivity.id.toString(),
                    img,
                    "点击可查看更多",
                    title
                )
            // The custom message goes to the chosen account as a P2P session for a friend or a
            // Team session for a group.
            val message = MessageBuilder.createCustomMessage(
                account,
                if (isFriend) SessionTypeEnum.P2P else SessionTypeEnum.Team,
                attachment
            )
            val myHandler: RequestCallback<Void> = object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    toast("分享成功")
                }

                override fun onFailed(code: Int) {
                    toast("分享失败")
                }

                override fun onException(exception: Throwable) {
                    toast("分享失败")
                }
            }

            val callback = myHandler
            // The second argument, false, tells NIM this is not a resend, and the callback only
            // reports the outcome in a toast.
            NIMClient.getService(MsgService::class.java).sendMessage(message, false)
                .setCallback(callback)
        }


    }
}
