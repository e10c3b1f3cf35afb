package com.obleren.contactspace.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 带封面的视频播放器: the cover image lies over the video (under the controls) until playing
 * starts.
 */
class SampleCoverVideo : StandardGSYVideoPlayer {

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var coverImage: ImageView? = null

    /**
     * Shows the image at url as the cover, defaultRes while it loads or when it fails.
     */
    fun loadCoverImage(url: String, @DrawableRes defaultRes: Int) {
        val cover = coverImage ?: ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            // Index 1: above the video surface, below the start button and the other controls.
            addView(it, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            coverImage = it
        }
        Glide.with(context)
            .load(url)
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(cover)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        coverImage?.visibility = GONE
    }
}
