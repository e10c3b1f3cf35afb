package com.obleren.contactspace.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obleren.contactspace.common.Constant

object GetImageUrl {

    /**
     * Loads an image given as an absolute URL or as a path the server returns ("files/<key>"),
     * which is resolved against the server address.
     */
    @JvmStatic
    fun setImage1(context: Context, imageView: ImageView, url: String) {
        Glide.with(context).load(getUrl(url)).into(imageView)
    }

    internal fun getUrl(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        return Constant.BASE_URL + url.removePrefix("/")
    }
}
