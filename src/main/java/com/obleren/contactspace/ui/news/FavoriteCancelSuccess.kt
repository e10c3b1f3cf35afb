/*
 * Success callback for removing a favorite: it restores the unchecked icon and clears the local
 * favorite flag.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.R
import com.obleren.contactspace.ui.mine.MyFavoriteActivity
import com.obleren.contactspace.util.extensions.toast

internal class FavoriteCancelSuccess(private val activity: NewsDetailActivity): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.hideLoading()
        activity.toast("取消成功")
        activity.mBinding.ivFavorite.setImageResource(R.mipmap.icon_favorite)
        activity.articleInfo!!.favorite = false
        // Sets the static flag on MyFavoriteActivity after the article is unfavorited; it is never
        // reset here.
        MyFavoriteActivity.needRefresh = true
    }

}
