/*
 * Shows one discussion whose id comes from the launching intent: the author, text, media and like
 * state, plus a pager holding a comment page and a like page. The id is stored on
 * DiscussDetailViewModel before initPager runs, and initPager also passes it to GoodListFragment
 * as topicId. getDetail then fills the header and praiseStatus. Replying and liking need a login,
 * otherwise LoginActivity opens. The like state flips only after the server accepts the call. Code
 * 1001 ends the session, and video playback is paused and released along with the activity.
 */
package com.obleren.contactspace.ui.topic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.topic.response.DiscussDetailResponse
import com.obleren.contactspace.databinding.ActivityDiscussDetailBinding
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.entity.DiscussMedia
import com.obleren.contactspace.event.DiscussRefreshEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.topic.adapter.DiscussMediaAdapter
import com.obleren.contactspace.ui.topic.fragments.GoodListFragment
import com.obleren.contactspace.ui.topic.vm.DiscussDetailViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * 讨论详情：内容、评论（回复、删除）、点赞列表
 */
class DiscussDetailActivity : BaseActivity<ActivityDiscussDetailBinding>() {

    companion object {
        fun start(context: Context, id: Int) {
            context.startActivity<DiscussDetailActivity>("id" to id)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(DiscussDetailViewModel::class.java) }

    private var detail: DiscussDetailResponse? = null

    /**
     * 1 means the current user has liked the discussion. Any other value shows the plain icon.
     */
    private var praiseStatus = 0

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setCustomBackListener { onBackPressed() }
        // Becomes 0 when the intent carries no id.
        viewModel.discussId = intent.getIntExtra("id", 0)
        // The count text follows the view model's LiveData, so both the detail load and a
        // published comment update it.
        viewModel.commentNum.observe(this) { mBinding.tvCommentCount.text = "${it}条评论" }
        initPager()
        mBinding.btnReply.setOnClickListener {
            if (SPUtil.isLogin()) showCommentDialog() else startActivity<LoginActivity>()
        }
        mBinding.btnGood.setOnClickListener {
            if (SPUtil.isLogin()) changeGoodStatus() else startActivity<LoginActivity>()
        }
        getDetail()
    }

    private fun initPager() {
        val adapter = BaseFragmentAdapter<BaseFragment<*>>(supportFragmentManager)
        adapter.addFragment(CommentListFragment())
        adapter.addFragment(GoodListFragment().apply {
            arguments = Bundle().apply { putInt("topicId", viewModel.discussId) }
        })
        mBinding.viewPager.adapter = adapter
        // Tab titles follow the order in which the fragments were added: comments first, then
        // likes.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, arrayOf("评论", "点赞"))
    }

    private fun getDetail() {
        viewModel.getDiscussDetail({
            // A null detail leaves the screen and praiseStatus unchanged.
            it?.let { d ->
                detail = d
                praiseStatus = d.praiseStatus
                showDetail(d)
            }
        }, { code, msg -> onError(code, msg) })
    }

    private fun showDetail(d: DiscussDetailResponse) {
        // With a blank avatar path no image is loaded. Otherwise the avatar is fetched from
        // BASE_URL plus the path, with the default avatar as both placeholder and error image.
        if (d.avatarPath.isNotBlank()) {
            val option = RequestOptions()
                .placeholder(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default)
            Glide.with(this).load(Constant.BASE_URL + d.avatarPath).apply(option).into(mBinding.ivHead)
        }
        // Without a nickname, the name comes from the phone number. An 11-digit number shows "用户"
        // followed by its last four digits, and a number of 7 digits or fewer shows "用户****".
        mBinding.tvName.text = if (d.nickName.isNotEmpty()) {
            d.nickName
        } else if (d.cellPhone.length > 7) {
            "用户${d.cellPhone.substring(7)}"
        } else {
            "用户****"
        }
        mBinding.tvDate.text = d.insertTime
        mBinding.tvContent.text = d.content
        showGood()
        // The same media kinds as the list: one image, several images, or a video.
        val type = when (d.itemType) {
            3 -> DiscussMediaAdapter.SINGLE_IMAGE
            1 -> DiscussMediaAdapter.IMAGES
            2 -> DiscussMediaAdapter.VIDEO
            else -> -1
        }
        if (type == -1) {
            mBinding.mediaLayout.visibility = View.GONE
        } else {
            mBinding.mediaLayout.visibility = View.VISIBLE
            // Several images use two columns when there are exactly four, otherwise three. A
            // single image or a video takes one column.
            val spanCount = if (type == DiscussMediaAdapter.IMAGES) (if (d.filePathList.size == 4) 2 else 3) else 1
            mBinding.recyclerView.layoutManager = GridLayoutManager(this, spanCount)
            val mediaAdapter = DiscussMediaAdapter()
            mBinding.recyclerView.adapter = mediaAdapter
            // Every file path becomes a DiscussMedia row carrying the chosen media type.
            mediaAdapter.setList(d.filePathList.map { DiscussMedia(type, it) })
        }
    }

    private fun showGood() {
        mBinding.btnGood.setImageResource(
            if (praiseStatus == 1) R.mipmap.icon_discuss_good_active else R.mipmap.icon_discuss_good
        )
    }

    private fun changeGoodStatus() {
        // The current state picks the call. With praiseStatus 1 the like is cancelled and the
        // status becomes 0; otherwise a like is sent and it becomes 1.
        val isGood = praiseStatus == 1
        viewModel.goodStatus(isGood, {
            praiseStatus = if (isGood) 0 else 1
            showGood()
            // The like list reloads on this event.
            EventBus.getDefault().post(DiscussRefreshEvent())
        }, { code, msg -> onError(code, msg) })
    }

    private fun showCommentDialog() {
        val dialog = ArticleCommentDialog.createDialog("说点什么吧")
        dialog.setOnReplySendListener(object : ArticleCommentDialog.OnReplySendListener {
            override fun onSend(content: String) {
                // Loading is hidden on both outcomes. The dialog closes only on success, so it
                // stays open after a failed send.
                showLoading()
                viewModel.publishComment(content, {
                    hideLoading()
                    toast("评论成功")
                    dialog.dismiss()
                    // A static counter on DiscussListActivity, raised here in addition to the view
                    // model's own count, which publishComment raises.
                    DiscussListActivity.commentNum += 1
                }, { code, msg ->
                    hideLoading()
                    onError(code, msg)
                })
            }
        })
        dialog.show(supportFragmentManager, "comment")
    }

    /**
     * Code 1001 is handled as an expired login: a toast, then the stored user is cleared before
     * both logout calls. Any other code only shows msg.
     */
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

    override fun onPause() {
        super.onPause()
        // Pauses any video that is playing when the screen leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video player once the activity is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
