/*
 * Shows one online learning item and, under it, a paged two-column grid of items from the same
 * "category" extra. getOnlineLearnDetail fetches the item named by the "id" extra, then fills the
 * video player, title, play count and free badge. Tapping a grid item opens another instance of
 * this screen for that item. The list is loaded from onResume only while the companion flag
 * needRefresh is set, and the flag is shared by every instance. refresh, loadMore and
 * getOnlineLearnList share currentPage and mData, and each fetched page is appended to mData.
 */
package com.obleren.contactspace.ui.learn

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.learn.response.OnlineLearnItem
import com.obleren.contactspace.databinding.ActivityOnlineLearnDetailBinding
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.ui.learn.adapter.OnlineLearnListAdapter
import com.obleren.contactspace.ui.learn.vm.OnlineLearnViewModel
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 *  在线学习详情页
 */
class OnlineLearnDetailActivity : BaseActivity<ActivityOnlineLearnDetailBinding>() {

    /**视图模型*/
    private val viewModel by lazy { ViewModelProvider(this).get(OnlineLearnViewModel::class.java) }

    /**列表适配器*/
    private val adapter by lazy { OnlineLearnListAdapter() }

    /**列表数据*/
    private val mData = mutableListOf<OnlineLearnItem>()

    /**在线学习内容Id*/
    private val id by lazy { "${intent.getStringExtra("id")}" }

    /**在线学习分类*/
    private val category by lazy { "${intent.getStringExtra("category")}" }

    /**当前页码*/
    private var currentPage = 1

    /**初始化视图*/
    override fun init() {
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false)
            .fitsSystemWindows(true).init()
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = adapter
        // getOrNull ignores a position that is no longer in mData; the new screen keeps this
        // screen's category, so it lists the same siblings.
        adapter.setOnItemClickListener { _, _, i ->
            val item = mData.getOrNull(i) ?: return@setOnItemClickListener
            startActivity<OnlineLearnDetailActivity>(
                "id" to item.id,
                "category" to category
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        mBinding.btnBack.setOnClickListener { onBackPressed() }
        getOnlineLearnDetail()
        // Set here so the following onResume runs refresh and loads page 1; onResume clears the
        // flag again.
        needRefresh = true
    }

    /**刷新列表*/
    private fun refresh() {
        // The page is reset and mData cleared first, because getOnlineLearnList only appends to
        // mData.
        currentPage = 1
        mData.clear()
        getOnlineLearnList()
    }

    /**上拉加载更多*/
    private fun loadMore() {
        // Advanced before the request; if the request fails, getOnlineLearnList steps it back so
        // the next load-more asks for the same page again.
        currentPage++
        getOnlineLearnList()
    }

    /**获取在线学习详情*/
    private fun getOnlineLearnDetail() {
        showLoading()
        viewModel.getOnlineLearnDetail(id, { response ->
            hideLoading()
            response?.let {
                controlVideo(it.imgUrl, it.videoUrl)
                mBinding.tvVideoTitle.text = it.title
                // For example, a playCount of 120 shows as "120人已学".
                mBinding.tvLearnNumber.text = "${it.playCount}人已学"
                // Only freeStatus "0" hides the badge; any other value shows it.
                mBinding.ivFree.visibility = when(it.freeStatus){
                    "0" ->  View.GONE
                    else -> View.VISIBLE
                }
            }
        }, { _, err ->
            hideLoading()
            toast(err)
        })
    }

    /**播放器控制*/
    private fun controlVideo(imgUrl: String, videoUrl: String) {
        mBinding.videoView.setUpLazy(videoUrl, true, null, null, "")
        // With no cover URL, the cover is taken from StringUtils.getVideoFrame of the video URL;
        // both paths use the default icon as the placeholder.
        if (imgUrl.isNotEmpty()) {
            mBinding.videoView.loadCoverImage(imgUrl, R.mipmap.icon_online_learn_default)
        } else {
            val videoFrame = StringUtils.getVideoFrame(videoUrl)
            mBinding.videoView.loadCoverImage(videoFrame, R.mipmap.icon_online_learn_default)
        }
        //标题和返回
        mBinding.videoView.titleTextView.visibility = View.GONE
        mBinding.videoView.backButton.visibility = View.GONE
        //设置全屏按钮的效果
        mBinding.videoView.fullscreenButton.setOnClickListener {
            mBinding.videoView.startWindowFullscreen(this, false, false)
        }
        mBinding.videoView.startButton.setOnClickListener {
            // Playback starts only from this handler; an empty URL instead opens a confirm dialog
            // that ignores outside taps and closes the screen on confirm.
            if (videoUrl.isNotEmpty()) {
                //开启播放
                mBinding.videoView.startPlayLogic()
            } else {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asConfirm("提示", "视频地址为空，无法播放此视频", "", "确定", {
                        finish()
                    }, {}, true).show()
            }
        }
        //根据视频尺寸自动选择全屏方向
        mBinding.videoView.setAutoFullWithSize(true)
        //失去音频焦点时不释放
        mBinding.videoView.setReleaseWhenLossAudio(false)
        mBinding.videoView.setShowFullAnimation(true)
        mBinding.videoView.setIsTouchWiget(false)
    }

    /**获取在线学习列表*/
    private fun getOnlineLearnList() {
        showLoading()
        viewModel.getOnlineLearnList(category, "1", currentPage, { response ->
            hideLoading()
            response?.let { res ->
                // 列表数据
                mData.addAll(res.records)
                // The adapter is always given the whole accumulated mData, not just the new page.
                adapter.setList(mData)
                // 加载逻辑
                if (mData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                // For example, with pages = 3, pages 1 and 2 end with loadMoreComplete and page 3
                // ends with loadMoreEnd.
                if (currentPage < res.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // Load-more stays switched off when the result fits in a single page.
                adapter.loadMoreModule.isEnableLoadMore = res.pages > 1
            }
        }, { _, err ->
            hideLoading()
            toast(err)
            // Only a failed later page is rolled back; a failed first page leaves currentPage at
            // 1.
            if (currentPage > 1) {
                currentPage--
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.onVideoResume()
        // The list reloads only when needRefresh is set, for example on the first resume or after
        // a detail screen above this one was left with back.
        if (needRefresh) {
            refresh()
            needRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.onVideoPause()
    }

    override fun onBackPressed() {
        // Player callbacks are cleared before leaving. Setting needRefresh makes any detail screen
        // underneath reload its list when it resumes, and StatusRefreshEvent is posted on the
        // default EventBus.
        mBinding.videoView.setVideoAllCallBack(null)
        needRefresh = true
        EventBus.getDefault().post(StatusRefreshEvent())
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and releases every player that GSYVideoManager holds.
        GSYVideoManager.releaseAllVideos()
    }

    companion object {
        /**
         * Lives in the companion, so all open detail screens read and write one value.
         */
        var needRefresh = false
    }

}
