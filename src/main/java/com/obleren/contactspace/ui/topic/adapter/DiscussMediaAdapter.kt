/*
 * Shows one post's media as grid cells, picking a layout for each item from its itemType: a single
 * large image, a grid image or a video player. Images load through Glide from paths relative to
 * Constant.BASE_URL. Videos are set up lazily, with a cover frame and a fullscreen button.
 * DiscussListAdapter creates one instance per row and fills it with setList.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.entity.DiscussMedia
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.view.SampleCoverVideo

/**
 * Starts with no data; the items arrive later through setList.
 */
class DiscussMediaAdapter : BaseMultiItemQuickAdapter<DiscussMedia, BaseViewHolder>(null) {

    companion object {
        const val SINGLE_IMAGE = 0
        const val IMAGES = 1
        const val VIDEO = 2
    }

    /**
     * Maps the three constants to layouts. Every DiscussMedia.itemType value passed in has to be
     * one of them.
     */
    init {
        addItemType(SINGLE_IMAGE, R.layout.item_media_single_image)
        addItemType(IMAGES, R.layout.item_media_images)
        addItemType(VIDEO, R.layout.item_media_video)
    }

    override fun convert(holder: BaseViewHolder, item: DiscussMedia) {
        when (holder.getItemViewType()) {
            SINGLE_IMAGE -> {
                val imageView = holder.getView<ImageView>(R.id.item_single_image)
                Glide.with(context).load(Constant.BASE_URL + item.filePath)
                    .into(imageView)
            }
            IMAGES -> {
                val imageView = holder.getView<ImageView>(R.id.item_images)
                Glide.with(context).load(Constant.BASE_URL + item.filePath)
                    .into(imageView)
            }
            VIDEO -> {
                val gSYVideoPlayer = holder.getView<SampleCoverVideo>(R.id.item_video)
                // setUpLazy only records the source until playback starts, which keeps many video
                // cells in a list light. The empty title is hidden below anyway.
                gSYVideoPlayer.setUpLazy(Constant.BASE_URL + item.filePath, true, null, null, "")
                //封面
                gSYVideoPlayer.loadCoverImage(
                    StringUtils.getVideoFrame(Constant.BASE_URL + item.filePath),
                    R.mipmap.icon_glview_background
                )
                //隐藏title
                gSYVideoPlayer.titleTextView.visibility = View.GONE
                //隐藏返回键
                gSYVideoPlayer.backButton.visibility = View.GONE
                //设置全屏按键功能
                gSYVideoPlayer.fullscreenButton.setOnClickListener(View.OnClickListener {
                    gSYVideoPlayer.startWindowFullscreen(context, false, true)
                })
                //根据视频尺寸，自动选择竖屏全屏或者横屏全屏
                gSYVideoPlayer.setAutoFullWithSize(true)
                //音频焦点冲突时是否释放
                gSYVideoPlayer.setReleaseWhenLossAudio(false)
                //全屏动画
                gSYVideoPlayer.setShowFullAnimation(true)
                //是否可以滑动界面改变进度，声音等
                gSYVideoPlayer.setIsTouchWiget(false);
            }
        }
    }
}
