/*
 * Sends the text from the article comment dialog through the activity's view model and handles
 * both outcomes. On success it raises the local comment count, shows the count and puts the new
 * comment into the list, then closes the dialog. On failure it either logs the user out or shows
 * the server message.
 */
package com.obleren.contactspace.ui.news

import android.view.View
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class CommentSendListener(private val activity: NewsDetailActivity): ArticleCommentDialog.OnReplySendListener{
    override fun onSend(content: String) {
        activity.viewModel.sendComment(
            activity.id, content,
            {
                activity.hideLoading()
                activity.toast("发表成功")
                // The count is raised locally rather than read back from the server. Starting from
                // 0 it becomes 1, so the check below always shows the view.
                activity.commentNum += 1
                if (activity.commentNum > 0) {
                    activity.mBinding.tvCommentCount.visibility = View.VISIBLE
                }
                activity.mBinding.tvCommentCount.text = activity.commentNum.toString()
                it?.let { comment ->
                    if (activity.mData.isEmpty()) {
                        activity.refresh()
                    } else {
                        activity.adapter.addData(0, comment)
                    }
                }
                activity.commentDialog.dismiss()
            },
            { code, msg ->
                activity.hideLoading()
                // 1001: login session expired
                if (code == 1001) {
                    activity.toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(activity, false)
                } else {
                    activity.toast(msg)
                }
            }
        )
    }

}
