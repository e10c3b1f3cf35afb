/*
 * Handles a pick from the share menu. Position 0 opens the activity's share type chooser for
 * logged-in users and the login screen otherwise. Positions 1 and 2 share url as a WeChat web page
 * titled with the article's title.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.pay.WxUtils
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil
import org.jetbrains.anko.startActivity

class ShareSelectListener(private val activity: NewsDetailActivity, private val url: String): OnSelectListener {
    override fun onSelect(position: Int) {
        // Positions outside 0 to 2 do nothing. Positions 1 and 2 need articleInfo to be loaded, or
        // !! throws.
        when (position) {
            0 -> {
                if (SPUtil.isLogin()) {
                    activity.chooseShareType()
                } else {
                    activity.startActivity<LoginActivity>()
                }
            }
            // last argument is the WeChat scene: 0 = chat session, 1 = timeline
            1 -> WxUtils.getInstance()
                .shareWebPage(activity, url, activity.articleInfo!!.title, "演示企业所有", 0)
            2 -> WxUtils.getInstance()
                .shareWebPage(activity, url, activity.articleInfo!!.title, "演示企业所有", 1)
        }
    }
}
