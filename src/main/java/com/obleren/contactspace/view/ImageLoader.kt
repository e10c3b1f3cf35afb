package com.obleren.contactspace.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * 大图浏览的图片加载 through Glide.
 */
class ImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    /**
     * The downloaded file of the image (from Glide's cache when there), or null when it cannot be
     * had. Blocks, so it must not run on the main thread.
     */
    override fun getImageFile(context: Context, uri: Any): File? {
        return try {
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            null
        }
    }
}
