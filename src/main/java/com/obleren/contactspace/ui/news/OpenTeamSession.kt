/*
 * Opens the team chat of the loaded article's group; articleInfo and its articleGroup must both be
 * non-null, or !! throws.
 */
package com.obleren.contactspace.ui.news

import com.obleren.contactspace.chat.session.SessionHelper

internal class OpenTeamSession(private val activity: NewsDetailActivity): () -> Unit{
    override fun invoke() {
        SessionHelper.startTeamSession(activity, activity.articleInfo!!.articleGroup!!.teamId)
    }

}
