/*
 * Callback for the article detail response. It stores the article on the activity, sets up and
 * loads the detail page in the activity's web view, and syncs the comment count, favorite icon and
 * group-chat area from the response. A null response leaves the screen unchanged. The web view
 * client is attached after loadUrl; it hides the loading indicator whenever a page finishes.
 */
package com.obleren.contactspace.ui.news

import android.view.View
import android.webkit.WebSettings
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.article.response.ArticleDetailResponse

internal class ArticleLoaded(private val activity: NewsDetailActivity): (ArticleDetailResponse?) -> Unit {
    override fun invoke(data: ArticleDetailResponse?) {
        data?.let {
            // This is stored first because later lines, and the favorite, share and team
            // callbacks, read articleInfo with !!.
            activity.articleInfo = it
            val settings = activity.mBinding.newsDetailContent.settings
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.blockNetworkImage = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // The page address comes from the activity's id, not from the response. For example,
            // id 42 gives BASE_URL followed by api/article/42/show.
            activity.mBinding.newsDetailContent.loadUrl("${Constant.BASE_URL}api/article/${activity.id}/show")
            activity.mBinding.newsDetailContent.webViewClient = NewsWebViewClient(activity)
            activity.commentNum = activity.articleInfo!!.commentNum
            // The count view is only ever shown here, never hidden, so a zero count keeps whatever
            // visibility the view already had.
            if (activity.commentNum > 0) {
                activity.mBinding.tvCommentCount.visibility = View.VISIBLE
            }
            activity.mBinding.tvCommentCount.text = activity.commentNum.toString()
            activity.mBinding.ivFavorite.setImageResource(if (data.favorite) R.mipmap.icon_favorite_checked else R.mipmap.icon_favorite)
            // chat status "1": the article has group chat enabled
            if (data.chatStatus == "1") {
                activity.dealGroup()
            } else {
                activity.mBinding.btnCreateTeam.visibility = View.GONE
                activity.mBinding.groupLayout.visibility = View.GONE
            }
        }
    }

}
