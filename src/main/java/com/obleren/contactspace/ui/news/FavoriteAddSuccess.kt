/*
 * Success callback for adding a favorite; the payload is ignored and only the icon and local flag
 * change.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.R
import com.obleren.contactspace.util.extensions.toast

internal class FavoriteAddSuccess(private val activity: NewsDetailActivity): (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        activity.hideLoading()
        activity.toast("收藏成功")
        activity.mBinding.ivFavorite.setImageResource(R.mipmap.icon_favorite_checked)
        // Requires articleInfo set by ArticleLoaded, or !! throws.
        activity.articleInfo!!.favorite = true
    }

}
