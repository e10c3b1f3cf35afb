/*
 * Loads avatars with Glide, cropped to a circle, with the launcher icon as placeholder and error
 * image. A buddy's avatar is first looked up by account, and missing user info loads null.
 */
package com.obleren.contactspace.uikit.common.ui.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.uikit.api.NimUIKit

/**
 * A round avatar.
 */
class HeadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun loadBuddyAvatar(account: String?) {
        loadAvatar(NimUIKit.getUserInfoProvider().getUserInfo(account)?.avatar)
    }

    fun loadAvatar(url: String?) {
        val options = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
        // Relative paths are joined to BASE_URL, while http(s) URLs and null or empty values pass
        // through unchanged. Example: "/a.png" loads BASE_URL + "/a.png".
        val full = if (url.isNullOrEmpty() || url.startsWith("http")) url else Constant.BASE_URL + url
        Glide.with(context).load(full).apply(options).into(this)
    }
}
